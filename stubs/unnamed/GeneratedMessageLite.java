/*
 * Stand-in for the store service's message base (a protobuf-lite message, not rebuilt): a message
 * is mutable until made immutable; j answers the message's own methods by number (1 whether it
 * is initialised, 3 its field info, 4 a new instance, 5 a new builder, 6 the default instance).
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    private boolean mutable = true;

    public abstract Object j(int method);

    public final boolean h() {
        return mutable;
    }

    public final void e() {
        mutable = false;
    }

    public final Object k() {
        return j(5);
    }

    public static void f(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaultInstance.e();
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static boolean i(GeneratedMessageLite message, boolean memoize) {
        return ((Byte) message.j(1)) == 1;
    }
}
