/*
 * MessageBuilder subclass that adds nothing and only passes the ConfigSource to super.
 */
package unnamed;

public final class ConfigWrapper extends MessageBuilder {
    public ConfigWrapper(ConfigSource configSource) {
        super(configSource);
    }
}
