/*
 * Tests three platform services as seen from a client: JUnit builds a fresh instance per test,
 * @Before signs a new OIMClient in as xelsysadm into the client field, and @After signs it out.
 * The tests list admin roles, compare create-user access and allowed actions of user key 1 with a
 * user inserted straight into USR, and list the role publications in scope of the Top
 * organization.
 */
package oracle.iam.platformservice.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platformservice.api.AdminRoleService;
import oracle.iam.platformservice.api.AuthorizationOPSSService;
import oracle.iam.platformservice.api.EntityPublicationService;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The admin role, authorization and entity publication services as a client signed in as xelsysadm
 * reaches them.
 */
public class AuthorizationClientServicesTest {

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

    @Test
    public void theAdminRolesAreListedAndAnUnknownOneIsNull() throws Exception {
        AdminRoleService adminRoles = client.getService(AdminRoleService.class);
        List<String> names = new ArrayList<String>();
        for (AdminRole role : adminRoles.getAdminRoles()) {
            names.add(role.getRoleName());
        }
        // The role names go in the message so a failure shows what was listed.
        assertTrue(names.toString(), names.contains("SYSTEM_ADMINISTRATOR"));
        // An unknown role name gives null rather than an exception.
        assertNull(adminRoles.getAdminRole("AUTHZTEST_NO_SUCH_ROLE"));
    }

    /** The administrator may create users; a user without admin role may not. */
    @Test
    public void onlyTheAdministratorHasAccessToCreateUsers() throws Exception {
        // A user row written directly over JDBC, with no admin role granted through the services.
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY)"
                     + " VALUES (980101, 'AUTHZTEST-980101', 'Active', 1)")) {
            ps.executeUpdate();
        }
        AuthorizationOPSSService authorization = client.getService(AuthorizationOPSSService.class);
        // User keys are passed as strings; key 1 must be allowed while the inserted user 980101
        // must not.
        assertTrue(authorization.hasAccess("1", PolicyConstants.Resources.USER, PolicyConstants.UserActions.CREATE)
                .isAllowed());
        assertFalse(authorization.hasAccess("980101", PolicyConstants.Resources.USER, PolicyConstants.UserActions.CREATE)
                .isAllowed());
        // the plain user's actions on users are those of the self-service capabilities
        List<String> userActions = authorization.allowedActions("980101").get(PolicyConstants.Resources.USER);
        // allowedActions maps each resource to action ids, so the checks compare getId() values.
        assertTrue(userActions.toString(), userActions.contains(PolicyConstants.UserActions.SELF_VIEW_REQUESTS.getId()));
        assertFalse(userActions.toString(), userActions.contains(PolicyConstants.UserActions.CREATE.getId()));
    }

    @Test
    public void theEntityPublicationsOfAnOrganizationAreListed() throws Exception {
        // The Top organization's key is fetched through Platform in this JVM, not through the
        // client.
        String top = Platform.getService(OrganizationManager.class).getDetails("Top", null, true).getEntityId();
        // Only a non-null result is required; an empty one passes.
        assertNotNull(client.getService(EntityPublicationService.class)
                .listEntityPublicationsInScope(PolicyConstants.Resources.ROLE, top, new HashMap<String, Object>()));
    }
}
