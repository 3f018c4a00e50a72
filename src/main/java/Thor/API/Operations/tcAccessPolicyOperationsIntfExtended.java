package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAlreadyMemberException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.AccessPolicyResourceData;

import java.util.Map;

/**
 * SessionBean should implement this Interface tcAccessPolicyOperationsIntfExtended.
 * Every method takes the wrapped client context as its last argument.
 */
public interface tcAccessPolicyOperationsIntfExtended {

    /**
     *
     * @param searchCriteria
     * @throws tcAPIException
     */
    public tcResultSet findAccessPoliciesx(Map searchCriteria, String context)
            throws tcAPIException, tcAPIException;
    /**
     * This method assigns the given organization groups to the given access policy.
     * @param policyKey The Key (c_accessPolicyKey) of the access policy to assign the organization 
     * groups to.
     * @param groupKeys An array of Keys (ugpKey) of organization groups to be assigned to the policy. 
     */    
       public void assignGroupToPoliciesx(long policyKey,
               long[] groupKeys, String context)
            throws tcPolicyNotFoundException, tcGroupNotFoundException,tcAPIException;

    /**
     * Unassign the assigned organizations from resource object policy.
     */
    public void unAssignGroupsx(long accessPolicyKey, long[] groupKeys, String context)
            throws tcPolicyNotFoundException, tcAPIException, tcBulkException,
            tcAPIException;

    /**
     * This method removes an entitlement from an access policy in the database.
     * @param accessPolicyKey The Unique Id of the Access policy in the database (c_accessPolicyKey)
     * @param codeKey the Unique Id of the entitlement definition
     * @param type the name of entitlement type
     * @param instance the description value instance for entitlement 
     */
    public boolean removeEntitlementFromPolicyx(Long accessPolicyKey, Long codeKey, String type,
            String instance, String context)
            throws tcPolicyNotFoundException,tcAPIException;

    /**
     * Returns the objects assigned to the given access policy.
     * @param accessPolicyKey The Unique Id of the Access policy in the database (c_accessPolicyKey)
     * @throws tcPolicyNotFoundException
     * @throws tcAPIException
     */
    public tcResultSet getAssignedObjectsx(long accessPolicyKey, String context)
            throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

    /* Returns the data specified for the objects assigned to the given access policy.
     * Throws tcPolicyNotFoundException if policy not exists in the system. 
     * Throws tcAPIException
     */    
    public tcResultSet getDataSpecifiedForx(long accessPolicyKey, String context)
            throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

    /**
     * Get the details specified for object assigned on the policy.
     * retrns the resource object data specified for a objects assigned to specified access policy
     * @return 
     * @throws tcPolicyNotFoundException
     * @throws tcAPIException
     * @throws tcObjectNotAssignedException
     * @throws tcAPIException 
     */
    public AccessPolicyResourceData getDataSpecifiedForObjectx(
            long accessPolicyKey, long resourceObjectKey, long resourceInstanceKey, String context)
            throws tcPolicyNotFoundException, tcAPIException,
            tcObjectNotAssignedException, tcAPIException;

    /**
     * Get the list of resource objects data specified for specified access policy.
     * @return 
     * @throws Thor.API.Exceptions.tcPolicyNotFoundException
     * @throws tcAPIException
     * @throws tcAPIException 
     */
    public AccessPolicyResourceData[] getDataSpecifiedForObjectsx(
            long accessPolicyKey, String context)
            throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

    /* This method updates the Access Policy data in the database.
     * 
     * @param policyData is the result set that specifies the access policy data to be updated.
     * @param updateAttributes specifies the attributes to be updated.
     */
    public void updateAccessPolicyx(tcResultSet policyData,
            Map updateAttributes, String context)
            throws tcPolicyNotFoundException, tcInvalidAttributeException,
            tcAPIException, tcAPIException;

    /**
     * Get the list of all unassigned objects for specified access policy.
     * @param accessPolicyKey 
     * @return returns a result set containing unassigned objects for the policy
     * @throws tcPolicyNotFoundException, tcAPIException, tcAPIException
     */
    public tcResultSet getUnassignedObjectsx(long accessPolicyKey, String context)
            throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

