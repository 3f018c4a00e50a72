package oracle.iam.passwordmgmt.domain.repository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.exception.ChallengeResponseException;
import oracle.iam.passwordmgmt.vo.Challenge;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.selfservice.exception.AuthSelfServiceException;
import oracle.iam.selfservice.exception.UserAccountDisabledException;
import oracle.iam.selfservice.exception.UserAccountInvalidException;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;

/**
 * Adapts the platform password management and self-service APIs to sets of Challenge objects.
 * Challenge ids are positional, so they identify a question only within one returned set.
 */
public class LegacyChallengeResponseRepository
    implements ChallengeResponseRepository {

  /**
   * Get the default set of challenges applicable to the logged in user.
   *
   * @param userLocale
   * @return set of challenges
   * @throws ChallengeResponseRepositoryException
   */
  @Override
  public Set<Challenge> getDefaultChallenges(Locale userLocale) throws ChallengeResponseRepositoryException {
    try {
      PasswordMgmtService passwordMgmtService = Platform.getService(PasswordMgmtService.class);
      // The user key is taken from the current context rather than passed in by the caller.
      String loggedInUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
      Map<String, String> challengeKeys = passwordMgmtService.getApplicableDefaultChallengeQuestions(loggedInUserKey, false, userLocale);

      return getAsChallengeSetFromLocalizedMap(challengeKeys);
    } catch (Throwable e) {
      throw new ChallengeResponseRepositoryException(e.getMessage(), e);
    }
  }

  /**
   * Given a map of localized challenge questions, return the questions as a
   * Set of {@link Challenge} without responses.
   *
   * @param challengeLocalizedMap
   * @return
   */
  private Set<Challenge> getAsChallengeSetFromLocalizedMap(Map<String, String> challengeLocalizedMap) {
    HashMap<String, Object> challengeResponseMap = new HashMap<String, Object>();
    for (Map.Entry<String, String> challengeKey : challengeLocalizedMap.entrySet()) {
      // Only the localized question text is kept and the map's keys are dropped. Two keys with the
      // same text collapse into one challenge, and every response is null.
      challengeResponseMap.put(challengeKey.getValue(), null);
    }
    return getAsChallengeSet(challengeResponseMap);
  }


  /**
   * Given a map which has both challenge questions and responses, return it as a
   * Set of {@link Challenge}
   *
   * @param challengeResponseMap
   * @return
   */
  private Set<Challenge> getAsChallengeSet(HashMap<String, Object> challengeResponseMap) {

    Set<String> challengeKeys = challengeResponseMap.keySet();
    Set<Challenge> challenges = new HashSet<Challenge>();

    // Ids run "0", "1", ... in HashMap iteration order, so the same question can get a different
    // id on another call.
    int i = 0;
    for (String challengeKey : challengeKeys) {
      Challenge challenge = new Challenge(i + "");
      i++;
      // Values must be Strings or null; any other type fails the cast with ClassCastException.
      challenge.setResponse((String) challengeResponseMap.get(challengeKey));
      challenge.setDisplayValue(challengeKey);
      challenges.add(challenge);
    }

    return challenges;
  }

  /**
   * Gets all the challenges for a logged in user. These are the challenges
   * the user has set in case he forgets his password.
   *
   * @param userLocale
   * @return Set of challenges
   * @throws ChallengeResponseException
   */
  @Override
  public Set<Challenge> getChallengesForLoggedInUser(Locale userLocale)
      throws ChallengeResponseException {

    HashMap<String, Object> challengeResponseMap;
    try {
      // This map holds question text as keys and the user's answers as values, so these challenges
      // carry responses.
      challengeResponseMap =
          Platform.getService(AuthenticatedSelfService.class).getChallengeValuesForSelf();
      return getAsChallengeSet(challengeResponseMap);
    } catch (AuthSelfServiceException e) {
      throw new ChallengeResponseException(e.getMessage(), e);
    }
  }

  /**
   * Gets all the challenge questions for the given user name.
   *
   * @param userName
   * @param userLocale
   * @return
   * @throws ChallengeResponseException
   */
  @Override
  public Set<Challenge> getChallengesForUser(String userName, Locale userLocale)
      throws ChallengeResponseException {
    try {
      Map<String, String> challengeQuestions =
          Platform.getService(UnauthenticatedSelfService.class).getChallengeQuestions(userName, userLocale);
      return getAsChallengeSetFromLocalizedMap(challengeQuestions);
    } catch (UserAccountDisabledException e) {
      throw new ChallengeResponseException(e.getMessage(), e);
    } catch (UserAccountInvalidException e) {
      throw new ChallengeResponseException(e.getMessage(), e);
    } catch (AuthSelfServiceException e) {
      throw new ChallengeResponseException(e.getMessage(), e);
    }
  }
}
