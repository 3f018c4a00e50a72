package oracle.iam.platform.utils.toplink;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;

import oracle.iam.platform.utils.SuperRuntimeException;

import org.eclipse.persistence.sessions.coordination.DiscoveryManager;
import org.eclipse.persistence.sessions.coordination.RemoteCommandManager;

/**
 * Cache-coordination discovery that sends and listens for announcements on a chosen network
 * interface instead of the default one.
 */
public class CustomDiscoveryManager extends DiscoveryManager {

    private String interfaceAddress;

    public CustomDiscoveryManager(RemoteCommandManager rcm) {
        super(rcm);
    }

    /**
     * The address of the interface to use; null keeps the default interface.
     */
    public void setInterfaceAddress(String interfaceAddress) {
        this.interfaceAddress = interfaceAddress;
    }

    @Override
    public void createCommunicationSocket() {
        // A second call keeps the open socket instead of opening another.
        if (communicationSocket != null) {
            return;
        }
        try {
            MulticastSocket socket = new MulticastSocket(getMulticastPort());
            socket.setTimeToLive(getPacketTimeToLive());
            // The interface is set before joining, so the group is joined on that interface.
            if (interfaceAddress != null) {
                socket.setInterface(InetAddress.getByName(interfaceAddress));
            }
            socket.joinGroup(InetAddress.getByName(getMulticastGroupAddress()));
            communicationSocket = socket;
        } catch (IOException e) {
            // The overridden method declares no checked exception, so IO failures are wrapped.
            throw new SuperRuntimeException(e);
        }
    }
}
