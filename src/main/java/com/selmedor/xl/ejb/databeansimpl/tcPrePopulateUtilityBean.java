/*
 * Fills the blank fields of a form's data set with the stored defaults for that form's columns.
 * prePopulate loads the non-null defaults once, then for every row writes each default whose
 * column exists and is null there; prePopulateApiForm makes the same call.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.util.logging.LoggerMessages;

/**
 * Server-side implementation of tcPrePopulateUtility: fills the empty fields of a form's row with
 * the default values of the form's columns (sdc_default_value of the form named in sdk).
 */
public class tcPrePopulateUtilityBean implements com.selmedor.xl.ejb.interfaces.tcPrePopulateUtility {

    private static Logger logger = Logger.getLogger("Xellerate.Server");

    public tcDataSetData prePopulate(String formName, String action, tcDataSetData dataSetData) {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // formName may be either the form name or its key as text, so the same string is bound
            // to both placeholders.
            ps.setStatement(XLDatabase.getInstance(), "select sdc.sdc_name, sdc.sdc_default_value from sdc, sdk"
                    + " where sdc.sdk_key=sdk.sdk_key and (sdk.sdk_name=? or to_char(sdk.sdk_key)=?)"
                    + " and sdc.sdc_default_value is not null");
            ps.setString(1, formName);
            ps.setString(2, formName);
            ps.execute();
            tcDataSet defaults = ps.getDataSet();
            tcDataSet form = new tcDataSet(dataSetData);
            for (int row = 0; row < form.getRowCount(); row++) {
                form.goToRow(row);
                for (int i = 0; i < defaults.getRowCount(); i++) {
                    defaults.goToRow(i);
                    String column = defaults.getString("sdc_name");
                    // Only columns that are present and null get filled, so values already set are
                    // kept: with defaults A=x and B=y, a row holding A=null and B=z becomes A=x
                    // and B=z, and a default for a column the form lacks is skipped.
                    if (form.hasColumn(column) && form.isNull(column)) {
                        form.setString(column, defaults.getString("sdc_default_value"));
                    }
                }
            }
            return form.getDataSetData();
        } catch (Exception e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcPrePopulateUtilityBean/prePopulate", e.getMessage()), e);
            // On any failure the error is logged and the caller gets back the dataSetData it
            // passed in.
            return dataSetData;
        }
    }

    public tcDataSetData prePopulateApiForm(String formName, String action, tcDataSetData dataSetData) {
        return prePopulate(formName, action, dataSetData);
    }
}
