/*
 * A text field's input connection: typing through PrismInputConnectionFactory's connection edits
 * the field's value, select all, copy, cut and paste go through Android's clipboard, and content
 * that a keyboard commits reaches ContentCommitConnection's listener.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TextInputConnectionTest {
    /**
     * A one-element array so the callback lambda can write the field's latest text; it stays null
     * until the first edit.
     */
    private final String[] text = {null};

    /**
     * Builds a connection on a bare View, and each new field value the factory reports is written
     * into text[0].
     */
    private InputConnection connect(EditorInfo info) {
        View view = new View(RuntimeEnvironment.getApplication());
        PrismInputConnectionFactory factory = new PrismInputConnectionFactory(view, null, new TypedHolder(view));
        factory.inputCallback = value -> {
            text[0] = ((yy2) value).a.k;
            return Unit.INSTANCE;
        };
        // onCreateInputConnection also fills the passed EditorInfo, which typedTextEditsTheValue
        // reads straight after.
        return factory.onCreateInputConnection(info);
    }

    @Test
    public void typedTextEditsTheValue() {
        EditorInfo info = new EditorInfo();
        InputConnection connection = connect(info);
        // The empty field starts with its selection end at 0.
        assertEquals(0, info.initialSelEnd);
        connection.commitText("http://127.0.0.1/list.m3u", 1);
        assertEquals("http://127.0.0.1/list.m3u", text[0]);
        connection.setSelection(0, 4);
        connection.commitText("https", 1);
        assertEquals("https://127.0.0.1/list.m3u", text[0]);
        connection.deleteSurroundingText(5, 0);
        assertEquals("://127.0.0.1/list.m3u", text[0]);
    }

    @Test
    public void selectAllCopyClearAndPasteGiveTheTextBack() {
        InputConnection connection = connect(new EditorInfo());
        connection.commitText("http://127.0.0.1/list.m3u", 1);
        // Select all must cover the whole text, because the copy that follows has to put the full
        // address on Android's clipboard.
        assertTrue(connection.performContextMenuAction(android.R.id.selectAll));
        assertTrue(connection.performContextMenuAction(android.R.id.copy));
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/list.m3u", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Cut empties the field but leaves the clipboard filled, so the paste after it gives the
        // same text back.
        assertTrue(connection.performContextMenuAction(android.R.id.cut));
        assertEquals("", text[0]);
        assertTrue(connection.performContextMenuAction(android.R.id.paste));
        assertEquals("http://127.0.0.1/list.m3u", text[0]);
    }

    @Test
    public void committedContentReachesTheListener() {
        Uri[] received = {null};
        // Two ContentCommitConnection layers wrap the plain connection, and the outer one's
        // listener records the URI of the clip's first item.
        InputConnection connection = new ContentCommitConnection(new ContentCommitConnection(connect(new EditorInfo()), false),
                (clip, linkUri, extras) -> {
                    received[0] = clip.getItemAt(0).getUri();
                    return true;
                });
        Uri image = Uri.parse("content://images/1");
        // commitContent returns the listener's true, and the listener must see the same image URI
        // that was committed.
        assertTrue(connection.commitContent(new InputContentInfo(image, new ClipDescription("image", new String[]{"image/png"})), 0, null));
        assertEquals(image, received[0]);
    }
}
