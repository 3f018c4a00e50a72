/*
 * Client-side proxy that forwards record and column operations to a remote tcMILExtended object.
 * Every public method except settcMIL follows the same sequence. It makes sure a client context
 * exists and wraps it into a string with ContextManager.wrapContext. It notes the start time and
 * calls the matching remote method whose name ends in x, passing the caller's arguments plus that
 * string last. An EJBException that carries a RuntimeException cause is unwrapped, and a finally
 * block logs a FINE timing record to oracle.iam.clientperf. The remote reference comes from the
 * JNDI constructor, from settcMIL or, after deserialization, from a Spring bean lookup.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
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
 * Implements tcMIL by delegation and adds no state beyond the remote reference. It is Serializable
 * so it can be stored or shipped with its holder; the reference itself is rebuilt on the receiving
 * side rather than written out.
 */
public class tcMILDelegate implements tcMIL,Serializable{
	
		/**
		 * Target of every forwarding call. It is transient because a remote stub is not written
		 * with the delegate; readObject fills it again after deserialization. It stays null after
		 * the no-argument constructor until settcMIL is called, and any forwarding method run
		 * before then has nothing to call.
		 */
		private transient tcMILExtended tcMIL;
		
		/**
		 * Builds an empty delegate with no remote reference. Use it only together with settcMIL or
		 * deserialization, which are the two shown ways of supplying the target later.
		 */
		public tcMILDelegate()	throws NoSuchServiceException {
		}
		

		/**
		 * Looks the remote object up through the given JndiTemplate. The lookup name and the
		 * conversion to tcMILExtended depend on which application server OIMPlatformFactory
		 * reports.
		 */
		public tcMILDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
			try {

				// The two branches use different JNDI names and different ways of turning the
				// looked-up object into a tcMILExtended, so the check must come before any lookup.
				if (OIMPlatformFactory.isWebSphere()) {
					// On WebSphere the plain remote interface name is looked up, and
					// PortableRemoteObject.narrow converts the returned RMI-IIOP stub into the
					// requested interface, because a plain Java cast is not sufficient for such
					// stubs.
					tcMIL = (tcMILExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcMILRemote"), tcMILExtended.class);
				} else {
					// On other servers the name combines an ejb.stateful.tcMIL prefix, a #
					// separator and the remote interface name. Spring's typed lookup checks that
					// the result is a tcMILExtended and signals a mismatch with a NamingException
					// subtype, which the catch below also handles.
					tcMIL = jndiTemplate.lookup(
							"ejb.stateful.tcMIL#com.selmedor.xl.ejb.interfaces.tcMILRemote", tcMILExtended.class);
				}
			} catch (NamingException ex) {
				// Turns a failed lookup into the constructor's declared NoSuchServiceException,
				// with the NamingException kept as its cause, so callers deal with one exception
				// type whichever branch failed.
				throw new NoSuchServiceException(ex);
			}
		}

		/**
		 * Returns the remote getBooleanx result for the named column. The method is the reference
		 * shape for all forwarding methods below; only the remote method, its arguments, the
		 * return type and the API label in the log differ between them.
		 */
		public boolean getBoolean(String columnName) {
			
			// If no context is bound for the current caller, ClientContextSetter creates one
			// first, so wrapContext below has something to serialize. If a context already exists
			// it is left as it is and reused.
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			// Starts as null and keeps that value if wrapping throws, so the remote method may
			// receive a null context string.
			String wrappedContext=null;
							
			// Wrapping happens on every call instead of once per delegate, so each remote
			// invocation carries the context as it is at that moment.
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				// A failure to wrap is only printed to standard error; the call still goes ahead
				// with wrappedContext left null rather than stopping here.
				e.printStackTrace();
			}
			
