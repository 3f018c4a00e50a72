/*
 * Checks the error details lookup of the error operations utility against two sources: a row saved
 * directly into the err table through a table data object, and a code with no row at all. The
 * factory comes from the user operations test and is closed in finally, so a failed assertion
 * still releases it.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;

import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.util.XLDatabase;

import org.junit.Test;

public class ErrorOperationsIntfTest {

    /** An error defined in the error table is read with its remedy and action; another code comes from the message bundle. */
    @Test
    public void errorDetailsComeFromTheErrorTableOrTheBundle() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcTableDataObj err = new tcTableDataObj(XLDatabase.getInstance(), "err", "err_key");
            // Columns are set only after initialize, and the assertion on save stops the test
            // before the lookup if the row was not stored.
            err.initialize(null, null);
            err.setString("err_code", "LegacyTest.Error");
            err.setString("err_description", "Legacy test error");
            err.setString("err_remedy", "Try again");
            err.setString("err_action", "R");
            assertEquals(true, err.save());

            ErrorOperationsIntf errors = (ErrorOperationsIntf) factory.getUtility("Thor.API.Operations.ErrorOperationsIntf");
            tcResultSet details = errors.getErrorDetails("LegacyTest.Error");
            assertEquals(1, details.getRowCount());
            assertEquals("Try again", details.getStringValue("err_remedy"));
            assertEquals("R", details.getStringValue("err_action"));

            // No err row carries this code, yet a result is still expected, with the code echoed
            // back and action "E".
            tcResultSet unknown = errors.getErrorDetails("LegacyTest.Undefined");
            assertEquals("LegacyTest.Undefined", unknown.getStringValue("err_code"));
            assertEquals("E", unknown.getStringValue("err_action"));
        } finally {
            factory.close();
        }
    }
}
