/*
 * Answers queries from request processing about resources, beneficiaries, process-form data,
 * lookups, IT resource instances, application instances and entitlements. Methods fetch the
 * services they need through Platform.getService at call time and turn the tcResultSet rows or
 * value objects they get back into plain maps, lists or request value objects; apart from the
 * static constant tables no state is kept between calls. The form-reading methods first resolve a
 * process instance key, then the form definition and its version, then read the field metadata
 * before the data, because the metadata lists are indexed in step with the data columns. Most
 * checked platform exceptions are logged under a message code and rethrown as
 * RequestServiceException, while several lookup-style methods log or ignore failures and return
 * whatever they had collected.
 */
package oracle.iam.requestactions.plugins;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcColumnNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcNotProvisionedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.Exceptions.tcVersionNotFoundException;
import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.Operations.tcLookupOperationsIntf;
import Thor.API.Operations.tcObjectOperationsIntf;
import Thor.API.Operations.tcProvisioningOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.ejb.beansimpl.tcFormInstanceOperationsBean;
import com.selmedor.xl.ejb.beansimpl.tcProvisioningOperationsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.api.MetaDataDefinitionManager;
import oracle.iam.catalog.exception.OperationNotSupportedException;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.exception.OIMError;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.SearchCriteriaUtils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.RequestProvHelper;
import oracle.iam.request.template.vo.EntityType;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.requestactions.approval.util.CatalogMetaDataUtil;
import oracle.iam.requestactions.resources.LRB;

public class RequestProvHelperImpl implements RequestProvHelper {
    /**
     * Mask stored instead of the real value for a form field whose field type is PasswordField or
     * whose Encrypted flag reads true. It is applied only in the plain string branch of the
     * conversion, after the date and boolean branches have been ruled out.
     */
    private static final String SENSITIVE_DATA = "*********";
    /**
     * Operation names passed to findObjects by getEntitiesForSelection, picked from the request
     * model name.
     */
    private static final String DISABLE = "Disable";
    private static final String ENABLE = "Enable";
    private static final String REVOKE = "Revoke";
    private static final String MODIFY = "Modify";
    /**
     * Resource status that getResourceDependencies treats as not held; a row with any other status
     * counts as an existing instance.
     */
    private static final String REVOKED = "Revoked";

    /**
     * Maps user attribute names that may appear in a beneficiary filter to the column names the
     * object-association query expects. getBeneficiariesForEntity renames matching filter keys
     * through it. It is filled once in the static block and only read afterwards.
     */
    private static Map<String, String> userAttrMap = new HashMap();

    static {
        userAttrMap.put("User Login", "Users.User ID");
        userAttrMap.put("First Name", "Users.First Name");
        userAttrMap.put("Last Name", "Users.Last Name");
        userAttrMap.put("User Status", "Users.Status");
        userAttrMap.put("usr_manager_key", "Users.Manager Key");
        // Display Name maps to a raw column name rather than a Users.-prefixed label, and
        // getBeneficiariesForEntity reads that same name from the association rows.
        userAttrMap.put("Display Name", "usr_display_name");
    }
    
    /**
     * Request model names that modelName is compared against; getEntitiesForSelection compares
     * ignoring case, while getEntityDetails requires an exact match.
     */
    private static String PROV_RESOURCE = "Provision Resource";
    private static String SELF_PROV_RESOURCE = "Self-Request Resource";
    private static String MODIFY_PROV_RESOURCE = "Modify Provisioned Resource";
    private static String SELF_MODIFY_PROV_RESOURCE = "Self Modify Provisioned Resource";
    private static String ENABLE_PROV_RESOURCE = "Enable Provisioned Resource";
    private static String DISABLE_PROV_RESOURCE = "Disable Provisioned Resource";
    private static String DEPROV_RESOURCE = "De-Provision Resource";
    private static String SELF_DEPROV_RESOURCE = "Self De-Provision Resource";
    
    /**
     * Joins an IT resource key and an object key into one map key, so IT resource 7 and object 12
     * become "7:12", and an application instance and an entitlement sharing both keys land on the
     * same entry.
     */
    private static final String DELIMITER = ":";
    
    @Override
    public Map<String, String> getResources(long[] beneficiaryKeys, String beneficiaryType, 
    		String templateName, Map<String, Object> filterMap) throws RequestServiceException {
        
    	Map<String, String> resources = new HashMap<String, String>(1);

        return resources;
    }
    
    /**
     * Copies an object key to name pair from each row of tableData into resources. With a
     * non-empty entityTypes list, only rows whose Objects.Name equals one of the entity type
     * names, ignoring case, are added; with a null or empty list every row is added. A key seen
     * twice keeps the later name, because put overwrites.
     */
    private void addToResources(Map<String, String> resources, tcResultSet tableData,
    		List<EntityType> entityTypes) throws RequestServiceException {
    	boolean hasEntityTypes = (entityTypes != null && entityTypes.size() > 0) ? true : false;
    	try {
			for (int k= 0; k < tableData.getRowCount(); k++) {
				// The result set reads from its current row, so the cursor has to be moved before
				// each getStringValue call.
				tableData.goToRow(k);
				if (hasEntityTypes) {
					for (EntityType eType : entityTypes) {
						if (eType.getName().equalsIgnoreCase(tableData.getStringValue("Objects.Name"))) {
							resources.put(tableData.getStringValue("Objects.Key"),
									tableData.getStringValue("Objects.Name"));
						}
					}
				} 
				else {
					resources.put(tableData.getStringValue("Objects.Key"),
							tableData.getStringValue("Objects.Name"));
				}
			}
		} 
    	catch (tcColumnNotFoundException e) {
			// A missing column and an API failure are reported under different message codes, with
			// the original message as the single parameter and the exception kept as the cause.
			Object [] params = {e.getMessage()};
			__.LOGGER.log(Level.SEVERE, "IAM-2040054", params);
			throw new RequestServiceException(
                    "IAM-2040054" + ":" + LRB.DEFAULT.getString("IAM-2040054", params), e);			
		} 
    	catch (tcAPIException e) {
			Object [] params = {e.getMessage()};
			__.LOGGER.log(Level.SEVERE, "IAM-2040057", params);
			throw new RequestServiceException(
                    "IAM-2040057" + ":" + LRB.DEFAULT.getString("IAM-2040057", params), e);			
		}    	
    }

    /**
     * Returns the user-object instance keys that findObjects yields for the operation and users,
     * with "U" as the type code, the same code getEntitiesForSelection uses for User
     * beneficiaries. Nothing is thrown: an API failure is logged and the keys gathered until then
     * are returned, which may be an empty list.
     */
    public List<String> getAllowedResources(String operation, String[] userKeys, Map<String, Object> map) {
        
        tcProvisioningOperationsIntf provisioningService = 
                           Platform.getService(tcProvisioningOperationsIntf.class);
        
        List<String> resourceDetails = new ArrayList<String>();
        try {
            tcResultSet rs = null;
            rs = provisioningService.findObjects(operation, userKeys, "U", map);
            int cnt = rs.getRowCount();
            
            for (int i = 0 ; i < cnt ; i++) {
                rs.goToRow(i);                
                // The try sits inside the loop, so a missing column is logged for that row and the
                // loop moves on to the next row instead of ending.
                try {
                    resourceDetails.add(rs.getStringValue("Users-Object Instance For User.Key"));
                } catch (tcColumnNotFoundException e) {
                    Object [] params = {e.getMessage()};
                    __.LOGGER.log(Level.SEVERE, "IAM-2040048", params);
                }
            } 
        } catch (tcAPIException e) {
            Object [] params = {e.getMessage()};
            __.LOGGER.log(Level.SEVERE, "IAM-2040070", params);
        }
        
        return resourceDetails;
    }

