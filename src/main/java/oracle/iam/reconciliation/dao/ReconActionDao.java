/*
 * Gives the reconciliation engine its database access for recon jobs, batches and events. It loads
 * and refreshes those entities through the EclipseLink session, records status changes and action
 * history on events, and runs the stored procedures that match staged target rows against users,
 * accounts, roles, role members, role hierarchies and organizations. Most writes run inside an
 * OIMTransactionManager callback after the propagation is set to REQUIRES_NEW, so they commit or
 * roll back apart from the caller's transaction. Matching calls first flatten the Profile's form,
 * child forms and action rules into comma- and dot-separated strings. They then pass those strings
 * as named procedure arguments and turn a nonzero return code into an exception, while a few
 * helpers resolve users and organizations through the EntityManager or read single keys with plain
 * SQL.
 */
package oracle.iam.reconciliation.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.reconciliation.config.vo.Action;
import oracle.iam.reconciliation.config.vo.ActionRule;
import oracle.iam.reconciliation.config.vo.Condition;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.ResourceType;
import oracle.iam.reconciliation.config.vo.TargetAttribute;
import oracle.iam.reconciliation.config.vo.Type;
import oracle.iam.reconciliation.dao.event.ReconBatch;
import oracle.iam.reconciliation.dao.event.ReconChildMatch;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.dao.event.ReconEventAssignment;
import oracle.iam.reconciliation.dao.event.ReconHistory;
import oracle.iam.reconciliation.dao.event.ReconJob;
import oracle.iam.reconciliation.dao.xl.Category;
import oracle.iam.reconciliation.exception.ConfigException;
import oracle.iam.reconciliation.impl.ProcessResult;
import oracle.iam.reconciliation.impl.config.ExtendedActionRule;
import oracle.iam.reconciliation.impl.config.ProfileUtil;
import oracle.iam.reconciliation.utils.DBAccessTemplate;
import oracle.iam.reconciliation.utils.QueryProcessor;
import oracle.iam.reconciliation.utils.Sys;
import oracle.iam.reconciliation.utils.Utility;

import org.eclipse.persistence.annotations.IdValidation;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.queries.StoredProcedureCall;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * Has no fields. Each method fetches the session, transaction manager, data source or
 * EntityManager from Platform on every call, so an instance carries no state from one call to the
 * next.
 */
public class ReconActionDao {
	/**
	 * Sets the ReconJob descriptor's id validation to NULL and then returns the platform session.
	 * Under that EclipseLink setting only a null primary key counts as unset, so a ReconJob whose
	 * key is 0 is still treated as a real id. The setting is applied again on every call.
	 * updateHistory and executeOrgMatch take the session straight from Platform and skip this
	 * step.
	 */
	public Session getToplinkSession() {
		Session session = Platform.getToplinkSession();
		ClassDescriptor cd = session.getClassDescriptor(ReconJob.class);
		cd.setIdValidation(IdValidation.NULL);
		return session;
	}

