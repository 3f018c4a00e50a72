/*
 * Forwards each request-template operation to a remote service and passes along a wrapped
 * caller-context string as an extra argument. Every public operation runs the same steps: create a
 * client context if none exists, wrap it into a string, time the matching x-suffixed remote call,
 * unwrap EJBException causes, and log the elapsed time at FINE with the first UI stack frame
 * found. The remote stub lives in one transient field. The JNDI constructor, the setter or
 * deserialization fills it, and the no-arg constructor leaves it null, so one of those must run
 * before any operation is called.
 */
package oracle.iam.request.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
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
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements RequestTemplateService by delegation and is Serializable, but its only field is
 * transient, so nothing of its state is written and readObject rebuilds the remote reference.
 */
public class RequestTemplateServiceDelegate implements RequestTemplateService, Serializable {
	/**
	 * Remote stub that every operation calls. It is null until the JNDI constructor,
	 * setRequestTemplateService or readObject assigns it.
	 */
	private transient RequestTemplateServiceExtended requestTemplateService;


	/**
	 * Leaves requestTemplateService null, so setRequestTemplateService must be called before any
	 * operation; otherwise each call fails with a NullPointerException, which is not an
	 * EJBException and so propagates unchanged after the timing block runs.
	 */
	public RequestTemplateServiceDelegate()
    throws NoSuchServiceException {
	}
	

	/**
	 * Looks up the remote interface through the given JndiTemplate and picks the lookup form by
	 * platform.
	 */
	public RequestTemplateServiceDelegate(JndiTemplate jt)
    throws NoSuchServiceException {
      try {
        // On WebSphere the object under the plain interface name is narrowed with
        // PortableRemoteObject before the cast, as RMI-IIOP references require. Elsewhere the
        // lookup uses the name with the ejb.stateless prefix and #interface suffix, and
        // JndiTemplate checks the type against RequestTemplateServiceExtended.
        if (OIMPlatformFactory.isWebSphere())
          requestTemplateService = ((RequestTemplateServiceExtended)PortableRemoteObject.narrow(jt.lookup("oracle.iam.request.api.RequestTemplateServiceRemote"), RequestTemplateServiceExtended.class));
        else
          requestTemplateService = jt.lookup("ejb.stateless.RequestTemplateService#oracle.iam.request.api.RequestTemplateServiceRemote", RequestTemplateServiceExtended.class);
      }
      catch (NamingException e) {
        // A naming failure from either branch becomes NoSuchServiceException with the original as
        // its cause, so construction fails instead of leaving the field unset.
        throw new NoSuchServiceException(e);
      }
    }