			// The clock starts after context setup, so the logged time covers the remote call and
			// the logging work in the finally block, but not the context handling above.
			long timeStamp = System.currentTimeMillis();
			// The value returned by getBooleanx is computed before the finally block runs, so the
			// timing log cannot alter it; the boolean is handed back unchanged.
			try {
				return tcMIL.getBooleanx(columnName,wrappedContext);
			}
			catch (EJBException ex) {
				// An EJBException usually wraps what the bean really threw. For example, if the
				// remote method raised IllegalStateException, that IllegalStateException reaches
				// the caller here instead of the EJBException around it.
				if (ex.getCause() instanceof RuntimeException) {
					// Rethrowing the cause drops the EJBException wrapper, so callers can catch
					// the bean's own runtime exception types directly.
					throw  (RuntimeException) ex.getCause();
				}
				// When the cause is null or a checked exception, instanceof fails and the
				// EJBException itself propagates unchanged.
				throw ex;
			}
			finally{
				
				// Runs in finally, so a timing record is produced both on a normal return and when
				// an exception leaves the method.
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				// The stack walk and the record are built only when FINE is enabled for this
				// logger, so with normal logging levels the added cost is one logger lookup and
				// one level test.
				if (perfLogger.isLoggable(Level.FINE)) {
					
					// A new Exception is created only to capture the current call stack; it is
					// never thrown.
					Exception tempException = new Exception();
	        		// elements[0] is this method's own frame; class
	        		// com.selmedor.xl.ejb.interfaces.tcMILDelegate has no .ui. in its name, so the
	        		// search naturally starts matching at the callers.
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			// The loop stops at the first match, so the frame nearest to this call
	        			// wins. With frames tcMILDelegate, a.b.ui.Form and c.ui.Main, uiClass
	        			// becomes a.b.ui.Form.
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				// The match is a plain substring test on the fully qualified class
	        				// name, so a class such as x.ui.y.Helper also counts.
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// The five MessageFormat arguments are the method label, the fixed string
	        			// tcMIL, the caller class and caller method (or the NON-UI placeholders
	        			// when no frame matched), and elapsed milliseconds. For example, a start
	        			// at 1000 and a measurement at 1042 logs TIME:[42].
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getBoolean", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}
				
			
}

		/**
		 * Fetches a byte column value through getBytex. The byte returned by the remote side is
		 * passed straight back with no range check or conversion in this class.
		 */
		public byte getByte(String columnName) {
			
			// This check and the setter run for every call, so a caller that loses its context
			// between two calls gets a new one on the second call.
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			long timeStamp = System.currentTimeMillis();
			try {
			// columnName is forwarded exactly as received, including null or an unknown name; any
			// validation of the name belongs to the remote method.
			return tcMIL.getBytex(columnName,wrappedContext);
			}
			catch (EJBException ex) {
				// Only EJBException is intercepted; other runtime exceptions from the stub pass
				// through this method untouched.
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// The first message argument is the literal getByte, so records from
	        			// different methods can be told apart even though they share one logger
	        			// and one pattern.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getByte", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}
			

		}
					       
		 /**
		  * Returns the short from getShortx for the named column, following the same context,
		  * timing and exception steps as the other getters.
		  */
		 public short getShort(String columnName) {
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Because timeStamp is a local variable, nested or concurrent calls on the same
				// delegate each time themselves independently.
				long timeStamp = System.currentTimeMillis();
				try {
					// Passing wrappedContext last is the convention shared by every remote x
					// method used in this class, with the caller's own arguments first.
					return tcMIL.getShortx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// When no frame matched, the UI slots read NON-UI Class and NON-UI
		        			// Method, so a record can still be filtered by API name alone.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getShort", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
					      
		 /**
		  * Reads an int column through getIntx. A primitive int cannot carry null, so telling a
		  * null column apart needs isNull before this call.
		  */
		 public int getInt(String columnName) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The start time is taken with System.currentTimeMillis, so the logged durations have
			// millisecond resolution and short calls may show 0.
			long timeStamp = System.currentTimeMillis();
			try {
				return tcMIL.getIntx(columnName,wrappedContext);
			}
			catch (EJBException ex) {
				// The cast is safe at this point because the instanceof test on the same cause has
				// just succeeded.
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// The elapsed time is computed only when this log call is built, so it
	        			// also includes the stack capture and the frame search done just above.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getInt", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}

		 }
		 
		 /**
		  * Returns the long from getLongx for the named column. The value travels back as a
		  * primitive long, so no boxing or null handling is involved in this delegate.
		  */
		 public long getLong(String columnName) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The clock is read after context wrapping on purpose, matching every other method, so
			// durations from different methods can be compared.
			long timeStamp = System.currentTimeMillis();
			try {
				return tcMIL.getLongx(columnName,wrappedContext);
			}
			catch (EJBException ex) {
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				// Rethrowing the same EJBException object keeps its original stack trace and
				// message for the caller.
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// new Long boxes the elapsed milliseconds so it can sit in the Object
	        			// array that MessageFormat reads for placeholder {4}.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getLong", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}

		 }
		 
		 /**
		  * Reads a float column through getFloatx, forwarding the name and wrapped context and
		  * returning the remote value as is.
		  */
		 public float getFloat(String columnName) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Measured in wall-clock milliseconds, so a change to the system clock during the call
			// can skew or even make negative the logged TIME value.
			long timeStamp = System.currentTimeMillis();
			try {
				// Any narrowing or widening between the stored value and float happens on the
				// remote side; this method only returns the float it receives.
				return tcMIL.getFloatx(columnName,wrappedContext);
			}
			catch (EJBException ex) {
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// The second argument is the literal tcMIL joined with an empty string, so
	        			// it always reads tcMIL, giving a constant component name in every record.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getFloat", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}

		 }
		 
		 /**
		  * Reads a double column through getDoublex, with context setup, timing and EJBException
		  * unwrapping identical to the other typed getters.
		  */
		 public double getDouble(String columnName) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Timing starts only after the context is ready, so a slow first-time context setup
			// does not inflate this record.
			long timeStamp = System.currentTimeMillis();
			try {
				return tcMIL.getDoublex(columnName,wrappedContext);
			}
			catch (EJBException ex) {
				if (ex.getCause() instanceof RuntimeException) {
					// Exceptions from getDoublex that are not wrapped in EJBException are not
					// caught here and leave the method as they are.
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// Only the first matching stack frame is reported; deeper .ui. frames in
	        			// the same stack are never looked at because the loop stops on the first
	        			// hit.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getDouble", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}
		 }
		 
		 /**
		  * Asks the remote object to save through savex, which receives only the wrapped context,
		  * and returns the boolean it reports. Any column values set before this call were sent
		  * earlier by the setter methods, not here.
		  */
		 public boolean save() {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Save is timed like any other call, so slow saves show up in the same clientperf
				// records as simple column reads.
				long timeStamp = System.currentTimeMillis();
				try {
					// The remote result is returned without interpretation; this class attaches no
					// meaning to true or false.
					return tcMIL.savex(wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// The API label save lets a slow save be told apart from the many
		        			// column accesses that usually come before it.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "save", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Sends a boolean column value through setBooleanx. Nothing is returned, so success is
		  * seen only as the absence of an exception.
		  */
		 public void setBoolean(String columnName,boolean value) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// For void methods the finally block still runs after a normal return, so setters are
			// timed just like getters.
			long timeStamp = System.currentTimeMillis();
			try {
				// The value and column name are forwarded in the same order as received, with the
				// context appended as the third argument.
				tcMIL.setBooleanx(columnName, value,wrappedContext);
			}
			catch (EJBException ex) {
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// Records for setters have the same shape as getter records; only the
	        			// first argument, here setBoolean, differs.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setBoolean", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}

		 }
		 
		 /**
		  * Sends a byte value for the named column through setBytex, with no local check on the
		  * name or value.
		  */
		 public void setByte(String columnName,byte value) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// As elsewhere, time spent creating or wrapping the context is excluded from the
			// measured interval.
			long timeStamp = System.currentTimeMillis();
			try {
				tcMIL.setBytex(columnName, value,wrappedContext);
			}
			catch (EJBException ex) {
				// A runtime exception raised by setBytex on the bean side surfaces here in its own
				// type, not as an EJBException.
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// The caller frame is found by scanning the stack at log time, so no
	        			// caller information has to be passed into setByte itself.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setByte", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}
				
		 }
		
		 /**
		  * Sends a double value for the named column through setDoublex and returns nothing.
		  */
		 public void setDouble(String columnName,double value) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The start time is captured in a local and read again only in the finally block, so
			// an exception thrown by the remote call still produces a duration.
			long timeStamp = System.currentTimeMillis();
			try {
				// Arguments go through in declaration order, columnName then value then
				// wrappedContext, which is the order setDoublex expects.
				tcMIL.setDoublex(columnName, value,wrappedContext);
			}
			catch (EJBException ex) {
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// The log call passes parameters instead of a prebuilt string; they are
	        			// formatted into the pattern only when the record is actually written.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setDouble", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}

		  }
		 
		 /**
		  * Sends a float value for the named column through setFloatx, following the shared
		  * forwarding steps.
		  */
		 public void setFloat(String columnName,float value) {
			 
		    	// The null test refers to the context manager's current context, not to a field of
		    	// this object, so delegates used by the same caller share whatever context is
		    	// present.
		    	if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				long timeStamp = System.currentTimeMillis();
				try {
					// No float-to-column conversion happens locally; the float is handed to the
					// remote method as received.
					tcMIL.setFloatx(columnName, value,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// The label setFloat in the record identifies this entry point even
		        			// when several setters run in quick succession from the same UI frame.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "setFloat", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}
							    	 
		 }
		 /**
		  * Sends an int value for the named column through setIntx.
		  */
		 public void setInt(String columnName,int value) {
			 
			if(ContextManager.getContext()==null)
				ClientContextSetter.setClientContext();
				
			String wrappedContext=null;
							
			try {
				wrappedContext  = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Each call starts its own clock, so in a sequence of setters every record measures
			// only its own remote call.
			long timeStamp = System.currentTimeMillis();
			try {
				tcMIL.setIntx(columnName, value,wrappedContext);
			}
			catch (EJBException ex) {
				// Unwrapping applies to a direct RuntimeException cause only; a cause that is
				// itself wrapped further is thrown one level down, not fully unwrapped.
				if (ex.getCause() instanceof RuntimeException) {
					throw  (RuntimeException) ex.getCause();
				}
				throw ex;
			}
			finally{
				
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if (perfLogger.isLoggable(Level.FINE)) {
					
					Exception tempException = new Exception();
	        		StackTraceElement[] elements =tempException.getStackTrace();
	        		StackTraceElement uiClass = null;
	        			for(int i=0;i<elements.length && uiClass==null;i++){
	        				if(elements[i].getClassName().contains(".ui."))
	        					uiClass = elements[i]; 
	        			}
	        			
	        			// If the stack contains no class name with .ui., uiClass stays null and
	        			// both UI slots get the NON-UI placeholders.
	        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setInt", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
				}
				
			}

		 }
		 
		 /**
		  * Sends a long value for the named column through setLongx and returns nothing.
		  */
		 public void setLong(String columnName,long value) {
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The interval ends when the log arguments are built, so the recorded time for
				// setLong includes stack capture as well as the remote call.
				long timeStamp = System.currentTimeMillis();
				try {
					// The long is passed as a primitive; the column name may be any string, and
					// its meaning is decided remotely.
					tcMIL.setLongx(columnName, value,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// As in the other methods, nothing is written unless FINE is loggable
		        			// for oracle.iam.clientperf.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "setLong", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Sends a short value for the named column through setShortx.
		  */
		 public void setShort(String columnName,short value) {
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The timing sequence here is the same as in the other setters, so short and int
				// writes can be compared directly in the logs.
				long timeStamp = System.currentTimeMillis();
				try {
					// columnName, value and wrappedContext are passed positionally; reordering
					// them would bind the context string to the wrong parameter on the remote
					// side.
					tcMIL.setShortx(columnName, value,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// The record for this method is labelled setShort; the duration is the
		        			// last placeholder.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "setShort", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 
		}
		 
		 /**
		  * Requests a delete through deletex, which receives only the wrapped context, and returns
		  * the boolean result unchanged.
		  */
		 public boolean delete() {
			
			 	if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The delete is timed from after context wrapping to the moment the log record is
				// built.
				long timeStamp = System.currentTimeMillis();
				try {
					return tcMIL.deletex(wrappedContext);
				}
				catch (EJBException ex) {
					// A runtime failure during the remote delete is surfaced with its original
					// exception class once the EJBException wrapper is removed.
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// The API label delete appears first in the record, followed by the
		        			// fixed component name tcMIL.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "delete", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Forwards a key and a row version byte array to initializex. Neither is checked here, so
		  * null or empty arrays reach the remote method as given.
		  */
		 public void initialize(String key,byte[] rowVersion) {
    	
		    	if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Initialization is timed like every other call, which makes a slow first access
				// to a record visible in the clientperf log.
				long timeStamp = System.currentTimeMillis();
				try {
					// key and rowVersion keep their order and the wrapped context is added third,
					// matching the other forwarding calls.
					tcMIL.initializex(key, rowVersion,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// The record for this call carries the label initialize; what
		        			// initializex does with the row version is decided remotely.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "initialize", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		    	 
		    	 
		       }            
			
			 /**
			  * Sends a java.sql.Timestamp value for the named column through setTimestampx,
			  * passing the object reference received.
			  */
			 public void setTimestamp(String columnName,Timestamp value) {
				 
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The local name timeStamp holds the start time in milliseconds and is
					// unrelated to the Timestamp value being set.
					long timeStamp = System.currentTimeMillis();
					try {
						// A null value is forwarded as null; handling of nulls is left to the
						// remote method or to setNull.
						tcMIL.setTimestampx(columnName, value,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Records from this method are labelled setTimestamp.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "setTimestamp", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
		        	 
		        }     

			 /**
			  * Returns the String from getStringx for the named column, possibly null, since a
			  * reference type is returned as received.
			  */
			 public String getString(String columnName) {
				 
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The timing interval starts here, after the context is ready, as in every
					// other method of the class.
					long timeStamp = System.currentTimeMillis();
					try {
						// The returned String is handed back directly without trimming or
						// conversion.
						return tcMIL.getStringx(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// The caller's class and method names come from the first frame
			        			// with .ui. in its class name, and fall back to NON-UI
			        			// placeholders otherwise.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getString", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
								    	 
			    	
		        }
			 
			 /**
			  * Returns a java.sql.Date from getDatex for the named column. Reference types like
			  * this are not changed or copied by this method.
			  */
			 public Date getDate(String columnName) { 
				
				 if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Context handling above is identical to the other getters, so date reads use
					// the same context rules.
					long timeStamp = System.currentTimeMillis();
					try {
						// The remote Date is returned exactly as received from getDatex.
						return tcMIL.getDatex(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// The record label getDate separates this call from
			        			// getCurrentDate, which goes to a different remote method.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getDate", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
								    	 
		        }	
			
			 /**
			  * Returns a java.sql.Time from getTimex for the named column.
			  */
			 public Time getTime(String columnName) {
				 
				 if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start time for the duration logged in the finally block.
					long timeStamp = System.currentTimeMillis();
					try {
						// The Time object received from the remote call is returned as is,
						// possibly null.
						return tcMIL.getTimex(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getTime in the clientperf log.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getTime", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		        }
			 
			 /**
			  * Sends a java.sql.Time value for the named column through setTimex.
			  */
			 public void setTime(String columnName, Time value) {
				
		    	 if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// As with the other setters, timing starts only once the context string is
					// ready.
					long timeStamp = System.currentTimeMillis();
					try {
						// The Time reference is forwarded unchanged together with the column name
						// and context.
						tcMIL.setTimex(columnName, value,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled setTime; the other fields of the record follow the
			        			// shared pattern.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "setTime", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

				
			 }  
			 
			 /**
			  * Returns a java.sql.Timestamp from getTimestampx for the named column.
			  */
			 public Timestamp getTimestamp(String columnName) {
				 
					 if(ContextManager.getContext()==null)
							ClientContextSetter.setClientContext();
							
						String wrappedContext=null;
										
						try {
							wrappedContext  = ContextManager.wrapContext();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// Start of the measured interval for this read.
						long timeStamp = System.currentTimeMillis();
						try {
							// The Timestamp is returned directly from the remote call.
							return tcMIL.getTimestampx(columnName,wrappedContext);
						}
						catch (EJBException ex) {
							if (ex.getCause() instanceof RuntimeException) {
								throw  (RuntimeException) ex.getCause();
							}
							throw ex;
						}
						finally{
							
							Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
							
							if (perfLogger.isLoggable(Level.FINE)) {
								
								Exception tempException = new Exception();
				        		StackTraceElement[] elements =tempException.getStackTrace();
				        		StackTraceElement uiClass = null;
				        			for(int i=0;i<elements.length && uiClass==null;i++){
				        				if(elements[i].getClassName().contains(".ui."))
				        					uiClass = elements[i]; 
				        			}
				        			
				        			// Labelled getTimestamp in the clientperf log, which keeps it
				        			// apart from getCurrentTimestamp.
				        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
											new Object[] { "getTimestamp", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
							}
							
						}

			        }
			 
			 /**
			  * Sends a java.sql.Date value for the named column through setDatex.
			  */
			 public void setDate(String columnName,Date value) {
				 
					 if(ContextManager.getContext()==null)
							ClientContextSetter.setClientContext();
							
						String wrappedContext=null;
										
						try {
							wrappedContext  = ContextManager.wrapContext();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// The timing window opens after context preparation, as in all forwarding
						// methods.
						long timeStamp = System.currentTimeMillis();
						try {
							// columnName, value and the wrapped context are passed in that order,
							// the context last as elsewhere.
							tcMIL.setDatex(columnName,value,wrappedContext);
						}
						catch (EJBException ex) {
							if (ex.getCause() instanceof RuntimeException) {
								throw  (RuntimeException) ex.getCause();
							}
							throw ex;
						}
						finally{
							
							Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
							
							if (perfLogger.isLoggable(Level.FINE)) {
								
								Exception tempException = new Exception();
				        		StackTraceElement[] elements =tempException.getStackTrace();
				        		StackTraceElement uiClass = null;
				        			for(int i=0;i<elements.length && uiClass==null;i++){
				        				if(elements[i].getClassName().contains(".ui."))
				        					uiClass = elements[i]; 
				        			}
				        			
				        			// Labelled setDate.
				        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
											new Object[] { "setDate", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
							}
							
						}

				
			 }
			 
			 /**
			  * Returns the tcError array produced by getErrorsx, which receives only the wrapped
			  * context. Whether it is empty or null when there are no errors is up to the remote
			  * side.
			  */
			 public tcError[] getErrors() {
				 
				 if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The read of the error list is timed like any other call.
					long timeStamp = System.currentTimeMillis();
					try {
						// The array reference is returned without copying or filtering in this
						// class.
						return tcMIL.getErrorsx(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getErrors, which lets error retrieval be told apart
			        			// from getRejections in the log.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getErrors", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		        }
			 
			 /**
			  * Sends a String value for the named column through setStringx; null or empty strings
			  * are forwarded as given.
			  */
			 public void setString(String columnName,String value) {
				
				 
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Timing for this setter starts after the context is wrapped.
					long timeStamp = System.currentTimeMillis();
					try {
						// The value is not trimmed or validated locally before the remote call.
						tcMIL.setStringx(columnName,value,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled setString.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "setString", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
			
				 
			 }
			 
			 /**
			  * Returns the byte array from getByteArrayx for the named column. The array is
			  * returned as received from the remote call.
			  */
			 public byte[] getByteArray(String columnName){
				 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval covering the remote byte array read.
				long timeStamp = System.currentTimeMillis();
				try {
					// Large arrays pass through the remote call as a whole, so their transfer time
					// is part of the logged duration.
					return tcMIL.getByteArrayx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getByteArray.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getByteArray", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}
				
	        }
			 
			 /**
			  * Forwards a column name and a boolean flag to setNullx. The flag is passed through;
			  * its meaning is decided remotely.
			  */
			 public void setNull(String columnName,boolean isNull) {
				 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The interval starts after the context has been wrapped.
				long timeStamp = System.currentTimeMillis();
				try {
					// isNull here is the boolean parameter, not the isNull method of this class;
					// it is passed second, before the context.
					tcMIL.setNullx(columnName, isNull,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled setNull.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "setNull", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

			}
			 
			 /**
			  * Returns the boolean from isNullx for the named column. It is the way to detect
			  * nulls before the primitive getters, which cannot return null themselves.
			  */
			 public boolean isNull(String columnName) {
				 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval for the null check.
				long timeStamp = System.currentTimeMillis();
				try {
					// The parentheses around the call do not change the result; the remote boolean
					// is returned unchanged.
					return (tcMIL.isNullx(columnName,wrappedContext));
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled isNull.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "isNull", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}
				 
			 }
			 
			 /**
			  * Returns the int from getDataTypex for the named column. The meaning of the numeric
			  * codes is defined remotely and is not interpreted here.
			  */
			 public int getDataType(String columnName) {
					 
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for the data type lookup.
					long timeStamp = System.currentTimeMillis();
					try {
						// The int code is returned exactly as received.
						return tcMIL.getDataTypex(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getDataType.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getDataType", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

			 }
			 
			 /**
			  * Returns a java.sql.Date from getCurrentDatex, a separate remote method from
			  * getDatex, for the named column.
			  */
			 public Date getCurrentDate(String columnName) {
				 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Timing starts after context wrapping.
				long timeStamp = System.currentTimeMillis();
				try {
					// The value comes from getCurrentDatex, not getDatex, so the two calls may
					// return different results for the same column.
					return tcMIL.getCurrentDatex(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentDate, which keeps it apart from getDate in the
		        			// records.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentDate", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

			}
			 
			 /**
			  * Returns the String from getSqlTextx for the named column. No SQL is built or run in
			  * this class; the text comes from the remote side.
			  */
			 public String getSqlText(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval for this read.
				long timeStamp = System.currentTimeMillis();
				try {
					// The returned text is passed back unchanged, possibly null.
					return tcMIL.getSqlTextx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getSqlText.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getSqlText", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}


			}


			 /**
			  * Returns the tcError array from getRejectionsx, which takes only the wrapped
			  * context. The array is not copied or merged with getErrors here.
			  */
			 public tcError[] getRejections() {
				 
				 if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the timed interval for reading rejections.
					long timeStamp = System.currentTimeMillis();
					try {
						// Returned as received from the remote object.
						return tcMIL.getRejectionsx(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getRejections.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getRejections", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		      }
			 
			 /**
			  * Sends a table name to setTableNamex. Nothing is cached locally, so getTableName
			  * goes back to the remote side rather than returning this argument.
			  */
			 public void setTableName(String tableName) {
				 
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The interval starts after context wrapping.
					long timeStamp = System.currentTimeMillis();
					try {
						// The name is forwarded unchanged, with the wrapped context as the second
						// argument.
						tcMIL.setTableNamex(tableName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled setTableName.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "setTableName", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
				 
			    }
			 
			 /**
			  * Returns the String from getTableNamex, which takes only the wrapped context; no
			  * local copy from setTableName is used.
			  */
			 public String getTableName(){
				 
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for this read.
					long timeStamp = System.currentTimeMillis();
					try {
						// Returned unchanged from the remote call.
						return tcMIL.getTableNamex(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getTableName.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getTableName", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
				 
			  }
			 
			 /**
			  * Returns the boolean from okayToUpdatex, which receives only the wrapped context.
			  */
			 public boolean okayToUpdate() {
					
				 	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The check is timed like any other call.
					long timeStamp = System.currentTimeMillis();
					try {
						// The boolean is returned without being combined with any local state.
						return tcMIL.okayToUpdatex(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled okayToUpdate.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "okayToUpdate", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
					
				 
			  }
			 
			 /**
			  * Returns the boolean from hasErrorx, a separate remote call from getErrors. A true
			  * result is not backed by a local error list here.
			  */
			 public boolean hasError() {
					
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval for this check.
				long timeStamp = System.currentTimeMillis();
				try {
					// The result is returned exactly as hasErrorx reports it.
					return tcMIL.hasErrorx(wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled hasError.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "hasError", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}


			  }
			 
			 /**
			  * Returns the String from getCurrentStringx for the named column, a separate remote
			  * method from getStringx.
			  */
			 public String getCurrentString(String columnName) {
					
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Timing starts after the context is ready.
					long timeStamp = System.currentTimeMillis();
					try {
						// Returned unchanged, possibly null.
						return tcMIL.getCurrentStringx(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getCurrentString.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getCurrentString", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
			  }
			 
			 /**
			  * Returns the int from getCurrentIntx for the named column. A null column cannot be
			  * represented in the primitive result; isCurrentlyNull is the matching check.
			  */
			 public int getCurrentInt(String columnName) {
					
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the timed interval.
					long timeStamp = System.currentTimeMillis();
					try {
						// The int is returned as received.
						return tcMIL.getCurrentIntx(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getCurrentInt.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getCurrentInt", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
			  }
			 
			 /**
			  * Returns the boolean from isInsertingx, which takes only the wrapped context.
			  */
			 public boolean isInserting(){
					
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval for this state check.
				long timeStamp = System.currentTimeMillis();
				try {
					// No local flag is kept; each call asks the remote object again.
					return tcMIL.isInsertingx(wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled isInserting.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "isInserting", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		    	 
		    }
			 
			 /**
			  * Returns the boolean from isUpdatingx, asked fresh from the remote side on every
			  * call.
			  */
			 public boolean isUpdating(){
					
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for this check.
					long timeStamp = System.currentTimeMillis();
					try {
						// The result is returned directly without caching.
						return tcMIL.isUpdatingx(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled isUpdating.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "isUpdating", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		    	 
		    }  
			 
			 /**
			  * Sends a key name to setKeyNamex; like setTableName, the value is not stored in this
			  * delegate.
			  */
			 public void setKeyName(String keyName){
				
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					 // Timing starts after the wrapped context is ready.
					 long timeStamp = System.currentTimeMillis();
					try {
						// keyName goes first and the wrapped context second.
						tcMIL.setKeyNamex(keyName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled setKeyName.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "setKeyName", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

			 }
			 
			 /**
			  * Returns the String from getKeyNamex, which takes only the wrapped context.
			  */
			 public String getKeyName(){
			    	
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for this read.
					long timeStamp = System.currentTimeMillis();
					try {
						// Returned as received, possibly null.
						return tcMIL.getKeyNamex(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getKeyName.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getKeyName", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
			    	
			    }
			 
			 /**
			  * Returns the boolean from isDeletingx, queried remotely on every call.
			  */
			 public boolean isDeleting() {
					
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for this check.
					long timeStamp = System.currentTimeMillis();
					try {
						// Returned directly without local caching.
						return tcMIL.isDeletingx(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled isDeleting.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "isDeleting", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		    	 
		    }
			 
			 /**
			  * Returns the boolean from okayToInsertx, which receives only the wrapped context.
			  */
			 public boolean okayToInsert() {
					
				    if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the timed interval.
					long timeStamp = System.currentTimeMillis();
					try {
						// The remote verdict is returned unchanged.
						return tcMIL.okayToInsertx(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled okayToInsert.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "okayToInsert", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		   	 
		   }
			 
			 /**
			  * Returns the boolean from okayToDeletex, which receives only the wrapped context.
			  */
			 public boolean okayToDelete() {
					
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the timed interval.
					long timeStamp = System.currentTimeMillis();
					try {
						// Returned as reported by the remote method.
						return tcMIL.okayToDeletex(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled okayToDelete.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "okayToDelete", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		   	 
		   }
			 
			 /**
			  * Returns the int from getSqlOperationx. The numeric code is not decoded here;
			  * callers compare it against values defined elsewhere.
			  */
			 public int getSqlOperation(){
				 
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for this read.
					long timeStamp = System.currentTimeMillis();
					try {
						// The int code is passed back unchanged.
						return tcMIL.getSqlOperationx(wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getSqlOperation.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getSqlOperation", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
			    	
			 }
			 
			 /**
			  * Returns the byte array from getCurrentByteArrayx for the named column, a separate
			  * remote method from getByteArrayx.
			  */
			 public byte[] getCurrentByteArray(String columnName){
					
					if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the timed interval.
					long timeStamp = System.currentTimeMillis();
					try {
						// The array reference is returned as received.
						return tcMIL.getCurrentByteArrayx(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getCurrentByteArray.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getCurrentByteArray", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}
					
		        }
			 
			 /**
			  * Sends a byte array for the named column through setByteArrayx; null or empty arrays
			  * are forwarded as given.
			  */
			 public void setByteArray(String columnName,byte[] value){
				 
	    	    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Timing starts after context wrapping, so the transfer of a large array is
					// included in the logged time.
					long timeStamp = System.currentTimeMillis();
					try {
						  // columnName, value and the wrapped context are passed in that order.
						  tcMIL.setByteArrayx(columnName,value,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled setByteArray.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "setByteArray", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		        }
			 
			 /**
			  * Returns the double from getCurrentDoublex for the named column.
			  */
			 public double getCurrentDouble(String columnName){
					
			    	if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Start of the interval for this read.
					long timeStamp = System.currentTimeMillis();
					try {
						// The primitive double is returned unchanged.
						return tcMIL.getCurrentDoublex(columnName,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled getCurrentDouble.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "getCurrentDouble", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		 }
		 
		 /**
		  * Returns the long from getCurrentLongx for the named column.
		  */
		 public long getCurrentLong(String columnName) {
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// The primitive long is returned as received.
					return tcMIL.getCurrentLongx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentLong.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentLong", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns the boolean from hasColumnx for the named column. Calling it first lets a
		  * caller avoid an exception from the typed getters for an unknown name, if the remote
		  * side raises one.
		  */
		 public boolean hasColumn(String columnName) {
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval for this check.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned directly from the remote method.
					return tcMIL.hasColumnx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled hasColumn.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "hasColumn", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}


		 }
		 
		 /**
		  * Returns the boolean from isCurrentlyNullx, a separate remote method from isNullx, for
		  * the named column.
		  */
		 public boolean isCurrentlyNull(String columnName) {
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned unchanged.
					return tcMIL.isCurrentlyNullx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled isCurrentlyNull.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "isCurrentlyNull", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Sends a whole tcDataSetData object to loadDataSetDatax in one remote call, instead of
		  * one call per column through the setters.
		  */
		 public void loadDataSetData(tcDataSetData data) {
			 
				 if(ContextManager.getContext()==null)
						ClientContextSetter.setClientContext();
						
					String wrappedContext=null;
									
					try {
						wrappedContext  = ContextManager.wrapContext();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// A single timed interval covers the whole data set transfer.
					long timeStamp = System.currentTimeMillis();
					try {
						// The data object is forwarded as is; a null argument is not checked here.
						tcMIL.loadDataSetDatax(data,wrappedContext);
					}
					catch (EJBException ex) {
						if (ex.getCause() instanceof RuntimeException) {
							throw  (RuntimeException) ex.getCause();
						}
						throw ex;
					}
					finally{
						
						Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						
						if (perfLogger.isLoggable(Level.FINE)) {
							
							Exception tempException = new Exception();
			        		StackTraceElement[] elements =tempException.getStackTrace();
			        		StackTraceElement uiClass = null;
			        			for(int i=0;i<elements.length && uiClass==null;i++){
			        				if(elements[i].getClassName().contains(".ui."))
			        					uiClass = elements[i]; 
			        			}
			        			
			        			// Labelled loadDataSetData.
			        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
										new Object[] { "loadDataSetData", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
						}
						
					}

		 }
		 
		 /**
		  * Returns the tcDataSetData produced by extractDataSetDatax, fetching the data in one
		  * remote call instead of one call per column.
		  */
		 public tcDataSetData extractDataSetData() {
			 
			 
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval covering the bulk read.
				long timeStamp = System.currentTimeMillis();
				try {
					// The object is returned as received from the remote side.
					return tcMIL.extractDataSetDatax(wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled extractDataSetData.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "extractDataSetData", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Sends a source system string to setSourceSystemx; nothing is kept locally.
		  */
		 public void setSourceSystem(String sourceSystem) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Timing starts after context wrapping.
				long timeStamp = System.currentTimeMillis();
				try {
					// The argument is forwarded unchanged with the context appended.
					tcMIL.setSourceSystemx(sourceSystem,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled setSourceSystem.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "setSourceSystem", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		  }
		 
		 /**
		  * Returns the String from getSourceSystemx, which takes only the wrapped context.
		  */
		 public String getSourceSystem() {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval for this read.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned directly, possibly null.
					return tcMIL.getSourceSystemx(wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getSourceSystem.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getSourceSystem", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }		
		 
		 /**
		  * Returns the boolean from getCurrentBooleanx for the named column.
		  */
		 public boolean getCurrentBoolean(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// The primitive result is returned unchanged.
					return tcMIL.getCurrentBooleanx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentBoolean.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentBoolean", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns the byte from getCurrentBytex for the named column.
		  */
		 public byte getCurrentByte(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					
					// The byte is returned exactly as received.
					return tcMIL.getCurrentBytex(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentByte.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentByte", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns the float from getCurrentFloatx for the named column.
		  */
		 public float getCurrentFloat(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// The primitive float is passed back unchanged.
					return tcMIL.getCurrentFloatx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentFloat.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentFloat", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns the short from getCurrentShortx for the named column.
		  */
		 public short getCurrentShort(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned as received.
					return tcMIL.getCurrentShortx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentShort.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentShort", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns the String from getCurrentSqlTextx for the named column, a separate remote
		  * method from getSqlTextx.
		  */
		 public String getCurrentSqlText(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// The text is passed back unchanged.
					return tcMIL.getCurrentSqlTextx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentSqlText.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentSqlText", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns a java.sql.Time from getCurrentTimex for the named column.
		  */
		 public Time getCurrentTime(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned as received, possibly null.
					return tcMIL.getCurrentTimex(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentTime.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentTime", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns a java.sql.Timestamp from getCurrentTimestampx for the named column.
		  */
		 public Timestamp getCurrentTimestamp(String columnName) {
			 
				if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned unchanged.
					return tcMIL.getCurrentTimestampx(columnName,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled getCurrentTimestamp.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "getCurrentTimestamp", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /* Internal tcMIL methods */
		 public void MIL_initialize(String p1,String p2,byte[] p3){
			 
			 // MIL_initialize uses the same steps as the public operations: context check,
			 // wrapping, timing, then a call to MIL_initializex with p1, p2 and p3 in their
			 // original order and the wrapped context as a fourth argument.
			 if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the interval for this initialization call.
				long timeStamp = System.currentTimeMillis();
				try {
					 // The three parameters are forwarded positionally, so swapping p1 and p2
					 // would pass them to the wrong remote parameters.
					 tcMIL.MIL_initializex(p1,p2,p3,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled MIL_initialize.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "MIL_initialize", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

		 }
		 
		 /**
		  * Returns the boolean from isCreateDefaultStatusesx, which takes only the wrapped
		  * context; the flag is not cached here.
		  */
		 public boolean isCreateDefaultStatuses(){
				
		    	if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Start of the timed interval.
				long timeStamp = System.currentTimeMillis();
				try {
					// Returned directly from the remote method.
					return tcMIL.isCreateDefaultStatusesx(wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled isCreateDefaultStatuses.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "isCreateDefaultStatuses", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

			}
		 
		 /**
		  * Sends a boolean flag to setCreateDefaultStatusesx; a later isCreateDefaultStatuses
		  * reads it back from the remote side, not from this object.
		  */
		 public void setCreateDefaultStatuses(boolean fieldValue){
				
		    	if(ContextManager.getContext()==null)
					ClientContextSetter.setClientContext();
					
				String wrappedContext=null;
								
				try {
					wrappedContext  = ContextManager.wrapContext();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Timing starts after context wrapping.
				long timeStamp = System.currentTimeMillis();
				try {
					// The flag goes first and the wrapped context second.
					tcMIL.setCreateDefaultStatusesx(fieldValue,wrappedContext);
				}
				catch (EJBException ex) {
					if (ex.getCause() instanceof RuntimeException) {
						throw  (RuntimeException) ex.getCause();
					}
					throw ex;
				}
				finally{
					
					Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					
					if (perfLogger.isLoggable(Level.FINE)) {
						
						Exception tempException = new Exception();
		        		StackTraceElement[] elements =tempException.getStackTrace();
		        		StackTraceElement uiClass = null;
		        			for(int i=0;i<elements.length && uiClass==null;i++){
		        				if(elements[i].getClassName().contains(".ui."))
		        					uiClass = elements[i]; 
		        			}
		        			
		        			// Labelled setCreateDefaultStatuses.
		        			perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									new Object[] { "setCreateDefaultStatuses", "" + "tcMIL" ,uiClass!=null?uiClass.getClassName():"NON-UI Class",uiClass!=null?uiClass.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - timeStamp)  });
					}
					
				}

			}		 
		 
		 /**
		  * Replaces the remote reference used by every forwarding method. It is the way to make a
		  * delegate built with the no-argument constructor usable.
		  */
		 public void settcMIL(tcMILExtended milEJB){
			 // A later call or deserialization can replace this reference again, since readObject
			 // overwrites the field.
			 this.tcMIL = milEJB;
		 }
		 
		 /**
		  * Custom deserialization hook that Java serialization calls in place of the default field
		  * restore, so the transient reference can be rebuilt.
		  */
		 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		        // Restores the non-transient state first, as the serialization protocol requires
		        // before any custom work in readObject.
		        in.defaultReadObject();
		        // Fetches the tcMILEJB bean from SpringBeanFactory as a tcMILExtended. After
		        // deserialization the delegate therefore uses whatever that lookup returns, not
		        // the reference it held before it was serialized.
		        tcMIL = SpringBeanFactory.getBean("tcMILEJB", com.selmedor.xl.ejb.interfaces.tcMILExtended.class);
		    }
}
