/*
 * Runs an RMI server that executes event handlers sent by remote clients. main makes sure a
 * registry listens on port 1099, exports a daemon and binds it under "//host/tcEventDaemon".
 * Clients then call runEvent, which runs the event's code here and returns the result.
 */
package com.selmedor.xl.client.events.RemoteEvents;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.ObjectInputFilter;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class tcEventDaemon
  implements tcEventDaemonIntf
{
  private static Logger logger = Logger.getLogger("Xellerate.JavaClient");

  /**
   * Port 0 lets the RMI runtime pick a free port. A null serial class marks the filter's depth and
   * size checks, which pass.
   */
  public tcEventDaemon() throws RemoteException
  {
    // Of a call, only an event handler's remote part and plain values (java.lang classes such as
    // strings and numbers, and arrays of them) are read; any other class is refused unread.
    UnicastRemoteObject.exportObject(this, 0, poInfo -> poInfo.serialClass() == null
        || tcRemoteEvent.class.isAssignableFrom(poInfo.serialClass())
        || poInfo.serialClass().getPackageName().equals("java.lang")
        ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED);
  }

  public Object runEvent(tcRemoteEvent poEvent, Object poParameter)
    throws Exception
  {
    // The result, or any exception, goes back to the remote caller.
    return poEvent.implementation(poParameter);
  }

  public static void main(String[] args)
  {
    if (args.length != 1)
    {
      System.out.println("Usage: tcEventDaemon <host>");
      System.exit(0);
    }

    if (System.getSecurityManager() == null)
    {
      System.setSecurityManager(new RMISecurityManager());
    }

    launchRegistryIfNecessary();

    String msName = "//" + args[0] + "/" + "tcEventDaemon";
    try
    {
      tcEventDaemon moEventDaemon = new tcEventDaemon();
      bind(moEventDaemon, msName);
    } catch (Exception me) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcEventDaemon/main", me.getMessage()), me);
    }
  }

  private static void bind(Remote poServer, String psName) throws RemoteException
  {
    Registry moRegistry = LocateRegistry.getRegistry(1099);
    // The registry keeps the name verbatim, so the whole "//host/tcEventDaemon" string is the key,
    // and rebind replaces any earlier binding under it.
    moRegistry.rebind(psName, poServer);
    logger.info(psName + " bound and running");
  }

  private static void launchRegistryIfNecessary()
  {
    try
    {
      // If this fails, for example because a registry already holds port 1099, the error is only
      // logged and main binds into that registry.
      LocateRegistry.createRegistry(1099);
    } catch (RemoteException re) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcEventDaemon/launchRegistryIfNecessary", re.getMessage()), re);
    }
  }
}
