/*
 * Decides whether a subject may perform an action on one or more resources by building requests
 * with an OpenAZ PEP request factory, calling decide(), and turning each PepResponse into an
 * AuthorizationResult with its allowed flag, obligations, or denial details. Most checks first ask
 * AuthorizationServiceUtil whether a self-action should replace the requested action, then may
 * return ALLOW early for system administrators, then build the subject and a security admin scope
 * map that is merged into the request environment. Bulk and relationship checks loop over ids, add
 * obligations into one shared map and list, and stop at the first denial with a DenyResult naming
 * the failing subject, action, resource type and id. Every exception raised during evaluation is
 * logged and rethrown as AccessDeniedException.
 */
package oracle.iam.platform.authopss.impl;

import com.bea.security.RuntimeAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.security.auth.Subject;

import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.CommonActions;
import oracle.iam.platform.authopss.api.PolicyConstants.DenialReason;
import oracle.iam.platform.authopss.api.PolicyConstants.ResourceSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.UserActions;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.util.AuthorizationResultUtil;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.authopss.util.PDPServiceUtil;
import oracle.iam.platform.authopss.util.StackTraceFilter;
import oracle.iam.platform.authopss.vo.Obligation;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.context.ContextManager.ContextTypes;
import oracle.security.jps.openaz.pep.PepRequestFactoryImpl;

import org.openliberty.openaz.azapi.constants.PepRequestQueryType;
import org.openliberty.openaz.azapi.pep.PepRequestFactory;
import org.openliberty.openaz.azapi.pep.PepResponse;

/**
 * This class implements Access to APIs related to various methods like :-
 * Checking Authorization - Binary Response / with Approval-Obligation Checks
 * Checking Access over a list at one time & then individually - Binary Response / with
 * Approval-Obligation Checks Checking Access over a Relationship - Binary Response & now with
 * Approval-Obligation Checks
 *
 */
public class AuthorizationServiceImpl implements AuthorizationService {

    /**
     * Obtained once per instance and reused for every decision this class makes, both single
     * requests through newPepRequest and the action query through newQueryPepRequest.
     */
    private PepRequestFactory pepFactory = PepRequestFactoryImpl.getPepRequestFactory();
    /**
     * Static but assigned by the constructor, so every instance shares the value set by the most
     * recent construction; it is the first segment of every resource string, e.g. name App,
     * internal id U and id 7 give App/U/7.
     */
    private static String APPLICATION_NAME;

    /**
     * Must run before any check, because every resource string in the class starts with the
     * application name it stores.
     */
    public AuthorizationServiceImpl() {
        APPLICATION_NAME = PDPServiceUtil.getOIMApplicationName();
        __.LOGGER.log(Level.FINEST, "IAM-1011003");
    }
    /**
     * Makes the call to underlying PEP Supplied API
     *
     * @param subjectId Subject to be passed to the API
     * @param subject Object containing Subject attributes
     * @param securityAdminScopeMap Environment / User Scope
     * @param resourceId Resource-Id to be passed to the API
     * @param resourceType Resource-Type passed to the API
     * @param actionId Action to be passed to the API
     * @return Pep Response as received from PEP-API
     *
     */
    private PepResponse callPEPAPI(String subjectId, Subject subject,
            Map<String, Object> securityAdminScopeMap, String resourceId, Resources resourceType,
            Actions actionId) throws AccessDeniedException {

    	__.LOGGER.log(Level.FINER, "IAM-1011004","callPEPAPI");

        PepResponse response;
        try {
            // A non-null, non-empty id targets one instance: the string is
            // application/internalId/id and the environment joins target-entity attributes with
            // the scope map; the scope map is added last, so its entries win when both define the
            // same key.
            if (null != resourceId && (!resourceId.isEmpty())) {
                String resourceString =
                        APPLICATION_NAME + '/' + resourceType.getInternalId() + '/' + resourceId;
                // A new map is built here, so the caller's scope map is only read in this branch
                // and never written.
                Map<String, Object> envMap = new HashMap<String, Object>();
                envMap.putAll(AuthorizationServiceUtil.getSecurityTargetEntityMap(subjectId,
                        resourceId, resourceType));
                envMap.putAll(securityAdminScopeMap);
                __.LOGGER.log(Level.FINE, "EnvMap passed to PEP-API: " + envMap);
                response = pepFactory.newPepRequest(subject, actionId.getId(), resourceString,
                        envMap).decide();

            } else {
                // A null or empty id is a type-level request in which the internal id is repeated,
                // e.g. App/U/U, and the scope map itself is passed as the environment with no
                // target-entity attributes.
                String resourceString =
                        APPLICATION_NAME + '/' + resourceType.getInternalId() + '/' +
                                resourceType.getInternalId();
                __.LOGGER.log(Level.FINE, "EnvMap passed to PEP-API: " + securityAdminScopeMap);
                response = pepFactory.newPepRequest(subject, actionId.getId(), resourceString,
                        securityAdminScopeMap).decide();
            }

        } catch (Exception e) {
        	// Failures from the util lookups, request creation or decide() all reach the caller as
        	// one checked AccessDeniedException with the cause attached.
        	__.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }
        __.LOGGER.log(Level.FINER, "IAM-1011005","callPEPAPI");

        return response;
    }

