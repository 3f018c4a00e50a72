package oracle.iam.provisioning.spi;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormInfo;

public class DOBProvisioningUtil {
	/**
	 * Groups the accounts behind the given OIU keys by user key, built from a fixed number of bulk
	 * queries plus one parent-form query and one query per child form for each application
	 * instance. Returns an empty map when the first query finds no rows. Any exception, including
	 * a runtime one, is logged and rethrown as GenericProvisioningException with message code
	 * IAM-4067001.
	 */
	private static Map<String, List<Account>> populateUserAccountListMap(OIMInternalClient oimClient, List<String> oiuKeyList, Map<String, List<String>> auditableEntitiesFromCatalog, boolean populateAccountData, boolean isAuditable) throws GenericProvisioningException {
		final String METHOD_NAME = "populateUserAccountListMap1";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);

		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		tcDataSet ds = null;
		Map<String, List<Account>> userAccountListMap = new HashMap<String, List<Account>>();

		Map<String, Object> parentData = null;
		List<Account> accountList = null;
		Account objAccount = null;

		// ================= track time ==============================
		long start = -1;
		long end   = -1;
		int totalNumRows = 0;
		// ===========================================================

		// ~~~~~~~~~~~~  Lookup Data Cache for Optimized processing ~~~~~~~~~~~~~~~~~~~~~~
		Map<Long, List<Long>> appInstanceToOrcListMap = new HashMap<Long, List<Long>>();
		Map<Long, Account> orcToAccountMap = new HashMap<Long, Account>();
		Map<Long, Long> entAssignKeyToEntListKeyMap = new HashMap<Long, Long>();
		Map<Long, Entitlement> entListKeyToEntitementMap = new HashMap<Long, Entitlement>();
		Map<Long, String> appInstanceToProcessformMap = new HashMap<Long, String>();

		List<Long> orcList = null;
		List<EntitlementInstance> entitlementInstanceList = null;
		long appInstanceKey = -1;
		long processInstanceKey = -1;
		long oiuKey = -1;
		/*
		 * 1) Get account data for all OIU keys
		 */
		String querySnippet = ") ORC_EXIST, OBI OBI, OST OST "+
							  "WHERE OIU.OBI_KEY = OBI.OBI_KEY AND OIU.OST_KEY = OST.OST_KEY AND OBI.OBJ_KEY = OBJ.OBJ_KEY" +
							  " AND ORC_EXIST.ORC_KEY(+)=OIU.ORC_KEY ";
		// The same IN clause is appended twice to the first query, once for the OIU rows and once
		// inside the ORC_EXIST subquery, so both parts of the join filter on the same OIU keys.
		String inClause = APIUtils.getInClause(oiuKeyList,"oiu_key",true,true);

		StringBuffer queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_DETAILS"));
		queryBuff.append(inClause); // add in clause for User Provisioned Table rows
		queryBuff.append(querySnippet); // common query snipet
		queryBuff.append(inClause); // in clause for the exists clause to get primary key for each parent table record
		psUtil.setStatement(getDatabase(), queryBuff.toString());
		__.LOGGER.info("sqlQuery to get distinct oiuKeys: \n" + queryBuff);

