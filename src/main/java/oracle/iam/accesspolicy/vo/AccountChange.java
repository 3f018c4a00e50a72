/*
 * Collects, for one account, the pending changes to push to a target system: attribute changes on
 * the user account, changes to one parent form record, and per-form lists of child form records,
 * each tagged with an Add, Modify or Delete action. The user account and parent parts are created
 * once by addUserAccount and addParentData. They must exist before their change methods or getters
 * are used, or a NoUserAccountException or NoParentDataException is thrown. Child records are
 * appended by addChildDataChanges and then found by list position through the indexOf methods.
 * Those methods compare records after trimming them by the form's entitlement matching attributes,
 * so addEntitlementMatchingAttributes is expected to run before any lookup. Each of the three
 * change-adding methods sets the modified flag that isModified reports.
 */
package oracle.iam.accesspolicy.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.accesspolicy.exception.NoChildDataException;
import oracle.iam.accesspolicy.exception.NoParentDataException;
import oracle.iam.accesspolicy.exception.NoUserAccountException;
import oracle.iam.platform.utils.ChildTableRecord;

/**
 * Represents the change to an account on Target System as a result of changes
 * in access policy(ies) and user's profile
 */
public class AccountChange implements Serializable {
    public static final long serialVersionUID = 1L;
    // If account is modified or not
    //   Values:
    //    true  - if there is any change to be pushed to target system for
    //            this user's account.
    //    false - if there is no change to be pushed to target system for
    //            this user's account.
    private boolean modified = false;
    // Account Key - the account that needs to be modified
    private String accountKey = null;
    // User Account Key (OIU_KEY); when null, the key of userAccount is used
    private String userAccountKey = null;
    // The attribute changes to be made on user account
    private UserAccount userAccount = null;
   // The attribute changes to be made in parent form where column name is *KEY=key value
   // and rest of the column name/value combinations - the form attribute changes
     // in the parent form
   private ParentData parentData = null;
    // Child Form Data
    //  child form name -> list of child records, each holding the form keys,
    //  the action (Add/Modify/Delete) and the attribute changes for the record
    private Map<String,List<ChildRecord>> childData = null;

    /**
     * Maps a form name to the attribute names that identify a child record of that form when
     * records are compared. It stays null until addEntitlementMatchingAttributes first runs, and
     * getChildRecordForComparison reads it without a null check.
     */
    private Map<String,Set<String>> entitlementMatchingAttributes = null;
    /**
     * Policy keys behind this change. No method here adds to it; it is filled through the set
     * returned by getUpdatingPolicies.
     */
    private Set<String> updatingPolicies = new HashSet<String>();
    /**
     * These two flags are only stored and printed by toString; nothing else in this class reads
     * them.
     */
    private boolean policyHavestable=false;
    private boolean childPolicyHavestable=false;
    
