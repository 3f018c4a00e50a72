// Stand-in for the identity-analytics user web service (com.vaau.rbacx.api.service): its fault.
package com.vaau.rbacx.api.service;

public class RbacxServiceException extends Exception {

    public RbacxServiceException(String message) {
        super(message);
    }

    public RbacxServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
