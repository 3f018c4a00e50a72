/*
 * Builds the orchestration that creates a new user from a request, in two passes over the first
 * target entity's attributes. The first pass maps each plain attribute found in the request
 * dataset to its attribute reference, converting generated passwords and common names, encrypting
 * the password and wrapping multi-valued data; child-table attributes are only gathered by name.
 * The second pass turns the rows of each child attribute into one ChildTableRecord list. Missing
 * status and disabled flags are then defaulted, and the two update methods hand parameter syncing
 * to PluginUtil in each direction.
 */
package oracle.iam.requestactions.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAwareHashMap;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.ChildTableRecord;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.requestactions.resources.LRB;

public class CreateUserWithRolesPlugin extends RequestOrchestration {

    @Override
    public Orchestration createOrchestration(Request request) throws RequestServiceException {
        __.LOGGER.entering(this.getClass().getName(), "createOrchestration", new Object[]{request});

        RequestService requestService = Platform.getService(RequestService.class);
        String requestTemplateType = request.getRequestModelName();
        RequestModel requestModel = PluginUtil.getRequestModel(requestService, requestTemplateType);
        OrchestrationTarget orchestrationTarget = null;

        // Extract target entities from the request
        List<RequestEntity> beneficiaryEntities = request.getTargetEntities();
        // Only the first target entity is used; an empty target list throws
        // IndexOutOfBoundsException.
        RequestEntity beneficiaryUser = beneficiaryEntities.get(0);

        // Extract data passed in the request.
        List<RequestEntityAttribute> requestDataAttr = beneficiaryUser.getEntityData();
        RequestEntityAttribute dataAttr = null;

        // Using the request dataset name
        RequestDataSet requestDataSet = PluginUtil.getRequestDataSet(requestModel.getName(), request.getTargetEntities().get(0).getEntitySubType());
        Orchestration orchChange = null;
        
        // The User target carries no entity key, and the operation comes from the request model.
        orchestrationTarget = new EntityOrchestration("User");
        orchChange = new Orchestration(requestModel.getOperation(), false, orchestrationTarget);
        
        List<String> childAttrNames = new ArrayList<String>();
        for(int k=0 ; k<requestDataAttr.size(); k++){
        	dataAttr=requestDataAttr.get(k);
        	
        	// Verify if the attribute passed in the request is part of the dataset template.
        	AttributeReference attrRef = PluginUtil.getAttributeReference(dataAttr.getName(), requestDataSet);

        	// Skip the child attributes. These are processed in the next step.
        	if(dataAttr.hasChild()){
        		// Only names are collected, once each, because a child attribute appears once per
        		// table row and all its rows are gathered in the second pass.
        		if(!childAttrNames.contains(dataAttr.getName()))
        			childAttrNames.add(dataAttr.getName());
        	}
            else{
            	// If the attribute is in the dataset template add it to the orchestration parameters
            	if(attrRef != null){
            		// Check for the attribute PASSWORD_GENERATED and handle it seperately
            		if (dataAttr.getName().equals(UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId()) && dataAttr.getValue() != null) {
            			// The generated password arrives as a char[] and is stored as a String;
            			// another value type fails the cast.
            			String value = new String((char[]) dataAttr.getValue());
            			orchChange.addParameter(attrRef.getAttrRef(), value);
            		} else if (dataAttr.getName().equals(UserManagerConstants.AttributeName.COMMONNAME_GENERATED.getId()) && dataAttr.getValue() != null) {
            			// The generated common name is a char[] of digits parsed to a Long, e.g.
            			// {'4','2'} becomes 42; non-digits throw NumberFormatException.
            			Long value = new Long(new String((char[]) dataAttr.getValue()));
            			orchChange.addParameter(attrRef.getAttrRef(), value);
            		}else if (((attrRef.getAttrRef().toString()).equals((UserManagerConstants.AttributeName.PASSWORD.getId()))) && dataAttr.getValue() != null) {
            			// This branch matches on the dataset reference, not the request name, and
            			// accepts the password as a String or a char[]; it is stored only in
            			// encrypted form, and an encryption failure aborts the request with
            			// IAM-2040005.
            			String value;
						try {
							char[] charPassword = (dataAttr.getValue() instanceof String)? ((String) dataAttr.getValue()).toCharArray() : ((char[]) dataAttr.getValue());
							value = CryptoUtil.getEncryptedPassword(charPassword, null);
						} catch (CryptoException e) {
							__.LOGGER.log(Level.SEVERE, "IAM-2040005" , "CreateUserWithRolesPlugin/createOrchestration");
							throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2040005"),e);
						}
            			orchChange.addParameter(attrRef.getAttrRef(), value);
            		}else if (attrRef.isMultiValued()){
            			// In case of multi valued attribute; Use an MultiValueSet to wrap the list 
            			// containing the attribute values
            			IMultiValueData data = new MultiValueSet<>();
            			// A multi-valued attribute with no values still gets a parameter, holding
            			// an empty set.
            			if (dataAttr.getValues() != null) {
            				data.addAll(dataAttr.getValues());
            			}
            			orchChange.addParameter(attrRef.getAttrRef(), data);
            		}
            		else
            			orchChange.addParameter(attrRef.getAttrRef(), dataAttr.getValue());
            	}else if(dataAttr.getName().equals("RequestorID") && dataAttr.getValue() != null){
            		// A RequestorID outside the dataset goes into the FAAuditContext context value
            		// as a one-entry map rather than into the orchestration; its value must be a
            		// char[].
            		String requesterId = new String((char[]) dataAttr.getValue());
            		HashMap<String, ContextAwareString> contextMap = new HashMap<String, ContextAwareString>();
            		contextMap.put("RequestorID", new ContextAwareString(requesterId));
            		ContextManager.setValue("FAAuditContext", new ContextAwareHashMap(contextMap));
            	}
            	else{
            		// Attributes outside the dataset, including a RequestorID with a null value,
            		// pass through under their request name with their raw value.
            		orchChange.addParameter(dataAttr.getName(), dataAttr.getValue());
            	}
           }
        }

        if (childAttrNames.size() > 0) {
            // Each distinct child name yields one list in which every request attribute of that
            // name is one row, e.g. two rows of the same child table give two records under one
            // parameter.
            for (String childAttrName:childAttrNames) {
                ArrayList<ChildTableRecord> childTableRecords = new ArrayList<ChildTableRecord>();
                AttributeReference attrRef = null;
                for (RequestEntityAttribute attribute:requestDataAttr) {
                	// Set the child attribute parameter in the orchestration parameter
                    if (attribute.getName().equals(childAttrName)) {
                    	attrRef = PluginUtil.getAttributeReference(attribute.getName(), requestDataSet);
                    	// Verify if the attribute passed in the request is part of the dataset template
                        if (attrRef != null) {
                            ChildTableRecord childTableRecord = new ChildTableRecord();
                            // The action is optional; when present, its text must equal a
                            // ChildTableRecord.ACTION constant name or valueOf throws
                            // IllegalArgumentException.
                            if (attribute.getAction() != null)
                                childTableRecord.setAction(ChildTableRecord.ACTION.valueOf(attribute.getAction().toString()));
                            childTableRecord.setRowKey(attribute.getRowKey());

                            HashMap<String, Object> childData = new HashMap<String, Object>();
                            List<RequestEntityAttribute> childAttrs = attribute.getChildAttributes();
                            for (RequestEntityAttribute childAttr:childAttrs) {
                                // Question and answer values are encrypted in place on the request
                                // attribute before mapping, so the request afterwards holds the
                                // encrypted text; a null value throws NullPointerException at
                                // toString. The if governs only the try statement.
                                if("Questions".equals(childAttr.getName()) || "Answers".equals(childAttr.getName()))
									try {
										childAttr.setValue(CryptoUtil.encrypt(childAttr.getValue().toString(),"DBSecretKey","UTF-8")); //no i18n
									} catch (CryptoException e) {
										__.LOGGER.log(Level.SEVERE, "IAM-2040005" , "CreateUserWithRolesPlugin/createOrchestration");
										throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2040005"),e);
									}
                                AttributeReference childAttrRef = PluginUtil.getAttributeReference(childAttr.getName(), requestDataSet);
                                // If the attribute is in the dataset template add it to the orchestration parameters
                                if (childAttrRef != null) {
                                    // Child attributes missing from the dataset are dropped from
                                    // the row.
                                    childData.put(childAttrRef.getAttrRef(), childAttr.getValue());
                                }
                            }
                            childTableRecord.setChildData(childData);
                            childTableRecords.add(childTableRecord);
                        }
                    }
                }
                // attrRef comes from the last matching row; since every row shares the name, a
                // name missing from the dataset adds no parameter and its rows are discarded.
                if (attrRef != null) {
                	orchChange.addParameter(attrRef.getAttrRef(), childTableRecords);
                }
            }
        }

        // A new user is Active and enabled unless the request says otherwise, as a user the
        // administrator creates.
        if (orchChange.getParameters().get(UserManagerConstants.AttributeName.STATUS.getId()) == null)
            orchChange.addParameter(UserManagerConstants.AttributeName.STATUS.getId(), UserManagerConstants.AttributeValues.USER_STATUS_ACTIVE.getId());
        if (orchChange.getParameters().get(UserManagerConstants.AttributeName.IS_USER_DISABLED.getId()) == null)
            orchChange.addParameter(UserManagerConstants.AttributeName.IS_USER_DISABLED.getId(), "0");

        PluginUtil.updateLoggedUserInContext();
       return orchChange;
    }
    
    @Override
    public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams) throws RequestServiceException {
    	// Delegates so the orchestration parameters are updated from the request through the
    	// shared PluginUtil logic.
    	PluginUtil.updateOrchestrationParameters(request, orchParams);
    }
    
    @Override
    public void updateRequestWithOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams) throws RequestServiceException {
        // The reverse direction: PluginUtil refreshes the request data from the orchestration
        // parameters.
        PluginUtil.updateRequestDataWithOrchestrationParameters(request, orchParams);
    }
}
