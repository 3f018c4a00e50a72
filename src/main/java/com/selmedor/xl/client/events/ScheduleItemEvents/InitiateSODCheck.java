/*
 * Runs a segregation-of-duties check for one provisioning process instance when its schedule item
 * fires. implementation reads the process and task instance keys from the schedule item and looks
 * up the process type and object name with SQL. For a Provisioning process it passes the target
 * user key to initiateSODProvisioning. That method resolves the process form, its IT resource and
 * entitlement column, and resets the form's SoD fields. It then either completes the holder task
 * when the child forms are empty, or calls makeSODCall and routes the outcome to handleSyncSOD or
 * handleAsyncSOD. makeSODCall hands its outcome to the handlers through the referenceId,
 * asynchMessage and sodResult fields, so it must run first on the same instance.
 */
package com.selmedor.xl.client.events.ScheduleItemEvents;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAwaitingApprovalDataCompletionException;
import Thor.API.Exceptions.tcAwaitingObjectDataCompletionException;
import Thor.API.Exceptions.tcColumnNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRequiredDataMissingException;
import Thor.API.Exceptions.tcSODTopologyNotFoundException;
import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.Operations.tcProvisioningOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.SODUtils;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import oracle.iam.grc.sod.SoDInvocationRuntimeEngine;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.exception.SILServiceComponentException;
import oracle.iam.grc.sod.exception.SILTopologyException;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.Attribute;
import oracle.iam.grc.sod.vo.Duty;
import oracle.iam.grc.sod.vo.Policy;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.grc.sod.vo.User;
import oracle.iam.grc.sod.vo.Violation;
import oracle.iam.platform.Platform;
import oracle.iam.platform.async.AsyncService;
import oracle.iam.sod.impl.SODAsyncProvisioningTask;

/**
 * The inherited getDataObject, getUtility, getDataBase, setEventName and updateMilestoneStatus
 * come from the schedule item event base class. This class adds only the SoD flow on top of them.
 */
public class InitiateSODCheck extends tcScheduleItemEvent{
	
	/**
	 * One logger is shared by all instances; every method brackets its work with entered and left
	 * debug messages.
	 */
	private static Logger logger = Logger.getLogger("Xellerate.JavaClient");
	SODUtils				    sodUtils				= new SODUtils();
	/**
	 * Set by makeSODCall from the first asynchronous analysis reference and passed on to
	 * handleAsyncSOD. It keeps its initial value when the engine returns no references, and
	 * handleAsyncSOD then fails to parse it as a number and records an engine error.
	 */
	String referenceId = "";
	/**
	 * Message of the first asynchronous reference; handleAsyncSOD writes it to the form only when
	 * the reference id is "-1".
	 */
	String asynchMessage = "";
	/**
	 * First synchronous result from makeSODCall. It stays null when the engine returns no results,
	 * and handleSyncSOD then only logs an error.
	 */
	SoDAnalysisResult sodResult = null;
	/**
	 * Created lazily by getSifDBCtx and shared by the SQL query, date formatting and holder task
	 * lookups; implementation closes it at the end.
	 */
	tcDataProvider sifDBCtx = null;
	
	/**
	 * JDBC connection from the platform's operational data source, passed to every SoD engine
	 * call. makeSODCall replaces it twice and closes it in its finally block, so one instance
	 * supports a single makeSODCall.
	 */
	Connection sifDB = null;
	/**
	 * Returns the cached data provider, creating it through getDataBase on first use so all
	 * callers share one database context.
	 */
	private tcDataProvider getSifDBCtx()
	{
		if(sifDBCtx == null)
		{
			logger.debug("sifDBCtx is " + sifDBCtx);
			sifDBCtx = getDataBase();
		}
		return sifDBCtx;
	}
	
