// Stand-in for the application server's client naming: the InitialContextFactory that a client
// names in java.naming.factory.initial (the name the client code gives it). A lookup of
// "ejb.<kind>.X#<package>.XRemote" gives an object implementing <package>.XRemote (or, where no
// such type exists, <package>.XExtended)
// whose calls go to the server, with the signed-in user of the calling Subject and the id of that
// object, by which the server keeps the bean of a stateful service for it; once the object is
// unreachable, the server is told to release that bean.
package weblogic.jndi;

import java.lang.ref.Cleaner;
import java.lang.reflect.Proxy;
import java.security.AccessController;
import java.util.Hashtable;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.security.auth.Subject;

import host.Remote;
import host.RemoteLoginModule;

public class WLInitialContextFactory implements InitialContextFactory {

    private static final Cleaner RELEASE = Cleaner.create();

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        final Hashtable<Object, Object> env = new Hashtable<Object, Object>(environment);
        return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Context.class },
                (proxy, method, args) -> {
                    // Every Context method but lookup, getEnvironment and close throws here, even
                    // toString and equals, where a WebLogic naming context also binds and lists.
                    switch (method.getName()) {
                    case "lookup":
                        return lookup(String.valueOf(args[0]), (String) env.get(Context.PROVIDER_URL));
                    case "getEnvironment":
                        return env;
                    case "close":
                        return null;
                    default:
                        throw new OperationNotSupportedException(method.getName());
                    }
                });
    }

    private static Object lookup(final String name, final String providerUrl) throws NamingException {
        String remoteName = name.substring(name.indexOf('#') + 1);
        Class<?> type;
        try {
            type = Class.forName(remoteName);
        } catch (ClassNotFoundException e) {
            try {
                type = Class.forName(remoteName.replaceAll("Remote$", "Extended"));
            } catch (ClassNotFoundException e2) {
                throw new NameNotFoundException(name);
            }
        }
        final String instance = UUID.randomUUID().toString();
        Object remote = Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("toString") ? name : method.invoke(name, args);
            }
            Subject subject = Subject.getSubject(AccessController.getContext());
            Class<?>[] parameterTypes = method.getParameterTypes();
            String[] typeNames = new String[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                typeNames[i] = parameterTypes[i].getName();
            }
            return Remote.call(providerUrl, new Object[] { "invoke", RemoteLoginModule.user(subject),
                    RemoteLoginModule.password(subject), name, method.getName(), typeNames, args, instance });
        });
        RELEASE.register(remote, () -> {
            try {
                Remote.call(providerUrl, new Object[] { "release", null, null, instance });
            } catch (Throwable e) {
                // the server is gone, and its beans with it
            }
        });
        return remote;
    }
}
