/*
 * Each public method turns a caller's key into a call on the platform's password service, user
 * manager or provisioning service, or into a query over rpw and pwr rows built from
 * OBJECT_POLICIES. Failures from those services are rethrown as tcAPIException with the same
 * message and cause. The account and process-instance lookups first resolve their resource object
 * key and then reuse the one-argument object description. All object descriptions end in describe,
 * which keeps only the top row. The class declares no instance fields of its own.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcPolicyFailedException;
import Thor.API.Operations.tcPasswordOperationsIntf;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyDescription;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.rules.domain.repository.DBRuleRepository;

/**
 * Server-side password operations. A user's password is checked against the policy that applies
 * to the user and changed through the user manager; an account's password is changed through the
 * provisioning service. The password policies of a resource object are its rpw rows (highest
 * rpw_priority first) with their pwr policies; those of an account (oiu) or process instance (orc)
 * are the ones of its resource object.
 */
public class tcPasswordOperationsBean extends tcTableOperationsBase implements tcPasswordOperationsIntf {

    /**
     * The text ends on the obj_key placeholder with no ordering, so callers append either the
     * ordering alone or an "and (...)" filter and then the ordering. The object key is always the
     * first bind value.
     */
    private static final String OBJECT_POLICIES = "select pwr.*, rpw.rpw_priority, rpw.rul_key from rpw rpw, pwr pwr"
            + " where rpw.pwr_key = pwr.pwr_key and rpw.obj_key = ?";

    public tcPasswordOperationsBean() {
        super("tcPasswordOperations");
    }

    // ---- user passwords ----

