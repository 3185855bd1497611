/*
 * Stand-in for the store service's description of a message's fields (protobuf-lite, not
 * rebuilt): the default instance, the info string and the field names and checks.
 */
package unnamed;

public final class ej3 {
    public final pi3 defaultInstance;
    public final String info;
    public final Object[] objects;

    public ej3(pi3 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
