package Thor.API.Exceptions;

/**
 *   This exception is raised when proxy or provision operations result in recursive
 *   proxying of user accounts.
 */
public class tcRecursiveProxyException extends Exception implements Cloneable
{
   /**
    * Leaves both isMessage and getMessage null.
    */
   public tcRecursiveProxyException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the error message
     */
   public tcRecursiveProxyException(String psMessage)
   {
      // Unlike the other exceptions here, this one passes the message to Exception, so getMessage
      // returns it too.
      super(psMessage);
      isMessage = psMessage;
   }


   /**
    * Only this class is not final, so a subclass instance is cloned as that subclass.
    */
   public Object clone()
   {
      try
      {
         tcRecursiveProxyException _dest = (tcRecursiveProxyException)
            super.clone();

         // copy the message field
         if (isMessage != null)
            _dest.isMessage = new String(isMessage);

         return _dest;
      }
      catch (CloneNotSupportedException _ex)
      {
         // Cannot happen, because the class implements Cloneable.
         throw new Error(_ex.getMessage()); // Should never happen
      }
   }


   /**
    *   Contains the message.
    */
   public String isMessage;
}
