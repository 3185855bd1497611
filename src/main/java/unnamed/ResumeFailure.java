/*
 * A FailureBase with a volatile int flag whose field offset is looked up once at class load. The
 * flag is then reached through UnsafeAccess.UNSAFE by that offset.
 */
package unnamed;

public final class ResumeFailure extends FailureBase {
	@SuppressWarnings("unused") // accessed through `resumedOffset`
	private volatile int _resumed$volatile = 0;

	public ResumeFailure(final Throwable cause, final boolean noArgMsg) {
		super(cause, noArgMsg);
	}

	public static final long resumedOffset;

	static {
		// If the lookup fails, the throwable is rethrown unchanged through sneakyThrow, so class
		// initialisation fails.
		try {
			resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
					ResumeFailure.class.getDeclaredField("_resumed$volatile"));
		} catch (Throwable ex) { throw sneakyThrow(ex); }
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
