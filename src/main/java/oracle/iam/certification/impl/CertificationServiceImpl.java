/*
 * Runs the review of certifications stored in CERT_CERTS. The public methods that reach the
 * database each open their own connection, and most call load first, which refuses an unknown
 * certification. Writers call writable so that a complete or expired certification rejects
 * changes. Deciding writers then set an item's STATUS and COMMENTS, mostly record the decision in
 * CERT_ACTION_HISTORY, and mark the certification in progress. The Kind, Content and Delegated
 * descriptors let shared helpers serve several item tables by splicing table and column names into
 * SQL. Review tasks in CERT_TASK_INFO are created through CertificationTaskService and changed by
 * workflow callbacks, and ending the last assigned task finishes the certification.
 */
package oracle.iam.certification.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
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
import oracle.iam.certification.exception.PrimaryReviewerDelegationException;
import oracle.iam.certification.exception.SelfCertificationException;
import oracle.iam.certification.manager.CertificationTaskManager;
import oracle.iam.certification.manager.IDCManager;
import oracle.iam.certification.soa.CertificationTaskService;
import oracle.iam.certification.soa.CertificationTaskServiceImpl;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.certification.vo.CertificationStats;
import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.EntitlementCertificationStats;
import oracle.iam.certification.vo.IDCAccount;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.IDCEndPointAttributeValue;
import oracle.iam.certification.vo.IDCEndPointUser;
import oracle.iam.certification.vo.IDCRole;
import oracle.iam.certification.vo.IDCRoleUser;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.certification.vo.RoleCertificationStats;
import oracle.iam.certification.vo.UserCertificationStats;
import oracle.iam.oimcommon.vo.User;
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
public class CertificationServiceImpl implements CertificationService, IDCManager, CertificationTaskManager {