	/**
	 * Opens the engine connection up front; on SQLException the trace is printed and sifDB stays
	 * null.
	 */
	public InitiateSODCheck() {
		setEventName("Initiating SOD Check");
		DataSource ds = Platform.getOperationalDS();
		try {
			sifDB = ds.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	 
				 
	/**
	 * This method is responsible for initiating SOD Check.
	 * 
	 * @throws Exception
	 */
	@Override
	protected void implementation() throws Exception {
		// The finally block releases the data provider and the JDBC connection whatever path the
		// check takes.
		try{
			logger.debug(LoggerMessages.getMessage(
					"EnteredMethodDebug", "InitiateSODCheck/implementation"));

			// The event's data object is a schedule item whose keys come as strings. An unparsable
			// key throws NumberFormatException out of implementation, and no check runs.
			tcScheduleItem schItem = (tcScheduleItem) getDataObject();
			long orc_key = Long.parseLong(schItem.getOrcKey());
			logger.debug("Process Instance Key : "+ orc_key);
			long sch_key = Long.parseLong(schItem.getSchKey());
			logger.debug("Task Instance Key : "+ sch_key);
			
			//To identify Request Operation phase
			String processType = "";
			String objectName = "";
	
			tcDataSet ProcessDataSet = new tcDataSet();
			// Joins the process instance (orc) to its process definition (pkg) and resource object
			// (obj) to get the definition type and object name. orc_key is a long, so it is
			// appended as a numeric literal.
			String msQuery = "select pkg_type, obj_name from pkg,orc,obj "
					+ "where orc.pkg_key =  pkg.pkg_key and pkg.obj_key = obj.obj_key and orc.orc_key = "
					+ orc_key;
			ProcessDataSet.setQuery(getSifDBCtx(), msQuery);
			ProcessDataSet.executeQuery();
			
			// With no row for the process instance, the error is logged and nothing else happens.
			// With a row, only the "Provisioning" type goes on to a check; any other type ends
			// silently.
			if(!ProcessDataSet.isEmpty()){
				
				processType = ProcessDataSet.getString("pkg_type");
				logger.debug("Process Type : "+ processType);			
				objectName = ProcessDataSet.getString("obj_name");
				logger.debug("Object Name : "+ objectName);
				//For request operations								
					
					if("Provisioning".equalsIgnoreCase(processType)){
						//For Provisioning type of Operations
						
						//Extracting User Key from schedule item
						HashMap requesterKeyMap = schItem.getProvisioningTargetUserKey();
						long usr_key = Long.parseLong((String)requesterKeyMap.get("usr_key"));
						logger.debug("Provisioning User Key : "+ usr_key);
						initiateSODProvisioning(processType, sch_key, orc_key, usr_key, objectName);
					}
				}
				else{
					logger.error(LoggerMessages.getMessage("ErrorMethodDebug","InitiateSODCheck/implementation", "Couldnot determine Process Type for Process with Instance Key : "+ orc_key));
				} 
			logger.debug(LoggerMessages.getMessage(
					"LeftMethodDebug", "InitiateSODCheck/implementation"));
		}finally {
			 // Closes the lazily created provider, then the JDBC connection if it is still held.
			 sifDBCtx.close();
			 if (sifDB != null) {
				 try {
					 sifDB.close();
				 } catch (SQLException e) {
					 e.printStackTrace();
				 }
			 }
		 }
		
	}

	/**
	 * This method is responsible for initiating SoD check for Provisioning
	 * Operations
	 */
	private void initiateSODProvisioning(String processType, long sch_key, long orc_key, long usr_key, String objectName)
		throws SILTopologyException {
		logger.debug(LoggerMessages.getMessage(
				"EnteredMethodDebug", "InitiateSODCheck/initiateSODProvisioning"));
		
		tcFormInstanceOperationsIntf formInstanceIntf = null;
		tcProvisioningOperationsIntf provisioningIntf = null;
		tcFormDefinitionOperationsIntf formDefinitionIntf = null;
		
		// Stays -1 unless makeSODCall reports 0 for a synchronous engine or 1 for an asynchronous
		// one; -1 means neither handler runs.
		int isSODEngineSync = -1;
		List requesterKeys = new ArrayList();
		long processFormKey = -1L;
		String processFormName = "";
		int formVersion =  -1;
		String sodCheckStatus = "";
		String ITResFieldName = "";
		String connectorITResKey = "";
		String entitlementColumnName = "";
		String entitlementValue = "";
		// This first timestamp stamps the form reset and the error paths; a fresh one is taken
		// just before the engine call.
		long timestamp = System.currentTimeMillis();
		String formattedDateTime = SODUtils.getFormattedDate(getSifDBCtx(), timestamp);
		
		int totalChildFormEntries = 0;
		try{
			try{
			//Getting Form Key
				logger.debug("Getting Form Instance Utility for retrieving Form Key");
				// Each API utility is obtained and closed within its own try. On tcAPIException
				// here processFormKey stays -1, and the later lookups still run with that value.
				formInstanceIntf = (tcFormInstanceOperationsIntf)getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				processFormKey = formInstanceIntf.getProcessFormDefinitionKey(orc_key);
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Form Instance Utiltity : ")
						+ e.getMessage() + e.getCause());
			} finally {
				formInstanceIntf.close();
			}
			
			// findForms searches by form key, and the table name and active version are read from
			// the returned result set.
			Map formMap = new HashMap();
			String processFormKeyString = String.valueOf(processFormKey);
			formMap.put("Structure Utility.Key", processFormKeyString);
			tcResultSet processFormResultSet;
			
			try {
				logger.debug("Getting Form Definition Utility for retrieving Form Name and Version");
				formDefinitionIntf = (tcFormDefinitionOperationsIntf)getUtility("Thor.API.Operations.tcFormDefinitionOperationsIntf");
				processFormResultSet = formDefinitionIntf.findForms(formMap);
				processFormName = processFormResultSet.getStringValue("Structure Utility.Table Name");
				formVersion = processFormResultSet.getIntValue("Structure Utility.Active Version");
				logger.debug("Initiating SOD for Process Form '" + processFormName + "' with version '" + formVersion  + "'");
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Form Definition Utiltity : ")
							+ e.getMessage() + e.getCause());
			} finally {
				formDefinitionIntf.close();
			}
			
			
			try {
				logger.debug("Getting Form Definition Utility for retrieving IT Resource Form Field Name");
				formDefinitionIntf = (tcFormDefinitionOperationsIntf)getUtility("Thor.API.Operations.tcFormDefinitionOperationsIntf");
				// The IT resource field name depends on the form key and active version, so this
				// lookup must follow the version lookup above.
				ITResFieldName = SODUtils.getITResFieldName(formDefinitionIntf,processFormKey, formVersion);
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Form Definition Utiltity : ")
							+ e.getMessage() + e.getCause());
			} finally {
				formDefinitionIntf.close();
			}
			
			//Getting Entitlement Field
			entitlementColumnName = SODUtils.getEntitlementField(processFormKey, formVersion);
			
			tcResultSet processFormDataResultSet = null;
			try {
				logger.debug("Getting Form Definition Utility for retrieving IT Resource Key");
				formInstanceIntf = (tcFormInstanceOperationsIntf)getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				// Reads the current process form row and takes the IT resource key from the column
				// named by ITResFieldName. If that column is missing, connectorITResKey stays "",
				// and makeSODCall turns that into tcSODTopologyNotFoundException.
				processFormDataResultSet = formInstanceIntf.getProcessFormData(orc_key);
				connectorITResKey = processFormDataResultSet.getStringValue(ITResFieldName);
				logger.debug("Initiating SOD for Connector IT Resource with Key '" + connectorITResKey  + "'");
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Form Instance Utiltity : ")
							+ e.getMessage() + e.getCause());
			} catch (tcColumnNotFoundException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSOD", "No IT Resource Selected")	+ e.getMessage() + e.getCause());
			} finally {
				formInstanceIntf.close();
			}
			
