/*
 * Turns a small integer id into one of many one-argument callbacks, so a single class serves them
 * all. The constructor fixes $id and invoke switches on it. Some ids return constants, id 1 tests
 * a key event for copy or cut, and ids 2 and 6 convert between colour values and vectors. Ids 7
 * and up read a composition local from a LocalReaderScope and pull a value out of the host view or
 * owner. Each branch casts its argument to the type it expects, so a caller must pair an id with
 * the matching argument type.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import kotlin.Unit;

public final class LocalValueReader implements Invokable {
    /**
     * Shared instances cover ids 0 through 6; ids 7 and above have to be built through the public
     * constructor.
     */
    public static final LocalValueReader KIND_0 = new LocalValueReader((byte) 0);
    public static final LocalValueReader KIND_1 = new LocalValueReader((byte) 1);
    public static final LocalValueReader KIND_2 = new LocalValueReader((byte) 2);
    public static final LocalValueReader KIND_3 = new LocalValueReader((byte) 3);
    public static final LocalValueReader KIND_4 = new LocalValueReader((byte) 4);
    public static final LocalValueReader KIND_5 = new LocalValueReader((byte) 5);
    public static final LocalValueReader KIND_6 = new LocalValueReader((byte) 6);

    /**
     * Selects the branch of invoke. Every value above 28 lands in the default branch.
     */
    public final byte $id;

    public LocalValueReader(byte id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object o) {
        byte id = this.$id;
        Unit unit = Unit.INSTANCE;
        Window window = null;
        switch (id) {
            case 0:
                // Ids 0, 3 and 4 ignore the argument and return Unit, while id 5 returns null.
                return unit;
            case 1:
                {
                    // Id 1 expects a ComposeKeyEvent. The wrapped platform KeyEvent is mapped
                    // through the default key mapping, and the result is true only when that gives
                    // COPY or CUT; every other command yields false.
                    KeyEvent keyEvent = ((ComposeKeyEvent) o).nativeKeyEvent;
                    KeyCommand command = CommonUtils.defaultKeyMapping.map(keyEvent);
                    return command == KeyCommand.COPY || command == KeyCommand.CUT;
                }
            case 2:
                {
                    // Id 2 converts the packed colour into the animation colour space before
                    // splitting it, so every component is in that space. The vector takes alpha
                    // first, then red, green and blue.
                    long converted = ColorValue.convert(((ColorValue) o).value, ColorSpaces.ANIMATION_SPACE);
                    float red = ColorValue.red(converted);
                    float green = ColorValue.green(converted);
                    float blue = ColorValue.blue(converted);
                    float alpha = ColorValue.alpha(converted);
                    return new ColorVector(alpha, red, green, blue);
                }
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return null;
            case 6:
                {
                    ColorValue color;
                    // Id 6 treats Boolean.FALSE as fully transparent black in the default space.
                    // Any other argument must be an Integer, or the cast fails.
                    if (ObjectChecks.areEqual(o, Boolean.FALSE)) {
                        long packed = ColorFactory.create(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.DEFAULT_SPACE);
                        color = new ColorValue(packed);
                    } else {
                        // The int goes into the upper 32 bits and the lower 32 bits stay zero, and
                        // the shift pushes any sign extension out. For example, 1 becomes
                        // 4294967296 and -1 becomes 0xFFFFFFFF00000000.
                        long packed = (long) ((Integer) o).intValue() << 32;
                        color = new ColorValue(packed);
                    }
                    return color;
                }
            case 7:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = AndroidLocals.localView;
                    // Ids 7 to 11 read the view local rather than the owner local. A missing view
                    // and a view with no context both end in the LocalContext error.
                    View view = (ComposeHostView) LocalAccess.currentValueOf(scope, local);
                    if (view != null) {
                        Context context = view.getContext();
                        if (context != null) {
                            return context;
                        }
                    }
                    // noLocalProvidedFor reports the missing local. The throw null after it keeps
                    // the block from falling through, and it would raise a NullPointerException
                    // should that call ever return.
                    CompositionLocals.noLocalProvidedFor("LocalContext");
                    throw null;
                }
            case 8:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = AndroidLocals.localView;
                    ComposeHostView hostView = (ComposeHostView) LocalAccess.currentValueOf(scope, local);
                    if (hostView != null) {
                        // Ids 8 and 9 go one level further, through the view's ComposeViewContext.
                        // They fail the same way if either the view or that context is missing.
                        ComposeViewContext composeViewContext = hostView.getComposeViewContext();
                        if (composeViewContext != null) {
                            // Returns the cache field of the host's ComposeViewContext, so every
                            // reader under the same host gets the same object.
                            return composeViewContext.imageVectorCache;
                        }
                    }
                    CompositionLocals.noLocalProvidedFor("LocalImageVectorCache");
                    throw null;
                }
            case 9:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = AndroidLocals.localView;
                    ComposeHostView hostView = (ComposeHostView) LocalAccess.currentValueOf(scope, local);
                    if (hostView != null) {
                        ComposeViewContext composeViewContext = hostView.getComposeViewContext();
                        if (composeViewContext != null) {
                            // Takes the same path as id 8 but returns the resource-id cache. The
                            // error names LocalResourceIdCache, so the failing local can be
                            // identified.
                            return composeViewContext.resourceIdCache;
                        }
                    }
                    CompositionLocals.noLocalProvidedFor("LocalResourceIdCache");
                    throw null;
                }
            case 10:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = AndroidLocals.localView;
                    ComposeHostView hostView = (ComposeHostView) LocalAccess.currentValueOf(scope, local);
                    // Id 10 returns the host view itself and fails only when the view is absent.
                    if (hostView == null) {
                        CompositionLocals.noLocalProvidedFor("LocalView");
                        throw null;
                    }
                    return hostView;
                }
            case 11:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = AndroidLocals.localView;
                    ComposeHostView hostView = (ComposeHostView) LocalAccess.currentValueOf(scope, local);
                    // Id 11 is the one view-based branch that tolerates a missing view: it returns
                    // null instead of reporting an error.
                    return hostView != null ? hostView.getWindow$androidx_compose_ui_ui() : window;
                }
            case 12:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    // Ids 12 to 28 and the default read the owner local instead of the view local
                    // and call one getter on it with no null check, so the owner must be provided
                    // in the scope.
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getInputModeManager_2();
                }
            case 13:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getLayoutDirection_2();
                }
            case 14:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getLocaleList();
                }
            case 15:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getTextToolbar();
                }
            case 16:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getViewConfiguration();
                }
            case 17:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getWindowInfo();
                }
            case 18:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getTaskDispatchers();
                }
            case 19:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getAutofillTree();
                }
            case 20:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getClipboardManager();
                }
            case 21:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getClipboard();
                }
            case 22:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getGraphicsContext();
                }
            case 23:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getDensity();
                }
            case 24:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getFocusOwner();
                }
            case 25:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getFontLoader();
                }
            case 26:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getFontFamilyResolver();
                }
            case 27:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getHapticFeedBack();
                }
            case 28:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getAccessibilityManager();
                }
            // Every id from 29 upward reaches here and returns the owner's autofill.
            default:
                {
                    LocalReaderScope scope = (LocalReaderScope) o;
                    CompositionLocalKey local = OwnerLocals.localOwner;
                    return ((ComposeHostView) LocalAccess.currentValueOf(scope, local)).getAutofill();
                }
        }
    }
}
