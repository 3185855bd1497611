/*
 * What the remove-ads dialog (DialogContentLambda kind 0) shows of the ad-free purchase: a
 * PurchaseState is NotPurchasedState while the store is asked, PurchasedState once it is owned,
 * PurchaseError with the store's message, or PurchaseAvailable with the price to buy it for.
 */
package unnamed

interface PurchaseState

class PurchaseError(@JvmField val message: String) : PurchaseState

class PurchaseAvailable(@JvmField val price: String) : PurchaseState
