/*
 * Stands in for the media player library's subtitle parser factory, which an extractor is given
 * for subtitle tracks inside its container; the extractors here make none.
 */
package unnamed;

public interface ParserFactory {
}
