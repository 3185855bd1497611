/*
 * Immutable snapshot of a release being downloaded and its percent done, with value equality on
 * both fields.
 */
package unnamed;

public final class DownloadProgress extends UpdateState {
    public final UpdateManifest release;
    public final int percent;

    public DownloadProgress(UpdateManifest release, int percent) {
        this.release = release;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress progress = (DownloadProgress) other;
        // Releases are compared through Equality.areEqual before percent.
        if (!Equality.areEqual(release, progress.release)) {
            return false;
        }
        return percent == progress.percent;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the release hash plus percent, so a release hashing to 2 at 50
        // percent gives 112.
        int releaseHash = release.hashCode() * 31;
        return Integer.hashCode(percent) + releaseHash;
    }

    @Override
    public final String toString() {
        // For example, this gives "Downloading(release=R, percent=40)", where R is the release's
        // own toString.
        return "Downloading(release=" + release + ", percent=" + percent + ")";
    }
}
