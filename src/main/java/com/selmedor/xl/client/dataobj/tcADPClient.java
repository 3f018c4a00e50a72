package com.selmedor.xl.client.dataobj;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.ejb.interfaces.tcADP;
import com.selmedor.xl.util.logging.LoggerMessages;

/**
 * This is a client class. The methods use the interface which
 * indirectly go to the EJB.
 **/
public class tcADPClient extends tcTableDataObjClient{
	/**
	 * Each tcADPClient holds its own server reference. Constructing or rebinding one instance
	 * does not affect the others.
	 */
	protected tcADP ioServerADP;
	/**
	 * This gates the introspection getters. It stays false until introspect succeeds, so the
	 * getters return null before then.
	 */
	boolean bLoadedClass;
	String ioIntrospectionErrMsg;
	private static Logger logger = Logger.getLogger("Xellerate.JavaClient");
	/**
	 * This constructor creates a new tcADPClient object for the given data set.
	 * @param poDataSet The data set to be associated with this object
	 */protected tcADPClient(tcDataSet poDataSet)
	{
		// This constructor neither binds nor initializes. The caller must supply the server object
		// through setInterface before using the client.
		super(poDataSet);
	}


	/**
	 * This constructor creates a new tcADPClient object.
	 */public tcADPClient(tcDataSet poDataSet, String psKey, byte[] poRowver)
	{
		super(poDataSet);
		// Binding must come before initialize, because initialize goes through ioServerADP.
		setInterface((tcADP) bindToServer());
		// A null key or row version is replaced with an empty string or an empty array, so
		// initialize never receives null.
		if (psKey == null)
			psKey = "";
		if (poRowver == null)
			poRowver = new byte[0];
		try
		{
			ioServerADP.initialize(psKey, poRowver);
		}
		catch (Exception e)
		{
			// A failed initialize is only logged. The object is still constructed and later calls
			// go to an uninitialized server object.
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/tcADPClient", e.getMessage()), e);
		}
	}


	/**
	 * Sets the server interface used by this client.
	 */protected void setInterface(tcADP poChild)
	{
		ioServerADP = poChild;
		// Passing the same object to the base class keeps the generic table calls and the
		// ADP-specific calls on one server object.
		super.setInterface(ioServerADP);
	}


	/**
	 * Returns the modifier type of the introspected class, or -1 on error.
	 */public int getClassModifierType()
	{
		try
		{
			return ioServerADP.getClassModifierType();
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getClassModifierType", e.getMessage()), e);
		}
		// -1 means the server call failed. The error itself is only logged.
		return -1;
	}


	/**
	 * Returns the modifier type of the method at the given index, or -1 on error.
	 */public int getMethodModifierType(int pnMethodIndex)
	{
		try
		{
			return ioServerADP.getMethodModifierType(pnMethodIndex);
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getMethodModifierType", e.getMessage()), e);
		}
		return -1;
	}


	/**
	 * Introspects the given class; on failure the server's error message is kept.
	 */public boolean introspect(String psRloKey, String psJarFile, String psClassName, boolean pbGetAll)
	{
		try
		{
			// If the call throws, bLoadedClass and the error message keep their values from the
			// previous introspect. The return value then reflects that earlier result.
			if (ioServerADP.introspectAPI(psRloKey, psJarFile, psClassName, pbGetAll))
			{
				bLoadedClass = true;
				ioIntrospectionErrMsg = null;
			}
			else
			{
				bLoadedClass = false;
				// The server's error text is captured right after the failure, so getErrorMessage
				// reports this attempt. A success clears it to null.
				ioIntrospectionErrMsg = ioServerADP.getErrorMessage();
			}
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/introspect", e.getMessage()), e);
		}
		return bLoadedClass;
	}


	/**
	 * Returns the error message of the last failed introspection.
	 */public String getErrorMessage()
	{
		return ioIntrospectionErrMsg;
	}


	/**
	 * Returns the constructors of the introspected class, or null if none is loaded.
	 */public String[] getConstructors()
	{
		// Null comes back both when no class is loaded and when the server call fails. Callers
		// cannot tell the two apart.
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getConstructors();
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getConstructors", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * Returns the constructor names of the introspected class, or null if none is loaded.
	 */public String[] getConstructorNames()
	{
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getConstructorNames();
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getConstructorNames", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * Returns the parameters of the given constructor, or null if no class is loaded.
	 */public String[] getConstructorParameters(String psConstructorName)
	{
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getConstructorParameters(psConstructorName);
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getConstructorParameters", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * Returns the methods of the introspected class, or null if none is loaded.
	 */public String[] getMethods()
	{
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getMethods();
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getMethods", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * Returns the method names of the introspected class, or null if none is loaded.
	 */public String[] getMethodNames()
	{
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getMethodNames();
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getMethodNames", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * Returns the parameters of the given method, or null if no class is loaded.
	 */public String[] getMethodParameters(String psMethodName)
	{
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getMethodParameters(psMethodName);
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getMethodParameters", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * Returns the return type of the given method, or null if no class is loaded.
	 */public String getMethodReturnType(String psMethodName)
	{
		if (bLoadedClass)
		{
			try
			{
				return ioServerADP.getMethodReturnType(psMethodName);
			}
			catch (Exception e)
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getMethodReturnType", e.getMessage()), e);
			}
			return null;
		}
		return null;
	}


	/**
	 * This method deletes the adapter.
	 */public boolean deleteAdapter()
	{
		try
		{
			// False covers both a refusal from the server and an exception during the call.
			return ioServerADP.deleteAdapter();
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/deleteAdapter", e.getMessage()), e);
		}
		return false;
	}


	/**
	 * This method returns the available jar files.
	 */public String[] getJarFiles()
	{
		try
		{
			return ioServerADP.getJarFiles();
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getJarFiles", e.getMessage()), e);
		}
		// Null here means the call failed, not that no jar files exist.
		return null;
	}


	/**
	 * This method returns the classes in the given jar file.
	 */public String[] getClasses(String psRloKey, String psJarFile)
	{
		try
		{
			return ioServerADP.getClasses(psRloKey, psJarFile);
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getClasses", e.getMessage()), e);
		}
		return null;
	}


	/**
	 * This method returns the class files in the given directory.
	 */public String[] getClassFilesInDir(String psDirectory)
	{
		try
		{
			return ioServerADP.getClassFilesInDir(psDirectory);
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getClassFilesInDir", e.getMessage()), e);
		}
		return null;
	}


	/**
	 * This method returns an array of all the Classes we need to expose for the
	 * util fucntions
	 */public String[] getUtilClassesInPath()
	{
		try
		{
			return ioServerADP.getUtilClassesInPath();
		}
		catch (Exception e)
		{
			// Unlike the other calls, this failure is not logged. Null is the only sign of it.
			return null;
		}
	}


	/**
	 * This method returns an array of all the Classes we need to expose
	 */public String[] getXLApiClassesInPath()
	{
		try
		{
			return ioServerADP.getXLApiClassesInPath();
		}
		catch (Exception e)
		{
			// This failure is also swallowed without logging.
			return null;
		}
	}


	/**
	 * Returns the status reported by the server.
	 */public String getStatus()
	{
		try
		{
			return ioServerADP.getStatus();
		}
		catch (Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcADPClient/getStatus", e.getMessage()), e);
		}
		return null;
	}
}
