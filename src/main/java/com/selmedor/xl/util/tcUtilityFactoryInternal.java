package com.selmedor.xl.util;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcUserAccountInvalidException;
import Thor.API.tcUtilityFactory;

import java.util.Hashtable;

import oracle.iam.platform.Platform;

/**
 * A utility factory for code that already runs inside the server on behalf of a user: it needs
 * no login, and hands out the server's own API services.
 */
public class tcUtilityFactoryInternal extends tcUtilityFactory {

    /**
     * No login happens here: the environment and login are only stored, so getUserLogin returns
     * psUserLogin exactly as given.
     */
    public tcUtilityFactoryInternal(Hashtable poEnvironment, String psUserLogin)
            throws tcAPIException, tcUserAccountInvalidException {
        super();
        environment = poEnvironment;
        username = psUserLogin;
    }

    public String getUserLogin() {
        return username;
    }

    public tcUtilityOperationsIntf getUtility(String psClassName) throws tcAPIException {
        // Throws ClassCastException, uncaught here, when the service is not a
        // tcUtilityOperationsIntf.
        return (tcUtilityOperationsIntf) getService(psClassName);
    }

    public Object getService(String psClassName) throws tcAPIException {
        try {
            // The class name is trimmed and loaded through the thread's context class loader. Any
            // failure, an unknown class included, becomes tcAPIException with the cause kept.
            return Platform.getService(Thread.currentThread().getContextClassLoader().loadClass(psClassName.trim()));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
