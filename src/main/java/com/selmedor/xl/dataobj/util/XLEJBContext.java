/*
 * Implements the EJB session context for work run outside a bean, built from just a user name.
 * Each call to getCallerPrincipal returns a new principal carrying that name. setRollbackOnly sets
 * a local flag and, when DirectDB mode is on, marks DirectDB's work as well. lookup asks JNDI
 * directly. Role checks answer false, and container-only calls throw IllegalStateException.
 */
package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.util.DirectDB;

import java.security.Identity;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

/**
 * Session context for code that runs outside a session bean: it names the calling user, keeps
 * the rollback mark of the work, and looks names up in JNDI. Container-only parts (homes, timers,
 * business objects) are not available.
 */
public class XLEJBContext implements SessionContext {

    /**
     * Fixed at construction; it is the only name any principal from this context can carry.
     */
    private final String isUser;

    /**
     * Only setRollbackOnly writes this, and nothing here clears it, so once set it stays true for
     * the life of the context.
     */
    private boolean ibRollbackOnly;

    /**
     * Returned by reference from getContextData, so every caller reads and changes the same map.
     */
    private final Map<String, Object> ioContextData = new HashMap<String, Object>();

    public XLEJBContext(String psUser) {
        isUser = psUser;
    }

    public Principal getCallerPrincipal() {
        final String name = isUser;
        return new Principal() {
            public String getName() {
                return name;
            }
        };
    }

    public boolean isCallerInRole(String psRole) {
        // Always false, so any check gated on a role is denied.
        return false;
    }

    public void setRollbackOnly() {
        ibRollbackOnly = true;
        // Keeps DirectDB's own rollback state in step with the flag when DirectDB work is active.
        if (DirectDB.isDirectDB()) {
            DirectDB.setRollBackOnly();
        }
    }

    public boolean getRollbackOnly() {
        return ibRollbackOnly;
    }

    public Object lookup(String psName) {
        try {
            // Builds a new InitialContext on every call, and a NamingException is rethrown
            // unchecked as IllegalArgumentException.
            return new InitialContext().lookup(psName);
        } catch (NamingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Map<String, Object> getContextData() {
        return ioContextData;
    }

    public Properties getEnvironment() {
        // A fresh empty set on each call, so changes made to it are not kept.
        return new Properties();
    }

    public UserTransaction getUserTransaction() {
        throw new IllegalStateException("No user transaction outside a bean");
    }

    public EJBHome getEJBHome() {
        throw new IllegalStateException("No EJB home outside a bean");
    }

    public EJBLocalHome getEJBLocalHome() {
        throw new IllegalStateException("No EJB home outside a bean");
    }

    public Identity getCallerIdentity() {
        throw new IllegalStateException("Caller identity is not supported");
    }

    public boolean isCallerInRole(Identity poRole) {
        return false;
    }

    public TimerService getTimerService() {
        throw new IllegalStateException("No timer service outside a bean");
    }

    public EJBLocalObject getEJBLocalObject() {
        throw new IllegalStateException("No EJB object outside a bean");
    }

    public EJBObject getEJBObject() {
        throw new IllegalStateException("No EJB object outside a bean");
    }

    public MessageContext getMessageContext() {
        throw new IllegalStateException("No message context outside a bean");
    }

    public <T> T getBusinessObject(Class<T> poInterface) {
        throw new IllegalStateException("No business object outside a bean");
    }

    public Class getInvokedBusinessInterface() {
        throw new IllegalStateException("No business interface outside a bean");
    }

    public boolean wasCancelCalled() {
        return false;
    }
}
