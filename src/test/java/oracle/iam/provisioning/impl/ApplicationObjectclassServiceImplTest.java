/*
 * One end-to-end test, from a remote client, of object classes. An application is created with one
 * object class, and the class's id is taken from the application's configured list. The object
 * class service then finds it by id, refuses a second class of the same name in the same
 * application, deletes it by name, and no longer finds it by name.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.provisioning.api.ApplicationObjectclassService;
import oracle.iam.provisioning.api.ApplicationService;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.ApplicationObjectclass;

import org.junit.Test;

public class ApplicationObjectclassServiceImplTest {

    /**
     * From a client, an application is created with an object class, which is found among the
     * application's configured object classes and by key; a second of the same name is refused, and
     * a deleted one is found no more.
     */
    @Test
    public void objectclassCreatedFoundAndDeleted() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        Application application = new Application();
        application.setName("AOC-Directory");
        ApplicationService applications = client.getService(ApplicationService.class);
        // The object class is created together with the application; its application id is left
        // null for the service to fill in.
        applications.create(application, Arrays.asList(new ApplicationObjectclass("AOC-Account", null)));
        // get(0) takes the first configured object class, the only one passed to create.
        ApplicationObjectclass created = applications.getConfiguredApplicationObjectclasses("AOC-Directory").get(0);
        ApplicationObjectclassService service = client.getService(ApplicationObjectclassService.class);
        assertEquals("AOC-Account", service.findApplicationObjectclassByID(created.getId()).getName());
        try {
            // Same name and the application id read back from the created class, so the clash is
            // within one application.
            service.create(new ApplicationObjectclass("AOC-Account", created.getApplicationId()));
            fail("a second object class of the same name was created");
        } catch (DuplicateApplicationObjectclassException expected) {
        }
        // Deletion is by name, so the lookup by that name below must fail.
        service.delete("AOC-Account");
        try {
            service.findApplicationObjectclassByName("AOC-Account");
            fail("a deleted object class was found");
        } catch (AppicationObjectclassNotFoundException expected) {
        }
    }
}
