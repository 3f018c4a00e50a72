package oracle.iam.request.repository;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.history.jaxb.RequestHistoryType;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestComment;
import oracle.iam.request.vo.RequestHistory;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RequestRepository {

    /**
     * Persist the Request History Object
     * @param requestKey Request Key
     * @param requesterKey User requesting request
     * @param reqH Request history object
     * @param modificationType Is it modification or addition of entitlement/role
     * @return key of the stored history record
     * @throws RequestServiceException
     */
	public long storeRequestHistory(final long requestKey, final String requesterKey,final RequestHistoryType reqH, final String modificationType)
			throws RequestServiceException {

		OIMTransactionManager txManager = (OIMTransactionManager) Platform
				.getOIMTransactionManager();
		// The history record is written in its own new transaction, separate from any caller
		// transaction, so it commits or rolls back independently of the caller.
		txManager.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRES_NEW );
		Long result = (Long) txManager.execute(new OIMTransactionCallback<Long>() {
			public Long process(TransactionStatus txStatus)
					throws Throwable {
			try{
				RequestHistory hist = null;
				new StringWriter();
				hist  = new RequestHistory();
				String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
				// Only entity or beneficiary additions fall back to the requester when no user is
				// in context. Any other modification type is stored with a null modifiedBy in that
				// case.
				if(userKey==null&&(RequestHistory.ENTITY_ADDITION_TYPE.equals(modificationType)||RequestHistory.BENEFICIARY_ADDITION_TYPE.equals(modificationType))){
					userKey = requesterKey;
				}
				hist.setModifiedBy(userKey);
				hist.setModifiedOn(new Timestamp(System.currentTimeMillis()));
				hist.setModificationsVo(reqH);
				hist.setRequestKey(requestKey);
				hist.setModificationType(modificationType);


				Session session = Platform.getToplinkSession();
				UnitOfWork work = getUnitOfWork(session);
				// registerObject returns the working clone that the unit of work tracks. The
				// history key is therefore read from the clone, not from hist.
				RequestHistory requestHistClone =  (RequestHistory) work
						.registerObject(hist);
				// writeChanges flushes the insert without committing. The commit happens when the
				// surrounding transaction completes.
				work.writeChanges();
				return requestHistClone.getHistoryKey();

			}
			catch(Exception e){
				// Marking rollback-only stops any flushed rows from committing. The error is then
				// rethrown as IAM-2050258 with the request key and cause message.
				txStatus.setRollbackOnly();
				Serializable[] params  = {
						String.valueOf(requestKey), e.getMessage() };
				String errorCode = "IAM-2050258";
				RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
				errorCode = "IAM-2050258";
				params = new Serializable[]{ String.valueOf(requestKey), e.getLocalizedMessage() };
				RequestServiceException requestServiceException = new RequestServiceException(errorCode,
						LRB.DEFAULT.getString(errorCode, params), params, e);
				throw requestServiceException;
			}
			}
		});
		return result;

	}


	public void updateRequestEndDate(final long reqKey, final Date endDate)throws RequestServiceException {

		OIMTransactionManager txManager = (OIMTransactionManager) Platform
				.getOIMTransactionManager();
		// The end date update also runs in its own new transaction, independent of the caller's.
		txManager.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRES_NEW );
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus)
					throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get(
							"reqKey").equal(reqKey);
					UnitOfWork work = getUnitOfWork(session);
					// If no request has this key, the resulting failure is reported through the
					// catch block as IAM-2050206 and rolled back.
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class,
							expression);
					request.setEndDate(endDate);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					String errorCode = "IAM-2050206";
					RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					errorCode = "IAM-2050206";
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}
			}
		});

	}

	public List<String> getModelNames() throws RequestServiceException {
		// Each list is cached under its own name because the two lists differ. This one leaves out
		// models marked deprecated; the other one keeps them.
		return getModelNames(Boolean.FALSE, "requestModelNames");
	}

	public List<String> getAllModelNames() throws RequestServiceException {
		return getModelNames(Boolean.TRUE, "allRequestModelNames");
	}

	public List<String> getModelNames(Boolean allRequestModel, String cacheName) throws RequestServiceException {

		Cache cache = Cache.getInstance();

		// On a cache hit the stored list instance is returned as is. The MDS query only runs when
		// nothing is cached under cacheName.
		List<String> modelNames = (List<String>) cache.getFromCache(cacheName);

		if (modelNames == null) {
			modelNames = new ArrayList<String>();
			MDSInstance mdsInstance = Platform.getMDSInstance();
			MDSSession sess = mdsInstance.createSession(new
					SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
			DocumentQuery docQuery;
			String requestNamespace = "http://www.oracle.com/schema/oim/request";
			QueryItem tag = new QueryItem(requestNamespace, "request-model");
			ElementCondition elementcondition = ConditionFactory.createElementCondition(tag);
			NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);

			Condition condition = filecondition.and(elementcondition);
			docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

			Iterator<DocumentResult> results = docQuery.execute();

			while (results.hasNext()) {
				DocumentResult er = results.next();
				MOReference moref = er.getMOName().getMDSReference().getMOReference();

				MetadataObject mobj = null;
				try {
					mobj = sess.getMetadataObject(moref);
					Document doc = mobj.getDocument();
					Element element = (Element) doc.getElementsByTagName("request-model").item(0);
					// Deprecated models are skipped only for the filtered list. If the attribute
					// is absent, getAttribute returns an empty string, so the model counts as not
					// deprecated.
					if (allRequestModel == Boolean.FALSE) {
						String isDeprecated = element.getAttribute("deprecated");
						if (isDeprecated.equalsIgnoreCase("true")) {
							continue;
						}
					}
					modelNames.add(element.getAttribute("name"));
				} catch (MetadataNotFoundException mdnfe) {
					Serializable[] params = { mdnfe.getMessage() };
					String errorCode = "IAM-2050011";
					RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), mdnfe);
					params = new Serializable[] { mdnfe.getLocalizedMessage() };
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, mdnfe);
					throw requestServiceException;
				}
			}
			// The list is cached only after every matching document has been read.
			cache.putInCache(cacheName, modelNames, "MetaData", "Request.ModleData");
		}
		return modelNames;
	} 
	public List<String> getModelNames(String searchStr) throws RequestServiceException {
		// A null or empty search string means all models. Any '*' is turned into the '%' wildcard,
		// e.g. "app*" becomes "app%".
		if(searchStr == null || searchStr.equals("")) {
			searchStr = "*";
		}
		searchStr = searchStr.replace('*', '%');
		List<String> modelNames = new ArrayList<String>();
		MDSInstance mdsInstance = Platform.getMDSInstance();
		MDSSession sess = mdsInstance.createSession(
				new SessionOptions(IsolationLevel.READ_COMMITTED, null, null),	null);
		DocumentQuery docQuery;

		String requestNamespace = "http://www.oracle.com/schema/oim/request";
		QueryItem tag = new QueryItem(requestNamespace, "request-model");
		QueryItem nameattr = new QueryItem("", "name");

		// Unlike the cached listings, this search starts at "/metadata", matches on the name
		// attribute, keeps deprecated models, and is never cached.
		NameCondition filecondition = ConditionFactory.createNameCondition("/metadata","%", true);

		AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(
				nameattr, "~LIKE", searchStr);
		ElementCondition mocondition = ConditionFactory.createElementCondition(
				tag, attrcondition);

		Condition condition = filecondition.and(mocondition);
		docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

		Iterator<DocumentResult> results = docQuery.execute();

		while (results.hasNext()) {
			DocumentResult er = results.next();
			MOReference moref = er.getMOName().getMDSReference()
					.getMOReference();
			MetadataObject mobj = null;
			try {
				mobj = sess.getMetadataObject(moref);
				Document doc = mobj.getDocument();
				Element element = (Element) doc.getElementsByTagName("request-model").item(0);

				modelNames.add(element.getAttribute("name"));

			} catch (MetadataNotFoundException mdnfe) {
				Serializable[] params = { mdnfe.getMessage() };
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), mdnfe);
				String errorCode = "IAM-2050011";
				params = new Serializable[] { mdnfe.getLocalizedMessage() };
				RequestServiceException requestServiceException = new RequestServiceException(
						errorCode,
						LRB.DEFAULT.getString(errorCode, params), params, mdnfe);
				throw requestServiceException;
			}
		}

		return modelNames;
	} 

	/**
	 * Adds a comment to a request.
	 * @param reqId Unique identifier of the request
	 * @param comment message to be added
	 * @throws RequestServiceException
	 */
	public void addRequestComment(final String reqId, final RequestComment comment)
			throws RequestServiceException {

		OIMTransactionManager txManager = (OIMTransactionManager) Platform
				.getOIMTransactionManager();
		txManager.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRES_NEW );
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus)
					throws Throwable {
				try {
					// The external request id is resolved to its key first. A failed lookup is
					// rolled back and reported as IAM-2050079.
					Request reqDet = getRequest(reqId);

					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);

					comment.setRequestKey(reqDet.getRequestKey());
					// Created and updated are set to the same instant, so a new comment sorts by
					// its creation time.
					Date currentDate = new Date(System.currentTimeMillis());
					comment.setCreatedOn(currentDate);
					comment.setUpdatedOn(currentDate);

					work.registerObject(comment);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqId, e.getMessage() };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050079", params);

					String errorCode = "IAM-2050079";
					params = new Serializable[] { reqId, e.getLocalizedMessage() };
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode, LRB.DEFAULT.getString(errorCode, params),
							params, e);
					throw requestServiceException;
				}
			}
		});

	}

	/**
	 * Fetches the comments associated with a request. Comments are sorted by descending order of 'Updated On'
	 * @param reqId Unique identifier of the request
	 * @return List of comment objects
	 * @throws RequestServiceException
	 */
	public List<RequestComment> getRequestComments(String reqId)
	throws RequestServiceException {
		// Returns every comment on the request, with no task or type filter.
		return getRequestComments(reqId, null, null);
	}

	public List<RequestComment> getRequestComments(String reqId,
			RequestComment.TYPE commentType) throws RequestServiceException {
		return getRequestComments(reqId, null, commentType);
	}

	public List<RequestComment> getRequestComments(final String reqId,
			final String taskId, final RequestComment.TYPE commentType)
	throws RequestServiceException {
		try {
			Expression selectionCriteria = buildRequestCommentsExpression(reqId,
					taskId, commentType);
			List<RequestComment> reqComments = executeReadRequestCommentsQuery(selectionCriteria);

			return reqComments;
		} catch (Exception e) {
			Serializable[] params = { reqId, e.getMessage() };
			RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050080", params), e);
			String errorCode = "IAM-2050080";
			params = new Serializable[] { reqId, e.getLocalizedMessage() };
			RequestServiceException requestServiceException = new RequestServiceException(
					errorCode, LRB.DEFAULT.getString(errorCode, params),
					params, e);
			throw requestServiceException;
		}
	}

	private Expression buildRequestCommentsExpression(String reqId,
			String taskId, RequestComment.TYPE commentType)
			throws RequestServiceException {
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = null;
		// Task and type conditions are ANDed onto the request condition, so they only narrow it.
		if (reqId != null) {
			Request reqDet = getRequest(reqId);
			expression = builder.get("requestKey").equal(reqDet.getRequestKey());
		}
		if (taskId != null)
			expression = expression.and(builder.get("taskId").equal(taskId));
		if (commentType != null)
			expression = expression.and(builder.get("commentType")
					.equal(commentType));
		// With no criteria at all, the method throws IAM-2050225 instead of reading every comment.
		if (expression == null) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050225");

			throw new RequestServiceException(
					"IAM-2050225", LRB.DEFAULT
							.getString("IAM-2050225"), null);
		}
		return expression;
	}

	@SuppressWarnings("unchecked")
	private List<RequestComment> executeReadRequestCommentsQuery(
			Expression selectionCriteria) {
		List<RequestComment> reqComments = new ArrayList<RequestComment>();
		Session session = Platform.getToplinkSession();
		ReadAllQuery readReqCommentsQuery = new ReadAllQuery(
				RequestComment.class, selectionCriteria);
		// Newest first. The query bypasses the identity cache and the query-result cache, so each
		// call reads current rows from the database.
		readReqCommentsQuery.addDescendingOrdering("updatedOn");
		readReqCommentsQuery.dontMaintainCache();
		readReqCommentsQuery.doNotCacheQueryResults();
		Vector<RequestComment> requestComments = (Vector<RequestComment>) session
				.executeQuery(readReqCommentsQuery);
		// The session returns a Vector. It is copied into an ArrayList for the caller.
		Iterator<RequestComment> iter = requestComments.iterator();
		while (iter.hasNext()) {
			RequestComment reqComment = (RequestComment) iter.next();
			reqComments.add(reqComment);
		}
		return reqComments;
	}

	/**
	 * Fetches requests for which execution can now be triggered.
	 * 1. Request is in 'Request Awaiting Completion' stage
	 * 2. Request execution date is not set or is on or before the given date
	 * @param reqExecDate the date to compare the execution date against
	 * @return requests that can have the scheduler processing triggered
	 * @throws RequestServiceException
	 */
	public List<Request> getRequestsAwaitingExecution(Calendar reqExecDate)
			throws RequestServiceException {
		List<Request> requests = new ArrayList<Request>();

		try {

			Session session = Platform.getToplinkSession();
			ExpressionBuilder builder = new ExpressionBuilder();
			long stageKey = getRequestStageKeyByName("Request Awaiting Completion");
			Expression expression1 = builder.get("requestStage").equal(stageKey);
			// The comparison is inclusive: a request whose execution date equals reqExecDate is
			// returned. A request with no execution date counts as ready at once.
			Expression expression2 = builder.get("executionDate")
					.lessThanEqual(reqExecDate);
			Expression expression3 = builder.get("executionDate").isNull();
			Expression expression4 = expression2.or(expression3);
			Expression expression = expression1.and(expression4);
			requests = (List<Request>) session.readAllObjects(BasicRequest.class,
					expression);

			return requests;

		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050212", e);

			RequestServiceException requestServiceException = new RequestServiceException(
					"IAM-2050212",
					LRB.DEFAULT.getString("IAM-2050212"), null, e);
			throw requestServiceException;
		}

	}

	/**
	 * Searches requests associated with a given certification based on the search criteria
	 * @param certificationId the unique identifier of the certification
	 * @param srchCrit search criteria
	 * @param configParams paging and sorting parameters
	 * @return List of request objects conforming to search criteria
	 * @throws RequestServiceException
	 */
	public List<Request> getCertificationRequests(String certificationId,
			RequestSearchCriteria srchCrit, HashMap<String, Object> configParams)
			throws RequestServiceException {
		// The permission type string is passed exactly as written, with the certification id as
		// its parameter.
		return search(srchCrit, null, configParams, "CertificatinoViewer",
				certificationId);
	}

	public List<Request> search(RequestSearchCriteria srchCrit,
			Set<String> retAttrs, HashMap<String, Object> configParams,
			String permissionType) throws RequestServiceException {
		return search(srchCrit, retAttrs, configParams, permissionType, null);
	}

	public List<Request> search(RequestSearchCriteria srchCrit,
			Set<String> retAttrs, HashMap<String, Object> configParams,
			String permissionType, String permissionParameter)
			throws RequestServiceException {
		// A null criteria object is replaced by an empty one, so the search is limited by
		// permissions alone.
		if (srchCrit == null) {
			srchCrit = new RequestSearchCriteria();
		}

		// The conjunction is OR unless the criteria explicitly ask for AND.
		SearchCriteria.Operator op = SearchCriteria.Operator.OR;
		if (srchCrit.getConjunctionOp() == RequestSearchCriteria.Operator.AND) {
			op = SearchCriteria.Operator.AND;
		}

		RequestUtil requestUtil = RequestUtil.getInstance();
		Expression expression = requestUtil.getToplinkExpr(srchCrit
				.getSearchCriteria(), op, "request search");

		Expression where = getRequestsBasedOnPermission(permissionType, permissionParameter);

		// The permission filter is always ANDed with the caller's criteria, so those criteria can
		// only narrow the result. If both are null, every BasicRequest is read.
		if (expression == null && where != null) {
			expression = where;
		} else if (expression != null && where != null) {
			expression = where.and(expression);
		}

		ReadAllQuery requestsQuery = new ReadAllQuery(BasicRequest.class);
		if (expression != null) {
			requestsQuery.setSelectionCriteria(expression);
		}
		// Neither the statement nor the results are cached, so each search reads current rows.
		requestsQuery.setShouldCacheStatement(false);

		requestsQuery.dontMaintainCache();
		requestsQuery.doNotCacheQueryResults();
		if (retAttrs != null && retAttrs.size() > 0) {
			populateReturnAttributes(requestsQuery, retAttrs);
		}
		parseConfigParams(configParams, requestsQuery);

		Session session = Platform.getToplinkSession();
		List<Request> requests = (List<Request>) session
				.executeQuery(requestsQuery);
		// touch the related collections so they are loaded
		for(Request req : requests){
			if(req.getBeneficiaries() != null)
				req.getBeneficiaries().size();
			// getApprovalData is called on every request. The two collections are touched only
			// when non-null.
			req.getApprovalData();
			if(req.getTargetEntities() != null)
				req.getTargetEntities().size();
		} 

		return requests;
	}

	private void parseConfigParams(HashMap<String, Object> configParams,
			ReadAllQuery requestsQuery) {
		// Without config params, the results default to ascending reqKey order, with no row
		// limits.
		if (configParams != null && configParams.size() > 0) {
			//starting row
			if (configParams.get("Start Row") != null
					&& !configParams.get("Start Row").toString().equals("")) {
				// Row values must be Integer objects; a non-empty value of another type fails the
				// cast. Blank values are ignored.
				int minIndex = (Integer) configParams.get("Start Row");
				requestsQuery.setFirstResult(minIndex);
			}
			if (configParams.get("End Row") != null
					&& !configParams.get("End Row").toString().equals("")) {
				// End Row is handed to setMaxRows as given, as an end position rather than a page
				// size.
				int maxIndex = (Integer) configParams.get("End Row");
				requestsQuery.setMaxRows(maxIndex);
			}

			//sorting condition
			if (configParams.get("Sort By") != null
					&& !configParams.get("Sort By").toString().equals("")) {
				// Sort By is used as an attribute name as is. An ordering is added only when Sort
				// Order is also set; otherwise the rows come back unordered.
				String sortby = (String) configParams.get("Sort By").toString();

				if(configParams.get("Sort Order")!=null && !configParams.get("Sort Order").toString().equals("")){
					// The value is compared by identity with DESCENDING. Any other non-empty value
					// sorts ascending.
					if (configParams.get("Sort Order") == Searchable.SortOrder.DESCENDING) {
						requestsQuery.addDescendingOrdering(sortby);
					} else {
						requestsQuery.addAscendingOrdering(sortby);
					}
				}	
			}else{
				// Without Sort By, reqKey is the sort attribute. Even so, an ordering is added
				// only when Sort Order is given.
				String sortby = "reqKey";

				if(configParams.get("Sort Order")!=null && !configParams.get("Sort Order").toString().equals("")){
					if (configParams.get("Sort Order") == Searchable.SortOrder.DESCENDING) {
						requestsQuery.addDescendingOrdering(sortby);
					} else {
						requestsQuery.addAscendingOrdering(sortby);
					}
				}	
			}
		}else{
			requestsQuery.addAscendingOrdering("reqKey");
		}
	}

	/**
	 * Checks whether the filter criteria refers to the request key attribute.
	 * @param filter search criteria to inspect
	 * @return true if the request key attribute was found
	 */
	private boolean checkRequestKeyinSearchCriteria(SearchCriteria filter) {
		// The attribute name is matched case-insensitively, so "REQKEY" also counts. A null filter
		// means the key is not referenced.
		if (filter == null) {
			return false;
		}
		Object arg1 = filter.getFirstArgument();
		Object arg2 = filter.getSecondArgument();
		if (arg1 instanceof SearchCriteria) {
			return checkRequestKeyinSearchCriteria((SearchCriteria) arg1);
		} else if (arg1 instanceof String && (((String) arg1).equalsIgnoreCase("reqKey"))) {
			return true;
		} else if (arg2 instanceof SearchCriteria) {
			return checkRequestKeyinSearchCriteria((SearchCriteria) arg2);
		} else if (arg2 instanceof String && (((String) arg2).equalsIgnoreCase("reqKey"))) {
			return true;
		} else
			return false;
	}
}
