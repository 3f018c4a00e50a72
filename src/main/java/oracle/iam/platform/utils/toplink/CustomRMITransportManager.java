/*
 * Plugs the interface-aware discovery into EclipseLink's RMI cache coordination by overriding the
 * factory method that supplies the transport's discovery manager.
 */
package oracle.iam.platform.utils.toplink;

import org.eclipse.persistence.sessions.coordination.DiscoveryManager;
import org.eclipse.persistence.sessions.coordination.RemoteCommandManager;
import org.eclipse.persistence.sessions.coordination.rmi.RMITransportManager;

/**
 * RMI transport for cache coordination whose discovery is a CustomDiscoveryManager.
 */
public class CustomRMITransportManager extends RMITransportManager {

    public CustomRMITransportManager(RemoteCommandManager rcm) {
        super(rcm);
    }

    @Override
    public DiscoveryManager createDiscoveryManager() {
        // A new CustomDiscoveryManager is built on each call, and it uses the default interface
        // until setInterfaceAddress is called on it.
        return new CustomDiscoveryManager(rcm);
    }
}
