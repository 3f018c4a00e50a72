package Thor.API.Exceptions;

/**
 *   This exception will be raised when an invalid status is specified.
 */
public final class tcInvalidStatusException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; the message lives only in isMessage.
    */
   public tcInvalidStatusException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the error message.
     */
   public tcInvalidStatusException(String psMessage)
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
         tcInvalidStatusException _dest = (tcInvalidStatusException)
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
    *   Contains the exception message.
    */
   public String isMessage;

}
