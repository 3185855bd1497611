/*
 * A reflected two-argument function for contentEquals, which compares a TextBuffer's text with a
 * CharSequence character by character through Strings.contentEquals. CONTENT_EQUALS is the shared
 * instance.
 */
package unnamed;

public final class ContentEqualsFunction extends ReflectedFunction implements SuspendFunction2 {
    public static final ContentEqualsFunction CONTENT_EQUALS = new ContentEqualsFunction(2, TextBuffer.class, "contentEquals", "contentEquals(Ljava/lang/CharSequence;)Z", 0);

    public ContentEqualsFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Strings.contentEquals(((TextBuffer) obj).text, (CharSequence) obj2);
    }
}