    /**
     * This method is used to query for given resource for Subject
     *
     * @param subjectId subject Identifier
     * @param resourceType Resource type
     * @param action Action to be performed on resource
     *
     * @return The result of Authorization Check
     *
     */
    @Override
    public AuthorizationResult hasAccess(
            String subjectId, Resources resourceType, Actions action)
            throws AccessDeniedException {
        // Passing a null resource id makes callPEPAPI send the type-level resource string instead
        // of an instance one.
        return this.hasAccess(subjectId, resourceType, null, action);

    }

    /**
     * This method is used to query for Resource by Id for given Subject
     *
     * @param subjectId Subject being evaluated
     * @param resourceType Type of resource being evaluated
     * @param resourceId Id of Resource being evaluated
     * @param actionId Action being evaluated
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public AuthorizationResult hasAccess(
            String subjectId, Resources resourceType, String resourceId, Actions actionId)
            throws AccessDeniedException {

        // The original action is kept so the INFO log can show both values when
        // determineSelfActionIfApplicable returns a different action for this subject and
        // resource.
        Actions passedAction = actionId;
        actionId = AuthorizationServiceUtil.determineSelfActionIfApplicable(
                subjectId, passedAction, resourceType, resourceId);

        if (actionId != passedAction && __.LOGGER.isLoggable(Level.INFO)) {
            __.LOGGER.log(Level.INFO, "Passed action =" + passedAction + " , " +
                    "Self-Action=" + actionId);
        }

        // The admin shortcut runs after the self-action step, so the util sees the effective
        // action and resource when it decides whether to bypass the PEP call.
        if (AuthorizationServiceUtil.subjectHasSysAdminRoleNoBypassForSelfModify(
                subjectId, resourceType, resourceId, actionId)) {
            return AuthorizationResultImpl.ALLOW;
        }

        if (__.LOGGER.isLoggable(Level.FINE)) {
            __.LOGGER.log(Level.FINE,
                    "IAM-1011001",
                    new String[] {subjectId,
                    resourceId, resourceType.getInternalId(), passedAction.getId()});
        }

        // Only a successful decision replaces this default; any exception in the try block is
        // rethrown, so this DENY value itself is not returned from this method.
        AuthorizationResult authResult = AuthorizationResultImpl.DENY;

        try {
            Subject subject;
            // In a certification context the subject is built with the resource type and id as
            // extra input; in every other context it is looked up by subject id alone.
            if (ContextManager.getContextType() == ContextTypes.CERTIFICATION) {
                subject = AuthorizationServiceUtil
                        .getSubjectInCertificationContext(subjectId, resourceType, resourceId);
            } else {
                subject = AuthorizationServiceUtil.getSubject(subjectId);
            }
            // Built with the effective action, so a substituted self-action also changes the scope
            // attributes sent to the PEP.
            Map<String, Object> securityAdminScopeMap =
                    AuthorizationServiceUtil.getSecurityAdminScopeMap(
                            subjectId, resourceType,
                            actionId);
            PepResponse response = callPEPAPI(subjectId, subject, securityAdminScopeMap,
                    resourceId, resourceType, actionId);
            // readBasicResponse fills these two collections from the response and returns the
            // allowed flag, so the result carries any obligations the caller must handle in
            // addition to the yes or no answer.
            List<String> obligationIds = new ArrayList<String>();
            Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();
            boolean allowed = false;
            allowed = AuthorizationResultUtil.readBasicResponse(response, obligationAttributes,
                    obligationIds);
            authResult =
                    new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);

        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }
        __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());

        return authResult;
    }

    /**
     * This method is used to query for a Relationship between Beneficiary & Target Entity to see if
     * Subject can perform action on Target Entity for the Beneficiary
     *
     * @param subjectId Subject being evaluated
     * @param beneficiaryType Beneficiary Type
     * @param beneficiaryId Id of Beneficiary being evaluated
     * @param targetEntityType Target Entity Resource-type
     * @param targetEntityId Target Entity Resource-Id
     * @param targetAction Action perform on Target Entity
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public AuthorizationResult hasAccessRelationship(String subjectId, Resources beneficiaryType,
            String beneficiaryId, Resources targetEntityType, String targetEntityId,
            Actions targetAction) throws AccessDeniedException {

        // When both subject and beneficiary are system administrators the whole check is skipped;
        // if only the subject is one, the beneficiary-on-target check below still runs before
        // ALLOW is returned.
        boolean isSubjectSysAdmin = AuthorizationServiceUtil.subjectHasSysAdminRole(subjectId);
        boolean isBeneficiarySysAdmin =
                AuthorizationServiceUtil.subjectHasSysAdminRole(beneficiaryId);
        if (isSubjectSysAdmin && isBeneficiarySysAdmin) {
            return AuthorizationResultImpl.ALLOW;
        }

        if (__.LOGGER.isLoggable(Level.FINE)) {
            __.LOGGER.log(Level.FINE,
                    "IAM-1011011",
                    new String[] {subjectId, beneficiaryType.getInternalId(),
                    beneficiaryId, targetEntityType.getInternalId(), targetEntityId});
        }

        // The action to test on the beneficiary is derived from the target action, and it may be
        // replaced below by a self-action when the subject is the beneficiary.
        Actions actionBeneficiary = AuthorizationServiceUtil.getBeneficiaryAction(targetAction);

        Actions passedAction = actionBeneficiary;
        actionBeneficiary = AuthorizationServiceUtil.determineSelfActionIfApplicable(
                subjectId, passedAction, beneficiaryType, beneficiaryId);

        if (actionBeneficiary != passedAction && __.LOGGER.isLoggable(Level.INFO)) {
            __.LOGGER.log(Level.INFO, "Passed action for beneficiary =" + passedAction + " , " +
                    "Self-Action=" + actionBeneficiary);
        }

        // Only UserActions that report it need the beneficiary check; every other action,
        // including null, skips it.
        boolean isCheckRequiredForAction = isBeneficiaryChecksReqd(actionBeneficiary);

        try {
            // The beneficiary must itself be able to view or search the target entity, using its
            // own subject and scope; an admin beneficiary skips this, and a denial here is
            // reported as BENEFICIARY_ON_TARGET_ENTITY.
            if (!isBeneficiarySysAdmin && isCheckRequiredForAction) {

                Map<String, Object> envBeneficiary =
                        AuthorizationServiceUtil.getSecurityAdminScopeMap(beneficiaryId,
                                targetEntityType,
                                CommonActions.VIEW_SEARCH_ENTITY);

                Subject subjectBeneficiary = AuthorizationServiceUtil.getSubject(beneficiaryId);

                PepResponse responseBeneficiaryForTarget = callPEPAPI(beneficiaryId,
                        subjectBeneficiary, envBeneficiary, targetEntityId, targetEntityType,
                        CommonActions.VIEW_SEARCH_ENTITY);
                if (!responseBeneficiaryForTarget.allowed()) {
                    AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                            beneficiaryId, CommonActions.VIEW_SEARCH_ENTITY, targetEntityType,
                            targetEntityId);
                    AuthorizationResult authResult = new AuthorizationResultImpl(false,
                            DenialReason.BENEFICIARY_ON_TARGET_ENTITY, denyRes);
                    return authResult;
                }
            }
            // The subject-admin shortcut is placed after the beneficiary check, so an admin
            // requestor is still refused when the beneficiary cannot see the target.
            if (isSubjectSysAdmin) {
                return AuthorizationResultImpl.ALLOW;
            }

            // The Requestor has access on the Beneficiary
            Map<String, Object> env =
                    AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, beneficiaryType,
                            actionBeneficiary);

            // One subject lookup serves both the beneficiary and the target decision below.
            Subject subject = AuthorizationServiceUtil.getSubject(subjectId);

            // Both PEP calls are made before either response is inspected, so the target decision
            // is requested even when the beneficiary decision denies.
            PepResponse responseBeneficiary =
                    callPEPAPI(subjectId, subject, env, beneficiaryId, beneficiaryType,
                            actionBeneficiary);

            // The Requestor has access on the Target Entity
            env = AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, targetEntityType,
                    targetAction);

            // For role targets, the beneficiary's management chain is added to the target
            // environment under USER_MGRS_IN_CHAIN, but only when the util returns a non-empty
            // list; a null or empty chain leaves the environment unchanged.
            if (targetEntityType == Resources.ROLE) {

                List<String> managementChain =
                        AuthorizationServiceUtil.getTargetUserManagementChain(beneficiaryId);
                if (managementChain != null && !managementChain.isEmpty()) {
                    env.put(ResourceSecurityAttributes.USER_MGRS_IN_CHAIN.getId(), managementChain);
                }
            }

            PepResponse responseTarget =
                    callPEPAPI(subjectId, subject, env, targetEntityId, targetEntityType,
                            targetAction);

            AuthorizationResult authResult;
            if (responseBeneficiary.allowed() && responseTarget.allowed()) {

                List<String> obligationIds = new ArrayList<String>();
                Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();
                // Obligations from the target response are read first into the shared collections,
                // then the beneficiary response adds its own to the same map and list.
                boolean allowed =
                        AuthorizationResultUtil.readBasicResponse(responseTarget,
                                obligationAttributes,
                                obligationIds);

                // The returned flag replaces the one read from the target response, so the final
                // allowed value comes from the beneficiary response; both allowed() calls were
                // already true to reach this branch.
                allowed =
                        AuthorizationResultUtil.readBasicResponse(responseBeneficiary,
                                obligationAttributes,
                                obligationIds);
                // After both responses are merged, the approval obligations in the map are
                // adjusted using the subject and beneficiary ids.
                AuthorizationResultUtil.updateApprovalObligationRelationShip(subjectId,
                        beneficiaryId, obligationAttributes);
                authResult =
                        new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);
            } else {
                // When both decisions deny, the beneficiary denial wins: the result names
                // REQUESTOR_ON_BENEFICIARY and the target denial is not reported.
                if (!responseBeneficiary.allowed()) {
                    AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                            subjectId, actionBeneficiary, beneficiaryType, beneficiaryId);
                    authResult =
                            new AuthorizationResultImpl(false,
                                    DenialReason.REQUESTOR_ON_BENEFICIARY,
                                    denyRes);
                } else {

                    AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                            subjectId, targetAction, targetEntityType,
                            targetEntityId);
                    authResult =
                            new AuthorizationResultImpl(false,
                                    DenialReason.REQUESTOR_ON_TARGET_ENTITY, denyRes);

                }
            }

            __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());

            return authResult;

        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }
    }

    /**
     * This method determines if the checks must be performed on Beneficiary or not
     *
     * @param actionBeneficiary Action requested on the Beneficiary
     *
     */

