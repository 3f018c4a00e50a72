/*
 * Client-side proxy that implements tcRGM by handing each call to a tcRGMExtended reference, which
 * comes from a JNDI lookup in the constructor, from a Spring bean after deserialization, or from
 * settcRGM. Each forwarding method runs the same sequence: make sure a platform context exists,
 * wrap it into a String, call the matching x-suffixed method with the original arguments plus that
 * String as the last argument, and return its result. When the call fails with an EJBException
 * whose cause is a RuntimeException, the cause is rethrown in its place. On success and on failure
 * alike, a finally block logs at FINE on the oracle.iam.clientperf logger the method name, the
 * nearest calling frame from a class whose name contains .ui., and the elapsed milliseconds. The
 * only shared state is the transient target reference, so an instance built with the no-argument
 * constructor needs settcRGM before any forwarding call.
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
 * Serializable so the delegate can be stored or passed by value; only the target reference has to
 * be rebuilt afterwards, which readObject does. Apart from settcRGM and readObject, every method
 * repeats one structure, differing only in the target method it calls, the arguments it passes and
 * the label it writes to the performance log.
 */
public class tcRGMDelegate
  implements tcRGM, Serializable
{
  /**
   * Target of every forwarding call. Transient, so it is not written out with the delegate, and
   * readObject supplies a new one after deserialization. It is null after the no-argument
   * constructor until settcRGM runs; a forwarding call in that state wraps the context first and
   * then fails with a NullPointerException at the call on this reference, which passes through the
   * EJBException catch and is still timed in the finally block.
   */
  private transient tcRGMExtended tcRGM;

  /**
   * Builds a delegate with no target, so the caller must supply one through settcRGM before using
   * it. The throws clause matches the JNDI constructor, but nothing in this body raises it.
   */
  public tcRGMDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean at once, so a missing binding shows up here rather than at the first
   * forwarded call. The JNDI name and the lookup style both depend on the platform check below.
   */
  public tcRGMDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try {
      // On WebSphere the object bound under the plain remote interface name is converted with
      // PortableRemoteObject.narrow, the RMI-IIOP step that turns a looked-up stub into the
      // interface type; a stub that cannot be narrowed raises ClassCastException, which the catch
      // below does not handle. Other servers use the ejb.stateful name form and the typed
      // JndiTemplate lookup, which reports a type mismatch as a NamingException.
      if (OIMPlatformFactory.isWebSphere())
        this.tcRGM = ((tcRGMExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRGMRemote"), tcRGMExtended.class));
      else
        this.tcRGM = jndiTemplate.lookup(
          "ejb.stateful.tcRGM#com.selmedor.xl.ejb.interfaces.tcRGMRemote",
          tcRGMExtended.class);
    }
    catch (NamingException e) {
      // Every naming failure, a missing binding included, becomes NoSuchServiceException with the
      // original exception as its cause, so callers handle one exception type for both lookup
      // paths.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Forwards columnName to getBooleanx and returns its result. The comments in this method cover the
   * steps that every other forwarding method in the class repeats unchanged.
   */
  public boolean getBoolean(String columnName)
  {
    // The client context is set only when none is present; an existing context is left as it is,
    // so calls made inside an established context keep using it.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    // Starts as null and stays null if wrapping fails, in which case the bean receives null as its
    // context argument.
    String wrappedContext = null;
    try {

        // The context is turned into a String so it can travel as an ordinary parameter; every x
        // method on the target takes it as its last argument.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        // A wrapping failure is only printed to standard error. The forwarded call still goes
        // ahead, so a context problem never stops the operation at this point.
        e.printStackTrace();
    }
    // Read after the context setup, so that setup is not in the logged time. The end time is read
    // only while the log record is built, after the stack walk, so on FINE the figure includes
    // that walk too.
    long start = System.currentTimeMillis();
    try{
        // The bean's result is returned directly. The finally block still runs before control
        // reaches the caller, and nothing in it touches the value being returned.
        return this.tcRGM.getBooleanx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // An EJBException whose cause is a RuntimeException is replaced by that cause: when it
        // carries an IllegalStateException, the caller gets that IllegalStateException. A null
        // cause, a checked cause or an Error fails the instanceof test and the EJBException itself
        // is rethrown. Exceptions of other types are not caught and pass through unchanged.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Runs on the normal and the exceptional path alike, so failed calls are timed and logged
        // too. The logger is fetched by name on every call; java.util.logging hands back the
        // registered logger for that name.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        // This guard keeps the stack capture and walk out of ordinary calls: with FINE disabled
        // the finally block costs only the logger lookup and this check.
        if(perflog.isLoggable(Level.FINE))
        {
            // A fresh Exception is created only to read the current call stack; it is never
            // thrown.
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            // Walks from the innermost frame outwards and stops at the first class name that
            // contains .ui., so the nearest such caller is reported. Both dots matter: app.ui.Form
            // matches, while app.uitools.Form and a class named app.ui with no further segment do
            // not. This class's own package has no such segment, so its frames never match.
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Placeholders {0} to {4} are filled from the array in order: method label, interface
            // label, UI class, UI method, elapsed milliseconds. With no .ui. frame the two UI
            // slots read NON-UI Class and NON-UI Method. For a start of 1000 and an end reading of
            // 1042 the record ends with TIME:[42].
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getBoolean",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Restores the delegate during deserialization. defaultReadObject runs first so the stream is
   * consumed in the order the serialization protocol expects, and only then is the transient
   * target filled in. The target comes from the Spring bean named tcRGMEJB, not from JNDI, so a
   * deserialized delegate gets its reference the same way no matter which constructor built the
   * original.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        in.defaultReadObject();
        // Nothing here catches a failure from getBean, so any exception it raises ends the
        // deserialization of this object.
        this.tcRGM  = SpringBeanFactory.getBean("tcRGMEJB", tcRGMExtended.class);


  }

  /**
   * Forwards columnName to getBytex and returns the byte it yields. Context setup, EJBException
   * unwrapping and FINE timing work as in getBoolean.
   */
  public byte getByte(String columnName) {
    // The same guard as in getBoolean: the client context is set up only when getContext returns
    // null.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The byte comes back exactly as getBytex returns it; there is no range check or
        // conversion here, and if the bean throws, no value is returned at all.
        return this.tcRGM.getBytex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A cause that is an Error and not a RuntimeException is not unwrapped; the EJBException
        // carrying it is rethrown as it is.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // The label getByte is a string literal, so if this method is renamed the log keeps
            // showing the old name until the string is changed to match.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getByte",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getShortx; the short result is returned as received, with the same
   * context and error handling as getBoolean.
   */
  public short getShort(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // wrapContext runs on every call, even right after a context was created above, so each
        // call carries the context as it stands at that moment.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        // Since the exception is swallowed after printing, a caller cannot tell from the result
        // whether the bean received a real context string or null.
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // Nothing is cached in the delegate; each getShort is a separate invocation on the target
        // reference, and its short is returned unchanged.
        return this.tcRGM.getShortx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Even when getShortx throws, this block runs before the exception leaves the method, so
        // slow failures appear in the FINE log as well.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getShort",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getIntx and returns its int. A runtime exception raised in the bean
   * reaches the caller unwrapped, as in getBoolean.
   */
  public int getInt(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    // currentTimeMillis is wall-clock time: a clock adjustment during the call can skew the logged
    // figure, and a call faster than the clock's resolution logs 0.
    long start = System.currentTimeMillis();
    try{
        // columnName is forwarded without any check here, so an unknown, empty or null name is
        // left for the bean to handle.
        return this.tcRGM.getIntx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // An EJBException wrapping a NullPointerException rethrows the NullPointerException
        // itself; one wrapping a checked exception is rethrown whole, with that checked exception
        // still as its cause.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // With FINE enabled and a caller app.ui.Grid.refresh somewhere up the stack, with no
            // nearer .ui. frame, the record reads API:[getInt,tcRGM] UI:[app.ui.Grid,refresh]
            // followed by the elapsed time.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getInt",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getLongx and returns its long, following the same context, unwrapping and
   * timing steps as getBoolean.
   */
  public long getLong(String columnName) {
    // An existing context is reused as it is; setClientContext runs only on calls that find no
    // context at all.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The long result passes back unchanged; the delegate adds no conversion or default.
        return this.tcRGM.getLongx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Looked up inside the finally block, so the log path works the same whether getLongx
        // returned or threw.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            // Element 0 of the trace is the frame where the Exception was created, this getLong
            // method, and its callers follow in order, which is why the loop can start at index 0.
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getLong",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getFloatx and returns its float unchanged; the steps match getBoolean.
   */
  public float getFloat(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The wrapped form is made here and sent as the last argument of getFloatx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The float comes back as getFloatx yields it, NaN and infinities included; no processing
        // happens here.
        return this.tcRGM.getFloatx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Testing getCause with instanceof also covers a null cause, which simply fails the test
        // and leads to the EJBException being rethrown.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                // getClassName gives the fully qualified name, so the .ui. test matches a ui
                // package segment anywhere, for example in both app.ui.x.Panel and app.x.ui.Panel.
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getFloat",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getDoublex and returns its double unchanged; the steps match getBoolean.
   */
  public double getDouble(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // wrapContext is inside its own try, so a failure there never reaches the EJBException
        // handling below.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // As a primitive the double can never be null here; on failure no default is substituted,
        // the exception propagates instead.
        return this.tcRGM.getDoublex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // The logger name is fixed and shared by every forwarding method in this class, so
        // enabling FINE on it switches on timing for all of them at once.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            // The loop condition stops as soon as a match is stored, so only the nearest .ui.
            // frame is kept even when several frames qualify.
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getDouble",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to savex with only the wrapped context and returns its boolean as received; what true
   * and false mean is up to the bean. Context setup, EJBException unwrapping and FINE timing work
   * as in getBoolean.
   */
  public boolean save() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // No data argument is sent; what gets saved comes from state held on the target side,
        // since this delegate keeps nothing but the reference.
        return this.tcRGM.savex(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A RuntimeException raised in savex reaches the caller as itself rather than inside an
        // EJBException, so callers can catch the bean's own exception type.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // The label save names this call in the record; the second value, tcRGM, is the same
            // in every record written by this class.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "save",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and value to setBooleanx. Nothing is returned, so failures show up only as
   * exceptions, unwrapped as in getBoolean.
   */
  public void setBoolean(String columnName, boolean value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The wrapped string is computed per call and passed as the last argument of setBooleanx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // Arguments go in the order column, value, context. Nothing is read back, so a failed set
         // shows up only as an exception.
         this.tcRGM.setBooleanx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Setters unwrap exactly like getters: a runtime cause replaces the EJBException, anything
        // else is rethrown as it arrived.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // The record is written for setters as for getters, with the elapsed time covering the
            // remote call plus the stack walk.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setBoolean",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the byte value to setBytex; nothing is returned.
   */
  public void setByte(String columnName, byte value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Same wrapping step; a failure leaves the context argument null and the set still goes
        // ahead.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The byte is passed in full; there is no range or null handling to do for a primitive.
         this.tcRGM.setBytex(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // EJBException handling is the same as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setByte; the UI slots show the nearest .ui. caller or the NON-UI
            // fallbacks.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setByte",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the double value to setDoublex; nothing is returned.
   */
  public void setDouble(String columnName, double value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping happens before the clock starts, so its cost never appears in the
        // timing.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The double is sent as given, NaN and infinities included; there is no validation here.
         this.tcRGM.setDoublex(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Runs after setDoublex returns or throws, so every attempt is timed when FINE is on.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // For a call that starts at 5000 and finishes at 5003, this record ends with TIME:[3].
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setDouble",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the float value to setFloatx; nothing is returned.
   */
  public void setFloat(String columnName, float value) {
    // Without an existing context, setClientContext is called before wrapContext so the wrapping
    // step runs after that setup.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The float is sent as given together with columnName and the wrapped context.
         this.tcRGM.setFloatx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // An unchecked cause replaces the EJBException; otherwise the EJBException is rethrown
        // unchanged.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setFloat; the record is skipped entirely unless FINE is loggable on the
            // shared logger.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setFloat",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the int value to setIntx; nothing is returned.
   */
  public void setInt(String columnName, int value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping runs even if the same context was wrapped on a previous call; no
        // wrapped string is kept between calls.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The int is forwarded unchanged with columnName first and the context last.
         this.tcRGM.setIntx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // An EJBException with a RuntimeException cause is replaced by that cause, so callers see
        // the bean's exception type.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setInt; with no .ui. class on the stack the UI part reads NON-UI Class,
            // NON-UI Method.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setInt",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the long value to setLongx; nothing is returned.
   */
  public void setLong(String columnName, long value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The context string is produced here for setLongx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The long is passed as given; there is no range check in the delegate.
         this.tcRGM.setLongx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Timing and logging happen only inside this finally block, so they cannot alter the
        // outcome of setLongx.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setLong; the elapsed figure is the difference of two currentTimeMillis
            // readings.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setLong",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the short value to setShortx; nothing is returned.
   */
  public void setShort(String columnName, short value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // A failure here is printed and ignored, so setShortx may receive null as its context.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The short is forwarded unchanged with its column name and the context.
         this.tcRGM.setShortx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Same unwrapping rule as getBoolean: only a RuntimeException cause is unwrapped.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setShort; elapsed time is boxed as a Long for the {4} slot.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setShort",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to deletex with only the wrapped context and returns its boolean as received; what
   * the flag means is decided by the bean.
   */
  public boolean delete() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The context is wrapped first so deletex receives it as its only argument.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // No key or row is passed here; the target works from the state it already holds.
        return this.tcRGM.deletex(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // The delete is timed and logged whether deletex returns or throws.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "delete",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes key and the rowVersion array to initializex, followed by the wrapped context. The
   * array reference is handed over as it is, with no copy or null check made here.
   */
  public void initialize(String key, byte[] rowVersion) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for initializex; a failure still lets the call proceed with a null
        // context.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // key and rowVersion are passed in the order of this method's parameters, with the
         // wrapped context appended last.
         this.tcRGM.initializex(
          key
        , rowVersion
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause from initializex reaches the caller directly, as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // The call is logged under the label initialize when FINE is enabled.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "initialize",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the java.sql.Timestamp value to setTimestampx; a null value is forwarded
   * without any check.
   */
  public void setTimestamp(String columnName, Timestamp value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The context is wrapped before the Timestamp is sent.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The Timestamp reference is passed along as received, with columnName first and the
         // context last.
         this.tcRGM.setTimestampx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping follows getBoolean: a runtime cause is thrown in place of the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setTimestamp.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setTimestamp",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getStringx. Whatever String the bean returns, null included, goes back to
   * the caller unchanged.
   */
  public String getString(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Wrapping happens per call; nothing about the context is stored in the delegate.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // Whatever getStringx returns is handed back directly, with no trimming or defaulting
        // here.
        return this.tcRGM.getStringx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A RuntimeException cause replaces the EJBException; other causes leave the EJBException
        // as it is.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getString; the UI fields identify the nearest caller whose class name
            // holds .ui.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getString",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getDatex and returns its java.sql.Date as received, null included,
   * using the same context, unwrapping and timing steps as getBoolean.
   */
  public Date getDate(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The wrapped context is produced here and sent after columnName.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // No conversion between date types takes place here; the value is the one getDatex
        // returns.
        return this.tcRGM.getDatex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged under getDate when FINE is enabled on the shared logger.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getDate",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getTimex and returns its java.sql.Time as received, null included.
   */
  public Time getTime(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping before the call to getTimex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The java.sql.Time is returned as getTimex yields it.
        return this.tcRGM.getTimex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause is rethrown instead of its EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getTime.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getTime",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the java.sql.Time value to setTimex; a null value is forwarded without any
   * check.
   */
  public void setTime(String columnName, Time value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The context is wrapped for setTimex; a failure leaves it null.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // Arguments are column, Time value, context, in that order.
         this.tcRGM.setTimex(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setTime.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setTime",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getTimestampx and returns its java.sql.Timestamp as received, null
   * included.
   */
  public Timestamp getTimestamp(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getTimestampx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The Timestamp is returned as received, with no conversion here.
        return this.tcRGM.getTimestampx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause from getTimestampx replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getTimestamp.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getTimestamp",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and a java.sql.Date value to setDatex; a null value is forwarded without any
   * check.
   */
  public void setDate(String columnName, Date value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setDatex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // columnName, the Date and the wrapped context are passed in that order.
         this.tcRGM.setDatex(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Same unwrapping rule as getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setDate.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setDate",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to getErrorsx with only the wrapped context and returns its tcError array as
   * received, with no copy or null check made here; context, unwrapping and timing follow
   * getBoolean.
   */
  public tcError[] getErrors() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The wrapped context is the only argument getErrorsx receives.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The array reference comes straight from the target; changes a caller makes to it are not
        // checked here.
        return this.tcRGM.getErrorsx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as getErrors, on the normal and the exceptional path alike.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getErrors",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the String value to setStringx; an empty or null value is forwarded
   * without any check.
   */
  public void setString(String columnName, String value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setStringx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The String value is forwarded as given; no trimming or length check happens here.
         this.tcRGM.setStringx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException, otherwise the EJBException is rethrown.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setString.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setString",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getByteArrayx and returns the array it yields, with no copy or null check
   * made here.
   */
  public byte[] getByteArray(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getByteArrayx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The array goes back to the caller as the target returned it.
        return this.tcRGM.getByteArrayx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getByteArray.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getByteArray",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the boolean isNull to setNullx. The flag travels as given, and what it
   * means is decided by the bean.
   */
  public void setNull(String columnName, boolean isNull) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setNullx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // The isNull flag goes between columnName and the context, matching this method's
         // parameter order.
         this.tcRGM.setNullx(
          columnName
        , isNull
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause from setNullx reaches the caller directly.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setNull.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setNull",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to isNullx and returns its boolean unchanged.
   */
  public boolean isNull(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for isNullx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The boolean from isNullx is returned without change.
        return this.tcRGM.isNullx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Same unwrapping rule as getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label isNull.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "isNull",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getDataTypex and returns its int as received. The code values are defined
   * by the bean, not here.
   */
  public int getDataType(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getDataTypex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The int code is returned as getDataTypex yields it, without mapping or checking here.
        return this.tcRGM.getDataTypex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getDataType.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getDataType",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentDatex and returns its java.sql.Date as received, null included.
   */
  public Date getCurrentDate(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentDatex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The Date is returned as received, null included.
        return this.tcRGM.getCurrentDatex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentDate.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentDate",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getSqlTextx and returns its String unchanged, null included.
   */
  public String getSqlText(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getSqlTextx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The String comes back unchanged from getSqlTextx.
        return this.tcRGM.getSqlTextx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getSqlText.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getSqlText",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to getRejectionsx with only the wrapped context and returns its tcError array as
   * received, with no copy or null check made here; the steps match getBoolean.
   */
  public tcError[] getRejections() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // The wrapped context is the only argument sent.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The array is handed back to the caller exactly as the target returned it.
        return this.tcRGM.getRejectionsx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as getRejections when FINE is enabled.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getRejections",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes tableName to setTableNamex; nothing is returned, and a null or empty name is forwarded
   * without any check.
   */
  public void setTableName(String tableName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setTableNamex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // tableName goes first and the context last; nothing is returned.
         this.tcRGM.setTableNamex(
          tableName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause is rethrown in place of the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setTableName.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setTableName",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to getTableNamex with only the wrapped context and returns its String unchanged, null
   * included. Nothing is kept in the delegate, so this asks the target on every call rather than
   * echoing an earlier setTableName.
   */
  public String getTableName() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The table name is read from the target each time.
        return this.tcRGM.getTableNamex(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as getTableName.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getTableName",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to okayToUpdatex with only the wrapped context and returns its boolean unchanged; the
   * decision is made entirely on the target side.
   */
  public boolean okayToUpdate() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.okayToUpdatex(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as okayToUpdate, on success and failure alike.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "okayToUpdate",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to hasErrorx with only the wrapped context and returns its boolean unchanged; this
   * delegate keeps no error state of its own.
   */
  public boolean hasError() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The flag is read from the target on every call.
        return this.tcRGM.hasErrorx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as hasError.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "hasError",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentStringx and returns its String unchanged, null included.
   */
  public String getCurrentString(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentStringx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The String is returned as received.
        return this.tcRGM.getCurrentStringx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentString.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentString",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentIntx and returns its int unchanged.
   */
  public int getCurrentInt(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentIntx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The int comes back unchanged.
        return this.tcRGM.getCurrentIntx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentInt.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentInt",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to isInsertingx with only the wrapped context and returns its boolean unchanged;
   * context, unwrapping and timing work as in getBoolean.
   */
  public boolean isInserting() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.isInsertingx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as isInserting.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "isInserting",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to isUpdatingx with only the wrapped context and returns its boolean unchanged; the
   * steps match getBoolean.
   */
  public boolean isUpdating() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.isUpdatingx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as isUpdating.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "isUpdating",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes the single keyName to setKeyNamex; nothing is returned, and null is forwarded without
   * any check.
   */
  public void setKeyName(String keyName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setKeyNamex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // keyName goes first and the context last; nothing is returned.
         this.tcRGM.setKeyNamex(
          keyName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setKeyName.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setKeyName",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to getKeyNamex with only the wrapped context and returns its String unchanged, null
   * included; the value is read from the target rather than from any earlier setKeyName on this
   * delegate.
   */
  public String getKeyName() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.getKeyNamex(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as getKeyName.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getKeyName",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to isDeletingx with only the wrapped context and returns its boolean unchanged; the
   * steps match getBoolean.
   */
  public boolean isDeleting() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.isDeletingx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as isDeleting.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "isDeleting",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to okayToInsertx with only the wrapped context and returns its boolean unchanged; the
   * decision is made on the target side.
   */
  public boolean okayToInsert() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.okayToInsertx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as okayToInsert.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "okayToInsert",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to okayToDeletex with only the wrapped context and returns its boolean unchanged; the
   * steps match getBoolean.
   */
  public boolean okayToDelete() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.okayToDeletex(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as okayToDelete.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "okayToDelete",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to getSqlOperationx with only the wrapped context and returns its int as received.
   * The code values are defined on the target side, not here.
   */
  public int getSqlOperation() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.getSqlOperationx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as getSqlOperation.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getSqlOperation",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentByteArrayx and returns the array it yields, with no copy or
   * null check made here.
   */
  public byte[] getCurrentByteArray(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentByteArrayx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The array reference is returned exactly as received.
        return this.tcRGM.getCurrentByteArrayx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentByteArray.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentByteArray",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes columnName and the value array to setByteArrayx. The reference is handed over as it is,
   * with no copy made here, and null is forwarded without any check.
   */
  public void setByteArray(String columnName, byte[] value) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setByteArrayx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // columnName, the array and the context are passed in that order.
         this.tcRGM.setByteArrayx(
          columnName
        , value
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setByteArray.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setByteArray",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentDoublex and returns its double unchanged.
   */
  public double getCurrentDouble(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentDoublex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The double comes back unchanged.
        return this.tcRGM.getCurrentDoublex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentDouble.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentDouble",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentLongx and returns its long unchanged.
   */
  public long getCurrentLong(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentLongx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The long comes back unchanged.
        return this.tcRGM.getCurrentLongx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentLong.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentLong",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to hasColumnx and returns its boolean unchanged.
   */
  public boolean hasColumn(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for hasColumnx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The answer comes from the target on every call; nothing is cached here.
        return this.tcRGM.hasColumnx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label hasColumn.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "hasColumn",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to isCurrentlyNullx and returns its boolean unchanged.
   */
  public boolean isCurrentlyNull(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for isCurrentlyNullx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The boolean is returned unchanged.
        return this.tcRGM.isCurrentlyNullx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label isCurrentlyNull.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "isCurrentlyNull",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes a tcDataSetData object to loadDataSetDatax together with the wrapped context. Nothing
   * is returned, the reference is handed over as it is, and null is forwarded without any check.
   */
  public void loadDataSetData(tcDataSetData data) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // data goes first and the context last.
         this.tcRGM.loadDataSetDatax(
          data
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as loadDataSetData, on success and failure alike.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "loadDataSetData",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to extractDataSetDatax with only the wrapped context and returns the tcDataSetData it
   * yields, null included, with no copy made here.
   */
  public tcDataSetData extractDataSetData() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.extractDataSetDatax(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as extractDataSetData.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "extractDataSetData",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes sourceSystem to setSourceSystemx; nothing is returned, and null is forwarded without any
   * check.
   */
  public void setSourceSystem(String sourceSystem) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for setSourceSystemx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // sourceSystem goes first and the context last; nothing is returned.
         this.tcRGM.setSourceSystemx(
          sourceSystem
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label setSourceSystem.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setSourceSystem",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards to getSourceSystemx with only the wrapped context and returns its String unchanged,
   * null included; the value is read from the target on each call.
   */
  public String getSourceSystem() {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The only argument is the wrapped context.
        return this.tcRGM.getSourceSystemx(
          wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        // Logged as getSourceSystem.
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getSourceSystem",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentBooleanx and returns its boolean unchanged.
   */
  public boolean getCurrentBoolean(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentBooleanx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The boolean comes back unchanged.
        return this.tcRGM.getCurrentBooleanx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentBoolean.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentBoolean",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentBytex and returns its byte unchanged.
   */
  public byte getCurrentByte(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentBytex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The byte comes back unchanged.
        return this.tcRGM.getCurrentBytex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentByte.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentByte",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentFloatx and returns its float unchanged.
   */
  public float getCurrentFloat(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentFloatx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The float comes back unchanged.
        return this.tcRGM.getCurrentFloatx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentFloat.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentFloat",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentShortx and returns its short unchanged.
   */
  public short getCurrentShort(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentShortx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The short comes back unchanged.
        return this.tcRGM.getCurrentShortx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentShort.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentShort",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentSqlTextx and returns its String unchanged, null included.
   */
  public String getCurrentSqlText(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentSqlTextx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The String is returned as received.
        return this.tcRGM.getCurrentSqlTextx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentSqlText.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentSqlText",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentTimex and returns its java.sql.Time as received, null included.
   */
  public Time getCurrentTime(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentTimex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The Time is returned as received.
        return this.tcRGM.getCurrentTimex(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentTime.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentTime",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Forwards columnName to getCurrentTimestampx and returns its java.sql.Timestamp as received, null
   * included.
   */
  public Timestamp getCurrentTimestamp(String columnName) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for getCurrentTimestampx.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
        // The Timestamp is returned as received.
        return this.tcRGM.getCurrentTimestampx(
          columnName
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // A runtime cause replaces the EJBException.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label getCurrentTimestamp.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "getCurrentTimestamp",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes the keyNames array to setKeyNamesx with the wrapped context. Nothing is returned, the
   * array is neither copied nor checked here, and an empty or null array is forwarded as given.
   */
  public void setKeyNames(String[] keyNames) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // keyNames goes first and the context last.
         this.tcRGM.setKeyNamesx(
          keyNames
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "setKeyNames",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }

  /**
   * Passes the keys array and the rowVersion bytes to LinkDataObj_initializex, followed by the
   * wrapped context. Neither array is copied or checked here, and the log label keeps the method's
   * underscore name exactly.
   */
  public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {

        // Context wrapping for LinkDataObj_initializex.
        wrappedContext = ContextManager.wrapContext();
    }
    catch(Exception e){
        e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try{
         // keys and rowVersion are passed in parameter order with the context appended.
         this.tcRGM.LinkDataObj_initializex(
          keys
        , rowVersion
        , wrappedContext
        );
    }
    catch(EJBException ejbException) {
        // Unwrapping as in getBoolean.
        if(ejbException.getCause() instanceof RuntimeException)
            throw (RuntimeException)ejbException.getCause();
        else
            throw ejbException;
    }
    finally {
        Logger perflog = Logger.getLogger("oracle.iam.clientperf");
        if(perflog.isLoggable(Level.FINE))
        {
            Exception e = new Exception();
            StackTraceElement[] eList = e.getStackTrace();
            StackTraceElement UIClass = null;
            for(int x =0 ; x < eList.length && UIClass == null  ; x++)
            {
                String classname = eList[x].getClassName();
                if(classname.contains(".ui."))
                    UIClass = eList[x];
            }
            // Log label LinkDataObj_initialize.
            perflog.log(Level.FINE ,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]" ,
                    new Object[]{
                        "LinkDataObj_initialize",
                        "tcRGM",
                        UIClass!=null?UIClass.getClassName():"NON-UI Class",
                        UIClass!=null?UIClass.getMethodName():"NON-UI Method",
                        new Long((System.currentTimeMillis() - start))
                    }
            );
        }
     }
  }


  /**
   * Replaces the target that every forwarding method calls; after the no-argument constructor this
   * must run before any of them. The argument is stored as given, so passing null puts the
   * delegate back into the state where forwarding calls fail.
   */
  public void settcRGM(tcRGMExtended tcRGM)
  {
    this.tcRGM = tcRGM;
  }
}
