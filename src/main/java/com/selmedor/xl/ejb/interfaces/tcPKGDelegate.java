/*
 * Client-side proxy that implements tcPKG by forwarding each call to a remote tcPKGExtended bean,
 * passing the caller's wrapped context as an extra trailing argument to the bean method of the
 * same name with an x suffix. The remote reference comes from one of three places: a JNDI lookup
 * in the JndiTemplate constructor, an injection through settcPKG, or a SpringBeanFactory fetch in
 * readObject after deserialization, since the field is transient. Each @Override method runs the
 * same sequence. It ensures a client context exists and wraps it, times the remote call, and
 * unwraps EJBExceptions whose cause is a RuntimeException. In a finally block it logs the elapsed
 * time and the innermost .ui. caller frame to the oracle.iam.clientperf logger at FINE. The
 * delegate keeps no column values of its own: whatever is set through it and read back lives only
 * in the remote bean.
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
 * Serializable, yet its only field is transient, so a serialized delegate carries no state of its
 * own and depends on readObject to obtain a remote reference again on the receiving side.
 */
public class tcPKGDelegate implements tcPKG, Serializable {

	/**
	 * Remote bean that every delegating method dereferences. Its name equals the implemented
	 * interface's type name, so inside this class tcPKG means this field. It is null after the
	 * no-argument constructor until settcPKG runs, and after deserialization until readObject
	 * assigns it.
	 */
	private transient tcPKGExtended tcPKG;

	/**
	 * Leaves the remote reference unset, so settcPKG must supply it before any delegating method
	 * runs. Otherwise the first call dereferences null and fails with a NullPointerException
	 * before any remote work happens.
	 */
	public tcPKGDelegate() throws NoSuchServiceException {
	}
    
