/*
 * Builds an XML snapshot of a user (their usr columns and groups) or of a group (its ugp columns
 * and members) by appending strings. It then ends the open snapshot row and inserts the new one,
 * so the row whose end date is null is the current one, which getUserProfile returns. Audit
 * messages become Pending through processIdentifierOffline or reIssueAuditMessageByIdentifier, and
 * become Processed through processAuditMessageOnline after it snapshots the message's user. The
 * static helpers share the XML building and wrap any data-set error in tcAPIException.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcAuditOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.List;

/**
 * Server-side user profile audit. A snapshot is the user's usr row and group memberships as XML,
 * kept in upa with the time from which it holds (the previous snapshot then ends); a group's
 * snapshot (its ugp row and members) is kept in gpa the same way. Audit messages (aud: identifier,
 * message type, user, organization, status "Pending" or "Processed") wait until they are
 * processed, which snapshots their user.
 */
public class tcAuditOperationsBean extends tcTableOperationsBase implements tcAuditOperationsIntf {

    public tcAuditOperationsBean() {
        super("tcAuditOperations");
    }

    /**
     * The user is checked before any write, so an unknown key changes nothing. For user 7 in one
     * group of key 3 named Admins, the text is <User key="7">, then one Attribute per non-empty
     * column, then <Groups><Group key="3">Admins</Group></Groups></User>.
     */
    public void generateSnapshot(long lOIU) throws tcAPIException {
        tcDataSet user = query("select * from usr where usr_key = ?", lOIU);
        if (first(user, "usr_key") == null) {
            throw new tcAPIException("User " + lOIU + " not found");
        }
        StringBuilder xml = new StringBuilder("<User key=\"").append(lOIU).append("\">");
        appendColumns(xml, user);
        xml.append("<Groups>");
        tcDataSet groups = query("select ugp.ugp_key, ugp.ugp_name from usg usg, ugp ugp where usg.ugp_key = ugp.ugp_key"
                + " and usg.usr_key = ? order by ugp.ugp_name", lOIU);
        appendRows(xml, groups, "Group", "ugp_key", "ugp_name");
        xml.append("</Groups></User>");
        // Ending the open row must come before the insert. If this update ran after it, it would
        // also end the new row, and the user would have no current snapshot.
        update("update upa set upa_eff_to_date = current_timestamp where usr_key = ? and upa_eff_to_date is null", lOIU);
        update("insert into upa (upa_key, usr_key, upa_eff_from_date, upa_snapshot) values (upa_seq.nextval, ?,"
                + " current_timestamp, ?)", lOIU, xml.toString());
    }

    /**
     * Takes the same snapshot as generateSnapshot; nothing differs between the online call and the
     * plain one.
     */
    public void generateSnapshotForUserOnline(long lOIU) throws tcAPIException {
        generateSnapshot(lOIU);
    }

    /**
     * Same steps as generateSnapshot, with the group's members ordered by login and the history
     * kept in gpa.
     */
    public void generateGPASnapshot(long lOIU) throws tcAPIException {
        tcDataSet group = query("select * from ugp where ugp_key = ?", lOIU);
        if (first(group, "ugp_key") == null) {
            throw new tcAPIException("Group " + lOIU + " not found");
        }
        StringBuilder xml = new StringBuilder("<Group key=\"").append(lOIU).append("\">");
        appendColumns(xml, group);
        xml.append("<Members>");
        appendRows(xml, query("select usr.usr_key, usr.usr_login from usg usg, usr usr where usg.usr_key = usr.usr_key"
                + " and usg.ugp_key = ? order by usr.usr_login", lOIU), "User", "usr_key", "usr_login");
        xml.append("</Members></Group>");
        update("update gpa set gpa_eff_to_date = current_timestamp where ugp_key = ? and gpa_eff_to_date is null", lOIU);
        update("insert into gpa (gpa_key, ugp_key, gpa_eff_from_date, gpa_snapshot) values (gpa_seq.nextval, ?,"
                + " current_timestamp, ?)", lOIU, xml.toString());
    }

