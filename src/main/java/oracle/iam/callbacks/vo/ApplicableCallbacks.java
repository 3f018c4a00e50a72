/*
 * Read-only holder for the callback settings that apply to one policy. It records the policy and
 * tenant identifiers, the synchronous and asynchronous callback lists, the filter attributes and
 * the response attributes. The constructor normalizes its inputs and the getters return the stored
 * values.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ApplicableCallbacks {
   private String policyName;
   private String targetIDAttributeName;
   private String roleIDAttributeName;
   private boolean callbackOnly;
   private String callbackTenantGUID;
   private String allowCreateCallbacks;
   private String tenantGUID;
   private Set<String> invokeOnChange;
   private List<CallbackType> asyncCallbacks;
   private List<CallbackType> syncCallbacks;
   private List<FilterAttribute> filter;
   private ResponseAttributes responseAttributes;

   public ApplicableCallbacks(String policy, List<CallbackType> async, List<CallbackType> sync, String targetIDAttr, String roleIDAttr, List<String> invoke, boolean callbackOnly, String allowCreateCallbacks, String callbackTenantGUID, List<FilterAttribute> filter, ResponseAttributes response, String tenantGUID) {
      this.callbackTenantGUID = null;
      this.tenantGUID = null;
      this.filter = null;
      this.responseAttributes = null;
      this.policyName = policy;
      this.tenantGUID = tenantGUID;
      // A null callback list becomes an empty list, so both callback getters never return null.
      this.asyncCallbacks = async == null ? new ArrayList() : async;
      this.syncCallbacks = sync == null ? new ArrayList() : sync;
      this.targetIDAttributeName = targetIDAttr;
      this.roleIDAttributeName = roleIDAttr;
      this.callbackOnly = callbackOnly;
      this.callbackTenantGUID = callbackTenantGUID;
      this.allowCreateCallbacks = allowCreateCallbacks;
      // When invoke is null, invokeOnChange stays null. Otherwise names are upper-cased into a
      // set, so ["email", "Email"] becomes {"EMAIL"} and lookups must use upper case.
      if (invoke != null) {
         this.invokeOnChange = new HashSet();
         Iterator iterator = invoke.iterator();

         while(iterator.hasNext()) {
            String attribute = (String)iterator.next();
            this.invokeOnChange.add(attribute.toUpperCase());
         }
      }

      // Filters are copied into a new list, so later changes to the caller's list do not show
      // here. A null argument yields an empty list.
      this.filter = new ArrayList();
      if (filter != null) {
         this.filter.addAll(filter);
      }

      this.responseAttributes = response;
   }

   public String getPolicyName() {
      return this.policyName;
   }

   public String getAllowCreateCallbacks() {
      return this.allowCreateCallbacks;
   }

   public List<CallbackType> getAsyncCallbacks() {
      return this.asyncCallbacks;
   }

   public List<CallbackType> getSyncCallbacks() {
      return this.syncCallbacks;
   }

   public String getTargetIDAttributeName() {
      return this.targetIDAttributeName;
   }

   public String getRoleIDAttributeName() {
      return this.roleIDAttributeName;
   }

   /**
    * May return null when the constructor received a null invoke list.
    */
   public Set<String> getInvokeOnChange() {
      return this.invokeOnChange;
   }

   public boolean isCallbackOnly() {
      return this.callbackOnly;
   }

   public String getCallbackTenantGUID() {
      return this.callbackTenantGUID;
   }

   /**
    * Returns the internal list itself, so changes made through it alter this object.
    */
   public List<FilterAttribute> getFilters() {
      return this.filter;
   }

   public ResponseAttributes getResponseAttributes() {
      return this.responseAttributes;
   }

   public String getTenantGUID() {
      return this.tenantGUID;
   }
}
