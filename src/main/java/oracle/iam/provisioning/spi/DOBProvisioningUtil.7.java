package oracle.iam.provisioning.spi;

import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningConstants.AccountSearchAttribute;
import oracle.iam.provisioning.api.ProvisioningConstants.EntitlementInstanceSearchAttribute;
import oracle.iam.provisioning.api.ProvisioningConstants.EntitlementSearchAttribute;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

public class DOBProvisioningUtil
{
	private static HashMap<String, String> entitlementFieldMap=null;
	private static HashMap<String, String> appInstanceFieldMap = null;
	private static HashMap<String, String> entitlementInstanceFieldMap=null;
	private static HashMap<String, String> accountFieldMap = null;
	
	/**
	 * Builds the map lazily on first use; the null check is not synchronized, so concurrent first
	 * calls may each build a map, which is harmless because the content is identical.
	 */
	private static void initAccountFieldMap(){	
		if(accountFieldMap==null) {
			accountFieldMap = new HashMap<String, String>();
			//Account Status
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_STATUS.getId(),"OST.OST_STATUS");
			//Account Type
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_TYPE.getId(),"OIU.ACCOUNT_TYPE");
			//Account Start Date
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_START_DATE.getId(),"OIU.PROV_START_DATE");
			//Account End Date
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_END_DATE.getId(),"OIU.PROV_END_DATE");		
		}
	}
	
	private static void initEntitlementFieldMap(){	
		if(entitlementFieldMap==null) {
			entitlementFieldMap = new HashMap<String, String>();
			// these fields are used for entitlement search 
			//Entitlement display name
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_DISPLAYNAME.getId(),"ENT_LIST.ENT_DISPLAY_NAME");
			// Name and display name both search the same column.
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_NAME.getId(),"ENT_LIST.ENT_DISPLAY_NAME");
			//Entitlement Key
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_KEY.getId(),"ENT_LIST.ENT_LIST_KEY");
			//Entitlement assignment status
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_ASSIGN_STATUS.getId(),"ENT_ASSIGN.ENT_STATUS");
			// Application Instance Name
			entitlementFieldMap.put(EntitlementSearchAttribute.APPINST_NAME.getId(),"APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME");
			// Entitlement Code
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_CODE.getId(),"ENT_LIST.ENT_CODE");
			// Account Name
			entitlementFieldMap.put(EntitlementSearchAttribute.ACCOUNT_NAME.getId(),"ORC.ORC_TOS_INSTANCE_KEY");
			// Start Date
			entitlementFieldMap.put(EntitlementSearchAttribute.START_DATE.getId(),"ENT_ASSIGN.VALID_FROM_DATE");
			// End Date
			entitlementFieldMap.put(EntitlementSearchAttribute.END_DATE.getId(),"ENT_ASSIGN.VALID_TO_DATE");
			// Provisioning Date
			entitlementFieldMap.put(EntitlementSearchAttribute.ENT_PROVISIONED_DATE.getId(),"ENT_ASSIGN.ENT_ASSIGN_CREATE");
			// Resource Name
			entitlementFieldMap.put(EntitlementSearchAttribute.RESOURCE_NAME.getId(),"OBJ.OBJ_NAME");
			
		}
	}
	
	private static void initAppInstanceFieldMap()
	{
		
		if(appInstanceFieldMap==null){
			appInstanceFieldMap=new HashMap<String, String>();
			//Display Name
			appInstanceFieldMap.put(AccountSearchAttribute.DISPLAY_NAME.getId(),"APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME");
			// The literal key is kept alongside the attribute id so either spelling of the display
			// name resolves to the same column; the same holds for "resourceName" below.
			appInstanceFieldMap.put("Application Instance Name","APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME");
			//Resource Name
			appInstanceFieldMap.put(AccountSearchAttribute.OBJ_NAME.getId(),"OBJ.OBJ_NAME");
			appInstanceFieldMap.put("resourceName","OBJ.OBJ_NAME");
			//App Instance Key
			appInstanceFieldMap.put(AccountSearchAttribute.APPINST_KEY.getId(),"OIU.APP_INSTANCE_KEY");
			//Account Status
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_STATUS.getId(),"OST.OST_STATUS");
			//Provisioning Date
			appInstanceFieldMap.put(AccountSearchAttribute.PROVISIONED_ON.getId(),"ORC_EXIST.ORC_CREATE");
			//Acccount Type
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_TYPE.getId(),"OIU.ACCOUNT_TYPE");
			// Managed Account Name
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_DESCRIPTIVE_FIELD.getId(),"ORC_EXIST.ORC_TOS_INSTANCE_KEY");
			//Account Start Date
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_START_DATE.getId(),"OIU.OIU_PROV_START_DATE");
			//Account End Date
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_END_DATE.getId(),"OIU.OIU_PROV_END_DATE");	
	}
	}
	private static void initEntitlementInstanceFieldMap()
	{
		if(entitlementInstanceFieldMap==null){
			entitlementInstanceFieldMap=new HashMap<String, String>();
			// these fields are used for entitlement Instance search 
			//Entitlement assignment status
			entitlementInstanceFieldMap.put(EntitlementInstanceSearchAttribute.ENT_ASSIGN_STATUS.getId(),"ENT_ASSIGN.ENT_STATUS");
			//Entitlement Key
			entitlementInstanceFieldMap.put(EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId(),"ENT_ASSIGN.ENT_LIST_KEY");
		}
	}
	/**
	 * Throws UserNotFoundException when the user key does not match a user; the message carries
	 * the login if one can be resolved, otherwise the raw key. Returns true when the query returns
	 * at least one row for the entitlement key and user.
	 */
	public static boolean isEntitlementProvisionedToUser(String userId, Entitlement entitlement) throws UserNotFoundException,GenericProvisioningException
	{
		Serializable[] params = null;
		final String METHOD_NAME="isEntitlementProvisionedToUser";
		// The user check comes first so a missing user is reported as such instead of a plain
		// false.
		boolean isUserExist=checkUserExists(userId,false);
		if (!isUserExist)
		{
			String userName =ProvisioningUtil.getUserLoginFromUserKey(userId);
			if (userName == null) {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userId };
			} else {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userName };
			}
			__.LOGGER.logp(Level.SEVERE,DOBProvisioningUtil.class.getName(),METHOD_NAME,"IAM-4060025", params);
			String errorMessage =LRB.DEFAULT.getString("IAM-4060025", params);
			throw new UserNotFoundException("IAM-4060025",errorMessage,params);
		}
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_ENTITLEMENT_PROVISIONED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setLong(1, entitlement.getEntitlementKey());
			pstmt.setString(2, userId);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}
	/**
	 * Same contract as isEntitlementProvisionedToUser but runs the assignment query, so the two
	 * can differ for one entitlement.
	 */
	public static boolean isEntitlementAssignedToUser(String userId, Entitlement entitlement) throws UserNotFoundException, GenericProvisioningException {

		Serializable[] params = null;
		final String METHOD_NAME="isEntitlementAssignedToUser";
		boolean isUserExist=checkUserExists(userId,false);
		if (!isUserExist)
		{
			String userName =ProvisioningUtil.getUserLoginFromUserKey(userId);
			if (userName == null) {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userId };
			} else {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userName };
			}
			__.LOGGER.logp(Level.SEVERE,DOBProvisioningUtil.class.getName(),METHOD_NAME,"IAM-4060025", params);
			String errorMessage =LRB.DEFAULT.getString("IAM-4060025", params);
			throw new UserNotFoundException("IAM-4060025",errorMessage,params);
		}
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_ENTITLEMENT_ASSIGNED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setLong(1, entitlement.getEntitlementKey());
			pstmt.setString(2, userId);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}

	/**
	 * Does not check that the user exists; an unknown user simply yields false. Any database
	 * failure is wrapped in GenericProvisioningException.
	 */
	public static boolean isApplicationInstanceProvisionedToUser(String userId,String appInstKey) throws GenericProvisioningException
	{
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_APP_INST_PROVISIONED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setString(1, userId);
			pstmt.setString(2, appInstKey);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}
	/**
	 * Like isApplicationInstanceProvisionedToUser but checks assignment rather than provisioning.
	 */
	public static boolean isApplicationInstanceAssignedToUser(String userId,String appInstKey) throws GenericProvisioningException
	{
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_APP_INST_ASSIGNED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setString(1, userId);
			pstmt.setString(2, appInstKey);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}


	
	/**
	 * Succeeds silently when the instance exists; a missing instance is rethrown with message
	 * IAM-4067006 and the original cause, while any other failure becomes a
	 * GenericProvisioningException.
	 */
	public static void checkApplicationInstanceExists(long appInstancekey) throws ApplicationInstanceNotFoundException, GenericProvisioningException
	{
		ApplicationInstanceService appInstanceService = Platform.getService(ApplicationInstanceService.class);
		final String METHOD_NAME = "checkApplicationInstanceExists";
		Serializable[] params=null;
		try 
		{
			appInstanceService.findApplicationInstanceByKey(appInstancekey);
		}
		catch (ApplicationInstanceNotFoundException e) 
		{
			__.LOGGER.log(Level.SEVERE, "IAM-4065026", e);
			params = new Serializable[] {DOBProvisioningUtil.class.getName(), appInstancekey };
			__.LOGGER.logp(Level.SEVERE,DOBProvisioningUtil.class.getName(),METHOD_NAME, "IAM-4067006", params);
			String errorMessage =LRB.DEFAULT.getString("IAM-4067006", params);
			throw new ApplicationInstanceNotFoundException("IAM-4067006",errorMessage, params, e);
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}
	public static List<EntitlementInstance> findEntitlementInstances(List<String> entitlementKeys)throws GenericProvisioningException
	{
		final String METHOD_NAME="findEntitlementInstances";
		__.LOGGER.entering("oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME);
		List<EntitlementInstance> finalEntList = new ArrayList<EntitlementInstance>();

		// Null or empty input returns an empty list without touching the database, since an empty
		// array would only run a query that matches nothing.
		if(entitlementKeys==null || entitlementKeys.size()==0)
		{
			return new ArrayList<EntitlementInstance>();
		}

		Connection con=null;
		
		PreparedStatementUtil pstmt = new PreparedStatementUtil();
		tcDataSet moDs = null; 

		String query= ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT_PROVISIONED");
		// The keys are bound as one SQL array parameter, so any number of keys uses a single
		// placeholder; the appended clause relies on the base query exposing ENT_LIST and ending
		// in a WHERE clause that accepts an "and".
		query = query + " and exists (SELECT 1 FROM TABLE(?) tab WHERE tab.COLUMN_VALUE=ENT_LIST.ENT_LIST_KEY)";

		try 
		{	
			__.LOGGER.finest("oracle.iam.provisioning.spi.DOBProvisioningUtil."+ METHOD_NAME + " query : " +query);
			pstmt.setStatement(XLDatabase.getInstance() , query);

			Object[] entityList = null;
			if (null != entitlementKeys) 
			{
				entityList = entitlementKeys.toArray();
			}

			// This connection is opened only to build the ARRAY and is closed in the finally
			// block, separately from the statement's own database handle.
			con = Platform.getOperationalDS().getConnection().unwrap(OracleConnection.class);
			// The array type name must exist in the operational schema; each element of entityList
			// is converted to that collection type, so every key string has to parse as a number
			// or the call fails with a GenericProvisioningException.
			ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("OIM_TYP_NUMBERARR", con);
			ARRAY arr = new ARRAY(arrayDesc, con, entityList);
			pstmt.setArray(1, arr);
			pstmt.execute();
			moDs = pstmt.getDataSet();
			finalEntList.addAll(populateEntitlementInstances(moDs)); 
		} 
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		} 
		finally 
		{
			if(moDs!=null)
				moDs = null;
			
			if(pstmt!=null)
				pstmt=null;
			
			if(null!=con)
				try {
					con.close();
				} catch (SQLException e) {
					// A failure while closing the connection is ignored so it cannot mask the
					// result or the exception already raised.
					;
				}
		}
		__.LOGGER.exiting("oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME);
		return finalEntList;

	}

	public static void setAccountStartAndEndDate(String accountID,	Date startDate, Date endDate) throws Exception
	{
		// A date whose epoch time is exactly 0 is treated like no date, so both null and new
		// Date(0) clear the stored value.
		if(startDate != null && startDate.getTime() == 0)
		{
			startDate = null;
		}
		
		if(endDate != null && endDate.getTime() == 0)
		{
			endDate = null;
		}
		APIUtils.setAccountStartAndEndDate(XLDatabase.getInstance().getDataBase(), accountID, startDate, endDate);
	}
	
	public static void setTemporalGrantStatus(String accountID, String status) throws Exception
	{
		APIUtils.setTemporalGrantStatus(XLDatabase.getInstance().getDataBase(), accountID, status);
	}
	
	public static void changeAccountType(Account account, Account.ACCOUNT_TYPE newAccountType) throws GenericProvisioningException
	{
		final String METHOD_NAME = "changeAccountType(Account account, Account.ACCOUNT_TYPE newAccountType)";
		PreparedStatementUtil psUtil = null;
		String query = null;
		// Validation runs before any update, so an invalid request changes nothing.
		validateChangeAccountType(account, newAccountType);
		
		// Making an account primary first demotes the user's current primary account for the same
		// application instance to Other, so at most one primary account per user and instance
		// remains after the second update.
		if(Account.ACCOUNT_TYPE.Primary.equals(newAccountType))
		{
			query = ProvisioningMechanismFactory.getInstance().getQueries("UPDATE_EXISTING_PRIMARY_ACCOUNT_FOR_USER");
			try 
			{
				psUtil = new PreparedStatementUtil();
				psUtil.setStatement(getDatabase(), query);
				psUtil.setString(1, Account.ACCOUNT_TYPE.Other.getId());
				psUtil.setString(2, account.getUserKey());
				psUtil.setString(3, Account.ACCOUNT_TYPE.Primary.getId());
				psUtil.setLong(4, account.getAppInstance().getApplicationInstanceKey());
				psUtil.executeUpdate();
			}
			catch(Exception e)
			{
				Serializable[] params = {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME, Account.ACCOUNT_TYPE.Primary.getId(), Account.ACCOUNT_TYPE.Other.getId(), account.getUserKey(), query};
				__.LOGGER.log(Level.SEVERE, "IAM-4067016", params);
				String errorMessage = LRB.DEFAULT.getString("IAM-4067016", params);
				throw new GenericProvisioningException("IAM-4067016", errorMessage, params, e);
			}
		}
		// This update runs for every new type, including Primary after the demotion above; the two
		// updates are separate statements, so a failure here leaves the earlier demotion in place.
		String accountType = newAccountType.getId();
		query = ProvisioningMechanismFactory.getInstance().getQueries("UPDATE_ACCOUNT_TYPE");
		try 
		{
			psUtil = new PreparedStatementUtil();
			psUtil.setStatement(getDatabase(), query);
			psUtil.setString(1, accountType);
			psUtil.setString(2, account.getAccountID());
			psUtil.executeUpdate();
		}
		catch(Exception e)
		{
			Serializable[] params = {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME, newAccountType, account.getAccountID(), account.getUserKey(), query};
			__.LOGGER.log(Level.SEVERE, "IAM-4067017", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4067017", params);
			throw new GenericProvisioningException("IAM-4067017", errorMessage, params, e);
		}
	}
}
