/*
 * Declares, for each ProvisioningServiceInternal operation, a variant with one extra trailing
 * String named userKeyOrLogin, currentuser or currentOperatingUser. Other parameters and declared
 * exceptions follow the counterpart, with raw List, Map, HashMap and Set replacing its generic
 * types. Like ProvisioningServiceExtended, it is a standalone type without @Service.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.vo.Request;

public interface ProvisioningServiceInternalExtended
      {
         List findApplicationInstancesx(final SearchCriteria optionalParams, String userKeyOrLogin)
         throws AccessDeniedException;
         /**
          * Returns a typed Account, unlike the raw-collection methods here.
          */
         Account findProvisionedAccountx(long accountId, String userKeyOrLogin)
         throws GenericProvisioningException;

         /**
          * Because this declares Exception, every caller must catch or rethrow the general checked
          * Exception type.
          */
         List getEntitlementsForAccessPoliciesx(List poliyKeys, Map params, String userKeyOrLogin) throws
                 Exception;
         Map getRolesForEntitlementsx(List entitlementInstances, String userKeyOrLogin)
         throws AccessDeniedException;

         List findApplicationTypesx(final SearchCriteria optionalParams, String currentuser)
         throws AccessDeniedException;

         List findAccountAttributesx(final SearchCriteria optionalParams, final String userKeyOrLogin)
         throws AccessDeniedException;

         List findAccountComplexAttributesx(final SearchCriteria optionalParams,
                                                final String accountTypeOID,
                                                String userKeyOrLogin)
         throws AccessDeniedException;

         List findApplicationInstanceAttributesx(final SearchCriteria optionalParams, String userKeyOrLogin)
         throws AccessDeniedException;

         List findAccountAttributeValuesx(String attributeName, String attributeValue, String applicationInstanceKey, String currentuser)
         throws AccessDeniedException;

         /**
          * All three parameters are String, so passing them in the wrong order compiles.
          */
         boolean isAccountRequestPendingx(String userKeyOrLogin, String applicationInstanceName, String currentuser)
         throws GenericProvisioningException;

         /**
          * The raw Map parameter stands for Map<String,String>, and the raw result for
          * Map<String,List<Account>> in searchAccounts. Callers cast both keys and values.
          */
         Map searchAccountsx(SearchCriteria searchCriteria,
                                    Map optionalParams, String userKeyOrLogin)
         throws AccessDeniedException;

         void propagateEntitlementToTargetx(EntitlementInstance entInstance, String userKeyOrLogin)
         throws GenericProvisioningException;

         void updateAccountWithAppInstanceAndTypex(long accountId, String currentuser)
         throws GenericProvisioningException;

         List findEntitlementsForRolex(String roleName, String userKeyOrLogin) throws
                 Exception;

         List findEntitlementInstancesx(List entitlementInstIds, String userKeyOrLogin)
         throws GenericProvisioningException;

         List findProvisionedAccountsx(List appInstanceKeys, HashMap params, String userKeyOrLogin)
         throws GenericProvisioningException;

         /**
          * Returns Object, as invokeLegacyAPI does, so the caller casts the result to the invoked
          * method's return type.
          */
         Object invokeLegacyAPIx(String apiName, String methodName, Object[] arguments, String currentuser)
         throws GenericProvisioningException, AccessDeniedException;

         Request getPendingAccountRequestx(String userKeyOrLogin, String applicationInstanceName, String currentuser)
         throws GenericProvisioningException;

         Set getUniqueUsersBasedOnSearchCriteriax(SearchCriteria searchCriteria,
                 Map optionalParams, String userKeyOrLogin)
         throws AccessDeniedException;

         List getPolicyKeysForRolex(String roleName, String userKeyOrLogin) throws
                 Exception;

         /**
          * The first and last parameters are both String, and the two raw lists stand for the
          * List<String> granted and revoked entitlements.
          */
         Map previewEntitlementChangesx(final String userKeyOrLogin,
                 final List grantedEntitlements,
                 final List revokedEntitlements,
                   final Map optionalParams,
                 String currentOperatingUser) throws Exception;

         String getApplicationTypeForAppInstancex(final ApplicationInstance applicationInstance, String currentuser)
         throws AccessDeniedException;

         List findApplicationTypeAttributesx(final String applicationTypeName, String userKeyOrLogin)
         throws AccessDeniedException;

         /**
          * The second raw Map takes the place of findAccounts' orderAndLimit Map<String,Object>.
          */
         List findAccountsx(final SearchCriteria optionalParams,
                final Map optionalParamsAndOrderBy, String userKeyOrLogin)
         throws AccessDeniedException;}
