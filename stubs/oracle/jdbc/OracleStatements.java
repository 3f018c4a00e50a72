// Part of the database driver stand-in (oracle.jdbc.OracleDriver): what the driver's own database answers that
// the database here (H2) has no syntax for. A connection the driver opens runs these statements itself:
// ALTER SESSION SET CURRENT_SCHEMA = X sets the schema X of the database here; ALTER SESSION SET
// NLS_LENGTH_SEMANTICS = CHAR is already in force (lengths here always count characters); GRANT EXECUTE ON
// [owner.]name TO grantee and GRANT <system privilege of several words> TO grantee are recorded in the data
// dictionary tables DBA_TAB_PRIVS and DBA_SYS_PRIVS (db/upgrade.sql). Any other statement goes to the
// database here; a query of the pseudo-column USER alone (SELECT USER FROM ...) names its column USER, as
// the driver's database does. As with the driver's database, a prepared statement also runs SQL handed to its
// execute, executeQuery or executeUpdate.
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OracleStatements implements InvocationHandler {

    private static final Pattern CURRENT_SCHEMA =
            Pattern.compile("\\s*ALTER\\s+SESSION\\s+SET\\s+CURRENT_SCHEMA\\s*=\\s*(\\w+)\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHAR_SEMANTICS =
            Pattern.compile("\\s*ALTER\\s+SESSION\\s+SET\\s+NLS_LENGTH_SEMANTICS\\s*=\\s*CHAR\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern EXECUTE_GRANT =
            Pattern.compile("\\s*GRANT\\s+EXECUTE\\s+ON\\s+(?:(\\w+)\\.)?(\\w+)\\s+TO\\s+(\\w+)\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern USER_QUERY =
            Pattern.compile("(?is)(\\s*SELECT\\s+)USER(\\s+FROM\\s.*)");
    private static final Pattern SYSTEM_GRANT =
            Pattern.compile("\\s*GRANT\\s+(\\w+(?:\\s+\\w+)+?)\\s+TO\\s+(\\w+)\\s*", Pattern.CASE_INSENSITIVE);

    private final Object target;
    private final Connection connection;
    /** The plain statements a prepared statement ran SQL handed to it on; closed with it. */
    private final List<Statement> plain = new ArrayList<Statement>();

    private OracleStatements(Object target, Connection connection) {
        this.target = target;
        this.connection = connection;
    }

    /** The connection of the database here, answering as the driver's database does. */
    static Connection wrap(Connection connection) {
        return (Connection) Proxy.newProxyInstance(OracleStatements.class.getClassLoader(),
                new Class<?>[] { Connection.class }, new OracleStatements(connection, connection));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        String sql = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : null;
        if (sql != null && USER_QUERY.matcher(sql).matches()) {
            args[0] = sql = USER_QUERY.matcher(sql).replaceFirst("$1USER AS \"USER\"$2");
        }
        if (target instanceof Statement && sql != null
                && ("execute".equals(name) || "executeUpdate".equals(name) || "executeQuery".equals(name))) {
            if (!"executeQuery".equals(name) && run(connection, sql)) {
                return "execute".equals(name) ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0);
            }
            if (target instanceof PreparedStatement) {
                Statement statement = connection.createStatement();
                plain.add(statement);
                return call(method, statement, args);
            }
        }
        if (target instanceof Statement && "close".equals(name)) {
            for (Statement statement : plain) {
                statement.close();
            }
        }
        if (target == connection && "prepareStatement".equals(name) && isOwn(sql)) {
            return Proxy.newProxyInstance(OracleStatements.class.getClassLoader(),
                    new Class<?>[] { PreparedStatement.class }, new Prepared(connection, sql));
        }
        Object result = call(method, target, args);
        if (target == connection && result instanceof Statement && !(result instanceof CallableStatement)) {
            Class<?> type = result instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
            return Proxy.newProxyInstance(OracleStatements.class.getClassLoader(), new Class<?>[] { type },
                    new OracleStatements(result, connection));
        }
        return result;
    }

    private static Object call(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static boolean isOwn(String sql) {
        return sql != null && (CURRENT_SCHEMA.matcher(sql).matches() || CHAR_SEMANTICS.matcher(sql).matches()
                || EXECUTE_GRANT.matcher(sql).matches() || (SYSTEM_GRANT.matcher(sql).matches()
                        && !sql.toUpperCase().matches("(?s).*\\sON\\s.*")));
    }

    /** Runs the statement when it is one of the driver's database's own (see the top); false otherwise. */
    static boolean run(Connection connection, String sql) throws SQLException {
        if (!isOwn(sql)) {
            return false;
        }
        Matcher m = CURRENT_SCHEMA.matcher(sql);
        if (m.matches()) {
            try (PreparedStatement ps = connection.prepareStatement("SET SCHEMA ?")) {
                ps.setString(1, m.group(1).toUpperCase());
                ps.execute();
            }
            return true;
        }
        if (CHAR_SEMANTICS.matcher(sql).matches()) {
            return true;
        }
        m = EXECUTE_GRANT.matcher(sql);
        if (m.matches()) {
            // The grant is only written to the table. Neither the grantee nor the object is
            // checked, unlike the driver's database, which refuses a grant to an unknown user.
            try (PreparedStatement ps = connection.prepareStatement(
                    "MERGE INTO DBA_TAB_PRIVS (GRANTEE, OWNER, TABLE_NAME, PRIVILEGE) KEY (GRANTEE, TABLE_NAME, PRIVILEGE) VALUES (?, ?, ?, ?)")) {
                ps.setString(1, m.group(3).toUpperCase());
                ps.setString(2, m.group(1) == null ? null : m.group(1).toUpperCase());
                ps.setString(3, m.group(2).toUpperCase());
                ps.setString(4, "EXECUTE");
                ps.execute();
            }
            return true;
        }
        m = SYSTEM_GRANT.matcher(sql);
        m.matches();
        try (PreparedStatement ps = connection.prepareStatement(
                "MERGE INTO DBA_SYS_PRIVS (GRANTEE, PRIVILEGE) KEY (GRANTEE, PRIVILEGE) VALUES (?, ?)")) {
            ps.setString(1, m.group(2).toUpperCase());
            ps.setString(2, m.group(1).trim().replaceAll("\\s+", " ").toUpperCase());
            ps.execute();
        }
        return true;
    }

    /** A prepared statement of the driver's database's own: run when executed. */
    private static final class Prepared implements InvocationHandler {
        private final Connection connection;
        private final String sql;

        Prepared(Connection connection, String sql) {
            this.connection = connection;
            this.sql = sql;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if ((args == null || args.length == 0) && ("execute".equals(name) || "executeUpdate".equals(name))) {
                run(connection, sql);
                return "execute".equals(name) ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0);
            }
            if ("close".equals(name)) {
                return null;
            }
            // Every other call, such as getWarnings, getUpdateCount or isClosed, throws here. The
            // driver's own prepared statement answers them.
            throw new SQLFeatureNotSupportedException(name + " on " + sql);
        }
    }
}
