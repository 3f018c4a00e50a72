package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcCycleDetectedException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * Defines methods to manage resource objects, their administrators,
 * authorizers, dependencies, audit objectives and their provisioning for
 * users and organizations.
 */
public interface tcObjectOperationsIntfExtended {
    /**
     * Every method here takes the session key as its last argument, except the userStatus
     * overloads of getUnassignedAdministratorsx and getUnassignedAuthorizersx.
     */
    tcResultSet findObjectsx(Map queryCriteria, String sessionKey)
            throws tcAPIException, tcAPIException;

    tcResultSet getAuthorizersx(long userKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAuthorizersx(Map queryCriteria, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAdministratorsx(long groupKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAdministratorsx(Map queryCriteria, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAssociatedUsersx(long organizationKey, Map attributes,
            String sessionKey)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    tcResultSet getAssociatedUsersx(String requestType, long organizationKey,
            Map attributes, String sessionKey)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    tcResultSet getAssociatedOrganizationsx(long groupKey, Map map,
            String sessionKey)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    tcResultSet getDependenciesx(long objectKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * objKeys and orgKeys are both long[], so swapping them compiles, and the signature does not
     * require the two arrays to have equal length. The same holds for the enable, disable and user
     * variants below.
     */
    void revokeAppsForOrganizationsx(long objKeys[], long orgKeys[],
            String sessionKey)
            throws tcObjectNotFoundException,
            tcOrganizationNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    void enableAppsForOrganizationsx(long objKeys[], long orgKeys[],
            String sessionKey)
            throws tcObjectNotFoundException,
            tcOrganizationNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    void disableAppsForOrganizationsx(long objKeys[], long orgKeys[],
            String sessionKey)
            throws tcObjectNotFoundException,
            tcOrganizationNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    tcResultSet getAuditObjectivesx(long objectKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getProcessesForObjectx(long objectKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * targetKeys, typeFlags and publicFlags are separate arrays, and nothing in the signature ties
     * their lengths or positions together.
     */
    void addAdministratorsx(long objKey, long targetKeys[],
            boolean typeFlags[], boolean publicFlags[],
            String sessionKey)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * This is the single-target form of addAdministratorsx, so the flag parameters are plain
     * booleans here even though their names match the array parameters.
     */
    void addAdministratorx(long objKey, long targetKey,
            boolean typeFlags, boolean publicFlags,
            String sessionKey)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    void removeAdministratorsx(long objKey, long targetKeys[],
            String sessionKey)
            throws tcAPIException,
            tcAdminNotFoundException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    void removeAdministratorx(long objKey, long userKey, String sessionKey)
            throws tcAPIException,
            tcAdminNotFoundException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * As in addAdministratorsx, the key array and both flag arrays are independent, and their
     * lengths are not checked by the signature.
     */
    void updateAdministratorsx(long objectKey, long targetKey[],
            boolean typeFlags[], boolean publicFlags[],
            String sessionKey)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException,
            tcAPIException;

    void updateAdministratorx(long objectKey, long targetKey,
            boolean typeFlags, boolean publicFlags,
            String sessionKey)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    void addAuthorizerx(long userKey, long targetKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    void removeAuthorizerx(long userKey, long targetKey,
            String sessionKey)
            throws tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException,
            tcAPIException;

    /**
     * Only this method in the interface declares tcCycleDetectedException.
     */
    void addDependencyx(long obcjKey, long targetKey, String sessionKey)
            throws tcAPIException,
            tcCycleDetectedException, tcObjectNotFoundException,
            tcAPIException;

    void removeDependencyx(long objKey, long userKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * This returns a plain String array rather than a tcResultSet.
     */
    String[] getObjectTypesx(String sessionKey)
            throws tcAPIException, tcAPIException;

    void increaseGroupPriorityx(long objKey, long groupKey,
            String sessionKey)
            throws tcAPIException, tcAPIException;

    void decreaseGroupPriorityx(long objKey, long groupKey,
            String sessionKey)
            throws tcAPIException, tcAPIException;

    /**
     * This has the same parameter list as the requestType overload of getAssociatedUsersx, so only
     * the method name separates the two.
     */
    tcResultSet getAssociatedUsersForRequestx(String requestType, long organizationKey,
            Map attributes, String sessionKey)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    tcResultSet findProvisionableObjectsForUserx(long userKey, Map map,
            String sessionKey)
            throws tcAPIException,
            tcAPIException;

    /**
     * The two findProvisionableObjectsForOrganizationsx overloads differ only by the Map. Both
     * list tcBulkException alongside tcOrganizationNotFoundException.
     */
    tcResultSet findProvisionableObjectsForOrganizationsx(long orgKeys[],
            String sessionKey)
            throws tcOrganizationNotFoundException,
            tcBulkException,
            tcAPIException,
            tcAPIException;

    tcResultSet findProvisionableObjectsForOrganizationsx(long orgKeys[],
            Map map,
            String sessionKey)
            throws tcOrganizationNotFoundException,
            tcBulkException,
            tcAPIException,
            tcAPIException;

    void addAuthorizersx(long objKey, long userKeys[], String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    void addAuditObjectivesx(long objKey, long userKeys[],
            String sessionKey)
            throws tcAPIException, tcObjectNotFoundException,
            tcAPIException;

    void addAuditObjectivex(long objKey, long userKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    void removeAuditObjectivesx(long objKey, long userKeys[],
            String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    void removeAuditObjectivex(long objKey, long userKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    void removeAuthorizersx(long objKey, long userKeys[],
            String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    tcResultSet getUnassignedAdministratorsx(long objectKey,
            String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * sessionKey comes before userStatus here, unlike the rest of the interface. Both are Strings,
     * so swapping them compiles.
     */
    tcResultSet getUnassignedAdministratorsx(long objKey,
            String sessionKey,
            String userStatus)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getUnassignedAuthorizersx(long objKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * As with getUnassignedAdministratorsx, sessionKey precedes userStatus, and a swapped call
     * still compiles.
     */
    tcResultSet getUnassignedAuthorizersx(long objKey,
            String sessionKey,
            String userStatus)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getUnassignedAuditObjectivesx(long objKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    void disableAppsForUsersx(long objKeys[], long userKeys[],
            String sessionKey)
            throws tcObjectNotFoundException,
            tcUserNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    void enableAppsForUsersx(long objKeys[], long userKeys[],
            String sessionKey)
            throws tcObjectNotFoundException,
            tcUserNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    void revokeAppsForUsersx(long objKeys[], long userKeys[],
            String sessionKey)
            throws tcObjectNotFoundException,
            tcUserNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    tcResultSet getServiceAccountListx(long objKey, Map map,
            String sessionKey)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    tcResultSet findProvisionableObjectsx(Map map, String sessionKey)
            throws tcAPIException,
            tcAPIException;

    /**
     * The result is a primitive boolean, so there is no null to signal "unknown". Any failure has
     * to surface as an exception.
     */
    boolean getPwdPolicyx(String objectName, String sessionKey)
            throws tcAPIException,
            tcAPIException;

    tcResultSet getReconciliationFieldsx(long objKey, String sessionKey)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * updateColumns is a raw Map whose keys and values are not type-checked at compile time.
     * tcInvalidAttributeException is listed for this method.
     */
    void updateResourceObjectx(long objectKey, Map updateColumns,
            String sessionKey)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcInvalidAttributeException, tcAPIException;

    /**
     * These session-keyed methods repeat with the same signatures in the import and lookup
     * interfaces.
     */
    String getNamex(String sessionKey)
            throws tcAPIException;

    void closex(String sessionKey);

    void setCountryx(String country, String sessionKey);

    void setLanguagex(String language, String sessionKey);

    void setVariantx(String variant, String sessionKey);
}
