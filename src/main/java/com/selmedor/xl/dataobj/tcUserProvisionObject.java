package com.selmedor.xl.dataobj;

import java.sql.Timestamp;

import com.selmedor.xl.dataaccess.tcDataProvider;

import oracle.iam.provisioning.vo.Account;

/**
 * An account of a user on a resource: the object instance (obi) joined with the user's
 * provisioned-resource row (oiu). A new account is created for the given resource object
 * (obj_key) and user (usr_key), in the resource object's Provisioned status (ost), with a process
 * instance (orc) of the resource object's process, its default one first.
 */
public class tcUserProvisionObject extends tcBusinessDataObj {

    private Account ioAccount;

    /**
     * The account is looked up by its oiu key; obj_key and usr_key are set only for a new account.
     */
    public tcUserProvisionObject(tcDataProvider poDataBase, String psObiKey, String psOiuKey, String psObjKey,
            String psUsrKey, byte[] paObiRowVersion, byte[] paOiuRowVersion) {
        super(poDataBase);
        // The join condition ties each object instance to the user's provisioned-resource row.
        setTables(new String[] { "obi", "oiu" }, new String[] { "obi_key", "oiu_key" }, new boolean[] { true, true },
                "obi.obi_key = oiu.obi_key");
        load("oiu.oiu_key", psOiuKey);
        if (isInserting()) {
            setString("obj_key", psObjKey);
            setString("usr_key", psUsrKey);
        }
    }

    public tcUserProvisionObject(tcDataProvider poDataBase, String psObiKey, String psOiuKey, String psObjKey,
            String psUsrKey, byte[] paObiRowVersion, byte[] paOiuRowVersion, long plRequestKey) {
        this(poDataBase, psObiKey, psOiuKey, psObjKey, psUsrKey, paObiRowVersion, paOiuRowVersion);
        // request_key is written only for a new account and only where the table has that column.
        if (isInserting() && hasColumn("request_key")) {
            setLong("request_key", plRequestKey);
        }
    }

    /**
     * Gives the new account its status and process instance, then writes the object instance
     * and the account.
     */
    protected void insert() throws Exception {
        String objKey = getString("obj_key");
        // The status text is set even when no matching ost row exists; ost_key then stays unset.
        setString("obi_status", "Provisioned");
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(getDataBase(), "select ost_key from ost where obj_key=? and ost_status=?");
        ps.setString(1, objKey);
        ps.setString(2, "Provisioned");
        ps.execute();
        tcDataSet status = ps.getDataSet();
        if (status.getRowCount() > 0) {
            status.goToRow(0);
            setString("ost_key", status.getString("ost_key"));
        }
        ps = new PreparedStatementUtil();
        // The process instance key is drawn first so the orc row and the account's orc_key share
        // it.
        ps.setStatement(getDataBase(), "select orc_seq.nextval orc_key from dual");
        ps.execute();
        String orcKey = ps.getDataSet().getString("orc_key");
        ps = new PreparedStatementUtil();
        // Descending on pkg_obj_default puts the default process first; only that row is used.
        // With no process, pkg_key and tos_key go in as null.
        ps.setStatement(getDataBase(), "select pkg.pkg_key, tos.tos_key from pkg, tos where pkg.obj_key=? and "
                + "tos.pkg_key=pkg.pkg_key order by pkg.pkg_obj_default desc");
        ps.setString(1, objKey);
        ps.execute();
        tcDataSet process = ps.getDataSet();
        String pkgKey = null;
        String tosKey = null;
        if (process.getRowCount() > 0) {
            process.goToRow(0);
            pkgKey = process.getString("pkg_key");
            tosKey = process.getString("tos_key");
        }
        ps = new PreparedStatementUtil();
        ps.setStatement(getDataBase(), "insert into orc (orc_key, usr_key, pkg_key, tos_key, orc_create) "
                + "values (?, ?, ?, ?, ?)");
        ps.setString(1, orcKey);
        ps.setString(2, getString("usr_key"));
        ps.setString(3, pkgKey);
        ps.setString(4, tosKey);
        // The creation time comes from the application server's clock.
        ps.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
        ps.executeUpdate();
        // orc_key must be set before super.insert so the account rows point at the process
        // instance just written.
        setString("orc_key", orcKey);
        super.insert();
    }

    /**
     * A null Long writes SQL null instead of failing on unboxing.
     */
    public void setLong(String psColumn, Long poValue) {
        if (poValue == null) {
            setNull(psColumn, true);
        } else {
            setLong(psColumn, poValue.longValue());
        }
    }

    /** The account the object is provisioned for. */
    public void setAccount(Account poAccount) {
        ioAccount = poAccount;
    }

    public Account getAccount() {
        return ioAccount;
    }
}
