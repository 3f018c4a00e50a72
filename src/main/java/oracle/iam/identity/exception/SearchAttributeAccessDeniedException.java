package oracle.iam.identity.exception;

import java.util.Set;

import oracle.iam.platform.utils.SuperException;

/**
 * Raised when a search uses attributes the caller may not see; keeps those attribute names.
 */
public class SearchAttributeAccessDeniedException
        extends SuperException {
    /**
     * This is the caller's set itself, not a copy, so later changes to that set show through
     * getSearchAttributes. A null set stays null.
     */
    private Set<String> searchAttributes;

    public SearchAttributeAccessDeniedException(String message, Set<String> searchAttributes, String errorCode) {
        super(message);
        this.searchAttributes = searchAttributes;
        setErrorCode(errorCode);
    }

    public Set<String> getSearchAttributes() {
        return searchAttributes;
    }

    /**
     * The parameters are kept as the error data.
     */
    public void setParameters(String[] parameters) {
        setErrorData(parameters);
    }
}
