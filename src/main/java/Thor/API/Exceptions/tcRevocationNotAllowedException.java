package Thor.API.Exceptions;

/**
 *   Raised when revocation is not allowed.
 *   The message is kept both in the public isMessage field and as the exception's message.
 */
public final class tcRevocationNotAllowedException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage and getMessage null.
    */
   public tcRevocationNotAllowedException()
   {
   }

   /**
    *
    *   Creates the exception.
    *
    *   @param psMessage    the error message.
    */
   public tcRevocationNotAllowedException(String psMessage)
   {
      // getMessage is fixed here. Later writes to isMessage leave it unchanged, so the two values
      // can differ.
      super(psMessage);
      isMessage = psMessage;
   }


   /**
    * Shallow copy from super.clone, with the message copied into a new String.
    */
   public Object clone()
   {
      try
      {
         // Fields are copied by reference, so inherited Throwable state stays shared with the
         // original and is not duplicated.
         tcRevocationNotAllowedException _dest = (tcRevocationNotAllowedException)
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
