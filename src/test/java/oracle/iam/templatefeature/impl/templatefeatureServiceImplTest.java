/*
 * Signs in through OIMClient as xelsysadm and calls the feature's reverse. "Hello World" must come
 * back as "World Hello". A text with no space must throw NoSpaceException, and one with two spaces
 * must throw MoreThanOneSpaceException. The session is logged out in a finally block.
 */
package oracle.iam.templatefeature.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import javax.naming.Context;

import oracle.iam.platform.OIMClient;
import oracle.iam.templatefeature.api.templatefeatureService;
import oracle.iam.templatefeature.exception.MoreThanOneSpaceException;
import oracle.iam.templatefeature.exception.NoSpaceException;

import host.TestServer;

import org.junit.Test;

/**
 * The template feature as a signed-in client calls it.
 */
public class templatefeatureServiceImplTest {

    /** Two words are swapped; a text without a space or with two is refused. */
    @Test
    public void twoWordsAreReversed() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            templatefeatureService feature = client.getService(templatefeatureService.class);
            // The two-word case comes first, so a service that refuses every input fails here
            // instead of passing the two refusals below.
            assertEquals("World Hello", feature.reverse("Hello World").getValue());
            try {
                feature.reverse("HelloWorld");
                fail("a text without space was reversed");
            } catch (NoSpaceException expected) {
            }
            try {
                // "Hello big World" has exactly two spaces, and it must give the
                // more-than-one-space refusal.
                feature.reverse("Hello big World");
                fail("a text with two spaces was reversed");
            } catch (MoreThanOneSpaceException expected) {
            }
        } finally {
            // The logout runs even when an assertion or an unexpected exception ends the test
            // early.
            client.logout();
        }
    }
}
