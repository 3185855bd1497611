/*
 * Content of a selectable card (kind 3): an optional 18-square icon and the text in the label
 * style, in a row centred vertically with side padding.
 */
package unnamed;

public final class LabelLambda implements ContentBlock {
    public final String text;
    public final IconImage icon;
    public final byte kind;

    public LabelLambda(String text, IconImage icon, byte kind) {
        this.text = text;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Modifier2 modifier = Padding.padding(SizeModifiers.withFillHeight(EmptyModifier.INSTANCE, 1.0F), 18.0F, 0.0F);
        Nodes.startLayout(c, Rows.row(new Arrangement(8.0F, null), Alignments.CenterVertically, c, 0), modifier);
        if (icon != null) {
            c.startReplaceGroup(1);
            Icons.icon(icon, null,
                    SizeModifiers.withSize(EmptyModifier.INSTANCE, 18.0F), 0L, c, 0, 8);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(2);
            c.endGroup(false);
        }
        // An icon-only card (a null text) shows no label.
        c.startReplaceGroup(3);
        if (text != null) {
            TextComposables.Text(text, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.LabelStyle, c, 0, 0, 0xD5FE);
        }
        c.endGroup(false);
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }
}
