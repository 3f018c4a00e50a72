/*
 * Client-side RequestService that runs each operation on a remote RequestServiceExtended reference
 * kept in a transient field. The reference comes from a JNDI lookup in the template constructor,
 * from setRequestService, or from SpringBeanFactory when an instance is deserialized. Each
 * delegating method keeps one order: ensure a caller context exists, wrap it into a string, note
 * the start time, call the matching x-suffixed remote method with that string appended, rethrow an
 * EJBException's runtime cause in its place, and in finally log elapsed time and the first ".ui."
 * caller when the clientperf logger allows FINE.
 */
package oracle.iam.request.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestComment;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestError;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable, but its only field is transient, so default serialization writes no state and
 * readObject has to rebuild the service reference. The wrappers hold no request logic of their
 * own: behaviour of an operation lives in the remote x-suffixed method, while any change to
 * context handling, exception unwrapping or timing has to be repeated in every wrapper, because
 * each one carries its own copy of that code.
 */
public class RequestServiceDelegate implements RequestService, Serializable
{
    /**
     * Remote reference that every delegating method calls through. Transient because a remote stub
     * is not carried across serialization; readObject replaces it. After the no-argument
     * constructor it stays null until setRequestService runs, and a call made in that state fails
     * with a NullPointerException thrown inside the try block, which the EJBException handler does
     * not catch, so it reaches the caller unchanged after the finally block has logged.
     */
    private transient RequestServiceExtended requestService;
    
    /**
     * Leaves requestService unset, so setRequestService has to be called before any delegating
     * method. The body is empty, yet callers still have to handle the declared
     * NoSuchServiceException at compile time.
     */
    public RequestServiceDelegate() throws NoSuchServiceException
    {
        
    }
    
