/*
 * Stand-in for a store service message type that ConfigWrapper builds (protobuf-lite, not
 * rebuilt): a message like the others.
 */
package unnamed;

public abstract class ConfigSource extends GeneratedMessageLite {
}
