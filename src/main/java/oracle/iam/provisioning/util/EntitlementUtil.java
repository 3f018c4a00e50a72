/*
 * Static helpers that check, read, insert, update, soft-delete and search entitlement rows, each
 * running a SQL text looked up by key through getQuery on a PreparedStatementUtil bound to the
 * database from getDatabase. Existence checks all funnel through isValid, and the validate methods
 * turn a false result into a specific not-found exception. Rows come back as Entitlement objects
 * via populateEntitlements, which also builds a minimal ApplicationInstance from the same row and
 * can issue further per-row queries for form details. The only shared state is
 * entitlementFieldMap, built lazily by initFieldMap on the first findEntitlements call and then
 * used for both criteria columns and sort columns. Data-access failures become
 * GenericEntitlementServiceException carrying the failing SQL text as the message parameter.
 */
package oracle.iam.provisioning.util;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.authopss.api.SearchAuthorizationUtil;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.DuplicateEntitlementException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.FormFieldNotFoundException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.LookupValueNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.impl.EntitlementEngine;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;

/**
 * All members are static; apart from the lazily built field map there is no state kept between
 * calls.
 */
public class EntitlementUtil {

	private static final String CLASS_NAME = "EntitlementUtil";
	/**
	 * Null until initFieldMap runs; maps search attribute ids to qualified ENT_LIST column names,
	 * and a SORTEDBY id missing from it yields a null sort column, so no ORDER BY is added.
	 */
	private static HashMap<String, String> entitlementFieldMap	= null;
	/**
	 * Every query in this class is fetched through here by key, so the parameter positions each
	 * method binds must match the SQL text held for that key.
	 */
	public static String getQuery(String queryKey) {
		EntitlementEngine obj = EntitlementEngine.getFeatureEngine();
		return obj.getQuery(queryKey);
	}

	/**
	 * Called afresh on each use; besides running statements it supplies the current database user
	 * name bound into insert, update and soft-delete statements.
	 */
	public static tcDataBase getDatabase() {
		return XLDatabase.getInstance();

	}

	/**
	 * Validates the entitlement parameters for duplicate avoiding an entitlement. 
	 * 
	 * @param entitlement
	 * @throws DuplicateEntitlementException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateEntitlement(Entitlement entitlement)
			throws DuplicateEntitlementException, GenericEntitlementServiceException {
		// These four values are the match tuple for FIND_ENTITLEMENT, bound as object, IT
		// resource, code, form; insertIntoEntitlementTable reuses the same tuple and order to read
		// back the new key.
		long itResouceKey = entitlement.getItResourceKey();
		long objectKey = entitlement.getObjectKey();
		long formKey=entitlement.getFormKey();
		String entCode = entitlement.getEntitlementCode();
		final String METHOD_NAME = "validateEntitlement";
		PreparedStatementUtil psUtil = null;
		tcDataSet ds=null;
		String query=null;
		try {
			psUtil = new PreparedStatementUtil();
			query = getQuery("FIND_ENTITLEMENT");
			psUtil.setStatement(getDatabase(),query);
			psUtil.setLong(1, objectKey);
			psUtil.setLong(2, itResouceKey);
			psUtil.setString(3, entCode);
			psUtil.setLong(4, formKey);
			psUtil.execute();
			ds=psUtil.getDataSet();
			// A single matching row already counts as a duplicate; the message parameters carry
			// code, object key and IT resource key, but not the form key that is also matched.
			if (ds.getRowCount() != 0) {
				Serializable[] params = { entCode, objectKey, itResouceKey };
				__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062063", params);
				String errorMessage = LRB.DEFAULT.getString("IAM-4062063", params);
				throw new DuplicateEntitlementException("IAM-4062063", errorMessage, params);
			}
		} catch (tcDataAccessException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}
	}


	/**
	 * Gets the form name
	 * 
	 * @param formKey
	 * @return
	 * @throws GenericEntitlementServiceException
	 */
	public static String getFormName(long formKey) throws GenericEntitlementServiceException {
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;
		String query = null;
		try {
			psUtil = new PreparedStatementUtil();
			query = getQuery("FIND_FORM");
			psUtil.setStatement(getDatabase(), query);
			psUtil.setLong(1, formKey);
			psUtil.execute();
			ds = psUtil.getDataSet();
			// Zero rows and several rows alike give an empty string instead of an exception, so
			// populateEntitlements records "" as the form name for a form key with no single
			// match.
			if (ds.getRowCount() != 1) {

				return "";

			}
			// The cursor must be positioned on the row before SDK_NAME can be read.
			ds.goToRow(0);
			return ds.getString("SDK_NAME");

		} catch (tcDataAccessException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}
	}
	
