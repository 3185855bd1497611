/*
 * The remove-ads dialog's Restore (kind 13): asks the store again what this account owns, so an
 * ad-free purchase made before comes back.
 */
package unnamed;

import kotlin.Unit;

public final class PurchaseAction implements ClickAction {
    public final PurchaseManager purchaseManager;
    public final byte kind;

    public PurchaseAction(PurchaseManager purchaseManager, byte kind) {
        this.purchaseManager = purchaseManager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        purchaseManager.connect();
        return Unit.INSTANCE;
    }
}
