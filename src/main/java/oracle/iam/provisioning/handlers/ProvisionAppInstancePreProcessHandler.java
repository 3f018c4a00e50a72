/*
 * Runs before application-instance provisioning and defines helpers that attach dependent requests
 * to an account the beneficiary already holds. initialize looks up three platform services into
 * fields that the dependency helpers need, so it must run first. execute only sets the encrypted
 * user key in the context, turns a failure into an event-failed exception, and clears the key in a
 * finally block. updateDependRequests searches the beneficiary's accounts on the requested
 * instance in three passes: provisioned or enabled, then disabled, then provisioning. The first
 * pass whose account request has dependents links the dependent requests to that request and
 * closes the current request.
 */
package oracle.iam.provisioning.handlers;

import static oracle.iam.provisioning.spi.__.LOGGER;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Request;

public class ProvisionAppInstancePreProcessHandler implements PreProcessHandler {

	RequestService requestService;
	ProvisioningService provisioningService;
	RequestInternalService requestInternalService;

	/**
	 * The set holds request statuses that count as failed fulfilment. It is wrapped as
	 * unmodifiable so callers cannot change the public constant.
	 */
	private static Set<String> createFailedRequestStatusSet() {
		Set<String> accountStatusSet = new HashSet<String>();
		accountStatusSet.add("Request Approved Fulfillment Failed");
		accountStatusSet.add("Request Approved Fulfillment Rejected");
		accountStatusSet.add("Request Approved Fulfillment Failed After Max Retry");
		return Collections.unmodifiableSet(accountStatusSet);
	}

	/**
	 * resetRequestDependency uses this set to skip an account in provisioning status when its
	 * originating request ended in one of these statuses.
	 */
	public static final Set<String> failedRequestStatusSet = createFailedRequestStatusSet();

	@Override
	public void initialize(HashMap<String, String> parameters) {
		// These fields stay null until this runs, so the dependency helpers would throw
		// NullPointerException if they were called first.
		requestService = Platform.getService(RequestService.class);
		provisioningService = Platform.getService(ProvisioningService.class);
		requestInternalService = Platform
				.getService(RequestInternalService.class);
	}

