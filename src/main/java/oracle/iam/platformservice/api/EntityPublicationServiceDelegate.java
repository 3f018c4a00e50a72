/*
 * Forwards entity publication operations (search, listing by entity or scope, add, update and
 * remove) to a remote bean's x-suffixed counterparts, each taking an extra serialized context
 * string. When built with a JndiTemplate, the delegate finds the remote bean by a
 * platform-specific name; otherwise the target is injected through setEntityPublicationService or,
 * after deserialization, fetched again from the Spring bean factory. Every operation follows the
 * same sequence: ensure a thread context exists, wrap it into a string, invoke the remote method,
 * unwrap a RuntimeException cause from EJBException, and in a finally block log FINE-level timing
 * tagged with the first ".ui." caller frame. Arguments and results pass through unchanged.
 */
package oracle.iam.platformservice.api;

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

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class EntityPublicationServiceDelegate implements EntityPublicationService, Serializable
{
  /**
   * Transient, so serialization skips it and readObject resolves it again; every public operation
   * dereferences it, so it must be set before any of them is called.
   */
  private transient EntityPublicationServiceExtended entityPublicationService = null;

  /**
   * Leaves the target null; it has to be supplied later through setEntityPublicationService.
   */
  public EntityPublicationServiceDelegate() throws NoSuchServiceException
  {
  }

  public EntityPublicationServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
  {
    try
    {
      // The platform check picks both the JNDI name and how the result is converted to the
      // interface type.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object remoteBean = jndiTemplate.lookup(
          "oracle.iam.platformservice.api.EntityPublicationServiceRemote");
        
        // On WebSphere the lookup returns an RMI-IIOP stub, which PortableRemoteObject.narrow
        // converts before it can be treated as EntityPublicationServiceExtended.
        this.entityPublicationService = 
          ((EntityPublicationServiceExtended)PortableRemoteObject.narrow(remoteBean, EntityPublicationServiceExtended.class));
      }
      else
      {
        // On other platforms the mapped name is the bean name followed by '#' and the remote
        // interface, and the typed lookup returns the interface type directly.
        this.entityPublicationService = 
          jndiTemplate.lookup(
          "ejb.stateless.EntityPublicationService#oracle.iam.platformservice.api.EntityPublicationServiceRemote", EntityPublicationServiceExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Lookup failures from either branch reach callers as NoSuchServiceException.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Passes criteria and paramsMap straight to searchx and returns its raw List without copying or
   * filtering.
   */
  public List search(EntityPublicationSearchCriteria criteria, Map paramsMap)
  {
    
    // Without a thread context, wrapContext would have nothing to serialize, so a client context
    // is set first.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      // Wrapping errors are printed and swallowed; ctx stays null and searchx still receives it.
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    // Started after the context work, so the logged time mainly reflects the remote call.
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // The return value is computed before the finally block runs, so the log entry is
          // written after the remote result is available but before the caller receives it.
          return this.entityPublicationService.searchx(criteria, paramsMap, ctx);
    } catch(EJBException ejbex) {
                // Rethrowing the wrapped RuntimeException lets callers catch the service's own
                // exception type instead of the container's EJBException; checked or error causes
                // stay wrapped.
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                // At FINE level a new stack trace is scanned from this method outward, stopping at
                // the first frame whose class name contains ".ui."; if the chain is delegate,
                // helper, then a class in a ".ui." package, that third frame is reported.
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           // The placeholders are {0} the operation label, {1} the service label, {2} and {3} the
           // UI class and method or the "NON-UI" fallbacks, and {4} the elapsed milliseconds.
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"search", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    }
  }

  /**
   * Lists the publications of one entity, passing entityType, entityId and paramsMap to
   * listEntityPublicationsx; the remote parameter named secctx receives the same wrapped context
   * as the other operations.
   */
  public List listEntityPublications(PolicyConstants.Resources entityType, String entityId, Map paramsMap)
  {
    
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // Returns the remote List as is; an EJBException is unwrapped as in search.
          return this.entityPublicationService.listEntityPublicationsx(entityType, entityId, paramsMap, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                // Logged under the label "listEntityPublications".
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"listEntityPublications", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    } 
  }

  /**
   * The one-list overload calls the two-argument removeEntityPublicationsx, which has no
   * dependent-data flag, so the remote side chooses that behaviour.
   */
  public boolean removeEntityPublications(List entityPublications) 
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // The boolean comes straight from the remote call; this method adds no check of its own.
          return this.entityPublicationService.removeEntityPublicationsx(entityPublications, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           // Both remove overloads log under the same label, so their log lines look the same.
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"removeEntityPublications", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    }
  }

  /**
   * Forwards unpublishDependentData unchanged to the three-argument removeEntityPublicationsx
   * overload.
   */
  public boolean removeEntityPublications(List entityPublications, boolean unpublishDependentData)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      // As in the other operations, a failed wrap leaves ctx null and the removal is still sent.
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          return this.entityPublicationService.removeEntityPublicationsx(entityPublications, unpublishDependentData, ctx);    	
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"removeEntityPublications", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    } 
  }

  /**
   * Lists by scope alone: entityType, scopeId and paramsMap go to listEntityPublicationsInScopex,
   * and no entity id is passed.
   */
  public List listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId, Map paramsMap)
  {
    
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // The list is returned unchanged; a wrapped RuntimeException reaches the caller
          // unwrapped.
          return this.entityPublicationService.listEntityPublicationsInScopex(entityType, scopeId, paramsMap, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"listEntityPublicationsInScope", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    } 

    
  }

  /**
   * Sends the list to the two-argument addEntityPublicationsx and returns the List the remote call
   * produces.
   */
  public List addEntityPublications(List entityPublications)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // The remote result is returned directly; only EJBException is handled here, and any
          // other exception propagates.
          return this.entityPublicationService.addEntityPublicationsx(entityPublications, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"addEntityPublications", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    }
    
  }

  /**
   * Forwards publishDependentData to the three-argument addEntityPublicationsx; its log label is
   * the same as the one-list overload's.
   */
  public List addEntityPublications(List entityPublications, boolean publishDependentData)
  {
    
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          return this.entityPublicationService.addEntityPublicationsx(entityPublications, publishDependentData, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"addEntityPublications", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    } 
  }

  /**
   * Unlike listEntityPublicationsInScope, this takes an entityId and an includeHierarchy flag; all
   * five arguments plus the context go to listEntityPublicationInScopex, whose context parameter
   * is named secctx.
   */
  public List listEntityPublicationInScope(PolicyConstants.Resources entityType, String entityId, String scopeId, boolean includeHierarchy, Map paramsMap)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // Returns the remote List unchanged.
          return this.entityPublicationService.listEntityPublicationInScopex(entityType, entityId, scopeId, includeHierarchy, paramsMap, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           // The singular label "listEntityPublicationInScope" separates this operation from the
           // plural scope listing in the log.
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"listEntityPublicationInScope", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    }
  }

  /**
   * Sends the updated list to updateEntityPublicationsx and returns its boolean.
   */
  public boolean updateEntityPublications(List updatedEntityPublications)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long appServerStartTime = System.currentTimeMillis();     
    
    try {
          // The finally block still logs timing when the update throws.
          return this.entityPublicationService.updateEntityPublicationsx(updatedEntityPublications, ctx);
    } catch(EJBException ejbex) {
                if(ejbex.getCause() instanceof RuntimeException)
                        throw (RuntimeException)ejbex.getCause();
                else
                        throw ejbex;
    } finally {
                Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
           StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
           StackTraceElement uiElemnt = null;
                        for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
                                String uiClass = classTrace[i].getClassName();
                                if( uiClass.contains(".ui.")){
                                                uiElemnt = classTrace[i];
                                }
                        }
           logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                                                        new Object[] {"updateEntityPublications", "entityPublicationService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
          }
    }
  }

  /**
   * Replaces any target found by the JNDI constructor or readObject.
   */
  public void setEntityPublicationService(EntityPublicationServiceExtended entityPublicationService)
  {
    this.entityPublicationService = entityPublicationService;
  }
  
  /**
   * Deserialization requires the Spring bean factory to hold "EntityPublicationServiceEJB" where
   * the object is read; defaultReadObject runs first to keep the standard stream format.
   */
  private void readObject(ObjectInputStream objInStream) throws IOException, ClassNotFoundException {
        objInStream.defaultReadObject();
        
        // The transient service is not serialized; resolve it again from the Spring bean factory.
        this.entityPublicationService = 
        	SpringBeanFactory.getBean("EntityPublicationServiceEJB", EntityPublicationServiceExtended.class);
  }  
}
