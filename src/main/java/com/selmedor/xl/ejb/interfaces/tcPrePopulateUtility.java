/*
 * Declares two entry points that each take a form name, an action and a tcDataSetData and return a
 * tcDataSetData; tcPrePopulateUtilityExtended mirrors both with a trailing context string.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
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
 * Fills form fields from their pre-populate adapters.
 */
public interface tcPrePopulateUtility {
    public tcDataSetData prePopulate(String formName, String action, tcDataSetData dataSetData);

    /**
     * Takes the same arguments as prePopulate; its counterpart in tcPrePopulateUtilityExtended is
     * prePopulateApiFormx, which adds the context string last.
     */
    public tcDataSetData prePopulateApiForm(String formName, String action, tcDataSetData dataSetData);
}
