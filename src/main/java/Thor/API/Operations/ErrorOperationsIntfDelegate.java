/*
 * Turns each ErrorOperationsIntf call into a call on an ErrorOperationsIntfExtended bean reference
 * and adds the wrapped context as the last argument. The reference is filled in one of three ways:
 * a JNDI lookup in the JndiTemplate constructor, setErrorOperationsIntf after the no-arg
 * constructor, or a Spring bean lookup when an instance is deserialized. The field is transient,
 * so serializing a delegate writes no bean reference, and readObject fetches a new one. Every
 * operation runs the same sequence in a fixed order: ensure a context, wrap it, start the clock,
 * forward, translate EJBException, and log in finally.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable client-side delegate for ErrorOperationsIntf. Every call makes sure a client
 * context exists and wraps it into a string. It then forwards to the matching "x" method of the bean,
 * unwraps runtime failures, and logs the call time when FINE logging is enabled.
 */
public class ErrorOperationsIntfDelegate implements ErrorOperationsIntf, Serializable {

    /**
     * Null until a JNDI constructor lookup, the setter or readObject assigns it. Because it is
     * transient, default serialization skips it, and readObject must refill it.
     */
    private transient ErrorOperationsIntfExtended errorOperationsIntf;

    /**
     * Leaves the bean reference null. setErrorOperationsIntf must run before any operation, or the
     * forwarding call throws NullPointerException.
     */
    public ErrorOperationsIntfDelegate() throws NoSuchServiceException {
    }

