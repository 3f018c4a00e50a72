package oracle.iam.callbacks.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class CallbackServiceDelegate implements CallbackService, Serializable {
   /**
    * Null until the JNDI constructor, setCallbackService or readObject assigns it.
    */
   private transient CallbackServiceExtended callbackService;

   public CallbackServiceDelegate() throws NoSuchServiceException {
   }

   public CallbackServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
      try {
         // On WebSphere the bare remote name is looked up and narrowed with PortableRemoteObject.
         // Other servers use a typed lookup on the combined bean#interface name.
         if (OIMPlatformFactory.isWebSphere()) {
            this.callbackService = (CallbackServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.callbacks.api.CallbackServiceRemote"), CallbackServiceExtended.class);
         } else {
            this.callbackService = jndiTemplate.lookup("ejb.stateless.CallbackService#oracle.iam.callbacks.api.CallbackServiceRemote", CallbackServiceExtended.class);
         }

      } catch (NamingException e) {
         // A failed lookup fails construction rather than leaving the field null.
         throw new NoSuchServiceException(e);
      }
   }

   public List getCallbackFailures(String queryString) throws CallbackException {
      // A client context is created only when the thread has none, so wrapContext below has
      // something to serialize.
      if (ContextManager.getContext() == null) {
         ClientContextSetter.setClientContext();
      }

      String customStoreData = null;

      try {
         // If wrapping fails, the stack trace is printed and the remote call still goes ahead with
         // a null context string.
         customStoreData = ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }

      long startTime = System.currentTimeMillis();

      List failures;
      try {
         failures = this.callbackService.getCallbackFailuresx(queryString, customStoreData);
      } catch (EJBException e) {
         // The EJB container wraps runtime exceptions. Rethrowing the cause lets callers see the
         // original type. Any other cause leaves the EJBException itself to propagate.
         if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
         }

         throw e;
      } finally {
         // The timing runs in finally, so it is logged whether the remote call succeeds or throws.
         Logger logger = Logger.getLogger("oracle.iam.clientperf");
         if (logger.isLoggable(Level.FINE)) {
            StackTraceElement[] trace = (new Exception()).getStackTrace();
            StackTraceElement caller = null;

            // Stops at the first stack frame whose class name contains ".ui.". When no frame
            // matches, the log shows "NON-UI" placeholders.
            for(int i = 0; i < trace.length && caller == null; ++i) {
               if (trace[i].getClassName().contains(".ui.")) {
                  caller = trace[i];
               }
            }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCallbackFailures", "callbackService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
         }

      }

      return failures;
   }

   public void setCallbackService(CallbackServiceExtended callbackService) {
      this.callbackService = callbackService;
   }

   // The remote service is transient, so it is looked up again after deserialization.
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // The bean comes from the Spring factory by name rather than from the JNDI names used in the
      // constructor.
      this.callbackService = SpringBeanFactory.getBean("CallbackServiceEJB", CallbackServiceExtended.class);
   }
}
