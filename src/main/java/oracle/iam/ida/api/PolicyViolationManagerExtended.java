package oracle.iam.ida.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.Remediator;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Server-side contract. Each method is the public API call plus a trailing ctxenc argument that
 * carries the caller's wrapped context string, which may be null.
 */
public interface PolicyViolationManagerExtended {

     /**
      * Search for policy violations.
      *
      * @param searchCriteria the criteria to use for the search.
      * @param attrs  list of attributes of interest in the results.
      * @param params
      * @param ctxenc
      * @return the policy violation objects that match <code>searchCriteria</code>.
      * @throws IDAEngineException
      */
      List searchx(final SearchCriteria searchCriteria, final Set attrs, final Map params, final String ctxenc) throws IDAEngineException;

      /**
       * Retrieves the details of a policy violation.
       *
       * @param key the unique identifier for the policy violation.
       * @param attrs the attributes of interest.
       * @return a policy violation object.
       * @throws IDAEngineException
       */
      PolicyViolation getDetailsx(final String key, final Set attrs, final String ctxenc) throws IDAEngineException;
      
       /**
        * Get action history for a policy violation.
        * @param violationKey unique identifier for the policy violation
        * @param params map that can be used to modify the results.
        * @param ctxenc
        * @return the action history
        * @throws IDAEngineException
        */
        List getActionHistoryx(final String violationKey, final Map params, final String ctxenc) throws IDAEngineException;
       
        /**
        * Completes remediation for a policy violation.
        *
        * @param key unique identifier of the policy violation.
        * @param ctxenc
        * @throws IDAEngineException
        */
        void completePolicyViolationx(final String key, final String ctxenc) throws IDAEngineException;

        /**
         * Close a policy violation.
         *
         * @param key the unique identifier for the policy violation.
         * @param reason the reason for closing the policy violation.
         * @param ctxenc
         * @throws IDAEngineException
         */
         void closePolicyViolationx(final String key, final String reason, final String ctxenc) throws IDAEngineException;
        
         /**
          * Find policy violations of a particular entity.
          *
          * @param entityType the type of the entity.
          * @param entityKey the key of the entity.
          * @param policyKey the policy the violations belong to, or null for any policy.
          * @param status the status the violations have, or null for any status.
          * @param ctxenc
          * @return a list of policy violations that meet the criteria.
          * @throws IDAEngineException
          */
          List findPolicyViolationsForEntityx(final String entityType, final String entityKey, final String policyKey, final String status, final String ctxenc) throws IDAEngineException;

          /**
           * Assigns a list of violations to the remediator represented by the key.
           *
           * @param violations a list of violations to be assigned
           * @param remediatorKey the unique identifier for the remediator.
           * @param type the type of remediator.
           * @param ctxenc
           * @throws IDAEngineException
           */
           void assignPolicyViolationsx(final List violations, final String remediatorKey, final Remediator.RemediatorType type, final String ctxenc) throws IDAEngineException;

}
