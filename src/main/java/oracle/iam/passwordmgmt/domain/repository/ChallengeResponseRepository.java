package oracle.iam.passwordmgmt.domain.repository;

import java.util.Locale;
import java.util.Set;

import oracle.iam.passwordmgmt.exception.ChallengeResponseException;
import oracle.iam.passwordmgmt.vo.Challenge;

/**
 * Looks up challenge questions, either the defaults for a locale or those tied to a user.
 */
public interface ChallengeResponseRepository {

	/**
	 * Get a list of default challenges
	 * 
	 * @throws ChallengeResponseRepositoryException
	 */
	Set<Challenge> getDefaultChallenges(Locale locale) throws ChallengeResponseRepositoryException;

	/**
	 * Get the logged-in user's set of challenge questions
	 * 
	 * @throws ChallengeResponseException
	 */
	Set<Challenge> getChallengesForLoggedInUser(Locale locale) throws ChallengeResponseException;

	/**
	 * Get a user's set of challenge questions
	 * 
	 * @param userKey
	 *            key of the user
	 * @throws ChallengeResponseException
	 */
	Set<Challenge> getChallengesForUser(String userKey, Locale locale) throws ChallengeResponseException;
}