    /**
     * The user's current snapshot.
     */
    public tcResultSet getUserProfile(long lOIU) throws tcAPIException {
        // Returns no row for a user who has never been snapshotted.
        return result("select upa_key, usr_key, upa_eff_from_date, upa_snapshot from upa where usr_key = ?"
                + " and upa_eff_to_date is null", lOIU);
    }

    public String[] getUsersWithNoSnapshots() throws tcAPIException {
        // A user with any upa row, open or ended, counts as having a snapshot; keys come back as
        // decimal strings in ascending key order.
        List<Long> keys = longs(query("select usr_key from usr where usr_key not in (select usr_key from upa)"
                + " order by usr_key"), "usr_key");
        String[] users = new String[keys.size()];
        for (int i = 0; i < users.length; i++) {
            users[i] = String.valueOf(keys.get(i));
        }
        return users;
    }

    /**
     * Queues an audit message for the user.
     */
    public void processIdentifierOffline(String lEventId, String lMessageType, String lUserKey, String lOrganization)
            throws tcAPIException {
        // A null or empty user key is stored as null. Any other value must parse as a long, or
        // Long.valueOf throws NumberFormatException, which is not wrapped.
        update("insert into aud (aud_key, aud_identifier, aud_class, usr_key, aud_organization, aud_status, aud_create)"
                + " values (aud_seq.nextval, ?, ?, ?, ?, 'Pending', current_timestamp)", lEventId, lMessageType,
                lUserKey == null || lUserKey.length() == 0 ? null : Long.valueOf(lUserKey), lOrganization);
    }

    /**
     * Processes the pending audit message: snapshots its user. False when no such message waits.
     */
    public boolean processAuditMessageOnline(int lOIU) throws tcAPIException {
        // Only a Pending message matches, so a processed or unknown key returns false and takes no
        // snapshot.
        String userKey = first(query("select usr_key from aud where aud_key = ? and aud_status = 'Pending'",
                Long.valueOf(lOIU)), "usr_key");
        if (userKey == null) {
            return false;
        }
        // The snapshot is taken before the status changes, so if it throws, the message stays
        // Pending and can be processed again.
        generateSnapshot(Long.parseLong(userKey));
        update("update aud set aud_status = 'Processed' where aud_key = ?", Long.valueOf(lOIU));
        return true;
    }

    /**
     * Queues the messages of the identifier and type again.
     */
    public void reIssueAuditMessageByIdentifier(String lEventId, String lMessageType) throws tcAPIException {
        // The row count from update decides. Zero, meaning no message of that identifier and type,
        // raises; messages that were already Pending still match and count.
        if (update("update aud set aud_status = 'Pending' where aud_identifier = ? and aud_class = ?", lEventId,
                lMessageType) == 0) {
            throw new tcAPIException("No audit message " + lEventId + " of type " + lMessageType);
        }
    }

    /**
     * Reads the data set's current row by column index and skips null and empty values, so an
     * empty column leaves no Attribute rather than an empty one.
     */
    private static void appendColumns(StringBuilder xml, tcDataSet row) throws tcAPIException {
        try {
            for (int i = 0; i < row.getColumnCount(); i++) {
                String value = row.getString(i);
                if (value != null && value.length() > 0) {
                    xml.append("<Attribute name=\"").append(row.getColumnName(i)).append("\">").append(escape(value))
                            .append("</Attribute>");
                }
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Walks every row in order, writing <element key="...">name</element>; only the name text goes
     * through escape.
     */
    private static void appendRows(StringBuilder xml, tcDataSet rows, String element, String keyColumn, String nameColumn)
            throws tcAPIException {
        try {
            for (int i = 0; i < rows.getRowCount(); i++) {
                rows.goToRow(i);
                xml.append('<').append(element).append(" key=\"").append(rows.getString(keyColumn)).append("\">")
                        .append(escape(rows.getString(nameColumn))).append("</").append(element).append('>');
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The ampersand is replaced first so that the entities added after it are not escaped again.
     * a<b becomes a&lt;b, whereas replacing & last would turn it into a&amp;lt;b.
     */
    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
