/*
 * Forwards each tcRUG operation from client code to a tcRUGExtended reference kept in one
 * transient field, adding platform context and timing around every call. Each forwarding method
 * makes sure a ContextManager context exists and wraps it into a String. It then calls the
 * same-named method ending in x with that String as the last argument, for example getBoolean to
 * getBooleanx, and unwraps an EJBException whose cause is a RuntimeException. In a finally block
 * it logs elapsed milliseconds and the nearest calling frame from a ".ui." class when
 * oracle.iam.clientperf is at FINE. The reference comes from a JNDI lookup, from settcRUG, or from
 * a Spring bean after deserialization.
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
 * Implements tcRUG and Serializable. Default serialization writes no field data, because the only
 * field is transient, and readObject supplies a fresh reference when an instance is read back.
 * Beyond that reference the delegate holds nothing, so any value stored through one call and read
 * through another is held behind tcRUG.
 */
public class tcRUGDelegate implements tcRUG, Serializable {

    /**
     * Target of every forwarding call below. Being transient, it is skipped by serialization. It
     * stays null after the no-argument constructor until settcRUG or readObject assigns it. The
     * forwarding methods dereference it without a null check, so it must be assigned before any of
     * them is called, or the call fails with NullPointerException.
     */
    private transient tcRUGExtended tcRUG;

