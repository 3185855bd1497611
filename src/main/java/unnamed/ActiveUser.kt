/*
 * The home screen's rows as one value, published in MainViewModel once every row has loaded.
 * MainViewModel only holds it; its rows come with the code that loads them.
 */
package unnamed

class ActiveUser
