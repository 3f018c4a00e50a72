package oracle.iam.certification.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.api.CertificationService;
import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.CertificationIllegalStateException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.exception.InvalidPasswordException;
import oracle.iam.certification.exception.NotYetCompletedException;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationInstance;
import oracle.iam.certification.vo.IDCUser;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;

/**
 * The certifications made from definitions by CertificationAdministrationService (CERT_CERTS):
 * their user line items (CERT_USER) are listed and decided, each decision is kept in
 * CERT_ACTION_HISTORY, and a certification whose items are all decided is completed by its
 * reviewer's sign-off with the reviewer's password.
 */
public class CertificationServiceImpl implements CertificationService {

	/**
	 * The certifications the signed-in user reviews (by user key) or created (by login), newest
	 * first; a criterion "name" EQUAL value keeps those of that name. All attributes are filled.
	 */
	@Override
	public List<CertificationInstance> findCertifications(SearchCriteria paginationContext, Set<String> attrs,
			Map<String, Object> filter) throws CertificationServiceException {
		String name = null;
		if (paginationContext != null) {
			if (!"name".equals(paginationContext.getFirstArgument()) || paginationContext.getOperator() != SearchCriteria.Operator.EQUAL) {
				throw new InvalidArgumentException(SearchCriteria.class, null, "findCertifications", null);
			}
			name = String.valueOf(paginationContext.getSecondArgument());
		}
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT CERT_ID FROM CERT_CERTS WHERE (CERT_REVIEWER = ? OR UPPER(CREATE_USER) = UPPER(?))"
						+ " AND (? IS NULL OR CERT_NAME = ?) ORDER BY CERT_ID DESC")) {
			String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			ps.setObject(1, userKey == null ? null : Long.valueOf(userKey));
			ps.setString(2, ContextManager.getOIMUser());
			ps.setString(3, name);
			ps.setString(4, name);
			List<CertificationInstance> certifications = new ArrayList<CertificationInstance>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					certifications.add(load(con, rs.getLong(1)));
				}
			}
			return certifications;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public CertificationInstance loadCertification(Long certificationId) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return load(con, certificationId);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public CertificationInstance loadCertification(Long certificationId, String loggedInUser) throws CertificationServiceException {
		return loadCertification(certificationId);
	}

	/**
	 * The user line items of the certification, in user key order.
	 */
	@Override
	public List<IDCUser> getIDCUsersByBatch(Long certificationId, String loggedInUser, PaginationContext paginationContext,
			SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			load(con, certificationId);
			List<IDCUser> users = new ArrayList<IDCUser>();
			try (PreparedStatement ps = con.prepareStatement("SELECT STATUS FROM CERT_USER WHERE CERT_ID = ? ORDER BY USR_KEY")) {
				ps.setLong(1, certificationId);
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						IDCUser user = new IDCUser();
						user.setCertified((Integer) rs.getObject(1, Integer.class));
						users.add(user);
					}
				}
			}
			return users;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Decides the line items of the given users (the decision is one of the STATUS_ constants) and
	 * records the decision in the item's history; the certification is then in progress.
	 */
	@Override
	public void certifyUsers(Long secCertificationId, String loggedInUser, List<Long> userIds, Integer role, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			CertificationInstance certification = load(con, secCertificationId);
			if (CertificationConstants.STATE_COMPLETE.equals(certification.getStatus())) {
				throw new CertificationIllegalStateException("IAM-8010008", new String[] { String.valueOf(secCertificationId) });
			}
			String actor = ContextManager.getOIMUser();
			Timestamp now = new Timestamp(System.currentTimeMillis());
			for (Long userId : userIds) {
				try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_USER SET STATUS = ?, COMMENTS = ?, UPDATE_USER = ?,"
						+ " UPDATE_DATE = ? WHERE CERT_ID = ? AND USR_KEY = ?")) {
					ps.setObject(1, role);
					ps.setString(2, comments);
					ps.setString(3, actor);
					ps.setTimestamp(4, now);
					ps.setLong(5, secCertificationId);
					ps.setLong(6, userId);
					if (ps.executeUpdate() == 0) {
						throw new InvalidArgumentException(IDCUser.class, userId, "certifyUsers", secCertificationId);
					}
				}
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_ACTION_HISTORY (CERT_ID, USR_KEY, STATUS, COMMENTS,"
						+ " ACTION_USER, ACTION_DATE) VALUES (?, ?, ?, ?, ?, ?)")) {
					ps.setLong(1, secCertificationId);
					ps.setLong(2, userId);
					ps.setObject(3, role);
					ps.setString(4, comments);
					ps.setString(5, actor);
					ps.setTimestamp(6, now);
					ps.executeUpdate();
				}
			}
			setState(con, secCertificationId, CertificationConstants.STATE_IN_PROGRESS);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Signs the certification off: the password must be the signed-in user's, and every line item
	 * must have a decision.
	 */
	@Override
	public CertificationInstance completeCertification(Long certificationId, String loggedInUser, char[] password)
			throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			CertificationInstance certification = load(con, certificationId);
			if (CertificationConstants.STATE_COMPLETE.equals(certification.getStatus())) {
				throw new CertificationIllegalStateException("IAM-8010008", new String[] { String.valueOf(certificationId) });
			}
			if (!passwordMatches(con, ContextManager.getOIMUser(), password)) {
				throw new InvalidPasswordException();
			}
			try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM CERT_USER WHERE CERT_ID = ?"
					+ " AND (STATUS IS NULL OR STATUS = ? OR STATUS = ?)")) {
				ps.setLong(1, certificationId);
				ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setInt(3, CertificationConstants.STATUS_IN_PROGRESS);
				try (ResultSet rs = ps.executeQuery()) {
					rs.next();
					if (rs.getLong(1) > 0) {
						throw new NotYetCompletedException("IAM-8010008", new String[] { String.valueOf(certificationId) });
					}
				}
			}
			try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_CERTS SET CERT_STATE = ?, UPDATE_USER = ?, UPDATE_DATE = ?,"
					+ " END_DATE = ? WHERE CERT_ID = ?")) {
				Timestamp now = new Timestamp(System.currentTimeMillis());
				ps.setInt(1, CertificationConstants.STATE_COMPLETE);
				ps.setString(2, ContextManager.getOIMUser());
				ps.setTimestamp(3, now);
				ps.setTimestamp(4, now);
				ps.setLong(5, certificationId);
				ps.executeUpdate();
			}
			return load(con, certificationId);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	private static boolean passwordMatches(Connection con, String login, char[] password) throws SQLException {
		if (login == null || password == null) {
			return false;
		}
		try (PreparedStatement ps = con.prepareStatement("SELECT USR_PASSWORD FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)")) {
			ps.setString(1, login);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getString(1) != null
						&& new String(password).equals(new String(CryptoUtil.getDecryptedPassword(rs.getString(1), null)));
			}
		} catch (CryptoException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	private static void setState(Connection con, Long certificationId, Integer state) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_CERTS SET CERT_STATE = ?, UPDATE_USER = ?, UPDATE_DATE = ?"
				+ " WHERE CERT_ID = ?")) {
			ps.setInt(1, state);
			ps.setString(2, ContextManager.getOIMUser());
			ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
			ps.setLong(4, certificationId);
			ps.executeUpdate();
		}
	}

	/** The certification with its user counts; an unknown certification is refused. */
	private static CertificationInstance load(Connection con, Long certificationId) throws SQLException {
		CertificationInstance certification = new CertificationInstance();
		try (PreparedStatement ps = con.prepareStatement("SELECT CERTDEF_ID, CERT_NAME, CERT_TYPE, CERT_STATE, CREATE_USER,"
				+ " CREATE_DATE, UPDATE_USER, UPDATE_DATE, END_DATE FROM CERT_CERTS WHERE CERT_ID = ?")) {
			ps.setObject(1, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				if (certificationId == null || !rs.next()) {
					throw new InvalidArgumentException(CertificationInstance.class, certificationId, "loadCertification", null);
				}
				certification.setCertificationId(certificationId);
				certification.setCertId(rs.getLong(1));
				certification.setName(rs.getString(2));
				certification.setType((Integer) rs.getObject(3, Integer.class));
				certification.setStatus((Integer) rs.getObject(4, Integer.class));
				certification.setCreateUser(rs.getString(5));
				certification.setCreateDate(rs.getTimestamp(6));
				certification.setUpdateUser(rs.getString(7));
				certification.setLastModifiedDate(rs.getTimestamp(8));
				certification.setEndDate(rs.getTimestamp(9));
			}
		}
		try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*), SUM(CASE WHEN STATUS IN (?, ?, ?, ?) THEN 1 ELSE 0 END)"
				+ " FROM CERT_USER WHERE CERT_ID = ?")) {
			ps.setInt(1, CertificationConstants.STATUS_REVOKED);
			ps.setInt(2, CertificationConstants.STATUS_CERTIFIED);
			ps.setInt(3, CertificationConstants.STATUS_ABSTAIN);
			ps.setInt(4, CertificationConstants.STATUS_EXCEPTION_ALLOWED);
			ps.setLong(5, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				certification.setTotalUsers(rs.getLong(1));
				certification.setCompletedUsers(rs.getLong(2));
			}
		}
		return certification;
	}

	@Override
	public void certifyUsers(Long p0, String p1, SearchCriteria p2, Integer p3, String p4) throws CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUsers");
	}

	@Override
	public long countCertifications(oracle.iam.platform.entitymgr.vo.SearchCriteria p0) {
		throw new UnsupportedOperationException("CertificationService.countCertifications");
	}

	@Override
	public void completeCertificationTask(java.lang.Long p0, java.lang.String p1, char[] p2) throws oracle.iam.certification.exception.InvalidPasswordException, oracle.iam.certification.exception.NotYetCompletedException, oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException {
		throw new UnsupportedOperationException("CertificationService.completeCertificationTask");
	}

	@Override
	public boolean canBeCompleted(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.canBeCompleted");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationHistory> findCertificationHistoryForRole(java.lang.String p0, oracle.iam.platform.entitymgr.vo.SearchCriteria p1) {
		throw new UnsupportedOperationException("CertificationService.findCertificationHistoryForRole");
	}

	@Override
	public oracle.iam.certification.vo.CertificationStats getCertificationStats(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getCertificationStats");
	}

	@Override
	public oracle.iam.certification.vo.IDCConfiguration getCertificationConfiguration(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getCertificationConfiguration");
	}

	@Override
	public oracle.iam.certification.vo.IDCConfiguration getCertificationGlobalConfiguration(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getCertificationGlobalConfiguration");
	}

	@Override
	public java.util.Map<java.lang.String, java.lang.Object> getListOfUDFAttributes(java.lang.Long p0, java.lang.String p1) {
		throw new UnsupportedOperationException("CertificationService.getListOfUDFAttributes");
	}

	@Override
	public java.lang.String getTaskTitle(java.lang.Long p0, java.lang.String p1) {
		throw new UnsupportedOperationException("CertificationService.getTaskTitle");
	}

	@Override
	public oracle.iam.certification.vo.CertificationTaskInfo getTaskInfo(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getTaskInfo");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationTaskInfo> getTaskInfoListByCert(java.lang.Long p0, java.lang.String p1, oracle.iam.certification.vo.PaginationContext p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.getTaskInfoListByCert");
	}

	@Override
	public java.lang.String delegateItems(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.delegateItems");
	}

	@Override
	public java.lang.String delegateItems(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.List<java.lang.Long> p3, java.util.List<java.lang.Long> p4, java.util.List<java.lang.Long> p5, java.util.List<java.lang.Long> p6, java.lang.String p7) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.SelfCertificationException, oracle.iam.certification.exception.PrimaryReviewerDelegationException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.delegateItems");
	}

	@Override
	public void unDelegateItems(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.unDelegateItems");
	}

	@Override
	public void unDelegateItems(java.lang.Long p0, java.lang.String p1, java.util.List<java.lang.Long> p2, java.util.List<java.lang.Long> p3, java.util.List<java.lang.Long> p4, java.util.List<java.lang.Long> p5, java.lang.String p6) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.unDelegateItems");
	}

	@Override
	public oracle.iam.certification.vo.IdentityCertification reassignItemsPhase1(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException, oracle.iam.certification.exception.SelfCertificationException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase1");
	}

	@Override
	public oracle.iam.certification.vo.IdentityCertification reassignItemsPhase1(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.util.Set<java.lang.Long> p5, java.util.Set<java.lang.Long> p6, java.lang.String p7) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException, oracle.iam.certification.exception.SelfCertificationException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase1");
	}

	@Override
	public java.lang.String reassignItemsPhase2(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase2");
	}

	@Override
	public java.lang.String reassignItemsPhase2(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.util.Set<java.lang.Long> p5, java.util.Set<java.lang.Long> p6, java.lang.String p7) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase2");
	}

	@Override
	public java.lang.Integer getPhase(java.lang.Long p0, java.lang.String p1) {
		throw new UnsupportedOperationException("CertificationService.getPhase");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationHistory> getCertificationHistory(java.lang.Long p0, java.lang.String p1, oracle.iam.certification.vo.CertificationConstants.EntityType p2, java.lang.Long p3, java.lang.Long p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getCertificationHistory");
	}

	@Override
	public oracle.iam.certification.vo.UserCertificationStats getUserCertificationStats(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertificationStats");
	}

	@Override
	public double getUserCertPhase2Progress(java.lang.Long p0, java.lang.String p1, java.lang.String p2, long p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPhase2Progress");
	}

	@Override
	public java.lang.Long getUserEntitlementCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserEntitlementCount");
	}

	@Override
	public java.lang.Long getUserEntitlementCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Map<java.lang.String, java.lang.Object> p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserEntitlementCount");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCUserAccountAttributeAndRoleWrapper> loadBatchUserEntitlementForXls(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchUserEntitlementForXls");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccountAttributeAndRoleWrapper> loadBatchUserEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, java.util.Map<java.lang.String, java.lang.Object> p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchUserEntitlements");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccountAttributeAndRoleWrapper> loadBatchUserEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchUserEntitlements");
	}

	@Override
	public java.util.Map<java.lang.String, java.util.Map<java.lang.Integer, java.lang.Integer>> getUserRiskSummary(java.lang.Long p0, java.lang.String p1, java.lang.Long p2) {
		throw new UnsupportedOperationException("CertificationService.getUserRiskSummary");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CatalogItemWrapper> getUserCertPh2Pg1ItemList(java.lang.Long p0, java.lang.String p1, oracle.iam.certification.vo.PaginationContext p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg1ItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg1ItemCount(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg1ItemCount");
	}

	@Override
	public void certifyUserCertPh2Pg1Items(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.Integer p3, java.util.Date p4, java.lang.String p5) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserCertPh2Pg1Items");
	}

	@Override
	public void certifyUserCertPh2Pg1Items(java.lang.Long p0, java.lang.String p1, java.util.Set<java.lang.Long> p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.lang.Integer p5, java.util.Date p6, java.lang.String p7) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserCertPh2Pg1Items");
	}

	@Override
	public void certifyRemainingUserCertPh2Pg1ItemContent(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.Integer p3, java.util.Date p4, java.lang.String p5) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingUserCertPh2Pg1ItemContent");
	}

	@Override
	public void certifyRemainingUserCertPh2Pg1ItemContent(java.lang.Long p0, java.lang.String p1, java.util.Set<java.lang.Long> p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.lang.Integer p5, java.util.Date p6, java.lang.String p7) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingUserCertPh2Pg1ItemContent");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCRoleUser> getUserCertPh2Pg2UserItemList(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2UserItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg2UserItemCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2UserItemCount");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccount> getUserCertPh2Pg2AppInstanceAccountItemList(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2AppInstanceAccountItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg2AppInstanceAccountItemCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2AppInstanceAccountItemCount");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCEndPointUser> getUserCertPh2Pg2EntDefinitionEntAssignItemList(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg2EntDefinitionEntAssignItemCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemCount");
	}

	@Override
	public void certifyUserCertPh2Pg2Items(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.CertificationConstants.EntityType p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4, java.lang.Integer p5, java.util.Date p6, java.lang.String p7) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserCertPh2Pg2Items");
	}

	@Override
	public long getIndexForIDCUser(java.lang.Long p0, java.lang.String p1, long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIndexForIDCUser");
	}

	@Override
	public java.lang.Long getFilteredUserCountByCertification(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getFilteredUserCountByCertification");
	}

	@Override
	public void certifyRemainingUserContent(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingUserContent");
	}

	@Override
	public void certifyRemainingUserContent(java.lang.Long p0, java.lang.String p1, java.util.List<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingUserContent");
	}

	@Override
	public void updateUserCertificationComments(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateUserCertificationComments");
	}

	@Override
	public void updateUserCertificationComments(java.lang.Long p0, java.lang.String p1, java.util.List<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateUserCertificationComments");
	}

	@Override
	public void certifyAllUserEntitlements(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.Integer p3, java.util.Date p4, java.lang.String p5) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyAllUserEntitlements");
	}

	@Override
	public void certifyUserEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.util.Set<java.lang.Long> p5, java.lang.Integer p6, java.util.Date p7, java.lang.String p8) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserEntitlements");
	}

	@Override
	public void certifyUserEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserEntitlements");
	}

	@Override
	public void approveUserEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.CertificationConstants.EntityType p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4, java.util.Date p5) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.approveUserEntitlements");
	}

	@Override
	public void approveUserEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.util.Set<java.lang.Long> p5, java.util.Date p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.approveUserEntitlements");
	}

	@Override
	public void updateUserEntitlementComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateUserEntitlementComments");
	}

	@Override
	public void updateUserEntitlementComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.util.Set<java.lang.Long> p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateUserEntitlementComments");
	}

	@Override
	public oracle.iam.certification.vo.EntitlementCertificationStats getEntitlementCertificationStats(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getEntitlementCertificationStats");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCEndPointAttributeValue> getIDCEntitlementsByBatch(java.lang.Long p0, java.lang.String p1, oracle.iam.certification.vo.PaginationContext p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCEntitlementsByBatch");
	}

	@Override
	public long getIndexForIDCEntitlement(java.lang.Long p0, java.lang.String p1, long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIndexForIDCEntitlement");
	}

	@Override
	public java.lang.Long getEntitlementCount(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2) {
		throw new UnsupportedOperationException("CertificationService.getEntitlementCount");
	}

	@Override
	public void certifyEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Integer p2, java.util.Set<java.lang.Long> p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyEntitlements");
	}

	@Override
	public void certifyEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Integer p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyEntitlements");
	}

	@Override
	public void certifyRemainingEntitlementContent(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingEntitlementContent");
	}

	@Override
	public void certifyRemainingEntitlementContent(java.lang.Long p0, java.lang.String p1, java.util.Set<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingEntitlementContent");
	}

	@Override
	public void updateEntitlementCertificationComments(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateEntitlementCertificationComments");
	}

	@Override
	public void updateEntitlementCertificationComments(java.lang.Long p0, java.lang.String p1, java.util.Set<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateEntitlementCertificationComments");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCEndPointUser> getIDCEndPointUsersByBatch(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCEndPointUsersByBatch");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCEndPointUser> getIDCEndPointUsersByBatch(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, java.util.Map<java.lang.String, java.lang.Object> p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCEndPointUsersByBatch");
	}

	@Override
	public java.lang.Long getAttributeValueUsersCountWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getAttributeValueUsersCountWithFilter");
	}

	@Override
	public java.lang.Long getAttributeValueUsersCountWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Map<java.lang.String, java.lang.Object> p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getAttributeValueUsersCountWithFilter");
	}

	@Override
	public void certifyEntitlementUsersWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Map<java.lang.String, java.lang.Object> p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyEntitlementUsersWithFilter");
	}

	@Override
	public void updateEntitlementUserCommentsWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Map<java.lang.String, java.lang.Object> p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateEntitlementUserCommentsWithFilter");
	}

	@Override
	public void certifySelectedEntitlementUsers(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifySelectedEntitlementUsers");
	}

	@Override
	public void certifySelectedEntitlementUsers(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifySelectedEntitlementUsers");
	}

	@Override
	public void updateSelectedEntitlementUserComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateSelectedEntitlementUserComments");
	}

	@Override
	public void updateSelectedEntitlementUserComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateSelectedEntitlementUserComments");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCActionHistory> getLineItemActionHistory(java.lang.Long p0, java.lang.String p1, java.lang.Long p2) {
		throw new UnsupportedOperationException("CertificationService.getLineItemActionHistory");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCActionHistory> getLineItemDetailActionHistory(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.lang.Long p3, int p4) {
		throw new UnsupportedOperationException("CertificationService.getLineItemDetailActionHistory");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCActionHistory> getLineItemDetailActionHistory(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.lang.Long p3, oracle.iam.certification.vo.CertificationConstants.EntityType p4) {
		throw new UnsupportedOperationException("CertificationService.getLineItemDetailActionHistory");
	}

	@Override
	public void taskComplete(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskComplete");
	}

	@Override
	public void taskReset(java.lang.Long p0, java.lang.String p1, java.lang.String p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskReset");
	}

	@Override
	public void taskProxy(java.lang.Long p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskProxy");
	}

	@Override
	public void taskReassign(java.lang.Long p0, java.lang.String p1, java.lang.String p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskReassign");
	}

	@Override
	public void taskExpire(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskExpire");
	}

	@Override
	public void taskAcquire(java.lang.Long p0, java.lang.String p1, java.lang.String p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskAcquire");
	}

	@Override
	public void taskRelease(java.lang.Long p0, java.lang.String p1, java.lang.String p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.taskRelease");
	}

	@Override
	public long getIndexForIDCRole(java.lang.Long p0, java.lang.String p1, long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIndexForIDCRole");
	}

	@Override
	public long getIndexForIDCApplicationInstance(java.lang.Long p0, java.lang.String p1, long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIndexForIDCApplicationInstance");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCRole> getIDCRolesByBatch(java.lang.Long p0, java.lang.String p1, oracle.iam.certification.vo.PaginationContext p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCRolesByBatch");
	}

	@Override
	public java.lang.Long getFilteredRoleCountByCertification(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2) {
		throw new UnsupportedOperationException("CertificationService.getFilteredRoleCountByCertification");
	}

	@Override
	public void certifyRoles(java.lang.Long p0, java.lang.String p1, java.util.List<java.lang.Long> p2, java.lang.Integer p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRoles");
	}

	@Override
	public void certifyRoles(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.Integer p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRoles");
	}

	@Override
	public void certifyRemainingRoleContent(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingRoleContent");
	}

	@Override
	public void certifyRemainingRoleContent(java.lang.Long p0, java.lang.String p1, java.util.List<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingRoleContent");
	}

	@Override
	public void updateRoleCertificationComments(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateRoleCertificationComments");
	}

	@Override
	public void updateRoleCertificationComments(java.lang.Long p0, java.lang.String p1, java.util.List<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateRoleCertificationComments");
	}

	@Override
	public oracle.iam.certification.vo.RoleCertificationStats getRoleCertificationStats(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRoleCertificationStats");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCRoleUser> getRoleMembersByBatch(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRoleMembersByBatch");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCPolicyAttributeWrapper> getRolePolicyEntitlementsByBatch(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRolePolicyEntitlementsByBatch");
	}

	@Override
	public java.lang.Long getRoleMemberCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRoleMemberCount");
	}

	@Override
	public java.lang.Long getRolePolicyEntitlementCount(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRolePolicyEntitlementCount");
	}

	@Override
	public void updateRoleMemberStatusWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateRoleMemberStatusWithFilter");
	}

	@Override
	public void updateRoleMemberCommentsWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateRoleMemberCommentsWithFilter");
	}

	@Override
	public void updateRolePolicyStatusWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateRolePolicyStatusWithFilter");
	}

	@Override
	public void updateRolePolicyCommentsWithFilter(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateRolePolicyCommentsWithFilter");
	}

	@Override
	public void updateSelectedRoleMemberStatus(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateSelectedRoleMemberStatus");
	}

	@Override
	public void updateSelectedRoleMemberComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateSelectedRoleMemberComments");
	}

	@Override
	public void updateSelectedRolePolicyStatus(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.lang.Integer p5, java.util.Date p6, java.lang.String p7) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateSelectedRolePolicyStatus");
	}

	@Override
	public void updateSelectedRolePolicyComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.lang.String p5) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateSelectedRolePolicyComments");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCApplicationInstance> getIDCApplicationInstancesByBatch(java.lang.Long p0, java.lang.String p1, oracle.iam.certification.vo.PaginationContext p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCApplicationInstancesByBatch");
	}

	@Override
	public java.lang.Long getFilteredApplicationInstanceCountByCertification(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getFilteredApplicationInstanceCountByCertification");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccountAttributeWrapper> loadBatchApplicationInstanceAccounts(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.certification.vo.PaginationContext p3, oracle.iam.platform.entitymgr.vo.SearchCriteria p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchApplicationInstanceAccounts");
	}

	@Override
	public java.lang.Long getFilteredAccountAttributeValueCountByCertification(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getFilteredAccountAttributeValueCountByCertification");
	}

	@Override
	public void updateApplicationInstanceCertificationComments(java.lang.Long p0, java.lang.String p1, java.util.Set<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceCertificationComments");
	}

	@Override
	public void updateApplicationInstanceCertificationComments(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceCertificationComments");
	}

	@Override
	public void certifyRemainingApplicationInstanceContent(java.lang.Long p0, java.lang.String p1, oracle.iam.platform.entitymgr.vo.SearchCriteria p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingApplicationInstanceContent");
	}

	@Override
	public void certifyRemainingApplicationInstanceContent(java.lang.Long p0, java.lang.String p1, java.util.Set<java.lang.Long> p2, java.lang.String p3) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingApplicationInstanceContent");
	}

	@Override
	public void certifyApplicationInstances(java.lang.Long p0, java.lang.String p1, java.lang.Integer p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstances");
	}

	@Override
	public void certifyApplicationInstances(java.lang.Long p0, java.lang.String p1, java.lang.Integer p2, java.util.Set<java.lang.Long> p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstances");
	}

	@Override
	public void certifyApplicationInstanceEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.Integer p4, java.util.Date p5, java.lang.String p6) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstanceEntitlements");
	}

	@Override
	public void certifyApplicationInstanceEntitlements(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.lang.Integer p5, java.util.Date p6, java.lang.String p7) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstanceEntitlements");
	}

	@Override
	public void updateApplicationInstanceEntitlementComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, oracle.iam.platform.entitymgr.vo.SearchCriteria p3, java.lang.String p4) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceEntitlementComments");
	}

	@Override
	public void updateApplicationInstanceEntitlementComments(java.lang.Long p0, java.lang.String p1, java.lang.Long p2, java.util.Set<java.lang.Long> p3, java.util.Set<java.lang.Long> p4, java.lang.String p5) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceEntitlementComments");
	}

	@Override
	public oracle.iam.certification.vo.AppInstCertificationStats getAppInstCertificationStats(java.lang.Long p0, java.lang.String p1) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getAppInstCertificationStats");
	}
}
