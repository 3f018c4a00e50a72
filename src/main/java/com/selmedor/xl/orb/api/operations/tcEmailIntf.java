/*
 * Declares email lookups keyed by long identifiers. A tcMapping search returns definition rows.
 * Body and sender text are resolved for one definition against either a request key or a process
 * instance key. The subject comes from the definition key alone, and addresses are looked up for a
 * user or a group.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidEmailTypeException;
import Thor.API.Exceptions.tcNoEmailAddressException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcEmailIntf extends tcUtilityIntf {
	public tcDataSetData findEmailDefinition(tcMapping mapping[]) throws tcAPIException;

	public String getRequestEmailBody(long emailDefinitionKey, long requestKey) throws tcAPIException, tcInvalidEmailTypeException;

	public String getProvisioningEmailBody(long emailDefinitionKey, long processInstanceKey) throws tcAPIException, tcInvalidEmailTypeException;

	public String getEmailSubject(long emailDefinitionKey) throws tcAPIException;

	public String getRequestEmailFrom(long emailDefinitionKey, long requestKey) throws tcAPIException;

	public String getProvisioningEmailFrom(long emailDefinitionKey, long processInstanceKey) throws tcAPIException;

	/**
	 * Both address lookups declare tcNoEmailAddressException in addition to tcAPIException.
	 */
	public String getEmailAddressForUser(long userKey) throws tcAPIException, tcNoEmailAddressException;

	public String getEmailAddressForGroup(long groupKey) throws tcAPIException, tcNoEmailAddressException;

	public Object _deref();
}
