/*
 * An OIMServiceException whose first OIMError is set from an error code, message and data, or from
 * the first message of a failed ValidationResult. getMessage reports that error's message when one
 * exists. All construction paths that build an OIMError go through addOIMError, which writes into
 * the first slot of the error list.
 */
package oracle.iam.passwordmgmt.exception;

import java.io.Serializable;
import java.util.Arrays;

import oracle.iam.exception.OIMError;
import oracle.iam.exception.OIMServiceException;
import oracle.idm.common.ipf.api.exception.PasswordManagementException;
import oracle.idm.common.ipf.api.vo.Message;
import oracle.idm.common.ipf.api.vo.ValidationResult;

public class IdentityPasswordException extends OIMServiceException {
	private ValidationResult result;
	public IdentityPasswordException(String errorCode, String errorMessage,Serializable[] errorData) {
		super(errorMessage);		
		addOIMError(new OIMError(errorCode,errorMessage,errorData));
	}
	
	public IdentityPasswordException(ValidationResult result) {
		super(result.getDisplayValue());
		this.result = result;

		// Only the first message of an invalid result is used. Its placeholder values are copied
		// into a String array, and Arrays.copyOf throws ArrayStoreException if any value is not a
		// String.
		if (!result.isValid() && !result.getMessages().isEmpty()) {
			Message message = result.getMessages().get(0);
			String placeHolderValues[] = null;
			Object[] objects = message.getPlaceHolderValue();
			if(objects != null){
				placeHolderValues = Arrays.copyOf(objects, objects.length, String[].class);
			}
			addOIMError(new OIMError(message.getResourceBundleKey(), result.getDisplayValue(), placeHolderValues));
		}
	}
    
    /**
     * These two constructors leave result null, so getValidationResult returns null for them.
     */
    public IdentityPasswordException(PasswordManagementException e) {
    	super(e);
    }
    
	public IdentityPasswordException(Exception e) {
		super(e);
	}

	/**
	 * Adds the error when the list is empty. Otherwise it overwrites the code, data and message of
	 * the first entry, so getMessage always reads the newest values.
	 */
	private void addOIMError(OIMError oimError) {
		if (getErrors().isEmpty()) {
			addError(oimError);
		} else {
			getErrors().get(0).setErrorCode(oimError.getErrorCode());
			getErrors().get(0).setErrorData(oimError.getErrorData());
            getErrors().get(0).setErrorMessage(oimError.getErrorMessage());
		}
	}
	
	public String getMessage(){
		if(getErrors().isEmpty()){
			return super.getMessage();
		} else {
			return getErrors().get(0).getErrorMessage();
		}
		
	}

	public ValidationResult getValidationResult() {
		return result;
	}
}
