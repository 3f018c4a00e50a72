package oracle.iam.provisioning.api;

import java.util.ArrayList;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * Internal operations to query forms and application instances
 */
@Service
public interface ApplicationInstanceInternalService {
    
    /**
     * Finds the default/parent form details for Resource Object
     * @param objectName Name Of the Resource Object
     * @return FormInfo object with information regarding the parent form for Resource Object
     * @throws oracle.iam.provisioning.exception.ObjectNotFoundException
     * @throws oracle.iam.platform.authopss.exception.AccessDeniedException
     * @throws oracle.iam.provisioning.exception.GenericAppInstanceServiceException
     */
    public FormInfo findParentFormDetailsForObject(String objectName) throws ObjectNotFoundException, AccessDeniedException, 
        GenericAppInstanceServiceException;
    
    /**
     * Finds the child forms of the given parent form
     * @param parentFormName Name of the parent form
     * @return ArrayList of FormInfo objects for the child forms
     * @throws oracle.iam.provisioning.exception.FormNotFoundException
     * @throws oracle.iam.platform.authopss.exception.AccessDeniedException
     * @throws oracle.iam.provisioning.exception.GenericAppInstanceServiceException
     */
    public ArrayList<FormInfo> findChildForms(String parentFormName) throws FormNotFoundException, AccessDeniedException, 
        GenericAppInstanceServiceException;
    
    /**
     * Returns information about a particular form
     * @param formName Name of the form
     * @param formVersion Version of the form
     * @return FormInfo object with information regarding the queried form returned
     * @throws oracle.iam.provisioning.exception.FormNotFoundException
     * @throws oracle.iam.platform.authopss.exception.AccessDeniedException
     * @throws oracle.iam.provisioning.exception.GenericAppInstanceServiceException
     */
    public FormInfo getFormInfo(String formName, String formVersion) throws FormNotFoundException, AccessDeniedException, 
        GenericAppInstanceServiceException;
    
    /**
     * Returns the Application Instance of an entitlement
     * @param entitlementId Entitlement ID for which Application Instance info is sought
     * @return Object containing Application Instance Information
     * @throws oracle.iam.provisioning.exception.GenericAppInstanceServiceException
     * @throws oracle.iam.provisioning.exception.GenericEntitlementServiceException
     */
    public ApplicationInstance getAppInstanceForEntitlement(long entitlementId) throws GenericAppInstanceServiceException, 
        GenericEntitlementServiceException;
}
