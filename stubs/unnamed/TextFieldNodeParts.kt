/*
 * Stand-ins for the Compose text-field internals NodeElement (a text field's modifier node
 * element) works with: NodeElementBase the modifier node element (DrawingNodeElement, whose create and update
 * it names createNode and updateNode), FieldNode the node it makes, FieldState the field's state
 * (the controller that publishes its FieldConfig, and the registry its nodes are entered in),
 * FieldStyle and FieldManager the style and manager the config carries, KeyboardConfig the
 * keyboard settings (keyboardType), NodeRegistry and RegistryEntry a registry of nodes and a
 * node's entry in it. Only the members NodeElement calls.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A modifier node element under the names createNode and updateNode; DrawingNodeElement's create (a) and update (b) hand on to them. */
abstract class NodeElementBase : DrawingNodeElement() {
    abstract fun createNode(): DrawingNode
    abstract fun updateNode(node: DrawingNode)
    final override fun a(): DrawingNode = createNode()
    final override fun b(node: DrawingNode) = updateNode(node)
}

/** A text field's style, as its config carries it. */
interface FieldStyle

/** What manages a text field's selection, as its config carries it. */
interface FieldManager

/** A text field's keyboard settings: the keyboard type (4 reads as a password field). */
data class KeyboardConfig(@JvmField val keyboardType: Int)

/** What a text field's node publishes to its controller on each update. */
data class FieldConfig(
    @JvmField val style: FieldStyle,
    @JvmField val manager: FieldManager,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val isPassword: Boolean,
)

/** Holds a text field's current config as snapshot state, so readers of it recompose when it changes. */
class FieldController {
    @JvmField val configState: MutableState<FieldConfig?> = mutableStateOf(null)
}

/** The nodes entered in one registry. */
class NodeRegistry {
    @JvmField val entries: MutableSet<RegistryEntry> = LinkedHashSet()
}

/** A node's entry; [registry] is the registry it is in, or null while it is in none. */
class RegistryEntry(@JvmField val node: DrawingNode) {
    @JvmField var registry: NodeRegistry? = null
}

/** A text field's state: the controller its config goes to and the registry of its nodes. */
open class FieldState {
    @JvmField val controller = FieldController()
    @JvmField val registry = NodeRegistry()
}

/** The node a NodeElement makes: its values, and its own registry entry. */
class FieldNode(
    @JvmField var state: FieldState,
    @JvmField var style: FieldStyle,
    @JvmField var manager: FieldManager,
    @JvmField var enabled: Boolean,
    @JvmField var interaction: KeyboardConfig,
) : DrawingNode() {
    @JvmField val registryEntry = RegistryEntry(this)
}