	/**
	 * Appends one history entry to the event in its own transaction. The event is registered in
	 * the active unit of work so that the entry added to the clone is written at commit. Any
	 * failure marks the transaction rollback-only and is rethrown wrapped in
	 * SuperRuntimeException, unlike most callbacks here, which rethrow the original Throwable.
	 */
	public void updateHistory(final ReconEvent event, final String action) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		// Set right before execute so the callback gets a new transaction instead of joining the
		// caller's. The same step precedes every txManager.execute in this class.
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					UnitOfWork uow = session.getActiveUnitOfWork();
					ReconEvent reconEvent = (ReconEvent)uow.registerObject(event);
					addActionHistory(reconEvent, action);
				} catch (Throwable t) {
					txStatus.setRollbackOnly();
					throw new SuperRuntimeException(t);
				}
			}
		});
	}

	/**
	 * Builds a history row holding the event's current status, note and modifier, the current time
	 * and the given action text, then adds it to the event's history collection. The values are
	 * read at the moment of the call, so callers must set the new status and note first and must
	 * pass the registered clone if the row is to be persisted. updateEvent calls it last for that
	 * reason.
	 */
	public void addActionHistory(ReconEvent event, String action) {
		ReconHistory history = new ReconHistory();
		history.setRhStatus(event.getReStatus());
		history.setRhNote(event.getReNote());
		history.setRhActionPerformed(action);
		history.setRhModifier(event.getReModifier());
		history.setRhModify(new Date(System.currentTimeMillis()));
		event.addToReconHistoryCollection(history);
	}

	/**
	 * Rereads the batch from the database so its counters reflect committed values, and returns
	 * the refreshed object.
	 */
	public ReconBatch refreshBatch(ReconBatch batch) {
		return (ReconBatch)getToplinkSession().refreshObject(batch);
	}

	/**
	 * Rereads the event from the database and returns the refreshed object.
	 */
	public ReconEvent refreshEvent(ReconEvent event) {
		return (ReconEvent)getToplinkSession().refreshObject(event);
	}

	/**
	 * Runs the session's named query findReconEvent with the key boxed as its single argument, and
	 * casts the result to one ReconEvent.
	 */
	public ReconEvent getEvent(long eventId) {
		ReconEvent event = (ReconEvent)getToplinkSession().executeQuery("findReconEvent", ReconEvent.class,
		    Long.valueOf(eventId));
		return event;
	}

	/**
	 * Same lookup pattern as getEvent, using the named query findReconJob.
	 */
	public ReconJob getJob(long jobId) {
		ReconJob job = (ReconJob)getToplinkSession().executeQuery("findReconJob", ReconJob.class, Long.valueOf(jobId));
		return job;
	}

	/**
	 * Same lookup pattern as getEvent, using the named query findReconBatch.
	 */
	public ReconBatch getBatch(long batchId) {
		ReconBatch batch = (ReconBatch)getToplinkSession().executeQuery("findReconBatch", ReconBatch.class,
		    Long.valueOf(batchId));
		return batch;
	}

	/**
	 * Runs the named query findEventsByBatchId and returns its result as a list of the batch's
	 * events.
	 */
	public List<ReconEvent> getEventsByBatchId(long batchId) {
		List<ReconEvent> events = (List<ReconEvent>)getToplinkSession().executeQuery("findEventsByBatchId",
		    ReconEvent.class, Long.valueOf(batchId));
		return events;
	}

	/**
	 * Groups the child match rows of one event, process and form into a map from each recon child
	 * table key to the set of matched UD table keys. The targetTable and oimTable arguments play
	 * no part in the query.
	 */
	public HashMap<Long, TreeSet<Long>> getChildMatch(Long eventId, Long orcKey, Long sdkKey, String targetTable,
	    String oimTable) {
		List<ReconChildMatch> childList = (List<ReconChildMatch>)getToplinkSession().executeQuery("findChilds",
		    ReconChildMatch.class, eventId, orcKey, sdkKey);
		// Each TreeSet sorts its keys and drops duplicates. For example, rows (r=1,u=5),
		// (r=1,u=3), (r=1,u=5) and (r=2,u=7) give {1=[3,5], 2=[7]}. With no rows the map is empty.
		HashMap<Long, TreeSet<Long>> hmap = new HashMap<Long, TreeSet<Long>>();
		for (int i = 0; i < childList.size(); i++) {
			ReconChildMatch child = childList.get(i);
			Long reconKey = child.getReconTableKey();
			Long oimKey = child.getUdTableKey();
			if (hmap.containsKey(reconKey)) {
				TreeSet<Long> oimKeyList = hmap.get(reconKey);
				oimKeyList.add(oimKey);
			}
			else {
				TreeSet<Long> oimKeyList = new TreeSet<Long>();
				oimKeyList.add(oimKey);
				hmap.put(reconKey, oimKeyList);
			}
		}
		__.LOGGER.log(Level.INFO, "IAM-5010045", hmap);
		return hmap;
	}

	/**
	 * In a new transaction, updates the event's status and note through updateEvent and sets its
	 * retry count back to 0. A failure marks the transaction rollback-only and is rethrown
	 * unchanged.
	 */
	public void resetRetryCount(final ReconEvent event, final Long modifier, final String status, final String note) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					UnitOfWork uow = getToplinkSession().getActiveUnitOfWork();
					resetRetryCount(uow, event, modifier, status, note);
				} catch (Throwable t) {
					txStatus.setRollbackOnly();
					throw t;
				}
			}
		});
	}

	/**
	 * Sets the retry count on the clone that updateEvent returns, not on the event passed in, so
	 * the change is part of the unit of work. The log text is neither BATCH nor EVENT, so the
	 * batch counters are adjusted as well.
	 */
	private void resetRetryCount(UnitOfWork uow, ReconEvent event, Long modifier, String status, String note) {
		ReconEvent cloneEvent = updateEvent(uow, event, modifier, status, note, null, "Validation Check by Engine");
		cloneEvent.setReRetryCount(new Long(0L));
	}

	/**
	 * In a new transaction, sets the event's status, note and modifier and records actionLog in
	 * its history. Passing BATCH or EVENT as actionLog changes both the text recorded and whether
	 * the batch counters move; see updateEvent.
	 */
	public void setEventStatus(final ReconEvent event, final Long modifier, final String status, final String note,
	    final String actionLog) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					UnitOfWork uow = getToplinkSession().getActiveUnitOfWork();
					setEventStatus(uow, event, modifier, status, note, actionLog);
				} catch (Throwable t) {
					txStatus.setRollbackOnly();
					throw t;
				}
			}
		});
	}

	/**
	 * Passes a null link source, so the event's link source is left as it was.
	 */
	private void setEventStatus(UnitOfWork uow, ReconEvent event, Long modifier, String status, String note,
	    String actionLog) {
		updateEvent(uow, event, modifier, status, note, null, actionLog);
	}

	/**
	 * Shared core of the status updates. It registers the event in the given unit of work,
	 * optionally moves the batch counters, applies status, note, time, modifier and link source,
	 * and then writes a history row. It returns the registered clone, and callers must make any
	 * further changes on that clone.
	 */
	private ReconEvent updateEvent(UnitOfWork uow, ReconEvent event, Long modifier, String status, String note,
	    String linkSource, String actionLog) {
		// BATCH and EVENT are markers rather than log text: both are recorded as "Auto Action
		// Rules Evaluation". Only BATCH skips the counter update. For example, actionLog "EVENT"
		// moves the counters, "BATCH" does not, and any other value, including null, moves them
		// and is recorded unchanged.
		boolean updateCount = true;
		if (actionLog != null) {
			if (actionLog.equals("BATCH")) {
				actionLog = "Auto Action Rules Evaluation";
				updateCount = false;
			}
			else if (actionLog.equals("EVENT")) {
				actionLog = "Auto Action Rules Evaluation";
			}
		}
		if (updateCount) {
			// The batch is refreshed before the event is registered, so the counter changes start
			// from committed values rather than stale cached ones. incRbEvtManLkCnt and
			// decRbEvtOpenCnt are then applied to the batch reached through the registered clone,
			// so the changes are tracked by the unit of work.
			refreshBatch(event.getReconBatch());
			event = (ReconEvent)uow.registerObject(event);
			ReconBatch batch = event.getReconBatch();
			batch.incRbEvtManLkCnt();
			batch.decRbEvtOpenCnt();
		}
		else {
			event = (ReconEvent)uow.registerObject(event);
		}
		// A null or empty status leaves the current status in place. The note is overwritten
		// unconditionally on the next line, so a null note clears it.
		if ((null != status) && !"".equals(status)) {
			event.setReStatus(status);
		}
		event.setReNote(note);
		event.setReModify(new Date(System.currentTimeMillis()));
		if (modifier != null) {
			event.setReModifier(modifier);
		}
		if (linkSource != null) {
			event.setReLinkSource(linkSource);
		}
		// Runs last, so the history row carries the status, note and modifier just set.
		addActionHistory(event, actionLog);
		return event;
	}

	/**
	 * In a new transaction, assigns the event to a user or a group and records that in its
	 * history. A failure marks the transaction rollback-only and is rethrown unchanged.
	 */
	public void addEventAssignment(final ReconEvent event, final long usrKey, final long groupKey) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					UnitOfWork uow = getToplinkSession().getActiveUnitOfWork();
					addEventAssignment(uow, event, usrKey, groupKey);
				} catch (Throwable t) {
					txStatus.setRollbackOnly();
					throw t;
				}
			}
		});
	}

	/**
	 * Needs an active unit of work. With a null uow it only logs the event key and returns, so
	 * nothing is assigned. registerExistingObject makes the event a tracked clone, so the new
	 * assignment and history row are saved when that unit of work commits.
	 */
	public void addEventAssignment(UnitOfWork uow, ReconEvent event, long usrKey, long groupKey) {
		if (uow == null) {
			__.LOGGER.log(Level.INFO, "IAM-5010069", event.getReKey());
			return;
		}
		event = (ReconEvent)uow.registerExistingObject(event);
		event.setReModify(new Date(System.currentTimeMillis()));
		ReconEventAssignment eventAssignment = new ReconEventAssignment();
		// A user key of 0 means "no user", and the group key is used instead. When both keys are
		// nonzero the user wins and groupKey is ignored, so exactly one of the two keys is set on
		// the assignment.
		if (usrKey != 0L) {
			eventAssignment.setReaAdminUsrKey(usrKey);
			addActionHistory(event, "Assign to User");
		}
		else {
			eventAssignment.setReaAdminGrpKey(groupKey);
			addActionHistory(event, "Assign to Group");
		}
		event.addToReconEventAssignmentCollection(eventAssignment);
	}

	/**
	 * Registers the job in the unit of work and sets its status on the clone, which it returns for
	 * further changes. With a null uow it logs the job key and returns the original job unchanged,
	 * so the new status is not applied.
	 */
	public ReconJob setJobStatus(ReconJob job, String status, UnitOfWork uow) {
		if (uow == null) {
			__.LOGGER.log(Level.INFO, "IAM-5010071", job.getRjKey());
			return job;
		}
		ReconJob cloneJob = (ReconJob)uow.registerExistingObject(job);
		cloneJob.setRjJobStatus(status);
		return cloneJob;
	}

	/**
	 * Runs the user-matching stored procedure for one event or a whole batch in a new transaction.
	 * It returns true on return code 0 and throws otherwise, so it never returns false. idType
	 * must not be null, because equals is called on it.
	 */
	public boolean executeUserMatch(long perfromByWhoKey, long id, String idType, Profile profile) {
		boolean retval = false;
		String targetTableName = profile.getForm().getStagingTableName();
		// The required target attributes of the main form are joined with commas, and the
		// procedure receives them as a single string argument.
		String requiredAttrs = ProfileUtil.listToString(ProfileUtil.getRequiredTargetAttributes(profile.getForm()
		    .getTargetAttributes()), ",");
		String matchingRule = profile.getForm().getMatchingRule();
		String argProcedureName;
		String argIdType;
		// "EVENT" selects the single-event procedure and the event key argument. Any other value
		// selects the bulk procedure, with id passed as a batch key.
		if (idType.equals("EVENT")) {
			argProcedureName = "XL_SP_RECONEVALUATEUSER";
			argIdType = "intEventKey_in";
		}
		else {
			argProcedureName = "XL_SP_ReconBlkRqdcUserMatch";
			argIdType = "intBatchKey_in";
		}
		StoredProcedureCall spCall = new StoredProcedureCall();
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intUserKey_in", perfromByWhoKey);
		params.put(argIdType, id);
		params.put("strRequiredAttributesList_in", requiredAttrs);
		params.put("strTargetTableName_in", targetTableName);
		params.put("strMatchingRule_in", matchingRule);
		// setSPParams sets the procedure name, binds each entry of params as a named argument, and
		// logs them.
		setSPParams(argProcedureName, params, spCall);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		spCall.addNamedOutputArgument("strErrMsg_out", "strErrMsg_out", String.class);
		// Binding makes the argument values go to the database as bound parameters rather than as
		// literals in the call text.
		spCall.setUsesBinding(true);
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		// executeSelectingCall returns the call's output arguments as records, and the first
		// record holds both outputs read below.
		Vector<DatabaseRecord> vset = txManager
		    .execute(new OIMTransactionCallback<Vector<DatabaseRecord>>() {
			    @Override
			    public Vector<DatabaseRecord> process(TransactionStatus txStatus) throws Throwable {
				    try {
					    return getToplinkSession().executeSelectingCall(spCall);
				    } catch (Throwable t) {
					    txStatus.setRollbackOnly();
					    throw t;
				    }
			    }
		    });
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		// Return codes split three ways. 0 is success. A code of -101 or lower throws with the
		// code prefixed, for example "-150: msg". Any other nonzero code, including positive ones,
		// is logged with its code and thrown with the message alone, for example -5 logs "-5: msg"
		// and throws "msg".
		if (errCode == 0) {
			retval = true;
		}
		else if (errCode <= -101) {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		else {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			__.LOGGER.log(Level.INFO, "IAM-5010026", errCode + ": " + errMsg);
			throw new SuperRuntimeException(errMsg);
		}
		return retval;
	}

	/**
	 * Uses the profile's own matching rule as the owner matching rule.
	 */
	public boolean executeAccountMatch(long perfromByWhoKey, long id, String idType, Profile profile) {
		return executeAccountMatch(perfromByWhoKey, id, idType, profile, profile.getMatchingRule());
	}

	/**
	 * Runs the account-matching procedure for one event or a batch in a new transaction. Besides
	 * the main form's tables and required attributes, it passes the owner entity table, both
	 * matching rules, the child table and required-attribute lists, and the staging column of the
	 * IT resource attribute. It has the same return-code handling as executeUserMatch.
	 */
	public boolean executeAccountMatch(long perfromByWhoKey, long id, String idType, Profile profile,
	    String ownerMatchingRule) {
		boolean retval = false;
		String targetTableName = profile.getForm().getStagingTableName();
		String oimTableName = profile.getForm().getOimTableName();
		String requiredAttrs = ProfileUtil.listToString(ProfileUtil.getRequiredTargetAttributes(profile.getForm()
		    .getTargetAttributes()), ",");
		String matchingRule = profile.getForm().getMatchingRule();
		// The owner type of the profile decides which OIM entity table the owner matching rule
		// runs against.
		String ownerTableName = ProfileUtil.getOIMTableName(profile.getOwnerType());
		StringBuilder itResColName = new StringBuilder();
		// Called only for its last builder. The five throwaway builders receive the other column
		// lists, which are not needed here, and itResColName collects the staging column of each
		// ITResource-type attribute.
		populateColmnNames(profile.getForm(), new StringBuilder(), new StringBuilder(), new StringBuilder(),
		    new StringBuilder(), new StringBuilder(), itResColName);
		String stagingITResColName_in = itResColName.toString();
		StringBuilder childTableNames = new StringBuilder();
		StringBuilder childAllTablesReqAttrs = new StringBuilder();
		// Fills childTableNames with one staging table per child form that has required
		// attributes, and fills childAllTablesReqAttrs with the matching attribute groups in the
		// same order.
		getChildTablesAndRequireAttrs(profile, childTableNames, childAllTablesReqAttrs);
		String argProcedureName;
		String argIdType;
		if (idType.equals("EVENT")) {
			argProcedureName = "XL_SP_RECONEVALUATEACCOUNT";
			argIdType = "intEventKey_in";
		}
		else {
			argProcedureName = "XL_SP_ReconBlkRqdcAcntMatch";
			argIdType = "intBatchKey_in";
		}
		// The log text repeats each argument name and value on its own line before the call. It is
		// built apart from the call, so it must be kept in step with the arguments added below.
		StringBuilder buf = new StringBuilder(argProcedureName);
		buf.append("\n  intUserKey_in = ").append(perfromByWhoKey);
		buf.append("\n  " + argIdType).append(" = ").append(id);
		buf.append("\n  strRequiredAttributesList_in = ").append(requiredAttrs);
		buf.append("\n  strMappedTableName_in = ").append(oimTableName);
		buf.append("\n  strTargetTableName_in = ").append(targetTableName);
		buf.append("\n  strEntityTableName_in = ").append(ownerTableName);
		buf.append("\n  strAccountMatchingRule_in = ").append(matchingRule);
		buf.append("\n  strEntityMatchingRule_in = ").append(ownerMatchingRule);
		buf.append("\n  strChildTargetTableName_in = ").append(childTableNames);
		buf.append("\n  strChildReqAttributesList_in = ").append(childAllTablesReqAttrs);
		buf.append("\n  strStagingITResColName_in = ").append(stagingITResColName_in);
		__.LOGGER.log(Level.INFO, "IAM-5010001", buf);
		// Arguments are added one by one here instead of through setSPParams, so the call binds
		// exactly these eleven named inputs.
		StoredProcedureCall spCall = new StoredProcedureCall();
		spCall.setProcedureName(argProcedureName);
		spCall.addNamedArgumentValue("intUserKey_in", perfromByWhoKey);
		spCall.addNamedArgumentValue(argIdType, id);
		spCall.addNamedArgumentValue("strRequiredAttributesList_in", requiredAttrs);
		spCall.addNamedArgumentValue("strMappedTableName_in", oimTableName);
		spCall.addNamedArgumentValue("strTargetTableName_in", targetTableName);
		spCall.addNamedArgumentValue("strEntityTableName_in", ownerTableName);
		spCall.addNamedArgumentValue("strAccountMatchingRule_in", matchingRule);
		spCall.addNamedArgumentValue("strEntityMatchingRule_in", ownerMatchingRule);
		spCall.addNamedArgumentValue("strChildTargetTableName_in", childTableNames.toString());
		spCall.addNamedArgumentValue("strChildReqAttributesList_in", childAllTablesReqAttrs.toString());
		spCall.addNamedArgumentValue("strStagingITResColName_in", stagingITResColName_in);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		spCall.addNamedOutputArgument("strErrMsg_out", "strErrMsg_out", String.class);
		spCall.setUsesBinding(true);
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		Vector<DatabaseRecord> vset = txManager
		    .execute(new OIMTransactionCallback<Vector<DatabaseRecord>>() {
			    @Override
			    public Vector<DatabaseRecord> process(TransactionStatus txStatus) throws Throwable {
				    try {
					    return getToplinkSession().executeSelectingCall(spCall);
				    } catch (Throwable t) {
					    txStatus.setRollbackOnly();
					    throw t;
				    }
			    }
		    });
		// Same three-way return-code handling as executeUserMatch.
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		if (errCode == 0) {
			retval = true;
		}
		else if (errCode <= -101) {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		else {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			__.LOGGER.log(Level.INFO, "IAM-5010026", errCode + ": " + errMsg);
			throw new SuperRuntimeException(errMsg);
		}
		return retval;
	}

	/**
	 * Writes to the two builders in step: for each child form with at least one required
	 * attribute, its staging table goes into tableNames and its required attributes, dot-joined,
	 * go into reqAttrs. Child forms with no required attributes are skipped in both. For example,
	 * children A (X, Y), B (none) and C (Z) give "A,C" and "X.Y,Z". With no child forms both
	 * builders are left unchanged.
	 */
	private void getChildTablesAndRequireAttrs(Profile profile, StringBuilder tableNames, StringBuilder reqAttrs) {
		Form[] childForms = profile.getForm().getForm();
		if (null == childForms || childForms.length <= 0) {
			return;
		}
		for (Form form : childForms) {
			String childTargetTable = form.getStagingTableName();
			String childReqTargetColNames = ProfileUtil.listToString(
			    ProfileUtil.getRequiredTargetAttributes(form.getTargetAttributes()), ".");
			if (childReqTargetColNames.length() != 0) {
				tableNames.append(childTargetTable);
				reqAttrs.append(childReqTargetColNames);
				tableNames.append(",");
				reqAttrs.append(",");
			}
		}
		// Every kept entry is followed by a comma, so the trailing one is stripped from each
		// builder at the end.
		removeTrailingComma(reqAttrs);
		removeTrailingComma(tableNames);
	}

	/**
	 * Runs child-row matching for one event and one parent row of a child table. The matching rule
	 * is taken from the child form mapped to childOimTable.
	 */
	public boolean executeChildMatch(long perfromByWhoKey, long eventId, long orcKey, long parentKey,
	    String parentKeyColName, String childTargetTable, String childOimTable, Profile profile) throws Exception {
		boolean retval = false;
		String matchingRule = ProfileUtil.getChildFormForOIMTable(profile, childOimTable).getMatchingRule();
		StringBuffer buf = new StringBuffer("XL_SP_RECONCHILDMATCH");
		buf.append("\n  intUserKey_in = " + perfromByWhoKey);
		buf.append("\n  intEventID_in = " + eventId);
		buf.append("\n  intOrcKey_in = " + orcKey);
		buf.append("\n  intParentKey_in = " + parentKey);
		buf.append("\n  strParentKeyColName_in = " + parentKeyColName);
		buf.append("\n  strTargetTableName_in = " + childTargetTable);
		buf.append("\n  strMappedTableName_in = " + childOimTable);
		buf.append("\n  strMatchingRule_in = " + matchingRule);
		__.LOGGER.log(Level.INFO, "IAM-5010001", buf);
		StoredProcedureCall spCall = new StoredProcedureCall();
		spCall.setProcedureName("XL_SP_RECONCHILDMATCH");
		spCall.addNamedArgumentValue("intUserKey_in", perfromByWhoKey);
		spCall.addNamedArgumentValue("intEventID_in", eventId);
		spCall.addNamedArgumentValue("intOrcKey_in", orcKey);
		spCall.addNamedArgumentValue("intParentKey_in", parentKey);
		spCall.addNamedArgumentValue("strParentKeyColName_in", parentKeyColName);
		spCall.addNamedArgumentValue("strTargetTableName_in", childTargetTable);
		spCall.addNamedArgumentValue("strMappedTableName_in", childOimTable);
		spCall.addNamedArgumentValue("strMatchingRule_in", matchingRule);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		spCall.addNamedOutputArgument("strErrMsg_out", "strErrMsg_out", String.class);
		spCall.setUsesBinding(true);
		// Runs in the caller's transaction, since no REQUIRES_NEW callback is used here. The
		// outcome of the call therefore commits or rolls back with the caller.
		Vector<DatabaseRecord> vset = getToplinkSession().executeSelectingCall(spCall);
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		if (errCode == 0) {
			retval = true;
		}
		else if (errCode <= -101) {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		else {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			__.LOGGER.log(Level.INFO, "IAM-5010026", errCode + ": " + errMsg);
			throw new Exception(errMsg);
		}
		return retval;
	}

	/**
	 * Runs the bulk role matching and create/update procedure for a batch. It passes the staging
	 * and OIM column lists, MLS column lists and locales, the role category attribute names, and
	 * the action chosen for no, single and multiple matches. It returns true on code 0 and
	 * otherwise throws with the code prefixed.
	 */
	public boolean executeBulkRoleMatchCRUD(long performByWhoKey, long batchId, Profile profile) {
		boolean retval = false;
		// Events are assigned to the fixed key 1. Assign actions in the action rules do not change
		// this key for roles.
		long assignToUsrGrpKey = 1L;
		String targetTable = profile.getForm().getStagingTableName();
		StringBuilder targetAttrList = new StringBuilder(0);
		StringBuilder oimAttrList = new StringBuilder(0);
		StringBuilder reqAttrList = new StringBuilder(0);
		StringBuilder mlsReconColumnNames = new StringBuilder(0);
		StringBuilder mlsOimColumnNames = new StringBuilder(0);
		populateColmnNames(profile.getForm(), targetAttrList, oimAttrList, reqAttrList, mlsReconColumnNames,
		    mlsOimColumnNames, new StringBuilder());
		String matchingRule = profile.getForm().getMatchingRule();
		// The role category attribute is the target attribute whose OIM descriptive name is "Role
		// Category Key". Its staging field and OIM field names are sent separately.
		TargetAttribute roleCatAttrib = ProfileUtil.getTargetAttributeForOIMDescName(profile.getForm()
		    .getTargetAttributes(), "Role Category Key");
		String targetCatAttrName = roleCatAttrib.getStagingField().getName();
		String oimCatAttrName = roleCatAttrib.getOIMAttribute().getFieldName();
		String noMatchRule = Action.none.toString();
		String oneMatchedRule = Action.none.toString();
		String multiMatchedRule = Action.none.toString();
		String mlsHorizontalTableName = profile.getForm().getMlsStagingTable();
		String defaultLocale = Sys.getDefaultLanguage().toString();
		String allLocales = Utility.listToString(Sys.getAllAvailableLocales(), ",");
		// Each condition keeps the action of the last rule with that condition, and conditions
		// other than the three match counts are ignored. A condition with no rule stays at
		// Action.none.
		ActionRule[] actionlist = profile.getActionRules().getActionRule();
		for (ActionRule actionRule : actionlist) {
			Condition condition = actionRule.getCondition();
			if (Condition.singleMatch == condition) {
				oneMatchedRule = actionRule.getAction().toString();
			}
			else if (Condition.multipleMatch == condition) {
				multiMatchedRule = actionRule.getAction().toString();
			}
			else if (Condition.noMatch == condition) {
				noMatchRule = actionRule.getAction().toString();
			}
		}
		HashMap<String, Object> inParams = new HashMap<String, Object>();
		inParams.put("intUserKey_in", Long.valueOf(performByWhoKey));
		inParams.put("intBatchKey_in", Long.valueOf(batchId));
		inParams.put("strTargetTableName_in", targetTable);
		inParams.put("strRequiredAttributesList_in", reqAttrList.toString());
		inParams.put("StrRoleMatchingRule_in", matchingRule);
		inParams.put("strNoRoleMatchFoundRule_in", noMatchRule);
		inParams.put("strSingleRoleMatchedRule_in", oneMatchedRule);
		inParams.put("strMultipleRoleMatchedRule_in", multiMatchedRule);
		inParams.put("intEventAssignUsrGrpKey_in", Long.valueOf(assignToUsrGrpKey));
		inParams.put("StrMappedAttributesList_in", targetAttrList.toString());
		inParams.put("strOIMAttributeTableColList_in", oimAttrList.toString());
		inParams.put("strTargetRoleCateAttrName_in", targetCatAttrName);
		inParams.put("strOIMRoleCateAttrName_in", oimCatAttrName);
		inParams.put("strReconMLSTableName_in", mlsHorizontalTableName);
		inParams.put("strReconMLSColNames_in", mlsReconColumnNames.toString());
		inParams.put("strOimMLSColNames_in", mlsOimColumnNames.toString());
		inParams.put("strDefaultLocale_in", defaultLocale);
		inParams.put("strAllLocates_in", allLocales);
		// The integers are the JDBC SQL type codes that processSPCall registers for the two output
		// parameters.
		HashMap<String, Integer> outParams = new HashMap<String, Integer>();
		outParams.put("intReturnCode_out", Integer.valueOf(4));
		outParams.put("strErrMessage_out", Integer.valueOf(12));
		// The names array sets the order of the placeholders in the call text. Each name is then
		// bound from inParams, or registered from outParams, by name.
		HashMap<String, Object> result = processSPCall("OIM_SP_ReconBlkRoleMLSWrapper", new String[] {
		        "intUserKey_in", "intBatchKey_in", "strTargetTableName_in", "strRequiredAttributesList_in",
		        "StrRoleMatchingRule_in", "strNoRoleMatchFoundRule_in", "strSingleRoleMatchedRule_in",
		        "strMultipleRoleMatchedRule_in", "intEventAssignUsrGrpKey_in", "StrMappedAttributesList_in",
		        "strOIMAttributeTableColList_in", "strTargetRoleCateAttrName_in", "strOIMRoleCateAttrName_in",
		        "strReconMLSTableName_in", "strReconMLSColNames_in", "strOimMLSColNames_in", "strDefaultLocale_in",
		        "strAllLocates_in", "intReturnCode_out", "strErrMessage_out"
		}, inParams, outParams);
		Integer errCode = (Integer)result.get("intReturnCode_out");
		String errMsg = (String)result.get("strErrMessage_out");
		if (errCode.intValue() == 0) {
			retval = true;
		}
		else {
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		return retval;
	}

	/**
	 * Makes one pass over the form's mapped attributes and appends to the six builders. Staging
	 * and OIM column names go to the first two for every attribute, and to the MLS pair when the
	 * attribute is MLS. Required attributes add their staging name to reqColNames. For example,
	 * attributes A (required) and B (MLS) give recon "A,B", required "A" and MLS "B". Builders are
	 * appended to, so callers pass fresh ones.
	 */
	private void populateColmnNames(Form form, StringBuilder reconColNames, StringBuilder oimColNames,
	    StringBuilder reqColNames, StringBuilder mlsReconColNames, StringBuilder mlsOimColNames, StringBuilder itResColName) {
		List<TargetAttribute> attribs = form.getMappedAttributes();
		for (TargetAttribute ta : attribs) {
			String stagingColName = ta.getStagingField().getName();
			String oimColName = ta.getOIMAttribute().getFieldName();
			reconColNames.append(stagingColName).append(",");
			oimColNames.append(oimColName).append(",");
			if (ta.isRequired()) {
				reqColNames.append(stagingColName).append(",");
			}
			if (ta.isMls()) {
				mlsReconColNames.append(stagingColName).append(",");
				mlsOimColNames.append(oimColName).append(",");
			}
			// The IT resource column is appended with no separator and is not comma-trimmed; the
			// other lists are comma-separated.
			if (Type.ITResource.equals(ta.getType())) {
				itResColName.append(ta.getStagingField().getName());
			}
		}
		removeTrailingComma(reconColNames);
		removeTrailingComma(oimColNames);
		removeTrailingComma(reqColNames);
		removeTrailingComma(mlsReconColNames);
		removeTrailingComma(mlsOimColNames);
	}

	/**
	 * Runs the bulk user matching and create/update procedure for a batch. Beyond the column lists
	 * it passes the mapped columns that hit a fixed set of user columns to be validated, and the
	 * action for no, single and multiple matches, with the user or group key for an assign action.
	 * It returns true on code 0 and otherwise throws.
	 */
	public boolean executeBulkUserMatchCRUD(long perfromByWhoKey, long batchId, Profile profile) {
		boolean retval = false;
		Long assignToUsrGrpKey = Long.valueOf(0L);
		String targetTable = profile.getForm().getStagingTableName();
		StringBuilder targetAttrList = new StringBuilder(0);
		StringBuilder oimAttrList = new StringBuilder(0);
		StringBuilder reqAttrList = new StringBuilder(0);
		StringBuilder mlsReconColumnNames = new StringBuilder(0);
		StringBuilder mlsOimColumnNames = new StringBuilder(0);
		populateColmnNames(profile.getForm(), targetAttrList, oimAttrList, reqAttrList, mlsReconColumnNames,
		    mlsOimColumnNames, new StringBuilder());
		String matchingRule = profile.getForm().getMatchingRule();
		StringBuilder validateAttrList = new StringBuilder();
		StringBuilder oimvldAttrList = new StringBuilder();
		// Only mapped attributes whose OIM column is one of these seven are sent as attributes to
		// validate.
		List<String> oimColList = Arrays.asList(new String[] {
		        "USR_LOGIN", "USR_EMAIL", "ACT_KEY", "USR_TYPE", "USR_EMP_TYPE", "USR_START_DATE", "USR_END_DATE"
		});
		populateValidateAttrList(profile.getForm(), validateAttrList, oimvldAttrList, oimColList);
		String noMatchRule = Action.none.toString();
		String oneMatchedRule = Action.none.toString();
		String multiMatchedRule = Action.none.toString();
		String mlsHorizontalTableName = profile.getForm().getMlsStagingTable();
		String defaultLocale = Sys.getDefaultLanguage().toString();
		String allLocales = Utility.listToString(Sys.getAllAvailableLocales(), ",");
		ActionRule[] actionlist = profile.getActionRules().getActionRule();
		for (ActionRule actionRule : actionlist) {
			Condition condition = actionRule.getCondition();
			Action action = actionRule.getAction();
			// An action whose text starts with "Assign To" needs an ExtendedActionRule. "Assign To
			// Group" keeps its text and takes the group key. Any other "Assign To" text takes the
			// user key and is renamed "Assign to User". For example, "Assign To User" with user
			// key 42 sends "Assign to User" and 42. A single key is shared by all conditions, so
			// the last assign rule in the array sets it.
			if (Condition.singleMatch == condition) {
				oneMatchedRule = action.toString();
				if (oneMatchedRule.startsWith("Assign To")) if (oneMatchedRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					oneMatchedRule = "Assign to User";
				}
			}
			else if (Condition.multipleMatch == condition) {
				multiMatchedRule = action.toString();
				if (multiMatchedRule.startsWith("Assign To")) if (multiMatchedRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					multiMatchedRule = "Assign to User";
				}
			}
			else {
				// Conditions other than single, multiple and no match skip the rule entirely.
				if (Condition.noMatch != condition)
					continue;
				noMatchRule = action.toString();
				if (noMatchRule.startsWith("Assign To")) if (noMatchRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					noMatchRule = "Assign to User";
				}
			}
		}
		HashMap<String, Object> inParams = new HashMap<String, Object>();
		inParams.put("intUserKey_in", Long.valueOf(perfromByWhoKey));
		inParams.put("intBatchKey_in", Long.valueOf(batchId));
		inParams.put("strTargetTableName_in", targetTable);
		inParams.put("strRequiredAttributesList_in", reqAttrList.toString());
		inParams.put("strValidateAttributesList_in", validateAttrList.toString());
		inParams.put("strOIMVldtAttributeColList_in", oimvldAttrList.toString());
		inParams.put("strMatchingRule_in", matchingRule);
		inParams.put("strNoMatchFoundRule_in", noMatchRule);
		inParams.put("strUserMatchedRule_in", oneMatchedRule);
		inParams.put("strUsersMatchedRule_in", multiMatchedRule);
		inParams.put("intEventAssignUsrGrpKey_in", assignToUsrGrpKey);
		inParams.put("strmappedAttributesList_in", targetAttrList.toString());
		inParams.put("stroimAttributeTableColList_in", oimAttrList.toString());
		inParams.put("strReconciliationType_in", ResourceType.User.toString());
		inParams.put("strReconMLSTableName_in", mlsHorizontalTableName);
		inParams.put("strReconMLSColNames_in", mlsReconColumnNames.toString());
		inParams.put("strOimMLSColNames_in", mlsOimColumnNames.toString());
		inParams.put("strDefaultLocale_in", defaultLocale);
		inParams.put("strAllLocates_in", allLocales);
		HashMap<String, Integer> outParams = new HashMap<String, Integer>();
		outParams.put("intReturnCode_out", Integer.valueOf(4));
		outParams.put("strErrMsg_out", Integer.valueOf(12));
		HashMap<String, Object> result = processSPCall("OIM_SP_ReconBlkUsrMLSWrapper", new String[] {
		        "intUserKey_in", "intBatchKey_in", "strTargetTableName_in", "strRequiredAttributesList_in",
		        "strValidateAttributesList_in", "strOIMVldtAttributeColList_in", "strMatchingRule_in", "strNoMatchFoundRule_in",
		        "strUserMatchedRule_in", "strUsersMatchedRule_in", "intEventAssignUsrGrpKey_in", "strmappedAttributesList_in",
		        "stroimAttributeTableColList_in", "strReconciliationType_in", "strReconMLSTableName_in", "strReconMLSColNames_in",
		        "strOimMLSColNames_in", "strDefaultLocale_in", "strAllLocates_in", "intReturnCode_out", "strErrMsg_out"
		}, inParams, outParams);
		Integer errCode = (Integer)result.get("intReturnCode_out");
		String errMsg = (String)result.get("strErrMsg_out");
		if (errCode.intValue() == 0) {
			retval = true;
		}
		else {
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		return retval;
	}

	/**
	 * Copies the mapped attributes whose OIM column is in oimColList into two parallel lists,
	 * staging names and OIM names, in mapped-attribute order, and strips the trailing commas.
	 */
	private void populateValidateAttrList(Form form, StringBuilder validateAttrList, StringBuilder oimvldAttrList,
	    List<String> oimColList) {
		List<TargetAttribute> mappedAttribs = form.getMappedAttributes();
		for (TargetAttribute ta : mappedAttribs) {
			String oimColName = ta.getOIMAttribute().getFieldName();
			if (oimColList.contains(oimColName)) {
				validateAttrList.append(ta.getStagingField().getName()).append(",");
				oimvldAttrList.append(oimColName).append(",");
			}
		}
		removeTrailingComma(validateAttrList);
		removeTrailingComma(oimvldAttrList);
	}

	/**
	 * Runs the bulk account matching and create/update procedure for a batch. It passes main and
	 * child tables, the column and required lists, the account, child and owner matching rules,
	 * and actions for five match conditions. The user or group key and the audit flag follow. It
	 * returns true on code 0 and otherwise throws with the code prefixed.
	 */
	public boolean executeBulkAccountMatchCRUD(Long perfromByWhoKey, Long batchId, Profile profile) {
		Long assignToUsrGrpKey = Long.valueOf(0L);
		String mappedTable = profile.getForm().getOimTableName();
		String targetTable = profile.getForm().getStagingTableName();
		String entityTable = ProfileUtil.getOIMTableName(profile.getOwnerType());
		ArrayList<String> childTargetTableAList = new ArrayList<String>();
		ArrayList<String> childMappedTableAList = new ArrayList<String>();
		// Both lists get one entry per child form at the same index, so they line up position by
		// position once comma-joined.
		populateChildTableList(profile.getForm().getForm(), childTargetTableAList, childMappedTableAList);
		String childTargetTableList = Utility.listToString(childTargetTableAList, ",");
		String childMappedTableList = Utility.listToString(childMappedTableAList, ",");
		StringBuilder childTargetAttrList = new StringBuilder(0);
		StringBuilder childMappedAttrList = new StringBuilder(0);
		StringBuilder childMatchingRules = new StringBuilder(0);
		StringBuilder childAllTablesReqAttrs = new StringBuilder(0);
		// Fills four comma-separated lists, each with one entry per child form in the order above,
		// so the procedure can split all child lists by the same position.
		extractChildTableDetails(profile, childMappedAttrList, childTargetAttrList, childAllTablesReqAttrs,
		    childMatchingRules);
		StringBuilder reqAttrList = new StringBuilder();
		StringBuilder mappedAttrList = new StringBuilder();
		StringBuilder targetAttrList = new StringBuilder();
		StringBuilder itResColName = new StringBuilder();
		populateColmnNames(profile.getForm(), targetAttrList, mappedAttrList, reqAttrList, new StringBuilder(),
		    new StringBuilder(), itResColName);
		String accountMatchingRule = profile.getForm().getMatchingRule();
		String accountOwnerMatchingRule = profile.getMatchingRule();
		String noMatchRule = Action.none.toString();
		String oneMatchedRule = Action.none.toString();
		String multiMatchedRule = Action.none.toString();
		String oneAcntMatchedRule = Action.none.toString();
		String multiAcntMatchedRule = Action.none.toString();
		ActionRule[] actionlist = profile.getActionRules().getActionRule();
		// Same assign-key handling as executeBulkUserMatchCRUD, extended to the single- and
		// multiple-account match conditions. All five conditions share one key, so the last assign
		// rule in the array decides it.
		for (ActionRule actionRule : actionlist) {
			Condition condition = actionRule.getCondition();
			Action action = actionRule.getAction();
			if (Condition.singleMatch == condition) {
				oneMatchedRule = action.toString();
				if (oneMatchedRule.startsWith("Assign To")) if (oneMatchedRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					oneMatchedRule = "Assign to User";
				}
			}
			else if (Condition.multipleMatch == condition) {
				multiMatchedRule = action.toString();
				if (multiMatchedRule.startsWith("Assign To")) if (multiMatchedRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					multiMatchedRule = "Assign to User";
				}
			}
			else if (Condition.noMatch == condition) {
				noMatchRule = action.toString();
				if (noMatchRule.startsWith("Assign To")) if (noMatchRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					noMatchRule = "Assign to User";
				}
			}
			else if (Condition.oneProcessMatch == condition) {
				oneAcntMatchedRule = action.toString();
				if (oneAcntMatchedRule.startsWith("Assign To")) if (oneAcntMatchedRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					oneAcntMatchedRule = "Assign to User";
				}
			}
			else if (Condition.multipleProcessMatch == condition) {
				multiAcntMatchedRule = action.toString();
				if (multiAcntMatchedRule.startsWith("Assign To")) if (multiAcntMatchedRule.equals("Assign To Group"))
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getGroupKey();
				else {
					assignToUsrGrpKey = ((ExtendedActionRule)actionRule).getUserKey();
					multiAcntMatchedRule = "Assign to User";
				}
			}
		}
		HashMap<String, Object> inParams = new HashMap<String, Object>();
		// The user, batch and assign keys are sent as Integer through intValue. A key beyond the
		// int range reaches the procedure as its low 32 bits.
		inParams.put("intUserKey_in", Integer.valueOf(perfromByWhoKey.intValue()));
		inParams.put("intBatchKey_in", Integer.valueOf(batchId.intValue()));
		inParams.put("strMappedTableName_in", mappedTable);
		inParams.put("strTargetTableName_in", targetTable);
		inParams.put("strEntityTableName_in", entityTable);
		inParams.put("strChildMappedTableNameList_in", childMappedTableList);
		inParams.put("strChildTargetTableNameList_in", childTargetTableList);
		inParams.put("strRequiredTargetAttrList_in", reqAttrList.toString());
		inParams.put("strChildTargetReqAttrList_in", childAllTablesReqAttrs.toString());
		inParams.put("strMappedAttributesList_in", mappedAttrList.toString());
		inParams.put("strTargetAttributesList_in", targetAttrList.toString());
		inParams.put("strChildMappedAttrList_in", childMappedAttrList.toString());
		inParams.put("strChildTargetAttrList_in", childTargetAttrList.toString());
		inParams.put("strAccountMatchingRule_in", accountMatchingRule);
		inParams.put("strChildMatchingRuleList_in", childMatchingRules.toString());
		inParams.put("strEntityMatchingRule_in", accountOwnerMatchingRule);
		inParams.put("strNoEntityMatchFoundRule_in", noMatchRule);
		inParams.put("strEntityMatchFoundRule_in", oneMatchedRule);
		inParams.put("strMultiEntityMchFoundRule_in", multiMatchedRule);
		inParams.put("strAccountMatchFoundRule_in", oneAcntMatchedRule);
		inParams.put("strMultiAcctsMatchFoundRule_in", multiAcntMatchedRule);
		inParams.put("intEventAssignUsrGrpKey_in", Integer.valueOf(assignToUsrGrpKey.intValue()));
		// Sys.doAccountAudit decides the flag for this profile, and the boolean is sent as its
		// string form.
		inParams.put("strAuditFlag_in", String.valueOf(Sys.doAccountAudit(profile)));
		inParams.put("strStagingITResColName_in", itResColName.toString());
		HashMap<String, Integer> outParams = new HashMap<String, Integer>();
		outParams.put("intReturnCode_out", Integer.valueOf(4));
		outParams.put("strErrMsg_out", Integer.valueOf(12));
		HashMap<String, Object> result = processSPCall("XL_SP_ReconBlkAcntRqdcMtchCRUD", new String[] {
		        "intUserKey_in", "intBatchKey_in", "strMappedTableName_in", "strTargetTableName_in", "strEntityTableName_in",
		        "strChildMappedTableNameList_in", "strChildTargetTableNameList_in", "strRequiredTargetAttrList_in",
		        "strChildTargetReqAttrList_in", "strMappedAttributesList_in", "strTargetAttributesList_in",
		        "strChildMappedAttrList_in", "strChildTargetAttrList_in", "strAccountMatchingRule_in",
		        "strChildMatchingRuleList_in", "strEntityMatchingRule_in", "strNoEntityMatchFoundRule_in",
		        "strEntityMatchFoundRule_in", "strMultiEntityMchFoundRule_in", "strAccountMatchFoundRule_in",
		        "strMultiAcctsMatchFoundRule_in", "intEventAssignUsrGrpKey_in", "strAuditFlag_in", "strStagingITResColName_in",
		        "intReturnCode_out", "strErrMsg_out"
		}, inParams, outParams);
		Integer errCode = (Integer)result.get("intReturnCode_out");
		String errMsg = (String)result.get("strErrMsg_out");
		if (errCode.intValue() == 0) return true;
		throw new SuperRuntimeException(errCode + ": " + errMsg);
	}

	/**
	 * Adds each child form's staging and OIM table names at the same index of the two lists. With
	 * a null or empty array both lists stay untouched.
	 */
	private void populateChildTableList(Form[] form, ArrayList<String> stagingTbleList, ArrayList<String> oimTblList) {
		if (null == form || form.length <= 0) return;
		for (Form f : form) {
			stagingTbleList.add(f.getStagingTableName());
			oimTblList.add(f.getOimTableName());
		}
	}

	/**
	 * For each child form it appends dot-joined OIM columns, staging columns and required staging
	 * columns, plus its matching rule. Entries are separated by commas placed only between forms,
	 * so a form with no columns still keeps its slot. For example, children with OIM columns (C1,
	 * C2) and (C3) give "C1.C2,C3". With no child forms the builders stay empty.
	 */
	private void extractChildTableDetails(Profile profile, StringBuilder childMappedAttrList, StringBuilder childTargetAttrList,
	    StringBuilder childAllTablesReqAttrs, StringBuilder childMatchingRules) {
		Form[] childForms = profile.getForm().getForm();
		if (null == childForms || childForms.length <= 0) return;
		for (int i = 0; i < childForms.length; i++) {
			List<TargetAttribute> attrList = childForms[i].getMappedAttributes();
			List<String> childMappedAttrAList = ProfileUtil.getOIMColumnNames(attrList);
			childMappedAttrList.append(Utility.listToString(childMappedAttrAList, "."));
			List<String> childTargetAttrAList = ProfileUtil.getStagingColumnNames(attrList);
			childTargetAttrList.append(Utility.listToString(childTargetAttrAList, "."));
			List<String> reqTargetAttrAList = ProfileUtil.getStagingColumnNames(ProfileUtil.getRequiredTargetAttributes(attrList
			    .toArray(new TargetAttribute[0])));
			// fall back to the key attributes when no attribute is marked required
			if (null == reqTargetAttrAList || reqTargetAttrAList.isEmpty()) reqTargetAttrAList = ProfileUtil
			    .getStagingColumnNames(ProfileUtil.getKeyAttributes(attrList));
			childAllTablesReqAttrs.append(Utility.listToString(reqTargetAttrAList, "."));
			// A null matching rule is appended as the text "null" by StringBuilder.
			childMatchingRules.append(childForms[i].getMatchingRule());
			if (i + 1 < childForms.length) {
				childMappedAttrList.append(",");
				childTargetAttrList.append(",");
				childAllTablesReqAttrs.append(",");
				childMatchingRules.append(",");
			}
		}
	}

	/**
	 * Deletes every comma at the end of the builder, not just one. For example, "a,b,," becomes
	 * "a,b", and an empty builder is left as it is.
	 */
	private void removeTrailingComma(StringBuilder childData) {
		while (childData.toString().endsWith(",")) childData.deleteCharAt(childData.length() - 1);
	}

	/**
	 * Runs the rogue-account procedure for one event in the caller's transaction. It sends the
	 * mapped and staging tables, the IT resource staging column and the profile's owner matching
	 * rule. Code 0 returns true; any other code throws with the code prefixed.
	 */
	public boolean executeRogueAccountProcessesing(Profile profile, final Long perfromByWhoKey, final Long evtId)
	    throws Exception {
		Form form = profile.getForm();
		String mappedTableName = form.getOimTableName();
		String targetTableName = form.getStagingTableName();
		StringBuilder itResColName = new StringBuilder();
		// Called only to get the IT resource column; the other five builders are discarded.
		populateColmnNames(form, new StringBuilder(), new StringBuilder(), new StringBuilder(), new StringBuilder(),
		    new StringBuilder(), itResColName);
		String stagingITResColName = itResColName.toString();
		String entityMatchingRule = profile.getMatchingRule();
		StringBuffer buf = new StringBuffer("XL_SP_RECONROGUEACCOUNT");
		buf.append("\n  intUserKey = " + perfromByWhoKey);
		buf.append("\n  intEventKey = " + evtId);
		buf.append("\n  strMappedTableName_in = " + mappedTableName);
		buf.append("\n  strTargetTableName_in = " + targetTableName);
		buf.append("\n  strStagingITResColName_in = " + stagingITResColName);
		buf.append("\n  strEntityMatchingRule_in = " + entityMatchingRule);
		__.LOGGER.log(Level.INFO, "IAM-5010001", buf);
		StoredProcedureCall spCall = new StoredProcedureCall();
		spCall.setProcedureName("XL_SP_RECONROGUEACCOUNT");
		spCall.addNamedArgumentValue("intUserKey_in", perfromByWhoKey);
		spCall.addNamedArgumentValue("intEventID_in", evtId);
		spCall.addNamedArgumentValue("strMappedTableName_in", mappedTableName);
		spCall.addNamedArgumentValue("strTargetTableName_in", targetTableName);
		spCall.addNamedArgumentValue("strStagingITResColName_in", stagingITResColName);
		spCall.addNamedArgumentValue("strEntityMatchingRule_in", entityMatchingRule);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		spCall.addNamedOutputArgument("strErrMsg_out", "strErrMsg_out", String.class);
		spCall.setUsesBinding(true);
		Vector<DatabaseRecord> vset = getToplinkSession().executeSelectingCall(spCall);
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		if (errCode == 0) return true;
		String errMsg = (String)vset.get(0).get("strErrMsg_out");
		throw new SuperRuntimeException(errCode + ": " + errMsg);
	}

	/**
	 * Runs role matching for one event in a new transaction. It sends the required staging
	 * columns, the role matching rule and the staging and OIM names of the role category
	 * attribute, and has the same three-way return-code handling as executeUserMatch.
	 */
	public boolean executeRoleMatch(Long performByWhoKey, final long eventId, String event, Profile profile) {
		boolean retval = false;
		Form form = profile.getForm();
		String targetTableName = form.getStagingTableName();
		String requiredAttrs = Utility.listToString(
		    ProfileUtil.getStagingColumnNames(ProfileUtil.getRequiredTargetAttributes(form.getMappedAttributes().toArray(
		        new TargetAttribute[0]))), ",");
		String matchingRule = form.getMatchingRule();
		// The category attribute is the mapped attribute linked to the "Role Category Key" field.
		// A missing name stops the call with a ConfigException before anything is sent to the
		// database.
		final String targetCatAttrName = ProfileUtil.getTargetAttributeFromMappedField(form.getMappedAttributes(),
		    "Role Category Key").getName();
		if (null == targetCatAttrName) throw new ConfigException(" No Target Attribute found for Role Category Key");
		// Unlike the bulk role call, the OIM category column is fixed here rather than taken from
		// the form.
		String oimCatAttrName = "ROLE_CATEGORY_NAME";
		StoredProcedureCall spCall = new StoredProcedureCall();
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intUserKey_in", performByWhoKey);
		params.put("intEventID_in", Long.valueOf(eventId));
		params.put("strRequiredAttributesList_in", requiredAttrs);
		params.put("strTargetTableName_in", targetTableName);
		params.put("strRoleMatchingRule_in", matchingRule);
		params.put("strTargetRoleCateAttrName_in", targetCatAttrName);
		params.put("strOIMRoleCateAttrName_in", oimCatAttrName);
		setSPParams("XL_SP_RECONEVALUATEROLE", params, spCall);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		// The procedure's parameter strErrMessage_out is returned under the field name
		// strErrMsg_out, which is the key the reads below use.
		spCall.addNamedOutputArgument("strErrMessage_out", "strErrMsg_out", String.class);
		spCall.setUsesBinding(true);
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		Vector<DatabaseRecord> vset = txManager
		    .execute(new OIMTransactionCallback<Vector<DatabaseRecord>>() {
			    @Override
			    public Vector<DatabaseRecord> process(TransactionStatus txStatus) throws Throwable {
				    try {
					    return getToplinkSession().executeSelectingCall(spCall);
				    } catch (Throwable t) {
					    txStatus.setRollbackOnly();
					    throw t;
				    }
			    }
		    });
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		if (errCode == 0) {
			retval = true;
		}
		else if (errCode <= -101) {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		else {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			__.LOGGER.log(Level.INFO, "IAM-5010026", errCode + ": " + errMsg);
			throw new SuperRuntimeException(errMsg);
		}
		return retval;
	}

	/**
	 * Looks the category up by example, using a Category built from the name. If no row matches,
	 * it throws instead of returning null.
	 */
	public Long getCategoryIdForName(String categoryName) {
		Category category = new Category(categoryName);
		ReadObjectQuery query = new ReadObjectQuery(Category.class);
		query.setExampleObject(category);
		category = (Category)getToplinkSession().executeQuery(query);
		if (null == category) throw new SuperRuntimeException("Invalid Role Category Name " + categoryName);
		return category.getId();
	}

	/**
	 * In a new transaction, marks the batch Completed, stores the success count as the auto-linked
	 * count and the failure count as the failed count, and resets the manual-linked count to 0.
	 * Errors mark the transaction rollback-only and are rethrown wrapped.
	 */
	public void updateBatch(final ReconBatch batch, final long success, final long failure) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					UnitOfWork uow = getToplinkSession().getActiveUnitOfWork();
					// readObject on the unit of work returns a working copy of the batch, so the
					// setters below are written at commit.
					ReconBatch rb = (ReconBatch)uow.readObject(batch);
					rb.setRbBatchStatus("Completed");
					rb.setRbEvtFailedCnt(failure);
					rb.setRbEvtAutoLkCnt(success);
					rb.setRbEvtManLkCnt(0L);
				} catch (Throwable t) {
					txStatus.setRollbackOnly();
					throw new SuperRuntimeException(t);
				}
			}
		});
	}

	/**
	 * Runs the bulk role-membership matching procedure for a batch, with the form's rule as the
	 * membership rule and the profile's rule as the role rule. It returns true on code 0 and
	 * otherwise throws with the code prefixed.
	 */
	public boolean executeBulkRoleMemberMatchCRUD(Long performByWhoKey, Long batchId, Profile profile) {
		// Events are assigned to the fixed key 1; the action rules only supply the action texts.
		Long assignToUsrGrpKey = Long.valueOf(1L);
		Form form = profile.getForm();
		String targetTable = form.getStagingTableName();
		String usrMatchingRule = form.getMatchingRule();
		String roleMatchingRule = profile.getMatchingRule();
		String noMatchRule = Action.none.toString();
		String oneMatchedRule = Action.none.toString();
		String multiMatchedRule = Action.none.toString();
		ActionRule[] actionlist = profile.getActionRules().getActionRule();
		// Each of the three match conditions keeps the action of its last rule, other conditions
		// are ignored, and missing ones stay Action.none.
		for (ActionRule actionRule : actionlist) {
			Condition condition = actionRule.getCondition();
			if (Condition.singleMatch == condition) {
				oneMatchedRule = actionRule.getAction().toString();
			}
			else if (Condition.multipleMatch == condition) {
				multiMatchedRule = actionRule.getAction().toString();
			}
			else
				if (Condition.noMatch == condition) noMatchRule = actionRule.getAction().toString();
		}
		HashMap<String, Object> inParams = new HashMap<String, Object>();
		inParams.put("intUserKey_in", performByWhoKey);
		inParams.put("intBatchKey_in", batchId);
		inParams.put("strTargetTableName_in", targetTable);
		inParams.put("StrMembershipMatchingRule_in", usrMatchingRule);
		inParams.put("StrRoleMatchingRule_in", roleMatchingRule);
		inParams.put("strNoRoleMemMatchRule_in", noMatchRule);
		inParams.put("strSingleRoleMemMatchRule_in", oneMatchedRule);
		inParams.put("StrMultipleRoleMemMatchRule_in", multiMatchedRule);
		inParams.put("intEventAssignUsrGrpKey_in", assignToUsrGrpKey);
		HashMap<String, Integer> outParams = new HashMap<String, Integer>();
		outParams.put("intReturnCode_out", Integer.valueOf(4));
		outParams.put("strErrMessage_out", Integer.valueOf(12));
		HashMap<String, Object> result = processSPCall("XL_SP_ReconBlkRolMembValMchCRD", new String[] {
		        "intUserKey_in", "intBatchKey_in", "strTargetTableName_in", "StrMembershipMatchingRule_in",
		        "StrRoleMatchingRule_in", "strNoRoleMemMatchRule_in", "strSingleRoleMemMatchRule_in",
		        "StrMultipleRoleMemMatchRule_in", "intEventAssignUsrGrpKey_in", "intReturnCode_out", "strErrMessage_out"
		}, inParams, outParams);
		Integer errCode = (Integer)result.get("intReturnCode_out");
		String errMsg = (String)result.get("strErrMessage_out");
		if (errCode.intValue() == 0) return true;
		throw new SuperRuntimeException(errCode + ": " + errMsg);
	}

	/**
	 * Runs the bulk role-hierarchy matching procedure for a batch. Compared with role membership,
	 * the rules swap places: the profile's rule is sent as the hierarchy rule and the form's rule
	 * as the role rule. It returns true on code 0 and otherwise throws.
	 */
	public boolean executeBulkRoleHierarchyMatchCRUD(Long performByWhoKey, Long batchId, Profile profile) {
		long assignToUsrGrpKey = 1L;
		Form form = profile.getForm();
		String targetTable = form.getStagingTableName();
		String parentMatchingRule = profile.getMatchingRule();
		String roleMatchingRule = form.getMatchingRule();
		String noMatchRule = Action.none.toString();
		String oneMatchedRule = Action.none.toString();
		String multiMatchedRule = Action.none.toString();
		ActionRule[] actionlist = profile.getActionRules().getActionRule();
		for (ActionRule actionRule : actionlist) {
			Condition condition = actionRule.getCondition();
			if (Condition.singleMatch == condition) {
				oneMatchedRule = actionRule.getAction().toString();
			}
			else if (Condition.multipleMatch == condition) {
				multiMatchedRule = actionRule.getAction().toString();
			}
			else
				if (Condition.noMatch == condition) noMatchRule = actionRule.getAction().toString();
		}
		HashMap<String, Object> inParams = new HashMap<String, Object>();
		inParams.put("intUserKey_in", performByWhoKey);
		inParams.put("intBatchKey_in", batchId);
		inParams.put("strTargetTableName_in", targetTable);
		inParams.put("strHierarchyMatchingRule_in", parentMatchingRule);
		inParams.put("StrRoleMatchingRule_in", roleMatchingRule);
		inParams.put("strNoRoleHierMatchRule_in", noMatchRule);
		inParams.put("strSingleRoleHierMatchRule_in", oneMatchedRule);
		inParams.put("StrMultiRoleHierMatchRule_in", multiMatchedRule);
		inParams.put("intEventAssignUsrGrpKey_in", Long.valueOf(assignToUsrGrpKey));
		HashMap<String, Integer> outParams = new HashMap<String, Integer>();
		outParams.put("intReturnCode_out", Integer.valueOf(4));
		outParams.put("strErrMessage_out", Integer.valueOf(12));
		HashMap<String, Object> result = processSPCall("XL_SP_ReconBlkRolHierValMchCRD", new String[] {
		        "intUserKey_in", "intBatchKey_in", "strTargetTableName_in", "strHierarchyMatchingRule_in",
		        "StrRoleMatchingRule_in", "strNoRoleHierMatchRule_in", "strSingleRoleHierMatchRule_in",
		        "StrMultiRoleHierMatchRule_in", "intEventAssignUsrGrpKey_in", "intReturnCode_out", "strErrMessage_out"
		}, inParams, outParams);
		Integer errCode = (Integer)result.get("intReturnCode_out");
		String errMsg = (String)result.get("strErrMessage_out");
		if (errCode.intValue() == 0) return true;
		throw new SuperRuntimeException(errCode + ": " + errMsg);
	}

	/**
	 * Runs role-membership matching for one event in a new transaction, with the form's rule for
	 * membership and the profile's rule for the role. Return codes are handled as in
	 * executeUserMatch.
	 */
	public boolean executeRoleMemberMatch(Long performByWhoKey, final Long eventId, String event, Profile profile) {
		boolean retval = false;
		Form form = profile.getForm();
		String targetTable = form.getStagingTableName();
		String usrMatchingRule = form.getMatchingRule();
		String roleMatchingRule = profile.getMatchingRule();
		StoredProcedureCall spCall = new StoredProcedureCall();
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intUserKey_in", performByWhoKey);
		params.put("intEventKey_in", eventId);
		params.put("strTargetTableName_in", targetTable);
		params.put("strMembershipMatchingRule_in", usrMatchingRule);
		params.put("StrRoleMatchingRule_in", roleMatchingRule);
		setSPParams("XL_SP_ReconEvaluateRoleMember", params, spCall);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		spCall.addNamedOutputArgument("strErrMessage_out", "strErrMsg_out", String.class);
		spCall.setUsesBinding(true);
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		Vector<DatabaseRecord> vset = txManager
		    .execute(new OIMTransactionCallback<Vector<DatabaseRecord>>() {
			    @Override
			    public Vector<DatabaseRecord> process(TransactionStatus txStatus) throws Throwable {
				    try {
					    return getToplinkSession().executeSelectingCall(spCall);
				    } catch (Throwable t) {
					    txStatus.setRollbackOnly();
					    throw t;
				    }
			    }
		    });
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		if (errCode == 0) {
			retval = true;
		}
		else if (errCode <= -101) {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		else {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			__.LOGGER.log(Level.INFO, "IAM-5010026", errCode + ": " + errMsg);
			throw new SuperRuntimeException(errMsg);
		}
		return retval;
	}

	/**
	 * Runs role-hierarchy matching for one event in a new transaction, with the profile's rule as
	 * the hierarchy rule and the form's rule as the role rule. Return codes are handled as in
	 * executeUserMatch.
	 */
	public boolean executeRoleHierarchyMatch(Long performByWhoKey, final Long eventId, String event, Profile profile) {
		boolean retval = false;
		Form form = profile.getForm();
		String targetTableName = form.getStagingTableName();
		String parentMatchingRule = profile.getMatchingRule();
		String roleMatchingRule = form.getMatchingRule();
		StoredProcedureCall spCall = new StoredProcedureCall();
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intUserKey_in", performByWhoKey);
		params.put("intEventKey_in", eventId);
		params.put("strTargetTableName_in", targetTableName);
		params.put("strHierarchyMatchingRule_in", parentMatchingRule);
		params.put("StrRoleMatchingRule_in", roleMatchingRule);
		setSPParams("XL_SP_ReconEvaluateRoleHier", params, spCall);
		spCall.addNamedOutputArgument("intReturnCode_out", "intReturnCode_out", Integer.class);
		spCall.addNamedOutputArgument("strErrMessage_out", "strErrMsg_out", String.class);
		spCall.setUsesBinding(true);
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		Vector<DatabaseRecord> vset = txManager
		    .execute(new OIMTransactionCallback<Vector<DatabaseRecord>>() {
			    @Override
			    public Vector<DatabaseRecord> process(TransactionStatus txStatus) throws Throwable {
				    try {
					    return getToplinkSession().executeSelectingCall(spCall);
				    } catch (Throwable t) {
					    txStatus.setRollbackOnly();
					    throw t;
				    }
			    }
		    });
		Integer retCode = (Integer)vset.get(0).get("intReturnCode_out");
		int errCode = retCode.intValue();
		if (errCode == 0) {
			retval = true;
		}
		else if (errCode <= -101) {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			throw new SuperRuntimeException(errCode + ": " + errMsg);
		}
		else {
			String errMsg = (String)vset.get(0).get("strErrMsg_out");
			__.LOGGER.log(Level.INFO, "IAM-5010026", errCode + ": " + errMsg);
			throw new SuperRuntimeException(errMsg);
		}
		return retval;
	}

	/**
	 * Sets the procedure name and adds one named argument per map entry. Arguments are bound by
	 * name, so the unspecified HashMap iteration order only changes the order of lines in the log.
	 */
	private void setSPParams(String spName, HashMap<String, Object> params, StoredProcedureCall spCall) {
		spCall.setProcedureName(spName);
		StringBuilder spInputLog = new StringBuilder(spName);
		for (String key : params.keySet()) {
			spInputLog.append("\n").append(key).append("=").append(params.get(key));
			spCall.addNamedArgumentValue(key, params.get(key));
		}
		__.LOGGER.log(Level.INFO, "IAM-5010001", spInputLog);
	}

	/**
	 * Resolves a login to a user key in two steps. It first searches by login among users not
	 * marked deleted and takes the first match's ID. If none is found and the text is numeric, it
	 * checks that a user with that key exists; for example, "1042" with no such login returns 1042
	 * if key 1042 exists. Null input or no match returns null, and EntityManager failures are
	 * rethrown wrapped.
	 */
	public Long getUserIdFromLogin(String userLogin) {
		if (null == userLogin) return null;
		SearchCriteria loginSearchCriteria = new SearchCriteria("User Login", userLogin, SearchCriteria.Operator.EQUAL);
		SearchCriteria statusSearchCriteria = new SearchCriteria(
		    UserManagerConstants.AttributeName.STATUS.getId(),
		    UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL);
		SearchCriteria searchCriteria = new SearchCriteria(loginSearchCriteria, statusSearchCriteria,
		    SearchCriteria.Operator.AND);
		EntityManager entityManager = Platform.getService(EntityManager.class);
		try {
			// Only usr_key is requested, and the offset 0 with limit -1 used here asks for all
			// matching rows rather than a page.
			List<Entity> user = entityManager.findEntities("User", searchCriteria, new HashSet(
			    Arrays.asList(new String[] {
			        "usr_key"
			    })), 0L, -1L, null, null);
			if (user.size() > 0) {
				Entity userEntity = user.get(0);
				return new Long(userEntity.getID());
			}
			// the login may also be given as a numeric user key
			Long userId = null;
			try {
				userId = new Long(userLogin);
			} catch (NumberFormatException e) {
				__.LOGGER.log(Level.INFO, "IAM-5010000", " Invalid Login ::" + userLogin);
			}
			if (null == userId) return null;
			// This key lookup has no status condition, so unlike the login search it also matches
			// users in deleted status.
			searchCriteria = new SearchCriteria("usr_key", userId, SearchCriteria.Operator.EQUAL);
			user = entityManager.findEntities("User", searchCriteria, new HashSet(Arrays.asList(new String[] {
			        "usr_key"
			})), 0L, -1L, null, null);
			if (user.size() > 0) return userId;
			return null;
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		}
	}

	/**
	 * Resolves an LDAP DN to a user key among users not marked deleted. Only exactly one match
	 * returns a key; zero or several matches are logged and give null. Null input returns null,
	 * and EntityManager failures are rethrown wrapped.
	 */
	public Long getUserIdFromDN(String dn) {
		if (null == dn) return null;
		SearchCriteria scDN = new SearchCriteria(UserManagerConstants.AttributeName.LDAP_DN.getId(), dn,
		    SearchCriteria.Operator.EQUAL);
		SearchCriteria scStatus = new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
		    UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL);
		SearchCriteria searchCriteria = new SearchCriteria(scDN, scStatus, SearchCriteria.Operator.AND);
		EntityManager entityManager = Platform.getService(EntityManager.class);
		try {
			List<Entity> user = entityManager.findEntities("User", searchCriteria, new HashSet(
			    Arrays.asList(new String[] {
			        "usr_key"
			    })), 0L, -1L, null, null);
			if (1 == user.size()) {
				Entity userEntity = user.get(0);
				return new Long(userEntity.getID());
			}
			__.LOGGER.log(Level.INFO, "IAM-5010000", " No such user with LDAP DN ::" + dn);
			return null;
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		}
	}

	/**
	 * Reads only the User Login attribute of the user with this key, and returns null when the
	 * entity manager finds no user. userId must not be null, since toString is called on it.
	 */
	public String getUserLoginFromId(Long userId) {
		EntityManager entityManager = Platform.getService(EntityManager.class);
		try {
			Entity user = entityManager.findEntity("User", userId.toString(), new HashSet(Arrays.asList(new String[] {
			        "User Login"
			})));
			if (null == user) return null;
			return (String)user.getAttribute("User Login");
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		}
	}

	/**
	 * Resolves an organization name to its key, following the same two steps as
	 * getUserIdFromLogin. It searches by name among organizations not marked deleted, then tries
	 * the text as a numeric key; that second search has no status condition.
	 */
	public Long getActKeyFromOrgName(String orgName) {
		if (null == orgName) return null;
		SearchCriteria orgNameSearchCriteria = new SearchCriteria("Organization Name", orgName,
		    SearchCriteria.Operator.EQUAL);
		SearchCriteria orgStatusSearchCriteria = new SearchCriteria(
		    OrganizationManagerConstants.AttributeName.ORG_STATUS.getId(),
		    OrganizationManagerConstants.AttributeValue.ORG_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL);
		SearchCriteria searchCriteria = new SearchCriteria(orgNameSearchCriteria, orgStatusSearchCriteria,
		    SearchCriteria.Operator.AND);
		EntityManager entityManager = Platform.getService(EntityManager.class);
		try {
			List<Entity> org = entityManager.findEntities("Organization", searchCriteria, new HashSet(
			    Arrays.asList(new String[] {
			        "act_key"
			    })), 0L, -1L, null, null);
			if (org.size() > 0) {
				Entity orgEntity = org.get(0);
				return new Long(orgEntity.getID());
			}
			// the name may also be given as a numeric organization key
			Long orgId = null;
			try {
				orgId = new Long(orgName);
			} catch (NumberFormatException e) {
				__.LOGGER.log(Level.INFO, "IAM-5010000", " Invalid Organisation Name ::" + orgName);
			}
			if (null == orgId) return null;
			searchCriteria = new SearchCriteria("act_key", orgId, SearchCriteria.Operator.EQUAL);
			org = entityManager.findEntities("Organization", searchCriteria, new HashSet(Arrays.asList(new String[] {
			        "act_key"
			})), 0L, -1L, null, null);
			if (org.size() > 0) return orgId;
			return null;
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		}
	}

	/**
	 * Replaces the batch note with the process result followed by the trace of t, in a new
	 * transaction.
	 */
	public void updateBatchNote(final ReconBatch batch, final Throwable t, final ProcessResult procResult) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				Session session = getToplinkSession();
				// The refresh runs outside the inner try, so a failure here escapes the callback.
				// Failures after it are only logged and rolled back, so the caller does not see
				// them.
				ReconBatch rb = (ReconBatch)session.refreshObject(batch);
				try {
					UnitOfWork uow = session.getActiveUnitOfWork();
					rb = (ReconBatch)uow.registerObject(rb);
					String note = procResult.toString() + Utility.getExceptionTrace(t);
					rb.setRbNote(note);
				} catch (Throwable e) {
					txStatus.setRollbackOnly();
					__.LOGGER.log(Level.INFO, "IAM-5010000", e);
				}
			}
		});
	}

	/**
	 * Appends the process result and the trace of t to the event's note in a new transaction, or
	 * starts the note with them when it is null.
	 */
	public void updateEventNote(final ReconEvent event, final Throwable t, final ProcessResult procResult) {
		final OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				Session session = getToplinkSession();
				// As in updateBatchNote, only failures after this refresh are swallowed, by
				// logging them and marking the transaction rollback-only.
				ReconEvent reconEvent = (ReconEvent)session.refreshObject(event);
				try {
					UnitOfWork uow = session.getActiveUnitOfWork();
					reconEvent = (ReconEvent)uow.registerObject(reconEvent);
					String note = reconEvent.getReNote();
					if (null == note) note = procResult.toString() + Utility.getExceptionTrace(t);
					else note += procResult.toString() + Utility.getExceptionTrace(t);
					reconEvent.setReNote(note);
				} catch (Throwable ex) {
					txStatus.setRollbackOnly();
					__.LOGGER.log(Level.INFO, "IAM-5010000", ex);
				}
			}
		});
	}

	/**
	 * Tells the query not to keep its results in the session cache, which fits partial reads of
	 * event data, and runs it on the session.
	 */
	public Object getPartialEventData(ReadAllQuery query) {
		query.dontMaintainCache();
		return getToplinkSession().executeQuery(query);
	}

	/**
	 * Calls a stored procedure over plain JDBC on a connection from the operational data source,
	 * inside a new transaction. paramNames fixes the placeholder order, and each name is bound
	 * from inParams or registered from outParams. The result maps each outParams key to its
	 * returned value. Failures mark the transaction rollback-only and are rethrown.
	 */
	private HashMap<String, Object> processSPCall(String spName, String[] paramNames, HashMap<String, ?> inParams,
	    HashMap<String, Integer> outParams) {
		StringBuilder spInputLog = new StringBuilder(spName);
		final StringBuilder spParamsList = new StringBuilder();
		// Produces one named placeholder per name, in array order. For example, names a and b give
		// the call text "{call SP(:a,:b)}" once the last comma is deleted.
		for (String key : paramNames) {
			spInputLog.append("\n").append(key).append(" = ").append(inParams.get(key));
			spParamsList.append(":").append(key).append(",");
		}
		__.LOGGER.log(Level.INFO, "IAM-5010000", spInputLog);
		spParamsList.deleteCharAt(spParamsList.length() - 1);
		// The JDBC work is wrapped in a DBCall command, and processSPCall returns what that
		// command's execute gives back.
		final DBCall<HashMap<String, Object>> spCallCmd = new DBCall<HashMap<String, Object>>() {
			@Override
			public HashMap<String, Object> command() throws Throwable {
				OIMTransactionManager txManager = Platform.getOIMTransactionManager();
				txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
				return txManager.execute(new OIMTransactionCallback<HashMap<String, Object>>() {
					@Override
					public HashMap<String, Object> process(TransactionStatus txStatus) throws Throwable {
						Connection conn = null;
						CallableStatement cstmt = null;
						boolean rollback = false;
						HashMap<String, Object> result = new HashMap<String, Object>();
						try {
							conn = Platform.getOperationalDS().getConnection();
							cstmt = conn.prepareCall("{call " + spName + "(" + spParamsList + ")}");
							// A name is taken as input when inParams has it; otherwise it is
							// registered as output if outParams has it. A name in neither map is
							// left unbound.
							for (String key : paramNames) if (inParams.containsKey(key)) cstmt.setObject(key, inParams.get(key));
							else if (outParams.containsKey(key)) cstmt.registerOutParameter(key, outParams
							    .get(key).intValue());
							cstmt.execute();
							for (String key : outParams.keySet()) result.put(key, cstmt.getObject(key));
							return result;
						} catch (SQLException e) {
							// error 4068 (discarded package state) is retried once, anything else fails
							if (e.getErrorCode() != 4068) {
								txStatus.setRollbackOnly();
								throw e;
							}
							// The retry prepares the call again on the same connection and binds
							// every parameter again. A second failure of any kind rolls back and
							// is rethrown.
							try {
								cstmt = conn.prepareCall("{call " + spName + "(" + spParamsList + ")}");
								for (String key : paramNames) if (inParams.containsKey(key)) cstmt.setObject(key, inParams.get(key));
								else if (outParams.containsKey(key)) cstmt.registerOutParameter(key, outParams
								    .get(key).intValue());
								cstmt.execute();
								for (String key : outParams.keySet()) result.put(key, cstmt.getObject(key));
								return result;
							} catch (Throwable t) {
								txStatus.setRollbackOnly();
								throw t;
							}
						} catch (Throwable t) {
							txStatus.setRollbackOnly();
							throw t;
						} finally {
							// The statement and the connection are closed in separate tries, so a
							// failure closing the statement does not stop the connection from
							// closing. Errors while closing are ignored.
							try {
								if (null != cstmt) cstmt.close();
							} catch (Exception closeStatementException) {}
							try {
								if (null != conn) conn.close();
							} catch (Exception closeConnectionException) {}
						}
					}
				});
			}
		};
		return spCallCmd.execute();
	}

	/**
	 * Runs organization matching for one event. It inserts a recon_org_match row for each
	 * organization not marked deleted that satisfies the form's matching rule against the event's
	 * staging row. It then sets the event status from the number of matches and returns true.
	 * Other event statuses make it throw.
	 */
	public boolean executeOrgMatch(ReconEvent event, Profile profile) {
		String eventStatus = event.getReStatus();
		if (("Data Received".equals(eventStatus)) || ("Being Re-evaluated".equals(eventStatus))
		    || ("Being Re-tried".equals(eventStatus))) {
			final String targetTableName = profile.getForm().getStagingTableName();
			final String matchingRule = profile.getForm().getMatchingRule();
			OIMTransactionManager txManager = Platform.getOIMTransactionManager();
			txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
			Boolean result = txManager.execute(new OIMTransactionCallback<Boolean>() {
				@Override
				public Boolean process(TransactionStatus txStatus) throws Throwable {
					Connection conn = null;
					Statement stmt = null;
					ResultSet rs = null;
					try {
						conn = Platform.getOperationalDS().getConnection();
						stmt = conn.createStatement();
						// The matching rule is placed verbatim into the WHERE clause as SQL,
						// joined with the act table and the staging table. It must therefore be a
						// valid condition over those two tables.
						String matchingSql = "Insert into recon_org_match(act_key, re_key, rom_rowver) "
						    + "(SELECT act.act_key, " + targetTableName + ".re_key, '0' " + "FROM act, " + targetTableName
						    + " " + "WHERE " + targetTableName + ".re_key = " + event.getReKey() + " "
						    + "and act.act_status != 'Deleted' AND " + matchingRule + ")";
						__.LOGGER.log(Level.INFO, "IAM-5010000", matchingSql);
						stmt.execute(matchingSql);
						rs = stmt.executeQuery("select act_key from recon_org_match where re_key=" + event.getReKey());
						Long actKey = null;
						long count = 0L;
						// rs.next() is checked before the count, so reading stops once count
						// reaches 2. count ends up as 0, 1 or 2, which is enough to tell none, one
						// and many apart.
						for (; (rs.next()) && (count <= 1L); count += 1L) actKey = Long.valueOf(rs.getLong(1));
						UnitOfWork uow = Platform.getToplinkSession().getActiveUnitOfWork();
						// The event is registered in the unit of work, and writeChanges flushes
						// the new status in this transaction, where the inserted match rows are
						// also written.
						ReconEvent re = (ReconEvent)uow.registerObject(event);
						if (count == 1L) {
							re.setReStatus("Single Org Match Found");
						}
						else if (count > 1L) {
							re.setReStatus("Multiple Org Match Found");
						}
						else {
							re.setReStatus("No Org Match Found");
						}
						uow.writeChanges();
						return Boolean.valueOf(true);
					} catch (Throwable t) {
						txStatus.setRollbackOnly();
						throw t;
					} finally {
						try {
							if (null != rs) rs.close();
						} catch (Exception closeResultSetException) {}
						try {
							if (null != stmt) stmt.close();
						} catch (Exception closeStatementException) {}
						try {
							if (null != conn) conn.close();
						} catch (Exception closeConnectionException) {}
					}
				}
			});
			return result.booleanValue();
		}
		// Reached only when the status is not one of the three accepted values; the message names
		// the accepted ones.
		throw new SuperRuntimeException(new StringBuilder().append("Invalid Event Status ").append(eventStatus)
		    .append(", valid status are ").append("Data Received").append(" or ").append("Being Re-evaluated")
		    .append(" or ").append("Being Re-tried").toString());
	}

	/**
	 * Returns the OST_KEY for this status and object name, or null when no row matches. If several
	 * rows match, only the first is read. The two values are bound to the placeholders in order:
	 * status first, then name.
	 */
	public static Long getOSTKey(String ostStatus, String objName) {
		String sql = "SELECT OST.OST_KEY FROM OST, OBJ WHERE OST.OST_STATUS = ? AND OBJ.OBJ_KEY = OST.OBJ_KEY AND OBJ.OBJ_NAME = ?";
		DBAccessTemplate template = new DBAccessTemplate();
		Long ostKey = template.executeQuery(sql, new String[] {
		        ostStatus, objName
		}, new QueryProcessor<Long>() {
			@Override
			public Long process(ResultSet rs) throws Exception {
				Long ostKey = null;
				if (rs.next()) ostKey = Long.valueOf(rs.getLong(1));
				return ostKey;
			}
		});
		return ostKey;
	}

	/**
	 * Reads the key and the active and latest versions of the named SDK into a map keyed by column
	 * name. When no row matches, the map is empty rather than null.
	 */
	public HashMap<String, Long> getSdkDetails(String sdkName) {
		String sql = "select sdk_key, sdk_active_version, sdk_latest_version from sdk where sdk_name=?";
		DBAccessTemplate template = new DBAccessTemplate();
		HashMap<String, Long> sdkDetails = template.executeQuery(sql, new String[] {
		        sdkName
		}, new QueryProcessor<HashMap<String, Long>>() {
			@Override
			public HashMap<String, Long> process(ResultSet rs) throws Exception {
				HashMap<String, Long> sdkDetails = new HashMap<String, Long>();
				if (rs.next()) {
					sdkDetails.put("sdk_key", Long.valueOf(rs.getLong("sdk_key")));
					sdkDetails.put("sdk_active_version", Long.valueOf(rs.getLong("sdk_active_version")));
					sdkDetails.put("sdk_latest_version", Long.valueOf(rs.getLong("sdk_latest_version")));
				}
				return sdkDetails;
			}
		});
		return sdkDetails;
	}

	/**
	 * Returns the OBJ_KEY of the first object with this name, or null when none matches.
	 */
	public Long getOBJKey(String resourceName) {
		String sql = "SELECT OBJ_KEY FROM OBJ WHERE OBJ_NAME = ?";
		DBAccessTemplate template = new DBAccessTemplate();
		Long objKey = template.executeQuery(sql, new String[] {
			resourceName
		}, new QueryProcessor<Long>() {
			@Override
			public Long process(ResultSet rs) throws Exception {
				Long objKey = null;
				if (rs.next()) objKey = Long.valueOf(rs.getLong(1));
				return objKey;
			}
		});
		return objKey;
	}
}
