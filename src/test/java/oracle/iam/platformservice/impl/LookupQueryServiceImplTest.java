/*
 * Runs a seeded lookup query through a client signed in before and out after each test. The test
 * inserts two users of organization key 980301 over JDBC, then checks the results, their order,
 * column selection, the query's elements and an unknown query name.
 */
package oracle.iam.platformservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platformservice.api.LookupQueryService;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The seeded lookup query "Users of Organization" (category User) as a client runs it.
 */
public class LookupQueryServiceImplTest {

    private OIMClient client;

    @Before
    public void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        client.logout();
    }

    /** The two users of an organization come back, by login, the query parameter overriding the process one. */
    @Test
    public void theUsersOfAnOrganizationAreTwoRows() throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY) VALUES (?, ?, 'Active', 980301)")) {
            // B is inserted before A, so the A-then-B order asserted below comes from the query,
            // not from insertion.
            for (Object[] user : new Object[][] { { 980302L, "LKQTEST-B" }, { 980303L, "LKQTEST-A" } }) {
                ps.setObject(1, user[0]);
                ps.setObject(2, user[1]);
                ps.executeUpdate();
            }
        }
        LookupQueryService lookups = client.getService(LookupQueryService.class);
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("orgKey", 980301L);
        Map<String, Object> process = new HashMap<String, Object>();
        // The process map names organization 1; getting the two users of 980301 shows the query
        // map takes precedence.
        process.put("orgKey", 1L);
        // No column list is given here, unlike the second call, which narrows rows to USR_LOGIN
        // alone.
        List<Map<String, Object>> rows = lookups.getResults("User", "Users of Organization", null, query, process);
        assertEquals(2, rows.size());
        assertEquals("LKQTEST-A", rows.get(0).get("USR_LOGIN"));
        assertEquals("LKQTEST-B", rows.get(1).get("USR_LOGIN"));

        rows = lookups.getResults("User", "Users of Organization", Arrays.asList("USR_LOGIN"), query, null);
        // Only the requested column is left in the row, and the process map may be null.
        assertEquals(Collections.singletonMap("USR_LOGIN", "LKQTEST-A"), rows.get(0));
        assertEquals("USR_LOGIN", lookups.getQueryElements("User", "Users of Organization").get("DISPLAY_COLUMN"));
        // An unknown query name yields an empty map, not null or an exception.
        assertTrue(lookups.getQueryElements("User", "No Such Query").isEmpty());
    }
}
