/*
 * Client-side proxy for schedule-task operations: each public method forwards to a
 * tcScheduleTaskOperationsIntfExtended target and appends a context string taken from
 * ContextManager. The target comes from a JNDI lookup in one constructor, from
 * settcScheduleTaskOperationsIntf, or from a Spring bean when an instance is deserialized, and it
 * must be set before any operation runs. Every forwarding method repeats the same steps: ensure a
 * client context exists, wrap it, call the target, and unwrap a runtime cause from an
 * EJBException. A finally block then logs the elapsed time with the nearest stack frame whose
 * class name contains ".ui.".
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcTaskNotFoundException;

import com.selmedor.xl.dataobj.tcDataSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements Serializable, but its only field is transient, so a serialized instance carries no
 * target and readObject must supply a new one.
 */
public class tcScheduleTaskOperationsIntfDelegate
        implements tcScheduleTaskOperationsIntf, Serializable{

    /**
     * Target of every operation. It is null after the no-arg constructor until the setter or
     * readObject assigns it. A call made while it is null fails with NullPointerException inside
     * the try, and the finally block still logs.
     */
    private transient tcScheduleTaskOperationsIntfExtended tcScheduleTaskOperationsIntf;

    /**
     * Builds a delegate with no target. Although it declares NoSuchServiceException, it does no
     * lookup, so the caller must inject a target through the setter.
     */
    public tcScheduleTaskOperationsIntfDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote target through the given JndiTemplate, using a different name and lookup
     * style depending on whether the platform reports WebSphere.
     */
    public tcScheduleTaskOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere, the looked-up object is narrowed with PortableRemoteObject.narrow
            // before the cast, as RMI-IIOP references require. Elsewhere the lookup passes a
            // required type, so Spring's JndiTemplate raises a NamingException if the bound object
            // has another type.
            if (OIMPlatformFactory.isWebSphere())
                tcScheduleTaskOperationsIntf =
                        (tcScheduleTaskOperationsIntfExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcScheduleTaskOperationsIntfRemote"),
                                tcScheduleTaskOperationsIntfExtended.class);
            else
                tcScheduleTaskOperationsIntf =
                        jndiTemplate.lookup("ejb.stateless.tcScheduleTaskOperationsIntf#Thor.API.Operations.tcScheduleTaskOperationsIntfRemote",
                                        tcScheduleTaskOperationsIntfExtended.class);
        }
        catch (NamingException e) {
            // A naming failure from either branch ends construction and reaches the caller as
            // NoSuchServiceException wrapping the original exception.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Forwards an IT resource parameter update. Every operation below repeats this sequence,
     * changing only the target call and the logged method name.
     */
    public void updateITResourceParameter(String parameterKey, String value) throws tcITResourceNotFoundException,
            tcAPIException, tcAPIException {
        // Sets a client context first when the thread has none, so wrapContext runs against an
        // existing context.
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            // A failure while wrapping is printed and swallowed, so the remote call still goes
            // ahead with context left null instead of aborting.
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        // Timing starts after context setup, so the logged duration covers the remote call and the
        // stack scan in the finally block, but not the wrapping.
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.updateITResourceParameterx(parameterKey, value, context);
        } catch (javax.ejb.EJBException e) {
            // An EJBException whose cause is a RuntimeException is replaced by that cause, so the
            // caller sees, say, an IllegalArgumentException from the target rather than the
            // container wrapper. Any other EJBException, including one with a null cause, is
            // rethrown unchanged. Checked exceptions such as tcITResourceNotFoundException are not
            // caught here and reach the caller directly.
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            // Runs after success and after any exception alike, so failed calls are timed and
            // logged too. Every method here logs under this same logger name.
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            // The stack capture and scan are skipped unless FINE is enabled, so ordinary calls pay
            // only for the level check.
            if (rlog.isLoggable(Level.FINE)) {
                // Created only to read the current stack and never thrown.
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                // Scans from the innermost frame outward and stops at the first class name
                // containing ".ui.", so the nearest UI caller is reported. If no frame matches,
                // calling stays null.
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                // Worked example: a 12 ms call with no UI frame on the stack logs
                // API:[updateITResourceParameter,tcScheduleTaskOperationsIntf] UI:[NON-UI
                // Class,NON-UI Method] TIME:[12]. The first two values are fixed literals in each
                // method.
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"updateITResourceParameter", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }

    }

    /**
     * Hands the task data set to the target's escalation call, with the same context, unwrapping
     * and timing steps as above.
     */
    public void executeEscalationOnTask(tcDataSet taskData) throws tcAPIException, tcTaskNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.executeEscalationOnTaskx(taskData, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"executeEscalationOnTask", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }

    }

    /**
     * This method neither copies nor checks the raw attribute Map, and tcTaskNotFoundException
     * from the target reaches the caller unchanged.
     */
    public void updateScheduleTask(String taskName, Map attributes) throws tcAPIException, tcTaskNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.updateScheduleTaskx(taskName, attributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"updateScheduleTask", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }

    }

    /**
     * Forwards process name, task name, attribute Map and processInstanceKey in that order,
     * followed by the wrapped context.
     */
    public void createScheduleItem(String processName, String taskName, Map attributes, long processInstanceKey) throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.createScheduleItemx(processName, taskName, attributes, processInstanceKey, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"createScheduleItem", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }

    }

    /**
     * The return expression is evaluated before the finally block runs, so the logged time
     * includes the remote getNamex call, and logging does not alter the returned name.
     */
    public String getName() throws tcAPIException {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            return tcScheduleTaskOperationsIntf.getNamex(context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getName", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }

    }

    /**
     * close declares no checked exceptions, so only runtime failures reach the caller: either an
     * unwrapped cause or the EJBException itself.
     */
    public void close() {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.closex(context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"close", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }


    }

    /**
     * Each locale setter makes its own remote call with a freshly wrapped context, and nothing is
     * stored locally, so the delegate keeps no record of the country value.
     */
    public void setCountry(String country) {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.setCountryx(country, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setCountry", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }


    }

    /**
     * Same forwarding as setCountry, for the language value, logged under setLanguage.
     */
    public void setLanguage(String language) {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.setLanguagex(language, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLanguage", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }


    }

    /**
     * Same forwarding for the variant value, logged under setVariant.
     */
    public void setVariant(String variant) {
        if (ContextManager.getContext() == null) oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        long startMilli = System.currentTimeMillis();
        try {
            tcScheduleTaskOperationsIntf.setVariantx(variant, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw ((RuntimeException) e.getCause());
            else
                throw e;
        } finally {
            Logger rlog = Logger.getLogger("oracle.iam.clientperf");
            if (rlog.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stElements[] = e.getStackTrace();
                StackTraceElement calling = null;
                for (int count = 0; count < stElements.length && calling == null; count++) {
                    if (stElements[count].getClassName().contains(".ui.")) {
                        calling = stElements[count];
                    }
                }
                rlog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setVariant", "tcScheduleTaskOperationsIntf", (calling != null ? calling.getClassName() : "NON-UI Class"), (calling != null ? calling.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - startMilli)});
            }
        }


    }

    /**
     * Replaces the target with whatever is passed, null included, which is required after the
     * no-arg constructor. The field is transient, so this value does not survive serialization.
     */
    public void settcScheduleTaskOperationsIntf(tcScheduleTaskOperationsIntfExtended taskOperationsIntf){
        this.tcScheduleTaskOperationsIntf = taskOperationsIntf;
    }
    
    /**
     * defaultReadObject must run first to consume the stream's default field data; the transient
     * target is then looked up again instead of being read.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        Object targetBean;
        // After deserialization, the target is the Spring bean named
        // tcScheduleTaskOperationsIntfEJB, even if the serialized instance had a different target
        // from the setter or from JNDI.
        targetBean = SpringBeanFactory.getBean("tcScheduleTaskOperationsIntfEJB", tcScheduleTaskOperationsIntfExtended.class);
        this.tcScheduleTaskOperationsIntf = (tcScheduleTaskOperationsIntfExtended) targetBean;
    }
}
