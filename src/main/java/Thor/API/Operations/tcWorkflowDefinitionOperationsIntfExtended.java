/*
 * Declares workflow definition calls that each end in a String context. They read a
 * WorkflowDefinition or its XML by name or by long key, create processes and update workflows, and
 * list forms, adapters, event handlers, rules, task statuses and user-defined fields. Others check
 * create and update permission, and add, update or remove process administrators singly or in
 * batches. Most reads return a tcResultSet; the two recon-mapping lookups return a raw Vector, and
 * getColumnLengthx returns a String. Only signatures are declared, with no shared state or
 * required call order.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.workflow.ProcessDefinition;
import com.selmedor.xl.vo.workflow.WorkflowDefinition;

import java.util.Vector;

/**
 * Extended workflow definition operations. Methods end in "x" and take the caller's wrapped
 * context as a trailing string.
 */
public abstract interface tcWorkflowDefinitionOperationsIntfExtended
{	
	/**
	 * The two getWorkflowDefinitionx overloads look up by name or by long key.
	 * getWorkflowDefinitionXMLx mirrors this pair but returns a String.
	 */
	public abstract WorkflowDefinition getWorkflowDefinitionx(String workflowName, String context)
	throws tcAPIException, tcAPIException;	
	
	public abstract WorkflowDefinition getWorkflowDefinitionx(long workflowKey, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract void createProcessx(ProcessDefinition theProcessDefinition, String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * Takes an int form version alongside the long key.
	 */
	public abstract tcResultSet getChildFormsx(long lsiKey, int formVersion, String context)
	throws tcAPIException, tcAPIException;

	public abstract String getWorkflowDefinitionXMLx(String workflowName, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract String getWorkflowDefinitionXMLx(long workflowKey, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getFormsx(String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * The rule key is a String here, while mapType is a long.
	 */
	public abstract tcResultSet getAdapterMappingsx(String sRuleKey, long mapType, String context)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getAvailableEventHandlersx(String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAvailableAdaptersx(String context)
	throws tcAPIException, tcAPIException;
		
	public abstract tcResultSet getAvailableTaskAssignmentAdaptersx(String context)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getUserDefinedFieldsx(String UDFTableName, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getTaskAssignmentRulex(String context)
	throws tcAPIException, tcAPIException;

	public abstract void updateWorkflowx(WorkflowDefinition aWorkflowDefinition, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getTaskStatusKeyMappingx(String context)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getObjectStatusesx(long orchKey, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAllRulesx(String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getTaskAssignmentTypesx(String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * This and isWorkflowUpdatePermittedx take only the context and return a boolean.
	 */
	public abstract boolean isWorkflowCreationPermittedx(String context)
	throws tcAPIException, tcAPIException;
	
	public abstract boolean isWorkflowUpdatePermittedx(String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * The three arrays pluralise the single adminKey, allowEdit and allowDelete of
	 * addAdministratorx, matched by position. For example, keys {10, 11} with edits {true, false}
	 * and deletes {false, false} would let only key 10 edit and neither delete.
	 */
	public abstract void addAdministratorsx(long processKey, long[] adminKeys, boolean[] allowEdits, boolean[] allowDeletes, String context) 
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;
	
	public abstract void addAdministratorx(long processKey, long adminKey, boolean allowEdit, boolean allowDelete, String context) 
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;

	/**
	 * adminKeys names several administrators at once; removeAdministratorx below takes a single
	 * key.
	 */
	public abstract void removeAdministratorsx(long processKey, long[] adminKeys, String context)
	throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;
	
	public abstract void removeAdministratorx(long processKey, long adminKey, String context)
	throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Same parallel-array shape as addAdministratorsx. updateAdministratorx below is the
	 * single-key form.
	 */
	public abstract void updateAdministratorsx(long processKey, long[] adminKeys, boolean[] allowEdits, boolean[] allowDeletes, String context)
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;
	
	public abstract void updateAdministratorx(long processKey, long adminKey, boolean allowEdit, boolean allowDelete, String context)
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Returns a raw Vector, so the element type is not fixed by the signature; the org variant
	 * below has the same return type.
	 */
	public abstract Vector getUserAttributesForTrustedSourceReconMappingx(String context)
    throws tcAPIException, tcAPIException;

	public abstract Vector getOrgAttributesForTrustedSourceReconMappingx(String context)
	    throws tcAPIException, tcAPIException;

	/**
	 * Takes the table and column by name and returns the length as a String rather than a number.
	 */
	public abstract String getColumnLengthx(String lsTablename, String lsColumnname, String context)
	throws tcAPIException, tcAPIException;

	public abstract String getNamex(String context) throws tcAPIException;

	/**
	 * closex and the locale setters after it declare no checked exceptions, unlike getNamex.
	 */
	public abstract void closex(String context);

	public abstract void setCountryx(String country, String context);

	public abstract void setLanguagex(String language, String context);

	public abstract void setVariantx(String variant, String context);	


}