    private boolean isBeneficiaryChecksReqd(Actions actionBeneficiary) {
        // The instanceof test is false for null, so any action that is not a UserActions returns
        // false.
        if (actionBeneficiary != null && actionBeneficiary instanceof UserActions) {
            return ((UserActions) actionBeneficiary).isBeneficiaryCheckdReqd();
        } else {
            return false;
        }
    }

    /**
     * This returns back the Actions allowed to be performed over the resourceType for the Subject
     *
     * @param subjectId Subject Name
     * @param resource Resource Type . e.g. USER
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public List<String> allowedActions(String subjectId, Resources resource)
            throws AccessDeniedException {

        // A system administrator gets the id of every action the resource type declares, in
        // getActions order, without any PEP query.
        Actions[] allActions = resource.getActions();
        List<String> allowedActions = new ArrayList<String>();
        if (AuthorizationServiceUtil.subjectHasSysAdminRole(subjectId)) {
            for (Actions action : allActions) {
                allowedActions.add(action.getId());
            }
            return allowedActions;
        }

        // The CSV of all declared actions limits the query; if the util returns null the actions
        // clause is left out of the scope string.
        String actionsCSV = AuthorizationServiceUtil.convertActionListCSV(allActions);
        if (__.LOGGER.isLoggable(Level.FINE)) {
            __.LOGGER.log(Level.FINE, "IAM-1011001",
                    new String[] {subjectId, null, resource.getInternalId(), null});
        }

        List<String> actions = new ArrayList<String>();

        try {
            Subject subject = AuthorizationServiceUtil.getSubject(subjectId);
            // A null action is passed because the query covers every action of the type rather
            // than one action.
            Map<String, Object> subjectSecuritScopeMap =
                    AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, resource, null);
            // The query names the type-level resource, e.g. resource = App/U/U, then optionally
            // actions = followed by the CSV, then searchscope=immediate.
            String scopeString = "resource = " + APPLICATION_NAME + "/" +
                    resource.getInternalId() + "/" + resource.getInternalId();

            if (actionsCSV != null) {
                scopeString = scopeString + ", actions = " + actionsCSV;
            }
            scopeString = scopeString + ", searchscope=immediate";
            // With RETURN_ONLY_ALLOWED_RESULTS each action in the response is one the subject may
            // perform, so no per-action allowed test is needed below.
            PepResponse response = this.pepFactory.newQueryPepRequest(subject,
                    subjectSecuritScopeMap, scopeString,
                    PepRequestQueryType.RETURN_ONLY_ALLOWED_RESULTS).decide();

            // getAction is treated as a raw list of RuntimeAction; an element of another type
            // throws ClassCastException, which the catch block turns into AccessDeniedException.
            List runTimeAction = (List) response.getAction();
            RuntimeAction aAct;
            for (int i = 0; i < runTimeAction.size(); i++) {
                aAct = ((RuntimeAction) runTimeAction.get(i));
                actions.add(aAct.getAction());
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }
        __.LOGGER.log(Level.FINE, "IAM-1011002", actions);
        return actions;
    }

    /**
     * This method is to query for a Relationship between List of Beneficiaries & List of Target
     * Entities to see if Subject can perform action on Target Entity for list of Beneficiaries This
     * method returns if all relationships are met or not - If not then returns after first found
     * denied relationship
     *
     * @param subjectId Subject being evaluated
     * @param beneficiaryType Beneficiary Type
     * @param beneficiaryIds Id of Beneficiaries being evaluated
     * @param targetEntityType Target Entity Resource-type
     * @param targetEntityIds Target Entity Resource-Ids
     * @param targetAction Action perform on Target Entity
     * @param performBeneficiaryCheck place check for VIEW_SEARCH_ENTITY for Beneficiary on Target
     * Entity
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public AuthorizationResult bulkHasAccessRelationship(
            String subjectId, Resources beneficiaryType, List<String> beneficiaryIds,
            Resources targetEntityType, List<String> targetEntityIds, Actions targetAction,
            boolean performBeneficiaryCheck) throws AccessDeniedException {

        // Unlike the single relationship check, only the subject's admin status is read here; the
        // beneficiaries' admin status is not looked up in this method.
        boolean isSubjectSysAdmin = AuthorizationServiceUtil.subjectHasSysAdminRole(subjectId);

        if (__.LOGGER.isLoggable(Level.FINE)) {
            __.LOGGER.log(Level.FINE,
                    "IAM-1011011",
                    new String[] {subjectId, beneficiaryType.getInternalId(), AuthorizationServiceUtil
                            .convertListToString(beneficiaryIds),
                    targetEntityType.getInternalId(), AuthorizationServiceUtil
                            .convertListToString(targetEntityIds)});
        }

        Actions actionBeneficiary = AuthorizationServiceUtil.getBeneficiaryAction(targetAction);
        // The beneficiary check runs only when the derived action asks for it and the caller also
        // passes performBeneficiaryCheck as true.
        boolean isCheckRequiredForAction = isBeneficiaryChecksReqd(actionBeneficiary);

        boolean allowed = false;
        List<String> obligationIds = new ArrayList<String>();
        Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();
        AuthorizationResult authResult;
        try {
            Subject subject = AuthorizationServiceUtil.getSubject(subjectId);

            // Check-1 - View-Search check on all Beneficiaries w.r.t. the Target Entities
            if (isCheckRequiredForAction && performBeneficiaryCheck) {
                // Each beneficiary is checked against all target ids through bulkHasAccess with
                // VIEW_SEARCH_ENTITY, which returns ALLOW at once for admin beneficiaries; the
                // first beneficiary that is denied ends the method, and its DenyResult is passed
                // on with reason BENEFICIARY_ON_TARGET_ENTITY.
                for (String beneficiaryId : beneficiaryIds) {
                    AuthorizationResult authRes = this.bulkHasAccess(
                            beneficiaryId, targetEntityType, targetEntityIds,
                            CommonActions.VIEW_SEARCH_ENTITY);
                    if (!authRes.isAllowed()) {
                        authResult =
                                new AuthorizationResultImpl(
                                        false, DenialReason.BENEFICIARY_ON_TARGET_ENTITY,
                                        authRes.getDenyResult());
                        return authResult;
                    }
                }
            }

            // The admin shortcut follows the beneficiary check, so an admin requestor can still be
            // refused because of a beneficiary.
            if (isSubjectSysAdmin) {
                return AuthorizationResultImpl.ALLOW;
            }

            // Built once with the derived beneficiary action before any self-action step and
            // reused for every beneficiary, even one whose action is replaced in the loop.
            Map<String, Object> env =
                    AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, beneficiaryType,
                            actionBeneficiary);

            // Check-2 - The Requestor has access on the Beneficiary
            Actions tempBeneficiaryAction = actionBeneficiary;
            // Each beneficiary starts again from the saved action, so a self-action chosen for one
            // id does not carry over to the next.
            for (String beneficiaryId : beneficiaryIds) {
                actionBeneficiary =
                        AuthorizationServiceUtil
                                .determineSelfActionIfApplicable(subjectId, tempBeneficiaryAction,
                                        beneficiaryType, beneficiaryId);

                if (actionBeneficiary != tempBeneficiaryAction &&
                        __.LOGGER.isLoggable(Level.INFO)) {
                    __.LOGGER.log(Level.INFO, "Passed action for beneficiary =" +
                            tempBeneficiaryAction + " , " +
                            "Self-Action=" + actionBeneficiary);
                }
                PepResponse responseBeneficiary =
                        callPEPAPI(subjectId, subject, env, beneficiaryId, beneficiaryType,
                                actionBeneficiary);

                // Obligations from every allowed response, beneficiaries and then targets, are
                // added to the same collections and all end up in the final result.
                allowed = AuthorizationResultUtil.readBasicResponse(responseBeneficiary,
                        obligationAttributes,
                        obligationIds);

                if (!allowed) {
                    AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                            subjectId, actionBeneficiary, beneficiaryType, beneficiaryId);
                    authResult =
                            new AuthorizationResultImpl(false,
                                    DenialReason.REQUESTOR_ON_BENEFICIARY,
                                    denyRes);
                    return authResult;
                }
            }
            // Check-3 - The Requestor has access on the Target Entities
            actionBeneficiary = tempBeneficiaryAction;
            // Target checks use targetAction as given, with no self-action step, and one scope map
            // shared by all target ids.
            env = AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, targetEntityType,
                    targetAction);
            for (String targetEntityId : targetEntityIds) {
                PepResponse responseTarget =
                        callPEPAPI(subjectId, subject, env, targetEntityId, targetEntityType,
                                targetAction);

                allowed =
                        AuthorizationResultUtil.readBasicResponse(responseTarget,
                                obligationAttributes,
                                obligationIds);

                // The first denied target ends the method with REQUESTOR_ON_TARGET_ENTITY;
                // obligations gathered so far are not included in the denial.
                if (!allowed) {
                    AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                            subjectId, targetAction, targetEntityType,
                            targetEntityId);
                    authResult =
                            new AuthorizationResultImpl(false,
                                    DenialReason.REQUESTOR_ON_TARGET_ENTITY, denyRes);
                    return authResult;

                }
            }

            // The flag here is the value from the last response read, which is true when any
            // response was read, e.g. beneficiaries [b1] and no targets leave b1's true; with both
            // lists empty it stays false.
            authResult = new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);

        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }

        __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());

        return authResult;
    }

    /**
     * This method is used to query for a list of resources and returns true/false for all belonging
     * to same resource Type on which to perform same action for a given subject
     *
     * @param subjectId subject Identifier
     * @param resourceType Resource Type
     * @param resourceIds List of Resource Identifiers & should be of same type
     * @param actionId Action being evaluated
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public AuthorizationResult bulkHasAccess(
            String subjectId, Resources resourceType, List<String> resourceIds, Actions actionId)
            throws AccessDeniedException {

        // The admin shortcut runs before any self-action step, and each id's action is resolved
        // only inside the loop.
        if (AuthorizationServiceUtil.subjectHasSysAdminRole(subjectId)) {
            return AuthorizationResultImpl.ALLOW;
        }

        if (__.LOGGER.isLoggable(Level.FINE)) {
            __.LOGGER.log(Level.FINE,
                    "IAM-1011012",
                    new String[] {"bulkHasAccess", subjectId, AuthorizationServiceUtil.convertListToString(
                            resourceIds),
                    resourceType.getInternalId(), actionId.getId()});
        }
        // Replaced by a built result on success; exceptions are rethrown, so this default is not
        // what a failing call returns.
        AuthorizationResult authResult = AuthorizationResultImpl.DENY;

        boolean allowed = false;
        List<String> obligationIds = new ArrayList<String>();
        Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();
        String resourceId = null;

        try {
            Subject subject = AuthorizationServiceUtil.getSubject(subjectId);
            // The scope map is built once with the passed action and shared by every id, even when
            // the loop swaps in a self-action for some ids.
            Map<String, Object> subjectEnvMap =
                    AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, resourceType,
                            actionId);
            Actions passedAction = actionId;
            for (String tempResourceId : resourceIds) {
                resourceId = tempResourceId;
                // Each id is resolved from the saved passed action, so a self-action for one id
                // does not change the action used for the next id.
                actionId =
                        AuthorizationServiceUtil
                                .determineSelfActionIfApplicable(subjectId, passedAction,
                                        resourceType,
                                        resourceId);

                if (actionId != passedAction && __.LOGGER.isLoggable(Level.INFO)) {
                    __.LOGGER.log(Level.INFO, "Passed action =" + passedAction + " , " +
                            "Self-Action=" + actionId);
                }

                PepResponse response =
                        callPEPAPI(subjectId, subject, subjectEnvMap, tempResourceId, resourceType,
                                actionId);
                allowed =
                        AuthorizationResultUtil.readBasicResponse(response, obligationAttributes,
                                obligationIds);

                // The first denied id ends the loop with a null denial reason and no obligations;
                // ids after it are not evaluated.
                if (!allowed) {
                    AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                            subjectId, actionId, resourceType,
                            tempResourceId);
                    return new AuthorizationResultImpl(false, null, denyRes);
                }
            }

            // An empty id list never enters the loop, so allowed stays false and the result is a
            // denial with empty obligations, e.g. resourceIds [] gives isAllowed() false.
            authResult = new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);

        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }
        __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());

        return authResult;
    }

    /**
     * Evaluates one resource using an environment map supplied by the caller: after the
     * self-action step and the admin shortcut, a null or empty map hands over to the four-argument
     * hasAccess, which runs the self-action step again on the already resolved action. Otherwise
     * the caller's map is written into directly, first with hierarchy attributes and then with the
     * scope map, so scope entries replace caller entries that share a key. The request is built
     * here rather than through callPEPAPI, so target-entity attributes are not added, and a
     * type-level request also sets RESOURCE_TARGET_OBJ to the internal id.
     */
    @Override
    public AuthorizationResult hasAccess(String subjectId, Resources resourceType,
            String resourceId,
            Actions actionId, Map<String, Object> envMap) throws AccessDeniedException {

        Actions passedAction = actionId;

        actionId = AuthorizationServiceUtil.determineSelfActionIfApplicable(
                subjectId, passedAction, resourceType, resourceId);

        if (actionId != passedAction && __.LOGGER.isLoggable(Level.INFO)) {
            __.LOGGER.log(Level.INFO, "Passed action =" + passedAction + " , " +
                    "Self-Action=" + actionId);
        }

        if (AuthorizationServiceUtil.subjectHasSysAdminRoleNoBypassForSelfModify(
                subjectId, resourceType, resourceId, actionId)) {
            return AuthorizationResultImpl.ALLOW;
        }

        if (envMap == null || envMap.isEmpty()) {
            return hasAccess(subjectId, resourceType, resourceId, actionId);
        }

        if (__.LOGGER.isLoggable(Level.FINE)) {
            // The filtered stack trace is logged at FINEST, but only inside this FINE guard, so it
            // is skipped when FINE is off.
            __.LOGGER.log(Level.FINEST, new StackTraceFilter().getFilteredStackTrace());

            __.LOGGER.log(Level.FINE, "IAM-1011001",
                    new String[] {subjectId,
                    resourceId + envMap, resourceType.getInternalId(), actionId.getId()});
        }

        boolean allowed;
        AuthorizationResult authResult = AuthorizationResultImpl.DENY;
        List<String> obligationIds = new ArrayList<String>();
        Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();

        try {
            String resourceString;
            // Subject lookup here ignores the certification context, unlike the four-argument
            // hasAccess.
            Subject subject = AuthorizationServiceUtil.getSubject(subjectId);

            // The hierarchy attributes are added to the caller's own map, and the scope map added
            // next replaces any entry that shares a key.
            AuthorizationServiceUtil.updateEnvMapWithTopHierarchy(subjectId, resourceId,
                    resourceType, envMap);
            envMap.putAll(
                    AuthorizationServiceUtil.getSecurityAdminScopeMap(subjectId, resourceType,
                            actionId));

            if (resourceId != null && (!resourceId.isEmpty())) {
                resourceString = APPLICATION_NAME + '/' + resourceType.getInternalId() + '/'
                        + resourceId;

            } else {
                // For type-level requests the target object attribute is set to the internal id,
                // and this overwrites any value the caller gave for that key.
                envMap.put(ResourceSecurityAttributes.RESOURCE_TARGET_OBJ.getId(),
                        resourceType.getInternalId());
                resourceString =
                        APPLICATION_NAME + '/' + resourceType.getInternalId() + '/' +
                                resourceType.getInternalId();
            }

            __.LOGGER.log(Level.FINE, "EnvMap passed to PEP-API: " + envMap);
            PepResponse response = pepFactory.newPepRequest(
                    subject, actionId.getId(), resourceString, envMap).decide();
            allowed =
                    AuthorizationResultUtil.readBasicResponse(response, obligationAttributes,
                            obligationIds);

            authResult = new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);
        } catch (Exception exp) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", exp);
            throw new AccessDeniedException(exp);
        }

        __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());
        return authResult;

    }

    /**
     * This method is used to query for a list of resources and returns true/false for all if allowed
     * or denied with first denial info
     *
     * @param subjectId subject Identifier
     * @param resourceType Resource Type
     * @param resourceIds List of Resource Identifiers & should be of same type
     * @param actionId Action being evaluated
     * @param envMap Environment Attribute Map
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public AuthorizationResult bulkHasAccess(
            String subjectId, Resources resourceType, List<String> resourceIds,
            Actions actionId, Map<String, Object> envMap) throws AccessDeniedException {

        // Admin subjects return ALLOW before the environment map is inspected or any id is
        // evaluated.
        if (AuthorizationServiceUtil.subjectHasSysAdminRole(subjectId)) {
            return AuthorizationResultImpl.ALLOW;
        }

        // A null or empty environment map hands over to the four-argument bulkHasAccess, which
        // uses its own scope map and callPEPAPI.
        if (envMap == null || envMap.isEmpty()) {
            return bulkHasAccess(subjectId, resourceType, resourceIds, actionId);
        }

        // Unlike the single-resource overload, this FINEST stack trace call is not inside the FINE
        // guard.
        __.LOGGER.log(Level.FINEST, new StackTraceFilter().getFilteredStackTrace());
        if (__.LOGGER.isLoggable(Level.FINE)) {

            __.LOGGER.log(Level.FINE, "IAM-1011001",
                    new String[] {subjectId,
                    AuthorizationServiceUtil.convertListToString(resourceIds) + envMap,
                    resourceType.getInternalId(),
                    actionId.getId()});
        }

        AuthorizationResult authResult = AuthorizationResultImpl.DENY;
        String resourceString;
        boolean allowed = false;
        List<String> obligationIds = new ArrayList<String>();
        Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();
        try {
            Subject subject = AuthorizationServiceUtil.getSubject(subjectId);
            // A null action is passed, so the scope map here does not depend on the requested
            // action or any self-action chosen later.
            Map<String, Object> subjectSecurityMap = AuthorizationServiceUtil
                    .getSecurityAdminScopeMap(subjectId, resourceType, null);
            // The caller's map receives the scope entries directly, and those entries replace
            // caller values that share a key.
            envMap.putAll(subjectSecurityMap);
            PepResponse response;
            // A null or empty id list is not evaluated id by id; it becomes one type-level request
            // whose result is returned as the overall answer.
            if (null != resourceIds && (!resourceIds.isEmpty())) {
                String resourceId;
                Actions passedAction = actionId;
                for (String tempResourceId : resourceIds) {
                    resourceId = tempResourceId;
                    actionId = AuthorizationServiceUtil.determineSelfActionIfApplicable(
                            subjectId, passedAction, resourceType, resourceId);

                    if (actionId != passedAction && __.LOGGER.isLoggable(Level.INFO)) {
                        __.LOGGER.log(Level.INFO, "Passed action =" + passedAction + " , " +
                                "Self-Action=" + actionId);
                    }

                    // Each id gets a fresh copy of the caller-plus-scope map, so hierarchy
                    // attributes and the target object set for one id cannot leak into the next
                    // id's request.
                    Map<String, Object> envMapCombined = new HashMap<String, Object>();
                    envMapCombined.putAll(envMap);
                    AuthorizationServiceUtil.updateEnvMapWithTopHierarchy(subjectId, resourceId,
                            resourceType, envMapCombined);

                    // The target object is set to the id itself, replacing any caller or hierarchy
                    // value, while the type-level branch below uses the internal id instead.
                    envMapCombined.put(ResourceSecurityAttributes.RESOURCE_TARGET_OBJ.getId(),
                            resourceId);

                    resourceString = APPLICATION_NAME + '/' + resourceType.getInternalId() + '/' +
                            resourceId;
                    __.LOGGER.log(Level.FINE, "EnvMap passed to PEP-API: " + envMapCombined);

                    response = pepFactory.newPepRequest(
                            subject, actionId.getId(), resourceString, envMapCombined).decide();

                    allowed =
                            AuthorizationResultUtil.readBasicResponse(response, obligationAttributes,
                                    obligationIds);
                    // The first denied id returns at once with a null denial reason and no
                    // obligations, and ids after it are not evaluated.
                    if (!allowed) {
                        AuthorizationResult.DenyResult denyRes = new AuthorizationResult.DenyResult(
                                subjectId, actionId, resourceType,
                                tempResourceId);
                        return new AuthorizationResultImpl(false, null, denyRes);
                    }
                }
            } else {
                // Written into the caller's map, as in the single-resource overload with an empty
                // id.
                envMap.put(ResourceSecurityAttributes.RESOURCE_TARGET_OBJ.getId(),
                        resourceType.getInternalId());

                resourceString =
                        APPLICATION_NAME + '/' + resourceType.getInternalId() + '/' +
                                resourceType.getInternalId();

                __.LOGGER.log(Level.FINE, "EnvMap passed to PEP-API: " + envMap);

                response = pepFactory.newPepRequest(
                        subject, actionId.getId(), resourceString, envMap).decide();
                allowed =
                        AuthorizationResultUtil.readBasicResponse(response, obligationAttributes,
                                obligationIds);
            }

            // Reached only when every id was allowed or the single type-level request was decided,
            // so allowed and the obligations reflect those responses.
            authResult = new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);
        } catch (Exception exp) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", exp);
            throw new AccessDeniedException(exp);

        }

        __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());

        return authResult;
    }

    /**
     * This method is used to query for given resource for Subject
     *
     * @param subjectId subject Identifier
     * @param resourceType Resource Type
     * @param resourceId User Identifier in User Context
     * @param opContext Operation Context containing User Actual / Effective Name for
     * Certification Context Evaluation
     *
     * @return The result of Authorization Check
     *
     */

    @Override
    public AuthorizationResult hasAccess(String subjectId, Resources resourceType,
            String resourceId,
            OperationContext opContext) throws AccessDeniedException {

        // Admin subjects are allowed before any self-action step or subject lookup, and the
        // checked action here is always VIEW_SEARCH_ENTITY or its self-action replacement.
        if (AuthorizationServiceUtil.subjectHasSysAdminRole(subjectId)) {
            return AuthorizationResultImpl.ALLOW;
        }

        if (__.LOGGER.isLoggable(Level.FINE)) {
            __.LOGGER.log(Level.FINE,
                    "IAM-1011001",
                    new String[] {subjectId,
                    resourceId, resourceType.getInternalId(),
                    CommonActions.VIEW_SEARCH_ENTITY.getId()});
        }

        AuthorizationResult authResult = AuthorizationResultImpl.DENY;

        try {
            // The self-action step runs inside the try block here, so a failure in it is also
            // reported as AccessDeniedException.
            Actions viewSearchAction = AuthorizationServiceUtil
                    .determineSelfActionIfApplicable(subjectId, CommonActions.VIEW_SEARCH_ENTITY,
                            resourceType, resourceId);
            Subject subject;
            // The certification lookup is used only when no operation context is supplied and the
            // current context type is CERTIFICATION; a supplied opContext always goes to the util
            // overload that takes it.
            if (null == opContext &&
                    (ContextManager.getContextType() == ContextTypes.CERTIFICATION)) {
                subject = AuthorizationServiceUtil
                        .getSubjectInCertificationContext(subjectId, resourceType, resourceId);
            } else {
                subject =
                        AuthorizationServiceUtil.getSubject(subjectId, resourceType, resourceId,
                                opContext);

            }

            // The scope map is built with plain VIEW_SEARCH_ENTITY, while the PEP call below uses
            // the possibly replaced action, so the two can differ when a self-action applies.
            Map<String, Object> securityAdminScopeMap = AuthorizationServiceUtil
                    .getSecurityAdminScopeMap(subjectId, resourceType,
                            CommonActions.VIEW_SEARCH_ENTITY);
            // callPEPAPI chooses the instance or type-level resource string from resourceId, so a
            // null or empty id checks view or search on the whole resource type.
            PepResponse response = callPEPAPI(subjectId, subject, securityAdminScopeMap,
                    resourceId, resourceType, viewSearchAction);

            List<String> obligationIds = new ArrayList<String>();
            Map<String, Obligation> obligationAttributes = new HashMap<String, Obligation>();
            boolean allowed = false;
            allowed = AuthorizationResultUtil.readBasicResponse(response, obligationAttributes,
                    obligationIds);
            authResult = new AuthorizationResultImpl(allowed, obligationAttributes, obligationIds);

        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }

        __.LOGGER.log(Level.FINE, "IAM-1011002", authResult.isAllowed());

        return authResult;
    }
}
