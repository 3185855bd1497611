/*
 * Stands in for the media player library's stock subtitle parser factories; DEFAULT is the one
 * the files use.
 */
package unnamed;

public final class ParserFactories {
    public static final ParserFactory DEFAULT = new ParserFactory() {
    };

    private ParserFactories() {
    }
}
