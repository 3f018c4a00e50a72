/*
 * Engine-failure runtime error with a fixed error key; the log key is its sole message argument.
 */
package oracle.iam.ida.exception;

import java.io.Serializable;

public class IDAEngineException extends IDARuntimeException implements Serializable {

  private static final long serialVersionUID = 5624937573174701095L;
  
  public IDAEngineException(final String logKey) {
    super("IAM-8130002", new String[] {logKey});
  }
}
