/*
 * Label built from text alone, passing null, false and 1 to LabelBase.
 */
package unnamed;

public final class LabelSpan extends LabelBase {
  public LabelSpan(String text) {
    super(text, null, false, 1);
  }
}
