package oracle.iam.catalog.api;

import oracle.iam.platform.utils.vo.OIMType;

/**
 * Plug-in that reads catalog settings from the identity analytics configuration.
 */
public interface OimCatalogOiaIntegration {

	/**
	 * The default risk level of catalog items of the entity type.
	 */
	int getRiskValue(OIMType oimType);
}
