package Thor.API.Exceptions;

/**
 *   This exception is raised when a location is not found.
 */
public final class tcLocationNotFoundException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; getMessage returns null in both constructors.
    */
   public tcLocationNotFoundException()
   {
   }

    /**
     *
     *   Creates the exception.
     *
     *   @param psMessage    the exception message
     */
   public tcLocationNotFoundException(String psMessage)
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
         tcLocationNotFoundException _dest = (tcLocationNotFoundException)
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
