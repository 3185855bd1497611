/*
 * Stand-in for Compose UI's FocusRequester under the short name some files use: FocusHandle.
 */
package unnamed

typealias gl0 = FocusHandle
