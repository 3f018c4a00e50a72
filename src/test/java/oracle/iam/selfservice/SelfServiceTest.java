/*
 * Tests the self-service of a signed-in user and of an anonymous one against the started test
 * server. signIn creates a fresh user and pushes a SELF context naming that user, and signOut pops
 * the context after each test. The client tests instead build their own users and sessions through
 * OIMClient. Logins end in System.nanoTime, so every run creates new users instead of meeting ones
 * left from earlier runs.
 */
package oracle.iam.selfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.notification.api.NotificationService;
import oracle.iam.passwordmgmt.api.ChallengeResponseService;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.Challenge;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.selfservice.exception.PasswordResetAttemptsExceededException;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;
import oracle.iam.selfservice.self.selfmgmt.impl.AuthenticatedSelfServiceImpl;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;
import oracle.ucs.messaging.ws.MessagingClient;
import oracle.ucs.messaging.ws.types.Message;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The self-service of a signed-in user (the context's user, by login) and of a user who is not
 * signed in, and the challenge responses.
 */
public class SelfServiceTest {

    /**
     * This is the login of the user signIn created for the current test.
     */
    private String login;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the call's effect matters; the returned port is not used.
        TestServer.port();
    }

    /** A user of Top, signed in (the context's user) for each test. */
    @Before
    public void signIn() throws Exception {
        // The SELF context is pushed before the create, and the new login is set as its user only
        // after the create succeeds. signOut pops this same context.
        ContextManager.pushContext(null, ContextManager.ContextTypes.SELF, null);
        login = "SELFTEST-" + System.nanoTime();
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName("Ada");
        user.setLastName("Lovelace");
        user.setOrganizationKey("1");
        user.setAttribute("usr_password", "Welcome1");
        Platform.getService(UserManager.class).create(user);
        ContextManager.setOIMUser(login);
    }

    @After
    public void signOut() {
        ContextManager.popContext();
    }

    /** The signed-in user reads the own profile and changes it. */
    @Test
    public void theProfileOfTheSignedInUserIsReadAndModified() throws Exception {
        AuthenticatedSelfService self = Platform.getService(AuthenticatedSelfService.class);
        // A null attribute set is passed, and the returned profile must carry the login created in
        // signIn.
        assertEquals(login, self.getProfileDetails(null).getLogin());
        HashMap<String, Object> change = new HashMap<String, Object>();
        change.put("Email", "ada@example.com");
        // The returned map must already hold the new value. The re-read below asks for Email
        // alone.
        assertEquals("ada@example.com", self.modifyProfileDetails(change).get("Email"));
        assertEquals("ada@example.com", self.getProfileDetails(new HashSet<String>(Collections.singleton("Email"))).getEmail());
    }

    /**
     * Answers set through the challenge service come back for the signed-in user; the password is
     * reset with them, and not with a wrong one, whose count the reset sets back to 0.
     */
    @Test
    public void challengeAnswersAreSetAndCheckedForAReset() throws Exception {
        ChallengeResponseService challenges = Platform.getService(ChallengeResponseService.class);
        Set<Challenge> answers = new HashSet<Challenge>();
        // Each question serves both as the challenge's key and as its display value, so the
        // answers can later be looked up by question text.
        for (String[] qa : new String[][] { { "First pet?", "Rex" }, { "Home town?", "London" } }) {
            Challenge challenge = new Challenge(qa[0]);
            challenge.setDisplayValue(qa[0]);
            challenge.setResponse(qa[1]);
            answers.add(challenge);
        }
        challenges.setChallengeResponsesForLoggedInUser(answers);
        Map<String, String> kept = new HashMap<String, String>();
        // The elements come back as Object and are cast to Challenge; they are keyed by display
        // value.
        for (Object challenge : challenges.getChallengesForLoggedInUser(null)) {
            kept.put(((Challenge) challenge).getDisplayValue(), ((Challenge) challenge).getResponse());
        }
        assertEquals("Rex", kept.get("First pet?"));
        // The same two answers must be found when looked up by login instead of through the
        // signed-in context.
        assertEquals(2, challenges.getChallengesForUser(login, null).size());

        UnauthenticatedSelfService uself = Platform.getService(UnauthenticatedSelfService.class);
        Map<String, Object> given = new HashMap<String, Object>();
        given.put("First pet?", "Rex");
        given.put("Home town?", "Paris");
        // One wrong answer out of two (Paris) makes the whole reset return false. The next call,
        // with both answers right, must return true.
        assertFalse(uself.resetPassword(login, given, "Newpass1".toCharArray()));
        given.put("Home town?", "London");
        assertTrue(uself.resetPassword(login, given, "Newpass1".toCharArray()));
        User reset = Platform.getService(UserManager.class).getDetails(login, null, true);
        assertTrue(AuthenticatedSelfServiceImpl.isPassword(reset.getEntityId(), "Newpass1".toCharArray()));
        // String.valueOf turns whatever type the attribute holds into text, so "0" matches either
        // a number or a string.
        assertEquals("0", String.valueOf(reset.getAttribute("usr_pwd_reset_attempts_ctr")));
    }

    /**
     * From a client without login, a user whose password policy allows two incorrect attempts gets
     * false for two wrong answers; the third locks the user and is refused as too many; a later
     * right answer is refused as well, until an administrator unlocks the user.
     */
    @Test
    public void wrongAnswersPastThePolicysMaximumLockTheUser() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient admin = new OIMClient(env);
        // This admin session creates the policy, organization and user; the anonymous client below
        // only ever resets.
        admin.login("xelsysadm", "Welcome1".toCharArray());
        PasswordMgmtService policies = admin.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("SELFRESET-" + System.nanoTime());
        policy.setMinLength(6);
        // The maximum of 2 allows two wrong answers; the third triggers the lock checked below.
        policy.setChMaxIncorrectAttempts(2);
        policies.create(policy);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", policy.getName());
        org.setAttribute("parent_key", Long.valueOf(1));
        // The organization hangs under parent key 1 and refers to the new policy by the id read
        // back after its creation. The user's login reuses the policy name, which is unique per
        // run.
        org.setAttribute("Password Policy", Long.valueOf(policies.getDetails(policy.getName()).getId()));
        User user = new User(null);
        user.setLogin(policy.getName());
        user.setLastName("Lovelace");
        user.setOrganizationKey(admin.getService(OrganizationManager.class).create(org));
        user.setAttribute("usr_password", "Welcome1");
        admin.getService(UserManager.class).create(user);
        OIMClient self = new OIMClient(env);
        // The user signs in only to store the one answer; the resets then go through a third
        // client that never logs in.
        self.login(policy.getName(), "Welcome1".toCharArray());
        Challenge challenge = new Challenge("First pet?");
        challenge.setDisplayValue("First pet?");
        challenge.setResponse("Rex");
        self.getService(ChallengeResponseService.class).setChallengeResponsesForLoggedInUser(new HashSet<Challenge>(Collections.singleton(challenge)));

        UnauthenticatedSelfService uself = new OIMClient(env).getService(UnauthenticatedSelfService.class);
        Map<String, Object> wrong = Collections.<String, Object>singletonMap("First pet?", "Tom");
        assertFalse(uself.resetPassword(policy.getName(), wrong, "Newpass1".toCharArray()));
        assertFalse(uself.resetPassword(policy.getName(), wrong, "Newpass1".toCharArray()));
        // The trace runs as follows: attempts one and two return false. Attempt three ("Tom")
        // throws and locks the user. Attempt four, with the right answer "Rex", must throw as
        // well, because the lock holds.
        for (String answer : new String[] { "Tom", "Rex" }) {
            try {
                uself.resetPassword(policy.getName(), Collections.<String, Object>singletonMap("First pet?", answer), "Newpass1".toCharArray());
                fail("a reset past the maximum of incorrect attempts was taken");
            } catch (PasswordResetAttemptsExceededException e) {
            }
        }
        // The lock is read as text through String.valueOf, as with the counter above.
        assertEquals("1", String.valueOf(admin.getService(UserManager.class).getDetails(policy.getName(), null, true).getAttribute("usr_locked")));
        admin.getService(UserManager.class).unlock(policy.getName(), true);
        // Once unlocked, a wrong answer returns false instead of throwing, which shows the count
        // started again.
        assertFalse("an unlock starts the count again", uself.resetPassword(policy.getName(), wrong, "Newpass1".toCharArray()));
    }

    /** From a client, two users register with their passwords and each signs in with the own. */
    @Test
    public void selfRegisteredUsersSignInWithTheirPasswords() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        UnauthenticatedSelfService uself = new OIMClient(env).getService(UnauthenticatedSelfService.class);
        // Each pass registers a new login with its own password, then signs in with exactly that
        // password. The test passes only if every login returns normally.
        for (String password : new String[] { "Regist1x", "Regist2y" }) {
            String newLogin = "SELFREGPW-" + System.nanoTime();
            Map<String, Object> attrs = new HashMap<String, Object>();
            attrs.put("User Login", newLogin);
            attrs.put("Last Name", "Hopper");
            attrs.put("usr_password", password);
            uself.submitRegistration(attrs, null, "joining", null);
            OIMClient client = new OIMClient(env);
            client.login(newLogin, password.toCharArray());
            client.logout();
        }
    }

    /**
     * From a client without login, a user registers (a self-registration request that completes
     * with the user) and is sent the forgotten user name at the registered address, the template's
     * tokens filled: the event's ($userLoginId, $firstName) and the user's ($(User.Last Name)).
     */
    @Test
    public void aClientRegistersAndIsSentTheForgottenUserName() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        UnauthenticatedSelfService uself = new OIMClient(env).getService(UnauthenticatedSelfService.class);
        String newLogin = "SELFREG-" + System.nanoTime();
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("User Login", newLogin);
        attrs.put("First Name", "Grace");
        attrs.put("Last Name", "Hopper");
        attrs.put("Email", newLogin + "@localhost");
        // The registration must return a result, and the email address must map back to the new
        // login.
        assertNotNull(uself.submitRegistration(attrs, null, "joining", null));
        assertEquals(newLogin, uself.getLoginId(newLogin + "@localhost"));

        NotificationService notifications = Platform.getService(NotificationService.class);
        // The template is registered for the ForgottenUsername event, and its English text is
        // added next.
        notifications.addTemplate("ForgottenUsernameNotification", "the user name", "ForgottenUsername", false);
        HashMap<String, Object> text = new HashMap<String, Object>();
        // $userLoginId and $firstName are filled from the event, and $(User.Last Name) from the
        // user. For example, the subject becomes "Your user name is SELFREG-…, Grace Hopper".
        text.put("subject", "Your user name is $userLoginId, $firstName $(User.Last Name)");
        text.put("longmessage", "Your user name is $userLoginId");
        notifications.addLocaleToTemplate("ForgottenUsernameNotification", Locale.ENGLISH, text);
        // The count is taken first, so the message at index before is the one this notification
        // adds.
        int before = MessagingClient.sentMessages().size();
        uself.notifyForgottenUsername(newLogin + "@localhost", null);
        List<Message> sent = MessagingClient.sentMessages();
        assertEquals(before + 1, sent.size());
        // The first recipient must be the address registered above.
        assertEquals(newLogin + "@localhost", sent.get(before).getRecipients().get(0).getValue());
        assertEquals("Your user name is " + newLogin + ", Grace Hopper", sent.get(before).getSubject());
    }
}