    /**
     * Looks the bean up once, at construction. Any NamingException, such as an unbound name, is
     * rethrown as NoSuchServiceException, so callers handle a single failure type.
     */
    public ErrorOperationsIntfDelegate(JndiTemplate beanFactory) throws NoSuchServiceException {
        try {
            // When OIMPlatformFactory.isWebSphere() is true, the lookup uses the bare remote
            // interface name. The result goes through PortableRemoteObject.narrow, because an
            // RMI-IIOP stub cannot just be cast; narrow throws ClassCastException if the object
            // does not fit.
            if (OIMPlatformFactory.isWebSphere()) {
                errorOperationsIntf = (ErrorOperationsIntfExtended) PortableRemoteObject.narrow(beanFactory.lookup("Thor.API.Operations.ErrorOperationsIntfRemote"), ErrorOperationsIntfExtended.class);
            } else {
                // On other platforms the name joins the ejb.stateless binding and the remote
                // interface with '#'. JndiTemplate's typed lookup checks the result's type itself.
                errorOperationsIntf = beanFactory.lookup("ejb.stateless.ErrorOperationsIntf#Thor.API.Operations.ErrorOperationsIntfRemote", ErrorOperationsIntfExtended.class);
            }
        } catch (NamingException e) {
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Forwards to getErrorDetailsx with the wrapped context; the other operations below follow
     * the same steps.
     */
    public tcResultSet getErrorDetails(String strErrorCode)
            throws tcAPIException, tcAPIException {
        // A context has to exist before wrapContext runs. When ContextManager reports none,
        // setClientContext creates one, so even the first call carries a context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        // A failure to wrap is only printed, and the bean is then called with a null context.
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // t1 is taken after wrapping, so the logged time leaves out context setup. It covers the
        // bean call plus the stack scan in finally, because the end time is read at the log call.
        long t1 = System.currentTimeMillis();
        try {
            // Only EJBException is caught, so a checked tcAPIException from the bean reaches the
            // caller unchanged.
            return errorOperationsIntf.getErrorDetailsx(strErrorCode, context);
        } catch (EJBException ejbe) {
            // An EJBException whose cause is a RuntimeException, for example an
            // IllegalArgumentException, surfaces as that IllegalArgumentException. Any other
            // cause, or none, rethrows the EJBException itself.
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            // finally runs on return and on every exception, so failed calls are timed and logged
            // too. The logger is fetched by name on each call, so a level change made at run time
            // applies to the next call.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // The Exception is created only to capture the current call stack and is never
                // thrown. Element 0 is this method itself.
                Exception stack = new Exception();
                StackTraceElement[] stackElements = stack.getStackTrace();
                StackTraceElement uiStackElement = null;
                // The loop stops at the first frame, counting outward, whose class name contains
                // ".ui.". For the stack getErrorDetails, com.example.ui.ErrorPanel.load,
                // com.example.ui.Main.run, it picks ErrorPanel and load.
                for (int i = 0; i < stackElements.length && uiStackElement == null; i++) {
                    if (stackElements[i].getClassName().contains(".ui.")) {
                        uiStackElement = stackElements[i];
                    }
                }

                // The five placeholders take the operation name, the field name, the UI class and
                // method (or the NON-UI fallbacks) and the elapsed milliseconds. With t1 at 5000
                // and the clock at 5042, the line ends TIME:[42].
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrorDetails", "errorOperationsIntf", uiStackElement != null ? uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ? uiStackElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - t1)});
            }
        }
    }

    /**
     * Same sequence, forwarding only the context to getNamex and returning the bean's string as
     * is.
     */
    public String getName()
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            return errorOperationsIntf.getNamex(context);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception stack = new Exception();
                StackTraceElement[] stackElements = stack.getStackTrace();
                StackTraceElement uiStackElement = null;
                for (int i = 0; i < stackElements.length && uiStackElement == null; i++) {
                    if (stackElements[i].getClassName().contains(".ui.")) {
                        uiStackElement = stackElements[i];
                    }
                }

                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getName", "errorOperationsIntf", uiStackElement != null ? uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ? uiStackElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - t1)});
            }
        }
    }

    /**
     * closex is forwarded like any other call. The delegate neither clears its bean reference nor
     * records that it was closed.
     */
    public void close() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            errorOperationsIntf.closex(context);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception stack = new Exception();
                StackTraceElement[] stackElements = stack.getStackTrace();
                StackTraceElement uiStackElement = null;
                for (int i = 0; i < stackElements.length && uiStackElement == null; i++) {
                    if (stackElements[i].getClassName().contains(".ui.")) {
                        uiStackElement = stackElements[i];
                    }
                }

                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"close", "errorOperationsIntf", uiStackElement != null ? uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ? uiStackElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - t1)});
            }
        }
    }

    /**
     * The three locale setters forward their one string and store nothing in the delegate. They
     * differ only in the target method and the logged name.
     */
    public void setCountry(String country) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            errorOperationsIntf.setCountryx(country, context);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception stack = new Exception();
                StackTraceElement[] stackElements = stack.getStackTrace();
                StackTraceElement uiStackElement = null;
                for (int i = 0; i < stackElements.length && uiStackElement == null; i++) {
                    if (stackElements[i].getClassName().contains(".ui.")) {
                        uiStackElement = stackElements[i];
                    }
                }

                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setCountry", "errorOperationsIntf", uiStackElement != null ? uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ? uiStackElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - t1)});
            }
        }
    }

    public void setLanguage(String language) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            errorOperationsIntf.setLanguagex(language, context);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception stack = new Exception();
                StackTraceElement[] stackElements = stack.getStackTrace();
                StackTraceElement uiStackElement = null;
                for (int i = 0; i < stackElements.length && uiStackElement == null; i++) {
                    if (stackElements[i].getClassName().contains(".ui.")) {
                        uiStackElement = stackElements[i];
                    }
                }

                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLanguage", "errorOperationsIntf", uiStackElement != null ? uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ? uiStackElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - t1)});
            }
        }
    }

    public void setVariant(String variant) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            errorOperationsIntf.setVariantx(variant, context);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception stack = new Exception();
                StackTraceElement[] stackElements = stack.getStackTrace();
                StackTraceElement uiStackElement = null;
                for (int i = 0; i < stackElements.length && uiStackElement == null; i++) {
                    if (stackElements[i].getClassName().contains(".ui.")) {
                        uiStackElement = stackElements[i];
                    }
                }

                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setVariant", "errorOperationsIntf", uiStackElement != null ? uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ? uiStackElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - t1)});
            }
        }
    }

    /**
     * Assigns the reference directly and replaces any reference set by the JNDI constructor. This
     * is how a delegate built with the no-arg constructor becomes usable.
     */
    public void setErrorOperationsIntf(ErrorOperationsIntfExtended errorOperationsIntf) {
        this.errorOperationsIntf = errorOperationsIntf;
    }

    /**
     * defaultReadObject must run first to consume the stream's default fields. The bean then comes
     * from the Spring bean ErrorOperationsIntfEJB rather than from JNDI, so whatever reference the
     * serialized instance held is not carried over.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        errorOperationsIntf = SpringBeanFactory.getBean("ErrorOperationsIntfEJB", ErrorOperationsIntfExtended.class);
    }
}
