/*
 * Implements tcMSG by forwarding each call to a remote tcMSGExtended reference, calling the remote
 * method of the same name with an x suffix and adding a context string as the last argument. The
 * reference comes from a JNDI lookup in the JndiTemplate constructor, from settcMSG, or, after
 * deserialization, from a Spring bean lookup; the field is transient, so default serialization
 * does not write it. Each forwarding method runs the same steps: make sure a platform context
 * exists, wrap it into a token, time the remote call, unwrap an EJBException whose cause is a
 * RuntimeException, and in a finally block write a FINE timing record naming the nearest stack
 * frame from a class whose name contains .ui. The only instance state is the delegate field; the
 * context itself is held by ContextManager, not by this object.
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
 * Serializable forwarding layer over a tcMSGExtended reference. Callers use the tcMSG methods with
 * their plain signatures, and this class supplies the extra token argument that the x-suffixed
 * remote methods take. The object holds no row, column or table data itself, so every getter here
 * costs one remote call and nothing is cached between calls.
 */
public class tcMSGDelegate implements tcMSG, Serializable {

    /**
     * The only delegate for every forwarding method. It is transient, so default serialization
     * skips it, and readObject at the end of the class fills it again. Until it is set through the
     * JndiTemplate constructor, settcMSG or readObject, it is null.
     */
    private transient tcMSGExtended tcMSG;

    /**
     * Builds an instance with no delegate. Callers must supply one through settcMSG before calling
     * any forwarding method, because each of those dereferences the field directly.
     */
    public tcMSGDelegate()
        throws NoSuchServiceException {
    }

    /**
     * Looks up the remote object through the given JndiTemplate and stores it as the delegate. The
     * lookup name and the conversion step depend on the platform check, and any NamingException
     * from either branch leaves the constructor as a NoSuchServiceException.
     */
    public tcMSGDelegate(JndiTemplate jndiTemplate)
        throws NoSuchServiceException {
         try {

            // Chooses between the two lookup styles. Only this choice differs between platforms;
            // the rest of the class behaves the same once the field is set.
            if (OIMPlatformFactory.isWebSphere()) {
                // Untyped lookup by the interface's fully qualified name. The result is an Object
                // that still has to be converted on the next line.
                Object objref =jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcMSGRemote");
                // PortableRemoteObject.narrow is the RMI-IIOP way to turn a looked-up reference
                // into the requested interface type. If the reference cannot be narrowed, narrow
                // throws ClassCastException, which the NamingException catch below does not catch,
                // so it leaves the constructor unchanged.
                tcMSG =  (tcMSGExtended) PortableRemoteObject.narrow(objref,tcMSGExtended.class);
            } else {
            	// Spring's typed lookup checks the bound object against tcMSGExtended. A mismatch
            	// is reported as a NamingException subtype, so it ends up in the same catch as a
            	// missing name.
            	tcMSG = jndiTemplate.lookup("ejb.stateful.tcMSG#com.selmedor.xl.ejb.interfaces.tcMSGRemote", tcMSGExtended.class);
            }
         } catch (NamingException e) {
             // Keeps the NamingException as the cause, so the failing JNDI name and the reason
             // stay available to whoever handles NoSuchServiceException.
             throw new NoSuchServiceException(e);
         }
     }
 
