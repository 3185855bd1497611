/*
 * Where a phone reaches this TV for pairing: its address on the local network and the pairing
 * code the pairing panel (ActionMenuContent kind 1) shows in its link.
 */
package unnamed

class NetworkInfo(@JvmField val lanAddress: String, @JvmField val pairingCode: String)
