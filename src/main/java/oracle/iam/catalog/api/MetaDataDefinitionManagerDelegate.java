/*
 * Forwards catalog metadata-definition operations from a client to a remote
 * MetaDataDefinitionManagerExtended, adding a wrapped client-context string as an extra argument
 * to each "x" method. Every public operation runs the same steps: make sure the thread has a
 * context, wrap it into a payload, call the remote method, unwrap runtime causes from an
 * EJBException, and in a finally block log elapsed time at FINE to the "oracle.iam.clientperf"
 * logger. The remote reference lives in one transient field. It is filled by the JndiTemplate
 * constructor, by setMetaDataDefinitionManager, or after deserialization by a Spring bean lookup.
 * With the no-argument constructor it stays null until the setter is called, and until then each
 * operation fails with a NullPointerException at the remote call.
 */
package oracle.iam.catalog.api;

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

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * A business delegate for the Catalog meta data definition operations.
 */
public class MetaDataDefinitionManagerDelegate implements MetaDataDefinitionManager, Serializable {

    /**
     * Transient, so it is not written when the delegate is serialized; readObject fetches a fresh
     * reference instead of expecting the remote stub to survive serialization.
     */
    private transient MetaDataDefinitionManagerExtended mdDefMgr;

    /**
     * Leaves mdDefMgr null, so setMetaDataDefinitionManager must be called before any operation
     * method.
     */
    public MetaDataDefinitionManagerDelegate() throws NoSuchServiceException{
        super();
    }

     public MetaDataDefinitionManagerDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException{
        super();
        try{
            // On WebSphere the object bound under the remote interface name is converted with
            // PortableRemoteObject.narrow and then cast; a plain cast alone is not used on that
            // path.
            if (OIMPlatformFactory.isWebSphere()) {
                mdDefMgr = (MetaDataDefinitionManagerExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.catalog.api.MetaDataDefinitionManagerRemote"),
                                                                                         MetaDataDefinitionManagerExtended.class);
            } else {
                // The three literals join into
                // "ejb.stateless.MetaDataDefinitionManager#oracle.iam.catalog.api.MetaDataDefinitionManagerRemote",
                // and the typed lookup checks that the bound object is a
                // MetaDataDefinitionManagerExtended.
                mdDefMgr = jndiTemplate.lookup("ejb.stateless." +
                                        "MetaDataDefinitionManager#" +
                                        "oracle.iam.catalog.api.MetaDataDefinitionManagerRemote",
                                        MetaDataDefinitionManagerExtended.class);
            }
        }catch(NamingException ne){
            // Any naming failure from either branch is rethrown as the NoSuchServiceException the
            // constructor declares, with the NamingException as its cause.
            throw new NoSuchServiceException(ne);
        }


    }