     /**
      * Returns the boolean that getBooleanx gives for columnName. Nothing is cached, so two calls
      * make two remote round trips. The step comments in this method describe the sequence that
      * every later forwarding method repeats; only the remote method called and the API label in
      * the log record change.
      */
     public  boolean getBoolean(String columnName)  {
         // Creates a client context only when none is present, so a context set earlier by this
         // thread's caller or by a previous call is kept. The context must exist before
         // wrapContext on the next step wraps it.
         if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
         // Starts as null so that if wrapping fails, the remote call still goes ahead and receives
         // null as its token.
         String secToken = null;
         try {
         	// The wrapped string goes to the remote method as its last argument. It is built again
         	// on every call and never kept in a field, so a context change between two calls shows
         	// up in the second call's token.
         	secToken = ContextManager.wrapContext();
         } catch(Exception e) {
        	 // Any exception from wrapping is printed to standard error and otherwise ignored, and
        	 // the method carries on to the remote call.
        	 e.printStackTrace();
         };
        // Taken after context setup and wrapping, so the logged TIME covers the remote call, any
        // exception unwrapping and the stack scan in the finally block, but not token preparation.
        // Example: startTime 5000 with the log arguments built at 5037 gives TIME:[37].
        long startTime = System.currentTimeMillis();
        try {
        	
            // The boolean passes straight back to the caller. Any exception that is not an
            // EJBException propagates unchanged once the finally block has run.
            return tcMSG.getBooleanx( columnName,secToken);
        }catch (EJBException ejbe) {
	        // Makes a runtime failure wrapped by the EJB container reach the caller in its own
	        // type. Example: an EJBException whose cause is an IllegalArgumentException makes this
	        // method throw that IllegalArgumentException. A null cause fails the instanceof test
	        // and goes to the line after.
	        if (ejbe.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbe.getCause();
	        }
	        // Reached when the cause is null or is not a RuntimeException, for instance a checked
	        // exception. The EJBException itself is rethrown, so its cause chain is kept.
	        throw ejbe;
	    } finally {

        // Runs after a normal return and after each throw above, so failed calls are timed too. It
        // has no return statement, so it cannot replace the value being returned.
        Logger log = Logger.getLogger("oracle.iam.clientperf");
        // All of the stack capture and scanning below happens only when FINE records for this
        // logger would be kept. With FINE off, the finally block does no more than fetch the
        // logger and test the level.
        if (log.isLoggable(Level.FINE)) {
                String uiClassName = null;
                String uiMethodName = null;
               // Created only to read the current stack and never thrown. Element 0 is normally
               // this method itself, and this class's package has no .ui. segment, so that frame
               // never matches and the scan moves outward toward the callers.
               Exception newEx = new Exception();
                StackTraceElement[] traceEleArr = newEx.getStackTrace();
                StackTraceElement traceEle = null;
                // Finds the nearest frame whose class name contains .ui. Because the break test
                // comes first in the body, the loop stops one pass after a match. Example: frames
                // [tcMSGDelegate.getBoolean, a.ui.Form.save, a.ui.Page.run] set traceEle at index
                // 1 and break at index 2, so Form.save is reported, not Page.run.
                for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        // A plain substring test. Any class in a package with a ui segment
                        // matches, however deep it is and whatever role it has.
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                }
                // Fixed labels stand in when no frame matched, for example when the call comes
                // from a batch job with no .ui. class on the stack.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

	        // The array fills {0} to {4} in order: the method name, the fixed interface label
	        // tcMSG, the matched UI class, the matched UI method, and the elapsed milliseconds.
	        // The elapsed value is computed while the array is built, after the scan, and is boxed
	        // to a Long.
	        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                new Object[]{"getBoolean", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
        }
    }
 }
 
 /**
  * Returns the byte that getBytex gives for columnName, unchanged. A null or unknown column name
  * is passed on as is, and whatever the remote side does with it, a value or an exception, reaches
  * the caller.
  */
 public  byte getByte(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		// If this throws, secToken is still null, getBytex is called with a null token, and the
		// only trace of the failure is the printed stack trace.
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        return tcMSG.getBytex( columnName,secToken);
     }catch (EJBException ejbe) {
    // Example: a container EJBException wrapping an IllegalStateException reaches the caller of
    // getByte as the IllegalStateException itself.
    if (ejbe.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbe.getCause();
    }
    throw ejbe;
} finally {

    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // The literal getByte in the first slot lets records from this method be told apart from
        // other calls made by the same UI method.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getByte", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
} 
}

/**
 * Returns the short that getShortx gives for columnName. The delegate's result is returned as is,
 * with no widening or range check here.
 */
public  short getShort(String columnName)  {
     // Example: if ContextManager.getContext() already returns a context on this thread,
     // setClientContext is skipped and that existing context is the one wrapped below.
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        return tcMSG.getShortx( columnName,secToken);
     }catch (EJBException ejbe) {
 // Example: an EJBException wrapping a NullPointerException reaches the caller of getShort as that
 // NullPointerException. An EJBException with no cause is thrown as it is.
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // With FINE enabled, a call from a.ui.Form.load that took 12 ms produces
        // API:[getShort,tcMSG] UI:[a.ui.Form,load] TIME:[12].
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getShort", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
} 
}

/**
 * Returns the int that getIntx gives for columnName. The result is not checked or converted here,
 * so any sentinel value the delegate uses passes through unchanged.
 */
