/*
 * Stores certification definitions in CERTDEF with their user, role and application instance link
 * rows, reads them back, searches and counts them, and turns a definition into a certification
 * instance. Each public method takes its own connection from the operational data source and turns
 * any SQLException into a CertificationEngineException that carries only the message. Definition
 * keys and certification ids both come from nextKey, so they are drawn from one sequence.
 * findDefinitionKey and loadDefinition are the shared readers: saving checks the name through the
 * first, and loading, searching, deleting and job creation go through the second. The global
 * workflow composite lives in a single CERT_CONFIG row, and composites are listed from the SOA
 * server through a locator.
 */
package oracle.iam.certification.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.api.CertificationAdministrationService;
import oracle.iam.certification.exception.AlreadyExistsException;
import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.plugins.CertificationCustomReviewer;
import oracle.iam.certification.plugins.EntitlementCertificationCustomReviewer;
import oracle.iam.certification.plugins.RoleCertificationCustomReviewer;
import oracle.iam.certification.plugins.UserCertificationCustomReviewer;
import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.Constants;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.certification.vo.CertificationDefinitionFilters;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.Composite;
import oracle.soa.management.facade.Locator;
import oracle.soa.management.facade.LocatorFactory;

/**
 * Keeps certification definitions (CERTDEF, the users they cover in CERTDEF_USER) and makes the
 * certification instances of a definition (CERT_CERTS, one line item per user in CERT_USER).
 */
public class CertificationAdministrationServiceImpl implements CertificationAdministrationService {

	/**
	 * Maps the filter ids callers use in criteria and sortBy to CERTDEF columns.
	 * CertificationCriteria.where resolves criteria names through it, and
	 * findCertificationDefinitions rejects a sort key that has no entry here. It is filled once
	 * when the class loads.
	 */
	private static final Map<String, String> DEFINITION_COLUMNS = new HashMap<String, String>();
	static {
		DEFINITION_COLUMNS.put(CertificationDefinitionFilters.TYPE.getId(), "CERTDEF_TYPE");
		DEFINITION_COLUMNS.put(CertificationDefinitionFilters.CREATED_BY.getId(), "CREATE_USER");
		DEFINITION_COLUMNS.put(CertificationDefinitionFilters.CREATE_DATE.getId(), "CREATE_DATE");
		DEFINITION_COLUMNS.put(CertificationDefinitionFilters.DESCRIPTION.getId(), "CERTDEF_DESCRIPTION");
		DEFINITION_COLUMNS.put(CertificationDefinitionFilters.NAME.getId(), "CERTDEF_NAME");
	}

