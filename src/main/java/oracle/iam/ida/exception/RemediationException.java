package oracle.iam.ida.exception;

import oracle.iam.exception.OIMServiceException;

public class RemediationException
  extends OIMServiceException
{

  private static final long serialVersionUID = 6924383059187538822L;

  
  
  /**
    * constructor to set the exception
    *
    * @param cause  the {@link Exception} to chain.
    */
  public RemediationException(final Exception cause)
  {
    super(cause);
  }

    /**
     * Constructs a <code>RemediationException</code> object with the specified
     * detail message and the exception. 
     *
     * @param msg  the detail message.
     * @param cause the exception that caused this exception to be thrown.
     */
    public RemediationException(final String msg, final Exception cause)
    {
      super(msg, cause);
    }
        
    /**
     * Constructs a <code>RemediationException</code> object with the specified
     * detail message. 
     *
     * @param msg  the detail message.
     */   
    public RemediationException(final String msg)
    {
        super(msg);
    }
    
  /**
   *  Constructs a RemediationException with the specified detail
   * message and nested exception.
   * @param      msg      the detail message.
   * @param      baseEx the nested exception
   */
  public RemediationException(final String msg, final Throwable baseEx)
  {
    super(msg, baseEx);
  }
  
  
}
