/*
 * Declares profile management: configuring from a Profile or by name, reading a profile, importing
 * it from XML text, exporting it as a String, and deleting it.
 */
package oracle.iam.reconciliation.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.reconciliation.config.vo.Profile;

/**
 * Service contract implemented by ReconConfigServiceDelegate.
 */
@Service
public interface ReconConfigService {

    void configure(Profile profile);

    Profile getProfile(String profileName);

    void configureProfile(String profileName);

    void importProfile(String importProfileXML);

    String exportProfile(String profileName);

    void deleteProfile(String profileName);

}
