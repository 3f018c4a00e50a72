/*
 * Turns a request to change a provisioned resource into an orchestration, and later refreshes that
 * orchestration's parameters from the same request. createOrchestration reads the first
 * beneficiary and its first target entity and builds an EntityOrchestration for that entity with
 * the request model's operation. It then maps each entity attribute to its data-set reference name
 * and stores the value under that name, gathering child attributes into lists of ChildTableRecord.
 * updateOrchestrationParameters walks the same attributes to fill only the names the parameter map
 * still lacks, then hands the map to the request engine.
 */
package oracle.iam.requestactions.plugins;

import java.io.Serializable;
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
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;

public class ModifyProvisionedResourcePlugin extends RequestOrchestration{

	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException{
		Log.LOGGER.entering(getClass().getName(), "createOrchestration");
		
		RequestService 		requestService 			= Platform.getService(RequestService.class);
		String 				modelName 				= request.getRequestModelName();
		RequestModel 		model 					= PluginUtil.getRequestModel(requestService, modelName);
		// Only the first beneficiary and its first target entity are read, and any others in the
		// request are ignored; an empty list makes get(0) throw IndexOutOfBoundsException.
		Beneficiary 		beneficiary 			= request.getBeneficiaries().get(0);
		RequestBeneficiaryEntity targetEntity		= beneficiary.getTargetEntities().get(0);
		List<RequestBeneficiaryEntityAttribute> 	entityDataAttributes 	= targetEntity.getEntityData();
		// The data set is chosen by model name and the entity's subtype, and it supplies the
		// attribute references used below to rename each attribute.
		RequestDataSet 			requestDataSet		= requestService.getRequestDataSet(model.getName(), targetEntity.getEntitySubType());
		OrchestrationTarget 	target 				= null;
		Orchestration 			orchChange 			= null;
		
		String targetEntityKey  = targetEntity.getEntityKey();
		target = new EntityOrchestration(targetEntity.getEntityType(), targetEntityKey);
		// The model's operation becomes the orchestration operation, so this plugin serves
		// whatever operation the model names.
		orchChange = new Orchestration(model.getOperation(), false, target);

                PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
		String beneficiaryKey 	= beneficiary.getBeneficiaryKey();
		Log.LOGGER.log(Level.FINE, "BeneficiaryKey populated in orchestration : " + beneficiaryKey);
		// The beneficiary key and target entity key are added after PluginUtil has filled in the
		// beneficiary info, under the fixed names BeneficiaryKey and ResourceInstanceKey.
		orchChange.addParameter("BeneficiaryKey", beneficiaryKey);
                Log.LOGGER.log(Level.FINE, "ResourceInstanceKey populated in orchestration : " + targetEntityKey);
		orchChange.addParameter("ResourceInstanceKey", targetEntityKey);
		
		// A null or empty attribute list leaves the orchestration with only the key parameters
		// added above.
		if(null != entityDataAttributes && entityDataAttributes.size() > 0){		
			Log.LOGGER.log(Level.FINE, "Size of Attributes : "+entityDataAttributes.size());
		    for (RequestBeneficiaryEntityAttribute entityDataAttribute : entityDataAttributes){			    
		    	Log.LOGGER.log(Level.FINE, "Entity Attribute Name : "+entityDataAttribute.getName());
		    	if(null != entityDataAttribute.getAction()){
		    		Log.LOGGER.log(Level.FINE, "Entity Atrribute Action : "+entityDataAttribute.getAction().name());
		    	}			    	
		    	AttributeReference attrRef = PluginUtil.getAttributeReference(entityDataAttribute.getName(), requestDataSet);
		    	// Attributes with no matching reference in the data set are skipped, so they never
		    	// reach the orchestration.
		    	if(attrRef != null){	    		    	    			    			    		
		    		String	attrRefValue	= attrRef.getAttrRef();
		    		Log.LOGGER.log(Level.FINE, "attrRef "+attrRefValue);		    			    			    	
		    		// A child attribute contributes records to a list stored under the parent
		    		// reference name, rather than a single value.
		    		if (entityDataAttribute.hasChild())		    		
		    		{			    			    		
		    		    	List<AttributeReference> childAttrRefList	= attrRef.getAttributeReference();
		    		    	HashMap orchParameters		= orchChange.getParameters();		    		    	
		    		    	// Several entity attributes can map to the same reference name. If two
		    		    	// child attributes both resolve to one table name, the first builds a
		    		    	// new list, and the second finds that key and passes the existing list
		    		    	// to getChildTableRecordList, so both sets of records end up under one
		    		    	// parameter.
		    		    	if(orchParameters.containsKey(attrRefValue)){	    			    		    			    	    		    		
		    		    		ArrayList<ChildTableRecord> existingChildTableRecordList = (ArrayList) orchParameters.get(attrRefValue);		    		    		
		    		    		existingChildTableRecordList = PluginUtil.getChildTableRecordList(childAttrRefList, entityDataAttribute, existingChildTableRecordList);
		    		    		orchChange.addParameter(attrRefValue, existingChildTableRecordList);		    		    		    		    		    	
		    		    	}else{
		    		       		
		    		    		ArrayList<ChildTableRecord> newChildTableRecordList = new ArrayList<ChildTableRecord>();		    		    			    		    		
		    		    		newChildTableRecordList = PluginUtil.getChildTableRecordList(childAttrRefList, entityDataAttribute, newChildTableRecordList);		    		    		    		    			    		    			    	    		    	
		    		        	orchChange.addParameter(attrRefValue, newChildTableRecordList);		    		    			    			    	    		    	
		    		    	}		    		    	
		    		}else{		    			    			
		    			// Plain attributes are stored under the reference name with their raw
		    			// value, not under the attribute's own name.
		    			orchChange.addParameter(attrRefValue, entityDataAttribute.getValue());
		    	    }
		    	}
		    }                
	    }		    			
		return orchChange;
	}

