/*
 * Deploys four composites to the SOA locator, then registers and disables a workflow for one of
 * them. From a signed-in client it asks IDAConfigurationManager for the identity audit composites
 * matching idaprev. IDAPrevApproval lacks the identityAuditComposite property and
 * IDAPrevDisabled's workflow is disabled, so only IDAPrevRemediation remains. It is keyed by its
 * name without a revision and maps to revision 1.2. The lower-case search text matches the
 * mixed-case names.
 */
package oracle.iam.ida.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import oracle.iam.ida.api.IDAConfigurationManager;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.iam.platformservice.api.WorkflowRegistrationService;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.Composite;
import oracle.soa.management.facade.LocatorFactory;

import host.TestServer;

import org.junit.Test;

/**
 * The identity audit composites, from a client: the composites deployed on the SOA server with the
 * property identityAuditComposite true, whose name holds the text, latest revision first, leaving
 * out those whose workflow is disabled.
 */
public class IDAConfigurationManagerImplTest {

    /**
     * dn has the form partition/name!revision. Only identity audit composites get the
     * identityAuditComposite property set to true; the others get an empty map.
     */
    private static void deploy(String dn, boolean identityAudit) {
        LocatorFactory.deploy(new CompositeDN(dn), "default", new ArrayList<String[]>(),
                identityAudit ? Collections.singletonMap("identityAuditComposite", "true") : Collections.<String, String>emptyMap(), true);
    }

    @Test
    public void theDeployedIdentityAuditCompositesAreFound() throws Exception {
        deploy("default/IDAPrevRemediation!1.0", true);
        deploy("default/IDAPrevRemediation!1.2", true);
        deploy("default/IDAPrevApproval!1.0", false);
        deploy("default/IDAPrevDisabled!1.0", true);
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            WorkflowDefinition disabled = new WorkflowDefinition();
            disabled.setName("default/IDAPrevDisabled!1.0");
            disabled.setCategory("IdentityAudit");
            disabled.setProviderType("BPEL");
            disabled.setServiceName("IdentityAuditRemediationService");
            WorkflowRegistrationService workflows = client.getService(WorkflowRegistrationService.class);
            workflows.registerWorkFlowDefinition(disabled);
            // The definition is registered under the composite's full DN, revision included, and
            // then disabled. That is what keeps IDAPrevDisabled out of the result.
            workflows.disableWorkflowDefinition("default/IDAPrevDisabled!1.0");

            Map<String, Composite> composites = client.getService(IDAConfigurationManager.class).getIdentityAuditComposites("idaprev");
            // Keys leave out the revision, so both IDAPrevRemediation revisions fold into one
            // entry.
            assertEquals(Collections.singleton("default/IDAPrevRemediation"), composites.keySet());
            // The entry keeps the later revision, 1.2 rather than 1.0.
            assertEquals("default/IDAPrevRemediation!1.2", composites.get("default/IDAPrevRemediation").getCompositeDN().getStringDN());
        } finally {
            client.logout();
        }
    }
}
