/*
 * Content of an ads-consent option (kind 7): the option's title in the label style over its
 * explanation in the caption style, padded inside the card.
 */
package unnamed;

public final class ConsentTextLambda implements ContentBlock {
    public final String title;
    public final String description;
    public final byte kind;

    public ConsentTextLambda(String title, String description, byte kind) {
        this.title = title;
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Nodes.startLayout(c, Layouts.columnPolicy(new Arrangement(6.0F, null), Alignments.Start, c, 0),
                Paddings.paddingAll(EmptyModifier.INSTANCE, 16.0F));
        TextComposables.Text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.LabelStyle, c, 0, 0, 65534);
        TextComposables.Text(description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.CaptionStyle, c, 0, 0, 65534);
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }
}
