/*
 * Stands in for the media player library's parser exception: input that could not be parsed, with
 * whether the content was malformed and the kind of data (1 = container).
 */
package unnamed;

import java.io.IOException;

public class ParsingException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParsingException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static ParsingException createForMalformedContainer(String message, Throwable cause) {
        return new ParsingException(message, cause, true, 1);
    }
}
