/*
 * Reads the tasks of a process definition through the task definition utility, using rows written
 * straight into pkg, tos and mil with SQL. Two live tasks and one task with mil_is_soft_delete set
 * are attached to the process. An empty filter therefore returns two rows, and a name filter with
 * a trailing wildcard returns only the matching one. A process key with no rows must raise
 * tcAPIException.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TaskDefinitionOperationsIntfTest {

    /**
     * Runs one statement against the database exactly as given; callers pass complete literal SQL
     * with no parameters.
     */
    private static void update(String sql) throws Exception {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(XLDatabase.getInstance(), sql);
        ps.executeUpdate();
    }

    /**
     * The tasks of a process definition are read by name, without its deleted ones; an unknown
     * process definition is refused.
     */
    @Test
    public void tasksOfAProcessDefinitionRead() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            TaskDefinitionOperationsIntf tasks = (TaskDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.TaskDefinitionOperationsIntf");
            update("insert into pkg (pkg_key, pkg_name) values (987201, 'L3 Task Process')");
            update("insert into tos (tos_key, pkg_key) values (987201, 987201)");
            update("insert into mil (mil_key, tos_key, mil_name) values (987201, 987201, 'Create L3 Account')");
            update("insert into mil (mil_key, tos_key, mil_name) values (987202, 987201, 'Delete L3 Account')");
            // This third task is flagged soft-deleted and is expected to be left out of both
            // results below.
            update("insert into mil (mil_key, tos_key, mil_name, mil_is_soft_delete) values (987203, 987201,"
                    + " 'Old L3 Account', '1')");

            Map<String, String> all = new HashMap<String, String>();
            // An empty criteria map applies no filter, so the count is the two tasks that are not
            // deleted.
            assertEquals(2, tasks.getTaskDetail(987201, all).getRowCount());
            Map<String, String> named = new HashMap<String, String>();
            // The trailing asterisk matches any suffix, so only 'Create L3 Account', key 987201,
            // qualifies.
            named.put("mil_name", "Create*");
            tcResultSet found = tasks.getTaskDetail(987201, named);
            assertEquals(1, found.getRowCount());
            assertEquals(987201, found.getLongValue("mil_key"));

            try {
                // Key 987299 has no pkg row, so the utility must refuse it rather than return an
                // empty result.
                tasks.getTaskDetail(987299, all);
                fail("the tasks of an unknown process definition were read");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
