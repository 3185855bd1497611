/*
 * Stand-in for the store service's message schemas (protobuf-lite, not rebuilt): a makes a
 * message's fields immutable (plain fields need nothing), d merges one message's fields into
 * another by copying each field of the message class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class Protobuf {
    public static final Protobuf b = new Protobuf();

    public Schema a(Class<?> type) {
        return new Schema(type);
    }

    public static final class Schema {
        private final Class<?> type;

        Schema(Class<?> type) {
            this.type = type;
        }

        public void a(GeneratedMessageLite message) {
        }

        public void d(GeneratedMessageLite target, GeneratedMessageLite source) {
            try {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    }
                }
            } catch (IllegalAccessException failure) {
                throw new IllegalStateException(failure);
            }
        }
    }
}
