/*
 * Declares group administration keyed by a long group key. It covers creating, searching, updating
 * and deleting groups, and administrator groups with read and administer flags. Member groups and
 * member users carry a priority that can be raised, lowered or set. Forms, menu items, provision
 * policies, membership rules and data-level object permissions can be assigned. Many single-key
 * calls have a bulk twin that takes a long array, and most of those also declare tcBulkException.
 * Each assignment section offers assigned and unassigned listings for one group plus an all-items
 * listing with no group key, all returned as tcDataSetData.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDataObjectNotFoundException;
import Thor.API.Exceptions.tcDuplicateGroupException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.Exceptions.tcMemberGroupNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcRuleNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcGroupIntf extends tcUtilityIntf {
    /**
     * Group administrators take canRead and canAdminister, whereas the form definition
     * administrator calls take canWrite and canAdminister.
     */
    public void addAdministrator(long groupKey, long assignedGroupKey, boolean canRead, boolean canAdminister) 
    	throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException;
	/**
	 * One canRead and canAdminister pair covers the whole key array. The bulk call adds
	 * tcBulkException to the single call's exceptions.
	 */
	public void addAdministrators(long groupKey, long[] lAssignedGroupKeys, boolean canRead, boolean canAdminister) 
		throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException, tcBulkException;
    /**
     * Adds a group, not a user, as a member, and declares both tcInvalidMemberGroupException and
     * tcMemberGroupNotFoundException.
     */
    public void addMemberGroup(long groupKey, long assignedGroupKey) 
    	throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException;
    public void addMemberGroups(long groupKey, long[] lAssignedGroupKeys) 
    	throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException;
    /**
     * Single-user membership. addMemberUsers is its array form but declares no tcBulkException.
     */
    public void addMemberUser(long groupKey, long assignedUserKey) 
    	throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;
    /**
     * Returns a long, where updateGroup returns nothing. Declares tcDuplicateGroupException and
     * tcInvalidAttributeException for the mappings.
     */
    public long createGroup(tcMapping mappings[]) 
    	throws tcAPIException, tcDuplicateGroupException, tcInvalidAttributeException;
    /**
     * Priority changes come in increase, decrease and set forms for both member groups and member
     * users, and none of them has an array form.
     */
    public void decreaseMemberGroupPriority(long groupKey, long assignedGroupKey) 
    	throws tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;
    public void decreaseMemberUserPriority(long groupKey, long assignedUserKey) 
    	throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;
    /**
     * Declares only tcAPIException, unlike the key-based reads, which add
     * tcGroupNotFoundException.
     */
    public tcDataSetData findGroups(tcMapping mappings[]) 
    	throws tcAPIException;
    public tcDataSetData getAdministratorsData(long groupKey) 
    	throws tcGroupNotFoundException, tcAPIException;
    public tcDataSetData getUnassignedAdministratorsData(long groupKey) 
    	throws tcGroupNotFoundException, tcAPIException;
    public tcDataSetData getAllMemberUsersData(long groupKey)
    	throws tcGroupNotFoundException, tcAPIException;
    public tcDataSetData getMemberGroupsData(long groupKey) 
    	throws tcGroupNotFoundException, tcAPIException;
    public tcDataSetData getMemberUsersData(long groupKey)
		throws tcGroupNotFoundException, tcAPIException;
	public void increaseMemberGroupPriority(long groupKey, long assignedGroupKey) 
		throws tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;
	public void increaseMemberUserPriority(long groupKey, long assignedUserKey)
    	throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;
	/**
	 * removeAdministrator declares tcAdminGroupInvalidException but removeAdministrators does not,
	 * so the single and bulk forms cannot share one catch list unchanged.
	 */
	public void removeAdministrator(long groupKey, long assignedGroupKey)
		throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException;
	public void removeAdministrators(long groupKey, long[] lAssignedGroupKeys)
		throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException;
	public void removeMemberGroup(long groupKey, long assignedGroupKey)
		throws tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;
	/**
	 * The reverse holds here: the bulk form declares tcInvalidMemberGroupException, which
	 * removeMemberGroup does not.
	 */
	public void removeMemberGroups(long groupKey, long[] lAssignedGroupKeys)
		throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException;
	public void removeMemberUser(long groupKey, long assignedUserKey)
		throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;
	/**
	 * Takes an explicit int priority, while the increase and decrease calls take only the two
	 * keys.
	 */
	public void setMemberGroupPriority(long groupKey, long assignedGroupKey, int priority)
		throws tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;
	public void setMemberUserPriority(long groupKey, long assignedUserKey, int priority)
		throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;
	public void updateAdministrator(long groupKey, long assignedGroupKey, boolean canRead, boolean canAdminister)
		throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException;
	public void updateAdministrators(long groupKey, long[] lAssignedGroupKeys, boolean canRead, boolean canAdminister)
		throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException;
	/**
	 * Identifies the group by a tcDataSetData row rather than a long key, with the changes passed
	 * as a tcMapping array.
	 */
	public void updateGroup(tcDataSetData group, tcMapping mappings[])
		throws tcAPIException, tcGroupNotFoundException;	
	
    /**
     * Takes a key array yet declares no tcBulkException, as do addMemberUsers and
     * removeMemberUsers.
     */
    public void deleteGroups(long[] groupKeys)
    	throws tcAPIException, tcGroupNotFoundException;
    
    public void addMemberUsers(long groupKey, long[] assignedUserKeys)
    	throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;
    
    public void removeMemberUsers(long groupKey, long[] assignedUserKeys)
    	throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

    
    /*-------------- Form Support*/
    
    public void addForm(long groupKey, long formKey, long formVersionKey, 
    					int priority, int access_rights) 
    	throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException;
    
    /**
     * addForm takes a form version key, a priority and an access_rights int, but removal needs
     * only the form key. Only removal has an array form here.
     */
    public void removeForm(long groupKey, long formKey) 
    	throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException;
    
    public void removeForms(long groupKey, long[] formKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException;
    
    public tcDataSetData getAssignedFormsData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
    
    public tcDataSetData getUnassignedFormsData(long groupKey) 
		throws tcAPIException, tcGroupNotFoundException;
    
    /**
     * The all-items listings take no group key and declare only tcAPIException.
     */
    public tcDataSetData getAllFormsData() 
		throws tcAPIException;

    /*-------------- Menu Item Support*/
    
    public void addMenuItem(long groupKey, long formKey) 
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException;

    /**
     * Menu items are addressed by formKey, the same parameter name the form calls use, and the
     * array forms add tcBulkException.
     */
    public void addMenuItems(long groupKey, long[] formKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException;
	
    public void removeMenuItem(long groupKey, long formKey) 
    	throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException;

    public void removeMenuItems(long groupKey, long[] formKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException;
    
    public tcDataSetData getAssignedMenuItemsData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
    
    public tcDataSetData getUnassignedMenuItemsData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
   
    public tcDataSetData getAllMenuItemsData() 
    	throws tcAPIException;
    
    
    /*-------------- Provision Policy Support*/
    
    public void addProvisionPolicy(long groupKey, long policyKey) 
    	throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException;

    /**
     * Policies are addressed by policyKey, and every single and bulk policy call declares
     * tcPolicyNotFoundException.
     */
    public void addProvisionPolicies(long groupKey, long[] policyKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException;
	
    public void removeProvisionPolicy(long groupKey, long policyKey) 
    	throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException;

    public void removeProvisionPolicies(long groupKey, long[] policyKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException;
    
    public tcDataSetData getAssignedProvisionPoliciesData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
    
    public tcDataSetData getUnassignedProvisionPoliciesData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
   
    public tcDataSetData getAllProvisionPoliciesData() 
    	throws tcAPIException;
    
    

    /*--------------Membership Rule Support*/
    
    public void addMembershipRule(long groupKey, long ruleKey) 
    	throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException;

    /**
     * Rule calls mirror the policy calls, with ruleKey and tcRuleNotFoundException in place of
     * policyKey and tcPolicyNotFoundException.
     */
    public void addMembershipRules(long groupKey, long[] ruleKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException;
	
    public void removeMembershipRule(long groupKey, long ruleKey) 
    	throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException;

    public void removeMembershipRules(long groupKey, long[] ruleKeys) 
    	throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException;
    
    public tcDataSetData getAssignedMembershipRulesData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
    
    public tcDataSetData getUnassignedMembershipRulesData(long groupKey) 
    	throws tcAPIException, tcGroupNotFoundException;
   
    public tcDataSetData getAllMembershipRulesData() 
    	throws tcAPIException;
    
    
    
    /*-------------- Data Level Permission Support*/

    public void addObjectPermission(long groupKey, long assignedGroupKey, boolean canRead, boolean canUpdate, boolean canDelete)
    	throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException;
    
    /**
     * Permission calls name their second key assignedGroupKey but declare
     * tcDataObjectNotFoundException. The three flags are one set for the whole array.
     */
    public void addObjectPermissions(long groupKey, long[] assignedGroupKeys, boolean canRead, boolean canUpdate, boolean canDelete)
    	throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException;
    
    public void removeObjectPermission(long groupKey, long assignedGroupKey)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException;
    	
    public void removeObjectPermissions(long groupKey, long[] assignedGroupKeys)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException;

    public tcDataSetData getAssignedObjectPermissionsData(long groupKey)
		throws tcAPIException, tcGroupNotFoundException;

    public tcDataSetData getUnassignedObjectPermissionsData(long groupKey)
		throws tcAPIException, tcGroupNotFoundException;
	
    public tcDataSetData getAllObjectPermissionsData()
		throws tcAPIException;
    
    /**
     * Unlike the add calls, changes a permission through a tcMapping array instead of three
     * boolean flags, and has no array form.
     */
    public void updateObjectPermissionData(long groupKey, long assignedGroupKey, tcMapping mappings[])
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException;   
    
	public tcDataSetData getAllMembersData(long groupKey) 
		throws tcAPIException, tcGroupNotFoundException;
	
	/**
	 * Takes only the group key, with no member keys and no tcBulkException.
	 */
	public void removeAllMembers(long groupKey) throws tcAPIException, tcGroupNotFoundException;
	
	/**
	 * _deref returns a plain Object and, like each _deref in these interfaces, declares no
	 * exceptions.
	 */
	public Object _deref();
}
