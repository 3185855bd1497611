/*
 * Sink that registers an observer for a source and filter, emits payloads (where emit may throw
 * EmitFailure), and is closed.
 */
package unnamed;

public interface EventSink {
    void register(Source steps, Filter routeKey, DataObserver data);

    void emit(int missing, Payload handler) throws EmitFailure;

    void close();
}
