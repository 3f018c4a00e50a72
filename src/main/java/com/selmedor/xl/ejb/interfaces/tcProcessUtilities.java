/*
 * Declares five operations on a process, each naming its target only by a process UUID string and
 * answering with a boolean; no checked exception is declared, so an implementation can report
 * failure only through that boolean or an unchecked exception.
 */
package com.selmedor.xl.ejb.interfaces;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * Process utilities: what tcProcessUtilitiesDelegate forwards to the server.
 */
public interface tcProcessUtilities {
    public boolean enableProcess(String processUUID);

    public boolean disableProcess(String processUUID);

    public boolean cancelProcess(String processUUID);

    public boolean suspendProcess(String processUUID);

    public boolean reactivateProcess(String processUUID);
}
