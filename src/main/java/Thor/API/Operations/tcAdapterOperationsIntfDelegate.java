/*
 * Forwards each adapter operation to a remote session bean and records how long the call took.
 * Every public method follows the same steps: make sure the thread has a client context, wrap it
 * into a string, call the matching "x" method on the remote interface with that string, unwrap
 * runtime causes from EJBException, and in a finally block log the elapsed time. The remote
 * reference can come from a JNDI lookup in one constructor, from the setter, or from a Spring bean
 * lookup after deserialization. The no-argument constructor leaves it null, so the setter must run
 * before any forwarding method is called.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcNoAdapterException;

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
 * Client-side delegate that forwards tcAdapterOperationsIntf calls, together with
 * the wrapped client context, to the remote session bean.
 */
public class tcAdapterOperationsIntfDelegate implements tcAdapterOperationsIntf, Serializable {

	/**
	 * Marked transient so it is not written out when the delegate is serialized; readObject looks
	 * it up again after the object is read back.
	 */
	private transient tcAdapterOperationsIntfExtended tcAdapterOperationsIntf;
	
	/**
	 * Leaves the remote reference null; with this constructor, callers must call
	 * settcAdapterOperationsIntf before any other method, or the forwarding call throws
	 * NullPointerException.
	 */
	public tcAdapterOperationsIntfDelegate()
			throws NoSuchServiceException {
	}
	
