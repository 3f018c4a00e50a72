/*
 * Signals a refused authorization as a runtime error whose message is built from a fixed error key
 * plus the subject, action id and target type id.
 */
package oracle.iam.ida.exception;

import java.io.Serializable;

import oracle.iam.platform.authopss.api.PolicyConstants;

public class AccessDeniedException extends IDARuntimeException implements Serializable {

  private static final long serialVersionUID = -8761983799553363984L;
  
  public AccessDeniedException(final String subject, final PolicyConstants.Actions action, final PolicyConstants.Resources targetType) {
    super("IAM-8140001", new String[] {subject, action.getId(), targetType.getId()});
  }
  
  public AccessDeniedException(final String subject, final PolicyConstants.Actions action, final PolicyConstants.Resources targetType, final String targetId) {
    // A null targetId picks the key without a target, but the array still holds four entries, the
    // last null.
    super(null == targetId ? "IAM-8140001" : "IAM-8140002", new String[] {subject, action.getId(), targetType.getId(), targetId});
  }
}
