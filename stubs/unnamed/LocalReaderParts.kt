/*
 * Stand-ins for the Compose UI pieces the first-commit LocalValueReader (the computed defaults of
 * the Android composition locals, and small converters) reads, which no registry serves for
 * Android here: the scope a computed default reads locals from (LocalReaderScope, which the
 * composer is; LocalAccess), the base type of a composition local (CompositionLocalKey, which every
 * LocalKey is), LocalView and LocalOwner (AndroidLocals, OwnerLocals), the host view the locals hold
 * (ComposeHostView, the base of ComposeRootView, with the services the owner hands out, and its
 * ComposeViewContext), a key event (ComposeKeyEvent) and the default key mapping's commands
 * (KeyCommand, KeyMapping), and colours in colour spaces (ColorValue, ColorVector, ColorSpaces,
 * ColorFactory) over android-all's packed colour longs.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.ColorSpace
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.autofill.AutofillManager

/** A composition local (Compose's CompositionLocal, which a LocalKey is). */
interface CompositionLocalKey

/** Where a computed default reads the locals in force. */
interface LocalReaderScope {
    fun currentValueOf(key: CompositionLocalKey): Any?
}

object LocalAccess {
    @JvmStatic fun currentValueOf(scope: LocalReaderScope, key: CompositionLocalKey): Any? = scope.currentValueOf(key)
}

/** Compose UI's LocalView (AndroidCompositionLocals.f). */
object AndroidLocals {
    @JvmField val localView: CompositionLocalKey = AndroidCompositionLocals.f
}

/** Compose UI's LocalOwner: the host view that shows the composition. */
object OwnerLocals {
    @JvmField val localOwner: CompositionLocalKey = LocalKey(object : Function0<Any?> { override fun invoke(): Any? = CompositionLocals.noLocalProvidedFor("LocalOwner") }, 1)
}

/** What the host view keeps for the resources it loads: vector images and resource ids. */
class ComposeViewContext {
    @JvmField val imageVectorCache = HashMap<Any?, Any?>()
    @JvmField val resourceIdCache = HashMap<Any?, Any?>()
}

/**
 * The host view as the composition locals hold it, with the services the owner hands out: those
 * Android has (window, locales, view configuration, clipboard, accessibility, autofill, density,
 * direction) from Android; this renderer has no text toolbar, window info, task dispatchers,
 * autofill tree, graphics context, font loader or resolver, input mode manager or haptics of its
 * own, so those are null.
 */
abstract class ComposeHostView(context: Context) : ComposeOwner(context) {
    private val composeViewContext = ComposeViewContext()

    fun getComposeViewContext(): ComposeViewContext = composeViewContext

    fun `getWindow$androidx_compose_ui_ui`(): Window? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current.window
            current = current.baseContext
        }
        return null
    }

    abstract fun getFocusOwner(): FocusOwner
    fun getDensity(): Density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
    fun getLayoutDirection_2(): LayoutDirection = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    fun getLocaleList(): android.os.LocaleList = resources.configuration.locales
    fun getViewConfiguration(): ViewConfiguration = ViewConfiguration.get(context)
    fun getClipboardManager(): ClipboardManager? = context.getSystemService(ClipboardManager::class.java)
    fun getClipboard(): ClipboardManager? = getClipboardManager()
    fun getAccessibilityManager(): AccessibilityManager? = context.getSystemService(AccessibilityManager::class.java)
    fun getAutofill(): AutofillManager? = context.getSystemService(AutofillManager::class.java)
    fun getInputModeManager_2(): Any? = null
    fun getTextToolbar(): Any? = null
    fun getWindowInfo(): Any? = null
    fun getTaskDispatchers(): Any? = null
    fun getAutofillTree(): Any? = null
    fun getGraphicsContext(): Any? = null
    fun getFontLoader(): Any? = null
    fun getFontFamilyResolver(): Any? = null
    fun getHapticFeedBack(): Any? = null
}

/** A key event as Compose wraps the platform's. */
open class ComposeKeyEvent(event: KeyEvent) : KeyInputEvent(event) {
    @JvmField val nativeKeyEvent: KeyEvent = event
}

/** The text-editing commands a key maps to. */
enum class KeyCommand { COPY, CUT, PASTE, SELECT_ALL }

/** The default key mapping: Ctrl with C, X, V or A, and the copy, cut and paste keys. */
class KeyMapping {
    fun map(event: KeyEvent): KeyCommand? = when {
        event.keyCode == KeyEvent.KEYCODE_COPY -> KeyCommand.COPY
        event.keyCode == KeyEvent.KEYCODE_CUT -> KeyCommand.CUT
        event.keyCode == KeyEvent.KEYCODE_PASTE -> KeyCommand.PASTE
        !event.isCtrlPressed -> null
        event.keyCode == KeyEvent.KEYCODE_C || event.keyCode == KeyEvent.KEYCODE_INSERT -> KeyCommand.COPY
        event.keyCode == KeyEvent.KEYCODE_X -> KeyCommand.CUT
        event.keyCode == KeyEvent.KEYCODE_V -> KeyCommand.PASTE
        event.keyCode == KeyEvent.KEYCODE_A -> KeyCommand.SELECT_ALL
        else -> null
    }
}

/** The colour spaces a colour is animated in (Oklab) and made in by default (sRGB). */
object ColorSpaces {
    @JvmField val ANIMATION_SPACE: ColorSpace = ColorSpace.get(ColorSpace.Named.OK_LAB)
    @JvmField val DEFAULT_SPACE: ColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
}

object ColorFactory {
    /** A colour of the components in the colour space, packed. */
    @JvmStatic fun create(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpace): Long =
        android.graphics.Color.pack(red, green, blue, alpha, space)
}

/** A colour as an animation vector: alpha, then the three components. */
class ColorVector(@JvmField val alpha: Float, @JvmField val red: Float, @JvmField val green: Float, @JvmField val blue: Float)
