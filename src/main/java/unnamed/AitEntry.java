/*
 * Holds a URL with its control code as sample metadata; toString prints both fields.
 */
package unnamed;

public final class AitEntry implements SampleMetadataProvider {
    public final int controlCode;
    public final String url;

    public AitEntry(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode="+controlCode+",url="+url+")";
    }
}
