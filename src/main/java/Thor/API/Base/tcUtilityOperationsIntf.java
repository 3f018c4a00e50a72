package Thor.API.Base;

import Thor.API.Exceptions.tcAPIException;

/**
 * Base of every API operations interface: the members that tcBaseUtility, tcBaseUtilityClient and
 * each operations delegate share.
 */
public interface tcUtilityOperationsIntf
{
   public void close();

   public String getName() throws tcAPIException;

   /**
    * The locale's parts are set one at a time, and none of these setters declares an exception.
    */
   public void setLanguage(String psLanguage);

   public void setCountry(String psCountry);

   public void setVariant(String psVariant);
}
