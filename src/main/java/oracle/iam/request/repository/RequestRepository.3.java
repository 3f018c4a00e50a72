package oracle.iam.request.repository;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import oracle.iam.platform.Platform;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.history.jaxb.RequestHistoryType;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestStage;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;

/**
 * Data access for requests: dataset definitions read from MDS, request, beneficiary and entity
 * rows through the persistence session, and connections to the operational data source.
 */
public class RequestRepository {
	private JAXBContext datasetJAXBContext = null;

	public RequestDataSet getRequestDataSetFromMDS(MOReference moref, String dataSetName, String cachePrefix,
			boolean doNotCache) throws RequestServiceException {
		Cache cache = Cache.getInstance();
		RequestDataSet requestDataSet = null;
		MDSInstance mdsInstance = null;
		MDSSession sess = null;
		MetadataObject mobj = null;
		Document modelXML = null;
		Unmarshaller unmarshaller = null;
		Schema schema = null;

		if (moref != null) {
			mdsInstance = Platform.getMDSInstance();
			// READ_COMMITTED: the session sees only committed metadata.
			sess = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
			schema = getXSDSchema("RequestDataSet.xsd");
			try {
				mobj = sess.getMetadataObject(moref);
			} catch (MetadataNotFoundException e) {
				Serializable[] params = { String.valueOf(dataSetName), e.getMessage() };
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050030", params), e);
				String errorCode = "IAM-2050030";
				params = new Serializable[] { String.valueOf(dataSetName), e.getLocalizedMessage() };
				RequestServiceException requestServiceException = new RequestServiceException(errorCode,
						LRB.DEFAULT.getString(errorCode, params), params, e);
				throw requestServiceException;

			}
			modelXML = mobj.getDocument();

			try {
				// Created on first use and reused by later calls on this repository instance.
				if (datasetJAXBContext == null) {
					datasetJAXBContext = JAXBContext.newInstance("oracle.iam.request.dataset.vo");
				}
				unmarshaller = datasetJAXBContext.createUnmarshaller();
				// Without the XSD, the document is unmarshalled unvalidated and only a warning is
				// logged.
				if (schema != null) {
					unmarshaller.setSchema(schema);
				} else {
					Object[] params = { "RequestDataSet.xsd", String.valueOf(dataSetName) };
					RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050101", params);
				}
				requestDataSet = (RequestDataSet) unmarshaller.unmarshal(modelXML.getDocumentElement());
				// The cache key is cachePrefix followed directly by dataSetName: prefix "req." and
				// name "Catalog" give "req.Catalog". Only a successfully unmarshalled dataset is
				// cached.
				if (!doNotCache) {
					cache.putInCache(cachePrefix + dataSetName, requestDataSet, "MetaData", "Request.DataSet");
				}
				return requestDataSet;

			} catch (JAXBException e) {
				String errorMessage = null;
				String errorLocalizedMessage = null;
				// The message is taken in order from the JAXBException itself, then a linked
				// SAXParseException, then the cause.
				if (e.getMessage() == null) {
					if (e.getLinkedException() != null && e.getLinkedException() instanceof SAXParseException) {
						errorMessage = ((SAXParseException) e.getLinkedException()).getMessage();
						errorLocalizedMessage = ((SAXParseException) e.getLinkedException()).getLocalizedMessage();
					} else {
						errorMessage = e.getCause().toString();
						errorLocalizedMessage = e.getCause().getLocalizedMessage().toString();
					}
				} else {
					errorMessage = e.getMessage();
					errorLocalizedMessage = e.getLocalizedMessage();
				}
				// The log entry uses the plain message, while the thrown exception carries the
				// localized one.
				Serializable[] params = { String.valueOf(dataSetName), errorMessage };
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050031", params), e);
				String errorCode = "IAM-2050031";
				params = new Serializable[] { String.valueOf(dataSetName), errorLocalizedMessage };
				RequestServiceException requestServiceException = new RequestServiceException(errorCode,
						LRB.DEFAULT.getString("IAM-2050031", params), params, e);
				throw requestServiceException;
			}

		}
		// A null moref is not an error: an empty RequestDataSet is returned and nothing is cached.
		RequestLogger.LOGGER.log(Level.INFO, "IAM-2050032", dataSetName);
		return new RequestDataSet();
	}

	public String getRequestStageById(String reqId) throws RequestServiceException {
		long stageKey;
		String stage;

		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = builder.get("reqID").equal(reqId);
		// Assumes a request with this reqID exists. readObject yields null when none matches, and
		// null reaches the next line.
		Request request = (BasicRequest) session.readObject(BasicRequest.class, expression);
		stageKey = request.getRequestStage();
		stage = getRequestStageNameFromKey(stageKey);
		return stage;
	}

