package oracle.iam.reconciliation.config.api;

import oracle.iam.reconciliation.config.vo.Profile;

/**
 * Gives access to reconciliation profiles by name.
 */
public interface ProfileManager {

    /**
     * @return the profile with the given name
     */
    Profile getProfile(String profileName);
}
