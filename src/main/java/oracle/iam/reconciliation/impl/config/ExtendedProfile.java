/*
 * Wraps an existing profile as a new profile that also carries the key of the resource object it
 * reconciles, copying the source profile's settings into the new instance.
 */
package oracle.iam.reconciliation.impl.config;

import oracle.iam.reconciliation.config.vo.Profile;

/**
 * A profile together with the key of the resource object it reconciles.
 */
public class ExtendedProfile extends Profile {

    private static final long serialVersionUID = 1L;

    private final Long objKey;

    /**
     * Only the five constructor arguments pass through super; every other setting is copied with a
     * setter, so a setting left out of this list is lost in the copy. objKey may be null.
     */
    public ExtendedProfile(Profile profile, Long objKey) {
        super(profile.getName(), profile.getResourceType(), profile.getForm(), profile.getActionRules(),
                profile.getOwnerType());
        setBatchSize(profile.getBatchSize());
        setChangeType(profile.getChangeType());
        setMatchingRule(profile.getMatchingRule());
        setAuditEnabled(profile.isAuditEnabled());
        setConfigure(profile.shouldConfigure());
        setActive(profile.isActive());
        this.objKey = objKey;
    }

    public Long getObjKey() {
        return objKey;
    }
}
