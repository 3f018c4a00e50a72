package Thor.API.Exceptions;

/**
 *  This exception will be raised when the caller lacks the privilege
 *  needed for an operation.
 */
public final class tcInsufficientPrivilegeException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; the string constructor does not pass the message to Exception either.
    */
   public tcInsufficientPrivilegeException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the error message.
     */
   public tcInsufficientPrivilegeException(String psMessage)
   {
      this.isMessage = psMessage;
   }


   /**
    * Shallow copy from super.clone, with the message copied into a new String.
    */
   public Object clone()
   {
      try
      {
         tcInsufficientPrivilegeException _dest = (tcInsufficientPrivilegeException)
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
