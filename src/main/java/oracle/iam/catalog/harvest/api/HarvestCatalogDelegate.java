/*
 * Client-side harvest service that forwards each call to a HarvestCatalogExtended proxy. The proxy
 * comes from a JNDI lookup, a setter, or a Spring bean after deserialization. Every operation runs
 * the same steps: it binds a client context if the thread has none, serializes the context with
 * ContextManager.wrapContext, and calls the matching x-suffixed proxy method with that string. It
 * then unwraps an EJBException whose cause is a RuntimeException. A finally block logs the elapsed
 * time at FINE to the oracle.iam.clientperf logger, naming the first stack frame whose class name
 * contains .ui.
 */
package oracle.iam.catalog.harvest.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.CatalogHarvestException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.utils.vo.Operation;

import org.springframework.jndi.JndiTemplate;

/**
 * This class has methods to invoke remote or local access to HarvestCatalog.
 * 
 * After deserialization the harvestCatalog will be null, so an object should be
 * looked up from the IoC container.
 */
public class HarvestCatalogDelegate implements HarvestCatalog, Serializable {

    /**
     * Transient, so it is never serialized; readObject refills it. After the no-arg constructor it
     * stays null until setHarvestCatalog runs, so that setter must come before any operation.
     */
    private transient HarvestCatalogExtended harvestCatalog;
    
    /**
     * Leaves the proxy unset; it must then be supplied through setHarvestCatalog.
     */
    public HarvestCatalogDelegate() throws NoSuchServiceException{    	
    }
    
