/*
 * Creates input connections for a text-editing view. Each request first fills the EditorInfo from
 * the current text value and IME action. It then builds an f92 connection over the current value,
 * processor, field state and options, with an l81 callback tied back to this factory. Each
 * connection receives the field values as they stand at the moment it is created.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PrismInputConnectionFactory implements InputConnectionFactory {
    public final View view;
    public final TypedHolder density;

    public zw0 imeAction;
    public yy2 textFieldValue;
    public ux2 textFieldState;
    public z83 imeOptionsState;
    public OneArgumentFunction keyboardCallback;
    public OneArgumentFunction inputCallback;
    public e91 editProcessor;
    public Rect cursorRect;

    public final a91 legacyInput;

    public final SnapshotHolder lazyConnectionLock;
    public final ArrayList connectionRefs;

    public PrismInputConnectionFactory(View view, z7 legacyApp, TypedHolder density) {
        this.view = view;
        this.density = density;

        this.inputCallback = new uw0((byte)11);
        this.keyboardCallback = new uw0((byte)12);

        // Starting with an empty string gives onCreateInputConnection a value even before any text
        // has been set.
        this.textFieldValue = new yy2("", vz2.b, 4);
        this.imeAction = zw0.g;

        this.connectionRefs = new ArrayList<>();

        x3 lazyInit = new x3(this, (byte)19);
        this.lazyConnectionLock = q61.q(t81.NONE, lazyInit);

        this.legacyInput = new a91(legacyApp, density);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        yy2 value = this.textFieldValue;
        qe3.m0(editorInfo, value.a.k, value.b, this.imeAction);

        b91 config = c91.a;
        boolean apiGuard = je0.d();
        if (apiGuard) {
            je0.a().h(editorInfo);
        }

        yy2 value2 = this.textFieldValue;
        boolean canProcess = this.imeAction.c;
        l81 callback = new l81(this);
        e91 processor = this.editProcessor;
        ux2 state = this.textFieldState;
        z83 options = this.imeOptionsState;

        f92 connection = new f92(value2, callback, canProcess, processor, state, options);

        // Only weak references are kept, so tracking a connection does not keep it from being
        // garbage collected. The list itself still gains one entry per call.
        WeakReference ref = new WeakReference(connection);
        this.connectionRefs.add(ref);
        return connection;
    }
}
