/*
 * Checks that the remote part of a data object event handler runs in a separate tcEventDaemon
 * process. Both tests start the daemon in a child JVM with the test's classpath and the
 * eventdaemon.policy file. They wait until the daemon is bound in the RMI registry on
 * localhost:1099, and destroy it in finally. The first test saves an sdk row with a PidStampEvent
 * handler before and after the daemon is up. The second calls the daemon's runEvent directly with
 * different parameters. The child's process ID is the evidence: the value written is "pid "
 * followed by the daemon's pid, so it can only come from the other JVM.
 */
package com.selmedor.xl.client.events.RemoteEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.io.File;
import java.rmi.ServerException;
import java.rmi.UnmarshalException;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;

import oracle.iam.platform.context.ContextManager;

import org.junit.Test;

public class tcEventDaemonTest {

    /**
     * A handler whose implementation() calls invokeRemote has its remote part run by the daemon,
     * started as the README says; with the daemon down the save reports DOBJ.REMOTE_FAILURE.
     */
    @Test
    public void daemonRunsTheRemotePartOfAHandler() throws Exception {
        // No daemon has been started yet, so invoking the remote part must fail.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            tcTableDataObj down = sdk();
            assertFalse(down.save());
            assertEquals("DOBJ.REMOTE_FAILURE", down.getErrors()[0].isCode);
        } finally {
            ContextManager.popContext();
        }
        // The same java binary and classpath as the test, so the daemon loads the same handler
        // classes. inheritIO sends its output to the test's console.
        Process daemon = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"),
                "-Djava.security.policy=target/classes/config/eventdaemon.policy",
                "com.selmedor.xl.client.events.RemoteEvents.tcEventDaemon", "localhost").inheritIO().start();
        // The context popped above is pushed again for the save that goes through the daemon.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            waitForDaemon();
            tcTableDataObj sdk = sdk();

            assertTrue(Arrays.toString(sdk.getErrors()), sdk.save());

            // The stamped description matches the child's pid, not this JVM's.
            assertEquals("pid " + daemon.pid(), sdk.getCurrentString("sdk_description"));
            // Removes the inserted row so the name UD_REMOTE can be used again.
            assertTrue(sdk.delete());
        } finally {
            ContextManager.popContext();
            // Waiting for the process to exit means the port is no longer held when another test
            // starts its own daemon.
            daemon.destroy();
            daemon.waitFor();
        }
    }

    /**
     * The daemon reads from a call only a handler's remote part and plain values: a call whose
     * parameter is another kind of object (a file) is refused, and the handler's remote part is
     * not run.
     */
    @Test
    public void daemonRefusesAParameterThatIsNotAPlainValue() throws Exception {
        Process daemon = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"),
                "-Djava.security.policy=target/classes/config/eventdaemon.policy",
                "com.selmedor.xl.client.events.RemoteEvents.tcEventDaemon", "localhost").inheritIO().start();
        try {
            waitForDaemon();
            // The daemon's remote object, looked up under the same name waitForDaemon polls for.
            tcEventDaemonIntf moDaemon = (tcEventDaemonIntf) LocateRegistry.getRegistry("localhost", 1099)
                    .lookup("//localhost/tcEventDaemon");
            // With the string "pid " as the parameter, runEvent returns that prefix followed by
            // the daemon's pid.
            assertEquals("pid " + daemon.pid(), moDaemon.runEvent(new PidStampEvent(), "pid "));
            try {
                moDaemon.runEvent(new PidStampEvent(), new File("pid"));
                fail("the daemon ran a handler with a file for its parameter");
            } catch (ServerException expected) {
                // The File argument fails while the server reads the call's arguments, and RMI
                // reports that as a ServerException wrapping an UnmarshalException.
                assertTrue(expected.getCause() instanceof UnmarshalException);
            }
        } finally {
            daemon.destroy();
            daemon.waitFor();
        }
    }

    private static tcTableDataObj sdk() throws Exception {
        // A new sdk row, created with a null key, named UD_REMOTE and of type 'O'. PidStampEvent
        // runs on PRE_INSERT, so the handler runs before the insert.
        tcTableDataObj sdk = new tcTableDataObj(XLDatabase.getInstance(), "sdk", "sdk_key");
        sdk.initialize(null, new byte[0]);
        sdk.setString("sdk_name", "UD_REMOTE");
        sdk.setString("sdk_type", "O");
        sdk.addEventHandler(tcDataObj.PRE_INSERT, new PidStampEvent());
        return sdk;
    }

    private static void waitForDaemon() throws Exception {
        // Tries the lookup up to 101 times, 200 ms apart: about 20 seconds. On the attempt where i
        // is 100 it rethrows that lookup's failure.
        for (int i = 0; ; i++) {
            try {
                LocateRegistry.getRegistry("localhost", 1099).lookup("//localhost/tcEventDaemon");
                return;
            } catch (Exception e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }
}
