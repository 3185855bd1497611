/*
 * Generated message with one int status field; newBuilder starts from the default instance
 * registered when the class loads.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessageLite
{
    private static final StatusMessage zzb;
    private int zzd;
    private int zze;

    static {
        GeneratedMessageLite.f(StatusMessage.class, zzb = new StatusMessage());
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder)zzb.k();
    }

    public static void setStatus(final StatusMessage statusMessage, final int i) {
        // Stores the value minus one and sets presence bit 0x1; for example, setStatus(m, 3)
        // stores 2.
        statusMessage.zze = i - 1;
        statusMessage.zzd |= 0x1;
    }

    @Override
    public final Object j(final int n) {
        // After subtracting one, code 1 gives byte 1, 3 gives message info, 4 a new instance, 5 a
        // builder and 6 the default instance; any other code throws.
        final int n2 = n - 1;
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 == 2) {
            return new RawMessageInfo(StatusMessage.zzb, "", new Object[] { "", "", EnumVerifier.i });
        }
        if (n2 == 3) {
            return new StatusMessage();
        }
        if (n2 == 4) {
            return new StatusMessageBuilder(StatusMessage.zzb);
        }
        if (n2 != 5) {
            throw null;
        }
        return StatusMessage.zzb;
    }
}
