package oracle.iam.passwordmgmt.impl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.iam.passwordmgmt.api.ChallengeResponseService;
import oracle.iam.passwordmgmt.domain.repository.ChallengeResponseRepository;
import oracle.iam.passwordmgmt.domain.repository.LegacyChallengeResponseRepository;
import oracle.iam.passwordmgmt.exception.ChallengeResponseException;
import oracle.iam.passwordmgmt.vo.Challenge;
import oracle.iam.platform.Platform;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;

/**
 * The challenge questions and responses, through the challenge repository (the self-service
 * services' questions and answers): each challenge's display value is the question, its response
 * the answer.
 */
public class ChallengeResponseServiceImpl implements ChallengeResponseService {

    /**
     * Each service instance has its own repository.
     */
    private final ChallengeResponseRepository repository = new LegacyChallengeResponseRepository();

    /**
     * The default challenges of the signed-in user's password policy, without responses.
     */
    public Set getChallenges(Locale locale) throws ChallengeResponseException {
        try {
            return repository.getDefaultChallenges(locale);
        } catch (Exception e) {
            // Every failure, unchecked ones included, is wrapped, so callers see only the declared
            // exception.
            throw new ChallengeResponseException(e.getMessage(), e);
        }
    }

    /**
     * The signed-in user's challenges with the responses the user set.
     */
    public Set getChallengesForLoggedInUser(Locale locale) throws ChallengeResponseException {
        // Not wrapped: exceptions pass through as the repository throws them.
        return repository.getChallengesForLoggedInUser(locale);
    }

    /**
     * The challenges of the user with the login, without responses.
     */
    public Set getChallengesForUser(String username, Locale locale) throws ChallengeResponseException {
        return repository.getChallengesForUser(username, locale);
    }

    /**
     * Sets the signed-in user's challenges: the response of each challenge is the answer to its
     * question (display value).
     */
    public void setChallengeResponsesForLoggedInUser(Set challengeResponses) throws ChallengeResponseException {
        Map<String, Object> values = new HashMap<String, Object>();
        // Keyed by question text, so two challenges with the same question keep only the last
        // response. A null set throws NullPointerException.
        for (Object challenge : challengeResponses) {
            // Every element must be a Challenge, or a ClassCastException is thrown.
            values.put(((Challenge) challenge).getDisplayValue(), ((Challenge) challenge).getResponse());
        }
        try {
            // All answers are sent in one call; any failure is wrapped like the ones in
            // getChallenges.
            Platform.getService(AuthenticatedSelfService.class).setChallengeValues(values);
        } catch (Exception e) {
            throw new ChallengeResponseException(e.getMessage(), e);
        }
    }
}
