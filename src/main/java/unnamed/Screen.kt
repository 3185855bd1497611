/* The screens MainViewModel.currentScreen can name. */
package unnamed

enum class Screen { HOME, SEARCH, GUIDE, SETTINGS, BROWSER, SPORTS }
