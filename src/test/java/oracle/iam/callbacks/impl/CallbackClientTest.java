/*
 * Runs callback scenarios through a logged-in OIMClient. start() opens an HTTP listener on a free
 * local port that records each request body in received and replies with the current answer
 * status. It points CallbackConfigLoader.URL_PROPERTY at the listener and reloads the loader bean
 * so ${callbacks.url} resolves to it. stop() logs out, stops the listener, clears the property and
 * reloads again. Tests read received and the callback service's failure list, and may set answer
 * to 500 to make later posts fail.
 */
package oracle.iam.callbacks.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import com.sun.net.httpserver.HttpServer;

import host.TestServer;
import oracle.iam.callbacks.api.CallbackService;
import oracle.iam.callbacks.common.CallbackConfigLoader;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleCategoryManager;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestTemplateAttribute;
import oracle.mds.core.MDSInstance;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.springframework.core.io.ByteArrayResource;

/**
 * The shipped callback configuration as a client signed in as xelsysadm sees it work: a user
 * created is posted to the outside web service (a listener on this machine, which callbacks.url
 * names); a post the service refuses is listed by the callback service as a failure. Some cases
 * put a configuration of their own in place of the shipped one.
 */
public class CallbackClientTest {

    /**
     * Logged in as xelsysadm in start(). Every test gets its services from it.
     */
    private OIMClient client;

    private HttpServer listener;

    private final List<String> received = new ArrayList<String>();

    /**
     * Written by the test thread and read by the listener's handler thread, hence volatile. It
     * starts at 200, and 500 makes posts fail.
     */
    private volatile int answer = 200;

