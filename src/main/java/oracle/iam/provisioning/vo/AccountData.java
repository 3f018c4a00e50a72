/*
 * Holds an account's form data: the parent form's values by field name, child table records
 * grouped by child form name, and entitlement lists keyed by a Long. The two add methods merge
 * records into childData, creating a form's list on first use and appending afterwards.
 * Account.getNormalizedData later reads these lists back per form name.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountData implements Serializable {
    public static final long serialVersionUID = 1L;

    private String formKey;
    private String udTablePrimaryKey;
    /**
     * Both maps start empty so that the add methods and getData work on a package-built instance;
     * the public constructor replaces parentData with the caller's map as given.
     */
    private Map<String, Object> parentData = new HashMap<String, Object>();
    private Map<String, ArrayList<ChildTableRecord>> childData = new HashMap<String, ArrayList<ChildTableRecord>>();
    protected Map<Long, List<EntitlementInstance>> entitlements = new HashMap<Long, List<EntitlementInstance>>();

    /**
     * Only code in this package can create an instance without data.
     */
    AccountData() {
        // Initialize the String keys with empty Strings instead of null.
        this.formKey = "";
        this.udTablePrimaryKey = "";
    }

    /**
     * @param formKey
     * @param udTablePrimaryKey
     * @param parentData
     */
    public AccountData(String formKey, String udTablePrimaryKey,
            Map<String, Object> parentData) {
        this.formKey = formKey;
        this.udTablePrimaryKey = udTablePrimaryKey;
        this.parentData = parentData;
    }

    /**
     * @return the formKey
     */
    public String getFormKey() {
        return formKey;
    }

    /**
     * @return the Form primary key
     */
    public String getUdTablePrimaryKey() {
        return udTablePrimaryKey;
    }

    /**
     * @return the data
     */
    public Map<String, Object> getData() {
        return parentData;
    }

    public Map<Long, List<EntitlementInstance>> getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(
            Map<Long, List<EntitlementInstance>> entitlements) {
        this.entitlements = entitlements;
    }

    /**
     * @return the childData
     */
    public Map<String, ArrayList<ChildTableRecord>> getChildData() {
        return childData;
    }

    public void setChildData(
            Map<String, ArrayList<ChildTableRecord>> childData) {
        this.childData = childData;
    }

    /**
     * Add single child data record.
     * 
     * @param formName
     * @param childTableRecord
     */
    public void addSingleChildData(String formName,
            ChildTableRecord childTableRecord) {
        // A null form name or a null record is ignored silently rather than stored.
        if (null == formName || null == childTableRecord)
            return;

        if (childData.containsKey(formName)) {
            ArrayList<ChildTableRecord> childTableRecords = childData
                    .get(formName);
            childTableRecords.add(childTableRecord);
        } else {
            ArrayList<ChildTableRecord> childTableRecords = new ArrayList<ChildTableRecord>();
            childTableRecords.add(childTableRecord);
            childData.put(formName, childTableRecords);
        }
    }

    /**
     * Merges another map into childData per form name. Example: existing {C1:[r1]} merged with
     * {C1:[r2], C2:[r3]} gives {C1:[r1,r2], C2:[r3]}. A form new to childData gets a fresh list
     * holding the same record references, so later changes to the caller's list do not show here.
     * A null map is ignored.
     */
    public void addChildData(
            Map<String, ArrayList<ChildTableRecord>> ChildTableRecordMap) {

        if (null == ChildTableRecordMap)
            return;

        for (Map.Entry<String, ArrayList<ChildTableRecord>> entry : ChildTableRecordMap
                .entrySet()) {
            String formName = entry.getKey();
            List<ChildTableRecord> childTableRecordList = entry.getValue();

            if (childData.containsKey(formName)) {
                ArrayList<ChildTableRecord> childTableRecords = childData
                        .get(formName);
                childTableRecords.addAll(childTableRecordList);
            } else {
                ArrayList<ChildTableRecord> childTableRecords = new ArrayList<ChildTableRecord>();
                childTableRecords.addAll(childTableRecordList);
                childData.put(formName, childTableRecords);
            }
        }
    }

}
