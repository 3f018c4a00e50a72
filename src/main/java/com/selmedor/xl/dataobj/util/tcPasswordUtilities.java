package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Keeps the password history (pwh table): each password a user or an account had, stored
 * encrypted with its salt, so a password policy can refuse reusing one.
 */
public class tcPasswordUtilities {

    private final tcDataProvider ioDataBase;

    public tcPasswordUtilities(tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
    }

    /**
     * Adds the password to the history of the user (usrKey) or of the account (orcKey, when not
     * 0). Columns the pwh table lacks are not written.
     */
    public void insertPwdInPWHTable(String psPassword, long plUsrKey, long plOrcKey, String psSalt) throws Exception {
        tcTableDataObj pwh = new tcTableDataObj(ioDataBase, "pwh", "pwh_key");
        pwh.initialize(null, null);
        // Each column is written only if the pwh table has it, so the same code works on tables
        // with or without orc_key and pwh_salt.
        setIfPresent(pwh, "usr_key", String.valueOf(plUsrKey));
        // 0 means no account: the row then holds only the user key.
        if (plOrcKey != 0) {
            setIfPresent(pwh, "orc_key", String.valueOf(plOrcKey));
        }
        // Without a salt the password is encrypted unsalted and no pwh_salt is written, so a
        // reader can tell which way the row was encrypted.
        String encrypted = psSalt == null ? tcCryptoUtil.encrypt(psPassword.toCharArray(), "DBSecretKey", "UTF-8")
                : tcCryptoUtil.encrypt(psPassword.toCharArray(), "DBSecretKey", "UTF-8", new tcCryptoUtil.Salt(psSalt));
        setIfPresent(pwh, "pwh_password", encrypted);
        if (psSalt != null) {
            setIfPresent(pwh, "pwh_salt", psSalt);
        }
        if (!pwh.save()) {
            tcError[] errors = pwh.getErrors();
            // Only the first error's description is reported; with no errors, a fixed message.
            throw new Exception(errors.length > 0 ? errors[0].isDescription : "Password history not saved");
        }
    }

    private static void setIfPresent(tcTableDataObj poRow, String psColumn, String psValue) {
        if (poRow.hasColumn(psColumn)) {
            poRow.setString(psColumn, psValue);
        }
    }
}