    /* This method will return a result set of all the assignable objects 
     * 
     * throws tcAPIException 
     */
    public tcResultSet getAssignableObjectsx(String context)
            throws tcAPIException, tcAPIException;

    /**
     * 
     * @param accessPolicyKey
     * @throws tcAPIException
     * @throws tcPolicyNotFoundException 
     */
    public tcResultSet getUnassignedGroupsx(long accessPolicyKey, String context)
            throws tcAPIException, tcPolicyNotFoundException, tcAPIException;

    /**
     * 
     * @throws tcAPIException
     */
    public tcResultSet getAssignableGroupsx(String context)
            throws tcAPIException, tcAPIException;

    /**
     * This method will return a result set of all the assigned groups for the given policy
     */
    public tcResultSet getAssignedGroupsx(long accessPolicyKey, String context)
            throws tcAPIException, tcPolicyNotFoundException, tcAPIException;

    /* This method creates an access policy in the database.
     * 
     * @param policyAttr specifies Access Policy attributes
     * @param objects is an array of Keys (OBJKey) of objects to be assigned to the policy. 
     * @param objectActionTypes is an array of the PolicyNLAObjectActionType, same size of objects, indicating the action taken for that index of object
     * @param groups is an array of Keys (ugpKey) of organization groups to be assigned to the policy. 
     * @param roles is an array of role keys
     * @return Unique Id of the Access Policy created in the database (c_accessPolicyKey) 
     * @throws tcObjectNotFoundException
     * @throws tcGroupNotFoundException
     * @throws tcInvalidAttributeException
     * @throws tcAPIException
     * @throws tcAPIException 
     */
    public long createAccessPolicyx(Map policyAttr, long[] objects,
            tcAccessPolicyOperationsIntf.PolicyNLAObjectActionType[] objectActionTypes, long[] groups,
            long[] roles, String context)
            throws tcObjectNotFoundException, tcGroupNotFoundException,
            tcInvalidAttributeException, tcAPIException, tcAPIException;

    /* This method creates an access policy in the database.
     * 
     * @param policyAttr specifies Access Policy attributes
     * @param objects is an array of Keys (OBJKey) of objects to be assigned to the policy. 
     * @param objectActionTypes is an array of flags, same size of objects, indicating the action taken for that index of object
     * @param groups is an array of Keys (ugpKey) of organization groups to be assigned to the policy. 
     * @param roles is an array of role keys
     * @return Unique Id of the Access Policy created in the database (c_accessPolicyKey) 
     * @throws tcObjectNotFoundException
     * @throws tcGroupNotFoundException
     * @throws tcInvalidAttributeException
     * @throws tcAPIException
     * @throws tcAPIException 
     */
    public long createAccessPolicyx(Map policyAttr, long[] objects,
            boolean[] objectActionTypes, long[] groups, long[] roles, 
            String context)
            throws tcObjectNotFoundException, tcGroupNotFoundException,
            tcInvalidAttributeException, tcAPIException, tcAPIException;

    /**
     * This method creates an access policy in the database.
     * 
     * @param policyAttr specifies Access Policy attributes
     * @param objects is an array of Keys (OBJKey) of objects to be assigned to the policy. 
     * @param objectActionTypes is an array of the PolicyNLAObjectActionType, same size of objects, indicating the action taken for that index of object
     * @param groups is an array of Keys (ugpKey) of organization groups to be assigned to the policy. 
     * @param entitlements is an array of Keys (c_codeKey) of entitlements to be assigned to the policy. 
     * @param resourceObjectDetails is the data specified for the assigned objects.
     * @return Unique Id of the Access Policy created in the database (c_accessPolicyKey) 
     * @throws tcObjectNotFoundException
     * @throws tcGroupNotFoundException
     * @throws tcInvalidAttributeException
     * @throws tcObjectNotAssignedException
     * @throws tcAPIException
     * @throws tcAPIException 
     */
    public long createAccessPolicyx(Map policyAttr, long[] objects,
            tcAccessPolicyOperationsIntf.PolicyNLAObjectActionType[] objectActionTypes, long[] groups,
            long[] entitlements,
            AccessPolicyResourceData[] resourceObjectDetails, String context)
            throws tcObjectNotFoundException, tcGroupNotFoundException,
            tcInvalidAttributeException, tcObjectNotAssignedException,
            tcAPIException, tcAPIException;

