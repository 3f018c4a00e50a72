/*
 * Turns a resource provisioning request into an orchestration for the first target entity of the
 * first beneficiary. It resolves the request model, falling back to a request type from
 * RequestUtil when the model name is null. It then builds an EntityOrchestration with the model's
 * operation and adds the beneficiary and resource keys. Each entity attribute is renamed to its
 * data-set reference and stored as a parameter, with child attributes gathered into lists of
 * ChildTableRecord under a shared name.
 */
package oracle.iam.requestactions.plugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.ChildTableRecord;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;

public class ProvisionResourcePlugin extends RequestOrchestration{

	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException{
		Log.LOGGER.entering(getClass().getName(), "createOrchestration", new Object[] { request });
		
		RequestService 		requestService 			= Platform.getService(RequestService.class);
		String 				modelName 				= request.getRequestModelName();
		// A request without a model name still gets a model, looked up by the request type that
		// RequestUtil derives from the request.
		if(modelName==null) modelName =RequestUtil.getInstance().getRequestType(request);
		RequestModel 		model 					= PluginUtil.getRequestModel(requestService, modelName);
		// Only the first beneficiary and its first target entity are used; an empty list makes
		// get(0) throw IndexOutOfBoundsException.
		Beneficiary 		beneficiary 			= request.getBeneficiaries().get(0);
		RequestBeneficiaryEntity targetEntity		= beneficiary.getTargetEntities().get(0);
		List<RequestBeneficiaryEntityAttribute> 	entityDataAttributes 	= targetEntity.getEntityData();
		RequestDataSet 			requestDataSet		= requestService.getRequestDataSet(model.getName(), targetEntity.getEntitySubType());
		requestDataSet.getAttributeReference();
		OrchestrationTarget 	target 				= null;
		Orchestration 			orchChange 			= null;
		
		String targetEntityKey  = targetEntity.getEntityKey();
		target = new EntityOrchestration(targetEntity.getEntityType(), targetEntityKey);
		orchChange = new Orchestration(model.getOperation(), false, target);                

                PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
		String beneficiaryKey 	= beneficiary.getBeneficiaryKey();
		Log.LOGGER.log(Level.FINE, "BeneficiaryKey populated in orchestration : " + beneficiaryKey);
		orchChange.addParameter("BeneficiaryKey", beneficiaryKey);
                Log.LOGGER.log(Level.FINE, "ResourceKey populated in orchestration : " + targetEntityKey);
		// The target entity key goes under ResourceKey here, while the beneficiary key goes under
		// BeneficiaryKey, both after PluginUtil has added the beneficiary info.
		orchChange.addParameter("ResourceKey", targetEntityKey);
		
		Log.LOGGER.log(Level.FINE, "Size of Attributes : "+entityDataAttributes.size());
		
	    // Each attribute is resolved against the data set by name, and the reference name, not the
	    // attribute name, becomes the parameter key.
	    for (RequestBeneficiaryEntityAttribute entityDataAttribute : entityDataAttributes){
		    
	    	Log.LOGGER.log(Level.FINE, "Entity Attribute Name : "+entityDataAttribute.getName());
	    	Log.LOGGER.log(Level.FINE, "Entity Attribute Value : "+entityDataAttribute.getValue());
	    	AttributeReference attrRef = PluginUtil.getAttributeReference(entityDataAttribute.getName(), requestDataSet);
	    	String	attrRefValue	= null;
	    	// An unmatched attribute without child records is not skipped. Its value is still added, under a null key.
	    	if(attrRef != null){
	    		attrRefValue	= attrRef.getAttrRef();	    			    		
	    	}else{
	    		Log.LOGGER.log(Level.FINE, "attrRef is NULL");
	    	}
	    	Log.LOGGER.log(Level.FINE, "attrRef "+attrRefValue);
	    	// A child attribute needs its reference both for the child references and for the
	    	// parameter name, so one without a reference is dropped.
	    	if (entityDataAttribute.hasChild() && attrRef == null) continue;
	    	if (entityDataAttribute.hasChild())
	    	{		    		    		    		    		    		    		    			    	
	    	    	// A child attribute with no reference has already been skipped above.
	    	    	List<AttributeReference> childAttrRefList	= attrRef.getAttributeReference();
	    	    	HashMap orchParameters		= orchChange.getParameters();		    		    	
	    	    	// When an earlier attribute already stored a list under this reference name,
	    	    	// the new records are added to that list through getChildTableRecordList;
	    	    	// otherwise a fresh list is started. Two child attributes sharing one table
	    	    	// name therefore end up as one combined list.
	    	    	if(orchParameters.containsKey(attrRefValue)) {	    			    		    			    	    		    		
	    	    		ArrayList<ChildTableRecord> existingChildTableRecordList = (ArrayList) orchParameters.get(attrRefValue);		    		    		
	    	    		existingChildTableRecordList = PluginUtil.getChildTableRecordList(childAttrRefList, entityDataAttribute, existingChildTableRecordList);
	    	    		orchChange.addParameter(attrRefValue, existingChildTableRecordList);		    		    		    		    		    	
	    	    	}else{		    		    		    		    		    		    		    				    		    		    				    		    		    		
	    	    		ArrayList<ChildTableRecord> newChildTableRecordList = new ArrayList<ChildTableRecord>();		    		    			    		    		
	    	    		newChildTableRecordList = PluginUtil.getChildTableRecordList(childAttrRefList, entityDataAttribute, newChildTableRecordList);		    		    		    		    			    		    			    	    		    	
	    	        	orchChange.addParameter(attrRefValue, newChildTableRecordList);		    		    			    			    	    		    	
	    	    	}		    		    	
	    	}else{		    			    			
	    			// Non-child attributes are stored with their raw value, without conversion.
	    			orchChange.addParameter(attrRefValue, entityDataAttribute.getValue());	    			
	    	}
	    }
	    return orchChange;
	}
}
