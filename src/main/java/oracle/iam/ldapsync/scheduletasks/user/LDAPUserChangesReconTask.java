/*
 * Pulls LDAP changelog entries for the LDAPUser entity in batches through the DeltaDetectable
 * capability and turns each entry into an OIM reconciliation event. execute reads the start
 * position and batch size from the job attributes, then alternates deltaDetect and processResult
 * until a batch comes back empty. lastProcessedChangeLogNumber is the shared position:
 * processResult advances it after each entry, and updateChangeNumber writes it into the job's
 * "Last Change Number" parameter on stop, on a processing failure, and at the end of the run.
 * createUserReconciliationEvent adjusts the data by change type, using lookupUser to find an
 * existing OIM user by LDAP GUID and isEntityVisible to drop entries marked invisible.
 */
package oracle.iam.ldapsync.scheduletasks.user;

import Thor.API.Exceptions.tcAPIException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.utils.Utils;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.ldapsync.scheduletasks.utils.LdapSyncReconUtils;
import oracle.iam.ldapsync.scheduletasks.utils.ProcessedChangelogResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog.ChangeType;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelogResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DeltaDetectable;
import oracle.iam.platform.entitymgr.spi.entity.ModValue;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.TaskSupport;
import static oracle.iam.ldapsync.scheduletasks.user.__.LOGGER;

public class LDAPUserChangesReconTask extends TaskSupport
{
	/**
	 * Static, so the constructor's overwrite from the "rdnattribute" provider parameter applies to
	 * every instance; "uid" is only used until the first instance is built.
	 */
	private static String LOCAL_RDN_ATTR = "uid";
	ReconOperationsService reconSrvce;
	/**
	 * Current changelog position, shared by execute, processResult and updateChangeNumber; it
	 * moves forward after each handled entry, so a stopped or failed run resumes just after that
	 * entry.
	 */
	String  lastProcessedChangeLogNumber;
	/**
	 * Used both when parsing changelog values and when the reconciliation event is created, so
	 * both sides read dates the same way.
	 */
	String datePattern;
	String oimUserType;
	String oimUserOrg;
	String  oimEmpType;
	String defaultLocale;
	
	/**
	 * Set built by LdapSyncReconUtils.normalizeAttrs from the LDAPUser definition and passed
	 * unchanged to every per-entry processResult call.
	 */
	Set<String> mlsFields = null;
	EntityManager mgr = null;
	EntityMetadata entityMetadata;
	
