package Thor.API.Exceptions;

/**
 *   This exception will be raised when an invalid challenge question is
 *   supplied.
 *
 */
public final class tcChallengeInfoException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage null; the message is kept only in isMessage and never reaches getMessage.
    */
   public tcChallengeInfoException()
   {
   }
   /**
    *
    * Creates the exception
    *
    * @param psMessage  the error message.
    */
   public tcChallengeInfoException(String psMessage)
   {
      isMessage = psMessage;
   }


   /**
    * Apart from the message, which is copied into a new String, the copy shares the fields of the
    * original.
    */
   public Object clone()
   {
      try
      {
         tcChallengeInfoException _dest = (tcChallengeInfoException)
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