        /**
       * Retrieve all the metadata definitions matching
       * the criteria passed as an input parameter.
       *
       * @param srchCriteria Search criteria
       * @return List of metadata definitions
       * @throws CatalogException
       */
      @Override
      public List search(SearchCriteria srchCriteria)  throws CatalogException{
          // Sets a client context only when the thread has none, so a context that is already set
          // is reused rather than replaced.
          if (ContextManager.getContext()==null){
              ClientContextSetter.setClientContext();
          }
          // Stays null if wrapping throws; the exception is only printed and the remote call is
          // still made with a null payload.
          String inPayload=null;
          try{
              inPayload = ContextManager.wrapContext();
          }catch(Exception e){
              e.printStackTrace();
          }
          // Taken after context setup and wrapping, so the logged time covers the remote call and
          // not that preparation.
          long startTime = System.currentTimeMillis();
          try{
          // The remote "x" variant receives the same criteria plus the wrapped context, which
          // carries the caller's context to the server side.
          return mdDefMgr.searchx(srchCriteria, inPayload);
        } catch(EJBException ejbe) {
            // Unwraps a RuntimeException cause so callers see the server's own runtime exception
            // type rather than the EJB wrapper; an EJBException whose cause is missing or checked
            // is rethrown unchanged.
            if (ejbe.getCause() instanceof RuntimeException) {
                 throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            // Runs on both normal return and exception, so timing is logged for failed calls too.
            Logger api_Logger = Logger.getLogger("oracle.iam.clientperf");
            if (api_Logger.isLoggable(Level.FINE)) {
                // Created only to capture the current call stack; it is never thrown.
                Exception e = new Exception();
                StackTraceElement[] sTrace=e.getStackTrace(); StackTraceElement sEle = null;
                // Scans from the innermost frame and stops at the first class whose name contains
                // ".ui."; for frames [MetaDataDefinitionManagerDelegate.search, a.ui.Page.load,
                // a.ui.Shell.run] it picks a.ui.Page.load, the nearest UI caller.
                for (int i=0;i<sTrace.length && sEle==null;i++)  {
                    if (sTrace[i].getClassName().contains(".ui.")) {
                        sEle = sTrace[i];
                    }
                }
                // Fills {0} with the operation name, {1} with the fixed manager label, {2} and {3}
                // with the UI class and method or the NON-UI placeholders, and {4} with elapsed
                // milliseconds; a start at 1000 and an end at 1250 gives TIME:[250].
                api_Logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]{"search","metaDataDefinitionManager",
                                                                          sEle!=null?sEle.getClassName():"NON-UI Class",
                                                                          sEle!=null?sEle.getMethodName():"NON-UI Method",
                                                                            new Long(System.currentTimeMillis() - startTime)});
            }
        }
      }
              
    
    /**
     * Retrieve all the metadata associated with a catalog item.
     *
     * @return List of metadata definitions
     * @throws CatalogException
     */

    @Override
    public List getMetadataForCatalogItem()  throws CatalogException{
        // Same context preparation as search: an existing thread context is kept and only a
        // missing one is set.
        if (ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String inPayload=null;
        try{
            inPayload = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try{
            // Takes no input beyond the wrapped context, which may be null if wrapping failed.
            return mdDefMgr.getMetadataForCatalogItemx(inPayload);
        } catch(EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                 throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger api_Logger = Logger.getLogger("oracle.iam.clientperf");
            if (api_Logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] sTrace=e.getStackTrace(); StackTraceElement sEle = null;
                for (int i=0;i<sTrace.length && sEle==null;i++)  {
                    if (sTrace[i].getClassName().contains(".ui.")) {
                        sEle = sTrace[i];
                    }
                }
                // Same stack scan and message format as search, with "getMetadataForCatalogItem"
                // as the operation name.
                api_Logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]{"getMetadataForCatalogItem","metaDataDefinitionManager",
                                                                          sEle!=null?sEle.getClassName():"NON-UI Class",
                                                                          sEle!=null?sEle.getMethodName():"NON-UI Method",
                                                                          new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Associate a metadata definition with
     * the catalog items.
     *
     * @param mdDefinition The metadata definition
     * @return The result of the operation
     * @throws CatalogException
     */

      @Override
      public Result addMetadata(MetaDataDefinition mdDefinition)  throws CatalogException{
          // Same steps as search; the definition object is passed to the remote call unchanged.
          if (ContextManager.getContext()==null){
              ClientContextSetter.setClientContext();
          }
          String inPayload=null;
          try{
              inPayload = ContextManager.wrapContext();
          }catch(Exception e){
              e.printStackTrace();
          }
          long startTime = System.currentTimeMillis();
          try{
          // The remote result object is returned as is, without any check on its contents.
          return mdDefMgr.addMetadatax(mdDefinition, inPayload);
        } catch(EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                 throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger api_Logger = Logger.getLogger("oracle.iam.clientperf");
            if (api_Logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] sTrace=e.getStackTrace(); StackTraceElement sEle = null;
                for (int i=0;i<sTrace.length && sEle==null;i++)  {
                    if (sTrace[i].getClassName().contains(".ui.")) {
                        sEle = sTrace[i];
                    }
                }
                api_Logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]{"addMetadata","metaDataDefinitionManager",
                                                                          sEle!=null?sEle.getClassName():"NON-UI Class",
                                                                          sEle!=null?sEle.getMethodName():"NON-UI Method",
                                                                            new Long(System.currentTimeMillis() - startTime)});
            }
        }
      }
              
      /**
     * Update a metadata definition.
     *
     * @param mdDefinition The metadata definition
     * @return The result of the operation
     * @throws CatalogException
     */
    @Override
    public Result updateMetadata(MetaDataDefinition mdDefinition)  throws CatalogException {
        // Same context, timing, exception and logging steps as search.
        if (ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String inPayload=null;
        try{
            inPayload = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try{
        // A CatalogException thrown by the remote method passes straight through, because only
        // EJBException is caught.
        return mdDefMgr.updateMetadatax(mdDefinition, inPayload);
        } catch(EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                 throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger api_Logger = Logger.getLogger("oracle.iam.clientperf");
            if (api_Logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] sTrace=e.getStackTrace(); StackTraceElement sEle = null;
                for (int i=0;i<sTrace.length && sEle==null;i++)  {
                    if (sTrace[i].getClassName().contains(".ui.")) {
                        sEle = sTrace[i];
                    }
                }
                api_Logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]{"updateMetadata","metaDataDefinitionManager",
                                                                          sEle!=null?sEle.getClassName():"NON-UI Class",
                                                                          sEle!=null?sEle.getMethodName():"NON-UI Method",
                                                                            new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }
          
      /**
       * Delete a metadata definition.
       *
       * @param mdDefinition The metadata definition
       * @return The result of the operation
       * @throws CatalogException
       */
   @Override
   public Result deleteMetadata(MetaDataDefinition mdDefinition)  throws CatalogException{
       // Same steps as the other operations; the context is prepared before the timer starts.
       if (ContextManager.getContext()==null){
           ClientContextSetter.setClientContext();
       }
       String inPayload=null;
       try{
           inPayload = ContextManager.wrapContext();
       }catch(Exception e){
           e.printStackTrace();
       }
       long startTime = System.currentTimeMillis();
       try{
           // The remote side receives the whole definition object and the wrapped context.
           return mdDefMgr.deleteMetadatax(mdDefinition, inPayload);
       } catch(EJBException ejbe) {
           if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
       } finally {
           // The logger is looked up on every call, and the stack scan runs only when FINE is
           // enabled, so it costs nothing at higher log levels.
           Logger api_Logger = Logger.getLogger("oracle.iam.clientperf");
           if (api_Logger.isLoggable(Level.FINE)) {
               Exception e = new Exception();
               StackTraceElement[] sTrace=e.getStackTrace(); StackTraceElement sEle = null;
               for (int i=0;i<sTrace.length && sEle==null;i++)  {
                   if (sTrace[i].getClassName().contains(".ui.")) {
                       sEle = sTrace[i];
                   }
               }
               api_Logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]{"deleteMetadata","metaDataDefinitionManager",
                                                                         sEle!=null?sEle.getClassName():"NON-UI Class",
                                                                         sEle!=null?sEle.getMethodName():"NON-UI Method",
                                                                           new Long(System.currentTimeMillis() - startTime)});
           }
       }
      }
      
     /**
       * Returns the collection of sorting columns for the catalog.
       */
      @Override
      public Map getCollectionOfSortingColumnForCatalog() throws CatalogException{
          // Same context preparation as the other operations.
          if (ContextManager.getContext() == null) {
              ClientContextSetter.setClientContext();
          }
          String inPayload=null;
          try{
              inPayload = ContextManager.wrapContext();
          }catch(Exception e){
              e.printStackTrace();
          }
          long startTime = System.currentTimeMillis();
          try{
          // The returned Map comes straight from the remote call and is not copied or checked.
          return mdDefMgr.getCollectionOfSortingColumnForCatalogx(inPayload);
        } catch(EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                 throw (RuntimeException) ejbe.getCause();
            }
            throw ejbe;
        } finally {
            Logger api_Logger = Logger.getLogger("oracle.iam.clientperf");
            if (api_Logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] sTrace=e.getStackTrace(); StackTraceElement sEle = null;
                for (int i=0;i<sTrace.length && sEle==null;i++)  {
                    if (sTrace[i].getClassName().contains(".ui.")) {
                        sEle = sTrace[i];
                    }
                }
                // Uses "getCollectionOfSortingColumnForCatalog" as the operation name in the perf
                // message.
                api_Logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]{"getCollectionOfSortingColumnForCatalog","metaDataDefinitionManager",
                                                                          sEle!=null?sEle.getClassName():"NON-UI Class",
                                                                          sEle!=null?sEle.getMethodName():"NON-UI Method",
                                                                            new Long(System.currentTimeMillis() - startTime)});
            }
        }
      }

    /**
     * Injection point used with the no-argument constructor; it replaces any reference set
     * earlier, including one obtained through JNDI.
     */
    public void setMetaDataDefinitionManager(MetaDataDefinitionManagerExtended remote) {
        mdDefMgr = remote;
    }

    /**
     * Custom deserialization hook. After the default fields are read, the transient manager would
     * be null, so it is reloaded from the Spring bean "MetaDataDefinitionManagerEJB". A
     * deserialized delegate therefore uses that bean, not the reference the original instance
     * held.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mdDefMgr =
                SpringBeanFactory.getBean("MetaDataDefinitionManagerEJB",
                                                                             MetaDataDefinitionManagerExtended.class);
    }
}
