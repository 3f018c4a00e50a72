/*
 * Signals a stale-data update, carrying a message in isMessage and the keys of failed records,
 * which callers store with setFailedKeys and read with getFailedKeys.
 */
package Thor.API.Exceptions;

public final class tcStaleDataUpdateException extends Exception implements Cloneable
{
   public tcStaleDataUpdateException()
   {
   }

   public tcStaleDataUpdateException(String psMessage)
   {
      isMessage = psMessage;
   }

   public long[] getFailedKeys()
   {
      return failedKeys;
   }

   public void setFailedKeys(long[] failedData)
   {
      failedKeys = failedData;
   }

   /**
    * super.clone copies the failedKeys reference, so the clone and the original share one array,
    * while isMessage gets a fresh string.
    */
   public Object clone()
   {
      try
      {
         tcStaleDataUpdateException _dest = (tcStaleDataUpdateException)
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

   /*
    * Keys of the records whose update failed.
    */
   long[] failedKeys;
}
