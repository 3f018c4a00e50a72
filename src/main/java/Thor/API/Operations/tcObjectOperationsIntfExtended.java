/*
 * Declares calls on resource objects. They find objects, read and change their administrators,
 * authorizers, dependencies, audit objectives and group priority, and enable, disable, revoke or
 * find provisionable objects for users and organizations. Most reads return tcResultSet and find
 * an object by a long key or by a raw Map of criteria. Many methods come as a single form and a
 * bulk form that takes long arrays of keys. Each of the six enable, disable and revoke calls takes
 * two long arrays and declares tcBulkException along with a not-found exception for each kind of
 * key.
 */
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
     * Every method here takes the caller's wrapped context as its last argument, the searchKey
     * overloads of getUnassignedAdministratorsx and getUnassignedAuthorizersx too.
     */
    tcResultSet findObjectsx(Map queryCriteria, String context)
            throws tcAPIException, tcAPIException;

    /**
     * Looks up by a single long key; the next overload takes a raw Map of query criteria instead,
     * and both declare tcObjectNotFoundException.
     */
    tcResultSet getAuthorizersx(long userKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAuthorizersx(Map queryCriteria, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * The same pair of overloads as getAuthorizersx: one takes a key, the other a Map of criteria.
     */
    tcResultSet getAdministratorsx(long groupKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAdministratorsx(Map queryCriteria, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getAssociatedUsersx(long organizationKey, Map attributes,
            String context)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    /**
     * getAssociatedUsersForRequestx declares exactly this parameter list and throws clause, so
     * only the name tells the two apart.
     */
    tcResultSet getAssociatedUsersx(String requestType, long organizationKey,
            Map attributes, String context)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    /**
     * map is a raw Map whose keys and values the signature leaves open.
     */
    tcResultSet getAssociatedOrganizationsx(long groupKey, Map map,
            String context)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    /**
     * getAuditObjectivesx, getProcessesForObjectx and getReconciliationFieldsx have the same
     * shape: a long key in, a tcResultSet out, with tcObjectNotFoundException declared.
     */
    tcResultSet getDependenciesx(long objectKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * objKeys and orgKeys are both long arrays, so passing them swapped compiles; the signature
     * does not say whether they pair by index or combine each with each.
     */
    void revokeAppsForOrganizationsx(long objKeys[], long orgKeys[],
            String context)
            throws tcObjectNotFoundException,
            tcOrganizationNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    /**
     * Same parameters and exceptions as revokeAppsForOrganizationsx.
     */
    void enableAppsForOrganizationsx(long objKeys[], long orgKeys[],
            String context)
            throws tcObjectNotFoundException,
            tcOrganizationNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    void disableAppsForOrganizationsx(long objKeys[], long orgKeys[],
            String context)
            throws tcObjectNotFoundException,
            tcOrganizationNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    tcResultSet getAuditObjectivesx(long objectKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getProcessesForObjectx(long objectKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * targetKeys, typeFlags and publicFlags are separate arrays whose lengths the signature does
     * not tie together.
     */
    void addAdministratorsx(long objKey, long targetKeys[],
            boolean typeFlags[], boolean publicFlags[],
            String context)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * typeFlags and publicFlags are single booleans here, adjacent and of one type, so a swapped
     * pair compiles.
     */
    void addAdministratorx(long objKey, long targetKey,
            boolean typeFlags, boolean publicFlags,
            String context)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * Removal takes only the target keys, without the two flag arrays that adding and updating
     * need.
     */
    void removeAdministratorsx(long objKey, long targetKeys[],
            String context)
            throws tcAPIException,
            tcAdminNotFoundException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * The single form names its key userKey, while removeAdministratorsx takes targetKeys.
     */
    void removeAdministratorx(long objKey, long userKey, String context)
            throws tcAPIException,
            tcAdminNotFoundException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * Same argument shape and exceptions as addAdministratorsx.
     */
    void updateAdministratorsx(long objectKey, long targetKey[],
            boolean typeFlags[], boolean publicFlags[],
            String context)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException,
            tcAPIException;

    /**
     * Single form of updateAdministratorsx, with one key and two booleans.
     */
    void updateAdministratorx(long objectKey, long targetKey,
            boolean typeFlags, boolean publicFlags,
            String context)
            throws tcAdminNotFoundException,
            tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException, tcAPIException;

    /**
     * userKey and targetKey are both longs, so swapping them compiles; the same holds for each
     * method below that takes two long keys.
     */
    void addAuthorizerx(long userKey, long targetKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    void removeAuthorizerx(long userKey, long targetKey,
            String context)
            throws tcAPIException, tcObjectNotFoundException,
            tcGroupNotFoundException,
            tcAPIException;

    /**
     * The only method here that declares tcCycleDetectedException.
     */
    void addDependencyx(long obcjKey, long targetKey, String context)
            throws tcAPIException,
            tcCycleDetectedException, tcObjectNotFoundException,
            tcAPIException;

    void removeDependencyx(long objKey, long userKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * Returns a String array rather than a tcResultSet, and takes only the context.
     */
    String[] getObjectTypesx(String context)
            throws tcAPIException, tcAPIException;

    /**
     * increaseGroupPriorityx and decreaseGroupPriorityx share one signature and declare only
     * tcAPIException.
     */
    void increaseGroupPriorityx(long objKey, long groupKey,
            String context)
            throws tcAPIException, tcAPIException;

    void decreaseGroupPriorityx(long objKey, long groupKey,
            String context)
            throws tcAPIException, tcAPIException;

    /**
     * Same parameters and exceptions as the requestType overload of getAssociatedUsersx.
     */
    tcResultSet getAssociatedUsersForRequestx(String requestType, long organizationKey,
            Map attributes, String context)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    /**
     * Takes one user key and a raw Map, while the organization forms below take an array of keys.
     */
    tcResultSet findProvisionableObjectsForUserx(long userKey, Map map,
            String context)
            throws tcAPIException,
            tcAPIException;

    /**
     * The two organization overloads differ only by the Map, and both declare tcBulkException and
     * tcOrganizationNotFoundException.
     */
    tcResultSet findProvisionableObjectsForOrganizationsx(long orgKeys[],
            String context)
            throws tcOrganizationNotFoundException,
            tcBulkException,
            tcAPIException,
            tcAPIException;

    tcResultSet findProvisionableObjectsForOrganizationsx(long orgKeys[],
            Map map,
            String context)
            throws tcOrganizationNotFoundException,
            tcBulkException,
            tcAPIException,
            tcAPIException;

    /**
     * Bulk form of addAuthorizerx; there the first long is named userKey, here objKey.
     */
    void addAuthorizersx(long objKey, long userKeys[], String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    /**
     * Declares no tcGroupNotFoundException, while removeAuditObjectivesx does.
     */
    void addAuditObjectivesx(long objKey, long userKeys[],
            String context)
            throws tcAPIException, tcObjectNotFoundException,
            tcAPIException;

    void addAuditObjectivex(long objKey, long userKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * Unlike the single removeAuditObjectivex, this bulk form declares tcGroupNotFoundException.
     */
    void removeAuditObjectivesx(long objKey, long userKeys[],
            String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    void removeAuditObjectivex(long objKey, long userKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    void removeAuthorizersx(long objKey, long userKeys[],
            String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcGroupNotFoundException,
            tcAPIException;

    tcResultSet getUnassignedAdministratorsx(long objectKey,
            String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * searchKey comes before the context here, as in the rest of the interface. Both are Strings,
     * so swapping them compiles.
     */
    tcResultSet getUnassignedAdministratorsx(long objKey,
            String searchKey,
            String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    tcResultSet getUnassignedAuthorizersx(long objKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * As with getUnassignedAdministratorsx, searchKey precedes the context, and a swapped call
     * still compiles.
     */
    tcResultSet getUnassignedAuthorizersx(long objKey,
            String searchKey,
            String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * Unlike the unassigned administrator and authorizer reads, this has no searchKey overload.
     */
    tcResultSet getUnassignedAuditObjectivesx(long objKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * The user counterparts of the organization calls, declaring tcUserNotFoundException in place
     * of tcOrganizationNotFoundException.
     */
    void disableAppsForUsersx(long objKeys[], long userKeys[],
            String context)
            throws tcObjectNotFoundException,
            tcUserNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    void enableAppsForUsersx(long objKeys[], long userKeys[],
            String context)
            throws tcObjectNotFoundException,
            tcUserNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    /**
     * Same shape and exceptions as disableAppsForUsersx.
     */
    void revokeAppsForUsersx(long objKeys[], long userKeys[],
            String context)
            throws tcObjectNotFoundException,
            tcUserNotFoundException, tcAPIException,
            tcBulkException, tcAPIException;

    /**
     * Takes one object key and a raw Map whose contents the signature leaves open.
     */
    tcResultSet getServiceAccountListx(long objKey, Map map,
            String context)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcAPIException;

    /**
     * Takes only a raw Map, with no user or organization key.
     */
    tcResultSet findProvisionableObjectsx(Map map, String context)
            throws tcAPIException,
            tcAPIException;

    /**
     * The only method here that names an object by a String rather than by a key, and the only one
     * that returns a boolean.
     */
    boolean getPwdPolicyx(String objectName, String context)
            throws tcAPIException,
            tcAPIException;

    tcResultSet getReconciliationFieldsx(long objKey, String context)
            throws tcAPIException,
            tcObjectNotFoundException, tcAPIException;

    /**
     * The only method here that declares tcInvalidAttributeException; updateColumns is a raw Map.
     */
    void updateResourceObjectx(long objectKey, Map updateColumns,
            String context)
            throws tcObjectNotFoundException,
            tcAPIException,
            tcInvalidAttributeException, tcAPIException;

    /**
     * These methods repeat with the same signatures in the import and lookup
     * interfaces.
     */
    String getNamex(String context)
            throws tcAPIException;

    /**
     * Declares no checked exception, like the three setters after it.
     */
    void closex(String context);

    void setCountryx(String country, String context);

    void setLanguagex(String language, String context);

    void setVariantx(String variant, String context);
}
