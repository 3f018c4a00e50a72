package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

import oracle.iam.provisioning.vo.Account;

/**
 * An account of a user on a resource: the object instance (obi) joined with the user's
 * provisioned-resource row (oiu). A new account is created for the given resource object
 * (obj_key) and user (usr_key).
 */
public class tcUserProvisionObject extends tcBusinessDataObj {

    private Account ioAccount;

    public tcUserProvisionObject(tcDataProvider poDataBase, String psObiKey, String psOiuKey, String psObjKey,
            String psUsrKey, byte[] paObiRowVersion, byte[] paOiuRowVersion) {
        super(poDataBase);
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
        if (isInserting() && hasColumn("request_key")) {
            setLong("request_key", plRequestKey);
        }
    }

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
