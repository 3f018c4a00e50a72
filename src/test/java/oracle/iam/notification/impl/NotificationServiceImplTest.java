/*
 * Tests the notification service through a logged-in client. Templates are created and given
 * locale text, events that name a template are sent, and the messages recorded by MessagingClient
 * are checked. Every test gets its client from client(), which connects to TestServer's provider
 * URL and logs in before any service is fetched. MessagingClient.sentMessages() is shared by all
 * sends, so the send checks compare its size against a count taken before notify and read only its
 * last entry.
 */
package oracle.iam.notification.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.notification.api.NotificationService;
import oracle.iam.notification.exception.TemplateAlreadyExistsException;
import oracle.iam.notification.exception.TemplateNotFoundException;
import oracle.iam.notification.vo.NotificationEvent;
import oracle.iam.notification.vo.NotificationTemplate;
import oracle.iam.platform.OIMClient;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;
import oracle.ucs.messaging.ws.MessagingClient;
import oracle.ucs.messaging.ws.types.Message;

import org.junit.Test;

/**
 * From a client, a notification template is created with its text in one locale; an event naming it
 * sends one e-mail, its resolver's data put in, to the messaging stand-in.
 */
public class NotificationServiceImplTest {

    /**
     * Builds a JNDI environment with the WebLogic context factory and the test server's URL, then
     * logs in. The login must come before getService, so callers only ever get a client that is
     * already logged in.
     */
    private static OIMClient client() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        return client;
    }

    @Test
    public void templateCreatedAndEventSendsOneMessage() throws Exception {
        OIMClient client = client();

        // The user's Email attribute is the address the notification goes to, which is checked at
        // the end of the test.
        User user = new User(null);
        user.setLogin("NOTIFYTEST-1");
        user.setFirstName("Ada");
        user.setLastName("Byron");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey("1");
        user.setAttribute("Email", "ada@localhost");
        client.getService(UserManager.class).create(user);

        NotificationService notifications = client.getService(NotificationService.class);
        // The returned id is kept so that the later lookup can be shown to return this same
        // template.
        long id = notifications.addTemplate("NotifyTest Welcome", "Welcome to a new user", "CreateNewSelfUser", false);
        // The $firstName and $userLoginId placeholders in this text are filled from the event's
        // params by matching key names.
        HashMap<String, Object> text = new HashMap<String, Object>();
        text.put("subject", "Welcome $firstName");
        text.put("longmessage", "Your login is $userLoginId");
        text.put("contenttype", "text/plain");
        text.put("encoding", "UTF-8");
        notifications.addLocaleToTemplate("NotifyTest Welcome", Locale.ENGLISH, text);
        NotificationTemplate template = notifications.lookupTemplate("NotifyTest Welcome", Locale.ENGLISH);
        assertEquals(id, template.getId().longValue());
        // The localized texts are keyed by language code, so Locale.ENGLISH is found under "en".
        assertEquals("Welcome $firstName", template.getLocaltemplateCollection().get("en").getSubject());

        // Other sends may already be in the shared list, so only the growth by one after notify
        // counts.
        int before = MessagingClient.sentMessages().size();
        NotificationEvent event = new NotificationEvent();
        event.setTemplateName("NotifyTest Welcome");
        event.setUserIds(new String[] { "NOTIFYTEST-1" });
        HashMap<String, Object> params = new HashMap<String, Object>();
        // With firstName set to Ada, the subject "Welcome $firstName" becomes "Welcome Ada", which
        // is the value asserted below.
        params.put("firstName", "Ada");
        params.put("userLoginId", "NOTIFYTEST-1");
        event.setParams(params);
        assertTrue(notifications.notify(event));

        List<Message> sent = MessagingClient.sentMessages();
        assertEquals(before + 1, sent.size());
        Message message = sent.get(sent.size() - 1);
        assertEquals("Welcome Ada", message.getSubject());
        // The recipient comes from the user named in setUserIds, resolved to that user's Email
        // attribute, not from the params.
        assertEquals("ada@localhost", message.getRecipients().get(0).getValue());
        client.logout();
    }

    /** A template's request placeholders are filled from the request that the event names. */
    @Test
    public void requestPlaceholdersAreFilledFromTheRequest() throws Exception {
        OIMClient client = client();
        // The nanoTime suffix gives each run a new login, so the registration does not clash with
        // an earlier one.
        String login = "NOTIFYREQ-" + System.nanoTime();
        HashMap<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("User Login", login);
        attrs.put("Last Name", "Byron");
        attrs.put("Email", login + "@localhost");
        // The id of the submitted registration request is what the event passes as RequestId for
        // the placeholders to resolve against.
        String requestId = client.getService(UnauthenticatedSelfService.class).submitRegistration(attrs, null, "joining", null);
        NotificationService notifications = client.getService(NotificationService.class);
        notifications.addTemplate("NotifyTest Request", "a request's state", "RequestStatusChange", false);
        HashMap<String, Object> text = new HashMap<String, Object>();
        text.put("subject", "$(Request.RequestModelName): $(Request.RequestStatus)");
        notifications.addLocaleToTemplate("NotifyTest Request", Locale.ENGLISH, text);

        NotificationEvent event = new NotificationEvent();
        event.setTemplateName("NotifyTest Request");
        event.setUserIds(new String[] { login });
        // The immutable singleton map is copied into a mutable HashMap.
        event.setParams(new HashMap<String, Object>(Collections.singletonMap("RequestId", requestId)));
        assertTrue(notifications.notify(event));
        List<Message> sent = MessagingClient.sentMessages();
        // "Request.RequestModelName" and "Request.RequestStatus" resolve to "Self-Register User"
        // and "Request Completed", joined by the literal ": ".
        assertEquals("Self-Register User: Request Completed", sent.get(sent.size() - 1).getSubject());
    }

    /** A second template of a name that is taken is refused; the first is still looked up alone. */
    @Test
    public void templateOfATakenNameIsRefused() throws Exception {
        NotificationService notifications = client().getService(NotificationService.class);
        long id = notifications.addTemplate("NotifyTest Twice", "the first", "CreateNewSelfUser", false);
        try {
            notifications.addTemplate("NotifyTest Twice", "the second", "CreateNewSelfUser", false);
            fail("a taken name was accepted");
        } catch (TemplateAlreadyExistsException e) {
        }
        // The lookup passes no locale. The id must still be the first add's, so the refused second
        // add replaced nothing.
        assertEquals(id, notifications.lookupTemplate("NotifyTest Twice", null).getId().longValue());
    }

    /** A text added to a template that is not there is refused as such (ADDLOCALE's failure). */
    @Test(expected = TemplateNotFoundException.class)
    public void localeOfMissingTemplateIsRefused() throws Exception {
        HashMap<String, Object> text = new HashMap<String, Object>();
        text.put("subject", "Nothing");
        // This is the overload that takes a numeric id instead of a name. No template has id -42,
        // so the call must throw TemplateNotFoundException for the test to pass.
        client().getService(NotificationService.class).addLocaleToTemplate(-42L, Locale.ENGLISH, text);
    }
}
