/*
 * Checked exception with a message; the config source must be non-null but is not stored.
 */
package unnamed;

public final class ConfigException extends Exception {
   public ConfigException(String message, ConfigSource file) {
      super(message);
      Checks.requireNonNull(file);
   }
}
