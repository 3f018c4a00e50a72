// Stand-in for the database driver's connection extension (oracle.jdbc): a standard JDBC connection.
// of(connection) gives a connection of the database here as one: it answers unwrap(OracleConnection.class)
// with itself, and its callable statements are OracleCallableStatements (setARRAY binds the ARRAY's
// elements as a SQL array). A call written with named placeholders (:name) is sent with ? in their
// place, and its setXxx, getXxx and registerOutParameter by name use the placeholder's position. A
// collection bound as a table, "TABLE(?) alias", is read as the database here reads an array,
// "UNNEST(?) alias(COLUMN_VALUE)", its one column named COLUMN_VALUE as the driver names it.
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface OracleConnection extends Connection {

    /** The connection as an OracleConnection (itself if it is one). */
    static OracleConnection of(Connection connection) {
        if (connection == null || connection instanceof OracleConnection) {
            return (OracleConnection) connection;
        }
        return (OracleConnection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
                new Class<?>[] { OracleConnection.class }, new Delegate(connection));
    }

    /** Hands calls on to the wrapped connection or statement, wrapping the callable statements it makes. */
    final class Delegate implements InvocationHandler {
        private static final Pattern NAMED = Pattern.compile(":([A-Za-z_][A-Za-z0-9_]*)");

        private static final Pattern TABLE_OF_ARRAY =
                Pattern.compile("(?i)\\bTABLE\\s*\\(\\s*\\?\\s*\\)\\s+([A-Za-z_][A-Za-z0-9_]*)");

        private final Object target;

        /** The placeholder names of a call written with :name, in order; empty otherwise. */
        private final List<String> names;

        Delegate(Object target) {
            this(target, new ArrayList<String>());
        }

        Delegate(Object target, List<String> names) {
            this.target = target;
            this.names = names;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (("unwrap".equals(method.getName()) || "isWrapperFor".equals(method.getName()))
                    && ((Class<?>) args[0]).isInstance(proxy)) {
                return "unwrap".equals(method.getName()) ? proxy : Boolean.TRUE;
            }
            if (method.getName().startsWith("prepare") && args[0] instanceof String) {
                args[0] = TABLE_OF_ARRAY.matcher((String) args[0]).replaceAll("UNNEST(?) $1(COLUMN_VALUE)");
            }
            List<String> callNames = new ArrayList<String>();
            if ("prepareCall".equals(method.getName()) && args[0] instanceof String) {
                Matcher named = NAMED.matcher((String) args[0]);
                while (named.find()) {
                    callNames.add(named.group(1).toUpperCase());
                }
                args[0] = named.replaceAll("?");
            }
            int position = args != null && args.length > 0 && args[0] instanceof String
                    && method.getParameterTypes()[0] == String.class ? names.indexOf(((String) args[0]).toUpperCase()) : -1;
            if (position >= 0 && (method.getName().startsWith("set") || method.getName().startsWith("get")
                    || "registerOutParameter".equals(method.getName()))) {
                Class<?>[] types = method.getParameterTypes().clone();
                types[0] = int.class;
                method = CallableStatement.class.getMethod(method.getName(), types);
                args[0] = Integer.valueOf(position + 1);
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (result instanceof CallableStatement && !(result instanceof OracleCallableStatement)) {
                return Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
                        new Class<?>[] { OracleCallableStatement.class }, new Delegate(result, callNames));
            }
            return result;
        }
    }
}
