/*
 * For group index i, builds a list with one TrackCandidate per track in the track set. All
 * candidates share one TrackFilter, the selection parameters, the flag and the track type
 * trackTypes[i].
 */
package unnamed;

public final class TrackGroupCreator implements TrackGroupFactory {
    public final TrackSelector dataSource;
    public final SelectionParams trackType;
    public final boolean flag;
    public final int[] trackTypes;

    public TrackGroupCreator(TrackSelector selector, SelectionParams params, boolean z, int[] iArr) {
        this.dataSource = selector;
        this.trackType = params;
        this.flag = z;
        this.trackTypes = iArr;
    }

    @Override // unnamed.TrackGroupFactory
    public final ValueList createTrackGroup(int i, TrackSet trackSet, int[] iArr) {
        TrackSelector selector = this.dataSource;
        selector.getClass();
        TrackFilter filter = new TrackFilter(selector, this.trackType);
        int i2 = this.trackTypes[i];
        FixedListBuilder builder = FixedList.builder();
        // iArr is read per track, so it needs at least trackSet.length entries, and i must be a
        // valid index into trackTypes.
        for (int i3 = 0; i3 < trackSet.length; i3++) {
            builder.add(new TrackCandidate(i, trackSet, i3, this.trackType, iArr[i3], this.flag, filter, i2));
        }
        return builder.build();
    }
}
