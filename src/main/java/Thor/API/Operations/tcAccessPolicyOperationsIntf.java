/*
 * Declares access-policy operations whose implementation is the bean class named in @Service, with
 * the cmt and audit flags set true. A policy links resource objects to provision or deny with
 * groups. The methods list assigned, unassigned and assignable objects and groups, create policies
 * through several overloads, change assignments, and read or write per-object form data. Two
 * nested enums supply owner types, looked up by string id, and the REVOKE or DISABLE action used
 * by some create overloads.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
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

import com.selmedor.xl.ejb.beansimpl.tcAccessPolicyOperationsBean;
import com.selmedor.xl.vo.AccessPolicyResourceData;

import java.util.Map;

import oracle.iam.platform.annotations.Service;

@Service(implementation=tcAccessPolicyOperationsBean.class, cmt=true, audit=true)
public abstract interface tcAccessPolicyOperationsIntf extends tcUtilityOperationsIntf
{
  /**
   * Lookups by policyKey declare tcPolicyNotFoundException; the assignable lists below take no key
   * and declare only tcAPIException.
   */
  public abstract tcResultSet getUnassignedObjects(long policyKey)
    throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getAssignableObjects()
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getAssignedObjects(long policyKey)
    throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedGroups(long policyKey)
    throws tcAPIException, tcPolicyNotFoundException, tcAPIException;

  public abstract tcResultSet getAssignableGroups()
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getAssignedGroups(long policyKey)
    throws tcAPIException, tcPolicyNotFoundException, tcAPIException;

  /**
   * The four overloads here differ in whether object actions come as PolicyNLAObjectActionType
   * values or as boolean revokeFlags, and whether AccessPolicyResourceData is supplied; those with
   * resource data also declare tcObjectNotAssignedException.
   */
  public abstract long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes, long[] deniedObjectKeys, long[] groupKeys)
    throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  public abstract long createAccessPolicy(Map attributes, long[] objectKeys, boolean[] revokeFlags, long[] deniedObjectKeys, long[] groupKeys)
    throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  public abstract long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes, long[] deniedObjectKeys, long[] groupKeys, AccessPolicyResourceData[] resourceData)
    throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException, tcAPIException;

  public abstract long createAccessPolicy(Map attributes, long[] objectKeys, boolean[] revokeFlags, long[] deniedObjectKeys, long[] groupKeys, AccessPolicyResourceData[] resourceData)
    throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException, tcAPIException;

  /**
   * The policy to change is passed as a tcResultSet, not as a key, with the new values in the
   * attribute map.
   */
  public abstract void updateAccessPolicy(tcResultSet policy, Map attributes)
    throws tcPolicyNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  /**
   * Unlike assignGroups, this takes an options map and also declares tcInvalidAttributeException;
   * both declare tcBulkException for multi-key changes.
   */
  public abstract void assignObjects(long policyKey, long[] objectKeys, Map options)
    throws tcPolicyNotFoundException, tcBulkException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  public abstract void assignGroups(long policyKey, long[] groupKeys)
    throws tcPolicyNotFoundException, tcBulkException, tcAPIException, tcAPIException;

  public abstract void unAssignObjects(long policyKey, long[] objectKeys)
    throws tcPolicyNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void unAssignGroups(long policyKey, long[] groupKeys)
    throws tcPolicyNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract tcResultSet findAccessPolicies(Map criteria)
    throws tcAPIException, tcAPIException;

  /**
   * Form data is addressed by the triple of policy, object and form keys; the plural variants
   * further down work on every object of one policy.
   */
  public abstract AccessPolicyResourceData getDataSpecifiedForObject(long policyKey, long objectKey, long formKey)
    throws tcPolicyNotFoundException, tcAPIException, tcObjectNotAssignedException, tcAPIException;

  public abstract void setDataSpecifiedForObject(long policyKey, long objectKey, long formKey, AccessPolicyResourceData resourceData)
    throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException, tcAPIException;

  public abstract tcResultSet getDataSpecifiedFor(long policyKey)
    throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

  /**
   * Takes a user and a group and declares tcAlreadyMemberException, so the check concerns a user
   * joining that group.
   */
  public abstract tcResultSet evaluatePolicyEffect(long userKey, long groupKey)
    throws tcUserNotFoundException, tcAPIException, tcAlreadyMemberException, tcAPIException;

  public abstract int getLowestPriority()
    throws tcAPIException, tcAPIException;

  public abstract AccessPolicyResourceData[] getDataSpecifiedForObjects(long policyKey)
    throws tcPolicyNotFoundException, tcAPIException, tcAPIException;

  public abstract void setDataSpecifiedForObjects(long policyKey, AccessPolicyResourceData[] resourceData)
    throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException, tcAPIException;

  public abstract void removeDataSpecifiedForObject(long policyKey, long objectKey, long formKey)
    throws tcPolicyNotFoundException, tcAPIException, tcObjectNotAssignedException, tcAPIException;

  public abstract void updateAllDataSpecifiedForObject(long policyKey, long objectKey, long formKey, AccessPolicyResourceData resourceData)
    throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException, tcAPIException;

  /**
   * Declares tcObjectNotFoundException in addition to the API exception, for a resource name that
   * matches no object.
   */
  public abstract tcResultSet getAccessPolicyByResourceName(String resourceName)
    throws tcAPIException, tcObjectNotFoundException, tcAPIException;

  /**
   * Uses boxed Long keys and string entitlement code and value, and reports its outcome as a
   * boolean instead of returning nothing.
   */
  public abstract boolean removeEntitlementFromPolicy(Long policyKey, Long objectKey, String entitlementCode, String entitlementValue)
    throws tcPolicyNotFoundException, tcAPIException;

  /**
   * These two overloads take no group keys, which is why tcGroupNotFoundException is absent from
   * their throws clauses.
   */
  public abstract long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes, long[] deniedObjectKeys)
    throws tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  public abstract long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes, long[] deniedObjectKeys, AccessPolicyResourceData[] resourceData)
    throws tcObjectNotFoundException, tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException;

  /**
   * Links one group to many policies, the reverse direction of assignGroups.
   */
  public abstract void assignGroupToPolicies(long groupKey, long[] policyKeys)
    throws tcPolicyNotFoundException, tcGroupNotFoundException, tcAPIException;

  public static enum PolicyOwnerType
  {
    USER("USER"), ROLE("ROLE");

    private String id;

    private PolicyOwnerType(String id) {
      this.id = id;
    }

    public String getId() {
      return this.id;
    }

    /**
     * Matches the id without regard to case, so "role" gives ROLE; a null name or an unknown one
     * such as "group" gives null, and callers must handle it.
     */
    public static PolicyOwnerType getOwnerType(String displayName) {
      if (displayName != null) {
        for (PolicyOwnerType ownerType : values()) {
          if (displayName.equalsIgnoreCase(ownerType.getId())) {
            return ownerType;
          }
        }
      }
      return null;
    }
  }

  /**
   * Plain constants with no id; arrays of them are the alternative to boolean revokeFlags in the
   * createAccessPolicy overloads.
   */
  public static enum PolicyNLAObjectActionType
  {
    REVOKE, 
    DISABLE;
  }
}
