package oracle.iam.platform.authopss.impl;

import oracle.iam.platform.authopss.api.EntityPublicationServiceInternal;

/**
 * Internal variant of the entity publication service that returns false from isAuthorizationRequired.
 */
public class EntityPublicationServiceInternalImpl extends EntityPublicationServiceImpl implements EntityPublicationServiceInternal {

	private final static long serialVersionUID = 1L;

	/**
	 * Everything else is inherited. Only the authorization requirement is switched off.
	 */
	@Override
	public boolean isAuthorizationRequired() {
		return false;
	}
}
