/*
 * Forwards typed reads and writes of named column values, and calls that take no column such as
 * save, delete, initialize and the okayTo checks, to a remote tcRREExtended reference held in one
 * transient field. Each forwarding method runs the same sequence. It makes sure a client context
 * exists, wraps it into a string and notes the start time. It then calls the matching remote
 * method, whose name adds an x and takes that string last, turns an EJBException with a runtime
 * cause into that cause, and in a finally block logs the elapsed time at FINE. The reference comes
 * from a JNDI lookup in the JndiTemplate constructor, from settcRRE, or from a bean factory after
 * deserialization; the no-argument constructor leaves it null, so settcRRE must run before any
 * forwarding call on such an instance.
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
 * Implements tcRRE purely by delegation and is Serializable so instances can be written out and
 * read back. The remote reference is its only field, so every result a caller sees comes from the
 * remote side; nothing is cached or computed locally, and two identical calls make two round
 * trips.
 */
public class tcRREDelegate implements
    tcRRE, Serializable {

	/**
	 * Target of every forwarding call. It is assigned by the JndiTemplate constructor, by
	 * settcRRE, or by readObject. Being transient, default serialization writes nothing for it,
	 * and it must be obtained again when an instance is read back.
	 */
	private transient tcRREExtended tcRRE;
	
    /**
     * Builds an instance with no remote reference. The field stays null until settcRRE is called
     * or the object is deserialized, and any forwarding call made before that would dereference
     * null. The throws clause is declared, but nothing in this body throws.
     */
    public tcRREDelegate() throws NoSuchServiceException {        
    }
    
    /**
     * Looks up the remote bean once, at construction, through the given JndiTemplate. Two
     * platform-specific lookup forms exist; whichever branch runs, the result is narrowed or
     * type-checked to tcRREExtended and kept in the field for all later calls.
     */
    public tcRREDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    	// Any NamingException from either lookup, including the type mismatch JndiTemplate reports
    	// when the bound object is not a tcRREExtended, ends the constructor with a
    	// NoSuchServiceException wrapping it, so no delegate without a target is returned from
    	// this constructor.
    	try {
    		// When isWebSphere reports true, the looked-up object is passed through
    		// PortableRemoteObject.narrow, the RMI-IIOP way to convert a remote stub to the
    		// requested interface type. The JNDI name used in that case is the bare remote
    		// interface name.
    		if(OIMPlatformFactory.isWebSphere()) {
    			tcRRE = (tcRREExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRRERemote"),tcRREExtended.class);
    		} else {
    			// Otherwise the name has a prefix before '#' followed by the remote interface
    			// name, and JndiTemplate's typed lookup checks the class itself, so no explicit
    			// cast or narrow is written.
    			tcRRE = jndiTemplate.lookup("ejb.stateful.tcRRE#com.selmedor.xl.ejb.interfaces.tcRRERemote",tcRREExtended.class);
    		}
    	} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
    }

    
    /**
     * Returns the boolean value of the named column as produced by getBooleanx on the remote side.
     * This body is the template every other forwarding method in this class copies; only the
     * remote method, its arguments, the return handling and the literal label in the log entry
     * change.
     */
    public boolean getBoolean(String columnName) {
    	// A context has to exist before wrapContext can capture it, so when ContextManager reports
    	// none, ClientContextSetter installs one first. A context that is already present is
    	// reused untouched.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		// Starts as null and stays null if wrapping throws; in that case the stack trace is
		// printed and the remote call still goes ahead with a null context string.
		String context=null;
		try {
			// Turns the current context into the string handed to the remote method as its last
			// argument; this is the only way the context reaches the call.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The start time is read after context setup, so the logged duration covers the remote
		// call plus the logging work in finally, not the context wrapping above.
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getBooleanx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			// Runs whether the call returned or threw, so failed calls are timed and logged too.
			// The logger is fetched by name on every call; the stack inspection below happens only
			// when FINE is enabled, so with that level off the cost is one lookup and one level
			// check.
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				// A new Exception is created only to capture the current call stack and is never
				// thrown. Frame 0 is this method itself, whose class name contains no '.ui.'
				// segment, so the search in effect starts at the caller.
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				// Walks outward from the innermost frame and stops at the first class whose fully
				// qualified name contains '.ui.'. For example, frames tcRREDelegate.getBoolean,
				// a.b.Helper.load, a.ui.Form.refresh, a.ui.Page.show give ui = a.ui.Form.refresh,
				// because the ui==null test ends the loop at the first match.
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				// Logs the method label, the fixed label tcRRE, the UI class and method or the
				// NON-UI placeholders when no frame matched, and the elapsed milliseconds. The
				// elapsed value is computed here, after the stack walk: with a start at 5000 and
				// this point reached at 5032, TIME shows 32.
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getBoolean","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Same pattern as getBoolean, forwarding columnName to getBytex. A remote failure ends in an
     * exception, never in a default 0.
     */
    public byte getByte(String columnName) {
    	// This check has to stay ahead of wrapContext, as in getBoolean; placing it after would
    	// let wrapContext run before any context is installed.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // getBytex receives the column name and then the context string, and its byte result
			 // is returned without conversion.
			 return tcRRE.getBytex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				// The first parameter must read getByte. It is a literal copied into each method
				// and is not taken from the stack, so renaming the method without editing it would
				// log timings under the old label.
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getByte","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Reads the named column as a short through getShortx, passing columnName and the wrapped
     * context in that order. If getShortx fails with an EJBException wrapping a runtime exception,
     * the log entry is still written from finally before that runtime exception reaches the
     * caller.
     */
    public short getShort(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getShortx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getShort","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Reads the named column as an int via getIntx. The result type is primitive, so this method
     * cannot report a null column; isNull is a separate forwarding call on the same column name,
     * costing its own round trip and log entry.
     */
    public int getInt(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getIntx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getInt","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards columnName to getLongx and returns the long unchanged. Each read is one remote
     * round trip, so reading five columns this way makes five calls and, with FINE on, five log
     * entries.
     */
    public long getLong(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getLongx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getLong","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getFloatx's float for the column as is; no conversion to or from double happens in
     * this class, so a caller wanting double precision reads through getDouble, which reaches a
     * different remote method.
     */
    public float getFloat(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getFloatx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getFloat","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the column as a double from getDoublex. Writes through setDouble and reads here both
     * go through the same remote reference held in the field, for as long as settcRRE does not
     * replace it.
     */
    public double getDouble(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getDoublex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getDouble","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Asks the remote side to save through savex, passing only the context, and returns its
     * boolean as is. This method does not consult hasError, getErrors or getRejections itself; any
     * follow-up checks after a false result are left to the caller.
     */
    public boolean save() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // No column name or value travels with this call; the setters in this class keep no
			 // local copy and each has already made its own remote call.
			 return tcRRE.savex(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				// Logged under the label save; the elapsed time here covers the whole remote save,
				// which makes this entry useful for spotting slow saves.
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"save","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and value to setBooleanx. Nothing comes back, so this method itself reports
     * failure only by throwing.
     */
    public void setBoolean(String columnName, boolean value) {
    	// Context handling is identical to the getters; a setter needs a valid context just as
    	// much because setBooleanx also takes it as its last argument.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // Arguments go out as column name, value, context; every x-suffixed remote method
			 // called in this class takes the context string last.
			 tcRRE.setBooleanx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setBoolean","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and the byte value to setBytex; it reports failure only by throwing.
     */
    public void setByte(String columnName, byte value) {
    	// Same context, timing and unwrapping steps as setBoolean; only the remote method and the
    	// value's type differ.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // With no return statement, the try block completes normally once setBytex returns,
			 // and only the finally logging follows.
			 tcRRE.setBytex(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setByte","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and the double value to setDoublex; it reports failure only by throwing.
     */
    public void setDouble(String columnName, double value) {
    	// Same sequence as the other setters, applied to a double value.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // Nothing here rounds or validates the double, including NaN or infinities, before it
			 // is sent.
			 tcRRE.setDoublex(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setDouble","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and the float value to setFloatx; it reports failure only by throwing.
     */
    public void setFloat(String columnName, float value) {
    	// Same sequence as setDouble but for a float, which reaches a different remote method.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // The float is passed as a float; the overload the caller chooses between setFloat
			 // and setDouble decides whether setFloatx or setDoublex runs.
			 tcRRE.setFloatx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setFloat","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and the int value to setIntx; it reports failure only by throwing.
     */
    public void setInt(String columnName, int value) {
    	// Same sequence as the other setters, applied to an int value.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // The int is passed untouched, so no overflow or range check happens in this class;
			 // any such rule belongs to setIntx.
			 tcRRE.setIntx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setInt","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and the long value to setLongx; it reports failure only by throwing.
     */
    public void setLong(String columnName, long value) {
    	// Same sequence as setInt, for a long value.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // The log entry for this call is written even if setLongx throws, because it sits in
			 // finally; the exception then continues to the caller after logging.
			 tcRRE.setLongx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setLong","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends columnName and the short value to setShortx; it reports failure only by throwing.
     */
    public void setShort(String columnName, short value) {
    	// Same sequence as the other setters, for a short value.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // The short is not widened to int here; the call reaches setShortx rather than
			 // setIntx, so a caller passing an int literal needs a cast to land in this method.
			 tcRRE.setShortx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setShort","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards to deletex with only the context and returns its boolean unchanged. delete, save
     * and the column setters all act on the same remote instance for as long as the field is not
     * replaced.
     */
    public boolean delete() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // Unlike okayToDelete, this reaches deletex; calling okayToDelete first is the
			 // caller's choice and is not enforced here.
			 return tcRRE.deletex(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"delete","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Passes key and rowVersion to initializex as given. This method neither copies the array
     * nor checks it for null or empty.
     */
    public void initialize(String key, byte[] rowVersion) {
    	// Same context and timing steps as the other forwarding methods, before key and rowVersion
    	// are sent.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // key, rowVersion and the context go out in that order. A later settcRRE call would
			 // point subsequent calls at a different remote object, one that never received this
			 // initialize call.
			 tcRRE.initializex(key,rowVersion,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"initialize","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends a java.sql.Timestamp for the column to setTimestampx. This method keeps no copy of the
     * object, and a null value is forwarded as null.
     */
    public void setTimestamp(String columnName, Timestamp value) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 tcRRE.setTimestampx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setTimestamp","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getStringx's String for the column. A null result reaches the caller as null; this
     * method adds no default value and no trimming.
     */
    public String getString(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getStringx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getString","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns a java.sql.Date from getDatex. That type extends java.util.Date, so callers holding
     * a java.util.Date variable can accept the result directly.
     */
    public Date getDate(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getDatex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getDate","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the column as java.sql.Time from getTimex. The local variable named time in this
     * method is the start timestamp and is unrelated to the return type of the same name.
     */
    public Time getTime(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getTimex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getTime","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends a java.sql.Time value for the column to setTimex, with the same context, unwrapping
     * and timing steps as the other setters.
     */
    public void setTime(String columnName, Time value) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The start timestamp is named time0 in this method; the elapsed value in the log entry
		// below subtracts this same variable, so both must change together.
		long time0 = System.currentTimeMillis();
		try {
			 tcRRE.setTimex(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setTime","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time0});
			}
		}
    }


    /**
     * Returns a java.sql.Timestamp from getTimestampx as produced remotely; setTimestamp is the
     * matching write path through setTimestampx.
     */
    public Timestamp getTimestamp(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getTimestampx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getTimestamp","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards value to setDatex without a null check.
     */
    public void setDate(String columnName, Date value) {
    	// Same context handling as the other setters, applied before the date is forwarded.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // columnName, the java.sql.Date and the context go to setDatex in that order, and the
			 // log entry is labelled setDate.
			 tcRRE.setDatex(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setDate","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Fetches an array of tcError from getErrorsx using only the context. The array reference is
     * returned without copying or a null check, so an empty array and null both pass through
     * exactly as produced.
     */
    public tcError[] getErrors() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // getErrorsx takes no column and no filter, so the whole array the remote side
			 // returns reaches the caller.
			 return tcRRE.getErrorsx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getErrors","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards columnName and value to setStringx. A null value is passed through as is.
     */
    public void setString(String columnName, String value) {
    	// Same sequence as the other setters, for a String value.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // Nothing here trims the string or limits its length; any such rule lives in
			 // setStringx.
			 tcRRE.setStringx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setString","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the column's bytes from getByteArrayx without copying. Changes the caller makes to
     * the array are not sent anywhere unless it is passed back through setByteArray.
     */
    public byte[] getByteArray(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getByteArrayx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getByteArray","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards the boolean isNull to setNullx. This method gives the flag no meaning of its
     * own.
     */
    public void setNull(String columnName, boolean isNull) {
    	// Same context handling as the other setters, applied before the flag is forwarded.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // columnName, isNull and the context are forwarded; the call neither reads nor
			 // changes any state in this object.
			 tcRRE.setNullx(columnName,isNull,context);
		}catch (EJBException x) {
			// For example, an EJBException caused by a NullPointerException reaches the caller as
			// that NullPointerException, while one wrapping a checked exception is rethrown as the
			// EJBException itself.
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setNull","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns isNullx's answer for the column. Each check is a separate remote call, so testing a
     * column and then reading it with getInt costs two round trips and two log entries when FINE
     * is on.
     */
    public boolean isNull(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.isNullx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isNull","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the int from getDataTypex for the column. This class defines no mapping for the
     * code, so interpreting it is up to the caller.
     */
    public int getDataType(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getDataTypex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getDataType","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Calls getCurrentDatex, a different remote method from getDatex, with the same column name
     * and context; the two can return different values, and which one each returns is decided
     * remotely.
     */
    public Date getCurrentDate(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentDatex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentDate","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getSqlTextx's String for the column as produced; no escaping or formatting happens
     * here.
     */
    public String getSqlText(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getSqlTextx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getSqlText","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Same shape as getErrors but forwarded to getRejectionsx; the tcError array comes back
     * uncopied and unchecked.
     */
    public tcError[] getRejections() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getRejectionsx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRejections","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * The single argument, named tableName, is forwarded to setTableNamex as the only value
     * besides the context.
     */
    public void setTableName(String tableName) {
    	// Same context handling as the other setters, applied before the table name is forwarded.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // Only the name and context are sent; getTableName reads the value back through a
			 // separate round trip rather than from a field in this object.
			 tcRRE.setTableNamex(tableName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setTableName","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the table name from getTableNamex. Nothing is cached locally, so two calls make two
     * remote trips and two log entries.
     */
    public String getTableName() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getTableNamex(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getTableName","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns okayToUpdatex's boolean, computed remotely from the context alone. The delegate
     * passes no other argument and does not combine the answer with isUpdating.
     */
    public boolean okayToUpdate() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.okayToUpdatex(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"okayToUpdate","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns hasErrorx's boolean. It and getErrors are independent remote calls, so checking
     * hasError and then fetching getErrors costs two trips.
     */
    public boolean hasError() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.hasErrorx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"hasError","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards to getCurrentStringx, not getStringx, for the same column name and returns the
     * String unchanged, null included.
     */
    public String getCurrentString(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentStringx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentString","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns an int from getCurrentIntx; as with getInt, the primitive result cannot carry a
     * null.
     */
    public int getCurrentInt(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentIntx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentInt","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns isInsertingx's boolean using only the context string; no column is involved.
     */
    public boolean isInserting() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.isInsertingx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isInserting","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards to isUpdatingx with only the context and returns its flag unchanged. isInserting
     * and isDeleting are sibling calls, and each makes its own round trip.
     */
    public boolean isUpdating() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.isUpdatingx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isUpdating","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * The single argument, named keyName, is forwarded to setKeyNamex unchanged.
     */
    public void setKeyName(String keyName) {
    	// Same context handling as the other setters, applied before the key name is forwarded.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // keyName goes first, then the context; getKeyName reads the value back remotely.
			 tcRRE.setKeyNamex(keyName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setKeyName","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getKeyNamex's String; a null from the remote side reaches the caller as null.
     */
    public String getKeyName() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getKeyNamex(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getKeyName","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the boolean from isDeletingx, passing only the context.
     */
    public boolean isDeleting() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.isDeletingx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isDeleting","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns okayToInsertx's boolean, taking only the context. Like the other okayTo calls, it is
     * evaluated remotely on each call rather than cached.
     */
    public boolean okayToInsert() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.okayToInsertx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"okayToInsert","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns okayToDeletex's boolean. Calling it does not invoke delete; whether to follow with
     * delete is the caller's decision.
     */
    public boolean okayToDelete() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.okayToDeletex(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"okayToDelete","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the int from getSqlOperationx unchanged. This class defines no constants for its
     * values.
     */
    public int getSqlOperation() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getSqlOperationx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getSqlOperation","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the array from getCurrentByteArrayx without copying; getByteArray is the separate
     * call that reaches getByteArrayx.
     */
    public byte[] getCurrentByteArray(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentByteArrayx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentByteArray","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards value to setByteArrayx. This method neither copies nor checks it.
     */
    public void setByteArray(String columnName, byte[] value) {
    	// Same context handling as the other setters, applied before the array is forwarded.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // The reference goes to setByteArrayx together with the column name and context, and
			 // the log entry is labelled setByteArray.
			 tcRRE.setByteArrayx(columnName,value,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setByteArray","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentDoublex's double for the column, a separate remote method from the one
     * getDouble reaches.
     */
    public double getCurrentDouble(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentDoublex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentDouble","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentLongx's long for the column; the primitive result type cannot carry a
     * null.
     */
    public long getCurrentLong(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentLongx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentLong","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns hasColumnx's answer for the name. No column list is held here, so checking a column
     * before a typed getter costs an extra round trip.
     */
    public boolean hasColumn(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.hasColumnx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"hasColumn","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Forwards to isCurrentlyNullx, which is distinct from isNullx; both take only the column name
     * and the context.
     */
    public boolean isCurrentlyNull(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.isCurrentlyNullx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isCurrentlyNull","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Sends a tcDataSetData to loadDataSetDatax. extractDataSetData is the counterpart call that
     * returns one from extractDataSetDatax.
     */
    public void loadDataSetData(tcDataSetData data) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 tcRRE.loadDataSetDatax(data,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				// Labelled loadDataSetData; the elapsed time covers sending the whole
				// tcDataSetData, so this entry grows with the size of the data passed.
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"loadDataSetData","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns the tcDataSetData produced by extractDataSetDatax without copying or a null check.
     */
    public tcDataSetData extractDataSetData() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.extractDataSetDatax(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"extractDataSetData","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * The single argument, named sourceSystem, is forwarded to setSourceSystemx unchanged.
     */
    public void setSourceSystem(String sourceSystem) {
    	// Same context handling as the other setters, applied before the source system value is
    	// forwarded.
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 // Only the value and the context are sent; getSourceSystem asks the remote side again
			 // rather than reading a local copy.
			 tcRRE.setSourceSystemx(sourceSystem,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setSourceSystem","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getSourceSystemx's String unchanged, null included.
     */
    public String getSourceSystem() {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getSourceSystemx(context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getSourceSystem","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentBooleanx's boolean for the column. It is a separate remote method from
     * getBooleanx, though both take the same column name and context.
     */
    public boolean getCurrentBoolean(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentBooleanx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentBoolean","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentBytex's byte for the column; no widening or conversion happens here.
     */
    public byte getCurrentByte(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentBytex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentByte","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentFloatx's float unchanged; getCurrentDouble is the separate path to a
     * double.
     */
    public float getCurrentFloat(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentFloatx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				// Labelled getCurrentFloat; as in every forwarding method, the label is a literal,
				// so it has to be edited by hand if the method is renamed.
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentFloat","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentShortx's short for the column.
     */
    public short getCurrentShort(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentShortx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentShort","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns getCurrentSqlTextx's String for the column, a separate remote method from
     * getSqlTextx.
     */
    public String getCurrentSqlText(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentSqlTextx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentSqlText","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns java.sql.Time from getCurrentTimex; the local variable time here is again only the
     * start timestamp.
     */
    public Time getCurrentTime(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentTimex(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentTime","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }


    /**
     * Returns java.sql.Timestamp from getCurrentTimestampx as produced, with the same unwrapping
     * and timing steps as the other getters.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
    	if(ContextManager.getContext()==null){
			ClientContextSetter.setClientContext();
		}
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis();
		try {
			 return tcRRE.getCurrentTimestampx(columnName,context);
		}catch (EJBException x) {
			if(x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			throw x;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if(clientperf.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] elm = e.getStackTrace();
				StackTraceElement ui = null;
				for(int i=0; i<elm.length && ui==null; i++) {
					if(elm[i].getClassName().contains(".ui.")) {
						ui= elm[i];
					}
				}
				// The last forwarding method's log entry; like the others it reports NON-UI Class
				// and NON-UI Method when no stack frame's class name contains '.ui.'.
				clientperf.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentTimestamp","tcRRE", ui!=null?ui.getClassName():"NON-UI Class", ui!= null?ui.getMethodName():"NON-UI Method", System.currentTimeMillis()-time});
			}
		}
    }

    /**
     * Replaces the remote reference used by all later forwarding calls. This is how an instance
     * made with the no-argument constructor gets a target; passing null returns it to the state in
     * which forwarding calls dereference null.
     */
    public void settcRRE(tcRREExtended tcRRE){
    	this.tcRRE=tcRRE;
    }
    
    /**
     * Custom deserialization hook that Java serialization finds through its private signature. It
     * restores the default fields and then takes the transient reference from the bean factory
     * under the name tcRREEJB, so a deserialized delegate holds whatever that factory returns at
     * read time, not the reference it had when written out.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Runs first, as the serialization protocol expects default field reading before any
        // custom work in readObject.
        in.defaultReadObject();
        // the transient bean reference is resolved again after deserialization
         tcRRE= SpringBeanFactory.getBean("tcRREEJB", tcRREExtended.class);
    }
}
