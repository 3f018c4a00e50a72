package Thor.API.Exceptions;

/**
 *   This exception is raised when the specified manager is invalid.
 */
public final class tcInvalidManagerException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage returns null for this exception in every case.
    */
   public tcInvalidManagerException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage        the error message.
     */
   public tcInvalidManagerException(String psMessage)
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
         tcInvalidManagerException _dest = (tcInvalidManagerException)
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
