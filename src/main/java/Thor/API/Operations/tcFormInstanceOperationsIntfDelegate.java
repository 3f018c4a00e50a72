/*
 * Forwards each form-instance operation of tcFormInstanceOperationsIntf to a remote
 * tcFormInstanceOperationsIntfExtended bean held in one transient field. Each call goes to the
 * bean's x-suffixed counterpart with the same arguments plus a context string. The bean reference
 * comes from a JNDI lookup in one constructor, from settcFormInstanceOperationsIntf after the
 * no-argument constructor, or from a Spring bean factory when an instance is deserialized. Every
 * forwarding method runs the same steps in order: ensure a context exists, wrap it into a string,
 * time the remote call, unwrap runtime causes from EJBException, and finally log the elapsed time
 * together with the nearest caller frame whose class name contains ".ui.".
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormEntryNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRequiredDataMissingException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.Exceptions.tcVersionNotFoundException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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

import org.springframework.jndi.JndiTemplate;

/**
 * Apart from the bean reference, instances declare no fields, so all per-call data (context
 * string, start time, stack frames) lives in local variables of each method. Because that one
 * field is transient, a serialized instance carries no bean and relies on readObject to obtain
 * one.
 */
public class tcFormInstanceOperationsIntfDelegate implements tcFormInstanceOperationsIntf, Serializable  {
   
      
/**
 * Leaves the bean reference null, so settcFormInstanceOperationsIntf has to be called before any
 * operation. Otherwise the forwarding call inside each try block throws NullPointerException,
 * which passes straight through because only EJBException is caught. The declared
 * NoSuchServiceException is not thrown by this body.
 */
public tcFormInstanceOperationsIntfDelegate() throws NoSuchServiceException  {
   
	      
   }

   /**
    * Looks up the remote bean through the given JndiTemplate and picks the JNDI name form by
    * platform. The result is stored only in the transient field, so it does not survive
    * serialization.
    */
   public tcFormInstanceOperationsIntfDelegate(JndiTemplate pJndiTemplate) throws NoSuchServiceException{
	      
      try {
		  // On the platform that isWebSphere() reports, the lookup uses the bare remote interface
		  // name. The result then goes through PortableRemoteObject.narrow, which converts an
		  // RMI-IIOP stub to the requested interface type where a plain cast may fail.
		  if (OIMPlatformFactory.isWebSphere()) {
	          tcFormInstanceOperationsIntf = (tcFormInstanceOperationsIntfExtended)PortableRemoteObject.narrow(pJndiTemplate.lookup("Thor.API.Operations.tcFormInstanceOperationsIntfRemote"), tcFormInstanceOperationsIntfExtended.class); 
		  } else {
			  // On other platforms, the name joins a mapped name and the remote interface with
			  // '#'. The typed lookup of JndiTemplate checks the found object against
			  // tcFormInstanceOperationsIntfExtended and raises a NamingException subclass on a
			  // type mismatch.
			  tcFormInstanceOperationsIntf = pJndiTemplate
						.lookup("ejb.stateless.tcFormInstanceOperationsIntf#Thor.API.Operations.tcFormInstanceOperationsIntfRemote", tcFormInstanceOperationsIntfExtended.class);
		  }
	      
      } catch (NamingException x) {
         // Any naming failure, whether a missing binding or a wrong type, is rethrown wrapped as
         // NoSuchServiceException. Construction then aborts, so this constructor never yields a
         // delegate with a null bean.
         throw new NoSuchServiceException(x);
      }
      
   }
   
			/*
			 * tcFormInstanceOperationsIntf (long, String)
			 */
		    
