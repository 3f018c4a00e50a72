/*
 * Declares challenge lookups by locale, for the signed-in user or a named user, and one setter for
 * the signed-in user's responses, all failing with ChallengeResponseException.
 */
package oracle.iam.passwordmgmt.api;

import java.util.Locale;
import java.util.Set;

import oracle.iam.passwordmgmt.exception.ChallengeResponseException;
import oracle.iam.platform.annotations.Service;

/**
 * Challenge question service: the default questions and a user's own questions.
 */
@Service
public interface ChallengeResponseService
{
  public Set getChallenges(Locale locale)
    throws ChallengeResponseException;

  public Set getChallengesForLoggedInUser(Locale locale)
    throws ChallengeResponseException;

  public Set getChallengesForUser(String username, Locale locale)
    throws ChallengeResponseException;

  /**
   * The set is raw; ChallengeResponseServiceImpl casts each element to Challenge.
   */
  public void setChallengeResponsesForLoggedInUser(Set challengeResponses)
    throws ChallengeResponseException;
}