	/**
	 * Lower-case LDAP attribute names kept out of reconciliation data; the fallback search in
	 * createUserReconciliationEvent lower-cases each mapped name before checking it against this
	 * list.
	 */
	private final static List<String> EXCLUDE_ATTRS = Arrays.asList("pwdchangedtime" , "userpassword" , "orclpassword");
	
	
	/**
	 * Fails if the LDAPUser entity is not defined: the error is logged and rethrown, so no task
	 * instance exists without metadata. The entity's provider parameters must include
	 * "rdnattribute" with at least one value.
	 */
	public LDAPUserChangesReconTask() throws Exception
	{
		reconSrvce = Platform.getService(ReconOperationsService.class);
		// Placeholder only; execute replaces it with the job's stored value before any delta call.
		this.lastProcessedChangeLogNumber = "0";
		this.defaultLocale = LDAPSyncUtil.getDefaultLocale();
		this.mgr = Platform.getService(EntityManager.class);
		
		/*
		 * Currently supported format: yyyy/MM/dd HH:mm:ss z
           Examples: 
				2014/06/21 05:28:13 PDT 
				2014/06/21 05:28:13 +00:00 
				2014/06/21 05:28:13 UTC
		*/ 
		
		datePattern = "yyyy/MM/dd HH:mm:ss z";
		try{
			
			EntityDefinition ldapEntity = mgr.getEntityDefinition("LDAPUser");
			entityMetadata =  mgr.getEntityMetadata("LDAPUser");
			// Fetch and update RDN Attr
			Map<String, List<String>> providerParams = entityMetadata.getProviderParameters();
			LOCAL_RDN_ATTR = providerParams.get("rdnattribute").get(0);
			
			mlsFields = LdapSyncReconUtils.normalizeAttrs("LDAPUser" , ldapEntity);
		}
		catch(NoSuchEntityException e){
			LOGGER.log(Level.SEVERE,LRB.DEFAULT.getString("IAM-3010047"),
					new Object[]{this.getName(),LDAPSyncUtil.getPrintableStackTrace(e)});
			throw e;
		}
	}
	/**
	 * Expects "Batch Size" as a Long and "Last Change Number" as a String in the job attributes;
	 * the three OIM defaults (user type, organization, employee type) are read here and used later
	 * when events are built.
	 */
	@Override
	public void execute(HashMap attributes) throws Exception
	{
		
	
		String lastChnageNumber = (String) attributes.get("Last Change Number");
		lastProcessedChangeLogNumber = lastChnageNumber;
		int count = ((Long) attributes.get("Batch Size")).intValue();
		oimUserType = (String) attributes.get("OIM User Type");
		oimUserOrg = (String) attributes.get("OIM User Organization Name");
		oimEmpType = (String) attributes.get("OIM Employee Type");
		
		
		DeltaDetectable deltaDtect = mgr.getEntityCapability("LDAPUser", DeltaDetectable.class);
		
		DataProviderChangelogResult result = null;
		
		// Stop requested: remember where we are so the next run can resume
		if(isStop())
		{
			// A stop before the first fetch writes back the value just read, leaving the stored
			// position unchanged.
			updateChangeNumber(lastProcessedChangeLogNumber);
			return;
		}
		
		// Pass the Change Number returned in the previous run to the Change Detection Call
		
		result = deltaDtect.deltaDetect(String.valueOf(lastProcessedChangeLogNumber), count, null, null);
		
		// A provider error aborts the run without calling updateChangeNumber, so the job keeps
		// whatever value was last saved.
		if(result.getError() != null)
			throw new Exception(result.getError());
		
		// Each pass asks for entries after lastProcessedChangeLogNumber, which processResult has
		// just advanced; the loop ends only when the provider returns an empty batch.
		while(result.getResultSet().size() > 0)
		{
			if(isStop())
			{
				updateChangeNumber(lastProcessedChangeLogNumber);
				return;
			}
			processResult(result);
			// Checked again after a batch so that a stop raised during processing saves the
			// position that batch reached.
			if(isStop())
			{
				updateChangeNumber(lastProcessedChangeLogNumber);
				return;
			}
			result = deltaDtect.deltaDetect(String.valueOf(lastProcessedChangeLogNumber), count, null, null);
			
			if(result.getError() != null)
				throw new Exception(result.getError());
		}
		
		// After the empty batch, the provider's cookie replaces the per-entry number, so the saved
		// value is whatever position the provider reports as current.
		lastProcessedChangeLogNumber = result.getLastChangeLogCookie();
		// Updates the last change number so that it can be used in delta detection for next run
		updateChangeNumber(lastProcessedChangeLogNumber);
		
	}
	
	@Override
	public HashMap getAttributes() {
		
		return null;
	
		
	}
	@Override
	public void setAttributes() {
		
		
	
	}
	
	
	/**
	 * Hands each changelog entry to LdapSyncReconUtils.processResult with "orclguid" as the GUID
	 * attribute and the current RDN attribute. An event is created only when data exists and the
	 * helper sets the submit flag. Any exception saves the position of the last fully handled
	 * entry and is rethrown wrapped, which ends execute.
	 */
	private void processResult(DataProviderChangelogResult result) throws Exception {
		List<DataProviderChangelog> rset = result.getResultSet();
		try
		{
			for (int i = 0; rset != null && i < rset.size(); i++)
			{
				if(isStop())
				{
					// Returning here leaves execute to notice the stop at its next check and
					// return as well.
					updateChangeNumber(lastProcessedChangeLogNumber);
					return;
				}
				ProcessedChangelogResult processedRes = LdapSyncReconUtils.processResult(rset.get(i), lastProcessedChangeLogNumber, EXCLUDE_ATTRS, mlsFields ,
						defaultLocale, datePattern, "orclguid", LOCAL_RDN_ATTR , "User");

				// Entries with no data or not flagged for submission still move the position
				// forward, so they are not fetched again.
				if (processedRes.getReconData() != null && processedRes.isSubmitEvent())
				{
					createUserReconciliationEvent(processedRes);
				}
				// Remember the last processed change log number
				lastProcessedChangeLogNumber = processedRes.getChangelogNumber();
			}

		}
		catch (Exception e)
		{
			LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010037"),e);
			// Saved before rethrowing so the next run starts after the last entry that completed.
			updateChangeNumber(lastProcessedChangeLogNumber);
			e.printStackTrace();
			throw new ProcessLDAPReconDataException(e);
		}
	}
	
