/*
 * Wraps an InputConnection and changes two calls depending on mode. Mode 0, built from another
 * wrapper, checks commitContent: when the read-permission flag is set it requests permission, then
 * it hands the content to its listener as clip data with the link URI and extras, and passes on a
 * commit that the listener leaves. Mode 1, built from a plain connection, rejects every content
 * commit and reports every private command as handled. Both constructors hand the mutable flag straight to
 * InputConnectionWrapper; mode 0 always passes false.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final byte mode;
    private ContentCommitListener listener;

    public ContentCommitConnection(ContentCommitConnection contentCommitConnection, ContentCommitListener listener) {
        super(contentCommitConnection, false);
        this.mode = (byte) 0;
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        switch (this.mode) {
            case 0:
                // A null info gives a null holder, and the code below then dereferences it.
                EmojiHolder emojiHolder = inputContentInfo == null ? null : new EmojiHolder(new EmojiHolder(inputContentInfo, (byte) 25), (byte) 26);
                Bundle extras;
                // Flag bit 1 asks the editor to request read permission on the content URI before
                // using it.
                if ((flags & 1) != 0) {
                    try {
                        ((InputContentInfo) ((EmojiHolder) emojiHolder.delegate).delegate).requestPermission();
                    } catch (Exception e) {
                        // When the permission request throws, the commit is passed to the wrapped
                        // connection unchanged.
                        e.toString();
                        return super.commitContent(inputContentInfo, flags, bundle);
                    }
                    InputContentInfo permittedInfo = (InputContentInfo) ((EmojiHolder) emojiHolder.delegate).delegate;
                    if (bundle == null) {
                        extras = new Bundle();
                    } else {
                        extras = new Bundle(bundle);
                    }
                    extras.putParcelable("EXTRA_INPUT_CONTENT_INFO", permittedInfo);
                } else {
                    extras = bundle;
                }
                EmojiHolder descriptionHolder = (EmojiHolder) emojiHolder.delegate;
                EmojiHolder uriHolder = (EmojiHolder) emojiHolder.delegate;
                ClipDescription description = ((InputContentInfo) descriptionHolder.delegate).getDescription();
                InputContentInfo uriInfo = (InputContentInfo) uriHolder.delegate;
                Uri contentUri = uriInfo.getContentUri();
                ClipData.Item item = new ClipData.Item(contentUri);
                ClipData clip = new ClipData(description, item);
                ((InputContentInfo) uriHolder.delegate).getDescription();
                Uri linkUri = uriInfo.getLinkUri();
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                if (listener.onCommitContent(clip, linkUri, extras)) {
                    return true;
                }
                // Content the listener leaves goes to the wrapped connection, called with the
                // original info, flags and bundle.
                return super.commitContent(inputContentInfo, flags, bundle);
            default:
                // Mode 1 reports the content as not accepted.
                return false;
        }
    }

    @Override
    public final boolean performPrivateCommand(String str, Bundle bundle) {
        switch (this.mode) {
            case 1:
                // Mode 1 swallows every private command and reports it handled, so the wrapped
                // connection never sees it.
                return true;
            default:
                return super.performPrivateCommand(str, bundle);
        }
    }

    public ContentCommitConnection(InputConnection inputConnection, boolean mutable) {
        super(inputConnection, mutable);
        this.mode = (byte) 1;
    }
}
