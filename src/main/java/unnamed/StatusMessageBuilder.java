/*
 * The builder of StatusMessage, as StatusMessage.j(5) makes it over the default instance.
 */
package unnamed;

public final class StatusMessageBuilder extends MessageBuilder {
    public StatusMessageBuilder(StatusMessage defaultInstance) {
        super(defaultInstance);
    }
}
