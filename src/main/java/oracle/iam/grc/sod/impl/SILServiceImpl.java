/*
 * Keeps the SoD integration registry in database tables and runs analyses through SoDEngine.
 * Registering a system type and then a system stores the system and its parameters. When a system
 * has a non-empty "Topology Name" parameter, its key goes into that topology's IdM, SoD or
 * source-data column, chosen by the system's type. getIdsFromTopology reads those three keys back.
 * The static systemParameters checks that a key belongs to a system of the expected type, and the
 * runtime engine also calls it directly. Every method opens its own connection from
 * Platform.getOperationalDS and closes it. SQL errors are rethrown as the exception type that
 * method declares.
 */
package oracle.iam.grc.sod.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.iam.grc.sod.api.SILService;
import oracle.iam.grc.sod.engine.SoDEngine;
import oracle.iam.grc.sod.exception.SILDBException;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.exception.SILServiceComponentException;
import oracle.iam.grc.sod.exception.SILTopologyException;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.Attribute;
import oracle.iam.grc.sod.vo.LookupResultSet;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.grc.sod.vo.User;
import oracle.iam.platform.Platform;

/**
 * The SoD integration layer: the systems registered by RegisterSIL (tables SIL_SYSTEM_TYPE,
 * SIL_SYSTEM, SIL_SYSTEM_PARAM), the topologies their "Topology Name" parameter forms
 * (SIL_TOPOLOGY), and the analyses, which the SoD engine (stubs: SoDEngine) runs.
 */
public class SILServiceImpl implements SILService {

    /**
     * These two values are compared with SIL_SYSTEM_TYPE to validate keys and to choose a topology
     * column.
     */
    public static final String IDM_SYSTEM = "IdM System";
    public static final String SOD_ENGINE = "SoD Engine";
    /**
     * Parameter names are matched exactly as stored in SIL_SYSTEM_PARAM.
     */
    public static final String TOPOLOGY_NAME = "Topology Name";
    public static final String SYNCHRONOUS = "Synchronous";