	/**
	 * Looks up the remote bean through the given JndiTemplate, choosing the JNDI name and the way
	 * the result is cast by server platform. Construction either yields a delegate with a bound
	 * reference or throws, because a lookup NamingException is rethrown wrapped in
	 * NoSuchServiceException.
	 */
	public tcPKGDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// On WebSphere the looked-up object goes through PortableRemoteObject.narrow, the
			// RMI-IIOP way to turn a remote stub into the requested interface type. narrow throws
			// ClassCastException when the object cannot be narrowed to tcPKGExtended, and that
			// exception is not caught here.
			if ( OIMPlatformFactory.isWebSphere() ) {
				tcPKG = (tcPKGExtended) PortableRemoteObject
							.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcPKGRemote"), tcPKGExtended.class);
			} else {
				// Spring's typed lookup checks the type itself and throws a NamingException
				// subtype when the bound object is not a tcPKGExtended. The catch below turns that
				// into NoSuchServiceException as well.
				tcPKG = jndiTemplate.lookup("ejb.stateful.tcPKG#com.selmedor.xl.ejb.interfaces.tcPKGRemote",
									tcPKGExtended.class);
			}
		} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean column value through getBooleanx, passing columnName through unchanged
	 * together with the wrapped context. The steps in this method are the template that every
	 * other delegating method in the class repeats. The only differences are the remote method
	 * called, the arguments passed and the label written to the log.
	 */
	@Override
	public boolean getBoolean(String columnName) {
	    // A client context is installed only when the thread has none, so a context the caller
	    // already set is kept and wrapped as is rather than replaced.
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    // Starts as null, so if wrapping throws, the remote call still goes ahead with a null
	    // context argument instead of aborting. The failure shows up only as a stack trace printed
	    // to standard error.
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    // Read after the context work, so slow context setup is not counted. The logged duration
	    // covers the remote call plus the finally block's logger lookup and stack walk, because
	    // the end time is read only when the log arguments are built.
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// The return value is computed first, and then the finally block runs before the value
			// reaches the caller. The call is therefore timed and logged whether it returns
			// normally or throws.
			return tcPKG.getBooleanx(columnName, context);
		 } catch (EJBException e) {
	         // Only a RuntimeException cause is unwrapped, so callers see the original unchecked
	         // type. For example, an EJBException caused by IllegalStateException reaches the
	         // caller as that IllegalStateException, not as EJBException.
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             // A null cause or a checked cause fails the instanceof test, so the EJBException
	             // itself propagates unchanged with its cause still attached. Exceptions other
	             // than EJBException are not caught at all and pass straight through.
	             throw e;
	         }
		 } finally {
			 
			    // Fetched by name on each call. Every delegating method logs to this same
			    // oracle.iam.clientperf logger, so one level setting turns the timing entries on
			    // or off for the whole class.
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				// The stack capture and the argument array are built only when FINE is enabled.
				// Otherwise the finally block costs only this level check.
				if ( perfLogger.isLoggable(Level.FINE) ) {
					// Created only to read the current call stack and never thrown. Frame 0 is
					// this method, whose package has no .ui. segment, so in practice the search
					// starts with the direct caller.
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					// Stops at the first, innermost frame whose class name contains .ui. and
					// leaves uitrace null when none matches. Example: frames
					// [tcPKGDelegate.getBoolean, a.b.ui.UserForm.load, a.b.ui.Shell.run] give
					// uitrace = UserForm.load at pos 1, and Shell.run is never examined.
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					// Placeholders fill in order: {0} method label, {1} interface label, {2} and
					// {3} UI class and method, {4} elapsed milliseconds. With the frames above, a
					// start of 1000 and an end of 1037, the entry reads API:[getBoolean,tcPKG]
					// UI:[a.b.ui.UserForm,load] TIME:[37]. When no frame matches, the UI part
					// reads NON-UI Class,NON-UI Method.
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getBoolean",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards columnName and the context to getBytex and returns the remote byte as is. Because
	 * the return type is primitive, a failed call produces no fallback value: the exception is the
	 * only outcome. The finally block still logs the getByte label with the time spent up to the
	 * failure.
	 */
	@Override
	public byte getByte(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getBytex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getByte",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the getShortx result for columnName. Timing example: a start of 5000 ms, a remote
	 * answer at 5012 ms and log arguments built at 5013 ms give TIME:[13]. The end reading is
	 * taken after the stack walk, not at the moment the remote call returns.
	 */
	@Override
	public short getShort(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getShortx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getShort",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Delegates to getIntx with columnName and context. If the remote side reports an EJBException
	 * whose cause is a NumberFormatException, the caller of getInt receives that
	 * NumberFormatException, because it is a RuntimeException. The performance entry is still
	 * written with the label getInt.
	 */
	@Override
	public int getInt(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getIntx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getInt",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Reads a long column through getLongx. When called from code outside any .ui. package, such
	 * as a batch class, the frame search runs to the end of the stack without a match. The entry
	 * then logs NON-UI Class and NON-UI Method.
	 */
	@Override
	public long getLong(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getLongx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getLong",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Fetches a float column via getFloatx. When the clientperf logger is set above FINE, for
	 * example at INFO, the finally block runs only the isLoggable check. No stack is captured and
	 * nothing is logged for this call.
	 */
	@Override
	public float getFloat(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getFloatx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getFloat",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Delegates to getDoublex with columnName and the wrapped context. If the thread already has a
	 * context, setClientContext is skipped and that existing context is what gets wrapped and
	 * sent.
	 */
	@Override
	public double getDouble(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getDoublex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getDouble",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Calls savex, which takes only the context, and returns its boolean result unchanged. The
	 * delegate gives true and false no meaning of its own. Values written through the set methods
	 * are held by the remote bean, since this class stores none, so save acts on whatever that
	 * bean holds.
	 */
	@Override
	public boolean save() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// Being the only statement in the try, this call is both what is timed and the only
			// source of the EJBException handled below.
			return tcPKG.savex(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"save",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Sends a boolean value for columnName through setBooleanx. With no return value, success is
	 * signalled only by the absence of an exception. The void call is still timed and logged in
	 * the finally block exactly like a getter.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setBooleanx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setBoolean",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards columnName and the byte value to setBytex unchanged. No column-name check is made
	 * on this side, so an unknown column is reported, if at all, by the remote bean's exception
	 * passing through the unwrap logic.
	 */
	@Override
	public void setByte(String columnName, byte value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setBytex(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setByte",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Passes the double to setDoublex. Exception branch with a checked cause: if the remote side
	 * throws an EJBException wrapping an IOException, the instanceof test fails. The caller then
	 * receives the EJBException itself, with the IOException still reachable through getCause.
	 */
	@Override
	public void setDouble(String columnName, double value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setDoublex(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setDouble",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Writes a float via setFloatx. If ContextManager.wrapContext throws on this call, its trace
	 * is printed to standard error and setFloatx is still called, with a null context argument.
	 */
	@Override
	public void setFloat(String columnName, float value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setFloatx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setFloat",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Sends an int value through setIntx. Frame-search example from a helper: frames
	 * [tcPKGDelegate.setInt, a.b.util.Mapper.copy, a.b.ui.EditPage.submit] skip pos 1, because
	 * util is not ui, and stop at pos 2. The entry logs EditPage and submit.
	 */
	@Override
	public void setInt(String columnName, int value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setIntx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setInt",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Delegates to setLongx with columnName, value and context. The .ui. test is a plain substring
	 * match on the full class name. A class such as a.ui.Helper matches, while a.uiext.Helper does
	 * not, and neither does a top-level package ui.Helper, because a dot is required on both
	 * sides.
	 */
	@Override
	public void setLong(String columnName, long value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setLongx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setLong",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards the short to setShortx. When the remote call and the stack walk finish within the
	 * same clock tick, System.currentTimeMillis can return the start value again, and the entry
	 * shows TIME:[0].
	 */
	@Override
	public void setShort(String columnName, short value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setShortx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setShort",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Calls deletex with only the context and returns its boolean result as received. No other
	 * method of this delegate is called first; any check on whether deletion is allowed happens
	 * only if the caller or the remote bean performs it.
	 */
	@Override
	public boolean delete() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// A remote exception here follows the same unwrap path as elsewhere, so a failed
			// delete surfaces to the caller as an exception, never as a false return from this
			// class.
			return tcPKG.deletex(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"delete",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Passes key, rowVersion and the context to initializex. Neither argument is checked here: a
	 * null key or a null rowVersion array reaches the remote method unchanged. The log label is
	 * initialize.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// Both arguments and the context are handed to the remote interface in the order key,
			// rowVersion, context, matching the x-suffixed convention of adding the context last.
			tcPKG.initializex(key, rowVersion, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"initialize",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards columnName and the Timestamp to setTimestampx. A null value is not intercepted here
	 * and reaches the remote method as null. The entry label is setTimestamp, so log lines can be
	 * filtered per method by their {0} field.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setTimestampx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setTimestamp",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the getStringx result for columnName. The return type is a reference type, so a null
	 * from the remote bean reaches the caller as null with no substitution here.
	 */
	@Override
	public String getString(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getStringx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getString",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the java.sql.Date from getDatex. Log example for a nested UI call: frames
	 * [tcPKGDelegate.getDate, a.ui.Grid.cell, a.ui.Grid.render] yield UI:[a.ui.Grid,cell], the
	 * innermost UI frame rather than the outermost.
	 */
	@Override
	public Date getDate(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getDatex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getDate",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Reads a java.sql.Time through getTimex. When an EJBException arrives with getCause returning
	 * null, the instanceof test is false and the same EJBException is rethrown. The caller then
	 * sees the container exception directly.
	 */
	@Override
	public Time getTime(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getTimex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getTime",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards the Time value to setTimex with the context. Argument {4} is a Long, and
	 * java.util.logging formats messages through MessageFormat, which applies locale number
	 * grouping. In an English locale, an elapsed 1234 ms therefore appears as TIME:[1,234].
	 */
	@Override
	public void setTime(String columnName, Time value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setTimex(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setTime",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the Timestamp from getTimestampx. setClientContext and wrapContext's setup run
	 * outside the timed try. If setClientContext itself throws, that exception escapes before the
	 * timer starts, and no performance entry is written for the call.
	 */
	@Override
	public Timestamp getTimestamp(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getTimestampx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getTimestamp",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Sends a java.sql.Date through setDatex. The EJBException catch and the finally belong to the
	 * same try. When the catch rethrows an unwrapped RuntimeException, the finally still runs and
	 * logs setDate with the elapsed time before the exception leaves.
	 */
	@Override
	public void setDate(String columnName, Date value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setDatex(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setDate",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the tcError array produced by getErrorsx, which takes only the context. The array is
	 * handed back as received: an empty array, null or a populated array all reach the caller
	 * without checks or filtering.
	 */
	@Override
	public tcError[] getErrors() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// The array goes straight to the caller. The finally block below only logs and never
			// touches the result.
			return tcPKG.getErrorsx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getErrors",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards a String value to setStringx unchanged. Example with FINE on and a caller
	 * a.b.ui.Form.save taking 8 ms: the entry reads API:[setString,tcPKG] UI:[a.b.ui.Form,save]
	 * TIME:[8].
	 */
	@Override
	public void setString(String columnName, String value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setStringx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setString",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the byte array from getByteArrayx. No copy is made on this side, so the caller
	 * receives whatever array reference the remote call yields, including null.
	 */
	@Override
	public byte[] getByteArray(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getByteArrayx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getByteArray",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Passes columnName and the isNull flag to setNullx as given. Both true and false are
	 * forwarded, and what each means for the column is decided by the remote bean, not here.
	 */
	@Override
	public void setNull(String columnName, boolean isNull) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setNullx(columnName, isNull, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setNull",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the isNullx answer for columnName. Nothing is cached, so two consecutive calls for
	 * the same column make two remote round trips and write two log entries.
	 */
	@Override
	public boolean isNull(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.isNullx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"isNull",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the int type code from getDataTypex unchanged. This class defines no constants for
	 * it, so callers interpret the code with definitions that belong to the remote side.
	 */
	@Override
	public int getDataType(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getDataTypex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getDataType",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Fetches a Date through getCurrentDatex, a remote method separate from getDatex. The delegate
	 * does not derive one value from the other, and each read is its own remote call.
	 */
	@Override
	public Date getCurrentDate(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentDatex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentDate",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the String from getSqlTextx for columnName with no post-processing. If wrapContext
	 * fails on this call, getSqlTextx still receives columnName together with a null context.
	 */
	@Override
	public String getSqlText(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getSqlTextx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getSqlText",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the tcError array from getRejectionsx. Like getErrors it takes only the context and
	 * goes through its own remote method. Neither result is merged, compared or checked in this
	 * class.
	 */
	@Override
	public tcError[] getRejections() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getRejectionsx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getRejections",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards tableName to setTableNamex. Nothing is stored locally, so a later getTableName asks
	 * the remote bean again rather than returning a field of this class.
	 */
	@Override
	public void setTableName(String tableName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setTableNamex(tableName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setTableName",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the getTableNamex value. After setTableName("T") on the same delegate, this call
	 * still makes its own remote round trip and returns whatever the bean holds at that moment.
	 */
	@Override
	public String getTableName() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getTableNamex(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getTableName",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the boolean from okayToUpdatex, which takes only the context. The result is neither
	 * cached nor combined with isUpdating. Each call is an independent remote request with its own
	 * timing entry.
	 */
	@Override
	public boolean okayToUpdate() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.okayToUpdatex(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"okayToUpdate",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns hasErrorx's boolean. A remote failure is not turned into a true result here; it
	 * propagates through the unwrap logic. hasError therefore returns a value only when the remote
	 * call itself succeeds.
	 */
	@Override
	public boolean hasError() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.hasErrorx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"hasError",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the String from getCurrentStringx for columnName. Like each getCurrent method, it
	 * calls its own remote method rather than getStringx, so the two reads are independent remote
	 * calls with separate log labels.
	 */
	@Override
	public String getCurrentString(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentStringx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentString",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the int from getCurrentIntx. Nested UI example: stack [tcPKGDelegate.getCurrentInt,
	 * x.ui.a.Table.sum, x.ui.Page.show] picks Table.sum at index 1, because the search stops at
	 * the first frame containing .ui.
	 */
	@Override
	public int getCurrentInt(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentIntx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentInt",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns isInsertingx's result. A RuntimeException thrown by the proxy directly, rather than
	 * inside an EJBException, is not caught and passes through unchanged. The finally block still
	 * logs the isInserting label.
	 */
	@Override
	public boolean isInserting() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.isInsertingx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"isInserting",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns isUpdatingx's boolean. The missing-context check runs again at the start of every
	 * delegating method, not once per delegate. A thread with no context gets setClientContext on
	 * each call that finds none.
	 */
	@Override
	public boolean isUpdating() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.isUpdatingx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"isUpdating",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards keyName to setKeyNamex. Nothing is recorded locally, so getKeyName reflects the
	 * remote bean's value, not this argument.
	 */
	@Override
	public void setKeyName(String keyName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setKeyNamex(keyName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setKeyName",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the key name from getKeyNamex. Trace with no UI frame: called from
	 * a.b.batch.Loader.run, the loop checks every frame, finds none and logs UI:[NON-UI
	 * Class,NON-UI Method].
	 */
	@Override
	public String getKeyName() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getKeyNamex(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getKeyName",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns isDeletingx's boolean as received. A remote EJBException caused by
	 * UnsupportedOperationException reaches the caller as that UnsupportedOperationException after
	 * the unwrap.
	 */
	@Override
	public boolean isDeleting() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.isDeletingx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"isDeleting",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns okayToInsertx's boolean; it takes only the context. The logged time includes the
	 * frame scan, so a 3 ms remote call followed by a 1 ms scan shows about TIME:[4].
	 */
	@Override
	public boolean okayToInsert() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.okayToInsertx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"okayToInsert",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns okayToDeletex's boolean. The try block is a single return statement, so there is no
	 * partial result. The caller gets the remote boolean or an exception, never a default false
	 * from this class.
	 */
	@Override
	public boolean okayToDelete() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.okayToDeletex(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"okayToDelete",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the int from getSqlOperationx unchanged. As with getDataType, no constants are
	 * defined here, so callers compare it against codes defined elsewhere.
	 */
	@Override
	public int getSqlOperation() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getSqlOperationx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getSqlOperation",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the byte array from getCurrentByteArrayx as received, with no copy on this side. A
	 * null result passes through as null.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentByteArrayx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentByteArray",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards the byte array to setByteArrayx. An empty array and null are both passed through as
	 * they are; the delegate neither tells them apart nor turns either into a setNull call.
	 */
	@Override
	public void setByteArray(String columnName, byte[] value) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setByteArrayx(columnName, value, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setByteArray",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentDoublex's double. With FINE enabled, a call from a.b.ui.Chart.plot taking
	 * 250 ms logs API:[getCurrentDouble,tcPKG] UI:[a.b.ui.Chart,plot] TIME:[250].
	 */
	@Override
	public double getCurrentDouble(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentDoublex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentDouble",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentLongx's long. A stack trace printed by wrapContext on this call means
	 * getCurrentLongx received a null context, because the variable keeps its initial null when
	 * the assignment does not complete.
	 */
	@Override
	public long getCurrentLong(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentLongx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentLong",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns hasColumnx's boolean for columnName. Nothing is cached client-side, so calling it
	 * before a getter costs one extra remote round trip and one extra log entry.
	 */
	@Override
	public boolean hasColumn(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.hasColumnx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"hasColumn",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns isCurrentlyNullx's boolean. This remote method is separate from isNullx, and the
	 * delegate forwards columnName unchanged to this one only.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.isCurrentlyNullx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"isCurrentlyNull",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Hands the tcDataSetData object to loadDataSetDatax with the context. The reference goes to
	 * the remote interface as given, and null is not rejected here.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// A single remote call carries the whole tcDataSetData argument, whereas the typed
			// setters make one remote call per column.
			tcPKG.loadDataSetDatax(data, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"loadDataSetData",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns the tcDataSetData produced by extractDataSetDatax, which takes only the context. The
	 * object is returned as received, with no check for null.
	 */
	@Override
	public tcDataSetData extractDataSetData() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			// One remote call and one log entry cover the entire extraction, compared with one of
			// each per column when the typed getters are used.
			return tcPKG.extractDataSetDatax(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"extractDataSetData",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Forwards sourceSystem to setSourceSystemx. The value is not kept locally, so getSourceSystem
	 * asks the bean again.
	 */
	@Override
	public void setSourceSystem(String sourceSystem) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			tcPKG.setSourceSystemx(sourceSystem, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"setSourceSystem",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getSourceSystemx's String. If the remote side throws an EJBException wrapping a
	 * NullPointerException, the caller of getSourceSystem receives that NullPointerException.
	 */
	@Override
	public String getSourceSystem() {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getSourceSystemx(context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getSourceSystem",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentBooleanx's boolean for columnName. The entry label getCurrentBoolean
	 * differs from getBoolean, so the two can be told apart in the clientperf log.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentBooleanx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentBoolean",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentBytex's byte. Frame search with a .ui. package deep in the stack:
	 * [tcPKGDelegate.getCurrentByte, p.svc.A.f, p.svc.B.g, p.ui.C.h] examines four frames and logs
	 * p.ui.C,h.
	 */
	@Override
	public byte getCurrentByte(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentBytex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentByte",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentFloatx's float unchanged. Values such as NaN or infinities from the remote
	 * side are not filtered or replaced here.
	 */
	@Override
	public float getCurrentFloat(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentFloatx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentFloat",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentShortx's short. The timer starts only after the context has been wrapped,
	 * so a 20 ms context setup followed by a 5 ms remote call logs roughly TIME:[5].
	 */
	@Override
	public short getCurrentShort(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentShortx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentShort",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentSqlTextx's String for columnName. It is a remote call separate from
	 * getSqlTextx, with the same unwrap and logging steps and its own label.
	 */
	@Override
	public String getCurrentSqlText(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentSqlTextx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentSqlText",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentTimex's Time. An exception raised inside the finally block would replace
	 * both the return value and any exception already in flight, as Java defines for finally. The
	 * block does no work there beyond level checks, stack reading and one log call.
	 */
	@Override
	public Time getCurrentTime(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentTimex(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentTime",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

	/**
	 * Returns getCurrentTimestampx's Timestamp. The finally block builds its own Exception for the
	 * stack on each call, so the UI frame recorded is the caller of this specific invocation, not
	 * of an earlier one.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName) {
	    if ( ContextManager.getContext() == null ) {
	         ClientContextSetter.setClientContext();      
	    }
	    String context = null;
	    try {
	        context = ContextManager.wrapContext();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    long startTime 	= System.currentTimeMillis();
	    
		try {
			return tcPKG.getCurrentTimestampx(columnName, context);
		 } catch (EJBException e) {
	         if (e.getCause() instanceof RuntimeException) {
	             throw (RuntimeException) e.getCause();
	         } else {
	             throw e;
	         }
		 } finally {
			 
			    Logger perfLogger	= Logger.getLogger("oracle.iam.clientperf");
				if ( perfLogger.isLoggable(Level.FINE) ) {
					Exception ex = new Exception();
					StackTraceElement[] traces = ex.getStackTrace();
					int pos = 0;
					StackTraceElement uitrace = null;
					while ((pos < traces.length) && (uitrace == null)) {
						if ( traces[pos].getClassName().contains(".ui.") ) {
							uitrace = traces[pos];
						}
						pos++;
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
								   new Object[] { 	"getCurrentTimestamp",
								   					"tcPKG",
											   		(uitrace != null) ? uitrace.getClassName() : "NON-UI Class",
											   		(uitrace != null) ? uitrace.getMethodName() : "NON-UI Method",
											   		new Long(System.currentTimeMillis()-startTime)
					});
				}
		}

	}

    /**
     * Replaces the remote reference used by all later calls. Besides readObject, it is the only
     * way to set the reference after the no-argument constructor. Passing null makes the next
     * delegating call fail with NullPointerException. The parameter shadows the field, hence
     * this.tcPKG.
     */
    public void settcPKG(tcPKGExtended tcPKG) {
        this.tcPKG = tcPKG;
    }
	
    /**
     * Deserialization hook. defaultReadObject restores the serialized state, and then the
     * transient remote reference, which was never written, is fetched from SpringBeanFactory under
     * the bean name tcPKGEJB as a tcPKGExtended. A deserialized delegate therefore talks to
     * whatever bean that factory returns on the receiving side.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must follow defaultReadObject, because the stream has to be read in the order the
        // default writer produced it before any custom work.
        tcPKG = SpringBeanFactory.getBean("tcPKGEJB", tcPKGExtended.class);
    }	
	
}
