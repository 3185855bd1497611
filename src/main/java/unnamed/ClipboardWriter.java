/*
 * Writes a ClipEntry's ClipData to the system clipboard reached through the held TypedHolder, or
 * clears the clipboard when the entry is null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements ClipboardTarget {
    public final TypedHolder clipboard;

    public ClipboardWriter(TypedHolder typedHolder) {
        this.clipboard = typedHolder;
    }

    public final void setClip(ClipEntry entry) {
        TypedHolder typedHolder = this.clipboard;
        if (entry == null) {
            // clearPrimaryClip exists only from API 28; older versions overwrite the clip with
            // empty plain text instead.
            if (Build.VERSION.SDK_INT >= 28) {
                typedHolder.getClipboardManager().clearPrimaryClip();
                return;
            } else {
                typedHolder.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        typedHolder.getClipboardManager().setPrimaryClip(entry.clipData);
    }
}