    /**
     * Looks up the remote service through the given Spring JndiTemplate, whose JNDI environment
     * decides which naming service is asked. The lookup name and style depend on the runtime
     * reported by OIMPlatformFactory. Any NamingException, including an unbound name, ends
     * construction with NoSuchServiceException, so no delegate with a null reference is returned
     * from this constructor.
     */
    public RequestServiceDelegate(JndiTemplate template) throws NoSuchServiceException
    {
        try
        {
            // On this runtime the bound object is looked up under the bare remote interface name
            // and narrowed; other runtimes use a prefixed name with a typed lookup.
            if(OIMPlatformFactory.isWebSphere())
            {
                 // Untyped lookup; the result is a stub whose class is not guaranteed to be
                 // castable to the interface without narrowing under RMI-IIOP.
                 Object requestServiceRef = template.lookup("oracle.iam.request.api.RequestServiceRemote");
                 // PortableRemoteObject.narrow checks that the stub supports
                 // RequestServiceExtended and returns an object of that type, where a plain cast
                 // of an IIOP stub can fail with ClassCastException. Narrowing to the extended
                 // interface, not RequestService, is what exposes the x-suffixed methods that
                 // accept the wrapped context string.
                 requestService = (RequestServiceExtended)PortableRemoteObject.narrow(requestServiceRef, 
                                                                    RequestServiceExtended.class);
            }
            else
            {
                // Spring's two-argument lookup checks the bound object against
                // RequestServiceExtended and throws a NamingException subtype on a mismatch, so a
                // wrong binding is handled by the same catch as a missing one. The name is the
                // remote interface name prefixed with a binding name and '#'.
                requestService =template.lookup("ejb.stateless.RequestService#oracle.iam.request.api.RequestServiceRemote", 
                                                RequestServiceExtended.class);
            }
        }
        catch (NamingException e)
        {
            // The NamingException is kept as the cause, so the failing name or type mismatch stays
            // visible in the trace of the NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }
    }
    
    /**
     * Forwards a request search to searchx. The criteria, attribute set and options map go through
     * untouched; the delegate only appends the wrapped context as a fourth argument, so what the
     * options mean is settled on the remote side. The list returned is whatever searchx returns,
     * with no null check or conversion here.
     */
    public List search(RequestSearchCriteria searchCriteria, Set attributes, HashMap options)
        throws RequestServiceException
    {
        
        // When getContext returns null, ClientContextSetter creates a context first so that
        // wrapContext below has one to wrap; a non-null context is reused and not replaced.
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        // Starts as null and stays null if wrapping fails, in which case the remote call still
        // runs and receives null in place of the context string.
        String contextToPass=null;
        
        try
        {
            // Turns the current context into the String that travels as the last argument of the
            // remote call; the remote method gets the caller's context only through this argument.
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            // Any Exception from wrapping, checked or runtime, is printed to standard error and
            // swallowed, so wrapping problems never stop the call and never reach the caller as an
            // exception.
            e.printStackTrace();
        }
        
        long start = 0L;
        // Timing starts after context setup, so TIME covers the remote call, exception handling
        // and the stack walk in finally, but not context creation or wrapping. Example: wrapping
        // takes 30 ms and the call 200 ms; TIME shows about 200.
        start = System.currentTimeMillis();
      
        try
        {
          // The remote call is the only statement in the try, so only its failures reach the
          // handler below; checked exceptions such as RequestServiceException are not caught and
          // pass straight to the caller.
          return requestService.searchx(searchCriteria, attributes, options, contextToPass);
        }
        catch (EJBException e)
        {
            // EJB containers deliver runtime failures of a bean wrapped in EJBException; when the
            // cause is a RuntimeException, that cause is thrown instead, so a caller catching,
            // say, IllegalArgumentException sees that type rather than the wrapper. A null cause
            // fails the instanceof test and falls through.
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            // Otherwise the EJBException itself propagates; it is unchecked, so no throws clause
            // is needed, and a checked or Error cause stays wrapped inside it.
            throw e;
        }
        finally
        {
            // The finally block runs on normal return and on every thrown exception, so failed
            // calls are timed and logged as well. Logger.getLogger returns the same registered
            // logger for the same name, so fetching it on each call does not create new loggers.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            // Capturing a stack trace is costly, so it happens only when FINE is enabled for this
            // logger, either directly or through the level it inherits from a parent logger.
            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                // Stays null until a frame matches; the loop condition tests it, so the first
                // match ends the search.
                StackTraceElement st = null;

                // Frame 0 is this method, whose class name lacks ".ui.", so in effect the search
                // starts at the caller. Example: frames [RequestServiceDelegate.search,
                // a.b.ui.SearchBean.run, a.b.ui.Page.load]: index 0 gives null, index 1 matches
                // and sets st, and the loop stops before index 2. Matching is by substring, so any
                // class whose fully qualified name contains ".ui." anywhere counts.
                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // MessageFormat fills the five placeholders in order. Example: start 1000, current
                // time 1250 and the SearchBean frame found give API:[search,requestService]
                // UI:[a.b.ui.SearchBean,run] TIME:[250]; with no match the UI part reads NON-UI
                // Class and NON-UI Method. The elapsed value is boxed because the argument array
                // holds objects.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"search", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }
    
    /**
     * Fetches a RequestDataSet by request type and entity type through getRequestDataSetx. Two
     * overloads below take a RequestEntity or a RequestBeneficiaryEntity instead; all three log
     * the API name getRequestDataSet, so perf lines alone do not tell them apart.
     */
    public RequestDataSet getRequestDataSet(String requestType, String entityType) throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
    
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            // A failed wrap is only printed; getRequestDataSetx is then called with a null context
            // string, and how the remote side treats null decides the outcome.
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Both type strings are passed as received; null or unknown values are left for the
          // remote method to reject.
          return requestService.getRequestDataSetx(requestType, entityType,contextToPass);
        }
        catch (EJBException e)
        {
            // A RuntimeException cause such as NullPointerException is rethrown by itself, so
            // callers catching RuntimeException subtypes see the original type and its stack
            // trace.
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // A call that ends in an exception still writes this line, with TIME measured up
                // to the point of failure.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestDataSet", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }
    /**
     * Overload chosen at compile time when the argument's static type is RequestEntity; it
     * forwards to the getRequestDataSetx overload with the same parameter type plus the context
     * string.
     */
    public RequestDataSet getRequestDataSet(RequestEntity reqEntity) throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
    
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The entity is handed over without a null check, so a null entity reaches
          // getRequestDataSetx as null.
          return requestService.getRequestDataSetx(reqEntity,contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            // Rethrowing the EJBException as is keeps the container's wrapper for causes that are
            // not RuntimeException, such as an Error.
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                // The search reads at most sta.length frames and stops at the first match, so the
                // full stack is walked only when no UI frame exists.
                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestDataSet", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }
    
    
    /**
     * Overload chosen for a RequestBeneficiaryEntity argument; it forwards to the
     * getRequestDataSetx overload taking that type plus the context string.
     */
    public RequestDataSet getRequestDataSet(RequestBeneficiaryEntity benEntity) throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
    
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
          // The beneficiary entity is passed through unchanged; only the context argument is
          // added.
          return requestService.getRequestDataSetx(benEntity,contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                // If a non-UI helper sits between this delegate and the UI code, its frame fails
                // the ".ui." test and is skipped, so the logged caller is the nearest UI frame,
                // not the direct caller.
                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestDataSet", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }
    
    

    /**
     * Returns the RequestModel for a request type and entity type via getRequestModelx; getModel
     * below is keyed by a model name instead of this type pair.
     */
    public RequestModel getRequestModel(String requestType, String entityType)
                                            throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Among checked exceptions only RequestServiceException is declared, so anything else
          // from the remote call arrives unchecked, possibly unwrapped from EJBException below.
          return requestService.getRequestModelx(requestType, entityType,contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // The API name is the literal "getRequestModel", written by hand in each wrapper;
                // renaming the method does not change the logged name.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestModel", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }
    
    
    /**
     * Looks up one RequestModel by name through getModelx, passing the name unchanged together
     * with the wrapped context string.
     */
    public RequestModel getModel(String modelName) throws RequestServiceException
    {
      
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            // As in the other wrappers, a wrapping failure leaves the context string null and the
            // lookup goes ahead regardless.
            e.printStackTrace();        
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The returned model is passed straight back; a null from getModelx reaches the caller
          // as null.
          return requestService.getModelx(modelName,contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                // The ternaries in the log call guard every use of st, so a stack with no ".ui."
                // frame produces no NullPointerException.
                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getModel", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }
    
    /**
     * Changes a request's status through updateRequestStatusx. Nothing is returned: a normal
     * return means only that the remote call finished without throwing, and failures follow the
     * same exception rules as the value-returning wrappers.
     */
    public void updateRequestStatus(String requestId, String statusId)
                                                throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Both identifiers are strings passed untouched; the delegate does not check that the
          // status id is valid.
          requestService.updateRequestStatusx(requestId, statusId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            // The perf line is written for this void call too, with TIME covering the remote
            // update.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"updateRequestStatus", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }
    
    /**
     * Reads a Request by id through getBasicRequestDatax. NoRequestPermissionException is checked
     * and not caught here, so a permission refusal reaches the caller directly, as does
     * RequestServiceException.
     */
    public Request getBasicRequestData(String requestId)
                                        throws RequestServiceException, NoRequestPermissionException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
       
        try
        {
          // The id is sent as given; an unknown or null id is for the remote method to handle.
          return requestService.getBasicRequestDatax(requestId, contextToPass);
        }
        catch (EJBException e)
        {
            // Unwrapping does not affect the checked NoRequestPermissionException, since that
            // never arrives wrapped in EJBException through this path.
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getBasicRequestData", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Returns the child requests of the given request via getChildRequestsx. Like
     * getBasicRequestData it declares NoRequestPermissionException and lets it pass through
     * uncaught.
     */
    public List getChildRequests(String requestId)
                                        throws RequestServiceException, NoRequestPermissionException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
          // The list from getChildRequestsx is returned as is; no empty-list substitution is made
          // for null.
          return requestService.getChildRequestsx(requestId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // The logged TIME is wall-clock milliseconds from System.currentTimeMillis, so its
                // resolution is that of the system clock.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getChildRequests", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    
    /**
     * Lists model names through the no-argument getModelNamesx; the overload below narrows the
     * list by request type. Both overloads log as getModelNames.
     */
    public List getModelNames() throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The only argument sent is the wrapped context string.
          return requestService.getModelNamesx(contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getModelNames", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }    
    
    /**
     * Overload passing a request type to getModelNamesx; Java tells the two versions apart by
     * argument count at compile time.
     */
    public List getModelNames(String requestType) throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
            // The request type is forwarded unchanged ahead of the context string.
            return requestService.getModelNamesx(requestType, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getModelNames", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }     
    
    
    /**
     * Searches request templates by criteria via getRequestTemplatesx. Options is typed Map here,
     * whereas search takes HashMap, so any Map implementation is accepted and forwarded unchanged.
     */
    public List getRequestTemplates(RequestTemplateSearchCriteria searchCriteria, 
            Set attributes, Map options)
                                                throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
       
        try
        {
          // Criteria, attribute set and options keep their order, with the context string appended
          // last.
          return requestService.getRequestTemplatesx(searchCriteria,attributes,
                                                                options, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                // Example: frames [RequestServiceDelegate.getRequestTemplates,
                // x.TemplateHelper.load, x.ui.TemplateBean.init] skip the helper at index 1 and
                // log TemplateBean.init.
                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestTemplates", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    
    /**
     * Fetches one RequestTemplate by name through getTemplatex; a name is passed unchanged
     * together with the wrapped context.
     */
    public RequestTemplate getTemplate(String templateName)
                                                throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // A null result from getTemplatex is returned as null; no exception is raised here for a
          // missing template.
          return requestService.getTemplatex(templateName, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // Logs API name getTemplate; getModelForTemplate logs under its own name even
                // though it also takes a template name.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTemplate", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Fetches a RequestDataSet for a request type and a user id through getRestrictedDataSetx. The
     * user id is a String here, unlike the long ids of the counting methods further down.
     */
    public RequestDataSet getRestrictedDataSet(String requestType, String userId)
                                                throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
            // Both strings are forwarded as given, followed by the context string.
            return requestService.getRestrictedDataSetx(requestType,
                                                        userId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRestrictedDataSet", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    
    /**
     * Returns stage names from getRequestStageNamesx; the only argument passed is the wrapped
     * context string.
     */
    public List getRequestStageNames()
                                                throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Whatever list the remote method returns, including null, is handed back untouched.
          return requestService.getRequestStageNamesx(contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestStageNames", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Returns all model names via getAllModelNamesx, a separate remote call from the two
     * getModelNames versions.
     */
    public List getAllModelNames()
                                                throws RequestServiceException
    {
       
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Only the context string is sent, as with the no-argument getModelNames.
          return requestService.getAllModelNamesx(contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getAllModelNames", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }
    
    /**
     * Submits new request data through submitRequestx and returns the String it yields. Five
     * checked exceptions are declared; since only EJBException is caught, each reaches the caller
     * exactly as the remote method throws it.
     */
    public String submitRequest(RequestData requestData) throws
        InvalidRequestException, 
        InvalidRequestDataException,
        RequestServiceException, 
        BulkBeneficiariesAddException,
        BulkEntitiesAddException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();        
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The request data object is passed without validation here; validateRequestData is a
          // separate call.
          return requestService.submitRequestx(requestData, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // A rejected submission still logs a line, with TIME measured up to the exception.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"submitRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
    }

    
    /**
     * Adds a comment to a request via addRequestCommentx; the void return means a normal return is
     * the only success signal.
     */
    public void addRequestComment(String requestId, RequestComment comment) throws 
        RequestServiceException 
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();        
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The request id and comment object are forwarded unchanged before the context string.
          requestService.addRequestCommentx(requestId, comment, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"addRequestComment", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
        
        
    }
    
    /**
     * First of four prePopulate overloads, each forwarding to the prePopulatex version with the
     * same parameter list plus the context. This one starts from a request id and returns a
     * Serializable whose concrete type is set by the remote method.
     */
    public Serializable prePopulate(String requestId, 
      RequestDataSet reqDataSet, RequestData reqData) 
                            throws RequestServiceException
    {


        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        } 
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();        
        }
     
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The data set and request data are passed together with the id; the delegate does not
          // modify either before the call.
          return requestService.prePopulatex(requestId, reqDataSet, reqData, contextToPass);
        }
        catch(EJBException e)
        {
            // Braced form of the same unwrapping rule used elsewhere; behaviour matches the
            // unbraced if of the other wrappers.
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                // All four overloads log the API name prePopulate, so overloads cannot be told
                // apart in the perf log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"prePopulate", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }

    /**
     * Overload chosen when the first argument's static type is RequestEntity; it returns a
     * RequestEntity from the matching prePopulatex.
     */
    public RequestEntity prePopulate(RequestEntity requestEntity, 
      RequestDataSet reqDataSet, RequestData reqData) 
                            throws RequestServiceException
    {


        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        } 
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();        
        }
    
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
            // Forwards entity, data set and data in order, then the context string.
            return requestService.prePopulatex(requestEntity, reqDataSet, reqData, contextToPass);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"prePopulate", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }


    /**
     * Overload for a RequestBeneficiaryEntity first argument, returning the
     * RequestBeneficiaryEntity that the matching prePopulatex yields.
     */
    public RequestBeneficiaryEntity prePopulate(RequestBeneficiaryEntity reqBeneficiaryEntity, 
      RequestDataSet reqDataSet, RequestData reqData) 
                            throws RequestServiceException
    {


        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        } 
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();          
        }
    
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Same argument order as the other overloads, with the context string last.
          return requestService.prePopulatex(reqBeneficiaryEntity, reqDataSet,
                            reqData, contextToPass);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } 
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"prePopulate", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }


    /**
     * Four-argument version that adds an entity type after the request id; it is told apart from
     * the three-argument String version by argument count.
     */
    public Serializable prePopulate(String requestId, String entityType, 
      RequestDataSet reqDataSet, RequestData reqData) 
                            throws RequestServiceException
    {


        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        } 
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();        
        }
    
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The entity type goes second, matching the order of this overload's own parameters.
          return requestService.prePopulatex(requestId, entityType, reqDataSet, 
                                                reqData, contextToPass);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"prePopulate", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }

    /**
     * Withdraws a request via withdrawRequestx. AccessDeniedException is declared and passes
     * through uncaught, so callers can tell a refusal from other failures by its type.
     */
    public void withdrawRequest(String requestId) throws 
        RequestServiceException, AccessDeniedException 
    {
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();        
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      try
      {
        // Nothing is returned; a normal return is the only sign that the withdrawal call
        // completed.
        requestService.withdrawRequestx(requestId, contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          // An EJBException whose cause is checked or an Error is thrown as the wrapper, so
          // callers catching AccessDeniedException do not see such causes.
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"withdrawRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
      
      
    }
    
    /**
     * Returns the comments of a request via the one-argument getRequestCommentsx. Two overloads
     * below add a comment type and a reason; all three log as getRequestComments.
     */
    public List getRequestComments(String requestId) throws 
        RequestServiceException 
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
    
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();   
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
          // The request id and context string are the only arguments.
          return requestService.getRequestCommentsx(requestId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestComments", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    
    /**
     * Overload adding a RequestComment.TYPE filter, which is forwarded as given; a null type
     * reaches getRequestCommentsx as null.
     */
    public List getRequestComments(String requestId, RequestComment.TYPE commentType) 
    throws RequestServiceException 
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
 
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
          // Selects the remote overload that takes the id, the type and the context string.
          return requestService.getRequestCommentsx(requestId, commentType, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestComments", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Overload adding a reason string between the id and the comment type; all three values are
     * forwarded in that order.
     */
    public List getRequestComments(String requestId, String reason, 
                    RequestComment.TYPE commentType) throws RequestServiceException 
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Each input is passed as received, so filtering by reason and type happens in the
          // remote method.
          return requestService.getRequestCommentsx(requestId,
                                                      reason, commentType,
                                                      contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestComments", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Returns the history of a request via getRequestHistoryx, with the usual context and
     * exception handling.
     */
    public List getRequestHistory(String requestId)
       throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
    
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();  
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
            // The history list comes back as the remote method returns it.
            return requestService.getRequestHistoryx(requestId, contextToPass);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } 
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestHistory", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    
    }
    
    
    
   /**
    * Checks request data through validateRequestDatax. InvalidRequestDataException is declared and
    * passes through uncaught; since nothing is returned, a normal return is the only success
    * signal.
    */
   public void validateRequestData(RequestData reqData)
       throws InvalidRequestDataException, RequestServiceException
    {
       if(ContextManager.getContext()==null)
       {
           ClientContextSetter.setClientContext();
       }
   
       String contextToPass=null;
       
       try
       {
           contextToPass=ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();   
       }
       
       long start = 0L;
       start = System.currentTimeMillis();
       
       try
       {
           // The data object goes to the remote side unchanged, followed by the context string.
           requestService.validateRequestDatax(reqData, contextToPass);
       }
       catch(EJBException e)
       {
           if(e.getCause() instanceof RuntimeException)
           {
               throw (RuntimeException)e.getCause();
           }
           throw e;
       } 
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");

           if (logger.isLoggable(Level.FINE))
           {
               // Find the first UI backing bean caller in the call stack and log it
               StackTraceElement[] sta = (new Exception()).getStackTrace();
               StackTraceElement st = null;

               for (int i = 0; i < sta.length && st == null; i++)
                   st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                       new Object[] {"validateRequestData", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
           }
       }
   
    }
    
    
    /**
     * Returns template names via getTemplateNamesx; getTemplateNamesForSelf is a separate remote
     * call further down.
     */
    public List getTemplateNames() throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Only the context string is sent.
          return requestService.getTemplateNamesx(contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTemplateNames", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    

    /**
     * Returns the data set name for a request type and entity type via getRequestDataSetNamex. Two
     * overloads follow for a RequestEntity and a RequestBeneficiaryEntity; all log as
     * getRequestDataSetName.
     */
    public String getRequestDataSetName(String requestType, String entityType)
                throws RequestServiceException

   {
       if(ContextManager.getContext()==null)
       {
           ClientContextSetter.setClientContext();
       }
       
       String contextToPass=null;
       
       try
       {
           contextToPass=ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();      
       }
       
       long start = 0L;
       start = System.currentTimeMillis();
       
       try
       {
         // Both strings are forwarded unchanged, then the context string.
         return requestService.getRequestDataSetNamex(requestType, 
                                                       entityType,
              contextToPass);
       }
       catch (EJBException e)
       {
           if (e.getCause() instanceof RuntimeException)
           throw (RuntimeException)e.getCause();
           
           throw e;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");

           if (logger.isLoggable(Level.FINE))
           {
               // Find the first UI backing bean caller in the call stack and log it
               StackTraceElement[] sta = (new Exception()).getStackTrace();
               StackTraceElement st = null;

               for (int i = 0; i < sta.length && st == null; i++)
                   st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                       new Object[] {"getRequestDataSetName", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
           }
       }
   }


   /**
    * Overload chosen for a RequestEntity argument, forwarding to the matching
    * getRequestDataSetNamex.
    */
   public String getRequestDataSetName(RequestEntity reqEntity)
               throws RequestServiceException

  {
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();      
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      
      try
      {
        // The entity is passed as is; a null entity is not rejected here.
        return requestService.getRequestDataSetNamex(reqEntity,
            contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getRequestDataSetName", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
  }



  /**
   * Overload chosen for a RequestBeneficiaryEntity argument, forwarding to the matching
   * getRequestDataSetNamex.
   */
  public String getRequestDataSetName(RequestBeneficiaryEntity reqBenEntity)
             throws RequestServiceException

 {
     if(ContextManager.getContext()==null)
     {
         ClientContextSetter.setClientContext();
     }
     
     String contextToPass=null;
     
     try
     {
         contextToPass=ContextManager.wrapContext();
     }
     catch(Exception e)
     {
         e.printStackTrace();      
     }
     
     long start = 0L;
     start = System.currentTimeMillis();
     try
     {
       // Only the beneficiary entity and the context string are sent.
       return requestService.getRequestDataSetNamex(reqBenEntity,
         contextToPass);
     }
     catch (EJBException e)
     {
         if (e.getCause() instanceof RuntimeException)
         throw (RuntimeException)e.getCause();
         
         throw e;
     }
     finally
     {
         Logger logger = Logger.getLogger("oracle.iam.clientperf");

         if (logger.isLoggable(Level.FINE))
         {
             // Find the first UI backing bean caller in the call stack and log it
             StackTraceElement[] sta = (new Exception()).getStackTrace();
             StackTraceElement st = null;

             for (int i = 0; i < sta.length && st == null; i++)
                 st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[] {"getRequestDataSetName", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
         }
     }
 }

 
      /**
       * Returns the RequestModel tied to a template name via getModelForTemplatex.
       */
      public RequestModel getModelForTemplate(String templateName)
            throws RequestServiceException
      {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();        
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
            // The template name is forwarded unchanged; a null result comes back as null.
            return requestService.getModelForTemplatex(templateName, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getModelForTemplate", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
      }


   /**
    * Returns a long count from getNumberOfRequestsCreatedByUserx. The user id is a primitive long
    * and so cannot be null, unlike the String ids elsewhere. The value leaves through the try, and
    * finally still logs before the caller receives it.
    */
   public long getNumberOfRequestsCreatedByUser(long userId, 
            RequestSearchCriteria searchCriteria)
       throws RequestServiceException
   {
       if(ContextManager.getContext()==null)
       {
           ClientContextSetter.setClientContext();
       }
       
       String contextToPass=null;
       
       try
       {
           contextToPass=ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();        
       }
       
       long start = 0L;
       start = System.currentTimeMillis();
       try
       {
           // The long id and the search criteria are forwarded with the context string appended.
           return requestService.getNumberOfRequestsCreatedByUserx(userId,
                                                    searchCriteria, contextToPass);
       }
       catch (EJBException e)
       {
           if (e.getCause() instanceof RuntimeException)
           throw (RuntimeException)e.getCause();
           
           throw e;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");

           if (logger.isLoggable(Level.FINE))
           {
               // Find the first UI backing bean caller in the call stack and log it
               StackTraceElement[] sta = (new Exception()).getStackTrace();
               StackTraceElement st = null;

               for (int i = 0; i < sta.length && st == null; i++)
                   st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                       new Object[] {"getNumberOfRequestsCreatedByUser", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
           }
       }
   }
  
   
   /**
    * Count counterpart keyed by the long reqFor id, via getNumberOfRequestsCreatedForUserx.
    */
   public long getNumberOfRequestsCreatedForUser(long reqFor, 
            RequestSearchCriteria searchCriteria)
       throws RequestServiceException
   {
       if(ContextManager.getContext()==null)
       {
           ClientContextSetter.setClientContext();
       }
       
       String contextToPass=null;
       
       try
       {
           contextToPass=ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();     
       }
       
       long start = 0L;
       start = System.currentTimeMillis();
       
       try
       {
           // Forwards reqFor and the criteria unchanged, with the context string last.
           return requestService.getNumberOfRequestsCreatedForUserx(reqFor,
                                                    searchCriteria, contextToPass);
       }
       catch (EJBException e)
       {
           if (e.getCause() instanceof RuntimeException)
           throw (RuntimeException)e.getCause();
           
           throw e;
       } 
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");

           if (logger.isLoggable(Level.FINE))
           {
               // Find the first UI backing bean caller in the call stack and log it
               StackTraceElement[] sta = (new Exception()).getStackTrace();
               StackTraceElement st = null;

               for (int i = 0; i < sta.length && st == null; i++)
                   st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                       new Object[] {"getNumberOfRequestsCreatedForUser", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
           }
       }
   }
 
   
   /**
    * Returns an array of RequestStatusSummary from getRequestStatusSummaryx; the array is handed
    * back as received, null included.
    */
   public RequestStatusSummary[] getRequestStatusSummary(String requestId)
       throws RequestServiceException
   {
       if(ContextManager.getContext()==null)
       {
           ClientContextSetter.setClientContext();
       }
       
       String contextToPass=null;
       
       try
       {
           contextToPass=ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();      
       }
       
       long start = 0L;
       start = System.currentTimeMillis();
       
       try
       {
          // Only the request id and context string are sent.
          return requestService.getRequestStatusSummaryx(requestId, 
               contextToPass);
       }
       catch (EJBException e)
       {
           if (e.getCause() instanceof RuntimeException)
           throw (RuntimeException)e.getCause();
           
           throw e;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");

           if (logger.isLoggable(Level.FINE))
           {
               // Find the first UI backing bean caller in the call stack and log it
               StackTraceElement[] sta = (new Exception()).getStackTrace();
               StackTraceElement st = null;

               for (int i = 0; i < sta.length && st == null; i++)
                   st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                       new Object[] {"getRequestStatusSummary", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
           }
       }
   }
 
   
   /**
    * Count counterpart of search, taking only criteria and returning the long that
    * getSearchResultCountx yields.
    */
   public long getSearchResultCount(RequestSearchCriteria searchCriteria)
       throws RequestServiceException
   {
       if(ContextManager.getContext()==null)
       {
           ClientContextSetter.setClientContext();
       }
       
       String contextToPass=null;
       
       try
       {
           contextToPass=ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();      
       }
       
       long start = 0L;
       start = System.currentTimeMillis();
       
       try
       {
          // Criteria are forwarded unchanged, so count and search results line up only if both
          // remote methods read the criteria the same way.
          return requestService.getSearchResultCountx(searchCriteria,
               contextToPass);
       }
       catch (EJBException e)
       {
           if (e.getCause() instanceof RuntimeException)
           throw (RuntimeException)e.getCause();
           
           throw e;
       } 
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");

           if (logger.isLoggable(Level.FINE))
           {
               // Find the first UI backing bean caller in the call stack and log it
               StackTraceElement[] sta = (new Exception()).getStackTrace();
               StackTraceElement st = null;

               for (int i = 0; i < sta.length && st == null; i++)
                   st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                       new Object[] {"getSearchResultCount", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
           }
       }
   }
   
   
    /**
     * Closes a request via closeRequestx; AccessDeniedException is declared and passes through
     * uncaught.
     */
    public void closeRequest(String requestId)
            throws RequestServiceException, AccessDeniedException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
           // Nothing is returned; a normal return means the remote call completed without
           // throwing.
           requestService.closeRequestx(requestId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"closeRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Lists requests via getRequestsRaisedByMex with criteria, a key set and an inclusion map. No
     * user id is passed, so besides these three the only argument is the wrapped context string.
     */
    public List getRequestsRaisedByMe(RequestSearchCriteria searchCriteria, 
            Set requestDataKeys, HashMap searchInclusion)
            throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // The three inputs keep their order and are followed by the context string.
          return requestService.getRequestsRaisedByMex(searchCriteria,
                  requestDataKeys,
                  searchInclusion,
                  contextToPass);
        }
         catch (EJBException e)
        {
             if (e.getCause() instanceof RuntimeException)
             throw (RuntimeException)e.getCause();
               
             throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestsRaisedByMe", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Counterpart of getRequestsRaisedByMe forwarding the same three inputs to
     * getRequestsRaisedForMex.
     */
    public List getRequestsRaisedForMe(RequestSearchCriteria searchCriteria, 
            Set requestDataKeys, HashMap searchInclusion)
            throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // No user id is passed here either; only the wrapped context string is added.
          return requestService.getRequestsRaisedForMex(searchCriteria,
                  requestDataKeys,
                  searchInclusion,
                  contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestsRaisedForMe", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Returns a long count via getNumberOfRequestsRaisedByMex for the given criteria.
     */
    public long getNumberOfRequestsRaisedByMe(RequestSearchCriteria searchCriteria)
        throws RequestServiceException
    {
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      
      try
      {
        // The criteria and context string are the only arguments.
        return requestService.getNumberOfRequestsRaisedByMex(searchCriteria,
                contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getNumberOfRequestsRaisedByMe", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }

    /**
     * Returns a long count via getNumberOfRequestsRaisedForMex; pairs with getRequestsRaisedForMe
     * as getSearchResultCount pairs with search.
     */
    public long getNumberOfRequestsRaisedForMe(RequestSearchCriteria searchCriteria)
        throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();  
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Criteria are forwarded unchanged with the context string appended.
          return requestService.getNumberOfRequestsRaisedForMex(searchCriteria,
                  contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getNumberOfRequestsRaisedForMe", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Returns the list from getRequestStagesx; getRequestStageNames above is a separate remote
     * call.
     */
    public List getRequestStages() throws RequestServiceException
    {
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();      
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      
      try
      {
        // Only the context string is sent.
        return requestService.getRequestStagesx(contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      } 
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getRequestStages", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }

    /**
     * Returns the RequestError for a request via getRequestErrorx; a null result comes back as
     * null.
     */
    public RequestError getRequestError(String requestId) throws RequestServiceException
    {
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();      
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      
      try
      {
          // The request id is forwarded unchanged.
          return requestService.getRequestErrorx(requestId, contextToPass);
      }   
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getRequestError", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }


    /**
     * Lists requests for a String user id via getRequestsForUserx with criteria and a HashMap of
     * attributes.
     */
    public List getRequestsForUser(String userId, RequestSearchCriteria criteria
    ,HashMap attributes) throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // User id, criteria and attributes keep their order, followed by the context string.
          return requestService.getRequestsForUserx(userId, criteria,
          attributes, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE))
            {
                // Find the first UI backing bean caller in the call stack and log it
                StackTraceElement[] sta = (new Exception()).getStackTrace();
                StackTraceElement st = null;

                for (int i = 0; i < sta.length && st == null; i++)
                    st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRequestsForUser", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }
    
    /**
     * Updates approver-only data via updateApproverOnlyDatax with a request id and two parallel
     * lists; the delegate does not check that the lists match in length.
     */
    public void updateApproverOnlyData(String requestId,
                               List reqDSName, List groupValues) throws RequestServiceException
   {
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();     
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      
      try
      {
         // Both lists are forwarded as given, so their pairing is interpreted by the remote
         // method.
         requestService.updateApproverOnlyDatax(requestId, reqDSName, groupValues, contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"updateApproverOnlyData", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
    
    /**
     * Three-argument updateRequestData taking a list of group values; the four-argument overload
     * below takes requester and approver lists instead. Both log as updateRequestData.
     */
    public void updateRequestData(String requestId, List reqDSName, 
        List groupValues) throws 
        RequestServiceException, InvalidRequestDataException
    {
        
      if(ContextManager.getContext()==null)
      {
          ClientContextSetter.setClientContext();
      }
      
      String contextToPass=null;
      
      try
      {
          contextToPass=ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();    
      }
      
      long start = 0L;
      start = System.currentTimeMillis();
      
      try
      {
         // Forwards to the updateRequestDatax overload with the same list parameters plus the
         // context string.
         requestService.updateRequestDatax(requestId, reqDSName, 
              groupValues, contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"updateRequestData", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
    
    
    /**
     * Four-argument overload chosen by argument count, sending data set names, requester context
     * and approver context lists.
     */
    public void updateRequestData(String requestId, 
                             List reqDSName, 
                             List requesterContext, 
                             List approverContext) throws 
        RequestServiceException, InvalidRequestDataException
   {
     if(ContextManager.getContext()==null)
     {
         ClientContextSetter.setClientContext();
     }
     
     String contextToPass=null;
     
     try
     {
         contextToPass=ContextManager.wrapContext();
     }
     catch(Exception e)
     {
         e.printStackTrace();    
     }
     
     long start = 0L;
     start = System.currentTimeMillis();
     
     try
     {
       // All three lists are forwarded unchanged, with the wrapped context string last.
       requestService.updateRequestDatax(requestId, reqDSName,
         requesterContext,
         approverContext,
         contextToPass);
     }
     catch (EJBException e)
     {
         if (e.getCause() instanceof RuntimeException)
         throw (RuntimeException)e.getCause();
         
         throw e;
     }
     finally
     {
         Logger logger = Logger.getLogger("oracle.iam.clientperf");

         if (logger.isLoggable(Level.FINE))
         {
             // Find the first UI backing bean caller in the call stack and log it
             StackTraceElement[] sta = (new Exception()).getStackTrace();
             StackTraceElement st = null;

             for (int i = 0; i < sta.length && st == null; i++)
                 st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[] {"updateRequestData", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
         }
     }
   }
    
    
    /**
     * Returns template names via getTemplateNamesForSelfx, a separate remote call from
     * getTemplateNames.
     */
    public List getTemplateNamesForSelf() throws RequestServiceException
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
      {
          // Only the context string is sent.
          return requestService.getTemplateNamesForSelfx(contextToPass);
      }
      catch (EJBException e)
      {
          if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();
          
          throw e;
      }
      finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getTemplateNamesForSelf", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }

    /**
     * Lists certification requests via getCertificationRequestsx for a user id, criteria and an
     * attribute map.
     */
    public List getCertificationRequests(String userId, 
        RequestSearchCriteria criteria, HashMap attributes) throws 
        RequestServiceException 
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();     
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
            // Arguments are forwarded in declared order, with the context string appended.
            return requestService.getCertificationRequestsx(userId, criteria,
                 attributes, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        } 
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getCertificationRequests", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
    
    
    /**
     * Updates a draft request via updateDraftRequestx; nothing is returned, so a normal return is
     * the success signal.
     */
    public void updateDraftRequest(String requestId, RequestData reqData)
        throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();       
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
           // The id and data object are passed unchanged.
           requestService.updateDraftRequestx(requestId, reqData,
                contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"updateDraftRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
    
    
    /**
     * Deletes a draft request via deleteDraftRequestx with the id and context string.
     */
    public void deleteDraftRequest(String requestId)
        throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();    
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        try
        {
          // Nothing is returned; failures surface only as exceptions.
          requestService.deleteDraftRequestx(requestId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"deleteDraftRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
    
    
    /**
     * Saves draft request data via saveDraftRequestx and returns the String it yields.
     */
    public String saveDraftRequest(RequestData requestData)
        throws RequestServiceException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();   
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
           // The data object goes unchanged, and the returned String comes back as is.
           return requestService.saveDraftRequestx(requestData, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        } 
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"saveDraftRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
    
    /**
     * Submits a draft request via submitDraftRequestx. The same five checked exceptions as
     * submitRequest are declared and pass through uncaught, but nothing is returned.
     */
    public void submitDraftRequest(String requestId, RequestData data)
        throws 
        InvalidRequestException, 
        InvalidRequestDataException, 
        RequestServiceException, 
        BulkBeneficiariesAddException, 
        BulkEntitiesAddException
    {
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();      
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
          // Id and data are forwarded together, with the context string appended.
          requestService.submitDraftRequestx(requestId, data, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        }
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"submitDraftRequest", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
    }
 
    /**
     * Returns dependent requests via getDependentRequestsx; NoRequestPermissionException is
     * declared and passes through uncaught.
     */
    public List getDependentRequests(String requestId)
        throws RequestServiceException, NoRequestPermissionException
    {

        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        
        String contextToPass=null;
        
        try
        {
            contextToPass=ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();     
        }
        
        long start = 0L;
        start = System.currentTimeMillis();
        
        try
        {
           // The list is returned as the remote method yields it.
           return requestService.getDependentRequestsx(requestId, contextToPass);
        }
        catch (EJBException e)
        {
            if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
            
            throw e;
        } 
        finally
      {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");

          if (logger.isLoggable(Level.FINE))
          {
              // Find the first UI backing bean caller in the call stack and log it
              StackTraceElement[] sta = (new Exception()).getStackTrace();
              StackTraceElement st = null;

              for (int i = 0; i < sta.length && st == null; i++)
                  st = (sta[i].getClassName()).contains(".ui.") ? sta[i] : null;

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {"getDependentRequests", "requestService", st != null ? st.getClassName() : "NON-UI Class", st != null ? st.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
          }
      }
       
    }

    /**
     * Replaces the reference used by all later calls on this instance; there is no null check, so
     * passing null makes later delegating calls fail with NullPointerException.
     */
    public void setRequestService(RequestServiceExtended requestService)
    {
        this.requestService = requestService;
    }
    
   /**
    * Serialization hook called by ObjectInputStream. defaultReadObject runs first so that the
    * stream is consumed in the default layout, then the transient reference, which arrives as
    * null, is replaced with the "RequestServiceEJB" bean typed as RequestServiceExtended. A
    * delegate built with a JndiTemplate therefore comes back bound to that bean rather than to its
    * own JNDI lookup.
    */
   private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
   {
       ois.defaultReadObject();
       // The transient service reference is restored from the Spring bean factory
       requestService=SpringBeanFactory.getBean("RequestServiceEJB",
                     RequestServiceExtended.class);
    }
    
}
