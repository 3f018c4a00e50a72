/*
 * Signals an unapproved object, keeping its message in a public field that clone copies into a new
 * string.
 */
package Thor.API.Exceptions;

public final class tcObjectNotApprovedException extends Exception implements Cloneable
{
   public tcObjectNotApprovedException()
   {
   }

   /**
    * The text is stored only in isMessage and not passed to Exception, so getMessage() returns
    * null.
    */
   public tcObjectNotApprovedException(String psMessage)
   {
      isMessage = psMessage;
   }


   public Object clone()
   {
      try
      {
         tcObjectNotApprovedException _dest = (tcObjectNotApprovedException)
            super.clone();

         // copy the message field
         if (isMessage != null)
            _dest.isMessage = new String(isMessage);

         return _dest;
      }
      catch (CloneNotSupportedException _ex)
      {
         throw new Error(_ex.getMessage()); // Should never happen
      }
   }


   public String isMessage;

}