    /**
     * Lists the beneficiaries associated with resource objectKey. For "User" it keeps only users
     * found by both of two queries, active users matching filterMap through UserManager and users
     * tied to the object for the Modify operation, and adds each such user once. For
     * "Organization" every associated organization row becomes a beneficiary. Any other type
     * yields an empty list. The type match is case-sensitive, and in the User branch the caller's
     * filterMap is changed in place.
     */
    public List<Beneficiary> getBeneficiariesForEntity(String beneficiaryType, long objectKey, 
            Map<String, Object> filterMap) throws RequestServiceException {
        
    	List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
    	Beneficiary beneficary = null;
    	tcResultSet tableData = null;
    	HashMap<String, Object> attributes = null;
    	
    	tcObjectOperationsIntf objectUtility = Platform.getService(tcObjectOperationsIntf.class);
    	try {
	    	if (beneficiaryType.equals("User")) {
            
		         ArrayList<String> attributeList = new ArrayList<String>();          
		         ArrayList<String> attrValueList = new ArrayList<String>();          
		         ArrayList<String> comparatorList = new ArrayList<String>();         
		         StringBuffer conjunction = new StringBuffer(); 
		         // Passed as the conjunction, so the filter entries are combined with or: a filter
		         // of First Name=Ann and Last Name=Lee matches users with either value.
		         conjunction.append("or");        
		         Set<String> retAttr = new HashSet<String>();   
		         
		         if(filterMap != null){
		           Iterator ite = filterMap.keySet().iterator(); 
		           while (ite.hasNext()){ 
		             String key = (String)ite.next(); 
		             // Filter values are cast to String, so a value of another type throws
		             // ClassCastException here.
		             String value = (String) filterMap.get(key); 
		             attributeList.add(key); 
		             attrValueList.add(value);
		             comparatorList.add("equals"); 
		             } 
		         }
		         SearchCriteria scr = SearchCriteriaUtils.toSearchCriteria(attributeList, attrValueList, comparatorList, conjunction.toString());
		         // When toSearchCriteria returns no criteria, the search falls back to User Login
		         // equal to "*" before the active-status condition is added.
		         if(scr==null){ 
		           scr=new SearchCriteria("User Login", "*", SearchCriteria.Operator.EQUAL); 
		           } 
		         // Only the login is requested, because the search is used just to collect entity
		         // ids for the membership test below.
		         retAttr.add("User Login");
		         
		         UserManager usrImpl = Platform.getService(UserManager.class); 
		         SearchCriteria isActive = new SearchCriteria("Status", "Active", SearchCriteria.Operator.EQUAL); 
		         // The active-status condition is ANDed on, so a user matching the filter but not
		         // Active is left out.
		         SearchCriteria newSearchCriteria = new SearchCriteria(scr, isActive, SearchCriteria.Operator.AND);
		         List<User> users = usrImpl.search(newSearchCriteria, retAttr, null);
		         Set<String> userKeys = new HashSet<String>();
		         // With no matching active user there is nothing to intersect, so the association
		         // query is skipped.
		         if(users.size() == 0) {
		         	return beneficiaries;
		         }
		         for(int i=0; i<users.size(); i++){
		        	 User user = users.get(i);
		        	 userKeys.add(user.getEntityId());
		         }
		         	 
		         // The renaming below runs only for a non-null filter; with a null filter, the
		         // association query receives null.
		         if (filterMap != null) {
		             // Keys to rename are gathered first and moved in a separate loop, because
		             // removing from and adding to the map while iterating its key set would throw
		             // ConcurrentModificationException. For example, First Name=Ann becomes
		             // Users.First Name=Ann; keys absent from userAttrMap stay as given.
		             List<String> matchedKeys = new ArrayList<String>();
		             Iterator<String> it = filterMap.keySet().iterator();
		             while (it.hasNext()) {
		                 String key = it.next();
		                 String oldAttr = userAttrMap.get(key);
		                 if (oldAttr != null) {
		                     matchedKeys.add(key);
		                 }
		             }
		             for (String key : matchedKeys) {
		                 String val = (String)filterMap.remove(key);
		                 filterMap.put(userAttrMap.get(key), val);
		             }
		             // Adds Users.Status=Active so the association query also returns only active
		             // users; it replaces any status value the caller supplied under that key.
		             filterMap.put(userAttrMap.get("User Status"), "Active");
		         }
		         tableData = objectUtility.getAssociatedUsers(
		                                    "Modify", objectKey, filterMap);
		         if (tableData != null) {
		         	for(int k= 0; k< tableData.getRowCount(); k++)
		         	{
		         		tableData.goToRow(k);
		         		String beneficiaryKey = tableData.getStringValue("Users.Key");
		         		// Intersection step: an associated user not found by the active-user
		         		// search is skipped.
		         		if(userKeys.contains(beneficiaryKey)) {
			         		// The same user can appear in more than one row; the linear scan of
			         		// the list keeps only the first row's attributes for each key.
			         		boolean beneficiaryAlreadyAdded = false;
			         		for(Beneficiary beneficiary : beneficiaries) {
			         			if(beneficiaryKey.equals(beneficiary.getBeneficiaryKey())){
			         				beneficiaryAlreadyAdded = true;
			         				break;
			         			}
			         		}
			         		if(!beneficiaryAlreadyAdded) {
				         		attributes = new HashMap<String, Object>();
				         		beneficary = new Beneficiary();
				         		beneficary.setBeneficiaryKey(beneficiaryKey);
				         		beneficary.setBeneficiaryType("User");
				         		// Attributes are keyed by the user attribute ids, but their values
				         		// come from the association row's own column names.
				         		attributes.put(UserManagerConstants.AttributeName.USER_LOGIN.getId(),tableData.getStringValue("Users.User ID"));
				         		attributes.put(UserManagerConstants.AttributeName.FIRSTNAME.getId(),tableData.getStringValue("Users.First Name"));
				         		attributes.put(UserManagerConstants.AttributeName.LASTNAME.getId(),tableData.getStringValue("Users.Last Name"));
				         		attributes.put(UserManagerConstants.AttributeName.DISPLAYNAME.getId(),tableData.getStringValue("usr_display_name"));
				         		beneficary.setAttributes(attributes);
				         		beneficiaries.add(beneficary);
			         		}
		         		}
		         	}
	        	}
    		} else if(beneficiaryType.equals("Organization")) {
                // The organization branch passes filterMap through unchanged, adds no status
                // condition and does no duplicate check, so repeated rows produce repeated
                // beneficiaries.
                tableData = objectUtility.getAssociatedOrganizations(objectKey, filterMap);
                if (tableData != null) {
                	for(int k= 0; k< tableData.getRowCount(); k++) {
                		tableData.goToRow(k);
                		attributes = new HashMap<String, Object>();
                		beneficary = new Beneficiary();
                		beneficary.setBeneficiaryKey(tableData.getStringValue("Organizations.Key"));
                		beneficary.setBeneficiaryType("Organization");
                		attributes.put("Organizations.Organization Name",tableData.getStringValue("Organizations.Organization Name"));
                		beneficary.setAttributes(attributes);
                		beneficiaries.add(beneficary);
                	}
                }
	    	}
	    	return beneficiaries;
    	} catch (tcObjectNotFoundException e) {
            // Each checked exception type is mapped to its own message code, and the result is
            // rethrown as RequestServiceException with the code, a colon and the localized text.
            Object [] params = {e.getMessage()};
            __.LOGGER.log(Level.SEVERE, "IAM-2040058", params);
            throw new RequestServiceException(
                    "IAM-2040058" + ":" + LRB.DEFAULT.getString("IAM-2040058", params), e);
		} catch (tcColumnNotFoundException e) {
			Object [] params = {e.getMessage()};
			__.LOGGER.log(Level.SEVERE, "IAM-2040054", params);
			throw new RequestServiceException(
                    "IAM-2040054" + ":" + LRB.DEFAULT.getString("IAM-2040054", params), e);			
		} catch (tcAPIException e) {
			Object [] params = {e.getMessage()};
			__.LOGGER.log(Level.SEVERE, "IAM-2040059", params);
			throw new RequestServiceException(
                    "IAM-2040059" + ":" + LRB.DEFAULT.getString("IAM-2040059", params), e);			
		} catch (AccessDeniedException e) {
			Object [] params = {e.getMessage()};
			__.LOGGER.log(Level.SEVERE, "IAM-2040049", params);
			throw new RequestServiceException(
                    "IAM-2040049" + ":" + LRB.DEFAULT.getString("IAM-2040049", params), e);
		} catch (UserSearchException e) {
			Object [] params = {e.getMessage()};
			__.LOGGER.log(Level.SEVERE, "IAM-2040069", params);
			throw new RequestServiceException(
                    "IAM-2040069" + ":" + LRB.DEFAULT.getString("IAM-2040069"), e);
		}    	
    }

