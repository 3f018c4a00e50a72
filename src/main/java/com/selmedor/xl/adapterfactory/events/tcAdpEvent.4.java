package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.tcAdapterDataMap;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.util.HashMap;
import java.util.Hashtable;
import oracle.iam.platform.context.ContextAware;

public abstract class tcAdpEvent extends tcBaseEvent {
	private static Logger logger = Logger.getLogger("Xellerate.Adapters");
	/**
	 * Adapter name placed in every tcAdapterTaskException thrown by this class.
	 */
	public String isAdpName = "";
	private Hashtable ihProcessInfo;
	private tcAdapterDataMap ioDataMap;
	private String sTempMapOldValue = "0";

	/**
	 * Gets Organization information to be used by the adapter
	 * @return The requested information as a string
	 */
	public String getOrganizationInfo(String psOrganizationQualifier, String psMapValue) throws Exception, tcAdapterTaskException {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getOrganizationInfo"));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getOrganizationInfo", "Qualifier", psOrganizationQualifier));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getOrganizationInfo", "Map Value", psMapValue));
		Hashtable lhMapInfo = new Hashtable();
		String sRetVal;
		tcDataSet moACT = new tcDataSet();
		try {
			// When this flag is "1", the value comes from the data object's osi_note instead of
			// the organization row.
			if (sTempMapOldValue.equals("1")) {
				if (psOrganizationQualifier.equals("Organization Parent"))
					return getParentName(getDataObject().getSqlText("osi_note"));
				return getDataObject().getSqlText("osi_note");
			}

			String sQuery = "select * from act act, orc orc where act.act_key = orc.act_key and orc.orc_key = " + getDataObject().getString("orc_key");
			moACT.setQuery(getDataBase(), sQuery);
			moACT.executeQuery();
			moACT.goToRow(0);

			// "Organization Parent" is resolved through getParentName on the row's parent_key. The
			// map value is not used in that case.
			if (psOrganizationQualifier.equals("Organization Parent")) {
				sRetVal = getParentName(moACT.getString("parent_key"));
			} else {
				String sColumn = psMapValue;
				// An empty or null map value falls back to the column that the data map assigns to
				// the qualifier.
				if ((sColumn == null) || sColumn.equals("")) {
					sColumn = ioDataMap.getOrganizationColumn(psOrganizationQualifier);
				}
				sRetVal = moACT.getString(sColumn).trim();
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getOrganizationInfo", e.getMessage()), e);
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getOrganizationInfo", String.valueOf(String.valueOf((new StringBuffer("Error retrieving organization info: ")).append(psOrganizationQualifier)))));
			// The caller receives only the qualifier and "DATA_ERROR". The underlying exception
			// message is only logged.
			throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", String.valueOf(String.valueOf((new StringBuffer("Error retrieving organization info: ")).append(psOrganizationQualifier))), "");
		}
		// A null column value is returned as "" so callers never receive null.
		if (sRetVal == null) {
			sRetVal = "";
		}
		DEBUG((new StringBuilder()).append("getOrganizationInfo:: returning: ").append(sRetVal).toString());
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getOrganizationInfo", "returning:sRetVal", sRetVal));
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getOrganizationInfo"));
		return sRetVal;
	}

	/**
	 * Gets Process information to be used by the adapter
	 * @return The requested information as a string
	 */
	public String getProcessInfo(String psProcessQualifier) throws Exception, tcAdapterTaskException {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getProcessInfo"));
		try {
			// Name and Type are loaded once per event object and reused by later calls. Any other
			// qualifier finds no entry and yields "".
			if (ihProcessInfo == null) {
				ihProcessInfo = new Hashtable();
				tcDataSet moPKG = new tcDataSet();

				String sQuery = "select pkg.pkg_type, pkg.pkg_name from pkg pkg, tos tos, mil mil where pkg.pkg_key=tos.pkg_key and tos.tos_key = mil.tos_key and mil.mil_key = " + getDataObject().getSqlText("mil_key");

				moPKG.setQuery(getDataBase(), sQuery);
				moPKG.executeQuery();
				moPKG.goToRow(0);
				ihProcessInfo.put("Name", moPKG.getString(ioDataMap.getProcessColumn("Name")));
				ihProcessInfo.put("Type", moPKG.getString(ioDataMap.getProcessColumn("Type")));
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getProcessInfo", String.valueOf(String.valueOf((new StringBuffer("Error getting process info for ")).append(psProcessQualifier).append(". ")))));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getProcessInfo", e.getMessage()), e);
			// Unlike the other lookups, the exception code here is the original error message, not
			// "DATA_ERROR".
			throw new tcAdapterTaskException(isAdpName, "", e.getMessage(), String.valueOf(String.valueOf((new StringBuffer("Error getting process info for ")).append(psProcessQualifier).append(". ").append(e.getMessage()))), "");
		}
		String sReturn = (String) ihProcessInfo.get(psProcessQualifier);
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getProcessInfo", "returning:sReturn", sReturn));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getProcessInfo", "psProcessQualifier", psProcessQualifier));
		if (sReturn == null) {
			sReturn = "";
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getProcessInfo"));
		return sReturn;
	}
    /**
     * Gets a resource object value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getResourceObjectInfo(String psObjectQualifier, String psMapValue, String psMapSourceDataType) throws Exception, tcAdapterTaskException {
    	try {
    		tcDataSet moObj= new tcDataSet();
    		// The resource object is reached from the task through mil, tos and pkg to its
    		// obj_key.
    		String sQuery = "select * from obj obj where obj_key = (select obj_key from pkg pkg, tos tos, mil mil where pkg.pkg_key=tos.pkg_key and tos.tos_key = mil.tos_key and mil.mil_key = " + getDataObject().getSqlText("mil_key") + ")";
    		moObj.setQuery(getDataBase(), sQuery);
    		moObj.executeQuery();
    		return getDataSetFieldValue(moObj, psMapValue, psMapSourceDataType);
    	} catch (Exception e) {
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getResourceObjectInfo", String.valueOf(String.valueOf((new StringBuffer("Error retrieving Resource Object info: ")).append(psMapValue)))));
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getResourceObjectInfo", e.getMessage()), e);
    		throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", String.valueOf(String.valueOf((new StringBuffer("Error retrieving Resource Object info: ")).append(psMapValue))), "");
    	}
    }

    /**
     * Gets a requester organization value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getRequesterOrganization(String psOrganizationQualifier, String psMapValue, String psMapSourceDataType) {

    	String reqTarget = null;
    	String org_key = null;
    	tcScheduleItem tsi = (tcScheduleItem)getDataObject();
    	tcDataSet moUSR = new tcDataSet();

    	String obiKey = tsi.getObiKey();
    	String msbQuery;

    	// Find out whether the resource is ordered for an organization or for a user
    	if(!obiKey.equals(""))
    		msbQuery = "Select OBJ_ORDER_FOR from obj where obj_key in (select obj_key from obi where obi_key =" + obiKey + ")";
    	else
    		msbQuery = "select obj.OBJ_ORDER_FOR from obj obj, pkg pkg, tos tos, sdk sdk where tos.pkg_key=pkg.pkg_key and pkg.obj_key=obj.obj_key and obj.sdk_key=sdk.sdk_key and tos_key IN (select tos_key from orc where orc_key =" + tsi.getOrcKey() +")";

    	moUSR.setQuery(getDataBase(), msbQuery);
    	try {
    		moUSR.executeQuery();
    		String orc_target = moUSR.getString("OBJ_ORDER_FOR");
    		// "O" means the resource is ordered for an organization. Its key is then read from the
    		// act_key of the process instance, not from a user.
    		if(orc_target.equalsIgnoreCase("O")) {
    			org_key = "";
    			if(org_key.equals("")) {
    				msbQuery ="Select act_key from orc where orc_key = " + getDataObject().getSqlText("orc_key");
    				moUSR.setQuery(getDataBase(), msbQuery);
    				moUSR.executeQuery();
    				org_key = moUSR.getString("act_key");
    			}
    		} else {
    			// A null target means a rule matched no user, so no organization is returned.
    			reqTarget = getRequestTarget();
    			if(reqTarget == null)
    				return null;
    			// With no specific target, the user linked to the process instance supplies the
    			// organization.
    			if(reqTarget.equals("-1")) {
    				msbQuery = "select usr.usr_key  from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = " + getDataObject().getSqlText("orc_key");
    				moUSR.setQuery(getDataBase(), msbQuery);
    				moUSR.executeQuery();
    				reqTarget = moUSR.getString("usr_key");
    			}
    			msbQuery = "select act_key from usr where usr_key =" + reqTarget;
    			moUSR.setQuery(getDataBase(), msbQuery);
    			moUSR.executeQuery();

    			org_key = moUSR.getString("act_key");

    		}

    		String sQuery = "select * from act where act_key = " + org_key;
    		moUSR.setQuery(getDataBase(), sQuery);
    		moUSR.executeQuery();
    		moUSR.goToRow(0);

    		String sColumn = psMapValue;
    		if ( (sColumn == null) || (sColumn.equals("")) ) {
    			return moUSR.getString(ioDataMap.getOrganizationColumn(psOrganizationQualifier));
    		}
    		else {
    			return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
    		}
    	}
    	catch (Exception e) {
    		// Failures are logged and the method returns null instead of throwing, unlike the
    		// other lookups.
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequesterOrganization", e.getMessage()), e);
    	}

    	return null;
    }

    /**
     * Gets the key of the request's target user to be used by the adapter
     * @return The target user key, "-1" if none was determined, or null if no user matches the rule
     */

    String getRequestTarget() {
    	tcDataSet moUSR = new tcDataSet();
    	String reqKey = null;
    	tcScheduleItem tsi = (tcScheduleItem)getDataObject();
    	// "-1" means no specific target was found, so callers fall back to the user linked to the
    	// process instance.
    	String reqTarget = "-1";
    	String obiKey = tsi.getObiKey();
    	String msbQuery = "";
    	try {
    		HashMap<String,ContextAware> requestContext = (HashMap<String, ContextAware>)oracle.iam.platform.context.ContextManager.getValue("requestData");
    		long requestKey = 0;
    		if(null != requestContext){
    			logger.debug("######   REQUEST CONTEXT FOUND #######");
    			HashMap<String, String> params = null;
    			if (requestContext != null) {
    				params = new HashMap<String, String>();
    				for (String name : requestContext.keySet()){
    					params.put(name, (String)requestContext.get(name).getObjectValue());
    				}
    			}
    			// The request key comes from the "requestData" context entry "requestKey". Without
    			// that context it stays 0, and the request queries below use key 0.
    			requestKey = Long.valueOf(params.get("requestKey"));
    		}

    		logger.debug("tcAdppEvent/getRequestTarget **Request_Key***"+requestKey);

    		msbQuery = "select beneficiary_key,request_key from request_beneficiary where REQUEST_KEY =" +requestKey;

    		moUSR.setQuery(getDataBase(), msbQuery);
    		moUSR.executeQuery();
    		reqKey = moUSR.getString("request_key");
    		// read the pkg_key from orc_key and get the process type. if type==approval then get the target user from rqu
    		String msPkgQuery = "select pkg.pkg_type from pkg pkg, orc orc where pkg.pkg_key = orc.pkg_key and orc.orc_key = " + tsi.getOrcKey();
    		tcDataSet moPkg = new tcDataSet();
    		moPkg.setQuery(getDataBase(), msPkgQuery);
    		moPkg.executeQuery();

    		// For an approval process, the target user comes from rqu and the rule check below is
    		// skipped.
    		if (moPkg.getString("pkg_type").equals("Approval")) {
    			String msTargetUserQuery = "select usr_key from rqu where req_key = " + reqKey;
    			tcDataSet moTargetUserDS = new tcDataSet();
    			moTargetUserDS.setQuery(getDataBase(), msTargetUserQuery);
    			moTargetUserDS.executeQuery();
    			reqTarget = moTargetUserDS.getString("usr_key");
    			return reqTarget;
    		}
    		if(moUSR.getRowCount() != 0) {
    			String rul_key = tsi.isRuleKey;
    			msbQuery = "Select RUE_ATTRIBUTE, RUE_VALUE, RUE_OPERATION, RUE_ATTRIBUTE_SOURCE from rue where  rul_key = " +rul_key;
    			moUSR.setQuery(getDataBase(), msbQuery);
    			moUSR.executeQuery();
    			if (moUSR.getString("RUE_ATTRIBUTE_SOURCE").equals("Requester Information")) {
    				String rue_Attribute = moUSR.getString("RUE_ATTRIBUTE");
    				String rue_value = moUSR.getString("RUE_VALUE");
    				String rue_opration = moUSR.getString("RUE_OPERATION");
    				String rue_Column = checkColumnName(rue_Attribute);
    				String rue_Literal = toSqlLiteral(rue_value);
    				// Operation "0" keeps beneficiaries whose attribute equals the rule value; any
    				// other operation keeps those whose attribute differs from it.
    				if(rue_opration.equals("0"))
    					msbQuery = "Select usr_key from usr where usr_key in (select beneficiary_key from request_beneficiary where REQUEST_KEY="
    						+reqKey + " and " + rue_Column  + "= " + rue_Literal + ")" ;
    				else
    					msbQuery = "Select usr_key from usr where usr_key in (select beneficiary_key from request_beneficiary where REQUEST_KEY="
    						+reqKey + " and " + rue_Column  + "!= " + rue_Literal + ")" ;

    				moUSR.setQuery(getDataBase(), msbQuery);
    				moUSR.executeQuery();
    				reqTarget = moUSR.getString("usr_key");
    				// An empty key means no beneficiary of the request matched the rule. Null
    				// tells callers to give up rather than fall back to the process instance user.
    				if(reqTarget.equals(""))
    					reqTarget = null;
    			}
    		}
    	}
    	catch (Exception e) {
    		// Any failure, including a rejected rule attribute, is only logged. The method then
    		// returns the target found so far, usually "-1".
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequestTarget", e.getMessage()), e);
    	}
    	return reqTarget;
    }

    private static String checkColumnName(String name) {
    	// The rule attribute is joined into the SQL as a column name, so it must look like an
    	// identifier: a letter or underscore first, then letters, digits, "_", "$", "#" or ".",
    	// which allows qualified names such as usr.usr_login. A null or non-matching value throws,
    	// and getRequestTarget then catches it and returns "-1".
    	if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_$#.]*")) {
    		throw new IllegalArgumentException("Invalid rule attribute: " + name);
    	}
    	return name;
    }

    private static String toSqlLiteral(String value) {
    	// Doubles every single quote and wraps the result in quotes, so O'Brien becomes
    	// 'O''Brien'. A null value becomes the literal 'null' through String.valueOf.
    	return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Gets a requester user value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getRequesterUser(String psUserQualifier, String psMapValue, String psMapSourceDataType) throws Exception, tcAdapterTaskException {
    	String reqTarget =getRequestTarget();
    	if(reqTarget == null)
    		return null;
    	tcDataSet moUSR = new tcDataSet();
    	String msbQuery =""; 
    	// With no specific target, the user linked to the process instance is read instead.
    	if(reqTarget.equals("-1")) {
    		msbQuery = "select * from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = " + getDataObject().getSqlText("orc_key");
    	}
    	else
    	{
    		msbQuery = "select * from usr where usr_key = "+reqTarget;
    	}
    	moUSR.setQuery(getDataBase(), msbQuery);
    	moUSR.executeQuery();
    	// reqTarget is reassigned to the key of the row actually loaded, so the manager lookup
    	// uses the fallback user when needed.
    	reqTarget = moUSR.getString("usr_key");
    	tcDataSet qdsUserManager = new tcDataSet();
    	// "Manager" returns the raw usr_manager_key of the target user. The map value and the
    	// source data type are ignored in that case.
    	if (psUserQualifier.equals("Manager")) {
    		qdsUserManager.setQuery(getDataBase(), "SELECT usr_manager_key FROM usr WHERE usr_key="+reqTarget);
    		qdsUserManager.executeQuery();
    		return qdsUserManager.getString("usr_manager_key");
    	}

    	String sColumn = psMapValue;
    	if ( (sColumn == null ) || (sColumn.equals("")) ) {
    		sColumn = ioDataMap.getUserColumn(psUserQualifier);
    	}
    	return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
    }

    /**
     * Gets a requester information value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getRequesterInfo(String psUserQualifier, String psMapValue, String psMapSourceDataType) throws Exception, tcAdapterTaskException {
    	String msbQuery;
    	tcDataSet moUSR = new tcDataSet();
    	tcScheduleItem tsi = (tcScheduleItem)getDataObject();
    	String requestor = null;

    	String obiKey = tsi.getObiKey();
    	HashMap<String,ContextAware> requestContext = (HashMap<String, ContextAware>)oracle.iam.platform.context.ContextManager.getValue("requestData");
    	long requestKey = 0;
    	if(null != requestContext){
    		logger.debug("######   REQUEST CONTEXT FOUND #######");
    		HashMap<String, String> params = null;
    		if (requestContext != null) {
    			params = new HashMap<String, String>();
    			for (String name : requestContext.keySet()){
    				params.put(name, (String)requestContext.get(name).getObjectValue());
    			}
    		}
    		requestKey = Long.valueOf(params.get("requestKey"));
    	}

    	logger.debug("tcAdppEvent/getRequesterInfo **Request_Key***"+requestKey);

    	// The requester is taken from REQUEST, not from the beneficiary rule used by
    	// getRequesterUser.
    	msbQuery = "select REQUESTER_KEY from REQUEST where REQUEST_KEY =" +requestKey;
    	moUSR.setQuery(getDataBase(), msbQuery);
    	try {
    		moUSR.executeQuery();
    		requestor = moUSR.getString("REQUESTER_KEY");
    	} catch (Exception e) {
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequesterInfo", String.valueOf(String.valueOf((new StringBuffer("Error retrieving user info: ")).append(psUserQualifier)))));
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequesterInfo", e.getMessage()), e);
    		// Only a failure to read the requester is turned into an adapter exception. Errors in
    		// the later queries propagate as they are.
    		throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", String.valueOf(String.valueOf((new StringBuffer("Error retrieving user info: ")).append(psUserQualifier))), "");
    	}
    	// An empty requester key falls back to the user linked to the process instance.
    	if(requestor.equals(""))
    	{
    		msbQuery =  "select * from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = " + getDataObject().getSqlText("orc_key");
    		moUSR.setQuery(getDataBase(), msbQuery);
    		moUSR.executeQuery();
    	}
    	else {
    		msbQuery = "select * from usr where usr_key = "+requestor;
    		moUSR.setQuery(getDataBase(), msbQuery);
    		moUSR.executeQuery();
    	}
    	tcDataSet qdsUserManager = new tcDataSet();
    	if (psUserQualifier.equals("Manager")) {
    		qdsUserManager.setQuery(getDataBase(), "SELECT usr_login FROM usr WHERE usr_key="+requestor);
    		qdsUserManager.executeQuery();
    		return qdsUserManager.getString("usr_login");
    	}

    	String sColumn = psMapValue;
    	if ( (sColumn == null ) || (sColumn.equals("")) ) {
    		sColumn = ioDataMap.getUserColumn(psUserQualifier);
    	}
    	return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
    }


}
