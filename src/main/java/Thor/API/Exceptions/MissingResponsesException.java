package Thor.API.Exceptions;

/**
 *   Raised when responses are missing.
 *   The message is kept both in the public isMessage field and as the exception's message.
 */
public final class MissingResponsesException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage and getMessage null.
    */
   public MissingResponsesException()
   {
   }

   /**
    *
    *   Creates the exception.
    *
    *   @param psMessage    the error message.
    */
   public MissingResponsesException(String psMessage)
   {
      // getMessage reads Throwable's field. isMessage is separate and public, so reassigning it
      // later leaves getMessage unchanged.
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
         // The clone shares the cause, stack trace and detail message with the original. Only
         // isMessage gets a new String.
         MissingResponsesException _dest = (MissingResponsesException)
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
