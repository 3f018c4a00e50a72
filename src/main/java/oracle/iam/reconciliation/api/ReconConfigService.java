package oracle.iam.reconciliation.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.reconciliation.config.vo.Profile;

/**
 * Service contract implemented by ReconConfigServiceDelegate.
 */
@Service
public interface ReconConfigService {

    void configure(Profile paramProfile);

    Profile getProfile(String paramString);

    void configureProfile(String paramString);

    void importProfile(String paramString);

    String exportProfile(String paramString);

    void deleteProfile(String paramString);

}