			public long getProcessFormDefinitionKey(  long processInstanceKey  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException {
			   
			   // Each operation first makes sure a context is present. ClientContextSetter is
			   // asked to set one only when ContextManager reports none, so an existing context is
			   // reused rather than replaced.
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   // Stays null if wrapping fails. The remote call still goes ahead, with a null
			   // context string as its last argument.
			   String contxStr = null;
			   try {
				   // The context is turned into a String and passed as an ordinary trailing
				   // argument of the x-suffixed remote method.
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   // Wrapping errors of any type are caught and only printed to standard error, so
				   // a context problem never stops the call at this point.
				   e.printStackTrace();
			   }
			   // The start time is taken after the context work, so the logged TIME covers the
			   // remote call and its exception handling but not context setup.
			   long s = System.currentTimeMillis();
				try{		
				
					// Forwards to the x-suffixed bean method with the same key plus the context
					// string. Checked exceptions it declares, such as tcProcessNotFoundException,
					// are not caught here and reach the caller unchanged. Because of the finally
					// block, the return value is computed first and the timing log is written
					// before the value is handed back.
					return tcFormInstanceOperationsIntf.getProcessFormDefinitionKeyx(processInstanceKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					// When the EJBException carries a RuntimeException cause, that cause is
					// rethrown as it is. Callers then see, for example, the original
					// IllegalStateException rather than the wrapper.
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					// A null cause or a checked cause leaves the EJBException itself to propagate.
					// Since it is unchecked, it needs no throws clause.
					throw ejbx;
				
				} finally {  
					// Runs on success and on every exception path, so failed calls are timed and
					// logged too. The logger is fetched on each call, but the stack walk and
					// message only happen when FINE is enabled.
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						// A new Exception is created only to read the current call stack. Frame 0
						// is this delegate method, whose class name contains no ".ui.", so any
						// match is one of its callers.
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						// The loop stops at the first, innermost frame whose class name contains
						// ".ui.". For a stack of this delegate, then a service class, then
						// app.ui.FormBean.save, the third frame is chosen and the search ends
						// there.
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					// Fills placeholders {0} to {4} with the operation name, the interface name,
					// the matched UI class and method (or the NON-UI fallbacks when no frame
					// matched) and the elapsed milliseconds. A call started at 1000 and finished
					// at 1042 logs TIME:[42].
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getProcessFormDefinitionKey", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, String)
			 */
		    
			public int getProcessFormVersion(  long processInstanceKey  ) throws tcNotAtomicProcessException, tcFormNotFoundException, tcVersionNotFoundException, tcAPIException, tcAPIException {
			   
			   // Uses the same context, timing and exception steps as getProcessFormDefinitionKey.
			   // Only the remote method, its argument and the logged operation name differ.
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Returns the int from getProcessFormVersionx unchanged.
					// tcNotAtomicProcessException and tcVersionNotFoundException raised remotely
					// pass through uncaught.
					return tcFormInstanceOperationsIntf.getProcessFormVersionx(processInstanceKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						// The stack is captured inside the finally block, so it reflects the local
						// callers of this method and never any frames of the remote call.
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					// The first array element names this operation so its timings can be separated
					// from other operations in the same log.
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getProcessFormVersion", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, String)
			 */
		    
			public int getActiveVersion(  long formDefinitionKey  ) throws tcVersionNotDefinedException, tcFormNotFoundException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Takes a form definition key rather than a process instance key and returns
					// the remote result unchanged. tcVersionNotDefinedException reaches the caller
					// directly.
					return tcFormInstanceOperationsIntf.getActiveVersionx(formDefinitionKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getActiveVersion", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, String)
			 */
		    
			public tcResultSet getProcessFormData(  long processInstanceKey  ) throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// The tcResultSet comes straight from the remote call, and this delegate
					// neither inspects nor changes it before returning.
					return tcFormInstanceOperationsIntf.getProcessFormDatax(processInstanceKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						// If no frame matches, SeClazz stays null and the log line shows NON-UI
						// Class and NON-UI Method.
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getProcessFormData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, int, String)
			 */
		    
			public tcResultSet getChildFormDefinition(  long formDefinitionKey ,  int version  ) throws tcFormNotFoundException, tcVersionNotDefinedException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Passes the version number along with the form definition key, with no range
					// check here. A version that does not exist is handled on the remote side,
					// which declares tcVersionNotDefinedException.
					return tcFormInstanceOperationsIntf.getChildFormDefinitionx(formDefinitionKey, version, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getChildFormDefinition", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, String)
			 */
		    
			public tcResultSet getProcessFormChildData(  long childFormDefinitionKey ,  long processInstanceKey  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Two-key overload: the child form definition key and the process instance key
					// are forwarded in that order. The three-key overload below additionally
					// passes a child row key.
					return tcFormInstanceOperationsIntf.getProcessFormChildDatax(childFormDefinitionKey, processInstanceKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getProcessFormChildData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, long, String)
			 */
		    
			public tcResultSet getProcessFormChildData(  long childFormDefinitionKey ,  long processInstanceKey ,  long childRowKey  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Adds childRowKey as a third key before the context string. Both overloads
					// log the same operation name, so their timings cannot be told apart in the
					// log.
					return tcFormInstanceOperationsIntf.getProcessFormChildDatax(childFormDefinitionKey, processInstanceKey, childRowKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getProcessFormChildData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, Map, String)
			 */
		    
			public void setProcessFormData(  long processInstanceKey ,  Map attributes  ) throws tcAPIException, tcInvalidValueException, tcNotAtomicProcessException, tcFormNotFoundException, tcRequiredDataMissingException, tcProcessNotFoundException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Void call: the attributes map is handed to the remote method as it is, with
					// no null or empty check here. The declared tcInvalidValueException and
					// tcRequiredDataMissingException can come only from the remote call, because
					// nothing in this method throws them.
					tcFormInstanceOperationsIntf.setProcessFormDatax(processInstanceKey, attributes, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					// Void operations log in the same way; the finally block runs after a normal
					// completion as well as after an exception.
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setProcessFormData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, Map, boolean, boolean, String)
			 */
		    
			public long addProcessFormChildData(  long childFormDefinitionKey ,  long processInstanceKey ,  Map attributes ,  boolean checkDuplicate ,  boolean executeSod  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Forwards both flags, checkDuplicate and executeSod, unchanged. The returned
					// long is whatever the remote method yields and is passed back without checks.
					return tcFormInstanceOperationsIntf.addProcessFormChildDatax(childFormDefinitionKey, processInstanceKey, attributes, checkDuplicate, executeSod, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					// Only the operation name is logged, not the flag values, so calls with
					// different flags share one label.
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"addProcessFormChildData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, Map, String)
			 */
		    
			public long addProcessFormChildData(  long childFormDefinitionKey ,  long processInstanceKey ,  Map attributes  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// This overload passes no flags and calls the four-argument remote variant, so
					// the remote side decides what applies for the two flags. Both overloads log
					// as addProcessFormChildData.
					return tcFormInstanceOperationsIntf.addProcessFormChildDatax(childFormDefinitionKey, processInstanceKey, attributes, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"addProcessFormChildData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, Map, String)
			 */
		    
			public void updateProcessFormChildData(  long childFormDefinitionKey ,  long childRowKey ,  Map attributes  ) throws tcFormNotFoundException, tcFormEntryNotFoundException, tcInvalidValueException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// The row is addressed by child form definition key and child row key alone,
					// with no process instance key. tcFormEntryNotFoundException from the remote
					// side passes through.
					tcFormInstanceOperationsIntf.updateProcessFormChildDatax(childFormDefinitionKey, childRowKey, attributes, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"updateProcessFormChildData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, String)
			 */
		    
			public void removeProcessFormChildData(  long childFormDefinitionKey ,  long childRowKey  ) throws tcFormNotFoundException, tcFormEntryNotFoundException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Uses the same two-key addressing as updateProcessFormChildData. Nothing is
					// returned, so success shows only as the absence of an exception.
					tcFormInstanceOperationsIntf.removeProcessFormChildDatax(childFormDefinitionKey, childRowKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"removeProcessFormChildData", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, String)
			 */
		    
			public tcResultSet getProcessFormDataInViewMode(  long processInstanceKey  ) throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Calls a different remote method from getProcessFormData with the same single
					// key. Results of the two are neither shared nor cached in this delegate.
					return tcFormInstanceOperationsIntf.getProcessFormDataInViewModex(processInstanceKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getProcessFormDataInViewMode", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, String)
			 */
		    
			public void executeSODCheck(  long processInstanceKey  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Only the process instance key is passed and nothing is returned. The outcome
					// surfaces only through the declared exceptions or runtime exceptions
					// unwrapped from EJBException.
					tcFormInstanceOperationsIntf.executeSODCheckx(processInstanceKey, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"executeSODCheck", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, Map, String)
			 */
		    
			public tcResultSet prepopulateObjectForm(  long objectKey ,  long userKey ,  Map attributes  ) throws tcUserNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Forwards an object key, a user key and the attributes map in that order.
					// Swapping the two long keys still compiles, so argument order must be kept by
					// hand.
					return tcFormInstanceOperationsIntf.prepopulateObjectFormx(objectKey, userKey, attributes, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"prepopulateObjectForm", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (long, long, Map, String)
			 */
		    
			public tcResultSet prepopulateProcessForm(  long processInstanceKey ,  long userKey ,  Map attributes  ) throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Same shape as prepopulateObjectForm, but the first key is a process instance
					// key, and tcProcessNotFoundException takes the place of
					// tcUserNotFoundException in the throws clause.
					return tcFormInstanceOperationsIntf.prepopulateProcessFormx(processInstanceKey, userKey, attributes, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"prepopulateProcessForm", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (String)
			 */
		    
			public String getName(  ) throws tcAPIException {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Takes no arguments of its own; the context string is the only value sent,
					// and the remote String is returned unchanged.
					return tcFormInstanceOperationsIntf.getNamex(contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getName", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (String)
			 */
		    
			public void close(  ) {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Even close goes through the full context and timing steps. It declares no
					// checked exceptions, so only runtime exceptions, including unwrapped
					// EJBException causes, can escape. The local bean reference is left in place
					// afterwards.
					tcFormInstanceOperationsIntf.closex(contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"close", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (String, String)
			 */
		    
			public void setCountry(  String country  ) {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// The country is sent on each call and not stored in this delegate. After
					// deserialization or a bean swap through the setter, nothing here replays
					// earlier setCountry values.
					tcFormInstanceOperationsIntf.setCountryx(country, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setCountry", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (String, String)
			 */
		    
			public void setLanguage(  String language  ) {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Like setCountry, the language is forwarded without being kept locally, and a
					// null value is passed through unchecked.
					tcFormInstanceOperationsIntf.setLanguagex(language, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setLanguage", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			

			/*
			 * tcFormInstanceOperationsIntf (String, String)
			 */
		    
			public void setVariant(  String variant  ) {
			   
			   if (ContextManager.getContext() == null) {
			      ClientContextSetter.setClientContext();
			   }
			   String contxStr = null;
			   try {
				   contxStr = ContextManager.wrapContext();
			   } catch (Exception e) {
				   e.printStackTrace();
			   }
			   long s = System.currentTimeMillis();
				try{		
				
					// Forwards the variant in the same way as setCountry and setLanguage; the
					// three setters are independent calls with no ordering enforced here.
					tcFormInstanceOperationsIntf.setVariantx(variant, contxStr);
				
				} catch (EJBException ejbx) {
					
					if (ejbx.getCause() instanceof RuntimeException) {
						throw (RuntimeException)ejbx.getCause();
					}
					
					throw ejbx;
				
				} finally {  
					Logger logger = Logger.getLogger("oracle.iam.clientperf");
					if (logger.isLoggable(Level.FINE)){	
						
						StackTraceElement[] ste = new Exception().getStackTrace();
						StackTraceElement SeClazz = null;
						for (int i=0;i<ste.length && SeClazz == null;i++) {
							if(ste[i].getClassName().contains(".ui.")){
								SeClazz = ste[i];
							}
						}	
					logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setVariant", "tcFormInstanceOperationsIntf",  (SeClazz!=null)?SeClazz.getClassName():"NON-UI Class", (SeClazz!=null)?SeClazz.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - s)});
					}
				}
			}

			/**
			 * Replaces the bean reference that every forwarding method uses. It is required after
			 * the no-argument constructor and performs no null check, so passing null brings back
			 * the NullPointerException path.
			 */
			public void settcFormInstanceOperationsIntf( tcFormInstanceOperationsIntfExtended tcFormInstanceOperationsIntf ) {
			   this.tcFormInstanceOperationsIntf = tcFormInstanceOperationsIntf;
			}
			
			/**
			 * Serialization hook: after the default read, which restores nothing for the transient
			 * reference, a bean named tcFormInstanceOperationsIntfEJB is fetched from
			 * SpringBeanFactory. A deserialized copy therefore uses that bean, not the one found
			 * by JNDI or set through the setter on the original.
			 */
			private void readObject( ObjectInputStream aInputStream ) throws IOException, ClassNotFoundException {
			   // Runs before the bean lookup, as the serialization contract expects the default
			   // field data to be consumed first.
			   aInputStream.defaultReadObject();
			   tcFormInstanceOperationsIntf = SpringBeanFactory.getBean("tcFormInstanceOperationsIntfEJB",tcFormInstanceOperationsIntfExtended.class);
			}
			/**
			 * Transient, so serialization skips the remote reference and readObject rebuilds it.
			 * It is null after the no-argument constructor until the setter runs, and the
			 * forwarding methods only read it.
			 */
			private transient tcFormInstanceOperationsIntfExtended tcFormInstanceOperationsIntf;
			
}
