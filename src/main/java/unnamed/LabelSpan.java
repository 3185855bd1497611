/*
 * Parsing exception built from its message alone, passing null, false and 1 to ParsingException.
 */
package unnamed;

public final class LabelSpan extends ParsingException {
  public LabelSpan(String text) {
    super(text, null, false, 1);
  }
}
