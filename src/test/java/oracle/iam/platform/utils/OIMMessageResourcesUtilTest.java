/*
 * Exercises bundle-based localization against a running server: each test signs in through
 * OIMClient, writes .properties bundles into the resources table with the store helper, and then
 * asks a service or OIMMessageResourcesUtil for text. The first test builds a password policy with
 * two default challenge questions, an organization bound to it and a user in that organization, so
 * the user's applicable questions can be fetched in the bundle's locale; it also resolves a
 * connector display name. The second test stores a default bundle and one for another locale, then
 * reads a third locale.
 */
package oracle.iam.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.naming.Context;

import com.selmedor.xl.ejb.interfaces.tcRES;

import host.TestServer;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.OIMClient;
import oracle.iam.provisioning.api.ConnectorInfoService;
import oracle.iam.provisioning.vo.ConnectorInfo;
import oracle.iam.provisioning.vo.ConnectorKey;

import org.junit.Test;

public class OIMMessageResourcesUtilTest {

    /**
     * From a client, a custom bundle and a connector bundle are stored in the resources table: a
     * default challenge question that the custom bundle names comes back in its text for its locale,
     * one that it does not name comes back as it is, and the connector display name that the
     * connector bundle names comes back in its text.
     */
    @Test
    public void bundlesStoredInTheDatabaseLocalizeQuestionsAndConnectorNames() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        // Sign-in comes before any getService call; the finally block logs out even when an
        // assertion fails.
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            // The entry's key ends in ResUtil~city, and the later assertion ties its text to the
            // question "ResUtil city" in locale eo.
            store(client, "customResources_eo.properties", "customResources",
                    "global.Lookup.WebClient.Questions.ResUtil~city=Urbo de ResUtil\n");
            // getLocalizedConnectorInfo is given no locale, so this bundle is named for the
            // language of this JVM's default locale.
            store(client, "ResUtilConnector_" + Locale.getDefault().getLanguage() + ".properties", "connectorResources",
                    "ResUtilConnector.name=ResUtil Connector\n");
            PasswordMgmtService passwords = client.getService(PasswordMgmtService.class);
            PasswordPolicyInfo info = new PasswordPolicyInfo();
            info.setName("ResUtilTest-Policy");
            info.setMinLength(6);
            // Two questions joined by ':'; only the first has an entry in the eo bundle.
            info.setChDefaultQuestions("ResUtil city:ResUtil pet");
            passwords.create(info);
            OrganizationManager orgs = client.getService(OrganizationManager.class);
            Organization org = new Organization(null);
            org.setAttribute("Organization Name", "ResUtilTest-Org");
            // The policy is looked up again by name to get the id that links the organization to
            // it.
            org.setAttribute("Password Policy", Long.valueOf(passwords.getDetails("ResUtilTest-Policy").getId()));
            org.setAttribute("parent_key", Long.valueOf(orgs.getDetails("Top", null, true).getEntityId()));
            User user = new User(null);
            user.setLogin("RESUTILTEST");
            user.setFirstName("Res");
            user.setLastName("Util");
            user.setEmployeeType("Full-Time");
            user.setUserType("End-User");
            // The organization is created here and its key places the user in it, so the user's
            // organization carries the policy.
            user.setOrganizationKey(orgs.create(org));
            user.setAttribute("usr_password", "Start123");
            String key = client.getService(UserManager.class).create(user).getEntityId();

            Map<String, String> questions = passwords.getApplicableDefaultChallengeQuestions(key, false, new Locale("eo"));
            assertEquals("Urbo de ResUtil", questions.get("ResUtil city"));
            assertEquals("ResUtil pet", questions.get("ResUtil pet"));
            // A connector with an empty key whose display name is the bundle key; the service must
            // return it with that name replaced by the bundle's text.
            ConnectorInfo connector = new ConnectorInfo(new ConnectorKey());
            connector.setConnectorDisplayName("ResUtilConnector.name");
            assertEquals("ResUtil Connector",
                    client.getService(ConnectorInfoService.class).getLocalizedConnectorInfo(connector).getConnectorDisplayName());
        } finally {
            client.logout();
        }
    }

    /**
     * The default custom bundle, stored before the custom bundle of another locale, gives the text
     * for a locale that has no custom bundle of its own.
     */
    @Test
    public void theDefaultCustomBundleServesALocaleWithoutItsOwn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            store(client, "customResources.properties", "customResources", "ResUtil.default=ResUtil default text\n");
            // This bundle holds the same key with other text, so the assertion also shows that
            // another locale's text is not picked for ia.
            store(client, "customResources_vo.properties", "customResources", "ResUtil.default=ResUtil vo text\n");
            assertEquals("ResUtil default text",
                    OIMMessageResourcesUtil.getCustomResources(new Locale("ia")).getString("ResUtil.default"));
        } finally {
            client.logout();
        }
    }

    private static void store(OIMClient client, String name, String type, String text) {
        tcRES resource = client.getService(tcRES.class);
        resource.initialize("", new byte[0]);
        resource.setString("res_name", name);
        resource.setString("res_type", type);
        // ISO-8859-1 is the encoding of .properties files; getBytes turns any character outside it
        // into '?'.
        resource.setByteArray("res_resource", text.getBytes(StandardCharsets.ISO_8859_1));
        // A failed save puts the tcRES errors into the assertion message.
        assertTrue(Arrays.toString(resource.getErrors()), resource.save());
    }
}
