package Thor.API.Exceptions;

/**
 *   This exception will be raised to show an invalid update.
 */
public final class tcInvalidUpdateException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage stays null for this exception.
    */
   public tcInvalidUpdateException()
   {
   }
    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the error message.
     */
   public tcInvalidUpdateException(String psMessage)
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
         tcInvalidUpdateException _dest = (tcInvalidUpdateException)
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
    *   Holds the error message.
    */
   public String isMessage;

}
