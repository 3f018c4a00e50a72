package oracle.iam.identity.usermgmt.internal.impl;

import oracle.iam.identity.usermgmt.api.UserManagerDelegate;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.platform.utils.NoSuchServiceException;

/**
 * The internal user service for code that creates it directly: it hands every call to the user
 * management service, as the public delegate does.
 */
public class UserManagerInternalImpl extends UserManagerDelegate implements UserManagerInternal {

    private static final long serialVersionUID = 1L;

    public UserManagerInternalImpl() throws NoSuchServiceException {
        // The delegate's constructor can throw NoSuchServiceException, which is passed on to the
        // caller.
        super();
    }
}
