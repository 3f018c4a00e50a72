package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidPermissionsException;

import com.selmedor.xl.dataobj.tcDataSet;

/**
 * What the attestation beans share: the attestation process definitions (apd) and who may change
 * or run them, the members of the definition's owner group and of its administrator groups (apa)
 * that hold the right ("apa_write" or "apa_delete").
 */
abstract class AttestationOperationsBase extends tcTableOperationsBase {

    AttestationOperationsBase(String name) {
        super(name);
    }

    /**
     * The definition with the key.
     */
    tcDataSet process(long processKey) throws AttestationProcessNotFoundException, tcAPIException {
        // Returns the whole apd row for the callers that read its columns.
        tcDataSet apd = query("select * from apd where apd_key = ?", processKey);
        if (first(apd, "apd_key") == null) {
            throw new AttestationProcessNotFoundException("Attestation process " + processKey + " not found");
        }
        return apd;
    }

    /**
     * The key of the calling user.
     */
    long callerKey() throws tcAPIException {
        try {
            // The session user must be numeric text. Anything else, or a failure to get it,
            // becomes tcAPIException.
            return Long.parseLong(getDataBase().getUser());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Refuses the caller unless he may change the definition with the right.
     */
    void checkPermission(long processKey, String right) throws tcInvalidPermissionsException, tcAPIException {
        long caller = callerKey();
        if (!permitted(processKey, right, caller)) {
            throw new tcInvalidPermissionsException("User " + caller + " may not change attestation process "
                    + processKey);
        }
    }

    /**
     * Whether a group of the user owns the definition or administers it with the right.
     */
    boolean permitted(long processKey, String right, long userKey) throws tcAPIException {
        // right is put into the SQL text, so it must be an apa column name, apa_write or
        // apa_delete. Membership in the owner group allows either right.
        return exists("select apd.apd_key from apd apd, usg usg where apd.apd_key = ? and usg.ugp_key = apd.apd_owner_key"
                + " and usg.usr_key = ?", processKey, userKey)
                || exists("select apa.apd_key from apa apa, usg usg where apa.apd_key = ? and usg.ugp_key = apa.ugp_key"
                        + " and usg.usr_key = ? and apa." + right + " = '1'", processKey, userKey);
    }

    /**
     * Whether the column value read is null (the data set reads a null as empty).
     */
    static boolean empty(String value) {
        return value == null || value.length() == 0;
    }

    static String flag(boolean value) {
        // The "1"/"0" text that the flag columns hold and that permitted compares against.
        return value ? "1" : "0";
    }
}