    /**
     * This method creates an access policy in the database.
     * 
     * @param policyAttr specifies Access Policy attributes
     * @param objects is an array of Keys (OBJKey) of objects to be assigned to the policy. 
     * @param objectActionTypes is an array of flags, same size of objects, indicating the action taken for that index of object
     * @param groups is an array of Keys (ugpKey) of organization groups to be assigned to the policy. 
     * @param entitlements is an array of Keys (c_codeKey) of entitlements to be assigned to the policy. 
     * @param resourceObjectDetails is the data specified for the assigned objects.
     * @return Unique Id of the Access Policy created in the database (c_accessPolicyKey) 
     * @throws tcObjectNotFoundException
     * @throws tcGroupNotFoundException
     * @throws tcInvalidAttributeException
     * @throws tcObjectNotAssignedException
     * @throws tcAPIException
     * @throws tcAPIException 
     */
    public long createAccessPolicyx(Map policyAttr, long[] objects,
            boolean[] objectActionTypes, long[] groups, long[] entitlements,
            AccessPolicyResourceData[] resourceObjectDetails, String context)
            throws tcObjectNotFoundException, tcGroupNotFoundException,
            tcInvalidAttributeException, tcObjectNotAssignedException,
            tcAPIException, tcAPIException;

    /* This method creates an access policy in the database.
     * 
     * @param policyAttr specifies Access Policy attributes
     * @param objects is an array of Keys (OBJKey) of objects to be assigned to the policy. 
     * @param objectActionTypes is an array of the PolicyNLAObjectActionType, same size of objects, indicating the action taken for that index of object
     * @param groups is an array of Keys (ugpKey) of organization groups to be assigned to the policy. 
     * @return Unique Id of the Access Policy created in the database (c_accessPolicyKey)   
     * @throws tcObjectNotFoundException
     * @throws tcInvalidAttributeException, tcAPIException 
     */
    public long createAccessPolicyx(Map policyAttr, long[] objects,
            tcAccessPolicyOperationsIntf.PolicyNLAObjectActionType[] objectActionTypes, long[] groups,
            String context)
            throws tcObjectNotFoundException,
            tcInvalidAttributeException, tcAPIException;

    /**
     * 
     * @param policyAttr
     * @param objects
     * @param objectActionTypes
     * @param groups
     * @param resourceObjects
     * @return 
     * @throws Thor.API.Exceptions.tcObjectNotFoundException
     * @throws Thor.API.Exceptions.tcInvalidAttributeException
     * @throws tcObjectNotAssignedException
     * @throws Thor.API.Exceptions.tcAPIException
     */
    public long createAccessPolicyx(Map policyAttr, long[] objects,
            tcAccessPolicyOperationsIntf.PolicyNLAObjectActionType[] objectActionTypes, long[] groups,
            AccessPolicyResourceData[] resourceObjects, String context)
            throws tcObjectNotFoundException,
            tcInvalidAttributeException, tcObjectNotAssignedException,
            tcAPIException;

    /**
     * Assigns objects to the Access policy with the given Key.
     * 
     * @param accessPolicyKey is the Access Policy Key (c_accessPolicyKey)
     * @param objects should contain the objectIds of the objects
     * @param updateAttributes specifies the attributes to be updated
     * 
     * @throws tcPolicyNotFoundException
     * @throws tcBulkException
     * @throws tcInvalidAttributeException
     * @throws tcAPIException 
     */
    public void assignObjectsx(long accessPolicyKey, long[] objects,
            Map updateAttributes, String context)
            throws tcPolicyNotFoundException, tcBulkException,
            tcInvalidAttributeException, tcAPIException, tcAPIException;

    /**
     * Assign groups to Access Policy.
     * 
     * @param accessPolicyKey is the Access Policy Key (c_accessPolicyKey)
     * @param groups is the Groups (ugpKey) to be assigned to Policy.
     * @throws tcPolicyNotFoundException
     * @throws tcBulkException
     * @throws tcAPIException 
     */
    public void assignGroupsx(long accessPolicyKey, long[] groups, String context)
            throws tcPolicyNotFoundException, tcBulkException,
            tcAPIException, tcAPIException;

