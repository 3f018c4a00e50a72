package oracle.iam.requestactions.plugins.datavalidator;

import oracle.iam.request.plugins.RequestDataValidator;

/**
 * Base of the data validators of user requests.
 */
public abstract class RequestUserDataValidator implements RequestDataValidator {
}