	/**
	 * Validates the input enitlement attributes used for avoiding an entitlemnet.
	 * 
	 * @param queryName
	 * @param key
	 * @return	{@code true} if the parameter is valid. {@code false} otherwise
	 * @throws GenericEntitlementServiceException
	 */
	public static boolean isValid(String queryName, String key) throws GenericEntitlementServiceException {
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;
		String query = null;
		try {
			psUtil = new PreparedStatementUtil();
			// queryName is a query key, not SQL; the query it names must take exactly one
			// parameter, which is always bound as a string, e.g. validateForm(42) binds "42" to
			// FIND_FORM.
			query = getQuery(queryName);
			psUtil.setStatement(getDatabase(), query);
			psUtil.setString(1, key);
			psUtil.execute();
			ds = psUtil.getDataSet();
			// Any nonzero count gives true, so several matching rows are treated the same as one.
			if (ds.getRowCount() == 0) {
				return false;
			} else {
				return true;
			}

		} catch (tcDataAccessException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}

	}
	/**
	 * Throws {@code FormFieldNotFoundException} if the input formFieldKey is not found.
	 * 
	 * @param formFieldKey
	 * @throws FormFieldNotFoundException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateFormField(long formFieldKey) throws FormFieldNotFoundException, GenericEntitlementServiceException {
		final String METHOD_NAME = "validateFormField";
		// The numeric key is passed as text; on no match it logs at SEVERE and throws with message
		// key IAM-4062071 and the key as its only parameter, while database errors propagate from
		// isValid unchanged.
		if (!isValid("FIND_FORM_FIELD", String.valueOf(formFieldKey))) {
			Serializable[] params = { formFieldKey };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062071", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4062071", params);
			throw new FormFieldNotFoundException("IAM-4062071", errorMessage, params);
		}
	}
	/**
	 * Throws {@code LookupValueNotFoundException} if the input lookupvalueKey is not found.
	 * 
	 * @param lookupValueKey
	 * @throws LookupValueNotFoundException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateLookupValue(long lookupValueKey)
			throws LookupValueNotFoundException, GenericEntitlementServiceException {
		final String METHOD_NAME = "validateLookupValue";
		// Same pattern as validateFormField, using FIND_LOOKUP and message key IAM-4062072.
		if (!isValid("FIND_LOOKUP", String.valueOf(lookupValueKey))) {
			Serializable[] params = { lookupValueKey };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062072", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4062072", params);
			throw new LookupValueNotFoundException("IAM-4062072", errorMessage, params);
		}
	}
	/**
	 * Throws {@code ObjectNotFoundException} if the input objectKey is not found.
	 * 
	 * @param objectKey
	 * @throws ObjectNotFoundException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateResource(long objectKey) throws ObjectNotFoundException, GenericEntitlementServiceException {
		final String METHOD_NAME = "validateResource";
		// Same pattern, using FIND_RESOURCE and message key IAM-4062073.
		if (!isValid("FIND_RESOURCE", String.valueOf(objectKey))) {
			Serializable[] params = {objectKey};
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062073", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4062073", params);
			throw new ObjectNotFoundException("IAM-4062073", errorMessage, params);
		}
	}
	/**
	 * Throws {@code FormNotFoundException} if the input formkey is not found.
	 * @param formKey
	 * @throws FormNotFoundException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateForm(long formKey) throws FormNotFoundException, GenericEntitlementServiceException {
		final String METHOD_NAME = "validateForm";
		// Same pattern with FIND_FORM, the query getFormName also runs, though here its key is
		// bound as a string rather than a long.
		if (!isValid("FIND_FORM", String.valueOf(formKey))) {
			Serializable[] params = { formKey };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062074", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4062074", params);
			throw new FormNotFoundException("IAM-4062074", errorMessage, params);
		}
	}
	/**
	 * Throws {@code ITResourceNotFoundException} if the input ITResource key is not found.
	 * @param itResouceKey
	 * @throws ITResourceNotFoundException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateITResource(long itResouceKey) throws ITResourceNotFoundException, GenericEntitlementServiceException {
		final String METHOD_NAME = "validateITResource";
		// Same pattern, using FIND_IT_RESOURCE and message key IAM-4062075.
		if (!isValid("FIND_IT_RESOURCE",	String.valueOf(itResouceKey))) {
			Serializable[] params = { itResouceKey };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062075", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4062075", params);
			throw new ITResourceNotFoundException("IAM-4062075", errorMessage, params);
		}
	}
	/**
	 * Throws {@code EntitlementNotFoundException} if the input entitlementKey is not found.
	 * @param entitlementKey
	 * @throws EntitlementNotFoundException
	 * @throws GenericEntitlementServiceException
	 */
	public static void validateEntitlement(long entitlementKey) throws EntitlementNotFoundException, GenericEntitlementServiceException {
		final String METHOD_NAME = "validateEntitlement";
		// This overload checks existence by key, while the Entitlement overload checks for
		// duplicates by content; the two throw different exceptions.
		if (!isValid("FIND_ENTITLEMENT_BY_KEY",	String.valueOf(entitlementKey))) {
			Serializable[] params = { entitlementKey };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062076", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4062076", params);
			throw new EntitlementNotFoundException("IAM-4062076", errorMessage, params);

		}
	}
	/**
	 * Checks if the input parameter is null or empty.
	 * @param name
	 * @return	{@code true} if the input parameter is null or empty.{@code false} otherwise.
	 * @throws GenericEntitlementServiceException
	 */
	public static boolean isNull(String name) throws GenericEntitlementServiceException {
		// Whitespace is not trimmed, so "  " returns false; the declared checked exception is
		// never raised here, but callers must still handle it.
		if (name == null || name.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns the child form version
	 * @param formKey
	 * @return
	 * @throws GenericEntitlementServiceException
	 */
	private static int getChildFormVersion(long formKey) throws GenericEntitlementServiceException {
		PreparedStatementUtil psUtil = null;
		String query = null;
		tcDataSet ds = null;
		// Stays 0 when the form has no row; if several rows come back only the first is read.
		int version = 0;
		try {
			psUtil = new PreparedStatementUtil();
			query = getQuery("FIND_CHILD_FORM_VERSION");
			psUtil.setStatement(getDatabase(),query);
			psUtil.setLong(1, formKey);
			psUtil.execute();
			ds = psUtil.getDataSet();
			if (ds.getRowCount() > 0) {
				ds.goToRow(0);
				version = ds.getInt("SDH_CHILD_VERSION");
			}

			return version;
		} catch (tcDataAccessException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}
	}
	/**
	 * Inserts into the entitlement table new entitlement  record.
	 * 
	 * @param entitlement
	 * @return	{@code long} the key of the new entitlement record
	 * @throws GenericEntitlementServiceException
	 */
	public static long insertIntoEntitlementTable (Entitlement entitlement ) throws GenericEntitlementServiceException {
		PreparedStatementUtil psUtil=null;
		String query=null;
		tcDataSet ds=null;
		long entKey =0;
		try {
			psUtil = new PreparedStatementUtil();
			// Twelve positional parameters in a fixed order that must match INSERT_ENTITLEMENT;
			// positions 11 and 12 both receive the database user name, and the valid flag is bound
			// as a boolean at 6.
			query=getQuery("INSERT_ENTITLEMENT");
			psUtil.setStatement(getDatabase(),query);
			psUtil.setLong(1, entitlement.getObjectKey());
			psUtil.setLong(2, entitlement.getFormKey());
			psUtil.setLong(3, entitlement.getLookupValueKey());
			psUtil.setString(4, entitlement.getEntitlementCode());
			psUtil.setString(5, entitlement.getEntitlementValue());
			psUtil.setBoolean(6, entitlement.isValid());
			psUtil.setLong(7, entitlement.getItResourceKey());
			psUtil.setLong(8, entitlement.getFormFieldKey());
			psUtil.setString(9, entitlement.getDisplayName());
			psUtil.setString(10, entitlement.getDescription());
			psUtil.setString(11, getDatabase().getUser());
			psUtil.setString(12, getDatabase().getUser() );
			psUtil.executeUpdate();
			// executeUpdate returns no key, so a fresh statement re-reads the row with the same
			// tuple as validateEntitlement; if several rows match, the first row's key is
			// returned.
			psUtil = new PreparedStatementUtil();
			query = getQuery("FIND_ENTITLEMENT");
			psUtil.setStatement(getDatabase(), query);
			psUtil.setLong(1, entitlement.getObjectKey());
			psUtil.setLong(2, entitlement.getItResourceKey());
			psUtil.setString(3,entitlement.getEntitlementCode());
			psUtil.setLong(4,entitlement.getFormKey());
			psUtil.execute();
			ds=psUtil.getDataSet();
			// With no row found the method returns 0 rather than throwing.
			if (ds.getRowCount() > 0) {
				ds.goToRow(0);
				entKey = ds.getLong("ENT_LIST_KEY");
			}
			return entKey;
		} catch (tcDataAccessException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}

	}
	
	/**
	 * Splits at the first "~": "AD1~Domain Admins" returns "Domain Admins" only if an IT resource
	 * named "AD1" is found, otherwise the input comes back unchanged; "a~b~c" checks "a" and
	 * returns "b~c", and null input throws NullPointerException.
	 */
	public static String getDisplayName(String decoded) throws GenericEntitlementServiceException {
		if(decoded.contains("~")) {
			String itResName = decoded.substring(0,decoded.indexOf("~"));
			if(isValid("FIND_IT_RESOURCE_BY_NAME",itResName)) {
				return decoded.substring(decoded.indexOf("~")+1);
			}
		}
		return decoded;
	}

	/**
	 * Soft deletes an entitlement from entitlement (ENT_LIST) table.
	 * 
	 * @param entitlementKey
	 * @throws GenericEntitlementServiceException
	 */
	public static void deleteEntitlement(long entitlementKey) throws GenericEntitlementServiceException {
		PreparedStatementUtil  psUtil = null;
		String query=null;
		try {
			psUtil = new PreparedStatementUtil();
			// The user name goes to position 1 and the key to position 2; the affected row count
			// is not checked, so an unknown key returns normally.
			query = getQuery("SOFTDELETE_ENTITLEMENT");
			psUtil.setStatement(getDatabase(),query);
			psUtil.setString(1, getDatabase().getUser());
			psUtil.setLong(2, entitlementKey);
			psUtil.executeUpdate();
		} catch (tcDataAccessException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}
	}

	
	/**
	 * Updates the entitlement parameters.
	 * 
	 * @param entitlement input object with new values which will reflect in the ENT_LIST table.
	 * @throws GenericEntitlementServiceException
	 */
	public static void updateEntitlement(Entitlement entitlement) throws GenericEntitlementServiceException {
		PreparedStatementUtil  psUtil = null;
		Serializable[] params=null;
		String query=null;
		try {
			psUtil = new PreparedStatementUtil();
			query=getQuery("UPDATE_ENTITLEMENT");
			psUtil.setStatement(getDatabase(),query);
			// Positions 1 to 11 mirror the insert with a single user-name slot, and the key at 12
			// selects the row; every column is overwritten from the object, so fields left unset
			// are written as whatever their getters return.
			psUtil.setLong(1, entitlement.getObjectKey());
			psUtil.setLong(2, entitlement.getFormKey());
			psUtil.setLong(3, entitlement.getLookupValueKey());
			psUtil.setString(4, entitlement.getEntitlementCode());
			psUtil.setString(5, entitlement.getEntitlementValue());
			psUtil.setBoolean(6, entitlement.isValid());
			psUtil.setLong(7, entitlement.getItResourceKey());
			psUtil.setLong(8, entitlement.getFormFieldKey());
			psUtil.setString(9, entitlement.getDisplayName());
			psUtil.setString(10, entitlement.getDescription());
			psUtil.setString(11, getDatabase().getUser());
			psUtil.setLong(12, entitlement.getEntitlementKey());
			psUtil.executeUpdate();
		} catch (tcDataAccessException e) {
			params = new Serializable[] { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			params = new Serializable[] { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}
		
		
	}

	/**
	 * Return an entitlement for the input entitlementKey
	 * 
	 * @param entitlementKey
	 * @return
	 * @throws GenericEntitlementServiceException
	 */
	public static Entitlement getEntitlement(long entitlementKey)
			throws GenericEntitlementServiceException{
		PreparedStatementUtil  psUtil = null;
		tcDataSet ds = null;
		String query=null;
		// Returned as-is when the key matches no row or more than one, so a caller sees an empty
		// Entitlement rather than an exception and must check its fields.
		Entitlement entitlement = new Entitlement();
		try {
			psUtil = new PreparedStatementUtil();
			query = getQuery("FIND_ENTITLEMENT_BY_KEY");
			psUtil.setStatement(getDatabase(), query);
			psUtil.setLong(1, entitlementKey);
			psUtil.execute();
			ds = psUtil.getDataSet();

			// Uses the form-info variant, so each row also costs a form-name query and a
			// child-version query.
			List<Entitlement> entitlements = populateEntitlements(ds);
			if (entitlements.size() != 1) {
				return entitlement;
			}
			return entitlements.get(0);
		} catch (Exception e) {
			Serializable[] params = { query };
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		}
	}
	
	
	/**
	 * Returns the entitlements for the the search criteria and parameters.
	 * 
	 * @param crit Search criteria used to retrieve the entitlements.
	 * @param configparams	Additional configuration information such as STARTROW, ENDROW, SORTEDBY, ORGSCOPEFILTER
	 * @return	List of entitlements based on the search criteria and the configparams 
	 * @throws GenericEntitlementServiceException
	 */
	public static List<Entitlement> findEntitlements(SearchCriteria crit, HashMap<String, Object> configparams)
			throws GenericEntitlementServiceException {
		final String METHOD_NAME = "findEntitlements";
		
		// The map must exist before SORTEDBY is translated and before the criteria clause is built
		// below.
		initFieldMap();
		// -1 marks an absent bound; pagination is used only when both bounds are set.
		int startRow = -1;
		int endRow = -1;
		Searchable.SortOrder sortOrder = null;
		String sortBy = null;
		SearchAuthorizationUtil searchAuthorizationUtil = null;
		List<String> filterValues = new ArrayList<String>();
		String securityFilterFromClause = null;
        boolean blnSecurityFilterAvailable=false;
        if(configparams!=null)
        {
        	// Values are cast directly, so STARTROW and ENDROW must be Integer, SORTORDER a
        	// Searchable.SortOrder and ORGSCOPEFILTER a SearchAuthorizationUtil; a wrong type
        	// throws ClassCastException here, outside the try, so it is not wrapped.
        	if(configparams.get("STARTROW") != null){
        		startRow =  (Integer)configparams.get("STARTROW");
        	}
        	if(configparams.get("ENDROW") != null){
        		endRow =  (Integer)configparams.get("ENDROW");
        	}
        	if(configparams.get("SORTORDER") != null){
        		sortOrder =  (Searchable.SortOrder)configparams.get("SORTORDER");
        	}
        	if(configparams.get("SORTEDBY") != null){
        		// SORTEDBY holds an attribute id, not a column; an id absent from the map leaves
        		// sortBy null, and ordering is skipped.
        		sortBy = entitlementFieldMap.get(configparams.get("SORTEDBY"));
        	}
        	// The filter supplies a subquery text and its bind values; the flag drives three later
        	// steps: the FROM join, the WHERE join condition and binding these values first.
        	if ( configparams.get("ORGSCOPEFILTER") != null ){
				searchAuthorizationUtil = (SearchAuthorizationUtil) configparams.get("ORGSCOPEFILTER");
				securityFilterFromClause	=	searchAuthorizationUtil.getSecurityFilter();
				filterValues				=	searchAuthorizationUtil.getFilterValues();
				blnSecurityFilterAvailable = true;
        	}
        }

		// Assembly order: base select, optional ", (filter) entity_pub", base where clause,
		// optional "AND ( criteria )", optional key join, then ORDER BY, e.g. "... , (F)
		// entity_pub WHERE ... AND ( c ) AND ENT_LIST.ENT_LIST_KEY = entity_pub.entity_id ORDER BY
		// col DESC".
		StringBuffer sbSelectQuery = new StringBuffer();
		List<String> pstmtArgs = new ArrayList<String>();
		sbSelectQuery.append(getQuery("GET_ENTITLEMENTS"));
		String selectQuery = null;
		if (blnSecurityFilterAvailable) {
            sbSelectQuery.append(" , (" + securityFilterFromClause + ") " + "entity_pub ");
        }
		sbSelectQuery.append(" " + getQuery("GET_ENTITLEMENTS_WHERE_CLAUSE") + " ");
		
		// buildSearchWhereClause fills pstmtArgs with bind values in placeholder order; the
		// leading AND assumes the base where clause already ends in a complete condition.
		if (crit != null) {
            sbSelectQuery.append(" AND ");
            sbSelectQuery.append(" ( ");
            sbSelectQuery.append(CommonUtil.buildSearchWhereClause(crit,entitlementFieldMap , pstmtArgs));
            sbSelectQuery.append(" ) ");
        }
		if (blnSecurityFilterAvailable) {
            String securityFilterWhereClause = " AND " + " ENT_LIST.ENT_LIST_KEY " + " = " + " entity_pub.entity_id " ;

            sbSelectQuery.append(securityFilterWhereClause);
        }
		 selectQuery = sbSelectQuery.toString();

		// An empty or null sort column skips ordering entirely, and only ASCENDING or DESCENDING
		// add a direction; otherwise the database default applies.
		if (sortBy != null && !sortBy.isEmpty()) {
			selectQuery = selectQuery + " ORDER BY " + sortBy;
			if (sortOrder != null) {
				if (sortOrder.equals(Searchable.SortOrder.ASCENDING))
					selectQuery = selectQuery + " ASC";
				else if (sortOrder.equals(Searchable.SortOrder.DESCENDING))
					selectQuery = selectQuery + " DESC";
			}
		}

		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;
		try {
			psUtil = new PreparedStatementUtil();
			psUtil.setStatement(getDatabase(), selectQuery);
			// j is one counter across both groups: filter values take positions 1..n and criteria
			// values follow, e.g. two filter values and three criteria values bind at 1-2 and 3-5,
			// which matches the SQL because the filter subquery precedes the where clause.
			int j = 1;
			if (blnSecurityFilterAvailable) {
                for (String filterValue : filterValues) {
                    psUtil.setString(j, filterValue);
                    j++;
                }
            }
			// Criteria values are bound only when the text holds a '?' past position 0; filter
			// values above are bound regardless of this check.
			if (selectQuery.indexOf('?') > 0) {
				for (int i = 1; i <= pstmtArgs.size(); i++) {
					String dyanamicArgValue = pstmtArgs.get(i - 1).toString();
					psUtil.setString(j, dyanamicArgValue);
					j++;
				}
			}
			//add pagination
			if (startRow != -1 && endRow != -1) {
				psUtil.execute(startRow, endRow);
			} else {
				psUtil.execute();
			}
			ds = psUtil.getDataSet();
			return populateEntitlements(ds);
		} catch (tcDataAccessException e) {
			Serializable[] params = { selectQuery };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
			throw new GenericEntitlementServiceException("IAM-4070007", errorMessage, params, e);
		} catch (tcDataSetException e) {
			Serializable[] params = { selectQuery };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}catch (Exception e) {
			Serializable[] params = { selectQuery };
			__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
			throw new GenericEntitlementServiceException("IAM-4070008", errorMessage, params, e);
		}
	}

	/**
	 * Populates the entitlements for the input tcDataSet information.
	 * 
	 * @param ds
	 * @return
	 * @throws Exception
	 */
	public static List<Entitlement> populateEntitlements(tcDataSet ds) throws Exception{
		// Defaults to fetching form name and child form details for each row.
		return populateEntitlements(ds, true);
	}

	/**
	 * Populates the entitlements for the input tcDataSet information.
	 * 
	 * @param ds
	 * @return
	 * @throws Exception
	 */	
	public static List<Entitlement> populateEntitlements(tcDataSet ds, boolean populateChildFormInfo) throws Exception{
		List<Entitlement> entitlementList = new ArrayList<Entitlement>();
		Entitlement entitlement = null;
		// Walks rows 0 to count-1, moving the data set cursor each time, so the cursor is left on
		// the last row; every column read below must be present in the result of each query routed
		// here.
		for (int i = 0; i < ds.getRowCount(); i++) {
			ds.goToRow(i);
			entitlement = new Entitlement();
			entitlement.setDescription(ds.getString("ENT_DESCRIPTION"));
			entitlement.setDisplayName(ds.getString("ENT_DISPLAY_NAME"));
			entitlement.setEntitlementCode(ds.getString("ENT_CODE"));
			entitlement.setEntitlementValue(ds.getString("ENT_VALUE"));
			entitlement.setEntitlementKey(ds.getLong("ENT_LIST_KEY"));
			entitlement.setFormFieldKey(ds.getLong("SDC_KEY"));
			entitlement.setFormKey(ds.getLong("SDK_KEY"));
			entitlement.setItResourceKey(ds.getLong("SVR_KEY"));
			entitlement.setObjectKey(ds.getLong("OBJ_KEY"));
			entitlement.setLookupValueKey(ds.getLong("LKV_KEY"));
			entitlement.setValid(ds.getBoolean("ENT_VALID"));
			
			// When true, each row adds a form-name query, a child-version query and the CommonUtil
			// child-form lookup, so cost grows with row count; when false, form name and child
			// form stay unset.
			if (populateChildFormInfo) {
				entitlement.setFormName(getFormName(entitlement.getFormKey()));
				entitlement.setChildForm(CommonUtil.getChildFormInfo(ds.getLong("SDK_KEY"),
						getChildFormVersion(ds.getLong("SDK_KEY"))));	
			}
			// Built from the same row, so every data set passed here must also carry the
			// application instance columns read by populateMinimalApplicationInstance.
			entitlement.setAppInstance(populateMinimalApplicationInstance(ds));
			entitlementList.add(entitlement);
		}
		return entitlementList;
	}

	
	private static ApplicationInstance populateMinimalApplicationInstance(tcDataSet ds) throws Exception{
		
		ApplicationInstance appInstance = new ApplicationInstance();
		// Defaults to DOBBased; only an obj_type equal to "Disconnected", ignoring case, changes
		// it, and a null type keeps the default.
		ApplicationInstance.TYPE  objType = ApplicationInstance.TYPE.DOBBased;
		long app_instance_key = ds.getLong("app_instance_key");
		String app_instance_name = ds.getString("app_instance_name");
		long itres_key = ds.getLong("itresource_key");		
		long obj_key = ds.getLong("object_key");
		String description = ds.getString("app_instance_description");
		String app_instance_dataset = ds.getString("app_instance_dataset");
		String displayName = ds.getString("app_instance_display_name");
		ds.getString("app_instance_parent_key");
		String softDelete = ds.getString("app_instance_is_soft_delete");
		String objectName = ds.getString("obj_name");
		String appInstanceType = ds.getString("obj_type");
		String itResourceName = ds.getString("svr_name");
		
		boolean isSoftDelete = false;

		// Only "1" after trimming counts as soft-deleted, e.g. " 1 " gives true while null, "0" or
		// "Y" give false.
		if (softDelete != null && softDelete.trim().equals("1")) {
			isSoftDelete = true;
		}
		
		appInstance.setDataSetName(app_instance_dataset);
		appInstance.setApplicationInstanceKey(app_instance_key);
		appInstance.setApplicationInstanceName(app_instance_name);
		appInstance.setDisplayName(displayName);
		appInstance.setItResourceKey(itres_key);
		appInstance.setObjectKey(obj_key);
		appInstance.setDescription(description);
		appInstance.setSoftDelete(isSoftDelete);
		
		if(appInstanceType != null && appInstanceType.equalsIgnoreCase("Disconnected")){
			objType = ApplicationInstance.TYPE.Disconnected;
		}		
		appInstance.setType(objType);
		appInstance.setObjectName(objectName);
		appInstance.setItResourceName(itResourceName);
		return appInstance;
	}
	
	
	/**
	 * Intializes the field map for entitlement 
	 */
	private static void initFieldMap() {
		// Built once on the first call and kept for the life of the class; the eight entries cover
		// no form key or lookup value key, so those attributes cannot be used as SORTEDBY.
		if (entitlementFieldMap == null) {
			entitlementFieldMap = new HashMap<String, String>();

			// Map Entitlement attribute
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_DESCRIPTION.getId(),
					"ENT_LIST.ENT_DESCRIPTION");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_DISPLAYNAME.getId(),
					"ENT_LIST.ENT_DISPLAY_NAME");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.OBJ_KEY.getId(), "ENT_LIST.OBJ_KEY");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.ITRES_KEY.getId(), "ENT_LIST.SVR_KEY");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_CODE.getId(), "ENT_LIST.ENT_CODE");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_VALUE.getId(), "ENT_LIST.ENT_VALUE");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_KEY.getId(), "ENT_LIST.ENT_LIST_KEY");
			entitlementFieldMap.put(ProvisioningConstants.EntitlementSearchAttribute.FORMFIELD_KEY.getId(), "ENT_LIST.SDC_KEY");
		}
	}

}