		try {
			start = System.currentTimeMillis();
			psUtil.execute();
			end  = System.currentTimeMillis();
			__.LOGGER.info("time to execute query for accounts given list of oiu: " + APIUtils.covertMilliSecToReadbleFormat(end-start));

			ds = psUtil.getDataSet();
			if(ds.getRowCount()==0)
				return userAccountListMap;

			//{a) Populate the Account DATA and cache it with ProcessKey-> Account object
			totalNumRows = ds.getRowCount();
			__.LOGGER.info("oiu records: totalNumRows: " + totalNumRows);

			for(int i = 0; i < totalNumRows; i++) {
				ds.goToRow(i);
				 appInstanceKey = ds.getLong("APP_INSTANCE_KEY");
				 processInstanceKey = ds.getLong("ORC_KEY");
				 String processFormName = ds.getString("PROCESSFORMNAME");

				Account account = getAccountVO(ds);
				// Keyed by process instance (ORC) key. A second row with the same ORC key replaces
				// the earlier Account, and later lookups by ORC key find only the last one.
				orcToAccountMap.put(processInstanceKey, account);

				 //1-a) for each App instance maintain set of orcKeys
				 if(appInstanceToProcessformMap.get(appInstanceKey) ==null){
					 appInstanceToProcessformMap.put(appInstanceKey, processFormName);
				 }
				 if(appInstanceToOrcListMap.get(appInstanceKey)!=null){
					 orcList = appInstanceToOrcListMap.get(appInstanceKey);
				 }
				 else{
					 orcList = new ArrayList<Long>();
				 }
				 orcList.add(processInstanceKey);
				 appInstanceToOrcListMap.put(appInstanceKey, orcList);
			}

			//b) Get the EntInstances by the oiuKey
			queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCES"));
			queryBuff.append(inClause); //only one set of oiuKeys in IN Clause.
			psUtil.setStatement(getDatabase(), queryBuff.toString());
			__.LOGGER.info("sqlQuery to get distinct oiuKeys: \n" + queryBuff);
			start = System.currentTimeMillis();
			psUtil.execute();
			end  = System.currentTimeMillis();
			__.LOGGER.info("time to execute query for enetitlementInstances given list of oiu : " + APIUtils.covertMilliSecToReadbleFormat(end-start));
			ds = psUtil.getDataSet();
			totalNumRows = ds.getRowCount();
			__.LOGGER.info("entitlementInstance record count: totalNumRows: " + totalNumRows);

			long entitlementKey = -1;
			long entitlementInstanceKey = -1;
			start = System.currentTimeMillis();
			long totalVoTime = 0; long voStart=-1; long voEnd = -1;
			long dsTotalPopTime = 0; long dsPopStart=-1; long dsPopEnd = -1;
			long mapTotalPopTime = 0; long mapPopStart=-1; long mapPopEnd = -1;

			Set<Long> entSetKeys = new HashSet<Long>();
			//maintain map of oiuKey -> EntInstances keys
			Map<Long, List<EntitlementInstance>> oiuToEntitlementInstanceMap = new HashMap<Long, List<EntitlementInstance>>(oiuKeyList.size());
			for(int i=0;i<totalNumRows;i++) {
				dsPopStart = System.currentTimeMillis();
				ds.goToRow(i);
				oiuKey = ds.getLong("OIU_KEY");

				entitlementKey = ds.getLong("ENT_LIST_KEY");
				entitlementInstanceKey = ds.getLong("ENT_ASSIGN_KEY");

				// ~~~~~~~~~~ VO  population ~~~~~~~~~
				voStart = System.currentTimeMillis();
				EntitlementInstance entitlementInstance = getEntitlementInstanceVO(ds);
				voEnd = System.currentTimeMillis();
				totalVoTime = totalVoTime + (voEnd-voStart);

				dsPopEnd = System.currentTimeMillis();
				dsTotalPopTime= dsTotalPopTime +(dsPopEnd-dsPopStart);
				//****************************************************************************************/
				mapPopStart = System.currentTimeMillis();
				// this information will be used to get [entitlement] for each entInstance
				entAssignKeyToEntListKeyMap.put(entitlementInstanceKey, entitlementKey);
				//collecting entKey: to be used in in clause of bulk execution of getEntitlementVO
				entSetKeys.add(entitlementKey);
				if(oiuToEntitlementInstanceMap.get(oiuKey)!=null){
					entitlementInstanceList = oiuToEntitlementInstanceMap.get(oiuKey);
				}else{
				    entitlementInstanceList = new ArrayList<EntitlementInstance>();
				}
				entitlementInstanceList.add(entitlementInstance);
				oiuToEntitlementInstanceMap.put(oiuKey, entitlementInstanceList); // map oiuKey to list of entitlement instance VOs
				mapPopEnd = System.currentTimeMillis();
				mapTotalPopTime= mapTotalPopTime +(mapPopEnd-mapPopStart);
			}//~ for(int i=0;i<totalNumRows;i++)
			__.LOGGER.info("total time to populate EntitlementInstance VO : : "
					+ totalVoTime + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(totalVoTime) +" for record#: "+totalNumRows);
			__.LOGGER.info("total time to navigate tcDataset + VO population : : "
					+ dsTotalPopTime + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(dsTotalPopTime) +" for record#: "+totalNumRows);
			__.LOGGER.info("total time to populate Entitlement MAPs : : "
					+ mapTotalPopTime + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(mapTotalPopTime) +" for record#: "+totalNumRows);
			end  = System.currentTimeMillis();
			__.LOGGER.info("time to populate oiuToEntitlementInstanceMap: : "
					+ (end-start) + " msec ie " + APIUtils.covertMilliSecToReadbleFormat(end-start) +" for record#: "+totalNumRows);


			//c)Get the Entitlement VO-for each EntiInstance
			// Get master tables records for given distinct set of entitlementKeys for optimization
			if(entSetKeys!=null&& entSetKeys.size()>0){
				queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT"));
				inClause = APIUtils.getInClause(new ArrayList<Long>(entSetKeys),"ent_list_key", false, true);
				queryBuff.append(inClause);
				psUtil.setStatement(getDatabase(), queryBuff.toString());
				__.LOGGER.info("sqlQuery to get entList records: \n" + queryBuff);
				start = System.currentTimeMillis();
				psUtil.execute();
				end  = System.currentTimeMillis();
				__.LOGGER.info("time to execute query for entList given list of entListKey : " + APIUtils.covertMilliSecToReadbleFormat(end-start));
				ds = psUtil.getDataSet();
				totalNumRows = ds.getRowCount();
				__.LOGGER.info("entitlements record count: totalNumRows: " + totalNumRows);
			}

			start = System.currentTimeMillis();
			// Builds the lookup from entitlement list key to Entitlement VO, used in the
			// child-form join.
			for(int i=0;i<totalNumRows;i++) {
				ds.goToRow(i);
				entitlementKey = ds.getLong("ENT_LIST_KEY");
				Entitlement entitlement = getEntitlementVO(ds);
				entListKeyToEntitementMap.put(entitlementKey, entitlement);
			}
			end = System.currentTimeMillis();
			__.LOGGER.info("time to populate Entitlement + entListKeyToEntitementMap : " + APIUtils.covertMilliSecToReadbleFormat(end-start));

			//d) Iterating appInstanceToOrcListMap to get single query for get all data from Parent and child forms
			//d-i) Populate the account data
			// d-ii) Populate allEntInstances and allEntitlement Data ........ Expensive call ..so be cautious on exact placement of this flow
			List<FormInfo> childFormsList = new ArrayList<FormInfo>();
			for(Map.Entry<Long, List<Long>> entry:appInstanceToOrcListMap.entrySet()){
				Long appInstKey = entry.getKey();
				String procFormName = appInstanceToProcessformMap.get(appInstKey);
				List<Long> orcKeysList = entry.getValue();
				//find Formnames
				ApplicationInstance appInstance= null;
				// The application instance is looked up only for a positive key. The next line
				// dereferences it, so a key of 0 or less ends in an exception that the catch block
				// wraps.
				if(appInstKey > 0) {
					appInstance = findAppInstance(appInstKey);
				}
				FormInfo parentForm = appInstance.getAccountForm();
				childFormsList = appInstance.getChildForms();

				// ~~~~~~~~~~~~~~~~ Account /parent data collection ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
				String sqlQuery = "select  * from "+procFormName+" where " + APIUtils.getInClause(orcKeysList,"orc_key", false, true);
				__.LOGGER.info("1) parent data sqlQuery "+sqlQuery+" \n");

				psUtil.setStatement(getDatabase(), sqlQuery);
				start = System.currentTimeMillis();
				psUtil.execute();
				end  = System.currentTimeMillis();
				__.LOGGER.info("2) tiem to execute sqlQuery "+ APIUtils.covertMilliSecToReadbleFormat(end-start) + " \n");
				ds = psUtil.getDataSet();
				totalNumRows = ds.getRowCount();
				__.LOGGER.info("3) totalNumRows " +totalNumRows+" so executing for each orc for appInstance:" +appInstKey+" \n");

				for(int j=0;j < totalNumRows;j++) {
					ds.goToRow(j);
					long orcKey = ds.getLong("orc_key");
					// The primary key column of a parent form table is the form name followed by
					// "_KEY", for example "UD_X" gives "UD_X_KEY".
					String primaryKeyName = parentForm.getName() + "_KEY";
					String udTableRecordPrimaryKey = ds.getString(primaryKeyName);
					objAccount = orcToAccountMap.get(orcKey);
					objAccount.setAppInstance(appInstance); // set the App instance into each Account

					// When account data is not requested, the form key is still set, but the row
					// key is empty and parentData is whatever the previous call left, which is
					// null if no earlier call ran.
					if(!populateAccountData){ //set empty account Data for more perf
						AccountData accData = new AccountData(appInstance.getAccountForm().getFormKey()+"", "", parentData);
						objAccount.setAccountData(accData);
					}
					else{// populate the data from the dataset
						parentData = getFormData(parentForm, ds);
						AccountData objAccountData = new AccountData(appInstance.getAccountForm().getFormKey()+"", udTableRecordPrimaryKey, parentData);
						objAccount.setAccountData(objAccountData);
					}
				}
				__.LOGGER.info("4) completed iterations for "+totalNumRows+" rows for appInstance:" +appInstKey+" and "+
				"account data"+" is populated"+" \n");

				// ~~~~~~~~~~~~~ Child Form Data + EntitlementInstance data fetch ~~~~~~~~~~~~~~~~~~~~~~~

				//e)Iterate for each Childform
				//get all tcDataset from child tables .........~~~expensive calll~~~~..
				 start = System.currentTimeMillis();
				// One query per child form, filtered on the ORC keys of the current application
				// instance. Each child row is attached to its account and matched against that
				// account's entitlement instances.
				for(FormInfo childForm: childFormsList){
					String childFormName = childForm.getName();

					sqlQuery = "select  * from "+childFormName+" where " + APIUtils.getInClause(orcKeysList,"orc_key", false, true);
					__.LOGGER.info("5) sqlQuery " +sqlQuery+" for childForm: "+ childFormName+"\n");
					psUtil.setStatement(getDatabase(), sqlQuery);
					long start1 = System.currentTimeMillis();
					psUtil.execute();
					long end1 = System.currentTimeMillis();
					__.LOGGER.info("6) tiem to execute sqlQuery for childForm: "+childFormName+" is:"+ APIUtils.covertMilliSecToReadbleFormat(end1-start1) + " \n");
					ds = psUtil.getDataSet();
					totalNumRows = ds.getRowCount();
					__.LOGGER.info("7) totalNumRows " +totalNumRows+" so executing for each orc for childForm:" +childFormName+""+ " for appInstance:" +appInstKey+":"+appInstance.getApplicationInstanceName());
					for(int j=0;j<totalNumRows;j++) {
						ds.goToRow(j);
						long orcKey = ds.getLong("orc_key");
						long policyKey = ds.getLong("pol_key");
						long requestKey = ds.getLong("request_key");
						String childFormPrimaryKey = ds.getString(childFormName + "_KEY");

						//setup the Account data for each OIU in Map<name data>
						Map<String, Object> childTableRecordData = new HashMap<String, Object>();
						childTableRecordData = getFormData(childForm, ds);
						ChildTableRecord childTableRecord = new ChildTableRecord();
						childTableRecord.setRowKey(childFormPrimaryKey);
						childTableRecord.setChildData(childTableRecordData);
						childTableRecord.setPolicyKey(policyKey);
						childTableRecord.setRequestKey(requestKey);

						//group childtable record for each Account /user
						Account account = orcToAccountMap.get(orcKey);
						// Child rows are attached only to accounts loaded in the first query that
						// already hold AccountData, and the parent-row loop above sets that
						// AccountData.
						if(account !=null) {
							if (account.getAccountData() != null) {
								account.getAccountData().addSingleChildData(childFormName,childTableRecord);
							}
						}

						//8) join with Ent Instances and set Entitlement Vo for EntInstance
						//use HashMap for better performance, get the oiuKey and then use the key to lookup in entitlementInstance arrayList
						List<EntitlementInstance> entInstanceList = oiuToEntitlementInstanceMap.get(Long.parseLong(account.getAccountID()));

						if(entInstanceList!=null) {
							//1).join instance on childForm Name
							for (EntitlementInstance entitlementInstance : entInstanceList) {
								// First join: only entitlement instances stored in this child form
								// are considered. Form names are compared without regard to case.
								if(entitlementInstance.getChildFormName() !=null && entitlementInstance.getChildFormName().equalsIgnoreCase(childFormName)) {

									long childTablePrimaryKey = entitlementInstance.getChildTablePrimaryKey();
									//Now just lookup the instanceDeails
									long entListKey = entAssignKeyToEntListKeyMap.get(entitlementInstance.getEntitlementInstanceKey()).longValue();
									Entitlement objEntitlement = entListKeyToEntitementMap.get(entListKey);
									objEntitlement.setFormName(childFormName);
									objEntitlement.setChildForm(childForm);
									entitlementInstance.setEntitlement(objEntitlement);
									//2) join on childPrimaryKey - 1 row per child form/table
		                            if (childTableRecord.getRowKey().equalsIgnoreCase(String.valueOf(childTablePrimaryKey))) {
									  //add all child form attributes in childFormValues map
									  entitlementInstance.setChildFormValues(childTableRecord.getChildData());
									  entitlementInstance.setProcessInstanceKey(orcKey);
									  // only entitlements listed as auditable in the catalog for this app instance
									  if(isAuditable){
										  String aIKey = String.valueOf(account.getAppInstance().getApplicationInstanceKey());
										  String entKey = String.valueOf(entitlementInstance.getEntitlement().getEntitlementKey());
										 List<String> entListFromCatalog = auditableEntitiesFromCatalog.get(aIKey);
										 if(entListFromCatalog !=null && entListFromCatalog.contains(entKey))
										 account.getEntitlementGrants().add(entitlementInstance);
									  }
									  else{
										  // not auditable: add every entitlement
										  account.getEntitlementGrants().add(entitlementInstance);
									  }
		                            }
								}

							}//~~ for (EntitlementInstance entitlementInstance : entInstanceList)
						}
					}//~~for(int j=0;j<totalNumRows;j++)

					__.LOGGER.info("8) completed executing "+totalNumRows+" rows for each orc for childForm:" +childFormName+" for appInstance:" +appInstKey+":"+appInstance.getApplicationInstanceName());
				}//~~~~~~~~~~~~~~~~~~~~end of childForms loop  ----------------------

				end  = System.currentTimeMillis();
				__.LOGGER.info("time to populate all child data + entitlement instance: "+ APIUtils.covertMilliSecToReadbleFormat(end-start));
				__.LOGGER.info("10) Done iterating thru all childForms for appInstance:" +appInstKey+":"+appInstance.getApplicationInstanceName());
			}

			__.LOGGER.info("11) Done iterating thru all appInstances");
			/*
			 * populate map --> [String userKey->List<Account>]
			 * Iterate over the orcToAccountMap
			 */

			__.LOGGER.info("12) start iterating MAP [orcKey --> {list of account}");
			// Regroups accounts from the ORC key map by user key. A user with several accounts
			// gets one list holding all of them.
			for(Map.Entry<Long, Account> entry:orcToAccountMap.entrySet()){
				Long orcKey = entry.getKey();
				Account account = orcToAccountMap.get(orcKey);
				String userKey = account.getUserKey();
				// In auditable mode, the grants are filtered against the catalog again after all
				// application instances have been processed.
				if(isAuditable){
					filterAuditableEntitlementGrants(account, auditableEntitiesFromCatalog);
				}
				if(userAccountListMap.get(userKey)!=null){
					accountList = userAccountListMap.get(userKey);
				}else{
					accountList=new ArrayList<Account>();
				}
				accountList.add(account);
				userAccountListMap.put(userKey,accountList);
			}
			__.LOGGER.info("13) Done iterating MAP [orcKey --> {list of account}: userAccountListMap is populated");

		} catch (Exception e) {
			Serializable[] params = {DOBProvisioningUtil.class.getName(), e.getMessage()};
			__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME, "IAM-4067001", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4067001", params);
			throw new GenericProvisioningException("IAM-4067001", errorMessage, params, e);
		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		return userAccountListMap;
	}
}
