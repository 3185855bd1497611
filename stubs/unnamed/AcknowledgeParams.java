/*
 * Stand-in for a billing acknowledge request (billing is not rebuilt here): the purchase token.
 */
package unnamed;

public final class AcknowledgeParams {
    public String purchaseToken;
}
