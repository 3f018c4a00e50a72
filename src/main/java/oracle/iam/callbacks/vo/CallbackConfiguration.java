/*
 * Indexes the policies of a bound callback configuration by entity type and operation so
 * applicable policies can be found with one map lookup. The constructor builds the index once from
 * the configuration's policy list. The lookup methods only read that index. toString walks the
 * original configuration and prints each policy with the step names of its five provisioning
 * stages.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CallbackConfiguration {
   /**
    * Key is the upper-cased "ENTITY+OPERATION"; each value keeps its policies in the order they
    * appear in the configuration.
    */
   private HashMap<String, List<PolicyType>> map;
   /**
    * Kept only so toString can walk the original policies.
    */
   private CallbackConfigurationType type;

   private CallbackConfiguration() {
   }

   public CallbackConfiguration(CallbackConfigurationType type) {
      this.type = type;
      this.map = new HashMap();
      // A null configuration or policy list leaves the map empty, so isAnyPolicyConfigured returns
      // false.
      List policies = type == null ? null : type.getPolicy();
      if (policies != null) {
         String entity = null;
         String entityOp = null;
         Iterator iterator = policies.iterator();

         // Group the policies by entity type and operation.
         while(iterator.hasNext()) {
            PolicyType policy = (PolicyType)iterator.next();
            entity = policy.getEntityType();
            entityOp = policy.getOperation();
            // Example: entity "User" and operation "create" give the key "USER+CREATE", so
            // matching ignores case. A null entity becomes "NULL".
            String key = this.getMapKey(entity, entityOp);
            List opPols = (List)this.map.get(key);
            if (opPols == null) {
               opPols = new ArrayList();
               this.map.put(key, opPols);
            }

            // Policies that share a key accumulate in one list rather than replacing each other.
            opPols.add(policy);
         }
      }

   }

   public boolean isAnyPolicyConfigured() {
      if (this.map.size() == 0) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * The lookup uses only entity and operation. It returns the list stored in the map, or null
    * when either argument is null or no policy matches.
    */
   public List<PolicyType> getApplicablePolicies(CallbackConfiguration.ProvisioningStep stepType, String entity, String operation) {
      List policies = null;
      if (entity != null && operation != null) {
         String key = this.getMapKey(entity, operation);
         policies = (List)this.map.get(key);
         return policies;
      } else {
         return null;
      }
   }

   /**
    * Each policy prints its header fields with no separators between them, then a line per
    * callback step name under each of the five stage headings.
    */
   public String toString() {
      StringBuffer ret = new StringBuffer();
      if (this.type != null) {
         List policies = this.type.getPolicy();
         if (policies != null) {
            String newline = System.getProperty("line.separator");
            Iterator iterator = policies.iterator();

            while(iterator.hasNext()) {
               PolicyType pol = (PolicyType)iterator.next();
               ret.append("------------- Policy ------------------");
               ret.append("Name: ").append(pol.getPolicyName());
               ret.append("Entity: ").append(pol.getEntityType());
               ret.append("Operation: ").append(pol.getOperation());
               ret.append("Descr: ").append(pol.getDescription());
               ret.append("CAttr: ").append(pol.getConstraintAttribute());
               ret.append("CAttrVal: ").append(pol.getConstraintAttributeValue());
               ret.append("InvokeOn: ").append(pol.getInvokeOnChange());
               ret.append("CallbackOnly: ").append(pol.isCallbackOnly());
               ret.append("Target ID Attr: ").append(pol.getTargetIDAttribute());
               ret.append("Role ID Attr: ").append(pol.getRoleIDAttribute());
               ret.append(newline);
               ret.append("--- Callbacks --------------------");
               ret.append(newline);
               StepsType steps = pol.getProvisioningSteps();
               ret.append("Validation:").append(newline);
               ret.append(this.addCallback(steps.getValidation(), newline));
               ret.append("PreProcessing:").append(newline);
               ret.append(this.addCallback(steps.getPreProcessing(), newline));
               ret.append("Approval:").append(newline);
               ret.append(this.addCallback(steps.getApproval(), newline));
               ret.append("PostProcessing:").append(newline);
               ret.append(this.addCallback(steps.getPostProcessing(), newline));
               ret.append("Completion:").append(newline);
               ret.append(this.addCallback(steps.getCompletion(), newline));
               ret.append("---------------------------------------");
               ret.append(newline);
            }
         }
      }

      return ret.toString();
   }

   /**
    * Upper-casing here on both build and lookup is what makes entity and operation matching
    * case-insensitive.
    */
   private String getMapKey(String entity, String op) {
      return (entity + "+" + op).toUpperCase();
   }

   private StringBuffer addCallback(PolicyStepsType pst, String newline) {
      StringBuffer ret = new StringBuffer();
      if (pst != null) {
         List sync = pst.getSyncSteps();
         List async = pst.getAsyncSteps();
         if (sync != null) {
            CallbackType syncCallback;
            // The body only assigns the current element. The loop's update clause then appends
            // that callback's step name, so each name is written once, in list order.
            for(Iterator syncIterator = sync.iterator(); syncIterator.hasNext(); ret.append("--- ").append(syncCallback.getStepName()).append(newline)) {
               syncCallback = (CallbackType)syncIterator.next();
            }
         }

         // Asynchronous step names are listed after all synchronous ones, with the same "--- "
         // prefix and no marker telling them apart.
         if (async != null) {
            CallbackType asyncCallback;
            for(Iterator asyncIterator = async.iterator(); asyncIterator.hasNext(); ret.append("--- ").append(asyncCallback.getStepName()).append(newline)) {
               asyncCallback = (CallbackType)asyncIterator.next();
            }
         }
      }

      return ret;
   }

   /**
    * The provisioning stages in the order toString prints the StepsType sections.
    */
   public static enum ProvisioningStep {
      VALIDATION,
      PRE_PROCESS,
      APPROVAL,
      POST_PROCESS,
      COMPLETION;
   }
}
