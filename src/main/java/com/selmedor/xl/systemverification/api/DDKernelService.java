/*
 * Declares the orchestration-kernel operations offered for system verification: a reflective call
 * into the orchestration engine by method name, a status lookup for one process, and the settling
 * of a failed process.
 */
package com.selmedor.xl.systemverification.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.FailedEventResultIsNullException;
import oracle.iam.platform.kernel.ProcessNotInFailedStageException;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import org.springframework.jndi.JndiTemplate;

/**
 * System verification: what DDKernelServiceDelegate forwards to the server.
 */
public interface DDKernelService {
    /**
     * In DDKernelServiceImpl the method is found with getMethod, so argTypes must match the engine
     * method's declared parameter types exactly, and args must follow the same order.
     */
    public Object invoke(String methodName, Object[] args, Class[] argTypes);

    public List getStatus(long id);

    /**
     * The id is the same process identifier that getStatus takes.
     */
    public void handleFailed(long id, FailedEventResult result) throws ProcessNotInFailedStageException, FailedEventResultIsNullException;
}
