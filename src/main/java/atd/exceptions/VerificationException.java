/*
 * Checked exception that carries a ChallengeData error code alongside its message and optional
 * cause, and builds a combined message through j.d.
 */
package atd.exceptions;

import a.a.a.a.a.c.j;

import atd.challenge.ChallengeData;
import atd.strings.StringDecoder;

public final class VerificationException extends Exception {

    private final ChallengeData errorCode;

    public VerificationException(final String message, final ChallengeData errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getDetailedMessage() {
        final String message = getMessage();
        final Throwable cause = getCause();
        final String detailedMessage;
        // With a cause, a decoded prefix followed by the cause's message is passed as the second
        // argument; without one, a different decoded constant is passed instead.
        if (cause != null) {
            detailedMessage = j.d(message, StringDecoder.decode(-876785601350711L) + cause.getMessage());
        } else {
            detailedMessage = j.d(message, StringDecoder.decode(-876794191285303L));
        }
        return detailedMessage;
    }

    public ChallengeData getErrorCode() {
        return this.errorCode;
    }

    public VerificationException(final String message, final Throwable cause, final ChallengeData errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
