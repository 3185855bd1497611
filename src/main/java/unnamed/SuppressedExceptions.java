/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed methods once by reflection, when
 * the class loads. Either field stays null if the platform lacks that method, so callers must
 * check for null before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedExceptions {
    public static final Method ADD_SUPPRESSED;
    public static final Method GET_SUPPRESSED;

    static {
        // Find the addSuppressed(Throwable) method via reflection
        Method[] methods = Throwable.class.getMethods();
        int index = 0;
        int length = methods.length;
        Method addSuppressed = null;
        while (index < length) {
            Method method = methods[index];
            if (Equality.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Methods that do not take exactly one parameter get null here and are skipped.
                Class<?> paramType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Equality.areEqual(paramType, Throwable.class)) {
                    addSuppressed = method;
                    break;
                }
            }
            index++;
        }
        ADD_SUPPRESSED = addSuppressed;

        // Find the getSuppressed method
        Method getSuppressed = null;
        // Matches on the name only and keeps the first method found.
        for (Method method : methods) {
            if (Equality.areEqual(method.getName(), "getSuppressed")) {
                getSuppressed = method;
                break;
            }
        }
        GET_SUPPRESSED = getSuppressed;
    }
}
