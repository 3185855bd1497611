/*
 * An exception that carries a fixed copy of the sniff failures. getMessage appends them after the
 * base message on a "sniff failures:" line, or returns the base message unchanged when the list is
 * empty.
 */
package unnamed;

public final class SniffFailureException extends ParsingException {
    public final FixedList failures;

    public SniffFailureException(String str, ValueList sniffFailures) {
        super(str, null, false, 1);
        this.failures = FixedList.copyOf(sniffFailures);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        FixedList failureList = this.failures;
        if (failureList.isEmpty()) {
            return message;
        }
        return new StringBuilder(message).append("\nsniff failures: ").append(failureList).toString();
    }
}