    /* Sets the data specified for an object assigned to the access policy.
     * 
     * @throws tcPolicyNotFoundException
     * @throws tcObjectNotAssignedException
     * @throws tcAPIException 
     */
    public void setDataSpecifiedForObjectx(long policyKey, long resourceObjectKey,
            long resourceInstanceKey, AccessPolicyResourceData resourceObjectData, String context)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException,
            tcAPIException, tcAPIException;

    /**
     * Unassigns the given objects from the access policy.
     * @param accessPolicyKey
     * @throws Thor.API.Exceptions.tcPolicyNotFoundException
     * @throws Thor.API.Exceptions.tcBulkException
     * @throws Thor.API.Exceptions.tcAPIException
     */

    public void unAssignObjectsx(long accessPolicyKey, long[] objects, String context)
            throws tcPolicyNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    /* This method Evaluates a policy effects on the user with given user key.
     * 
     * @throws tcUserNotFoundException
     * @throws tcAPIException
     * @throws tcAlreadyMemberException
     * @throws tcAPIException
     */
    public tcResultSet evaluatePolicyEffectx(long accesspolicyKey, long userId, String context)
            throws tcUserNotFoundException, tcAPIException,
            tcAlreadyMemberException, tcAPIException;
       

    /**
     * Returns the lowest priority value among access policies. The context argument is the string
     * produced by ContextManager.wrapContext() on the caller side, as for every other method here.
     */
    public int getLowestPriorityx(String context)
    	    throws tcAPIException, tcAPIException;

    /**
     * 
     * @param resourceObjectsData
     * Data specified for multiple objects of the same policy.
     * @throws Thor.API.Exceptions.tcPolicyNotFoundException
     * @throws tcObjectNotAssignedException
     * @throws tcAPIException
     * @throws tcAPIException
     */
    public void setDataSpecifiedForObjectsx(long accessPolicyKey,
            AccessPolicyResourceData[] resourceObjectsData, String context)
            throws tcPolicyNotFoundException,
            tcObjectNotAssignedException, tcAPIException, tcAPIException;

    /**
     * Remove all the Data Specified for specified object of the access policy.
     * @param accessPolicyKey
     * @param resourceObjectKey
     * @param resourceInstanceKey
     * @throws Thor.API.Exceptions.tcPolicyNotFoundException
     * @throws Thor.API.Exceptions.tcAPIException
     * @throws tcObjectNotAssignedException
     * @throws Thor.API.Exceptions.tcAPIException
     */
    public void removeDataSpecifiedForObjectx(long accessPolicyKey,
            long resourceObjectKey, long resourceInstanceKey, String context)
            throws tcPolicyNotFoundException, tcAPIException,
            tcObjectNotAssignedException, tcAPIException;

    /**
     * 
     * @param accessPolicyKey
     * @param resourceObjectKey
     * @param resourceInstanceKey
     * @param resourceObjectData
     * @throws tcPolicyNotFoundException
     * @throws tcObjectNotAssignedException
     * @throws tcAPIException
     * @throws tcAPIException
     */
    public void updateAllDataSpecifiedForObjectx(long accessPolicyKey,
            long resourceObjectKey, long resourceInstanceKey, AccessPolicyResourceData resourceObjectData, String context)
            throws tcPolicyNotFoundException,
            tcObjectNotAssignedException, tcAPIException, tcAPIException;
 
    /**
     * Looks up access policies by resource name. tcObjectNotFoundException covers a resource name
     * that does not resolve to an object.
     */
    public tcResultSet getAccessPolicyByResourceNamex(String resourceName, String context)
            throws tcAPIException, tcObjectNotFoundException,
            tcAPIException;
    
	/**
	 * The methods from here to the end are the lifecycle and locale operations of the client
	 * interface, each taking the wrapped context as an extra last argument.
	 */
	public String getNamex(String context) throws tcAPIException;
	
	/**
	 * Releases server-side state for this operations instance; it declares no checked exceptions.
	 */
	public void closex(String context);
	
	/**
	 * Sets the locale country used for messages; language and variant follow below.
	 */
	public void setCountryx(String country, String context);
	
	/**
	 * Sets the locale language used for messages.
	 */
	public void setLanguagex(String language, String context);
	
	/**
	 * Sets the locale variant used for messages.
	 */
	public void setVariantx(String variant, String context);


}
