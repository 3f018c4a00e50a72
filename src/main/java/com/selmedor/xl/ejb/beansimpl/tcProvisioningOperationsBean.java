package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

/**
 * Server-side provisioning operations on the caller's database.
 */
public class tcProvisioningOperationsBean {

    protected tcDataProvider getDataBase() {
        return XLDatabase.getInstance();
    }

    /**
     * The provisioning process of the provisioned resource (oiu): its key, object instance,
     * user and process instance (orc_key).
     */
    public tcResultSet getUserProvisioningProcessInformation(long plOiuKey) throws tcAPIException {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(getDataBase(),
                    "select oiu.oiu_key, oiu.obi_key, oiu.usr_key, oiu.orc_key from oiu oiu where oiu.oiu_key = ?");
            ps.setLong(1, plOiuKey);
            ps.execute();
            return new tcMetaDataSet(ps.getDataSet(), getDataBase());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
