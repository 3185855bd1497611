/*
 * Creates a shared default Sink and an empty Registry once, at class load.
 */
package unnamed;

public abstract class Defaults2 {
	public static final Sink defaultSink;
	public static final Registry defaultRegistry;

	static {
		Seed seed = new Seed((byte) 23);

		defaultSink = new Sink(seed, (byte) 0);
		defaultRegistry = new Registry();
	}
}
