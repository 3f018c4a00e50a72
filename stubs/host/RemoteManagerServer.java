// Stand-in for the remote manager, the outside server that carries out adapters' calls on another
// machine: an RMI registry on a port of this machine with the remote manager bound in it under
// its service name, which is what RemoteManagerOperationsIntf.isRMRunning looks for at the URL
// and service name of a "Remote Manager" IT resource. Run it with
// `java ... host.RemoteManagerServer PORT SERVICE_NAME`, or start it in-process with start().
package host;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public final class RemoteManagerServer {

    /** What the remote manager answers. */
    public interface RemoteManager extends Remote {
        String getServiceName() throws RemoteException;
    }

    private static final class Manager implements RemoteManager {
        private final String serviceName;

        Manager(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceName() {
            return serviceName;
        }
    }

    private final int port;
    private final Registry registry;
    private final Manager manager;

    private RemoteManagerServer(int port, String serviceName) throws RemoteException {
        this.port = port;
        this.registry = LocateRegistry.createRegistry(port);
        this.manager = new Manager(serviceName);
        registry.rebind(serviceName, UnicastRemoteObject.exportObject(manager, 0));
    }

    /** Starts a registry on the port with a remote manager bound under the service name. */
    public static RemoteManagerServer start(int port, String serviceName) throws RemoteException {
        return new RemoteManagerServer(port, serviceName);
    }

    /** The URL of the registry, as a "Remote Manager" IT resource names it. */
    public String url() {
        return "rmi://localhost:" + port;
    }

    /** Unbinds the remote manager and closes the registry. */
    public void stop() throws NoSuchObjectException {
        UnicastRemoteObject.unexportObject(manager, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Remote manager " + args[1] + " at rmi://localhost:" + args[0]);
        Thread.currentThread().join();
    }
}