	private long getRequestStageKeyByName(String stageName) throws RequestServiceException {
		// When no stage name matches, the key stays 1. Names compare case-sensitively, and the
		// first match wins.
		long stageKey = 1;
		List<RequestStage> requestStages = getRequestStages();

		for (RequestStage stage : requestStages) {
			if (stage.getStageName().equals(stageName)) {
				stageKey = stage.getStageKey();
				break;
			}
		}
		return stageKey;
	}

	public String getRequestStageByKey(long reqKey) throws RequestServiceException {
		long stageKey;
		String stage;

		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = builder.get("reqKey").equal(reqKey);
		Request request = (BasicRequest) session.readObject(BasicRequest.class, expression);
		stageKey = (long) request.getRequestStage();
		stage = getRequestStageNameFromKey(stageKey);
		return stage;
	}

	public void insertBeneficiary(long reqKey, Beneficiary beneficiary) throws RequestServiceException {
		// getRequest throws for an unknown reqKey, so nothing is registered in that case.
		beneficiary.setRequest((BasicRequest) this.getRequest(reqKey));
		Session session = Platform.getToplinkSession();
		UnitOfWork work = getUnitOfWork(session);
		work.registerObject(beneficiary);
		work.commit();
		work.release();
	}

	public void deleteBeneficiary(long reqKey, String beneficiaryKey) {
		Session session = Platform.getToplinkSession();
		UnitOfWork uow = getUnitOfWork(session);
		ExpressionBuilder builder = new ExpressionBuilder();

		Expression expression1 = builder.get("reqKey").equal(reqKey);
		Expression expression2 = builder.get("beneficiaryKey").equal(beneficiaryKey);
		// Both reqKey and beneficiaryKey must match. With no match, nothing is deleted.
		Beneficiary beneficiary = (Beneficiary) uow.readObject(Beneficiary.class, expression1.and(expression2));
		if (beneficiary != null) {
			uow.deleteObject(beneficiary);
		} else
			uow.commit();
		uow.release();
	}

	public void insertRequestedEntity(RequestEntity entity) {
		Session session = Platform.getToplinkSession();
		UnitOfWork work = getUnitOfWork(session);
		work.registerObject(entity);
		work.commit();
		work.release();
	}

	public void deleteRequestedEntity(long reqKey, RequestEntity entity) {
		Session session = Platform.getToplinkSession();
		UnitOfWork uow = getUnitOfWork(session);
		ExpressionBuilder builder = new ExpressionBuilder();

		Expression expression1 = builder.get("reqKey").equal(reqKey);
		// The stored entityName is matched against the entity's subtype, not its name. Both this
		// and entityType compare case-insensitively.
		Expression expression2 = builder.get("entityName").equalsIgnoreCase(entity.getEntitySubType());
		Expression expression3 = builder.get("entityType").equalsIgnoreCase(entity.getEntityType());
		RequestEntity ent = (RequestEntity) uow.readObject(RequestEntity.class,
				expression1.and(expression2).and(expression3));
		if (ent != null) {
			uow.deleteObject(ent);
		} else
			uow.commit();
		uow.release();
	}

	public Request getRequest(long reqKey) throws RequestServiceException {
		Request request;

		// Unlike readRequestObject, both getRequest overloads never return null. A missing row is
		// logged and thrown as a RequestServiceException.
		if ((request = readRequestObject(new ExpressionBuilder().get("reqKey").equal(reqKey))) != null) {
			return (BasicRequest) request;
		}
		Serializable[] params = { reqKey };
		RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050113", params);
		throw new RequestServiceException("IAM-2050113", LRB.DEFAULT.getString("IAM-2050113", params), params);
	}

	public Request getRequest(String reqId) throws RequestServiceException {
		Request request;

		if ((request = readRequestObject(new ExpressionBuilder().get("reqID").equal(reqId))) != null) {
			return (BasicRequest) request;
		}
		Serializable[] params = { reqId };
		RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050076", params);
		throw new RequestServiceException("IAM-2050076", LRB.DEFAULT.getString("IAM-2050076", params), params);
	}

	@SuppressWarnings("deprecation")
	private Request readRequestObject(Expression selectionCriteria) throws RequestServiceException {
		Session session = Platform.getToplinkSession();
		ReadObjectQuery readRequestQuery = new ReadObjectQuery(BasicRequest.class, selectionCriteria);
		readRequestQuery.setIsReadOnly(true);
		// The query is read-only and bypasses both the identity map and the query result cache.
		// Each call therefore reads the database, and the object returned is not registered.
		// Changes made to it are never written back.
		readRequestQuery.dontMaintainCache();
		readRequestQuery.doNotCacheQueryResults();
		BasicRequest request = (BasicRequest) session.executeQuery(readRequestQuery);
		return request;
	}

