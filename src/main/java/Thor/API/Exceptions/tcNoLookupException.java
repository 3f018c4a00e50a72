package Thor.API.Exceptions;

/**
 *   Raised when there is no lookup.
 *   The message is kept both in the public isMessage field and as the exception's message.
 */
public final class tcNoLookupException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage and getMessage null.
    */
   public tcNoLookupException()
   {
   }

   /**
    *
    *   Creates the exception.
    *
    *   @param psMessage    the error message.
    */
   public tcNoLookupException(String psMessage)
   {
      super(psMessage);
      // Stored apart from the superclass message, so later writes to this public field leave
      // getMessage unchanged.
      isMessage = psMessage;
   }


   /**
    * Shallow copy from super.clone, with the message copied into a new String.
    */
   public Object clone()
   {
      try
      {
         // The cast cannot fail because this class is final; inherited Throwable fields are copied
         // by reference.
         tcNoLookupException _dest = (tcNoLookupException)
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
