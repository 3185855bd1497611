/*
 * A phone paired with the TV's pairing server: its id, the label it is shown under and the token
 * it sends with each request.
 */
package unnamed;

public final class PairedPhone {
    public final String id;
    public final String label;
    public final String token;

    public PairedPhone(String id, String label, String token) {
        this.id = id;
        this.label = label;
        this.token = token;
    }
}
