/*
 * Declares the four calls that ApplicationInstanceInternalServiceDelegate forwards to. Each takes
 * the arguments of the matching ApplicationInstanceInternalService method plus a wrappedContext
 * string that the delegate builds with ContextManager.wrapContext. An implementation reaches the
 * delegate by JNDI lookup, by setter or from a Spring bean. wrappedContext can be null when
 * wrapping failed on the delegate side.
 */
package oracle.iam.provisioning.api;

import java.util.ArrayList;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.FormInfo;

public interface ApplicationInstanceInternalServiceExtended {
    /**
     * Receives the object name unchanged from the delegate, along with its wrapped context string.
     */
    public FormInfo findParentFormDetailsForObjectx(String objectName,
                                                    String wrappedContext) throws ObjectNotFoundException,
                                                                                  AccessDeniedException,
                                                                                  GenericAppInstanceServiceException;
    /**
     * Returns a raw ArrayList, which the delegate hands back as its own findChildForms result.
     */
    public ArrayList findChildFormsx(String parentFormName,
                                     String wrappedContext) throws FormNotFoundException,
                                                                   AccessDeniedException,
                                                                   GenericAppInstanceServiceException;
    public FormInfo getFormInfox(String formName, String formVersion,
                                 String wrappedContext) throws FormNotFoundException,
                                                               AccessDeniedException,
                                                               GenericAppInstanceServiceException;
    /**
     * The entitlement id arrives as a primitive long, so implementations never see a null id.
     */
    public ApplicationInstance getAppInstanceForEntitlementx(long entitlementId,
                                                             String wrappedContext) throws GenericAppInstanceServiceException,
                                                                                           GenericEntitlementServiceException;
}
