/*
 * Builds segregation-of-duties analysis inputs for provisioning and sends them to the SIL service,
 * either synchronously or asynchronously. The caller first reads the topology's registration ids.
 * With those ids it builds one input per target user, then asks isSynch which path to take and
 * calls the matching execute method. Each input user carries its own attributes, then the
 * entitlements it already holds, read from ENT_ASSIGN and ENT_LIST through the caller's
 * connection, then the requested entitlement. Every entitlement is an attribute named
 * SoDEngine.ENTITLEMENT.
 */
package oracle.iam.grc.sod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.iam.grc.sod.api.SILService;
import oracle.iam.grc.sod.engine.SoDEngine;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.exception.SILServiceComponentException;
import oracle.iam.grc.sod.exception.SILTopologyException;
import oracle.iam.grc.sod.impl.SILServiceImpl;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.Attribute;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.grc.sod.vo.User;
import oracle.iam.platform.Platform;

/**
 * Runs segregation-of-duties checks for provisioning through the SoD integration layer.
 *
 * Topologies, registrations and the analyses go through the SIL service. The data
 * transformation gives each user of the check its attributes and, as "Entitlement" attributes,
 * the entitlements it holds and the one being requested.
 */
public class SoDInvocationRuntimeEngine {

    /**
     * Registration ids of the identity system, SoD engine and source data system of the topology.
     */
    public static SILTopology getIdsFromTopology(String topologyName) throws SILException, SILTopologyException {
        // Returns null when no topology has that name, because the service implementation answers
        // null for a missing SIL_TOPOLOGY row.
        return Platform.getService(SILService.class).getIdsFromTopology(topologyName);
    }

    /**
     * One analysis input per "Target System User" of the map; the matching "User Data Map" entry
     * (the user's USR row) names the user whose held entitlements are added, and the map's
     * "Entitlement Value" is the entitlement being requested.
     */
    public static SoDAnalysisInput[] getDataTransformationInput(Map input, long idmId, long sodId, long sdsId,
            Connection connection) throws SILException, SILRegistrationException, SILInfrastructureException {
        // These two calls act as checks: each throws SILRegistrationException before any input is
        // built when its key is not a registered system of that type.
        SILServiceImpl.systemParameters(idmId, SILServiceImpl.IDM_SYSTEM);
        SILServiceImpl.systemParameters(sodId, SILServiceImpl.SOD_ENGINE);
        List users = (List) input.get("Target System User");
        List userData = (List) input.get("User Data Map");
        String requested = (String) input.get("Entitlement Value");
        // A missing user list gives an empty array; data maps are paired with users by list index.
        SoDAnalysisInput[] inputs = new SoDAnalysisInput[users == null ? 0 : users.size()];
        for (int i = 0; i < inputs.length; i++) {
            User user = (User) users.get(i);
            List<Attribute> attributes = new ArrayList<Attribute>();
            // The user's own attributes come first and keep their order, so entitlements always
            // follow them.
            if (user.getAttributes() != null) {
                for (Attribute attribute : user.getAttributes()) {
                    attributes.add(attribute);
                }
            }
            // A shorter or missing data list leaves later users without held entitlements: with 3
            // users and 2 data maps, the third user gets only its own attributes and the requested
            // entitlement.
            Map data = userData == null || userData.size() <= i ? null : (Map) userData.get(i);
            Object usrKey = data == null ? null : data.get("USR_KEY");
            if (usrKey != null) {
                // USR_KEY is turned into text here and parsed back as a long in heldEntitlements,
                // so a non-numeric key fails with NumberFormatException.
                for (String entitlement : heldEntitlements(connection, usrKey.toString())) {
                    attributes.add(entitlement(entitlement));
                }
            }
            // The requested entitlement is appended last to every user; an empty or missing value
            // adds nothing.
            if (requested != null && requested.length() > 0) {
                attributes.add(entitlement(requested));
            }
            // A new User receives the combined attributes, so the caller's User objects keep their
            // original attribute arrays.
            User analysed = new User();
            analysed.setAttributes(attributes.toArray(new Attribute[attributes.size()]));
            inputs[i] = new SoDAnalysisInput();
            inputs[i].setUser(analysed);
        }
        return inputs;
    }

    public static boolean isSynch(long sodId, Connection connection) throws SILException, SILRegistrationException {
        return Platform.getService(SILService.class).isSynch(sodId);
    }

    public static SoDAnalysisResult[] executeSynchronousSoDSimulation(SoDAnalysisInput[] input, long idmId, long sodId,
            Connection connection, boolean preventive) throws SILException, SILRegistrationException,
            SILInfrastructureException, SILServiceComponentException {
        SILServiceImpl.systemParameters(sodId, SILServiceImpl.SOD_ENGINE);
        // Preventive analyses are sent as report type 1 and all others as 0; the output flag is 0.
        return Platform.getService(SILService.class).executeSynchronousSoDSimulation(input, preventive ? 1 : 0, 0);
    }

    public static AsynchAnalysisReference[] executeAsynchronousSoDSimulation(SoDAnalysisInput[] input, long idmId,
            long sodId, Connection connection, boolean preventive) throws SILException, SILRegistrationException,
            SILInfrastructureException, SILServiceComponentException {
        SILServiceImpl.systemParameters(sodId, SILServiceImpl.SOD_ENGINE);
        // Each returned reference can later be resolved through the service's
        // getPreventiveAsynchConflictSimulationResult.
        return Platform.getService(SILService.class).executeAsynchronousSoDSimulation(input, preventive ? 1 : 0, 0);
    }

    /**
     * Collects the values of the user's entitlement assignments whose status is null or anything
     * other than REVOKED, compared case-insensitively. SQL errors become
     * SILInfrastructureException. The connection belongs to the caller and stays open; only the
     * statement and result set are closed.
     */
    private static List<String> heldEntitlements(Connection connection, String usrKey) throws SILInfrastructureException {
        List<String> entitlements = new ArrayList<String>();
        try (PreparedStatement ps = connection.prepareStatement(
                "SELECT el.ENT_VALUE FROM ENT_ASSIGN ea, ENT_LIST el WHERE ea.ENT_LIST_KEY = el.ENT_LIST_KEY"
                + " AND ea.USR_KEY = ? AND (ea.ENT_STATUS IS NULL OR UPPER(ea.ENT_STATUS) <> 'REVOKED')")) {
            ps.setLong(1, Long.parseLong(usrKey));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    entitlements.add(rs.getString(1));
                }
            }
        } catch (SQLException e) {
            throw new SILInfrastructureException(e);
        }
        return entitlements;
    }

    /**
     * Uses the same attribute name as the service implementation's entitlement attributes, so both
     * paths build inputs of one shape.
     */
    private static Attribute entitlement(String value) {
        Attribute attribute = new Attribute();
        attribute.setName(SoDEngine.ENTITLEMENT);
        attribute.setValue(value);
        return attribute;
    }
}
