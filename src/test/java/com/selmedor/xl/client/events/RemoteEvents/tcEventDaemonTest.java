package com.selmedor.xl.client.events.RemoteEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.rmi.registry.LocateRegistry;
import java.util.Arrays;

import oracle.iam.platform.context.ContextManager;

import org.junit.Test;

public class tcEventDaemonTest {

    /**
     * The daemon, started as the README says, runs the remote part of a handler that a data
     * object's save hands to it, and the values it returns reach the saved row.
     */
    @Test
    public void daemonRunsTheRemotePartOfAHandler() throws Exception {
        Process daemon = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"),
                "-Djava.security.policy=target/classes/config/eventdaemon.policy",
                "com.selmedor.xl.client.events.RemoteEvents.tcEventDaemon", "localhost").inheritIO().start();
        System.setProperty("XL.EventDaemon.Host", "localhost");
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            waitForDaemon();
            tcTableDataObj sdk = new tcTableDataObj(XLDatabase.getInstance(), "sdk", "sdk_key");
            sdk.initialize(null, new byte[0]);
            sdk.setString("sdk_name", "UD_REMOTE");
            sdk.setString("sdk_type", "O");
            sdk.addEventHandler(tcDataObj.PRE_INSERT, new PidStampEvent());

            assertTrue(Arrays.toString(sdk.getErrors()), sdk.save());

            assertEquals("pid " + daemon.pid(), sdk.getCurrentString("sdk_description"));
            assertTrue(sdk.delete());
        } finally {
            ContextManager.popContext();
            System.clearProperty("XL.EventDaemon.Host");
            daemon.destroy();
            daemon.waitFor();
        }
    }

    private static void waitForDaemon() throws Exception {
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
