/*
 * Registers two MXBean implementations with the MBean server from PortableMBeanFactory when
 * constructed, and unregisters them again in destroy. Each object name is translated into the
 * global namespace before the isRegistered check, so a bean already present under that name is
 * left as it is and is not recorded. Only names this instance registered itself go into
 * objectCache, so destroy never removes beans that another party put there.
 */
package oracle.iam.reconciliation.mbeans;

import java.util.ArrayList;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import oracle.as.jmx.framework.PortableMBeanFactory;
import oracle.iam.reconciliation.mbeans.impl.EventDiagnosticMXBeanImpl;
import oracle.iam.reconciliation.mbeans.impl.ValidateProfileMXBeanImpl;

public class MbeanRegister {
    /**
     * Names returned by registerMBean for the beans this instance added; destroy walks this list
     * and nothing else.
     */
    private ArrayList<ObjectName> objectCache;

    public MbeanRegister() throws Exception {
        objectCache = new ArrayList<ObjectName>();

        // Register the mbeans
        PortableMBeanFactory mbf = new PortableMBeanFactory();
        MBeanServer mbeans = mbf.getMBeanServer();
        ObjectName on = ValidateProfileMXBeanImpl.objectName;
        on = mbf.translateObjectNameToGlobalNameSpace(on);
        if (!mbeans.isRegistered(on)) {
            objectCache.add(mbeans.registerMBean(new ValidateProfileMXBeanImpl(), on).getObjectName());
        }

        on = EventDiagnosticMXBeanImpl.objectName;
        on = mbf.translateObjectNameToGlobalNameSpace(on);
        if (!mbeans.isRegistered(on)) {
            objectCache.add(mbeans.registerMBean(new EventDiagnosticMXBeanImpl(), on).getObjectName());
        }
    }

    public void destroy() throws Exception {
        PortableMBeanFactory mbf = new PortableMBeanFactory();
        MBeanServer mbeans = mbf.getMBeanServer();

        for (ObjectName instance : this.objectCache) {
            // Skips names that were already unregistered elsewhere, because unregisterMBean throws
            // for an unknown name.
            if (mbeans.isRegistered(instance)) {
                mbeans.unregisterMBean(instance);
            }
        }
    }
}
