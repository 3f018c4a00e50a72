/*
 * Forwards every column-access, row-state and persistence call made on a tcDVT object to a
 * looked-up tcDVTExtended reference, so client code can use the interface while the work happens
 * behind that reference. Each forwarding method runs the same sequence: make sure the calling
 * thread has a platform context, serialize it with ContextManager.wrapContext, start a millisecond
 * clock, and call the method of the same name ending in x with the wrapped context appended. It
 * then unwraps an EJBException whose cause is a runtime exception, and a finally block writes a
 * FINE timing line naming the nearest caller frame whose class name contains ".ui.". The only
 * field is the transient reference, so this class keeps no row data; every value read back comes
 * from that reference. The reference is set by the one-argument constructor's JNDI lookup, by
 * settcDVT, or by a Spring bean lookup when a serialized instance is read back, and one of these
 * must have run before any forwarding method is called.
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
 * Implements tcDVT purely by delegation and is Serializable, yet no field value is written when an
 * instance is serialized, because its single field is transient and readObject below re-resolves
 * it.
 */
public class tcDVTDelegate 
implements tcDVT, Serializable {

  /**
   * Target of every forwarding call, shared by all methods of one instance and assigned only by
   * the one-argument constructor, settcDVT and readObject. Being transient, it is skipped by
   * serialization. While it is null, each forwarding method wraps the context and then fails with
   * a NullPointerException at its forwarding line; the finally block still logs the timing in that
   * case.
   */
  private transient tcDVTExtended tcDVT;
	
  
  /**
   * Builds a delegate without any lookup, leaving tcDVT null; the caller has to supply the
   * reference through settcDVT before calling any forwarding method.
   */
  public tcDVTDelegate() throws NoSuchServiceException {
	  
  }


  /**
   * Resolves the reference through the given JndiTemplate during construction, so a delegate made
   * this way is ready for calls at once. Both the lookup name and the way the result is typed
   * depend on isWebSphere(). A NamingException from either branch is rethrown as
   * NoSuchServiceException carrying the original as its cause, so callers handle one exception
   * type whichever branch ran. A null jndiTemplate gives a NullPointerException, which is not
   * caught here.
   */
  public tcDVTDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException{

    try {

        // The check only decides how the reference is found; both branches store into the same
        // field, and no forwarding method consults the platform again.
        if(OIMPlatformFactory.isWebSphere()){

          // Untyped lookup: the result is whatever object the naming service has bound under this
          // name, possibly a stub that a plain Java cast would not accept.
          Object eJBObject = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcDVTRemote");
          // PortableRemoteObject.narrow converts the looked-up object to the requested interface
          // type as RMI-IIOP requires, and the cast that follows only fixes the static type. If
          // narrowing is impossible, narrow throws ClassCastException, which the catch below does
          // not handle.
          this.tcDVT = (tcDVTExtended) PortableRemoteObject.narrow(eJBObject, tcDVTExtended.class);
         }else{

          // Typed lookup under a different name. JndiTemplate.lookup(String, Class) checks the
          // found object against tcDVTExtended itself and reports a mismatch as a NamingException
          // subclass, so a wrong binding also ends up as NoSuchServiceException.
          this.tcDVT = jndiTemplate.lookup("ejb.stateful.tcDVT#com.selmedor.xl.ejb.interfaces.tcDVTRemote", tcDVTExtended.class);
        }


     
      }catch(NamingException ex) {
      // Keeping the naming failure as the cause leaves its message and stack available to whoever
      // catches NoSuchServiceException.
      throw new NoSuchServiceException(ex);
    }


  }

	/**
	 * Opens work on one row behind the reference: key and rowVersion go to initializex unchanged,
	 * with no check here for a null key or a null or empty rowVersion array. The call returns
	 * nothing, so success is shown only by the absence of an exception. The steps commented below
	 * form the template that every later method in this class repeats.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
		  // A context is created only when none is bound to the calling thread, so an existing
		  // context is kept and sent as is. This step makes sure wrapContext has a context to
		  // package.
		  if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        // Starts as null so that, when wrapping fails, the forwarding call still goes ahead
	        // with a null context argument instead of aborting.
	        String ctx = null;
	        try
	        {
	            // Turns the thread's context into a String so it can travel as an ordinary
	            // argument of the forwarded call; any exception from this call, checked or
	            // unchecked, is caught just below.
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            // The failure is only printed to standard error and the method carries on, so the
	            // forwarded call then receives ctx as null.
	            e.printStackTrace();
	        }
	        // The clock starts after the context work above, so the logged time covers the
	        // forwarded call plus the preparation of the log line, not the context setup.
	        long start = System.currentTimeMillis();
	        try
	        {
	            // Calls the x-suffixed counterpart with the wrapped context as the extra last
	            // argument; the same pairing of name and trailing ctx holds in every forwarding
	            // method of this class.
	            tcDVT.initializex(key, rowVersion, ctx);
	        }
	        catch(EJBException e)
	        {
	            // A remote EJB call can deliver a runtime failure wrapped in EJBException. When
	            // the cause is a RuntimeException it is rethrown by itself, so an
	            // IllegalArgumentException raised behind the reference reaches the caller as
	            // IllegalArgumentException, not as EJBException.
	            if(e.getCause() instanceof RuntimeException)
	            {
	                // Only the cause is thrown, so the EJBException wrapper and its own stack
	                // trace are dropped while the cause keeps its stack.
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                // Covers an EJBException whose cause is null, a checked exception or an Error:
	                // the EJBException itself is rethrown unchanged. Exceptions of any other type
	                // never enter this catch and propagate as they are.
	                throw e;
	            }
	        }
	        finally
	        {
	            // Runs whether the call returned or threw, so failed calls are timed too; the
	            // logger is fetched by name on each call.
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            // Capturing and scanning the stack costs time, so that work happens only when FINE
	            // is enabled for this logger.
	            if(l.isLoggable(Level.FINE))
	            {
	                // A new Exception is created only to read the current thread's stack: element
	                // 0 is this method, and later elements are its callers, moving outward.
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                // Stops at the first frame, nearest this method, whose class name contains
	                // ".ui.". For a stack of this method, then a.svc.Helper.run, then
	                // a.ui.Form.onSave, element becomes the a.ui.Form.onSave frame; if no frame
	                // matches, element stays null.
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                // The array fills the five placeholders in order: method name, the fixed label
	                // tcDVT, caller class, caller method and elapsed milliseconds. With no UI
	                // frame the caller slots read NON-UI Class and NON-UI Method. With start at
	                // 5000 and the clock at 5042 when the array is built, TIME shows 42, and that
	                // figure includes the stack scan above.
	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "initialize", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Asks the reference whether the named column exists and returns its boolean as received; a
	 * null columnName is passed on without any check here.
	 */
	@Override
	public boolean hasColumn(String columnName) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            // The result is computed before the finally block runs, and that block contains no
	            // return, so logging cannot replace the value; if the call throws, no value is
	            // returned and control moves to the catch.
	            return tcDVT.hasColumnx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "hasColumn", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Returns isCurrentlyNullx's answer for the named column as received. It is a separate
	 * forwarded call from isNull, which goes to isNullx, and this delegate neither caches nor
	 * compares the two answers.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	          
	            return tcDVT.isCurrentlyNullx(columnName, ctx);			

	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "isCurrentlyNull", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	   
	}

	/**
	 * Hands a whole tcDataSetData to loadDataSetDatax in one forwarded call, the counterpart of
	 * extractDataSetData; no value comes back, so a failed load is visible only as an exception. A
	 * null data argument is forwarded without a check.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
		  if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.loadDataSetDatax(data, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "loadDataSetData", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }


	/**
	 * Returns the tcDataSetData produced by extractDataSetDatax exactly as received, null
	 * included. It takes no argument besides the wrapped context, so what it extracts depends on
	 * earlier calls made against the same reference.
	 */
	@Override
	public tcDataSetData extractDataSetData() {
	  if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String ctx = null;
      try
      {
          ctx = ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      long start = System.currentTimeMillis();
      try
      {
          return tcDVT.extractDataSetDatax(ctx);
      }
      catch(EJBException e)
      {
          if(e.getCause() instanceof RuntimeException)
          {
              throw (RuntimeException)e.getCause();
          } else
          {
              throw e;
          }
      }
      finally
      {
          Logger l = Logger.getLogger("oracle.iam.clientperf");
          if(l.isLoggable(Level.FINE))
          {
              StackTraceElement stack[] = (new Exception()).getStackTrace();
              StackTraceElement element = null;
              for(int i = 0; i < stack.length && element == null; i++)
                  if(stack[i].getClassName().contains(".ui."))
                      element = stack[i];

              l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                  "extractDataSetData", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
              });
          }
      }
   }

	/**
	 * Sends the string to setSourceSystemx. Because this class stores nothing, a later
	 * getSourceSystem on the same delegate queries the same reference rather than a local copy; a
	 * null argument is forwarded unchanged.
	 */
	@Override
	public void setSourceSystem(String sourceSystem) {
		if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String ctx = null;
      try
      {
          ctx = ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      long start = System.currentTimeMillis();
      try
      {
    	  	tcDVT.setSourceSystemx(sourceSystem, ctx);
      }
      catch(EJBException e)
      {
          if(e.getCause() instanceof RuntimeException)
          {
              throw (RuntimeException)e.getCause();
          } else
          {
              throw e;
          }
      }
      finally
      {
          Logger l = Logger.getLogger("oracle.iam.clientperf");
          if(l.isLoggable(Level.FINE))
          {
              StackTraceElement stack[] = (new Exception()).getStackTrace();
              StackTraceElement element = null;
              for(int i = 0; i < stack.length && element == null; i++)
                  if(stack[i].getClassName().contains(".ui."))
                      element = stack[i];

              l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                  "setSourceSystem", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
              });
          }
      }	}

	/**
	 * Returns getSourceSystemx's string unchanged, null included. The answer comes from the
	 * reference at call time, not from anything kept by an earlier setSourceSystem call on this
	 * object.
	 */
	@Override
	public String getSourceSystem() {
	  if(ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try
        {
            ctx = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            return tcDVT.getSourceSystemx(ctx);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            } else
            {
                throw e;
            }
        }
        finally
        {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if(l.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stack.length && element == null; i++)
                    if(stack[i].getClassName().contains(".ui."))
                        element = stack[i];

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSourceSystem", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
       
	}

	/**
	 * Reads the named column through getCurrentBooleanx and returns its primitive boolean. The
	 * getCurrent* readers and the plain get* readers, such as getBoolean, are forwarded to
	 * different remote methods, and this delegate does not relate their results.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	          
	            return tcDVT.getCurrentBooleanx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentBoolean", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	       
	}

	/**
	 * Forwards to getCurrentBytex and returns its byte unchanged; no range or type conversion
	 * happens on this side, so a stored value of -1 arrives as the byte -1 if the remote side
	 * returns it as such.
	 */
	@Override
	public byte getCurrentByte(String columnName) {
		  if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getCurrentBytex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentByte", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	      
	    }

	/**
	 * Returns getCurrentFloatx's float as received for the named column, with no rounding or
	 * conversion here; getFloat is a separate forwarded call to getFloatx.
	 */
	@Override
	public float getCurrentFloat(String columnName) {
	    if(ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try
        {
            ctx = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
          
            return tcDVT.getCurrentFloatx(columnName, ctx);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            } else
            {
                throw e;
            }
        }
        finally
        {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if(l.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stack.length && element == null; i++)
                    if(stack[i].getClassName().contains(".ui."))
                        element = stack[i];

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentFloat", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
     
		

	}

	/**
	 * Returns the short from getCurrentShortx unchanged; as with every reader here, a failure
	 * behind the reference reaches the caller only through the exception handling of this method.
	 */
	@Override
	public short getCurrentShort(String columnName) {
	   if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String ctx = null;
      try
      {
          ctx = ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      long start = System.currentTimeMillis();
      try
      {
        
          return tcDVT.getCurrentShortx(columnName, ctx);
      }
      catch(EJBException e)
      {
          if(e.getCause() instanceof RuntimeException)
          {
              throw (RuntimeException)e.getCause();
          } else
          {
              throw e;
          }
      }
      finally
      {
          Logger l = Logger.getLogger("oracle.iam.clientperf");
          if(l.isLoggable(Level.FINE))
          {
              StackTraceElement stack[] = (new Exception()).getStackTrace();
              StackTraceElement element = null;
              for(int i = 0; i < stack.length && element == null; i++)
                  if(stack[i].getClassName().contains(".ui."))
                      element = stack[i];

              l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                  "getCurrentShort", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
              });
          }
      }
    
	    	}

	/**
	 * Returns the string from getCurrentSqlTextx for the named column without inspecting it;
	 * getSqlText reaches a different remote method, getSqlTextx.
	 */
	@Override
	public String getCurrentSqlText(String columnName) {
		   if(ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try
        {
            ctx = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
          
            return tcDVT.getCurrentSqlTextx(columnName, ctx);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            } else
            {
                throw e;
            }
        }
        finally
        {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if(l.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stack.length && element == null; i++)
                    if(stack[i].getClassName().contains(".ui."))
                        element = stack[i];

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentSqlText", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
     
	
	}

	/**
	 * Returns the java.sql.Time from getCurrentTimex as received, null included; no time-zone or
	 * format handling happens in this delegate.
	 */
	@Override
	public Time getCurrentTime(String columnName) {
		  if(ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try
        {
            ctx = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
        
            return tcDVT.getCurrentTimex(columnName, ctx);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            } else
            {
                throw e;
            }
        }
        finally
        {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if(l.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stack.length && element == null; i++)
                    if(stack[i].getClassName().contains(".ui."))
                        element = stack[i];

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTime", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
     	}
	


	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx unchanged; getTimestamp, further
	 * down, goes to the separate getTimestampx.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName) {
		   if(ContextManager.getContext() == null)
       {
           ClientContextSetter.setClientContext();
       }
       String ctx = null;
       try
       {
           ctx = ContextManager.wrapContext();
       }
       catch(Exception e)
       {
           e.printStackTrace();
       }
       long start = System.currentTimeMillis();
       try
       {
         
           return tcDVT.getCurrentTimestampx(columnName, ctx);
       }
       catch(EJBException e)
       {
           if(e.getCause() instanceof RuntimeException)
           {
               throw (RuntimeException)e.getCause();
           } else
           {
               throw e;
           }
       }
       finally
       {
           Logger l = Logger.getLogger("oracle.iam.clientperf");
           if(l.isLoggable(Level.FINE))
           {
               StackTraceElement stack[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stack.length && element == null; i++)
                   if(stack[i].getClassName().contains(".ui."))
                       element = stack[i];

               l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentTimestamp", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
               });
           }
       }
   
	}

	/**
	 * Sends the whole keyNames array to setKeyNamesx in one call; the array is not checked for
	 * null, emptiness or duplicate names here. setKeyName handles a single name through a
	 * different remote method.
	 */
	@Override
	public void setKeyNames(String keyNames[]) {
		 if(ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try
        {
            ctx = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            tcDVT.setKeyNamesx(keyNames, ctx);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            } else
            {
                throw e;
            }
        }
        finally
        {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if(l.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stack.length && element == null; i++)
                    if(stack[i].getClassName().contains(".ui."))
                        element = stack[i];

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyNames", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

	/**
	 * Sends the keys array and the rowVersion bytes to LinkDataObj_initializex in one call. The
	 * two arrays are not compared for length or checked for null on this side, and the void result
	 * means any rejection shows only as an exception.
	 */
	@Override
	public void LinkDataObj_initialize(String keys[], byte rowVersion[]) {
		  if(ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try
        {
            ctx = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            tcDVT.LinkDataObj_initializex(keys, rowVersion, ctx);
        }
        catch(EJBException e)
        {
            if(e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException)e.getCause();
            } else
            {
                throw e;
            }
        }
        finally
        {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if(l.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stack.length && element == null; i++)
                    if(stack[i].getClassName().contains(".ui."))
                        element = stack[i];

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "LinkDataObj_initialize", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

	/**
	 * Forwards the column name and primitive boolean to setBooleanx; the value cannot be null, so
	 * clearing a column goes through setNull instead.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
		    if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setBooleanx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setBoolean", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Forwards the byte for the named column to setBytex unchanged. A value such as (byte) 200 is
	 * already -56 by the time it reaches this method, since Java bytes are signed.
	 */
	@Override
	public void setByte(String columnName, byte value) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setBytex(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setByte", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Forwards the double to setDoublex unchanged; NaN and infinities are not filtered here and
	 * reach the reference as given.
	 */
	@Override
	public void setDouble(String columnName, double value) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        tcDVT.setDoublex(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setDouble", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Forwards the float to setFloatx unchanged, so a value such as 0.1f keeps its float precision
	 * rather than being widened to a double here.
	 */
	@Override
	public void setFloat(String columnName, float value) {
	        if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String ctx = null;
      try
      {
          ctx = ContextManager.wrapContext();
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      long start = System.currentTimeMillis();
      try
      {
      tcDVT.setFloatx(columnName, value, ctx);
      }
      catch(EJBException e)
      {
          if(e.getCause() instanceof RuntimeException)
          {
              throw (RuntimeException)e.getCause();
          } else
          {
              throw e;
          }
      }
      finally
      {
          Logger l = Logger.getLogger("oracle.iam.clientperf");
          if(l.isLoggable(Level.FINE))
          {
              StackTraceElement stack[] = (new Exception()).getStackTrace();
              StackTraceElement element = null;
              for(int i = 0; i < stack.length && element == null; i++)
                  if(stack[i].getClassName().contains(".ui."))
                      element = stack[i];

              l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                  "setFloat", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
              });
          }
      }
   
	    	}

	/**
	 * Forwards the int to setIntx; there is no range check here, so values from Integer.MIN_VALUE
	 * to Integer.MAX_VALUE all reach the reference.
	 */
	@Override
	public void setInt(String columnName, int value) {
		   if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        tcDVT.setIntx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setInt", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Forwards the long to setLongx unchanged; any narrowing to fit the column happens, if at all,
	 * behind the reference, not in this delegate.
	 */
	@Override
	public void setLong(String columnName, long value) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        tcDVT.setLongx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setLong", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Forwards the short to setShortx; a caller passing an int must cast first, so 40000 cast to
	 * short arrives as -25536.
	 */
	@Override
	public void setShort(String columnName, short value) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        tcDVT.setShortx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setShort", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Returns isNullx's answer for the named column as received; it is a separate forwarded call
	 * from isCurrentlyNull, and the two results are not combined here.
	 */
	@Override
	public boolean isNull(String columnName) {
		 if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        
	        	return tcDVT.isNullx(columnName, ctx);
	        
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "isNull", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	       
	    	}

	/**
	 * Returns the int from getDataTypex without mapping it to any type name; callers interpret the
	 * code themselves.
	 */
	@Override
	public int getDataType(String columnName) {
		     if(ContextManager.getContext() == null)
		        {
		            ClientContextSetter.setClientContext();
		        }
		        String ctx = null;
		        try
		        {
		            ctx = ContextManager.wrapContext();
		        }
		        catch(Exception e)
		        {
		            e.printStackTrace();
		        }
		        long start = System.currentTimeMillis();
		        try
		        {
		            return tcDVT.getDataTypex(columnName, ctx);
		        }
		        catch(EJBException e)
		        {
		            if(e.getCause() instanceof RuntimeException)
		            {
		                throw (RuntimeException)e.getCause();
		            } else
		            {
		                throw e;
		            }
		        }
		        finally
		        {
		            Logger l = Logger.getLogger("oracle.iam.clientperf");
		            // The fully qualified java.util.logging.Level is the same class as the
		            // imported Level, so this check behaves exactly as in the other methods.
		            if(l.isLoggable(java.util.logging.Level.FINE))
		            {
		                StackTraceElement stack[] = (new Exception()).getStackTrace();
		                StackTraceElement element = null;
		                for(int i = 0; i < stack.length && element == null; i++)
		                    if(stack[i].getClassName().contains(".ui."))
		                        element = stack[i];

		                l.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		                    "getDataType", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
		                });
		            }
		        }
		   }
	
	/**
	 * Returns the java.sql.Date from getCurrentDatex unchanged, null included; getDate is the
	 * separate reader forwarded to getDatex.
	 */
	@Override
	  public Date getCurrentDate(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getCurrentDatex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentDate", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	   
	    }

	/**
	 * Returns getSqlTextx's string for the named column as received; the delegate neither builds
	 * nor parses SQL.
	 */
	@Override
	 public String getSqlText(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getSqlTextx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getSqlText", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    
	    }

	/**
	 * Returns the tcError array from getRejectionsx as received: a null or empty array is not
	 * replaced, and the elements are not inspected. getErrors reaches a different remote method,
	 * getErrorsx.
	 */
	@Override
	 public tcError[] getRejections()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getRejectionsx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getRejections", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Sends the table name to setTableNamex; a null or empty name is forwarded unchanged and any
	 * rejection appears only as an exception.
	 */
	@Override

	public void setTableName(String tableName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setTableNamex(tableName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setTableName", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    
	    }
	
	/**
	 * Returns getTableNamex's string as received, reflecting the reference's state at call time
	 * rather than a value cached by setTableName here.
	 */
	@Override

	public String getTableName()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getTableNamex(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getTableName", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	       }
	    }
	
	/**
	 * Returns okayToUpdatex's boolean. Checking this before save costs two separate forwarded
	 * calls, each with its own context wrapping and its own FINE line.
	 */
	@Override

	public boolean okayToUpdate()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.okayToUpdatex(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "okayToUpdate", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }
	
	/**
	 * Returns hasErrorx's boolean unchanged; the error details themselves come from getErrors,
	 * which is a separate forwarded call.
	 */
	@Override

	public boolean hasError()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.hasErrorx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "hasError", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getCurrentStringx's string for the named column unchanged, null included; getString
	 * reaches getStringx instead.
	 */
	@Override
	 public String getCurrentString(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getCurrentStringx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentString", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	      
	    	}

	/**
	 * Returns the int from getCurrentIntx as received; no conversion from other column types
	 * happens on this side.
	 */
	@Override
	 public int getCurrentInt(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getCurrentIntx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            // Same logger check as elsewhere; only the spelling of Level differs.
	            if(l.isLoggable(java.util.logging.Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentInt", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	   
	    }
	
	/**
	 * Returns isInsertingx's boolean as received. This delegate keeps no record of the row's
	 * state, so each call asks the reference again.
	 */
	@Override
	public boolean isInserting()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.isInsertingx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "isInserting", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	       
	    	}

	/**
	 * Returns isUpdatingx's boolean; like isInserting and isDeleting, it is answered entirely by
	 * the reference at call time.
	 */
	@Override
	 public boolean isUpdating()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.isUpdatingx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "isUpdating", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	        
	    	}

	/**
	 * Sends one key name to setKeyNamex; for several names setKeyNames forwards a whole array to a
	 * different remote method in a single call.
	 */
	@Override
	  public void setKeyName(String keyName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setKeyNamex(keyName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setKeyName", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    	}

	/**
	 * Returns getKeyNamex's string as received; nothing set through setKeyName is cached here.
	 */
	@Override
	  public String getKeyName()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.getKeyNamex(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getKeyName", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	       }
	    }
	
	/**
	 * Returns isDeletingx's boolean unchanged; each of the three state queries is its own
	 * forwarded call with its own timing line.
	 */
	@Override
	
	public boolean isDeleting()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.isDeletingx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "isDeleting", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	      
	    	}

	/**
	 * Returns okayToInsertx's boolean as received; a false result does not stop a later save call,
	 * since this delegate enforces no order between calls.
	 */
	@Override
	 public boolean okayToInsert()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.okayToInsertx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "okayToInsert", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	       }

	/**
	 * Returns okayToDeletex's boolean; the delegate does not check it before delete, so the caller
	 * decides whether to act on it.
	 */
	@Override
	public boolean okayToDelete()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.okayToDeletex(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "okayToDelete", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	     
	    	}

	/**
	 * Returns getSqlOperationx's int without decoding it; callers interpret the code themselves.
	 */
	@Override
	public int getSqlOperation()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.getSqlOperationx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            // Level is written fully qualified here too; this has no effect on behavior.
	            if(l.isLoggable(java.util.logging.Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getSqlOperation", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	       
	    	}

	/**
	 * Returns the byte array from getCurrentByteArrayx as received, null or empty included, and
	 * this method does not read its contents.
	 */
	@Override
	 public byte[] getCurrentByteArray(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.getCurrentByteArrayx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentByteArray", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    
	    }

	/**
	 * Sends the byte array to setByteArrayx for the named column; a null array is forwarded as
	 * null, without any switch to setNull.
	 */
	@Override
	 public void setByteArray(String columnName, byte value[])
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
        	tcDVT.setByteArrayx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setByteArray", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }
	
	/**
	 * Returns getCurrentDoublex's double unchanged; getDouble is the separate reader forwarded to
	 * getDoublex.
	 */
	@Override
	 public double getCurrentDouble(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.getCurrentDoublex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentDouble", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	     
	    	}

	/**
	 * Returns the long from getCurrentLongx for the named column as received.
	 */
	@Override
	public long getCurrentLong(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	        	return tcDVT.getCurrentLongx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            // The local is named logger instead of l, but it is the same named logger and the
	            // check that follows works the same way.
	            Logger logger = Logger.getLogger("oracle.iam.clientperf");
	            if(logger.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getCurrentLong", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	   
	    	}

	/**
	 * Returns getBooleanx's boolean for the named column; getCurrentBoolean is the separate reader
	 * forwarded to getCurrentBooleanx.
	 */
	@Override
	 public boolean getBoolean(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getBooleanx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getBoolean", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getBytex's byte unchanged; like every primitive reader here it cannot return null,
	 * so the caller cannot tell a null column from this value alone and can ask isNull for that.
	 */
	@Override
	 public byte getByte(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getBytex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getByte", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns the short from getShortx as received, without widening or range checks on this side.
	 */
	@Override
	 public short getShort(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getShortx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getShort", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getIntx's int for the named column unchanged.
	 */
	@Override
	 public int getInt(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getIntx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getInt", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getLongx's long unchanged; values across the full long range pass through this
	 * method untouched.
	 */
	@Override
	 public long getLong(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getLongx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getLong", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getFloatx's float as received, with no rounding here.
	 */
	@Override
	 public float getFloat(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getFloatx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getFloat", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getDoublex's double unchanged, NaN and infinities included.
	 */
	@Override
	 public double getDouble(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getDoublex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getDouble", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Forwards to savex and returns its boolean as received. The save works on whatever the
	 * reference holds from earlier set calls, because this class buffers nothing. A false result
	 * is not turned into an exception here, so callers must check it, for example by reading
	 * getErrors afterwards. The timing line for this call is labeled save.
	 */
	@Override
	 public boolean save()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.savex(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "save", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Forwards to deletex and returns its boolean unchanged; this delegate does not call
	 * okayToDelete first, so any such check is left to the caller or the reference.
	 */
	@Override
	 public boolean delete()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.deletex(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "delete", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Sends the Timestamp to setTimestampx for the named column; a null value is forwarded as is
	 * and is not translated into a setNull call.
	 */
	@Override
	 public void setTimestamp(String columnName, Timestamp value)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setTimestampx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setTimestamp", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns getStringx's string for the named column as received, null included.
	 */
	@Override
	 public String getString(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getStringx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getString", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns the java.sql.Date from getDatex unchanged, with no time-zone handling on this side.
	 */
	@Override
	 public Date getDate(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getDatex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getDate", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns the java.sql.Time from getTimex as received, null included.
	 */
	@Override
	 public Time getTime(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getTimex(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getTime", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Sends the Time value to setTimex; a null value goes across unchanged rather than through
	 * setNull.
	 */
	@Override
	 public void setTime(String columnName, Time value)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setTimex(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setTime", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns the Timestamp from getTimestampx unchanged, null included.
	 */
	@Override
	 public Timestamp getTimestamp(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getTimestampx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getTimestamp", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Sends the java.sql.Date to setDatex for the named column; null is forwarded as is.
	 */
	@Override
	 public void setDate(String columnName, Date value)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setDatex(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setDate", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns the tcError array from getErrorsx as received, without copying, sorting or filtering
	 * it; a null or empty result reaches the caller unchanged.
	 */
	@Override
	 public tcError[] getErrors()
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getErrorsx(ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getErrors", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Sends the string to setStringx for the named column; neither length nor null is checked on
	 * this side.
	 */
	@Override
	 public void setString(String columnName, String value)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setStringx(columnName, value, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setString", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Returns the byte array from getByteArrayx as received; getCurrentByteArray is the separate
	 * reader forwarded to getCurrentByteArrayx.
	 */
	@Override
	 public byte[] getByteArray(String columnName)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            return tcDVT.getByteArrayx(columnName, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "getByteArray", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

	/**
	 * Forwards both the column name and the isNull flag to setNullx, so a call with false is
	 * forwarded as well rather than skipped.
	 */
	@Override
	 public void setNull(String columnName, boolean isNull)
	    {
	        if(ContextManager.getContext() == null)
	        {
	            ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try
	        {
	            ctx = ContextManager.wrapContext();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        long start = System.currentTimeMillis();
	        try
	        {
	            tcDVT.setNullx(columnName, isNull, ctx);
	        }
	        catch(EJBException e)
	        {
	            if(e.getCause() instanceof RuntimeException)
	            {
	                throw (RuntimeException)e.getCause();
	            } else
	            {
	                throw e;
	            }
	        }
	        finally
	        {
	            Logger l = Logger.getLogger("oracle.iam.clientperf");
	            if(l.isLoggable(Level.FINE))
	            {
	                StackTraceElement stack[] = (new Exception()).getStackTrace();
	                StackTraceElement element = null;
	                for(int i = 0; i < stack.length && element == null; i++)
	                    if(stack[i].getClassName().contains(".ui."))
	                        element = stack[i];

	                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
	                    "setNull", "tcDVT", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
	                });
	            }
	        }
	    }

/**
 * Custom deserialization hook called by ObjectInputStream when a serialized delegate is read.
 * Afterwards the instance refers to whatever the Spring factory returns under the bean name
 * tcDVTEJB, not to the reference the instance held before it was written. A failed bean lookup
 * propagates out of this method and aborts deserialization.
 */
private void readObject( ObjectInputStream in ) throws IOException,
		ClassNotFoundException {
		// Required first by the serialization protocol; since the class's only field is transient,
		// this call restores no field values.
		in.defaultReadObject();
		// the EJB reference is transient, so look it up again after deserialization
		tcDVT = SpringBeanFactory.getBean("tcDVTEJB", tcDVTExtended.class);
		
	}

/**
 * Replaces the reference that every later forwarding call uses; it is the only way to make a
 * delegate built with the no-argument constructor usable. Passing null makes later calls fail at
 * their forwarding line.
 */
public void settcDVT(tcDVTExtended tcDVT) {
	this.tcDVT = tcDVT;
}

}
