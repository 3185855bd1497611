package unnamed;

public abstract class ComponentBase2 implements Component {
}
