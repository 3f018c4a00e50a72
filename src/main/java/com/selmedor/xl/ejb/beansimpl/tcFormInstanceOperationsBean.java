package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

/**
 * Server-side form instance operations on the caller's database.
 */
public class tcFormInstanceOperationsBean {

    protected tcDataProvider getDataBase() {
        return XLDatabase.getInstance();
    }

    /**
     * The row of the process form of the process instance.
     */
    public tcResultSet getProcessFormData(long plOrcKey) throws tcAPIException {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(getDataBase(), "select sdk.sdk_name from orc orc, tos tos, sdk sdk"
                    + " where orc.orc_key = ? and tos.pkg_key = orc.pkg_key and tos.sdk_key = sdk.sdk_key");
            ps.setLong(1, plOrcKey);
            ps.execute();
            tcDataSet form = ps.getDataSet();
            if (form.getRowCount() == 0) {
                throw new tcAPIException("No process form for process instance " + plOrcKey);
            }
            ps.setStatement(getDataBase(), "select * from " + form.getString("sdk_name") + " where orc_key = ?");
            ps.setLong(1, plOrcKey);
            ps.execute();
            return new tcMetaDataSet(ps.getDataSet(), getDataBase());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
