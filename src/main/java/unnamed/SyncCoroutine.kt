/*
 * Three suspend wrappers forward a SessionRequest to a SessionController, either directly to
 * handle or observe, or through withCallback with a ControllerCallback.
 */
package unnamed

/** Runs the handler of [controller] for [request]. */
suspend fun SyncCoroutine(request: SessionRequest, controller: SessionController) {
    controller.handle(request)
}

/** Runs the observer of [controller] for [request]. */
suspend fun SyncObserveCoroutine(request: SessionRequest, controller: SessionController) {
    controller.observe(request)
}

/** Runs [request] with a callback bound to [controller]. */
suspend fun SyncCallbackCoroutine(request: SessionRequest, controller: SessionController) {
    withCallback(request, ControllerCallback(controller))
}
