/*
 * Declares a callback that receives a result together with a continuation handle.
 */
package unnamed;

public interface ResultConsumer {

    void accept(Object result, ContinuationHandle callback);

}
