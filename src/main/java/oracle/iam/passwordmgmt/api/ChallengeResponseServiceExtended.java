/*
 * Server-facing form of the challenge-response calls: each method takes its public counterpart's
 * arguments plus serContext, the string ChallengeResponseServiceDelegate gets from
 * ContextManager.wrapContext(), which is null when wrapping failed.
 */
package oracle.iam.passwordmgmt.api;

import java.util.Locale;
import java.util.Set;

import oracle.iam.passwordmgmt.exception.ChallengeResponseException;

public interface ChallengeResponseServiceExtended
{
  Set getChallengesx(Locale locale, String serContext)
    throws ChallengeResponseException;

  Set getChallengesForLoggedInUserx(Locale locale, String serContext)
    throws ChallengeResponseException;

  Set getChallengesForUserx(String username, Locale locale, String serContext)
    throws ChallengeResponseException;

  void setChallengeResponsesForLoggedInUserx(Set challengeResponses, String serContext)
    throws ChallengeResponseException;
}
