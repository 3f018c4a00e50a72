/*
 * Mirrors each RequestProfileService operation under an x-suffixed name. Each takes the same
 * arguments plus a trailing String context, and has the same return type and exception.
 */
package oracle.iam.requestprofile.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.requestprofile.exception.RequestProfileServiceException;
import oracle.iam.requestprofile.vo.RequestProfile;
import oracle.iam.requestprofile.vo.RequestProfileEntity;

/**
 * Remote contract behind RequestProfileServiceDelegate.
 */
public interface RequestProfileServiceExtended {

    RequestProfile createRequestProfilex(RequestProfile requestProfile, String context) throws RequestProfileServiceException;

    /**
     * Same parameter order as searchRequestProfiles, with context appended last.
     */
    List searchRequestProfilesx(String str, Set set, Map map, String context) throws RequestProfileServiceException;

    RequestProfile modifyRequestProfilex(RequestProfile requestProfile, String context) throws RequestProfileServiceException;

    void deleteRequestProfilex(RequestProfile requestProfile, String context) throws RequestProfileServiceException;

    /**
     * Takes the profile name as getRequestProfile does, followed by context.
     */
    RequestProfile getRequestProfilex(String p_requestProfileName, String context) throws RequestProfileServiceException;

    RequestProfile deleteEntitiesFromRequestProfilesx(RequestProfileEntity requestProfileEntity, String context) throws RequestProfileServiceException;
}
