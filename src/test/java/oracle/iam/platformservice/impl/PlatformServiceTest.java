/*
 * Exercises the platform service from a remote client that signs in as the administrator before
 * each test and signs out after it. Plug-in zips are built in memory and registered, unregistered
 * and restored; one of them holds a post-process handler compiled at run time. That handler counts
 * its runs in a JVM system property, so the count checks pass only when the server runs in the
 * same JVM as the test. Resource bundles are saved and read back per locale. A plain user's access
 * is checked inside an in-process admin context.
 */
package oracle.iam.platformservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.Context;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMClient;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platformservice.api.PlatformService;
import oracle.iam.platformservice.exception.PlatformServiceAccessDeniedException;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The platform service as a client signed in as xelsysadm reaches it: plug-in zips registered and
 * unregistered, resource bundles saved and loaded.
 */
public class PlatformServiceTest {

    /**
     * Name of the system property that the compiled handler increments; both the handler's source
     * text and the assertions use this one constant, so they always agree.
     */
    private static final String RUNS = "PlatformServiceTest.handlerRuns";

    /**
     * A new client is made for each test, since JUnit creates a new instance of the class for each
     * test method.
     */
    private OIMClient client;

    @Before
    public void login() throws Exception {
        // Every test starts with a live administrator session; the plain-user test still uses it
        // to create its user.
        client = login("xelsysadm");
    }

    @After
    public void logout() {
        // Ends the session even when the test failed, because @After runs either way.
        client.logout();
    }

    /**
     * A zip with a post-process handler for user creation is registered: the handler runs on the
     * next user create; once unregistered it no longer runs.
     */
    @Test
    public void aPluginsEventHandlerRunsOnUserCreateUntilUnregistered() throws Exception {
        PlatformService platform = client.getService(PlatformService.class);
        // The returned table is keyed by plug-in id, here the handler's class name, so a missing
        // key means the descriptor's plug-in was not registered; its key set is printed on
        // failure.
        Hashtable<String, String[]> status = platform.registerPluginAndReturnStatus(handlerPluginZip());
        assertTrue(status.keySet().toString(), status.containsKey("platformtest.CountingHandler"));

        // Clearing the counter makes the handler fall back to "0", so exactly one run leaves "1".
        System.clearProperty(RUNS);
        createUser("PLATFORMTEST-PLUGIN1");
        assertEquals("1", System.getProperty(RUNS));

        // Unregisters by the plug-in name from plugin.xml; the user created next must not bump the
        // counter, so it stays "1".
        platform.unRegisterPlugin("CountingHandler");
        createUser("PLATFORMTEST-PLUGIN2");
        assertEquals("1", System.getProperty(RUNS));
        try {
            // A second removal of the same name must throw PluginException; reaching fail means it
            // was silently accepted.
            platform.unRegisterPlugin("CountingHandler");
            fail("an unregistered plug-in was unregistered again");
        } catch (PluginException expected) {
        }
    }

    /**
     * A process waiting on an event goes on once the event's result is set by its handler's name;
     * a failure set instead fails the process.
     */
    @Test
    public void aWaitingEventsResultLetsTheProcessGoOn() throws Exception {
        PlatformService platform = client.getService(PlatformService.class);
        System.clearProperty("PlatformTestTask.wentOn");
        // Starts a WAIT orchestration synchronously; its process holds at the handler named below,
        // so the property its later step sets is still unset.
        long waiting = Platform.getService(OrchestrationEngine.class)
            .orchestrate(new Orchestration("WAIT", true, new EntityOrchestration("PlatformTestTask"))).getProcessId();
        assertEquals(null, System.getProperty("PlatformTestTask.wentOn"));
        // A successful result given under the handler's name resumes the process, and its later
        // step sets the property to "1".
        platform.setEventResult(waiting, "WaitingPostHandler", new EventResult());
        assertEquals("1", System.getProperty("PlatformTestTask.wentOn"));

        long failing = Platform.getService(OrchestrationEngine.class)
            .orchestrate(new Orchestration("WAIT", true, new EntityOrchestration("PlatformTestTask"))).getProcessId();
        // Giving a failure may surface as a runtime exception from the call; the test accepts
        // either outcome and checks the process state instead.
        try {
            platform.setEventResult(failing, "WaitingPostHandler", new EventFailedException("PlatformTest failure"));
        } catch (RuntimeException failed) {
        }
        // Still "1": only the first process set it, because the failed process never reached that
        // step.
        assertEquals("1", System.getProperty("PlatformTestTask.wentOn"));
        assertEquals(OrchestrationEngine.ProcessStatus.FAILED,
                     Platform.getService(OrchestrationEngine.class).getProcessState(failing).getStatus());
    }

