package Thor.API.Base;

import Thor.API.Exceptions.tcAPIException;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.util.LocalConfiguration;
import com.selmedor.xl.util.config.ConfigurationClient;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;

/**
 * There are different variables that could be set depending on the method to be called:
 *
 * <table border="1">
 *    <tr>
 *      <td>Variable</td>
 *      <td>Remote</td>
 *      <td>Local</td>
 *    </tr>
 *    <tr>
 *      <td>ioServerLocalObject</td>
 *      <td>null</td>
 *      <td>#EJBLocalObject</td>
 *    </tr>
 *    <tr>
 *      <td>ioServerRemoteObject</td>
 *      <td>#EJBObject</td>
 *      <td>null</td>
 *    </tr>
 *    <tr>
 *      <td>remote</td>
 *      <td>true</td>
 *      <td>false</td>
 *    </tr>
 *    <tr>
 *      <td>environment</td>
 *      <td>{@link Hashtable}</td>
 *      <td>null</td>
 *    </tr>
 *    <tr>
 *      <td>Called From</td>
 *      <td>Remote methods</td>
 *      <td>Local methods</td>
 *    </tr>
 *  </table>
 */
public abstract class tcBaseUtilityClient implements tcUtilityOperationsIntf, Serializable
{
   /**
    * Set only by getLocalInterface and cleared by close; stays null for clients built with an
    * environment Hashtable.
    */
   private EJBLocalObject   ioServerLocalObject = null;
   /**
    * Set only by getRemoteInterface and cleared by close; stays null for clients built with a data
    * provider.
    */
   private EJBObject        ioServerRemoteObject = null;
   private String           isLanguage = null;
   private String           isCountry = null;
   private String           isVariant = null;
   /**
    * Fixed by the constructor chosen: false for the data provider form, true for the environment
    * form.
    */
   private boolean          remote = false;
   /**
    * JNDI environment passed to the home lookup in getRemoteInterface; null for local clients.
    */
   private Hashtable        environment = null;
   /**
    * Common Logger for Java API classes.
    */
   private static Logger logger =
      Logger.getLogger("Xellerate.APIs");


   /**
    * Constructor for tcBaseUtilityClient class.
    *
    * @param poDataBase     Database connection.
    * @param psName         Class name.
    * @exception            IllegalArgumentException if the class name is null or
    *                       empty.
    */
   protected tcBaseUtilityClient( tcDataProvider poDataBase,
                                  String psName )
   throws IllegalArgumentException
   {
      // The data provider is not kept, so this client only reaches the server through the local
      // EJB looked up later.
      remote = false;
      // The name is only checked here and never stored; getName reports the runtime class name
      // instead.
      if(psName == null || psName.equals(""))
         throw new IllegalArgumentException("Utility Class must have a name");

   }
   /**
    * Constructor for tcBaseUtilityClient class.
    *
    * @param env            Hashtable with environment.
    * @param psName         Class name.
    * @exception            IllegalArgumentException if the class name is null or
    *                       empty.
    */
   protected tcBaseUtilityClient(   Hashtable env,
                                    String psName )
   throws IllegalArgumentException
   {
      // The environment is kept by reference, so later changes to the caller's Hashtable affect
      // lookups made after that.
      remote = true;
      environment = env;
      if(psName == null || psName.equals(""))
         throw new IllegalArgumentException("Utility Class must have a name");

   }

   /**
    * Returns the full name of this class.
    *
    * @return               The full name of this class.
    * @exception            tcAPIException
    */
   public String getName() throws tcAPIException
   {
     // Subclasses report their own class name here, not the name passed to the constructor.
     return this.getClass().getName();
   }

   /**
    * Sets the language of the users locale.
    *
    * @param psLanguage     language.
    */
   public void setLanguage(String psLanguage)
   {
      isLanguage = psLanguage;
   }

   /**
    * Sets the country of the users locale.
    *
    * @param psCountry      country.
    */
   public void setCountry(String psCountry)
   {
      isCountry = psCountry;
   }

