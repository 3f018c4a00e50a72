/*
 * Reads an emd row by key through definition, which raises when none exists, and derives the
 * subject, the sender address or the filled body from it. The body is filled from one row of the
 * process instance (orc), joined to its user and, by left join, to the user's organization; the
 * sender is chosen by emd_from. findEmailDefinition appends the text that filter builds from the
 * map after an always-true where clause, and passes on the parameters filter collected.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidEmailTypeException;
import Thor.API.Exceptions.tcNoEmailAddressException;
import Thor.API.Operations.tcEmailOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server-side e-mail definitions on emd: its name, type (a provisioning definition has the type
 * "Provisioning Related"), subject, body, and sender (emd_from "Arbitrary" with emd_from_address,
 * "User Manager", or else the user of the process instance). A body names the columns of the
 * process instance's user and organization as &lt;column code&gt;, e.g. &lt;Users.First Name&gt;.
 */
public class tcEmailOperationsBean extends tcTableOperationsBase implements tcEmailOperationsIntf {

    private static final String PROVISIONING = "Provisioning Related";

    /**
     * Group 1 is the text inside one pair of angle brackets that has no bracket inside it; for
     * example, <Users.First Name> gives Users.First Name.
     */
    private static final Pattern VARIABLE = Pattern.compile("<([^<>]+)>");

    public tcEmailOperationsBean() {
        super("tcEmailOperations");
    }

    public tcResultSet findEmailDefinition(Map map) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result("select * from emd where 1 = 1" + filter(map, params) + " order by emd_name", params.toArray());
    }

    public String getEmailSubject(long key) throws tcAPIException {
        tcDataSet emd = definition(key);
        return first(emd, "emd_subject");
    }

    /**
     * The body of the provisioning definition with the variables of the process instance filled in.
     */
    public String getProvisioningEmailBody(long firstKey, long secondKey) throws tcAPIException, tcInvalidEmailTypeException {
        tcDataSet emd = definition(firstKey);
        if (!PROVISIONING.equals(first(emd, "emd_type"))) {
            throw new tcInvalidEmailTypeException("E-mail definition " + firstKey + " is not " + PROVISIONING);
        }
        String body = first(emd, "emd_body");
        if (body == null) {
            return null;
        }
        // The left join keeps a user with no organization, whose act columns are then null; an
        // unknown process instance gives no row.
        tcDataSet values = query("select usr.*, act.* from orc orc, usr usr left join act act on act.act_key = usr.act_key"
                + " where orc.usr_key = usr.usr_key and orc.orc_key = ?", secondKey);
        Matcher matcher = VARIABLE.matcher(body);
        StringBuffer filled = new StringBuffer();
        while (matcher.find()) {
            String column = getColumnName(matcher.group(1));
            // A token is replaced only when there is a row and the mapped column exists; otherwise
            // it stays as written, and a null value becomes empty. With first name Ann, "Dear
            // <Users.First Name>, <Foo>" becomes "Dear Ann, <Foo>".
            String value = matcher.group(0);
            try {
                if (values.getRowCount() > 0 && values.hasColumn(column)) {
                    value = values.getString(column);
                }
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
            // quoteReplacement keeps a $ or \ in a value literal instead of letting it be read as
            // a group reference.
            matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? "" : value));
        }
        matcher.appendTail(filled);
        return filled.toString();
    }

    public String getProvisioningEmailFrom(long firstKey, long secondKey) throws tcAPIException {
        tcDataSet emd = definition(firstKey);
        String from = first(emd, "emd_from");
        // Arbitrary gives the fixed address, User Manager gives the e-mail of the user's manager,
        // and any other value gives the user's own; a missing row gives null.
        if ("Arbitrary".equals(from)) {
            return first(emd, "emd_from_address");
        }
        if ("User Manager".equals(from)) {
            return first(query("select mgr.usr_email from orc orc, usr usr, usr mgr where orc.usr_key = usr.usr_key"
                    + " and usr.usr_manager_key = mgr.usr_key and orc.orc_key = ?", secondKey), "usr_email");
        }
        return first(query("select usr.usr_email from orc orc, usr usr where orc.usr_key = usr.usr_key and orc.orc_key = ?",
                secondKey), "usr_email");
    }

    public String getEmailAddressForGroup(long groupKey) throws tcAPIException, tcNoEmailAddressException {
        String email = first(query("select ugp_email from ugp where ugp_key = ?", groupKey), "ugp_email");
        // An empty address raises like a missing one, so a returned address is never empty.
        if (email == null || email.length() == 0) {
            throw new tcNoEmailAddressException("Group " + groupKey + " has no e-mail address");
        }
        return email;
    }

    private tcDataSet definition(long key) throws tcAPIException {
        tcDataSet emd = query("select * from emd where emd_key = ?", key);
        if (first(emd, "emd_key") == null) {
            throw new tcAPIException("No e-mail definition " + key);
        }
        return emd;
    }
}