	public tcAdapterOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
	    try {
	      // On WebSphere the object found under the remote interface name is narrowed with
	      // PortableRemoteObject, as RMI-IIOP stubs need. On other servers a typed lookup uses the
	      // mapped name plus "#" plus the interface name.
	      if (OIMPlatformFactory.isWebSphere()) 
	        this.tcAdapterOperationsIntf = (tcAdapterOperationsIntfExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcAdapterOperationsIntfRemote"), tcAdapterOperationsIntfExtended.class);else {
	        this.tcAdapterOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcAdapterOperationsIntf#Thor.API.Operations.tcAdapterOperationsIntfRemote", tcAdapterOperationsIntfExtended.class);
	      }
	    } catch (NamingException e) {
	      // A failed lookup becomes NoSuchServiceException, so construction fails instead of
	      // producing a delegate with a null reference.
	      throw new NoSuchServiceException(e);
	    }
	  }

	/* 
	 * Compiles the specified adapter.
	 * @param adapterName Name of the adapter to compile. 
	 */
	@Override
	public void compileAdapter(String adapterName)
			throws tcAPIException, tcNoAdapterException, tcAPIException {
		// A context is set only when the thread has none, so a context the caller already set is
		// kept and sent along.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  // If wrapping throws, the stack trace is printed and context stays null; the remote call
		  // below still runs with a null context.
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  // Taken before the remote call so the finally block measures the call whether it returns
		  // or throws.
		  long start = System.currentTimeMillis();

		  try {
		    // Checked exceptions such as tcNoAdapterException are not caught here and reach the
		    // caller unchanged.
		    this.tcAdapterOperationsIntf.compileAdapterx(adapterName, context);
		  }
		  catch (EJBException e) {
		    // The container wraps server-side failures in EJBException. A RuntimeException cause
		    // is rethrown by itself so callers see the original type. Any other cause, or none,
		    // leaves the EJBException to be rethrown as is.
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    // The logger is fetched on each call; the stack walk below costs something, so it runs
		    // only when FINE is enabled for "oracle.iam.clientperf".
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      // The exception is never thrown; it exists only to capture the current call stack.
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      // The loop condition stops at the first frame whose class name contains ".ui.",
		      // which is the UI frame closest to this call.
		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      // For example, a call made from no UI class that took 120 ms logs
		      // "API:[compileAdapter,tcAdapterOperationsIntf] UI:[NON-UI Class,NON-UI Method]
		      // TIME:[120]".
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"compileAdapter", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}

	/* 
	 * Compiles all adapters.
	 */
	@Override
	public void compileAll()
			throws tcBulkException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  long start = System.currentTimeMillis();

		  try {
		    // Same forwarding path as compileAdapter. A tcBulkException thrown for the whole run
		    // passes straight through; only EJBException is unwrapped.
		    this.tcAdapterOperationsIntf.compileAllx(context);
		  }
		  catch (EJBException e) {
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      // The first logged argument is a fixed literal in each method, so a copied block
		      // must have its method name changed or the log reports the wrong API.
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"compileAll", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}

	@Override
	public String getName()
			throws tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  long start = System.currentTimeMillis();

		  try {
		    // The value is returned from inside try, but the finally block still runs first, so
		    // the timing log covers the whole remote call.
		    return this.tcAdapterOperationsIntf.getNamex(context);
		  }
		  catch (EJBException e) {
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getName", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}

	@Override
	public void close() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  long start = System.currentTimeMillis();

		  try {
		    // Only the remote side is told to close; this delegate keeps its reference, and later
		    // calls still go to the same bean.
		    this.tcAdapterOperationsIntf.closex(context);
		  }
		  catch (EJBException e) {
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"close", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}


	@Override
	public void setCountry(String country) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  long start = System.currentTimeMillis();

		  try {
		    // The country string is passed through as given, null included, along with the freshly
		    // wrapped context.
		    this.tcAdapterOperationsIntf.setCountryx(country, context);
		  }
		  catch (EJBException e) {
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setCountry", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}


	@Override
	public void setLanguage(String lang) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  long start = System.currentTimeMillis();

		  try {
		    // Like setCountry, the language is forwarded on its own remote call; each call wraps
		    // the current context again.
		    this.tcAdapterOperationsIntf.setLanguagex(lang, context);
		  }
		  catch (EJBException e) {
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLanguage", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}


	@Override
	public void setVariant(String varient) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();		  
		}
		
		String context = null;
		  try {
		    context = ContextManager.wrapContext();
		  }
		  catch(Exception e) {
		    e.printStackTrace();
		  }
		  long start = System.currentTimeMillis();

		  try {
		    // The parameter spelling "varient" is local only; it is sent as the variant argument
		    // of setVariantx.
		    this.tcAdapterOperationsIntf.setVariantx(varient, context);
		  }
		  catch (EJBException e) {
		    Throwable cause = e.getCause();
		    if (cause instanceof RuntimeException) {
		      throw (RuntimeException)e.getCause();
		    }
		    throw e;
		  }
		  finally {
		    Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		    if (perfLogger.isLoggable(Level.FINE)) {
		      Exception e = new Exception();
		      StackTraceElement[] stackTrace = e.getStackTrace();
		      StackTraceElement relevantStack = null;

		      for (int i = 0; (i < stackTrace.length) && (relevantStack == null);
		        ++i) {
		        if (stackTrace[i].getClassName().contains(".ui.")) {
		          relevantStack = (stackTrace[i]);
		          continue;
		        }
		      }
		      perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setVariant", "tcAdapterOperationsIntf", (relevantStack != null) ? 
		              relevantStack.getClassName() : "NON-UI Class", (relevantStack != null) ? 
		              relevantStack.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - 
		              start)});
		    }
		  }
	}

	/**
	 * Used to inject the remote reference when the no-argument constructor was used, or to replace
	 * one found through JNDI.
	 */
	public void settcAdapterOperationsIntf(tcAdapterOperationsIntfExtended tcAdapterOperationsIntf) {
		this.tcAdapterOperationsIntf = tcAdapterOperationsIntf;
	}
	
	/**
	 * Custom deserialization hook called by Java serialization in place of the default read.
	 */
	private void readObject(ObjectInputStream ois)
			throws IOException, ClassNotFoundException {
			// Reads the non-transient fields first, as the serialization protocol expects before
			// any other reads.
			ois.defaultReadObject();
			// Because the transient field came back null, it is filled from the Spring bean
			// "tcAdapterOperationsIntfEJB" so the deserialized delegate can forward calls again.
			this.tcAdapterOperationsIntf = SpringBeanFactory.getBean("tcAdapterOperationsIntfEJB",
					tcAdapterOperationsIntfExtended.class);
	}
	

}
