/*
 * Each public member first resolves the definition through process, or through known where
 * AttestationProcessNotFoundException is not declared. Where a right is needed, it then checks the
 * caller with checkPermission. Only after that does it write, either through update or through a
 * row from openRow that save stores. Names are checked for uniqueness with checkName before create
 * and update. A long key of zero means none: setKey stores it as SQL null and number reads a null
 * back as zero.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.DuplicateAttestationProcessException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.Operations.AttestationDefinitionOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.vo.AdminPermissions;
import com.selmedor.xl.vo.AttestationProcessDefinitionVO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Server-side attestation process definitions on apd, unique by name, with their administrator
 * groups (apa, with their write and delete rights). A new definition is enabled; enabling,
 * disabling and updating need the write right, deleting the delete right (see
 * AttestationOperationsBase).
 */
public class AttestationDefinitionOperationsBean extends AttestationOperationsBase
        implements AttestationDefinitionOperationsIntf {

    public AttestationDefinitionOperationsBean() {
        super("AttestationDefinitionOperations");
    }

    /**
     * Each row is one administrator group of the definition, with its name and the two rights
     * flags ("1" or "0"), ordered by group name.
     */
    public tcResultSet getAdministrators(long attestationProcessKey) throws tcAPIException,
            AttestationProcessNotFoundException {
        // Calling process first makes an unknown definition fail with
        // AttestationProcessNotFoundException instead of returning an empty result set.
        process(attestationProcessKey);
        return result("select ugp.ugp_key, ugp.ugp_name, apa.apa_write, apa.apa_delete from apa apa, ugp ugp"
                + " where apa.ugp_key = ugp.ugp_key and apa.apd_key = ? order by ugp.ugp_name", attestationProcessKey);
    }

    /**
     * Makes each group an administrator with its rights; groups that already were are named in the
     * bulk exception, the others are added.
     */
    public void addAdministrators(long attestationProcessKey, AdminPermissions[] adminPermissions)
            throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException {
        process(attestationProcessKey);
        // All groups are checked before anything is inserted, so a single unknown group throws
        // tcAdminNotFoundException and adds nobody.
        for (AdminPermissions admin : adminPermissions) {
            if (!exists("select ugp_key from ugp where ugp_key = ?", admin.getGroupKey())) {
                throw new tcAdminNotFoundException("Group " + admin.getGroupKey() + " not found");
            }
        }
        List<Long> existing = new ArrayList<Long>();
        // Groups that already have an apa row for this definition are collected and skipped, and
        // the rest are inserted. For example, with groups 5 and 7 where 5 already administers, 7
        // is inserted and then the bulk exception names [5].
        for (AdminPermissions admin : adminPermissions) {
            if (exists("select apd_key from apa where apd_key = ? and ugp_key = ?", attestationProcessKey,
                    admin.getGroupKey())) {
                existing.add(admin.getGroupKey());
                continue;
            }
            // The rights are stored as "1" or "0" through flag, the same form that permitted
            // compares against '1'.
            update("insert into apa (apd_key, ugp_key, apa_write, apa_delete) values (?, ?, ?, ?)", attestationProcessKey,
                    admin.getGroupKey(), flag(admin.isWrite()), flag(admin.isDelete()));
        }
        // The exception comes only after every new group has been inserted.
        if (!existing.isEmpty()) {
            throw new tcBulkException("Groups already administrators of attestation process " + attestationProcessKey
                    + ": " + existing);
        }
    }

    public void removeAdministrators(long attestationProcessKey, long[] adminKeysArray) throws tcAdminNotFoundException,
            AttestationProcessNotFoundException, tcAPIException, tcBulkException {
        process(attestationProcessKey);
        // checkAdministrators throws on the first key that does not administer the definition,
        // before any delete, so a partly wrong array removes nothing.
        checkAdministrators(attestationProcessKey, adminKeysArray);
        for (long groupKey : adminKeysArray) {
            update("delete from apa where apd_key = ? and ugp_key = ?", attestationProcessKey, groupKey);
        }
    }

    public void updateAdministrators(long attestationProcessKey, AdminPermissions[] adminPermissions)
            throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException {
        process(attestationProcessKey);
        // The group keys are copied into a long array so that checkAdministrators can require
        // every group to administer the definition already before any rights change.
        long[] keys = new long[adminPermissions.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = adminPermissions[i].getGroupKey();
        }
        checkAdministrators(attestationProcessKey, keys);
        for (AdminPermissions admin : adminPermissions) {
            update("update apa set apa_write = ?, apa_delete = ? where apd_key = ? and ugp_key = ?",
                    flag(admin.isWrite()), flag(admin.isDelete()), attestationProcessKey, admin.getGroupKey());
        }
    }

    public tcResultSet getUnassignedAdministrators(long attestationProcessKey) throws tcAPIException,
            AttestationProcessNotFoundException {
        process(attestationProcessKey);
        // The not-exists subquery keeps the groups that have no apa row for this definition, which
        // is every group when it has no administrators.
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where not exists (select apa.ugp_key from apa apa"
                + " where apa.apd_key = ? and apa.ugp_key = ugp.ugp_key) order by ugp.ugp_name", attestationProcessKey);
    }

    public long createAttestationDefinition(AttestationProcessDefinitionVO attestationProcessDefinitionVO)
            throws DuplicateAttestationProcessException, tcAPIException {
        // Passing 0 as the key to exclude compares the name against every definition whose key is
        // not 0.
        checkName(attestationProcessDefinitionVO.getName(), 0);
        // Key 0 is used here for a new row, and the key it gets is read from getKeyValue only
        // after save.
        tcTableDataObj row = openRow("apd", 0);
        setDefinition(row, attestationProcessDefinitionVO);
        // The flag is stored as "1", the exact value initiateAttestationProcess requires before it
        // will run a definition.
        row.setString("apd_enabled", "1");
        row.setTimestamp("apd_create", new Timestamp(System.currentTimeMillis()));
        save(row);
        return Long.parseLong(row.getKeyValue());
    }

    public void enableAttestationDefinition(long attestProcessDefinitionKey) throws tcInvalidPermissionsException,
            tcAPIException {
        // setEnabled checks that the definition exists and that the caller has the write right
        // before it changes the flag.
        setEnabled(attestProcessDefinitionKey, true);
    }

    public void disableAttestationDefinition(long attestProcessDefinitionKey) throws tcInvalidPermissionsException,
            tcAPIException {
        setEnabled(attestProcessDefinitionKey, false);
    }

    /**
     * Deletes the definition and its administrator groups; the requests it ran are kept.
     */
    public void deleteAttestationDefinition(long attestProcessDefinitionKey) throws tcInvalidPermissionsException,
            tcAPIException {
        // known is used because this member declares no AttestationProcessNotFoundException, so an
        // unknown key surfaces as tcAPIException.
        known(attestProcessDefinitionKey);
        checkPermission(attestProcessDefinitionKey, "apa_delete");
        // The administrator rows go first, so no apa row is left holding the key of the removed
        // definition.
        update("delete from apa where apd_key = ?", attestProcessDefinitionKey);
        remove(openRow("apd", attestProcessDefinitionKey));
    }

    public void updateAttestationDefinition(long attestProcessDefinitionKey,
            AttestationProcessDefinitionVO attestationProcessDefinitionVO) throws DuplicateAttestationProcessException,
            tcInvalidPermissionsException, tcAPIException, AttestationProcessNotFoundException {
        // The order is existence, then the write right, then the name. The name check excludes
        // this definition's own key, so keeping the current name passes.
        process(attestProcessDefinitionKey);
        checkPermission(attestProcessDefinitionKey, "apa_write");
        checkName(attestationProcessDefinitionVO.getName(), attestProcessDefinitionKey);
        tcTableDataObj row = openRow("apd", attestProcessDefinitionKey);
        setDefinition(row, attestationProcessDefinitionVO);
        // Only apd_update is stamped. apd_create and apd_enabled keep their values because
        // setDefinition does not touch them.
        row.setTimestamp("apd_update", new Timestamp(System.currentTimeMillis()));
        save(row);
    }

    /**
     * filter builds the conditions appended after the constant-true where and adds their bind
     * values to values, in the order their placeholders appear.
     */
    public tcResultSet findAttestationProcesses(Map params) throws tcAPIException {
        List<Object> values = new ArrayList<Object>();
        return result("select apd.* from apd apd where 1 = 1" + filter(params, values) + " order by apd.apd_name",
                values.toArray());
    }

    public AttestationProcessDefinitionVO getAttestationProcessDefinition(long atkey) throws tcAPIException,
            AttestationProcessNotFoundException {
        // Only the six fields that setDefinition writes are copied back. The enabled flag and the
        // dates are not part of the value object.
        tcDataSet apd = process(atkey);
        AttestationProcessDefinitionVO definition = new AttestationProcessDefinitionVO();
        definition.setName(first(apd, "apd_name"));
        definition.setDescription(first(apd, "apd_description"));
        // number turns a column stored as null by setKey, which reads as empty, back into 0.
        definition.setOwnerGroupKey(number(first(apd, "apd_owner_key")));
        definition.setReviewerKey(number(first(apd, "apd_reviewer_key")));
        definition.setResourceObjectKey(number(first(apd, "obj_key")));
        definition.setEmailTemplate(first(apd, "apd_email_template"));
        return definition;
    }

    private void setEnabled(long processKey, boolean enabled) throws tcInvalidPermissionsException, tcAPIException {
        known(processKey);
        checkPermission(processKey, "apa_write");
        // Here the timestamp comes from the database's current_timestamp, whereas create and
        // update stamp with the server clock.
        update("update apd set apd_enabled = ?, apd_update = current_timestamp where apd_key = ?", flag(enabled),
                processKey);
    }

    /**
     * An unknown definition, for the members that declare no AttestationProcessNotFoundException.
     */
    private void known(long processKey) throws tcAPIException {
        // process throws AttestationProcessNotFoundException, and it is rethrown as tcAPIException
        // with the same message and cause.
        try {
            process(processKey);
        } catch (AttestationProcessNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private void checkName(String name, long processKey) throws DuplicateAttestationProcessException, tcAPIException {
        // The apd_key <> ? condition leaves out the definition being updated. For example, saving
        // definition 12 under its own name finds no other row and passes.
        if (exists("select apd_key from apd where apd_name = ? and apd_key <> ?", name, processKey)) {
            throw new DuplicateAttestationProcessException("Attestation process " + name + " already exists");
        }
    }

    private void checkAdministrators(long processKey, long[] groupKeys) throws tcAdminNotFoundException, tcAPIException {
        for (long groupKey : groupKeys) {
            // One existence query is made per group, and the first group without an apa row for
            // the process stops the loop with tcAdminNotFoundException.
            if (!exists("select apd_key from apa where apd_key = ? and ugp_key = ?", processKey, groupKey)) {
                throw new tcAdminNotFoundException("Group " + groupKey + " does not administer attestation process "
                        + processKey);
            }
        }
    }

    /**
     * The same writer serves both create and update, and it sets all six definition columns, so an
     * update replaces each of them with the value object's value.
     */
    private static void setDefinition(tcTableDataObj row, AttestationProcessDefinitionVO definition) {
        row.setString("apd_name", definition.getName());
        row.setString("apd_description", definition.getDescription());
        setKey(row, "apd_owner_key", definition.getOwnerGroupKey());
        setKey(row, "apd_reviewer_key", definition.getReviewerKey());
        setKey(row, "obj_key", definition.getResourceObjectKey());
        row.setString("apd_email_template", definition.getEmailTemplate());
    }

    private static void setKey(tcTableDataObj row, String column, long key) {
        // A zero key is stored as null. For example, a definition with no resource object gets
        // obj_key null, which initiateAttestationProcess reads as accounts of any resource object.
        if (key == 0) {
            row.setNull(column, true);
        } else {
            row.setLong(column, key);
        }
    }

    private static long number(String value) {
        // This is the inverse of setKey: an empty string gives 0, and otherwise the text is
        // parsed, so "42" gives 42.
        return empty(value) ? 0 : Long.parseLong(value);
    }
}
