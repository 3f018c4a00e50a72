package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateGroupException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcMemberGroupNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate for the group operations interface. Each method does the same steps in the
 * same order. It ensures a client context exists, wraps it into a string, and forwards the call to
 * the matching "x" method on the extended remote interface with that string added. It then unwraps
 * EJBException causes and logs the call's duration at FINE.
 */
public class tcGroupOperationsIntfDelegate 
    implements tcGroupOperationsIntf, Serializable 
{
    /**
     * Forwards the attribute map unchanged. The map's contents are checked only on the remote
     * side, which reports problems through the declared duplicate and invalid-attribute
     * exceptions.
     */
    @Override
    public long createGroup(Map attributes) 
        throws tcAPIException, tcDuplicateGroupException, tcInvalidAttributeException, tcAPIException 
    { 
      
        // A client context must exist before wrapContext runs, so one is set up only when the
        // thread has none. An existing context is left untouched.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            // The wrapped context string travels with every remote call. If wrapping throws, the
            // stack trace is printed and the call still goes ahead with a null context. Whatever
            // the server does with that is decided on the remote side.
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        // The start time is captured after the context setup, so the measured time covers only the
        // remote call and the unwrapping of its exception.
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.createGroupx(attributes,ctx); 
        } 
        catch(EJBException ee) 
        { 
            // Unwraps an EJBException whose cause is unchecked, so callers see the original
            // RuntimeException rather than the container wrapper. A checked cause, or no cause at
            // all, leaves the EJBException to be rethrown unchanged. Declared checked exceptions
            // such as tcDuplicateGroupException are not caught here and pass straight through.
            // Every method in this class repeats this rule.
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            // Timing is reported only at FINE on the "oracle.iam.clientperf" logger. The stack
            // walk below runs only when that level is enabled, which keeps the cost off normal
            // calls. This block sits in finally, so the entry is logged whether the call returns
            // or throws.
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                // The Exception is created only to capture the current call stack. It is never
                // thrown.
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                // Takes the first frame, counting from the innermost one, whose class name
                // contains ".ui.". That frame is taken as the screen code that triggered the call.
                // If no frame matches, the fixed "NON-UI" labels are used in its place.
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                // TIME is the elapsed wall-clock milliseconds since the start time was taken,
                // measured after wrapping the context. For example, a start of 1000 and a finish
                // of 1250 logs 250. The two API fields are the method name and the interface name,
                // written as literals.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "createGroup","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    } 

    /**
     * Forwards the group and member keys unchanged. Any rule on valid key values is enforced
     * remotely.
     */
    @Override
    public void decreaseMemberGroupPriority(long groupKey, long memberKey) 
        throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            tcGroupOperationsIntf.decreaseMemberGroupPriorityx(groupKey, memberKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "decreaseMemberGroupPriority","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Same as the member-group version, but applies to a user member and declares
     * tcUserNotFoundException in its place.
     */
    @Override
    public void decreaseMemberUserPriority(long groupKey, long memberKey) 
        throws tcAPIException, tcUserNotFoundException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            tcGroupOperationsIntf.decreaseMemberUserPriorityx(groupKey, memberKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "decreaseMemberUserPriority","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * The filter map is forwarded as given. Any handling of an empty or null filter happens on the
     * remote side.
     */
    @Override
    public tcResultSet getUnassignedMemberUsers(long groupKey, Map filter) 
        throws tcGroupNotFoundException, tcAPIException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getUnassignedMemberUsersx(groupKey, filter, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getUnassignedMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    @Override
    public tcResultSet getUnassignedMemberGroups(long groupKey, Map filter) 
        throws tcGroupNotFoundException, tcAPIException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getUnassignedMemberGroupsx(groupKey, filter, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getUnassignedMemberGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    @Override
    public tcResultSet getAllMemberUsers(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getAllMemberUsersx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Paged and sorted form of getAllMemberUsers. startRow, rowCount, sortColumn and sortAscending
     * pass through unchecked, so any limits on them are enforced remotely. The log entry uses the
     * same API name as the unpaged overload, so the two calls cannot be told apart in the
     * performance log.
     */
    @Override
    public tcResultSet getAllMemberUsers(long groupKey, int startRow, int rowCount, String sortColumn, boolean sortAscending) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        // This start time is assigned without the extra parentheses used elsewhere, but it has the
        // same meaning.
        long time = java.lang.System.currentTimeMillis(); 
        try 
        { 
            return tcGroupOperationsIntf.getAllMemberUsersx(groupKey, startRow, rowCount, sortColumn, sortAscending, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName, java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    @Override
    public tcResultSet getMemberGroups(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getMemberGroupsx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getMemberGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }


    @Override
    public tcResultSet getAllMemberGroups(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getAllMemberGroupsx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

  
  
    /**
     * Returns the raw tcDataSetData form, not a tcResultSet. It is logged under its own API name,
     * getAllMemberGroupsData.
     */
    @Override
    public tcDataSetData getAllMemberGroupsData(long groupKey)
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getAllMemberGroupsDatax(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberGroupsData","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }
    
    @Override
    public tcResultSet getAllParentGroups(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getAllParentGroupsx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllParentGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    @Override
    public tcResultSet getMemberUsers(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            return tcGroupOperationsIntf.getMemberUsersx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }


    /**
     * Transient, so it is not written when the delegate is serialized. After deserialization it
     * stays null until something assigns it again, and every method here then fails with a
     * NullPointerException at its remote call. The field shares its name with the interface type,
     * so calls like tcGroupOperationsIntf.createGroupx resolve to this field, not to a static
     * method.
     */
    private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;
    
}
