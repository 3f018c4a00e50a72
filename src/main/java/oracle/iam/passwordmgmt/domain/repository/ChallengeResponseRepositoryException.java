/*
 * Checked exception for challenge-response repository failures; three constructors pass message
 * and cause straight to SuperException, and the no-argument one adds neither.
 */
package oracle.iam.passwordmgmt.domain.repository;

import oracle.iam.platform.utils.SuperException;

public class ChallengeResponseRepositoryException
        extends SuperException {
    public ChallengeResponseRepositoryException() {
    }

    public ChallengeResponseRepositoryException(String message) {
        super(message);
    }

    public ChallengeResponseRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChallengeResponseRepositoryException(Throwable cause) {
        super(cause);
    }
}