    /**
     * Builds a multi-line debug dump: the two keys, the user account's own toString, each
     * matching-attribute form in the shape [Form Name=F-->{A }], then the policy keys and the two
     * flags. For example, one form F with attribute A prints entitlementMatchingAttributes={[Form
     * Name=F-->{A }]} on its line, and a missing user account prints UserAccount={null}.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ORC_KEY="+accountKey+", \n");
        buf.append("OIU_KEY="+userAccountKey+", \n");
        buf.append("UserAccount={"+userAccount+"}, \n");
        buf.append("entitlementMatchingAttributes=");
        buf.append("{");
        if(entitlementMatchingAttributes!=null)
        {
            Set keys = entitlementMatchingAttributes.keySet();
            Iterator keyIter = keys.iterator();
            while(keyIter.hasNext())
            {
                String key = (String)keyIter.next();
                Set<String> value = entitlementMatchingAttributes.get(key);
                buf.append("[Form Name="+key+"-->");
                // A form whose set is null or empty prints just [Form Name=F-->], with no inner
                // braces.
                if((value != null) && (value.size() != 0))
                {
                    buf.append("{");
                    for(String entitlementMatchingAttribute : value)
                        buf.append(entitlementMatchingAttribute+" ");
                    buf.append("}");
                }
                buf.append("]");
            }
        }
        else
            buf.append("null\n");
        buf.append("}\n");
        buf.append("updatingPolicies=");
        buf.append("{");
        // An empty policy set prints null, the same as a missing one.
        if((updatingPolicies != null) && (updatingPolicies.size() != 0))
        {
            for(String updatingPolicy : updatingPolicies)
                buf.append(updatingPolicy+" ");
        }
        else
            buf.append("null");
        buf.append("}\n"); 
        
        buf.append(" policyHavestable="+policyHavestable+" \n");
        buf.append(" childPolicyHavestable="+childPolicyHavestable+" \n");
         return buf.toString();
    }

    /**
     * userAccountKey may be null here; getUserAccountKey then falls back to the key held by the
     * user account added later.
     */
    public AccountChange(String accountKey, String userAccountKey) {
        this.accountKey = accountKey;
        this.userAccountKey = userAccountKey;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Private and only ever called with true, so once any change has been added the flag never
     * returns to false.
     */
    private void setModified(boolean modified) {
        this.modified = modified;
    }

    public String getAccountKey() {
        return accountKey;
    }

    /**
     * Returns the internal set itself, not a copy, so keys that callers add through it show up in
     * toString and in getCommaSeparatedUpdatingPolicyKeys.
     */
    public Set<String> getUpdatingPolicies() {
        return updatingPolicies;
    }
    
    /**
     * Joins the policy keys with ", " in the set's iteration order, which a HashSet does not fix.
     * Each key gets a trailing separator and the last two characters are then cut: keys 10 and 20
     * give "10, 20, " and then "10, 20". An empty set skips the cut.
     */
    public String getCommaSeparatedUpdatingPolicyKeys() {
    	String commaSeparatedUpdatingPolicyKeys = "";
    	for (String policyKey : updatingPolicies) {
    		commaSeparatedUpdatingPolicyKeys += policyKey + ", ";
    	}
    	
    	int length = commaSeparatedUpdatingPolicyKeys.length();
    	if (length > 0) {
    		commaSeparatedUpdatingPolicyKeys = commaSeparatedUpdatingPolicyKeys.substring(0, length - 2);
    	}
    	
    	return commaSeparatedUpdatingPolicyKeys;
    }

    /**
     * Creates the user account only on the first call; later calls are ignored, so the first
     * account details and policy key win. It must run before addUserAccountChange and the user
     * account getters.
     */
    public void addUserAccount(String objectInstanceKey,
                               String userAccountKey,
                               String objectKey,
                               String userKey, String policyKey) {
        if (userAccount == null) {
            userAccount =
                    new UserAccount(objectInstanceKey, userAccountKey, objectKey,
                                    userKey, policyKey);
        }
    }

    /**
     * Records one attribute change on the user account and marks the account as modified. The
     * changes are a map, so a second change to the same key replaces the first.
     */
    public void addUserAccountChange(String key, Object value) throws NoUserAccountException {
        if (userAccount != null) {
            userAccount.addChange(key, value);
            setModified(true);
        } else
            throw new NoUserAccountException();
    }

    
    /**
     * Merges per-form attribute sets into this change. A new form stores the caller's set as
     * given; for a known form the incoming names are added into the set already held, which
     * changes that set in place. Example: held {F=[A]} merged with {F=[B], G=[C]} gives {F=[A, B],
     * G=[C]}.
     */
    public void addEntitlementMatchingAttributes(Map<String,Set<String>> entitlementMatchingAttributes) {
        if (this.entitlementMatchingAttributes == null) {
            this.entitlementMatchingAttributes = new HashMap<String,Set<String>>();
        }      
        for(String formName : entitlementMatchingAttributes.keySet())
        {
            if(!this.entitlementMatchingAttributes.containsKey(formName))
                this.entitlementMatchingAttributes.put(formName, entitlementMatchingAttributes.get(formName));
            else
                this.entitlementMatchingAttributes.get(formName).addAll(entitlementMatchingAttributes.get(formName));
        }
    } 
    
    public boolean hasUserAccount() {
        return userAccount != null;
    }

    /**
     * Every user account getter reads from the account made by addUserAccount and throws
     * NoUserAccountException when there is none.
     */
    public String getObjectInstanceKey() throws NoUserAccountException {
        if (userAccount != null)
            return userAccount.getObjectInstanceKey();
        throw new NoUserAccountException();
    }

    /**
     * Prefers the key given to the constructor. Only when that is null does it fall back to the
     * user account's key, and only when both are missing does it throw.
     */
    public String getUserAccountKey() throws NoUserAccountException {
        if (userAccountKey != null)
            return userAccountKey;
        else if (userAccount != null)
            return userAccount.getUserAccountKey();
        else
            throw new NoUserAccountException();
    }

    public String getObjectKey() throws NoUserAccountException {
        if (userAccount != null)
            return userAccount.getObjectKey();
        throw new NoUserAccountException();
    }

    public String getUserKey() throws NoUserAccountException {
        if (userAccount != null)
            return userAccount.getUserKey();
        throw new NoUserAccountException();
    }

    /**
     * Returns the policy key passed to addUserAccount together with the account details.
     */
    public String getUserAccountChangedByPolicyKey() throws NoUserAccountException {
        if (userAccount != null)
            return userAccount.getChangedByPolicyKey();
        throw new NoUserAccountException();
    }

    /**
     * Returns the account's own change map rather than a copy, so edits made through it change
     * what this object holds.
     */
    public Map<String, Object> getUserAccountChanges() throws NoUserAccountException {
        if (userAccount != null)
            return userAccount.getChanges();
        throw new NoUserAccountException();
    }

    /**
     * Creates the parent form record only once; later calls keep the first form name, keys and
     * policy key. The foreign key name and value arrays are kept as the same array references that
     * were passed.
     */
    public void addParentData(String formName,
                                   String formPrimaryKeyName, String formPrimaryKeyValue,
                                   String[] foreignKeyNames, String[] foreignKeyValues, String policyKey) {
        if (parentData == null)
            parentData =
                    new ParentData(formName, formPrimaryKeyName, formPrimaryKeyValue,
                                    foreignKeyNames, foreignKeyValues, policyKey);
    }

    public boolean hasParentData() {
        return parentData != null;
    }

    /**
     * Every parent getter throws NoParentDataException until addParentData has run.
     */
    public String getParentFormName() throws NoParentDataException {
        if (parentData != null) {
            return parentData.getFormName();
        } else
            throw new NoParentDataException();
    }

    public String getParentFormPrimaryKeyName() throws NoParentDataException {
        if (parentData != null)
            return parentData.getFormPrimaryKeyName();
        else
            throw new NoParentDataException();
    }

    public String getParentFormPrimaryKeyValue() throws NoParentDataException {
        if (parentData != null) {
         return parentData.getFormPrimaryKeyValue();
        } else
            throw new NoParentDataException();
    }

    public String[] getParentFormForeignKeyNames() throws NoParentDataException {
        if (parentData != null) {
            return parentData.getForeignKeyNames();
        } else
            throw new NoParentDataException();
    }

    public String[] getParentFormForeignKeyValues() throws NoParentDataException {
        if (parentData != null) {
            return parentData.getForeignKeyValues();
        } else
            throw new NoParentDataException();
    }

    /**
     * Returns the map of parent attribute changes that addParentDataChange fills.
     */
    public HashMap<String, Object> getParentDataChanges() throws NoParentDataException {
        if (parentData != null)
            return parentData.getChanges();
        else
            throw new NoParentDataException();
    }
    
    public String getParentDataChangedByPolicyKey() throws NoParentDataException {
        if (parentData != null)
            return parentData.getChangedByPolicyKey();
        throw new NoParentDataException();
    }

    /**
     * Adds or overwrites one parent form attribute change and marks the account as modified.
     * addParentData must have run first.
     */
    public void addParentDataChange(String key, Object value) throws NoParentDataException {
        if (parentData != null) {
            parentData.addChange(key, value);
            setModified(true);
        } else
            throw new NoParentDataException();
    }

    /**
     * Wraps the arguments in a new child record and appends it to the list for its form. Records
     * are never merged, so two calls for the same row leave two entries. The map and the list are
     * created lazily, and all three branches mark the account as modified. The record's position
     * in the list is the index used by the indexOf, get and remove methods.
     */
    public void addChildDataChanges(String formName,
    		                        String formPrimaryKeyName, String formPrimaryKeyValue,
    		                        String[] foreignKeyNames, String[] foreignKeyValues,
    		                        String recordNumber,
    		                        ChildTableRecord.ACTION action,
    		                        HashMap<String, Object> changes, 
    		                        String policyKey) {
        ChildRecord record =
            new ChildRecord(formName, formPrimaryKeyName, formPrimaryKeyValue,
                            foreignKeyNames, foreignKeyValues, action, recordNumber,
                            changes, policyKey);
        // This is the first child change of any form, so the map and this form's list are both
        // created here.
        if(childData == null) {
        	childData = new HashMap<String,List<ChildRecord>>();
            List<ChildRecord> childRecords = new ArrayList<ChildRecord>();
            childRecords.add(record);
            childData.put(formName, childRecords);
            setModified(true);
        } else if(!childData.containsKey(formName)) {
            List<ChildRecord> childRecords = new ArrayList<ChildRecord>();
            childRecords.add(record);
        	childData.put(formName,childRecords);
        	setModified(true);
        } else {
        	// The form already has records, so the new one goes at the end and earlier indexes
        	// stay valid.
        	List<ChildRecord> childRecords = childData.get(formName);
            childRecords.add(record);
        	setModified(true);
        }
    }

    /**
     * Finds the first record of the form whose primary key value equals the given one and whose
     * action is Delete; attribute data is not compared. Returns -1 when there is no child data, no
     * list for the form, or no such record.
     */
    public int indexOfDeletedChildDataChange(String formName, String formPrimaryKeyValue) {
        if (childData != null) {
            List<ChildRecord> childRecords = childData.get(formName);
            if (childRecords != null) {
                for (int i = 0; i < childRecords.size(); i++) {
                	ChildRecord childRecord = childRecords.get(i);
                    if(childRecord.getFormPrimaryKeyValue().equals(formPrimaryKeyValue)) {
                        ChildTableRecord childDataRecord =
                            childRecord.getChildDataRecord();
                        if (childDataRecord.getAction().equals(ChildTableRecord.ACTION.Delete))
                            return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Looks for a pending Add record whose data, trimmed by getChildRecordForComparison, equals
     * the trimmed given record; primary key values are not checked. Passing null as the parent
     * form name means no parent key column is stripped in the fallback case, so that column must
     * match too. Returns the first matching index, or -1.
     */
    public int indexOfAddedChildDataChange(String formName, HashMap<String, Object> modifiedChildRecord) {
        if (childData != null) {
            List<ChildRecord> childRecords = childData.get(formName);
            if (childRecords != null) {
            	
                HashMap<String,Object> modifiedChildRecordForComparison = getChildRecordForComparison(formName, modifiedChildRecord, null);
                for (int i = 0; i < childRecords.size(); i++) {
                	ChildRecord childRecord = childRecords.get(i);
                    if (childRecord.getFormName().equals(formName)) {
	                    ChildTableRecord childDataRecord = childRecord.getChildDataRecord();
	                    // Records with no data map are skipped, because the comparison clones that
	                    // map.
	                    if ((childDataRecord.getChildData() != null) && 
	                        childDataRecord.getAction().equals(ChildTableRecord.ACTION.Add)) {
	                        HashMap<String, Object> pendingToAddChildRecordForComparison = getChildRecordForComparison(formName, childDataRecord.getChildData(), null);
	                        if (pendingToAddChildRecordForComparison.equals(modifiedChildRecordForComparison))
	                            return i;
	                    }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Like indexOfAddedChildDataChange, but for Delete records. A match needs the same primary key
     * value and form name plus equal trimmed data. Here the fallback trimming also drops the
     * parentFormName_KEY column when a parent form name is given. For example, with no matching
     * attributes for form F and parent P, {A=1, P_KEY=9} and {A=1, P_KEY=7} compare equal.
     */
    public int indexOfChildDataChangeMarkedForDelete(String formPrimaryKeyValue,
    		                                         String formName, 
    		                                         HashMap<String, Object> modifiedChildRecord,
    		                                         String parentFormName) {
        if (childData != null) {
            List<ChildRecord> childRecords = childData.get(formName);
            if (childRecords != null) {
                HashMap<String, Object> modifiedChildRecordForComparison = getChildRecordForComparison(formName, modifiedChildRecord, parentFormName);
                for (int i = 0; i < childRecords.size(); i++) {
                	ChildRecord childRecord = childRecords.get(i);
                    if(childRecord.getFormPrimaryKeyValue().equals(formPrimaryKeyValue) &&
                       childRecord.getFormName().equals(formName)) {
                        ChildTableRecord childDataRecord =
                            childRecord.getChildDataRecord();
                        if (childDataRecord.getChildData() != null &&
                            childDataRecord.getAction().equals(ChildTableRecord.ACTION.Delete)) {
                            HashMap<String, Object> pendingToAddChildRecordForComparison =
                                getChildRecordForComparison(formName, childDataRecord.getChildData(), parentFormName);
                            
                            // Map equality: the same keys with equal values, whatever the
                            // insertion order.
                            if (pendingToAddChildRecordForComparison.equals(modifiedChildRecordForComparison))
                                return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Same search as indexOfChildDataChangeMarkedForDelete, but it matches records whose action is
     * Modify.
     */
    public int indexOfChildDataChangeMarkedForUpdate(String formPrimaryKeyValue,
                                                     String formName, 
                                                     HashMap<String, Object> modifiedChildRecord,
                                                     String parentFormName) {
        if (childData != null) {
            List<ChildRecord> childRecords = childData.get(formName);
            if (childRecords != null) {
                HashMap<String, Object> modifiedChildRecordForComparison =
                    getChildRecordForComparison(formName, modifiedChildRecord, parentFormName);
                for (int i = 0; i < childRecords.size(); i++) {
                    ChildRecord childRecord = childRecords.get(i);
                    if (childRecord.getFormPrimaryKeyValue().equals(formPrimaryKeyValue) && 
                        childRecord.getFormName().equals(formName)) {
                    ChildTableRecord childDataRecord =
                        childRecord.getChildDataRecord();
                    if (childDataRecord.getChildData() != null &&
                        childDataRecord.getAction().equals(ChildTableRecord.ACTION.Modify)) {
                        HashMap<String, Object> pendingToAddChildRecordForComparison =
                            getChildRecordForComparison(formName, 
                                                          childDataRecord.getChildData(), parentFormName);
                    
                        if (pendingToAddChildRecordForComparison.equals(modifiedChildRecordForComparison))
                            return i;
                    }
                    }
                }
            }
       }
        return -1;
    }
    
    /*
     * Returns the primary key values of the child records of the given form
     * which are marked for delete
     */
    public Set getChildRecordKeysForChildDataMarkedForDelete(AccountChange accountChange, String formName) {
    	// A set is used, so a primary key value shared by several Delete records appears once. An
    	// empty set comes back when the form has no such records.
    	Set childFormKeys = new HashSet();
        if (childData != null) {
            List<ChildRecord> childRecords = childData.get(formName);
            if (childRecords != null) {
                for (int i = 0; i < childRecords.size(); i++) {
                    ChildRecord childRecord = childRecords.get(i);
                    ChildTableRecord childDataRecord =
                    	childRecord.getChildDataRecord();
                    if (childDataRecord.getChildData() != null &&
                    	childDataRecord.getAction().equals(ChildTableRecord.ACTION.Delete)) {
                    	childFormKeys.add(childRecord.getFormPrimaryKeyValue());
                    }
                }
           }
        }
        return childFormKeys;
    }
     
    /**
     * Builds a shallow copy of a child record reduced to the columns that identify it, so equals
     * can compare records without touching the caller's map. When the form has matching
     * attributes, every other column is removed: {A=1, B=2, POL_KEY=3} with attributes {A} becomes
     * {A=1}. Otherwise a fixed set of columns is removed: POL_KEY, the form name plus _REVOKE and
     * _VERSION, and, when a parent form name is given, the parent name plus _KEY. For form UD_F
     * that drops UD_F_REVOKE and UD_F_VERSION.
     */
    private HashMap<String, Object> getChildRecordForComparison(String formName, HashMap<String, Object> childRecord, String parentFormName) {
        // The map is read without a null check, so addEntitlementMatchingAttributes must have run
        // before any comparison.
        Set<String> keyAttributes = entitlementMatchingAttributes.get(formName);
        HashMap<String, Object> childRecordForComparison = (HashMap<String,Object>)childRecord.clone();
        if((keyAttributes != null) && !keyAttributes.isEmpty())
        {
            // The key set is copied first, because removing entries from the map while iterating
            // its own key set would throw ConcurrentModificationException.
            Set<String> attributesToRemove = new HashSet<String>(childRecordForComparison.keySet());
            attributesToRemove.removeAll(keyAttributes);
            for(String attribute : attributesToRemove)
                childRecordForComparison.remove(attribute);
        }
        else
        {
            childRecordForComparison.remove("POL_KEY");
            childRecordForComparison.remove(formName+"_REVOKE");
            childRecordForComparison.remove(formName+"_VERSION");     
            if (parentFormName != null) 
                childRecordForComparison.remove(parentFormName+"_KEY");
        }
        return childRecordForComparison;
    }

    
    /**
     * Removes the record at index from the form's list. Later records shift down by one, so any
     * index past this one that was found earlier is off by one afterwards. A missing form, or an
     * index at or past the list size, gives NoChildDataException.
     */
    public void removeChildFormRecord(String formName, int index) {
       if (hasChildData(formName) && 
           (index < childData.get(formName).size())) {
            childData.get(formName).remove(index);
        } else
            throw new NoChildDataException();
    }
    
    /**
     * Returns false for an unknown form, but throws NoChildDataException when no child change was
     * ever added. The index-based getters below therefore throw in both cases.
     */
    public boolean hasChildData(String formName) throws NoChildDataException {
        if (childData != null)
            return childData.containsKey(formName);
        throw new NoChildDataException();
    }

    /**
     * True once any child change has been added. Removing records does not reset it, even when a
     * form's list becomes empty.
     */
    public boolean hasChildDataChanges() {
        return childData != null; 
    }

    /**
     * Returns the map's live key set. Call it only after hasChildDataChanges returns true, because
     * the map is null before the first child change.
     */
    public Set<String> getUpdatedChildFormNames() {
        return childData.keySet();
    }
    
    /**
     * Returns the number of records for the form, which is the upper bound for the index-based
     * getters.
     */
    public int getSize(String formName) throws NoChildDataException {
        if (hasChildData(formName)) {
            return childData.get(formName).size();
        } else
            throw new NoChildDataException();
    }

    /**
     * Each index getter checks the form and that index is below the list size, and throws
     * NoChildDataException otherwise. A negative index passes that check and reaches List.get,
     * which throws IndexOutOfBoundsException.
     */
    public String getChildRecordPrimaryKeyName(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) && 
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getFormPrimaryKeyName();
        } else
            throw new NoChildDataException();
    }
    
    public String getChildFormName(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) &&
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getFormName();
        } else
            throw new NoChildDataException();
    }

    public String getChildRecordPrimaryKeyValue(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) && 
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getFormPrimaryKeyValue();
        } else
            throw new NoChildDataException();
    }

    public String[] getChildRecordForeignKeyNames(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) && 
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getForeignKeyNames();
        } else
            throw new NoChildDataException();
    }

    public String[] getChildRecordForeignKeyValues(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) && 
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getForeignKeyValues();
        } else
            throw new NoChildDataException();
    }

    /**
     * Returns the stored ChildTableRecord itself, which holds the action, row key and attribute
     * changes for that record.
     */
    public ChildTableRecord getChildFormRecord(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) && 
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getChildDataRecord();
        } else
            throw new NoChildDataException();
    }

    /**
     * Returns the policy key given for that record in addChildDataChanges.
     */
    public String getChildRecordChangedByPolicyKey(String formName, int index) throws NoChildDataException {
        if (hasChildData(formName) && 
            index < childData.get(formName).size()) {
            return childData.get(formName).get(index).getChangedByPolicyKey();
        } else
            throw new NoChildDataException();
    }


    /**
     * Holds the account's identity keys and a map of attribute changes. It is created once per
     * AccountChange and read through the outer getters.
     */
    private class UserAccount implements Serializable {
        public static final long serialVersionUID = 1L;
        private String objectInstanceKey;
        private String userAccountKey;
        private String objectKey;
        private String userKey;
        private String changedByPolicyKey;
        /**
         * Maps an attribute name to its new value; a later change to the same name replaces the
         * earlier one.
         */
        private Map<String, Object> changes = new HashMap<String,Object>();
        
        /**
         * Used inside the outer toString; the change map is not printed.
         */
        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("OBI_KEY="+objectInstanceKey+", ");
            buf.append("OIU_KEY="+userAccountKey+", ");
            buf.append("OBJ_KEY="+objectKey+", ");
            buf.append("USR_KEY="+userKey+", ");
            buf.append("CHANGED_BY_POL_KEY="+changedByPolicyKey);
            return buf.toString();
        }
                   
        UserAccount(String objectInstanceKey, String userAccountKey,
                    String objectKey, String userKey, String policyKey) {
            this.objectInstanceKey = objectInstanceKey;
            this.userAccountKey = userAccountKey; 
            this.objectKey = objectKey;
            this.userKey = userKey;
            this.changedByPolicyKey = policyKey;
        }

        void addChange(String key, Object value) {
            changes.put(key, value);
        }

        String getObjectInstanceKey() {
            return objectInstanceKey;
        }

        String getUserAccountKey() {
            return userAccountKey;
        }

        String getObjectKey() {
            return objectKey;
        }

        String getUserKey() {
            return userKey;
        }


        Map<String, Object> getChanges() {
            return changes;
        }

        String getChangedByPolicyKey() {
            return changedByPolicyKey;
        }

     }
                   
    /**
     * Identifies the single parent form record by form name, primary key and foreign keys, and
     * collects its attribute changes in a map.
     */
    private class ParentData implements Serializable {
        public static final long serialVersionUID = 1L;
        private String formName;
        private String formPrimaryKeyName;
        private String formPrimaryKeyValue;
        private String[] foreignKeyNames;
        private String[] foreignKeyValues;
        private String changedByPolicyKey;
        private HashMap<String, Object> changes = new HashMap<String,Object>();
                  
        ParentData(String formName,
                        String formPrimaryKeyName, String formPrimaryKeyValue,
                        String[] foreignKeyNames, String[] foreignKeyValues, String policyKey) {
            this.formName = formName;
            this.formPrimaryKeyName = formPrimaryKeyName;
            this.formPrimaryKeyValue = formPrimaryKeyValue;
            this.foreignKeyNames = foreignKeyNames;
            this.foreignKeyValues = foreignKeyValues;
            this.changedByPolicyKey = policyKey;
        }

        void addChange(String key, Object value) {
            changes.put(key, value);
        }

        String getFormPrimaryKeyValue() {
            return formPrimaryKeyValue;
        }

        String getFormName() {
            return formName;
        }

        String getFormPrimaryKeyName() {
            return formPrimaryKeyName;
        }
         
        String[] getForeignKeyNames() {
            return foreignKeyNames;
        }

        String[] getForeignKeyValues() {
            return foreignKeyValues;
        }
         
        HashMap<String, Object> getChanges() {
            return changes;
        }

        String getChangedByPolicyKey() {
            return changedByPolicyKey;
        }
   }


   /**
    * One child form record change: its form, its keys, the policy behind it, and a
    * ChildTableRecord carrying the action, row key and changed values.
    */
   private class ChildRecord implements Serializable {
         public static final long serialVersionUID = 1L;
         private String formName;
         private String formPrimaryKeyName;
         private String formPrimaryKeyValue;
         private String[] foreignKeyNames;
         private String[] foreignKeyValues;
         private String changedByPolicyKey;
         private ChildTableRecord childRecord = new ChildTableRecord();
                   
         /**
          * The action, the row key taken from recordNumber and the change map are set on a new
          * ChildTableRecord, which the getters then return.
          */
         ChildRecord(String formName,
        		     String formPrimaryKeyName, String formPrimaryKeyValue, 
                     String[] foreignKeyNames, String[] foreignKeyValues, 
                     ChildTableRecord.ACTION action, String recordNumber, 
                     HashMap<String, Object> changes, String policyKey){
               this.formPrimaryKeyName = formPrimaryKeyName;
               this.formName = formName;
               this.formPrimaryKeyValue = formPrimaryKeyValue;
               this.foreignKeyNames = foreignKeyNames;
               this.foreignKeyValues = foreignKeyValues;
               this.changedByPolicyKey = policyKey;
               this.childRecord = new ChildTableRecord();
               this.childRecord.setAction(action);
               this.childRecord.setRowKey(recordNumber);
               this.childRecord.setChildData(changes);
         }
         
         private boolean hasRecord(String recordNumber) {
             return childRecord.getRowKey().equals(recordNumber);
         }

         String getFormPrimaryKeyName() {
               return formPrimaryKeyName;
         }

         String getFormName() {
               return formName;
         }
         
         String getFormPrimaryKeyValue() {
               return formPrimaryKeyValue;
         }           
    
         String[] getForeignKeyNames() {
               return foreignKeyNames;
         }
         
         String[] getForeignKeyValues() {
               return foreignKeyValues;
         }
         
         ChildTableRecord getChildDataRecord(){
               return childRecord;
         }
         
         String getChangedByPolicyKey() {
             return changedByPolicyKey;
         }
   }
         
    /**
     * Stored for callers and printed by toString; it changes only through setPolicyHavestable.
     */
    public boolean isPolicyHavestable() {
        return policyHavestable;
    }

    public void setPolicyHavestable(boolean policyHavestable) {
        this.policyHavestable = policyHavestable;
    }

    /**
     * Stored for callers and printed by toString; it changes only through
     * setChildPolicyHavestable.
     */
    public boolean isChildPolicyHavestable() {
        return childPolicyHavestable;
    }

    public void setChildPolicyHavestable(boolean childPolicyHavestable) {
        this.childPolicyHavestable = childPolicyHavestable;
    } 

}
