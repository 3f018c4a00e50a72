package oracle.iam.configservice.internal.api;

import java.util.Map;

import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.exception.AccessDeniedException;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.NoSuchEntityException;
import oracle.iam.configservice.vo.AttributeDefinition;

/**
 * Server-side reads of entity attribute definitions, without the caller's authorization checks of
 * the public configuration service.
 */
public interface ConfigManagerInternal {

	/**
	 * All attribute definitions of the entity, keyed by attribute name.
	 */
	Map<String, AttributeDefinition> getAttributes(Constants.Entity entity)
			throws NoSuchEntityException, ConfigManagerException, AccessDeniedException;

	/**
	 * The attribute definitions of the entity whose property item has the given value, keyed by
	 * attribute name.
	 */
	Map<String, AttributeDefinition> getAttributes(Constants.Entity entity, Constants.Properties item, Object value)
			throws NoSuchEntityException, ConfigManagerException, AccessDeniedException;
}