   /**
    * Sets the variant of the users locale.
    *
    * @param psVariant      variant; null or empty clears it.
    */
   public void setVariant(String psVariant)
   {
      // An empty variant is stored as null, so getLocale then builds a two part locale.
      if (psVariant!=null && !psVariant.equals(""))
          isVariant = psVariant;
      else
      	  isVariant = null;
   }

   /**
    * Gets the locale built from the language, country and variant set,
    * or the default locale if language or country is missing.
    *
    * @return               Locale.
    */
   protected Locale getLocale()
   {
      // Language and country must both be set; with only one of them the default locale is
      // returned and the other is ignored.
      if (isLanguage != null && isCountry != null)
      {
         if (isVariant != null)
            return new Locale(isLanguage, isCountry, isVariant);
         else
        	 return new Locale(isLanguage, isCountry);
      }
      return Locale.getDefault();
   }

   /**
    * Gets the EJBLocalObject from the factory.
    *
    * @return               EJB Local Object.
    * @throws               tcAPIException
    */
   protected EJBLocalObject getLocalInterface()
   throws tcAPIException
   {
      // The local object is created once and reused until close clears it.
      if (ioServerLocalObject == null)
      {
      	try
      	{
					String msClassName = this.getClass().getName();
					// Takes the 20 characters of the package prefix off the front and cuts at
					// "Client". For example, Thor.API.Operations.tcUserOperationsClient gives
					// tcUserOperations. A class name without "Client" makes substring throw, and
					// that is reported below as a tcAPIException.
					msClassName = msClassName.substring(20, msClassName.indexOf("Client"));
					// The Util class is found by name, so every subclass needs a matching ...Util
					// class with a static getLocalHome.
					String utilClassName = "com.selmedor.xl.ejb.interfaces."
						+ msClassName + "Util";
                                        String appServerName = ConfigurationClient.getConfigurationClient().getString("appServerName","default");
                                        // On websphere the no argument getLocalHome is used; every
                                        // other server gets an explicit environment.
                                        if ( appServerName.equals("websphere")) {
                                                Class c = Class.forName(utilClassName);
                                                Method m =c.getMethod("getLocalHome", null);     // get local home
                                                Object homeObj = (EJBLocalHome)m.invoke(c,null);
                                                // invoke create on the local home
                                                Method createMethod = homeObj.getClass().getMethod("create", null);
                                                Object localIntf = createMethod.invoke(homeObj, null);
                                                ioServerLocalObject = (EJBLocalObject)localIntf;
                                        }
                                        else {
                                                Hashtable env = LocalConfiguration.getLocalCoreServerConfiguration();
                                                // Dropping the provider URL and initial factory keys
                                                // makes the lookup use the container's default
                                                // naming context, not a remote server.
                                                env.remove("java.naming.provider.url");
                                                env.remove("java.naming.factory.initial");
                                                Class c = Class.forName(utilClassName);
                                                Method m =c.getMethod("getLocalHome", new Class[]{Hashtable.class});     // get local home
                                                Object homeObj = (EJBLocalHome)m.invoke(c,env);
                                                // invoke create on the local home
                                                Method createMethod = homeObj.getClass().getMethod("create", null);
                                                Object localIntf = createMethod.invoke(homeObj, null);
                                                ioServerLocalObject = (EJBLocalObject)localIntf;
                                        }

      	} catch (Exception e)
      	{
         	// Any lookup, reflection or create failure is logged and rethrown; the cached object
         	// stays null, so the next call tries again.
         	logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
         		"tcBaseUtilityClient/getLocalInterface", e.getMessage()), e);
        	throw new tcAPIException(e.getMessage());
      	}
      }

      return ioServerLocalObject;
   }


   /**
    * Gets the EJBObject from the factory.
    *
    * @return               EJB Remote Object.
    * @throws               tcAPIException
    */
   protected EJBObject getRemoteInterface() throws tcAPIException
   {
      // The remote object is created once and reused until close clears it.
      if (ioServerRemoteObject == null)
      {
         try
         {
            String msClassName = this.getClass().getName();
            msClassName = msClassName.substring(20, msClassName.indexOf("Client"));
            String utilClassName = "com.selmedor.xl.ejb.interfaces."
                                   + msClassName + "Util";
            // Uses the same name rule as getLocalInterface, but calls getHome with the stored
            // environment.
            Class c = Class.forName(utilClassName);
            Method m =c.getMethod("getHome", new Class[]{Hashtable.class});  // get home
            Object homeObj = (EJBHome)m.invoke(c,environment);
            // invoke create on the home
            Method createMethod = homeObj.getClass().getMethod("create", null);
            Object remoteIntf = createMethod.invoke(homeObj, null);
            ioServerRemoteObject=(EJBObject)remoteIntf;
         }
         catch (Exception e)
         {
            // Only an oracle server retries. On any other server the exception is logged and
            // rethrown at once.
            String appServerName = ConfigurationClient.getConfigurationClient().getString("appServerName","default");
            // on oracle, retry the lookup up to ten times
            if(appServerName.equals("oracle"))
            {
               // The post-decrement in the loop test allows at most ten retries, with no pause
               // between them.
               int counter = 10;
               boolean success = false;
               while(counter-- > 0  && !success)
               {
                  try
                  {
                     String msClassName = this.getClass().getName();
                     msClassName = msClassName.substring(20, msClassName.indexOf("Client"));
                     String utilClassName = "com.selmedor.xl.ejb.interfaces."
                                            + msClassName + "Util";
                     Class c = Class.forName(utilClassName);
                     Method m =c.getMethod("getHome", new Class[]{Hashtable.class});  // get home
                     Object homeObj = (EJBHome)m.invoke(c,environment);
                     // invoke create on the home
                     Method createMethod = homeObj.getClass().getMethod("create", null);
                     Object remoteIntf = createMethod.invoke(homeObj, null);
                     ioServerRemoteObject=(EJBObject)remoteIntf;
                     success = true;
                  }
                  catch(Exception e1)
                  {
                     // Retry failures are only logged at debug level; if all of them fail, the
                     // first exception e is the one reported.
                     logger.debug("tcBaseUtilityClient retry counter " + counter);
                  }
               }

               if(!success)
               {
                  logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                     "tcBaseUtilityClient/getRemoteInterface", e.getMessage()), e);
                  throw new tcAPIException(e.getMessage());
               }
            }
            else
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                  "tcBaseUtilityClient/getRemoteInterface", e.getMessage()), e);
               throw new tcAPIException(e.getMessage());
            }
         }
      }
      return ioServerRemoteObject;
   }

   /**
    * Gets a Map object using the tcMapping Item.
    *
    * @param paoMapping     tcMapping Item array.
    * @return               Map object containing the mapping items.
    */
   protected static Map getMap(tcMapping[] paoMapping)
   {
      // Both mapping helpers pass straight through to tcBaseUtility.
      return tcBaseUtility.getMap(paoMapping);
   }

   /**
    * Gets a tcMapping Item array, using the map object.
    *
    * @param poMap          Map object containing the mapping items.
    * @return               The tcMapping Item array.
    */
   protected static tcMapping[] getMapping(Map poMap)
   {
      return tcBaseUtility.getMapping(poMap);
   }
   /** necessary to make sure we clean up after ourselves */
   protected void finalize() throws Throwable
   {
     // Passing true clears the references without calling remove on the beans during garbage
     // collection.
     close(true);
     super.finalize();
   }
   /**
    * closing method.  Removes the client.
    */
   public void close()
   {
      // An explicit close removes the server side beans and then clears the references.
      close(false);
   }
   /**
    * Every exception is swallowed. If remove fails on the local bean, the remote reference is not
    * cleared.
    */
   public void close(boolean calledFromFinalize)
   {
      // catch everything so that closing never fails
      try
      {
        if (ioServerLocalObject!=null)
        {
           if(!calledFromFinalize)
              ioServerLocalObject.remove();
           ioServerLocalObject=null;
        }
        if (ioServerRemoteObject!=null)
        {
           if(!calledFromFinalize)
              ioServerRemoteObject.remove();
           ioServerRemoteObject=null;
        }
      }
      catch (RemoveException re)   {}
      catch (RemoteException re)    {}
      catch (SecurityException se) {}
      catch (Exception se) {}

   }

   /**
    * True only for clients built with an environment Hashtable.
    */
   protected boolean isRemote()
   {
     return remote;
   }



}
