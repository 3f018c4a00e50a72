package Thor.API.Exceptions;

/**
 *   Raised when an API call fails. It may carry an error code that callers compare, and the
 *   exception that caused it.
 *   The message is kept both in the public isMessage field and as the exception's message.
 */
public final class tcAPIException extends Exception implements Cloneable
{
   /**
    * Leaves isMessage, getMessage and the error code null.
    */
   public tcAPIException()
   {
   }

   /**
    *
    *   Creates the exception.
    *
    *   @param psMessage    the error message.
    */
   public tcAPIException(String psMessage)
   {
      // getMessage reads Throwable's field. isMessage is separate and public, so reassigning it
      // later leaves getMessage unchanged.
      super(psMessage);
      isMessage = psMessage;
   }

   /**
    *   Creates the exception with the exception that caused it.
    *
    *   @param psMessage    the error message.
    *   @param poCause      the cause.
    */
   public tcAPIException(String psMessage, Throwable poCause)
   {
      // Throwable keeps the cause for getCause and printed stack traces, so the underlying failure
      // stays visible.
      super(psMessage, poCause);
      isMessage = psMessage;
   }

   /**
    *   Creates the exception with an error code.
    *
    *   @param psErrorCode  the error code.
    *   @param psMessage    the error message.
    */
   public tcAPIException(String psErrorCode, String psMessage)
   {
      // The code comes first. Both parameters are Strings, so swapped arguments still compile.
      super(psMessage);
      isMessage = psMessage;
      isErrorCode = psErrorCode;
   }

   /**
    * This is null unless the code-and-message constructor was used.
    */
   public String getErrorCode()
   {
      return isErrorCode;
   }


   /**
    * Shallow copy from super.clone, with the message copied into a new String.
    */
   public Object clone()
   {
      try
      {
         // The clone shares the cause, stack trace, detail message and error code with the
         // original. Only isMessage gets a new String.
         tcAPIException _dest = (tcAPIException)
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

   /*
    * Code of the error, or null when none was given.
    */
   private String isErrorCode;

}
