/*
 * The pairing server's report that a phone sent a playlist source (M3U or Xtream Codes) to the TV.
 */
package unnamed;

public final class SendToTvEvent extends PairingEvent {
    public final NamedItem source;

    public SendToTvEvent(NamedItem source) {
        this.source = source;
    }
}