	public Request getRequestClone(String reqId) throws RequestServiceException {
		Request request;
		Session session = Platform.getToplinkSession();
		UnitOfWork uow = getUnitOfWork(session);
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = builder.get("reqID").equal(reqId);

		// Read through the unit of work, so the result is its working clone rather than the shared
		// session object.
		request = (BasicRequest) uow.readObject(BasicRequest.class, expression);
		if (request == null) {
			Serializable[] params = { reqId };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050076", params);
			throw new RequestServiceException("IAM-2050076", LRB.DEFAULT.getString("IAM-2050076", params), params);
		}
		uow.commit();
		return request;
	}

	public Request getRequestCloneWithTxn(final Long reqKey) throws RequestServiceException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		// PROPAGATION_REQUIRES_NEW runs the read in its own transaction, apart from any
		// transaction the caller has open. It commits or rolls back independently of the caller.
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		Request request = (Request) txManager.execute(new OIMTransactionCallback<Request>() {
			@Override
			public Request process(TransactionStatus txStatus) throws Throwable {
				BasicRequest request = null;
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					UnitOfWork work = getUnitOfWork(session);
					// With no matching row this returns null, and the reqKey overload passes that
					// null back to the caller as is.
					request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					// writeChanges flushes to the open transaction without committing the unit of
					// work. The commit happens when txManager.execute completes the callback.
					work.writeChanges();
					return request;
				} catch (Exception e) {
					// Rollback is marked before the exception is wrapped and rethrown, so no
					// partial flush is kept.
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050113", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					String errorCode = "IAM-2050113";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}

			}
		});
		return request;
	}

	public Request getRequestCloneWithTxn(final String reqId) throws RequestServiceException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		Request request = (Request) txManager.execute(new OIMTransactionCallback<Request>() {
			@Override
			public Request process(TransactionStatus txStatus) throws Throwable {
				BasicRequest request = null;
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqID").equal(reqId);
					// Only the reqId overload narrows the match with
					// addNonDirectRequestsExpression. An existing row can still yield null here,
					// and that null becomes the exception thrown below.
					expression = addNonDirectRequestsExpression(expression);
					UnitOfWork work = getUnitOfWork(session);
					request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					work.writeChanges();
					return request;
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqId };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050076", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqId };
					String errorCode = "IAM-2050076";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}

			}
		});
		if (request == null) {
			Serializable[] params = { reqId };
			String errorCode = "IAM-2050076";
			RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
			RequestServiceException requestServiceException = new RequestServiceException(errorCode,
					LRB.DEFAULT.getString(errorCode, params), params);
			throw requestServiceException;
		}
		return request;
	}

	public void updateRequest(final UpdatableRequest request) throws RequestServiceException {
		final BasicRequest req = request.getRequest();
		OIMTransactionManager txMgr = Platform.getOIMTransactionManager();
		txMgr.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				UnitOfWork work;
				try {
					work = request.getUow();
					request.getTxnStatus();
					// The caller supplies the unit of work. refreshSession runs only after the
					// commit succeeds. A commit failure skips it and rolls the transaction back.
					work.commit();
					refreshSession(req);
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { req.getRequestID() };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050211", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { req.getRequestID() };
					String errorCode = "IAM-2050203";
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode, LRB.DEFAULT.getString(
									errorCode, params), params, e);
					throw requestServiceException;
				} 
			}
		});
	}
	
	/**
	 * The caller owns the returned connection and must close it.
	 */
	public static Connection getOPDbConnection() throws RequestServiceException {
		Connection con = null;
		try {
			DataSource opDs = Platform.getOperationalDS();
			con = opDs.getConnection();

		} catch (SQLException sqle) {
			Serializable[] params = {sqle.getLocalizedMessage()};
			String errorCode="IAM-2050003";
			RequestLogger.LOGGER.log(Level.SEVERE, sqle.getMessage(), sqle);
			RequestServiceException requestServiceException = new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode,params), params, sqle); 
			throw requestServiceException;
		}
		return con;
	}

	public void updateRequestOrchID(final long reqKey, final long orchProcessid) throws RequestServiceException {

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					UnitOfWork work = getUnitOfWork(session);
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					// If no row matches reqKey, request is null here. The resulting exception
					// falls into the catch below, which marks the transaction rollback-only and
					// throws IAM-2050203.
					request.setOrchID(orchProcessid);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050203", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					String errorCode = "IAM-2050203";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}

			}
		});
	}

	public void updateRequestEventID(final long reqKey, final long eventId) throws RequestServiceException {

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					UnitOfWork work = getUnitOfWork(session);
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					request.setEventID(eventId);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050205", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					String errorCode = "IAM-2050205";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}
			}
		});
	}
	
	/**
	 * Delegates with null as the second argument.
	 */
	public long storeRequestHistory(long requestKey, RequestHistoryType reqH, String modificationType) throws RequestServiceException {
		return storeRequestHistory(requestKey, null, reqH, modificationType);
	}

}
