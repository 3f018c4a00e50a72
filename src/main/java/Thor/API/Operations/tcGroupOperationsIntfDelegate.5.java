package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate: every method runs the same sequence of ensuring a caller context, wrapping
 * it into a string, forwarding to the matching "x"-suffixed method on tcGroupOperationsIntf with
 * that string as the last argument, unwrapping EJB runtime failures, and logging elapsed time at
 * FINE.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf, Serializable {

    /**
     * Transient, so a deserialized delegate holds null here until something reassigns it; every
     * method dereferences it without a check and would throw NullPointerException before reaching
     * the remote call.
     */
    private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;
    
    @Override
    public void removeForm(long groupKey, long withGroupKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException {

        // A context must exist before wrapContext is called; when the thread has none, a client
        // context is set so the call still carries caller identity.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            // If wrapping fails, the exception is only printed and tc_ctxt stays null, so the
            // remote call still goes ahead with a null context string rather than aborting.
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       // Taken after context setup, so the logged time covers the delegated call alone, not the
       // context work above.
       long m_time = System.currentTimeMillis();
       
       try {
          tcGroupOperationsIntf.removeFormx(groupKey, withGroupKey, tc_ctxt);
       } catch (EJBException e) {
            // An EJBException whose cause is a RuntimeException is replaced by that cause, so
            // callers see the same unchecked exception the server threw; any other EJBException,
            // including one with a checked or null cause, is rethrown unchanged.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          // Runs in finally, so timing is logged whether the call returned or threw; the stack
          // walk below happens only when FINE is enabled, keeping the normal path cheap.
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             // A fresh exception's stack trace gives the current call chain without throwing
             // anything.
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             // Stops at the first frame, nearest the top, whose class name contains ".ui."; if
             // none matches, the log shows the NON-UI placeholders instead.
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             // Placeholders map in order: {0} method name, {1} interface name, {2} and {3} the UI
             // caller's class and method, {4} elapsed milliseconds. For example a start of 1000
             // and an end of 1042 logs TIME:[42].
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeForm",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Bulk form of removeForm: the whole array goes to the remote side in a single call, so
     * per-element failures surface from there, declared as tcBulkException.
     */
    @Override
    public void removeForms(long groupKey, long[] withGroupKeys) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       // The array is passed through as given; null or empty arrays are not checked here and are
       // left to the remote method.
       try {
          tcGroupOperationsIntf.removeFormsx(groupKey, withGroupKeys, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Returns the remote result set directly; the finally block still logs timing before the value
     * reaches the caller.
     */
    @Override
    public tcResultSet getAssignedForms(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          return tcGroupOperationsIntf.getAssignedFormsx(groupKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAssignedForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Same wrapping as getAssignedForms but forwards to the unassigned-forms lookup for the given
     * group key.
     */
    @Override
    public tcResultSet getUnassignedForms(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          return tcGroupOperationsIntf.getUnassignedFormsx(groupKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getUnassignedForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }

    /**
     * Takes no key, so the only inputs to the remote call are the wrapped context string and,
     * through it, the caller identity.
     */
    @Override
    public tcResultSet getAllForms() throws tcAPIException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          return tcGroupOperationsIntf.getAllFormsx(tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAllForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }

    /**
     * Forwards a single menu-item assignment; the group-not-found and form-not-found exceptions
     * declared here come from the remote method, since no lookup happens in this class.
     */
    @Override
    public void addMenuItem(long groupsDataKey, long adminGroupDataKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          tcGroupOperationsIntf.addMenuItemx(groupsDataKey, adminGroupDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "addMenuItem",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Bulk counterpart of addMenuItem, sent as one remote call; may also report tcBulkException
     * for a partial failure.
     */
    @Override
    public void addMenuItems(long groupsDataKey, long[] adminGroupDataKeys) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       // Neither groupsDataKey nor the array is validated locally; they go to the remote side
       // unchanged.
       try {
          tcGroupOperationsIntf.addMenuItemsx(groupsDataKey, adminGroupDataKeys, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "addMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Mirror of addMenuItem that removes one assignment, with the same context, unwrapping and
     * timing steps.
     */
    @Override
    public void removeMenuItem(long groupsDataKey, long adminGroupDataKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
       long m_time = System.currentTimeMillis();
       
       try {
          tcGroupOperationsIntf.removeMenuItemx(groupsDataKey, adminGroupDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeMenuItem",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Bulk counterpart of removeMenuItem; the whole array is handled by a single remote call.
     */
    @Override
    public void removeMenuItems(long groupsDataKey, long[] adminGroupDataKeys) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          tcGroupOperationsIntf.removeMenuItemsx(groupsDataKey, adminGroupDataKeys, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Result set comes straight from the remote call; nothing is copied or filtered here.
     */
    @Override
    public tcResultSet getAssignedMenuItems(long groupsDataKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          return tcGroupOperationsIntf.getAssignedMenuItemsx(groupsDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAssignedMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Counterpart of getAssignedMenuItems that forwards to the unassigned lookup for the same
     * group key.
     */
    @Override
    public tcResultSet getUnassignedMenuItems(long groupsDataKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          return tcGroupOperationsIntf.getUnassignedMenuItemsx(groupsDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getUnassignedMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Key-free listing; like getAllForms it depends only on the wrapped context.
     */
    @Override
    public tcResultSet getAllMenuItems() throws tcAPIException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          return tcGroupOperationsIntf.getAllMenuItemsx(tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAllMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Links a provision policy to a group; tcPolicyNotFoundException, unlike the other methods'
     * form exception, is declared for a policy key the remote side cannot find.
     */
    @Override
    public void addProvisionPolicy(long groupsDataKey, long requestProvPolKey) throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       // Checked exceptions declared by the remote method pass through untouched; only
       // EJBException is intercepted.
       try {
          tcGroupOperationsIntf.addProvisionPolicyx(groupsDataKey, requestProvPolKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "addProvisionPolicy",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
   
}
