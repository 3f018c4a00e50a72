/*
 * Takes the SQL that the server's persistence session generates for a ReadAllQuery of Capability
 * where visible equals true, prepares it over one plain JDBC connection, runs DDL on a second
 * connection, and only then executes the prepared statement, comparing its row count with a
 * hand-written query.
 */
package oracle.iam.platform.utils.toplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import host.TestServer;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.utils.SpringBeanFactory;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.internal.databaseaccess.DatabaseCall;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import org.junit.Test;

/**
 * The statements of the server's session that compare a boolean attribute.
 */
public class OIMProjectTest {

    /**
     * Consumes the result set to its end and returns the number of rows.
     */
    private static int count(ResultSet rs) throws Exception {
        int rows = 0;
        while (rs.next()) {
            rows++;
        }
        return rows;
    }

    @Test
    public void aComparisonWithABooleanRunsAfterTheSchemaChangedSinceItsPrepare() throws Exception {
        TestServer.port();
        Session session = Platform.getToplinkSession();
        ReadAllQuery query = new ReadAllQuery(Capability.class, new ExpressionBuilder().get("visible").equal(true));
        // prepareCall builds the SQL and its parameter list without running the query; the empty
        // record supplies no arguments.
        query.prepareCall(session, new DatabaseRecord());
        DatabaseCall call = (DatabaseCall) query.getCall();
        DataSource db = SpringBeanFactory.getBean("operationsDB", DataSource.class);
        try (Connection reader = db.getConnection(); Connection writer = db.getConnection();
             PreparedStatement read = reader.prepareStatement(call.getSQLString())) {
            for (int i = 0; i < call.getParameters().size(); i++) {
                // JDBC parameter indexes start at 1, so list index i goes to position i + 1.
                read.setObject(i + 1, call.getParameters().get(i));
            }
            // another session changes the schema between the statement's prepare and its run
            try (Statement ddl = writer.createStatement()) {
                ddl.execute("CREATE TABLE OIM_PROJECT_TEST (ID NUMBER(1))");
                ddl.execute("DROP TABLE OIM_PROJECT_TEST");
            }
            try (ResultSet visible = read.executeQuery();
                 ResultSet expected = writer.createStatement().executeQuery(
                     "SELECT CAPABILITY_ID FROM CAPABILITY WHERE VISIBLE = 1")) {
                int rows = count(visible);
                // Requiring rows keeps two empty results from passing the equality.
                assertTrue(rows > 0);
                // The expected count comes from the literal VISIBLE = 1, which the boolean true
                // must match.
                assertEquals(count(expected), rows);
            }
        }
    }
}
