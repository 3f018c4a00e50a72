/*
 * Links schema-driven import data to the application instance service. Create and update copy
 * fields from an ApiSchemaInstanceIntf into an ApplicationInstance, store it through the service,
 * and then remove its entity publications. On create, the resource object key and IT resource key
 * are looked up by name with SQL against the obj and svr tables before the add call. The two
 * search methods turn a search string or a parent key column into SearchCriteria for
 * findApplicationInstance. One service instance, fetched when the handler is constructed, is
 * shared by all of these methods.
 */
package oracle.iam.provisioning.dmhandler;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.ddm.engine.util.Utility;
import com.selmedor.xl.ddm.repositories.api.handler.ApiHandler;
import com.selmedor.xl.ddm.repositories.api.handler.PopulateVOObject;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.vo.ApplicationInstance;

public class ApplicationInstanceHandler extends PopulateVOObject implements
		ApiHandler {

	/**
	 * Looked up once per handler instance at construction and reused by every create, update and
	 * search call.
	 */
	ApplicationInstanceService appInstanceService = Platform.getService(ApplicationInstanceService.class);

	public void createObject(ApiSchemaInstanceIntf apiSchemaInstance)
			throws Exception {
		ApplicationInstance appInstance = populateApplicationInstanceVo(apiSchemaInstance);
		
		// Both keys are resolved here from the names on the populated value object, so the add
		// call receives them already set.
		long objkey = getObjectKey(appInstance.getObjectName());
		appInstance.setObjectKey(objkey);
		
		long itResKey = getITResourceKey(appInstance.getItResourceName());
		appInstance.setItResourceKey(itResKey);
		
		appInstance = appInstanceService.addApplicationInstance(appInstance);
		// Uses the key on the object returned by addApplicationInstance, because the populated
		// object had no instance key before it was stored.
		unpublishAppInstance(appInstance.getApplicationInstanceKey());

	}
	
	/**
	 * Lists every publication of the application instance resource for this key, with no further
	 * filter, and removes the whole list, so the instance is unpublished after each create or
	 * update.
	 */
	private void unpublishAppInstance(long applicationInstanceKey) {
		EntityPublicationService eps = Platform.getService(EntityPublicationService.class);
		List<EntityPublication> entPubList = eps.listEntityPublications(PolicyConstants.Resources.APPLICATION_INSTANCE, String.valueOf(applicationInstanceKey), null);
		eps.removeEntityPublications(entPubList);
		
	}

	/**
	 * Binds the name as a parameter, so quotes in it cannot alter the SQL, and reads svr_key from
	 * the data set returned for that svr_name.
	 */
	private long getITResourceKey(String itResourceName) throws tcDataAccessException, tcDataSetException {
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		String query = "select svr_key from svr where svr_name=?";
		psUtil.setStatement(XLDatabase.getInstance(), query);
		psUtil.setString(1, itResourceName);   
		psUtil.execute();
		tcDataSet ds = psUtil.getDataSet(); 
		return ds.getLong("svr_key");
	}

	/**
	 * Same lookup pattern as getITResourceKey, here matching obj_name and reading obj_key.
	 */
	private long getObjectKey(String objName) throws tcDataAccessException, tcDataSetException {
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		String query = "select obj_key from obj where obj_name=?";
		psUtil.setStatement(XLDatabase.getInstance(), query);
		psUtil.setString(1, objName);   
		psUtil.execute();
		tcDataSet ds = psUtil.getDataSet();  
		
		return ds.getLong("obj_key");
	}

	private ApplicationInstance populateApplicationInstanceVo(
			ApiSchemaInstanceIntf apiSchemaInstance) throws Exception {
		ApplicationInstance appInstance = new ApplicationInstance();

		populateVoObject(appInstance, apiSchemaInstance);

		return appInstance;
	}

	public Object searchObject(ApiSchemaMetaDataIntf schemaMetadata,
			String searchString) throws Exception {
		// The search string is parsed by Utility into criteria on the appInstanceName attribute.
		SearchCriteria searchCriteria = Utility
				.getSearchCriteriaFromSearchString(
						"appInstanceName",
						searchString);
		return appInstanceService.findApplicationInstance(searchCriteria, null);
	}

	public Object reteriveChildren(ApiSchemaMetaDataIntf apiSchemaMetaData,
			String keyColumn, String valuesToInvokeMethod, String parentXmlTag)
			throws Exception {
		// Maps the parent's key column to the attribute to search on. For example, a parent keyed
		// by OBJ_KEY becomes APP_INSTANCE.OBJECT_KEY EQUAL valuesToInvokeMethod. Any other column
		// leaves searchableCol null when the criteria is built.
		String searchableCol = null;
		if (keyColumn.equals("OBJ_KEY"))
			searchableCol = "APP_INSTANCE.OBJECT_KEY";
		else if (keyColumn.equals("SVR_KEY"))
			searchableCol = "itResourceKey";
		else if (keyColumn.equals("applicationInstanceKey"))
			searchableCol = "appInstanceKey";
		SearchCriteria searchCriteria = new SearchCriteria(searchableCol,
				valuesToInvokeMethod, SearchCriteria.Operator.EQUAL);
		return appInstanceService.findApplicationInstance(searchCriteria, null);
	}

	public void updateObject(ApiSchemaInstanceIntf apiSchemaInstance)
			throws Exception {
		// Starts from the stored instance found by using the display value as its name, so the
		// update carries that instance's key and existing fields before populateVoObject copies
		// the schema values in.
		ApplicationInstance oldAppInstance = appInstanceService
				.findApplicationInstanceByName(apiSchemaInstance
						.getDisplayValue());
		populateVoObject(oldAppInstance, apiSchemaInstance);
		oldAppInstance = appInstanceService
				.updateApplicationInstance(oldAppInstance);
		unpublishAppInstance(oldAppInstance.getApplicationInstanceKey());

	}

	@Override
	public Object getAttributeValue(String attrName, Object inputVO) throws Exception {
		// Always returns null, whatever attribute name or value object is passed.
		return null;
	}

}
