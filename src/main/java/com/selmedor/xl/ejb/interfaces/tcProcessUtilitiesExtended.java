/*
 * Declares the remote-side counterparts of the five process operations, each taking a process UUID
 * plus the wrapped context string that tcProcessUtilitiesDelegate supplies.
 */
package com.selmedor.xl.ejb.interfaces;

public interface tcProcessUtilitiesExtended {
	public boolean enableProcessx(String processDefinitionUUID, String context)
			;

	public boolean disableProcessx(String processDefinitionUUID, String context);

	public boolean cancelProcessx(String processDefinitionUUID, String context)
			;

	public boolean suspendProcessx(String processDefinitionUUID, String context)
			;

	public boolean reactivateProcessx(String processDefinitionUUID,
			String context);

}
