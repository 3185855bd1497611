/*
 * Loops forever, storing !isPressed of each awaited event: in ContentHost's flagState when
 * someEnum is 0, otherwise through FlowController.
 */
package unnamed

suspend fun StatePoller(someEnum: Int, scope: bt2, target: Any) {
    while (true) {
        val event = scope.a(x32.Initial)
        if (someEnum == 0) {
            (target as ContentHost).controller.flagState.value = !isPressed(event)
        } else {
            (target as FlowController).setValue(!isPressed(event))
        }
    }
}
