/*
 * Receives serializable messages tagged with an int type, plus a close notification.
 */
package unnamed;

import java.io.Serializable;

public interface MessageSink {
    void onClose();

    void onMessage(int messageType, Serializable message);
}
