/*
 * MultiTask kind 17's pieces: a settings model applying a patch to the value of one of its entries.
 * No screen here builds that kind.
 */
package unnamed

/** A settings model: applies patch to value. */
fun interface SettingsController {
    fun apply(value: Any?, patch: SettingsPatch)
}

/** One setting as a settings list shows it: its value. */
class SettingsEntry(@JvmField val value: Any?)

/** A change to a setting's value. */
fun interface SettingsPatch {
    fun applyTo(value: Any?): Any?
}
