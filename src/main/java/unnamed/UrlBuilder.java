/*
 * Joins the pieces of a request URL in order.
 */
package unnamed;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
