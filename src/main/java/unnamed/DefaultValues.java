/*
 * Holds one shared ByteWrapper, created with the byte 5 at class load.
 */
package unnamed;

public final class DefaultValues
{
	public static final ByteWrapper defaultValue;
	static
	{

		defaultValue  = new ByteWrapper((byte) 5);
	}
}
