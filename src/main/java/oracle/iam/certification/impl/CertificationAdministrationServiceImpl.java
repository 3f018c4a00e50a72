package oracle.iam.certification.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.certification.api.CertificationAdministrationService;
import oracle.iam.certification.exception.AlreadyExistsException;
import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

/**
 * Keeps certification definitions (CERTDEF, the users they cover in CERTDEF_USER) and makes the
 * certification instances of a definition (CERT_CERTS, one line item per user in CERT_USER).
 */
public class CertificationAdministrationServiceImpl implements CertificationAdministrationService {

	@Override
	public Long saveCertificationDefinition(CertificationDefinition definition)
			throws InvalidArgumentException, CertificationEngineException, AlreadyExistsException {
		if (definition == null || definition.getCertificationName() == null) {
			throw new InvalidArgumentException(CertificationDefinition.class, null, "saveCertificationDefinition", null);
		}
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			if (findDefinitionKey(con, definition.getCertificationName()) != null) {
				throw new AlreadyExistsException("IAM-8010008", new String[] { definition.getCertificationName() });
			}
			long key = nextKey(con);
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDEF (CERTDEF_ID, CERTDEF_NAME, CERTDEF_DESCRIPTION,"
					+ " CERTDEF_TYPE, CERTDEF_REVIEWER, CREATE_USER, CREATE_DATE) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
				ps.setLong(1, key);
				ps.setString(2, definition.getCertificationName());
				ps.setString(3, definition.getDescription());
				ps.setObject(4, definition.getCertificationType());
				ps.setObject(5, definition.getMainReviewerId());
				ps.setString(6, ContextManager.getOIMUser());
				ps.setTimestamp(7, new Timestamp(System.currentTimeMillis()));
				ps.executeUpdate();
			}
			if (definition.getGlobalUserIds() != null) {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDEF_USER (CERTDEF_ID, USR_KEY) VALUES (?, ?)")) {
					for (Long user : definition.getGlobalUserIds()) {
						ps.setLong(1, key);
						ps.setLong(2, user);
						ps.executeUpdate();
					}
				}
			}
			return key;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public CertificationDefinition loadCertificationDefinition(String certificationDefinitionName) throws CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			Long key = findDefinitionKey(con, certificationDefinitionName);
			return key == null ? null : loadDefinition(con, key);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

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
	 * line item, not yet acted on, for each user of the definition.
	 */
	@Override
	public boolean createCertificationJob(String triggerId, String operation, oracle.iam.scheduler.vo.Trigger schedulerTrigger)
			throws AlreadyExistsException, CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			CertificationDefinition definition = loadDefinition(con, Long.valueOf(triggerId));
			if (definition == null) {
				throw new InvalidArgumentException(CertificationDefinition.class, Long.valueOf(triggerId), operation, null);
			}
			long certificationId = nextKey(con);
			Timestamp now = new Timestamp(System.currentTimeMillis());
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_CERTS (CERT_ID, CERTDEF_ID, CERT_NAME, CERT_TYPE,"
					+ " CERT_STATE, CERT_REVIEWER, CREATE_USER, CREATE_DATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
				ps.setLong(1, certificationId);
				ps.setLong(2, definition.getId());
				ps.setString(3, definition.getCertificationName());
				ps.setObject(4, definition.getCertificationType());
				ps.setInt(5, CertificationConstants.STATE_NEW);
				ps.setObject(6, definition.getMainReviewerId());
				ps.setString(7, ContextManager.getOIMUser());
				ps.setTimestamp(8, now);
				ps.executeUpdate();
			}
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_USER (CERT_ID, USR_KEY, STATUS) VALUES (?, ?, ?)")) {
				for (Long user : definition.getGlobalUserIds()) {
					ps.setLong(1, certificationId);
					ps.setLong(2, user);
					ps.setInt(3, CertificationConstants.STATUS_NEVER_ACTED_ON);
					ps.executeUpdate();
				}
			}
			return true;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	private static Long findDefinitionKey(Connection con, String name) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT CERTDEF_ID FROM CERTDEF WHERE CERTDEF_NAME = ?")) {
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getLong(1) : null;
			}
		}
	}

	private static CertificationDefinition loadDefinition(Connection con, Long key) throws SQLException {
		CertificationDefinition definition = null;
		try (PreparedStatement ps = con.prepareStatement("SELECT CERTDEF_NAME, CERTDEF_DESCRIPTION, CERTDEF_TYPE, CERTDEF_REVIEWER,"
				+ " CREATE_USER, CREATE_DATE FROM CERTDEF WHERE CERTDEF_ID = ?")) {
			ps.setLong(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					return null;
				}
				definition = new CertificationDefinition();
				definition.setId(key);
				definition.setCertificationName(rs.getString(1));
				definition.setDescription(rs.getString(2));
				definition.setCertificationType((Integer) rs.getObject(3, Integer.class));
				definition.setMainReviewerId((Long) rs.getObject(4, Long.class));
				definition.setCreateUser(rs.getString(5));
				definition.setCreateDate(rs.getTimestamp(6));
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
		return definition;
	}

	static long nextKey(Connection con) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT CERT_SEQ.NEXTVAL FROM DUAL");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getLong(1);
		}
	}

	@Override
	public void saveCertificationConfiguration(oracle.iam.certification.vo.IDCConfiguration p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.saveCertificationConfiguration");
	}

	@Override
	public oracle.iam.certification.vo.IDCConfiguration loadCertificationConfiguration() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.loadCertificationConfiguration");
	}

	@Override
	public void saveRiskConfiguration(oracle.iam.certification.vo.RiskConfiguration p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.saveRiskConfiguration");
	}

	@Override
	public oracle.iam.certification.vo.RiskConfiguration loadRiskConfiguration() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.loadRiskConfiguration");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationDefinition> findCertificationDefinitionsByType(java.lang.Integer p0, java.util.Set<java.lang.String> p1, java.util.Map<java.lang.String, java.lang.Object> p2) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findCertificationDefinitionsByType");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationDefinition> findCertificationDefinitions(oracle.iam.platform.entitymgr.vo.SearchCriteria p0, java.util.Set<java.lang.String> p1, java.util.Map<java.lang.String, java.lang.Object> p2) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findCertificationDefinitions");
	}

	@Override
	public void deleteCertificationDefinition(java.lang.Long p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.deleteCertificationDefinition");
	}

	@Override
	public java.lang.Long getCertificationDefinitionCount(oracle.iam.platform.entitymgr.vo.SearchCriteria p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.getCertificationDefinitionCount");
	}

	@Override
	public oracle.iam.certification.vo.EventListener createEventListener(oracle.iam.certification.vo.EventListener p0) throws oracle.iam.certification.exception.CertificationEngineException, oracle.iam.certification.exception.AlreadyExistsException {
		throw new UnsupportedOperationException("CertificationAdministrationService.createEventListener");
	}

	@Override
	public oracle.iam.certification.vo.EventListener updateEventListener(oracle.iam.certification.vo.EventListener p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.updateEventListener");
	}

	@Override
	public void deleteEventListener(java.lang.String p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.deleteEventListener");
	}

	@Override
	public oracle.iam.certification.vo.EventListener loadEventListener(java.lang.String p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.loadEventListener");
	}

	@Override
	public boolean isExistingEventListener(java.lang.String p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.isExistingEventListener");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.EventListener> findAllActiveEventListeners() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findAllActiveEventListeners");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.EventListener> findAllEventListeners(oracle.iam.platform.entitymgr.vo.SearchCriteria p0, java.util.Set p1, java.util.HashMap p2) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findAllEventListeners");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.EventListener> findAllEventListeners() throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findAllEventListeners");
	}

	@Override
	public java.lang.Long getEventListenerCount(oracle.iam.platform.entitymgr.vo.SearchCriteria p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.getEventListenerCount");
	}

	@Override
	public java.util.Map<java.lang.String, oracle.soa.management.facade.Composite> findComposites(java.lang.String p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findComposites");
	}

	@Override
	public java.util.Map<java.lang.Integer, java.util.List<java.lang.String>> getCertificationDefinitionDependancies(java.lang.String p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.getCertificationDefinitionDependancies");
	}

	@Override
	public java.util.List<java.util.Map<java.lang.String, java.lang.String>> findCustomReviewerMethods(java.lang.Integer p0) throws oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationAdministrationService.findCustomReviewerMethods");
	}
}
