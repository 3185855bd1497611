/*
 * Value type for one M3U entry: a name, a url and an optional guide. equals, hashCode and toString
 * cover all three fields.
 */
package unnamed;

public final class M3uEntry implements NamedItem {
    public final String name;
    public final String url;
    public final String guide;

    public M3uEntry(String name, String url, String guide) {
        this.name = name;
        this.url = url;
        this.guide = guide;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof M3uEntry) {
                M3uEntry other = (M3uEntry) obj;
                // name and url are dereferenced directly, so they must be non-null. guide is
                // compared null-safely.
                if (this.name.equals(other.name) && this.url.equals(other.url) && ObjectEquality.areEqual(this.guide, other.guide)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final int hashCode() {
        // Combines name and url through Hashing.mix, then adds guide's hash, or 0 when guide is
        // null, matching the null-safe check in equals.
        int hash = Hashing.mix(this.name.hashCode() * 31, 31, this.url);
        String str = this.guide;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder builder = Concat.builder("M3u(name=", this.name, ", url=", this.url, ", guide=");
        return Concat.finish(builder, this.guide, ")");
    }
}
