package Thor.API.Exceptions;

/**
 *   This exception is raised when an entitlement is not found.
 */
public final class tcEntitlementNotFoundException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; callers read the message from isMessage, not from getMessage.
    */
   public tcEntitlementNotFoundException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the exception message
     */
   public tcEntitlementNotFoundException(String psMessage)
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
         tcEntitlementNotFoundException _dest = (tcEntitlementNotFoundException)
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
