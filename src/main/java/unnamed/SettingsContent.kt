/*
 * The content blocks SharedHelpers hands to its dialogs, lists and sections, keeping what each is
 * built from. Their bodies are in first-commit files not yet in the build (or not in the first
 * commit at all), so, as RootScreen does for screens not joined yet, each shows nothing until its
 * file is joined: b90 a playlist card's panel, h71 (kinds 2 carousel item, 3 accent palette, 4
 * display, 5 toggle), m80 a guide carousel item, o80 a lock status, e90 the PIN pad, r80 the
 * purchase panel; qa, i3 and xj2 fill the playlists, advertisers and accounts lists; ak2 the
 * profiles (c), sports (d) and device (a) sections; y61.c the about section's version lines.
 * i is the effects SharedHelpers keys on a value: kind 8 puts the request's prompt back once a PIN
 * lockout ends; kinds 23 (guide count) and 24 (advertiser list) load from files not yet joined.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A content block that keeps its captured values and emits nothing. */
open class PendingContent(@JvmField vararg val captured: Any?) : wn0, mn0 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
    override fun a(argument: Any?): Any? = Unit
}

@Suppress("ClassName") class b90(source: Any?, focus: Any?, viewModel: Any?) : PendingContent(source, focus, viewModel)
@Suppress("ClassName") class h71(first: Any?, second: Any?, third: Any?, fourth: Any?, @JvmField val kind: Byte) : PendingContent(first, second, third, fourth)
@Suppress("ClassName") class m80(item: Any?, focus: Any?, viewModel: Any?, @JvmField val index: Long, repository: Any?) : PendingContent(item, focus, viewModel, repository)
@Suppress("ClassName") class o80(target: Any?, focus: Any?, viewModel: Any?, @JvmField val restricted: Boolean, request: Any?, scope: Any?, repository: Any?) :
    PendingContent(target, focus, viewModel, request, scope, repository)
@Suppress("ClassName") class e90(request: Any?, settings: Any?, viewModel: Any?, prompt: Any?, entered: Any?, lockedUntil: Any?, firstPin: Any?, focus: Any?) :
    PendingContent(request, settings, viewModel, prompt, entered, lockedUntil, firstPin, focus)
@Suppress("ClassName") class r80(state: Any?, focus: Any?, context: Any?, billing: Any?, viewModel: Any?) : PendingContent(state, focus, context, billing, viewModel)
@Suppress("ClassName") class qa(viewModel: Any?, state: Any?, scope: Any?, @JvmField val kind: Byte) : PendingContent(viewModel, state, scope)
@Suppress("ClassName") class i3(viewModel: Any?, settings: Any?, selection: Any?, items: Any?, repository: Any?, @JvmField val kind: Byte) :
    PendingContent(viewModel, settings, selection, items, repository)
@Suppress("ClassName") class xj2(settings: Any?, accounts: Any?, option: Any?, viewModel: Any?, selection: Any?) : PendingContent(settings, accounts, option, viewModel, selection)

@Suppress("ClassName")
object ak2 {
    @JvmStatic fun a(viewModel: MainViewModel, composer: Composer, changed: Int) {}
    @JvmStatic fun c(viewModel: MainViewModel, composer: Composer, changed: Int) {}
    @JvmStatic fun d(viewModel: MainViewModel, composer: Composer, changed: Int) {}
}

@Suppress("ClassName")
object y61 {
    @JvmStatic fun c(viewModel: MainViewModel, composer: Composer, changed: Int) {}
}

@Suppress("ClassName")
class i(@JvmField vararg val captured: Any?) : ao0 {
    override fun i(scope: Any?, continuation: Any?): Any? {
        if ((captured.last() as Byte).toInt() == 8) {
            val request = captured[0] as Dialog
            @Suppress("UNCHECKED_CAST") val lockedUntil = captured[1] as nn1<Any?>
            @Suppress("UNCHECKED_CAST") val prompt = captured[2] as nn1<Any?>
            val wait = (lockedUntil.value as Number).toLong() - System.currentTimeMillis()
            if (wait > 0) (scope as CoroutineScope).launch {
                delay(wait)
                prompt.value = request.message
            }
        }
        return Unit
    }
}
