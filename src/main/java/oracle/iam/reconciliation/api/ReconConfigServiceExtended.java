package oracle.iam.reconciliation.api;

import oracle.iam.reconciliation.config.vo.Profile;

/**
 * Remote form of ReconConfigService. Each method takes one extra trailing argument, the caller's
 * streamed context as produced by ContextManager.wrapContext, which the delegate may pass as null.
 */
public abstract interface ReconConfigServiceExtended
{

	
	/**
	 * This method is used to load the implementation of Reconciliation Profile and to configRecon
	 * Service.
	 * 
	 * @param profile - Reconciliation Profile to be implemented
	 */
	public abstract void configurex(Profile profile, String streamedContext);

	/**
	 *
	 * This method is used to obtain loaded implementation of Profile specified by the profileName.
	 *
	 * @param profileName - Name of the Profile to be retrieved.
	 * @return Profile
	 */
	public Profile getProfilex(String profileName, String streamedContext);

	/**
	 *
	 * This method is used to load implemented Reconciliation Profile into Target System
	 *
	 * @param profileName  - Name of the Profile to be reloaded
	 */
	public void configureProfilex(String profileName, String streamedContext);

	/**
	 *
	 * This method is used to import XML file containing implemented Profile.
	 *
	 * @param importProfileXML - Full path to the XML file for Profile import.
	 */
	public void importProfilex(String importProfileXML, String streamedContext);

	/**
	 * This method is used to export the specified reconciliation profile, including tasks and components.
	 * 
	 * @param profileName - Name of the Profile to be exported.
	 * @return String
	 */
	public String exportProfilex(String profileName, String streamedContext);

	/**
	 *
	 * This method is used to delete the specified Profile.
	 *
	 * @param profileName - Name of the Profile to be deleted.
	 */
	public void deleteProfilex(String profileName, String streamedContext);
}
