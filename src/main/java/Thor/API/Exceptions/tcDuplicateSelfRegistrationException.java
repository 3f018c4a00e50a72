package Thor.API.Exceptions;

/**
 *   This exception is thrown to indicate a duplicate self registration.
 */
public final class tcDuplicateSelfRegistrationException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage stays null in both constructors.
    */
   public tcDuplicateSelfRegistrationException()
   {
   }
    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    error message
     */
   public tcDuplicateSelfRegistrationException(String psMessage)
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
         tcDuplicateSelfRegistrationException _dest = (tcDuplicateSelfRegistrationException)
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
    *   Holds the message.
    */
   public String isMessage;

}
