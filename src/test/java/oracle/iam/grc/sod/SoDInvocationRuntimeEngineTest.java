/*
 * Exercises the SoD runtime engine's static steps on the server that TestServer starts. register
 * sets up a topology's three system contexts through the SIL service and returns their ids. holds
 * writes a provisioned entitlement straight into ENT_LIST and ENT_ASSIGN, and input builds the
 * untyped request map. The engine turns these into analysis inputs and runs them as a synchronous
 * or asynchronous simulation. The last test flips the XL.SoDCheckRequired property row and
 * restores it in a finally. Each test uses its own topology name, rule and keys in the 970000
 * range.
 */
package oracle.iam.grc.sod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.grc.sod.api.SILService;
import oracle.iam.grc.sod.engine.SoDEngine;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.grc.sod.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.sod.api.SODCheckService;

import host.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SoD checks as InitiateSODCheck makes them: a topology registered through the SIL service,
 * the users' held and requested entitlements transformed into analysis inputs, and the SoD
 * engine's results.
 */
public class SoDInvocationRuntimeEngineTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called only so the test server is running before Platform services and the operational
        // data source are used.
        TestServer.port();
    }

    /**
     * Registers an IdM system, a source data store and an SoD engine, each named by the topology
     * plus a suffix. All three are passed the same params map holding the topology name.
     * Synchronous is put into that map only after the first two are registered, ahead of the SoD
     * engine. Returns the ids that getIdsFromTopology resolves for the name.
     */
    private static SILTopology register(String topology, String synchronous) throws Exception {
        SILService sil = Platform.getService(SILService.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Topology Name", topology);
        sil.registerSystemContext(sil.registerSystemType("IdM System", "Identity Manager"), topology + " IdM", params);
        sil.registerSystemContext(sil.registerSystemType("Sod Source DataStore", "Target System"), topology + " TS", params);
        params.put("Synchronous", synchronous);
        sil.registerSystemContext(sil.registerSystemType("SoD Engine", "SoD Engine"), topology + " SoD", params);
        return SoDInvocationRuntimeEngine.getIdsFromTopology(topology);
    }

    /**
     * Inserts one ENT_LIST row and one ENT_ASSIGN row, both using entKey as their key. Together
     * they mark usrKey as holding value with status Provisioned. Each call in these tests passes a
     * different key.
     */
    private static void holds(long usrKey, long entKey, String value) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            PreparedStatement ps = con.prepareStatement("INSERT INTO ENT_LIST (ENT_LIST_KEY, ENT_VALUE) VALUES (?, ?)");
            ps.setLong(1, entKey);
            ps.setString(2, value);
            ps.executeUpdate();
            ps = con.prepareStatement("INSERT INTO ENT_ASSIGN (ENT_ASSIGN_KEY, USR_KEY, ENT_LIST_KEY, ENT_STATUS) VALUES (?, ?, ?, 'Provisioned')");
            ps.setLong(1, entKey);
            ps.setLong(2, usrKey);
            ps.setLong(3, entKey);
            ps.executeUpdate();
        }
    }

    /**
     * Builds the request map that getDataTransformationInput is given: the requested entitlement
     * value, one empty User per key, and a matching list of rows with the key as text under
     * USR_KEY. Both lists follow the order of usrKeys, so input("x", 970001, 970002) lists 970001
     * first.
     */
    private static Map input(String requested, long... usrKeys) {
        List users = new ArrayList();
        List data = new ArrayList();
        for (long usrKey : usrKeys) {
            users.add(new User());
            Map row = new HashMap();
            row.put("USR_KEY", String.valueOf(usrKey));
            data.add(row);
        }
        Map map = new HashMap();
        map.put("Entitlement Value", requested);
        map.put("Target System User", users);
        map.put("User Data Map", data);
        return map;
    }

    /**
     * Of two users requesting the same entitlement, the one who already holds its conflicting
     * entitlement gets one violation naming the rule, the other a clean result.
     */
    @Test
    public void aConflictingPairGivesOneViolationAndOneCleanResult() throws Exception {
        SILTopology topology = register("SoDTopologySync", "true");
        // The rule pairs CreateInvoice with ApprovePayment. User 970001 holds CreateInvoice and
        // both users request ApprovePayment, so only 970001 conflicts, since 970002 holds
        // ViewReports.
        SoDEngine.defineRule("PayablesVsPayments", "sodtest~CreateInvoice", "sodtest~ApprovePayment");
        holds(970001, 970001, "sodtest~CreateInvoice");
        holds(970002, 970002, "sodtest~ViewReports");
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            SoDAnalysisInput[] inputs = SoDInvocationRuntimeEngine.getDataTransformationInput(
                    input("sodtest~ApprovePayment", 970001, 970002), topology.getIdmId(), topology.getSodId(),
                    topology.getSDSId(), con);
            assertTrue(SoDInvocationRuntimeEngine.isSynch(topology.getSodId(), con));
            // Results are checked in input order: index 0 is 970001 with one violation and index 1
            // is 970002 with none.
            SoDAnalysisResult[] results = SoDInvocationRuntimeEngine.executeSynchronousSoDSimulation(inputs,
                    topology.getIdmId(), topology.getSodId(), con, false);
            assertEquals(2, results.length);
            assertTrue(results[0].isComplete() && results[0].isConflict());
            assertEquals(1, results[0].getViolationList().length);
            // The rule's name is read back from the first attribute of the violation's policy.
            assertEquals("PayablesVsPayments", results[0].getViolationList()[0].getPolicy().getAttributes()[0].getValue());
            assertTrue(results[1].isComplete());
            assertFalse(results[1].isConflict());
        }
    }

    /**
     * An asynchronous engine answers references whose results are fetched later; an unknown
     * topology resolves to null, and an id that is no SoD engine registration is refused.
     */
    @Test
    public void asynchronousEnginesAnswerReferencesAndUnknownRegistrationsAreRefused() throws Exception {
        SILTopology topology = register("SoDTopologyAsync", "false");
        SoDEngine.defineRule("AsyncPair", "sodtest~A", "sodtest~B");
        holds(970003, 970003, "sodtest~A");
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            // The engine was registered with Synchronous set to false, so isSynch must answer
            // false.
            assertFalse(SoDInvocationRuntimeEngine.isSynch(topology.getSodId(), con));
            SoDAnalysisInput[] inputs = SoDInvocationRuntimeEngine.getDataTransformationInput(
                    input("sodtest~B", 970003), topology.getIdmId(), topology.getSodId(), topology.getSDSId(), con);
            AsynchAnalysisReference[] references = SoDInvocationRuntimeEngine.executeAsynchronousSoDSimulation(inputs,
                    topology.getIdmId(), topology.getSodId(), con, false);
            // The references are redeemed through the SIL service. User 970003 holds A and
            // requests B, the pair that AsyncPair forbids, so the fetched result is a conflict.
            SoDAnalysisResult[] results = Platform.getService(SILService.class)
                    .getPreventiveAsynchConflictSimulationResult(references, 0, 0);
            assertTrue(results[0].isConflict());
            // No topology was registered under this name, so the lookup returns null instead of
            // throwing.
            assertNull(SoDInvocationRuntimeEngine.getIdsFromTopology("NoSuchTopology"));
            try {
                // The IdM context's id is a real registration but not an SoD engine, so isSynch
                // refuses it with SILRegistrationException.
                SoDInvocationRuntimeEngine.isSynch(topology.getIdmId(), con);
                fail("an identity system is no SoD engine");
            } catch (SILRegistrationException expected) {
            }
        }
    }

    /** With SoD checks off (the shipped setting) an entitlement grant's SoD step does nothing. */
    @Test
    public void theSoDStepOfAGrantIsANoOpWhileChecksAreOff() throws Exception {
        // 970099 is a key no test inserts, and the data map is empty. The test passes as long as
        // nothing is thrown.
        ProvisioningUtil.updateAccountWithSoDForEntitlement(970099, new HashMap());
    }

    /** Whether SoD checks run follows the system property XL.SoDCheckRequired, read by a client. */
    @Test
    public void sodChecksAreOnOrOffByConfiguration() throws Exception {
        java.util.Hashtable<String, String> env = new java.util.Hashtable<String, String>();
        env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, oracle.iam.platform.OIMClient.WLS_CONTEXT_FACTORY);
        env.put(javax.naming.Context.PROVIDER_URL, TestServer.providerUrl());
        oracle.iam.platform.OIMClient client = new oracle.iam.platform.OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        SODCheckService sod = client.getService(SODCheckService.class);
        // Checks start off. The finally sets the value back to FALSE even if the TRUE assertion
        // fails, so other tests keep checks off.
        assertFalse(sod.isSODCheckEnabled());
        try {
            setSoDCheckRequired("TRUE");
            assertTrue(sod.isSODCheckEnabled());
        } finally {
            setSoDCheckRequired("FALSE");
        }
    }

    /**
     * Updates the XL.SoDCheckRequired row in PTY directly in the database. The next
     * isSODCheckEnabled call made through the client is expected to reflect the new value.
     */
    private static void setSoDCheckRequired(String value) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("UPDATE PTY SET PTY_VALUE = ? WHERE PTY_KEYWORD = 'XL.SoDCheckRequired'")) {
            ps.setString(1, value);
            ps.executeUpdate();
        }
    }
}
