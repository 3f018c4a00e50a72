package com.selmedor.xl.ejb.interfaces;

/**
 * Context-carrying form of the tcProcessUtilities calls; each method takes the wrapped context
 * string as its last argument.
 */
public interface tcProcessUtilitiesExtended {
	public boolean enableProcessx(String processDefinitionUUID, String contextx)
			;

	public boolean disableProcessx(String processDefinitionUUID, String contextx);

	public boolean cancelProcessx(String processDefinitionUUID, String contextx)
			;

	public boolean suspendProcessx(String processDefinitionUUID, String contextx)
			;

	public boolean reactivateProcessx(String processDefinitionUUID,
			String contextx);

}
