/*
 * Adapts generic API handler callbacks to MigrationService. Create and update do the same thing:
 * they fill one MigrationVO from the instance metadata, set its handler name from a
 * MigrationConstants field chosen by reflection, and send a one-element list to importOperation.
 * Search builds a MigrationVO from the schema name and search string, sends it to exportOperation
 * and returns the resulting list. The other two callbacks return null.
 */
package oracle.iam.idmobj.handlers;

import com.selmedor.xl.ddm.repositories.api.handler.ApiHandler;
import com.selmedor.xl.ddm.repositories.api.handler.PopulateVOObject;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.idmobj.api.MigrationService;
import oracle.iam.idmobj.vo.MigrationConstants;
import oracle.iam.idmobj.vo.MigrationVO;
import oracle.iam.idmobj.vo.ObjectType;
import oracle.iam.platform.Platform;

public class DMEntityHandler extends PopulateVOObject implements ApiHandler {

	/**
	 * Obtained once, when each handler instance is constructed.
	 */
	MigrationService migrationService = Platform.getService(MigrationService.class);
	
	@Override
	public void createObject(ApiSchemaInstanceIntf metadata) throws Exception {
		MigrationVO migrationObject = new MigrationVO();
		populateVoObject(migrationObject, metadata);
		// Forms the field name as the upper-cased metadata name plus HANDLER_SUFFIX, so "plugin"
		// becomes "PLUGIN" followed by the suffix, and reads that field of MigrationConstants.
		// Because the field is read as static, the argument passed to get is ignored. A name with
		// no matching field throws NoSuchFieldException.
		String handlerName = metadata.getMetaData().getName().toUpperCase()+ MigrationConstants.HANDLER_SUFFIX;
		migrationObject.setMigrationHandler(MigrationConstants.class.getDeclaredField(handlerName).get(String.class).toString());
		List<MigrationVO> migrationObjects = new ArrayList<MigrationVO>();
		migrationObjects.add(migrationObject);
		migrationService.importOperation(migrationObjects);
	}

	@Override
	public Object searchObject(ApiSchemaMetaDataIntf schemaMetadata, String searchString) throws Exception {
		// ObjectType.valueOf needs the schema name to match an enum constant exactly, including
		// case, or it throws IllegalArgumentException. Only the handler-name lookup upper-cases
		// the name.
		MigrationVO migrationObject = new MigrationVO(ObjectType.valueOf(schemaMetadata.getName()), searchString);
		String handlerName = schemaMetadata.getName().toUpperCase()+ MigrationConstants.HANDLER_SUFFIX;
		migrationObject.setMigrationHandler(MigrationConstants.class.getDeclaredField(handlerName).get(String.class).toString());
		List<MigrationVO> migrationObjects = new ArrayList<MigrationVO>();
		migrationObjects.add(migrationObject);
		// Returns the exported list as it comes back from the service.
		List<MigrationVO> migrationObjectsReturned = migrationService.exportOperation(migrationObjects);
		return migrationObjectsReturned;
	}

	@Override
	public void updateObject(ApiSchemaInstanceIntf metadata) throws Exception {
		// Update and create are identical: both go through importOperation.
		MigrationVO migrationObject = new MigrationVO();
		populateVoObject(migrationObject, metadata);
		String handlerName = metadata.getMetaData().getName().toUpperCase()+ MigrationConstants.HANDLER_SUFFIX;
		migrationObject.setMigrationHandler(MigrationConstants.class.getDeclaredField(handlerName).get(String.class).toString());
		List<MigrationVO> migrationObjects = new ArrayList<MigrationVO>();
		migrationObjects.add(migrationObject);
		migrationService.importOperation(migrationObjects);
	}

	@Override
	public Object reteriveChildren(ApiSchemaMetaDataIntf schemaMetadata, String keyColumn, String valuesToInvokeMethod, String parentXmlTag) throws Exception {
		return null;
	}

	@Override
	public Object getAttributeValue(String name, Object obj) throws Exception {
		return null;
	}

}
