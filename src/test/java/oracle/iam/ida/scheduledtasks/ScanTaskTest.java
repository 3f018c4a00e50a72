/*
 * Runs identity audit scans end to end against the test server. Each scan test inserts users
 * straight into USR with JDBC and builds a policy whose single rule matches a last name. It then
 * creates a scan definition that selects those users and that policy, runs a scheduler task
 * through JobRunner, and checks what the violation, cause and scan-run services report. Setup and
 * teardown switch the "Workflows Enabled" property on and off around every test. Definition names
 * are fixed strings, and the second test shows a name can be created only once.
 */
package oracle.iam.ida.scheduledtasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;
import javax.xml.bind.JAXBException;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.ida.api.IDAConfigurationManager;
import oracle.iam.ida.api.PolicyViolationCauseManager;
import oracle.iam.ida.api.PolicyViolationManager;
import oracle.iam.ida.api.ScanDefinitionManager;
import oracle.iam.ida.api.ScanRunManager;
import oracle.iam.ida.vo.IDAConfiguration;
import oracle.iam.ida.vo.PolicySelectionCriteria;
import oracle.iam.ida.exception.InvalidRiskAcceptedExpirationDateException;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.policyengine.api.PolicyManager;
import oracle.iam.policyengine.api.RuleManager;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.scheduler.JobRunner;
import oracle.iam.scheduler.vo.JobHistory;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An identity audit scan definition run through the scheduler's "Identity Audit Scan Task":
 * the users it selects evaluated against its policy, the violations stored and found.
 */
public class ScanTaskTest {

    /**
     * Runs once before any test so the server is available to Platform services; the value
     * TestServer.port() returns is discarded.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.port();
    }

    /** A scan runs only while workflows are enabled (ScanTask refuses with IAM-8100047 otherwise). */
    @Before
    public void enableWorkflows() throws Exception {
        setWorkflowsEnabled("true");
    }

    /**
     * Runs after every test, passed or failed, so a failing test does not leave workflows switched
     * on.
     */
    @After
    public void disableWorkflows() throws Exception {
        setWorkflowsEnabled("false");
    }

    /**
     * Loads the existing property object and changes only its value before writing it back, so its
     * other fields go back as they were read.
     */
    public static void setWorkflowsEnabled(String value) throws Exception {
        TestServer.port();
        SystemConfigurationService configuration = Platform.getService(SystemConfigurationService.class);
        SystemProperty property = configuration.getSystemProperty("Workflows Enabled");
        property.setPtyValue(value);
        configuration.updateSystemProperty(property, new Date());
    }

