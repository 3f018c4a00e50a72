/*
 * Stores and queries reconciliation jobs, batches, events and their staging data. It mixes
 * stored-procedure calls and plain JDBC on connections from the operational data source with
 * EclipseLink queries on the shared session from getToplinkSession. The bulk path,
 * generateEventsForBatch, ensures the job row and creates a batch. For each input it then inserts
 * the event, its staging row, its MLS rows and its child rows, and finally writes statuses,
 * history and a corrected batch count. Search takes either a SearchCriteria tree, converted by
 * getToplinkExpr, or a flat parameter map combined by the map form of addExpression. Writes
 * wrapped in transaction-manager callbacks mark the transaction rollback-only on any exception
 * before rethrowing.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLRecoverableException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.api.FailedInputData;
import oracle.iam.reconciliation.api.InputData;
import oracle.iam.reconciliation.config.api.ProfileManager;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.ResourceType;
import oracle.iam.reconciliation.config.vo.TargetAttribute;
import oracle.iam.reconciliation.config.vo.Type;
import oracle.iam.reconciliation.dao.DBCall;
import oracle.iam.reconciliation.dao.DBUtils;
import oracle.iam.reconciliation.dao.xl.Act;
import oracle.iam.reconciliation.dao.xl.Category;
import oracle.iam.reconciliation.dao.xl.Obj;
import oracle.iam.reconciliation.dao.xl.Orc;
import oracle.iam.reconciliation.dao.xl.Usr;
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.exception.InvalidDataFormatException;
import oracle.iam.reconciliation.exception.ParentAttributeNotFoundException;
import oracle.iam.reconciliation.impl.Constants;
import oracle.iam.reconciliation.impl.config.ExtendedProfile;
import oracle.iam.reconciliation.impl.config.ProfileUtil;
import oracle.iam.reconciliation.resources.LRB;
import oracle.iam.reconciliation.utils.DBAccessTemplate;
import oracle.iam.reconciliation.utils.EventUtils;
import oracle.iam.reconciliation.utils.QueryProcessor;
import oracle.iam.reconciliation.utils.Sys;
import oracle.iam.reconciliation.vo.Account;
import oracle.iam.reconciliation.vo.ReconSearchCriteria;
import oracle.iam.reconciliation.vo.ReconTargetAttribute;
import oracle.iam.reconciliation.vo.RoleHierarchy;
import oracle.iam.reconciliation.vo.RoleMember;
import oracle.iam.reconciliation.vo.User;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.eclipse.persistence.annotations.IdValidation;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.exceptions.DatabaseException;
import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.DataModifyQuery;
import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.queries.ReportQuery;
import org.eclipse.persistence.queries.SQLCall;
import org.eclipse.persistence.queries.StoredProcedureCall;
import org.eclipse.persistence.queries.ValueReadQuery;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

public class EventMgmtDao {

	/**
	 * Every session accessor in this class comes through here. Each call sets id validation on the
	 * ReconJob descriptor to NULL, under which only a null key counts as unset, so a job whose key
	 * is zero is still treated as having an id.
	 */
	public Session getToplinkSession() {
		Session session = Platform.getToplinkSession();
		ClassDescriptor cd = session.getClassDescriptor(ReconJob.class);
		cd.setIdValidation(IdValidation.NULL);
		return session;
	}

	/**
	 * Each call returns a new unit of work; objects registered in it reach the database only when
	 * the caller commits it.
	 */
	public UnitOfWork acquireUnitOfWork() {
		return getToplinkSession().acquireUnitOfWork();
	}

	/**
	 * Initializes a recon event entity with the given key.
	 * 
	 * @param reconEventKey
	 *            Primary key of recon event to be initialized in the vo.
	 * @return entity object with initialized key attribute.
	 * */
	public ReconEvent create(long reconEventKey) {
		// The event is only built in memory; nothing is read from or written to the database here.
		ReconEvent event = new ReconEvent();
		__.LOGGER.log(Level.FINER, "IAM-5012015", new Object[] { Long.valueOf(reconEventKey) });
		event.setReKey(reconEventKey);
		return event;
	}

	/**
	 * Creates one event with XL_SP_RECON_CREATE_EVENTS in the RECON_CREATE_EVENTS package, which
	 * also receives the job, the profile batch size and the retry limit. Returns a map of eventID,
	 * batchID, prevBatchID and batch_complete_flag read from the procedure's outputs, plus the
	 * status sent in. Any exception is rethrown as SuperRuntimeException; the statement and
	 * connection are closed in finally, and errors while closing are ignored.
	 */
	public HashMap<String, Object> create(final ReconJob job, String userName,
			Profile profile, HashMap<String, Object> reconData,
			EventAttributes eventAttribs, ReconEvent event)
			throws DatabaseException {

		ExtendedProfile prof = (ExtendedProfile) profile;
		ChangeType changeType = eventAttribs.getChangeType();
		boolean eventFinished = eventAttribs.isEventFinished();
		Date futureDate = eventAttribs.getActionDate();

		// The retry limit defaults to 5 and a Recon.RetryCount property replaces it. A non-numeric
		// value makes parseInt throw NumberFormatException before any connection is opened.
		int retry_cnt = 5;
		if (Sys.getProperty("Recon.RetryCount") != null) {
			retry_cnt = Integer.parseInt(Sys.getProperty("Recon.RetryCount"));
		}

		StringBuilder keyfield = getKeyField(prof, reconData);
		ResourceType entityType = prof.getResourceType();

		// A status already set on the event is sent unchanged. Otherwise a finished event gets
		// Data Received, or Event Deferred when its action date lies after the current time, and
		// an unfinished event gets Event Received. E.g. an action date one hour ahead gives a
		// positive difference of 3,600,000 ms and so Event Deferred, while a past date keeps Data
		// Received.
		String eventStatus = event.getReStatus();
		if (null == eventStatus) {
			if (eventFinished) {
				eventStatus = "Data Received";
				if (futureDate != null
						&& futureDate.getTime() - System.currentTimeMillis() > 0) {
					eventStatus = "Event Deferred";
				}
			} else {
				eventStatus = "Event Received";
			}
		}

		String actionPerformed = "Event Created by Recon API";

		Connection conn = null;
		CallableStatement cstmt = null;
		try {
			conn = Platform.getOperationalDS().getConnection();
			// Parameters are bound by name, so the set calls below may come in any order, but each
			// name must match a procedure parameter; the last four are outputs registered after
			// the inputs.
			cstmt = conn
					.prepareCall("{call RECON_CREATE_EVENTS.XL_SP_RECON_CREATE_EVENTS(:p_intJobID,:p_strProfileName,:p_strJobName,:p_intBatchSize,:p_strEventStatus,:p_strChangeType,:p_strEntityType,:p_intResourceObjectKey,:p_strLoggedinUserName,:p_intMaxRetryCount,:p_strActionPerformed,:p_strKeyField,:p_strEventNote,:p_dateActionDate,:p_intEventID,:p_intBatchID,:p_intPrevBatchID,:p_strBatchCompleteFlag)}");

			cstmt.setLong("p_intJobID", job.getRjKey());
			cstmt.setString("p_strProfileName", prof.getName());
			cstmt.setString("p_strJobName", job.getRjName());
			cstmt.setLong("p_intBatchSize", prof.getBatchSize());
			cstmt.setString("p_strEventStatus", eventStatus);
			cstmt.setString("p_strChangeType", changeType.toString());
			cstmt.setString("p_strEntityType", entityType.toString());
			cstmt.setObject("p_intResourceObjectKey", prof.getObjKey());

			cstmt.setString("p_strLoggedinUserName", userName);
			cstmt.setInt("p_intMaxRetryCount", retry_cnt);
			cstmt.setString("p_strActionPerformed", actionPerformed);
			cstmt.setString("p_strKeyField", keyfield.toString());
			cstmt.setString("p_strEventNote", event.getReNote());
			// Without an action date SQL NULL is bound; otherwise the Date becomes a Timestamp
			// with the same millisecond value.
			Timestamp actionDateTS = null;
			if (futureDate != null) {
				actionDateTS = new Timestamp(futureDate.getTime());
			}
			cstmt.setTimestamp("p_dateActionDate", actionDateTS);

			cstmt.registerOutParameter("p_intEventID", Types.INTEGER);
			cstmt.registerOutParameter("p_intBatchID", Types.INTEGER);
			cstmt.registerOutParameter("p_intPrevBatchID", Types.INTEGER);
			cstmt.registerOutParameter("p_strBatchCompleteFlag", Types.VARCHAR);

			cstmt.execute();

			// getInt turns a SQL NULL output into 0, so a missing key appears as 0 in the map
			// rather than null.
			HashMap<String, Object> result = new HashMap<String, Object>();
			result.put("eventID", cstmt.getInt("p_intEventID"));
			result.put("batchID", cstmt.getInt("p_intBatchID"));
			result.put("prevBatchID", cstmt.getInt("p_intPrevBatchID"));
			result.put("batch_complete_flag",
					cstmt.getString("p_strBatchCompleteFlag"));
			// The status stored here is the one computed above, not a value returned by the
			// procedure.
			result.put("status", eventStatus);
			return result;
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		} finally {
			if (null != cstmt) {
				try {
					cstmt.close();
				} catch (SQLException e) {
				}
			}
			if (null != conn) {
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
	}

	/**
	 * Sends every locale value of the given columns for one event to
	 * OIM_SP_ReconMLSDataInsertInHT. The procedure receives the form's MLS staging table name, the
	 * event key and one Oracle array of structs holding locale key, column name, value and
	 * change-log entry. A non-zero return code from the procedure ends as SuperRuntimeException,
	 * like any other exception.
	 */
	public void createEntity(
			final HashMap<String, HashMap<String, Object>> mlsData,
			final Long eventId,
			final HashMap<String, String> mlsChangeLogColMap,
			final Profile profile) {
		// Returns without touching the database when MLS is disabled or mlsData is null or empty,
		// so callers may call this for every event.
		if (!Sys.isMlsEnabled() || null == mlsData || mlsData.isEmpty()) {
			return;
		}
		Connection conn = null;
		CallableStatement cstmt = null;
		try {
			conn = Platform.getOperationalDS().getConnection();
			// The oracle.sql descriptor, STRUCT and ARRAY classes need the driver's own
			// connection. Metadata therefore comes from the unwrapped connection, while the call
			// still runs on the pooled one.
			Connection conMetadata = getNativeConnection(conn);

			StructDescriptor structDescriptor = StructDescriptor
					.createDescriptor("OIM_TYP_COL_LOCALE_DATA_CHGIDX",
							conMetadata);
			ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor(
					"OIM_TYP_RECON_MLS_DATA_ARR", conMetadata);

			// Flattens the two-level map into one struct per column and locale key. E.g. column
			// DESC with values for en and fr, plus column NAME with one value, gives three
			// structs, and both DESC structs share DESC's change-log entry.
			ArrayList<STRUCT> structs = new ArrayList();
			for (String reconColName : mlsData.keySet()) {
				String changeLog = null;
				// Without a change-log map, or without an entry for the column, the fourth struct
				// field is null.
				if (null != mlsChangeLogColMap) {
					changeLog = mlsChangeLogColMap.get(reconColName);
				}
				HashMap<String, Object> values = (HashMap) mlsData
						.get(reconColName);

				Set<String> localeKeys = values.keySet();
				for (String key : localeKeys) {
					// STRUCT fields are matched by position, so this order must follow the
					// attribute order of OIM_TYP_COL_LOCALE_DATA_CHGIDX.
					Object[] localeDO = { key, reconColName, values.get(key),
							changeLog };
					structs.add(new STRUCT(structDescriptor, conMetadata,
							localeDO));
				}
			}

			ARRAY localDataObjArr = new ARRAY(arrayDescriptor, conMetadata,
					structs.toArray(new STRUCT[0]));

			cstmt = conn
					.prepareCall("{call OIM_SP_ReconMLSDataInsertInHT(:p_strMlsHorTableName,:p_arMLSColLocValChgLogIdx,:p_intReKey,:p_intReturnCode_out,:p_strErrMessage_out)}");

			cstmt.setString("p_strMlsHorTableName", profile.getForm()
					.getMlsStagingTable());

			cstmt.setObject("p_arMLSColLocValChgLogIdx", localDataObjArr);

			cstmt.setLong("p_intReKey", eventId.longValue());

			cstmt.registerOutParameter("p_intReturnCode_out", Types.INTEGER);
			cstmt.registerOutParameter("p_strErrMessage_out", Types.VARCHAR);

			cstmt.execute();

			// The procedure reports failure through its return code. Any non-zero code raises an
			// exception carrying "code: message", which the catch below wraps once more.
			Integer retCode = cstmt.getInt("p_intReturnCode_out");
			int errCode = retCode.intValue();
			if (errCode != 0) {
				String errMsg = cstmt.getString("p_strErrMessage_out");
				throw new SuperRuntimeException(new StringBuilder()
						.append(errCode).append(": ").append(errMsg)
						.toString());
			}
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		} finally {
			if (null != cstmt) {
				try {
					cstmt.close();
				} catch (SQLException e) {
				}
			}
			if (null != conn) {
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
	}

	/**
	 * Unwraps the pooled connection to the Oracle driver connection that the oracle.sql array and
	 * struct classes require; callers still close only the pooled connection they obtained.
	 */
	private Connection getNativeConnection(Connection conn) throws SQLException {
		return (Connection) conn.unwrap(OracleConnection.class);
	}

	/**
	 * Joins, in form order and with commas, the values of the form's key-field attributes found in
	 * reconData. A value is skipped when the current text plus its length exceeds 256, yet a later
	 * shorter value may still fit. The trailing comma is removed, so the result never exceeds 256
	 * characters. E.g. values jdoe and 42 build "jdoe,42," and return "jdoe,42". Attributes with
	 * null values are left out, and with none the result is empty.
	 */
	private StringBuilder getKeyField(Profile p, HashMap<String, Object> reconData) {
		StringBuilder keyfield = new StringBuilder(0);

		for (TargetAttribute ta : p.getForm().getTargetAttributes()) {
			if (ta.isKeyField() && null != reconData.get(ta.getOIMDescName())) {
				String keyVal = String
						.valueOf(reconData.get(ta.getOIMDescName()));
				if (keyfield.length() + keyVal.length() <= 256) {
					keyfield.append(keyVal).append(",");
				}
			}
		}

		if (keyfield.length() > 0) {
			keyfield.deleteCharAt(keyfield.length() - 1);
		}

		return keyfield;
	}

	/**
	 * Closes event creation for a job in a transaction callback and returns, in key order, the
	 * batches released for processing. The select reads Initiated batches of the job that hold at
	 * least one Data Received event. All updates are queued on the same statement and run together
	 * by one executeBatch after the rows are read. Any failure is logged, marks the transaction
	 * rollback-only and becomes EventManagementException.
	 */
	public ArrayList<Long> endOfJob(final Long jobID) throws DatabaseException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(3);

		ArrayList<Long> result = txManager
				.execute(new OIMTransactionCallback<ArrayList<Long>>() {
					public ArrayList<Long> process(TransactionStatus txStatus)
							throws Throwable {
						ArrayList<Long> batchesToBeProcessed = new ArrayList();
						Connection conn = null;
						Statement stmt1 = null;
						ResultSet rs = null;
						try {
							conn = EventMgmtDao.this.getConnection();
							stmt1 = conn.createStatement();
							rs = stmt1
									.executeQuery("select recon_batches.rb_key from  recon_batches where rb_batch_status='Initiated' and rj_key="
											+ jobID
											+ " and exists (select 1 from recon_events where recon_events.rb_key=recon_batches.rb_key and recon_events.re_status = 'Data Received') order by rb_key");
							// addBatch only queues the statement, so nothing changes while the
							// result set is still being read.
							while (rs.next()) {
								long batchId = rs.getLong("rb_key");
								stmt1
										.addBatch("UPDATE RECON_BATCHES  SET RB_BATCH_STATUS = 'Ready for Processing'  WHERE  rb_key = "
												+ batchId);
								batchesToBeProcessed.add(Long.valueOf(batchId));
							}

							// JDBC runs batched statements in the order added, so batches already
							// moved to Ready for Processing are no longer Initiated here. Only
							// Initiated batches of the job with an event in another status become
							// Completed.
							stmt1
									.addBatch("UPDATE RECON_BATCHES SET RB_BATCH_STATUS ='Completed' where exists (select recon_batches.rb_key from recon_events where re_status != 'Data Received' and rb_batch_status='Initiated' and recon_batches.RB_KEY=recon_events.RB_KEY and recon_batches.rj_key= "
											+ jobID + ")");
							// The job's event count is the sum of RB_EVENT_CNT over all its
							// batches; with no batches, SUM gives NULL.
							stmt1
									.addBatch("UPDATE RECON_JOBS SET RJ_END_TIME =SYSDATE, RJ_EVENT_CNT = (SELECT SUM(RB_EVENT_CNT) FROM RECON_BATCHES WHERE RJ_KEY= "
											+ jobID
											+ "), RJ_JOB_STATUS = 'Event Creation Completed'  WHERE RJ_KEY = "
											+ jobID);

							stmt1.executeBatch();
							__.LOGGER.log(Level.INFO, "IAM-5010001",
									"Batch Ids to be processed :: "
											+ batchesToBeProcessed);
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							__.LOGGER.log(Level.INFO, "IAM-5010001", e);
							throw new EventManagementException(e.toString(), e);
						} finally {
							if (null != rs) {
								try {
									rs.close();
								} catch (SQLException e) {
								}
							}
							if (null != stmt1) {
								try {
									stmt1.close();
								} catch (SQLException e) {
								}
							}
							if (null != conn) {
								try {
									conn.close();
								} catch (SQLException e) {
								}
							}
						}

						return batchesToBeProcessed;
					}
				});
		return result;
	}

	/**
	 * Inserts many child rows for one reconciliation record in a single call to
	 * XL_SP_RECON_ADD_BLK_CHILD_DATA inside a transaction callback. Each map in the list becomes
	 * an inner array of (column name, value) structs, and the inner arrays form the
	 * two-dimensional childDataArray argument. The return code and message leave the callback in a
	 * map and are checked afterwards. A non-zero code then raises SuperRuntimeException with
	 * "code: message".
	 */
	public void addDirectBulkOfMultiVauedAttribute(
			final List<Map<String, Object>> reconColDataPairArrayList,
			final long reconKey, final String reconParentTableName,
			final long parentTableKeyVal, final String reconChildTableName,
			final String parentTableKeyName) {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(3);

		Map<String, Object> result = txManager
				.execute(new OIMTransactionCallback<Map<String, Object>>() {
					public Map<String, Object> process(
							TransactionStatus txStatus) throws Throwable {
						Integer errCode = Integer.valueOf(-1);
						String errMsg = null;
						Connection conn = null;
						CallableStatement cstmt = null;
						try {
							conn = Platform.getOperationalDS().getConnection();

							cstmt = conn
									.prepareCall("{call XL_SP_RECON_ADD_BLK_CHILD_DATA(:reconciliationKeyValue,:parentTable,:parentTableKeyValue,:reconChildTableName,:childDataArray,:foreignKeyColName,:intReturnCode_out,:strErrMsg_out)}");

							// Descriptors and arrays are built on the unwrapped driver connection,
							// while the call is prepared on the pooled one.
							Connection conMetaData = EventMgmtDao.this
									.getNativeConnection(conn);

							StructDescriptor structDesc = StructDescriptor
									.createDescriptor("XL_TYP_COL_DATA_PAIR",
											conMetaData);

							ArrayDescriptor arrayDesc = ArrayDescriptor
									.createDescriptor("XL_TYP_COL_DATA_ARR",
											conMetaData);

							ArrayDescriptor arrayDesc2D = ArrayDescriptor
									.createDescriptor(
											"XL_TYP_MULTIPLE_COL_DATA_ARR",
											conMetaData);

							ArrayList<STRUCT> structList = new ArrayList();
							ArrayList<ARRAY> structArraysList = new ArrayList();

							// Date values are turned into text with Constants.JAVA_DATE_FORMAT,
							// and logged, before being placed in a struct; other values go in
							// unchanged.
							SimpleDateFormat formatter = Constants.JAVA_DATE_FORMAT;

							for (Map<String, Object> childData : reconColDataPairArrayList) {

								// A fresh struct list per map keeps each row's pairs in its own
								// inner array. E.g. two maps of three entries give an outer array
								// of two inner arrays, each holding three structs.
								structList = new ArrayList();

								Set<Map.Entry<String, Object>> entries = childData
										.entrySet();

								for (Map.Entry<String, Object> entry : entries) {
									Object data = entry.getValue();

									if (data instanceof Date) {
										data = formatter.format(
												data);
										__.LOGGER.log(Level.INFO, entry
												.getKey()
												+ " = "
												+ data);
									}
									// Struct fields are positional: column name first, value
									// second, following XL_TYP_COL_DATA_PAIR.
									Object[] childDO = { entry.getKey(), data };
									structList.add(new STRUCT(structDesc,
											conMetaData, childDO));
								}

								structArraysList.add(new ARRAY(arrayDesc,
										conMetaData, structList
												.toArray(new STRUCT[0])));
							}

							ARRAY localDataObjArr2D = new ARRAY(arrayDesc2D,
									conMetaData, structArraysList
											.toArray(new ARRAY[0]));

							__.LOGGER
									.log(Level.INFO, "reconColDataPairArrayList = "
											+ reconColDataPairArrayList);

							// Logs every argument of the call, one per line, before it runs.
							StringBuilder buf = new StringBuilder(
									"XL_SP_RECON_ADD_BLK_CHILD_DATA");
							buf.append("\n  reconciliationKeyValue = ").append(
									reconKey);
							buf.append("\n  parentTable = ").append(
									reconParentTableName);
							buf.append("\n  parentTableKeyValue = ").append(
									parentTableKeyVal);
							buf.append("\n  reconChildTableName = ").append(
									reconChildTableName);
							buf.append("\n  childDataArray = ").append(
									localDataObjArr2D);
							buf.append("\n  foreignKeyColName = ").append(
									parentTableKeyName);
							__.LOGGER.log(Level.INFO, "IAM-5010001", buf);

							cstmt.setLong("reconciliationKeyValue", reconKey);

							cstmt.setString("parentTable", reconParentTableName);

							cstmt.setLong("parentTableKeyValue",
									parentTableKeyVal);

							cstmt.setString("reconChildTableName",
									reconChildTableName);

							cstmt.setObject("childDataArray",
									localDataObjArr2D);

							cstmt.setString("foreignKeyColName",
									parentTableKeyName);

							cstmt
									.registerOutParameter("intReturnCode_out",
											4);
							cstmt.registerOutParameter("strErrMsg_out", 12);

							cstmt.execute();

							// The callback returns a single value, so the return code and message
							// travel out together in this map.
							Map<String, Object> result = new HashMap();
							result.put("returnCode",
									Integer.valueOf(cstmt
											.getInt("intReturnCode_out")));
							result.put("errorMesg",
									cstmt.getString("strErrMsg_out"));

							return result;
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							throw new SuperRuntimeException(e);

						} finally {
							if (null != cstmt) {
								try {
									cstmt.close();
								} catch (SQLException e) {
								}
							}
							if (null != conn) {
								try {
									conn.close();
								} catch (SQLException e) {
								}
							}
						}
					}
				});
		// Zero means success. E.g. a return code of 5 with message X raises SuperRuntimeException
		// with "5: X".
		Integer errCode = (Integer) result.get("returnCode");
		String errMsg = (String) result.get("errorMesg");

		if (errCode.intValue() != 0)
			throw new SuperRuntimeException(new StringBuilder().append(
					errCode).append(": ").append(errMsg).toString());
	}

	/**
	 * Reads the event with this key into a new unit of work and returns that working copy, or null
	 * when no row exists. When the event is found, it is registered and deep-merged into the same
	 * unit of work, which is not committed here.
	 */
	public ReconEvent updateEvent(long eventId, List<ReconTargetAttribute> attrs) {
		ReconEvent event = new ReconEvent();
		event.setReKey(eventId);

		UnitOfWork work = getToplinkSession().acquireUnitOfWork();

		event = (ReconEvent) work.readObject(event);

		__.LOGGER.log(Level.FINER, "IAM-5012021", new Object[] { Long.valueOf(eventId) });

		if (event != null) {
			work.registerExistingObject(event);
			work.deepMergeClone(event);
		}
		return event;
	}

	/**
	 * Delegates directly to updateEvent with the same arguments.
	 */
	public ReconEvent addAttributes(long eventid, List attrs) {
		return updateEvent(eventid, attrs);
	}

	/**
	 * Applies one comparison to an attribute expression. For strings, each * first becomes the SQL
	 * wildcard %. EQUAL or NOT_EQUAL then use a case-insensitive LIKE when % is present, or a
	 * case-insensitive equality otherwise. E.g. EQUAL with "Data*" becomes
	 * likeIgnoreCase("Data%"). Non-strings use equal or notEqual. The four ordering operators
	 * accept any value and use the replaced text for strings. Any other operator returns the
	 * attribute expression with no comparison applied.
	 */
	private Expression getExprBasedOnOperator(Expression expr,
			SearchCriteria.Operator op, Object val) {
		if ((val instanceof String)) {
			val = ((String) val).replace('*', '%');
			if (op == SearchCriteria.Operator.EQUAL) {
				if (((String) val).indexOf('%') >= 0)
					return expr.likeIgnoreCase((String) val);

				return expr.equalsIgnoreCase((String) val);
			}if (op == SearchCriteria.Operator.NOT_EQUAL) {
				if (((String) val).indexOf('%') >= 0) {
					return expr.likeIgnoreCase((String) val).not();
				}

				return expr.equalsIgnoreCase((String) val).not();
			}

		} else {
			if (op == SearchCriteria.Operator.EQUAL) {
				return expr.equal(val);
			}if (op == SearchCriteria.Operator.NOT_EQUAL)
				return expr.notEqual(val);
		}
		if (op == SearchCriteria.Operator.GREATER_THAN) {
			return expr.greaterThan(val);
		}if (op == SearchCriteria.Operator.LESS_THAN) {
			return expr.lessThan(val);
		}if (op == SearchCriteria.Operator.GREATER_EQUAL) {
			return expr.greaterThanEqual(val);
		}if (op == SearchCriteria.Operator.LESS_EQUAL) {
			return expr.lessThanEqual(val);
		}
		return expr;
	}

	/**
	 * Builds the condition for one key of a criteria node and joins it to overallExpr. objName
	 * becomes objKey IN a subquery selecting the keys of matching Obj rows. reSearchStartTime and
	 * reSearchEndTime both map to reCreate, so their direction comes only from the operator.
	 * profileName follows reconBatch to rbProfileName, jobId maps to rjKey, and any other key is
	 * used as the attribute name. The first condition is returned alone, later ones are joined by
	 * AND or OR, and any other conjunction returns null.
	 */
	private Expression addExpression(Expression overallExpr, String key,
			Object val, SearchCriteria.Operator op,
			SearchCriteria.Operator conjunctionOp) {
		Expression newExpr = null;

		if (key.equalsIgnoreCase("objName")) {
			ExpressionBuilder expBldr = new ExpressionBuilder();

			Expression objExpr = null;
			objExpr = expBldr.get("objName");
			objExpr = getExprBasedOnOperator(objExpr, op, val);

			ReportQuery subQuery = new ReportQuery(Obj.class, objExpr);

			subQuery.addAttribute("objKey", subQuery.getExpressionBuilder()
					.get("objKey"));
			subQuery.setShouldCacheStatement(false);
			subQuery.setSelectionCriteria(objExpr);

			newExpr = new ExpressionBuilder().get("objKey").in(subQuery);
		} else {
			if (key.equalsIgnoreCase("reSearchStartTime")) {
				newExpr = new ExpressionBuilder().get("reCreate");
			} else if (key.equalsIgnoreCase("reSearchEndTime")) {
				newExpr = new ExpressionBuilder().get("reCreate");
			} else if (key.equalsIgnoreCase("profileName")) {
				newExpr = new ExpressionBuilder().get("reconBatch").get(
						"rbProfileName");
			} else if (key.equalsIgnoreCase("jobId")) {
				newExpr = new ExpressionBuilder().get("rjKey");
			} else {
				newExpr = new ExpressionBuilder().get(key);
			}
			newExpr = getExprBasedOnOperator(newExpr, op, val);
		}

		if (overallExpr == null) {
			return newExpr;
		}
		if (conjunctionOp == SearchCriteria.Operator.AND)
			return overallExpr.and(newExpr);
		if (conjunctionOp == SearchCriteria.Operator.OR) {
			return overallExpr.or(newExpr);
		}
		return null;
	}

	/**
	 * Map-search form of the condition builder. reSearchStartTime and reSearchEndTime give
	 * reCreate >= and <= bounds and require Timestamp values. objName gives an objKey IN subquery
	 * over Obj, matched as text. Other keys compare Double values with equal and everything else
	 * as text. Text containing * or % uses case-sensitive LIKE after * becomes %, and equal
	 * otherwise; e.g. reStatus "Data*" gives reStatus LIKE "Data%". logicalOper is compared
	 * ignoring case; a value other than AND or OR returns null.
	 */
	private Expression addExpression(Expression overallExpr, String key,
			Object val, String logicalOper) {
		Expression newExpr = null;
		boolean rsrcNameFlag = false;

		if (key.equalsIgnoreCase("reSearchStartTime")) {
			newExpr = new ExpressionBuilder().get("reCreate").greaterThanEqual(
					(Timestamp) val);
		} else if (key.equalsIgnoreCase("reSearchEndTime")) {
			newExpr = new ExpressionBuilder().get("reCreate").lessThanEqual(
					(Timestamp) val);
		} else if (key.equalsIgnoreCase("objName")) {
			rsrcNameFlag = true;
			ExpressionBuilder expBldr = new ExpressionBuilder();

			Expression objExpr = null;
			String value = String.valueOf(val);
			value = value.replace('*', '%');
			if (value.indexOf("%") >= 0)
				objExpr = expBldr.get("objName").like(value);
			else {
				objExpr = expBldr.get("objName").equal(value);
			}

			ReportQuery subQuery = new ReportQuery(Obj.class, objExpr);

			subQuery.addAttribute("objKey", subQuery.getExpressionBuilder()
					.get("objKey"));
			subQuery.setShouldCacheStatement(false);
			subQuery.setSelectionCriteria(objExpr);
			subQuery.prepareCall(getToplinkSession(), new DatabaseRecord());

			newExpr = new ExpressionBuilder().get("objKey").in(subQuery);
		} else {
			if (key.equalsIgnoreCase("profileName")) {
				newExpr = new ExpressionBuilder().get("reconBatch").get(
						"rbProfileName");
			} else if (key.equalsIgnoreCase("jobId")) {
				newExpr = new ExpressionBuilder().get("rjKey");
			} else {
				newExpr = new ExpressionBuilder().get(key);
			}
			String value = null;
			if ((val instanceof Double))
				newExpr = newExpr.equal(val);
			else {
				value = String.valueOf(val);
				value = value.replace('*', '%');
				if (value.indexOf("%") >= 0)
					newExpr = newExpr.like(value);
				else {
					newExpr = newExpr.equal(value);
				}
			}
		}
		if (overallExpr == null) {
			return newExpr;
		}

		// The objName subquery goes on the left of the join, otherwise the running expression
		// does; the logical result is the same either way.
		if (logicalOper.equalsIgnoreCase("AND")) {
			if (rsrcNameFlag) {
				return newExpr.and(overallExpr);
			}
			return overallExpr.and(newExpr);
		} else if (logicalOper.equalsIgnoreCase("OR")) {
			if (rsrcNameFlag) {
				return newExpr.or(overallExpr);
			}
			return overallExpr.or(newExpr);
		}

		return null;
	}

	/**
	 * Recursively turns a SearchCriteria tree into an expression. AND and OR nodes need criteria
	 * on both sides, and comparison nodes must not have a criteria as first argument; violations
	 * throw RuntimeException with the IAM-5012040 message. A node whose second argument is a
	 * criteria joins its two converted sides with conjunctionOp. A node with a String first
	 * argument becomes one condition through addExpression. E.g. (reStatus EQUAL "Data*") AND
	 * (jobId EQUAL 5) with conjunctionOp AND gives reStatus LIKE "Data%" ignoring case AND rjKey =
	 * 5.
	 */
	private Expression getToplinkExpr(SearchCriteria crit,
			SearchCriteria.Operator conjunctionOp) throws RuntimeException {
		Object firstArg = crit.getFirstArgument();
		Object secondArg = crit.getSecondArgument();
		SearchCriteria.Operator op = crit.getOperator();

		if ((((op == SearchCriteria.Operator.AND) || (op == SearchCriteria.Operator.OR)))
				&& (!(firstArg instanceof SearchCriteria) || !(secondArg instanceof SearchCriteria))) {
			throw new RuntimeException(LRB.DEFAULT.getString("IAM-5012040"));
		}

		if (((op == SearchCriteria.Operator.EQUAL)
				|| (op == SearchCriteria.Operator.NOT_EQUAL)
				|| (op == SearchCriteria.Operator.GREATER_EQUAL)
				|| (op == SearchCriteria.Operator.GREATER_THAN)
				|| (op == SearchCriteria.Operator.LESS_EQUAL) || (op == SearchCriteria.Operator.LESS_THAN))
				&& ((firstArg instanceof SearchCriteria))) {
			throw new RuntimeException(LRB.DEFAULT.getString("IAM-5012040"));
		}

		Expression first = null;
		Expression second = null;
		if ((firstArg instanceof SearchCriteria))
			first = getToplinkExpr((SearchCriteria) firstArg, conjunctionOp);
		if ((secondArg instanceof SearchCriteria)) {
			second = getToplinkExpr((SearchCriteria) secondArg, conjunctionOp);

			if (conjunctionOp == SearchCriteria.Operator.AND)
				return first.and(second);
			if (conjunctionOp == SearchCriteria.Operator.OR) {
				return first.or(second);
			}
		} else if ((firstArg instanceof String)) {
			if ((secondArg instanceof SearchCriteria)) {
				throw new RuntimeException(LRB.DEFAULT.getString("IAM-5012040"));
			}

			return addExpression(first, (String) firstArg, secondArg, op,
					conjunctionOp);
		}

		// Reached when conjunctionOp is neither AND nor OR, or when neither argument form applies.
		// It returns the converted first side, or null when the first argument was not a criteria.
		return first;
	}

	/**
	 * Counts the distinct event keys matching the criteria tree with one report query. The
	 * conjunction is AND only when the criteria ask for it, and OR otherwise. Any exception,
	 * including an invalid tree, is logged and 0 is returned.
	 */
	public long getSearchResultCount(ReconSearchCriteria srchCrit) {
		try {
			SearchCriteria.Operator op = SearchCriteria.Operator.OR;
			if (srchCrit.getConjunctionOp() == ReconSearchCriteria.Operator.AND) {
				op = SearchCriteria.Operator.AND;
			}
			Expression expression = getToplinkExpr(srchCrit.getSearchCriteria(),
					op);
			__.LOGGER
					.log(Level.FINER, "IAM-5012022", new Object[] { expression.toString() });

			ReportQuery qry = new ReportQuery(ReconEvent.class, expression);
			qry.setShouldCacheStatement(false);
			qry.addCount("COUNT", qry.getExpressionBuilder().get("reKey")
					.distinct());
			qry.setSelectionCriteria(expression);

			Session session = getToplinkSession();
			Vector v = (Vector) session.executeQuery(qry);
			// The report query yields one row whose COUNT entry is read as BigDecimal and narrowed
			// to long.
			long searchCount = ((BigDecimal) ((Map) v.get(0)).get("COUNT"))
					.longValue();
			__.LOGGER.log(Level.FINER, "IAM-5012023", new Object[] { Long.valueOf(
					searchCount) });
			return searchCount;
		} catch (Exception e) {
			__.LOGGER.log(Level.INFO, "IAM-5010000", e);
		}

		return 0L;
	}

	/**
	 * Counts distinct events for a flat parameter map, joining keys with logicalOperator in the
	 * map's iteration order. An empty map falls back to reStatus LIKE "%", which SQL matches for
	 * every non-null status. As in the criteria form, exceptions are logged and 0 is returned.
	 */
	public long getSearchResultCount(HashMap<String, Object> searchParams,
			String logicalOperator) {
		try {
			Set keys = searchParams.keySet();
			String keyval = null;
			List<ReconEvent> events = null;
			ProfileManager pmgr = Platform
					.getBean(ProfileManager.class);

			Expression expression = null;
			Iterator itr = keys.iterator();
			while (itr.hasNext()) {
				keyval = (String) itr.next();
				Object val = searchParams.get(keyval);
				expression = addExpression(expression, keyval, val,
						logicalOperator);
			}

			if (expression == null) {
				expression = addExpression(expression, "reStatus", "%", "OR");
			}

			__.LOGGER
					.log(Level.FINER, "IAM-5012022", new Object[] { expression.toString() });

			ReportQuery qry = new ReportQuery(ReconEvent.class, expression);
			qry.setShouldCacheStatement(false);
			qry.addCount("COUNT", qry.getExpressionBuilder().get("reKey")
					.distinct());
			qry.setSelectionCriteria(expression);

			Session session = getToplinkSession();
			qry.prepareCall(session, new DatabaseRecord());
			DatabaseRecord dbRow = new DatabaseRecord();
			qry.prepareCall(session, dbRow);
			Vector v = (Vector) session.executeQuery(qry);

			long searchCount = ((BigDecimal) ((Map) v.get(0)).get("COUNT"))
					.longValue();
			__.LOGGER.log(Level.FINER, "IAM-5012023", new Object[] { Long.valueOf(
					searchCount) });
			return searchCount;
		} catch (Exception e) {
			__.LOGGER.log(Level.INFO, "IAM-5010000", e);
		}

		return 0L;
	}

	/**
	 * Returns a page of full ReconEvent objects matching the criteria tree. minIndex is the number
	 * of rows skipped, and max rows is set to the end position minIndex + size; e.g. minIndex 20
	 * and size 10 return rows 21 to 30. A value of zero or less leaves that bound off. Each name
	 * in order becomes an ordering, all ascending or all descending. Refreshing the identity map
	 * makes the objects reflect current database values.
	 */
	public List<ReconEvent> search(ReconSearchCriteria srchCrit, Vector order,
			boolean ascOrderFlag, int minIndex, int size) {
		SearchCriteria.Operator op = SearchCriteria.Operator.OR;
		if (srchCrit.getConjunctionOp() == ReconSearchCriteria.Operator.AND) {
			op = SearchCriteria.Operator.AND;
		}
		Expression expression = getToplinkExpr(srchCrit.getSearchCriteria(), op);
		__.LOGGER.log(Level.FINER, "IAM-5012025", new Object[] { expression
				.toString() });
		ReadAllQuery eventsQuery = new ReadAllQuery(ReconEvent.class);
		eventsQuery.setSelectionCriteria(expression);
		if (minIndex > 0) {
			eventsQuery.setFirstResult(minIndex);
		}
		if (size > 0) {
			eventsQuery.setMaxRows(minIndex + size);
		}
		eventsQuery.setShouldCacheStatement(false);
		eventsQuery.setShouldRefreshIdentityMapResult(true);
		if (order != null) {
			if (ascOrderFlag) {
				for (int i = 0; i < order.size(); i++)
					eventsQuery.addAscendingOrdering((String) order.elementAt(i));
			} else {
				for (int i = 0; i < order.size(); i++) {
					eventsQuery.addDescendingOrdering((String) order
							.elementAt(i));
				}
			}
		}
		List events = (List) getToplinkSession().executeQuery(eventsQuery);

		return events;
	}

	/**
	 * Uses the same paging and ordering as the criteria form, but conditions come from the flat
	 * map joined with logicalOperator. An empty map falls back to reStatus LIKE "%", and cached
	 * objects are not forced to refresh.
	 */
	public List<ReconEvent> search(HashMap<String, Object> searchParams,
			Vector order, boolean ascOrderFlag, int minIndex, int size,
			String logicalOperator) {
		Set keys = searchParams.keySet();
		String keyval = null;
		Expression srchParamExpr = null;
		List events = null;

		Expression expression = null;
		Iterator itr = keys.iterator();
		while (itr.hasNext()) {
			keyval = (String) itr.next();
			Object val = searchParams.get(keyval);
			expression = addExpression(expression, keyval, val, logicalOperator);
		}

		if (expression == null) {
			expression = addExpression(expression, "reStatus", "%", "OR");
		}

		__.LOGGER.log(Level.FINER, "IAM-5012025", new Object[] { expression
				.toString() });
		ReadAllQuery eventsQuery = new ReadAllQuery(ReconEvent.class);
		eventsQuery.setSelectionCriteria(expression);
		if (minIndex > 0) {
			eventsQuery.setFirstResult(minIndex);
		}
		if (size > 0) {
			eventsQuery.setMaxRows(minIndex + size);
		}
		eventsQuery.setShouldCacheStatement(false);
		if (order != null) {
			if (ascOrderFlag) {
				for (int i = 0; i < order.size(); i++)
					eventsQuery.addAscendingOrdering((String) order.elementAt(i));
			} else {
				for (int i = 0; i < order.size(); i++) {
					eventsQuery.addDescendingOrdering((String) order
							.elementAt(i));
				}
			}
		}
		events = (List) getToplinkSession().executeQuery(eventsQuery);

		return events;
	}

	/**
	 * Runs the findReconEvent named query defined for ReconEvent, with the key as its only
	 * argument.
	 */
	public ReconEvent searchEventById(long eventid) {
		ReconEvent event = (ReconEvent) getToplinkSession().executeQuery(
				"findReconEvent", ReconEvent.class, new Long(eventid));
		return event;
	}

	/**
	 * Maps each row from findMatchedUsersByEventId to its user key, keeping the query's order; the
	 * returned list is a Vector.
	 */
	public List<Long> searchMatchedUsersByEventId(long eventid) {
		List<ReconUserMatch> matchedUsrList = (List) getToplinkSession()
				.executeQuery("findMatchedUsersByEventId",
						ReconUserMatch.class, Long.valueOf(eventid));

		Vector<Long> usrList = new Vector(matchedUsrList.size());
		for (int matchedUsrIndex = 0; matchedUsrIndex < matchedUsrList.size(); matchedUsrIndex++) {
			usrList.addElement(matchedUsrList
					.get(matchedUsrIndex).getUsrKey());
		}
		return usrList;
	}

	/**
	 * Follows the same pattern as the user matches, collecting the role key of each match.
	 */
	public List<Long> searchMatchedRolesByEventId(long eventid) {
		List<ReconRoleMatch> matchedRoleList = (List) getToplinkSession()
				.executeQuery("findMatchedRolesByEventId",
						ReconRoleMatch.class, Long.valueOf(eventid));
		Vector<Long> RoleList = new Vector(matchedRoleList.size());
		for (int matchedRoleIdx = 0; matchedRoleIdx < matchedRoleList.size(); matchedRoleIdx++) {
			ReconRoleMatch matchedRole = matchedRoleList
					.get(matchedRoleIdx);
			RoleList.addElement(matchedRole.getUgpKey());
		}
		return RoleList;
	}

	/**
	 * Each match row becomes a RoleMember of event key, role key and user key.
	 */
	public List<RoleMember> searchMatchedRoleMembersByEventId(long eventId) {
		List<ReconRoleMemberMatch> matchedRoleMemberList = (List) getToplinkSession()
				.executeQuery("findMatchedRoleMembersByEventId",
						ReconRoleMemberMatch.class, Long.valueOf(eventId));
		Vector roleMembList = new Vector(matchedRoleMemberList.size());
		for (int matchedRoleIdx = 0; matchedRoleIdx < matchedRoleMemberList
				.size(); matchedRoleIdx++) {
			ReconRoleMemberMatch matchedMemb = matchedRoleMemberList
					.get(matchedRoleIdx);
			RoleMember memb = new RoleMember(matchedMemb.getReKey(),
					matchedMemb.getUgpKey(), matchedMemb.getUsrKey());
			roleMembList.addElement(memb);
		}
		return roleMembList;
	}

	/**
	 * Each match row becomes a RoleHierarchy of event key, role key and parent role key.
	 */
	public List<RoleHierarchy> searchMatchedRoleHierarchiesByEventId(
			long eventId) {
		List<ReconRoleHierarchyMatch> matchedRoleHierarchyList = (List) getToplinkSession()
				.executeQuery("findMatchedRoleHierarchyByEventId",
						ReconRoleHierarchyMatch.class, Long.valueOf(eventId));
		Vector roleHierList = new Vector(matchedRoleHierarchyList.size());
		for (int matchedRoleIdx = 0; matchedRoleIdx < matchedRoleHierarchyList
				.size(); matchedRoleIdx++) {
			ReconRoleHierarchyMatch matchedHier = matchedRoleHierarchyList
					.get(matchedRoleIdx);
			RoleHierarchy hier = new RoleHierarchy(matchedHier.getReKey(),
					matchedHier.getUgpKey(), matchedHier.getParentUgpKey());
			roleHierList.addElement(hier);
		}
		return roleHierList;
	}

	/**
	 * Looks up a user by login ignoring case, reading only usrKey and not adding the result to the
	 * cache. When no login matches, executeQuery returns null and getUsrKey throws
	 * NullPointerException.
	 */
	public long searchUserKey(String usrName) {
		ExpressionBuilder bldr = new ExpressionBuilder(Usr.class);
		Expression expr = bldr.get("usrLogin").equalsIgnoreCase(usrName);
		ReadObjectQuery query = new ReadObjectQuery(Usr.class, expr);
		query.addPartialAttribute("usrKey");
		query.dontMaintainCache();
		Usr usr = (Usr) getToplinkSession().executeQuery(query);

		return usr.getUsrKey();
	}

	/**
	 * Loads the user with the findUsrByKey named query and returns what it yields for the key.
	 */
	public Usr searchUserByKey(long usrkey) {
		Usr usr = (Usr) getToplinkSession().executeQuery("findUsrByKey",
				Usr.class, Long.valueOf(usrkey));
		return usr;
	}

	/**
	 * Loads the organization row with the findActByKey named query.
	 */
	public Act searchOrgByKey(long actkey) {
		Act act = (Act) getToplinkSession().executeQuery("findActByKey",
				Act.class, Long.valueOf(actkey));
		return act;
	}

	/**
	 * Builds an Account from the ORC row with this key, or returns null when none is found. The
	 * orc key serves as both the internal key and the account ID. A user owner sets type User,
	 * with the login as both name and login ID. Failing that, an organization owner sets type
	 * Account with the organization name; with neither owner, the owner fields stay unset. The
	 * descriptive data holds the row's tos instance key.
	 */
	public Account searchAccountByKey(long orckey) {
		Orc orc = (Orc) getToplinkSession().executeQuery("findOrcByKey",
				Orc.class, Long.valueOf(orckey));
		Account acct = null;
		if (orc != null) {
			acct = new Account();
			acct.setXlOrcKey(orc.getOrcKey());
			acct.setAcctID(orc.getOrcKey());
			Usr usrOwner = orc.getUsrKey();
			Act orgOwner = orc.getActKey();
			if (usrOwner != null) {
				acct.setOwnerType(ResourceType.User.toString());
				acct.setOwnerName(usrOwner.getUsrLogin());
				acct.setOwnerLoginId(usrOwner.getUsrLogin());
			} else if (orgOwner != null) {
				acct.setOwnerType(ResourceType.Account.toString());
				acct.setOwnerName(orgOwner.getActName());
			}
			acct.setDescriptiveData(orc.getOrcTosInstanceKey());
		}
		return acct;
	}

	/**
	 * Builds one Account per account match of the event, as searchAccountByKey does. Here, though,
	 * a user owner's name is the display name from EventUtils.getUserByKey, and descriptive data
	 * is left unset. Each ORC row is loaded again by key, and orc is used without a null check, so
	 * findOrcByKey must find every matched key.
	 */
	public List<Account> searchMatchedAccountsByEventId(long eventid) {
		Session session = getToplinkSession();
		List<ReconAccountMatch> matchedAcctList = (List) session.executeQuery(
				"findMatchedAccountsByEventId", ReconAccountMatch.class,
				Long.valueOf(eventid));
		Vector acctList = new Vector(matchedAcctList.size());
		for (int matchedAcctIndex = 0; matchedAcctIndex < matchedAcctList
				.size(); matchedAcctIndex++) {
			ReconAccountMatch matchedAcct = matchedAcctList
					.get(matchedAcctIndex);
			Account acct = new Account();
			Orc orc = (Orc) session.executeQuery("findOrcByKey", Orc.class,
					matchedAcctList
							.get(matchedAcctIndex).getOrcKey());
			acct.setXlOrcKey(orc.getOrcKey());
			acct.setAcctID(orc.getOrcKey());
			Usr usrOwner = orc.getUsrKey();
			Act orgOwner = orc.getActKey();
			if (usrOwner != null) {
				acct.setOwnerType(ResourceType.User.toString());
				User Owner = EventUtils.getUserByKey(usrOwner.getUsrKey());
				acct.setOwnerName(Owner.getDisplayName());
				acct.setOwnerLoginId(usrOwner.getUsrLogin());
			} else if (orgOwner != null) {
				acct.setOwnerType(ResourceType.Account.toString());
				acct.setOwnerName(orgOwner.getActName());
			}
			acctList.addElement(acct);
		}
		return acctList;
	}

	/**
	 * Collects the organization key of each match for the event, in query order.
	 */
	public List<Long> searchMatchedOrgsByEventId(long eventid) {
		List<ReconOrgMatch> matchedOrgList = (List) getToplinkSession()
				.executeQuery("findMatchedOrgsByEventId", ReconOrgMatch.class,
						new Long(eventid));
		Vector<Long> orgList = new Vector(matchedOrgList.size());
		for (int matchedOrgIndex = 0; matchedOrgIndex < matchedOrgList.size(); matchedOrgIndex++) {
			ReconOrgMatch matchedOrg = matchedOrgList
					.get(matchedOrgIndex);
			orgList.addElement(matchedOrg.getActKey());
		}
		return orgList;
	}

	/**
	 * Returns the event's history rows as findReconHistoryByEventId yields them.
	 */
	public List<ReconHistory> searchHistoryByEventId(long eventid) {
		List<ReconHistory> reconHistList = (List) getToplinkSession()
				.executeQuery("findReconHistoryByEventId",
						ReconHistory.class, new Long(eventid));

		return reconHistList;
	}

	/**
	 * Returns a job's events from findEventsByJobId, logging the count when the result is not
	 * null.
	 */
	public List<ReconEvent> getAllEventsOfJob(long jobid) {
		List events = (List) getToplinkSession().executeQuery(
				"findEventsByJobId", ReconEvent.class, Long.valueOf(jobid));

		if (events != null) {
			__.LOGGER.log(Level.FINER, "IAM-5012023", new Object[] { Integer
					.valueOf(events.size()) });
		}

		return events;
	}

	/**
	 * Returns every event that findAllEventsByStatus matches for the given status.
	 */
	public List<ReconEvent> getAllEventsByStatus(String status) {
		List events = (List) getToplinkSession().executeQuery(
				"findAllEventsByStatus", ReconEvent.class, status);

		return events;
	}

	/**
	 * Finds the event's target attribute whose tadName equals fieldName ignoring case, and adds
	 * every attribute in attrList to it through addTadParentKey. It then registers and deep-merges
	 * the event and commits the unit of work. Returns the parent attribute's key. When nothing
	 * matches, ParentAttributeNotFoundException names the field and nothing is committed.
	 */
	public long addMultiAttributeDataOnName(ReconEvent event, String fieldName,
			List<ReconTargetAttribute> attrList)
			throws ParentAttributeNotFoundException {
		UnitOfWork work = getToplinkSession().acquireUnitOfWork();
		ReconTargetAttribute attr = null;

		Expression expr = new ExpressionBuilder().get("reconEvent").equal(event);
		Expression expr2 = new ExpressionBuilder().get("tadName")
				.equalsIgnoreCase(fieldName);
		Expression exprall = expr.and(expr2);

		attr = (ReconTargetAttribute) work.readObject(ReconTargetAttribute.class,
				exprall);
		if (attr != null) {
			for (ReconTargetAttribute childattr : attrList) {
				attr.addTadParentKey(childattr);
			}

			work.registerObject(event);
			work.deepMergeClone(event);

			work.commit();
			return attr.getTadKey().intValue();
		}
		throw new ParentAttributeNotFoundException("Parent Attribute "
				+ fieldName + " Not Found");
	}

	/**
	 * Works like the by-name variant, but finds the parent attribute by its tadKey; the exception
	 * message carries that key.
	 */
	public long addMultiAttributeDataOnKey(ReconEvent event,
			long attributeKey, List<ReconTargetAttribute> attrList)
			throws ParentAttributeNotFoundException {
		UnitOfWork work = getToplinkSession().acquireUnitOfWork();
		ReconTargetAttribute attr = null;

		Expression expr = new ExpressionBuilder().get("reconEvent").equal(event);
		Expression expr2 = new ExpressionBuilder().get("tadKey").equal(
				attributeKey);
		Expression exprall = expr.and(expr2);

		attr = (ReconTargetAttribute) work.readObject(ReconTargetAttribute.class,
				exprall);
		if (attr != null) {
			for (ReconTargetAttribute childattr : attrList) {
				attr.addTadParentKey(childattr);
			}

			work.registerObject(event);
			work.deepMergeClone(event);

			work.commit();
			return attr.getTadKey().intValue();
		}
		throw new ParentAttributeNotFoundException("Parent Attribute "
				+ attributeKey + " Not Found");
	}

	/**
	 * Reads the event by primary key from an example object through the session and hands it to
	 * the object variant.
	 */
	public void updateStatus(long eventId, String status)
			throws EventManagementException {
		ReconEvent event = new ReconEvent();
		event.setReKey(eventId);
		updateStatus(
				(ReconEvent) getToplinkSession().readObject(event), status);
	}

	/**
	 * Registers the event in the unit of work active for the current transaction and sets the new
	 * status on the registered copy. The change is therefore written when that transaction
	 * commits, and nothing changes when registration yields null. Any failure marks the
	 * transaction rollback-only and is rethrown as EventManagementException.
	 */
	public void updateStatus(final ReconEvent event, final String status)
			throws EventManagementException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();

		txManager.setPropagationBehavior(3);

		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus)
					throws Throwable {
				try {
					Session session = EventMgmtDao.this.getToplinkSession();

					UnitOfWork work = session.getActiveUnitOfWork();
					ReconEvent re = (ReconEvent) work.registerObject(event);
					if (re != null)
						re.setReStatus(status);
				} catch (Throwable t) {
					txStatus.setRollbackOnly();
					throw new EventManagementException(t);
				}
			}
		});
	}

	/**
	 * Selects the named columns from tblName for one event and returns the first row's values in
	 * column order. Returns null when attrs is empty or no row exists. Table and column names go
	 * into the SQL text as given; e.g. attrs [A, B], table T and event 7 give "select A,B from T
	 * where re_key = 7".
	 */
	public Vector<Object> getDataFromTargetTable(long eventId, String tblName,
			List<String> attrs) throws Exception {
		StringBuffer colNames = new StringBuffer();
		if (attrs.size() == 0) {
			return null;
		}
		colNames.append(attrs.get(0));
		if (attrs.size() > 1) {
			for (int i = 1; i < attrs.size(); i++) {
				colNames.append(",").append(attrs.get(i));
			}
		}
		StringBuffer query = new StringBuffer("select ");
		query.append(colNames.toString()).append(" from ").append(tblName)
				.append(" where re_key = ").append(eventId);

		__.LOGGER.log(Level.INFO, "IAM-5010000", "query:" + query);
		List<DatabaseRecord> result = getToplinkSession().executeSelectingCall(
				new SQLCall(query.toString()));

		if (result.size() > 0) {
			Vector<Object> values = result.get(0)
					.getValues();
			return values;
		}
		__.LOGGER.log(Level.FINER, "IAM-5012024", new Object[] { Long.valueOf(eventId) });

		return null;
	}

	/**
	 * Opens a new connection from the operational data source and wraps any failure in
	 * SuperRuntimeException; the caller must close the connection.
	 */
	public Connection getConnection() {
		try {
			return Platform.getOperationalDS().getConnection();
		} catch (Exception e) {
			throw new SuperRuntimeException(e);
		}
	}

	/**
	 * Calls XL_SP_RECON_REEVAL_RTRY_EVTLST in a transaction callback, passing the event keys as an
	 * EVENTIDS array plus the user name, status and action text. Returns true when the call
	 * completes. A failure is logged, marks the transaction rollback-only and becomes
	 * EventManagementException.
	 */
	public boolean performReEvalRetry(final ArrayList<Long> eventIdList,
			final String usrName, final String actionPerformed,
			final String status) throws EventManagementException {
		String procedureName = "XL_SP_RECON_REEVAL_RTRY_EVTLST";
		StoredProcedureCall spc = new StoredProcedureCall();
		spc.setProcedureName("XL_SP_RECON_REEVAL_RTRY_EVTLST");
		spc.addNamedArgument("eventIDList", "eventIDList", 2003);
		String argLoggedInUsrName = "usrName";
		String argStatus = "status";
		String argActionPerformed = "ActionPerformed";
		spc.addNamedArgument(argStatus);
		spc.addNamedArgument(argLoggedInUsrName);
		spc.addNamedArgument(argActionPerformed);

		final DataModifyQuery query = new DataModifyQuery();
		query.setCall(spc);
		// Query arguments are matched to the args vector by position. This order (list, user name,
		// status, action) must therefore equal the order of args.add below; the call's named
		// arguments then bind by name.
		query.addArgument("eventIDList");
		query.addArgument(argLoggedInUsrName);
		query.addArgument(argStatus);
		query.addArgument(argActionPerformed);

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(3);

		Boolean result = txManager
				.execute(new OIMTransactionCallback<Boolean>() {
					public Boolean process(TransactionStatus txStatus)
							throws Throwable {
						Connection conn = null;
						Connection pooledConn = null;

						try {
							pooledConn = EventMgmtDao.this.getConnection();
							conn = EventMgmtDao.this
									.getNativeConnection(pooledConn);
							ArrayDescriptor descriptor = ArrayDescriptor
									.createDescriptor("EVENTIDS", 
											conn);
							// Each key is narrowed to int for the array. E.g. 42L becomes 42,
							// while a key beyond the int range keeps only its low 32 bits.
							int[] eventIdArr = new int[eventIdList.size()];
							Vector args = new Vector();
							for (int i = 0; i < eventIdList.size(); i++) {
								eventIdArr[i] = new Integer(eventIdList
										.get(i).intValue()).intValue();
							}

							// The array is built on the unwrapped connection, while the query
							// itself runs through the session.
							ARRAY dbarray = new ARRAY(descriptor, 
									conn, eventIdArr);
							args.add(dbarray);
							args.add(usrName);
							args.add(status);
							args.add(actionPerformed);

							__.LOGGER.log(Level.FINER, "IAM-5012026",
									new Object[] { "XL_SP_RECON_REEVAL_RTRY_EVTLST" });
							EventMgmtDao.this.getToplinkSession().executeQuery(
									query, args);
							return Boolean.valueOf(true);
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							__.LOGGER.log(Level.INFO, "IAM-5012028",
									new Object[] { "XL_SP_RECON_REEVAL_RTRY_EVTLST",
											e.toString() });
							throw new EventManagementException(e.toString(), e);
						} finally {
							// Only the pooled connection is closed, since conn was unwrapped from
							// it.
							if (null != pooledConn) {
								try {
									pooledConn.close();
								} catch (SQLException e) {
								}
							}
						}
					}
				});
		return result.booleanValue();
	}

	/**
	 * In one transaction callback, sets status and reason on each listed event and adds a
	 * RECON_HISTORY row with the action text, the logged-in user's key and the new status. Rows
	 * for every event are queued on two batches, and the update batch runs before the history
	 * batch. Any failure is logged at SEVERE, marks the transaction rollback-only and becomes
	 * SuperRuntimeException. With an empty list, both batches are empty and true is returned.
	 */
	public boolean performStatusUpdate(final ArrayList<Long> eventIdList,
			final String actionPerformed, final String status, final String reason)
			throws EventManagementException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(3);

		Boolean result = txManager
				.execute(new OIMTransactionCallback<Boolean>() {
					public Boolean process(TransactionStatus txStatus)
							throws Throwable {
						Connection conn = null;
						PreparedStatement updateStmt = null;
						PreparedStatement historyStmt = null;
						try {
							conn = Platform.getOperationalDS().getConnection();
							updateStmt = conn
									.prepareStatement("UPDATE RECON_EVENTS  SET RE_STATUS = ? ,  RE_REASON = ?  WHERE RE_KEY = ?");
							historyStmt = conn
									.prepareStatement("INSERT INTO RECON_HISTORY(RH_KEY, RE_KEY, RH_ACTION_PERFORMED, RH_MODIFY,RH_MODIFIER, RH_STATUS, RH_ROWVER ) "
											+ "  VALUES (RECON_HISTORY_SEQ.NEXTVAL , ?, ?, SYSDATE, ?, ?, 0 )");

							// The logged-in user's key is read once and used as the modifier on
							// every history row.
							Long usrKey = Sys.getLoggedInUserId();

							for (Long eventId : eventIdList) {
								updateStmt.setString(1, status);
								updateStmt.setString(2, reason);
								// Keys are bound with an explicit NUMERIC type, which also allows
								// a null key to be bound.
								updateStmt.setObject(3, eventId, Types.NUMERIC);
								updateStmt.addBatch();

								historyStmt.setObject(1, eventId, Types.NUMERIC);
								historyStmt.setString(2, actionPerformed);
								historyStmt.setObject(3, usrKey, Types.NUMERIC);
								historyStmt.setString(4, status);
								historyStmt.addBatch();
							}
							updateStmt.executeBatch();
							historyStmt.executeBatch();
							__.LOGGER
									.log(Level.INFO,
											"IAM-5010000",
											" Updating Event status to closed for events ::"
													+ eventIdList);
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							__.LOGGER.log(Level.SEVERE, "IAM-5010000",
									e);
							throw new SuperRuntimeException(
									"Exception while updating event status to CLosed",
									e);
						} finally {
							if (null != updateStmt) {
								try {
									updateStmt.close();
								} catch (SQLException e) {
								}
							}

							if (null != historyStmt) {
								try {
									historyStmt.close();
								} catch (SQLException e) {
								}
							}

							if (null != conn) {
								try {
									conn.close();
								} catch (SQLException e) {
								}
							}
						}
						return Boolean.valueOf(true);
					}
				});
		return result.booleanValue();
	}

	/**
	 * Calls XL_SP_RECON_ASSIGN_EVENTLIST through a ValueReadQuery. The event key list is bound as
	 * an EVENTIDS in/out array argument, followed by the logged-in user name and the assigned user
	 * and group keys. Returns true whenever the call throws nothing.
	 */
	public boolean performEventAssignment(ArrayList<Long> eventIdList,
			String loggedInUsrName, long assignedUsrKey, long assignedGrpKey) {
		String procedureName = "XL_SP_RECON_ASSIGN_EVENTLIST";

		StoredProcedureCall spc = new StoredProcedureCall();
		spc.setProcedureName(procedureName);
		spc.addUnamedInOutputArgument("eventIdList", "eventIdList", 2003,
				"EVENTIDS", ArrayList.class);
		String argLoggedInUsrName = "usrName";
		String argAssignedUsrKey = "assignUsrkey";
		String argAssignedGrpKey = "assignGrpkey";
		spc.addNamedArgument(argLoggedInUsrName);
		spc.addNamedArgument(argAssignedUsrKey);
		spc.addNamedArgument(argAssignedGrpKey);

		ValueReadQuery query = new ValueReadQuery();
		query.setCall(spc);
		// These four arguments pair with the args vector below by position, so both orders must
		// stay the same.
		query.addArgument("eventIdList");
		query.addArgument(argLoggedInUsrName);
		query.addArgument(argAssignedUsrKey);
		query.addArgument(argAssignedGrpKey);

		Vector args = new Vector();
		args.add(eventIdList);
		args.add(loggedInUsrName);
		args.add(Long.valueOf(assignedUsrKey));
		args.add(Long.valueOf(assignedGrpKey));

		eventIdList = (ArrayList) getToplinkSession().executeQuery(query, args);
		return true;
	}

	/**
	 * Runs the retry query and keeps each event key whose profile, named in the second column,
	 * ProfileManager still returns; the first column is read as a BigDecimal key. Events whose
	 * profile lookup returns null are left out, so the list may be shorter than the rows read.
	 */
	public ArrayList<Long> getEventsForRetry() {
		Session session = getToplinkSession();
		String dbQuery = getRetryQuery();
		__.LOGGER.log(Level.INFO, "IAM-5010000", "db query:" + dbQuery);
		SQLCall qry = new SQLCall(dbQuery);

		List<DatabaseRecord> result = session.executeSelectingCall(qry);

		ArrayList<Long> evtList = new ArrayList();
		ProfileManager pMgr = Platform
				.getBean(ProfileManager.class);
		for (DatabaseRecord rec : result) {
			Vector vals = rec.getValues();
			Long eventId = Long.valueOf(((BigDecimal) vals.get(0)).longValue());
			String profileName = (String) vals.get(1);
			Profile profile = pMgr.getProfile(profileName);
			if (profile != null) {
				evtList.add(eventId);
			}

		}

		return evtList;
	}

	/**
	 * Builds the retry query from the stored GET_RECONEVENTS_FOR_RETRY statement in DBUtils,
	 * passing these values in this order. Their meaning depends on their position in that
	 * statement, so reordering them changes which status is paired with which entity type.
	 */
	String getRetryQuery() {
		return DBUtils.getInstance().getSQLQuery(
				"GET_RECONEVENTS_FOR_RETRY",
				new Object[] { "DELETE", "Creation Failed", "Update Failed",
						ResourceType.Account, "No User Match Found",
						"No Org Match Found", ResourceType.User,
						"Data Validation Failed", ResourceType.Role,
						"Data Validation Failed", "Invalid Role Category%",
						ResourceType.RoleRole, "No Role Parent Found",
						"No Role Match Found", ResourceType.RoleUser,
						"No Role Member Found", "No Role Match Found",
						ResourceType.Organization, "Data Validation Failed" },
				true);
	}

	/**
	 * Calls OIM_SP_ReconFutureDatedEvents in a transaction callback with the current time, the job
	 * key and name, the Event Deferred status and the upper-cased user name. Returns the keys from
	 * the procedure's batchIds output array. Inputs are bound by name, and a profile name array is
	 * registered as a second output.
	 */
	public List<Long> getRunnableDeferredBatches(Long jobId, String jobName,
			String userName) throws Exception {
		List<Long> batchIds = new ArrayList();

		String storedProcedure = "OIM_SP_ReconFutureDatedEvents";
		StoredProcedureCall spCall = new StoredProcedureCall();
		HashMap<String, Object> params = new HashMap();
		params.put("p_dtSchedulerRun", new Timestamp(
				System.currentTimeMillis()));
		// The job key is narrowed to int for the procedure; a null jobId throws
		// NullPointerException here.
		params.put("p_intJobID", Integer.valueOf(jobId.intValue()));
		params.put("p_strJobName", jobName);
		params.put("p_strEventStatus", "Event Deferred");
		// A null userName throws NullPointerException here, before the procedure is called.
		params.put("p_strUserName", userName.toUpperCase());

		setSPParams(storedProcedure, params, spCall);

		spCall.addNamedOutputArgument("p_arBatchID", "batchIds", 2003,
				"OIM_TYP_NUMBERARR");
		spCall.addNamedOutputArgument("p_arProfileName", "profileNames", 2003,
				"OIM_TYP_CHARARR");

		// With binding on, the values are sent as bind parameters instead of as literals in the
		// call text.
		spCall.setUsesBinding(true);

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(0);
		Vector<DatabaseRecord> resultOfStoredProc = txManager
				.execute(new OIMTransactionCallback<Vector<DatabaseRecord>>() {
					public Vector<DatabaseRecord> process(TransactionStatus txStatus)
							throws Throwable {
						try {
							return EventMgmtDao.this.getToplinkSession()
									.executeSelectingCall(spCall);
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							throw e;
						}
					}
				});
		// Only the first result record is read. Each array element becomes a Long through its
		// string form, so numeric element types such as BigDecimal convert; e.g. element 1024
		// becomes 1024L. A null batchIds output leaves the list empty.
		if ((resultOfStoredProc != null)
				&& (resultOfStoredProc.get(0).get("batchIds") != null)) {
			Object[] IDs = (Object[]) ((Array) resultOfStoredProc
					.get(0).get("batchIds")).getArray();
			for (Object ID : IDs) {
				Long batchID = Long.valueOf(Long.parseLong(String.valueOf(ID)));
				batchIds.add(batchID);
			}
		}
		return batchIds;
	}

	/**
	 * Returns the first value of returnColName from svr where colName matches val ignoring case,
	 * or null when no row matches. The value is bound as a parameter, while both column names are
	 * concatenated into the SQL.
	 */
	public Object getDataFromSVRTable(String returnColName, String colName,
			String val) {
		String sql = "select " + returnColName + " from svr where UPPER("
				+ colName + ") = UPPER(?)";

		return new DBAccessTemplate().executeQuery(sql, new Object[] { val },
				new QueryProcessor<Object>() {
					public Object process(ResultSet rs) throws Exception {
						Object result = null;
						if (rs.next()) {
							result = rs.getObject(1);
						}

						return result;
					}
				});
	}

	/**
	 * Selects the named columns from tblName where compColName equals compColVal, bound through
	 * the #compColVal argument. Returns the first row's values, or null when attrs is empty or
	 * nothing matches. For the usr table, Manager Login is replaced by usr_manager_key from the
	 * second attribute on. E.g. [usr_login, Manager Login] on usr with compColName usr_key gives
	 * "select usr_login,usr_manager_key from usr where usr_key=#compColVal".
	 */
	public Vector<Object> getDataFromTargetTable(String tblName,
			List<String> attrs, String compColName, String compColVal)
			throws InvalidDataFormatException {
		StringBuffer colNames = new StringBuffer();
		if (attrs.size() == 0) {
			return null;
		}
		colNames.append(attrs.get(0));
		if (attrs.size() > 1) {
			for (int i = 1; i < attrs.size(); i++) {
				if (("usr".equalsIgnoreCase(tblName))
						&& ("Manager Login".equalsIgnoreCase(attrs
								.get(i)))) {
					colNames.append(",").append("usr_manager_key");
				} else {
					colNames.append(",").append(attrs.get(i));
				}
			}
		}
		StringBuilder query = new StringBuilder("select ");
		query.append(colNames).append(" from ").append(tblName)
				.append(" where ").append(compColName).append("=")
				.append("#compColVal");

		__.LOGGER.log(Level.INFO, "IAM-5010000", "query:" + query);
		DataReadQuery dataQuery = new DataReadQuery(new SQLCall(query.toString()));
		dataQuery.addArgument("compColVal");
		dataQuery.setShouldBindAllParameters(true);
		Vector compArgs = new Vector();
		compArgs.add(compColVal);
		List<DatabaseRecord> result = (List<DatabaseRecord>) getToplinkSession()
				.executeQuery(dataQuery, compArgs);

		if (result.size() > 0) {
			Vector<Object> values = result.get(0)
					.getValues();
			return values;
		}
		return null;
	}

	/**
	 * Finds the ORC key of an OIU row through the obi, pkg, tos and sdk join, keeping only tos
	 * rows that have an sdk. Returns -1 for key 0 and when nothing matches. Otherwise it returns
	 * the first column of the first row, parsed from its string form. The key is written into the
	 * SQL as a quoted literal.
	 */
	public long getOrcKeyFromObjectInstUserKey(long objectInstanceForUserKey)
			throws InvalidDataFormatException {
		long orcKey = -1L;
		if (objectInstanceForUserKey == 0L) {
			return orcKey;
		}
		StringBuffer query = new StringBuffer(
				"select oiu.orc_key  from oiu oiu, obi obi, pkg pkg, tos tos, sdk sdk where sdk.sdk_key=tos.sdk_key and tos.pkg_key=pkg.pkg_key and tos.sdk_key is not null and pkg.obj_key=obi.obj_key and oiu.obi_key=obi.obi_key and oiu.oiu_key =")
				.append("'" + objectInstanceForUserKey + "'");

		__.LOGGER.log(Level.INFO, "IAM-5010000", "query:" + query);
		List<DatabaseRecord> result = getToplinkSession().executeSelectingCall(
				new SQLCall(query.toString()));

		if (result.size() > 0) {
			Vector<Object> values = result.get(0)
					.getValues();
			if (values.size() > 0) {
				orcKey = new Long(String.valueOf(values.get(0))).longValue();
			}
			return orcKey;
		}
		return orcKey;
	}

	/**
	 * Returns true when a job with this key exists; only rjKey is read, and the result is not
	 * added to the cache.
	 */
	public boolean isValidReconJobID(Long jobID) {
		ExpressionBuilder bldr = new ExpressionBuilder(ReconJob.class);
		Expression expr = bldr.get("rjKey").equal(jobID);
		ReadObjectQuery query = new ReadObjectQuery(ReconJob.class, expr);
		query.addPartialAttribute("rjKey");
		query.dontMaintainCache();
		ReconJob job = (ReconJob) getToplinkSession().executeQuery(query);

		return null != job;
	}

	/**
	 * Reads the category by key through the session; when none exists, readObject returns null and
	 * getName throws NullPointerException.
	 */
	public String getCategoryNameForId(Long categoryId) {
		Category category = new Category(categoryId);
		category = (Category) getToplinkSession().readObject(category);

		return category.getName();
	}

	/**
	 * Sets the procedure name, adds each map entry as a named argument value and logs them all.
	 * HashMap order does not matter here, because the values bind by name.
	 */
	private void setSPParams(String spName, HashMap<String, Object> params,
			StoredProcedureCall spCall) {
		spCall.setProcedureName(spName);
		StringBuilder spInputLog = new StringBuilder(spName);
		for (String key : params.keySet()) {
			spInputLog.append("\n").append(key).append("=")
					.append(params.get(key));
			spCall.addNamedArgumentValue(key, params.get(key));
		}

		__.LOGGER.log(Level.INFO, "IAM-5010001", spInputLog);
	}

	/**
	 * Returns the name of the organization with this key unless its status is Deleted, and null
	 * otherwise. A null key puts the text null into the SQL, which matches no row.
	 */
	public String getOrgNameForId(Long actKey) {
		String sql = "SELECT act_name FROM act where act_status != 'Deleted' and act_key="
				+ actKey;

		return new DBAccessTemplate().executeQuery(sql,
				new QueryProcessor<String>() {
					public String process(ResultSet rs) throws Exception {
						String orgName = null;
						if (rs.next()) {
							orgName = rs.getString(1);
						}

						return orgName;
					}
				});
	}

	/**
	 * Returns true when the child table holds exactly length rows for the parent key. E.g. 3
	 * incoming child rows against 3 stored rows match, while against 2 they do not. If the count
	 * query yields no row, the count is taken as 0.
	 */
	public boolean isChildCountMatch(final int length, String childOIMTblName,
			String oimParentKeyCol, Long oimParentKeyVal) {
		String sql = "select count(1) from " + childOIMTblName + " where "
				+ oimParentKeyCol + " = " + oimParentKeyVal;

		Boolean isMatch = new DBAccessTemplate().executeQuery(sql,
				new QueryProcessor<Boolean>() {
					public Boolean process(ResultSet rs) throws Exception {
						int count = 0;
						if (rs.next()) {
							count = rs.getInt(1);
						}
						return Boolean.valueOf(count == length);
					}
				});
		return isMatch.booleanValue();
	}

	/**
	 * Reads all child rows of one parent and returns one map per row, keyed by each attribute's
	 * OIMDescName. Columns are selected in form order by their OIM field names, and the parent key
	 * is bound. String fields are read as strings, Number fields as Long with SQL NULL kept as
	 * null, and Date fields as Dates cut to whole seconds. Any other type ends the read with an
	 * exception. SQL errors propagate, and resources close in finally.
	 */
	public List<Map<String, Serializable>> getChildDataFromOIM(Form cform,
			String childOIMTblName, String oimParentKeyCol, Long oimParentKeyVal)
			throws Exception {
		__.LOGGER.log(Level.INFO,
				"getChildDataFromOIM() method - Starts");
		List<Map<String, Serializable>> childDataList = new ArrayList();
		TargetAttribute[] attributeArray = cform.getTargetAttributes();

		// Formatting and parsing again with this pattern drops milliseconds; e.g. 10:15:30.250
		// comes back as 10:15:30.000 in the same zone.
		SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss z");

		StringBuilder sql = new StringBuilder("select ");
		for (int i = 0; i < attributeArray.length; i++) {
			sql.append(attributeArray[i].getOIMAttribute().getFieldName());
			if (i != attributeArray.length - 1) {
				sql.append(",");
			}
		}

		sql.append(" from " + childOIMTblName + " where " + oimParentKeyCol
				+ " = ?");

		__.LOGGER.log(Level.INFO,
				"Going to create select SQL query for the " + "ChildForm named = "
						+ cform.getName() + " where childTable name = "
						+ childOIMTblName + " ," + "parentColumnName = "
						+ oimParentKeyCol + " ," + "parentKeyValue = "
						+ oimParentKeyVal);

		__.LOGGER.log(Level.INFO, "SQL Query -> " + sql.toString());

		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			con = Platform.getOperationalDS().getConnection();
			pstmt = con.prepareStatement(sql.toString());
			pstmt.setLong(1, oimParentKeyVal.longValue());
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Map<String, Serializable> map = new HashMap();
				for (int i = 0; i < attributeArray.length; i++) {
					// The type used for reading comes from the staging field, while the column
					// name comes from the OIM attribute.
					Type emType = attributeArray[i].getStagingField().getType();
					if (emType == Type.String) {
						map.put(attributeArray[i].getOIMDescName(), 
								rs.getString(attributeArray[i].getOIMAttribute()
										.getFieldName()));
					} else if (emType == Type.Number) {
						// read once so that wasNull() reflects this column
						Long.valueOf(rs.getLong(attributeArray[i]
								.getOIMAttribute().getFieldName()));
						map.put(attributeArray[i].getOIMDescName(), 
								rs.wasNull() ? null : Long.valueOf(rs
										.getLong(attributeArray[i]
												.getOIMAttribute().getFieldName())));
					} else {
						if (emType != Type.Date) {
							__.LOGGER.log(Level.INFO,
									"Recon Field Type = " + emType
											+ " is not supported");
							throw new Exception("Recon Field Type = " + emType
									+ " is not supported");
						}
						java.sql.Timestamp sqlTimeStamp = rs
								.getTimestamp(attributeArray[i]
										.getOIMAttribute().getFieldName());
						map.put(attributeArray[i].getOIMDescName(), sqlTimeStamp == null ? null
								: dbFormat.parse(dbFormat
										.format(sqlTimeStamp)));
					}
				}
				childDataList.add(map);
			}
		} finally {
			if (null != rs) {
				try {
					rs.close();
				} catch (SQLException e) {
				}
			}
			if (null != pstmt) {
				try {
					pstmt.close();
				} catch (SQLException e) {
				}
			}
			if (null != con) {
				try {
					con.close();
				} catch (SQLException e) {
				}
			}
		}
		__.LOGGER.log(Level.INFO,
				"getChildDataFromOIM() method - Ends");
		return childDataList;
	}

	/**
	 * Creates a batch of events in one transaction callback run through DBCall.execute. Each
	 * element of modifiedInputData is a list holding, at positions 0 to 4, the prepared InputData,
	 * its ReconEvent, the change-log column map, the MLS data and the caller's original InputData.
	 * For each element the event, staging row, MLS rows and child rows are inserted. An ordinary
	 * exception counts as one failure and goes into failedResult, or is rethrown when failedResult
	 * is null. SQLRecoverableException aborts everything.
	 */
	public Long generateEventsForBatch(
			final ArrayList<FailedInputData> failedResult,
			final Profile profile, final ReconJob job, final String dateFormat,
			final int retryCount, final Form form,
			final List<List> modifiedInputData, final boolean updateHistory) {
		class ReconDBCall extends DBCall<Long> {
			ReconDBCall() {
			}

			public Long command() throws Throwable {
				OIMTransactionManager txManager = Platform.getOIMTransactionManager();
				txManager.setPropagationBehavior(3);
				Long batchId = txManager.execute(new OIMTransactionCallback<Long>() {
					public Long process(TransactionStatus txStatus)
							throws Throwable {
						PreparedStatement createEventStmt = null;
						Connection conn = null;
						try {
							conn = Platform.getOperationalDS().getConnection();
							// The job row is inserted only when missing, so every batch of the
							// same job can run this.
							EventMgmtDao.this.createJob(job, conn);
							int batchSize = modifiedInputData.size();
							int failureCount = 0;
							// The batch starts with the full element count, which is corrected at
							// the end when some elements fail.
							Long batchId = EventMgmtDao.this.createUpdateBatch(null,
									batchSize, profile, job, conn);
							String eventSql = "INSERT INTO RECON_EVENTS(RE_KEY, RJ_KEY, RB_KEY, OBJ_KEY, RE_CREATOR, RE_MODIFIER,RE_ENTITY_TYPE, RE_CHANGE_TYPE, RE_STATUS, RE_CURR_RETRY_CNT, RE_CREATE, RE_MODIFY, RE_KEYFIELD, RE_ACTION_DATE,MULTI_ATTR_ALL_DATA) VALUES ( RECON_EVENTS_SEQ.nextval, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

							// Column 1 of the insert is RE_KEY, filled from RECON_EVENTS_SEQ, so
							// requesting generated column 1 lets createEvents return the new event
							// key.
							createEventStmt = conn.prepareStatement(eventSql,
									new int[] { 1 });
							List<ReconEvent> eventList = new ArrayList();
							InputData originalInput = null;
							for (List dataList : modifiedInputData) {
								try {
									// The original input is taken first, so a later failure in
									// this element is reported against it.
									originalInput = (InputData) dataList
											.get(4);
									InputData data = (InputData) dataList.get(0);
									Map<String, Serializable> reconData = (Map<String, Serializable>) data
											.getReconData();
									ReconEvent event = (ReconEvent) dataList.get(1);
									Map allChildData = data.getMultiValueData();
									HashMap<String, String> changeLogColMap = (HashMap) dataList
											.get(2);
									HashMap<String, HashMap<String, Object>> mlsData = (HashMap) dataList
											.get(3);

									data.getChangeType();

									Long eventId = EventMgmtDao.this.createEvents(
											profile, job, retryCount, batchId,
											createEventStmt, event, data);

									// The new key goes onto the event and into reconData as
									// re_key, so the staging row records the event it belongs to.
									event.setReKey(eventId);

									reconData.put("re_key", eventId);

									// A single map inserted with generated keys returns the new
									// staging key, which becomes the parent key for the child
									// rows.
									Long parentEntityId = EventMgmtDao.this
											.insertIntoStagingTable(
													Arrays.asList(new Map[] { reconData }),
													null, form, true);

									EventMgmtDao.this.createEntity(mlsData,
											eventId, changeLogColMap, profile);

									EventMgmtDao.this.processChildData(profile,
											allChildData, eventId,
											parentEntityId);

									eventList.add(event);
								} catch (SQLRecoverableException e) {
									throw e;
								} catch (Exception e) {
									__.LOGGER.log(Level.SEVERE,
											"IAM-5010000", e);
									failureCount++;
									if (null == failedResult) {
										throw e;
									}
									failedResult
											.add(new FailedInputData(
													originalInput, e));
								}
							}

							// Writes the status and note of each event that succeeded, replacing
							// the Event Received status set on insert; failed elements are not in
							// eventList.
							EventMgmtDao.this.updateBulkEventStatus(conn, eventList);
							if (updateHistory) {
								EventMgmtDao.this.updateBulkEventHistory(conn, eventList);
							}

							// If every element failed, or the input was empty, the transaction is
							// rolled back and null is returned. E.g. 5 inputs with 2 failures keep
							// the batch and rewrite its count to 3, while 5 inputs with 5 failures
							// return null.
							if (failureCount == batchSize) {
								txStatus.setRollbackOnly();
								return null;
							}
							if (failureCount > 0) {
								EventMgmtDao.this.createUpdateBatch(batchId, batchSize
										- failureCount, profile, job, conn);
							}
							return batchId;
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							throw e;
						} finally {
							if (null != createEventStmt) {
								try {
									createEventStmt.close();
								} catch (Exception e) {
								}
							}
							if (null != conn)
								try {
									conn.close();
								} catch (Exception e) {
								}
						}
					}
				});
				return batchId;
			}
		}
		return new ReconDBCall().execute();
	}

	/**
	 * Adds one history row per created event, with a fixed action text and the event's creation
	 * time, creator and status. SQL errors are only logged, so a history failure does not abort
	 * the caller's transaction callback.
	 */
	private void updateBulkEventHistory(Connection con, List<ReconEvent> eventList) {
		String sql = "INSERT INTO RECON_HISTORY(RH_KEY, RE_KEY, RH_ACTION_PERFORMED,RH_MODIFY,RH_MODIFIER, RH_STATUS ) VALUES ( RECON_HISTORY_SEQ.NEXTVAL, ?, ?, ?, ?, ?)";

		PreparedStatement stmt = null;
		try {
			stmt = con.prepareStatement(sql);
			for (ReconEvent event : eventList) {
				String eventStatus = event.getReStatus();

				stmt.setLong(1, event.getReKey());
				stmt.setString(2, "Event Created by Bulk-CreateEvent API");
				stmt.setTimestamp(3, new Timestamp(event.getReCreate().getTime()));

				stmt.setLong(4, event.getReCreator());
				stmt.setString(5, eventStatus);
				stmt.addBatch();
			}
			stmt.executeBatch();
		} catch (SQLException e) {
			__.LOGGER.log(Level.SEVERE, "IAM-5010000", e);
		} finally {
			if (null != stmt)
				try {
					stmt.close();
				} catch (SQLException e) {
				}
		}
	}

	/**
	 * Updates status and note for each event by key in one batch. SQL errors propagate, which
	 * makes generateEventsForBatch roll back.
	 */
	private void updateBulkEventStatus(Connection con, List<ReconEvent> eventList)
			throws Exception {
		String sql = "UPDATE RECON_EVENTS SET RE_STATUS = ?,RE_NOTE = ? WHERE RE_KEY = ?";
		PreparedStatement stmt = null;
		try {
			stmt = con.prepareStatement(sql);
			for (ReconEvent event : eventList) {
				stmt.setObject(1, event.getReStatus());
				stmt.setObject(2, event.getReNote());
				stmt.setObject(3, event.getReKey());
				stmt.addBatch();
			}
			stmt.executeBatch();
		} finally {
			if (null != stmt)
				try {
					stmt.close();
				} catch (SQLException e) {
				}
		}
	}

	/**
	 * Inserts the job with status Job Started and the current time through an insert-select from
	 * dual guarded by not exists, so an existing key inserts nothing. A constraint violation, as
	 * when another session inserts the same key in between, is logged and ignored.
	 */
	private void createJob(ReconJob job, Connection conn) throws SQLException {
		String jobSql = "INSERT INTO RECON_JOBS(RJ_KEY, RJ_NAME, RJ_JOB_STATUS, RJ_START_TIME) (select  ?, ?, ?, ? from dual where not exists (select 1 from recon_jobs where rj_key=?))";
		PreparedStatement stmt = null;
		try {
			stmt = conn.prepareStatement(jobSql);
			stmt.setLong(1, job.getRjKey().longValue());
			stmt.setString(2, job.getRjName());
			stmt.setString(3, "Job Started");
			stmt.setTimestamp(4, new Timestamp(new Date().getTime()));
			stmt.setLong(5, job.getRjKey().longValue());

			stmt.executeUpdate();
		} catch (SQLIntegrityConstraintViolationException e) {
			__.LOGGER.log(Level.INFO, "IAM-5010000", "job already exists :" + job.getRjKey() + "=" + job.getRjName());
		} finally {
			if (null != stmt)
				try {
					stmt.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * With a null batchId, inserts a Ready for Processing batch for the job and profile with the
	 * given event count and returns its key from RECON_BATCHES_SEQ. With a key, it only rewrites
	 * RB_EVENT_CNT and returns null.
	 */
	private Long createUpdateBatch(Long batchId, int eventCount, Profile profile, ReconJob job, Connection conn)
			throws SQLException {
		boolean create = null == batchId;
		String batchSql = null;
		if (create) {
			batchSql = "INSERT INTO RECON_BATCHES(RB_KEY, RJ_KEY, RB_BATCH_STATUS,RB_PROFILE_NAME, RB_EVENT_CNT) VALUES (RECON_BATCHES_SEQ.nextval, ?, ?, ?, ?)";
		} else {
			batchSql = "UPDATE RECON_BATCHES SET RB_EVENT_CNT = ? WHERE RB_KEY=?";
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (!create) {
				stmt = conn.prepareStatement(batchSql);
				stmt.setInt(1, eventCount);
				stmt.setLong(2, batchId.longValue());
				stmt.executeUpdate();
				return null;
			}
			// Generated column 1 is RB_KEY, filled from the sequence.
			stmt = conn.prepareStatement(batchSql, new int[] { 1 });

			stmt.setLong(1, job.getRjKey().longValue());
			stmt.setString(2, "Ready for Processing");
			stmt.setString(3, profile.getName());
			stmt.setInt(4, eventCount);
			stmt.executeUpdate();
			rs = stmt.getGeneratedKeys();
			rs.next();
			batchId = Long.valueOf(rs.getLong(1));
			return batchId;
		} finally {
			if (null != rs)
				try {
					rs.close();
				} catch (Exception e) {
				}
			if (null != stmt)
				try {
					stmt.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * Binds one RECON_EVENTS row on the shared statement, runs it and returns the generated
	 * RE_KEY. The 14 positions follow the column list after RE_KEY. Creator and modifier are both
	 * the event's creator, and create and modify times are both its creation time. Status starts
	 * as Event Received, the retry count goes to RE_CURR_RETRY_CNT, and the key fields come from
	 * getKeyField.
	 */
	private Long createEvents(Profile profile, ReconJob job, int retryCount,
			Long batchId, PreparedStatement stmt, ReconEvent event, InputData data)
			throws SQLException {
		stmt.setLong(1, job.getRjKey());
		stmt.setLong(2, batchId.longValue());
		stmt.setObject(3, ((ExtendedProfile) profile).getObjKey());
		stmt.setLong(4, event.getReCreator());
		stmt.setLong(5, event.getReCreator());
		stmt.setString(6, profile.getResourceType().toString());
		stmt.setString(7, data.getChangeType().toString());
		stmt.setString(8, "Event Received");
		stmt.setLong(9, retryCount);
		Timestamp createTime = new Timestamp(event.getReCreate().getTime());
		stmt.setTimestamp(10, createTime);
		stmt.setTimestamp(11, createTime);
		stmt.setString(12, getKeyField(profile, (HashMap) data.getReconData()).toString());
		Timestamp actionDateTS = null;
		// A missing action date binds SQL NULL.
		Date futureDate = data.getActionDate();
		if (futureDate != null) {
			actionDateTS = new Timestamp(futureDate.getTime());
		}
		stmt.setTimestamp(13, actionDateTS);
		// Records whether the input carries all of its multi-value data.
		stmt.setObject(14, Boolean.valueOf(data.hasAllMultiValueData()));

		stmt.executeUpdate();

		ResultSet rs = null;
		try {
			// Keys are read right after each execute, before the statement is rebound for the next
			// event.
			rs = stmt.getGeneratedKeys();
			rs.next();
			Long eventId = Long.valueOf(rs.getLong(1));
			return eventId;
		} finally {
			if (null != rs)
				try {
					rs.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * For each child form of the profile, passes the rows listed under that form's name in
	 * allChildData to the per-form overload; a form without rows gets null and is skipped there.
	 * Nothing happens without child forms or child data.
	 */
	private void processChildData(Profile profile,
			Map<String, List> allChildData, Long eventId, Long parentEntityId)
			throws Exception {
		Form[] childForm = profile.getForm().getForm();
		if ((null == childForm) || (null == allChildData)
				|| (allChildData.isEmpty())) {
			return;
		}
		for (Form cf : childForm) {
			String multiValAttribName = cf.getName();
			List<Map<String, Serializable>> childDataList = allChildData
					.get(multiValAttribName);
			processChildData(profile, cf, childDataList, eventId, parentEntityId);
		}
	}

	/**
	 * Adds three values to every child row: the parent reference attribute set to the parent
	 * staging key, the event key under re_key, and RECON_ATTR_STATUS Data Received. All rows are
	 * then inserted into the child form's staging table with keys from its sequence. The maps in
	 * childDataList are changed in place; e.g. a row {ROLE=admin} for event 7 and parent 12 gains
	 * re_key=7, a parent reference of 12 and the status.
	 */
	public void processChildData(Profile profile, Form cf,
			List<Map<String, Serializable>> childDataList, Long eventId,
			Long parentKey) throws Exception {
		if (null == childDataList || childDataList.isEmpty()) {
			return;
		}
		Map<String, Serializable> commonData = new HashMap();
		String parentTAName = ProfileUtil.getParentRefAttribute(profile,
				cf.getName()).getName();
		commonData.put(parentTAName, new Long(parentKey.longValue()));

		commonData.put("re_key", eventId);
		commonData.put("RECON_ATTR_STATUS", "Data Received");

		for (Map childData : childDataList) {
			childData.putAll(commonData);
		}

		insertIntoStagingTable(childDataList, profile.getForm(), cf, true);
	}

	/**
	 * Inserts the maps into the form's staging table over all attributes that ProfileUtil returns
	 * for the form and its parent form. With genPrimaryKey, the primary attribute takes the
	 * table's _SEQ nextval and is skipped when binding. One map runs a single insert and, with
	 * genPrimaryKey, returns the generated key. Several maps run one JDBC batch and return null,
	 * as does a single insert without genPrimaryKey. E.g. attributes A (primary), B and C on table
	 * T give "insert into T(A,B,C) values(T_SEQ.nextval,?,?)".
	 */
	private Long insertIntoStagingTable(List<Map<String, Serializable>> dataList,
			Form parentForm, Form form, boolean genPrimaryKey) throws Exception {
		boolean bulkProcess = dataList.size() > 1;
		String tableName = form.getStagingTableName();
		String sequenceName = tableName + "_SEQ";
		List<TargetAttribute> allAttributes = ProfileUtil
				.getAllAttributes(parentForm, form, false);

		StringBuilder startSql = new StringBuilder("insert into ").append(
				tableName).append("(");
		StringBuilder endSql = new StringBuilder(" values(");
		// One-based position of the primary column in the insert, used to ask the driver for its
		// generated value.
		int primaryKeyIndex = 0;
		for (int i = 0; i < allAttributes.size(); i++) {
			TargetAttribute ta = allAttributes.get(i);
			startSql.append(ta.getStagingField().getName()).append(",");
			if ((genPrimaryKey) && (ta.isPrimary())) {
				endSql.append(sequenceName).append(".nextval,");
				primaryKeyIndex = i + 1;
			} else {
				endSql.append("?,");
			}
		}

		// Removes the trailing comma from both lists before closing them.
		startSql.deleteCharAt(startSql.length() - 1).append(")");
		endSql.deleteCharAt(endSql.length() - 1).append(")");

		String sql = startSql.append(endSql).toString();
		__.LOGGER.log(Level.INFO, "IAM-5010000",
				"Staging table insert sql :: " + sql);

		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			con = Platform.getOperationalDS().getConnection();

			if ((genPrimaryKey) && (!bulkProcess))
				stmt = con.prepareStatement(sql, new int[] { primaryKeyIndex });
			else {
				stmt = con.prepareStatement(sql);
			}
			// The parameter index advances only for bound attributes, so it stays in step with the
			// ? markers, which skip the primary column.
			for (Map<String, ? extends Serializable> data : dataList) {
				int i = 1;
				for (TargetAttribute ta : allAttributes) {
					if ((genPrimaryKey) && (ta.isPrimary())) {
						continue;
					}
					String key = ta.getOIMDescName();
					Object val = data.get(key);
					// java.util.Date values, including subclasses, are bound as Timestamp so the
					// time of day is kept; other values go through setObject.
					if ((val instanceof Date)) {
						stmt.setTimestamp(i, new Timestamp(
								((Date) val).getTime()));
					} else
						stmt.setObject(i, data.get(key));
					i++;
				}

				// Batch mode queues one row per map, while single mode runs the one map's insert
				// after the loop.
				if (bulkProcess) {
					stmt.addBatch();
				}
			}

			if (bulkProcess)
				stmt.executeBatch();
			else {
				stmt.executeUpdate();

				if (genPrimaryKey) {
					rs = stmt.getGeneratedKeys();
					rs.next();

					return Long.valueOf(rs.getLong(1));
				}
			}
		} finally {
			if (null != rs) {
				try {
					rs.close();
				} catch (SQLException e) {
				}
			}
			if (null != stmt) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
			if (null != con)
				try {
					con.close();
				} catch (SQLException e) {
				}
		}
		return null;
	}
}