	@Override
	public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams){
		Log.LOGGER.entering(getClass().getName(), "updateOrchestrationParameters");
                RequestModel model = null;
                // The two steps sit in separate try blocks, so a failure while reading the data
                // set still lets the engine update run. Neither failure is rethrown; both are only
                // logged at WARNING.
                try
                {
                        RequestService 		requestService 			= Platform.getService(RequestService.class);
                        String 				modelName 			= request.getRequestModelName();
                        model 					= PluginUtil.getRequestModel(requestService, modelName);
                        Beneficiary 		beneficiary 			= request.getBeneficiaries().get(0);
                        RequestBeneficiaryEntity targetEntity	= beneficiary.getTargetEntities().get(0);
                        List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
                        RequestDataSet	requestDataSet		= requestService.getRequestDataSet(model.getName(), targetEntity.getEntitySubType());
                        if(null != entityDataAttributes && entityDataAttributes.size() > 0){			    	
                                for (RequestBeneficiaryEntityAttribute entityDataAttribute : entityDataAttributes){			    	
                                    AttributeReference attrRef = PluginUtil.getAttributeReference(entityDataAttribute.getName(), requestDataSet);
                                    if(attrRef != null){
                                        String	attrRefValue = attrRef.getAttrRef();
                                        Log.LOGGER.log(Level.FINE, "attrRef "+attrRefValue);
                                        // Only names missing from orchParams are filled, so any
                                        // value already in the map is kept and is not replaced by
                                        // the request's value.
                                        if(!orchParams.containsKey(attrRefValue)){
                                            Log.LOGGER.log(Level.FINE, "Entity Attribute Name : "+entityDataAttribute.getName());                    
                                                orchParams.put(attrRefValue, entityDataAttribute.getValue());
                                        }
                                     }                            
                                }
                        }
                }
                catch (Exception e)
                {
                      Log.LOGGER.log(Level.WARNING, "Error while updating common dataset data in orchestration.");
                      Log.LOGGER.log(Level.WARNING, e.getMessage());
                        
                }
                try
		{
                        RequestEngine reqEngine = RequestEngine.getfeatureEngine();
                        boolean isBulk = false;
                		// The request is passed to the engine as bulk only when isParent is the
                		// string "true"; any other value means a single request.
                		if(request.isParent().equals("true")){
                		    isBulk = true;
                		}
                        reqEngine.updateRequestOrchestrationParameters(request, model, isBulk, orchParams);
		}
		catch(Exception e)
		{
				Log.LOGGER.log(Level.WARNING, "Error while updating approver-only data in orchestration.");
				Log.LOGGER.log(Level.WARNING, e.getMessage());
                        
		}
	}
}