    /**
     * The rules of the policy that applies to the user: each rule's message key with its text.
     */
    public HashMap getUserPasswordPolicyDescription(long userKey) throws tcAPIException {
        PasswordPolicyDescription description;
        try {
            // The user key is passed as a decimal string, so 42 becomes "42". Any exception,
            // checked or not, becomes a tcAPIException.
            description = passwords().getApplicablePasswordPolicyDescription(String.valueOf(userKey));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        HashMap<String, String> rules = new HashMap<String, String>();
        // A null description or a null rule list gives an empty map, not an error. Two rules with
        // the same bundle key keep only the later text.
        if (description != null && description.getPasswordRulesDescription() != null) {
            for (PasswordRuleDescription rule : description.getPasswordRulesDescription()) {
                rules.put(rule.getResourceBundleKey(), rule.getDisplayValue());
            }
        }
        return rules;
    }

    public tcResultSet getUserPasswordPolicy(long userKey) throws tcAPIException {
        try {
            // The policy info is turned into a data set by the base class and wrapped with the
            // database handle. A failure in either step is reported as tcAPIException.
            PasswordPolicyInfo policy = passwords().getApplicablePasswordPolicy(String.valueOf(userKey));
            return new tcMetaDataSet(getDataSet(policy), getDataBase());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void setXelleratePassword(long userKey, String password) throws tcAPIException, tcPolicyFailedException {
        // Screening is not skipped on this path.
        setXelleratePassword(userKey, password, false);
    }

    /**
     * A password that breaks the user's policy is refused with the policy's message; the flag is
     * passed to the user manager's change.
     */
    public void setXelleratePassword(long userKey, String password, boolean skipScreening) throws tcAPIException, tcPolicyFailedException {
        // An unknown user key fails here, before the password service is called.
        if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
            throw new tcAPIException("User " + userKey + " not found");
        }
        ValidationResult result;
        try {
            // A null password makes toCharArray throw inside the try, so it surfaces as
            // tcAPIException rather than as a policy failure.
            result = passwords().validatePasswordAgainstPolicy(password.toCharArray(), String.valueOf(userKey), Locale.getDefault());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // A null result counts as passing. Only an explicitly invalid result blocks the change,
        // with the text built by violations.
        if (result != null && !result.isPasswordValid()) {
            throw new tcPolicyFailedException(violations(result));
        }
        try {
            // The caller's flag goes in the fourth argument and the third is fixed to false. The
            // password is passed as a new char array.
            Platform.getService(UserManager.class).changePassword(String.valueOf(userKey), password.toCharArray(), false, skipScreening);
        } catch (NoSuchUserException e) {
            throw new tcAPIException(e.getMessage(), e);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Changes the password of each of the user's accounts.
     */
    public void setObjectPasswords(long userKey, long[] accountKeys, String password) throws tcAPIException, tcPolicyFailedException {
        // Accounts are handled in array order, and the first missing or failing one stops the
        // loop. Earlier accounts keep the new password and later ones are left untouched. An empty
        // array does nothing. This method runs no policy validation before the change.
        for (long accountKey : accountKeys) {
            // The account must belong to the given user, so another user's account key counts as
            // not found.
            if (!exists("select oiu_key from oiu where oiu_key = ? and usr_key = ?", accountKey, userKey)) {
                throw new tcAPIException("Account " + accountKey + " of user " + userKey + " not found");
            }
            try {
                Platform.getService(ProvisioningService.class).changeAccountPassword(accountKey, password.toCharArray());
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
    }

    // ---- resource object policies ----

    public tcResultSet getObjectPasswordPolicy(long objectKey) throws tcAPIException {
        // Rows come highest priority first, so priorities 10, 5, 1 arrive in that order. Rows with
        // equal priority have no defined order.
        return result(OBJECT_POLICIES + " order by rpw.rpw_priority desc", objectKey);
    }

    /**
     * The columns of the resource object's first policy, or no entries when it has none.
     */
    public HashMap getObjectPasswordPolicyDescription(long objectKey) throws tcAPIException {
        // This uses the same query and order as getObjectPasswordPolicy, so the description is the
        // top row of that result set.
        return describe(query(OBJECT_POLICIES + " order by rpw.rpw_priority desc", objectKey));
    }

    /**
     * The first policy of the resource object that holds for the user: the policies without a
     * rule hold for every user, the others for the users whose columns their rule matches.
     */
    public HashMap getObjectPasswordPolicyDescription(long objectKey, long userKey) throws tcAPIException {
        if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
            throw new tcAPIException("User " + userKey + " not found");
        }
        // Row 0 exists because the key was checked just above. Every usr column is read as a
        // string into a map keyed by column name, and each rule is matched against that map.
        tcDataSet user = query("select * from usr where usr_key = ?", userKey);
        Map<String, Object> columns = new HashMap<String, Object>();
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        // The filter starts with the rows that have no rule, so it is never empty. Each matching
        // rule appends one placeholder and adds its key to params in the same order. For object 7
        // with rules 3 and 9, where only 9 matches, the filter is "(rpw.rul_key is null or
        // rpw.rul_key = ?)" with params [7, 9].
        StringBuilder rules = new StringBuilder("rpw.rul_key is null");
        try {
            user.goToRow(0);
            for (int i = 0; i < user.getColumnCount(); i++) {
                columns.put(user.getColumnName(i), user.getString(i));
            }
            // Each distinct rule on the object is loaded and tested once. If any rule fails to
            // load or match, the whole lookup fails as tcAPIException.
            for (Long rule : longs(query("select distinct rul_key from rpw where obj_key = ? and rul_key is not null",
                    objectKey), "rul_key")) {
                if (new DBRuleRepository().findRule(String.valueOf(rule)).matches(columns)) {
                    rules.append(" or rpw.rul_key = ?");
                    params.add(rule);
                }
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // The result is the highest-priority policy among those that hold for the user. If no row
        // holds, the map is empty.
        return describe(query(OBJECT_POLICIES + " and (" + rules + ") order by rpw.rpw_priority desc", params.toArray()));
    }

    public HashMap getObjectInstancePasswordPolicyDescription(long accountKey) throws tcAPIException {
        // The account reaches its resource object through its obi row. A null key from first is
        // treated as an unknown account.
        String objectKey = first(query("select obi.obj_key from oiu oiu, obi obi where oiu.obi_key = obi.obi_key"
                + " and oiu.oiu_key = ?", accountKey), "obj_key");
        if (objectKey == null) {
            throw new tcAPIException("Account " + accountKey + " not found");
        }
        return getObjectPasswordPolicyDescription(Long.parseLong(objectKey));
    }

    public HashMap getProcessPasswordPolicyDescription(long processInstanceKey) throws tcAPIException {
        // The process instance reaches its resource object through its pkg row, the same way
        // accounts go through obi.
        String objectKey = first(query("select pkg.obj_key from orc orc, pkg pkg where orc.pkg_key = pkg.pkg_key"
                + " and orc.orc_key = ?", processInstanceKey), "obj_key");
        if (objectKey == null) {
            throw new tcAPIException("Process instance " + processInstanceKey + " not found");
        }
        return getObjectPasswordPolicyDescription(Long.parseLong(objectKey));
    }

    // ---- helpers ----

    private static PasswordMgmtService passwords() {
        // The service is fetched again on each call and is not cached.
        return Platform.getService(PasswordMgmtService.class);
    }

    private static String violations(ValidationResult result) {
        // A validation error message, when present, takes the place of the rule list. Otherwise
        // the bundle keys of the violated rules are joined by "; ", so two keys give "key1; key2".
        // With neither, the message is empty.
        if (result.getValidationErrorMessage() != null) {
            return result.getValidationErrorMessage();
        }
        StringBuilder message = new StringBuilder();
        if (result.getPolicyViolationsDescription() != null) {
            List<PasswordRuleDescription> rules = result.getPolicyViolationsDescription().getPasswordRulesDescription();
            for (int i = 0; rules != null && i < rules.size(); i++) {
                message.append(i == 0 ? "" : "; ").append(rules.get(i).getResourceBundleKey());
            }
        }
        return message.toString();
    }

    /**
     * The non-empty columns of the first row, by column name.
     */
    private static HashMap describe(tcDataSet ds) throws tcAPIException {
        HashMap<String, String> description = new HashMap<String, String>();
        try {
            // An empty data set gives an empty map, and only row 0 is ever read. Null and empty
            // values are both left out, so a caller cannot tell them apart.
            if (ds.getRowCount() == 0) {
                return description;
            }
            ds.goToRow(0);
            for (int i = 0; i < ds.getColumnCount(); i++) {
                String value = ds.getString(i);
                if (value != null && value.length() > 0) {
                    description.put(ds.getColumnName(i), value);
                }
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return description;
    }
}