public  int getInt(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	// Example: a 120 ms remote call followed by a 1 ms stack scan logs about TIME:[121]. With FINE
	// off, this timestamp is taken but never used.
	long startTime = System.currentTimeMillis();
     try {
         return tcMSG.getIntx( columnName,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                // Matching looks only at the class name, never the method name, so
                                // a UI class reached through a helper method is still reported
                                // with that helper's name as the method.
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getInt", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the long that getLongx gives for columnName. The full 64-bit value comes straight back;
 * nothing here narrows or rounds it.
 */
public  long getLong(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // This is the only statement that reaches the delegate. Everything before it prepares the
         // token, and everything after it handles failure or logging.
         return tcMSG.getLongx( columnName,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                // Calling toString on a String gives back the same text, so the class name from
                // the stack frame is logged exactly as the JVM reports it.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getLong", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the float that getFloatx gives for columnName. Special values such as NaN or infinity
 * pass through unchanged, since nothing here inspects the number.
 */
public  float getFloat(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The float is returned as received. If getFloatx throws, no value is returned and the
        // unwrapping below decides which exception the caller sees.
        return tcMSG.getFloatx( columnName,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    // Logger.getLogger returns the logger registered under that name, so fetching it on every call
    // reuses one logger and keeps its level settings.
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getFloat", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the double that getDoublex gives for columnName. Like the other numeric getters, it adds
 * no default for a missing or null column; any such handling is done remotely.
 */
public  double getDouble(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Any NaN, infinity or signed zero from getDoublex reaches the caller exactly as
         // received.
         return tcMSG.getDoublex( columnName,secToken);
     }catch (EJBException ejbe) {
if (ejbe.getCause() instanceof RuntimeException) {
    throw (RuntimeException) ejbe.getCause();
}
// A checked cause such as a SQLException inside the EJBException stays wrapped, because only
// RuntimeException causes are unwrapped; the caller gets the EJBException and can read the cause
// from it.
throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getDouble", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Forwards to savex with only the token and returns its boolean. This object holds no row data, so
 * whatever savex acts on is held by the remote object, filled by earlier setter, initialize or
 * loadDataSetData calls made through this class.
 */
public  boolean save()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The boolean from savex is returned directly. A false result is not turned into an
         // exception here, so callers have to check it, or read getErrors and getRejections,
         // themselves.
         return tcMSG.savex(secToken);
     }catch (EJBException ejbe) {
if (ejbe.getCause() instanceof RuntimeException) {
    throw (RuntimeException) ejbe.getCause();
}
// A failed save still writes its timing record, because the finally block runs before this rethrow
// leaves the method.
throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"save", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Passes columnName and the boolean value to setBooleanx and returns nothing. Since the method is
 * void, the caller learns of a failure only through an exception.
 */
public  void setBoolean(String columnName, boolean value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // value is a primitive, so it has no null case. To store a null, callers use setNull
        // instead. columnName is passed on as given, null included.
        tcMSG.setBooleanx( columnName,value,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // The record is written whether setBooleanx returned or threw, so timing data covers
        // failed writes as well.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"setBoolean", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Passes columnName and the byte value to setBytex. The byte keeps its full signed range from -128
 * to 127 because it is passed as is.
 */
public  void setByte(String columnName, byte value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Each setter call is its own remote round trip, so setting ten columns costs ten calls,
         // each with a freshly wrapped token.
         tcMSG.setBytex( columnName,value,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        // getStackTrace returns the frames as an array ordered from this method
                        // outward, which is the order the loop below relies on to find the nearest
                        // UI caller.
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"setByte", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Passes columnName and the double value to setDoublex. The value is not rounded or validated
 * before it is sent.
 */
public  void setDouble(String columnName, double value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // If setDoublex throws a RuntimeException wrapped in an EJBException, the caller sees the
         // unwrapped exception and the column keeps whatever state the remote side left it in.
         tcMSG.setDoublex( columnName,value,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                // Example: with no .ui. frame on the stack, this line yields NON-UI Method and the
                // line above yields NON-UI Class, so the record reads UI:[NON-UI Class,NON-UI
                // Method].
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"setDouble", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Passes columnName and the float value to setFloatx. Float precision is kept as is; nothing is
 * widened to double before sending.
 */
public  void setFloat(String columnName, float value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The token passed here comes from the wrap a few lines up, so it reflects the context as
         // it stood when this call began.
         tcMSG.setFloatx( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 // Once traceEle is set, the next pass breaks at this check before
                                 // the contains test runs again, so a farther .ui. frame cannot
                                 // overwrite the first match.
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setFloat", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the int value to setIntx and returns nothing. No local record of the value
 * is kept, so reading it back means a new remote call through getInt.
 */
public  void setInt(String columnName, int value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Exceptions other than EJBException, such as a RuntimeException thrown directly by a
         // local delegate, are not caught here and pass through unchanged.
         tcMSG.setIntx( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    // The throwaway exception is built only when FINE is on, which keeps stack
                    // capture out of calls made with FINE logging off.
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setInt", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the long value to setLongx. All 64 bits go to the remote call as given.
 */
public  void setLong(String columnName, long value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Because this is a void call, the try block can finish only by completing normally or by
         // throwing. Either way the finally block below runs next.
         tcMSG.setLongx( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                // When a frame matched, the class name reported is the declaring class of that
                // frame, which may be an inner or anonymous class name containing a dollar sign.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setLong", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the short value to setShortx. The short is sent as is, without being
 * widened to int first.
 */
public  void setShort(String columnName, short value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Sequence for this setter: context check, wrap, timestamp, remote call, then the finally
         // logging. Reordering so that the wrap comes before the context check would wrap a
         // context that may not exist yet.
         tcMSG.setShortx( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        // Example: frames [tcMSGDelegate.setShort,
                                        // x.svc.Service.apply, x.ui.Editor.commit] skip index 1,
                                        // match at index 2, and report Editor.commit.
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setShort", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Forwards to deletex with only the token and returns its boolean. This class does nothing else
 * around the delete and keeps no flag of its own.
 */
public  boolean delete()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // A false result from deletex is returned as false, not turned into an exception, so
        // callers must check it.
        return tcMSG.deletex(secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       // The rethrown EJBException goes out after the finally block has logged the failed delete
       // with its elapsed time.
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"delete", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Sends key, rowVersion and the token to initializex in that order. The rowVersion array reference
 * is passed on as given and not checked here, so a null array or a key with no row reaches the
 * delegate unchanged.
 */
public  void initialize(String key, byte[] rowVersion)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Since the remote object holds the row state, this call must come before the getters and
         // setters that read or change that state through this delegate.
         tcMSG.initializex( key,rowVersion,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                       // The bound is traceEleArr.length, so an empty stack array, or one with no
                       // .ui. entries, ends the loop with traceEle still null and the fallback
                       // labels are used.
                       for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                      traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"initialize", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the Timestamp to setTimestampx. The Timestamp object reference is handed
 * on with no null check, so a null value is sent as null.
 */
public  void setTimestamp(String columnName, Timestamp value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Any nanosecond part of the Timestamp is kept as part of the object; nothing here
         // truncates it to milliseconds.
         tcMSG.setTimestampx( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The timing and label values go to the logger as parameters, not as a pre-built
                // string, so formatting is left to the handler that finally outputs the record.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTimestamp", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the String that getStringx gives for columnName. A null from the delegate reaches the
 * caller as null; no empty-string default is put in its place.
 */
public  String getString(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The String reference is returned directly, with no trimming or other processing.
         return tcMSG.getStringx( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                         traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                // getMethodName gives only the method's simple name, with no parameter types, so
                // overloaded UI methods show up under the same name in the record.
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getString", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the value from getDatex for columnName as a java.sql.Date, the Date imported at the top
 * of this file, not java.util.Date.
 */
public  Date getDate(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // A null date from the delegate is returned as null; no default date is put in its place.
         return tcMSG.getDatex( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                      break;
                                }
                                // The frame test is case-sensitive, so a package written with .UI.
                                // in capitals does not match.
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDate", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the java.sql.Time that getTimex gives for columnName, without checking or converting it.
 */
public  Time getTime(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Example: if getTimex fails and the container wraps a ClassCastException, getTime throws
         // that ClassCastException once the timing record is written.
         return tcMSG.getTimex( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                         // Captured inside the finally block, so the stack reflects the caller of
                         // getTime at the moment the method ends, which is the same chain of
                         // callers as when it started.
                         StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                  break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTime", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the java.sql.Time value to setTimex. The Time reference is forwarded
 * without a null check.
 */
public  void setTime(String columnName, Time value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The setter returns nothing, so after this line succeeds the only observable effects are
         // on the remote side and in the timing record.
         tcMSG.setTimex( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                      Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // A null log argument cannot come from the UI slots, because each one falls back
                // to a fixed label when no frame matched.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTime", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the Timestamp that getTimestampx gives for columnName. Any nanosecond precision in the
 * returned object is kept because the object is passed back as is.
 */
public  Timestamp getTimestamp(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // If getTimestampx throws an unchecked exception directly rather than inside an
         // EJBException, the catch below does not apply and it propagates as is.
         return tcMSG.getTimestampx( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                      Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                       // Stops the scan once a UI frame has been found. Removing
                                       // this check would let a later .ui. frame replace the first
                                       // one, so the outermost UI caller would be reported instead
                                       // of the nearest.
                                       break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                         traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTimestamp", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the java.sql.Date value to setDatex. A null Date is forwarded as null.
 */
public  void setDate(String columnName, Date value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Each call wraps its own token, so a setDate made after the thread's context changed
         // carries the new context.
         tcMSG.setDatex( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                       break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // With FINE on, a setDate from a.ui.Grid.edit taking 8 ms is logged as
                // API:[setDate,tcMSG] UI:[a.ui.Grid,edit] TIME:[8].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDate", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the tcError array that getErrorsx gives. The array reference is returned as received,
 * with no null check or empty-array default, so a null from the delegate reaches the caller as
 * null.
 */
public  tcError[] getErrors()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // This getter has no column argument. The token is the only thing sent, so the errors
        // returned are whatever the remote object currently holds.
        return tcMSG.getErrorsx(secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                       // Creating an exception records a stack trace, so this step is the main
                       // cost of the FINE logging and is why it is kept inside the level check.
                       Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                  break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                         traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getErrors", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the String value to setStringx. A null or empty string is forwarded
 * without any check or substitution.
 */
public  void setString(String columnName, String value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Strings are passed whole; no length limit or trimming is applied before the remote
         // call.
         tcMSG.setStringx( columnName,value,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                         StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // Example: a match on x.ui.Search.run gives uiClassName x.ui.Search here and
                // uiMethodName run on the next line.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setString", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the byte array that getByteArrayx gives for columnName. The array reference is returned
 * as received, so a null from the delegate reaches the caller as null.
 */
public  byte[] getByteArray(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The array is not copied or checked for length here before it is returned.
        return tcMSG.getByteArrayx( columnName,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                               // Example: in a three-frame stack with no .ui. class, the loop runs
                               // all three passes without breaking and leaves traceEle null.
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByteArray", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes columnName and the isNull flag to setNullx. This is how a column is nulled through this
 * delegate, since the primitive setters cannot carry a null.
 */
public  void setNull(String columnName, boolean isNull)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The flag goes out as given. Passing false is forwarded just like true; the delegate
         // decides what false means.
         tcMSG.setNullx( columnName,isNull,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                // The ternary tests traceEle, not the class name, so a matched frame always
                // provides the class name, even a very short one.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setNull", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the boolean from isNullx for columnName. The test is done remotely, so its answer
 * reflects the delegate's state when the call runs.
 */
public  boolean isNull(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // Like the other getters, nothing is cached, so checking isNull and then reading the value
        // makes two separate remote calls.
        return tcMSG.isNullx( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                        for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // The label text is fixed, so log filters can search for NON-UI Class to find
                // calls that did not come from a .ui. class.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isNull", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the int code that getDataTypex gives for columnName, without mapping or checking it
 * here.
 */
public  int getDataType(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The code is returned as received. This class does not compare it with any constant.
        return tcMSG.getDataTypex( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                 break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // Both names are taken from the same matched frame, so the class and method in one
                // record always belong together.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDataType", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the java.sql.Date that getCurrentDatex gives for columnName. It is a separate remote
 * call from getDate, so the two can differ only through what the delegate returns.
 */
public  Date getCurrentDate(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The value is returned without comparison to getDate's result; any difference between the
        // two calls is decided remotely.
        return tcMSG.getCurrentDatex( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The API label here is getCurrentDate, distinct from getDate, so the two calls
                // show up separately in timing records.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDate", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the String that getSqlTextx gives for columnName, unchanged.
 */
public  String getSqlText(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The text is returned exactly as received. Nothing here escapes, quotes or otherwise
        // changes it.
        return tcMSG.getSqlTextx( columnName,secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         // The loop index starts at 0, this method's own frame, which can never
                         // match because this class's package has no .ui. segment.
                         for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlText", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the tcError array that getRejectionsx gives. It is a separate remote call from
 * getErrors, so the two arrays come from two round trips and may reflect different moments.
 */
public  tcError[] getRejections()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The array reference is returned as received; a null from the delegate is not replaced
        // with an empty array.
        return tcMSG.getRejectionsx(secToken);
     }catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
               throw (RuntimeException) ejbe.getCause();
           }
           throw ejbe;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Errors and rejections are logged under different API labels, so their call
                // counts and times can be compared in the timing output.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getRejections", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes tableName to setTableNamex. This class keeps no copy of the name, so getTableName has to
 * ask the delegate again.
 */
public  void setTableName(String tableName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // A null or empty table name is forwarded as is; no check happens here.
         tcMSG.setTableNamex( tableName,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                      traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // The interface label is the same tcMSG in every record from this class, while the first
        // slot carries the method name, here setTableName.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"setTableName", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the String that getTableNamex gives. Because setTableName keeps no local copy, this
 * always makes a remote call.
 */
public  String getTableName()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // If the container wraps an unchecked failure, the catch below unwraps it before the
        // caller sees it.
        return tcMSG.getTableNamex(secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                       break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // Example: a call from x.ui.Admin.open logs UI:[x.ui.Admin,open], and the same
                // call from a scheduled task logs UI:[NON-UI Class,NON-UI Method].
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getTableName", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the boolean from okayToUpdatex, sending only the token. The check runs remotely; this
 * class adds no rule of its own before returning.
 */
public  boolean okayToUpdate()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // False comes back as false, not as an exception, so callers must check the result before
        // they go on.
        return tcMSG.okayToUpdatex(secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                       // Frames are read from a fresh exception each time, so the record always
                       // shows the caller of this particular okayToUpdate call.
                       StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"okayToUpdate", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the boolean from hasErrorx, sending only the token. It is a separate round trip from
 * getErrors, so checking first and then reading the errors makes two calls.
 */
public  boolean hasError()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The answer reflects the remote object's state at the moment of this call; nothing is
        // cached to make a later getErrors consistent with it.
        return tcMSG.hasErrorx(secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // The scan finishes before the log call, so a slow scan still counts toward the
                // TIME written in the same record.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"hasError", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the String that getCurrentStringx gives for columnName. It is a separate remote method
 * from getString, so the two can return different values.
 */
public  String getCurrentString(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // A null String from the delegate is returned as null.
        return tcMSG.getCurrentStringx( columnName,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                // Both fallbacks depend only on whether a frame matched; partial matches do not
                // exist, because matching is decided per frame by one contains test.
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getCurrentString", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the int that getCurrentIntx gives for columnName, as a separate remote call from getInt.
 */
public  int getCurrentInt(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The int comes back with no range check or conversion.
        return tcMSG.getCurrentIntx( columnName,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // Example: if the remote getCurrentIntx takes 3 ms and FINE is on, the record ends
        // TIME:[3], or slightly more because the stack scan is included.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"getCurrentInt", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the boolean from isInsertingx, sending only the token. No state is kept locally, so each
 * check is a new remote call.
 */
public  boolean isInserting()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The flag comes straight from the delegate; nothing here combines it with isUpdating or
        // isDeleting.
        return tcMSG.isInsertingx(secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                       // Frames are captured from a new Throwable rather than the current thread's
                       // stack method, so the first element is this method, not a thread-internal
                       // frame.
                       StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"isInserting", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the boolean from isUpdatingx, sending only the token, with no local check.
 */
public  boolean isUpdating()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // An EJBException around a RuntimeException is unwrapped below, so callers catch the real
        // exception type and not the container wrapper.
        return tcMSG.isUpdatingx(secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
     throw (RuntimeException) ejbe.getCause();
 }
 throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // The class name includes the full package, for example x.ui.pages.Edit, so
                // records can be grouped by package.
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"isUpdating", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Passes a single keyName to setKeyNamex. setKeyNames further down sends an array to a different
 * remote method; which one callers use depends on how the delegate expects its keys.
 */
public  void setKeyName(String keyName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The name is forwarded as given, null included, without any trimming or check here.
         tcMSG.setKeyNamex( keyName,secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // setKeyName and setKeyNames log under different labels, so single-key and
                // multi-key calls can be told apart in the timing output.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setKeyName", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the String that getKeyNamex gives. This class keeps no copy of the name set through
 * setKeyName, so this always makes a remote call.
 */
public  String getKeyName()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // A null from the delegate reaches the caller as null.
        return tcMSG.getKeyNamex(secToken);
     }catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The elapsed time is a subtraction of two System.currentTimeMillis readings, so a
                // wall-clock adjustment during the call can make it wrong or even negative.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getKeyName", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the boolean from isDeletingx, sending only the token.
 */
public  boolean isDeleting()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The flag is returned directly; nothing here links it to an earlier delete call.
         return tcMSG.isDeletingx(secToken);
     }catch (EJBException ejbe) {
       if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                             if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Logged under isDeleting, so it can be set beside the delete records to compare
                // check time with action time.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isDeleting", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
    }
}

/**
 * Returns the boolean from okayToInsertx, sending only the token; any rule behind the answer lives
 * in the delegate.
 */
public  boolean okayToInsert()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // False is returned as false, not turned into an exception, so the caller has to act on
        // it.
        return tcMSG.okayToInsertx(secToken);
     }catch (EJBException ejbe) {
       if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     // The throwaway exception is created inside the FINE check, so calls with
                     // FINE off never pay for capturing the stack.
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                             if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToInsert", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the boolean from okayToDeletex, sending only the token.
 */
public  boolean okayToDelete()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Like okayToInsert and okayToUpdate, the answer is not remembered, so asking twice makes
         // two remote calls.
         return tcMSG.okayToDeletex(secToken);
     }catch (EJBException ejbe) {
       if (ejbe.getCause() instanceof RuntimeException) {
           throw (RuntimeException) ejbe.getCause();
       }
       throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // okayToDelete and delete log under separate labels, so the permission check and
                // the action show up as two records.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToDelete", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the int code that getSqlOperationx gives, sending only the token. The code is passed
 * back without mapping it to any local constant.
 */
public  int getSqlOperation()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The code is returned as received; this class keeps no copy of it between calls.
         return tcMSG.getSqlOperationx(secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                // Example: if this is called from x.ui.Audit.show, this line gives x.ui.Audit, the
                // next gives show, and the record reads UI:[x.ui.Audit,show].
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlOperation", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the byte array that getCurrentByteArrayx gives for columnName, as a separate remote call
 * from getByteArray.
 */
public  byte[] getCurrentByteArray(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The array reference comes straight back, so a null from the delegate reaches the caller
        // as null.
        return tcMSG.getCurrentByteArrayx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            	Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The array stored in this record holds five elements, matching placeholders {0}
                // to {4} in the pattern; adding a field means adding both a placeholder and an
                // element.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByteArray", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            	}
}
}

/**
 * Passes columnName and the byte array to setByteArrayx. The array reference is forwarded as
 * given, null included, with no length check here.
 */
public  void setByteArray(String columnName, byte[] value)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // This class keeps no reference to the array after this call, so changes the caller makes
         // to it later are not tracked here.
         tcMSG.setByteArrayx( columnName,value,secToken);
     }catch (EJBException ejbe) {
 if (ejbe.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbe.getCause();
    }
    throw ejbe;
} finally {
    Logger log = Logger.getLogger("oracle.iam.clientperf");
    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // The pattern text is identical in every method, so one log parser can read the records of
        // all forwarding methods.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"setByteArray", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the double that getCurrentDoublex gives for columnName, as a separate remote call from
 * getDouble.
 */
public  double getCurrentDouble(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The double is returned with NaN, infinity and signed zero preserved.
         return tcMSG.getCurrentDoublex( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                             if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Example: a call from a.ui.Chart.draw taking 15 ms logs
                // API:[getCurrentDouble,tcMSG] UI:[a.ui.Chart,draw] TIME:[15].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDouble", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the long that getCurrentLongx gives for columnName, as a separate remote call from
 * getLong.
 */
public  long getCurrentLong(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
  // The full 64-bit value is returned without narrowing.
  return tcMSG.getCurrentLongx( columnName,secToken);
}catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    // An EJBException whose cause is an Error rather than a RuntimeException is rethrown as
	    // the EJBException, because Error is not a RuntimeException.
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentLong", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the boolean from hasColumnx for columnName. The check is made remotely, so a caller
 * testing a column before reading it makes two round trips.
 */
public  boolean hasColumn(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // A null columnName is forwarded as is; this class does not answer false for it locally.
         return tcMSG.hasColumnx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Records for hasColumn show how often column checks happen next to the reads that
                // follow them, since each has its own label.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasColumn", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the boolean from isCurrentlyNullx for columnName, as a separate remote call from isNull.
 */
public  boolean isCurrentlyNull(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The answer is returned directly and not linked to any earlier isNull answer.
         return tcMSG.isCurrentlyNullx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                             if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Example: with no UI caller, the record reads API:[isCurrentlyNull,tcMSG]
                // UI:[NON-UI Class,NON-UI Method] TIME:[n].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isCurrentlyNull", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Sends a whole tcDataSetData to loadDataSetDatax in one call. The object is forwarded as given,
 * null included, and this class keeps no reference to it afterwards.
 */
public  void loadDataSetData(tcDataSetData data)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        	// One remote call carries the whole data object, as opposed to the per-column setters,
        	// which each make their own call.
        	tcMSG.loadDataSetDatax( data,secToken);
        	}catch (EJBException ejbe) {
		 if (ejbe.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) ejbe.getCause();
		    }
		    throw ejbe;
		    } finally {
        	 Logger log = Logger.getLogger("oracle.iam.clientperf");
                    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                               if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // The record shows how long the whole load took, so it can be compared with the summed
        // time of the equivalent single-column setters.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"loadDataSetData", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the tcDataSetData that extractDataSetDatax gives, sending only the token. The returned
 * object is passed back as received, null included.
 */
public  tcDataSetData extractDataSetData()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // This class does not compare the returned data with anything earlier passed to
        // loadDataSetData.
        return tcMSG.extractDataSetDatax(secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                   break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Example: an extract taking 250 ms from x.ui.Report.build logs TIME:[250] with
                // UI:[x.ui.Report,build].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"extractDataSetData", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Passes sourceSystem to setSourceSystemx. This class keeps no copy, so getSourceSystem makes its
 * own remote call.
 */
public  void setSourceSystem(String sourceSystem)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        	// The value goes out as given, null or empty included, with no check here.
        	tcMSG.setSourceSystemx( sourceSystem,secToken);
        	}catch (EJBException ejbe) {
		 if (ejbe.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) ejbe.getCause();
		    }
		    throw ejbe;
		    } finally {
        	 Logger log = Logger.getLogger("oracle.iam.clientperf");
                    if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                 break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

        // Records for setSourceSystem carry that label in the first slot, keeping them apart from
        // getSourceSystem records.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{"setSourceSystem", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
    }
}
}

/**
 * Returns the String that getSourceSystemx gives, sending only the token.
 */
public  String getSourceSystem()  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // A null from the delegate reaches the caller as null.
        return tcMSG.getSourceSystemx(secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                                 if (traceEle != null) {
                                      break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The fixed second slot tcMSG does not vary with the delegate's runtime class, so
                // records cannot tell which implementation served the call.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSourceSystem", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the boolean from getCurrentBooleanx for columnName, as a separate remote call from
 * getBoolean.
 */
public  boolean getCurrentBoolean(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The value is returned directly, with no default if the column is missing.
         return tcMSG.getCurrentBooleanx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                             if (traceEle != null) {
                                      break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Example: a call from a.ui.Toggle.flip logs API:[getCurrentBoolean,tcMSG]
                // UI:[a.ui.Toggle,flip] and the elapsed milliseconds.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentBoolean", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the byte from getCurrentBytex for columnName, as a separate remote call from getByte.
 */
public  byte getCurrentByte(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The signed byte is returned as received, from -128 to 127.
        return tcMSG.getCurrentBytex( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                              if (traceEle != null) {
                                        break;
                                }
                                if (traceEleArr[i].getClassName().contains(".ui.")) {
                                        traceEle = traceEleArr[i];
                                }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The elapsed value is a long boxed into the Object array, so a single record can
                // show times above the int range without overflow.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByte", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the float from getCurrentFloatx for columnName, as a separate remote call from getFloat.
 */
public  float getCurrentFloat(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // The float is not widened or rounded here.
         return tcMSG.getCurrentFloatx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Example: a 4 ms call with no UI frame on the stack ends its record with
                // UI:[NON-UI Class,NON-UI Method] TIME:[4].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentFloat", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the short from getCurrentShortx for columnName, as a separate remote call from getShort.
 */
public  short getCurrentShort(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The short is returned without widening or a range check.
        return tcMSG.getCurrentShortx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
           uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The label getCurrentShort in the first slot separates these records from
                // getShort records for the same column reads.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentShort", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the String from getCurrentSqlTextx for columnName, unchanged, as a separate remote call
 * from getSqlText.
 */
public  String getCurrentSqlText(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The text is returned exactly as received, with nothing escaped or trimmed.
        return tcMSG.getCurrentSqlTextx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                      Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Because the scan stops at the nearest .ui. frame, a UI method that calls a
                // helper in another UI class is reported as the helper, not as the outer method.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentSqlText", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the java.sql.Time from getCurrentTimex for columnName, as a separate remote call from
 * getTime.
 */
public  Time getCurrentTime(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // A null Time from the delegate is returned as null.
        return tcMSG.getCurrentTimex( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                    Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Example: a 6 ms call from x.ui.Clock.tick logs UI:[x.ui.Clock,tick] TIME:[6].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTime", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Returns the Timestamp from getCurrentTimestampx for columnName, as a separate remote call from
 * getTimestamp.
 */
public  Timestamp getCurrentTimestamp(String columnName)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
        // The Timestamp object is returned as received, with any nanosecond part it carries.
        return tcMSG.getCurrentTimestampx( columnName,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                      Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The record is written before the finally block ends, so even a
                // getCurrentTimestamp that throws leaves a timing line behind when FINE is on.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTimestamp", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
            
}
}

/**
 * Passes the keyNames array to setKeyNamesx. The array reference is forwarded as given, with no
 * null, length or element check, and this class keeps no copy.
 */
public  void setKeyNames(String[] keyNames)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // Unlike setKeyName, the whole array goes in one call, so setting three key names this
         // way makes one round trip, not three.
         tcMSG.setKeyNamesx( keyNames,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                     Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // Logged as setKeyNames, separate from setKeyName, so array and single-name calls
                // can be counted apart.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setKeyNames", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

/**
 * Sends the keys array and rowVersion to LinkDataObj_initializex with the token. It is the
 * multi-key counterpart of initialize, and both arrays are forwarded as given with no checks here.
 */
public  void LinkDataObj_initialize(String[] keys, byte[] rowVersion)  {
     if (ContextManager.getContext() == null) {
	ClientContextSetter.setClientContext();
	}
     String secToken = null;
     try {
		secToken = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	};
	long startTime = System.currentTimeMillis();
     try {
         // As with initialize, the remote object holds the resulting row state, so this call comes
         // before reads or writes that depend on it.
         tcMSG.LinkDataObj_initializex( keys,rowVersion,secToken);
     }catch (EJBException ejbe) {
	 if (ejbe.getCause() instanceof RuntimeException) {
	        throw (RuntimeException) ejbe.getCause();
	    }
	    throw ejbe;
    } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
	        String uiClassName = null;
                    String uiMethodName = null;
                      Exception newEx = new Exception();
                        StackTraceElement[] traceEleArr = newEx.getStackTrace();
                        StackTraceElement traceEle = null;
                         for (int i = 0; i < traceEleArr.length; i++) {
                         if (traceEle != null) {
                                break;
                        }
                        if (traceEleArr[i].getClassName().contains(".ui.")) {
                                traceEle = traceEleArr[i];
                        }
                        }
                uiClassName = (traceEle != null) ? traceEle.getClassName().toString():"NON-UI Class";
                uiMethodName = (traceEle != null) ? traceEle.getMethodName().toString():"NON-UI Method";

                // The API label keeps the method's exact mixed-case name, so log filters have to
                // match LinkDataObj_initialize as written.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"LinkDataObj_initialize", "tcMSG", uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
}
}

    /**
     * Replaces the delegate used by every forwarding method from the next call on. This is the way
     * to give a delegate to an instance built with the no-argument constructor, and it can also
     * swap the delegate of an instance that already has one.
     */
    public void settcMSG(tcMSGExtended tcMsg) {
        this.tcMSG = tcMsg;
    }

    /**
     * Custom deserialization hook. Default reading restores the non-transient state, which here is
     * none, and the delegate is then fetched again because the transient field comes back null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run first. Java serialization expects defaultReadObject before any custom reading,
        // and it keeps the stream in step for the class's serialized fields.
        in.defaultReadObject();
        // Fetches the delegate from the Spring bean named tcMSGEJB, not from JNDI, so every
        // deserialized instance gets its delegate the same way, however the serialized instance
        // got its own. If no such bean exists, whatever getBean throws ends deserialization.
        tcMSG = SpringBeanFactory.getBean("tcMSGEJB", tcMSGExtended.class);
     }
     
}
