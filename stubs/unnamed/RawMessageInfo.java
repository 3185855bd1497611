/*
 * Stand-in for the store service's description of a message's fields (protobuf-lite, not
 * rebuilt): the default instance, the info string and the field names and checks.
 */
package unnamed;

public final class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
