/*
 * Forwards each simulation and registration call to a remote service bean and returns its result
 * unchanged. Every public method follows the same sequence. It makes sure a caller context exists,
 * wraps that context into a String, and calls the matching method with the trailing "x" on the
 * bean, appending that String as the last argument. It then unwraps runtime exceptions that the
 * EJB container has wrapped. Finally, when FINE logging is enabled, it logs the elapsed time
 * together with the first calling frame from a ".ui." package. The bean reference is transient; it
 * is obtained by JNDI lookup, by the setter, or from the Spring context after deserialization.
 */
package oracle.iam.grc.sod.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.grc.sod.exception.SILDBException;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.exception.SILServiceComponentException;
import oracle.iam.grc.sod.exception.SILTopologyException;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.LookupResultSet;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Raw types are suppressed because the inherited signatures use plain Map and List with no type
 * arguments.
 */
@SuppressWarnings("rawtypes")
public class SILServiceDelegate implements SILService, Serializable {
    /**
     * Remote bean that receives every call. It is not serialized, so after deserialization it is
     * set again only by readObject. It must be non-null before any API method runs, or the
     * forwarding call fails.
     */
    private transient SILServiceExtended SILService;

    /**
     * Leaves the bean reference null, so setSILService must be called before this instance is
     * used.
     */
    public SILServiceDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean through the given JndiTemplate once, at construction time, so later
     * calls reuse the same reference with no further lookup.
     */
    public SILServiceDelegate(final JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // The two branches differ in the JNDI name they look up and in how they turn the
            // lookup result into a SILServiceExtended.
            if (OIMPlatformFactory.isWebSphere()) {
                // On WebSphere the lookup returns an RMI-IIOP object, so it must be narrowed with
                // PortableRemoteObject; a plain Java cast could fail on such a stub.
                SILService = (SILServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.grc.sod.api.SILServiceRemote"), SILServiceExtended.class);
            } else {
                // On other platforms the name joins a bean name and the remote interface name with
                // '#', and JndiTemplate's typed lookup performs the type check itself.
                SILService = jndiTemplate.lookup("ejb.stateless.SILService#oracle.iam.grc.sod.api.SILServiceRemote", SILServiceExtended.class);
            }

        } catch (final NamingException ex) {
            // A failed lookup is rethrown as NoSuchServiceException with the NamingException as
            // its cause, so callers handle a single exception type for a missing service.
            throw new NoSuchServiceException(ex);
        }
    }

