package oracle.iam.platform.authopss.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.authopss.api.PolicyConstants.Obligations;
import oracle.iam.platform.authopss.impl.AllowUnlockUserIfFailedLoginObligationImpl;
import oracle.iam.platform.authopss.impl.ApprovalObligationImpl;
import oracle.iam.platform.authopss.impl.AttributeObligationImpl;
import oracle.iam.platform.authopss.impl.BasicObligationImpl;
import oracle.iam.platform.authopss.impl.ManagementChainObligationImpl;
import oracle.iam.platform.authopss.impl.ScopeObligationImpl;
import oracle.iam.platform.authopss.vo.Obligation;
import oracle.iam.platform.utils.SuperRuntimeException;

import org.openliberty.openaz.azapi.pep.PepResponse;

/**
 * Turns the policy decision point's answers into access results.
 */
public final class AuthorizationResultUtil {

    /**
     * Approval obligation value that asks for approval only when a user acts for himself.
     */
    private static final String APPROVAL_FOR_SELF = "self";

    /**
     * Approval obligation value that asks for approval only when a user acts for another.
     */
    private static final String APPROVAL_FOR_OTHERS = "others";

    private AuthorizationResultUtil() {
    }

    /**
     * Reads whether the response allows the access and, if it does, adds its obligations to the
     * map (joining those of a name already there) and their names to the list. Obligation values
     * are the obligation's attribute values, a comma-separated value giving several.
     */
    public static boolean readBasicResponse(PepResponse response, Map<String, Obligation> obligations,
                                            List<String> obligationIds) {
        try {
            boolean allowed = response.allowed();
            // A denied response adds nothing. A null obligation map means the access is allowed
            // with no conditions.
            if (!allowed || response.getObligations() == null) {
                return allowed;
            }
            for (Map.Entry<String, org.openliberty.openaz.azapi.pep.Obligation> entry : response.getObligations().entrySet()) {
                String id = entry.getKey();
                List<String> values = new ArrayList<String>();
                Map<String, String> attributes = entry.getValue().getStringValues();
                if (attributes != null) {
                    for (String value : attributes.values()) {
                        if (value == null) {
                            continue;
                        }
                        // One attribute value can hold several values: " a, b ,,c" gives a, b and
                        // c, and blank parts are dropped.
                        for (String part : value.split(",")) {
                            if (part.trim().length() > 0) {
                                values.add(part.trim());
                            }
                        }
                    }
                }
                Obligation obligation = newObligation(id);
                obligation.setValues(values);
                // An id already in the map from an earlier response has the new values joined into
                // it. obligationIds then keeps each id once, in first-seen order.
                Obligation existing = obligations.get(id);
                if (existing == null) {
                    obligations.put(id, obligation);
                    obligationIds.add(id);
                } else {
                    existing.join(obligation);
                }
            }
            return allowed;
        } catch (RuntimeException e) {
            // Rethrown as is, so that the catch below wraps only checked exceptions in
            // SuperRuntimeException.
            throw e;
        } catch (Exception e) {
            throw new SuperRuntimeException(e);
        }
    }

    /**
     * Known ids get their own implementation. Any other id keeps its name in a
     * BasicObligationImpl.
     */
    private static Obligation newObligation(String id) throws Exception {
        if (Obligations.ORGANIZATION_SCOPE.getId().equals(id)) {
            return new ScopeObligationImpl();
        }
        if (Obligations.MANAGEMENT_SCOPE.getId().equals(id)) {
            return new ManagementChainObligationImpl();
        }
        if (Obligations.APPROVAL_REQUIRED.getId().equals(id)) {
            return new ApprovalObligationImpl();
        }
        if (Obligations.ATTRIBUTES_OBLIGATION.getId().equals(id)) {
            return new AttributeObligationImpl();
        }
        if (Obligations.ALLOW_IFLOCKEDBY_FAILLOGINATTEMPS.getId().equals(id)) {
            return new AllowUnlockUserIfFailedLoginObligationImpl();
        }
        return new BasicObligationImpl(id);
    }

    /**
     * An approval obligation limited to self requests ("self") or to requests for others
     * ("others") is dropped when the requestor and beneficiary do not match that relation; an
     * unlimited one stays.
     */
    public static void updateApprovalObligationRelationShip(String subjectId, String beneficiaryId,
                                                            Map<String, Obligation> obligations) {
        String id = Obligations.APPROVAL_REQUIRED.getId();
        Obligation approval = obligations.get(id);
        if (approval == null) {
            return;
        }
        List<String> values = approval.getValues();
        boolean forSelf = values.contains(APPROVAL_FOR_SELF);
        boolean forOthers = values.contains(APPROVAL_FOR_OTHERS);
        // With neither limit, approval is always required, so the obligation stays. With both
        // limits, it also always stays.
        if (!forSelf && !forOthers) {
            return;
        }
        // A null subject never counts as acting for oneself, even when the beneficiary is null
        // too.
        boolean self = subjectId != null && subjectId.equals(beneficiaryId);
        // For example, values ["self"] with subject u1 and beneficiary u2 is not a self request,
        // so the obligation is removed.
        if ((self && !forSelf) || (!self && !forOthers)) {
            obligations.remove(id);
        }
    }
}