    /** A registered plug-in the framework no longer holds (as after a restart) is put back from the database at start. */
    @Test
    public void aStoredPluginIsPutBackAtStart() throws Exception {
        PlatformService platform = client.getService(PlatformService.class);
        platform.registerPlugin(handlerPluginZip());
        // Removes the plug-in from the in-memory registry only and leaves the stored copy, as
        // after a restart.
        PluginFramework.getPluginRegistry().unregister("platformtest.CountingHandler");
        // A service instance made by hand rather than by the container, so the data source it
        // reads the stored plug-ins from is set before registerStoredPlugins is called.
        PlatformServiceImpl start = new PlatformServiceImpl();
        start.setDataSource(Platform.getOperationalDS());
        start.registerStoredPlugins();
        assertTrue(PluginFramework.getPluginRegistry().getPluginIDs("oracle.iam.platform.kernel.spi.EventHandler")
                   .contains("platformtest.CountingHandler"));
        // Cleanup by the full plug-in id, so later tests find no CountingHandler registered.
        platform.unRegisterPlugin("platformtest.CountingHandler");
    }

    /** Of two versions of a plug-in, unregistering one leaves the other registered. */
    @Test
    public void unregisteringOneVersionLeavesTheOther() throws Exception {
        PlatformService platform = client.getService(PlatformService.class);
        // Builds two zips that differ only in class and version: V1 with version 1 and V2 with
        // version 2, both named Versioned at one plug-in point. They hold a descriptor and no
        // classes.
        for (String version : new String[] { "1", "2" }) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("plugin.xml"));
                zip.write(("<oimplugins><plugins pluginpoint=\"platformtest.Point\"><plugin pluginclass=\"platformtest.V" + version
                    + "\" version=\"" + version + "\" name=\"Versioned\"/></plugins></oimplugins>").getBytes(StandardCharsets.UTF_8));
            }
            platform.registerPlugin(bytes.toByteArray());
        }
        // Removes version 1 only, so the point's id list must be exactly platformtest.V2.
        platform.unRegisterPlugin("Versioned", "1");
        assertEquals(Arrays.asList("platformtest.V2"), PluginFramework.getPluginRegistry().getPluginIDs("platformtest.Point"));
        // Unregistering by name alone clears the version that is left.
        platform.unRegisterPlugin("Versioned");
    }

    /** A zip without plugin.xml is refused. */
    @Test(expected = PluginException.class)
    public void aZipWithoutDescriptorIsRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The only entry is not plugin.xml, so registration must fail with PluginException.
            zip.putNextEntry(new ZipEntry("lib/readme.txt"));
            zip.write("none".getBytes(StandardCharsets.UTF_8));
        }
        client.getService(PlatformService.class).registerPlugin(bytes.toByteArray());
    }

    /** A bundle saved for a locale is loaded back for it; another locale has none of it. */
    @Test
    public void aResourceBundleIsSavedAndLoadedByLocale() throws Exception {
        PlatformService platform = client.getService(PlatformService.class);
        Properties bundle = new Properties();
        bundle.setProperty("greeting", "Bonjour");
        platform.LoadResourceBundleToDB(bundle, "PlatformTestBundle", "fr");
        assertEquals("Bonjour", platform.LoadResourceBundleFromDB("PlatformTestBundle", "fr").getProperty("greeting"));
        // A locale with nothing saved must give an empty Properties rather than null, since
        // isEmpty is called on the result.
        assertTrue(platform.LoadResourceBundleFromDB("PlatformTestBundle", "de").isEmpty());
    }

    /** A user without the system administrator role may not register plug-ins. */
    @Test
    public void aPlainUserMayNotRegisterPlugins() throws Exception {
        // The user is created over the client as administrator, before the context switch.
        String key = createUser("PLATFORMTEST-PLAIN");
        // Pushes an in-process admin context whose user details carry only the plain user's key.
        // The service obtained from Platform.getService then sees that user rather than the
        // client's administrator.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            Map<String, Object> details = new HashMap<String, Object>();
            details.put(ContextManager.USERDETAILS.KEY.getKey(), key);
            ContextManager.setUserDetails(details);
            Platform.getService(PlatformService.class).registerPlugin(handlerPluginZip());
            fail("a plain user registered a plug-in");
        } catch (PlatformServiceAccessDeniedException expected) {
        } finally {
            // Pops the pushed context whatever happened, so later code on this thread does not
            // keep acting as the plain user.
            ContextManager.popContext();
        }
    }

    /**
     * Builds a JNDI environment for the WebLogic context factory, points it at the test server and
     * signs the given user in.
     */
    private static OIMClient login(String user) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login(user, "Welcome1".toCharArray());
        return client;
    }

    /** Users are created in an organization with a password policy, made once through the client. */
    private String orgKey;

    private String createUser(String login) throws Exception {
        // The organization is looked up or made once per test instance; later instances find the
        // existing one by name through getDetails.
        if (orgKey == null) {
            PasswordMgmtService passwords = client.getService(PasswordMgmtService.class);
            OrganizationManager organizations = client.getService(OrganizationManager.class);
            try {
                // Any exception from getDetails is taken to mean the organization does not exist
                // yet, and control moves to the branch that creates it.
                orgKey = organizations.getDetails("PlatformTest-Org", null, true).getEntityId();
            } catch (Exception none) {
                // Creates a password policy with a minimum length of six, then an organization
                // under Top that uses it; both keys are looked up by name.
                PasswordPolicyInfo policy = new PasswordPolicyInfo();
                policy.setName("PlatformTest-Policy");
                policy.setMinLength(6);
                passwords.create(policy);
                Organization org = new Organization(null);
                org.setAttribute("Organization Name", "PlatformTest-Org");
                org.setAttribute("Password Policy", Long.valueOf(passwords.getDetails("PlatformTest-Policy").getId()));
                org.setAttribute("parent_key", Long.valueOf(organizations.getDetails("Top", null, true).getEntityId()));
                orgKey = organizations.create(org);
            }
        }
        User user = new User(null);
        // The password attribute is given already encrypted through CryptoUtil rather than as
        // plain text.
        user.setAttribute("usr_password", CryptoUtil.getEncryptedPassword("Welcome1".toCharArray(), null));
        user.setLogin(login);
        user.setFirstName("Plat");
        user.setLastName("Form");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(orgKey);
        // Returns the new user's entity id, which callers use as the user key.
        return client.getService(UserManager.class).create(user).getEntityId();
    }

    /** A plug-in zip: plugin.xml, the handler class compiled into lib/handler.jar, META-INF/EventHandlers.xml. */
    public static byte[] handlerPluginZip() throws Exception {
        Path dir = Files.createTempDirectory("platformtest");
        Path source = dir.resolve("platformtest/CountingHandler.java");
        Files.createDirectories(source.getParent());
        // Handler source: each single execute reads the RUNS property with a default of "0" and
        // writes it back plus one, so "0" becomes "1". The bulk execute returns null, compensate
        // does nothing and cancel returns false.
        Files.write(source, ("package platformtest;\n"
            + "import oracle.iam.platform.kernel.vo.*;\n"
            + "public class CountingHandler implements oracle.iam.platform.kernel.spi.PostProcessHandler {\n"
            + "  public void initialize(java.util.HashMap<String, String> parameters) {}\n"
            + "  public EventResult execute(long processId, long eventId, Orchestration orchestration) {\n"
            + "    String runs = System.getProperty(\"" + RUNS + "\", \"0\");\n"
            + "    System.setProperty(\"" + RUNS + "\", String.valueOf(Integer.parseInt(runs) + 1));\n"
            + "    return new EventResult();\n"
            + "  }\n"
            + "  public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) { return null; }\n"
            + "  public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {}\n"
            + "  public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) { return false; }\n"
            + "}\n").getBytes(StandardCharsets.UTF_8));
        // Compiles against the test's own class path so the kernel types resolve; this needs a
        // JDK, and any non-zero exit code fails the test.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, javac.run(null, null, null, "-cp", System.getProperty("java.class.path"),
                                  "-d", dir.toString(), source.toString()));
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        // Packs the one compiled class into an in-memory jar at its package path; this jar is the
        // only way the class reaches the plug-in zip.
        try (ZipOutputStream out = new ZipOutputStream(jar)) {
            out.putNextEntry(new ZipEntry("platformtest/CountingHandler.class"));
            out.write(Files.readAllBytes(dir.resolve("platformtest/CountingHandler.class")));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // plugin.xml declares platformtest.CountingHandler at the EventHandler plug-in point,
            // named CountingHandler, version 1.0.
            zip.putNextEntry(new ZipEntry("plugin.xml"));
            zip.write(("<oimplugins><plugins pluginpoint=\"oracle.iam.platform.kernel.spi.EventHandler\">"
                + "<plugin pluginclass=\"platformtest.CountingHandler\" version=\"1.0\" name=\"CountingHandler\"/>"
                + "</plugins></oimplugins>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("lib/handler.jar"));
            zip.write(jar.toByteArray());
            // EventHandlers.xml binds the class as a synchronous post-process handler for User
            // CREATE, ordered last, so it runs during createUser.
            zip.putNextEntry(new ZipEntry("META-INF/EventHandlers.xml"));
            zip.write(("<eventhandlers xmlns=\"http://www.oracle.com/schema/oim/platform/kernel\">"
                + "<postprocess-handler name=\"CountingHandler\" class=\"platformtest.CountingHandler\""
                + " entity-type=\"User\" operation=\"CREATE\" order=\"LAST\" sync=\"true\"/>"
                + "</eventhandlers>").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