	/**
	 * Forwards the criteria and options unchanged, plus the wrapped caller context, to
	 * searchTemplatesx and returns its list as is.
	 */
	public List searchTemplates(RequestTemplateSearchCriteria tempSearchCriteria,Map tempSearchOptions)
	    	throws RequestServiceException {
				
		// Sets up a client context only when none is present, so an existing context is reused
		// rather than replaced.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// If wrapContext throws, the exception is only printed and authinfo stays null, and the
		// remote call below still runs with a null context string.
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The timer starts after context setup, so the logged TIME covers only the remote call and
		// the exception handling.
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.searchTemplatesx(tempSearchCriteria, tempSearchOptions, authinfo);
		} catch (EJBException re) {
			// A RuntimeException cause is rethrown on its own so callers see the original
			// unchecked type instead of the container wrapper. An EJBException with any other
			// cause, or with no cause, is rethrown unchanged.
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			// Runs on both normal return and exception. All operations share this logger name, so
			// one FINE setting turns on timing for the whole delegate.
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				// The Exception is created only to capture the current call stack and is never
				// thrown.
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				// Scans from the innermost frame outward and stops at the first class name
				// containing .ui.; for a stack of delegate.searchTemplates, x.ui.SearchBean.run,
				// x.ui.Page.load it picks SearchBean.run.
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				// Placeholders 0 to 4 take the operation name, the service label, the UI class,
				// the UI method and the elapsed milliseconds. With no UI frame the fixed NON-UI
				// texts fill slots 2 and 3, and a 42 ms call shows TIME:[42].
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"searchTemplates", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Returns the list from getGrantedRolesWithTemplatex for the template key. The key is not
	 * checked here, so a null key is forwarded as is.
	 */
	public List getGrantedRolesWithTemplate(Long tempKey)
	    	throws RequestServiceException{

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.getGrantedRolesWithTemplatex(tempKey, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"getGrantedRolesWithTemplate", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Fetches one template by name and returns the result of getTemplatex unchanged, including
	 * null if that call returns null.
	 */
	public RequestTemplate getTemplate(String tempName)
	    	throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.getTemplatex(tempName, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"getTemplate", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Returns the object produced by modifyTemplatex, not the argument, so callers should continue
	 * with the returned template.
	 */
	public RequestTemplate modifyTemplate(RequestTemplate template)
	    	throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.modifyTemplatex(template, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"modifyTemplate", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Has no return value, so a failed grant shows up only as an exception; the timing is still
	 * logged in either case.
	 */
	public void grantTemplateToRoles(Long tempKey,List grantRoles)
	    	throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			requestTemplateService.grantTemplateToRolesx(tempKey, grantRoles, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"grantTemplateToRoles", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Both createTemplate overloads log under the same operation name, so FINE log lines do not
	 * tell them apart.
	 */
	public RequestTemplate createTemplate(RequestTemplate template) 
	   		throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.createTemplatex(template, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"createTemplate", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Passes the extra list straight through to the three-argument createTemplatex without reading
	 * it.
	 */
	public RequestTemplate createTemplate(RequestTemplate template, List ugPs) 
	 		throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.createTemplatex(template, ugPs, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"createTemplate", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Forwards lastUpdationDate unchanged alongside the key; this class makes no comparison with
	 * it.
	 */
	public void deleteTemplate(Long tempKey,Timestamp lastUpdationDate)
	   		throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			requestTemplateService.deleteTemplatex(tempKey, lastUpdationDate, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"deleteTemplate", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Returns the list from getTemplateNamesx for the given name argument.
	 */
	public List getTemplateNames(String tempName)
	    	throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.getTemplateNamesx(tempName, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"getTemplateNames", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Passes both the name and the namespace through; this class does no filtering of the returned
	 * list.
	 */
	public List getTemplates(String tempName,String tempNamespace)
	    	throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			return requestTemplateService.getTemplatesx(tempName, tempNamespace, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"getTemplates", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	/**
	 * Mirrors grantTemplateToRoles, with the same key and list arguments and the same void,
	 * exception-only outcome.
	 */
	public void revokeTemplateFromRoles(Long tempKey,List revokeRoles)
	    	throws RequestServiceException{
				
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String authinfo = null;
		try {
			authinfo = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long t0 = System.currentTimeMillis();
		try {
			requestTemplateService.revokeTemplateFromRolesx(tempKey, revokeRoles, authinfo);
		} catch (EJBException re) {
			if (re.getCause() instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)re.getCause();
			else
				throw re;
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
				Exception ee = new Exception();
				StackTraceElement[] ste = ee.getStackTrace();
				StackTraceElement e = null;
				for (int i=0; i < ste.length && e==null; i++) {
					if (ste[i].getClassName().contains(".ui."))
						e = ste[i];
				}
				l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {"revokeTemplateFromRoles", "requestTemplateService", (e!=null ? e.getClassName() : "NON-UI Class"), (e!=null ? e.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-t0)});
			}
		}
	}

	
    /**
     * Injects the remote service directly, typically after the no-arg constructor. Every later
     * call uses it until it is replaced here or by deserialization.
     */
    public void setRequestTemplateService(RequestTemplateServiceExtended rts)
    {
      this.requestTemplateService = rts;
    }

    /**
     * Deserialization hook that refills the transient stub, which would otherwise be null after
     * reading.
     */
    private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
    {
      // Consumes the default serialized fields; none are non-transient here, but the call keeps
      // the stream format consistent.
      in.defaultReadObject();
      // Replaces the stub with the Spring bean named RequestTemplateServiceEJB, so a deserialized
      // delegate uses that bean no matter what the JNDI constructor or setter had supplied before.
      this.requestTemplateService = SpringBeanFactory.getBean("RequestTemplateServiceEJB", RequestTemplateServiceExtended.class);
    }
}
