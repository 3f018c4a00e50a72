/*
 * Checked exception of ChallengeResponseService; the implementation wraps repository and
 * self-service failures in it, keeping the cause's message and the cause.
 */
package oracle.iam.passwordmgmt.exception;

import oracle.iam.platform.utils.SuperException;

public class ChallengeResponseException
        extends SuperException {
    public ChallengeResponseException() {
    }

    public ChallengeResponseException(String message) {
        super(message);
    }

    public ChallengeResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChallengeResponseException(Throwable cause) {
        super(cause);
    }
}
