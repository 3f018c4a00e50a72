package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.DataCollectionOperationsIntf;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.iam.certification.vo.CertificationConstants;

/**
 * Server-side data collection sessions (dcs): a session is started with the collection types it
 * takes (the keys of the map whose value is true: User, Role, Application, Entitlement); performing
 * it collects (dci) for each type the users (not deleted), their role memberships (usg), their
 * accounts (oiu, not revoked) or their entitlements (ent_assign); a finalized session is done.
 * The current session is the one not yet finalized; there is at most one.
 */
public class DataCollectionOperationsBean extends tcTableOperationsBase implements DataCollectionOperationsIntf {

    private static final String STARTED = "Started";

    private static final String COMPLETED = "Completed";

    private static final String FINALIZED = "Finalized";

    /** What each collection type collects: the user and the key of what he holds (a select list and its from). */
    private static final Map<String, String> COLLECTIONS = new LinkedHashMap<String, String>();

    static {
        // Each value is a two-column select list (user key, then entity key) plus its from clause.
        // performDataCollectionForSession puts an insert and two cast constants in front of it.
        // For the user type, both columns are usr_key.
        COLLECTIONS.put(CertificationConstants.CERTIFICATION_TYPE_USER,
                "usr.usr_key, usr.usr_key from usr usr where usr.usr_status is null or usr.usr_status <> 'Deleted'");
        COLLECTIONS.put(CertificationConstants.CERTIFICATION_TYPE_ROLE, "usg.usr_key, usg.ugp_key from usg usg");
        // The left join keeps accounts with no ost row, and their null status passes the filter,
        // so they count as not revoked.
        COLLECTIONS.put(CertificationConstants.CERTIFICATION_TYPE_APP_INSTANCE, "oiu.usr_key, oiu.oiu_key from oiu oiu"
                + " left join ost ost on ost.ost_key = oiu.ost_key where ost.ost_status is null or ost.ost_status <> 'Revoked'");
        COLLECTIONS.put(CertificationConstants.CERTIFICATION_TYPE_ENTITLEMENT,
                "ent.usr_key, ent.ent_assign_key from ent_assign ent");
    }

    public DataCollectionOperationsBean() {
        super("DataCollectionOperations");
    }

    public void startDataCollection(String sessionName, Map collectionTypes) throws tcAPIException {
        if (exists("select dcs_key from dcs where dcs_name = ?", sessionName)) {
            throw new tcAPIException("Data collection session " + sessionName + " already exists");
        }
        // At most one session may be unfinalized, so a new start fails until the current one is
        // finalized.
        String current = getCurrentDataCollectionSession();
        if (current != null) {
            throw new tcAPIException("Data collection session " + current + " is not finalized");
        }
        StringBuilder types = new StringBuilder();
        if (collectionTypes != null) {
            for (Iterator it = collectionTypes.entrySet().iterator(); it.hasNext();) {
                Map.Entry type = (Map.Entry) it.next();
                // Every key must be a known type, even one mapped to false. An unknown key fails
                // the start before any row is written.
                if (!COLLECTIONS.containsKey(type.getKey())) {
                    throw new tcAPIException("Unknown collection type " + type.getKey());
                }
                // The value is read as text, so Boolean.TRUE and "TRUE" in any case select the
                // type; null or any other value does not. For example, {USER=true, ROLE=false}
                // stores only the USER key. Selected keys are comma-joined.
                if (Boolean.parseBoolean(String.valueOf(type.getValue()))) {
                    types.append(types.length() == 0 ? "" : ",").append(type.getKey());
                }
            }
        }
        tcTableDataObj row = openRow("dcs", 0);
        row.setString("dcs_name", sessionName);
        row.setString("dcs_types", types.toString());
        row.setString("dcs_status", STARTED);
        row.setTimestamp("dcs_start", new Timestamp(System.currentTimeMillis()));
        save(row);
    }

    public String getDataCollectionStatus(String sessionName) throws tcAPIException {
        return first(session(sessionName), "dcs_status");
    }

    public String getCurrentDataCollectionSession() throws tcAPIException {
        // The newest session wins. A null status fails the <> test in SQL, so such a session is
        // never current.
        return first(query("select dcs_name from dcs where dcs_status <> ? order by dcs_key desc", FINALIZED), "dcs_name");
    }

    public void finalizeDataCollectionSession(String sessionName) throws tcAPIException {
        // This only checks that the session exists. Its status is not checked, so finalizing twice
        // raises no error.
        session(sessionName);
        update("update dcs set dcs_status = ? where dcs_name = ?", FINALIZED, sessionName);
    }

    /**
     * Collects the data of the session's types again, in place of what it collected before.
     */
    public void performDataCollectionForSession(String sessionName) throws tcAPIException {
        tcDataSet dcs = session(sessionName);
        if (FINALIZED.equals(first(dcs, "dcs_status"))) {
            throw new tcAPIException("Data collection session " + sessionName + " is finalized");
        }
        Long key = Long.valueOf(first(dcs, "dcs_key"));
        // The earlier rows are removed first, so a rerun replaces the collected data instead of
        // adding to it.
        update("delete from dci where dcs_key = ?", key);
        String types = first(dcs, "dcs_types");
        if (types != null && types.length() > 0) {
            for (String type : types.split(",")) {
                // The casts give the two bind values a type in the select list. The type is safe
                // to concatenate because dcs_types holds only keys that were checked against
                // COLLECTIONS at start.
                update("insert into dci (dcs_key, dci_type, usr_key, dci_entity_key) select cast(? as number(19)),"
                        + " cast(? as varchar2(50)), " + COLLECTIONS.get(type), key, type);
            }
        }
        // Completed is set only after every type's insert has run.
        update("update dcs set dcs_status = ?, dcs_end = current_timestamp where dcs_key = ?", COMPLETED, key);
    }

    private tcDataSet session(String sessionName) throws tcAPIException {
        tcDataSet dcs = query("select * from dcs where dcs_name = ?", sessionName);
        if (first(dcs, "dcs_key") == null) {
            throw new tcAPIException("Data collection session " + sessionName + " not found");
        }
        return dcs;
    }
}