    /**
     * Returns a Role entity unchanged, comparing the type ignoring case. For any other type the
     * entity key is parsed as a user-object instance key, its provisioning process instance is
     * found, and the process form and its child forms are read into a new entity. The new entity's
     * data holds one attribute per parent form field, then one container attribute per child-form
     * row with that row's fields as child attributes.
     */
    public RequestBeneficiaryEntity getBeneficiaryEntityDetails(RequestBeneficiaryEntity requestEntity) throws RequestServiceException {
    	if(requestEntity.getEntityType().equalsIgnoreCase("Role")) {
    		return requestEntity;
    	} else {
    		RequestBeneficiaryEntity  entity = new RequestBeneficiaryEntity();
    		RequestBeneficiaryEntityAttribute attribute = null;
    		RequestBeneficiaryEntityAttribute childAttribute = null;
    		List<RequestBeneficiaryEntityAttribute> attributesList = null;
    		
    		tcResultSet tableData = null;
    		
    		tcFormInstanceOperationsIntf formInstanceUtility = Platform.getService(tcFormInstanceOperationsIntf.class);
    		tcFormDefinitionOperationsIntf formDefinitionUtility = Platform.getService(tcFormDefinitionOperationsIntf.class);
    		long processInstanceKey = 0;
    		int formVersion = 0;
    		long childFormKey = 0;
    		int childFormVersion = 0;
    		try {
                tcProvisioningOperationsIntf oiuobj = Platform.getService(tcProvisioningOperationsIntf.class);
                // Long.parseLong throws NumberFormatException for a non-numeric key; that
                // exception is not among those caught below, so it reaches the caller unwrapped.
                tcResultSet resultset = oiuobj.getUserProvisioningProcessInformation(Long.parseLong(requestEntity.getEntityKey()));
                // Only the process instance key is taken, read from the result set's current row.
                processInstanceKey = resultset.getLongValue("Process Instance.Key");
            	long formDefKey = formInstanceUtility.getProcessFormDefinitionKey(processInstanceKey);
            	// If the process instance has no recorded form version, the definition's active
            	// version is used instead.
            	try {
        			formVersion = formInstanceUtility.getProcessFormVersion(processInstanceKey);					
        		} 
            	catch (tcVersionNotFoundException e) {					
    				formVersion = formInstanceUtility.getActiveVersion(formDefKey);					
        		}
    			tcResultSet fieldsResultSet = formDefinitionUtility.getFormFields(formDefKey, formVersion);
    			// These lists run in parallel: index i in each of columns, labels, variantTypes,
    			// fieldTypes and isEncrypted describes the same form field, and the data loop
    			// relies on that.
    			ArrayList<String> columns = new ArrayList<String>();
    			ArrayList<String> childFormColumns = new ArrayList<String>();
    			ArrayList<String> labels = new ArrayList<String>();
    			ArrayList<String> childFormLabels = new ArrayList<String>();
    			ArrayList<String> variantTypes = new ArrayList<String>();
    			ArrayList<String> childVariantTypes = new ArrayList<String>();
    			ArrayList<String> fieldTypes =  new ArrayList<String>();
    			ArrayList<String> isEncrypted = new ArrayList<String>();
    			ArrayList<String> childFieldTypes =  new ArrayList<String>();
    			ArrayList<String> isChildEncrypted = new ArrayList<String>();
    			
            	// Key, type and subtype are copied; the form data is built fresh rather than taken
            	// from the incoming entity.
            	entity.setEntityKey(requestEntity.getEntityKey()); 
            	entity.setEntityType(requestEntity.getEntityType());
            	entity.setEntitySubType(requestEntity.getEntitySubType());
    			for (int k= 0; k < fieldsResultSet.getRowCount(); k++) {				
    				fieldsResultSet.goToRow(k);
    				columns.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Name"));
    				labels.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Label"));
    				variantTypes.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Variant Type"));
    				fieldTypes.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Type"));
    				isEncrypted.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Encrypted"));
    			}    			
    			tcResultSet formDataResultSet = formInstanceUtility.getProcessFormData(processInstanceKey);
    			for (int k= 0; k < formDataResultSet.getRowCount(); k++) {				
    				formDataResultSet.goToRow(k);
    				// attributesList is created anew for each data row, so when several rows come
    				// back only the last row's attributes remain in it.
    				attributesList = new ArrayList<RequestBeneficiaryEntityAttribute>();
    				
    				for(int columnIndex = 0; columnIndex < columns.size(); columnIndex++) {
    					attribute  = new RequestBeneficiaryEntityAttribute();
        				attribute.setName(labels.get(columnIndex));
        				String type = variantTypes.get(columnIndex);
        				// Picks the value's form from the variant type. A date or boolean field
        				// with a non-empty stored value becomes a Date or Boolean object. Any
        				// other field, including a date whose stored value is "", falls to the
        				// string branch, where it is masked if sensitive and otherwise copied as
        				// its string value.
        				if (type.equalsIgnoreCase("date") && formDataResultSet.getStringValue(columns.get(columnIndex)) != null
        						&& !formDataResultSet.getStringValue(columns.get(columnIndex)).equals("")) {
        					attribute.setValue(formDataResultSet.getDate(columns.get(columnIndex)));
        				}
        				else if(type.equalsIgnoreCase("boolean") && formDataResultSet.getStringValue(columns.get(columnIndex)) != null
        						&& !formDataResultSet.getStringValue(columns.get(columnIndex)).equals("")) {
        					attribute.setValue(new Boolean(formDataResultSet.getBooleanValue(columns.get(columnIndex))));
        				} 
        				else {
        					// A field counts as sensitive when its field type equals PasswordField
        					// or its Encrypted flag equals true, ignoring case in both; a null
        					// entry simply fails its test.
        					if((fieldTypes.get(columnIndex) != null && fieldTypes.get(columnIndex).equalsIgnoreCase("PasswordField")) || (isEncrypted.get(columnIndex) != null  && isEncrypted.get(columnIndex).equalsIgnoreCase("true"))) {
        						attribute.setValue(SENSITIVE_DATA);
        					}
        					else {
        						attribute.setValue(formDataResultSet.getStringValue(columns.get(columnIndex)));
        					}
        				}
        				attributesList.add(attribute);	
    				}
    			}
    			
    			// Reading the childform definitions
    			tableData = formInstanceUtility.getChildFormDefinition(
    					formDefKey, formVersion);
    			if(tableData.getRowCount() > 0) {
    				for(int i=0; i<tableData.getRowCount(); i++) {
    					tableData.goToRow(i);
    					// The child lists are reused for every child table, so they are cleared
    					// first; otherwise fields from the previous child table would be paired
    					// with this table's data.
    					childFormColumns.clear();
    		    		childFormLabels.clear();
    		    		childVariantTypes.clear();
    		    		childFieldTypes.clear();
    		    		isChildEncrypted.clear();
    		    		childFormKey = tableData.getLongValue("Structure Utility.Child Tables.Child Key");
    		    		childFormVersion = tableData.getIntValue("Structure Utility.Child Tables.Child Version");
    		    		// The table name also gives the child row's key column, formed as the
    		    		// table name plus "_KEY", so a child table named UD_GRP is read from
    		    		// column UD_GRP_KEY.
    		    		String childTableName = tableData.getStringValue("Structure Utility.Table Name");
    					
    		    		tcResultSet childFormFieldsResultSet = formDefinitionUtility.
    		                     getFormFields(childFormKey, childFormVersion);    					
    					for (int k= 0; k < childFormFieldsResultSet.getRowCount(); k++) {				
    						childFormFieldsResultSet.goToRow(k);
    						childFormColumns.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Name"));
    						childFormLabels.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Label"));
    						childVariantTypes.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Variant Type"));
    						childFieldTypes.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Type"));
            				isChildEncrypted.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Encrypted"));
    					}
    					// Child rows are fetched for this child table under the same process
    					// instance as the parent form.
    					tcResultSet childFormDataResultSet = formInstanceUtility.getProcessFormChildData(childFormKey, processInstanceKey);
    					for (int k= 0; k < childFormDataResultSet.getRowCount(); k++) {				
    						childFormDataResultSet.goToRow(k);
    			    		List<RequestBeneficiaryEntityAttribute> childAttributesList = new ArrayList<RequestBeneficiaryEntityAttribute>();
    			    		
    			    		// Each child row gets a container attribute named after the child
    			    		// table, with the table description as its value, hasChild set, and
    			    		// the row key. tableData still points at child definition row i here,
    			    		// since nothing in between moves its cursor.
    			    		RequestBeneficiaryEntityAttribute entityAttribute  = new RequestBeneficiaryEntityAttribute();
    			    		entityAttribute.setName(tableData.getStringValue("Structure Utility.Table Name"));
    			    		entityAttribute.setValue(tableData.getStringValue("Structure Utility.Description"));
    			    		entityAttribute.setHasChild(true);
    			    		entityAttribute.setRowKey(childFormDataResultSet.getStringValue(childTableName+"_KEY"));
    			    		
    			    		
    	    				// Child fields follow the same date, boolean, mask and string rules as
    	    				// the parent fields.
    	    				for(int columnIndex = 0; columnIndex < childFormColumns.size(); columnIndex++) {
    	    					childAttribute  = new RequestBeneficiaryEntityAttribute();
    	        				childAttribute.setName(childFormLabels.get(columnIndex));
    	        				String type = childVariantTypes.get(columnIndex);
    	        				if (type.equalsIgnoreCase("date") && childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)) != null
    	        						&& !childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)).equals("")) {
    	        					childAttribute.setValue(childFormDataResultSet.getDate(childFormColumns.get(columnIndex)));
    	        				}
    	        				else if(type.equalsIgnoreCase("boolean") && childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)) != null
    	        						&& !childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)).equals("")) {
    	        					childAttribute.setValue(new Boolean(childFormDataResultSet.getBooleanValue(childFormColumns.get(columnIndex))));
    	        				} 
    	        				else {
    	        					if((childFieldTypes.get(columnIndex) != null  && childFieldTypes.get(columnIndex).equalsIgnoreCase("PasswordField")) || (isChildEncrypted.get(columnIndex) != null  && isChildEncrypted.get(columnIndex).equalsIgnoreCase("true")) ) {
    	        						childAttribute.setValue(SENSITIVE_DATA);
    	        					}
    	        					else {
    	        						childAttribute.setValue(childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)));
    	        					}
    	        				}
    	        				childAttributesList.add(childAttribute);
    	    				}
    	    				entityAttribute.setChildAttributes(childAttributesList);
    	    				// Child containers are appended after the parent fields in the same
    	    				// list, so the entity data is flat parent fields followed by one entry
    	    				// per child row.
    	    				attributesList.add(entityAttribute);
    					}
    				}
    			}
    			entity.setEntityData(attributesList);
            	return entity;
    		}
    		catch (tcFormNotFoundException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040062", params);
    			throw new RequestServiceException(
                        "IAM-2040062" + ":" + LRB.DEFAULT.getString("IAM-2040062", params), e);
    		} 
    		catch (tcAPIException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040063", params);
    			throw new RequestServiceException(
                        "IAM-2040063" + ":" + LRB.DEFAULT.getString("IAM-2040063", params), e);
    		}
    		catch (tcProcessNotFoundException e) {
    			// A missing process is reported under the same code as a general API failure.
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040063", params);
    			throw new RequestServiceException(
                        "IAM-2040063" + ":" + LRB.DEFAULT.getString("IAM-2040063", params), e);
    		}
    		catch (tcColumnNotFoundException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040054", params);
    			throw new RequestServiceException(
                        "IAM-2040054" + ":" + LRB.DEFAULT.getString("IAM-2040054", params), e);
    		} 
    		catch (tcNotAtomicProcessException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040064", params);
    			throw new RequestServiceException(
                        "IAM-2040064" + ":" + LRB.DEFAULT.getString("IAM-2040064", params), e);	    		
    		}
    		catch (tcVersionNotDefinedException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040065", params);
    			throw new RequestServiceException(
                        "IAM-2040065" + ":" + LRB.DEFAULT.getString("IAM-2040065", params), e);	    				    			
    		}
    		catch (tcNotProvisionedException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040066", params);
    			throw new RequestServiceException(
                        "IAM-2040066" + ":" + LRB.DEFAULT.getString("IAM-2040066", params), e);	    					    		
    		}
    	}
    }
    
    /**
     * Groups, by user key, the provisioned resource instances each beneficiary user may act on
     * under the operation implied by modelName. Modify and self Modify map to Modify, the two
     * de-provision models map to Revoke, and the enable and disable models map to Enable and
     * Disable. Any other model, or a model whose beneficiary type is not User, gives an empty map.
     * Each findObjects row whose resource name is in entityTypes becomes a RequestEntity carrying
     * six named attributes.
     */
    public Map<String, List<RequestEntity>> getEntitiesForSelection(long[] beneficiaryKeys, 
            List<String> entityTypes, String modelName, Set<String> retAttr, Map<String, Object> searchParams) 
            throws RequestServiceException {
        
    	HashMap<String, List<RequestEntity>> resolutionDetails = new HashMap<String, List<RequestEntity>>();                        
    	tcResultSet tableData = null;
    	RequestEntity entity = null;
    	RequestEntityAttribute attribute = null;
    	tcProvisioningOperationsIntf provisioningUtility = Platform.getService(tcProvisioningOperationsIntf.class);  	
    	
		RequestService reqService = Platform.getService(RequestService.class);
		// The model supplies both the entity type stamped on every result and the beneficiary type
		// that chooses the branch below.
		RequestModel model = reqService.getModel(modelName);
		String entityType = model.getEntityType();
		String beneficiaryType = model.getBeneficiaryType();				
		String operation = null;
		
    	// Model names are compared ignoring case, and the self and non-self variants share one
    	// operation.
    	if(modelName.equalsIgnoreCase(MODIFY_PROV_RESOURCE) || modelName.equalsIgnoreCase(SELF_MODIFY_PROV_RESOURCE)) {
    		operation = MODIFY;
    	}
    	else if(modelName.equalsIgnoreCase(DEPROV_RESOURCE) || modelName.equalsIgnoreCase(SELF_DEPROV_RESOURCE)){
    		operation = REVOKE;
    	}
    	else if(modelName.equalsIgnoreCase(ENABLE_PROV_RESOURCE)){
    		operation = ENABLE;
    	}   
    	else if(modelName.equalsIgnoreCase(DISABLE_PROV_RESOURCE)){
    		operation = DISABLE;
    	}
    	else {
    		return resolutionDetails;
    	}
    	
    	String type = null;
    	
    	if(beneficiaryType.equalsIgnoreCase("User")){
    		type = "U";
    		// findObjects takes string keys, so {101, 205} becomes {"101", "205"}.
    		String[] keys = new String[beneficiaryKeys.length];			
			for (int k = 0; k < beneficiaryKeys.length; k++) {
				keys[k] = String.valueOf(beneficiaryKeys[k]);
			}			
	    	try {
				// No filter map is passed, so every instance the operation allows for these users
				// is returned before the entityTypes check.
				tableData = provisioningUtility.findObjects(operation, keys, type, null);
				
				for(int index = 0; index < tableData.getRowCount(); index++) {
		    		tableData.goToRow(index);
		    		// entityTypes.contains is an exact, case-sensitive match on the resource name.
		    		if(entityTypes.contains(tableData.getStringValue("Objects.Name"))) {
		    			String userKey = tableData.getStringValue("Users.Key");
		    			List<RequestEntity> requestEntities = null;
		    			// Gets this user's list or starts one; putting it back below is harmless,
		    			// since it is the same list object.
		    			if(resolutionDetails.containsKey(userKey)) {
		    				requestEntities = resolutionDetails.get(userKey);		    				
		    			}
		    			else {
		    				requestEntities = new ArrayList<RequestEntity>(); 
		    			}
		    			
    					entity = new RequestEntity();
			    		List<RequestEntityAttribute> attributesList = new ArrayList<RequestEntityAttribute>();
			    		// The entity key is the user-object instance key and the subtype is the
			    		// resource name.
			    		entity.setEntityKey(tableData.getStringValue("Users-Object Instance For User.Key"));
						entity.setEntityType(entityType);
						entity.setEntitySubType(tableData.getStringValue("Objects.Name"));
			    		
			    		// The six attribute names are fixed because consumers look them up by
			    		// name; getEntityDetails, for one, reads Process Instance.Key.
			    		attribute = new RequestEntityAttribute();
			    		attribute.setName("Objects.Key");
			    		attribute.setValue(tableData.getStringValue("Objects.Key"));
			    		attributesList.add(attribute);
			    		
			    		attribute = new RequestEntityAttribute();
			    		attribute.setName("Object Instance.Key");
			    		attribute.setValue(tableData.getStringValue("Object Instance.Key"));
			    		attributesList.add(attribute);
			    		
			    		attribute = new RequestEntityAttribute();
			    		attribute.setName("Process Instance.Descriptive Data");
			    		attribute.setValue(tableData.getStringValue("Process Instance.Descriptive Data"));
			    		attributesList.add(attribute);
			    		
			    		attribute = new RequestEntityAttribute();
			    		attribute.setName("Users-Object Instance For User.Key");
			    		attribute.setValue(tableData.getStringValue("Users-Object Instance For User.Key"));
			    		attributesList.add(attribute);
			    		
			    		attribute = new RequestEntityAttribute();
			    		attribute.setName("Objects.Name");
			    		attribute.setValue(tableData.getStringValue("Objects.Name"));
			    		attributesList.add(attribute);
			    		
			    		attribute = new RequestEntityAttribute();
			    		attribute.setName("Process Instance.Key");
			    		attribute.setValue(tableData.getStringValue("Process Instance.Key"));
			    		attributesList.add(attribute);
			    		
			    		entity.setEntityData(attributesList);
			    		
		    			requestEntities.add(entity);
		    			resolutionDetails.put(userKey, requestEntities);
		    		}
		    	}
				return resolutionDetails;				
			} catch (tcColumnNotFoundException e) {
				Object [] params = {e.getMessage()};
				__.LOGGER.log(Level.SEVERE, "IAM-2040054", params);
				throw new RequestServiceException(
						"IAM-2040054" + ":" + LRB.DEFAULT.getString("IAM-2040054", params), e);			
			} catch (tcAPIException e) {
				Object [] params = {e.getMessage()};
				__.LOGGER.log(Level.SEVERE, "IAM-2040060", params);
				throw new RequestServiceException(
						"IAM-2040060" + ":" + LRB.DEFAULT.getString("IAM-2040060", params), e);			
			}	    	
    	}
    	return resolutionDetails;
    	
    }
    
    /**
     * For Modify Provisioned Resource or its self variant, matched exactly, reads the process form
     * and child forms of the process instance named by the entity's Process Instance.Key
     * attribute. The output has the same layout as getBeneficiaryEntityDetails but uses
     * RequestEntity types. For any other model it returns a new RequestEntity with no key, type or
     * data set.
     */
    public RequestEntity getEntityDetails(RequestEntity requestEntity, String modelName) 
            		throws RequestServiceException {
    	
    	RequestEntity  entity = new RequestEntity();
		RequestEntityAttribute attribute = null;
		RequestEntityAttribute childAttribute = null;
		List<RequestEntityAttribute> attributesList = null;
		
		tcResultSet tableData = null;
    	
    	if(modelName.equals(MODIFY_PROV_RESOURCE) || modelName.equals(SELF_MODIFY_PROV_RESOURCE)) {
    		tcFormInstanceOperationsIntf formInstanceUtility = Platform.getService(tcFormInstanceOperationsIntf.class);
    		tcFormDefinitionOperationsIntf formDefinitionUtility = Platform.getService(tcFormDefinitionOperationsIntf.class);
    		long processInstanceKey = 0;
    		int formVersion = 0;
    		long childFormKey = 0;
    		int childFormVersion = 0;
    		
    		List<RequestEntityAttribute> attributes = requestEntity.getEntityData();
    		// Scans every attribute, so if Process Instance.Key appears more than once the last
    		// value that parses wins.
    		for(int index=0; index<attributes.size(); index++) {
    			RequestEntityAttribute attr = attributes.get(index);
    			if(attr.getName().equals("Process Instance.Key")) {
    				try {
    					// Integer.parseInt accepts only values that fit an int; any other value
    					// throws, is ignored, and leaves the key as it was, 0 when nothing parsed.
    					processInstanceKey = Integer.parseInt(attr.getValue().toString());
    				}
    				catch(NumberFormatException nfe){    					
    				}    				
    			}
    		}
    		try {
    			long formDefKey = formInstanceUtility.getProcessFormDefinitionKey(processInstanceKey);
            	// Same fallback as in getBeneficiaryEntityDetails: without a recorded form
            	// version, the definition's active version is read.
            	try {
        			formVersion = formInstanceUtility.getProcessFormVersion(processInstanceKey);					
        		} 
            	catch (tcVersionNotFoundException e) {					
    				formVersion = formInstanceUtility.getActiveVersion(formDefKey);					
        		}
    			tcResultSet fieldsResultSet = formDefinitionUtility.getFormFields(formDefKey, formVersion);
    			ArrayList<String> columns = new ArrayList<String>();
    			ArrayList<String> childFormColumns = new ArrayList<String>();
    			ArrayList<String> variantTypes = new ArrayList<String>();
    			ArrayList<String> labels = new ArrayList<String>();
    			ArrayList<String> childFormLabels = new ArrayList<String>();
    			ArrayList<String> childVariantTypes = new ArrayList<String>();
    			ArrayList<String> fieldTypes =  new ArrayList<String>();
    			ArrayList<String> isEncrypted = new ArrayList<String>();
    			ArrayList<String> childFieldTypes =  new ArrayList<String>();
    			ArrayList<String> isChildEncrypted = new ArrayList<String>();
            	entity.setEntityKey(requestEntity.getEntityKey());
            	entity.setEntityType(requestEntity.getEntityType());
            	entity.setEntitySubType(requestEntity.getEntitySubType());
    			// The metadata lists are filled in field order so that index i matches across all
    			// five of them for the data loop.
    			for (int k = 0; k < fieldsResultSet.getRowCount(); k++) {				
    				fieldsResultSet.goToRow(k);
    				columns.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Name"));
    				labels.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Label"));
    				variantTypes.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Variant Type"));
    				fieldTypes.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Type"));
    				isEncrypted.add(fieldsResultSet.getStringValue("Structure Utility.Additional Columns.Encrypted"));
    			}
    			tcResultSet formDataResultSet = formInstanceUtility.getProcessFormData(processInstanceKey);
    			for (int k = 0; k < formDataResultSet.getRowCount(); k++) {				
    				formDataResultSet.goToRow(k);
    				// A new list per data row, so only the last row's parent attributes survive
    				// when several rows are returned.
    				attributesList = new ArrayList<RequestEntityAttribute>();    				
    				for(int columnIndex = 0; columnIndex < columns.size(); columnIndex++) {
    					attribute  = new RequestEntityAttribute();
        				attribute.setName(labels.get(columnIndex));
        				String type = variantTypes.get(columnIndex);
        				// Date and boolean conversion happens only for non-empty stored values;
        				// everything else goes through the mask check and is kept as a string.
        				if (type.equalsIgnoreCase("date") && formDataResultSet.getStringValue(columns.get(columnIndex)) != null
        						&& !formDataResultSet.getStringValue(columns.get(columnIndex)).equals("")) {
        					attribute.setValue(formDataResultSet.getDate(columns.get(columnIndex)));
        				}
        				else if(type.equalsIgnoreCase("boolean") && formDataResultSet.getStringValue(columns.get(columnIndex)) != null
        						&& !formDataResultSet.getStringValue(columns.get(columnIndex)).equals("")) {
        					attribute.setValue(new Boolean(formDataResultSet.getBooleanValue(columns.get(columnIndex))));
        				} 
        				else {
        					if((fieldTypes.get(columnIndex) != null  && fieldTypes.get(columnIndex).equalsIgnoreCase("PasswordField")) || (isEncrypted.get(columnIndex) != null  && isEncrypted.get(columnIndex).equalsIgnoreCase("true"))) {    
        						attribute.setValue(SENSITIVE_DATA);        						
        					}
        					else {        						
        						attribute.setValue(formDataResultSet.getStringValue(columns.get(columnIndex)));
        					}
        					
        				}
        				attributesList.add(attribute);
    				}
    			}
    			
    			// Reading the childform definitions
    			tableData = formInstanceUtility.getChildFormDefinition(formDefKey, formVersion);
    			if(tableData.getRowCount() > 0) {
    				for(int i=0; i<tableData.getRowCount(); i++) {
    					tableData.goToRow(i);
    					// Reused lists are cleared for each child table so its fields are not
    					// mixed with the previous table's fields.
    					childFormColumns.clear();
    		    		childFormLabels.clear();
    		    		childVariantTypes.clear();
    		    		childFieldTypes.clear();
    		    		isChildEncrypted.clear();
    		    		childFormKey = tableData.getLongValue("Structure Utility.Child Tables.Child Key");
    		    		childFormVersion = tableData.getIntValue("Structure Utility.Child Tables.Child Version");
    		    		String childTableName = tableData.getStringValue("Structure Utility.Table Name");
    					
    		    		tcResultSet childFormFieldsResultSet = formDefinitionUtility.getFormFields(childFormKey, childFormVersion);    					
    					for (int k = 0; k < childFormFieldsResultSet.getRowCount(); k++) {				
    						childFormFieldsResultSet.goToRow(k);
    						childFormColumns.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Name"));
    						childFormLabels.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Label"));
    						childVariantTypes.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Variant Type"));
    						childFieldTypes.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Field Type"));
    						isChildEncrypted.add(childFormFieldsResultSet.getStringValue("Structure Utility.Additional Columns.Encrypted"));
    					}
    					
    					tcResultSet childFormDataResultSet = formInstanceUtility.getProcessFormChildData(childFormKey, processInstanceKey);
    					for (int k = 0; k < childFormDataResultSet.getRowCount(); k++) {				
    						childFormDataResultSet.goToRow(k);
    			    		List<RequestEntityAttribute> childAttributesList = new ArrayList<RequestEntityAttribute>();    			    		
    			    		RequestEntityAttribute entityAttribute  = new RequestEntityAttribute();
    			    		entityAttribute.setName(tableData.getStringValue("Structure Utility.Table Name"));
    			    		entityAttribute.setValue(tableData.getStringValue("Structure Utility.Description"));
    			    		entityAttribute.setHasChild(true);
    			    		// The child row key is read from the column named after the child
    			    		// table plus "_KEY".
    			    		entityAttribute.setRowKey(childFormDataResultSet.getStringValue(childTableName+"_KEY"));
    			    		
    			    		
    	    				for (int columnIndex = 0; columnIndex < childFormColumns.size(); columnIndex++) {
    	    					childAttribute  = new RequestEntityAttribute();
    	    					childAttribute.setName(childFormLabels.get(columnIndex));
    	        				String type = childVariantTypes.get(columnIndex);
    	        				if (type.equalsIgnoreCase("date") && childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)) != null
    	        						&& !childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)).equals("")) {
    	        					childAttribute.setValue(childFormDataResultSet.getDate(childFormColumns.get(columnIndex)));
    	        				}
    	        				else if(type.equalsIgnoreCase("boolean") && childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)) != null
    	        						&& !childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)).equals("")) {
    	        					childAttribute.setValue(new Boolean(childFormDataResultSet.getBooleanValue(childFormColumns.get(columnIndex))));
    	        				} 
    	        				else {
    	        					if((childFieldTypes.get(columnIndex) != null  && childFieldTypes.get(columnIndex).equalsIgnoreCase("PasswordField")) || (isChildEncrypted.get(columnIndex) != null  && isChildEncrypted.get(columnIndex).equalsIgnoreCase("true")) ) {
    	        						childAttribute.setValue(SENSITIVE_DATA);
    	        					}
    	        					else {
    	        						childAttribute.setValue(childFormDataResultSet.getStringValue(childFormColumns.get(columnIndex)));
    	        					}
    	        				}
    	        				childAttributesList.add(childAttribute);
    	    				}
    	    				entityAttribute.setChildAttributes(childAttributesList);
    	    				// Child-row containers follow the parent fields in the same flat list.
    	    				attributesList.add(entityAttribute);
    					}
    				}
    			}
    			// Set only after both the parent fields and all child rows have been read, so a
    			// thrown exception leaves this entity unset.
    			entity.setEntityData(attributesList);
    		}
    		catch (tcFormNotFoundException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040062", params);
    			throw new RequestServiceException(
                        "IAM-2040062" + ":" + LRB.DEFAULT.getString("IAM-2040062", params), e);
    		} 
    		catch (tcAPIException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040063", params);
    			throw new RequestServiceException(
                        "IAM-2040063" + ":" + LRB.DEFAULT.getString("IAM-2040063", params), e);
    		}
    		catch (tcProcessNotFoundException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040063", params);
    			throw new RequestServiceException(
                        "IAM-2040063" + ":" + LRB.DEFAULT.getString("IAM-2040063", params), e);
    		}
    		catch (tcColumnNotFoundException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040054", params);
    			throw new RequestServiceException(
                        "IAM-2040054" + ":" + LRB.DEFAULT.getString("IAM-2040054", params), e);
    		} 
    		catch (tcNotAtomicProcessException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040064", params);
    			throw new RequestServiceException(
                        "IAM-2040064" + ":" + LRB.DEFAULT.getString("IAM-2040064", params), e);	    		
    		}
    		catch (tcVersionNotDefinedException e) {
    			Object [] params = {e.getMessage()};
    			__.LOGGER.log(Level.SEVERE, "IAM-2040065", params);
    			throw new RequestServiceException(
                        "IAM-2040065" + ":" + LRB.DEFAULT.getString("IAM-2040065", params), e);	    				    			
    		}
    	}
    	return entity;
    }

    /**
     * Returns IT resource instance key to name for the instances matching attributeMap; a repeated
     * key keeps the later name.
     */
    public Map<String, String> getITResourceInstances(Map attributeMap) throws RequestServiceException {
        
        // Create a map containing entries having key as the IT resource key
        // and value as its name.
        Map<String, String> itResourceInstances = new HashMap<String, String>();
        
        // Use the OIM service tcITResourceInstanceOperationsIntf.findITResourceInstancesAnonymous to
        // fetch the IT resource instances matching the given attributeMap.
        tcITResourceInstanceOperationsIntf itResourceInstanceOperations = Platform.getService(tcITResourceInstanceOperationsIntf.class);
        try {
            tcResultSet rs = itResourceInstanceOperations.findITResourceInstancesAnonymous(attributeMap);
            int rowCount = rs.getRowCount();
            for(int rownum = 0;rownum < rowCount;rownum++){
            	rs.goToRow(rownum);	
            	String instanceKey = rs.getStringValue("IT Resources.Key");
            	String instanceName = rs.getStringValue("IT Resources.Name");
            	itResourceInstances.put(instanceKey , instanceName);
            }
            
        } catch (Exception e) {
            // Any failure, column errors included, is logged and rethrown with the map's
            // server-type entry as the message parameter.
            __.LOGGER.log(Level.SEVERE, "IAM-2040037", attributeMap.get("IT Resources Type Definition.Server Type"));
            throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2040037", attributeMap.get("IT Resources Type Definition.Server Type")),e);
        }
        
        return itResourceInstances;
    
    }

    /**
     * Returns code key to decode for the lookup, narrowed by filterMap; any failure is rethrown as
     * RequestServiceException under IAM-2040036 with the lookup code.
     */
    public Map<String, String> getLookupCodeValues(String lookupCode, Map<String, String> filterMap) throws RequestServiceException {
        
        // Create a map containing entries having key as the lookup code key
        // and value as its decode value.
        Map<String, String> lookupValues = new HashMap<String, String>();
        
        // Use the OIM service tcLookupOperationsIntf.getLookupValues(String, Map) to
        // fetch the lookup values.
        tcLookupOperationsIntf lookupOperations = Platform.getService(tcLookupOperationsIntf.class);
        try { 
         	tcResultSet rs = lookupOperations.getLookupValues(lookupCode, filterMap);
         	int rowCount = rs.getRowCount();
         	for(int rownum = 0;rownum < rowCount;rownum++){
         		rs.goToRow(rownum);
         		String lookupValue = rs.getStringValue("Lookup Definition.Lookup Code Information.Code Key");
         		String lookupValueDecoded = rs.getStringValue("Lookup Definition.Lookup Code Information.Decode");
         		lookupValues.put(lookupValue, lookupValueDecoded);
         	}
     	} catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-2040036", lookupCode);
            throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2040036", lookupCode),e);
         }

        return lookupValues;
    
    }

    /**
     * For each beneficiary, finds the resources in the dependency closure of resourceKeys that the
     * user does not already hold in a non-revoked state. A beneficiary with nothing missing is
     * left out of the result. Each returned Beneficiary carries only its key, plus target entities
     * whose key is the missing resource key and whose subtype is its name.
     */
    public List<Beneficiary> getResourceDependencies (List<String> resourceKeys, List<Beneficiary> beneficiaries) 
            throws RequestServiceException {
    	
    	Map<String, String> allDependentResources = getResourceDependencies(resourceKeys);
    	Map<String, String> dependentResources = new HashMap<String, String>();
    	List<Beneficiary> dependentBeneficiaries = new ArrayList<Beneficiary>();
    	
    	tcObjectOperationsIntf objectUtility = Platform.getService(tcObjectOperationsIntf.class);
        
        for(Beneficiary beneficiary : beneficiaries) {
        	// The login is taken from the beneficiary's attributes when present; otherwise it is
        	// looked up from the beneficiary key.
        	String beneficiaryLogin = (String)beneficiary.getAttributes().get("User Login");
        	if(beneficiaryLogin == null){
        		beneficiaryLogin = RequestUtil.getInstance().getUserLogin(beneficiary.getBeneficiaryKey());
        	}
        	List<RequestBeneficiaryEntity> dependentBeneficiaryEntities = null;
    		for(String resourceKey : allDependentResources.keySet()) {
    			Map<String, String> searchCriteria = new HashMap<String, String>();
    			searchCriteria.put("Users.User ID", beneficiaryLogin);
    			try {
    				// The association query is narrowed to this user's login, so the rows are this
    				// user's instances of the resource.
    				tcResultSet resultSet = objectUtility.getAssociatedUsers(Long.parseLong(resourceKey), searchCriteria);
    				int rowCount = resultSet.getRowCount();
    				boolean provisionedInstanceFound = false;
    				for(int rownum = 0; rownum < rowCount; rownum++) {
    					resultSet.goToRow(rownum);
    					String resourceInstanceStatus = resultSet.getStringValue("Objects.Object Status.Status");
    					// One non-Revoked row is enough to count as held: statuses Revoked and
    					// Provisioned count as held, while only Revoked, or no rows, counts as
    					// missing.
    					if(!resourceInstanceStatus.equals(REVOKED)) {
    						provisionedInstanceFound = true;
    						break;
    					}
    				}
    				if(!provisionedInstanceFound) {
    					// The list is created lazily so that a null list below marks a beneficiary
    					// with no missing resources.
    					if(dependentBeneficiaryEntities == null) {
    						dependentBeneficiaryEntities = new ArrayList<RequestBeneficiaryEntity>();
    					}
    					RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
    					entity.setEntityKey(resourceKey);
    					entity.setEntitySubType(allDependentResources.get(resourceKey));
    					dependentBeneficiaryEntities.add(entity);
    					dependentResources.put(resourceKey, allDependentResources.get(resourceKey));
    				}
    			} catch (Exception e) {
    	            __.LOGGER.log(Level.SEVERE, "IAM-2040600", e.getMessage());
    	            throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2040600", e.getMessage()), e);
    	        }
    		}
    		if(dependentBeneficiaryEntities != null) {
    			Beneficiary dependentBeneficiary = new Beneficiary();
    			dependentBeneficiary.setBeneficiaryKey(beneficiary.getBeneficiaryKey());
    			dependentBeneficiary.setTargetEntities(dependentBeneficiaryEntities);
    			dependentBeneficiaries.add(dependentBeneficiary);
    		}
        }    	
        return dependentBeneficiaries;
    }

    /**
     * Walks parent dependencies outward from resourceKeys and returns key to name for every
     * resource reached that is not one of the starting keys. resourceKeysClone serves as both the
     * work queue and the visited list: parents found are appended and later visited by the same
     * loop, and the contains check stops repeats and cycles. For example, if A yields B, and B
     * yields C and A, then starting from [A] the result is {B, C}.
     */
    private Map<String, String> getResourceDependencies(List<String> resourceKeys) throws RequestServiceException {
    	Map<String, String> dependentResources = new HashMap<String, String>();
    	
    	tcObjectOperationsIntf objectUtility = Platform.getService(tcObjectOperationsIntf.class);
        
    	// Works on a copy, so the caller's list is not extended.
    	List<String> resourceKeysClone = new ArrayList<String>();
    	resourceKeysClone.addAll(resourceKeys);
    	
    	// The size is read on each pass because the list grows while the loop runs.
    	for(int index=0; index<resourceKeysClone.size(); index++) {
    		String resourceKey = resourceKeysClone.get(index);
    		try {
				tcResultSet resultSet = objectUtility.getDependencies(Long.parseLong(resourceKey));
				int rowCount = resultSet.getRowCount();
				for(int rownum = 0; rownum < rowCount; rownum++) {
					resultSet.goToRow(rownum);
					String objKey = resultSet.getStringValue("Objects.Object Dependencies.Parent Key");
					String objName = resultSet.getStringValue("Objects.Name");
					// Every key put in the map is also appended to the clone, so the contains test
					// is what actually blocks repeats; starting keys are never added to the map.
					if(dependentResources.get(objKey) == null && !resourceKeysClone.contains(objKey)) {
						dependentResources.put(objKey, objName);
						resourceKeysClone.add(objKey);
					}
				}
			} catch (Exception e) {
	            __.LOGGER.log(Level.SEVERE, "IAM-2040600", e.getMessage());
	            throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2040600", e.getMessage()), e);
	        }
    	}
		return dependentResources;
	}

	/**
	 * Returns process instance key to descriptive data for the given keys. A null or empty result
	 * gives an empty map, and any failure is rethrown with the original message.
	 */
	public Map<String, String> getResourceDescriptiveData(List<String> entityKeys) 
            throws RequestServiceException {
        
        // Create a map containing entries having key as the process instance key
        // and value as its descriptive data.
        Map<String, String> resourceDetails = new HashMap<String, String>();
        
        tcProvisioningOperationsIntf provisioningUtility = Platform.getService(tcProvisioningOperationsIntf.class);
        
        try {
        	tcResultSet resultSet = provisioningUtility.getProcessInstanceData(entityKeys);
            if(resultSet != null && resultSet.getRowCount() > 0){
            	resourceDetails = new HashMap<String, String>();
                for(int rowindex=0; rowindex < resultSet.getRowCount(); rowindex++) {
                	resultSet.goToRow(rowindex);        
                	resourceDetails.put(resultSet.getStringValue("Process Instance.Key"), resultSet.getStringValue("Process Instance.Descriptive Data"));
                } 
            }
        } catch (Exception exception){
            RequestLogger.LOGGER.log(Level.SEVERE, exception.getMessage());
            throw new RequestServiceException(exception.getMessage(), exception);
        }

        return resourceDetails;
        
    }

    /**
     * Finds objects by name through the OBJ_NAME filter and returns key to name. Failures are
     * logged at WARNING, and the map collected so far, possibly empty, is returned.
     */
    public Map<String, String> getObjKeyAndName(String objsearch) {
      Map<String, String>objmap = new HashMap<String, String>();
      Map<String, String> objattrmap = new HashMap<String, String>();         
                 objattrmap.put("OBJ_NAME",objsearch);
                 try {         
                              
                   tcObjectOperationsIntf objops=Platform.getService(tcObjectOperationsIntf.class);
                     tcResultSet objresultset = objops.findObjects(objattrmap);
                     // The loop bound is getTotalRowCount, not getRowCount as elsewhere in this
                     // class.
                     for(int i=0;i<objresultset.getTotalRowCount();i++) {
                         objresultset.goToRow(i);
                         objmap.put(objresultset.getStringValue("Objects.Key"), objresultset.getStringValue("Objects.Name"));
                          }                         
                 }
                 catch (tcAPIException tcapiex) {
                     RequestLogger.LOGGER.log(Level.WARNING,"IAM-2050513", ((Throwable) (tcapiex)));
                 }
                 catch (tcColumnNotFoundException tccolex) {
                     /*tcColumnNotFoundException gets thrown when an attempt is made to read data from a column that does not exist.*/
                     RequestLogger.LOGGER.log(Level.WARNING,"IAM-2050513", ((Throwable) (tccolex)));
                 } 
    return objmap;
    }

  /**
   * Returns the process-form column names of a user-object instance mapped to their column type
   * codes as decimal strings, not to the field values. Any failure is logged with the entity key,
   * and whatever was collected is returned.
   */
  public Map<String, String> getResourceAttr(String entitykey) {
      Map<String,String>resourceexistingdata = new HashMap<String, String>();
      try {
          // The provisioning and form services are obtained here by their bean classes rather than
          // their interfaces.
          tcProvisioningOperationsBean oiuobj = Platform.getService(tcProvisioningOperationsBean.class);
          tcResultSet resultset=oiuobj.getUserProvisioningProcessInformation(Long.parseLong(entitykey));
          // The process instance key is read as orc_key from the result's current row.
          long orckey=resultset.getLongValue("orc_key");
          tcFormInstanceOperationsBean  processformobj = Platform.getService(tcFormInstanceOperationsBean.class);
          resultset = processformobj.getProcessFormData(orckey);
          // Only metadata is read: each column name is paired with its numeric type from the
          // result set.
          String columnnames[]=resultset.getColumnNames();
          for(int i=0;i<columnnames.length;i++)
              resourceexistingdata.put(columnnames[i], Integer.toString(resultset.getColumnType(columnnames[i])));
      }
      catch (Exception ex) {
          Object[] params={entitykey};
          RequestLogger.LOGGER.log(Level.WARNING,"IAM-2050512", params);
      }
      return resourceexistingdata;
  }

    /**
     * Returns the object keys whose name matches resName; the set drops duplicates, and failures
     * are logged and give whatever was collected.
     */
    public Set<String> getResourceKeys(String resName) {
      Map<String, String>objattrmap = new HashMap<String, String>(); 
      Set<String> reskeys = new HashSet<String>();
      objattrmap.put("OBJ_NAME",resName);
          try {         
        
            tcObjectOperationsIntf objops=Platform.getService(tcObjectOperationsIntf.class);
              tcResultSet objresultset = objops.findObjects(objattrmap);
              for(int i=0;i<objresultset.getTotalRowCount();i++) {
                objresultset.goToRow(i);
                reskeys.add(objresultset.getStringValue("Objects.Key"));
              }
          }
          catch (Exception ex) {
              Object[] params={resName};
              RequestLogger.LOGGER.log(Level.WARNING,"IAM-2050511", params);
          }
      return reskeys;
    }
    
    /**
     * Returns the keys of application instances whose internal name or display name equals
     * appInstanceNm, as strings. A null list from the service gives an empty set, and failures are
     * logged with the name.
     */
    public Set<String> getApplicationInstanceKeys(String appInstanceNm) {
        Set<String> appInstanceKeys = new HashSet<String>();
        try {
            ApplicationInstanceService appInstanceSvc =  Platform.getService(ApplicationInstanceService.class);
            SearchCriteria byNameCriteria = new SearchCriteria("appInstanceName", appInstanceNm, SearchCriteria.Operator.EQUAL);
            SearchCriteria byDisplayNameCriteria = new SearchCriteria("displayName", appInstanceNm, SearchCriteria.Operator.EQUAL);
            // Either name matching is enough, so a value that equals one instance's name and
            // another's display name returns both keys.
            SearchCriteria totalSearchCriteria = new SearchCriteria(byNameCriteria, byDisplayNameCriteria, SearchCriteria.Operator.OR);
            HashMap<String,Object> configparams = new HashMap<String,Object>();
            configparams.put("SORTEDBY","appInstanceName");
            configparams.put("SORTORDER",Searchable.SortOrder.ASCENDING);
            List<ApplicationInstance> appList = appInstanceSvc.findApplicationInstance(totalSearchCriteria, configparams);
            if (appList != null) {
                for (ApplicationInstance applicationInstance : appList) {
                     appInstanceKeys.add(String.valueOf(applicationInstance.getApplicationInstanceKey()));
                }
            }
        }
        catch (Exception ex) {
              Object[] params={appInstanceNm};
              RequestLogger.LOGGER.log(Level.WARNING,"IAM-2050550", params);
          }
        return appInstanceKeys;
    }

    /**
     * Looks up an object by key through the OBJ_KEY filter and returns its name read from the
     * result's current row, or null when the lookup throws.
     */
    public String getResourceName(String objkey) {
      Map<String, String>objattrmap = new HashMap<String, String>();
      String resname=null;
      objattrmap.put("OBJ_KEY",objkey);
          try {         
        
            tcObjectOperationsIntf objops=Platform.getService(tcObjectOperationsIntf.class);
            tcResultSet objresultset = objops.findObjects(objattrmap);
            resname=objresultset.getStringValue("Objects.Name");
          }
          catch (Exception ex) {
              Object[] params={resname};
              RequestLogger.LOGGER.log(Level.WARNING,"IAM-2050511", params);
          }
      return resname;
    }

    /**
     * Returns object names matching the given type and name; "All" in any case is turned into "*"
     * for the type. API and column errors are ignored and the names gathered so far are returned.
     */
    public List<String> lookUpResource(String type, String name) {
      tcObjectOperationsIntf userService =Platform.getService(tcObjectOperationsIntf.class);
        
        if(type.equalsIgnoreCase("All")){
            type = "*";
        }
      
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("Objects.Type",type);
      map.put("Objects.Name",name);
      tcResultSet rs = null;
      int rowCount = 0;
      List<String> resultSet = new ArrayList<String>();
      
      try{
          // Both the type and the name go into one filter map, so a result has to match both
          // entries.
          rs = userService.findObjects(map);
          rowCount = rs.getRowCount();
          
          for (int i=0;i<rowCount; i++)
          {
              rs.goToRow(i);
              resultSet.add(rs.getStringValue("Objects.Name"));
          }
          
         }
      
      catch(tcAPIException e){
         
      }
      catch(tcColumnNotFoundException e){
        
      }
     
      return resultSet;
    }
    
    /**
     * Returns the decode values of the Lookup.Objects.Object Type lookup in row order. Every
     * exception is caught and ignored, so a failure returns the values collected so far, possibly
     * none.
     */
    public List<String> lookUpResourceTypes() {
      tcLookupOperationsIntf lookupOperationsIntf = Platform.getService(tcLookupOperationsIntf.class);
        

      HashMap<String, String> map = new HashMap<String, String>();
      map.put("Objects.Name","*");
      tcResultSet objectTypeResultSet = null;
      int rowCount = 0;
      List<String> resultSet = new ArrayList<String>();
      
      try{
    	  objectTypeResultSet = lookupOperationsIntf.getLookupValues(
    			  "Lookup.Objects.Object Type");
          rowCount = objectTypeResultSet.getRowCount();
          
          for (int i=0;i<rowCount; i++)
          {
              objectTypeResultSet.goToRow(i);
              resultSet.add(objectTypeResultSet.getStringValue(
              "Lookup Definition.Lookup Code Information.Decode"));
          }
          
         }
      
      catch(tcAPIException e){
         
      }
      catch(tcColumnNotFoundException e){
        
      }
      catch(Exception e) {

      }
     
      return resultSet;
    }
    
    /**
     * Returns application instance key to name for instances whose name equals the search value,
     * or, for a value of exactly "*", uses BEGINS_WITH instead. With isDisplayName set, a
     * non-empty display name replaces the internal name. Service exceptions reach the caller.
     */
    private Map<String,String> getApplicationInstanceMap(String appInstanceSearch,Boolean isDisplayName) 
              throws Exception {
      
      Map<String,String> appInstanceKeyAndNmMap = new HashMap<String,String>();
      
      SearchCriteria.Operator operator = SearchCriteria.Operator.EQUAL;
      if (appInstanceSearch.equals("*")) {
        operator = SearchCriteria.Operator.BEGINS_WITH;
      }
      
      //Initialize the search criteria for fetching the corresponding application instance
      SearchCriteria criteria = new SearchCriteria("appInstanceName", appInstanceSearch, operator);
      HashMap<String,Object> configParams = new HashMap<String,Object>();
      configParams.put("SORTEDBY","appInstanceName");
      configParams.put("SORTORDER",Searchable.SortOrder.ASCENDING);

      ApplicationInstanceService applicationInstanceService = 
        Platform.getService(ApplicationInstanceService.class);
      List<ApplicationInstance> appList = 
        applicationInstanceService.findApplicationInstance(criteria, configParams);
      
      String appInstanceName = null;
      if (appList != null && appList.size() > 0) {
        for (ApplicationInstance appInstance: appList) {
          appInstanceName = appInstance.getApplicationInstanceName();
          // isDisplayName is unboxed here, so a null Boolean would throw; both callers pass a
          // constant.
          if (isDisplayName) {
            if (appInstance.getDisplayName() != null && !("".equals(appInstance.getDisplayName())))
              appInstanceName = appInstance.getDisplayName();
          }
        // The key is turned into a string by concatenation; two instances with the same key keep
        // the later name.
        appInstanceKeyAndNmMap.put(appInstance.getApplicationInstanceKey()+"",appInstanceName);
        }
      }
      appList = null;
      return appInstanceKeyAndNmMap;
    }
    
    /**
     * Same search as getAppInstanceKeyAndDisplayName, but always returns internal names.
     */
    public Map<String, String> getAppInstanceKeyAndName(String appInstanceSearch) 
              throws Exception {
      return getApplicationInstanceMap(appInstanceSearch,Boolean.FALSE);
    }
    
    /**
     * Prefers display names, falling back to the internal name when the display name is null or
     * empty.
     */
    public Map<String, String> getAppInstanceKeyAndDisplayName(String appInstanceSearch) 
              throws Exception {
      return getApplicationInstanceMap(appInstanceSearch,Boolean.TRUE);
    } 
    
    /**
     * Finds one application instance by key and returns its display name or internal name by the
     * same rule as getApplicationInstanceMap, or null when the service returns none. A non-numeric
     * key throws NumberFormatException.
     */
    private String getAppInstance(String appKey,Boolean isDisplayName) throws Exception {
        
      ApplicationInstanceService applicationInstanceService = 
        Platform.getService(ApplicationInstanceService.class);
        
      ApplicationInstance appInstance = null;
      appInstance = applicationInstanceService.findApplicationInstanceByKey(new Long(appKey).longValue());
      if (appInstance != null) {
        if (isDisplayName) {
          if (appInstance.getDisplayName() != null && !("".equals(appInstance.getDisplayName())))
            return appInstance.getDisplayName();
        }
        return appInstance.getApplicationInstanceName();
      }
      
      return null;
      
    }
    
    public String getAppInstanceDisplayName(String appKey) throws Exception {
      return getAppInstance(appKey,Boolean.TRUE);
    }
    
    public String getAppInstanceName(String appKey) throws Exception {
      return getAppInstance(appKey,Boolean.FALSE);
    }
    
    /**
     * Returns database column to display name for the catalog item metadata, leaving out columns
     * in the exclusion set. An OperationNotSupportedException is logged at FINE and gives an empty
     * map; other exceptions reach the caller.
     */
    public Map<String,String> getCatalogMetaDataDefinitionAttribute() throws Exception
    {
        Set<String> exclusionAttributeSet = CatalogMetaDataUtil.getCatalogMetaDetaExclusionSet();
        Map<String,String> catalogMetaDataDefinitionAttributeMap = new HashMap<String,String>();
        MetaDataDefinitionManager metaDataDefinitionManager = Platform.getService(MetaDataDefinitionManager.class);
        try {
            List<MetaDataDefinition> dataDefinitions = metaDataDefinitionManager.getMetadataForCatalogItem();
            if (dataDefinitions != null) {
                for (MetaDataDefinition metaDataDefinition : dataDefinitions) {
                  //Filter out the required metadata and assign it to map.
                  if (!exclusionAttributeSet.contains(metaDataDefinition.getDbColumnName())) {
                      catalogMetaDataDefinitionAttributeMap.put(metaDataDefinition.getDbColumnName(),metaDataDefinition.getDisplayName());
                    }
                }
            } 
            dataDefinitions = null;
        } catch (OperationNotSupportedException e) {
            RequestLogger.LOGGER.log(Level.FINE,"Error occured while retriving Catalog details as metadata definition.", e);
        }
        return catalogMetaDataDefinitionAttributeMap;
    }
    
    /**
     * Maps each account key to its application instance key, keeping the input order. Any failure,
     * a non-numeric key included, stops the whole call with IAM-2040602, whose parameters are the
     * full key list and the failure message.
     */
    public List<String> getApplicationInstanceKeysForAccounts(List<String> accountKeys)
            throws RequestServiceException {
        ProvisioningServiceInternal provisioningServiceInt = 
            Platform.getService(ProvisioningServiceInternal.class);
        List<String> applicationInstanceKeys = new ArrayList<String>();
        for (String accountKey : accountKeys) {
            try {
                long applicationInstanceKey = 
                    provisioningServiceInt.findProvisionedAccount(Long.parseLong(accountKey)).getAppInstance().
                    getApplicationInstanceKey();
                applicationInstanceKeys.add(String.valueOf(applicationInstanceKey));
            } catch (Exception e) {
                Serializable[] params = { 
                    (Serializable) accountKeys, e.getMessage() };
                __.LOGGER.log(Level.WARNING, "IAM-2040602", params);
                throw new RequestServiceException("IAM-2040602", 
                                                  LRB.DEFAULT.getString("IAM-2040602", 
                                                                        params), 
                                                  params);
            }
        }
        return applicationInstanceKeys;
    }
    
    public List<String> getEntitlementKeysForInstances(List<String> entitlementInstanceKeys)
            throws RequestServiceException {
        ProvisioningService provisioningService = 
            Platform.getService(ProvisioningService.class);
        // Keys are parsed before the try, so a non-numeric key throws NumberFormatException
        // directly instead of the IAM-2040603 wrapping below.
        long[] entInstanceKeys = new long[entitlementInstanceKeys.size()];
        for (int index = 0; index < entitlementInstanceKeys.size(); index++)
            entInstanceKeys[index] = 
                Long.valueOf(entitlementInstanceKeys.get(index));
        try {
            // Entitlement keys are returned in the order the service returns the instances, one
            // per instance, so two instances of the same entitlement give its key twice.
            List<EntitlementInstance> entitlementInstances = 
                provisioningService.getEntitlementInstances(entInstanceKeys);
            List<String> entitlementKeys = 
                new ArrayList<String>(entitlementInstances.size());
            for (EntitlementInstance entitlementInstance : 
                 entitlementInstances)
                entitlementKeys.add(String.valueOf(entitlementInstance.getEntitlement().getEntitlementKey()));
            return entitlementKeys;
        } catch (Exception e) {
            Serializable[] params = 
            { (Serializable)entitlementInstanceKeys, e.getMessage() };
            __.LOGGER.log(Level.WARNING, "IAM-2040603", params);
            throw new RequestServiceException("IAM-2040603", 
                                              LRB.DEFAULT.getString("IAM-2040603", 
                                                                    params), 
                                              params);
        }
    }
    
    /**
     * Returns the entitlement's display name, or null when none is found. Any failure, a bad key
     * included, is rethrown under IAM-2040603, the same code getEntitlementKeysForInstances uses.
     */
    public String getEntitlementDisplayName(String entKey) throws Exception {        
      String entitlementDisplayname = null;
      try {
      EntitlementService entitlementService = 
        Platform.getService(EntitlementService.class);
        Entitlement entitlement = entitlementService.findEntitlement(new Long(entKey).longValue());
      if (entitlement != null) {
          entitlementDisplayname = entitlement.getDisplayName();
      }
      
      return entitlementDisplayname;
      } catch(Exception e) {
            Serializable[] params = 
            { entKey, e.getMessage() };
            __.LOGGER.log(Level.WARNING, "IAM-2040603", params);
         throw new RequestServiceException("IAM-2040603", 
                                              LRB.DEFAULT.getString("IAM-2040603", 
                                                                    params), 
                                              params);
      }
    }

    /**
     * Checks whether the requested entitlements and application instances fit together, looking
     * only at the first beneficiary's target entities. The check runs only when both kinds are
     * present. An entitlement whose IT resource and object keys match a requested application
     * instance is an error unless it is listed as depending on that instance in a
     * single-beneficiary request. An entitlement with no matching instance but with a depends-on
     * entity is also an error.
     */
    public void validateEntitlementAppInstances(Request request)
            throws RequestServiceException {
        List<Beneficiary> beneficiaries = request.getBeneficiaries();
        if (beneficiaries != null && beneficiaries.size() != 0){
            List<RequestBeneficiaryEntity> entities = beneficiaries.get(0).getTargetEntities();
            Map<String,RequestBeneficiaryEntity> appInstanceEntityMap = new HashMap();
            Map<String,RequestBeneficiaryEntity> entitlementEntityMap = new HashMap();
            // Entities are split by request entity type into two maps keyed by entity key; other
            // types are ignored and a repeated key keeps the later entity.
            for (RequestBeneficiaryEntity entity : entities) {
                if (OIMType.ApplicationInstance.equals(entity.getRequestEntityType()))  
                    appInstanceEntityMap.put(entity.getEntityKey(), entity);
                else if (OIMType.Entitlement.equals(entity.getRequestEntityType()))  
                    entitlementEntityMap.put(entity.getEntityKey(), entity);
            }
            if(appInstanceEntityMap.size()!=0 && entitlementEntityMap.size()!=0) {
                List<Entitlement> entitlements = findEntitlements(entitlementEntityMap.keySet());
                List<ApplicationInstance> appInstances = findApplicationInstances(appInstanceEntityMap.keySet());
                // Indexes the requested application instances by IT resource and object key, for
                // example "7:12"; two instances sharing both keys keep the later one.
                Map<String,ApplicationInstance> resourceAppIstanceMap = new HashMap();
                for (ApplicationInstance appInstance : appInstances){
                    String itResourceKey = String.valueOf(appInstance.getItResourceKey());
                    String objectKey = String.valueOf(appInstance.getObjectKey());
                    String key = itResourceKey+DELIMITER+objectKey;
                    resourceAppIstanceMap.put(key, appInstance);
                }
                List<OIMError> errors = new ArrayList<OIMError>();
                OIMError error = null;
                for(Entitlement entitlement : entitlements){
                    String itResourceKey = String.valueOf(entitlement.getItResourceKey());
                    String objectKey = String.valueOf(entitlement.getObjectKey());
                    String key = itResourceKey+DELIMITER+objectKey;
                    ApplicationInstance appInstance = resourceAppIstanceMap.get(key);
                    if (appInstance != null){
                      RequestBeneficiaryEntity appInstanceReqEntity = appInstanceEntityMap.get(String.valueOf(appInstance.getApplicationInstanceKey()));
                      RequestBeneficiaryEntity entitlementRequestEntity =  entitlementEntityMap.get(String.valueOf(entitlement.getEntitlementKey()));
                      // The one accepted pairing: a request with at most one beneficiary whose
                      // entitlement depends on exactly this application instance entity. Every
                      // other match adds IAM-2050602 with the two display names.
                      if (beneficiaries.size() <= 1 && appInstanceReqEntity.equals(entitlementRequestEntity.getDependsOnEntity()))
                          continue;
                      Serializable[] errorParams = { appInstance.getDisplayName(), entitlement.getDisplayName()};
                      errors.add(new OIMError("IAM-2050602", LRB.DEFAULT.getString("IAM-2050602", errorParams),errorParams ));
                    } else {
                    	RequestBeneficiaryEntity entitlementEntity =  entitlementEntityMap.get(String.valueOf(entitlement.getEntitlementKey()));
                        // Without a matching instance, an error is raised only when the
                        // entitlement names a depends-on entity; an entitlement with no dependency
                        // passes.
                        if(entitlementEntity != null && entitlementEntity.getDependsOnEntity() != null){
	                      String appInstanceEntityKey =  entitlementEntity.getDependsOnEntity().getEntityKey();
		                  ApplicationInstance appInstnce = null;
		                  for(ApplicationInstance applicationInstance :appInstances){
		                       if(String.valueOf(applicationInstance.getApplicationInstanceKey()).equals(appInstanceEntityKey)){
		                            appInstnce = applicationInstance;	
		                            break;
		                         }
		                  }
		                  // The depends-on instance's display name is used when it is among the
		                  // requested instances; otherwise the raw entity key is shown.
		                  Serializable[] errorParams = { entitlement.getDisplayName(), appInstnce != null ? appInstnce.getDisplayName() : appInstanceEntityKey};
		                  errors.add(new OIMError("IAM-2050607", LRB.DEFAULT.getString("IAM-2050607", errorParams),errorParams ));
                        }
                    }
                }
                // Every error is collected first; the first one supplies the thrown exception's
                // code, message and data, and the full list is attached to it.
                if(errors.size()>0){
                    error = errors.get(0);
                    __.LOGGER.log(Level.SEVERE, error.getErrorCode(), 
                            error.getErrorData());
                    RequestServiceException rse = 
                        new RequestServiceException(error.getErrorCode(), 
                                                    error.getErrorMessage(), 
                                                    error.getErrorData());
                    rse.setErrors(errors);
                    throw rse;
                }
            }
        }
    }

    /**
     * Builds one criteria chain that ORs an equality test for each key, so keys {3, 8, 9} give
     * ((key=3 OR key=8) OR key=9), and fetches the matching instances in one search. Service
     * failure is rethrown as IAM-2050603.
     */
    private List<ApplicationInstance> findApplicationInstances(Set<String> appInstanceKeys)
            throws RequestServiceException {
        SearchCriteria appInstanceSearchCriteria = null;
        for(String appInstanceKey : appInstanceKeys){        	
        	SearchCriteria searchCriteria = new SearchCriteria("appInstanceKey",appInstanceKey, SearchCriteria.Operator.EQUAL);
        	if(appInstanceSearchCriteria == null) {
        		appInstanceSearchCriteria = searchCriteria;
        	} else {
	            appInstanceSearchCriteria =  new SearchCriteria(appInstanceSearchCriteria, searchCriteria, SearchCriteria.Operator.OR);
        	}
        }
        
        ApplicationInstanceService appInstanceService = 
            Platform.getService(ApplicationInstanceService.class);
        List<ApplicationInstance> appInstances = null;
        try {
            appInstances = appInstanceService.findApplicationInstance(appInstanceSearchCriteria, null);
        } catch (GenericAppInstanceServiceException e) {
            Serializable[] errorParams = { new ArrayList<String>().addAll(appInstanceKeys), e.getMessage()};
            __.LOGGER.log(Level.SEVERE, "IAM-2050603", errorParams);
            throw new RequestServiceException("IAM-2050603", LRB.DEFAULT.getString("IAM-2050603", errorParams),errorParams,e );
        }
        return appInstances;
    }
    
    /**
     * Same OR chain as findApplicationInstances but over entitlement keys; service failure is
     * rethrown as IAM-2050604.
     */
    private List<Entitlement> findEntitlements(Set<String> entitlementKeys)
            throws RequestServiceException {
        SearchCriteria entitlementSearchCriteria = null;
        for(String entitlementKey : entitlementKeys){
            SearchCriteria searchCriteria = new SearchCriteria("entitlementKey", entitlementKey, SearchCriteria.Operator.EQUAL);
            if (entitlementSearchCriteria == null) {
                entitlementSearchCriteria = searchCriteria;
            } else {
                entitlementSearchCriteria =  new SearchCriteria(entitlementSearchCriteria, searchCriteria, SearchCriteria.Operator.OR);
            }
        }
        EntitlementService entitlementService = Platform.getService(EntitlementService.class);
        List<Entitlement> entitlements = null;
        try {
            entitlements = entitlementService.findEntitlements(entitlementSearchCriteria, null);
        } catch (GenericEntitlementServiceException e) {
            Serializable[] errorParams = { new ArrayList<String>().addAll(entitlementKeys), e.getMessage()};
            __.LOGGER.log(Level.SEVERE, "IAM-2050604", errorParams);
            throw new RequestServiceException("IAM-2050604", LRB.DEFAULT.getString("IAM-2050604", errorParams),errorParams, e);
        } 
        return entitlements;
    }

    /**
     * For an entitlement entity, finds the application instances sharing the entitlement's object
     * key and IT resource key, and returns a new ApplicationInstance-typed entity keyed by the
     * first one in the list. Any other entity type returns null. Lookup failures are rethrown
     * under IAM-2050606 for the entitlement and IAM-2050605 for the instance search.
     */
    public RequestBeneficiaryEntity getDependsOnEntity (RequestBeneficiaryEntity dependentEntity) 
            throws RequestServiceException {
        if(dependentEntity.getRequestEntityType().equals(OIMType.Entitlement)){
            EntitlementService entitlementService = 
                Platform.getService(EntitlementService.class);
            Entitlement entitlement;
            try {
                entitlement = 
                        entitlementService.findEntitlement(Long.parseLong(dependentEntity.getEntityKey()));
            } catch (Exception e) {
                Serializable [] errorParams = { dependentEntity.getEntityKey() , e.getMessage() };
                __.LOGGER.log(Level.SEVERE, "IAM-2050606", errorParams);
                throw new RequestServiceException("IAM-2050606", LRB.DEFAULT.getString("IAM-2050606", errorParams), errorParams, e);
            }
            ApplicationInstanceService appInstanceService =  
                Platform.getService(ApplicationInstanceService.class);
            SearchCriteria crit2 = new SearchCriteria("APP_INSTANCE.OBJECT_KEY",
                                                      entitlement.getObjectKey(),
                                                      SearchCriteria.Operator.EQUAL);
            SearchCriteria crit3 = new SearchCriteria("itResourceKey",
                                                      entitlement.getItResourceKey(),
                                                      SearchCriteria.Operator.EQUAL);
            // Both keys must match, because an object can be served through several IT resources.
            SearchCriteria crit = new SearchCriteria(crit2, crit3,
                                                     SearchCriteria.Operator.AND);
            List<oracle.iam.provisioning.vo.ApplicationInstance> appInstances;
            try {
                appInstances = appInstanceService.findApplicationInstance(crit, null);
            } catch (GenericAppInstanceServiceException e) {
                Serializable [] errorParams = { entitlement.getObjectKey(), entitlement.getItResourceKey(), e.getMessage() };
                __.LOGGER.log(Level.SEVERE, "IAM-2050605", errorParams);
                throw new RequestServiceException("IAM-2050605", LRB.DEFAULT.getString("IAM-2050605", errorParams), errorParams, e);
            }
            RequestBeneficiaryEntity dependsOnEntity = new  RequestBeneficiaryEntity();
            dependsOnEntity.setRequestEntityType(OIMType.ApplicationInstance);
            dependsOnEntity.setEntityKey(String.valueOf(appInstances.get(0).getApplicationInstanceKey()));
            return dependsOnEntity;
        }
        return null;
    }
}