	/**
	 * The certifications the signed-in user reviews (by user key, or holding one of their review
	 * tasks) or created (by login), newest first; a criterion "name" EQUAL value keeps those of that name. All attributes are filled.
	 */
	@Override
	public List<CertificationInstance> findCertifications(SearchCriteria paginationContext, Set<String> attrs,
			Map<String, Object> filter) throws CertificationServiceException {
		// Stays null when no criterion is given. The query's "? IS NULL" test then lets every name
		// through, so only the reviewer and creator conditions filter.
		String name = null;
		if (paginationContext != null) {
			// Only one criterion shape is accepted: first argument "name" with operator EQUAL.
			// Anything else, such as a "status" criterion or a LIKE on the name, is refused with
			// InvalidArgumentException before any connection is opened.
			if (!"name".equals(paginationContext.getFirstArgument()) || paginationContext.getOperator() != SearchCriteria.Operator.EQUAL) {
				throw new InvalidArgumentException(SearchCriteria.class, null, "findCertifications", null);
			}
			// String.valueOf renders the second argument as text, so a numeric value 7 becomes
			// "7". A null value becomes the text "null" instead of clearing the filter.
			name = String.valueOf(paginationContext.getSecondArgument());
		}
		// A row qualifies in three ways: its CERT_REVIEWER is the signed-in user's key, its
		// CREATE_USER equals the signed-in login ignoring case, or some CERT_TASK_INFO row of it
		// names the user as task reviewer or acquirer. The name condition is ANDed onto that whole
		// disjunction, which is why the three tests are parenthesised together.
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT CERT_ID FROM CERT_CERTS C WHERE (CERT_REVIEWER = ? OR UPPER(CREATE_USER) = UPPER(?)"
						+ " OR EXISTS (SELECT 1 FROM CERT_TASK_INFO T WHERE T.CERT_ID = C.CERT_ID AND (T.REVIEWER_ID = ? OR T.ACQUIRED_BY = ?)))"
						+ " AND (? IS NULL OR CERT_NAME = ?) ORDER BY CERT_ID DESC")) {
			// The user key comes from the context preferences as text and is turned into a Long to
			// compare with the numeric key columns. With no key in context the value stays null,
			// and a comparison with NULL is not true in SQL, so only the creator-login test can
			// then match.
			String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			Long key = userKey == null ? null : Long.valueOf(userKey);
			// Parameters 1, 3 and 4 all carry the same key: the certification's reviewer, the task
			// reviewer and the task acquirer. setObject binds a null key as SQL NULL, where
			// setLong would fail unboxing it.
			ps.setObject(1, key);
			ps.setString(2, ContextManager.getOIMUser());
			ps.setObject(3, key);
			ps.setObject(4, key);
			// The name is bound twice, once for the IS NULL test and once for the equality,
			// because a JDBC placeholder can't be reused.
			ps.setString(5, name);
			ps.setString(6, name);
			List<CertificationInstance> certifications = new ArrayList<CertificationInstance>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// Each hit is loaded in full on the same connection. load runs six queries
					// (the row, the user counts, the entitlement count, the completed
					// entitlements, the role counts and the completed roles), so 20 certifications
					// cost 120 queries after the list query.
					certifications.add(load(con, rs.getLong(1)));
				}
			}
			return certifications;
		} catch (SQLException e) {
			// The public methods here translate SQLException the same way: only the message
			// survives into the CertificationEngineException that the caller receives.
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Reads one certification by CERT_ID on a fresh connection. An unknown or null id comes back
	 * as InvalidArgumentException from load, and the counts are the ones load computes.
	 */
	@Override
	public CertificationInstance loadCertification(Long certificationId) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return load(con, certificationId);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Gives the same result as the one-argument form for any login passed.
	 */
	@Override
	public CertificationInstance loadCertification(Long certificationId, String loggedInUser) throws CertificationServiceException {
		return loadCertification(certificationId);
	}

	/**
	 * The user line items of the certification that match the criteria (see USER_ITEM_COLUMNS), in
	 * user key order.
	 */
	@Override
	public List<IDCUser> getIDCUsersByBatch(Long certificationId, String loggedInUser, PaginationContext paginationContext,
			SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Called so that an unknown certification is refused before the item query runs; the
			// loaded instance is not used.
			load(con, certificationId);
			List<IDCUser> users = new ArrayList<IDCUser>();
			List<Object> params = new ArrayList<Object>();
			// The certification id must stay the first bind value. The loop below binds params in
			// list order and the statement's first placeholder is CU.CERT_ID, so whatever the
			// criteria add comes after it.
			params.add(certificationId);
			String where = CertificationCriteria.where(searchCriteria, USER_ITEM_COLUMNS, params, "getIDCUsersByBatch");
			// USR is joined with LEFT JOIN, so an item stays listed even when its user row is
			// gone, with null login and names. The criteria may name U columns through
			// USER_ITEM_COLUMNS, and ordering by user key keeps the same order as userItems.
			try (PreparedStatement ps = con.prepareStatement("SELECT CU.STATUS FROM CERT_USER CU LEFT JOIN USR U ON U.USR_KEY = CU.USR_KEY"
					+ " WHERE CU.CERT_ID = ? AND " + where + " ORDER BY CU.USR_KEY")) {
				for (int i = 0; i < params.size(); i++) {
					ps.setObject(i + 1, params.get(i));
				}
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						IDCUser user = new IDCUser();
						// Each IDCUser is filled with the item's STATUS as its certified value.
						// getObject with Integer.class keeps a NULL status as null, where getInt
						// would give 0.
						user.setCertified(rs.getObject(1, Integer.class));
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
			// remainingOnly is false, so every listed user's item is overwritten with the new
			// decision whatever it held before. An id that is not an item of this certification is
			// refused.
			decide(con, secCertificationId, userIds, role, comments, false, "certifyUsers");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Decides the line items of the given users and records each decision in the item's history;
	 * with remainingOnly, only the items not yet decided are decided. The certification is then in
	 * progress. A completed or expired certification is read-only.
	 */
	private static void decide(Connection con, Long certificationId, List<Long> userIds, Integer status, String comments,
			boolean remainingOnly, String method) throws SQLException {
		// The state is read fresh before any update, so a complete or expired certification throws
		// before the first row changes.
		writable(load(con, certificationId));
		// One actor and one timestamp serve the whole batch, so the item rows and history rows
		// written for 30 users all carry the same action time.
		String actor = ContextManager.getOIMUser();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		for (Long userId : userIds) {
			// With remainingOnly the UNDECIDED clause is appended and adds placeholders 7 and 8;
			// without it the statement has six.
			try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_USER SET STATUS = ?, COMMENTS = ?, UPDATE_USER = ?,"
					+ " UPDATE_DATE = ? WHERE CERT_ID = ? AND USR_KEY = ?" + (remainingOnly ? UNDECIDED : ""))) {
				ps.setObject(1, status);
				ps.setString(2, comments);
				ps.setString(3, actor);
				ps.setTimestamp(4, now);
				ps.setLong(5, certificationId);
				ps.setLong(6, userId);
				if (remainingOnly) {
					ps.setInt(7, CertificationConstants.STATUS_NEVER_ACTED_ON);
					ps.setInt(8, CertificationConstants.STATUS_IN_PROGRESS);
				}
				// No updated row means either the user has no item, or, with remainingOnly, the
				// item already has a decision. isItem tells the two apart: user 42, already
				// CERTIFIED, is skipped with no history row, while user 99, with no item, is
				// refused even in remaining-only mode.
				if (ps.executeUpdate() == 0) {
					if (remainingOnly && isItem(con, certificationId, userId)) {
						continue;
					}
					throw new InvalidArgumentException(IDCUser.class, userId, method, certificationId);
				}
			}
			// The history row is only reached when the item row was updated, so skipped items
			// leave no trace. It records the status and comments just written, with the same actor
			// and time.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_ACTION_HISTORY (CERT_ID, USR_KEY, STATUS, COMMENTS,"
					+ " ACTION_USER, ACTION_DATE) VALUES (?, ?, ?, ?, ?, ?)")) {
				ps.setLong(1, certificationId);
				ps.setLong(2, userId);
				ps.setObject(3, status);
				ps.setString(4, comments);
				ps.setString(5, actor);
				ps.setTimestamp(6, now);
				ps.executeUpdate();
			}
		}
		// The certification is marked in progress after the loop, even when the list was empty or
		// every row was skipped.
		setState(con, certificationId, CertificationConstants.STATE_IN_PROGRESS);
	}

	/** " AND the item is not decided", for a statement whose last two parameters follow. */
	private static final String UNDECIDED = " AND (STATUS IS NULL OR STATUS = ? OR STATUS = ?)";

	/**
	 * Tells whether the user has a line item in the certification, whatever its status. decide
	 * uses it to separate an already decided item from an unknown user, and content uses it to
	 * refuse an unknown user.
	 */
	private static boolean isItem(Connection con, Long certificationId, Long userId) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT 1 FROM CERT_USER WHERE CERT_ID = ? AND USR_KEY = ?")) {
			ps.setLong(1, certificationId);
			ps.setLong(2, userId);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next();
			}
		}
	}

	/** A completed certification, or one whose review has expired, is read-only. */
	private static void writable(CertificationInstance certification) {
		// A certification whose state is null passes, because equals on the constant is false for
		// a null argument. Any other state, such as in progress, stays writable.
		if (CertificationConstants.STATE_COMPLETE.equals(certification.getStatus())
				|| CertificationConstants.STATE_EXPIRED.equals(certification.getStatus())) {
			// The refusal carries the certification id as its only message argument.
			throw new CertificationIllegalStateException("IAM-8010008", new String[] { String.valueOf(certification.getCertificationId()) });
		}
	}

	/**
	 * Signs the certification off: the password must be the signed-in user's, and every line item
	 * must have a decision.
	 */
	@Override
	public CertificationInstance completeCertification(Long certificationId, String loggedInUser, char[] password)
			throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException {
		// Runs the sign-off checks first; finish then stamps the complete state and END_DATE. The
		// certification is loaded again so the caller gets the stored state and end date, not the
		// copy read before sign-off.
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			checkSignOff(con, certificationId, password);
			finish(con, certificationId, CertificationConstants.STATE_COMPLETE);
			return load(con, certificationId);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * A sign-off needs a certification that is not read-only, the signed-in user's password and a
	 * decision on every line item.
	 */
	private static void checkSignOff(Connection con, Long certificationId, char[] password) throws SQLException, InvalidPasswordException,
			NotYetCompletedException {
		// Checks run in the order read-only, password, undecided items. A wrong password on a
		// completed certification is reported as an illegal state, and a right password on a
		// certification with open items as not yet completed.
		writable(load(con, certificationId));
		// The password is checked against the signed-in OIM user, not against the loggedInUser
		// argument of the public method.
		if (!passwordMatches(con, ContextManager.getOIMUser(), password)) {
			throw new InvalidPasswordException();
		}
		// Any undecided item in any counted table blocks the sign-off; one undecided entitlement
		// assignment among thousands is enough.
		if (undecided(con, certificationId) > 0) {
			throw new NotYetCompletedException("IAM-8010008", new String[] { String.valueOf(certificationId) });
		}
	}

	/**
	 * The line items without a decision: users with their roles, accounts and entitlements,
	 * entitlement assignments, role members and policy entitlements, and the entitlements and
	 * roles without assignments or members.
	 */
	private static long undecided(Connection con, Long certificationId) throws SQLException {
		long undecided = 0;
		// Each of these six tables is counted directly: every row with a null, never-acted-on or
		// in-progress status adds one.
		for (String table : new String[] { "CERT_USER", "CERTDS_ENT_ASGN", "CERTDS_USER_ROLE_ASGN", "CERTD_USER_ACCT", "CERTD_ACCT_ENT_ASGN",
				"CERTD_POL_ENT_DEFN" }) {
			try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE CERT_ID = ?" + UNDECIDED)) {
				ps.setLong(1, certificationId);
				ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setInt(3, CertificationConstants.STATUS_IN_PROGRESS);
				try (ResultSet rs = ps.executeQuery()) {
					// COUNT(*) returns exactly one row even when nothing matches, so the result of
					// next() is not checked.
					rs.next();
					undecided += rs.getLong(1);
				}
			}
		}
		// Entitlement and role items are counted themselves only when they have no detail rows; an
		// item with details is covered by its details' counts in the first loop. A role with three
		// members, one undecided, adds 1 through CERTDS_USER_ROLE_ASGN and nothing here. A role
		// with no members and a never-acted-on status adds 1 here.
		for (Kind kind : new Kind[] { ENTITLEMENT, ROLE }) {
			try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + kind.itemTable + " D WHERE CERT_ID = ?" + UNDECIDED
					+ " AND NOT EXISTS (SELECT 1 FROM " + kind.detailTable + " G WHERE G.CERT_ID = D.CERT_ID AND G." + kind.itemKey + " = D."
					+ kind.itemKey + ")")) {
				ps.setLong(1, certificationId);
				ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setInt(3, CertificationConstants.STATUS_IN_PROGRESS);
				try (ResultSet rs = ps.executeQuery()) {
					rs.next();
					undecided += rs.getLong(1);
				}
			}
		}
		return undecided;
	}

	/** Ends the certification in the given state (complete or expired). */
	private static void finish(Connection con, Long certificationId, Integer state) throws SQLException {
		// Unlike setState, this also sets END_DATE, to the same instant as UPDATE_DATE. Sign-off
		// uses it, and so does endTask when the last assigned task ends.
		try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_CERTS SET CERT_STATE = ?, UPDATE_USER = ?, UPDATE_DATE = ?,"
				+ " END_DATE = ? WHERE CERT_ID = ?")) {
			Timestamp now = new Timestamp(System.currentTimeMillis());
			ps.setInt(1, state);
			ps.setString(2, ContextManager.getOIMUser());
			ps.setTimestamp(3, now);
			ps.setTimestamp(4, now);
			ps.setLong(5, certificationId);
			ps.executeUpdate();
		}
	}

	/**
	 * The login is matched ignoring case, as the other login lookups here are. A missing login, a
	 * null password argument, an unknown user or a null stored password all give false, not an
	 * exception.
	 */
	private static boolean passwordMatches(Connection con, String login, char[] password) throws SQLException {
		if (login == null || password == null) {
			return false;
		}
		try (PreparedStatement ps = con.prepareStatement("SELECT USR_PASSWORD FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)")) {
			ps.setString(1, login);
			try (ResultSet rs = ps.executeQuery()) {
				// The stored USR_PASSWORD is decrypted with CryptoUtil and compared with the
				// supplied characters as strings, so the match is exact and case-sensitive.
				return rs.next() && rs.getString(1) != null
						&& new String(password).equals(new String(CryptoUtil.getDecryptedPassword(rs.getString(1), null)));
			}
		} catch (CryptoException e) {
			// A decryption failure surfaces as CertificationEngineException, not as a wrong
			// password.
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Changes only CERT_STATE and the update stamp; END_DATE keeps whatever value it had.
	 */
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
			// setObject lets a null id reach the query without a NullPointerException. The null
			// test below then refuses it the same way as an unknown id.
			ps.setObject(1, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				// Null and unknown ids are both refused with InvalidArgumentException naming
				// loadCertification, whichever method called load.
				if (certificationId == null || !rs.next()) {
					throw new InvalidArgumentException(CertificationInstance.class, certificationId, "loadCertification", null);
				}
				certification.setCertificationId(certificationId);
				// certId is filled from CERTDEF_ID, the definition the certification came from,
				// while certificationId keeps the CERT_ID. getLong turns a null definition id into
				// 0.
				certification.setCertId(rs.getLong(1));
				certification.setName(rs.getString(2));
				certification.setType(rs.getObject(3, Integer.class));
				// Integer columns are read with getObject, so a NULL stays null instead of
				// becoming 0.
				certification.setStatus(rs.getObject(4, Integer.class));
				certification.setCreateUser(rs.getString(5));
				certification.setCreateDate(rs.getTimestamp(6));
				certification.setUpdateUser(rs.getString(7));
				certification.setLastModifiedDate(rs.getTimestamp(8));
				certification.setEndDate(rs.getTimestamp(9));
			}
		}
		// Both counts come from one scan: COUNT(*) is every user item, and the SUM counts items
		// whose status is revoked, certified, abstain or exception allowed. With 10 items, 6
		// decided and 4 in progress, this gives 10 and 6. With no items the SUM is NULL, which
		// getLong reads as 0.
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
		// The total counts every entitlement item. The completed count from completeItems also
		// needs each item's assignments to be decided.
		try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM CERTD_ENT_DEFN WHERE CERT_ID = ?")) {
			ps.setLong(1, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				certification.setTotalAttributeValues(rs.getLong(1));
			}
		}
		certification.setCompletedAttributeValues(completeItems(con, ENTITLEMENT, certificationId));
		// One statement returns three numbers. A scalar subquery counts the role items (parameter
		// 1), COUNT(*) counts the member rows, and the SUM counts members whose status is neither
		// null, never acted on nor in progress (parameters 2 and 3). Parameter 4 scopes the member
		// rows, so 2 roles with 5 members, 3 decided, yield 2, 5 and 3.
		try (PreparedStatement ps = con.prepareStatement("SELECT (SELECT COUNT(*) FROM CERTD_ROLE WHERE CERT_ID = ?), COUNT(*),"
				+ " SUM(CASE WHEN STATUS IS NULL OR STATUS IN (?, ?) THEN 0 ELSE 1 END) FROM CERTDS_USER_ROLE_ASGN WHERE CERT_ID = ?")) {
			ps.setLong(1, certificationId);
			ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
			ps.setInt(3, CertificationConstants.STATUS_IN_PROGRESS);
			ps.setLong(4, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				certification.setTotalRoles(rs.getLong(1));
				certification.setTotalMembers(rs.getLong(2));
				certification.setCompletedMembers(rs.getLong(3));
			}
		}
		// Completed roles follow the completeItems rule: every member decided, or, for a role
		// without members, the role's own status decided.
		certification.setCompletedRoles(completeItems(con, ROLE, certificationId));
		return certification;
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationHistory> findCertificationHistoryForRole(java.lang.String roleUserKey, oracle.iam.platform.entitymgr.vo.SearchCriteria pagingContext) {
		throw new UnsupportedOperationException("CertificationService.findCertificationHistoryForRole");
	}

	@Override
	public java.util.Map<java.lang.String, java.lang.Object> getListOfUDFAttributes(java.lang.Long certificationId, java.lang.String loginUser) {
		throw new UnsupportedOperationException("CertificationService.getListOfUDFAttributes");
	}

	@Override
	public oracle.iam.certification.vo.IdentityCertification reassignItemsPhase1(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long reassignToUserId, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.lang.String comments) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException, oracle.iam.certification.exception.SelfCertificationException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase1");
	}

	@Override
	public oracle.iam.certification.vo.IdentityCertification reassignItemsPhase1(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long reassignToUserId, java.util.Set<java.lang.Long> roleLineItemId, java.util.Set<java.lang.Long> accountLineItemId, java.util.Set<java.lang.Long> entitlementLineItemId, java.util.Set<java.lang.Long> userItemIds, java.lang.String comments) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException, oracle.iam.certification.exception.SelfCertificationException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase1");
	}

	@Override
	public java.lang.String reassignItemsPhase2(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long reassignToUserId, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.lang.String comments) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase2");
	}

	@Override
	public java.lang.String reassignItemsPhase2(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long reassignToUserId, java.util.Set<java.lang.Long> roleLineItemId, java.util.Set<java.lang.Long> accountLineItemId, java.util.Set<java.lang.Long> entitlementLineItemId, java.util.Set<java.lang.Long> userItemIds, java.lang.String comments) throws oracle.iam.certification.exception.InvalidArgumentException, oracle.iam.certification.exception.CertificationIllegalStateException, oracle.iam.certification.exception.CertificationEngineException {
		throw new UnsupportedOperationException("CertificationService.reassignItemsPhase2");
	}

	@Override
	public java.lang.Integer getPhase(java.lang.Long secCertificationId, java.lang.String loggedInUser) {
		throw new UnsupportedOperationException("CertificationService.getPhase");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CertificationHistory> getCertificationHistory(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.certification.vo.CertificationConstants.EntityType operationType, java.lang.Long userId, java.lang.Long entitlementId) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getCertificationHistory");
	}

	@Override
	public double getUserCertPhase2Progress(java.lang.Long certificationId, java.lang.String loggedInUser, java.lang.String status, long userLineItemId) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPhase2Progress");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCUserAccountAttributeAndRoleWrapper> loadBatchUserEntitlementForXls(java.lang.Long secCertificationId, java.lang.String loginUser) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchUserEntitlementForXls");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccountAttributeAndRoleWrapper> loadBatchUserEntitlements(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long userId, oracle.iam.certification.vo.PaginationContext paginationContext, java.util.Map<java.lang.String, java.lang.Object> filter) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchUserEntitlements");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccountAttributeAndRoleWrapper> loadBatchUserEntitlements(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long userId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchUserEntitlements");
	}

	@Override
	public java.util.Map<java.lang.String, java.util.Map<java.lang.Integer, java.lang.Integer>> getUserRiskSummary(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long userId) {
		throw new UnsupportedOperationException("CertificationService.getUserRiskSummary");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.CatalogItemWrapper> getUserCertPh2Pg1ItemList(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg1ItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg1ItemCount(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg1ItemCount");
	}

	@Override
	public void certifyUserCertPh2Pg1Items(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.lang.Integer role, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserCertPh2Pg1Items");
	}

	@Override
	public void certifyUserCertPh2Pg1Items(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.util.Set<java.lang.Long> roleItemIds, java.util.Set<java.lang.Long> accountItemIds, java.util.Set<java.lang.Long> entitlementItemIds, java.lang.Integer role, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserCertPh2Pg1Items");
	}

	@Override
	public void certifyRemainingUserCertPh2Pg1ItemContent(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.lang.Integer role, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingUserCertPh2Pg1ItemContent");
	}

	@Override
	public void certifyRemainingUserCertPh2Pg1ItemContent(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.util.Set<java.lang.Long> roleItemIds, java.util.Set<java.lang.Long> accountItemIds, java.util.Set<java.lang.Long> entitlementItemIds, java.lang.Integer role, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingUserCertPh2Pg1ItemContent");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCRoleUser> getUserCertPh2Pg2UserItemList(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long roleId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2UserItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg2UserItemCount(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long roleId, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2UserItemCount");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccount> getUserCertPh2Pg2AppInstanceAccountItemList(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long accountId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2AppInstanceAccountItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg2AppInstanceAccountItemCount(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long accountId, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2AppInstanceAccountItemCount");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCEndPointUser> getUserCertPh2Pg2EntDefinitionEntAssignItemList(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long endPointId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemList");
	}

	@Override
	public java.lang.Long getUserCertPh2Pg2EntDefinitionEntAssignItemCount(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long endPointId, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemCount");
	}

	@Override
	public void certifyUserCertPh2Pg2Items(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long userId, oracle.iam.certification.vo.CertificationConstants.EntityType entityType, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.lang.Integer status, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyUserCertPh2Pg2Items");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCActionHistory> getLineItemActionHistory(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long entitlementLineItemId) {
		throw new UnsupportedOperationException("CertificationService.getLineItemActionHistory");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCActionHistory> getLineItemDetailActionHistory(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long targetLineItemId, java.lang.Long detailId, int detailType) {
		throw new UnsupportedOperationException("CertificationService.getLineItemDetailActionHistory");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCActionHistory> getLineItemDetailActionHistory(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long targetLineItemId, java.lang.Long detailId, oracle.iam.certification.vo.CertificationConstants.EntityType detailType) {
		throw new UnsupportedOperationException("CertificationService.getLineItemDetailActionHistory");
	}

	@Override
	public long getIndexForIDCApplicationInstance(java.lang.Long secCertificationId, java.lang.String loggedInUser, long currentIndex, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIndexForIDCApplicationInstance");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCRole> getIDCRolesByBatch(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCRolesByBatch");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCRoleUser> getRoleMembersByBatch(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long roleId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRoleMembersByBatch");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCPolicyAttributeWrapper> getRolePolicyEntitlementsByBatch(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long roleId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getRolePolicyEntitlementsByBatch");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCApplicationInstance> getIDCApplicationInstancesByBatch(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getIDCApplicationInstancesByBatch");
	}

	@Override
	public java.lang.Long getFilteredApplicationInstanceCountByCertification(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.platform.entitymgr.vo.SearchCriteria criteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getFilteredApplicationInstanceCountByCertification");
	}

	@Override
	public java.util.List<oracle.iam.certification.vo.IDCAccountAttributeWrapper> loadBatchApplicationInstanceAccounts(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long appInstId, oracle.iam.certification.vo.PaginationContext paginationContext, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.loadBatchApplicationInstanceAccounts");
	}

	@Override
	public java.lang.Long getFilteredAccountAttributeValueCountByCertification(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long appInstId, oracle.iam.platform.entitymgr.vo.SearchCriteria criteria) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getFilteredAccountAttributeValueCountByCertification");
	}

	@Override
	public void updateApplicationInstanceCertificationComments(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.util.Set<java.lang.Long> appInstId, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceCertificationComments");
	}

	@Override
	public void updateApplicationInstanceCertificationComments(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.platform.entitymgr.vo.SearchCriteria criteria, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceCertificationComments");
	}

	@Override
	public void certifyRemainingApplicationInstanceContent(java.lang.Long secCertificationId, java.lang.String loggedInUser, oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingApplicationInstanceContent");
	}

	@Override
	public void certifyRemainingApplicationInstanceContent(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.util.Set<java.lang.Long> appInstId, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyRemainingApplicationInstanceContent");
	}

	@Override
	public void certifyApplicationInstances(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Integer status, oracle.iam.platform.entitymgr.vo.SearchCriteria criteria, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstances");
	}

	@Override
	public void certifyApplicationInstances(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Integer status, java.util.Set<java.lang.Long> appInstId, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstances");
	}

	@Override
	public void certifyApplicationInstanceEntitlements(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long appInstanceId, oracle.iam.platform.entitymgr.vo.SearchCriteria rowSet, java.lang.Integer status, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstanceEntitlements");
	}

	@Override
	public void certifyApplicationInstanceEntitlements(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long appInstanceId, java.util.Set<java.lang.Long> rolePolicyEntitlementIds, java.util.Set<java.lang.Long> rolePolicyEntitlementHashes, java.lang.Integer status, java.util.Date expiryDate, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.certifyApplicationInstanceEntitlements");
	}

	@Override
	public void updateApplicationInstanceEntitlementComments(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long appInstanceId, oracle.iam.platform.entitymgr.vo.SearchCriteria rowSet, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceEntitlementComments");
	}

	@Override
	public void updateApplicationInstanceEntitlementComments(java.lang.Long secCertificationId, java.lang.String loggedInUser, java.lang.Long appInstanceId, java.util.Set<java.lang.Long> rolePolicyEntitlementIds, java.util.Set<java.lang.Long> rolePolicyEntitlementHashes, java.lang.String comments) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.updateApplicationInstanceEntitlementComments");
	}

	@Override
	public oracle.iam.certification.vo.AppInstCertificationStats getAppInstCertificationStats(java.lang.Long secCertificationId, java.lang.String loggedInUser) throws oracle.iam.certification.exception.CertificationServiceException {
		throw new UnsupportedOperationException("CertificationService.getAppInstCertificationStats");
	}

	/* ---- Certifications and user line items ---- */

	private static final Map<String, String> CERTIFICATION_COLUMNS = new HashMap<String, String>();
	/**
	 * Maps the attribute names callers use in criteria, spaces included, to columns of the user
	 * item query. The values are qualified with the CU and U aliases because they are spliced into
	 * SQL that joins CERT_USER and USR.
	 */
	private static final Map<String, String> USER_ITEM_COLUMNS = new HashMap<String, String>();
	/**
	 * Task columns are kept unqualified; getTaskInfoListByCert prefixes them with T. on each call,
	 * since the task query also joins CERT_CERTS and USR.
	 */
	private static final Map<String, String> TASK_COLUMNS = new HashMap<String, String>();
	static {
		// Unqualified, because countCertifications queries CERT_CERTS alone; "status" maps to
		// CERT_STATE, the certification's state.
		CERTIFICATION_COLUMNS.put("name", "CERT_NAME");
		CERTIFICATION_COLUMNS.put("status", "CERT_STATE");
		CERTIFICATION_COLUMNS.put("type", "CERT_TYPE");
		CERTIFICATION_COLUMNS.put("createUser", "CREATE_USER");
		USER_ITEM_COLUMNS.put("userId", "CU.USR_KEY");
		USER_ITEM_COLUMNS.put("status", "CU.STATUS");
		USER_ITEM_COLUMNS.put("comments", "CU.COMMENTS");
		USER_ITEM_COLUMNS.put("User Login", "U.USR_LOGIN");
		USER_ITEM_COLUMNS.put("First Name", "U.USR_FIRST_NAME");
		USER_ITEM_COLUMNS.put("Last Name", "U.USR_LAST_NAME");
		TASK_COLUMNS.put("status", "STATUS");
		TASK_COLUMNS.put("reviewerId", "REVIEWER_ID");
		TASK_COLUMNS.put("taskName", "TASK_NAME");
	}

	/** The certifications matching the criteria (name, status, type, createUser). */
	@Override
	public long countCertifications(SearchCriteria paginationContext) {
		// Counts across the whole CERT_CERTS table, not only the signed-in user's certifications,
		// and needs no particular certification to exist. The values the criteria collect are
		// bound in order.
		List<Object> params = new ArrayList<Object>();
		String where = CertificationCriteria.where(paginationContext, CERTIFICATION_COLUMNS, params, "countCertifications");
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM CERT_CERTS WHERE " + where)) {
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

	/** The user keys of the certification's line items that match the criteria (see USER_ITEM_COLUMNS). */
	private static List<Long> userItems(Connection con, Long certificationId, SearchCriteria criteria, String method) throws SQLException {
		// load refuses an unknown certification first, so an empty list means no item matched
		// rather than a bad id.
		load(con, certificationId);
		List<Object> params = new ArrayList<Object>();
		params.add(certificationId);
		String where = CertificationCriteria.where(criteria, USER_ITEM_COLUMNS, params, method);
		// Ordering by user key fixes the list order in which getIndexForIDCUser reports positions,
		// and that the batch listing shares.
		try (PreparedStatement ps = con.prepareStatement("SELECT CU.USR_KEY FROM CERT_USER CU LEFT JOIN USR U ON U.USR_KEY = CU.USR_KEY"
				+ " WHERE CU.CERT_ID = ? AND " + where + " ORDER BY CU.USR_KEY")) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			List<Long> users = new ArrayList<Long>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					users.add(rs.getLong(1));
				}
			}
			return users;
		}
	}

	@Override
	public Long getFilteredUserCountByCertification(Long certificationId, String loggedInUser, SearchCriteria filter)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The count is the size of the fetched key list, so every matching key is read in
			// order to count them.
			return Long.valueOf(userItems(con, certificationId, filter, "getFilteredUserCountByCertification").size());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the line items matching the criteria, as certifyUsers does the listed ones. */
	@Override
	public void certifyUsers(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, Integer role, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The matching users are resolved before decide runs, on the same connection. Criteria
			// that match no item still reach decide, which then only marks the certification in
			// progress.
			decide(con, secCertificationId, userItems(con, secCertificationId, searchCriteria, "certifyUsers"), role, comments, false, "certifyUsers");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Certifies what of the given users' line items and their content has no decision yet; the rest keeps its decision. */
	@Override
	public void certifyRemainingUserContent(Long secCertificationId, String loggedInUser, List<Long> userIds, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// A user id with no item is refused inside decide, before the content loop of
			// certifyRemaining starts.
			certifyRemaining(con, secCertificationId, userIds, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void certifyRemainingUserContent(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The criteria pick the users; each is then handled as in the list form.
			certifyRemaining(con, secCertificationId, userItems(con, secCertificationId, searchCriteria, "certifyRemainingUserContent"), comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Certifies the users' line items and content that have no decision yet. */
	private static void certifyRemaining(Connection con, Long certificationId, List<Long> userIds, String comments) throws SQLException {
		// The user items are settled first, so a user id with no item is refused before any
		// content changes. Items already decided keep their decision and get no new history row.
		decide(con, certificationId, userIds, CertificationConstants.STATUS_CERTIFIED, comments, true, "certifyRemainingUserContent");
		for (Long userId : userIds) {
			// Each of the three content kinds is read in full (null criteria) for the user and
			// passed to decideContent with remainingOnly. A role already revoked stays revoked,
			// while never-acted-on accounts become certified.
			for (Content kind : CONTENTS) {
				decideContent(con, kind, certificationId, userId, content(con, kind, certificationId, userId, null, "certifyRemainingUserContent"),
						CertificationConstants.STATUS_CERTIFIED, null, comments, true, "certifyRemainingUserContent");
			}
		}
	}

	/** Sets the comments of the given users' line items, leaving their decisions. */
	@Override
	public void updateUserCertificationComments(Long secCertificationId, String loggedInUser, List<Long> userIds, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Only COMMENTS and the update stamp change: no history row is written and the
			// certification state is left as it is.
			comment(con, secCertificationId, userIds, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateUserCertificationComments(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			comment(con, secCertificationId, userItems(con, secCertificationId, searchCriteria, "updateUserCertificationComments"), comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Refuses read-only certifications as decide does. Users are updated one by one, so an unknown
	 * user in the middle of the list is refused after the earlier users' updates have run.
	 */
	private static void comment(Connection con, Long certificationId, List<Long> userIds, String comments) throws SQLException {
		writable(load(con, certificationId));
		for (Long userId : userIds) {
			try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_USER SET COMMENTS = ?, UPDATE_USER = ?, UPDATE_DATE = ?"
					+ " WHERE CERT_ID = ? AND USR_KEY = ?")) {
				ps.setString(1, comments);
				ps.setString(2, ContextManager.getOIMUser());
				ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
				ps.setLong(4, certificationId);
				ps.setLong(5, userId);
				if (ps.executeUpdate() == 0) {
					throw new InvalidArgumentException(IDCUser.class, userId, "updateUserCertificationComments", certificationId);
				}
			}
		}
	}

	/** How far the review has got: the share of line items with a decision, in percent. */
	@Override
	public CertificationStats getCertificationStats(Long certificationId, String loggedInUser) throws CertificationServiceException {
		// Only user line items are counted here, whatever the certification type: 8 decided out of
		// 10 gives 80.0.
		return stats(new CertificationStats(), certificationId);
	}

	@Override
	public UserCertificationStats getUserCertificationStats(Long certificationId, String loggedInUser) throws CertificationServiceException {
		// Computed exactly as getCertificationStats, and returned in the user-specific type.
		return stats(new UserCertificationStats(), certificationId);
	}

	/**
	 * Generic over the stats type, so the caller's instance is filled and returned as its own
	 * type.
	 */
	private static <T extends CertificationStats> T stats(T stats, Long certificationId) {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			CertificationInstance certification = load(con, certificationId);
			long total = certification.getTotalUsers();
			// An empty certification gives 0 instead of dividing by zero. The counts come from
			// load, where decided means revoked, certified, abstain or exception allowed.
			stats.setPercentComplete(total == 0 ? 0 : certification.getCompletedUsers() * 100.0 / total);
			return stats;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/* ---- Review tasks (CERT_TASK_INFO, one per reviewer's workflow task) ---- */

	/**
	 * Starts the review task of a new certification on the workflow: with a reviewer and a composite
	 * (the definition's, else the global configuration's), CertificationTaskService assigns the
	 * reviewer a task, which is kept as assigned, under the workflow's title.
	 */
	static void assignReviewTask(Connection con, Long certificationId, CertificationDefinition definition) throws SQLException {
		// The definition's own configuration is used when it names a composite. A missing
		// configuration, or one without a composite name, is replaced by the global one, which
		// CertificationAdministrationServiceImpl reads on the same connection.
		IDCConfiguration configuration = definition.getConfiguration();
		if (configuration == null || configuration.getCompositeName() == null) {
			configuration = CertificationAdministrationServiceImpl.loadConfiguration(con);
		}
		// Without a main reviewer no task is created. With one, assignTask still creates nothing
		// when even the global configuration names no composite.
		if (definition.getMainReviewerId() != null) {
			assignTask(con, certificationId, definition.getCertificationName(), definition.getCertificationType(), definition.getMainReviewerId(),
					configuration);
		}
	}

	/**
	 * Assigns the reviewer a task of the certification on the workflow (when the configuration
	 * names a composite) and keeps it as assigned, under the workflow's title; answers its key,
	 * or null without a composite.
	 */
	private static String assignTask(Connection con, Long certificationId, String name, Integer type, Long reviewerKey,
			IDCConfiguration configuration) throws SQLException {
		// No composite name means the tasks run on no workflow, so no row is written and null is
		// returned.
		if (configuration.getCompositeName() == null) {
			return null;
		}
		User reviewer = new User();
		reviewer.setId(reviewerKey);
		// login refuses an unknown reviewer key before the workflow is called.
		reviewer.setUserName(login(con, reviewerKey));
		IdentityCertification certification = new IdentityCertification();
		certification.setId(certificationId);
		certification.setName(name);
		certification.setConfiguration(configuration);
		CertificationTaskService tasks = Platform.getService(CertificationTaskService.class);
		// assignCertification answers a map keyed by reviewer key, and get(reviewerKey) picks this
		// reviewer's task id. The certification type is passed as its decimal text, for example 4
		// as "4".
		String uid = tasks.assignCertification(Collections.singletonList(reviewer), certification, String.valueOf(type)).get(reviewerKey);
		// The task row is written as assigned, with the workflow's uid and the current time as its
		// start. Its title is filled in by a second statement once the row exists.
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_TASK_INFO (TASK_UID, CERT_ID, REVIEWER_ID, STATUS, START_DATE)"
				+ " VALUES (?, ?, ?, ?, ?)")) {
			ps.setString(1, uid);
			ps.setLong(2, certificationId);
			ps.setLong(3, reviewerKey);
			ps.setInt(4, CertificationConstants.TASK_STATUS_ASSIGNED);
			ps.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
			ps.executeUpdate();
		}
		try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_TASK_INFO SET TASK_NAME = ? WHERE TASK_UID = ?")) {
			// The title comes from the workflow by uid, and getTaskTitle later reads it from this
			// column.
			ps.setString(1, tasks.getTaskTitle(uid));
			ps.setString(2, uid);
			ps.executeUpdate();
		}
		return uid;
	}

	/**
	 * Resolves a user key to its login and refuses an unknown key. delegateItems calls it only to
	 * check that the delegate exists.
	 */
	private static String login(Connection con, Long userKey) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT USR_LOGIN FROM USR WHERE USR_KEY = ?")) {
			ps.setLong(1, userKey);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new InvalidArgumentException(User.class, userKey, "assignReviewTask", null);
				}
				return rs.getString(1);
			}
		}
	}

	/**
	 * Resolves a login to its user key ignoring case, and refuses an unknown login with the given
	 * method name and certification.
	 */
	private static Long userKey(Connection con, String login, String method, Long certificationId) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT USR_KEY FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)")) {
			ps.setString(1, login);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new InvalidArgumentException(User.class, null, method, certificationId);
				}
				return rs.getLong(1);
			}
		}
	}

	/**
	 * tasks reads these columns by index, 1 to 10, in this order. CERT_CERTS is inner-joined, so a
	 * task whose certification row is gone is not listed. USR is left-joined, so a task keeps its
	 * row with null names when its reviewer has no user row.
	 */
	private static final String TASK_SELECT = "SELECT T.TASK_UID, T.STATUS, T.START_DATE, T.END_DATE, T.CERT_ID, T.REVIEWER_ID,"
			+ " U.USR_FIRST_NAME, U.USR_LAST_NAME, C.CERT_STATE, T.TASK_NAME FROM CERT_TASK_INFO T JOIN CERT_CERTS C ON C.CERT_ID = T.CERT_ID"
			+ " LEFT JOIN USR U ON U.USR_KEY = T.REVIEWER_ID";

	private static List<CertificationTaskInfo> tasks(Connection con, String where, List<Object> params) throws SQLException {
		// where must use the T alias. Ordering by start date and then uid puts the oldest first
		// and keeps ties stable; userTask takes the last entry and delegateItems the first.
		try (PreparedStatement ps = con.prepareStatement(TASK_SELECT + " WHERE " + where + " ORDER BY T.START_DATE, T.TASK_UID")) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			List<CertificationTaskInfo> tasks = new ArrayList<CertificationTaskInfo>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					CertificationTaskInfo task = new CertificationTaskInfo();
					task.setUid(rs.getString(1));
					task.setStatus(rs.getObject(2, Integer.class));
					task.setStartDate(rs.getTimestamp(3));
					task.setEndDate(rs.getTimestamp(4));
					task.setCertificationId(rs.getLong(5));
					task.setReviewerId(rs.getObject(6, Long.class));
					// The display name is the first and last name joined by a space, or the last
					// name alone when the first is null: "Ann" and "Lee" give "Ann Lee", null and
					// "Lee" give "Lee".
					task.setReviewerDisplayName(rs.getString(7) == null ? rs.getString(8) : rs.getString(7) + " " + rs.getString(8));
					task.setCertificationState(rs.getObject(9, Integer.class));
					task.setTaskName(rs.getString(10));
					tasks.add(task);
				}
			}
			return tasks;
		}
	}

	/** The user's task of the certification: assigned to the user or acquired by the user. */
	private static CertificationTaskInfo userTask(Connection con, Long certificationId, String login, String method) throws SQLException {
		// load refuses an unknown certification before the user is resolved.
		load(con, certificationId);
		// A null login stands for the signed-in user. The login is resolved to a key, and an
		// unknown login is refused.
		Long user = userKey(con, login == null ? ContextManager.getOIMUser() : login, method, certificationId);
		// The key is bound for both REVIEWER_ID and ACQUIRED_BY, so both the user's own tasks and
		// the tasks they acquired are found.
		List<CertificationTaskInfo> tasks = tasks(con, "T.CERT_ID = ? AND (T.REVIEWER_ID = ? OR T.ACQUIRED_BY = ?)",
				new ArrayList<Object>(java.util.Arrays.asList(certificationId, user, user)));
		// A user with no task in the certification is refused with the user key and the
		// certification id.
		if (tasks.isEmpty()) {
			throw new InvalidArgumentException(CertificationTaskInfo.class, user, method, certificationId);
		}
		// The last entry is the one started latest, since tasks orders by start date: a user
		// holding two tasks gets the newer one.
		return tasks.get(tasks.size() - 1);
	}

	@Override
	public CertificationTaskInfo getTaskInfo(Long secCertificationId, String loginUser) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return userTask(con, secCertificationId, loginUser, "getTaskInfo");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The title of the user's task of the certification, as the workflow gave it. */
	@Override
	public String getTaskTitle(Long certificationId, String userLogin) {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return userTask(con, certificationId, userLogin, "getTaskTitle").getTaskName();
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The certification's tasks matching the criteria (status, reviewerId, taskName), oldest first. */
	@Override
	public List<CertificationTaskInfo> getTaskInfoListByCert(Long certificationId, String loginUser, PaginationContext paginationContext,
			SearchCriteria searchCriteria) throws InvalidArgumentException, CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// load refuses an unknown certification before the criteria are applied.
			load(con, certificationId);
			List<Object> params = new ArrayList<Object>();
			params.add(certificationId);
			// A fresh map on each call qualifies every task column with T., so "status" filters on
			// T.STATUS and not on the joined certification's state. TASK_COLUMNS itself stays
			// unqualified.
			Map<String, String> columns = new HashMap<String, String>();
			for (Map.Entry<String, String> column : TASK_COLUMNS.entrySet()) {
				columns.put(column.getKey(), "T." + column.getValue());
			}
			String where = CertificationCriteria.where(searchCriteria, columns, params, "getTaskInfoListByCert");
			// The certification id is the first bind value, ahead of the values the criteria add.
			return tasks(con, "T.CERT_ID = ? AND " + where, params);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** True when the certification is not read-only and every line item has a decision. */
	@Override
	public boolean canBeCompleted(Long certificationId, String loggedInUser) throws CertificationServiceException {
		// Applies the same read-only and undecided-item checks as a sign-off, without the
		// password. A complete certification answers false instead of throwing, while an unknown
		// one still throws from load.
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			CertificationInstance certification = load(con, certificationId);
			return !CertificationConstants.STATE_COMPLETE.equals(certification.getStatus())
					&& !CertificationConstants.STATE_EXPIRED.equals(certification.getStatus()) && undecided(con, certificationId) == 0;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * Signs off the signed-in reviewer's open task (checked as completeCertification checks a
	 * sign-off): the workflow task is updated with the sign-off outcome and the task is signed off;
	 * when no task of the certification is open any more, the certification completes.
	 */
	@Override
	public void completeCertificationTask(Long certificationId, String loggedInUser, char[] password)
			throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The sign-off checks run first, so the signed-in user's password and the absence of
			// undecided items are needed before the task is even looked up.
			checkSignOff(con, certificationId, password);
			// The task is the signed-in user's latest one, as reviewer or as acquirer; a user
			// without one is refused.
			CertificationTaskInfo task = userTask(con, certificationId, null, "completeCertificationTask");
			// Only an assigned task can be signed off. A task already signed off or expired, or
			// one with no status, is refused as an illegal state.
			if (task.getStatus() == null || task.getStatus() != CertificationConstants.TASK_STATUS_ASSIGNED) {
				throw new CertificationIllegalStateException("IAM-8010008", new String[] { String.valueOf(certificationId) });
			}
			// The workflow is updated before the local rows, so if that call throws, the task and
			// the certification stay as they were.
			Platform.getService(CertificationTaskService.class).updateCertificationSignOff(task.getUid(), ContextManager.getOIMUser(),
					CertificationTaskServiceImpl.signOff);
			// The task is marked signed off, and the certification completes only when no other
			// task of it is still assigned. With two reviewers each holding an assigned task, the
			// first sign-off leaves the certification open and the second completes it.
			endTask(con, certificationId, task.getUid(), CertificationConstants.TASK_STATUS_SIGNED_OFF, CertificationConstants.STATE_COMPLETE);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The task's certification and task; an unknown task, or one of another certification, is refused. */
	private static void checkTask(Connection con, Long certificationId, String taskUid, String method) throws SQLException {
		// A task is accepted only together with the certification it belongs to. setObject lets a
		// null certification id through; it matches nothing, so the task is refused.
		try (PreparedStatement ps = con.prepareStatement("SELECT 1 FROM CERT_TASK_INFO WHERE TASK_UID = ? AND CERT_ID = ?")) {
			ps.setString(1, taskUid);
			ps.setObject(2, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new InvalidArgumentException(CertificationTaskInfo.class, null, method, certificationId, taskUid);
				}
			}
		}
	}

	/** Ends the task in the given status; with no open task left, the certification ends in the given state. */
	private static void endTask(Connection con, Long certificationId, String taskUid, int status, Integer state) throws SQLException {
		// The task is closed first, so the count below no longer includes it.
		try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_TASK_INFO SET STATUS = ?, END_DATE = ? WHERE TASK_UID = ?")) {
			ps.setInt(1, status);
			ps.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
			ps.setString(3, taskUid);
			ps.executeUpdate();
		}
		// Only tasks still assigned keep the certification open; signed-off and expired tasks
		// don't count.
		try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM CERT_TASK_INFO WHERE CERT_ID = ? AND STATUS = ?")) {
			ps.setLong(1, certificationId);
			ps.setInt(2, CertificationConstants.TASK_STATUS_ASSIGNED);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				// With no assigned task left, finish stamps the given state and END_DATE. When the
				// last task expired, the certification becomes expired and so read-only.
				if (rs.getLong(1) == 0) {
					finish(con, certificationId, state);
				}
			}
		}
	}

	/**
	 * set is a SET fragment whose placeholders are bound from values in order, with the task uid
	 * bound last. "REVIEWER_ID = ?, ACQUIRED_BY = NULL" with one value binds that value as
	 * parameter 1 and the uid as 2. checkTask runs first, so an unknown task, or one of another
	 * certification, is refused before the update.
	 */
	private static void updateTask(Connection con, Long certificationId, String taskUid, String method, String set, Object... values)
			throws SQLException {
		checkTask(con, certificationId, taskUid, method);
		try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_TASK_INFO SET " + set + " WHERE TASK_UID = ?")) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.setString(values.length + 1, taskUid);
			ps.executeUpdate();
		}
	}

	/*
	 * The workflow's callbacks (CertificationCallback) on a review task: each is given the
	 * certification and the task's identification key, then the reviewer the change is about.
	 */

	/** The workflow completed the task: it is signed off, and the certification completes once no task is open. */
	@Override
	public void taskComplete(Long secCertificationId, String taskUid) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The workflow's completion needs no password and no decided items; the task only has
			// to belong to the certification.
			checkTask(con, secCertificationId, taskUid, "taskComplete");
			endTask(con, secCertificationId, taskUid, CertificationConstants.TASK_STATUS_SIGNED_OFF, CertificationConstants.STATE_COMPLETE);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The task expired: it is read-only, and so is the certification once no task is open. */
	@Override
	public void taskExpire(Long secCertificationId, String taskUid) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			checkTask(con, secCertificationId, taskUid, "taskExpire");
			// Ends the task as expired; if it was the last assigned task, the certification moves
			// to the expired state.
			endTask(con, secCertificationId, taskUid, CertificationConstants.TASK_STATUS_EXPIRED, CertificationConstants.STATE_EXPIRED);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The task is open again (assigned); its assignee does not change. */
	@Override
	public void taskReset(Long secCertificationId, String taskUid, String reviewer) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The status goes back to assigned and END_DATE is cleared. The certification state is
			// not touched here.
			updateTask(con, secCertificationId, taskUid, "taskReset", "STATUS = ?, END_DATE = NULL", CertificationConstants.TASK_STATUS_ASSIGNED);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The task now works for the proxy reviewer, on behalf of the original one. */
	@Override
	public void taskProxy(Long secCertificationId, String taskUid, String reviewer, String originalReviewer, String taskStatus)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The proxy's login is resolved first, then only REVIEWER_ID changes; ACQUIRED_BY and
			// CERT_REVIEWER keep their values.
			updateTask(con, secCertificationId, taskUid, "taskProxy", "REVIEWER_ID = ?", userKey(con, reviewer, "taskProxy", secCertificationId));
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The task, and the certification, are reassigned to the reviewer. */
	@Override
	public void taskReassign(Long secCertificationId, String taskUid, String reviewer) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The login is resolved before any update, so an unknown reviewer changes nothing.
			Long key = userKey(con, reviewer, "taskReassign", secCertificationId);
			// Any acquirer is cleared, so only the new reviewer holds the task.
			updateTask(con, secCertificationId, taskUid, "taskReassign", "REVIEWER_ID = ?, ACQUIRED_BY = NULL", key);
			// The certification's reviewer follows the task. This puts the certification in the
			// new reviewer's findCertifications results and makes them the primary reviewer whom
			// delegateItems refuses as a delegate.
			try (PreparedStatement ps = con.prepareStatement("UPDATE CERT_CERTS SET CERT_REVIEWER = ? WHERE CERT_ID = ?")) {
				ps.setLong(1, key);
				ps.setLong(2, secCertificationId);
				ps.executeUpdate();
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The reviewer acquired (claimed) the task. */
	@Override
	public void taskAcquire(Long secCertificationId, String taskUid, String reviewer) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Records the acquirer's key and keeps REVIEWER_ID, so userTask finds the task for
			// both users.
			updateTask(con, secCertificationId, taskUid, "taskAcquire", "ACQUIRED_BY = ?", userKey(con, reviewer, "taskAcquire", secCertificationId));
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The reviewer released the task: nobody holds it any more. */
	@Override
	public void taskRelease(Long secCertificationId, String taskUid, String reviewer) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Clears only ACQUIRED_BY; the reviewer keeps the task.
			updateTask(con, secCertificationId, taskUid, "taskRelease", "ACQUIRED_BY = NULL");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/* ---- Configuration, and the managers of CertificationTaskServiceImpl ---- */

	/** The composite of the certification's review tasks: its definition's, else the global one. */
	@Override
	public IDCConfiguration getCertificationConfiguration(Long certificationId) {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// load refuses an unknown certification before the definition is read.
			load(con, certificationId);
			// The definition is joined through CERTDEF_ID. When the join finds no row, or the
			// composite name is null, the global configuration is answered instead. A
			// configuration taken from the definition here carries only its composite name.
			try (PreparedStatement ps = con.prepareStatement("SELECT D.COMPOSITE_NAME FROM CERT_CERTS C JOIN CERTDEF D ON D.CERTDEF_ID = C.CERTDEF_ID"
					+ " WHERE C.CERT_ID = ?")) {
				ps.setLong(1, certificationId);
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next() && rs.getString(1) != null) {
						IDCConfiguration configuration = new IDCConfiguration();
						configuration.setCompositeName(rs.getString(1));
						return configuration;
					}
				}
			}
			return CertificationAdministrationServiceImpl.loadConfiguration(con);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public IDCConfiguration getCertificationConfiguration(Long certificationId, String loggedInUser) throws CertificationServiceException {
		return getCertificationConfiguration(certificationId);
	}

	@Override
	public IDCConfiguration getCertificationGlobalConfiguration(Long certificationId, String loggedInUser) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Answers the global configuration whatever the definition names; the certification is
			// loaded only to refuse an unknown id.
			load(con, certificationId);
			return CertificationAdministrationServiceImpl.loadConfiguration(con);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The task with that workflow key, or null when there is none. */
	@Override
	public CertificationTaskInfo getTaskInfo(String taskUid) {
		// Looks the task up by uid alone, with no certification check. An unknown uid answers
		// null, where the other lookups throw.
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			List<CertificationTaskInfo> tasks = tasks(con, "T.TASK_UID = ?", new ArrayList<Object>(Collections.singletonList(taskUid)));
			return tasks.isEmpty() ? null : tasks.get(0);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * The certification's attributes that its review task carries (the payload's "state",
	 * "startDate" and "endDate"; the ones a certification here doesn't keep are left out).
	 */
	@Override
	public Map<String, Object> getCustomAttributeMap(IdentityCertification certification) {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// load refuses an unknown certification id. The state is passed as text, so a null
			// state becomes "null", and the start date is the certification's creation time.
			CertificationInstance instance = load(con, certification.getId());
			Map<String, Object> attributes = new HashMap<String, Object>();
			attributes.put("state", String.valueOf(instance.getStatus()));
			attributes.put("startDate", instance.getCreateDate());
			attributes.put("endDate", instance.getEndDate());
			return attributes;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The position of the user's line item among those matching the criteria (by user key), or -1. */
	@Override
	public long getIndexForIDCUser(Long secCertificationId, String loggedInUser, long currentIndex, PaginationContext paginationContext,
			SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// currentIndex is boxed to a Long, so indexOf compares it with the user keys and
			// answers its position: for keys 5, 9 and 12, key 9 gives 1 and key 7 gives -1.
			return userItems(con, secCertificationId, searchCriteria, "getIndexForIDCUser").indexOf(currentIndex);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/* ---- Entitlement certifications: entitlement line items (CERTD_ENT_DEFN) and their assignments (CERTDS_ENT_ASGN) ---- */

	private static final Map<String, String> ENTITLEMENT_COLUMNS = new HashMap<String, String>();
	static {
		// The values use the D, E and A aliases that ENTITLEMENT.itemFrom joins, so these names
		// work in any query built on itemFrom.
		ENTITLEMENT_COLUMNS.put("attributeValueId", "D.ENT_LIST_KEY");
		ENTITLEMENT_COLUMNS.put("endPointId", "D.APP_INSTANCE_KEY");
		ENTITLEMENT_COLUMNS.put("status", "D.STATUS");
		ENTITLEMENT_COLUMNS.put("comments", "D.COMMENTS");
		ENTITLEMENT_COLUMNS.put("value", "E.ENT_VALUE");
		ENTITLEMENT_COLUMNS.put("displayName", "E.ENT_DISPLAY_NAME");
		ENTITLEMENT_COLUMNS.put("appInstanceDisplayName", "A.APP_INSTANCE_DISPLAY_NAME");
	}

	/**
	 * Entitlement items are keyed by ENT_LIST_KEY in CERTD_ENT_DEFN, and their details by OIU_KEY
	 * in CERTDS_ENT_ASGN. The join brings in the entitlement and the application instance for
	 * criteria and listing, and each detail's ENT_LIST_KEY and OIU_KEY are copied into its history
	 * rows.
	 */
	private static final Kind ENTITLEMENT = new Kind("CERTD_ENT_DEFN", "ENT_LIST_KEY", "CERTDS_ENT_ASGN", "OIU_KEY",
			"JOIN ENT_LIST E ON E.ENT_LIST_KEY = D.ENT_LIST_KEY LEFT JOIN APP_INSTANCE A ON A.APP_INSTANCE_KEY = D.APP_INSTANCE_KEY",
			ENTITLEMENT_COLUMNS, "ENT_LIST_KEY, OIU_KEY", IDCEndPointAttributeValue.class, IDCEndPointUser.class);
	static {
		// Only entitlement details can be filtered by account; the Kind constructor adds the
		// common detail columns.
		ENTITLEMENT.detailColumns.put("accountId", "G.OIU_KEY");
	}

	/**
	 * The line items of a new entitlement certification: each entitlement of the definition's
	 * application instances, with its assignments that are not revoked (to the definition's users
	 * only, when it names users), none acted on yet.
	 */
	static void addEntitlementItems(Connection con, Long certificationId, CertificationDefinition definition) throws SQLException {
		// Runs once per application instance of the definition. The item rows must exist before
		// the assignment insert, because that insert joins on them.
		for (Long endPoint : definition.getEndPointIds()) {
			// Every ENT_LIST row whose OBJ_KEY and SVR_KEY match the instance's OBJECT_KEY and
			// ITRESOURCE_KEY becomes a never-acted-on item. The instance key is stored so the next
			// insert can pick this instance's items.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTD_ENT_DEFN (CERT_ID, ENT_LIST_KEY, APP_INSTANCE_KEY, STATUS)"
					+ " SELECT ?, E.ENT_LIST_KEY, A.APP_INSTANCE_KEY, ? FROM ENT_LIST E JOIN APP_INSTANCE A ON E.OBJ_KEY = A.OBJECT_KEY"
					+ " AND E.SVR_KEY = A.ITRESOURCE_KEY WHERE A.APP_INSTANCE_KEY = ?")) {
				ps.setLong(1, certificationId);
				ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setLong(3, endPoint);
				ps.executeUpdate();
			}
			// Assignments are added only for this instance's items, and only when their status is
			// null or anything but REVOKED, ignoring case. When the definition lists users in
			// CERTDEF_USER, only those users' assignments are taken; otherwise all of them are.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDS_ENT_ASGN (CERT_ID, ENT_LIST_KEY, OIU_KEY, USR_KEY, STATUS)"
					+ " SELECT D.CERT_ID, EA.ENT_LIST_KEY, EA.OIU_KEY, EA.USR_KEY, ? FROM ENT_ASSIGN EA JOIN CERTD_ENT_DEFN D"
					+ " ON D.ENT_LIST_KEY = EA.ENT_LIST_KEY WHERE D.CERT_ID = ? AND D.APP_INSTANCE_KEY = ?"
					+ " AND (EA.ENT_STATUS IS NULL OR UPPER(EA.ENT_STATUS) <> ?)"
					+ " AND (NOT EXISTS (SELECT 1 FROM CERTDEF_USER DU WHERE DU.CERTDEF_ID = ?)"
					+ " OR EA.USR_KEY IN (SELECT DU.USR_KEY FROM CERTDEF_USER DU WHERE DU.CERTDEF_ID = ?))")) {
				ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setLong(2, certificationId);
				ps.setLong(3, endPoint);
				ps.setString(4, "REVOKED");
				// The definition id is bound twice: once for the NOT EXISTS test and once for the
				// user list.
				ps.setLong(5, definition.getId());
				ps.setLong(6, definition.getId());
				ps.executeUpdate();
			}
		}
	}

	/**
	 * Runs a query whose first column is a key, binds params by position, and answers the keys in
	 * result order.
	 */
	private static List<Long> keys(Connection con, String sql, List<Object> params) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			List<Long> keys = new ArrayList<Long>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					keys.add(rs.getLong(1));
				}
			}
			return keys;
		}
	}

	/** A filter map (attribute name to value) as criteria: every attribute equal to its value. */
	private static SearchCriteria criteria(Map<String, Object> filter) {
		// A null or empty map gives null criteria. Entries are chained with AND in the map's
		// iteration order: entries a and b give AND(a EQUAL, b EQUAL), and a third entry nests one
		// level deeper.
		SearchCriteria criteria = null;
		if (filter != null) {
			for (Map.Entry<String, Object> entry : filter.entrySet()) {
				SearchCriteria each = new SearchCriteria(entry.getKey(), entry.getValue(), SearchCriteria.Operator.EQUAL);
				criteria = criteria == null ? each : new SearchCriteria(criteria, each, SearchCriteria.Operator.AND);
			}
		}
		return criteria;
	}

	/**
	 * A kind of line item with details: entitlements with the accounts holding them, roles with
	 * their members. Items are in itemTable by itemKey, details in detailTable by itemKey and
	 * detailKey; both carry a decision (STATUS) and comments.
	 */
	private static final class Kind {

		final String itemTable;
		final String itemKey;
		final String detailTable;
		final String detailKey;
		/**
		 * itemFrom is a ready FROM ... WHERE prefix using alias D. Its one placeholder is the
		 * certification id, and it ends in "AND ", so a criteria condition must follow.
		 */
		final String itemFrom;
		final Map<String, String> itemColumns;
		/**
		 * Each Kind gets its own detail column map, so ENTITLEMENT can add accountId without
		 * affecting ROLE.
		 */
		final Map<String, String> detailColumns = new HashMap<String, String>();
		/**
		 * Columns copied from a detail row into CERT_ACTION_HISTORY beside the fixed ones. The
		 * comma-separated list is used both in the INSERT column list and in the SELECT.
		 */
		final String historyColumns;
		final Class<?> itemEntity;
		final Class<?> detailEntity;

		Kind(String itemTable, String itemKey, String detailTable, String detailKey, String itemJoin, Map<String, String> itemColumns,
				String historyColumns, Class<?> itemEntity, Class<?> detailEntity) {
			this.itemTable = itemTable;
			this.itemKey = itemKey;
			this.detailTable = detailTable;
			this.detailKey = detailKey;
			this.itemFrom = " FROM " + itemTable + " D " + itemJoin + " WHERE D.CERT_ID = ? AND ";
			this.itemColumns = itemColumns;
			this.historyColumns = historyColumns;
			this.itemEntity = itemEntity;
			this.detailEntity = detailEntity;
			// Every kind's details can be filtered by user, status, comments, login and names,
			// through the G and U aliases of detailFrom.
			detailColumns.put("userId", "G.USR_KEY");
			detailColumns.put("status", "G.STATUS");
			detailColumns.put("comments", "G.COMMENTS");
			detailColumns.put("User Login", "U.USR_LOGIN");
			detailColumns.put("First Name", "U.USR_FIRST_NAME");
			detailColumns.put("Last Name", "U.USR_LAST_NAME");
		}

		String detailFrom() {
			// The detail prefix has two placeholders, the certification id and the item key, and
			// ends in "AND " for the criteria condition.
			return " FROM " + detailTable + " G LEFT JOIN USR U ON U.USR_KEY = G.USR_KEY WHERE G.CERT_ID = ? AND G." + itemKey + " = ? AND ";
		}
	}

	/** The keys of the certification's items of the kind matching the criteria. */
	private static List<Long> items(Connection con, Kind kind, Long certificationId, SearchCriteria criteria, String method) throws SQLException {
		// load refuses an unknown certification. Ordering by item key gives the order in which the
		// getIndexFor methods report positions.
		load(con, certificationId);
		List<Object> params = new ArrayList<Object>();
		params.add(certificationId);
		String where = CertificationCriteria.where(criteria, kind.itemColumns, params, method);
		return keys(con, "SELECT D." + kind.itemKey + kind.itemFrom + where + " ORDER BY D." + kind.itemKey, params);
	}

	/** The detail keys of the item's details matching the criteria; an unknown item is refused. */
	private static List<Long> details(Connection con, Kind kind, Long certificationId, Long itemKey, SearchCriteria criteria, String method)
			throws SQLException {
		// The item is checked against the certification's full item list, so an unknown item key
		// is refused with the kind's item entity before its details are read.
		if (!items(con, kind, certificationId, null, method).contains(itemKey)) {
			throw new InvalidArgumentException(kind.itemEntity, itemKey, method, certificationId);
		}
		List<Object> params = new ArrayList<Object>();
		params.add(certificationId);
		params.add(itemKey);
		// The bind order is certification id, item key, then whatever the criteria add, matching
		// detailFrom's placeholders.
		String where = CertificationCriteria.where(criteria, kind.detailColumns, params, method);
		return keys(con, "SELECT G." + kind.detailKey + kind.detailFrom() + where + " ORDER BY G." + kind.detailKey, params);
	}

	/**
	 * Decides the items and, with them, their details (and a role's policy entitlements); with
	 * remainingOnly, only what is not yet decided.
	 */
	private static void decideItems(Connection con, Kind kind, Long certificationId, List<Long> itemKeys, Integer status, String comments,
			boolean remainingOnly, String method) throws SQLException {
		writable(load(con, certificationId));
		// The item list is read once and each key is checked as the loop reaches it, so an unknown
		// key in third place is refused after the first two items have been decided.
		List<Long> known = items(con, kind, certificationId, null, method);
		for (Long itemKey : itemKeys) {
			if (!known.contains(itemKey)) {
				throw new InvalidArgumentException(kind.itemEntity, itemKey, method, certificationId);
			}
			try (PreparedStatement ps = con.prepareStatement("UPDATE " + kind.itemTable + " SET STATUS = ?, COMMENTS = ?, UPDATE_USER = ?,"
					+ " UPDATE_DATE = ? WHERE CERT_ID = ? AND " + kind.itemKey + " = ?" + (remainingOnly ? UNDECIDED : ""))) {
				ps.setObject(1, status);
				ps.setString(2, comments);
				ps.setString(3, ContextManager.getOIMUser());
				ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
				ps.setLong(5, certificationId);
				ps.setLong(6, itemKey);
				if (remainingOnly) {
					ps.setInt(7, CertificationConstants.STATUS_NEVER_ACTED_ON);
					ps.setInt(8, CertificationConstants.STATUS_IN_PROGRESS);
				}
				// The row count is not checked: with remainingOnly an already decided item updates
				// nothing, and the key was verified against the item list above.
				ps.executeUpdate();
			}
			// All of the item's details get the same status and comments, with no end date; with
			// remainingOnly only the undecided ones change. The history rows come from
			// decideDetails, not from the item row.
			decideDetails(con, kind, certificationId, itemKey, details(con, kind, certificationId, itemKey, null, method), status, null, comments,
					remainingOnly, method);
			// A role item also carries its policy entitlements. With remainingOnly, the criteria
			// pick the policy rows whose status is never acted on or in progress; otherwise all of
			// the role's policy rows are taken. They get the same status and comments.
			if (kind == ROLE) {
				List<Long[]> policies = rolePolicies(con, certificationId, itemKey, remainingOnly ? new SearchCriteria(new SearchCriteria("status",
						CertificationConstants.STATUS_NEVER_ACTED_ON, SearchCriteria.Operator.EQUAL), new SearchCriteria("status",
						CertificationConstants.STATUS_IN_PROGRESS, SearchCriteria.Operator.EQUAL), SearchCriteria.Operator.OR) : null, null, null, method);
				updateRolePolicies(con, certificationId, itemKey, policies, true, status, null, comments);
			}
		}
		setState(con, certificationId, CertificationConstants.STATE_IN_PROGRESS);
	}

	/**
	 * Decides the item's details (until the end date, when one is given) and records each
	 * decision in the history; with remainingOnly, only undecided ones.
	 */
	private static void decideDetails(Connection con, Kind kind, Long certificationId, Long itemKey, List<Long> detailKeys, Integer status,
			Date endDate, String comments, boolean remainingOnly, String method) throws SQLException {
		// Each call reloads the certification, so decideItems checks read-only once per item as
		// well as at its start.
		writable(load(con, certificationId));
		String actor = ContextManager.getOIMUser();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		// Details are updated one by one. Without remainingOnly, a detail key that matches no row
		// of this item is refused after the earlier keys were updated.
		for (Long detailKey : detailKeys) {
			try (PreparedStatement ps = con.prepareStatement("UPDATE " + kind.detailTable + " SET STATUS = ?, COMMENTS = ?, STATUS_END_DATE = ?,"
					+ " UPDATE_USER = ?, UPDATE_DATE = ? WHERE CERT_ID = ? AND " + kind.itemKey + " = ? AND " + kind.detailKey + " = ?"
					+ (remainingOnly ? UNDECIDED : ""))) {
				ps.setObject(1, status);
				ps.setString(2, comments);
				// A null end date is stored as NULL; otherwise the Date becomes a Timestamp with
				// the same milliseconds.
				ps.setTimestamp(3, endDate == null ? null : new Timestamp(endDate.getTime()));
				ps.setString(4, actor);
				ps.setTimestamp(5, now);
				ps.setLong(6, certificationId);
				ps.setLong(7, itemKey);
				ps.setLong(8, detailKey);
				if (remainingOnly) {
					ps.setInt(9, CertificationConstants.STATUS_NEVER_ACTED_ON);
					ps.setInt(10, CertificationConstants.STATUS_IN_PROGRESS);
				}
				if (ps.executeUpdate() == 0) {
					if (remainingOnly) {
						continue;
					}
					throw new InvalidArgumentException(kind.detailEntity, detailKey, method, certificationId);
				}
			}
			// The history row is copied from the detail row just updated, so it holds the new
			// status and comments plus the kind's history columns. Detail rows with no USR_KEY get
			// no history row.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_ACTION_HISTORY (CERT_ID, USR_KEY, STATUS, COMMENTS, ACTION_USER,"
					+ " ACTION_DATE, " + kind.historyColumns + ") SELECT CERT_ID, USR_KEY, STATUS, COMMENTS, ?, ?, " + kind.historyColumns
					+ " FROM " + kind.detailTable + " WHERE CERT_ID = ? AND " + kind.itemKey + " = ? AND " + kind.detailKey + " = ?"
					+ " AND USR_KEY IS NOT NULL")) {
				ps.setString(1, actor);
				ps.setTimestamp(2, now);
				ps.setLong(3, certificationId);
				ps.setLong(4, itemKey);
				ps.setLong(5, detailKey);
				ps.executeUpdate();
			}
		}
		// The certification is marked in progress even when no detail changed.
		setState(con, certificationId, CertificationConstants.STATE_IN_PROGRESS);
	}

	/** The items with every detail decided (or, without details, decided themselves). */
	private static long completeItems(Connection con, Kind kind, Long certificationId) throws SQLException {
		// detail is the correlated test for the item's own detail rows, used twice in the query
		// below.
		String detail = "SELECT 1 FROM " + kind.detailTable + " G WHERE G.CERT_ID = D.CERT_ID AND G." + kind.itemKey + " = D." + kind.itemKey;
		// An item counts as complete when none of its details is undecided and it either has
		// details or its own status is decided. An entitlement whose 2 assignments are certified
		// counts even while its own row is never acted on. One without assignments counts only
		// once its own status is decided, and a null own status never counts, since NOT IN gives
		// unknown on NULL.
		try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + kind.itemTable + " D WHERE D.CERT_ID = ?"
				+ " AND NOT EXISTS (" + detail + " AND (G.STATUS IS NULL OR G.STATUS = ? OR G.STATUS = ?))"
				+ " AND (D.STATUS NOT IN (?, ?) OR EXISTS (" + detail + "))")) {
			ps.setLong(1, certificationId);
			ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
			ps.setInt(3, CertificationConstants.STATUS_IN_PROGRESS);
			ps.setInt(4, CertificationConstants.STATUS_NEVER_ACTED_ON);
			ps.setInt(5, CertificationConstants.STATUS_IN_PROGRESS);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	/** The items, their details and the decided details of the kind, per item and in total, into the stats. */
	private static <T extends CertificationStats> T itemStats(Connection con, Kind kind, Long certificationId, T stats) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + kind.itemTable + " WHERE CERT_ID = ?")) {
			ps.setLong(1, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				long total = rs.getLong(1);
				// Only the percentage is set: complete items over all items of the kind, or 0 when
				// there are none. 3 complete roles out of 4 give 75.0.
				stats.setPercentComplete(total == 0 ? 0 : completeItems(con, kind, certificationId) * 100.0 / total);
			}
		}
		return stats;
	}

	/** Sets the comments of the rows of the table keyed by the certification, the key column and each key. */
	private static void comment(Connection con, Long certificationId, String table, String keyColumns, Object[] prefix, List<Long> keys,
			String comments, Class<?> entity, String method) throws SQLException {
		// keyColumns holds the WHERE conditions after CERT_ID. The prefix values are bound from
		// parameter 5 and the key last: for CERTDS_ENT_ASGN with "ENT_LIST_KEY = ? AND OIU_KEY =
		// ?" and prefix {entitlementId}, the entitlement binds as 5 and each account key as 6.
		writable(load(con, certificationId));
		for (Long key : keys) {
			try (PreparedStatement ps = con.prepareStatement("UPDATE " + table + " SET COMMENTS = ?, UPDATE_USER = ?, UPDATE_DATE = ?"
					+ " WHERE CERT_ID = ? AND " + keyColumns)) {
				ps.setString(1, comments);
				ps.setString(2, ContextManager.getOIMUser());
				ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
				ps.setLong(4, certificationId);
				int i = 5;
				for (Object each : prefix) {
					ps.setObject(i++, each);
				}
				ps.setLong(i, key);
				// A key matching no row is refused after the earlier keys were updated. A comment
				// writes no history row and doesn't change the state.
				if (ps.executeUpdate() == 0) {
					throw new InvalidArgumentException(entity, key, method, certificationId);
				}
			}
		}
	}

	/** The entitlement line items matching the criteria, by entitlement key. */
	@Override
	public List<IDCEndPointAttributeValue> getIDCEntitlementsByBatch(Long secCertificationId, String loggedInUser,
			PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// load refuses an unknown certification. The criteria can use any ENTITLEMENT_COLUMNS
			// name, because itemFrom joins ENT_LIST and APP_INSTANCE.
			load(con, secCertificationId);
			List<Object> params = new ArrayList<Object>();
			params.add(secCertificationId);
			String where = CertificationCriteria.where(searchCriteria, ENTITLEMENT_COLUMNS, params, "getIDCEntitlementsByBatch");
			try (PreparedStatement ps = con.prepareStatement("SELECT D.ENT_LIST_KEY, D.APP_INSTANCE_KEY, D.STATUS, D.COMMENTS, D.UPDATE_USER,"
					+ " D.UPDATE_DATE, E.ENT_VALUE, E.ENT_DISPLAY_NAME, E.ENT_DESCRIPTION, A.APP_INSTANCE_DISPLAY_NAME" + ENTITLEMENT.itemFrom + where
					+ " ORDER BY D.ENT_LIST_KEY")) {
				for (int i = 0; i < params.size(); i++) {
					ps.setObject(i + 1, params.get(i));
				}
				List<IDCEndPointAttributeValue> entitlements = new ArrayList<IDCEndPointAttributeValue>();
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						IDCEndPointAttributeValue entitlement = new IDCEndPointAttributeValue();
						entitlement.setCertificationId(secCertificationId);
						// The entitlement key becomes the IAM attribute value id. The update user
						// and date become who certified the item and when, whether or not the
						// status is a decision.
						entitlement.setIamAttributeValueId(rs.getLong(1));
						entitlement.setEndPointId(rs.getObject(2, Long.class));
						entitlement.setCertified(rs.getObject(3, Integer.class));
						entitlement.setCertificationComments(rs.getString(4));
						entitlement.setCertifiedBy(rs.getString(5));
						entitlement.setCertificationDate(rs.getTimestamp(6));
						entitlement.setValue(rs.getString(7));
						entitlement.setEntityDisplayName(rs.getString(8));
						entitlement.setEntityDescription(rs.getString(9));
						entitlement.setAppInstanceDisplayName(rs.getString(10));
						entitlements.add(entitlement);
					}
				}
				return entitlements;
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public Long getEntitlementCount(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria) {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Counts by fetching the matching item keys.
			return Long.valueOf(items(con, ENTITLEMENT, secCertificationId, searchCriteria, "getEntitlementCount").size());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The position of the entitlement's line item among those matching the criteria, or -1. */
	@Override
	public long getIndexForIDCEntitlement(Long secCertificationId, String loggedInUser, long currentIndex, PaginationContext paginationContext,
			SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The position is among the matching items ordered by entitlement key, or -1 when the
			// key is not among them.
			return items(con, ENTITLEMENT, secCertificationId, searchCriteria, "getIndexForIDCEntitlement").indexOf(currentIndex);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the entitlements (by entitlement key) for every account holding them. */
	@Override
	public void certifyEntitlements(Long secCertificationId, String loggedInUser, Integer typeId, Set<Long> entitlementIds, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Every id is checked before any update, so one unknown entitlement leaves all of them
			// as they were.
			List<Long> known = items(con, ENTITLEMENT, secCertificationId, null, "certifyEntitlements");
			for (Long entitlementId : entitlementIds) {
				if (!known.contains(entitlementId)) {
					throw new InvalidArgumentException(IDCEndPointAttributeValue.class, entitlementId, "certifyEntitlements", secCertificationId);
				}
			}
			// typeId is the status written. The set is copied to a list in its iteration order,
			// and each item's assignments take the same status.
			decideItems(con, ENTITLEMENT, secCertificationId, new ArrayList<Long>(entitlementIds), typeId, comments, false, "certifyEntitlements");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void certifyEntitlements(Long secCertificationId, String loggedInUser, Integer role, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The criteria pick the items, and decideItems then decides each one together with all
			// its assignments.
			decideItems(con, ENTITLEMENT, secCertificationId, items(con, ENTITLEMENT, secCertificationId, searchCriteria, "certifyEntitlements"), role,
					comments, false, "certifyEntitlements");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Certifies what is not yet decided of the entitlements: the items and their assignments. */
	@Override
	public void certifyRemainingEntitlementContent(Long secCertificationId, String loggedInUser, Set<Long> entitlementId, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Only undecided items and undecided assignments become certified; decided ones keep
			// their status.
			decideItems(con, ENTITLEMENT, secCertificationId, new ArrayList<Long>(entitlementId), CertificationConstants.STATUS_CERTIFIED, comments, true,
					"certifyRemainingEntitlementContent");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void certifyRemainingEntitlementContent(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			decideItems(con, ENTITLEMENT, secCertificationId, items(con, ENTITLEMENT, secCertificationId, searchCriteria, "certifyRemainingEntitlementContent"),
					CertificationConstants.STATUS_CERTIFIED, comments, true, "certifyRemainingEntitlementContent");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateEntitlementCertificationComments(Long secCertificationId, String loggedInUser, Set<Long> entitlementId, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Sets item comments only: the assignments' comments and every status keep their
			// values, and an unknown entitlement key is refused by the row count.
			comment(con, secCertificationId, "CERTD_ENT_DEFN", "ENT_LIST_KEY = ?", new Object[0], new ArrayList<Long>(entitlementId), comments,
					IDCEndPointAttributeValue.class, "updateEntitlementCertificationComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateEntitlementCertificationComments(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			comment(con, secCertificationId, "CERTD_ENT_DEFN", "ENT_LIST_KEY = ?", new Object[0],
					items(con, ENTITLEMENT, secCertificationId, searchCriteria, "updateEntitlementCertificationComments"), comments,
					IDCEndPointAttributeValue.class, "updateEntitlementCertificationComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The accounts holding the entitlement in the certification, with their users and decisions, by account key. */
	@Override
	public List<IDCEndPointUser> getIDCEndPointUsersByBatch(Long secCertificationId, String loggedInUser, Long entitlementId,
			PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Called only to refuse an unknown entitlement item. The keys it returns are not used,
			// because the listing query below applies the criteria itself.
			details(con, ENTITLEMENT, secCertificationId, entitlementId, null, "getIDCEndPointUsersByBatch");
			List<Object> params = new ArrayList<Object>();
			params.add(secCertificationId);
			params.add(entitlementId);
			// The bind order is certification id, entitlement key, then the criteria's values,
			// matching detailFrom.
			String where = CertificationCriteria.where(searchCriteria, ENTITLEMENT.detailColumns, params, "getIDCEndPointUsersByBatch");
			try (PreparedStatement ps = con.prepareStatement("SELECT G.OIU_KEY, G.STATUS, G.STATUS_END_DATE, U.USR_LOGIN, U.USR_FIRST_NAME,"
					+ " U.USR_LAST_NAME" + ENTITLEMENT.detailFrom() + where + " ORDER BY G.OIU_KEY")) {
				for (int i = 0; i < params.size(); i++) {
					ps.setObject(i + 1, params.get(i));
				}
				List<IDCEndPointUser> users = new ArrayList<IDCEndPointUser>();
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						IDCEndPointUser user = new IDCEndPointUser();
						// The account key fills both account id fields, and every row gets the
						// entitlement key from the argument.
						user.setAccountId(rs.getLong(1));
						user.setIamAccountId(rs.getLong(1));
						user.setAttributeValueId(entitlementId);
						user.setCertified(rs.getObject(2, Integer.class));
						user.setStatusEndDate(rs.getTimestamp(3));
						user.setIamUserLogin(rs.getString(4));
						user.setIamUserDisplayName(rs.getString(5) == null ? rs.getString(6) : rs.getString(5) + " " + rs.getString(6));
						users.add(user);
					}
				}
				return users;
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** As the criteria form, each filter attribute equal to its value. */
	@Override
	public List<IDCEndPointUser> getIDCEndPointUsersByBatch(Long secCertificationId, String loggedInUser, Long entitlementId,
			PaginationContext paginationContext, Map<String, Object> filter) throws CertificationServiceException {
		// A null map gives null criteria, the same as calling the criteria form with null.
		return getIDCEndPointUsersByBatch(secCertificationId, loggedInUser, entitlementId, paginationContext, criteria(filter));
	}

	@Override
	public Long getAttributeValueUsersCountWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId, SearchCriteria searchCriteria)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Counts the entitlement's assignments that match the criteria; details refuses an
			// unknown entitlement.
			return Long.valueOf(details(con, ENTITLEMENT, secCertificationId, entitlementId, searchCriteria, "getAttributeValueUsersCountWithFilter").size());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public Long getAttributeValueUsersCountWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId, Map<String, Object> filter)
			throws CertificationServiceException {
		return getAttributeValueUsersCountWithFilter(secCertificationId, loggedInUser, entitlementId, criteria(filter));
	}

	@Override
	public void certifyEntitlementUsersWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId, Map<String, Object> filterString,
			Integer role, Date expiryDate, String comments) throws CertificationServiceException {
		// The filter map becomes AND-ed EQUAL criteria, and role is the status applied.
		certifySelectedEntitlementUsers(secCertificationId, loggedInUser, entitlementId, criteria(filterString), role, expiryDate, comments);
	}

	@Override
	public void updateEntitlementUserCommentsWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId,
			Map<String, Object> filterString, String comments) throws CertificationServiceException {
		updateSelectedEntitlementUserComments(secCertificationId, loggedInUser, entitlementId, criteria(filterString), comments);
	}

	/** Decides the entitlement for the accounts matching the criteria. */
	@Override
	public void certifySelectedEntitlementUsers(Long secCertificationId, String loggedInUser, Long entitlementId, SearchCriteria searchCriteria,
			Integer role, Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The criteria choose accounts among this entitlement's assignments, and all of them
			// get the status, end date and comments.
			decideDetails(con, ENTITLEMENT, secCertificationId, entitlementId,
					details(con, ENTITLEMENT, secCertificationId, entitlementId, searchCriteria, "certifySelectedEntitlementUsers"), role, expiryDate,
					comments, false, "certifySelectedEntitlementUsers");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the entitlement for the given accounts (by account key). */
	@Override
	public void certifySelectedEntitlementUsers(Long secCertificationId, String loggedInUser, Long entitlementId, Set<Long> entitlementUserIds,
			Integer role, Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// details is called here only to refuse an unknown entitlement. Each given account key
			// is checked by decideDetails' row count, so an account not holding the entitlement is
			// refused.
			details(con, ENTITLEMENT, secCertificationId, entitlementId, null, "certifySelectedEntitlementUsers");
			decideDetails(con, ENTITLEMENT, secCertificationId, entitlementId, new ArrayList<Long>(entitlementUserIds), role, expiryDate, comments, false,
					"certifySelectedEntitlementUsers");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateSelectedEntitlementUserComments(Long secCertificationId, String loggedInUser, Long entitlementId,
			SearchCriteria searchCriteria, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The criteria pick accounts among this entitlement's assignments, and their comments
			// are set with the entitlement key bound as prefix.
			comment(con, secCertificationId, "CERTDS_ENT_ASGN", "ENT_LIST_KEY = ? AND OIU_KEY = ?", new Object[] { entitlementId },
					details(con, ENTITLEMENT, secCertificationId, entitlementId, searchCriteria, "updateSelectedEntitlementUserComments"), comments,
					IDCEndPointUser.class, "updateSelectedEntitlementUserComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateSelectedEntitlementUserComments(Long secCertificationId, String loggedInUser, Long entitlementId,
			Set<Long> entitlementUserIds, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Checks that the entitlement is an item; the account keys are checked by comment's
			// row count.
			details(con, ENTITLEMENT, secCertificationId, entitlementId, null, "updateSelectedEntitlementUserComments");
			comment(con, secCertificationId, "CERTDS_ENT_ASGN", "ENT_LIST_KEY = ? AND OIU_KEY = ?", new Object[] { entitlementId },
					new ArrayList<Long>(entitlementUserIds), comments, IDCEndPointUser.class, "updateSelectedEntitlementUserComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/**
	 * The entitlement items (complete once every assignment is decided, or, without assignments,
	 * once the item is) and the assignments (complete once decided), in total and per item.
	 */
	@Override
	public EntitlementCertificationStats getEntitlementCertificationStats(Long certificationId, String loggedInUser)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			load(con, certificationId);
			// The stats carry the uid of the certification's latest started task, or null when it
			// has no task.
			List<CertificationTaskInfo> tasks = tasks(con, "T.CERT_ID = ?", new ArrayList<Object>(Collections.singletonList(certificationId)));
			EntitlementCertificationStats stats = new EntitlementCertificationStats(certificationId,
					tasks.isEmpty() ? null : tasks.get(tasks.size() - 1).getUid());
			Map<Long, Double> percents = new HashMap<Long, Double>();
			Map<Long, Long> totals = new HashMap<Long, Long>();
			long assignments = 0;
			long decided = 0;
			// One row per entitlement item. The LEFT JOIN keeps items without assignments, giving
			// one all-null row that COUNT(G.OIU_KEY) skips, so their total is 0. The SUM counts
			// decided assignments, with parameters 1 and 2 naming the undecided statuses.
			try (PreparedStatement ps = con.prepareStatement("SELECT D.ENT_LIST_KEY, COUNT(G.OIU_KEY),"
					+ " SUM(CASE WHEN G.STATUS IS NULL OR G.STATUS IN (?, ?) THEN 0 ELSE 1 END)"
					+ " FROM CERTD_ENT_DEFN D LEFT JOIN CERTDS_ENT_ASGN G ON G.CERT_ID = D.CERT_ID AND G.ENT_LIST_KEY = D.ENT_LIST_KEY"
					+ " WHERE D.CERT_ID = ? GROUP BY D.ENT_LIST_KEY")) {
				ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setInt(2, CertificationConstants.STATUS_IN_PROGRESS);
				ps.setLong(3, certificationId);
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						long total = rs.getLong(2);
						// complete is forced to 0 for an item without assignments. For item A with
						// 4 assignments, 3 decided, and item B with none: the totals are A=4 and
						// B=0, with 4 assignments and 3 decided.
						long complete = total == 0 ? 0 : rs.getLong(3);
						totals.put(rs.getLong(1), total);
						percents.put(rs.getLong(1), stats.computeEntDefnPercentComplete(total, complete));
						assignments += total;
						decided += complete;
					}
				}
			}
			stats.setEntDefnPercentCompleteMap(percents);
			stats.setEntDefnEntAsgnTotalMap(totals);
			// The item total is the number of grouped rows, one per entitlement item. Completed
			// items follow completeItems, so B above counts once its own status is decided.
			stats.setEntitlementDefnTotal(totals.size());
			stats.setEntitlementDefnComplete(completeItems(con, ENTITLEMENT, certificationId));
			stats.setEntitlementAsgnTotal(assignments);
			stats.setEntitlementAsgnComplete(decided);
			stats.computePercentComplete();
			return stats;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/* ---- Role certifications: role line items (CERTD_ROLE) and their members (CERTDS_USER_ROLE_ASGN) ---- */

	private static final Map<String, String> ROLE_COLUMNS = new HashMap<String, String>();
	static {
		// The values use the D and R aliases that ROLE.itemFrom joins.
		ROLE_COLUMNS.put("roleId", "D.UGP_KEY");
		ROLE_COLUMNS.put("status", "D.STATUS");
		ROLE_COLUMNS.put("comments", "D.COMMENTS");
		ROLE_COLUMNS.put("Role Name", "R.UGP_NAME");
		ROLE_COLUMNS.put("Role Display Name", "R.UGP_DISPLAY_NAME");
	}

	/**
	 * Role items are keyed by UGP_KEY in CERTD_ROLE, and their members by USR_KEY in
	 * CERTDS_USER_ROLE_ASGN. Only the role key is copied into a member's history row beside its
	 * user.
	 */
	private static final Kind ROLE = new Kind("CERTD_ROLE", "UGP_KEY", "CERTDS_USER_ROLE_ASGN", "USR_KEY", "LEFT JOIN UGP R ON R.UGP_KEY = D.UGP_KEY",
			ROLE_COLUMNS, "UGP_KEY", IDCRole.class, IDCRoleUser.class);

	/**
	 * The line items of a new role certification: each role the definition selects and, when the
	 * certification covers role membership, each member of it, when it covers role entitlements,
	 * the entitlements of its access policies; none acted on yet.
	 */
	static void addRoleItems(Connection con, Long certificationId, CertificationDefinition definition) throws SQLException {
		// Without selection criteria, neither role items nor policy items are created.
		if (definition.getBasicSelectionCriteria() == null) {
			return;
		}
		for (Long role : definition.getBasicSelectionCriteria().getIds()) {
			// Inserting through a SELECT from UGP means a role key with no UGP row adds nothing
			// instead of failing.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTD_ROLE (CERT_ID, UGP_KEY, STATUS) SELECT ?, UGP_KEY, ? FROM UGP"
					+ " WHERE UGP_KEY = ?")) {
				ps.setLong(1, certificationId);
				ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setLong(3, role);
				ps.executeUpdate();
			}
			// The type is a bit set. With the membership bit, each USG membership of the role just
			// inserted becomes a never-acted-on member row.
			if ((definition.getCertificationType() & CertificationConstants.TYPE_ROLE_MEMBERSHIP) != 0) {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDS_USER_ROLE_ASGN (CERT_ID, UGP_KEY, USR_KEY, STATUS)"
						+ " SELECT D.CERT_ID, D.UGP_KEY, M.USR_KEY, ? FROM CERTD_ROLE D JOIN USG M ON M.UGP_KEY = D.UGP_KEY"
						+ " WHERE D.CERT_ID = ? AND D.UGP_KEY = ?")) {
					ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
					ps.setLong(2, certificationId);
					ps.setLong(3, role);
					ps.executeUpdate();
				}
			}
		}
		// Policy items are added once, after the loop, for all the certification's role items
		// together.
		if ((definition.getCertificationType() & CertificationConstants.TYPE_ROLE_ENTITLEMENT) != 0) {
			addRolePolicyItems(con, certificationId);
		}
	}

	@Override
	public Long getFilteredRoleCountByCertification(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria) {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			return Long.valueOf(items(con, ROLE, secCertificationId, searchCriteria, "getFilteredRoleCountByCertification").size());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The position of the role's line item among those matching the criteria (by role key), or -1. */
	@Override
	public long getIndexForIDCRole(Long secCertificationId, String loggedInUser, long itemIndex, PaginationContext paginationContext,
			SearchCriteria searchCriteria) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// itemIndex is boxed to a Long and looked up among the matching role keys in key
			// order, so -1 comes back when it is not one of them.
			return items(con, ROLE, secCertificationId, searchCriteria, "getIndexForIDCRole").indexOf(itemIndex);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the roles (by role key) and, with them, their members. */
	@Override
	public void certifyRoles(Long secCertificationId, String loggedInUser, List<Long> roleId, Integer status, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Each role is checked against the item list before it is decided; its members and
			// policy entitlements take the same status.
			decideItems(con, ROLE, secCertificationId, roleId, status, comments, false, "certifyRoles");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void certifyRoles(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, Integer status, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			decideItems(con, ROLE, secCertificationId, items(con, ROLE, secCertificationId, searchCriteria, "certifyRoles"), status, comments,
					false, "certifyRoles");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Certifies what is not yet decided of the roles: the items and their members. */
	@Override
	public void certifyRemainingRoleContent(Long secCertificationId, String loggedInUser, List<Long> roleId, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Undecided roles, members and policy entitlements become certified; decided ones keep
			// their status.
			decideItems(con, ROLE, secCertificationId, roleId, CertificationConstants.STATUS_CERTIFIED, comments, true, "certifyRemainingRoleContent");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void certifyRemainingRoleContent(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			decideItems(con, ROLE, secCertificationId, items(con, ROLE, secCertificationId, searchCriteria, "certifyRemainingRoleContent"),
					CertificationConstants.STATUS_CERTIFIED, comments, true, "certifyRemainingRoleContent");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateRoleCertificationComments(Long secCertificationId, String loggedInUser, List<Long> roleId, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Sets role item comments only; member comments, policy entitlements and statuses keep
			// their values.
			comment(con, secCertificationId, "CERTD_ROLE", "UGP_KEY = ?", new Object[0], roleId, comments, IDCRole.class,
					"updateRoleCertificationComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateRoleCertificationComments(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			comment(con, secCertificationId, "CERTD_ROLE", "UGP_KEY = ?", new Object[0],
					items(con, ROLE, secCertificationId, searchCriteria, "updateRoleCertificationComments"), comments, IDCRole.class,
					"updateRoleCertificationComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** The share of role line items complete (every member decided, or, without members, the role itself), in percent. */
	@Override
	public RoleCertificationStats getRoleCertificationStats(Long certificationId, String loggedInUser) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// load refuses an unknown certification before the stats are computed.
			load(con, certificationId);
			return itemStats(con, ROLE, certificationId, new RoleCertificationStats());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public Long getRoleMemberCount(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Counts the role's members that match the criteria; details refuses an unknown role.
			return Long.valueOf(details(con, ROLE, secCertificationId, roleId, searchCriteria, "getRoleMemberCount").size());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the role's members matching the criteria (until the end date, when one is given). */
	@Override
	public void updateRoleMemberStatusWithFilter(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria,
			Integer status, Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The criteria choose among this role's members, and each chosen member takes the
			// status, end date and comments, with a history row.
			decideDetails(con, ROLE, secCertificationId, roleId, details(con, ROLE, secCertificationId, roleId, searchCriteria,
					"updateRoleMemberStatusWithFilter"), status, expiryDate, comments, false, "updateRoleMemberStatusWithFilter");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateRoleMemberCommentsWithFilter(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria,
			String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Sets the comments of the chosen members, with the role key bound as prefix before
			// each user key.
			comment(con, secCertificationId, "CERTDS_USER_ROLE_ASGN", "UGP_KEY = ? AND USR_KEY = ?", new Object[] { roleId },
					details(con, ROLE, secCertificationId, roleId, searchCriteria, "updateRoleMemberCommentsWithFilter"), comments,
					IDCRoleUser.class, "updateRoleMemberCommentsWithFilter");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the given members (by user key) of the role. */
	@Override
	public void updateSelectedRoleMemberStatus(Long secCertificationId, String loggedInUser, Long roleId, Set<Long> roleMembersIds,
			Integer status, Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// details is called here only to refuse an unknown role. Each member key is checked by
			// decideDetails' row count.
			details(con, ROLE, secCertificationId, roleId, null, "updateSelectedRoleMemberStatus");
			decideDetails(con, ROLE, secCertificationId, roleId, new ArrayList<Long>(roleMembersIds), status, expiryDate, comments, false,
					"updateSelectedRoleMemberStatus");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateSelectedRoleMemberComments(Long secCertificationId, String loggedInUser, Long roleId, Set<Long> roleMembersIds,
			String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Checks that the role is an item; each member key is checked by comment's row count.
			details(con, ROLE, secCertificationId, roleId, null, "updateSelectedRoleMemberComments");
			comment(con, secCertificationId, "CERTDS_USER_ROLE_ASGN", "UGP_KEY = ? AND USR_KEY = ?", new Object[] { roleId },
					new ArrayList<Long>(roleMembersIds), comments, IDCRoleUser.class, "updateSelectedRoleMemberComments");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/* ---- The content of a user certification's line items: the user's roles, accounts and entitlement assignments ---- */

	/** A kind of content: its table (the entity type's decision table), its key column and its history columns. */
	private static final class Content {

		/**
		 * The entity type supplies the decision table through decisionTableName. key is the column
		 * that identifies one of the user's rows in that table, and historyColumns lists what is
		 * copied into the history.
		 */
		final CertificationConstants.EntityType type;
		final String key;
		final String historyColumns;

		Content(CertificationConstants.EntityType type, String key, String historyColumns) {
			this.type = type;
			this.key = key;
			this.historyColumns = historyColumns;
		}
	}

	private static final Content ROLE_CONTENT = new Content(CertificationConstants.EntityType.USER_ROLE, "UGP_KEY", "UGP_KEY");
	private static final Content ACCOUNT_CONTENT = new Content(CertificationConstants.EntityType.ACCOUNT, "OIU_KEY", "OIU_KEY");
	/**
	 * An entitlement assignment is identified by ENT_ASSIGN_KEY, but its history records the
	 * account and entitlement keys instead.
	 */
	private static final Content ENTITLEMENT_CONTENT = new Content(CertificationConstants.EntityType.ACCOUNT_ATTRIBUTE_VALUE, "ENT_ASSIGN_KEY",
			"OIU_KEY, ENT_LIST_KEY");
	/**
	 * The loops over all kinds go in this order: roles, then accounts, then entitlement
	 * assignments.
	 */
	private static final Content[] CONTENTS = { ROLE_CONTENT, ACCOUNT_CONTENT, ENTITLEMENT_CONTENT };

	private static final Map<String, String> CONTENT_COLUMNS = new HashMap<String, String>();
	static {
		// Unqualified, because content queries a single decision table. Only status and comments
		// are mapped here.
		CONTENT_COLUMNS.put("status", "STATUS");
		CONTENT_COLUMNS.put("comments", "COMMENTS");
	}

	/**
	 * The content of a new user certification's line items: for the entitlement types the users'
	 * accounts and entitlement assignments that are not revoked, for the role types their roles.
	 */
	static void addUserContent(Connection con, Long certificationId, CertificationDefinition definition) throws SQLException {
		// A definition with no type falls back to TYPE_DEFAULT. The bits then select what is
		// added, and both parts can apply to one certification.
		int type = definition.getCertificationType() == null ? CertificationConstants.TYPE_DEFAULT : definition.getCertificationType();
		if ((type & CertificationConstants.TYPE_USER_ROLES) != 0) {
			// Every USG membership of each user item's user becomes a never-acted-on role row.
			// CERT_USER must already be filled for this to find anything.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTDS_USER_ROLE_ASGN (CERT_ID, UGP_KEY, USR_KEY, STATUS)"
					+ " SELECT CU.CERT_ID, M.UGP_KEY, M.USR_KEY, ? FROM CERT_USER CU JOIN USG M ON M.USR_KEY = CU.USR_KEY WHERE CU.CERT_ID = ?")) {
				ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setLong(2, certificationId);
				ps.executeUpdate();
			}
		}
		if ((type & CertificationConstants.TYPE_USER_ENTITLEMENT) != 0) {
			// Accounts of the users come from OIU. The LEFT JOIN to OST keeps accounts with no
			// status row, and only a status equal to REVOKED, ignoring case, is left out.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTD_USER_ACCT (CERT_ID, OIU_KEY, USR_KEY, APP_INSTANCE_KEY, STATUS)"
					+ " SELECT CU.CERT_ID, O.OIU_KEY, O.USR_KEY, O.APP_INSTANCE_KEY, ? FROM CERT_USER CU JOIN OIU O ON O.USR_KEY = CU.USR_KEY"
					+ " LEFT JOIN OST S ON S.OST_KEY = O.OST_KEY WHERE CU.CERT_ID = ? AND (S.OST_STATUS IS NULL OR UPPER(S.OST_STATUS) <> ?)")) {
				ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setLong(2, certificationId);
				ps.setString(3, "REVOKED");
				ps.executeUpdate();
			}
			// Entitlement assignments of the users are added except those whose status is REVOKED,
			// ignoring case; their account and entitlement keys are kept for the history.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTD_ACCT_ENT_ASGN (CERT_ID, ENT_ASSIGN_KEY, USR_KEY, OIU_KEY,"
					+ " ENT_LIST_KEY, STATUS) SELECT CU.CERT_ID, EA.ENT_ASSIGN_KEY, EA.USR_KEY, EA.OIU_KEY, EA.ENT_LIST_KEY, ? FROM CERT_USER CU"
					+ " JOIN ENT_ASSIGN EA ON EA.USR_KEY = CU.USR_KEY WHERE CU.CERT_ID = ? AND (EA.ENT_STATUS IS NULL OR UPPER(EA.ENT_STATUS) <> ?)")) {
				ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
				ps.setLong(2, certificationId);
				ps.setString(3, "REVOKED");
				ps.executeUpdate();
			}
		}
	}

	/** The keys of the user's content of the kind matching the criteria (status, comments); an unknown user item is refused. */
	private static List<Long> content(Connection con, Content kind, Long certificationId, Long userId, SearchCriteria criteria, String method)
			throws SQLException {
		// An unknown user item is refused before the content query, even when that user has rows
		// in the content table.
		if (!isItem(con, certificationId, userId)) {
			throw new InvalidArgumentException(IDCUser.class, userId, method, certificationId);
		}
		List<Object> params = new ArrayList<Object>();
		params.add(certificationId);
		params.add(userId);
		String where = CertificationCriteria.where(criteria, CONTENT_COLUMNS, params, method);
		// The query reads the kind's own decision table. The bind order is certification id, user
		// key, then the criteria's values.
		return keys(con, "SELECT " + kind.key + " FROM " + kind.type.decisionTableName() + " WHERE CERT_ID = ? AND USR_KEY = ? AND " + where
				+ " ORDER BY " + kind.key, params);
	}

	/**
	 * Decides the given content of the user (until the end date, when one is given), recording
	 * each decision in the history; with remainingOnly, only what is undecided.
	 */
	private static void decideContent(Connection con, Content kind, Long certificationId, Long userId, Collection<Long> keys, Integer status,
			Date endDate, String comments, boolean remainingOnly, String method) throws SQLException {
		// A null key set means this kind was not asked for, so nothing is checked or written and
		// the state is left alone. An empty set still checks read-only and marks the certification
		// in progress.
		if (keys == null) {
			return;
		}
		writable(load(con, certificationId));
		String table = kind.type.decisionTableName();
		String actor = ContextManager.getOIMUser();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		for (Long key : keys) {
			// Each key is matched within this user's rows only, so a role key that belongs to
			// another user in the certification updates nothing and is refused, unless
			// remainingOnly skips it.
			try (PreparedStatement ps = con.prepareStatement("UPDATE " + table + " SET STATUS = ?, COMMENTS = ?, STATUS_END_DATE = ?, UPDATE_USER = ?,"
					+ " UPDATE_DATE = ? WHERE CERT_ID = ? AND USR_KEY = ? AND " + kind.key + " = ?" + (remainingOnly ? UNDECIDED : ""))) {
				ps.setObject(1, status);
				ps.setString(2, comments);
				ps.setTimestamp(3, endDate == null ? null : new Timestamp(endDate.getTime()));
				ps.setString(4, actor);
				ps.setTimestamp(5, now);
				ps.setLong(6, certificationId);
				ps.setLong(7, userId);
				ps.setLong(8, key);
				if (remainingOnly) {
					ps.setInt(9, CertificationConstants.STATUS_NEVER_ACTED_ON);
					ps.setInt(10, CertificationConstants.STATUS_IN_PROGRESS);
				}
				if (ps.executeUpdate() == 0) {
					if (remainingOnly) {
						continue;
					}
					throw new InvalidArgumentException(IDCUser.class, key, method, certificationId);
				}
			}
			// The history row copies the content row just updated, together with the kind's
			// history columns, so an entitlement assignment's history names its account and
			// entitlement.
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERT_ACTION_HISTORY (CERT_ID, USR_KEY, STATUS, COMMENTS, ACTION_USER,"
					+ " ACTION_DATE, " + kind.historyColumns + ") SELECT CERT_ID, USR_KEY, STATUS, COMMENTS, ?, ?, " + kind.historyColumns + " FROM "
					+ table + " WHERE CERT_ID = ? AND USR_KEY = ? AND " + kind.key + " = ?")) {
				ps.setString(1, actor);
				ps.setTimestamp(2, now);
				ps.setLong(3, certificationId);
				ps.setLong(4, userId);
				ps.setLong(5, key);
				ps.executeUpdate();
			}
		}
		setState(con, certificationId, CertificationConstants.STATE_IN_PROGRESS);
	}

	/** Sets the comments of the given content of the user. */
	private static void commentContent(Connection con, Content kind, Long certificationId, Long userId, Collection<Long> keys, String comments)
			throws SQLException {
		// Null sets are skipped. The user key is the prefix bound before each content key, so a
		// key of another user is refused by the row count.
		if (keys != null) {
			comment(con, certificationId, kind.type.decisionTableName(), "USR_KEY = ? AND " + kind.key + " = ?", new Object[] { userId },
					new ArrayList<Long>(keys), comments, IDCUser.class, "updateUserEntitlementComments");
		}
	}

	/** The kinds of content an entity type names (ALL, or a null type, names all three). */
	private static List<Content> contents(CertificationConstants.EntityType type) {
		List<Content> kinds = new ArrayList<Content>();
		for (Content kind : CONTENTS) {
			// Kinds are matched by decision table name. A null type or ALL selects all three, and
			// a type whose table is none of the three selects nothing.
			if (type == null || type == CertificationConstants.EntityType.ALL || kind.type.decisionTableName().equals(type.decisionTableName())) {
				kinds.add(kind);
			}
		}
		return kinds;
	}

	/** The user's roles, accounts and entitlement assignments in the certification that match the criteria. */
	@Override
	public Long getUserEntitlementCount(Long secCertificationId, String loggedInUser, Long userId, SearchCriteria searchCriteria)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// load refuses an unknown certification, and content refuses an unknown user item on
			// its first call.
			load(con, secCertificationId);
			long count = 0;
			for (Content kind : CONTENTS) {
				// The count adds up the matches of the three kinds: 2 roles, 3 accounts and 5
				// assignments give 10.
				count += content(con, kind, secCertificationId, userId, searchCriteria, "getUserEntitlementCount").size();
			}
			return count;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public Long getUserEntitlementCount(Long secCertificationId, String loggedInUser, Long userId, Map<String, Object> filter)
			throws CertificationServiceException {
		return getUserEntitlementCount(secCertificationId, loggedInUser, userId, criteria(filter));
	}

	/** Decides the given roles (by role key), accounts (by account key) and entitlement assignments of the user. */
	@Override
	public void certifyUserEntitlements(Long secCertificationId, String loggedInUser, Long userId, Set<Long> roleLineItemId,
			Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, Integer role, Date expiryDate, String comments)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The three kinds are decided in the order roles, accounts, assignments, each through
			// its own decideContent. Null sets are skipped, and role is the status written.
			decideContent(con, ROLE_CONTENT, secCertificationId, userId, roleLineItemId, role, expiryDate, comments, false, "certifyUserEntitlements");
			decideContent(con, ACCOUNT_CONTENT, secCertificationId, userId, accountLineItemId, role, expiryDate, comments, false,
					"certifyUserEntitlements");
			decideContent(con, ENTITLEMENT_CONTENT, secCertificationId, userId, entitlementLineItemId, role, expiryDate, comments, false,
					"certifyUserEntitlements");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the user's content matching the criteria. */
	@Override
	public void certifyUserEntitlements(Long secCertificationId, String loggedInUser, Long userId, SearchCriteria searchCriteria, Integer role,
			Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The criteria apply to each kind separately, on status and comments.
			for (Content kind : CONTENTS) {
				decideContent(con, kind, secCertificationId, userId, content(con, kind, secCertificationId, userId, searchCriteria,
						"certifyUserEntitlements"), role, expiryDate, comments, false, "certifyUserEntitlements");
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides all the content of the users whose line items match the criteria. */
	@Override
	public void certifyAllUserEntitlements(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, Integer role,
			Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// For each matching user, all of that user's content of the three kinds gets the
			// status, end date and comments.
			for (Long userId : userItems(con, secCertificationId, searchCriteria, "certifyAllUserEntitlements")) {
				for (Content kind : CONTENTS) {
					decideContent(con, kind, secCertificationId, userId, content(con, kind, secCertificationId, userId, null,
							"certifyAllUserEntitlements"), role, expiryDate, comments, false, "certifyAllUserEntitlements");
				}
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Certifies (approves) the given roles, accounts and entitlement assignments of the user. */
	@Override
	public void approveUserEntitlements(Long secCertificationId, String loggedInUser, Long userId, Set<Long> roleLineItemId,
			Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, Date expiryDate) throws CertificationServiceException {
		// Comments are passed as null, so the comments of the certified rows are set to null.
		certifyUserEntitlements(secCertificationId, loggedInUser, userId, roleLineItemId, accountLineItemId, entitlementLineItemId,
				CertificationConstants.STATUS_CERTIFIED, expiryDate, null);
	}

	/** Certifies (approves) the user's content of the entity type that matches the criteria. */
	@Override
	public void approveUserEntitlements(Long secCertificationId, String loggedInUser, Long userId, CertificationConstants.EntityType entityType,
			SearchCriteria searchCriteria, Date expiryDate) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// entityType narrows the kinds through contents, and the criteria then pick rows
			// within each kind.
			for (Content kind : contents(entityType)) {
				decideContent(con, kind, secCertificationId, userId, content(con, kind, secCertificationId, userId, searchCriteria,
						"approveUserEntitlements"), CertificationConstants.STATUS_CERTIFIED, expiryDate, null, false, "approveUserEntitlements");
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateUserEntitlementComments(Long secCertificationId, String loggedInUser, Long userId, Set<Long> roleLineItemId,
			Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Null sets are skipped, and the three kinds are commented in turn.
			commentContent(con, ROLE_CONTENT, secCertificationId, userId, roleLineItemId, comments);
			commentContent(con, ACCOUNT_CONTENT, secCertificationId, userId, accountLineItemId, comments);
			commentContent(con, ENTITLEMENT_CONTENT, secCertificationId, userId, entitlementLineItemId, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateUserEntitlementComments(Long secCertificationId, String loggedInUser, Long userId, SearchCriteria searchCriteria,
			String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			for (Content kind : CONTENTS) {
				commentContent(con, kind, secCertificationId, userId, content(con, kind, secCertificationId, userId, searchCriteria,
						"updateUserEntitlementComments"), comments);
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/* ---- Delegation of line items to another reviewer ---- */

	/** Line items of one table that a delegation names: by key column, with the column of the user they are about (if any). */
	private static final class Delegated {

		/**
		 * table and key identify the item rows. owner names the column holding the user an item is
		 * about, and is null where an item has no single user.
		 */
		final String table;
		final String key;
		final String owner;
		final Class<?> entity;
		final Collection<Long> ids;

		Delegated(String table, String key, String owner, Class<?> entity, Collection<Long> ids) {
			this.table = table;
			this.key = key;
			this.owner = owner;
			this.entity = entity;
			// A null id list becomes empty, so delegating only user items leaves the other tables
			// untouched.
			this.ids = ids == null ? Collections.<Long>emptyList() : ids;
		}
	}

	/**
	 * The line items named by the lists: users, roles, accounts, and entitlements (the
	 * entitlements of an entitlement certification, else the users' entitlement assignments).
	 */
	private static List<Delegated> delegated(CertificationInstance certification, Collection<Long> roles, Collection<Long> accounts,
			Collection<Long> entitlements, Collection<Long> users) {
		// Calling equals on Integer.valueOf of the constant makes a null certification type
		// compare false, which picks the assignment table.
		boolean entitlementCertification = Integer.valueOf(CertificationConstants.TYPE_ENDPOINT_ENTITLEMENT).equals(certification.getType());
		// The list order is users, roles, accounts, then entitlements. Delegation, taking items
		// back and counting the remaining delegated items all follow this order.
		return java.util.Arrays.asList(new Delegated("CERT_USER", "USR_KEY", "USR_KEY", IDCUser.class, users),
				new Delegated("CERTD_ROLE", "UGP_KEY", null, IDCRole.class, roles),
				new Delegated("CERTD_USER_ACCT", "OIU_KEY", "USR_KEY", IDCAccount.class, accounts),
				entitlementCertification ? new Delegated("CERTD_ENT_DEFN", "ENT_LIST_KEY", null, IDCEndPointAttributeValue.class, entitlements)
						: new Delegated("CERTD_ACCT_ENT_ASGN", "ENT_ASSIGN_KEY", "USR_KEY", IDCEndPointUser.class, entitlements));
	}

	/**
	 * Called only after load, so the row exists and next() isn't tested. A certification without a
	 * reviewer answers null.
	 */
	private static Long reviewer(Connection con, Long certificationId) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT CERT_REVIEWER FROM CERT_CERTS WHERE CERT_ID = ?")) {
			ps.setLong(1, certificationId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getObject(1, Long.class);
			}
		}
	}

	/**
	 * Delegates the line items to the user: they are delegated (and so not decided) until the
	 * delegate decides them, and the delegate gets a review task of the certification (one is
	 * enough). Answers the delegate's task, or null when the certification's tasks run on no
	 * workflow. The primary reviewer can't be the delegate, nor can a user review items about
	 * himself.
	 */
	@Override
	public String delegateItems(Long secCertificationId, String loggedInUser, Long delegateToUserId, List<Long> roleLineItemId,
			List<Long> accountLineItemId, List<Long> entitlementLineItemId, List<Long> userItemIds, String comments)
			throws InvalidArgumentException, CertificationIllegalStateException, SelfCertificationException, PrimaryReviewerDelegationException,
			CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The certification is loaded and checked for being writable before the delegate or
			// any item is looked at.
			CertificationInstance certification = load(con, secCertificationId);
			writable(certification);
			// Called for its refusal of a delegate key with no user row.
			login(con, delegateToUserId);
			// Delegating to the certification's own reviewer is refused before any item changes.
			if (delegateToUserId.equals(reviewer(con, secCertificationId))) {
				throw new PrimaryReviewerDelegationException("IAM-8010008", new String[] { String.valueOf(secCertificationId) });
			}
			for (Delegated items : delegated(certification, roleLineItemId, accountLineItemId, entitlementLineItemId, userItemIds)) {
				for (Long id : items.ids) {
					// Items with an owner column are checked for self-review: if the delegate is
					// the user an item is about, the delegation is refused. Role and
					// entitlement-definition items have no owner, so they get no such check.
					if (items.owner != null) {
						try (PreparedStatement ps = con.prepareStatement("SELECT 1 FROM " + items.table + " WHERE CERT_ID = ? AND " + items.key
								+ " = ? AND " + items.owner + " = ?")) {
							ps.setLong(1, secCertificationId);
							ps.setLong(2, id);
							ps.setLong(3, delegateToUserId);
							try (ResultSet rs = ps.executeQuery()) {
								if (rs.next()) {
									throw new SelfCertificationException("IAM-8010008", new String[] { String.valueOf(secCertificationId) });
								}
							}
						}
					}
					// The item takes the delegated status and the delegate, and its comments are
					// replaced by the delegation comments. Checks and updates alternate item by
					// item, so a refusal on the fifth item comes after four updates have run.
					try (PreparedStatement ps = con.prepareStatement("UPDATE " + items.table + " SET STATUS = ?, DELEGATED_TO = ?, COMMENTS = ?,"
							+ " UPDATE_USER = ?, UPDATE_DATE = ? WHERE CERT_ID = ? AND " + items.key + " = ?")) {
						ps.setInt(1, CertificationConstants.LINE_ITEM_DELEGATED);
						ps.setLong(2, delegateToUserId);
						ps.setString(3, comments);
						ps.setString(4, ContextManager.getOIMUser());
						ps.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
						ps.setLong(6, secCertificationId);
						ps.setLong(7, id);
						if (ps.executeUpdate() == 0) {
							throw new InvalidArgumentException(items.entity, id, "delegateItems", secCertificationId);
						}
					}
				}
			}
			setState(con, secCertificationId, CertificationConstants.STATE_IN_PROGRESS);
			// An assigned task that the delegate already holds in this certification is reused
			// instead of creating another; with several, the one started first is answered.
			List<CertificationTaskInfo> open = tasks(con, "T.CERT_ID = ? AND T.REVIEWER_ID = ? AND T.STATUS = ?",
					new ArrayList<Object>(java.util.Arrays.asList(secCertificationId, delegateToUserId, CertificationConstants.TASK_STATUS_ASSIGNED)));
			if (!open.isEmpty()) {
				return open.get(0).getUid();
			}
			// Otherwise a new task is assigned with the certification's configuration, which
			// getCertificationConfiguration looks up on a separate connection. The result is null
			// when that configuration names no composite.
			return assignTask(con, secCertificationId, certification.getName(), certification.getType(), delegateToUserId,
					getCertificationConfiguration(secCertificationId));
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Delegates the user line items matching the criteria, as the list form does. */
	@Override
	public String delegateItems(Long certificationId, String delegationUserLogin, Long delegateToUserId, SearchCriteria searchCriteria,
			String comments) throws CertificationServiceException {
		List<Long> users;
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// The matching user items are fetched on a connection that is closed before
			// delegation, which opens its own.
			users = userItems(con, certificationId, searchCriteria, "delegateItems");
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
		// Only user items are delegated here; the other lists are passed as null and become empty.
		return delegateItems(certificationId, delegationUserLogin, delegateToUserId, null, null, null, users, comments);
	}

	/**
	 * Takes the delegated line items back from their delegates: an item the delegate has not
	 * decided is again not acted on. A delegate left with no delegated item has the review task
	 * closed on the workflow, and it expires.
	 */
	@Override
	public void unDelegateItems(Long secCertificationId, String loggedInUser, List<Long> roleLineItemId, List<Long> accountLineItemId,
			List<Long> entitlementLineItemId, List<Long> userItemIds, String comments)
			throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			CertificationInstance certification = load(con, secCertificationId);
			writable(certification);
			// A set, so a delegate who holds several of the items is checked only once afterwards.
			Set<Long> delegates = new java.util.HashSet<Long>();
			List<Delegated> all = delegated(certification, roleLineItemId, accountLineItemId, entitlementLineItemId, userItemIds);
			for (Delegated items : all) {
				for (Long id : items.ids) {
					// Each item must be delegated now. One that isn't is refused, after the
					// earlier items have already been taken back.
					try (PreparedStatement ps = con.prepareStatement("SELECT DELEGATED_TO FROM " + items.table + " WHERE CERT_ID = ? AND "
							+ items.key + " = ? AND DELEGATED_TO IS NOT NULL")) {
						ps.setLong(1, secCertificationId);
						ps.setLong(2, id);
						try (ResultSet rs = ps.executeQuery()) {
							if (!rs.next()) {
								throw new InvalidArgumentException(items.entity, id, "unDelegateItems", secCertificationId);
							}
							delegates.add(rs.getLong(1));
						}
					}
					// The CASE resets only items still in the delegated status to never acted on,
					// so an item the delegate has decided keeps its decision. DELEGATED_TO is
					// cleared and the comments are replaced either way.
					try (PreparedStatement ps = con.prepareStatement("UPDATE " + items.table + " SET STATUS = CASE WHEN STATUS = ? THEN ? ELSE STATUS END,"
							+ " DELEGATED_TO = NULL, COMMENTS = ?, UPDATE_USER = ?, UPDATE_DATE = ? WHERE CERT_ID = ? AND " + items.key + " = ?")) {
						ps.setInt(1, CertificationConstants.LINE_ITEM_DELEGATED);
						ps.setInt(2, CertificationConstants.STATUS_NEVER_ACTED_ON);
						ps.setString(3, comments);
						ps.setString(4, ContextManager.getOIMUser());
						ps.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
						ps.setLong(6, secCertificationId);
						ps.setLong(7, id);
						ps.executeUpdate();
					}
				}
			}
			for (Long delegate : delegates) {
				long left = 0;
				// Lists with no ids are built only for their table names, so all four tables are
				// counted, the fourth chosen by certification type as in delegation.
				for (Delegated items : delegated(certification, null, null, null, null)) {
					try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + items.table + " WHERE CERT_ID = ? AND DELEGATED_TO = ?")) {
						ps.setLong(1, secCertificationId);
						ps.setLong(2, delegate);
						try (ResultSet rs = ps.executeQuery()) {
							rs.next();
							left += rs.getLong(1);
						}
					}
				}
				// Only a delegate left with no delegated item loses the task. With users 1 and 2
				// delegated to one delegate, taking back 1 keeps the task, and taking back 2
				// afterwards closes it.
				if (left == 0) {
					for (CertificationTaskInfo task : tasks(con, "T.CERT_ID = ? AND T.REVIEWER_ID = ? AND T.STATUS = ?",
							new ArrayList<Object>(java.util.Arrays.asList(secCertificationId, delegate, CertificationConstants.TASK_STATUS_ASSIGNED)))) {
						// Each of the delegate's assigned tasks is closed on the workflow, then
						// marked expired locally with an end date. Unlike endTask, this step does
						// not recompute the certification's state.
						Platform.getService(CertificationTaskService.class).closeTask(task.getUid());
						updateTask(con, secCertificationId, task.getUid(), "unDelegateItems", "STATUS = ?, END_DATE = ?",
								CertificationConstants.TASK_STATUS_EXPIRED, new Timestamp(System.currentTimeMillis()));
					}
				}
			}
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Takes back the delegated user line items matching the criteria. */
	@Override
	public void unDelegateItems(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments)
			throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException {
		List<Long> users;
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			List<Object> params = new ArrayList<Object>();
			// The certification id is the first bind value; load then refuses an unknown
			// certification before the criteria are applied.
			params.add(secCertificationId);
			load(con, secCertificationId);
			String where = CertificationCriteria.where(searchCriteria, USER_ITEM_COLUMNS, params, "unDelegateItems");
			// Only user items that are delegated now and match the criteria are selected, so the
			// list form receives delegated items alone.
			users = keys(con, "SELECT CU.USR_KEY FROM CERT_USER CU LEFT JOIN USR U ON U.USR_KEY = CU.USR_KEY WHERE CU.CERT_ID = ?"
					+ " AND CU.DELEGATED_TO IS NOT NULL AND " + where + " ORDER BY CU.USR_KEY", params);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
		unDelegateItems(secCertificationId, loggedInUser, null, null, null, users, comments);
	}

	/* ---- Role certifications: the entitlements of the roles' access policies (CERTD_POL_ENT_DEFN) ---- */

	private static final Map<String, String> POLICY_COLUMNS = new HashMap<String, String>();
	static {
		// The values use the P, L and E aliases of the query in rolePolicies.
		POLICY_COLUMNS.put("policyId", "P.POL_KEY");
		POLICY_COLUMNS.put("entitlementId", "P.ENT_LIST_KEY");
		POLICY_COLUMNS.put("status", "P.STATUS");
		POLICY_COLUMNS.put("comments", "P.COMMENTS");
		POLICY_COLUMNS.put("Policy Name", "L.POL_NAME");
		POLICY_COLUMNS.put("value", "E.ENT_VALUE");
		POLICY_COLUMNS.put("displayName", "E.ENT_DISPLAY_NAME");
	}

	/** The policy entitlement line items of a new role certification's roles, none acted on yet. */
	static void addRolePolicyItems(Connection con, Long certificationId) throws SQLException {
		// DISTINCT keeps one row per role, policy and entitlement, even when a policy names the
		// same entitlement code in several rows. An entitlement is matched by its ENT_CODE being
		// equal to the policy's field value.
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO CERTD_POL_ENT_DEFN (CERT_ID, UGP_KEY, POL_KEY, ENT_LIST_KEY, STATUS)"
				+ " SELECT DISTINCT D.CERT_ID, D.UGP_KEY, G.POL_KEY, E.ENT_LIST_KEY, ? FROM CERTD_ROLE D JOIN POG G ON G.UGP_KEY = D.UGP_KEY"
				+ " JOIN POC C ON C.POL_KEY = G.POL_KEY JOIN ENT_LIST E ON E.ENT_CODE = C.POC_FIELD_VALUE WHERE D.CERT_ID = ?")) {
			ps.setInt(1, CertificationConstants.STATUS_NEVER_ACTED_ON);
			ps.setLong(2, certificationId);
			ps.executeUpdate();
		}
	}

	/**
	 * The role's policy entitlement line items (as policy and entitlement key pairs) matching the
	 * criteria and lying in the given policies and entitlements (null: any).
	 */
	private static List<Long[]> rolePolicies(Connection con, Long certificationId, Long roleId, SearchCriteria criteria, Set<Long> policyIds,
			Set<Long> entitlementKeys, String method) throws SQLException {
		// An unknown role item is refused before the policy query runs.
		if (!items(con, ROLE, certificationId, null, method).contains(roleId)) {
			throw new InvalidArgumentException(IDCRole.class, roleId, method, certificationId);
		}
		List<Object> params = new ArrayList<Object>();
		params.add(certificationId);
		params.add(roleId);
		String where = CertificationCriteria.where(criteria, POLICY_COLUMNS, params, method);
		try (PreparedStatement ps = con.prepareStatement("SELECT P.POL_KEY, P.ENT_LIST_KEY FROM CERTD_POL_ENT_DEFN P LEFT JOIN POL L ON L.POL_KEY = P.POL_KEY"
				+ " LEFT JOIN ENT_LIST E ON E.ENT_LIST_KEY = P.ENT_LIST_KEY WHERE P.CERT_ID = ? AND P.UGP_KEY = ? AND " + where
				+ " ORDER BY P.POL_KEY, P.ENT_LIST_KEY")) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			List<Long[]> rows = new ArrayList<Long[]>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// The key sets filter each column on its own after the query, not as pairs.
					// Policies {1} and entitlements {7, 8} applied to rows (1,7), (1,9) and (2,7)
					// keep only (1,7). A null set lets any value of its column through.
					if ((policyIds == null || policyIds.contains(rs.getLong(1))) && (entitlementKeys == null || entitlementKeys.contains(rs.getLong(2)))) {
						rows.add(new Long[] { rs.getLong(1), rs.getLong(2) });
					}
				}
			}
			return rows;
		}
	}

	/** Decides (status given) or comments (status null, comments only) the role's policy entitlement items. */
	private static void updateRolePolicies(Connection con, Long certificationId, Long roleId, List<Long[]> rows, boolean decide, Integer status,
			Date endDate, String comments) throws SQLException {
		writable(load(con, certificationId));
		String actor = ContextManager.getOIMUser();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		for (Long[] row : rows) {
			// With decide, the statement sets STATUS and STATUS_END_DATE first, shifting the other
			// placeholders by two; the counter i follows that shift.
			try (PreparedStatement ps = con.prepareStatement("UPDATE CERTD_POL_ENT_DEFN SET " + (decide ? "STATUS = ?, STATUS_END_DATE = ?, " : "")
					+ "COMMENTS = ?, UPDATE_USER = ?, UPDATE_DATE = ? WHERE CERT_ID = ? AND UGP_KEY = ? AND POL_KEY = ? AND ENT_LIST_KEY = ?")) {
				int i = 1;
				if (decide) {
					ps.setObject(i++, status);
					ps.setTimestamp(i++, endDate == null ? null : new Timestamp(endDate.getTime()));
				}
				ps.setString(i++, comments);
				ps.setString(i++, actor);
				ps.setTimestamp(i++, now);
				ps.setLong(i++, certificationId);
				ps.setLong(i++, roleId);
				ps.setLong(i++, row[0]);
				ps.setLong(i, row[1]);
				// Row counts aren't checked, since the rows come from the query in rolePolicies;
				// policy entitlements get no history row.
				ps.executeUpdate();
			}
		}
		// Only a decision marks the certification in progress; a comment change leaves the state
		// as it is.
		if (decide) {
			setState(con, certificationId, CertificationConstants.STATE_IN_PROGRESS);
		}
	}

	@Override
	public Long getRolePolicyEntitlementCount(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria)
			throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Counts the role's policy entitlements that match the criteria; an unknown role is
			// refused.
			return Long.valueOf(rolePolicies(con, secCertificationId, roleId, searchCriteria, null, null, "getRolePolicyEntitlementCount").size());
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the role's policy entitlements matching the criteria (until the end date, when one is given). */
	@Override
	public void updateRolePolicyStatusWithFilter(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria,
			Integer status, Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Decides the rows the criteria pick, writing the comments along with the status and
			// end date.
			updateRolePolicies(con, secCertificationId, roleId, rolePolicies(con, secCertificationId, roleId, searchCriteria, null, null,
					"updateRolePolicyStatusWithFilter"), true, status, expiryDate, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateRolePolicyCommentsWithFilter(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria,
			String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// decide is false, so only the comments change; the status and end date are passed as
			// null and are not written.
			updateRolePolicies(con, secCertificationId, roleId, rolePolicies(con, secCertificationId, roleId, searchCriteria, null, null,
					"updateRolePolicyCommentsWithFilter"), false, null, null, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	/** Decides the role's policy entitlements of the given policies (by policy key) and entitlements (by entitlement key). */
	@Override
	public void updateSelectedRolePolicyStatus(Long secCertificationId, String loggedInUser, Long roleId, Set<Long> rolePolicyEntitlementIds,
			Set<Long> rolePolicyEntitlementKeys, Integer status, Date expiryDate, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// With no criteria, the two key sets choose the rows, and a pair is dropped when
			// either of its keys is missing from its set.
			updateRolePolicies(con, secCertificationId, roleId, rolePolicies(con, secCertificationId, roleId, null, rolePolicyEntitlementIds,
					rolePolicyEntitlementKeys, "updateSelectedRolePolicyStatus"), true, status, expiryDate, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}

	@Override
	public void updateSelectedRolePolicyComments(Long secCertificationId, String loggedInUser, Long roleId, Set<Long> rolePolicyEntitlementIds,
			Set<Long> rolePolicyEntitlementKeys, String comments) throws CertificationServiceException {
		try (Connection con = Platform.getOperationalDS().getConnection()) {
			// Sets only the comments of the rows that the two key sets choose; statuses and end
			// dates keep their values.
			updateRolePolicies(con, secCertificationId, roleId, rolePolicies(con, secCertificationId, roleId, null, rolePolicyEntitlementIds,
					rolePolicyEntitlementKeys, "updateSelectedRolePolicyComments"), false, null, null, comments);
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}
}
