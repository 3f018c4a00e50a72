/*
 * Stores and queries password policies through the platform's TopLink/EclipseLink session. save,
 * update and delete each run inside a callback under the platform transaction manager, reusing the
 * active unit of work when there is one. Their catch blocks mark the transaction rollback-only and
 * rethrow a SuperRuntimeException carrying a message code. save and update call validatePolicy,
 * which checks name uniqueness through getPolicyKey before running the policy's own rule check.
 * Reads convert stored OimPasswordPolicy objects to PasswordPolicyInfo through Utils, and search
 * turns a SearchCriteria tree into an Expression through buildExpression.
 */
package oracle.iam.passwordmgmt.domain.repository;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.exception.OIMError;
import oracle.iam.passwordmgmt.exception.InconsistentPasswordRulesException;
import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.utils.Utils;
import oracle.iam.passwordmgmt.vo.Constants;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.idm.common.ipf.api.vo.desc.InconsistentRulesDescription;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

public class DBPasswordPolicyRepository implements PasswordPolicyRepository {

	/**
	 * Only find reads its session through this method; every other method calls
	 * Platform.getToplinkSession directly, so overriding this affects find alone.
	 */
	protected Session getToplinkSession() {
		return Platform.getToplinkSession();
	}

	public OimPasswordPolicy find(String id) throws NoSuchPasswordPolicyException {

		ReadObjectQuery query = new ReadObjectQuery(OimPasswordPolicy.class);

		ExpressionBuilder builder = new ExpressionBuilder();
		query.setSelectionCriteria(builder.get("id").equal(id));

		// do not use cache
		query.dontMaintainCache();

		Object result = getToplinkSession().executeQuery(query);

		// A missing policy raises NoSuchPasswordPolicyException with code IAM-3053002, and the
		// looked-up id is passed as both message argument and error data.
		if (result == null) {
			String msg = LRB.DEFAULT.getString("IAM-3053002", new String[] { id });
			NoSuchPasswordPolicyException nsppe = new NoSuchPasswordPolicyException(msg);
			nsppe.setErrorCode("IAM-3053002");
			nsppe.setErrorData(new String[] { id });
			throw nsppe;
		}

		return (OimPasswordPolicy) result;
	}

