/*
 * Final service exception for a requested entity that does not exist, created from an error code,
 * message and message arguments, with or without a cause.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public final class NoSuchEntityException extends OIMServiceException implements Cloneable {

    public NoSuchEntityException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
    
    public NoSuchEntityException(String code, String message, Serializable[] args) {
        super(code, message, args);
    }
}
