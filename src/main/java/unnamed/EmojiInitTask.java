/*
 * Records whether emoji compatibility is available for a SourcePair's binding. Kind 0 lets the
 * loader fill a blank EditorInfo and counts the emoji metadata-version key in its extras as ready.
 * When ready, it sets the observable flag to true and stores an EmojiResult. Otherwise, and always
 * for kind 1 (whose Throwable is discarded), the holder's delegate becomes Equality.NONE.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EmojiInitTask implements Runnable {
    public final byte $kind;
    public final SourcePair owner;

    public EmojiInitTask(SourcePair owner) {
        this.$kind = 0;
        this.owner = owner;
    }

    public EmojiInitTask(SourcePair owner, Throwable ignored) {
        this.$kind = 1;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.$kind) {
            case 0:
                PrimarySource pair = this.owner.first;
                EmojiHolder holder = (EmojiHolder) pair.holder;
                EmojiLoader loader = (EmojiLoader) pair.loader;
                EditorInfo info = new EditorInfo();
                loader.updateEditorInfo(info);
                boolean ready = info.extras != null && info.extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion");
                if (ready) {
                    ((ObservableValue) pair.flag).setValue(Boolean.TRUE);
                    holder.delegate = new EmojiResult(true);
                } else {
                    holder.delegate = Equality.NONE;
                }
                break;
            default:
                ((EmojiHolder) this.owner.first.holder).delegate = Equality.NONE;
                break;
        }
    }
}