	/**
	 * Rejects a null definition or a null name, then refuses a duplicate name. It inserts the
	 * CERTDEF row under a new key and adds one link row per user, per role and per application
	 * instance, then returns the key. The rows go in through separate updates, and no commit or
	 * rollback is issued here, so whether they form one unit depends on the connection's
	 * transaction settings.
	 */
	@Override
	public Long saveCertificationDefinition(CertificationDefinition definition)
			throws InvalidArgumentException, CertificationEngineException, AlreadyExistsException {
		if (definition == null || definition.getCertificationName() == null) {
			throw new InvalidArgumentException(CertificationDefinition.class, null, "saveCertificationDefinition", null);
		}
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The name is checked before a key is drawn, so a duplicate name uses up no sequence
			// value.
			if (findDefinitionKey(con, definition.getCertificationName()) != null) {
				throw new AlreadyExistsException("IAM-8010008", new String[] { definition.getCertificationName() });
			}
			long key = nextKey(con);
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDEF (CERTDEF_ID, CERTDEF_NAME, CERTDEF_DESCRIPTION,"
					+ " CERTDEF_TYPE, CERTDEF_REVIEWER, CREATE_USER, CREATE_DATE, COMPOSITE_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
				ps.setLong(1, key);
				ps.setString(2, definition.getCertificationName());
				ps.setString(3, definition.getDescription());
				// setObject is used because the type and the reviewer are boxed and may be null;
				// setInt or setLong would throw while unboxing a null.
				ps.setObject(4, definition.getCertificationType());
				ps.setObject(5, definition.getMainReviewerId());
				ps.setString(6, ContextManager.getOIMUser());
				// The create date comes from the application server's clock when the insert runs,
				// not from the database.
				ps.setTimestamp(7, new Timestamp(System.currentTimeMillis()));
				// Only the composite name of the configuration is kept. A null configuration
				// stores NULL, and loadDefinition then sets no configuration.
				ps.setString(8, definition.getConfiguration() == null ? null : definition.getConfiguration().getCompositeName());
				ps.executeUpdate();
			}
			// A null user list stores no users, but loadDefinition always hands back a list, which
			// is empty when no rows were stored.
			if (definition.getGlobalUserIds() != null) {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDEF_USER (CERTDEF_ID, USR_KEY) VALUES (?, ?)")) {
					for (Long user : definition.getGlobalUserIds()) {
						ps.setLong(1, key);
						// setLong unboxes the id, so a null entry in the list throws a
						// NullPointerException, which is not caught as an SQLException.
						ps.setLong(2, user);
						ps.executeUpdate();
					}
				}
			}
			BasicSelectionCriteria selection = definition.getBasicSelectionCriteria();
			// Role ids are stored only for a role-type selection, and ids of any other criteria
			// type are dropped. loadDefinition rebuilds a role selection whenever role rows exist.
			if (selection != null && Constants.SELECTION_CRITERIA_TYPE_ROLE.equals(selection.getCriteriaType()) && selection.getIds() != null) {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDEF_ROLE (CERTDEF_ID, UGP_KEY) VALUES (?, ?)")) {
					for (Long role : selection.getIds()) {
						ps.setLong(1, key);
						ps.setLong(2, role);
						ps.executeUpdate();
					}
				}
			}
			if (definition.getEndPointIds() != null) {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDEF_ENDPOINT (CERTDEF_ID, APP_INSTANCE_KEY) VALUES (?, ?)")) {
					for (Long endPoint : definition.getEndPointIds()) {
						ps.setLong(1, key);
						ps.setLong(2, endPoint);
						ps.executeUpdate();
					}
				}
			}
			return key;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Returns null when no definition has this name. The name must match CERTDEF_NAME under SQL
	 * equality.
	 */
	@Override
	public CertificationDefinition loadCertificationDefinition(String certificationDefinitionName) throws CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			Long key = findDefinitionKey(con, certificationDefinitionName);
			return key == null ? null : loadDefinition(con, key);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Returns null when the key has no CERTDEF row.
	 */
	@Override
	public CertificationDefinition loadCertificationDefinition(Long certificationDefinitionKey) throws CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return loadDefinition(con, certificationDefinitionKey);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Makes a certification of the definition whose key is the trigger id: a new instance with a
	 * line item, not yet acted on, for each user of the definition with the user's roles, accounts
	 * and entitlements (for an entitlement certification, for each entitlement of its application
	 * instances; for a role certification, for each role it selects), and its reviewer's task.
	 */
	@Override
	public boolean createCertificationJob(String triggerId, String operation, oracle.iam.scheduler.vo.Trigger schedulerTrigger)
			throws AlreadyExistsException, CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The trigger id must be the definition key as decimal text. Otherwise Long.valueOf
			// throws NumberFormatException, which the SQLException handler does not catch.
			CertificationDefinition definition = loadDefinition(con, Long.valueOf(triggerId));
			if (definition == null) {
				throw new InvalidArgumentException(CertificationDefinition.class, Long.valueOf(triggerId), operation, null);
			}
			// The certification id comes from the same sequence as the definition keys.
			long certificationId = nextKey(con);
			Timestamp now = new Timestamp(System.currentTimeMillis());
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_CERTS (CERT_ID, CERTDEF_ID, CERT_NAME, CERT_TYPE,"
					+ " CERT_STATE, CERT_REVIEWER, CREATE_USER, CREATE_DATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
				ps.setLong(1, certificationId);
				ps.setLong(2, definition.getId());
				ps.setString(3, definition.getCertificationName());
				ps.setObject(4, definition.getCertificationType());
				// Every new certification starts in STATE_NEW, whatever its type.
				ps.setInt(5, CertificationConstants.STATE_NEW);
				ps.setObject(6, definition.getMainReviewerId());
				ps.setString(7, ContextManager.getOIMUser());
				ps.setTimestamp(8, now);
				ps.executeUpdate();
			}
			// Type dispatch: the endpoint entitlement type is tested first by exact value, so it
			// wins even if it shares bits with TYPE_ROLE. After that, any type with a TYPE_ROLE
			// bit set is handled as a role certification. Everything else, including a null type,
			// gets one CERT_USER line item per user followed by the user content.
			if (Integer.valueOf(CertificationConstants.TYPE_ENDPOINT_ENTITLEMENT).equals(definition.getCertificationType())) {
				CertificationServiceImpl.addEntitlementItems(con, certificationId, definition);
			} else if (definition.getCertificationType() != null && (definition.getCertificationType() & CertificationConstants.TYPE_ROLE) != 0) {
				CertificationServiceImpl.addRoleItems(con, certificationId, definition);
			} else {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_USER (CERT_ID, USR_KEY, STATUS) VALUES (?, ?, ?)")) {
					// loadDefinition always sets a user list, so a definition with no users runs
					// this loop zero times.
					for (Long user : definition.getGlobalUserIds()) {
						ps.setLong(1, certificationId);
						ps.setLong(2, user);
						ps.setInt(3, CertificationConstants.STATUS_NEVER_ACTED_ON);
						ps.executeUpdate();
					}
				}
				// User content is added only after the CERT_USER rows exist.
				CertificationServiceImpl.addUserContent(con, certificationId, definition);
			}
			// The review task is assigned last in every branch, once all line items are in place.
			CertificationServiceImpl.assignReviewTask(con, certificationId, definition);
			// Returns true whenever nothing is thrown; no path returns false.
			return true;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Returns the key of the first row that has this name, or null. saveCertificationDefinition
	 * refuses duplicate names, so at most one row is expected. A null name binds SQL NULL, which
	 * equals no row, so the result is null.
	 */
	private static Long findDefinitionKey(Connection con, String name) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT CERTDEF_ID FROM CERTDEF WHERE CERTDEF_NAME = ?")) {
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				// The conditional boxes the long, so a missing row yields null instead of an
				// unboxing error.
				return rs.next() ? rs.getLong(1) : null;
			}
		}
	}

	/**
	 * Reads the CERTDEF row, then the user, application instance and role link rows, each sorted
	 * by key. A missing row returns null before any link query runs. Users and end points are
	 * always set as lists, which may be empty. The role selection is set only when at least one
	 * role row exists.
	 */
	private static CertificationDefinition loadDefinition(Connection con, Long key) throws SQLException {
		CertificationDefinition definition = null;
		try (PreparedStatement ps = con.prepareStatement("SELECT CERTDEF_NAME, CERTDEF_DESCRIPTION, CERTDEF_TYPE, CERTDEF_REVIEWER,"
				+ " CREATE_USER, CREATE_DATE, COMPOSITE_NAME FROM CERTDEF WHERE CERTDEF_ID = ?")) {
			ps.setLong(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					return null;
				}
				definition = new CertificationDefinition();
				definition.setId(key);
				definition.setCertificationName(rs.getString(1));
				definition.setDescription(rs.getString(2));
				// getObject with a target class keeps a NULL type or reviewer as null instead of
				// 0.
				definition.setCertificationType(rs.getObject(3, Integer.class));
				definition.setMainReviewerId(rs.getObject(4, Long.class));
				definition.setCreateUser(rs.getString(5));
				definition.setCreateDate(rs.getTimestamp(6));
				// A configuration object is made only when a composite name is stored; otherwise
				// setConfiguration is never called.
				if (rs.getString(7) != null) {
					IDCConfiguration configuration = new IDCConfiguration();
					configuration.setCompositeName(rs.getString(7));
					definition.setConfiguration(configuration);
				}
			}
		}
		List<Long> users = new ArrayList<Long>();
		try (PreparedStatement ps = con.prepareStatement("SELECT USR_KEY FROM CERTDEF_USER WHERE CERTDEF_ID = ? ORDER BY USR_KEY")) {
			ps.setLong(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					users.add(rs.getLong(1));
				}
			}
		}
		definition.setGlobalUserIds(users);
		List<Long> endPoints = new ArrayList<Long>();
		try (PreparedStatement ps = con.prepareStatement("SELECT APP_INSTANCE_KEY FROM CERTDEF_ENDPOINT WHERE CERTDEF_ID = ? ORDER BY APP_INSTANCE_KEY")) {
			ps.setLong(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					endPoints.add(rs.getLong(1));
				}
			}
		}
		definition.setEndPointIds(endPoints);
		List<Long> roles = new ArrayList<Long>();
		try (PreparedStatement ps = con.prepareStatement("SELECT UGP_KEY FROM CERTDEF_ROLE WHERE CERTDEF_ID = ? ORDER BY UGP_KEY")) {
			ps.setLong(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					roles.add(rs.getLong(1));
				}
			}
		}
		// Role rows come back as a role-type BasicSelectionCriteria, the only selection kind that
		// saveCertificationDefinition stores.
		if (!roles.isEmpty()) {
			BasicSelectionCriteria selection = new BasicSelectionCriteria(Constants.SELECTION_CRITERIA_TYPE_ROLE);
			selection.setIds(roles);
			definition.setBasicSelectionCriteria(selection);
		}
		return definition;
	}

	/**
	 * Draws the next CERT_SEQ value. A select from DUAL yields exactly one row, so rs.next is
	 * called only to move onto it.
	 */
	static long nextKey(Connection con) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT CERT_SEQ.NEXTVAL FROM DUAL");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getLong(1);
		}
	}

	/** Keeps the global configuration: the workflow composite of review tasks whose definition names none. */
	@Override
	public void saveCertificationConfiguration(IDCConfiguration configuration) throws CertificationEngineException {
		// MERGE keyed on CONFIG_KEY inserts or replaces the one row with key 1, so a repeated save
		// overwrites it and never adds a row. A null configuration stores a NULL composite.
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("MERGE INTO CERT_CONFIG (CONFIG_KEY, COMPOSITE_NAME) KEY (CONFIG_KEY) VALUES (1, ?)")) {
			ps.setString(1, configuration == null ? null : configuration.getCompositeName());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Never returns null: with no saved row, loadConfiguration returns a configuration whose
	 * composite is null.
	 */
	@Override
	public IDCConfiguration loadCertificationConfiguration() throws CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return loadConfiguration(con);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The global configuration; its composite is null while none is saved. */
	static IDCConfiguration loadConfiguration(Connection con) throws SQLException {
		IDCConfiguration configuration = new IDCConfiguration();
		try (PreparedStatement ps = con.prepareStatement("SELECT COMPOSITE_NAME FROM CERT_CONFIG WHERE CONFIG_KEY = 1");
				ResultSet rs = ps.executeQuery()) {
			// The key is fixed at 1, so there is at most one row.
			if (rs.next()) {
				configuration.setCompositeName(rs.getString(1));
			}
		}
		return configuration;
	}

	@Override
	public void saveRiskConfiguration(oracle.iam.certification.vo.RiskConfiguration riskConfig) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.saveRiskConfiguration");
	}

	@Override
	public oracle.iam.certification.vo.RiskConfiguration loadRiskConfiguration() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.loadRiskConfiguration");
	}

	/** The definitions of the type (all of them for a null type), ordered as sortBy says. */
	@Override
	public List<CertificationDefinition> findCertificationDefinitionsByType(Integer certificationDefinitionType, Set<String> returnAttributes,
			Map<String, Object> sortBy) throws CertificationEngineException {
		// A type becomes an EQUAL criteria on the TYPE filter, which DEFINITION_COLUMNS maps to
		// CERTDEF_TYPE. A null type passes null criteria on unchanged.
		return findCertificationDefinitions(certificationDefinitionType == null ? null
				: new SearchCriteria(CertificationDefinitionFilters.TYPE.getId(), certificationDefinitionType, SearchCriteria.Operator.EQUAL),
				returnAttributes, sortBy);
	}

	/**
	 * The definitions matching the criteria over the CertificationDefinitionFilters names, by name
	 * or as sortBy says (a filter name to "ASC" or "DESC"). All attributes are filled.
	 */
	@Override
	public List<CertificationDefinition> findCertificationDefinitions(SearchCriteria searchCriteria, Set<String> returnAttributes,
			Map<String, Object> sortBy) throws CertificationEngineException {
		// where appends each bind value to params in the same order it writes a "?" into the
		// clause. The values are bound from index 1 in that order below.
		List<Object> params = new ArrayList<Object>();
		String where = CertificationCriteria.where(searchCriteria, DEFINITION_COLUMNS, params, "findCertificationDefinitions");
		StringBuilder order = new StringBuilder();
		if (sortBy != null) {
			for (Map.Entry<String, Object> entry : sortBy.entrySet()) {
				String column = DEFINITION_COLUMNS.get(entry.getKey());
				if (column == null) {
					throw new InvalidArgumentException(CertificationDefinition.class, null, "findCertificationDefinitions", null);
				}
				// Each sort key appends "COLUMN ASC, " or "COLUMN DESC, ". Only a value equal to
				// DESC, ignoring case, sorts descending; anything else sorts ascending, including
				// null, which String.valueOf turns into "null". For example, the name filter
				// mapped to "desc" appends "CERTDEF_NAME DESC, ". Keys follow the iteration order
				// of sortBy.
				order.append(column).append("DESC".equalsIgnoreCase(String.valueOf(entry.getValue())) ? " DESC, " : " ASC, ");
			}
		}
		// The closing CERTDEF_NAME takes up the trailing ", " and breaks ties by name. With no
		// sortBy the text is just "ORDER BY CERTDEF_NAME". Only DEFINITION_COLUMNS values are
		// joined into the SQL text; all criteria values go through binds.
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT CERTDEF_ID FROM CERTDEF WHERE " + where + " ORDER BY " + order
						+ "CERTDEF_NAME")) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			// Keys are gathered and the result set is closed before loadDefinition runs its own
			// queries on the same connection.
			List<Long> keys = new ArrayList<Long>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					keys.add(rs.getLong(1));
				}
			}
			List<CertificationDefinition> definitions = new ArrayList<CertificationDefinition>();
			for (Long key : keys) {
				// Each key costs four queries, and the definitions keep the order of the search.
				definitions.add(loadDefinition(con, key));
			}
			return definitions;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Deletes the definition with its users; the certifications already made from it stay. */
	@Override
	public void deleteCertificationDefinition(Long certificationDefinitionKey) throws CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Loads the whole definition only to check that it exists. An unknown key throws
			// before anything is deleted.
			if (loadDefinition(con, certificationDefinitionKey) == null) {
				throw new InvalidArgumentException(CertificationDefinition.class, certificationDefinitionKey, "deleteCertificationDefinition", null);
			}
			// Link rows are deleted before the parent CERTDEF row, the order a foreign key from
			// them would need. Table names come only from this fixed array.
			for (String table : new String[] { "CERTDEF_USER", "CERTDEF_ENDPOINT", "CERTDEF_ROLE" }) {
				try (PreparedStatement ps = con.prepareStatement("DELETE FROM " + table + " WHERE CERTDEF_ID = ?")) {
					ps.setLong(1, certificationDefinitionKey);
					ps.executeUpdate();
				}
			}
			try (PreparedStatement ps = con.prepareStatement("DELETE FROM CERTDEF WHERE CERTDEF_ID = ?")) {
				ps.setLong(1, certificationDefinitionKey);
				ps.executeUpdate();
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Translates the criteria through the same CertificationCriteria.where and column map as
	 * findCertificationDefinitions, so a count matches the rows a search with equal criteria
	 * selects. COUNT(*) always returns one row.
	 */
	@Override
	public Long getCertificationDefinitionCount(SearchCriteria searchCriteria) throws CertificationEngineException {
		List<Object> params = new ArrayList<Object>();
		String where = CertificationCriteria.where(searchCriteria, DEFINITION_COLUMNS, params, "getCertificationDefinitionCount");
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM CERTDEF WHERE " + where)) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public oracle.iam.certification.vo.EventListener createEventListener(oracle.iam.certification.vo.EventListener eventListener) throws oracle.iam.certification.exception.CertificationEngineException, oracle.iam.certification.exception.AlreadyExistsException {
		throw new UnsupportedOperationException("CertificationAdministrationService.createEventListener");
	}

	@Override
	public oracle.iam.certification.vo.EventListener updateEventListener(oracle.iam.certification.vo.EventListener eventListener) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.updateEventListener");
	}

	@Override
	public void deleteEventListener(java.lang.String eventName) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.deleteEventListener");
	}

	@Override
	public oracle.iam.certification.vo.EventListener loadEventListener(java.lang.String eventID) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.loadEventListener");
	}

	@Override
	public boolean isExistingEventListener(java.lang.String eventID) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.isExistingEventListener");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.EventListener> findAllActiveEventListeners() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findAllActiveEventListeners");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.EventListener> findAllEventListeners(oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.util.Set returnFields, java.util.HashMap sortConditions) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findAllEventListeners");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.EventListener> findAllEventListeners() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findAllEventListeners");
	}

	@Override
	public java.lang.Long getEventListenerCount(oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.getEventListenerCount");
	}

	/**
	 * The composites deployed on the SOA server, by name ("partition/name", without the revision).
	 * The server keeps only deployed composites, so every one is in the state asked for.
	 */
	@Override
	public Map<String, Composite> findComposites(String soaState) throws CertificationEngineException {
		try {
			// Any failure from the locator, not only an SQLException, is turned into a
			// CertificationEngineException carrying its message.
			return deployedComposites(null);
		} catch (Exception e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The deployed composites of that name ("partition/name" or the bare name), by "partition/name". */
	static Map<String, Composite> deployedComposites(String compositeName) throws Exception {
		// LinkedHashMap keeps the order in which the locator lists composites.
		Map<String, Composite> composites = new LinkedHashMap<String, Composite>();
		Locator locator = LocatorFactory.createLocator(new Hashtable<String, String>());
		try {
			for (CompositeDN dn : locator.listComposites()) {
				String name = dn.getDomainName() + "/" + dn.getCompositeName();
				// Matches either form of the name. "p/orders" matches the composite orders in
				// domain p only, while the bare "orders" matches orders in every domain.
				if (compositeName == null || compositeName.equals(name) || compositeName.equals(dn.getCompositeName())) {
					// When listing all composites the key is the full name; otherwise it is the
					// name asked for. For a bare name found in two domains, both share one key,
					// and the one listed later replaces the earlier.
					composites.put(compositeName == null ? name : compositeName, locator.lookupComposite(dn));
				}
			}
		} finally {
			// Closed in finally, so the locator is released even when listing or a lookup fails.
			locator.close();
		}
		return composites;
	}

	@Override
	public java.util.Map<java.lang.Integer, java.util.List<java.lang.String>> getCertificationDefinitionDependancies(java.lang.String definitionKey) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.getCertificationDefinitionDependancies");
	}


	/**
	 * The custom reviewer plug-ins registered for the kind of certification (user, role or
	 * entitlement types), each with its class and the display name it gives.
	 */
	@Override
	public List<Map<String, String>> findCustomReviewerMethods(Integer entryType) throws CertificationEngineException {
		Class<?> point;
		// Picks the plug-in extension point. The three user types match by exact value, a role
		// type is checked by bits, and the endpoint entitlement type matches by exact value. A
		// null or any other value throws InvalidArgumentException.
		if (entryType == null) {
			throw new InvalidArgumentException(CertificationDefinition.class, null, "findCustomReviewerMethods", null);
		} else if (entryType == CertificationConstants.TYPE_USER || entryType == CertificationConstants.TYPE_USER_ENTITLEMENT
				|| entryType == CertificationConstants.TYPE_USER_ROLES) {
			point = UserCertificationCustomReviewer.class;
		} else if ((entryType & CertificationConstants.TYPE_ROLE) != 0 && (entryType & ~CertificationConstants.TYPE_ROLE) == 0) {
			// Reached when entryType has at least one TYPE_ROLE bit and no bit outside TYPE_ROLE,
			// that is, a nonzero subset of its bits.
			point = RoleCertificationCustomReviewer.class;
		} else if (entryType == CertificationConstants.TYPE_ENDPOINT_ENTITLEMENT) {
			// This test comes after the role test, the reverse of createCertificationJob, where
			// the endpoint entitlement type is tested first.
			point = EntitlementCertificationCustomReviewer.class;
		} else {
			throw new InvalidArgumentException(CertificationDefinition.class, Long.valueOf(entryType), "findCustomReviewerMethods", null);
		}
		try {
			PluginRegistry registry = PluginFramework.getPluginRegistry();
			List<Map<String, String>> methods = new ArrayList<Map<String, String>>();
			// Each plug-in registered under the extension point's class name yields one map
			// holding its class name and the display name its instance reports. An instance that
			// is not a CertificationCustomReviewer throws ClassCastException, which is wrapped
			// like any other failure.
			for (Plugin plugin : registry.getPlugins(point.getName())) {
				Map<String, String> method = new HashMap<String, String>();
				method.put(CertificationConstants.CUSTOMREVIEWER_CLASSNAME_KEY, plugin.getClassName());
				method.put(CertificationConstants.CUSTOMREVIEWER_DISPLAYNAME_KEY,
						((CertificationCustomReviewer) registry.getPluginInstance(plugin)).getDisplayName());
				methods.add(method);
			}
			// An extension point with no plug-ins gives an empty list, not null.
			return methods;
		} catch (Exception e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}
}
