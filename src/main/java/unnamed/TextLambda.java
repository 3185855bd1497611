/*
 * Content of a message card (kind 2): its text in the label style, centred with side padding.
 */
package unnamed;

public final class TextLambda implements ContentBlock {
    public final String text;
    public final byte kind;

    public TextLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Modifier2 modifier = Padding.padding(SizeModifiers.withFillHeight(EmptyModifier.INSTANCE, 1.0F), 12.0F, 0.0F);
        Nodes.startLayout(c, BoxLayouts.boxPolicy(Alignments.Center, false), modifier);
        TextComposables.Text(text, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.LabelStyle, c, 0, 0, 0xD5FE);
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }
}
