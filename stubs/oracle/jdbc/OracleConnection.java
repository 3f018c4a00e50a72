// Stand-in for the database driver's connection extension (oracle.jdbc): a standard JDBC connection.
// of(connection) gives a connection of the database here as one: it answers unwrap(OracleConnection.class)
// with itself, and its callable statements are OracleCallableStatements (setARRAY binds the ARRAY's
// elements as a SQL array).
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;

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
        private final Object target;

        Delegate(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (("unwrap".equals(method.getName()) || "isWrapperFor".equals(method.getName()))
                    && ((Class<?>) args[0]).isInstance(proxy)) {
                return "unwrap".equals(method.getName()) ? proxy : Boolean.TRUE;
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (result instanceof CallableStatement && !(result instanceof OracleCallableStatement)) {
                return Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
                        new Class<?>[] { OracleCallableStatement.class }, new Delegate(result));
            }
            return result;
        }
    }
}