	/**
	 * Enriches the map from the processed entry and submits it. Errors while enriching are logged
	 * and swallowed, so the caller moves on to the next entry; only a tcAPIException from event
	 * creation escapes, wrapped as ReconEventCreationException. MODIFY entries whose LDAP entry is
	 * marked invisible return without an event.
	 */
	private void createUserReconciliationEvent(ProcessedChangelogResult result) throws Exception
	{
		HashMap reconData =  new HashMap();
		try
		{
		
			
			
			// Convert orclaccountenabled value to Active/Disabled 
			reconData=result.getReconData();
			// "1" becomes "Active" and "0" becomes "Disabled"; any other value, including a null
			// one, passes through unchanged.
			if (reconData.containsKey("orclaccountenabled")){
			String val = (String)reconData.get("orclaccountenabled");
			if (val != null){
				if (val.equalsIgnoreCase("1")){
					reconData.put("orclaccountenabled","Active");
				}
				else if(val.equalsIgnoreCase("0")){
					reconData.put("orclaccountenabled","Disabled");
				}
			}
			}
			
			if (Utils.isMTFriendly())
			{
				
				// A missing "dn" makes toString throw, which the outer catch turns into a skipped
				// event for this entry.
				String tenantGuid	= Utils.getTenantIdFromDN(reconData.get("dn").toString());
				String userName		= (String) reconData.get("uid");
				
				// Tenant fields are added only when both the tenant GUID and the uid are
				// non-empty; otherwise the data is left as it is.
				if (tenantGuid == null || tenantGuid.isEmpty() || null == userName || userName.isEmpty())
				{
					
				}
				else
				{
					String tenantName	= Utils.getTenantName(tenantGuid);
					userName			= Utils.generateName(tenantName , userName , false);
					reconData.put("orclMTUid", userName);
					reconData.put("orclmttenantguid", tenantGuid);
					reconData.put("orclmttenantuname", tenantName);
				}
			}
			

			// For the Add change type reconcile with new dummy Organization
			
				
				if (result.getChangeType().equals(ChangeType.ADD)) {
					
					// ADD entries get the task defaults: user type only when configured,
					// organization always (even when null), and employee type only when LDAP gave
					// none or an empty string. Example: employeetype "" becomes oimEmpType,
					// "Contractor" is kept, and a key present with a null value stays null.
					if (oimUserType != null) reconData.put("OIM User Type", oimUserType);
					reconData.put("Organization Name", oimUserOrg);
					
					// Sync also employeetype with Dummy
					// populate employeetype only if is not provided
					
					if (reconData.containsKey("employeetype")){
						String employeeType = (String)reconData.get("employeetype");
						if ((employeeType != null) && employeeType.equals(""))
							reconData.put("employeetype",oimEmpType);
							
					}
					else if (oimEmpType != null){
						reconData.put("employeetype",oimEmpType);
					}
			}
				
				// Search for the user in OIM based on the change type;
				// if the user is not found in OIM then OrganizationName and employeeType are
				// populated with dummy values, else there is no change to the created reconData.
				
				if (result.getChangeType().equals(ChangeType.MODIFY)) {
					
						// lookupUser returns null both when no OIM user has this GUID and when
						// several do, so both cases take the no-user branch.
						Entity userEntity = lookupUser((String)reconData.get("orclguid"),"LDAP GUID");
						LOGGER.log(Level.INFO,"LDAPUserChangesReconTask ChangeType.MODIFY "+userEntity +" found GUID "+reconData.get("orclguid"));
						// With no OIM user, the change is handled like a new user: the full LDAP
						// entry is fetched by orclguid so that the event carries every attribute,
						// not only the modified ones, and then the ADD defaults are applied.
						if (userEntity == null){
														
							String entityName = "LDAPUser";
							
							// Local mgr and entityMetadata shadow the fields of the same name.
							EntityManager mgr = Platform.getService(EntityManager.class);
							
							Searchable searchable = mgr.getEntityCapability(entityName, Searchable.class);
							EntityMetadata entityMetadata =  mgr.getEntityMetadata(entityName);
							
							//Construct filter,retAttr and controls for search
							
							Map<String, String> attrMap = entityMetadata.getAttributeMap();// this are all attributes associated with entity

							Set<String> retAttr = new HashSet<String>();
							// Add all attributes other than excluded attributes in get return attributes
							for (String attr : attrMap.keySet()){
								String ldapAttr = attrMap.get(attr);
								if (!EXCLUDE_ATTRS.contains(ldapAttr.toLowerCase())) retAttr.add(ldapAttr);
							}
							
							//adding orclisvisible to the search in MT friendly mode
							if(Utils.isMTFriendly())
							{
								retAttr.add("orclisvisible");
							}
						
							/* set up the filter criteria */

							SearchCriteria filter = new SearchCriteria("orclguid", reconData.get("orclguid"), Operator.EQUAL);
							//Controls for search
							HashMap<String, Object> controls = new HashMap<String, Object>();
							
							DataProviderSearchResult res = searchable.search(filter,retAttr,1L,100L,null,null,controls);
							
							LOGGER.log(Level.INFO,"LDAPUserChangesReconTask ChangeType.MODIFY userEntity is null filter is "+
									filter.getFirstArgument() + filter.getOperator() + filter.getSecondArgument());
							// Only an exact single match is merged; zero or several matches leave
							// the data as the changelog built it, and the defaults are still
							// applied.
							if (res.getResultSet() != null && (res.getResultSet().size() == 1)){
								DataProviderLookupResult rs = (DataProviderLookupResult)res.getResultSet().get(0);
								HashMap<String, Object> data = rs.getResult();
								LOGGER.log(Level.INFO,"LDAPUserChangesReconTask ChangeType.MODIFY res.getResultSet is not null");
								// An entry whose orclisvisible is "false" ends here without
								// creating an event.
								if(!isEntityVisible(data))
								{
									return;
								}
								Iterator<String> iter = data.keySet().iterator();
								while (iter.hasNext()) {
									String key = iter.next();
									Object value = data.get(key);
                                    // Fetched values overwrite changelog values under the same
                                    // key; values that are not Serializable are logged and left
                                    // out.
                                    if(value instanceof Serializable){
										reconData.put(key, (Serializable) value);
                                    }else{
										LOGGER.log(Level.SEVERE, LRB
												.DEFAULT
												.getString("IAM-3012072"),
												new Object[] {
												reconData.get("Changelog Identifier"),
												key, value.getClass(),"Serializable"});
                                    }
								}
									
							}
							

							// Same default rules as for ADD entries.
							if (oimUserType != null) reconData.put("OIM User Type", oimUserType);
							reconData.put("Organization Name", oimUserOrg);
							//Sync also employeetype with Dummy
							
							if (reconData.containsKey("employeetype") )
							{
								String employeeType = (String)reconData.get("employeetype");
								if ((employeeType != null) && employeeType.equals(""))
									reconData.put("employeetype",oimEmpType);
							}
							else if (oimEmpType != null){
								reconData.put("employeetype",oimEmpType);
							}
							
							

						}
						else
						{
						LOGGER.log(Level.INFO,"LDAPUserChangesReconTask ChangeType.MODIFY userEntity is not null");
						// For an existing OIM user, only visibility is checked, and only in
						// MT-friendly mode. If the search does not return exactly one entry, data
						// stays null and isEntityVisible treats the entry as visible.
						if(Utils.isMTFriendly())
						{
							String entityName = "LDAPUser";	
							EntityManager mgr = Platform.getService(EntityManager.class);
							Searchable searchable = mgr.getEntityCapability(entityName, Searchable.class);
							
							Set<String> retAttr = new HashSet<String>();
							retAttr.add("orclisvisible");
							
							HashMap<String, Object> controls = new HashMap<String, Object>();
							SearchCriteria filter = new SearchCriteria("orclguid", reconData.get("orclguid"), Operator.EQUAL);
							DataProviderSearchResult res = searchable.search(filter,retAttr,1L,100L,null,null,controls);
							HashMap<String, Object> data = null;
							if (res.getResultSet() != null && (res.getResultSet().size() == 1)){
								DataProviderLookupResult rs = (DataProviderLookupResult)res.getResultSet().get(0);
								data	= rs.getResult();
							}
							
							if(!isEntityVisible(data))
							{
								return;
							}							
						}
						}
						
						
				}
				// ADDRMODIFY entries get the defaults only when no single OIM user matches the
				// GUID; data for an existing user is sent unchanged.
				if (result.getChangeType().equals(ChangeType.ADDRMODIFY)) {
					Entity userEntity = lookupUser((String)reconData.get("orclguid"),"LDAP GUID");
					LOGGER.log(Level.INFO,"LDAPUserChangesReconTask ChangeType.ADDRMODIFY userEntity is "+userEntity);
					if (userEntity == null){
						LOGGER.log(Level.INFO,"LDAPUserChangesReconTask ChangeType.ADDRMODIFY userEntity is null");
						if (oimUserType != null) reconData.put("OIM User Type", oimUserType);
						reconData.put("Organization Name", oimUserOrg);
						//Sync also employeetype with Dummy
						
						if (reconData.containsKey("employeetype")){
							String employeeType = (String)reconData.get("employeetype");
							if ((employeeType != null) && employeeType.equals(""))
								reconData.put("employeetype",oimEmpType);
						}
						else if (oimEmpType != null){
							reconData.put("employeetype",oimEmpType);
						}
					}
					
				}
				
			
		}
		catch (Exception e)
		{
			// Logged with the current position; returning lets processResult carry on, and because
			// it still advances the position, this entry is not retried.
			LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3012075"),lastProcessedChangeLogNumber);
			//continue processing the other changelogs even if we have problem processing one changelog
			return;
			
		}
		try
		{
			reconSrvce.createReconciliationEvent("LDAPUser", reconData, true, datePattern);
		}
		catch (tcAPIException e)
		{
			LOGGER.log(Level.SEVERE , LRB
					.DEFAULT
					.getString("IAM-3010038"));
			throw new ReconEventCreationException(e);
		}
	}

	
	/**
	 * Loads this task's job by name, replaces its "Last Change Number" parameter with a new
	 * JobParameter holding the given value, and saves the job; execute reads this value at the
	 * start of the next run.
	 */
	private void updateChangeNumber(String number) throws Exception
	{
		SchedulerService schedulerService = Platform.getService(SchedulerService.class);
		
		JobDetails job = schedulerService.getJobDetail(this.getName());
		
		
		HashMap params = job.getAttributes();
		JobParameter jobParam = new JobParameter();
		jobParam.setName("Last Change Number");
		jobParam.setValue(number);
		
		params.put("Last Change Number", jobParam);
		
		schedulerService.updateJob(job);
	}
	
