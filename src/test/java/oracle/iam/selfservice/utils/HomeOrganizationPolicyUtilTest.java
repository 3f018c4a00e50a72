/*
 * Registers a user from an anonymous client with no organization among the attributes, then checks
 * that the user's act_key equals the entity id of the organization named Xellerate Users, looked
 * up by name.
 */
package oracle.iam.selfservice.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;

import host.TestServer;

import org.junit.Test;

/**
 * The home organization policy as a self-registration from a client applies it.
 */
public class HomeOrganizationPolicyUtilTest {

    /** A user registering without an organization lands in the one the default policy gives. */
    @Test
    public void aSelfRegisteredUserLandsInThePolicysOrganization() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // This client never logs in, so the registration runs as an anonymous caller.
        UnauthenticatedSelfService uself = new OIMClient(env).getService(UnauthenticatedSelfService.class);
        String login = "HOMEORG-" + System.nanoTime();
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("User Login", login);
        attrs.put("Last Name", "Lovelace");
        uself.submitRegistration(attrs, null, "joining", null);
        String organization = Platform.getService(OrganizationManager.class).getDetails("Xellerate Users", null, true).getEntityId();
        // String.valueOf lets the attribute compare as text with the entity id, whatever type the
        // attribute holds.
        assertEquals(organization, String.valueOf(Platform.getService(UserManager.class).getDetails(login, null, true)
                .getAttribute("act_key")));
    }
}
