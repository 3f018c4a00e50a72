/*
 * Bridges a generic schema-driven import handler to catalog metadata definitions. createObject and
 * updateObject each build a new MetaDataDefinition, fill it from the schema instance through the
 * inherited populateVoObject, and pass it to the shared manager to add or update it. searchObject
 * looks a definition up through the catalog service by the search string, while getAttributeValue
 * and reteriveChildren return null.
 */
package oracle.iam.catalog.dmhandler;

import com.selmedor.xl.ddm.repositories.api.handler.ApiHandler;
import com.selmedor.xl.ddm.repositories.api.handler.PopulateVOObject;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.api.MetaDataDefinitionManager;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.platform.Platform;

public class CatalogDefinitionHandler extends PopulateVOObject  implements ApiHandler{

	/**
	 * Fetched from the platform once, when the handler is constructed, and shared by create and
	 * update.
	 */
	MetaDataDefinitionManager metaDataDefManager = Platform.getService(MetaDataDefinitionManager.class);
	
	@Override
	public void createObject(ApiSchemaInstanceIntf apiSchemaInstance) throws Exception {

		// A new object on each call, so nothing from an earlier create or update carries over.
		MetaDataDefinition metaDataDefinition =  new MetaDataDefinition();
		
		populateVoObject(metaDataDefinition, apiSchemaInstance);
		
		metaDataDefManager.addMetadata(metaDataDefinition);
		

	}

	@Override
	public Object getAttributeValue(String name, Object obj) throws Exception {
		
		return null;
	}

	@Override
	public Object reteriveChildren(ApiSchemaMetaDataIntf apiSchemaMetaData, String keyColumn,
			String valuesToInvokeMethod, String parentXmlTag) throws Exception {
		
		return null;
	}

	@Override
	public Object searchObject(ApiSchemaMetaDataIntf schemaMetadata,
			String searchString) throws Exception {
		
		// Looked up on every search call, unlike the manager field.
		CatalogService catalogService = Platform.getService(CatalogService.class);
		
		return catalogService.getMetaDataDefinition(searchString);
	}

	@Override
	public void updateObject(ApiSchemaInstanceIntf apiSchemaInstance) throws Exception {
		
		MetaDataDefinition metaDataDefinition =  new MetaDataDefinition();
		
		populateVoObject(metaDataDefinition, apiSchemaInstance);
		
		metaDataDefManager.updateMetadata(metaDataDefinition);


		
	}

}
