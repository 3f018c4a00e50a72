package oracle.iam.platform.authopss.api;

import oracle.iam.platform.authopss.vo.Obligation;

/**
 * Unlocking is allowed only for users locked by failed login attempts.
 */
public interface AllowUnlockUserIfFailedLoginObligation extends Obligation {

    /**
     * The answer is a primitive boolean, so it can never be null.
     */
    boolean allowUnlockUserIfFailedLoginAttempts();
}
