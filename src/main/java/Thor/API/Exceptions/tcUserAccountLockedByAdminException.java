package Thor.API.Exceptions;

/**
 *   This exception is raised when the account has been locked by an
 *   administrator.
 */
public final class tcUserAccountLockedByAdminException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage returns null in both constructors.
    */
   public tcUserAccountLockedByAdminException()
   {
   }

    /**
     *   Creates the exception.
     *
     *   @param psMessage    the exception message
     */
   public tcUserAccountLockedByAdminException(String psMessage)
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
         tcUserAccountLockedByAdminException _dest = (tcUserAccountLockedByAdminException)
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
    *   Contains the message.
    */
   public String isMessage;

}
