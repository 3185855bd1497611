/*
 * Immutable value pairing a Uri with a start time in milliseconds and an index.
 */
package unnamed;

import android.net.Uri;

public final class UriSegment {

  public final Uri uri;
  public final long startMs;
  public final int index;

  public UriSegment(Uri uri, long startMs, int index) {
    this.uri = uri;
    this.startMs = startMs;
    this.index = index;
  }
}
