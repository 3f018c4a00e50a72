/*
 * Models one provisioned account: it ties an application instance and its form data to the user,
 * process instance and account keys, and carries entitlement grants, validity dates and
 * provisioning details. getNormalizedData walks the account form and each child form of the
 * application instance to rename stored field names to form labels, so the application instance
 * and the account data must both be set before it is called. getGrantInformation packs the user
 * key, the provisioner, the mapped mechanism and the three dates into a Grant. Every public
 * constructor first calls the private one, which starts the key fields as empty strings.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.provisioning.api.ProvisioningConstants;

public class Account implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Account kinds, each carrying a lowercase id string returned by getId; nothing in this class
     * converts an id back to a constant.
     */
    public static enum ACCOUNT_TYPE {
        Primary("primary"), Secondery("secondery"), Admin("admin"), Other(
                "other"), ServiceAccount("serviceaccount"), Unknown("unknown");

        private ACCOUNT_TYPE(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        private String id;
    }

    private ApplicationInstance appInstance;
    private String accountKey;
    private String processInstanceKey;
    private String userKey;
    private String policyKey;
    private String accountDescriptiveField;
    private ACCOUNT_TYPE accountType;
    private String requestKey;
    private boolean isServiceAccount;
    private String accountStatus;
    private Date provisionedOnDate;
    private AccountData accountData;
    private String policyBased;
    private String inapplicableAccountAction;
    private String provisionedByMechanism;
    private String provisionedBy;
    /**
     * Starts as an empty list so addEntitlementGrants works on a new account; setEntitlementGrants
     * replaces the list itself.
     */
    private List<EntitlementInstance> entitlementGrants = new ArrayList<EntitlementInstance>();
    /**
     * Set only through the four-argument constructor; the class has no setter for it.
     */
    private RiskSummary riskSummary; // risk data associated with the account
                                     // instance
    private boolean accountPasswordEncrypted;
    private Date validFromDate;
    private Date validToDate;

    public Date getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    public Date getValidToDate() {
        return validToDate;
    }

    public void setValidToDate(Date validToDate) {
        this.validToDate = validToDate;
    }

    public boolean isAccountPasswordEncrypted() {
        return accountPasswordEncrypted;
    }

    public void setAccountPasswordEncrypted(boolean accountPasswordEncrypted) {
        this.accountPasswordEncrypted = accountPasswordEncrypted;
    }

    /**
     * Chains to the private constructor, so the account, process instance, user and policy keys
     * are empty strings rather than null until they are set.
     */
    public Account(ApplicationInstance appInstance, AccountData accountData) {
        this();
        this.appInstance = appInstance;
        this.accountData = accountData;
    }

    private Account() {
        // Initialize the String keys with empty Strings instead of null.
        this.accountKey = "";
        this.processInstanceKey = "";
        this.userKey = "";
        this.policyKey = "";
    }

    /**
     * Overrides three of the keys that the private constructor blanked; policyKey stays an empty
     * string.
     */
    public Account(String accountKey, String processInstanceKey, String userKey) {
        this();
        this.accountKey = accountKey;
        this.processInstanceKey = processInstanceKey;
        this.userKey = userKey;
    }

    public Account(String accountKey, String processInstanceKey,
            String userKey, RiskSummary riskSummary) {
        this();
        this.accountKey = accountKey;
        this.processInstanceKey = processInstanceKey;
        this.userKey = userKey;
        this.riskSummary = riskSummary;
    }

    public String getAccountID() {
        return accountKey;
    }

    /**
     * Same effect as setAccountID: both write accountKey, which getAccountID returns.
     */
    public void setAccountInstanceID(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public ApplicationInstance getAppInstance() {
        return appInstance;
    }

    public void setAppInstance(ApplicationInstance appInstance) {
        this.appInstance = appInstance;
    }

    public String getProcessInstanceKey() {
        return processInstanceKey;
    }

    public void setProcessInstanceKey(String processInstanceKey) {
        this.processInstanceKey = processInstanceKey;
    }

    public String getPolicyKey() {
        return policyKey;
    }

    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }

    public String getAccountDescriptiveField() {
        return accountDescriptiveField;
    }

    public void setAccountDescriptiveField(String accountDescriptiveField) {
        this.accountDescriptiveField = accountDescriptiveField;
    }

    public AccountData getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountData accountData) {
        this.accountData = accountData;
    }

    public void setAccountID(String accountKey) {
        this.accountKey = accountKey;
    }

    public ACCOUNT_TYPE getAccountType() {
        return accountType;
    }

    public void setAccountType(ACCOUNT_TYPE accountType) {
        this.accountType = accountType;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public boolean isServiceAccount() {
        return isServiceAccount;
    }

    public void setServiceAccount(boolean isServiceAccount) {
        this.isServiceAccount = isServiceAccount;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Date getProvisionedOnDate() {
        return provisionedOnDate;
    }

    public void setProvisionedOnDate(Date provisionedOnDate) {
        this.provisionedOnDate = provisionedOnDate;
    }

    public String getPolicyBased() {
        return policyBased;
    }

    public void setPolicyBased(String policyBased) {
        this.policyBased = policyBased;
    }

    public String getInapplicableAccountAction() {
        return inapplicableAccountAction;
    }

    public void setInapplicableAccountAction(String inapplicableAccountAction) {
        this.inapplicableAccountAction = inapplicableAccountAction;
    }

    public String getProvisionedByMechanism() {
        return provisionedByMechanism;
    }

    public void setProvisionedByMechanism(String provisionedByMechanism) {
        this.provisionedByMechanism = provisionedByMechanism;
    }

    /**
     * The mechanism comes from ProvisioningConstants.grantMechanism, looked up with the stored
     * provisionedByMechanism string, so an unmapped or null mechanism passes on whatever that
     * lookup yields. The provisioned-on date becomes the grant time, validFrom the start time and
     * validTo the end time.
     */
    public Grant getGrantInformation() {
        Grant grant = new Grant(getUserKey(), getProvisionedBy(),
                ProvisioningConstants.grantMechanism
                        .get(getProvisionedByMechanism()));
        grant.setGrantTime(getProvisionedOnDate());
        grant.setGrantStartTime(getValidFromDate());
        grant.setGrantEndTime(getValidToDate());
        return grant;
    }

    public RiskSummary getRiskSummary() {
        return riskSummary;
    }

    /**
     * Builds a map from form label to a list of values. Each parent field becomes a one-element
     * list, and each child table name maps to a list holding one label-keyed map per child record,
     * in record order. Child entries are put after parent entries, so a child table name equal to
     * a parent label replaces that entry. Example: parent data {f1:'a'} where f1 has label L1,
     * plus child table T with two records, gives {L1:['a'], T:[{...},{...}]}.
     */
    public Map<String, List<Object>> getNormalizedData() {

        Map<String, List<Object>> normalizedData = new HashMap<String, List<Object>>();

        // get transformed data and add to normalized data
        Map<String, Object> data = transformedData(getAccountData().getData(),
                getAppInstance().getAccountForm());

        // Wrap each single value in a list so that parent fields share the value type used for
        // child tables.
        for (String attr : data.keySet()) {
            List<Object> list = new ArrayList<Object>();
            list.add(data.get(attr));
            normalizedData.put(attr, list);
        }

        // get transformed data for each child form and add to normalized data
        Map<String, ArrayList<ChildTableRecord>> childData = this
                .getAccountData().getChildData();
        // Each child table name must match a child form of the application instance, ignoring
        // case, or getChildFormInfo throws; a table with no records still gets an empty list.
        for (String childTableName : childData.keySet()) {
            List<Object> list = new ArrayList<Object>();
            for (ChildTableRecord childTableRecord : childData
                    .get(childTableName)) {
                list.add(transformedData(childTableRecord.getChildData(),
                        getChildFormInfo(getAppInstance().getChildForms(),
                                childTableName)));
            }
            normalizedData.put(childTableName, list);
        }

        return normalizedData;
    }

    public String getProvisionedBy() {
        return provisionedBy;
    }

    public void setProvisionedBy(String provisionedBy) {
        this.provisionedBy = provisionedBy;
    }

    public List<EntitlementInstance> getEntitlementGrants() {
        return entitlementGrants;
    }

    /**
     * Returns a new list of the grants whose entitlement's child form name equals attributeName,
     * ignoring case. The list is empty when nothing matches, and changing it does not touch the
     * account's own grants.
     */
    public List<EntitlementInstance> getEntitlementGrants(String attributeName) {
        List<EntitlementInstance> entitlementGrantsByAttributeName = new ArrayList<EntitlementInstance>();
        for (EntitlementInstance entitlementInstance : entitlementGrants) {
            String childFormName = entitlementInstance.getEntitlement()
                    .getChildForm().getName();
            if (childFormName.equalsIgnoreCase(attributeName)) {
                entitlementGrantsByAttributeName.add(entitlementInstance);
            }
        }
        return entitlementGrantsByAttributeName;
    }

    public void setEntitlementGrants(
            List<EntitlementInstance> entitlementGrants) {
        this.entitlementGrants = entitlementGrants;
    }

    public void addEntitlementGrants(EntitlementInstance entitlementGrant) {
        entitlementGrants.add(entitlementGrant);
    }

    /**
     * Keeps only the fields the form defines, keyed by label instead of name. Example: form fields
     * (name n1, label Login) and (name n2, label Mail) over data {n1:'x', n3:'y'} give
     * {Login:'x'}. n3 is dropped because the form lacks it, and n2 is left out because the data
     * lacks it. If two fields share a label, the later field's value is kept.
     */
    private Map<String, Object> transformedData(Map<String, Object> data,
            FormInfo formInfo) {
        Map<String, Object> transformedData = new HashMap<String, Object>();
        List<FormField> formFields = formInfo.getFormFields();
        for (FormField formField : formFields) {
            if (data.containsKey(formField.getName())) {
                transformedData.put(formField.getLabel(),
                        data.get(formField.getName()));
            }
        }
        return transformedData;
    }

    /**
     * Returns the first form whose name matches, ignoring case. When none does, it throws a
     * RuntimeException naming the child form, which aborts getNormalizedData.
     */
    private FormInfo getChildFormInfo(List<FormInfo> childForms,
            String childFormName) {
        for (FormInfo formInfo : childForms) {
            if (formInfo.getName().equalsIgnoreCase(childFormName)) {
                return formInfo;
            }
        }
        throw new RuntimeException("There is no FormInfo associated with "
                + childFormName);
    }

}
