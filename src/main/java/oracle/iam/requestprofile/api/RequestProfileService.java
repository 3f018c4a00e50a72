/*
 * Declares the request-profile operations that RequestProfileServiceImpl implements: create,
 * search, modify, delete, look up by name, and remove an entity from profiles. Each operation
 * reports failure as RequestProfileServiceException.
 */
package oracle.iam.requestprofile.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.annotations.Service;
import oracle.iam.requestprofile.exception.RequestProfileServiceException;
import oracle.iam.requestprofile.vo.RequestProfile;
import oracle.iam.requestprofile.vo.RequestProfileEntity;

/**
 * Service contract implemented by RequestProfileServiceDelegate.
 */
@Service
public interface RequestProfileService {

    RequestProfile createRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException;

    /**
     * In the implementation only str is used, as a name pattern with '*' wildcards; set and map
     * are ignored.
     */
    List searchRequestProfiles(String str, Set set, Map map) throws RequestProfileServiceException;

    RequestProfile modifyRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException;

    void deleteRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException;

    RequestProfile getRequestProfile(String p_requestProfileName) throws RequestProfileServiceException;

    /**
     * In the implementation this returns the last profile changed, or null when no profile held
     * the entity.
     */
    RequestProfile deleteEntitiesFromRequestProfiles(RequestProfileEntity requestProfileEntity) throws RequestProfileServiceException;

}