    /**
     * Answers null when the name has no row. A key column not yet filled reads as 0, because
     * getLong returns 0 for SQL NULL. For example, a topology that so far holds only an IdM system
     * answers 0 for its SoD and source-data ids.
     */
    public SILTopology getIdsFromTopology(String inTopology) throws SILException, SILTopologyException {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT SIL_IDM_KEY, SIL_SOD_KEY, SIL_SDS_KEY FROM SIL_TOPOLOGY WHERE SIL_TOPOLOGY_NAME = ?")) {
            ps.setString(1, inTopology);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                SILTopology topology = new SILTopology();
                topology.setIdmId(rs.getLong(1));
                topology.setSodId(rs.getLong(2));
                topology.setSDSId(rs.getLong(3));
                return topology;
            }
        } catch (SQLException e) {
            // Lookup failures surface as SILException; registerSystemContext in turn wraps that as
            // a registration failure.
            throw new SILException(e);
        }
    }

    /**
     * One analysis input per user of the map: the map's keys are user logins, its values the
     * entitlements (or roles) to analyse for that user.
     */
    public SoDAnalysisInput[] getDataTransformationInput(Map inRoles, long inUserType, long inUserStatus,
            long inIsExclusion) throws SILRegistrationException, SILException, SILInfrastructureException {
        // Inputs follow the map's entry iteration order. Each input holds a "User Login" attribute
        // and then one entitlement attribute per value. For example, {"jdoe" -> ["A","B"]} gives
        // User Login=jdoe, Entitlement=A, Entitlement=B.
        List<SoDAnalysisInput> inputs = new ArrayList<SoDAnalysisInput>();
        for (Iterator it = inRoles.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            List<Attribute> attributes = new ArrayList<Attribute>();
            attributes.add(attribute("User Login", String.valueOf(entry.getKey())));
            Object value = entry.getValue();
            // A single value, including null, is wrapped as a one-element list; null elements are
            // skipped, so a null value leaves only the login attribute.
            Collection values = value instanceof Collection ? (Collection) value
                    : java.util.Collections.singletonList(value);
            for (Object entitlement : values) {
                if (entitlement != null) {
                    attributes.add(attribute(SoDEngine.ENTITLEMENT, entitlement.toString()));
                }
            }
            inputs.add(input(attributes));
        }
        return inputs.toArray(new SoDAnalysisInput[inputs.size()]);
    }

    /** Whether the registered SoD engine answers synchronously: its "Synchronous" parameter, true when unset. */
    public boolean isSynch(long inType) throws SILException, SILRegistrationException {
        // Throws SILRegistrationException when inType is not a registered SoD engine, so the
        // answer always comes from an engine's own parameters.
        Map<String, String> params = systemParameters(inType, SOD_ENGINE);
        String synch = params.get(SYNCHRONOUS);
        // Surrounding spaces and case are ignored: "TRUE " answers true, "false" or "no" answer
        // false, and a missing or blank value answers true.
        return synch == null || synch.trim().length() == 0 || "true".equalsIgnoreCase(synch.trim());
    }

    public SoDAnalysisResult[] executeSynchronousSoDSimulation(SoDAnalysisInput[] inInput, long inReportType,
            long inOutputFlag) throws SILException, SILRegistrationException, SILInfrastructureException,
            SILServiceComponentException {
        // Results are positioned like their inputs; an empty input array gives an empty result
        // array.
        SoDAnalysisResult[] results = new SoDAnalysisResult[inInput.length];
        for (int i = 0; i < inInput.length; i++) {
            results[i] = SoDEngine.analyse(inInput[i]);
        }
        return results;
    }

    public AsynchAnalysisReference[] executeAsynchronousSoDSimulation(SoDAnalysisInput[] inInput, long inReportType,
            long inOutputFlag) throws SILException, SILInfrastructureException, SILRegistrationException,
            SILServiceComponentException {
        // Each input gets its own reference, holding the id that SoDEngine.submit returns, in
        // input order.
        AsynchAnalysisReference[] references = new AsynchAnalysisReference[inInput.length];
        for (int i = 0; i < inInput.length; i++) {
            references[i] = new AsynchAnalysisReference();
            references[i].setReferenceId(SoDEngine.submit(inInput[i]));
        }
        return references;
    }

    public SoDAnalysisResult[] getPreventiveAsynchConflictSimulationResult(AsynchAnalysisReference[] inInput,
            long inReportType, long inOutputFlag) throws SILException, SILInfrastructureException,
            SILRegistrationException, SILServiceComponentException {
        SoDAnalysisResult[] results = new SoDAnalysisResult[inInput.length];
        for (int i = 0; i < inInput.length; i++) {
            results[i] = SoDEngine.result(inInput[i].getReferenceId());
            // A single missing result aborts the whole call, and results already fetched for
            // earlier references are not returned.
            if (results[i] == null) {
                throw new SILServiceComponentException("No SoD analysis has the reference " + inInput[i].getReferenceId());
            }
        }
        return results;
    }

    /**
     * Each offered system type as a list: a map with "type" and "name", then the list of its
     * parameters, each a map with "name".
     */
    public List getSystemTypeData() throws SILRegistrationException {
        // Both statements share one connection; the parameter statement is rebound and rerun for
        // each type row while the type result set is still open.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement types = con.prepareStatement(
                     "SELECT SIL_TYPE_DEF_KEY, SIL_TYPE, SIL_TYPE_NAME FROM SIL_TYPE_DEFINITION ORDER BY SIL_TYPE_DEF_KEY");
             PreparedStatement params = con.prepareStatement(
                     "SELECT SIL_PARAM_NAME FROM SIL_TYPE_PARAMETER WHERE SIL_TYPE_DEF_KEY = ? ORDER BY SIL_PARAM_ORDER")) {
            List result = new ArrayList();
            try (ResultSet rs = types.executeQuery()) {
                while (rs.next()) {
                    Map type = new HashMap();
                    type.put("type", rs.getString(2));
                    type.put("name", rs.getString(3));
                    List parameters = new ArrayList();
                    params.setLong(1, rs.getLong(1));
                    try (ResultSet prs = params.executeQuery()) {
                        while (prs.next()) {
                            HashMap parameter = new HashMap();
                            parameter.put("name", prs.getString(1));
                            parameters.add(parameter);
                        }
                    }
                    // Each element is a two-item list, [type map, parameter list]; a type without
                    // parameters gets an empty list.
                    List entry = new ArrayList();
                    entry.add(type);
                    entry.add(parameters);
                    result.add(entry);
                }
            }
            return result;
        } catch (SQLException e) {
            throw new SILRegistrationException(e);
        }
    }

    /** Each service component as a map with "name", "type", "class" and "registered". */
    public List getServiceCompData() throws SILRegistrationException {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT SIL_SCOMP_NAME, SIL_SCOMP_TYPE, SIL_SCOMP_IMPL_CLASS, SIL_SCOMP_REGISTERED FROM SIL_SERVICE_COMPONENT ORDER BY SIL_SCOMP_NAME");
             ResultSet rs = ps.executeQuery()) {
            List result = new ArrayList();
            while (rs.next()) {
                Map component = new HashMap();
                component.put("name", rs.getString(1));
                component.put("type", rs.getString(2));
                component.put("class", rs.getString(3));
                // Only the value 1 counts as registered; SQL NULL reads as 0 and so counts as not
                // registered.
                component.put("registered", Boolean.valueOf(rs.getInt(4) == 1));
                result.add(component);
            }
            return result;
        } catch (SQLException e) {
            throw new SILRegistrationException(e);
        }
    }

    /** Registers every service component whose implementation class can be loaded. */
    public void registerScomps() throws SILRegistrationException {
        // Components are read first on a separate connection and are handled in name order.
        List components = getServiceCompData();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "UPDATE SIL_SERVICE_COMPONENT SET SIL_SCOMP_REGISTERED = 1 WHERE SIL_SCOMP_NAME = ?")) {
            for (Object o : components) {
                Map component = (Map) o;
                try {
                    // Class.forName loads and initialises the class. The first class that cannot
                    // be found stops the loop, after the updates for earlier components have
                    // already run.
                    Class.forName((String) component.get("class"));
                } catch (ClassNotFoundException e) {
                    throw new SILRegistrationException("Service component " + component.get("name")
                            + " has no implementation class " + component.get("class"), e);
                }
                ps.setString(1, (String) component.get("name"));
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            throw new SILRegistrationException(e);
        }
    }

    /** Registers a system type ("IdM System", "SoD Engine" or "Sod Source DataStore") and answers its key. */
    public long registerSystemType(String inName, String inDesc) throws SILRegistrationException {
        // An existing row with the same type and description returns its key, so repeating a
        // registration adds no row, but a different description creates a new type row.
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            try (PreparedStatement ps = con.prepareStatement(
                    "SELECT SIL_SYSTEM_TYPE_KEY FROM SIL_SYSTEM_TYPE WHERE SIL_SYSTEM_TYPE = ? AND SIL_SYSTEM_TYPE_NAME = ?")) {
                ps.setString(1, inName);
                ps.setString(2, inDesc);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        return rs.getLong(1);
                    }
                }
            }
            // The new key comes from SIL_SEQ, which also supplies system keys.
            long key = nextKey(con);
            try (PreparedStatement ps = con.prepareStatement(
                    "INSERT INTO SIL_SYSTEM_TYPE (SIL_SYSTEM_TYPE_KEY, SIL_SYSTEM_TYPE, SIL_SYSTEM_TYPE_NAME) VALUES (?, ?, ?)")) {
                ps.setLong(1, key);
                ps.setString(2, inName);
                ps.setString(3, inDesc);
                ps.executeUpdate();
            }
            return key;
        } catch (SQLException e) {
            throw new SILRegistrationException(e);
        }
    }

    /**
     * Registers a system of the type with its parameters and answers its registration key. A
     * "Topology Name" parameter places the system in that topology, as its identity system, SoD
     * engine or source data system by its type.
     */
    public long registerSystemContext(long inId, String inName, Map inContextData) throws SILRegistrationException {
        // An unknown type key throws SILRegistrationException directly, since the catch below
        // handles only SQL and topology errors.
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            String type;
            try (PreparedStatement ps = con.prepareStatement(
                    "SELECT SIL_SYSTEM_TYPE FROM SIL_SYSTEM_TYPE WHERE SIL_SYSTEM_TYPE_KEY = ?")) {
                ps.setLong(1, inId);
                try (ResultSet rs = ps.executeQuery()) {
                    if (!rs.next()) {
                        throw new SILRegistrationException("System type " + inId + " is not registered");
                    }
                    type = rs.getString(1);
                }
            }
            long key = nextKey(con);
            try (PreparedStatement ps = con.prepareStatement(
                    "INSERT INTO SIL_SYSTEM (SIL_SYSTEM_KEY, SIL_SYSTEM_TYPE_KEY, SIL_SYSTEM_NAME) VALUES (?, ?, ?)")) {
                ps.setLong(1, key);
                ps.setLong(2, inId);
                ps.setString(3, inName);
                ps.executeUpdate();
            }
            String topology = null;
            if (inContextData != null) {
                try (PreparedStatement ps = con.prepareStatement(
                        "INSERT INTO SIL_SYSTEM_PARAM (SIL_SYSTEM_KEY, SIL_PARAM_NAME, SIL_PARAM_VALUE) VALUES (?, ?, ?)")) {
                    for (Iterator it = inContextData.entrySet().iterator(); it.hasNext();) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Every entry is stored, with the key as text and a null value as SQL
                        // NULL.
                        String value = entry.getValue() == null ? null : entry.getValue().toString();
                        ps.setLong(1, key);
                        ps.setString(2, String.valueOf(entry.getKey()));
                        ps.setString(3, value);
                        ps.executeUpdate();
                        // The key must equal the String "Topology Name"; an empty value stores the
                        // parameter but joins no topology.
                        if (TOPOLOGY_NAME.equals(entry.getKey()) && value != null && value.length() > 0) {
                            topology = value;
                        }
                    }
                }
            }
            if (topology != null) {
                // Any type that is neither "IdM System" nor "SoD Engine" fills the source-data
                // column; for example, "Sod Source DataStore" fills SIL_SDS_KEY.
                String column = IDM_SYSTEM.equals(type) ? "SIL_IDM_KEY" : SOD_ENGINE.equals(type) ? "SIL_SOD_KEY" : "SIL_SDS_KEY";
                // The lookup uses its own connection; a missing topology is first created with
                // only its name, so the update below always finds a row.
                if (getIdsFromTopology(topology) == null) {
                    try (PreparedStatement ps = con.prepareStatement(
                            "INSERT INTO SIL_TOPOLOGY (SIL_TOPOLOGY_NAME) VALUES (?)")) {
                        ps.setString(1, topology);
                        ps.executeUpdate();
                    }
                }
                // The column name comes from a fixed choice of three, and the update replaces any
                // system registered earlier in that role.
                try (PreparedStatement ps = con.prepareStatement(
                        "UPDATE SIL_TOPOLOGY SET " + column + " = ? WHERE SIL_TOPOLOGY_NAME = ?")) {
                    ps.setLong(1, key);
                    ps.setString(2, topology);
                    ps.executeUpdate();
                }
            }
            return key;
        } catch (SQLException | SILException | SILTopologyException e) {
            throw new SILRegistrationException(e);
        }
    }

    /** The registered systems: records with SIL_SYSTEM_TYPE_NAME, SIL_SYSTEM_NAME and SIL_SYSTEM_KEY. */
    public LookupResultSet getSystemIds() throws SILDBException {
        // Keys are returned as text, and the metadata lists the same three names, in the same
        // order, as the keys of each record.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT t.SIL_SYSTEM_TYPE_NAME, s.SIL_SYSTEM_NAME, s.SIL_SYSTEM_KEY FROM SIL_SYSTEM s, SIL_SYSTEM_TYPE t"
                     + " WHERE s.SIL_SYSTEM_TYPE_KEY = t.SIL_SYSTEM_TYPE_KEY ORDER BY s.SIL_SYSTEM_KEY");
             ResultSet rs = ps.executeQuery()) {
            List records = new ArrayList();
            while (rs.next()) {
                Map record = new HashMap();
                record.put("SIL_SYSTEM_TYPE_NAME", rs.getString(1));
                record.put("SIL_SYSTEM_NAME", rs.getString(2));
                record.put("SIL_SYSTEM_KEY", String.valueOf(rs.getLong(3)));
                records.add(record);
            }
            LookupResultSet result = new LookupResultSet();
            result.setMetadata(new String[] {"SIL_SYSTEM_TYPE_NAME", "SIL_SYSTEM_NAME", "SIL_SYSTEM_KEY"});
            result.setRecords(records);
            return result;
        } catch (SQLException e) {
            throw new SILDBException(e);
        }
    }

    /**
     * The parameters of a registered system, which must be of the given type (any type when null).
     */
    public static Map<String, String> systemParameters(long systemKey, String type) throws SILException, SILRegistrationException {
        // Shared by isSynch and the runtime engine: it both checks the key and reads its
        // parameters. For example, a SoD engine key passed with "IdM System" throws, while a null
        // type accepts a system of any type.
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            try (PreparedStatement ps = con.prepareStatement(
                    "SELECT t.SIL_SYSTEM_TYPE FROM SIL_SYSTEM s, SIL_SYSTEM_TYPE t"
                    + " WHERE s.SIL_SYSTEM_TYPE_KEY = t.SIL_SYSTEM_TYPE_KEY AND s.SIL_SYSTEM_KEY = ?")) {
                ps.setLong(1, systemKey);
                try (ResultSet rs = ps.executeQuery()) {
                    if (!rs.next() || (type != null && !type.equals(rs.getString(1)))) {
                        throw new SILRegistrationException("No " + (type == null ? "system" : type)
                                + " is registered with the key " + systemKey);
                    }
                }
            }
            Map<String, String> params = new HashMap<String, String>();
            try (PreparedStatement ps = con.prepareStatement(
                    "SELECT SIL_PARAM_NAME, SIL_PARAM_VALUE FROM SIL_SYSTEM_PARAM WHERE SIL_SYSTEM_KEY = ?")) {
                ps.setLong(1, systemKey);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // If several rows share a parameter name, the one read last wins in the
                        // map; a system with no parameters gives an empty map.
                        params.put(rs.getString(1), rs.getString(2));
                    }
                }
            }
            return params;
        } catch (SQLException e) {
            throw new SILException(e);
        }
    }

    /**
     * Each call draws one value from SIL_SEQ. System type keys and system keys both come from
     * here, so no system key ever equals a type key.
     */
    private static long nextKey(Connection con) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("SELECT SIL_SEQ.NEXTVAL FROM DUAL");
             ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Package-private helper that builds the name/value attributes used for login and entitlement
     * entries.
     */
    static Attribute attribute(String name, String value) {
        Attribute attribute = new Attribute();
        attribute.setName(name);
        attribute.setValue(value);
        return attribute;
    }

    /**
     * Wraps the attributes in a fresh User, so later changes to the list do not reach the returned
     * input.
     */
    static SoDAnalysisInput input(List<Attribute> attributes) {
        User user = new User();
        user.setAttributes(attributes.toArray(new Attribute[attributes.size()]));
        SoDAnalysisInput input = new SoDAnalysisInput();
        input.setUser(user);
        return input;
    }
}
