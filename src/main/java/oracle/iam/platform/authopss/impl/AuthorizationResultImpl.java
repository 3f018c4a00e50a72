/*
 * Authorization outcome built by one of two constructors: one carries obligations keyed by id, the
 * other a denial reason and deny result. Each leaves the other's fields empty or null, and ALLOW
 * and DENY are shared instances of the first.
 */
package oracle.iam.platform.authopss.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.PolicyConstants.DenialReason;
import oracle.iam.platform.authopss.vo.Obligation;

public class AuthorizationResultImpl implements AuthorizationResult {

    private static final long serialVersionUID = 1L;

    /**
     * Allowed, without obligations.
     */
    public static final AuthorizationResult ALLOW = new AuthorizationResultImpl(true, (Map<String, Obligation>) null, null);

    /**
     * Denied, without a reason.
     */
    public static final AuthorizationResult DENY = new AuthorizationResultImpl(false, (Map<String, Obligation>) null, null);

    private final boolean allowed;

    /**
     * Never null, because both constructors put in an empty map for a missing one, so
     * hasObligations and getObligation need no null check; a caller's map is kept as given.
     */
    private final Map<String, Obligation> obligations;

    private final DenialReason reason;

    private final DenyResult denyResult;

    /**
     * obligationIds is not stored. reason and denyResult stay null even when allowed is false, as
     * for DENY.
     */
    public AuthorizationResultImpl(boolean allowed, Map<String, Obligation> obligations, List<String> obligationIds) {
        this.allowed = allowed;
        this.obligations = obligations == null ? new HashMap<String, Obligation>() : obligations;
        this.reason = null;
        this.denyResult = null;
    }

    public AuthorizationResultImpl(boolean allowed, DenialReason reason, DenyResult denyResult) {
        this.allowed = allowed;
        this.obligations = new HashMap<String, Obligation>();
        this.reason = reason;
        this.denyResult = denyResult;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean hasObligations() {
        return !obligations.isEmpty();
    }

    /**
     * Null when no obligation has that id, including always for results from the denial
     * constructor.
     */
    public Obligation getObligation(String obligationId) {
        return obligations.get(obligationId);
    }

    public DenialReason getReason() {
        return reason;
    }

    public DenyResult getDenyResult() {
        return denyResult;
    }
}
