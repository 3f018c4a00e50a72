/*
 * Unlock obligation stored under its fixed policy id, whose values decide whether a user locked by
 * failed logins may be unlocked.
 */
package oracle.iam.platform.authopss.impl;

import oracle.iam.platform.authopss.api.AllowUnlockUserIfFailedLoginObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;

public class AllowUnlockUserIfFailedLoginObligationImpl extends BasicObligationImpl
    implements AllowUnlockUserIfFailedLoginObligation {

    private static final long serialVersionUID = 1L;

    public AllowUnlockUserIfFailedLoginObligationImpl() {
        super(PolicyConstants.Obligations.ALLOW_IFLOCKEDBY_FAILLOGINATTEMPS.getId());
    }

    /**
     * True when there are no values or any value other than "false", as decided by isSet in
     * BasicObligationImpl.
     */
    public boolean allowUnlockUserIfFailedLoginAttempts() {
        return isSet();
    }
}