	@Override
	public PasswordPolicyInfo save(final PasswordPolicyInfo passwordPolicyInfo) {

		// The key is later passed to Long.parseLong, so a null or non-numeric value fails with
		// NumberFormatException.
		final String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.HASHKEY
				.getKey());

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(0);
		List<OimPasswordPolicy> returnList = txManager.execute(new OIMTransactionCallback<List<OimPasswordPolicy>>() {

			@Override
			public List<OimPasswordPolicy> process(TransactionStatus txStatus) throws Throwable {
				OimPasswordPolicy policy = null;

				Session session = Platform.getToplinkSession();
				// Joining the caller's active unit of work keeps this write in the same unit as
				// other work in progress; a new one is acquired only when none is active.
				UnitOfWork work = session.getActiveUnitOfWork();
				List<OimPasswordPolicy> returnList = new ArrayList<OimPasswordPolicy>();

				if (work == null) {
					work = session.acquireUnitOfWork();
				}

				policy = new OimPasswordPolicy();
				policy.setPasswordPolicyInfo(Utils.getIpfPasswordPolicyInfoVO(passwordPolicyInfo));
				// Clearing the id makes validatePolicy count any existing policy with the same
				// name as a conflict, because any key getPolicyKey returns will differ from null.
				policy.setId(null);

				// Validation and the audit setters run before the try block, so an
				// InconsistentPasswordRulesException or a bad user key leaves the callback as is,
				// without the IAM-3053069 wrapping.
				validatePolicy(policy);
				policy.setCreate(new Date());
				policy.setCreateBy(Long.parseLong(loggedUserKey));
				policy.setUpdate(new Date());
				policy.setUpdateBy(Long.parseLong(loggedUserKey));

				try {
					// The registered clone returned by registerNewObject is the object kept and
					// returned, not the local instance; writeChanges sends the SQL now, and the
					// commit is left to the transaction manager.
					policy = (OimPasswordPolicy) work.registerNewObject(policy);
					work.writeChanges();
					returnList.add(policy);
					return returnList;
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Throwable t = e;
					// Walks down the cause chain while the next cause is an SQLException, logging
					// each class. If e wraps SQLException A, which wraps SQLException B, t ends at
					// B; if e's cause is not an SQLException, t stays e.
					while (t.getCause() != null && t.getCause() instanceof SQLException) {
						t = t.getCause();
						PasswordMgmtLogger.LOGGER.log(Level.INFO, "Exception class: " + t.getClass().getName());
					}

					PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "save", t
							.getLocalizedMessage(), t);
					SuperRuntimeException sre = new SuperRuntimeException(LRB.DEFAULT.getString("IAM-3053069"), t);
					sre.setErrorCode("IAM-3053069");
					throw sre;
				}
			}
		});

		// The callback either returns a one-element list or throws, so index 0 is always present
		// here.
		return Utils.getOimPasswordPolicyInfoVO(returnList.get(0).getPasswordPolicyInfo());
	}

	@Override
	public void update(final PasswordPolicyInfo passwordPolicyInfo) {

		final String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.HASHKEY
				.getKey());

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(0);
		txManager.execute(new OIMTransactionCallback<OimPasswordPolicy>() {

			@Override
			public OimPasswordPolicy process(TransactionStatus txStatus) throws Throwable {
				OimPasswordPolicy policy = null;

				Session session = Platform.getToplinkSession();
				UnitOfWork work = session.getActiveUnitOfWork();

				if (work == null) {
					work = session.acquireUnitOfWork();
				}

				ExpressionBuilder builder = new ExpressionBuilder();
				String id = passwordPolicyInfo.getId();
				Expression whereExpression = builder.get(Constants.Attributes.PWR_KEY.getField()).equal(id);

				// Reading through the unit of work returns a working copy whose later changes are
				// tracked and written by writeChanges.
				policy = (OimPasswordPolicy) work.readObject(OimPasswordPolicy.class, whereExpression);

				// The not-found case is raised before the try block as a SuperRuntimeException
				// with code IAM-3053002, so the catch clauses below do not handle it.
				if (policy == null) {
					String message = LRB.DEFAULT.getString("IAM-3053002", id);
					SuperRuntimeException sre = new SuperRuntimeException(message);
					sre.setErrorCode("IAM-3053002");
					sre.setErrorData(new Object[] { id });
					throw sre;
				}

				try {
					// The stored policy info is replaced wholesale by the caller's values.
					policy.setPasswordPolicyInfo(Utils.getIpfPasswordPolicyInfoVO(passwordPolicyInfo));
					policy.setUpdate(new Date());
					policy.setUpdateBy(Long.parseLong(loggedUserKey));

					// Validation runs after the new values are applied, so a rename to a name
					// another policy already holds is rejected before anything is written.
					validatePolicy(policy);
					work.writeChanges();
					return policy;
				} catch (InconsistentPasswordRulesException e) {
					txStatus.setRollbackOnly();
					throw e;
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "update", e
							.getLocalizedMessage(), e);
					SuperRuntimeException sre = new SuperRuntimeException(LRB.DEFAULT.getString("IAM-3053070"), e);
					sre.setErrorCode("IAM-3053070");
					throw sre;
				}
			}
		});
	}

	/**
	 * Query the database for the corresponding policy and return with its details.
	 * 
	 * @param policyName
	 *            the password policy Name whose details are to be returned.
	 * @return the details of the given policy, or null if there is none.
	 */
	public PasswordPolicyInfo getDetails(String policyName) {
		Session session = Platform.getToplinkSession();
		ExpressionBuilder pwrExp = new ExpressionBuilder();
		Expression finalExp = pwrExp.get(Constants.Attributes.PWR_NAME.getField()).equal(policyName);
		List<OimPasswordPolicy> objects = null;
		// Several policies may match one name; only the first in the returned list is used.
		objects = (List<OimPasswordPolicy>) session.readAllObjects(OimPasswordPolicy.class, finalExp);
		OimPasswordPolicy policy = null;
		// A null or empty result makes the method return null rather than throw.
		if (objects != null && objects.isEmpty() == false) {
			policy = objects.get(0);
		}

		return (policy == null) ? null : Utils.getOimPasswordPolicyInfoVO(policy.getPasswordPolicyInfo());
	}

	/**
	 * Query the database for the corresponding policy and return with its details.
	 * 
	 * @param policyKey
	 *            the password policy Key whose details are to be returned.
	 * @return the details of the given policy, or null if there is none.
	 */
	public PasswordPolicyInfo getDetailsByKey(String policyKey) {
		Session session = Platform.getToplinkSession();

		ExpressionBuilder pwrExp = new ExpressionBuilder();
		// Lookup by the PWR_KEY attribute; as with getDetails, only the first match is kept and no
		// match yields null.
		Expression finalExp = pwrExp.get(Constants.Attributes.PWR_KEY.getField()).equal(policyKey);
		List<OimPasswordPolicy> objects = null;
		objects = (List<OimPasswordPolicy>) session.readAllObjects(OimPasswordPolicy.class, finalExp);
		OimPasswordPolicy policy = null;
		if (objects != null && !objects.isEmpty()) {
			policy = objects.get(0);
		}

		return (policy == null) ? null : Utils.getOimPasswordPolicyInfoVO(policy.getPasswordPolicyInfo());
	}

	@Override
	public Vector<PasswordPolicyInfo> search(SearchCriteria criteria) {

		Vector<OimPasswordPolicy> policies = null;
		try {
			// A null criteria skips the query and yields an empty vector.
			if (null != criteria) {
				Session session = Platform.getToplinkSession();
				Expression expression = buildExpression(criteria);

				policies = (Vector<OimPasswordPolicy>) session.readAllObjects(OimPasswordPolicy.class, expression);
			}
		} catch (Exception e) {
			String message = LRB.DEFAULT.getString("IAM-3053039", e.getMessage());

			PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "search", message, e);
			NoSuchPasswordPolicyException nsppe = new NoSuchPasswordPolicyException(message);
			nsppe.setErrorCode("IAM-3053039");
			nsppe.setErrorData(new Serializable[] { e.getMessage() });
			throw nsppe;
		}

		Vector<PasswordPolicyInfo> pInfo = new Vector<PasswordPolicyInfo>();
		if (policies != null) {
			for (OimPasswordPolicy p : policies) {
				pInfo.add(Utils.getOimPasswordPolicyInfoVO(p.getPasswordPolicyInfo()));
			}
		}

		return pInfo;
	}

	public Vector<PasswordPolicyInfo> search(SearchCriteria criteria, Map<String, Object> controlParams) {

		Vector<OimPasswordPolicy> policies = null;
		try {
			if (null != criteria) {
				Session session = Platform.getToplinkSession();
				Expression expression = buildExpression(criteria);
				ReadAllQuery readQuery = new ReadAllQuery(OimPasswordPolicy.class);
				readQuery.setSelectionCriteria(expression);
				// The control parameters may reshape the query, for example its ordering or
				// paging, before it runs; everything else matches the one-argument search.
				readQuery = Utils.updateQuerywithAdditionalParams(readQuery, controlParams);

				policies = (Vector<OimPasswordPolicy>) session.executeQuery(readQuery);
			}
		} catch (Exception e) {
			String message = LRB.DEFAULT.getString("IAM-3053039", e.getMessage());

			PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "search", message, e);
			NoSuchPasswordPolicyException nsppe = new NoSuchPasswordPolicyException(message);
			nsppe.setErrorCode("IAM-3053039");
			nsppe.setErrorData(new Serializable[] { e.getMessage() });
			throw nsppe;
		}

		Vector<PasswordPolicyInfo> pInfo = new Vector<PasswordPolicyInfo>();
		if (policies != null) {
			for (OimPasswordPolicy p : policies) {
				pInfo.add(Utils.getOimPasswordPolicyInfoVO(p.getPasswordPolicyInfo()));
			}
		}

		return pInfo;
	}

	/**
	 * Query the database for the corresponding policy and return its identifier.
	 * 
	 * @param policyName
	 *            the password policy whose identifier is to be returned.
	 * @return the identifier of the given policy name.
	 */
	public String getPolicyKey(String policyName) throws NoSuchPasswordPolicyException {
		String key = null;

		Session session = Platform.getToplinkSession();
		ExpressionBuilder pwrExp = new ExpressionBuilder();
		// Matches the "name" property directly. No match gives null; this body never throws the
		// declared exception.
		Expression finalExp = pwrExp.get("name").equal(policyName);
		List<OimPasswordPolicy> objects = null;
		objects = (List<OimPasswordPolicy>) session.readAllObjects(OimPasswordPolicy.class, finalExp);
		OimPasswordPolicy policy = null;
		if ((objects != null) && (objects.size() != 0)) {
			policy = objects.get(0);
		}

		if (policy != null) {
			key = policy.getId();
		}

		return key;
	}

	/**
	 * Query the database for the corresponding policy and return its name.
	 * 
	 * @param policyKey
	 *            the identifier of the password policy whose name is to be returned.
	 * @return the name of the given policy, or null if there is none.
	 */
	public String getPolicyName(String policyKey) {
		Session session = Platform.getToplinkSession();
		ExpressionBuilder pwrExp = new ExpressionBuilder();
		// Matches the "id" property; no match gives null.
		Expression finalExp = pwrExp.get("id").equal(policyKey);

		List<OimPasswordPolicy> objects = null;
		objects = (List<OimPasswordPolicy>) session.readAllObjects(OimPasswordPolicy.class, finalExp);

		OimPasswordPolicy policy = null;
		if ((objects != null) && (objects.size() != 0)) {
			policy = objects.get(0);
		}

		return policy == null ? null : policy.getName();
	}

	/**
	 * Recursively turns a SearchCriteria tree into an Expression. A leaf with a String first
	 * argument becomes a condition on that attribute, and a node whose arguments are both criteria
	 * combines the two sub-expressions.
	 */
	public Expression buildExpression(SearchCriteria criteria) {
		Object firstArg = criteria.getFirstArgument();
		Object secondArg = criteria.getSecondArgument();
		SearchCriteria.Operator op = criteria.getOperator();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression ex = null;

		// AND, OR and NOT require both arguments to be SearchCriteria; anything else fails with
		// code IAM-3053032.
		if (((op == SearchCriteria.Operator.AND) || (op == SearchCriteria.Operator.OR) || (op == SearchCriteria.Operator.NOT))
				&& ((!(firstArg instanceof SearchCriteria)) || (!(secondArg instanceof SearchCriteria)))) {
			String message = LRB.DEFAULT.getString("IAM-3053032");
			SuperRuntimeException sre = new SuperRuntimeException(message);
			sre.setErrorCode("IAM-3053032");
			throw sre;
		}
		if ((firstArg instanceof String)) {
			ex = builder.get(getAttrFromColumn((String) firstArg));

			boolean equal = false;
			boolean notEqual = false;
			boolean isBoolean = false;
			String prefix = "";
			String postfix = "";

			// Pattern operators only choose where wildcards go: BEGINS_WITH on "abc" gives "abc%",
			// CONTAINS "%abc%", ENDS_WITH "%abc". The negated forms build the same pattern and set
			// notEqual instead.
			if (SearchCriteria.Operator.BEGINS_WITH == op) {
				equal = true;
				postfix = "%";
			} else if (SearchCriteria.Operator.CONTAINS == op) {
				equal = true;
				prefix = "%";
				postfix = "%";
			} else if (SearchCriteria.Operator.ENDS_WITH == op) {
				equal = true;
				prefix = "%";
			} else if (SearchCriteria.Operator.EQUAL == op) {
				equal = true;
			} else if (SearchCriteria.Operator.DOES_NOT_BEGIN_WITH == op) {
				notEqual = true;
				postfix = "%";
			} else if (SearchCriteria.Operator.DOES_NOT_CONTAIN == op) {
				notEqual = true;
				prefix = "%";
				postfix = "%";
			} else if (SearchCriteria.Operator.DOES_NOT_END_WITH == op) {
				notEqual = true;
				prefix = "%";
			} else if (SearchCriteria.Operator.NOT_EQUAL == op) {
				notEqual = true;
			} else if (SearchCriteria.Operator.LESS_THAN == op) {
				// Comparison operators build their condition here and leave equal and notEqual
				// false, so no LIKE is added below.
				ex = ex.lessThan(secondArg);
			} else if (SearchCriteria.Operator.LESS_EQUAL == op) {
				ex = ex.lessThanEqual(secondArg);
			} else if (SearchCriteria.Operator.GREATER_THAN == op) {
				ex = ex.greaterThan(secondArg);
			} else if (SearchCriteria.Operator.GREATER_EQUAL == op) {
				ex = ex.greaterThanEqual(secondArg);
			} else if ((SearchCriteria.Operator.NOT == op) && (secondArg == null)) {
				ex = ex.not();
			}
			// A user-style '*' wildcard becomes SQL '%', so "ab*" becomes "ab%".
			if (secondArg.toString().indexOf('*') != -1) {
				secondArg = secondArg.toString().replace('*', '%');
			}
			if (secondArg.equals("*")) {
				secondArg = "%";
			}

			// A lone wildcard under a pattern operator is reduced to nothing. For CONTAINS with
			// "*", the value turns into "%", then "", then the prefix is dropped here, giving the
			// pattern "%", which matches every value.
			if ((secondArg.equals("%")) && ((prefix.equals("%")) || (postfix.equals("%")))) {
				secondArg = "";
			}

			if ((secondArg.equals("")) && (prefix.equals("%")) && (postfix.equals("%"))) {
				prefix = "";
			}

			// Booleans are matched against the string "1". EQUAL true gives like "1"; EQUAL false
			// gives not like "1"; NOT_EQUAL true gives not like "1"; NOT_EQUAL false gives like
			// "1".
			if ((secondArg instanceof Boolean)) {
				isBoolean = true;
				boolean value = ((Boolean) secondArg).booleanValue();
				if (notEqual) {
					equal = !value;
					notEqual = value;
				} else {
					notEqual = !value;
				}
				secondArg = "1";
			}
			if (equal || notEqual) {
				String q = prefix + secondArg + postfix;
				// Matches the pattern as given or fully upper-cased, while the column itself is
				// left as stored. A search for "abc" matches "abc" and "ABC" but not "Abc".
				ex = ex.like(q).or(ex.like(q.toUpperCase()));

				if (notEqual) {
					// The negation covers both LIKE alternatives together.
					ex = ex.not();
				}
			}
		} else if ((firstArg instanceof SearchCriteria)) {
			// Nested criteria are built first, then joined with AND or OR to the second
			// sub-expression.
			ex = buildExpression((SearchCriteria) firstArg);
			if ((secondArg instanceof SearchCriteria)) {
				if (SearchCriteria.Operator.AND == op) {
					ex = ex.and(buildExpression((SearchCriteria) secondArg));
				} else if (SearchCriteria.Operator.OR == op) {
					ex = ex.or(buildExpression((SearchCriteria) secondArg));
				} else if ((SearchCriteria.Operator.NOT == op) && (secondArg == null)) {
					ex = ex.not();
				}
			}
		}

		return ex;
	}

	/**
	 * Upper-cases the name and looks it up with Enum.valueOf, so "pwr_name" maps to PWR_NAME, and
	 * an unknown name throws IllegalArgumentException.
	 */
	private String getAttrFromColumn(String col) {
		Constants.Attributes attr = Constants.Attributes.valueOf(col.toUpperCase());
		return attr.getField();
	}

	public void delete(final PasswordPolicyInfo policyInfo) {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(0);

		txManager.execute(new OIMTransactionCallback<List<OimPasswordPolicy>>() {

			@Override
			public List<OimPasswordPolicy> process(TransactionStatus txStatus) throws Throwable {

				Session session = Platform.getToplinkSession();
				List<OimPasswordPolicy> returnList = new ArrayList<OimPasswordPolicy>();

				try {
					// Removes the rows linked to the policy before the policy itself is deleted.
					String deleteRPWQuery = "DELETE FROM rpw WHERE pwr_key=?";
					PreparedStatementUtil statement = new PreparedStatementUtil();

					statement.setStatement(XLDatabase.getInstance(), deleteRPWQuery);
					// The rows are removed by the policy key taken from the caller's info.
					statement.setString(1, policyInfo.getId());
					statement.executeUpdate();

					UnitOfWork work = session.getActiveUnitOfWork();
					OimPasswordPolicy policyClone = null;

					if (work == null) {
						work = session.acquireUnitOfWork();
					}
					// The policy to delete is built from the caller's id and info rather than read
					// from the database first.
					OimPasswordPolicy policy = new OimPasswordPolicy();
					policy.setId(policyInfo.getId());
					policy.setPasswordPolicyInfo(Utils.getIpfPasswordPolicyInfoVO(policyInfo));
					policyClone = (OimPasswordPolicy) work.deleteObject(policy);
					returnList.add(policyClone);

					return returnList;
				} catch (Exception e) {
					// Any failure in either delete step marks the transaction rollback-only and is
					// wrapped with code IAM-3053070, the same code update uses.
					txStatus.setRollbackOnly();
					SuperRuntimeException sre = new SuperRuntimeException(LRB.DEFAULT.getString("IAM-3053070"), e);
					sre.setErrorCode("IAM-3053070");
					throw sre;
				}
			}
		});
	}

	/**
	 * Checks name uniqueness first, then the policy's own rule consistency. Both checks report
	 * through the library exception, which is converted here into this package's
	 * InconsistentPasswordRulesException.
	 */
	public void validatePolicy(OimPasswordPolicy policy) throws InconsistentPasswordRulesException {

		try {
			// A null or empty name skips the uniqueness check entirely.
			if (policy.getName() != null && !policy.getName().isEmpty()) {
				String id = getPolicyKey(policy.getName());
				// A name already held by a different key is a conflict. Re-saving a policy under
				// its own name passes, because the keys match.
				if (id != null && !id.equals(policy.getId())) {
					List<InconsistentRulesDescription> errors = new ArrayList<InconsistentRulesDescription>();
					InconsistentRulesDescription desc = new InconsistentRulesDescription("IAM-3053004",
							new String[] { policy.getName() });
					desc.localize(ContextManager.getResolvedLocale());
					errors.add(desc);
					throw new oracle.idm.common.ipf.api.exception.InconsistentPasswordRulesException(errors);
				}
			}

			policy.validatePolicy(ContextManager.getResolvedLocale());
		} catch (oracle.idm.common.ipf.api.exception.InconsistentPasswordRulesException e) {
			List<OIMError> errors = new ArrayList<OIMError>();
			List<InconsistentRulesDescription> descriptions = e.getDesc();
			StringBuilder message = new StringBuilder();
			// Each description becomes an OIMError whose text is "key : display value". The
			// display values are joined one per line, so two problems give a two-line message.
			for (InconsistentRulesDescription desc : descriptions) {
				OIMError error = new OIMError();
				error.copyErrorInfo(desc.getMessage().getResourceBundleKey(), null, desc.getMessage()
						.getResourceBundleKey()
						+ " : " + desc.getDisplayValue());
				errors.add(error);
				message.append(desc.getDisplayValue()).append("\n");
			}
			InconsistentPasswordRulesException ex = new InconsistentPasswordRulesException(message.toString());
			ex.setErrors(errors);
			throw ex;
		}
	}
}
