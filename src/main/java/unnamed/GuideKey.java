/*
 * Screen key for the guide of one PagedList: keys are equal when their sources are equal, and
 * hashCode derives only from the source, keeping it consistent with equals. The title in toString
 * is fixed text, and the constructor rejects a null source through getClass.
 */
package unnamed;

public final class GuideKey implements ScreenKey {
    public final PagedList source;

    public GuideKey(PagedList pagedList) {
        pagedList.getClass();
        this.source = pagedList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideKey)) {
            return false;
        }
        GuideKey guideKey = (GuideKey) obj;
        return Equality.areEqual(this.source, guideKey.source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode() * 31 - 1252096081;
    }

    @Override
    public final String toString() {
        return "Guide(source=" + this.source + ", title=All Channels)";
    }
}
