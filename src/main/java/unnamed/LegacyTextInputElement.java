/*
 * Describes a modifier node that ties a text field's state and selection manager to a text input
 * service adapter. create builds a fresh node from the three fields. update moves an existing node
 * onto this element's values. equals and hashCode compare the same three fields.
 */
package unnamed;

final class LegacyTextInputElement extends ModifierNodeElement {
    public final TextInputServiceAdapter serviceAdapter;
    public final LegacyTextFieldState legacyState;
    public final TextFieldSelectionManager selectionManager;

    public LegacyTextInputElement(TextInputServiceAdapter serviceAdapter, LegacyTextFieldState legacyState, TextFieldSelectionManager selectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyState = legacyState;
        this.selectionManager = selectionManager;
    }

    @Override
    public final ModifierNode create() {
        return new LegacyTextInputNode(this.serviceAdapter, this.legacyState, this.selectionManager);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        LegacyTextInputNode node = (LegacyTextInputNode) modifierNode;
        // An attached node first stops input and unregisters from its old adapter. It then
        // registers as the new adapter's node, and that adapter must not already hold one, or an
        // illegal-state error is raised.
        if (node.isAttached) {
            node.serviceAdapter.stopInput();
            node.serviceAdapter.unregisterModifier(node);
        }
        TextInputServiceAdapter adapter = this.serviceAdapter;
        node.serviceAdapter = adapter;
        if (node.isAttached) {
            if (adapter.textInputModifierNode != null) {
                NullChecks.throwIllegalState("Expected textInputModifierNode to be null");
            }
            adapter.textInputModifierNode = node;
        }
        // The state and the selection manager are replaced whether or not the node is attached.
        node.legacyTextFieldState = this.legacyState;
        node.textFieldSelectionManager = this.selectionManager;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyTextInputElement)) {
            return false;
        }
        LegacyTextInputElement legacyTextInputElement = (LegacyTextInputElement) obj;
        // The adapter is compared with areEqual, but the state and the manager are compared by
        // identity.
        if (!ObjectChecks.areEqual(this.serviceAdapter, legacyTextInputElement.serviceAdapter)) {
            return false;
        }
        if (this.legacyState != legacyTextInputElement.legacyState) {
            return false;
        }
        return this.selectionManager == legacyTextInputElement.selectionManager;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (adapter*31 + state)*31 + manager, over the same fields
        // equals compares.
        return this.selectionManager.hashCode() + ((this.legacyState.hashCode() + (this.serviceAdapter.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyState + ", textFieldSelectionManager=" + this.selectionManager + ")";
    }
}