    /**
     * Leaves tcRUG null, and this empty body never throws the declared NoSuchServiceException.
     * Code using this constructor has to hand over the reference through settcRUG before the first
     * forwarding call.
     */
    public tcRUGDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the target through JNDI, choosing the lookup form by platform. A NamingException
     * from either branch is rethrown as NoSuchServiceException with the original as its cause, so
     * callers handle one exception type on every platform.
     */
    public tcRUGDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the raw lookup result is narrowed with PortableRemoteObject.narrow, the
            // RMI-IIOP way to get a stub for the requested interface, and then cast. A result that
            // cannot be narrowed fails with ClassCastException, which the catch below does not
            // convert.
            if (OIMPlatformFactory.isWebSphere()) {
                tcRUG = (tcRUGExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRUGRemote"), tcRUGExtended.class);
            } else {
                // Elsewhere the concatenation yields the name
                // ejb.stateful.tcRUG#com.selmedor.xl.ejb.interfaces.tcRUGRemote. The typed
                // JndiTemplate.lookup checks the result against tcRUGExtended and reports a
                // mismatch with a NamingException subclass, so a wrong type is also turned into
                // NoSuchServiceException here.
                tcRUG =  jndiTemplate.lookup("ejb.stateful.tcRUG"+"#"+"com.selmedor.xl.ejb.interfaces.tcRUGRemote", tcRUGExtended.class);
            }
        } catch (NamingException e) {
            // Only NamingException is converted; any other runtime failure from the lookup leaves
            // the constructor unchanged and no instance is created.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the boolean that getBooleanx reports for columnName. Its body is the template that
     * every forwarding method below repeats. Only the x-method, its arguments, the return handling
     * and the first log argument differ, so a change to the shared steps has to be repeated in
     * each method.
     */
    public boolean getBoolean(String columnName)
    {
        
        // An existing platform context is kept as it is; a client context is installed only when
        // none is present, so a context set earlier by the caller is never replaced.
        if(ContextManager.getContext()==null)
        {
            // Runs before wrapContext so that the wrap below has a context to work from, even on a
            // thread that never set one.
            ClientContextSetter.setClientContext();
        }
        // Declared outside the try so that it is still in scope, holding null, when wrapping
        // fails.
        String context = null;
        try{
            // The wrapped String is produced afresh on every call, so a context change between two
            // calls is seen by the second one.
            context = ContextManager.wrapContext();
        }catch(Exception e){
            // Any failure while wrapping is printed to standard error and swallowed. The
            // forwarding call still goes ahead, with null as its context argument.
            e.printStackTrace();
        }
        // The start time is taken after the context work, so the logged TIME covers only the
        // forwarding call and the exception handling. A call that completes within the same
        // millisecond logs TIME:[0].
        long _stime =  System.currentTimeMillis();
        try {
            // The wrapped context rides along as the extra last argument, and the primitive result
            // is returned unchanged. The finally block runs after this value is computed and
            // before it reaches the caller.
            return tcRUG.getBooleanx(columnName, context);
        }catch(EJBException e) {
            // EJBException is the only type handled here; any other RuntimeException from the call
            // propagates exactly as thrown.
            if(e.getCause() instanceof RuntimeException ) {
                // Rethrowing the cause hands callers the target's own runtime exception. For
                // example, an EJBException wrapping an IllegalArgumentException reaches the caller
                // as that IllegalArgumentException rather than as EJBException.
                throw(RuntimeException)e.getCause();
            }  else {
                // When the cause is null or a checked exception, the EJBException itself is
                // rethrown untouched.
                throw e;
            }
        }finally{
            // Runs on success and on every exception path, so failed calls are timed and logged
            // too. Logger.getLogger hands back the same named logger each time, so fetching it per
            // call creates no new loggers.
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            // Stack capture and message building happen only when FINE is loggable. With the
            // logger above FINE, this finally block costs a single level check.
            if(pLogger.isLoggable(Level.FINE)) {

                // The Exception is created only to capture the current thread's stack and is never
                // thrown. Its first element is this delegate method, whose class name has no
                // ".ui." segment, so in effect the search starts at the caller.
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                // Walks outward from the innermost frame and stops at the first match, so the UI
                // frame nearest the call wins. For example, the frames tcRUGDelegate.getBoolean,
                // p.ui.Form.load and p.ui.App.run give p.ui.Form.load.
                for(int i=0;i<elements.length && uiElement==null;i++) {
                    // A plain substring test on the qualified class name. A package segment named
                    // ui anywhere matches, as in p.ui.Form, while a top-level class named ui, such
                    // as p.ui, lacks the trailing dot and does not match.
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                // Writes API:[getBoolean,tcRUG], then the UI frame's class and method, or the
                // NON-UI placeholders when nothing matched, then the elapsed milliseconds. For
                // example, a start of 1000 and an end of 1042 yield TIME:[42]. The braces are
                // filled by java.util.logging's MessageFormat-style parameter substitution.
                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }
    
    /**
     * Returns the byte that getBytex reports for columnName, using the same context, unwrap and
     * timing steps as getBoolean; its log entry is labelled getByte.
     */
    public byte getByte(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The byte comes back exactly as received, with no range check or conversion. A
            // failure shows up through the EJBException handling below rather than as a default
            // value.
            return tcRUG.getBytex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                // The method name in the log is a string literal, so renaming this method leaves
                // its log label unchanged until the literal is edited as well.
                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the short from getShortx for columnName. Like every getter here it caches nothing,
     * so each call is a separate forwarded call with its own context wrap and its own log entry.
     */
    public short getShort(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // If wrapping failed above, this call still goes out with a null context argument; how
            // the target treats that is decided on its side.
            return tcRUG.getShortx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the int that getIntx reports for columnName. The log label getInt lets timings of
     * the different typed getters be told apart in the clientperf output.
     */
    public int getInt(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            return tcRUG.getIntx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                // Cause unwrapping works the same in all typed getters, so code catching a
                // specific runtime exception from the target behaves alike for getInt and
                // getBoolean.
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the long from getLongx for columnName. The elapsed time measured in this method is
     * also a long, but it only reaches the log and never affects the returned value.
     */
    public long getLong(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The result is returned directly from inside the try, so no local copy exists for the
            // finally block; the log line reports only timing, not the value.
            return tcRUG.getLongx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the float that getFloatx reports for columnName, following the shared context,
     * unwrap and timing steps; the entry is logged as getFloat.
     */
    public float getFloat(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // A float result is passed through unchanged, including NaN or infinite values; this
            // delegate does no numeric validation.
            return tcRUG.getFloatx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the double from getDoublex for columnName, unchanged and with the same exception
     * translation as the other typed getters.
     */
    public double getDouble(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Because the return sits inside the try, an EJBException raised during the call never
            // yields a value. The caller gets either the double or an exception.
            return tcRUG.getDoublex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards a save request through savex and returns the boolean the target reports. Only the
     * context travels with the call, so whatever is saved is the state already recorded behind
     * tcRUG by earlier setter calls.
     */
    public boolean save()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Any earlier setters must have used this same reference. After settcRUG or
            // deserialization swaps the reference, calls go to the new target, which is not
            // guaranteed to hold values set through the old one.
            return tcRUG.savex(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                // A runtime failure during save reaches the caller as the target's own exception,
                // not as the EJBException wrapper.
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores value for columnName through setBooleanx. With no return value, success is signalled
     * only by the absence of an exception.
     */
    public void setBoolean(String columnName, boolean value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Name, value and wrapped context are passed in that order; the delegate neither
            // checks the column name nor keeps a local copy of the value.
            tcRUG.setBooleanx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a byte for columnName through setBytex, with the same context and timing steps as the
     * getters; the entry is logged as setByte.
     */
    public void setByte(String columnName, byte value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Any byte, from -128 to 127, is forwarded as given; range rules, if any, are applied
            // by the target.
            tcRUG.setBytex(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a double for columnName through setDoublex. Like all setters here it is void, so
     * callers learn of rejected values only from an exception or from later queries such as
     * getErrors.
     */
    public void setDouble(String columnName, double value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Elapsed time for setters is measured the same way as for getters, from after the
            // context work to the end of the exception handling.
            tcRUG.setDoublex(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a float for columnName through setFloatx, passing the value on unchanged.
     */
    public void setFloat(String columnName, float value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Only EJBException is translated here; other runtime exceptions from setFloatx pass
            // through to the caller as they are.
            tcRUG.setFloatx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores an int for columnName through setIntx; the log label is setInt.
     */
    public void setInt(String columnName, int value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The delegate adds nothing between the arguments and the target, so the same column
            // name and value reach setIntx in one call.
            tcRUG.setIntx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a long for columnName through setLongx, with the shared context, unwrap and timing
     * steps.
     */
    public void setLong(String columnName, long value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // If tcRUG has not been assigned yet, this line throws NullPointerException. That
            // exception is not an EJBException, so it reaches the caller unchanged, though the
            // finally block still logs the attempt.
            tcRUG.setLongx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a short for columnName through setShortx; the value is forwarded without widening or
     * checks.
     */
    public void setShort(String columnName, short value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Declared parameter type short keeps callers from passing a wider value here without
            // an explicit cast on their side.
            tcRUG.setShortx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards a delete request through deletex and returns the target's boolean result, with only
     * the wrapped context as argument.
     */
    public boolean delete()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Whatever identifies the row to delete must already be held behind tcRUG, since this
            // call carries nothing but the context.
            return tcRUG.deletex(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards key and rowVersion to initializex together with the wrapped context. The array is
     * handed over as received, and a null key or array is not rejected here.
     */
    public void initialize(String key, byte rowVersion[])
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // This is one of the few forwarding calls that takes several non-context arguments;
            // their order matches the delegate's own parameters, with the context appended last.
            tcRUG.initializex(key, rowVersion, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a Timestamp for columnName through setTimestampx. A null value is forwarded as null,
     * because nothing here tests it.
     */
    public void setTimestamp(String columnName, Timestamp value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The java.sql.Timestamp reference is passed on directly. Any later change the caller
            // makes to that object is not seen by this delegate, which keeps no reference to it.
            tcRUG.setTimestampx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the String that getStringx reports for columnName, passing null through if the
     * target returns null.
     */
    public String getString(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // As with every getter, the value is handed back without trimming, conversion or
            // caching.
            return tcRUG.getStringx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the java.sql.Date that getDatex reports for columnName, with the shared context and
     * exception handling; it is logged as getDate.
     */
    public Date getDate(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The Date object from the target is returned as is, so any null or specific instance
            // comes straight from getDatex.
            return tcRUG.getDatex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the java.sql.Time from getTimex for columnName; the delegate applies no time zone or
     * formatting.
     */
    public Time getTime(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Exceptions from getTimex follow the same rule as elsewhere: a RuntimeException cause
            // is unwrapped, and anything else stays an EJBException.
            return tcRUG.getTimex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a java.sql.Time for columnName through setTimex; a null value is forwarded untouched.
     */
    public void setTime(String columnName, Time value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The log entry for this call is labelled setTime, distinct from setTimestamp, even
            // though both accept time values.
            tcRUG.setTimex(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the Timestamp that getTimestampx reports for columnName, unchanged.
     */
    public Timestamp getTimestamp(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Elapsed time for this getter includes the exception translation when the call fails,
            // since timing ends in the finally block.
            return tcRUG.getTimestampx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a java.sql.Date for columnName through setDatex, passing the value as received.
     */
    public void setDate(String columnName, Date value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The setter forwards the value regardless of what was previously stored for the
            // column; any comparison with an earlier value happens on the target's side.
            tcRUG.setDatex(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the tcError array that getErrorsx supplies, forwarding only the wrapped context.
     */
    public tcError[] getErrors()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The array comes straight from the target; whether it is empty or null when nothing
            // failed is decided there, so callers should handle both.
            return tcRUG.getErrorsx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a String for columnName through setStringx. Empty and null strings are forwarded
     * alike, because nothing here inspects them.
     */
    public void setString(String columnName, String value)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Column name first, value second, context last: the same argument order every column
            // setter in this delegate uses.
            tcRUG.setStringx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the byte array that getByteArrayx reports for columnName, handed back without
     * inspection.
     */
    public byte[] getByteArray(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The array reference returned here is the one produced by the call, so any length or
            // null case comes from getByteArrayx.
            return tcRUG.getByteArrayx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards the isNull flag for columnName to setNullx. The flag is passed as given, so false
     * is forwarded just like true.
     */
    public void setNull(String columnName, boolean isNull)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The boolean parameter travels in the value position, matching the other setters'
            // order of column, value, context.
            tcRUG.setNullx(columnName, isNull, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean that isNullx reports for columnName; the log label is isNull.
     */
    public boolean isNull(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // No local null tracking exists here, so each check is a full forwarded call with its
            // own context wrap.
            return tcRUG.isNullx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the int that getDataTypex reports for columnName. The meaning of the codes is
     * defined by the target, and this delegate does not map or check them.
     */
    public int getDataType(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The code is returned as a raw int, so callers compare it against whatever constants
            // the target side uses.
            return tcRUG.getDataTypex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the Date that getCurrentDatex reports for columnName. The delegate treats it exactly
     * like getDate, so any difference between the two results comes from the target.
     */
    public Date getCurrentDate(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Only the called method differs from getDate; the context, unwrap and logging steps
            // are the same.
            return tcRUG.getCurrentDatex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the String from getSqlTextx for columnName, with no change made here.
     */
    public String getSqlText(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The returned text comes back exactly as the target built it; this delegate neither
            // escapes nor checks it.
            return tcRUG.getSqlTextx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx, a separate call from getErrors on the target
     * even though both have the same return type.
     */
    public tcError[] getRejections()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Like getErrors, this forwards only the context, so the result depends entirely on
            // state held behind tcRUG.
            return tcRUG.getRejectionsx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards tableName to setTableNamex. No value is kept locally; getTableName later asks the
     * target again rather than reading a field here.
     */
    public void setTableName(String tableName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // A null or empty name is forwarded without checks; only the target can reject it.
            tcRUG.setTableNamex(tableName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the table name that getTableNamex reports. It reflects what the target holds, not a
     * value cached in this delegate.
     */
    public String getTableName()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Because the name is fetched remotely each time, two successive calls can differ if
            // the target's state changes in between.
            return tcRUG.getTableNamex(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex, with only the wrapped context as argument.
     */
    public boolean okayToUpdate()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The answer is the target's alone; this delegate adds no check of its own before
            // returning it.
            return tcRUG.okayToUpdatex(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean that hasErrorx reports, forwarding only the context; it is logged as
     * hasError.
     */
    public boolean hasError()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // This is a separate forwarded call from getErrors, so checking hasError and then
            // calling getErrors costs two context wraps and two log entries.
            return tcRUG.hasErrorx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the String from getCurrentStringx for columnName; the delegate handles it the same
     * way as getString, apart from the called method.
     */
    public String getCurrentString(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Null results pass through unchanged, as with every reference-typed getter here.
            return tcRUG.getCurrentStringx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the int that getCurrentIntx reports for columnName, with the shared context, unwrap
     * and timing steps.
     */
    public int getCurrentInt(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The int is returned directly, and only the elapsed time is logged in the finally
            // block.
            return tcRUG.getCurrentIntx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean that isInsertingx reports, forwarding only the wrapped context.
     */
    public boolean isInserting()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Each status query such as this one is a separate forwarded call, so reading several
            // flags means several context wraps and log entries.
            return tcRUG.isInsertingx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx; the delegate holds no flag of its own.
     */
    public boolean isUpdating()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Any runtime exception raised for this query reaches the caller unwrapped, the same
            // as for the data getters.
            return tcRUG.isUpdatingx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards a single key name to setKeyNamex. setKeyNames, further down, forwards an array to a
     * different x-method.
     */
    public void setKeyName(String keyName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The name is passed without checks; a null is forwarded as null.
            tcRUG.setKeyNamex(keyName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the key name from getKeyNamex, read from the target on every call.
     */
    public String getKeyName()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Nothing in this delegate records what setKeyName passed, so the result is whatever
            // the target reports now.
            return tcRUG.getKeyNamex(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean that isDeletingx reports, using only the context.
     */
    public boolean isDeleting()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Timing and UI-frame logging apply to this flag query exactly as to the heavier
            // calls.
            return tcRUG.isDeletingx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx, with the wrapped context as the only argument.
     */
    public boolean okayToInsert()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The check runs on the target; this delegate neither caches its answer nor combines
            // it with other flags.
            return tcRUG.okayToInsertx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean that okayToDeletex reports; the log label is okayToDelete.
     */
    public boolean okayToDelete()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // A result of false arrives as a normal return value, not an exception; only runtime
            // failures use the exception path.
            return tcRUG.okayToDeletex(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx. The code's meaning is defined by the target, and this
     * delegate passes it back unchanged.
     */
    public int getSqlOperation()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The int is forwarded as is, with no mapping to names or constants here.
            return tcRUG.getSqlOperationx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName; only the called method
     * distinguishes it from getByteArray.
     */
    public byte[] getCurrentByteArray(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The returned array comes from the target call itself, and nothing here copies or
            // checks it.
            return tcRUG.getCurrentByteArrayx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Stores a byte array for columnName through setByteArrayx. A null or empty array is forwarded
     * without checks.
     */
    public void setByteArray(String columnName, byte value[])
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The array is handed to the call as received, and this delegate keeps no reference to
            // it afterwards.
            tcRUG.setByteArrayx(columnName, value, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName, using the shared context and
     * exception steps.
     */
    public double getCurrentDouble(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Special double values such as NaN pass through untouched, as with getDouble.
            return tcRUG.getCurrentDoublex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the long that getCurrentLongx reports for columnName; it is logged as
     * getCurrentLong.
     */
    public long getCurrentLong(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The long is returned unchanged, and only the elapsed time is reported in the finally
            // block.
            return tcRUG.getCurrentLongx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean from hasColumnx for columnName. The name is checked by the target, not
     * here.
     */
    public boolean hasColumn(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Column names are forwarded exactly as given, so any case or whitespace handling
            // belongs to the target.
            return tcRUG.hasColumnx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean that isCurrentlyNullx reports for columnName, handled exactly like
     * isNull apart from the called method.
     */
    public boolean isCurrentlyNull(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Like every query here, this is a separate forwarded call with its own context wrap
            // and log entry.
            return tcRUG.isCurrentlyNullx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Hands a tcDataSetData to loadDataSetDatax. Its counterpart extractDataSetData reads data
     * back through the same reference.
     */
    public void loadDataSetData(tcDataSetData data)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The data object is passed as received, and a null is not rejected before the call.
            tcRUG.loadDataSetDatax(data, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax produces from the target's current state.
     */
    public tcDataSetData extractDataSetData()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The result is returned directly; this delegate does not keep or reuse a previously
            // extracted object.
            return tcRUG.extractDataSetDatax(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards sourceSystem to setSourceSystemx; nothing is stored in this delegate.
     */
    public void setSourceSystem(String sourceSystem)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // A null or empty value is forwarded unchecked, and validation, if any, happens on the
            // target.
            tcRUG.setSourceSystemx(sourceSystem, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the value from getSourceSystemx, which reflects the target's current state rather
     * than a local copy.
     */
    public String getSourceSystem()
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Two calls can return different values if the target's state changes between them,
            // since nothing is cached here.
            return tcRUG.getSourceSystemx(context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName. It mirrors getBoolean except for
     * the called method and its log label.
     */
    public boolean getCurrentBoolean(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Exceptions follow the same unwrap rule as getBoolean, so callers can handle both
            // methods with one set of catches.
            return tcRUG.getCurrentBooleanx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }
    
    /**
     * Returns the byte that getCurrentBytex reports for columnName, unchanged.
     */
    public byte getCurrentByte(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // There is no narrowing here; the method's declared byte type matches the value the
            // x-method returns.
            return tcRUG.getCurrentBytex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for columnName, with the shared context and timing
     * steps.
     */
    public float getCurrentFloat(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The float is handed back as received, with no rounding or validation.
            return tcRUG.getCurrentFloatx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the short that getCurrentShortx reports for columnName; the log label is
     * getCurrentShort.
     */
    public short getCurrentShort(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // As elsewhere, if tcRUG is still null, the resulting NullPointerException is not an
            // EJBException and propagates unchanged.
            return tcRUG.getCurrentShortx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName, handled like getSqlText apart
     * from the called method.
     */
    public String getCurrentSqlText(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The text is returned exactly as produced by the target, with no transformation in
            // this delegate.
            return tcRUG.getCurrentSqlTextx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the java.sql.Time that getCurrentTimex reports for columnName.
     */
    public Time getCurrentTime(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Null results pass through, and the same Time object the call returns goes to the
            // caller.
            return tcRUG.getCurrentTimex(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Returns the Timestamp that getCurrentTimestampx reports for columnName; it is logged as
     * getCurrentTimestamp.
     */
    public Timestamp getCurrentTimestamp(String columnName)
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The Timestamp comes back unchanged, and failures follow the shared unwrap rule.
            return tcRUG.getCurrentTimestampx(columnName, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards an array of key names to setKeyNamesx, unlike setKeyName, which sends a single name
     * to setKeyNamex.
     */
    public void setKeyNames(String keyNames[])
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // The array is passed as received; a null or empty array is not checked here.
            tcRUG.setKeyNamesx(keyNames, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyNames", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Forwards keys and rowVersion to LinkDataObj_initializex. Like initialize it takes a version
     * array, but it takes several keys instead of one.
     */
    public void LinkDataObj_initialize(String keys[], byte rowVersion[])
    {
        
        if(ContextManager.getContext()==null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try{
            context = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        
        long _stime =  System.currentTimeMillis();
        try {
            // Both arrays and the context are passed in parameter order; neither array is checked
            // for null or length here.
            tcRUG.LinkDataObj_initializex(keys, rowVersion, context);
        }catch(EJBException e) {
            if(e.getCause() instanceof RuntimeException ) {
                throw(RuntimeException)e.getCause();
            }  else {
                throw e;
            }
        }finally{
            Logger pLogger = Logger.getLogger("oracle.iam.clientperf");
            if(pLogger.isLoggable(Level.FINE)) {

                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement uiElement = null;

                for(int i=0;i<elements.length && uiElement==null;i++) {
                    if(elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }

                // The log label keeps the underscore in LinkDataObj_initialize, so searches for
                // this call in the clientperf log must use that exact text.
                pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"LinkDataObj_initialize", "tcRUG", uiElement!=null?uiElement.getClassName():"NON-UI Class", uiElement!=null?uiElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - _stime)});
            }
        }
    }

    /**
     * Replaces the target reference with no context setup, timing or logging. Later forwarding
     * calls go to the new reference; passing null makes them fail with NullPointerException until
     * a non-null reference is set.
     */
    public void settcRUG(tcRUGExtended tcRUG) {
        this.tcRUG = tcRUG;
    }
    
    // The EJB reference is transient, so it is looked up again after deserialization.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
        // Restores the non-transient state first, which here is none, because tcRUG is the only
        // field and it is transient.
        in.defaultReadObject();
        // The Spring bean named tcRUGEJB, typed as tcRUGExtended, becomes the target, whichever
        // constructor originally built the instance. Calls after deserialization therefore reach
        // this bean rather than the reference the instance held before it was serialized.
        tcRUG = SpringBeanFactory.getBean("tcRUGEJB", tcRUGExtended.class);

    }
}
