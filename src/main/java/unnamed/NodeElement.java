/*
 * Holds the five values that configure a FieldNode. createNode builds a fresh node from them, and
 * updateNode copies them into an existing one. Every update publishes a new FieldConfig to the new
 * state's controller. When the state has changed by equals, updateNode also moves the node's
 * registry entry into the new state's registry. equals and hashCode cover all five values.
 */
package unnamed;

public final class NodeElement extends NodeElementBase {

    public final FieldState state;
    public final FieldStyle style;
    public final FieldManager manager;
    public final boolean enabled;
    public final KeyboardConfig interaction;

    public NodeElement(FieldState state, FieldStyle style, FieldManager manager, boolean enabled, KeyboardConfig interaction) {
        this.state = state;
        this.style = style;
        this.manager = manager;
        this.enabled = enabled;
        this.interaction = interaction;
    }

    @Override
    public final DrawingNode createNode() {
        boolean enabled = this.enabled;
        KeyboardConfig interaction = this.interaction;
        FieldState state = this.state;
        FieldStyle style = this.style;
        FieldManager manager = this.manager;
        return new FieldNode(state, style, manager, enabled, interaction);
    }

    @Override
    public final void updateNode(DrawingNode node) {
        // The cast assumes the node was made by createNode.
        FieldNode fieldNode = (FieldNode) node;
        FieldState previousState = fieldNode.state;
        FieldState newState = this.state;
        fieldNode.state = newState;
        boolean enabled = this.enabled;
        fieldNode.enabled = enabled;
        boolean readOnly = !enabled;
        FieldController controller = newState.controller;
        boolean isPassword = this.interaction.keyboardType == 4;
        // A new FieldConfig is built and set on every update, even if nothing changed. It goes to
        // the new state's controller, not the previous one's.
        FieldConfig config = new FieldConfig(this.style, this.manager, enabled, readOnly, isPassword);
        controller.configState.setValue(config);
        // The check uses equals, so a distinct but equal state object keeps the existing
        // registration.
        if (!ObjectEquality.areEqual(previousState, newState)) {
            // move the node's registration over to the new state's registry
            RegistryEntry entry = fieldNode.registryEntry;
            NodeRegistry registry = newState.registry;
            NodeRegistry current = entry.registry;
            // A null registry means the entry isn't registered anywhere yet, so it is only added.
            if (current != null) {
                current.entries.remove(entry);
            }
            registry.entries.add(entry);
            // The back-pointer must be updated so the next state change removes the entry from the
            // right registry.
            entry.registry = registry;
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NodeElement) {
                NodeElement other = (NodeElement) obj;
                return this.enabled == other.enabled && ObjectEquality.areEqual(this.state, other.state) && ObjectEquality.areEqual(this.style, other.style) && ObjectEquality.areEqual(this.manager, other.manager) && this.interaction.equals(other.interaction);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Evaluates to ((((enabled·31 + state)·31 + style)·31 + manager)·961) + interaction, using
        // each field's hash.
        return this.interaction.hashCode() + ((this.manager.hashCode() + ((this.style.hashCode() + ((this.state.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31)) * 31)) * 961);
    }
}