	/**
	 * Sets the encrypted user key in the context for the duration of the event.
	 */
	@Override
	public EventResult execute(long processId, long eventId,
			Orchestration orchestration) {

		final String METHOD_NAME = "execute";
		LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] {
				processId, eventId, orchestration });

		// The request id is used only in the error parameters.
		String requestId = ProvisioningUtil.getRequestId();

		EventResult eventResult = new EventResult();
		try {
			APIUtils.setEncryptedUserKeyInContext();
		} catch (Exception e) {
			final String errorCode = "IAM-4060048";
			final Serializable[] params = { getClass().getName(),
					requestId, e.getMessage() };
			LOGGER.logp(
					Level.SEVERE,
					getClass().getName(),
					METHOD_NAME,
					errorCode, params);
			// The failure is thrown instead of returned, with the error code and the original
			// exception attached; the finally block still clears the key.
			throw ProvisioningUtil.createEventFailedException(
					errorCode, null, getClass().getName(), e, params);
		} finally {
			// Runs on success and on failure, so the key is not left in the context after the
			// event.
			APIUtils.clearEncryptedUserKeyFromContext();
		}
		// The returned result carries no data.
		return eventResult;
	}

	/**
	 * This method updates the dependent order to the parent order; prior to the update it also
	 * verifies whether there are eligible entitlements/appinstance which can be processed.
	 */
	private boolean updateDependRequests(Orchestration orchestration,
			List<Request> dependentRequestList) throws Exception {
		/*
		 * Check if any of the accounts with the entitlement/application instance is already in
		 * provisioning/provisioned state. If there is at least one account that is in
		 * provisioning/provisioned state, then this request should indeed be dependent on that
		 * request.
		 */
		List<Account> accounts;
		// The map is raw, so a value that is not a String fails with ClassCastException at the
		// casts below.
		HashMap orchParameters = orchestration.getParameters();
		String beneficiaryKey = (String) orchParameters
				.get("BeneficiaryKey");
		String appInstanceKey = (String) orchParameters.get("AppInstanceKey");

		SearchCriteria appInstanceCriteria =
				new SearchCriteria("appInstanceKey",
						appInstanceKey, SearchCriteria.Operator.EQUAL);
		SearchCriteria notDeletedCriteria1 =
				new SearchCriteria(ProvisioningConstants.AccountSearchAttribute.ACCOUNT_STATUS.getId(),
						ProvisioningConstants.ObjectStatus.PROVISIONED.getId(),
						SearchCriteria.Operator.EQUAL);
		SearchCriteria notDeletedCriteria2 =
				new SearchCriteria(ProvisioningConstants.AccountSearchAttribute.ACCOUNT_STATUS.getId(),
						ProvisioningConstants.ObjectStatus.ENABLED.getId(), SearchCriteria.Operator.EQUAL);
		// This matches accounts whose status is provisioned OR enabled; the AND below limits it to
		// the requested instance.
		SearchCriteria notDeletedCriteria = new SearchCriteria(notDeletedCriteria1, notDeletedCriteria2,
				SearchCriteria.Operator.OR);
		SearchCriteria andSearchCriteria =
				new SearchCriteria(appInstanceCriteria, notDeletedCriteria, SearchCriteria.Operator.AND);

		accounts =
				provisioningService.getAccountsProvisionedToUser(beneficiaryKey, andSearchCriteria,
						null, false);

		// The account ID is passed on to dependents in the first two passes only; the provisioning
		// pass at the end passes false.
		if (resetRequestDependency(dependentRequestList, accounts, true)) {
			return true;
		} else {

			// Disabled accounts are searched only when no provisioned or enabled account matched.
			SearchCriteria notDeletedCriteria3 =
					new SearchCriteria(ProvisioningConstants.AccountSearchAttribute.ACCOUNT_STATUS.getId(),
							ProvisioningConstants.ObjectStatus.DISABLED.getId(), SearchCriteria.Operator.EQUAL);
			andSearchCriteria =
					new SearchCriteria(appInstanceCriteria, notDeletedCriteria3, SearchCriteria.Operator.AND);

			accounts =
					provisioningService.getAccountsProvisionedToUser(beneficiaryKey,
							andSearchCriteria, null, false);

			if (resetRequestDependency(dependentRequestList, accounts, true)) {
				return true;
			} else {
				SearchCriteria notDeletedCriteria4 =
						new SearchCriteria(ProvisioningConstants.AccountSearchAttribute.ACCOUNT_STATUS.getId(),
								ProvisioningConstants.ObjectStatus.PROVISIONING.getId(),
								SearchCriteria.Operator.EQUAL);
				andSearchCriteria =
						new SearchCriteria(appInstanceCriteria, notDeletedCriteria4, SearchCriteria.Operator.AND);

				accounts =
						provisioningService.getAccountsProvisionedToUser(beneficiaryKey,
								andSearchCriteria, null, false);

				if (resetRequestDependency(dependentRequestList, accounts, false)) {
					return true;
				}
			}
		}

		// False when no pass linked anything, including when the beneficiary has no account on
		// this instance.
		return false;
	}

	/**
	 * This method updates the dependent order.
	 */
	private boolean resetRequestDependency(List<Request> dependentRequestList,
			List<Account> accounts, boolean updateAccountID) throws Exception {
		String requestId;
		Request request;

		// The loop stops at the first usable account, so order decides the link. For example, with
		// accounts A (no request key) and B (request "101" with dependents, status Provisioned), A
		// is skipped, B's request becomes the parent, and true is returned.
		for (Account account : accounts) {
			if (account.getRequestKey() != null && !account.getRequestKey().isEmpty()) {
				if (hasCartLevelDependency(account.getRequestKey())) {
					// skip accounts still provisioning under a failed request
					if (account.getAccountStatus().equals(
							ProvisioningConstants.ObjectStatus.PROVISIONING.getId())) {
						requestId = account.getRequestKey();

						// The request is loaded only for accounts in provisioning status, so its
						// status can be checked against the failed set.
						request = APIUtils.getRequestVOFromRequestKey(requestId);

						if (failedRequestStatusSet.contains(request.getRequestStatus())) {
							continue;
						}
					}

					// Assign account key to sub dependent orders.
					if (updateAccountID) {
						// Skipped for provisioning accounts, where the caller passes false.
						ProvisioningUtil.updateDependentRequests(dependentRequestList,
								account.getAccountID());
					}
					// Every dependent request is made to depend on the account's originating
					// request, not on the current one.
					for (Request depRequest : dependentRequestList) {
						requestInternalService.setDependsOnRequest(
								depRequest.getRequestID(), account.getRequestKey());
					}

					// The request closed is the current one from ProvisioningUtil, not any request
					// in the list.
					requestInternalService.updateRequestStageAndStatus(
							ProvisioningUtil.getRequestId(), "Request Closed");
					return true;

				}
			}
		}
		return false;
	}

	/**
	 * True only when the request has at least one dependent request; an empty list means the
	 * account is not used.
	 */
	private boolean hasCartLevelDependency(String requestKey) throws Exception {
		List<Request> dependentReqs = requestService.getDependentRequests(requestKey);
		if (!dependentReqs.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public BulkEventResult execute(long processId, long eventId,
			BulkOrchestration orchestration) {
		// Bulk orchestration always fails here.
		throw new RuntimeException("Operation not supported");
	}

	@Override
	public void compensate(long processId, long eventId,
			AbstractGenericOrchestration orchestration) {
	}

	@Override
	public boolean cancel(long processId, long eventId,
			AbstractGenericOrchestration orchestration) {
		// Cancellation is never accepted.
		return false;
	}

}
