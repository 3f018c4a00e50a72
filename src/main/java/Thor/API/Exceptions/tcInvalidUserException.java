package Thor.API.Exceptions;

/**
 *   This exception is raised for any attempt to acquire user information
 *   for an invalid user.
 */
public final class tcInvalidUserException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; the message is kept only in the public field.
    */
   public tcInvalidUserException()
   {
   }

   /**
    *
    *   Creates the exception.
    *
    *   @param psMessage    the error message.
    */
   public tcInvalidUserException(String psMessage)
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
         tcInvalidUserException _dest = (tcInvalidUserException)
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
