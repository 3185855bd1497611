/*
 * What the phone pairing server last reported; INITIAL until something happens.
 */
package unnamed;

public class PairingEvent {
    public static final PairingEvent INITIAL = new PairingEvent();
}
