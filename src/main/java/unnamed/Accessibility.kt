/* The accessibility settings the screens read: bold text and reduced motion. */
package unnamed

data class Accessibility(val bold: Boolean, val motion: Boolean)
