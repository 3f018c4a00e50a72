/*
 * Client-side implementation of PolicyViolationManager that forwards each call to a remote
 * PolicyViolationManagerExtended reference. Every API method follows the same sequence. It makes
 * sure a client context exists on the thread and encodes it with ContextManager.wrapContext. It
 * calls the matching x-suffixed remote method with the encoded string appended as the last
 * argument. It unwraps an EJBException whose cause is a RuntimeException. Finally, when the
 * oracle.iam.clientperf logger is at FINE, it logs the elapsed time and the nearest UI caller. The
 * remote reference comes from a JNDI lookup, from the setter, or from a Spring bean lookup after
 * deserialization.
 */
package oracle.iam.ida.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.Remediator;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class PolicyViolationManagerDelegate implements PolicyViolationManager, Serializable {

    /**
     * Transient, so it is not serialized and readObject must restore it. It is null after the
     * no-arg constructor until setPolicyViolationManager supplies a reference.
     */
    private transient PolicyViolationManagerExtended policyViolationManager = null;

    /**
     * Leaves the remote reference null, so setPolicyViolationManager must be called before any API
     * method. Otherwise the remote call inside each try block fails with a NullPointerException,
     * and the timing block in finally still runs.
     */
    public PolicyViolationManagerDelegate()
    	throws NoSuchServiceException {
    	super();
    }

    /**
     * Resolves the remote bean once at construction. The lookup name and the way the result is
     * converted depend on the application server platform.
     */
    public PolicyViolationManagerDelegate(final JndiTemplate jndiTemplate) throws NoSuchServiceException {
      try {
      if(OIMPlatformFactory.isWebSphere()) {
      // On WebSphere the lookup uses the bare remote interface name. The returned object is
      // narrowed with PortableRemoteObject because a plain cast to the interface type may not work
      // on an RMI-IIOP stub.
      this.policyViolationManager = (PolicyViolationManagerExtended)PortableRemoteObject.narrow(jndiTemplate
			      				.lookup("oracle.iam.ida.api.PolicyViolationManagerRemote"), PolicyViolationManagerExtended.class);
      } else {
      // On other platforms the name combines the stateless bean name and the remote interface
      // after '#'. The typed JndiTemplate lookup does the cast.
      this.policyViolationManager = jndiTemplate.lookup(
	   "ejb.stateless.PolicyViolationManager#oracle.iam.ida.api.PolicyViolationManagerRemote", PolicyViolationManagerExtended.class);
      }
      } catch (NamingException e) {
	    // A failed lookup becomes NoSuchServiceException, so construction fails instead of leaving
	    // a null reference behind.
	    throw new NoSuchServiceException(e);
      }
    }

    public List search(final SearchCriteria criteria, final Set attrs, final Map params)
    	throws IDAEngineException {
     // Establishes a client context when the thread has none, so that wrapContext below has a
     // context to encode.
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     // The encoded context travels to the server as the ctxenc argument. If encoding throws, the
     // trace is printed and encodedSession stays null, and that null is what gets passed on.
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     // Timing starts after context setup, so the logged TIME covers only the remote call and its
     // exception handling.
     long startTime = System.currentTimeMillis();
     try {
     return policyViolationManager.searchx(criteria, attrs, params, encodedSession);
     } catch (javax.ejb.EJBException e) {
     // The container wraps server-side exceptions in EJBException. A RuntimeException cause is
     // rethrown directly so callers see the original type. Any other EJBException is rethrown
     // unchanged, which compiles because EJBException is itself unchecked.
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        // Runs on success and on failure alike. The stack walk and the message are built only when
        // FINE is enabled, so normal calls pay nothing beyond the level check.
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      // A fresh Exception is used only to capture the current call stack. Frame 0 is this method,
      // and later frames are its callers, from innermost outward.
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         // Stops at the first frame whose class name contains ".ui.". For example, with stack
         // [PolicyViolationManagerDelegate.search, com.acme.ui.ViolationBean.load, ...] it picks
         // frame 1. If no frame matches, uiStackTraceEle stays null.
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           // A matched frame produces output like "API:[search,policyViolationManager]
           // UI:[com.acme.ui.ViolationBean,load] TIME:[42]". Without a UI frame, the placeholders
           // NON-UI Class and NON-UI Method are logged. TIME is in milliseconds.
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "search", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

    /**
     * Same context, unwrapping and timing steps as search. It returns the single PolicyViolation
     * from getDetailsx and logs under the name getDetails.
     */
    public PolicyViolation getDetails(final String key, final Set attrs)
    	throws IDAEngineException {
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     long startTime = System.currentTimeMillis();
     try {
     return policyViolationManager.getDetailsx(key, attrs, encodedSession);
     } catch (javax.ejb.EJBException e) {
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "getDetails", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

    /**
     * Forwards the violation key and params to getActionHistoryx and returns its list. The error
     * handling and logging match the other methods.
     */
    public List getActionHistory(final String key, final Map params)
    	throws IDAEngineException {
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     long startTime = System.currentTimeMillis();
     try {
     return policyViolationManager.getActionHistoryx(key, params, encodedSession);
     } catch (javax.ejb.EJBException e) {
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "getActionHistory", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

    /**
     * Void call to completePolicyViolationx. Nothing is returned, so success is signalled only by
     * the absence of an exception.
     */
    public void completePolicyViolation(final String key)
    	throws IDAEngineException {
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     long startTime = System.currentTimeMillis();
     try {
     policyViolationManager.completePolicyViolationx(key, encodedSession);
     } catch (javax.ejb.EJBException e) {
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "completePolicyViolation", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

    /**
     * The message argument is passed as the reason parameter of closePolicyViolationx.
     */
    public void closePolicyViolation(final String key, final String message)
    	throws IDAEngineException {
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     long startTime = System.currentTimeMillis();
     try {
     policyViolationManager.closePolicyViolationx(key, message, encodedSession);
     } catch (javax.ejb.EJBException e) {
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "closePolicyViolation", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

    /**
     * Parameters are passed in order to findPolicyViolationsForEntityx, with the wrapped context
     * last.
     */
    public List findPolicyViolationsForEntity(final String entityType, final String entityKey, final String policyKey, final String status)
    	throws IDAEngineException {
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     long startTime = System.currentTimeMillis();
     try {
     return policyViolationManager.findPolicyViolationsForEntityx(entityType, entityKey, policyKey, status, encodedSession);
     } catch (javax.ejb.EJBException e) {
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "findPolicyViolationsForEntity", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

    /**
     * Passes the violation list, remediator key and remediator type unchanged to
     * assignPolicyViolationsx. The encoded context is appended last.
     */
    public void assignPolicyViolations(final List violations, final String remediator, final Remediator.RemediatorType type)
    	throws IDAEngineException {
     if (ContextManager.getContext() == null) {
     ClientContextSetter.setClientContext();
     }
     String encodedSession = null;
     try {
     encodedSession = ContextManager.wrapContext();
     } catch(Exception e) {
     e.printStackTrace();
     }
     long startTime = System.currentTimeMillis();
     try {
     policyViolationManager.assignPolicyViolationsx(violations, remediator, type, encodedSession);
     } catch (javax.ejb.EJBException e) {
     if (e.getCause() instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException)e.getCause();
      } else {
        throw e;
       }
      } finally {
        Logger clientPerfLogger  = Logger.getLogger("oracle.iam.clientperf");
      if (clientPerfLogger != null && clientPerfLogger.isLoggable(Level.FINE)) {
      Exception stackTraceObject = new Exception();
      StackTraceElement[] ss = stackTraceObject.getStackTrace();
      StackTraceElement uiStackTraceEle = null;
      int j = 0;
         while ((j < ss.length) && (uiStackTraceEle == null)) {
         if (ss[j].getClassName().contains(".ui.")) {
           uiStackTraceEle = ss[j];
            }
             j++;
                    }
           clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[] { "assignPolicyViolations", "policyViolationManager", ((uiStackTraceEle != null) ? uiStackTraceEle.getClassName() : "NON-UI Class"), ((uiStackTraceEle != null) ? uiStackTraceEle.getMethodName() : "NON-UI Method"), (new Long(System.currentTimeMillis() - startTime))
        });
    }
   }
  }

   /**
    * Replaces the remote reference that every API method uses. This is the way to wire an instance
    * built with the no-arg constructor.
    */
   public void setPolicyViolationManager(final PolicyViolationManagerExtended policyViolationManager) {
   this.policyViolationManager = policyViolationManager;
    }

     // The remote reference is transient, so it is looked up again after deserialization.
     private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
     // The default fields must be read before the reference is restored, as the serialization
     // stream requires.
     in.defaultReadObject();
     // After deserialization the reference comes from the Spring bean PolicyViolationManagerEJB
     // rather than from JNDI, so the deserializing side must have that bean available.
     this.policyViolationManager = SpringBeanFactory
			     .getBean("PolicyViolationManagerEJB", PolicyViolationManagerExtended.class);
     }
}
