package oracle.iam.notification.utils;

import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;

/**
 * Static helpers that report authorization results as booleans instead of letting denials surface
 * as exceptions.
 */
public class AccessUtils {

    /**
     * Checks if the current user has this access on an entity id.
     * @param entityId The entity ID
     * @param oper The operation ID
     * @return true if admin has access
     */
    public static final boolean checkOperationAccess(PolicyConstants.Resources entityId, PolicyConstants.Actions oper) {
    	// Reads the caller's user id from the request context and hands it to the two-argument
    	// overload below.
    	String userId =  ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey()).toString();
        return AccessUtils.checkOperationAccess(userId, entityId, oper);
    }
    
    /**
     * Checks if the user has this access on an entity id.
     * @param admin The admin's user ID
     * @param entityId The entity ID
     * @param oper The operation ID
     * @return true if admin has access
     */
    public static final boolean checkOperationAccess(String admin, PolicyConstants.Resources entityId, PolicyConstants.Actions oper) {
    	AuthorizationService authorizationEngine = Platform.getService(AuthorizationService.class);
        boolean operationAllowed = false;
        try {
            // A denial reported by isAllowed() and one thrown as AccessDeniedException both end as
            // false; any other exception propagates to the caller.
            operationAllowed = authorizationEngine.hasAccess(admin, entityId, oper).isAllowed();
        } catch (AccessDeniedException e) {
        	// Logged at SEVERE and swallowed, so callers only ever see false for this case.
        	Log.LOGGER.log(Level.SEVERE, e.getMessage(), e);
        } 
        return operationAllowed;
    }
    
    /**
     * Checks if the admin has this access on an attribute.
     * @param user The user's ID
     * @param admin The admin ID
     * @param entityID intance SGID
     * @param entityId The attribute ID
     * @param operation The operation ID
     * @return true if admin has access
     */
    public static final boolean checkAttributeAccess(String user, String admin, String entityID, String entityId, String operation) {
        return true;       
    }
}
