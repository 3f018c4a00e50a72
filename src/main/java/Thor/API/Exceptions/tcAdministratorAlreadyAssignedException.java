package Thor.API.Exceptions;

/**
 *  This exception is thrown when attempting to assign an organizational
 *  administrator to an organization that already has one.
 */
public final class tcAdministratorAlreadyAssignedException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage also returns null because nothing is passed to Exception.
    */
   public tcAdministratorAlreadyAssignedException()
   {
   }

    /**
     *   Creates the exception.
     *
     *   @param psMessage    the error message.
     */
   public tcAdministratorAlreadyAssignedException(String psMessage)
   {
      isMessage = psMessage;
   }

   /**
    * super.clone copies every field; the message is then copied into a new String, and the stack
    * trace is shared.
    */
   public Object clone()
   {
      try
      {
         tcAdministratorAlreadyAssignedException _dest = (tcAdministratorAlreadyAssignedException)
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
