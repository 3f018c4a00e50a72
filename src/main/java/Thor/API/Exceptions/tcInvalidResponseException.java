package Thor.API.Exceptions;

/**
 *   This exception is raised when the specified response is not allowed.
 */
public final class tcInvalidResponseException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; the message is kept only in the public field.
    */
   public tcInvalidResponseException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the error message.
     */
   public tcInvalidResponseException(String psMessage)
   {
      isMessage = psMessage;
   }


   /**
    * Shallow copy from super.clone, with the message copied into a new String.
    */
   public Object clone()
   {
      try
      {
         tcInvalidResponseException _dest = (tcInvalidResponseException)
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
    *   Contains the error message.
    */
   public String isMessage;

}
