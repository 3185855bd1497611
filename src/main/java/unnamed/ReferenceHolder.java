/*
 * Pairs a DataSource with an AtomicReference whose initial value is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final DataSource source;
    public final AtomicReference ref;

    public ReferenceHolder(DataSource type) {
        this.source = type;
        this.ref = new AtomicReference(null);
    }
}
