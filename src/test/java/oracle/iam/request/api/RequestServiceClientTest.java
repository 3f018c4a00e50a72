package oracle.iam.request.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests submitted from a signed-in client through the request service, with the request models
 * and data sets the server ships.
 */
public class RequestServiceClientTest {

    private static OIMClient client;

    @BeforeClass
    public static void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @AfterClass
    public static void logout() {
        client.logout();
    }

    private static RequestEntity newUser(String login) {
        RequestEntity user = new RequestEntity();
        user.setRequestEntityType(OIMType.User);
        user.setOperation("CREATE");
        List<RequestEntityAttribute> attributes = new ArrayList<RequestEntityAttribute>();
        attributes.add(new RequestEntityAttribute("User Login", login, RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("First Name", "Request", RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("Last Name", login, RequestEntityAttribute.TYPE.String));
        user.setEntityData(attributes);
        return user;
    }

    /**
     * With workflows off, a request creating two users is approved at once, each user is created
     * through its plug-in's orchestration, and the request ends completed.
     */
    @Test
    public void aRequestToCreateTwoUsersCompletesWithBothUsers() throws Exception {
        RequestService service = client.getService(RequestService.class);
        assertTrue(service.getAllModelNames().contains("Create User"));
        String suffix = String.valueOf(System.nanoTime());
        List<RequestEntity> users = new ArrayList<RequestEntity>();
        users.add(newUser("REQA" + suffix));
        users.add(newUser("REQB" + suffix));
        RequestData data = new RequestData();
        data.setTargetEntities(users);
        data.setJustification("two new users");

        String id = service.submitRequest(data);

        Request request = service.getBasicRequestData(id);
        assertEquals("Create User", request.getRequestModelName());
        assertEquals("Request Completed", request.getRequestStatus());
        UserManager userManager = client.getService(UserManager.class);
        String loginAttr = UserManagerConstants.AttributeName.USER_LOGIN.getId();
        for (String login : new String[] { "REQA" + suffix, "REQB" + suffix }) {
            assertEquals(login, userManager.getDetails(loginAttr, login,
                    new HashSet<String>(Arrays.asList(loginAttr))).getLogin());
        }
    }
}