    /**
     * Picks the JNDI name by server. On WebSphere the remote interface name is looked up and
     * narrowed with PortableRemoteObject, as RMI-IIOP stubs need. Elsewhere the ejb.stateless
     * mapped name is looked up and typed by the template. A NamingException is rethrown as
     * NoSuchServiceException.
     */
    public HarvestCatalogDelegate(final JndiTemplate jndiTemplate)
            throws NoSuchServiceException {
        try {
        	if(OIMPlatformFactory.isWebSphere()) {
        		this.harvestCatalog = (HarvestCatalogExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.catalog.harvest.api.HarvestCatalogRemote"), HarvestCatalogExtended.class);
        	} else {
        		this.harvestCatalog = jndiTemplate.lookup(
        				"ejb.stateless.HarvestCatalog#oracle.iam.catalog.harvest.api.HarvestCatalogRemote",
        				HarvestCatalogExtended.class);
            }
            
        } catch (NamingException e) {
            throw new NoSuchServiceException(e);
        }
	}
    
   /**
    * The array parameter satisfies the varargs interface method, since Java treats OIMType... and
    * OIMType[] as the same signature. The raw List from the proxy is returned as is.
    */
   public List harvestCatalogData(Mode mode, Date lastHarvestDate,
            OIMType[] oimTypes) {
    	// A context is created only when none is bound, so a caller's existing context is kept and
    	// forwarded.
    	if(ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
        // If wrapping fails, the stack trace is printed and null goes out as the context string,
        // and the remote call still proceeds.
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();           
        }
        
        // The clock starts after context setup, so the logged time covers the remote call and the
        // exception handling.
        long startTime = System.currentTimeMillis();
        try {
            return harvestCatalog.harvestCatalogDatax(mode, lastHarvestDate,
                    oimTypes, serializedContext);
        } catch(EJBException ex) {
            // An EJBException wraps what the bean threw; a RuntimeException cause is rethrown bare
            // so callers see that exception type, and any other cause leaves the EJBException
            // itself to propagate.
            if(ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;    	
        } finally {
            // Runs on success and failure alike; the stack walk and message building happen only
            // when FINE is enabled.
            Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
            if (clientperf.isLoggable(Level.FINE)) {
                // A new Exception captures the current call stack, and the loop stops at the first
                // frame whose class name contains .ui. For example, frames from this delegate,
                // then a service class, then a class in a .ui. package yield that class and
                // method. With no match, NON-UI Class and NON-UI Method are logged.
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < stackTrace.length && uiCaller == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) 
                    {
                        uiCaller = stackTrace[i];
                    }
                }
                clientperf.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {"harvestCatalogData", "harvestCatalog",
                                             uiCaller != null ? uiCaller.getClassName() : "NON-UI Class",
                                             uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method",
                                             System.currentTimeMillis() - startTime});
            }
        }
    }
   
    /**
     * Same flow as the mode-based harvest, but it forwards an Operation with the catalog items and
     * returns one Result. Only EJBException is caught, so a CatalogException thrown by the proxy
     * reaches the caller unchanged.
     */
    public Result harvestCatalogData(Operation operation,
            List<Catalog> catalogList) throws CatalogException {
    	if(ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();           
        }
        
        long startTime = System.currentTimeMillis();
        try {
            return harvestCatalog.harvestCatalogDatax(operation, catalogList, serializedContext) ;
        } catch(EJBException ex) {
            if(ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;    	
        } finally {
            Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
            if (clientperf.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < stackTrace.length && uiCaller == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) 
                    {
                        uiCaller = stackTrace[i];
                    }
                }
                // Logged under the name harvestCatalogData, the same as the mode-based overload,
                // so this log line does not tell the two apart.
                clientperf.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {"harvestCatalogData", "harvestCatalog",
                                             uiCaller != null ? uiCaller.getClassName() : "NON-UI Class",
                                             uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method",
                                             System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Forwards the seed mode and value together with the wrapped context, using the same context,
     * unwrap and timing steps as the harvest calls.
     */
    public Result seedCatalogMetadata(final Mode mode, final String seedValue) {
    	if(ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}        
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();           
        }
        
        long startTime = System.currentTimeMillis();
        try {
            return harvestCatalog.seedCatalogMetadatax(mode, seedValue, serializedContext);
        } catch(EJBException ex) {
            if(ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;           
        } finally {
            Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
            if (clientperf.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < stackTrace.length && uiCaller == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) 
                    {
                        uiCaller = stackTrace[i];
                    }
                }
                clientperf.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {"seedCatalogMetadata", "harvestCatalog",
                                             uiCaller != null ? uiCaller.getClassName() : "NON-UI Class",
                                             uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method",
                                             System.currentTimeMillis() - startTime});
            }
        }
    }


	/**
	 * Another array-for-varargs implementation; it returns the raw list from recalculateTagsx for
	 * the given types.
	 */
	public List recalculateTags(OIMType[] oimTypes) {
    	if(ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();           
        }
        
        long startTime = System.currentTimeMillis();
        try {
            return harvestCatalog.recalculateTagsx(oimTypes, serializedContext);
        } catch(EJBException ex) {
            if(ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;    	
        } finally {
            Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
            if (clientperf.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < stackTrace.length && uiCaller == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) 
                    {
                        uiCaller = stackTrace[i];
                    }
                }
                clientperf.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {"recalculateTags", "harvestCatalog",
                                             uiCaller != null ? uiCaller.getClassName() : "NON-UI Class",
                                             uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method",
                                             System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Only EJBException is intercepted, so the declared CatalogHarvestException reaches the caller
     * as the proxy threw it.
     */
    public Result seedTechincalGlossary(final String seedValue) throws CatalogHarvestException  {
    	if(ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}        
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();           
        }
        
          long startTime = System.currentTimeMillis();
          try {
              return harvestCatalog.seedTechincalGlossaryx(seedValue, serializedContext);
          } catch(EJBException ex) {
              if(ex.getCause() instanceof RuntimeException) {
                  throw (RuntimeException)ex.getCause();
              }
              throw ex;    	
          }
          finally {
              Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
              if (clientperf.isLoggable(Level.FINE)) {
                  StackTraceElement[] stackTrace = new Exception().getStackTrace();
                  StackTraceElement uiCaller = null;
                  for (int i = 0; i < stackTrace.length && uiCaller == null; ++i) {
                      if (stackTrace[i].getClassName().contains(".ui.")) 
                      {
                          uiCaller = stackTrace[i];
                      }
                  }
                  // The API name is logged as seedTechincalGlossary, spelled as in the method
                  // name.
                  clientperf.log(Level.FINE,
                                 "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                 new Object[] {"seedTechincalGlossary", "harvestCatalog",
                                               uiCaller != null ? uiCaller.getClassName() : "NON-UI Class",
                                               uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method",
                                               System.currentTimeMillis() - startTime});
              }
          }
    }
    

  

    /**
     * Injection point for the no-arg construction path; it also replaces any proxy set by the JNDI
     * constructor.
     */
    public void setHarvestCatalog(final HarvestCatalogExtended harvestCatalog) {
        this.harvestCatalog = harvestCatalog;
    }
    
    /**
     * Custom deserialization hook: default fields are read first, then the transient proxy is
     * taken from the HarvestCatalogEJB Spring bean. A deserialized delegate therefore calls that
     * bean, not the proxy it held before serialization.
     */
    private void readObject(final ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // Lookup another instance of catalog after deserialization
        harvestCatalog = SpringBeanFactory.getBean("HarvestCatalogEJB", HarvestCatalogExtended.class);
    }





}