    /**
     * Forwards the topology string unchanged and returns the SILTopology the bean builds from it.
     */
    @Override
    public SILTopology getIdsFromTopology(final String inTopology) throws SILException, SILTopologyException {
        // If this thread has no context yet, a client context is installed first, so that
        // wrapContext has something to serialize.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            // The wrapped context travels as a plain String argument, because the remote interface
            // takes context as its last String parameter rather than through thread state.
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            // If wrapping fails, the stack trace is printed and context stays null. The remote
            // call is still made, with a null context argument.
            e.printStackTrace();
        }
        // The clock starts after the context work, so the logged time covers only the remote call
        // and any exception translation.
        final long beginTime = System.currentTimeMillis();
        try {
            // Any checked SIL exception from the bean passes straight through to the caller,
            // because only EJBException is caught here.
            return SILService.getIdsFromTopologyx(inTopology, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            // The container wraps runtime exceptions thrown by the bean in EJBException.
            // Rethrowing the cause gives callers the original exception type, for example an
            // IllegalArgumentException instead of an EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // If the cause is a checked exception or null, the EJBException itself propagates.
            throw e;
        } 
        finally {
            // Runs on success and on failure alike, so even calls that throw are timed.
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk below costs an exception allocation, so it happens only when FINE is
            // enabled for the "oracle.iam.clientperf" logger.
            if (perfLogger.isLoggable(Level.FINE)) {
                // A fresh Exception is created only to capture the current call stack; it is never
                // thrown.
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                // The scan goes from the innermost frame outward and stops at the first match, so
                // the closest caller in a ".ui." package wins.
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                // Example: for frames SILServiceDelegate.getIdsFromTopology then a.b.ui.Page.load,
                // with beginTime 1000 and end 1250, the log reads
                // API:[getIdsFromTopology,SILService] UI:[a.b.ui.Page,load] TIME:[250]. With no
                // ".ui." frame, the UI part reads NON-UI Class and NON-UI Method.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIdsFromTopology", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Forwards the role map and the three long flags, and returns the SoDAnalysisInput array that
     * the bean builds for those roles.
     */
    @Override
    public SoDAnalysisInput[] getDataTransformationInput(final Map inRoles, final long inUserType, final long inUserStatus, final long inIsExclusion)
            throws SILRegistrationException, SILException, SILInfrastructureException {

        // Same context guarantee as the other methods: a context is created only when none is
        // present, and an existing one is never replaced.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();

        try {
            // Arguments are passed by position. inUserType and inUserStatus fill the slots the
            // extended interface names inRequestType and inRequestSubType, so reordering either
            // list changes which value the bean sees.
            return SILService.getDataTransformationInputx(inRoles, inUserType, inUserStatus, inIsExclusion, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                // The first log argument is a hard-coded method name, so it has to be edited by
                // hand if the method is renamed, or the perf entries will carry the old name.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataTransformationInput", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Returns the primitive boolean that the bean computes for the given type code. There is no
     * local caching, so each call is a remote round trip.
     */
    @Override
    public boolean isSynch(final long inType) throws SILException, SILRegistrationException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();

        try {
            // A null context from a failed wrap is passed on here as well; the bean decides how to
            // treat it.
            return SILService.isSynchx(inType, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isSynch", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Runs the simulation for the given inputs in one remote call and returns the bean's result
     * array, whose type matches what getDataTransformationInput produces as input.
     */
    @Override
    public SoDAnalysisResult[] executeSynchronousSoDSimulation(final SoDAnalysisInput[] inInput, final long inReportType, final long inOutputFlag)
            throws SILException, SILRegistrationException, SILInfrastructureException, SILServiceComponentException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // The report type and output flag are passed through unchecked, so any validation of
            // these codes happens on the bean side.
            return SILService.executeSynchronousSoDSimulationx(inInput, inReportType, inOutputFlag, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "executeSynchronousSoDSimulation",
                        "SILService", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Starts the simulation without waiting for results and returns AsynchAnalysisReference
     * entries, the same type that getPreventiveAsynchConflictSimulationResult takes as input.
     */
    @Override
    public AsynchAnalysisReference[] executeAsynchronousSoDSimulation(final SoDAnalysisInput[] inInput, final long inReportType, final long inOutputFlag)
            throws SILException, SILInfrastructureException, SILRegistrationException, SILServiceComponentException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // Its exception list is the same as the synchronous variant's, but declared in a
            // different order; the order has no effect on how they propagate.
            return SILService.executeAsynchronousSoDSimulationx(inInput, inReportType, inOutputFlag, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "executeAsynchronousSoDSimulation",
                        "SILService", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Takes references of the type returned by executeAsynchronousSoDSimulation, together with a
     * report type and output flag, and returns the bean's result array for them.
     */
    @Override
    public SoDAnalysisResult[]
            getPreventiveAsynchConflictSimulationResult(final AsynchAnalysisReference[] inInput, final long inReportType, final long inOutputFlag)
                    throws SILException, SILInfrastructureException, SILRegistrationException, SILServiceComponentException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // The references, report type and output flag keep their positions, followed by the
            // wrapped context as the fourth argument.
            return SILService.getPreventiveAsynchConflictSimulationResultx(inInput, inReportType, inOutputFlag, context);

        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                // The method name logged here is the longest in the class, which is why the Object
                // array is broken across more lines; the field layout is unchanged.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getPreventiveAsynchConflictSimulationResult", "SILService",
                                uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Returns the bean's raw List unchanged. Only SILRegistrationException is declared, so any
     * other failure from the bean reaches the caller as a runtime exception.
     */
    @Override
    public List getSystemTypeData() throws SILRegistrationException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // The only argument is the wrapped context, because this lookup takes no input of its
            // own.
            return SILService.getSystemTypeDatax(context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSystemTypeData", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Like getSystemTypeData, this takes no input besides the context and hands back the bean's
     * raw List as is.
     */
    @Override
    public List getServiceCompData() throws SILRegistrationException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // Any checked failure arrives as SILRegistrationException from the bean and is not
            // caught locally.
            return SILService.getServiceCompDatax(context);

        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getServiceCompData", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Asks the bean to register; nothing is returned, so success is signalled only by the absence
     * of an exception.
     */
    @Override
    public void registerScomps() throws SILRegistrationException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // With no return value, control falls through to the finally block after the call,
            // which logs the timing exactly as it does for the returning methods.
            SILService.registerScompsx(context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            // Timing is logged here even though the method returns nothing, so registration calls
            // appear in the same perf log as the queries.
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "registerScomps", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Registers a type under the given name and description and returns the long id that the bean
     * assigns.
     */
    @Override
    public long registerSystemType(final String inName, final String inDesc) throws SILRegistrationException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // The description is passed in the slot the extended interface calls inDescription,
            // followed by the context.
            return SILService.registerSystemTypex(inName, inDesc, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "registerSystemType", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Registers a named context with its data map under the id passed as inId, and returns the
     * long that the bean produces.
     */
    @Override
    public long registerSystemContext(final long inId, final String inName, final Map inContextData) throws SILRegistrationException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // inId goes into the parameter the extended interface names inSysTypeId, so a value
            // returned by registerSystemType fits this position.
            return SILService.registerSystemContextx(inId, inName, inContextData, context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "registerSystemContext", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Returns the bean's LookupResultSet. Unlike the other methods, the checked exception declared
     * here is SILDBException.
     */
    @Override
    public LookupResultSet getSystemIds() throws SILDBException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long beginTime = System.currentTimeMillis();
        try {
            // As with the other no-argument queries, only the wrapped context is sent.
            return SILService.getSystemIdsx(context);
        }
        // Exceptions can be runtime exceptions (should be handled as declared)
        // -or-
        // client related non-runtime exceptions.
        catch (final EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } 
        finally {
            final Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClass = null;
                for (int i = 0; i < stackTraceElements.length && uiClass == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiClass = stackTraceElements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSystemIds", "SILService",
                        uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - beginTime) });
            }
        }
    }

    /**
     * Replaces the bean reference with no null check. It is the way to make an instance built by
     * the no-argument constructor usable, or to substitute a different implementation.
     */
    public void setSILService(final SILServiceExtended inEjb) {
        SILService = inEjb;
    }

    /**
     * Custom deserialization hook, called by ObjectInputStream in place of plain field restoration
     * for this class.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The default field read must come first to follow the serialization protocol, even though
        // the only field here is transient and is not in the stream.
        in.defaultReadObject();
        // the transient service reference is restored from the Spring context
        SILService = SpringBeanFactory.getBean("SILServiceEJB", SILServiceExtended.class);
    }
}
