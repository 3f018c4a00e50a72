package Thor.API.Exceptions;

/**
 *   This exception will be raised if the associated role is invalid.
 */
public final class tcInvalidRoleException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage returns null in both constructors.
    */
   public tcInvalidRoleException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the error message.
     */
   public tcInvalidRoleException(String psMessage)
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
         tcInvalidRoleException _dest = (tcInvalidRoleException)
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
