/*
 * Normalizes create-user request attributes in place instead of rejecting anything. For each
 * attribute of each target entity, a multilingual value given as a Map gets its default value set
 * from that map, and an empty-string value is turned into null.
 */
package oracle.iam.requestactions.plugins.datavalidator;

import java.util.List;
import java.util.Map;

import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

public class CreateUserDataValidator extends RequestUserDataValidator {

	public CreateUserDataValidator() {

	}
	
	@Override
	public void validate(RequestData reqData) throws InvalidRequestDataException {		
	
		List<RequestEntity> targetEntities = reqData.getTargetEntities();
		for(RequestEntity entity: targetEntities){			
			List<RequestEntityAttribute> entityData = entity.getEntityData();
			for(RequestEntityAttribute attribute: entityData) {
				setValue(attribute);				
			}
		}
		
    }
	
	/**
	 * The MLS step runs first and leaves the value itself in place; only a value equal to "" is
	 * replaced.
	 */
	private void setValue(RequestEntityAttribute attr) {    	   	
    	if(attr.isMLS() && attr.getValue() instanceof Map) {    		
    		RequestUtil.getInstance();
			attr.setDefaultMLSValue(RequestUtil.getDefaultMLSValue((Map) attr.getValue()));
    	}    	
    	/* 
    	 *      An empty string value is replaced with null so that the
    	 *      attribute value gets cleared instead of keeping ''.
    	 */
    	if(attr.getValue() != null && attr.getValue().equals("")) {    		
    		attr.setValue(null);
    	}
    	
    }

}