    /**
     * Inserts the user row directly, bypassing the user service, with status 'Active' and only
     * key, login and last name set; try-with-resources closes the connection even when the insert
     * throws.
     */
    public static void user(long key, String login, String lastName) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_LAST_NAME) VALUES (?, ?, 'Active', ?)")) {
            ps.setLong(1, key);
            ps.setString(2, login);
            ps.setString(3, lastName);
            ps.executeUpdate();
        }
    }

    /**
     * Creates the rule first, because assignRuleToPolicy needs both keys. For example, policy("IDA
     * Vendors Policy", "IDAVendor") creates a rule named "IDA Vendors Policy rule" that holds
     * while USR_LAST_NAME is IDAVendor and returns "violation" = "IDA Vendors Policy". The return
     * value is the policy's entity key.
     */
    public static String policy(String name, String lastName) throws Exception {
        Rule rule = new Rule();
        rule.setName(name + " rule");
        rule.setCondition(new Condition("USR_LAST_NAME", lastName, Operator.EQUAL));
        ReturnValue value = new ReturnValue();
        value.setAttributeName("violation");
        value.setAttributeValue(name);
        List<ReturnValue> values = new ArrayList<ReturnValue>();
        values.add(value);
        rule.setAttribute("returnValues", values);
        String ruleKey = Platform.getService(RuleManager.class).create(rule).getEntityId();
        Policy policy = new Policy();
        policy.setName(name);
        String policyKey = Platform.getService(PolicyManager.class).create(policy).getEntityId();
        Platform.getService(PolicyManager.class).assignRuleToPolicy(policyKey, ruleKey, null);
        return policyKey;
    }

    /**
     * A scan of two users against a policy that one of them breaks ends with success, and its one
     * violation is found by the violation service, by policy and by the scan's token.
     */
    @Test
    public void aScanRunThroughTheSchedulerStoresTheViolationsItFinds() throws Exception {
        // Only the first user's last name matches the rule, so exactly one violation is expected
        // from the two scanned users.
        user(927101, "IDASCANA", "IDAContractor");
        user(927102, "IDASCANB", "IDAEmployee");
        String policyKey = policy("IDA Contractors Policy", "IDAContractor");
        ScanDefinition definition = new ScanDefinition();
        definition.setName("IDA Contractors Scan");
        PolicySelectionCriteria policies = new PolicySelectionCriteria();
        // The definition's policy set holds only the newly created policy's key.
        policies.setPolicyIds(new HashSet<String>(Collections.singleton(policyKey)));
        definition.setPolicySelectionCriteria(policies);
        BasicSelectionCriteria users = new BasicSelectionCriteria();
        List<Long> ids = new ArrayList<Long>();
        ids.add(927101L);
        ids.add(927102L);
        users.setIds(ids);
        definition.setBaseSelectionCriteria(users);
        String definitionKey = Platform.getService(ScanDefinitionManager.class).create(definition).getEntityId();

        // Parameters follow the task name as name/value pairs, and the definition is chosen by its
        // name, not its key; the call returns the job's history rather than throwing.
        JobHistory run = JobRunner.run("IDAScanTestJob", ScanTask.TASK_NAME, ScanTask.PARAM_SCAN_DEFINITION_NAME,
                "IDA Contractors Scan", ScanTask.PARAM_USER_BATCHSIZE, 1L, ScanTask.PARAM_NUM_THREADS, 2L);
        assertEquals("2", run.getStatus());

        // Searching by the new policy's key keeps violations from other tests' policies out of the
        // count.
        List<PolicyViolation> violations = Platform.getService(PolicyViolationManager.class).search(
                new SearchCriteria(PolicyViolation.Attribute.POLICY_ID.attributeName, policyKey, Operator.EQUAL), null, null);
        assertEquals(1, violations.size());
        // Target user ids come back as strings, so the long key 927101 is compared as "927101".
        assertEquals("927101", violations.get(0).getTargetUserId());
        assertEquals(PolicyViolation.Status.OPEN, violations.get(0).getStatus());

        // The run is found by the definition's key; one run exists because this definition was run
        // once.
        List<ScanRun> runs = Platform.getService(ScanRunManager.class).search(
                new SearchCriteria(ScanRun.ATTRIBUTE.SCAN_DEFINITION_ID.getId(), definitionKey, Operator.EQUAL), null, null);
        assertEquals(1, runs.size());
        assertEquals(ScanRun.RUN_STATUS.COMPLETED, runs.get(0).getRunStatus());
        // Both selected users count as scanned even though only one violated.
        assertEquals(2, runs.get(0).getActualUserCount());
        // findPolicyViolations takes the run's "name" attribute, not its entity key, and must
        // reach the same single violation.
        assertEquals(1, Platform.getService(ScanRunManager.class)
                .findPolicyViolations((String) runs.get(0).getAttribute("name"), null, null, null).size());

        // the rule that held is the violation's cause; accepting its risk beyond the limit is refused
        List<PolicyViolationCause> causes = Platform.getService(PolicyViolationCauseManager.class).search(new SearchCriteria(
                PolicyViolationCause.Attribute.POLICY_VIOLATION_ID.attributeName, violations.get(0).getEntityId(), Operator.EQUAL),
                null, null);
        assertEquals(1, causes.size());
        assertEquals(PolicyViolationCause.Status.ACTIVE, causes.get(0).getStatus());
        try {
            // The expiration is 400 days ahead: 400 × 86,400,000 ms = 34,560,000,000 ms. The long
            // literal keeps this product from overflowing int, whose maximum is 2,147,483,647.
            Platform.getService(PolicyViolationCauseManager.class).submitRemediatorActions(
                    Collections.singletonList(causes.get(0).getEntityId()), PolicyViolationCause.Action.ACCEPT_RISK, "later",
                    new java.util.Date(System.currentTimeMillis() + 400 * 86400000L));
            fail("a risk was accepted beyond the expiration limit");
        } catch (InvalidRiskAcceptedExpirationDateException expected) {
        }
    }

    /** A scan of a definition nobody created fails its job; a second definition of one name is refused. */
    @Test
    public void anUnknownDefinitionFailsTheJobAndNamesAreUnique() throws Exception {
        // No definition has this name, yet the job still returns its history instead of throwing,
        // with a status other than the "2" the other tests expect.
        JobHistory run = JobRunner.run("IDAScanUnknownJob", ScanTask.TASK_NAME, ScanTask.PARAM_SCAN_DEFINITION_NAME,
                "IDA No Such Scan");
        assertEquals("6", run.getStatus());
        ScanDefinition definition = new ScanDefinition();
        definition.setName("IDA Twice Scan");
        Platform.getService(ScanDefinitionManager.class).create(definition);
        try {
            Platform.getService(ScanDefinitionManager.class).create(definition);
            fail("a second definition of one name was created");
        } catch (oracle.iam.ida.exception.AlreadyExistsException expected) {
        }
    }

    /**
     * Maintenance completes the violation of a user who no longer breaks the policy; cleanup
     * removes the runs that ended before the configured retention period.
     */
    @Test
    public void maintenanceCompletesRemediatedViolationsAndCleanupRemovesOldRuns() throws Exception {
        // User 927103 matches the vendor rule at first, so the first scan opens a violation for
        // it.
        user(927103, "IDASCANC", "IDAVendor");
        String policyKey = policy("IDA Vendors Policy", "IDAVendor");
        ScanDefinition definition = new ScanDefinition();
        definition.setName("IDA Vendors Scan");
        PolicySelectionCriteria policies = new PolicySelectionCriteria();
        policies.setPolicyIds(new HashSet<String>(Collections.singleton(policyKey)));
        definition.setPolicySelectionCriteria(policies);
        BasicSelectionCriteria users = new BasicSelectionCriteria();
        users.setIds(new ArrayList<Long>(Collections.singleton(927103L)));
        definition.setBaseSelectionCriteria(users);
        String definitionKey = Platform.getService(ScanDefinitionManager.class).create(definition).getEntityId();
        assertEquals("2", JobRunner.run("IDAScanVendorJob", ScanTask.TASK_NAME, ScanTask.PARAM_SCAN_DEFINITION_NAME,
                "IDA Vendors Scan").getStatus());

        // The last name is changed in USR directly, so the user stops matching the rule while the
        // stored violation stays untouched; maintenance must then detect this.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("UPDATE USR SET USR_LAST_NAME = 'IDAEmployee' WHERE USR_KEY = 927103")) {
            ps.executeUpdate();
        }
        // The maintenance task is run with no parameters.
        assertEquals("2", JobRunner.run("IDAMaintenanceJob", "Identity Audit Maintenance Task").getStatus());
        List<PolicyViolation> violations = Platform.getService(PolicyViolationManager.class)
                .findPolicyViolationsForEntity("User", "927103", policyKey, null);
        // Only the first returned violation is checked; this user falls under only this one new
        // policy.
        assertEquals(PolicyViolation.Status.REMEDIATION_COMPLETED, violations.get(0).getStatus());

        // The whole configuration is loaded and saved back with one field changed, so its other
        // settings keep their values.
        IDAConfiguration configuration = Platform.getService(IDAConfigurationManager.class).loadIDAConfiguration();
        configuration.setScanRunDetailsRetentionPeriod(1);
        Platform.getService(IDAConfigurationManager.class).saveIDAConfiguration(configuration);
        // Moves the end time of every run of this definition three days back (3 × 86,400,000 ms =
        // 259,200,000 ms) so it lies before a retention period of 1. ISD_KEY is bound as the
        // definition's string entity id parsed to a long.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("UPDATE IDA_SCAN_RUN SET ISR_END = ? WHERE ISD_KEY = ?")) {
            ps.setTimestamp(1, new java.sql.Timestamp(System.currentTimeMillis() - 3 * 86400000L));
            ps.setLong(2, Long.parseLong(definitionKey));
            ps.executeUpdate();
        }
        assertEquals("2", JobRunner.run("IDACleanupJob", "Identity Audit Scan Cleanup Task").getStatus());
        // No runs remain for the definition, so cleanup removed the one that was backdated.
        assertEquals(0, Platform.getService(ScanRunManager.class).search(
                new SearchCriteria(ScanRun.ATTRIBUTE.SCAN_DEFINITION_ID.getId(), definitionKey, Operator.EQUAL), null, null).size());
    }

    /** A definition whose stored XML does not parse reports it to the caller and keeps the XML. */
    @Test
    public void aDefinitionWhoseStoredXmlDoesNotParseIsReported() throws Exception {
        // The definition only exists in memory; no create call reaches the server here.
        ScanDefinition definition = new ScanDefinition();
        definition.setName("IDA Unreadable Scan");
        // The blob holds an opening root tag with no closing tag, which JAXB cannot unmarshal.
        SerialBlob xml = new SerialBlob("<scanDefinition>".getBytes("UTF-8"));
        definition.setAttribute(ScanDefinition.SCAN_DEFN_XML, xml);
        try {
            definition.fetchAdditionalAttributes();
            fail("a definition whose XML does not parse was read");
        } catch (JAXBException expected) {
        }
        // assertSame requires the very same blob object to still be stored after the failed parse,
        // not a replacement or null.
        assertSame(xml, definition.getAttribute(ScanDefinition.SCAN_DEFN_XML));
    }
}
