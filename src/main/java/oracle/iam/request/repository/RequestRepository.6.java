package oracle.iam.request.repository;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.tasklist.vo.TLApproverOnlyData;
import oracle.iam.request.tasklist.vo.TLRequestField;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestStage;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

public class RequestRepository {

	/**
	 * Updates the approver only data for an existing request beneficiary.
	 * 
	 * @param reqKey
	 *            the primary key of the request
	 * @param attributes
	 *            the approver only data to update
	 * @throws RequestServiceException
	 */
	public void updateRequestBeneficiaryData(final long reqKey,
			final List<RequestBeneficiaryEntityAttribute> attributes)
					throws RequestServiceException {
		// A null or empty list returns before any transaction is opened, so nothing is read,
		// written or refreshed.
		if (attributes == null || attributes.size() == 0) {
			return;
		}

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		// Setting propagation on the shared manager makes this a new transaction that suspends the
		// caller's, so this update commits or rolls back on its own whatever the caller's
		// transaction later does.
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// execute transaction
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					// get the toplink session
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					// get the parent for the request data set from persistence
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class,
							expression);

					// update the data set
					List<RequestBeneficiaryEntityAttribute> benfattributes = null;
					if(request != null){
						for (Beneficiary beneficiary : request.getBeneficiaries()) {
							for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
								benfattributes = entity.getEntityData();
								// The same attribute list is applied to every target entity of
								// every beneficiary, with no filtering by entity type or subtype.
								updateRBEData(entity,
										benfattributes,
										attributes);
							}
						}
					}
					// commit changes
					work.writeChanges();
					// refresh the cache
					refreshSession(request);
				} catch (Exception e) {
					// Marking the transaction rollback-only discards what writeChanges already
					// sent. The exception thrown below carries IAM-2050204 with the request key.
					txStatus.setRollbackOnly();
					Serializable params[] = new Serializable[1];
					params[0] = reqKey;
					RequestLogger.LOGGER
					.log(Level.SEVERE, "IAM-2050204",
							params);
					params = new Serializable[1];
					params[0] = e;
					RequestLogger.LOGGER
					.log(Level.SEVERE, "IAM-2050050",
							params);
					// rethrow as a request service exception
					params = new Serializable[1];
					params[0] = reqKey;
					String errorCode = "IAM-2050204";
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode, LRB.DEFAULT.getString(errorCode,
									params), params, e);
					throw requestServiceException;
				}
			}
		});
	}

	/**
	 * This method refreshes the session from each object in the request.
	 * 
	 * @param request
	 */
	public Request refreshSession(Request request) {
		// The request must be non-null. Use the returned instance, because refreshObject may hand
		// back a different object than the one passed in.
		Session session = Platform.getToplinkSession();
		request = (Request) session.refreshObject(request);
		if (request.getTargetEntities() != null) {
			for (RequestEntity entity : request.getTargetEntities()) {
				session.refreshObject(entity);
				if (entity.getEntityData() != null) {
					for (RequestEntityAttribute attribute : entity
							.getEntityData()) {
						session.refreshObject(attribute);
					}
				}
				// Additional entity data is iterated without a null check, so it must be a
				// non-null list for every target entity.
				for (RequestEntityAttribute attribute : entity
						.getAdditionalEntityData()) {
					session.refreshObject(attribute);
				}
			}
		}
		if(request.getBeneficiaries() != null){
			for (Beneficiary beneficiary : request.getBeneficiaries()) {
				session.refreshObject(beneficiary);
				if(beneficiary.getTargetEntities() != null){
					for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()){
						session.refreshObject(entity);
						if (entity.getEntityData() != null) {
							for (RequestBeneficiaryEntityAttribute attribute : entity.getEntityData()) {
								session.refreshObject(attribute);
							}
						}
						// As with target entities, additional data must be a non-null list for
						// every beneficiary entity.
						for (RequestBeneficiaryEntityAttribute attribute : entity.getAdditionalEntityData()) {
							session.refreshObject(attribute);
						}			
					}
				}
			}
		}

		return request;
	}


	/**
	 * This method retrieves the request stage key for the "Initialized" stage
	 * and sets the request's initial stage to that stage key.
	 * 
	 * @param request
	 * @throws RequestServiceException
	 */
	public void setInitialRequestStage(Request request)
			throws RequestServiceException {
		// The stage is resolved by this exact name, so renaming the stage breaks this lookup.
		long stageKey = getRequestStageKeyByName("Request Initialized");
		request.setRequestStage(stageKey);
	}

	/**
	 * Adds the names of the attributes for which values will be returned to the
	 * query
	 * 
	 * @param requestsQuery
	 *            to which the return attributes are added
	 * @param retAttrs
	 *            set of strings containing the name of the attribute
	 */
	private void populateReturnAttributes(ReadAllQuery requestsQuery,
			Set<String> retAttrs) {
		// Each name becomes a partial attribute of the query. An empty set leaves the query
		// unchanged.
		Iterator<String> iter = retAttrs.iterator();
		while (iter.hasNext()) {
			String arttribute = iter.next();
			requestsQuery.addPartialAttribute(arttribute);
		}
	}

	/**
	 * Returns the name of the stage for a given stage key.
	 * 
	 * @param stageKey
	 *            - key of the stage
	 * @return the stage name
	 * @throws RequestServiceException
	 */
	public String getRequestStageNameFromKey(long stageKey)
			throws RequestServiceException {
		// Returns null when no stage has this key. If several stages match, the first one wins.
		String stageName = null;
		List<RequestStage> stages = getRequestStages();
		for (RequestStage stage : stages) {
			if (stage.getStageKey() == stageKey) {
				stageName = stage.getStageName();
				break;
			}
		}

		return stageName;
	}

	/**
	 * This method is used to update the request data set with all the data
	 * modified by an approver.
	 * 
	 * @param reqId
	 * @param approverOnlyDatas
	 * @throws RequestServiceException
	 */
	public void updateRequestWithApproverData(final String reqId,
			final List<TLApproverOnlyData> approverOnlyDatas)
					throws RequestServiceException {

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// execute transaction
		Request request = (Request) txManager
				.execute(new OIMTransactionCallback<Request>() {
					@Override
					public Request process(TransactionStatus txStatus) throws Throwable {
						try {
							// get the toplink session
							Session session = Platform.getToplinkSession();
							ExpressionBuilder builder = new ExpressionBuilder();
							Expression expression = builder.get("reqID").equal(
									reqId);

							// get the parent for the request data set from
							// persistence
							BasicRequest request = (BasicRequest) session
									.readObject(BasicRequest.class, expression);
							UnitOfWork work = RequestRepository
									.getUnitOfWork(session);
							BasicRequest requestClone = (BasicRequest) work
									.registerObject(request);

							// update the data set
							updateRequest(requestClone, approverOnlyDatas);
							// The clone is returned so refreshSession can run after this
							// transaction has completed.
							return requestClone;
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							Serializable params[] = new Serializable[1];
							params[0] = reqId;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050211",
									params);
							params = new Serializable[1];
							params[0] = e;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050050",
									params);
							// rethrow as a request service exception
							params = new Serializable[1];
							params[0] = reqId;
							String errorCode = "IAM-2050203";
							RequestServiceException requestServiceException = new RequestServiceException(
									errorCode, LRB.DEFAULT.getString(errorCode,
											params), params, e);
							throw requestServiceException;
						}
					}
				});

		// refresh the cache
		refreshSession(request);
	}

	/**
	 * Updates the values of provided additional attributes (or adds as new, if
	 * not existing) to the target entity belonging to the request. This method
	 * is not responsible for committing changes.
	 * 
	 * @param request
	 *            {@link Request} to be updated
	 * @param approverOnlyDatas
	 *            List of {@link TLApproverOnlyData} containing the attribute
	 *            names and new value
	 */
	public void updateRequest(Request request,
			List<TLApproverOnlyData> approverOnlyDatas) {

		if (approverOnlyDatas != null && approverOnlyDatas.size() > 0) {
			// for each target entity
			for (TLApproverOnlyData approverOnlyData : approverOnlyDatas) {
				String entityType = approverOnlyData.getName();
				List<TLRequestField> fields = approverOnlyData
						.getAdditionalFields();

				List<Beneficiary> beneficiaries = null;
				List<RequestEntity> entities =  null;

				// Beneficiaries take precedence. Target entities are considered only when the
				// request has no beneficiaries.
				if (request.getBeneficiaries() != null
						&& request.getBeneficiaries().size() > 0) {
					beneficiaries = request.getBeneficiaries();
					// add attribute to request beneficiary entity
					for (Beneficiary beneficiary : beneficiaries) {
						if(beneficiary.getTargetEntities() != null && beneficiary.getTargetEntities().size() > 0){
							List<RequestBeneficiaryEntity> reqBenEntities = beneficiary.getTargetEntities();
							for (RequestBeneficiaryEntity reqBenEntity : reqBenEntities) {
								// Beneficiary entities match the TLApproverOnlyData name on entity
								// subtype, case-sensitively, while target entities match it on
								// entity type.
								if (reqBenEntity.getEntitySubType().equals(entityType)) {
									List<RequestBeneficiaryEntityAttribute> benAttrs = reqBenEntity.getEntityData();

									if (fields != null && fields.size() > 0) {
										// for each additional field, complete
										// changes
										for (TLRequestField field : fields) {
											// update existing attribute or add new one
											boolean attrExists = false;
											RequestBeneficiaryEntityAttribute benAttr = null;
											// Names are compared ignoring case, and the first
											// match is updated. Fields "dept"=A then "DEPT"=B
											// leave one attribute named "dept" with value B.
											for (RequestBeneficiaryEntityAttribute attribute : benAttrs) {
												if (attribute.getName()
														.equalsIgnoreCase(field.getName())) {
													attrExists = true;
													benAttr = attribute;
													break;
												}
											}
											if (attrExists) {
												benAttr.setValue(field.getData());
											} else {
												// TYPE.valueOf throws IllegalArgumentException when
												// the field type's string does not name a TYPE
												// constant exactly.
												benAttr = new RequestBeneficiaryEntityAttribute();
												benAttr.setName(field.getName());
												benAttr.setValue(field.getData());
												// change data type
												benAttr.setType(RequestBeneficiaryEntityAttribute.TYPE
														.valueOf(field.getType()
																.toString()));
												// The back-reference ties the new attribute to its
												// parent entity.
												benAttr.setEntity(reqBenEntity);
												benAttrs.add(benAttr);
											}
										}
									}
									reqBenEntity.setEntityData(benAttrs);
								}
							}
						}
					}
				} else if (request.getTargetEntities() != null
						&& request.getTargetEntities().size() > 0) {
					entities = request.getTargetEntities();
					// add attribute to request entity
					for (RequestEntity reqEntity : entities) {
						if (reqEntity.getEntityType().equals(entityType)) {
							List<RequestEntityAttribute> attrs = reqEntity.getEntityData();

							if (fields != null && fields.size() > 0) {
								// for each additional field, complete changes
								for (TLRequestField field : fields) {
									// update existing attribute or add new one
									boolean attrExists = false;
									RequestEntityAttribute attr = null;
									// This uses the same case-insensitive, first-match rule as the
									// beneficiary branch, so repeated field names update a single
									// attribute.
									for (RequestEntityAttribute attribute : attrs) {
										if (attribute.getName().equalsIgnoreCase(field.getName())) {
											attrExists = true;
											attr = attribute;
											break;
										}

									}
									if (attrExists) {
										attr.setValue(field.getData());
									} else {
										attr = new RequestEntityAttribute();
										attr.setName(field.getName());
										attr.setValue(field.getData());
										// change data type
										attr.setType(RequestEntityAttribute.TYPE.valueOf(field.getType().toString()));
										attr.setEntity(reqEntity);
										attrs.add(attr);
									}
								}
							}
							reqEntity.setEntityData(attrs);
						}
					}
				}
			}
		}
	}

	/**
	 * This method will update the request data with data provided by the
	 * approver against its data set.
	 * 
	 * @param reqId
	 * @param benEntities
	 * @param reqEntities
	 * @throws RequestServiceException
	 */
	public void updateRequestWithApproverData(final String reqId,
			final List<RequestBeneficiaryEntity> benEntities,
			final List<RequestEntity> reqEntities)
					throws RequestServiceException {

		// All argument, permission and stage checks run before any transaction is opened, so a
		// rejected call changes nothing.
		if (reqId == null || reqId.length() == 0) {
			Serializable params[] = new Serializable[1];
			params[0] = reqId;
			RequestServiceException requestServiceException = new RequestServiceException(
					new IllegalArgumentException(LRB.DEFAULT.getString(
							"IAM-2050120", params)));
			requestServiceException.setErrorCode("IAM-2050120");
			requestServiceException.setErrorData(params);
			throw requestServiceException;
		}

		/*
		 * Validate the inputs
		 */
		if (benEntities != null && reqEntities != null) {
			RequestServiceException requestServiceException = new RequestServiceException(
					new IllegalArgumentException(LRB.DEFAULT.getString("IAM-2050121")));
			requestServiceException.setErrorCode("IAM-2050121");
			throw requestServiceException;
		}

		if (benEntities == null && reqEntities == null) {
			RequestServiceException requestServiceException = new RequestServiceException(
					new IllegalArgumentException(LRB.DEFAULT.getString("IAM-2050121")));
			requestServiceException.setErrorCode("IAM-2050121");
			throw requestServiceException;
		}

		/*
		 * Validate to ensure that the logged in user has approver permission
		 * for this request
		 */

		RequestEngine reqEngine = RequestEngine.getfeatureEngine();
		// A refusal is logged and reported with the display name of the logged-in user and the
		// request ID.
		if (!reqEngine.hasApproverPermission(reqId, true)) {
			String loginUserKey = (String) ContextManager
					.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			String userDisplayName = RequestUtil.getInstance()
					.getUserDisplayName(loginUserKey);
			Serializable params[] = new Serializable[2];
			params[0] = userDisplayName;
			params[1] = reqId;
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050075", params);

			RequestServiceException requestServiceException = new RequestServiceException(
					new NoRequestPermissionException(LRB.DEFAULT.getString(
							"IAM-2050075", params)));
			requestServiceException.setErrorCode("IAM-2050075");
			requestServiceException.setErrorData(params);
			throw requestServiceException;
		}

		/*
		 * Validate that the current stage of the request is
		 * "Obtaining Request Approval", "Obtaining Operation Approval" or
		 * "Request Awaiting Approval"
		 */
		String requestStage = getRequestStageById(reqId);
		// Stage names are compared ignoring case. Any stage outside these three is rejected with
		// IAM-2050122.
		if (!(requestStage.equalsIgnoreCase("Obtaining Request Approval")
				|| requestStage.equalsIgnoreCase("Obtaining Operation Approval") || requestStage
				.equalsIgnoreCase("Request Awaiting Approval"))) {
			Serializable params[] = new Serializable[2];
			params[0] = reqId;
			params[1] = requestStage;
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050122", params);
			throw new RequestServiceException("IAM-2050122",
					LRB.DEFAULT.getString("IAM-2050122", params), params);
		}

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// execute transaction
		Request requestClone = (Request) txManager
				.execute(new OIMTransactionCallback() {
					@Override
					public Request process(TransactionStatus txStatus) throws Throwable {
						try {
							// get the toplink session
							Session session = Platform.getToplinkSession();
							ExpressionBuilder builder = new ExpressionBuilder();
							Expression expression = builder.get("reqID").equal(
									reqId);

							/*
							 * Retrieve entire request
							 */

							BasicRequest request = (BasicRequest) session
									.readObject(BasicRequest.class, expression);

							/*
							 * Validate that we actually retrieved a request
							 * from persistence
							 */

							if (request == null) {
								// The catch block below wraps this exception, so the caller
								// receives IAM-2050203 with this IAM-2050120 exception as its
								// cause.
								Serializable params[] = new Serializable[1];
								params[0] = reqId;
								RequestLogger.LOGGER.log(Level.SEVERE,
										"IAM-2050120", params);
								throw new RequestServiceException("IAM-2050120",
										LRB.DEFAULT.getString("IAM-2050120",
												params), params);
							}

							UnitOfWork work = RequestRepository
									.getUnitOfWork(session);
							// Edits go to the registered clone. The cached request is only brought
							// up to date by the refresh that runs after the transaction.
							BasicRequest requestClone = (BasicRequest) work
									.registerObject(request);

							updateRequestWithApproverOnlyData(requestClone,
									benEntities, reqEntities);
							return requestClone;
						} catch (Exception e) {
							// Logs IAM-2050211 and the cause, then throws IAM-2050203 with the
							// request ID. Every failure inside the callback, including validation
							// errors, ends up under that code.
							txStatus.setRollbackOnly();
							Serializable params[] = new Serializable[1];
							params[0] = reqId;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050211",
									params);
							params = new Serializable[1];
							params[0] = e;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050050",
									params);
							// rethrow as a request service exception
							params = new Serializable[1];
							params[0] = reqId;
							String errorCode = "IAM-2050203";
							RequestServiceException requestServiceException = new RequestServiceException(
									errorCode, LRB.DEFAULT.getString(errorCode,
											params), params, e);
							throw requestServiceException;
						}
					}
				});

		// refresh the cache
		refreshSession(requestClone);
	}

	/**
	 * Updates the values of request attributes for approver only data.
	 * 
	 * @param request
	 * @param benEntities
	 * @param reqEntities
	 */
	public void updateRequestWithApproverOnlyData(Request request,
			List<RequestBeneficiaryEntity> benEntities,
			List<RequestEntity> reqEntities)
					throws RequestServiceException {

		// Which branch runs depends on the stored request, not on which list was passed. If the
		// request has neither beneficiaries nor target entities, the method returns without
		// changes or errors.
		List<Beneficiary> beneficiaries = null;

		/*
		 * For each request beneficiary, validate the data provided against its
		 * dataset and update the matching entity data. The same rules apply to
		 * target entities.
		 */

		if (request.getBeneficiaries() != null
				&& request.getBeneficiaries().size() > 0) {
			/*
			 * Ensure that we have an input data for beneficiary entities to
			 * complete a data set specific update
			 */

			if (benEntities == null || benEntities.size() == 0) {
				// A request with beneficiaries needs beneficiary input. A caller that passes only
				// reqEntities for such a request fails here.
				Serializable params[] = new Serializable[0];
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050123", params);
				throw new RequestServiceException("IAM-2050123",
						LRB.DEFAULT.getString("IAM-2050123", params), params);
			}

			beneficiaries = request.getBeneficiaries();
			// add attribute to request beneficiary
			for (Beneficiary beneficiary : beneficiaries) {
				// Every input entity is compared with every target entity of every beneficiary, so
				// one input entity can update several stored entities.
				for (RequestBeneficiaryEntity benEntity : benEntities) {
					if (beneficiary.getTargetEntities() != null && beneficiary.getTargetEntities().size() > 0) {
						List<RequestBeneficiaryEntity> reqBenEntities = beneficiary.getTargetEntities();
						for (RequestBeneficiaryEntity reqBenEntity : reqBenEntities) {
							boolean entitySubTypeMatch = false;
							boolean entityTypeMatch = false;
							// Subtypes are compared when both sides have one. If both subtypes are
							// present but differ, entity type is never consulted. When neither
							// pair is complete, IAM-2050121 is thrown.
							if (reqBenEntity.getEntitySubType() != null
									&& benEntity.getEntitySubType() != null) {
								if (reqBenEntity.getEntitySubType()
										.equalsIgnoreCase(
												benEntity.getEntitySubType())) {
									entitySubTypeMatch = true;
								}
							} else if (reqBenEntity.getEntityType() != null
									&& benEntity.getEntityType() != null) {
								if (reqBenEntity.getEntityType()
										.equalsIgnoreCase(
												benEntity.getEntityType())) {
									entityTypeMatch = true;
								}
							} else {
								RequestServiceException requestServiceException = new RequestServiceException(
										LRB.DEFAULT.getString("IAM-2050121"),
										new IllegalArgumentException(
												LRB.DEFAULT
												.getString("IAM-2050121")));
								requestServiceException
								.setErrorCode("IAM-2050121");
								throw requestServiceException;
							}

							if (entitySubTypeMatch || entityTypeMatch) {
								List<RequestBeneficiaryEntityAttribute> benEntityAttrs = reqBenEntity.getEntityData();
								List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated = benEntity.getEntityData();

								// The dataset comes from the input entity. Validation runs before
								// any update, and it runs even when there are no attributes to
								// update.
								RequestDataSet dataset = getRequestDataSet(benEntity);
								validateBenefEntityApprDataAgainstDataset(	dataset,
										attrsToBeUpdated);

								if(attrsToBeUpdated != null && attrsToBeUpdated.size() > 0){
									updateRBEData(reqBenEntity,
											benEntityAttrs,
											attrsToBeUpdated);
								}

								//Handle approver additional attributes

								List<RequestBeneficiaryEntityAttribute> existingAdditionalAttributes = reqBenEntity.getAdditionalEntityData();
								List<RequestBeneficiaryEntityAttribute> additionalAttrsToBeUpdated = benEntity.getAdditionalEntityData();
								// Additional attributes are handled separately from the
								// dataset-validated data, and only when the input supplies some.
								if(additionalAttrsToBeUpdated != null &&  additionalAttrsToBeUpdated.size() >0){
									updateRBEAdditionalData(reqBenEntity,
											existingAdditionalAttributes,
											additionalAttrsToBeUpdated);
								}
							}
						}
					}
				}
			}
		} else if (request.getTargetEntities() != null
				&& request.getTargetEntities().size() > 0) {
			List<RequestEntity> targetEntities = request.getTargetEntities();
			// add attribute to entity

			/*
			 * Ensure that we have an input data for target entities to
			 * complete a data set specific update
			 */

			if (reqEntities == null || reqEntities.size() == 0) {
				// Only reached when the request has no beneficiaries. A request with target
				// entities requires non-empty reqEntities.
				Serializable params[] = new Serializable[0];
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050124", params);
				throw new RequestServiceException("IAM-2050124",
						LRB.DEFAULT.getString("IAM-2050124", params), params);
			}

			for (RequestEntity targetEntity : targetEntities) {
				for (RequestEntity reqEntity : reqEntities) {

					boolean entitySubTypeMatch = false;
					boolean entityTypeMatch = false;
					// This uses the same matching rule as the beneficiary branch: subtype first,
					// then type, and an error when neither pair is complete.
					if (targetEntity.getEntitySubType() != null
							&& reqEntity.getEntitySubType() != null) {
						if (targetEntity.getEntitySubType()
								.equalsIgnoreCase(reqEntity.getEntitySubType())) {
							entitySubTypeMatch = true;
						}
					} else if (targetEntity.getEntityType() != null
							&& reqEntity.getEntityType() != null) {
						if (targetEntity.getEntityType().equalsIgnoreCase(
								reqEntity.getEntityType())) {
							entityTypeMatch = true;
						}
					} else {
						RequestServiceException requestServiceException = new RequestServiceException(
								new IllegalArgumentException(LRB.DEFAULT
										.getString("IAM-2050121")));
						requestServiceException.setErrorCode("IAM-2050121");
						throw requestServiceException;
					}

					if (entitySubTypeMatch || entityTypeMatch) {
						List<RequestEntityAttribute> requestBenEntityAttrs = targetEntity.getEntityData();
						List<RequestEntityAttribute> attrsToBeUpdated = reqEntity.getEntityData();

						// The dataset is looked up from the input entity, as in the beneficiary
						// branch, and checked before updateREData changes anything.
						RequestDataSet dataset = getRequestDataSet(reqEntity);
						validateTargetEntApprDataAgainstDataset(
								dataset,
								attrsToBeUpdated);
						if(attrsToBeUpdated != null && attrsToBeUpdated.size() > 0){
							updateREData(targetEntity,
									requestBenEntityAttrs,
									attrsToBeUpdated);
						}

						//Handle approver additional attributes

						List<RequestEntityAttribute> existingAdditionalAttrs = targetEntity.getAdditionalEntityData();
						List<RequestEntityAttribute> additionalAttrsToBeUpdated = reqEntity.getAdditionalEntityData();
						if(additionalAttrsToBeUpdated != null && additionalAttrsToBeUpdated.size()>0){
							updateREAdditionalData(targetEntity,existingAdditionalAttrs,additionalAttrsToBeUpdated);
						}
					}
				}
			}
		}
	}

}
