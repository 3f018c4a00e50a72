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
 * Extended workflow definition operations. Methods end in "x" and take a trailing callbackHandler
 * or callerImpl string, except getFormsx.
 */
public abstract interface tcWorkflowDefinitionOperationsIntfExtended
{	
	/**
	 * Lookup by name. The overload below looks up the same kind of definition by numeric key.
	 */
	public abstract WorkflowDefinition getWorkflowDefinitionx(String workflowName, String callbackHandler)
	throws tcAPIException, tcAPIException;	
	
	public abstract WorkflowDefinition getWorkflowDefinitionx(long workflowKey, String callbackHandler)
	throws tcAPIException, tcAPIException;
	
	public abstract void createProcessx(ProcessDefinition theProcessDefinition, String callbackHandler)
	throws tcAPIException, tcAPIException;
	
	/**
	 * Child forms are selected by lsiKey and an int formVersion together.
	 */
	public abstract tcResultSet getChildFormsx(long lsiKey, int formVersion, String callbackHandler)
	throws tcAPIException, tcAPIException;

	/**
	 * Returns the definition as an XML String in place of a WorkflowDefinition object.
	 */
	public abstract String getWorkflowDefinitionXMLx(String workflowName, String callbackHandler)
	throws tcAPIException, tcAPIException;
	
	public abstract String getWorkflowDefinitionXMLx(long workflowKey, String callbackHandler)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getFormsx(String formName)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAdapterMappingsx(String sRuleKey, long mapType, String callerImpl)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getAvailableEventHandlersx(String callerImpl)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAvailableAdaptersx(String callerImpl)
	throws tcAPIException, tcAPIException;
		
	public abstract tcResultSet getAvailableTaskAssignmentAdaptersx(String callerImpl)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getUserDefinedFieldsx(String UDFTableName, String callerImpl)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getTaskAssignmentRulex(String callerImpl)
	throws tcAPIException, tcAPIException;

	public abstract void updateWorkflowx(WorkflowDefinition aWorkflowDefinition, String callbackHandler)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getTaskStatusKeyMappingx(String callerImpl)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getObjectStatusesx(long orchKey, String callerImpl)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAllRulesx(String callerImpl)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getTaskAssignmentTypesx(String callerImpl)
	throws tcAPIException, tcAPIException;
	
	public abstract boolean isWorkflowCreationPermittedx(String callerImpl)
	throws tcAPIException, tcAPIException;
	
	public abstract boolean isWorkflowUpdatePermittedx(String callerImpl)
	throws tcAPIException, tcAPIException;
	
	/**
	 * Parallel arrays. adminKeys, allowEdits and allowDeletes are matched by index, so all three
	 * should have the same length and order. updateAdministratorsx uses the same layout.
	 */
	public abstract void addAdministratorsx(long processKey, long[] adminKeys, boolean[] allowEdits, boolean[] allowDeletes, String callerImpl) 
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;
	
	public abstract void addAdministratorx(long processKey, long adminKey, boolean allowEdit, boolean allowDelete, String callerImpl) 
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;

	/**
	 * The last parameter name differs from callerImpl but sits in the same position as in the
	 * other methods.
	 */
	public abstract void removeAdministratorsx(long processKey, long[] adminKeys, String callerImplprivate)
	throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;
	
	public abstract void removeAdministratorx(long processKey, long adminKey, String callerImplprivate)
	throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;

	public abstract void updateAdministratorsx(long processKey, long[] adminKeys, boolean[] allowEdits, boolean[] allowDeletes, String callerImpl)
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;
	
	public abstract void updateAdministratorx(long processKey, long adminKey, boolean allowEdit, boolean allowDelete, String callerImpl)
	throws tcAdminNotFoundException, tcAPIException , tcProcessNotFoundException, tcGroupNotFoundException, tcAPIException;

	public abstract Vector getUserAttributesForTrustedSourceReconMappingx(String callbackHandler)
    throws tcAPIException, tcAPIException;

	public abstract Vector getOrgAttributesForTrustedSourceReconMappingx(String callbackHandler)
	    throws tcAPIException, tcAPIException;

	/**
	 * Returns the length of the column named by the table and column name strings as a String, not
	 * an int.
	 */
	public abstract String getColumnLengthx(String lsTablename, String lsColumnname, String callerImpl)
	throws tcAPIException, tcAPIException;

	public abstract String getNamex(String callbackHandler) throws tcAPIException;

	public abstract void closex(String callbackHandler);

	public abstract void setCountryx(String language, String country);

	public abstract void setLanguagex(String language, String country);

	public abstract void setVariantx(String language, String country);	


}
