/*
 * Tests the role category service from a remote client session. Each test opens a fresh session
 * through categories() and builds unsaved categories with category(). It then creates, lists,
 * reads, deletes or searches them on the server. Both tests expect the server to hold a category
 * named Default, which the first lists and the second tries to delete.
 */
package oracle.iam.identity.rolemgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.iam.identity.exception.RoleCategoryAlreadyExistsException;
import oracle.iam.identity.exception.RoleCategoryDeleteException;
import oracle.iam.identity.rolemgmt.api.RoleCategoryManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.platform.OIMClient;

import host.TestServer;

import org.junit.Test;

/**
 * Role categories kept through the role category service from a client.
 */
public class RoleCategoryManagerImplTest {

    /**
     * Connects a client to the provider URL that TestServer supplies, signs in as xelsysadm and
     * returns that session's category service, so every call in a test runs as that administrator.
     */
    private static RoleCategoryManager categories() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        return client.getService(RoleCategoryManager.class);
    }

    private static RoleCategory category(String name) {
        // The cast selects the String-key overload of the constructor; a null key leaves the
        // category without one, and create returns its entity id.
        RoleCategory category = new RoleCategory((String) null);
        category.setName(name);
        // The description is derived from the name, so CatTest-Finance gets "category
        // CatTest-Finance", the value the read-back assertion expects.
        category.setAttribute(RoleManagerConstants.ROLE_CATEGORY_DESCRIPTION, "category " + name);
        return category;
    }

    /** Two categories are created and listed with the default one; a name is not taken twice. */
    @Test
    public void twoCategoriesAreCreatedAndListed() throws Exception {
        RoleCategoryManager categories = categories();
        String first = categories.create(category("CatTest-Finance")).getEntityId();
        categories.create(category("CatTest-Sales"));
        List<String> names = new ArrayList<String>();
        // Both browse arguments are null here; each element is cast to RoleCategory to collect its
        // name.
        for (Object category : categories.browse(null, null)) {
            names.add(((RoleCategory) category).getName());
        }
        // containsAll tolerates other categories already on the server, and the message prints the
        // full name list when the check fails.
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("Default", "CatTest-Finance", "CatTest-Sales")));
        assertEquals("category CatTest-Finance",
                     categories.getDetails(first, null).getAttribute(RoleManagerConstants.ROLE_CATEGORY_DESCRIPTION));
        // A second create with the same name must throw RoleCategoryAlreadyExistsException;
        // returning normally reaches fail.
        try {
            categories.create(category("CatTest-Finance"));
            fail("a category name was taken twice");
        } catch (RoleCategoryAlreadyExistsException expected) {
        }
    }

    /** The default category is not deleted; another one is. */
    @Test
    public void theDefaultCategoryIsNotDeleted() throws Exception {
        RoleCategoryManager categories = categories();
        try {
            // delete is given a category name, for the default category as for the temporary one
            // below.
            categories.delete(RoleManagerConstants.DEFAULT_ROLE_CATEGORY_NAME);
            fail("the default category was deleted");
        } catch (RoleCategoryDeleteException expected) {
        }
        categories.create(category("CatTest-Temporary"));
        categories.delete("CatTest-Temporary");
        // An EQUAL search on the exact name confirms the deletion by returning an empty list.
        assertTrue(categories.search(new oracle.iam.platform.entitymgr.vo.SearchCriteria(
            RoleManagerConstants.ROLE_CATEGORY_NAME, "CatTest-Temporary", oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator.EQUAL),
            null, null).isEmpty());
    }
}
