/*
 * A region whose teams the onboarding team picker lists: its code and display name.
 */
package unnamed;

public final class TeamSelection {
    public final String code;
    public final String name;

    public TeamSelection(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
