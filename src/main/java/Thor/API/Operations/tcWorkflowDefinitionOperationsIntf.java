/*
 * Declares reads and writes of workflow definitions: fetching a definition or its String form,
 * creating a process from a ProcessDefinition, saving an edited WorkflowDefinition, listing forms,
 * adapters, event handlers, rules, statuses and assignment types as tcResultSet rows, and managing
 * a process definition's administrators. Most methods declare only tcAPIException. The
 * administrator methods also declare tcAdminNotFoundException, tcProcessNotFoundException and
 * tcGroupNotFoundException. Paired String and long overloads let a caller fetch the same kind of
 * result with either argument type.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.workflow.ProcessDefinition;
import com.selmedor.xl.vo.workflow.WorkflowDefinition;

import java.util.Vector;

/**
 * The operations that tcWorkflowDefinitionOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses.
 */
public abstract interface tcWorkflowDefinitionOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract WorkflowDefinition getWorkflowDefinition(String processName)
    throws tcAPIException;

  /**
   * Overload of the String version above; both return a WorkflowDefinition.
   */
  public abstract WorkflowDefinition getWorkflowDefinition(long processKey)
    throws tcAPIException;

  public abstract void createProcess(ProcessDefinition processDef)
    throws tcAPIException;

  public abstract tcResultSet getChildForms(long formKey, int formType)
    throws tcAPIException;

  /**
   * Returns a String and is overloaded on a String or a long argument, in the same way as
   * getWorkflowDefinition.
   */
  public abstract String getWorkflowDefinitionXML(String stringValue)
    throws tcAPIException;

  public abstract String getWorkflowDefinitionXML(long longValue)
    throws tcAPIException;

  public abstract tcResultSet getForms()
    throws tcAPIException;

  public abstract tcResultSet getAdapterMappings(String eventName, long formKey)
    throws tcAPIException;

  public abstract tcResultSet getAvailableEventHandlers()
    throws tcAPIException;

  public abstract tcResultSet getAvailableAdapters()
    throws tcAPIException;

  public abstract tcResultSet getAvailableTaskAssignmentAdapters()
    throws tcAPIException;

  public abstract tcResultSet getUserDefinedFields(String taskName)
    throws tcAPIException;

  public abstract tcResultSet getTaskAssignmentRule()
    throws tcAPIException;

  public abstract void updateWorkflow(WorkflowDefinition wf)
    throws tcAPIException;

  public abstract tcResultSet getTaskStatusKeyMapping()
    throws tcAPIException;

  public abstract tcResultSet getObjectStatuses(long providerKey)
    throws tcAPIException;

  public abstract tcResultSet getAllRules()
    throws tcAPIException;

  public abstract tcResultSet getTaskAssignmentTypes()
    throws tcAPIException;

  public abstract boolean isWorkflowCreationPermitted()
    throws tcAPIException;

  public abstract boolean isWorkflowUpdatePermitted()
    throws tcAPIException;

  /**
   * The arrays match the scalar parameters of addAdministrator, one key with two flags, so a given
   * index holds one administrator's key and settings.
   */
  public abstract void addAdministrators(long processDefinitionKey, long[] AdminKeys, boolean[] showCompletedTasks, boolean[] showAssignedTasks)
    throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException;

  public abstract void addAdministrator(long processDefinitionKey, long AdminKey, boolean showCompletedTasks, boolean showAssignedTasks)
    throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException;

  /**
   * Takes only key arrays; unlike add and update, removal needs no flags.
   */
  public abstract void removeAdministrators(long processDefinitionKey, long[] AdminKeys)
    throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException;

  public abstract void removeAdministrator(long processDefinitionKey, long AdminKey)
    throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException;

  /**
   * Has the same parameter shape as addAdministrators, with the same checked exceptions in a
   * different order.
   */
  public abstract void updateAdministrators(long processDefinitionKey, long[] AdminKeys, boolean[] showCompletedTasks, boolean[] showAssignedTasks)
    throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException;

  public abstract void updateAdministrator(long processDefinitionKey, long AdminKey, boolean showCompletedTasks, boolean showAssignedTasks)
    throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException;

  /**
   * Returns a raw Vector, so the element type is not declared in the signature.
   */
  public abstract Vector getUserAttributesForTrustedSourceReconMapping()
    throws tcAPIException;

  public abstract Vector getOrgAttributesForTrustedSourceReconMapping()
    throws tcAPIException;

  /**
   * Returns the length as a String, not a number, so a caller that needs a number must parse it.
   */
  public abstract String getColumnLength(String tableName, String columnName)
    throws tcAPIException;
}
