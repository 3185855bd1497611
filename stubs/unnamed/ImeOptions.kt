/*
 * Stand-ins for Compose text input's keyboard settings under the names KeyboardOptions uses: the
 * options an input session hands to the IME (single line, capitalization, autocorrect, keyboard
 * type, IME action, hint locales), each option as a plain int value printed with its type's name,
 * and a set of locales.
 */
package unnamed

import java.util.Locale

open class ImeOptions(
    @JvmField val singleLine: Boolean,
    @JvmField val capitalization: Int,
    @JvmField val autoCorrect: Boolean,
    @JvmField val keyboardType: Int,
    @JvmField val imeAction: Int,
    @JvmField val hintLocales: LocaleSet,
)

class CapitalizationOption(@JvmField val value: Int) {
    companion object { @JvmStatic fun toString(value: Int) = "Capitalization($value)" }
}

class KeyboardTypeOption(@JvmField val value: Int) {
    companion object { @JvmStatic fun toString(value: Int) = "KeyboardType($value)" }
}

class ImeActionOption(@JvmField val value: Int) {
    companion object { @JvmStatic fun toString(value: Int) = "ImeAction($value)" }
}

class LocaleSet(@JvmField val entries: List<LocaleEntry>) {
    companion object { @JvmField val EMPTY = LocaleSet(emptyList()) }
}

/** One locale of a LocaleSet. */
class LocaleEntry(@JvmField val locale: Locale)

/** The locales a text classifier is asked to prefer (TextClassifierWrapper's name for a LocaleSet). */
typealias LocaleSettings = LocaleSet
