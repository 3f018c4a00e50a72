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

public class tcOUGDelegate implements tcOUG, Serializable {

	/**
	 * Transient, so the remote reference is never written out with the delegate; readObject puts a
	 * fresh bean back after deserialization. It stays null after the no-argument constructor until
	 * settcOUG is called, and any forwarding method called before that fails with a
	 * NullPointerException.
	 */
	private transient tcOUGExtended  tcOUG;

	/**
	 * Leaves the remote reference unset. The caller must follow up with settcOUG before calling
	 * any forwarding method.
	 */
	public tcOUGDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote bean through the given JNDI template. The JNDI name and the way the stub
	 * is cast depend on the application server platform.
	 */
	public tcOUGDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// On WebSphere the looked-up object is an RMI-IIOP stub, so it goes through
			// PortableRemoteObject.narrow instead of a plain cast. Any other platform uses the
			// "name#interface" form with a typed lookup.
			if (OIMPlatformFactory.isWebSphere())
				tcOUG =
					(tcOUGExtended) PortableRemoteObject.narrow(
						jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcOUGRemote"),
						tcOUGExtended.class);
			else
				tcOUG =
					jndiTemplate.lookup(
						"ejb.stateful.tcOUG#com.selmedor.xl.ejb.interfaces.tcOUGRemote",
						tcOUGExtended.class);
		} catch (NamingException ne) {
			// A lookup failure is rethrown as NoSuchServiceException with the NamingException as
			// its cause, so no half-built delegate is ever handed back to the caller.
			throw new NoSuchServiceException(ne);
		}
	}

	
	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BOOLEAN If this method is called on a column whose dataType is not tcDataTypes.BOOLEAN an exception is thrown
	 * 
	 * @param columnName - name of the column to get the boolean value for
	 * @return - boolean value of the specified column
	 */
	@Override
	public boolean getBoolean(String columnName) {
	
	// Shared prologue for every forwarding method. A client context is set only when none is bound
	// to the current thread, so the next step has a context to wrap.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	// SC stays null if wrapping fails, and the remote call below still runs with a null context
	// string instead of aborting.
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is only printed to standard error. It does not stop the call, so
			// the server sees a null context and decides what that means.
			e.printStackTrace();
		}
		// Taken before the remote call, so the logged time covers the whole round trip, including
		// calls that end in an exception.
		long startTime = System.currentTimeMillis();
		try {
			// The value is computed before the finally block runs, so the timing code cannot
			// change what is returned. A non-boolean column fails on the server side and reaches
			// the caller through the unwrapping below.
			return tcOUG.getBooleanx(columnName, SC);
		} catch (EJBException e) {
			// Container-wrapped failures are unwrapped. If the cause is unchecked, the server's
			// own exception is rethrown so callers can catch its real type.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			// Reached when the cause is checked or null (null fails instanceof). The original
			// EJBException then propagates unchanged.
			throw e;
		} finally {
			// The finally block runs on success and on every exception path, so a slow failing
			// call is still logged.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// This guard keeps the stack capture and the loop off the normal path; with FINE
			// disabled the only cost is fetching the logger.
			if (perfLogger.isLoggable(Level.FINE)) {
				// The exception is created only to read the current stack and is never thrown.
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				// The walk stops at the first frame whose class name contains ".ui.", which is the
				// innermost such caller. This delegate's own package has no ".ui." segment, so its
				// frame is always skipped.
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// The placeholders are filled in order: {0} method label, {1} "tcOUG", {2} and {3}
				// the UI caller or the NON-UI fallbacks, {4} elapsed milliseconds. For example, a
				// start at 1000 ms and a finally at 1250 ms log TIME:[250].
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getBoolean", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BYTE If this method is called on a column whose dataType is not tcDataTypes.BYTE an exception is thrown
	 * 
	 * @param columnName - name of the column to get the byte value for
	 * @return - byte value of the specified column
	 */
	@Override
	public byte getByte(String columnName) {
	
	// Same prologue as getBoolean: bind a client context if none exists, then wrap it for the
	// remote call.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getBytex. A column of another type fails on the server and reaches the
			// caller unwrapped.
			return tcOUG.getBytex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// The label "getByte" must match this method, or the timings are credited to the
				// wrong API.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getByte", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.SHORT If this method is called on a column whose dataType is not tcDataTypes.SHORT an exception is thrown
	 * 
	 * @param columnName - name of the column to get the short value for
	 * @return - short value of the specified column
	 */
	@Override
	public short getShort(String columnName) {
	
	// Same context prologue; a failed wrap still lets the call proceed with a null context.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getShortx. The server enforces the column type, not this delegate.
			return tcOUG.getShortx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getShort". The label is a literal, so a renamed copy must update it
				// by hand.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getShort", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.INT If this method is called on a column whose dataType is not tcDataTypes.INT an exception is thrown
	 * 
	 * @param columnName - name of the column to get the int value for
	 * @return - int value of the specified column
	 */
	@Override
	public int getInt(String columnName) {
	
	// Context is bound only when missing, so an existing thread context is reused and not
	// replaced.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getIntx. The returned int comes straight from the remote call, with no
			// conversion here.
			return tcOUG.getIntx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getInt" with elapsed time measured from startTime above.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getInt", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.LONG If this method is called on a column whose dataType is not tcDataTypes.LONG an exception is thrown
	 * 
	 * @param columnName - name of the column to get the long value for
	 * @return - long value of the specified column
	 */
	@Override
	public long getLong(String columnName) {
	
	// Same prologue. wrapContext failures are swallowed after printing.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getLongx. The column type check happens on the server.
			return tcOUG.getLongx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getLong". Only the first ".ui." frame is reported.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getLong", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.FLOAT If this method is called on a column whose dataType is not tcDataTypes.FLOAT an exception is thrown
	 * 
	 * @param columnName - name of the column to get the float value for
	 * @return - float value of the specified column
	 */
	@Override
	public float getFloat(String columnName) {
	
	// Same prologue as the other forwarding methods.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getFloatx. A wrong column type surfaces as the server's unchecked
			// exception.
			return tcOUG.getFloatx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getFloat".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getFloat", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.DOUBLE If this method is called on a column whose dataType is not tcDataTypes.DOUBLE an exception is thrown
	 * 
	 * @param columnName - name of the column to get the double value for
	 * @return - double value of the specified column
	 */
	@Override
	public double getDouble(String columnName) {
	
	// Same prologue. The context string is recomputed on every call, never cached.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getDoublex. This reads the stored value; getCurrentDouble reads the
			// modified state.
			return tcOUG.getDoublex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getDouble".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getDouble", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * Saves the tcOUG object. Call this method when all data has been entered.
	 * 
	 * @return - true if save was successful else false
	 */
	@Override
	public boolean save() {
	
	// Same prologue. save runs with whatever context is bound at the moment of the call.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's savex result as is. A false result is not turned into an
			// exception here.
			return tcOUG.savex(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "save". The time includes the full server-side save round trip.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"save", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BOOLEAN
	 * 
	 * @param columnName - name of the column to set the boolean value for
	 * @param value - boolean value of the specified column
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
	
	// Same prologue. Setters wrap the context exactly like getters.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards the value to setBooleanx. Nothing is stored on this side; the state lives
			// on the remote bean.
			tcOUG.setBooleanx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setBoolean".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setBoolean", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BYTE
	 * 
	 * @param columnName - name of the column to set the byte value for
	 * @param value - byte value of the specified column
	 */
	@Override
	public void setByte(String columnName, byte value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to setBytex. The column type is not checked on this side.
			tcOUG.setBytex(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setByte".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setByte", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.DOUBLE
	 * 
	 * @param columnName - name of the column to set the double value for
	 * @param value - double value of the specified column
	 */
	@Override
	public void setDouble(String columnName, double value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to setDoublex unchanged. NaN or infinite values are not filtered here.
			tcOUG.setDoublex(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setDouble".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setDouble", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.FLOAT
	 * 
	 * @param columnName - name of the column to set the float value for
	 * @param value - float value of the specified column
	 */
	@Override
	public void setFloat(String columnName, float value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to setFloatx unchanged. NaN or infinite values are not filtered here.
			tcOUG.setFloatx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setFloat".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setFloat", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.INT
	 * 
	 * @param columnName - name of the column to set the int value for
	 * @param value - int value of the specified column
	 */
	@Override
	public void setInt(String columnName, int value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to setIntx. No range check is made here.
			tcOUG.setIntx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setInt".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setInt", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.LONG
	 * 
	 * @param columnName - name of the column to set the long value for
	 * @param value - long value of the specified column
	 */
	@Override
	public void setLong(String columnName, long value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to setLongx. No range check is made here.
			tcOUG.setLongx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setLong".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setLong", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.SHORT
	 * 
	 * @param columnName - name of the column to set the short value for
	 * @param value - short value of the specified column
	 */
	@Override
	public void setShort(String columnName, short value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to setShortx. The column type is enforced remotely.
			tcOUG.setShortx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setShort".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setShort", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * delete the tcOUG object on the server
	 */
	@Override
	public boolean delete() {
	
	// Same prologue. delete uses the current thread's context.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's deletex result as is. A false result is not turned into an
			// exception here.
			return tcOUG.deletex(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "delete".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"delete", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * re-initializes the tcOUG object for the given table and qualifier
	 * 
	 * @param key - name of the table for which the tcOUG object must be initialized
	 * @param rowVersion - the row version the tcOUG object is initialized with
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The table name and qualifier bytes go through untouched. A null or empty qualifier
			// is handled only by the server.
			tcOUG.initializex(key, rowVersion, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "initialize". The time covers the server-side reload.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"initialize", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.TIMESTAMP
	 * 
	 * @param columnName - name of the column to set the Timestamp value for
	 * @param value - Timestamp value of the specified column
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// A null Timestamp is passed through. What null means is decided by setTimestampx on
			// the server.
			tcOUG.setTimestampx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setTimestamp".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setTimestamp", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.STRING If this method is called on a column whose dataType is not tcDataTypes.STRING an exception is thrown
	 * 
	 * @param columnName - name of the column to get the string value for
	 * @return - string value of the specified column
	 */
	@Override
	public String getString(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getStringx. A null return comes from the server as is.
			return tcOUG.getStringx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getString".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getString", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.DATE If this method is called on a column whose dataType is not tcDataTypes.DATE an exception is thrown
	 * 
	 * @param columnName - name of the column to get the date value for
	 * @return - date value of the specified column
	 */
	@Override
	public java.sql.Date getDate(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getDatex. This reads the stored value; getCurrentDate reads the modified
			// state.
			return tcOUG.getDatex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getDate".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getDate", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.TIME If this method is called on a column whose dataType is not tcDataTypes.TIME an exception is thrown
	 * 
	 * @param columnName - name of the column to get the Time value for
	 * @return - Time value of the specified column
	 */
	@Override
	public java.sql.Time getTime(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getTimex. The column type is enforced remotely.
			return tcOUG.getTimex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getTime".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getTime", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.TIME
	 * 
	 * @param columnName - name of the column to set the Time value for
	 * @param value - Time value to be set for the specified column
	 */
	@Override
	public void setTime(String columnName, java.sql.Time value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// A null Time is passed through to setTimex without checks.
			tcOUG.setTimex(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setTime".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setTime", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.TIMESTAMP If this method is called on a column whose dataType is not tcDataTypes.TIMESTAMP an exception is thrown
	 * 
	 * @param columnName - name of the column to get the Timestamp value for
	 * @return - Timestamp value of the specified column
	 */
	@Override
	public java.sql.Timestamp getTimestamp(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getTimestampx. This reads the stored value; getCurrentTimestamp reads
			// the modified state.
			return tcOUG.getTimestampx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getTimestamp".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getTimestamp", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.DATE
	 * 
	 * @param columnName - name of the column to set the date value for
	 * @param value - date value to be set for the specified column
	 */
	@Override
	public void setDate(String columnName, java.sql.Date value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// A null Date is passed through to setDatex without checks.
			tcOUG.setDatex(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setDate".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setDate", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * If there is any error that occured during save, return all the errors
	 * 
	 * @return - returns array of tcError objects
	 */
	@Override
	public tcError[] getErrors() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the array the server produced. An empty or null result is passed back
			// unchanged.
			return tcOUG.getErrorsx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getErrors".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getErrors", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.STRING
	 * 
	 * @param columnName - name of the column to set the string value for
	 * @param value - string value to be set for the specified column
	 */
	@Override
	public void setString(String columnName, String value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// A null or empty string is passed through. Its meaning is decided by setStringx.
			tcOUG.setStringx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setString".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setString", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BYTEARRAY If this method is called on a column whose dataType is not tcDataTypes.BYTEARRAY an exception is thrown
	 * 
	 * @param columnName - name of the column to get the byte array value for
	 * @return - byteArray value of the specified column
	 */
	@Override
	public byte[] getByteArray(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getByteArrayx and returns the remote result directly.
			return tcOUG.getByteArrayx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getByteArray".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getByteArray", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * set the specified column to null
	 * 
	 * @param columnName - name of the column whose value needs to be set to null
	 * @param isNull - whether the column is to be set to null
	 */
	@Override
	public void setNull(String columnName, boolean isNull) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The isNull flag is forwarded as given. Passing false is the server's concern, not
			// filtered here.
			tcOUG.setNullx(columnName, isNull, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setNull".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setNull", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * Checks if the column retrieved is null or not
	 * 
	 * @param columnName - name of the column which is being checked
	 * @return returns a boolean value stating whether the column is null or not
	 */
	@Override
	public boolean isNull(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to isNullx. This reads the stored value; isCurrentlyNull reads the modified
			// state.
			return tcOUG.isNullx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "isNull".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"isNull", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the data type of the specified column
	 * 
	 * @param columnName - name of the column for which the datatype is required
	 * @return - data type of the specified column
	 */
	@Override
	public int getDataType(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's type code unchanged. This delegate does not map it.
			return tcOUG.getDataTypex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getDataType".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getDataType", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the date value of the specified column in its modified state
	 * 
	 * @param columnName - name of the column to get the date value for
	 * @return - date value of the specified column
	 */
	@Override
	public java.sql.Date getCurrentDate(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentDatex. This is the modified state, not the stored value that
			// getDate returns.
			return tcOUG.getCurrentDatex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentDate".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentDate", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the SQL text of the specified column
	 * 
	 * @param columnName - name of the column
	 * @return - SQL text of the specified column
	 */
	@Override
	public String getSqlText(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getSqlTextx. The text is produced remotely.
			return tcOUG.getSqlTextx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getSqlText".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getSqlText", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * return the rejections of this tcOUG object
	 * 
	 * @return - returns array of tcError objects
	 */
	@Override
	public tcError[] getRejections() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's rejection array unchanged, whether empty or null.
			return tcOUG.getRejectionsx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getRejections".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getRejections", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * set the name of the table which this tcOUG object relates to
	 * 
	 * @param tableName name of the table which this tcOUG relates to
	 */
	@Override
	public void setTableName(String tableName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The table name is forwarded without validation.
			tcOUG.setTableNamex(tableName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setTableName".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setTableName", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the name of the table which this tcOUG object relates to
	 * 
	 * @return - returns table name of the tcOUG object
	 */
	@Override
	public String getTableName() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The name comes from the remote bean each time; it is never cached here.
			return tcOUG.getTableNamex(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getTableName".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getTableName", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * to validate whether the updation of data can be done for the current row
	 * 
	 * @return - will return true if okay to update else if error will return false
	 */
	@Override
	public boolean okayToUpdate() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's okayToUpdatex result directly.
			return tcOUG.okayToUpdatex(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "okayToUpdate".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"okayToUpdate", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * To check if the current row has any error or not
	 * 
	 * @return - will return true if current row has error
	 */
	@Override
	public boolean hasError() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to hasErrorx. The current row is tracked on the server.
			return tcOUG.hasErrorx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "hasError".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"hasError", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set and the Column is in
	 * modified state. Where the columnData type is tcDataTypes.STRING If this method is called on a column whose dataType is not
	 * tcDataTypes.STRING an exception is thrown
	 * 
	 * @param columnName - name of the column to get the string value for
	 * @return - string value of the specified column
	 */
	@Override
	public String getCurrentString(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentStringx. This is the modified state, not the stored value that
			// getString returns.
			return tcOUG.getCurrentStringx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentString".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentString", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set and the Column is in modified
	 * state. Where the columnData type is tcDataTypes.INT If this method is called on a column whose dataType is not
	 * tcDataTypes.INT an exception is thrown
	 * 
	 * @param columnName - name of the column to get the int value for
	 * @return - int value of the specified column
	 */
	@Override
	public int getCurrentInt(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentIntx. This is the modified state, not the stored value that
			// getInt returns.
			return tcOUG.getCurrentIntx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentInt".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentInt", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * checks if an insert operation is being performed, this method must be called for only a
	 * resultSet which has been extracted by providing an Qualfier for the extraction process
	 * 
	 * @return boolean stating whether this resultSet can be used for insertion or not
	 */
	@Override
	public boolean isInserting() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's isInsertingx flag directly.
			return tcOUG.isInsertingx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "isInserting".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"isInserting", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * checks if an update operation is being performed, this method must be called for only a
	 * resultSet which has been extracted by providing an Qualfier for the extraction process
	 * 
	 * @return boolean stating whether this resultSet can be used for updation or not
	 */
	@Override
	public boolean isUpdating() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's isUpdatingx flag directly.
			return tcOUG.isUpdatingx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "isUpdating".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"isUpdating", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * set the name of the key that this tcOUG object uses to identify the rows when writing
	 * back the data.
	 * 
	 * @param keyName -name of the key which is set
	 */
	@Override
	public void setKeyName(String keyName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// A single key name is forwarded; setKeyNames is the multi-key variant.
			tcOUG.setKeyNamex(keyName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setKeyName".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setKeyName", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the name of the key that this tcOUG object uses while doing a save operation.
	 * 
	 * @return - KeyName
	 */
	@Override
	public String getKeyName() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getKeyNamex and returns the remote value.
			return tcOUG.getKeyNamex(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getKeyName".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getKeyName", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * checks if an delete operation is being performed, this method must be called on the
	 * resultSet which has been extracted by providing an Qualfier for the extraction process
	 * 
	 * @return boolean stating whether this resultSet can be used for deletion or not
	 */
	@Override
	public boolean isDeleting() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's isDeletingx flag directly.
			return tcOUG.isDeletingx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "isDeleting".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"isDeleting", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * to validate whether the insertion of data can be done for the current row
	 * 
	 * @return - will return true if okay to insert else if error will return false
	 */
	@Override
	public boolean okayToInsert() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's okayToInsertx result directly.
			return tcOUG.okayToInsertx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "okayToInsert".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"okayToInsert", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * to validate whether the deletion of data can be done for the current row
	 * 
	 * @return - will return true if okay to delete else if error will return false
	 */
	@Override
	public boolean okayToDelete() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns the server's okayToDeletex result directly.
			return tcOUG.okayToDeletex(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "okayToDelete".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"okayToDelete", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * method used to check what save operation is being performed for the specified row in
	 * the resultSet.
	 * 
	 * @return int id of the type of SqlOpeation, like update, insert and delete
	 */
	@Override
	public int getSqlOperation() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The operation code is produced remotely and returned unmapped.
			return tcOUG.getSqlOperationx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getSqlOperation".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getSqlOperation", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set and the Column is in
	 * modified state. Where the columnData type is tcDataTypes.BYTEARRAY If this method is called on a column whose dataType is not
	 * tcDataTypes.BYTEARRAY an exception is thrown
	 * 
	 * @param columnName - name of the column to get the byte array value for
	 * @return - byte array value of the specified column
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentByteArrayx. This is the modified state, not the stored value
			// that getByteArray returns.
			return tcOUG.getCurrentByteArrayx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentByteArray".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentByteArray", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BYTEARRAY
	 * 
	 * @param columnName - name of the column to set the byte array value for
	 * @param value - byte array value of the specified column
	 */
	@Override
	public void setByteArray(String columnName, byte[] value) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// A null or empty array is passed through to setByteArrayx without checks.
			tcOUG.setByteArrayx(columnName, value, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setByteArray".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setByteArray", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type
	 * is tcDataTypes.double If this method is called on a column whose dataType is not tcDataTypes.double an exception is thrown
	 * 
	 * @param columnName - name of the column to get the double value for
	 * @return - double value of the specified column
	 */
	@Override
	public double getCurrentDouble(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentDoublex. This is the modified state, not the stored value that
			// getDouble returns.
			return tcOUG.getCurrentDoublex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentDouble".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentDouble", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set and the Column is in modified
	 * state. Where the columnData type is tcDataTypes.LONG If this method is called on a column whose dataType is not tcDataTypes.LONG
	 * an exception is thrown
	 * 
	 * @param columnName - name of the column to get the long value for
	 * @return - long value of the specified column
	 */
	@Override
	public long getCurrentLong(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentLongx. This is the modified state, not the stored value that
			// getLong returns.
			return tcOUG.getCurrentLongx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentLong".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentLong", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * checks whether this tcOUG object has the specified column
	 * 
	 * @param columnName - name of the column which is being checked
	 * @return - true if the column exists
	 */
	@Override
	public boolean hasColumn(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Column existence is decided remotely. Even this check costs a full remote round
			// trip.
			return tcOUG.hasColumnx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "hasColumn".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"hasColumn", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * Checks if the column is null or not in its modified state
	 * 
	 * @param columnName - name of the column which is being checked
	 * @return returns a boolean value stating whether the column is null or not
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to isCurrentlyNullx. This is the modified state, not the stored value that
			// isNull checks.
			return tcOUG.isCurrentlyNullx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "isCurrentlyNull".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"isCurrentlyNull", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * use this method to load the respective acceptable values for the lookup fields like
	 * lookup table columns and multi-select lookup table columns.
	 * 
	 * @param data tc data for the actual lookup field
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The data set object is sent as given. A null argument is not checked here.
			tcOUG.loadDataSetDatax(data, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "loadDataSetData".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"loadDataSetData", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * use this method to extract the respective acceptable values for the lookup fields
	 * like lookup table columns and multi-select lookup table columns.
	 * 
	 * @return dataSetData tc data for the actual lookup field
	 */
	@Override
	public tcDataSetData extractDataSetData() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Returns whatever extractDataSetDatax yields.
			return tcOUG.extractDataSetDatax(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "extractDataSetData".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"extractDataSetData", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * set the name of the source system that is identified for this tcOUG object.
	 * 
	 * @param sourceSystem - name of the external system that will be identified with this tc*ObjectOperations object
	 */
	@Override
	public void setSourceSystem(String sourceSystem) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The system name is forwarded without validation.
			tcOUG.setSourceSystemx(sourceSystem, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setSourceSystem".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setSourceSystem", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the name of the source system that is identified for this tcOUG object
	 * 
	 * @return String representing the name of the source system.
	 */
	@Override
	public String getSourceSystem() {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getSourceSystemx and returns the remote value.
			return tcOUG.getSourceSystemx(SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getSourceSystem".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getSourceSystem", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type
	 * is tcDataTypes.BOOLEAN If this method is called on a column whose dataType is not tcDataTypes.BOOLEAN an exception is thrown
	 * 
	 * @param columnName - name of the column to get the boolean value for
	 * @return - boolean value of the specified column
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentBooleanx. This is the modified state, not the stored value
			// that getBoolean returns.
			return tcOUG.getCurrentBooleanx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentBoolean".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentBoolean", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.BYTE If this method is called on a column whose dataType is not tcDataTypes.BYTE an exception is thrown
	 * 
	 * @param columnName - name of the column to get the byte value for
	 * @return - byte value of the specified column
	 */
	@Override
	public byte getCurrentByte(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentBytex. This is the modified state, not the stored value that
			// getByte returns.
			return tcOUG.getCurrentBytex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentByte".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentByte", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.FLOAT If this method is called on a column whose dataType is not tcDataTypes.FLOAT an exception is thrown
	 * 
	 * @param columnName - name of the column to get the float value for
	 * @return - float value of the specified column
	 */
	@Override
	public float getCurrentFloat(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentFloatx. This is the modified state, not the stored value that
			// getFloat returns.
			return tcOUG.getCurrentFloatx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentFloat".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentFloat", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.SHORT If this method is called on a column whose dataType is not tcDataTypes.SHORT an exception is thrown
	 * 
	 * @param columnName - name of the column to get the short value for
	 * @return - short value of the specified column
	 */
	@Override
	public short getCurrentShort(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentShortx. This is the modified state, not the stored value that
			// getShort returns.
			return tcOUG.getCurrentShortx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentShort".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentShort", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * get the SQL text of the specified column in its modified state
	 * 
	 * @param columnName - name of the column
	 * @return - SQL text of the specified column
	 */
	@Override
	public String getCurrentSqlText(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentSqlTextx. This is the modified state, not the stored value
			// that getSqlText returns.
			return tcOUG.getCurrentSqlTextx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentSqlText".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentSqlText", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData type is
	 * tcDataTypes.TIME
	 * 
	 * @param columnName - name of the column to get the time value for
	 * @return - time value of the specified column
	 */
	@Override
	public java.sql.Time getCurrentTime(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentTimex. This is the modified state, not the stored value that
			// getTime returns.
			return tcOUG.getCurrentTimex(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentTime".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentTime", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * this method should only be called on column in result set, where the columnData
	 * type is tcDataTypes.TIMESTAMP If this method is called on a column whose dataType is not tcDataTypes.TIMESTAMP an exception is
	 * thrown
	 * 
	 * @param columnName - name of the column to get the Timestamp value for
	 * @return - Timestamp value of the specified column
	 */
	@Override
	public java.sql.Timestamp getCurrentTimestamp(String columnName) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// Forwards to getCurrentTimestampx. This is the modified state, not the stored value
			// that getTimestamp returns.
			return tcOUG.getCurrentTimestampx(columnName, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "getCurrentTimestamp".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"getCurrentTimestamp", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * set the names of the keys that this tcOUG object uses to identify the rows when writing
	 * back the data.
	 * 
	 * @param keyNames -name of the keys which are set
	 */
	@Override
	public void setKeyNames(String[] keyNames) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The array is forwarded as given. Null, empty or duplicate names are left to the
			// server.
			tcOUG.setKeyNamesx(keyNames, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "setKeyNames".
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"setKeyNames", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}


	/**
	 * initializes the linked data object for the given keys and row version
	 * 
	 * @param keys - values of the keys
	 * @param rowVersion - the row version the tcOUG object is initialized with
	 */
	@Override
	public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
	
	// Same prologue as above.
	if (ContextManager.getContext() == null)
		ClientContextSetter.setClientContext();
	
	String SC = null;
		try {
			SC = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The key names and qualifier bytes go through untouched to LinkDataObj_initializex.
			tcOUG.LinkDataObj_initializex(keys, rowVersion, SC);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] st = e.getStackTrace();
				StackTraceElement catchElement = null;
				for (int i=0; i<st.length && catchElement == null; i++) {
					if ( st[i].getClassName().contains(".ui.") ) {
						catchElement = st[i]; 
					}
				}
				// Logs under "LinkDataObj_initialize". The label keeps the method's underscore
				// name.
				perfLogger.log(Level.FINE, 
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
							new Object[] {
								"LinkDataObj_initialize", "tcOUG" , 
								catchElement!=null ? catchElement.getClassName() : "NON-UI Class",
								catchElement!=null ? catchElement.getMethodName() : "NON-UI Method" ,
								new Long(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Injects the remote reference directly. This is the only way a delegate built with the
	 * no-argument constructor becomes usable, and it replaces any reference found by the JNDI
	 * constructor.
	 */
	public void settcOUG(tcOUGExtended tcOUG) {
		this.tcOUG = tcOUG;
	}

	/**
	 * Custom deserialization. Default fields are read first, then the transient remote reference
	 * is rebuilt, so a deserialized delegate is usable without calling settcOUG.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Must run before the bean lookup so the non-transient state is restored in stream order;
		// skipping it would break the serialization contract.
		in.defaultReadObject();
		// The restored reference comes from the Spring bean "tcOUGEJB" and not from the JNDI
		// lookup the constructor uses, so it may differ from the one the delegate was built with.
		tcOUG = SpringBeanFactory.getBean("tcOUGEJB", tcOUGExtended.class); 
    } 
}
