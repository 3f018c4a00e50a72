package Thor.API.Exceptions;

/**
 *   Raised when the contact type is not found.
 *   The message is kept both in the public isMessage field and as the exception's message.
 */
public final class tcContactTypeNotFoundException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage and getMessage null.
    */
   public tcContactTypeNotFoundException()
   {
   }

   /**
    *
    *   Creates the exception.
    *
    *   @param psMessage    the error message.
    */
   public tcContactTypeNotFoundException(String psMessage)
   {
      // Throwable keeps this as the value getMessage returns; a null psMessage leaves both it and
      // isMessage null.
      super(psMessage);
      // Set apart from the super call, so a later assignment to isMessage leaves getMessage
      // unchanged.
      isMessage = psMessage;
   }


   /**
    * Shallow copy from super.clone, with the message copied into a new String.
    */
   public Object clone()
   {
      try
      {
         // Object.clone copies every field by reference, so the copy shares the stack trace, cause
         // and getMessage string with the original.
         tcContactTypeNotFoundException _dest = (tcContactTypeNotFoundException)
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
