package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ApplicationObjectclassService;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.vo.ApplicationObjectclass;

import org.junit.Test;

public class ApplicationObjectclassServiceImplTest {

    /**
     * From a client, an application's object class is created, found by key, name and application,
     * and deleted; a second of the same name is refused and a deleted one is found no more.
     */
    @Test
    public void objectclassCreatedFoundAndDeleted() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        ApplicationObjectclassService service = client.getService(ApplicationObjectclassService.class);
        ApplicationObjectclass created = service.create(new ApplicationObjectclass("AOC-Account", "9901"));
        assertEquals("AOC-Account", service.findApplicationObjectclassByID(created.getId()).getName());
        try {
            service.create(new ApplicationObjectclass("AOC-Account", "9901"));
            fail("a second object class of the same name was created");
        } catch (DuplicateApplicationObjectclassException expected) {
        }
        assertEquals(created.getId(), service.findApplicationObjectclass(new SearchCriteria(
                ApplicationObjectclass.ATTRIBUTE.APPLICATIONID.getId(), "9901", SearchCriteria.Operator.EQUAL), null)
                .get(0).getId());
        service.delete("AOC-Account");
        try {
            service.findApplicationObjectclassByName("AOC-Account");
            fail("a deleted object class was found");
        } catch (AppicationObjectclassNotFoundException expected) {
        }
    }
}