	/**
	 * Searches OIM "User" entities for an exact match on the given attribute, fetching only "User
	 * Login"; returns the entity only when exactly one matches, otherwise null.
	 */
	private Entity lookupUser(String attributeValue, String attribute)
			throws Exception {

		Set<String> retAttr = new HashSet<String>();
		retAttr.add("User Login");

		EntityManager mgr = Platform.getService(EntityManager.class);

		/* set up the filter criteria */

		SearchCriteria filter = new SearchCriteria(attribute, attributeValue,
				Operator.EQUAL);

		List<Entity> userEntities = mgr.findEntities("User", filter, retAttr,
				1L, 100L, null, null);

		if (userEntities != null && userEntities.size() == 1) {
			Entity userEntity = userEntities.get(0);
			return userEntity;
		} else
			return null;

	}
	
	/**
	 * Returns false only when orclisvisible equals "false" ignoring case, given either as a String
	 * or inside a ModValue. Null or empty data, a missing attribute or any other value counts as
	 * visible: "FALSE" gives false, while "true" or "" gives true.
	 */
	@SuppressWarnings("unchecked")
	private boolean isEntityVisible(HashMap<String, Object> data) throws Exception
	{
		boolean isVisible	= true;
		Object orclIsVisibleObj = null;
		if(null != data && data.size() > 0)
		{
			orclIsVisibleObj = data.get("orclisvisible");
		}
		
		String orclIsVisibleFlag = "";
		
		if(null != orclIsVisibleObj)
		{			
			if(orclIsVisibleObj instanceof ModValue)
			{
				ModValue modValue = (ModValue) orclIsVisibleObj;
				orclIsVisibleFlag = (String) modValue.getValues();
			}
			else if(orclIsVisibleObj instanceof String)
			{
				orclIsVisibleFlag = (String) orclIsVisibleObj;
			}
			
			if(null != orclIsVisibleFlag && orclIsVisibleFlag.length() > 0 && "false".equalsIgnoreCase(orclIsVisibleFlag))
			{
				isVisible	= false;
			}
		}
		
		return isVisible;
	}
	

}