    @Before
    public void start() throws Exception {
        TestServer.port();
        // When the bean is missing the test is skipped before listener is set. stop() sees
        // listener as null and has nothing to undo.
        Assume.assumeTrue("the role category service AsyncHandler reads is there", hasRoleCategoryService());
        // Port 0 lets the system choose a free port, and the URL below uses the port that was
        // actually bound.
        listener = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        listener.createContext("/callbacks", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                synchronized (received) {
                    // Synchronized because posts arrive on the listener's thread, not the test
                    // thread.
                    received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            // A length of -1 sends the status with an empty body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        listener.start();
        System.setProperty(CallbackConfigLoader.URL_PROPERTY,
                "http://localhost:" + listener.getAddress().getPort() + "/callbacks");
        // Reloads only after the property is set, so the configuration picks up the listener's
        // URL.
        SpringBeanFactory.getBean("callbackConfigLoader", CallbackConfigLoader.class).reload();
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void stop() throws Exception {
        if (listener != null) {
            client.logout();
            listener.stop(0);
            System.clearProperty(CallbackConfigLoader.URL_PROPERTY);
            SpringBeanFactory.getBean("callbackConfigLoader", CallbackConfigLoader.class).reload();
        }
    }

    @Test
    public void aUserCreatedIsPostedAndARefusedPostIsAFailure() throws Exception {
        PasswordMgmtService policies = client.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("CbTest-Policy");
        policy.setMinLength(6);
        // The organization created below points to this policy by its ID.
        policies.create(policy);
        OrganizationManager orgs = client.getService(OrganizationManager.class);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "CbTest-Org");
        org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("CbTest-Policy").getId()));
        // The new organization's parent is Top.
        org.setAttribute("parent_key", Long.valueOf(orgs.getDetails("Top", null, true).getEntityId()));
        String orgKey = orgs.create(org);
        UserManager users = client.getService(UserManager.class);
        CallbackService callbacks = client.getService(CallbackService.class);
        // Failures from earlier runs may already be listed, so later counts are compared with this
        // baseline.
        int failuresBefore = callbacks.getCallbackFailures(null).size();

        users.create(user("CBTEST-POSTED", orgKey));
        // Exactly one post for one user created while the listener answers 200, and no new
        // failure.
        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).contains("notifyRequest"));
        assertEquals(failuresBefore, callbacks.getCallbackFailures(null).size());

        answer = 500;
        users.create(user("CBTEST-REFUSED", orgKey));
        // Only checks that the second creation was posted too. The failure is checked through the
        // callback service.
        assertTrue(received.size() > 1);
        List<?> failures = callbacks.getCallbackFailures(null);
        assertEquals(failuresBefore + 1, failures.size());
        // The newest failure is taken as the last in the list. Its name is the URL the post went
        // to.
        CallbackInvocationResult failure = (CallbackInvocationResult) failures.get(failures.size() - 1);
        assertEquals(System.getProperty(CallbackConfigLoader.URL_PROPERTY), failure.getCallbackName());
        assertEquals("FAILURE", failure.getStatus());
    }

    /** Two policies on one user modify, each with its own target ID attribute, name the manager each by its own. */
    @Test
    public void eachModifyPolicyNamesTheManagerByItsOwnTargetIdAttribute() throws Exception {
        // Two MODIFY policies posting to /a and /b. One names entities by usr_key, the other by
        // User Login.
        configure(policy("CbTest-ByKey", "MODIFY", false, "usr_key", "/a") + policy("CbTest-ByLogin", "MODIFY", false, "User Login", "/b"));
        UserManager users = client.getService(UserManager.class);
        String orgKey = client.getService(OrganizationManager.class).getDetails("Top", null, true).getEntityId();
        String manager = users.create(user("CBTEST-MANAGER", orgKey)).getEntityId();
        User modified = new User(users.create(user("CBTEST-MANAGED", orgKey)).getEntityId());
        modified.setManagerKey(manager);
        users.modify(modified);
        // Each check appends "<" after the value so a longer value that merely starts with it does
        // not match.
        String managerValue = "<path>manager</path><mode>replace</mode><string><value>";
        // One modify triggers one post per policy.
        assertEquals(2, received.size());
        // The usr_key policy sends the manager's entity ID, and the User Login policy sends the
        // manager's login, CBTEST-MANAGER.
        assertTrue(received.toString(), received.toString().contains(managerValue + manager + "<"));
        assertTrue(received.toString(), received.toString().contains(managerValue + "CBTEST-MANAGER<"));
    }

    /** Each destination of a callback-only policy is sent the tenant GUID. */
    @Test
    public void eachDestinationOfACallbackOnlyPolicyGetsTheTenant() throws Exception {
        // A callback-only CREATE policy with two destinations, /c1 and /c2.
        configure(policy("CbTest-Initiate", "CREATE", true, "usr_key", "/c1", "/c2"));
        SystemConfigurationService config = client.getService(SystemConfigurationService.class);
        SystemProperty tenant = new SystemProperty();
        tenant.setPtyKeyword("OIM.DefaultTenantGUID");
        tenant.setPtyValue("CbTest-Tenant");
        // The tenant GUID comes from this system property, and finally deletes it again even if
        // the request fails.
        config.addSystemProperty(tenant);
        try {
            RequestEntity user = new RequestEntity();
            user.setRequestEntityType(OIMType.User);
            user.setOperation("CREATE");
            user.setEntityData(Arrays.asList(new RequestEntityAttribute("User Login", "CBTEST-INITIATED", RequestEntityAttribute.TYPE.String),
                    new RequestEntityAttribute("Last Name", "Test", RequestEntityAttribute.TYPE.String)));
            RequestData data = new RequestData();
            data.setTargetEntities(Arrays.asList(user));
            // The template attribute "Policy Name" selects CbTest-Initiate for the request.
            data.setTemplateAttributes(Arrays.asList(new RequestTemplateAttribute("Policy Name", RequestEntityAttribute.TYPE.String, "CbTest-Initiate")));
            client.getService(RequestService.class).submitRequest(data);
        } finally {
            config.deleteSystemProperty("OIM.DefaultTenantGUID", new Date());
        }
        int initiates = 0;
        for (String post : received) {
            // Only postProcessingRequest posts count, and each one must carry the tenant GUID.
            if (post.contains("postProcessingRequest")) {
                initiates++;
                assertTrue(post, post.contains("<tenantGUID>CbTest-Tenant</tenantGUID>"));
            }
        }
        // Two destinations, so two such posts.
        assertEquals(2, initiates);
    }

    /** Puts a callback configuration of the given policies into MDS in place of the shipped one (stop() restores it). */
    private static void configure(String policies) throws Exception {
        String xml = "<callbackConfiguration xmlns=\"http://www.oracle.com/schema/oim/callback_config\">" + policies + "</callbackConfiguration>";
        // A separate loader for the same MDS document, fed from the given XML, whose reload puts
        // the test's policies in place.
        new CallbackConfigLoader(SpringBeanFactory.getBean("mdsInstance", MDSInstance.class), "/db/callbacks/CallbackConfiguration.xml",
                new ByteArrayResource(xml.getBytes(StandardCharsets.UTF_8))).reload();
    }

    private static String policy(String name, String operation, boolean callbackOnly, String targetIdAttribute, String... paths) {
        StringBuilder steps = new StringBuilder();
        for (String path : paths) {
            // One asyncSteps element per path. Its step name is the ${callbacks.url} placeholder
            // followed by the path, for example ${callbacks.url}/a.
            steps.append("<asyncSteps><stepName>${callbacks.url}").append(path).append("</stepName></asyncSteps>");
        }
        return "<policy><policyName>" + name + "</policyName><entityType>User</entityType><operation>" + operation
                + "</operation><callbackOnly>" + callbackOnly + "</callbackOnly><targetIDAttribute>" + targetIdAttribute
                + "</targetIDAttribute><allowCreateCallbacks>ALL</allowCreateCallbacks><provisioningSteps><postProcessing>"
                + steps + "</postProcessing></provisioningSteps></policy>";
    }

    private static boolean hasRoleCategoryService() {
        try {
            // Any RuntimeException from the bean lookup counts as the service being absent.
            return SpringBeanFactory.getBean(RoleCategoryManager.class.getName()) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static User user(String login, String orgKey) {
        // A null key makes a new user. Login, names, employee and user type, and organization are
        // what each create call here is given.
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName("Cb");
        user.setLastName("Test");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(orgKey);
        return user;
    }
}
