/*
 * Value type for a followed team. League, id and name are required, while short name and logo may
 * be null. Equality, hashing and toString all cover the five fields.
 */
package unnamed;

public final class FollowedTeam {
    public final String league;
    public final String id;
    public final String name;
    public final String shortName;
    public final String logo;

    public FollowedTeam(String league, String id, String name, String shortName, String logo) {
        // Calling getClass() on each required argument throws NullPointerException right away when
        // it is null.
        league.getClass();
        id.getClass();
        name.getClass();
        this.league = league;
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.logo = logo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowedTeam)) {
            return false;
        }
        FollowedTeam followedTeam = (FollowedTeam) obj;
        // All five fields must match. shortName and logo may be null on either side.
        return Equality.equal(this.league, followedTeam.league) && Equality.equal(this.id, followedTeam.id) && Equality.equal(this.name, followedTeam.name) && Equality.equal(this.shortName, followedTeam.shortName) && Equality.equal(this.logo, followedTeam.logo);
    }

    @Override
    public final int hashCode() {
        // The hash builds a chain with multiplier 31 over the fields, and a null shortName or logo
        // adds 0.
        int combined = HashUtils.combine(HashUtils.combine(this.league.hashCode() * 31, 31, this.id), 31, this.name);
        String str = this.shortName;
        // For example, with shortName null and logo null the result is combined * 31.
        int partial = (combined + (str == null ? 0 : str.hashCode())) * 31;
        String logo = this.logo;
        return partial + (logo != null ? logo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The shortName field is printed under the label short.
        StringBuilder builder = Concat.builder("FollowedTeam(league=", this.league, ", id=", this.id, ", name=");
        Concat.append(builder, this.name, ", short=", this.shortName, ", logo=");
        return Concat.finish(builder, this.logo, ")");
    }
}