			try{
				// Reuses the form data row fetched above. A missing entitlement column is logged
				// at debug level only, leaving entitlementValue as "".
				entitlementValue = processFormDataResultSet.getStringValue(entitlementColumnName);
			} catch (tcColumnNotFoundException e) {
				logger.debug(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSOD", "Column '" + entitlementColumnName + 
							"' not found in Form '" + processFormName + e.getMessage() + e.getCause()));
			}catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSOD", "No IT Resource Selected")	+ e.getMessage() + e.getCause());
			}
			
			try{
				logger.debug("Cleaning off SOD Check Fields");
				// Resets the form's SoD fields to status SODCheckNotInitiated with the current
				// timestamp, so no earlier outcome remains while this check runs. The arguments
				// are form name, status, reference id, result text, violation text and timestamp,
				// the order used in every populateFormUpdateMap call.
				Map formUpdateMap = SODUtils.populateFormUpdateMap(processFormName, "SODCheckNotInitiated", "", "", "", formattedDateTime);
				logger.debug("Getting Form Definition Utility for clearing off SOD Check Fields");
				formInstanceIntf = (tcFormInstanceOperationsIntf)getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				formInstanceIntf.setProcessFormData(orc_key, formUpdateMap);
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODApproval", "Error Getting Form Instance Utility : ")
							+ e.getMessage() + e.getCause());
			} finally {
				formInstanceIntf.close();
			}
			
			logger.debug("Populating Transform Layer Map");
			
			// Builds the engine's input map from the form metadata and entitlement. The process
			// instance key is added after it, and makeSODCall later adds the user lists.
			Map transformLayerInputMap = SODUtils.populateTransformLayerMap(processType, processFormKeyString, formVersion,connectorITResKey, objectName, entitlementColumnName,entitlementValue);
			
			String processInstanceKey = String.valueOf(orc_key);
			transformLayerInputMap.put("Process Instance.Key", processInstanceKey);
			// Counts the rows across the child forms listed in the transform map; zero means there
			// are no entitlements to check.
			totalChildFormEntries =  SODUtils.checkIfChildFormsEmpty(processType, orc_key, transformLayerInputMap);
			// With no child rows, the method completes the holder task with an explanatory note,
			// reports milestone status "C" and returns without contacting the SoD engine.
			if(totalChildFormEntries == 0){
				Map taskUpdateMap = new HashMap();
				taskUpdateMap.put("Process Instance.Task Details.Status", "C");  
				taskUpdateMap.put("Process Instance.Task Details.Note", "No Entitlements to be Provisioned. Holder Task Completes.");
				// Looks up the pending "HOLD" task instance of this process instance; its key is
				// what updateTask moves to status C.
				long holderTaskInstanceKey =  SODUtils.findPendingTaskInstance(getSifDBCtx(), "HOLD", orc_key);
				logger.debug("Holder Task Instance Key : "+ holderTaskInstanceKey);
				try{
					logger.debug("Getting Provisioning Utility in InitiateSODCheck/handleSyncSOD");
					provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
					provisioningIntf.updateTask(holderTaskInstanceKey, taskUpdateMap);
				} catch (tcAPIException e) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Error Getting Provisioning Utility : ")
							+ e.getMessage() + e.getCause());
				} catch (tcTaskNotFoundException ec) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Task with Key '" + holderTaskInstanceKey
									+ "' Not Found"));
				} catch (tcAwaitingObjectDataCompletionException ec) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcAwaitingObjectDataCompletionException"));
				} catch (tcAwaitingApprovalDataCompletionException ec) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcAwaitingApprovalDataCompletionException"));
				} finally {
					provisioningIntf.close();
				}
				updateMilestoneStatus("C", "SOD Check Not Initiated (No Entries in Child Form)");
				return;
			}
			else{
				 
			
			//SOD Check Timestamp
			timestamp = System.currentTimeMillis();
			formattedDateTime = SODUtils.getFormattedDate(getSifDBCtx(), timestamp);
		
					// Only the target user is sent, so makeSODCall builds exactly one User and
					// keeps only the first result or reference.
					requesterKeys.add(String.valueOf(usr_key));
					logger.debug("Call InitiateSODCheck/makeSODCall");
					isSODEngineSync =  makeSODCall(requesterKeys, connectorITResKey, transformLayerInputMap, orc_key, processFormName);
					logger.debug("Returned from InitiateSODCheck/makeSODCall");
				//Handling Sync Call
					if(isSODEngineSync == 0){
						logger.debug("Call InitiateSODCheck/handleSyncSOD");
						if(this.isSyncOffline().equalsIgnoreCase("false"))
						{
							logger.debug("Call InitiateSODCheck/handleSyncSOD as sync is not offline");
							handleSyncSOD(orc_key, sch_key, processType, processFormName, sodResult);
						}
						else
						{
							logger.debug("Skipped InitiateSODCheck/handleSyncSOD as sync is offline");
						}
						logger.debug("Returned from InitiateSODCheck/handleSyncSOD");
					} else if(isSODEngineSync == 1){
						// Asynchronous
						logger.debug("Call InitiateSODCheck/handleAsyncSOD");
						handleAsyncSOD(orc_key, sch_key, processType,processFormName, referenceId);
						logger.debug("Returned from InitiateSODCheck/handleAsyncSOD");
					}
				
			}
		}catch (SILTopologyException e) {
			logger.debug("Topology is not Valid.");
			//updating form status as 'SoD Check not initiated' if SoD check is failed
			try{
				logger.debug("Cleaning off SOD Check Fields");
				Map formUpdateMap = SODUtils.populateFormUpdateMap(processFormName, "SODCheckNotInitiated", "", e.getMessage(), "", formattedDateTime);
				logger.debug("Getting Form Definition Utility for clearing off SOD Check Fields");
				formInstanceIntf = (tcFormInstanceOperationsIntf)getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				formInstanceIntf.setProcessFormData(orc_key, formUpdateMap);
			} catch (tcFormNotFoundException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcFormNotFoundException"));
			} catch (tcNotAtomicProcessException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcNotAtomicProcessException"));
			} catch (tcInvalidValueException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Invalid Value Error"));
			} catch (tcRequiredDataMissingException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Required Data Missing"));
			} catch (tcProcessNotFoundException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", " tcProcessNotFoundException "));
			} catch (tcAPIException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
			} finally {
				formInstanceIntf.close();
			}
			// Completing the holder task lets the process continue although no check ran.
			Map taskUpdateMap = new HashMap();
			taskUpdateMap.put("Process Instance.Task Details.Status", "C");
			
			long holderTaskInstanceKey =  SODUtils.findPendingTaskInstance(getSifDBCtx(), "HOLD", orc_key);
			logger.debug("Holder Task Instance Key : "+ holderTaskInstanceKey);
			try{
				logger.debug("Getting Provisioning Utility in InitiateSODCheck/initiateSODProvisioning");
				provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
				provisioningIntf.updateTask(holderTaskInstanceKey, taskUpdateMap);
			} catch (tcAPIException e1) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Provisioning Utility : ")
						+ e1.getMessage() + e1.getCause());
			} catch (tcTaskNotFoundException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Task with Key '" + holderTaskInstanceKey + "' Not Found"));
			} catch (tcAwaitingObjectDataCompletionException ec) {
			logger.error(LoggerMessages.getMessage(
				"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcAwaitingObjectDataCompletionException"));
			} catch (tcAwaitingApprovalDataCompletionException ec) {
			logger.error(LoggerMessages.getMessage(
				"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcAwaitingApprovalDataCompletionException"));
			} finally {
				provisioningIntf.close();
			}
			updateMilestoneStatus("C", "Topology Name Property does not exist for the IT Resource with key ");
		} catch(tcSODTopologyNotFoundException e){
			logger.debug("Topology Name Property does not exist for the IT Resource with key .");
			try{
				logger.debug("Cleaning off SOD Check Fields");
				Map formUpdateMap = SODUtils.populateFormUpdateMap(processFormName, "SODCheckNotInitiated", "", "Topology Name Not Found", "", formattedDateTime);
				logger.debug("Getting Form Definition Utility for clearing off SOD Check Fields");
				formInstanceIntf = (tcFormInstanceOperationsIntf)getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				formInstanceIntf.setProcessFormData(orc_key, formUpdateMap);
			} catch (tcFormNotFoundException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcFormNotFoundException"));
			} catch (tcNotAtomicProcessException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcNotAtomicProcessException"));
			} catch (tcInvalidValueException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Invalid Value Error"));
			} catch (tcRequiredDataMissingException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Required Data Missing"));
			} catch (tcProcessNotFoundException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", " tcProcessNotFoundException "));
			} catch (tcAPIException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
			} finally {
				formInstanceIntf.close();
			}
			
			Map taskUpdateMap = new HashMap();
			taskUpdateMap.put("Process Instance.Task Details.Status", "C");  
			taskUpdateMap.put("Process Instance.Task Details.Note", "Entitlements Provisioined to the User. Holer Task Completed.");
			long holderTaskInstanceKey =  SODUtils.findPendingTaskInstance(getSifDBCtx(), "HOLD", orc_key);
			logger.debug("Holder Task Instance Key : "+ holderTaskInstanceKey);
			try{
				logger.debug("Getting Provisioning Utility in InitiateSODCheck/initiateSODProvisioning");
				provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
				provisioningIntf.updateTask(holderTaskInstanceKey, taskUpdateMap);
			} catch (tcAPIException e1) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Error Getting Provisioning Utility : ")
						+ e1.getMessage() + e1.getCause());
			} catch (tcTaskNotFoundException ec) {
				logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Task with Key '" + holderTaskInstanceKey + "' Not Found"));
			} catch (tcAwaitingObjectDataCompletionException ec) {
			logger.error(LoggerMessages.getMessage(
				"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcAwaitingObjectDataCompletionException"));
			} catch (tcAwaitingApprovalDataCompletionException ec) {
			logger.error(LoggerMessages.getMessage(
				"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcAwaitingApprovalDataCompletionException"));
			} finally {
				provisioningIntf.close();
			}
			updateMilestoneStatus("C", "Topology Name Property does not exist for the IT Resource with key ");
		} catch (tcColumnNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "tcColumnNotFoundException") + e.getMessage() + e.getCause());
		} catch (tcProcessNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Process Instance with Key '" + orc_key
							+ "' Not Found") + e.getMessage() + e.getCause());
		} catch (tcFormNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Form Not Found") + e.getMessage() + e.getCause());
		} catch (tcNotAtomicProcessException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Process is not Atomic") + e.getMessage() + e.getCause());
		} catch (tcInvalidValueException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Invalid Value Error") + e.getMessage() + e.getCause());
		} catch (tcRequiredDataMissingException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/initiateSODProvisioning", "Required Data Missing") + e.getMessage() + e.getCause());
		}
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/initiateSODProvisioning"));
		}
	
	/**
	 * Always returns "false", so both the synchronous simulation and handleSyncSOD run whenever
	 * the engine is synchronous.
	 */
	private String isSyncOffline()
	{
		return "false";
	}

	/**
	 * This method is responsible for checking whether SoD check needs to be
	 * performed or not.
	 * 
	 * @return the value of the SoD check required property
	 */
	private String isSodCheckRequired() {
		// Reads the cached value stored under key "FALSE" in the "ServerProperties" region. On a
		// miss it loads the XL.SoDCheckRequired system property, defaulting to "FALSE", and caches
		// it under that same key.
		String soDCheckRequired = (String)CacheUtil.getCachedObject("FALSE","ServerProperties"); 
		
		if (soDCheckRequired == null) {
			soDCheckRequired  = APIUtils.getPTYProperty(getSifDBCtx(), "XL.SoDCheckRequired", "FALSE");
			CacheUtil.putObjectIntoCache("FALSE",soDCheckRequired,"ServerProperties");
		}
		logger.debug(LoggerMessages.getMessage(
				"InitiateSODCheck/initiateSoD", " Value of property SOD check required is   "+soDCheckRequired));
		return soDCheckRequired;
	}

	/**
	 * This method makes an SOD Call
	 * 
	 * @throws SILTopologyException 
	 */
	private int makeSODCall(List requesterKeys, String connectorITResKey, Map transformLayerInputMap, long orcKey, String formName)
			throws tcSODTopologyNotFoundException, SILTopologyException {
		
		logger.debug(LoggerMessages.getMessage(
				"EnteredMethodDebug", "InitiateSODCheck/makeSODCall"));
	
		tcITResourceInstanceOperationsIntf ITResInstanceIntf = null;
		tcFormInstanceOperationsIntf formInstanceIntf = null;
		
		String topologyName = "";
		int isSODEngineSync = -1;
		StringBuffer searchCriteria = new StringBuffer();
		HashMap retMap = new HashMap();
		String taskData = "";
		
        // The SIL home directory is a fixed path. A missing SILConfig.xml is only logged, and the
        // system property is set either way.
        final String silHome = "/scratch/SIL";
        logger.debug("SILHome : " + silHome);
        File silConfigFile = new File(silHome + System.getProperty("file.separator")
                                + "SILConfig.xml");
        if (!silConfigFile.exists()) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", 
                                             "InitiateSODCheck/makeSODCall",   "SIL_HOME is In-Valid"));
        }
        System.setProperty("XL.SIL.Home.Dir", silHome);

	        // Builds one User per requester key. Each entry of that requester's data map becomes
	        // one Attribute, and the map itself is kept in userDataMaps.
	        Iterator it = requesterKeys.iterator();
	        List userDataMaps = new ArrayList();
	        List targetSystemUsers = new ArrayList();
	        while(it.hasNext())
	        {
		        String requesterKey = (String)it.next();
		        Map userData = SODUtils.populateUserDataMap(requesterKey);
		        userDataMaps.add(userData);
		        User targetSystemUser = new User();
		        
		        int userAttrIndex = 0;
		        // The array is sized to the map, so the index walks exactly 0 to size-1; a map of
		        // 4 entries fills slots 0 to 3.
		        Attribute[] userAttrs = new Attribute[userData.size()];
		       	Iterator attrNameIt = userData.keySet().iterator();
		        while(attrNameIt.hasNext())
		        {
		           	String attrName = (String)attrNameIt.next();
		           	String attrValue = null;
		           	// The "dbref" entry is converted with toString because it may not be a String;
		           	// every other value is cast to String.
		           	if(attrName.equalsIgnoreCase("dbref"))
		           	{
		           		Object obj = userData.get(attrName);
		           		attrValue = obj.toString();
		           	}
		           	else
		           	{
		           		attrValue = (String)userData.get(attrName);
		           	}	
		           				
		           	Attribute usrattr = new Attribute();
		           	usrattr.setName(attrName);
		           	usrattr.setValue(attrValue);
		           	userAttrs[userAttrIndex] = usrattr;
		           	userAttrIndex++;
		       }
		       targetSystemUser.setAttributes(userAttrs);
		       targetSystemUsers.add(targetSystemUser);
	       }
	       // Both lists are added to the transform map that the engine reads in
	       // getDataTransformationInput.
	       transformLayerInputMap.put("Target System User", targetSystemUsers);
	       transformLayerInputMap.put("User Data Map", userDataMaps);
	        
		//Getting Topology Name from Connector IT Resource
		// With no IT resource selected there is no topology, so the check is skipped as for an IT
		// resource without one.
		if ("".equals(connectorITResKey)) {
			throw new tcSODTopologyNotFoundException("No IT Resource Selected");
		}
		long ITResKey = Long.parseLong(connectorITResKey);
		try {
			ITResInstanceIntf = (tcITResourceInstanceOperationsIntf) getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
			// If the utility can't be obtained, topologyName stays "" and the id lookup below runs
			// with that value.
			topologyName = SODUtils.getTopologyNameFromConnectorITResource(ITResInstanceIntf, ITResKey);
			logger.debug("Topology Name : " + topologyName);
		} catch (tcAPIException e) {
			logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/initiateSODApproval", "Error Getting IT Resource Instance Utiltity : ")
						+ e.getMessage() + e.getCause());
		} finally {
			ITResInstanceIntf.close();
		}
		
		try{
			logger.debug("Getting Ids From Topology Name");
			SILTopology topology = null;
			try {
				topology = SoDInvocationRuntimeEngine.getIdsFromTopology(topologyName);
			} catch (SILTopologyException e1) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						  "InitiateSODCheck/makeSODCall", e1.getMessage()));
				// Rethrown after logging so initiateSODProvisioning can reset the form and
				// complete the holder task.
				throw e1;
				
			}
			logger.debug("Got Ids From Topology Name");
			
			if(topology == null)
			{
				throw new tcSODTopologyNotFoundException("TopologyName provided for IT Resource with key " + connectorITResKey
						+ " in " + "TopologyName"
						+ " Column does not exist. Skipping SOD check.");
			}
			
			// The three registration ids (identity system, SoD engine, data source) select the
			// contexts for every engine call below.
			long idmCtxRegID = topology.getIdmId();
			long sodCtxRegID = topology.getSodId();
			long sdsCtxRegID = topology.getSDSId();
	
			logger.debug("Registrered IDs : " + idmCtxRegID + " " + sodCtxRegID
					+ " " + sdsCtxRegID);
			
			logger.debug("Called SoDInvocationRuntimeEngine.getDataTransformationInput");
			// Converts the transform map into engine input records, reading through the current
			// connection.
			SoDAnalysisInput[] sodInput = SoDInvocationRuntimeEngine
					.getDataTransformationInput(transformLayerInputMap,
							idmCtxRegID, sodCtxRegID, sdsCtxRegID, sifDB);
			
			logger.debug("Returned from SoDInvocationRuntimeEngine.getDataTransformationInput");
			// To check if the sync flag of the SOD context is true or false.
				DataSource ds = Platform.getOperationalDS();
				try {
					sifDB.close();
					sifDB = ds.getConnection();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			boolean isSync = SoDInvocationRuntimeEngine.isSynch(sodCtxRegID,
					sifDB);
			
			// Maps the engine's sync flag onto the return code: 0 for synchronous, 1 for
			// asynchronous.
			if (isSync) {
				isSODEngineSync = 0;
			} else {
				isSODEngineSync = 1;
			}
			
			// Reopen the connection so the simulation works on a fresh one
			try {
				sifDB.close();
				sifDB = ds.getConnection();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			//synchronous call
			if (isSync) {
				SoDAnalysisResult[] sodResults =null;
				if(this.isSyncOffline().equalsIgnoreCase("false"))
				{
					logger.debug("Called executeSynchronousSoDSimulation as Sync is not offline");
				     sodResults = SoDInvocationRuntimeEngine
						.executeSynchronousSoDSimulation(sodInput, idmCtxRegID,
								sodCtxRegID, sifDB,false);
				}
				else
				{
					logger.debug(" Skipped executeSynchronousSoDSimulation as Sync is offlined");
				}
				
				logger.debug("Returned from SoDInvocationRuntimeEngine.executeSynchronousSoDSimulation");
				// Only the first result is kept, matching the single requester sent; with a null
				// array sodResult keeps its previous value.
				if (sodResults != null) {
					sodResult = sodResults[0];
				}
			} else {
				// Asynchronous
				AsynchAnalysisReference[] intermediateReferences = null;
				logger.debug("Called SoDInvocationRuntimeEngine.executeAsynchronousSoDSimulation");
				intermediateReferences = SoDInvocationRuntimeEngine
						.executeAsynchronousSoDSimulation(sodInput,
								idmCtxRegID, sodCtxRegID, sifDB, false);
				logger.debug("Returned from SoDInvocationRuntimeEngine.executeAsynchronousSoDSimulation");
				if (intermediateReferences != null) {
					// Only the first reference is kept; its id and message are read later by
					// handleAsyncSOD.
					referenceId = intermediateReferences[0].getReferenceId();
					asynchMessage = intermediateReferences[0].getMessage();
					logger.debug("Reference ID is " + referenceId);
				}
			}
		}  catch (SILException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/makeSODCall", e.getMessage() + e.getCause()));
			updateFormForError(orcKey, formName, "Error: "+e.getMessage());
		} catch (SILInfrastructureException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/makeSODCall", e.getMessage() + e.getCause()));
			updateFormForError(orcKey, formName, "Error: "+e.getMessage());
		} catch (SILRegistrationException e) {//If no IDM system is registered with SIL, then it will through this exception
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/makeSODCall",
					"IDM System/Target System/SOD Engine may not be registered with SIL : " + e.getMessage() + e.getCause()));
			updateFormForError(orcKey, formName, "Error: "+e.getMessage());
		}catch (SILServiceComponentException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/makeSODCall", e.getMessage() + e.getCause()));
			updateFormForError(orcKey, formName, "Error: "+e.getMessage());
		} finally {
            // Closes whichever connection is current, so sifDB is closed after this call on every
            // path that reaches the finally.
            if (sifDB != null) {
                try {
					sifDB.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
            }
        }
        
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/makeSODCall"));
		// Returns -1, 0 or 1 as described above; the outcome data itself travels in the instance
		// fields.
		return isSODEngineSync;
	}
	
	/**
	 * Turns a synchronous result into form and task updates. A complete result with a message is
	 * an error (holder status P), a complete conflict is a violation (holder X), and a complete
	 * clean result passes (holder C). An incomplete result marks the form pending and submits an
	 * asynchronous follow-up, leaving both tasks unchanged.
	 */
	private void handleSyncSOD(long key, long sch_key, String processType, String formName, SoDAnalysisResult sodResult) {
		logger.debug(LoggerMessages.getMessage(
				"EnteredMethodDebug", "InitiateSODCheck/handleSyncSOD"));
		
		tcProvisioningOperationsIntf provisioningIntf = null;
		tcFormInstanceOperationsIntf formInstanceIntf = null;
		Map formUpdateMap = new HashMap();
		String taskData = "";
		
		StringBuffer violatingDuties = new StringBuffer();
		Map taskUpdateMap = new HashMap();
		Map holderTaskUpdateMap = null;
		String holderTaskStatus = ""; 
		
		long timestamp = System.currentTimeMillis();
		String formattedDateTime = SODUtils.getFormattedDate(getSifDBCtx(), timestamp);
		String msg = "";
		
		if(sodResult == null)
		{
			logger.error("SOD Check Result is null");
		}
		else
		{
			msg = sodResult.getMessage();
			logger.debug("SOD Check is completed : " + sodResult.isComplete());
			logger.debug("SOD Check Conflict : " +sodResult.isConflict());
		//If isComplete is false, the result is still pending
		
			if(sodResult.isComplete() && (msg != null) && (!("".equalsIgnoreCase(msg))))
			{
				//It means, msg contains an error
				formUpdateMap = SODUtils.populateFormUpdateMap(formName,
						"SODCheckCompletedWithError", "", msg, "", formattedDateTime);
				taskData = "SODCheckCompletedWithError";
				holderTaskStatus = "P";
				taskUpdateMap.put("Process Instance.Task Details.Note", msg);
				logger.debug("Putting " + msg + " in taskUpdateMap");
				logger.debug("Putting " + taskData + " in taskData");
				logger.debug("Setting " + holderTaskStatus + " status for holder task");
			} 
			else if(sodResult.isComplete())
			{
				//It means, no error occured
				if(sodResult.isConflict())
				{
					//Violation Exists
					Violation[] sodViolations = sodResult.getViolationList();
					// For each violation, the policy's Name and Expression attributes are
					// appended, followed by its conflicting duties. A violation with policy P1,
					// expression E and leaf duties d1 and d2 yields "[Policy Name] : P1 [Policy
					// Expression] : E : [Conflicting Duties]  : d1 : d2". Several violations are
					// concatenated with no separator.
					for(int sodViolationsIndex = 0; sodViolationsIndex < sodViolations.length; sodViolationsIndex++)
					{
						Policy violatedPolicy = sodViolations[sodViolationsIndex].getPolicy();
						if(violatedPolicy != null)
						{
							Attribute[] policyAttrs =  violatedPolicy.getAttributes();
							for(int policyAttrIndex = 0; policyAttrIndex < policyAttrs.length; policyAttrIndex++)
							{
								Attribute policyAttr = policyAttrs[policyAttrIndex];
								if((policyAttr != null) && ("Name".equalsIgnoreCase(policyAttr.getName())))
								{
									//It means, this is the name of the policy
									violatingDuties.append("[Policy Name] : "+policyAttr.getValue());
									logger.debug("Policy Name : "+policyAttr.getValue());
								}
								else if((policyAttr != null) && ("Expression".equalsIgnoreCase(policyAttr.getName())))
								{
									violatingDuties.append(" [Policy Expression] : "+policyAttr.getValue());
									logger.debug("Policy Expression : "+policyAttr.getValue());
								}
							}
						}
						Duty[] conflictingDuties = sodViolations[sodViolationsIndex].getDutyList();
						if(conflictingDuties != null)
						{
							violatingDuties.append(" : [Conflicting Duties] ");
							 readDuties(violatingDuties, conflictingDuties);
						}
					}
					logger.debug("violatingDuties : " +  violatingDuties);
					String violatingDutiesString = violatingDuties.toString();
					// Cuts the violation text to its first 4000 characters; a 4500-character
					// string keeps characters 0 to 3999.
					if(violatingDutiesString.length() > 4000){
						violatingDutiesString = violatingDutiesString.substring(0, 4000);
					}
					formUpdateMap = SODUtils.populateFormUpdateMap(formName, 
							"SODCheckCompleted", "", "Failed", violatingDutiesString, formattedDateTime);
					taskData = "SODCheckViolation";
					holderTaskStatus = "X";
					taskUpdateMap.put("Process Instance.Task Details.Note", "SODChecker Task Completed. Violation Detected." );
					logger.debug("Putting " + taskData + " in taskData");
					logger.debug("Setting " + holderTaskStatus + " status for holder task");
				}
				else	
				{
					//Violation Does not Exist
					formUpdateMap = SODUtils.populateFormUpdateMap(formName,
							"SODCheckCompleted", "", "Passed", "", formattedDateTime);
					taskData = "SODCheckCompleted";
					holderTaskStatus = "C";
					taskUpdateMap.put("Process Instance.Task Details.Note", "SODChecker Task Completed. No Violations Detected.");
					logger.debug("Putting " + taskData + " in taskData");
					logger.debug("Setting " + holderTaskStatus + " status for holder task");
				}
			}
			else if(!sodResult.isComplete())
			{
				//It means, Data is still coming
				long retry = Long.valueOf(msg.substring(msg.indexOf("Retry Interval: ") + "Retry Interval: ".length()));
				logger.debug("Retry returned from GRC: " + retry);
				long retryInterval = SODUtils.getFinalRetryInterval(retry);
				logger.debug("Final retry: " + retryInterval);
				String sodResultValue = "In Progress(Retry Interval: " + retryInterval + ")";
				logger.debug("sodResultValue: " + sodResultValue);
				formUpdateMap = SODUtils.populateFormUpdateMap(formName,
						"SODCheckResultPending", "", sodResultValue, "", formattedDateTime);
				// Submits a task built from the process and task instance keys to the platform
				// AsyncService. taskData and holderTaskStatus stay "", so neither task is updated
				// below.
				SODAsyncProvisioningTask asyncTask = new SODAsyncProvisioningTask(key,sch_key);
	            AsyncService asyncService = Platform.getService(AsyncService.class);
	            asyncService.submit(asyncTask);
			}
			
			logger.debug("Task Response Code : " + taskData);
			try {
				// The checker task is updated only when a completed branch set taskData; the value
				// goes into the task's Data field alongside the note.
				if (!"".equalsIgnoreCase(taskData)) {
					try {
						taskUpdateMap.put("Process Instance.Task Details.Data", taskData);
						logger.debug("Updating SoDChecker with taskData ");
						logger.debug("Getting Provisioning Utility in InitiateSODCheck/handleSyncSOD");
						provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
						provisioningIntf.updateTask(sch_key, taskUpdateMap);
					} catch (tcAPIException e) {
						logger.error(LoggerMessages.getMessage(
								"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Error Getting Provisioning Utility : ")
								+ e.getMessage() + e.getCause());
					} finally {
						provisioningIntf.close();
					}
				}
				
				// Form and holder updates apply only to Provisioning processes; the Approval
				// branch only obtains and closes the form utility.
				if ("Provisioning".equalsIgnoreCase(processType)) {
					try {
						logger.debug("Updating form");
						logger.debug("Getting Form Instance Utility in InitiateSODCheck/handleSyncSOD");
						formInstanceIntf = (tcFormInstanceOperationsIntf) getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
						formInstanceIntf.setProcessFormData(key, formUpdateMap);
					} catch (tcAPIException e) {
						logger.error(LoggerMessages.getMessage(
								"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Error Getting Form Instance Utiltity : ")
								+ e.getMessage() + e.getCause());
					} finally {
						formInstanceIntf.close();
					}
					// The holder task is moved to the status chosen above (P, X or C) with a fixed
					// note; a pending result leaves it as it is.
					if (!"".equalsIgnoreCase(holderTaskStatus)) {
						long holderTaskInstanceKey = SODUtils.findPendingTaskInstance(getSifDBCtx(),
								"HOLD", key);
						logger.debug("Holder Task Instance Key : " + holderTaskInstanceKey);
						
						holderTaskUpdateMap = new HashMap();
						holderTaskUpdateMap.put("Process Instance.Task Details.Status", holderTaskStatus);
						holderTaskUpdateMap.put("Process Instance.Task Details.Note", "Holder Task Completed.");
						try {
							logger.debug("Updating the holder task status");
							logger.debug("Getting Provisioning Utility in InitiateSODCheck/handleSyncSOD");
							provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
							provisioningIntf.updateTask(holderTaskInstanceKey, holderTaskUpdateMap);
						} catch (tcAPIException e) {
							logger.error(LoggerMessages.getMessage(
									"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Error Getting Provisioning Utility : ")
									+ e.getMessage() + e.getCause());
						} finally {
							provisioningIntf.close();
						}
					}				
				} else if ("Approval".equalsIgnoreCase(processType)) {
					try {
						logger.debug("Getting Form Instance Utility in InitiateSODCheck/handleSyncSOD");
						formInstanceIntf = (tcFormInstanceOperationsIntf) getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
					} catch (tcAPIException e) {
						logger.error(LoggerMessages.getMessage(
								"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Error Getting Form Instance Utiltity : ")
								+ e.getMessage() + e.getCause());
					} finally {
						formInstanceIntf.close();
					}
				}
			} catch (tcTaskNotFoundException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Task with Key '" + sch_key + "' Not Found"));
			} catch (tcAwaitingObjectDataCompletionException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "tcAwaitingObjectDataCompletionException"));
			} catch (tcAwaitingApprovalDataCompletionException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "tcAwaitingApprovalDataCompletionException"));
			} catch (tcInvalidValueException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Invalid Value Error"));
			} catch (tcNotAtomicProcessException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Process is not Atomic"));
			} catch (tcFormNotFoundException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Form Not Found"));
			} catch (tcRequiredDataMissingException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Required Data Missing"));
			} catch (tcProcessNotFoundException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleSyncSOD", "Process Instance with Key '" + key
								+ "' Not Found"));
			}
		}
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/handleSyncSOD"));
	}
	
	/**
	 * Records the asynchronous submission. The form becomes pending with the reference id, or
	 * errored when the id is "-1" or not numeric. Then the checker task and, for Provisioning, the
	 * holder task are set to status P.
	 */
	private void handleAsyncSOD(long key, long sch_key, String processType, String formName,String referenceId) {
		logger.debug(LoggerMessages.getMessage(
				"EnteredMethodDebug", "InitiateSODCheck/handleAsyncSOD"));
		
		tcFormInstanceOperationsIntf formInstanceIntf = null;
		tcProvisioningOperationsIntf provisioningIntf = null;
		
		Map formUpdateMap = new HashMap();
		long timestamp = System.currentTimeMillis();
		String formattedDateTime = SODUtils.getFormattedDate(getSifDBCtx(), timestamp);
		try{
			// Only checks that the reference is numeric
			long referenceIdInNumber = Long.parseLong(referenceId);
			if(referenceId.equals("-1")){
				formUpdateMap = SODUtils.populateFormUpdateMap(formName, "SODCheckCompletedWithError", "", asynchMessage, "", formattedDateTime);
			}
			else
			{
				formUpdateMap = SODUtils.populateFormUpdateMap(formName, "SODCheckResultPending", referenceId, "In Progress", "", formattedDateTime);
			}
		}
		catch(NumberFormatException e)
		{
			formUpdateMap = SODUtils.populateFormUpdateMap(formName, "SODCheckCompletedWithError", "", "Error From SOD Engine", "", formattedDateTime);
		}
				
		Map taskUpdateMap = new HashMap();
		try {
			try {
				// The checker task is set pending for every process type, before the form update.
				taskUpdateMap.put("Process Instance.Task Details.Status", "P");
				taskUpdateMap.put("Process Instance.Task Details.Note", "SODChecker Task is now in Pending state.");
				logger.debug("Getting Provisioning Utility in InitiateSODCheck/handleAsyncSOD");
				provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
				provisioningIntf.updateTask(sch_key, taskUpdateMap);
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Error Getting Provisioning Utility : ")
						+ e.getMessage() + e.getCause());
			} finally {
				provisioningIntf.close();
			}
			
			if ("Provisioning".equalsIgnoreCase(processType)) {
				try {
					logger.debug("Getting Form Instance Utility in InitiateSODCheck/handleAsyncSOD");
					formInstanceIntf = (tcFormInstanceOperationsIntf) getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
					formInstanceIntf.setProcessFormData(key, formUpdateMap);
				} catch (tcAPIException e) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Error Getting Form Instance Utiltity : ")
							+ e.getMessage() + e.getCause());
				} finally {
					formInstanceIntf.close();
				}
				
				try {
					// A new map is used so the checker task's note isn't reused for the holder
					// task.
					taskUpdateMap = new HashMap();
					taskUpdateMap.put("Process Instance.Task Details.Status", "P");
					taskUpdateMap.put("Process Instance.Task Details.Note", "Holder Task is now in Pending state.");
					long holderTaskInstanceKey = SODUtils.findPendingTaskInstance(getSifDBCtx(), "HOLD", key);
					logger.debug("Holder Task Instance Key : " + holderTaskInstanceKey);
					logger.debug("Getting Provisioning Utility in InitiateSODCheck/handleAsyncSOD");
					provisioningIntf = (tcProvisioningOperationsIntf) getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
					provisioningIntf.updateTask(holderTaskInstanceKey, taskUpdateMap);
				} catch (tcAPIException e) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Error Getting Provisioning Utility : ")
							+ e.getMessage() + e.getCause());
				} finally {
					provisioningIntf.close();
				}
			} else if ("Approval".equalsIgnoreCase(processType)) {
				try {
					logger.debug("Getting Form Instance Utility in InitiateSODCheck/handleAsyncSOD");
					formInstanceIntf = (tcFormInstanceOperationsIntf) getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				} catch (tcAPIException e) {
					logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Error Getting Form Instance Utiltity : ")
							+ e.getMessage() + e.getCause());
				} finally {
					formInstanceIntf.close();
				}
			}
		} catch (tcInvalidValueException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Invalid Value Error"));
		} catch (tcNotAtomicProcessException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Process is not Atomic"));
		} catch (tcFormNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Form Not Found"));
		} catch (tcRequiredDataMissingException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Required Data Missing"));
		} catch (tcProcessNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Process Instance with Key Not Found"));
		} catch (tcTaskNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "Task with Key '" + sch_key + "' Not Found"));
		} catch (tcAwaitingObjectDataCompletionException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "tcAwaitingObjectDataCompletionException"));
		} catch (tcAwaitingApprovalDataCompletionException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/handleAsyncSOD", "tcAwaitingApprovalDataCompletionException"));
		}
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/handleAsyncSOD"));
	}
	
	/**
	 * Appends " : " plus the first attribute value of each duty that has no sub-duties. Duties
	 * with sub-duties are skipped, not descended into. For leaf duty A and a composite duty B, the
	 * result is " : A".
	 */
	private void readDuties(StringBuffer violatingDuties, Duty[] duties){
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/readDuties"));
		for(int dutyIndex = 0; dutyIndex < duties.length; dutyIndex++)
		{
			Duty[] dutyObjects = duties[dutyIndex].getDutyObjects();
			// Only leaf duties contribute their first attribute value
			if(dutyObjects == null)
			{
				String dutyType = duties[dutyIndex].getDutyType();
					Attribute[] dutyAttrs = duties[dutyIndex].getAttributes();
					if(dutyAttrs != null)
					{
						Attribute dutyAttr = dutyAttrs[0];
						if(dutyAttr != null)
						{
							violatingDuties.append(" : "+dutyAttr.getValue());
						}
					}	
			}
		}
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/readDuties"));
	}

	
	/**
	 * Sums the row counts of every child form key listed under "ChildFormsList". For Provisioning
	 * the rows come from getProcessFormChildData; for Approval nothing is counted. A child form
	 * that fails to load is logged and skipped, so two forms with 3 and 0 rows give 3.
	 */
	private int checkIfChildFormsEmpty(String processType, long key, Map transformLayerInputMap){

		int totalChildFormsRowCount = 0;
		int childFormFieldValueRowCount = 0;
		tcFormInstanceOperationsIntf formInstanceIntf = null;
		tcResultSet childFormDataResultSet = null;

		List childFormKeys = (ArrayList)transformLayerInputMap.get("ChildFormsList");
		
		// Each key in the list is a string parsed to a long; a fresh form utility is obtained and
		// closed for every child form.
		for(int childFormIndex = 0; childFormIndex < childFormKeys.size(); childFormIndex++){
			long childFormKey = Long.parseLong((String)childFormKeys.get(childFormIndex));
			
			try {
				logger.debug("Getting Form Instance Utility for checking if Child Form has Data");
				formInstanceIntf = (tcFormInstanceOperationsIntf)getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
				if("Provisioning".equalsIgnoreCase(processType)){
					childFormDataResultSet = formInstanceIntf.getProcessFormChildData(childFormKey, key);
				} else if("Approval".equalsIgnoreCase(processType)){
					childFormDataResultSet = null; 
				}
				if (childFormDataResultSet != null) {
					childFormFieldValueRowCount = childFormDataResultSet.getRowCount();
					totalChildFormsRowCount = totalChildFormsRowCount + childFormFieldValueRowCount;
				}
			} catch (tcAPIException e) {
				logger.error(LoggerMessages.getMessage(
							"ErrorMethodDebug", "InitiateSODCheck/checkIfChildFormsEmpty", "Error Getting Form Instance Utiltity : ")
							+ e.getMessage() + e.getCause());
			} catch (tcProcessNotFoundException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/checkIfChildFormsEmpty", "Process Instance with Key '" + key
								+ "' Not Found"));
			} catch (tcFormNotFoundException e) {
				logger.error(LoggerMessages.getMessage(
						"ErrorMethodDebug", "InitiateSODCheck/checkIfChildFormsEmpty", "Form Not Found"));
			} finally {
				formInstanceIntf.close();
			}
		}
		return totalChildFormsRowCount;
	}
	
	/**
	 * Writes status SODCheckCompletedWithError with the given message and a new timestamp to the
	 * process form. Every API failure is only logged, so callers carry on regardless.
	 */
	private void updateFormForError(long orcKey, String formName, String msg)
	{
		logger.debug(LoggerMessages.getMessage(
				"EnteredMethodDebug", "InitiateSODCheck/updateFormForError"));
		Map formUpdateMap = new HashMap();
		long timestamp = System.currentTimeMillis();
		String formattedDateTime = SODUtils.getFormattedDate(getSifDBCtx(), timestamp);
		formUpdateMap = SODUtils.populateFormUpdateMap(formName, "SODCheckCompletedWithError", "", msg, "", formattedDateTime);
		tcFormInstanceOperationsIntf formInstanceIntf = null;
		try {
			logger.debug("Updating form with error message : " + msg);
			logger.debug("Getting Form Instance Utility in InitiateSODCheck/updateFormForError");
			formInstanceIntf = (tcFormInstanceOperationsIntf) getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
			formInstanceIntf.setProcessFormData(orcKey, formUpdateMap);
		} catch (tcAPIException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/updateFormForError", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
		}catch (tcInvalidValueException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/updateFormForError", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
		}catch (tcNotAtomicProcessException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/updateFormForError", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
		}catch (tcFormNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/updateFormForError", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
		}catch (tcRequiredDataMissingException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/updateFormForError", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
		}catch (tcProcessNotFoundException e) {
			logger.error(LoggerMessages.getMessage(
					"ErrorMethodDebug", "InitiateSODCheck/updateFormForError", "Error Getting Form Instance Utiltity : ")
					+ e.getMessage() + e.getCause());
		}
		finally {
			formInstanceIntf.close();
		}
		logger.debug(LoggerMessages.getMessage(
				"LeftMethodDebug", "InitiateSODCheck/updateFormForError"));
	}
}
