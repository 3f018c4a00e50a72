/*
 * Maps an entity type, operation and scope type to a request dataset name.
 */
package oracle.iam.request.plugins;

import oracle.iam.request.exception.RequestServiceException;

public interface RequestDatasetNameProvider {
	public String getRequestDatasetName(String entityType, String operation, String scopeType) throws RequestServiceException;
}
