/*
 * Static helpers for a command-line LDAP configuration flow. They read and rewrite property files
 * through java.util.Properties, parse key/value parameter files into a map, read a confirmed
 * password from the console and run shell commands while echoing their output. createException
 * looks up localized text in a SuperResourceBundle (LRB.DEFAULT unless one is passed) and hands it
 * to getErrorMessage, which adds the code and the arguments. The class holds no state, so its
 * methods can be called in any order.
 */
package oracle.iam.platform.utils.ldapconfig.util;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.resources.LRB;

public class Utils {
    // saves key value pairs into a java property file
    public static void updateProperties(Map<String, String> properties,
	    String propertyFilePath) throws IOException {
	// The file is rewritten from this fresh Properties object alone, so keys that are in the file
	// but not in the map are gone after the call.
	Properties props = new Properties();
	OutputStream out = null;

	try {
	    File file = new File(propertyFilePath);
	    // Only an existing, writable, non-directory file is accepted. The check runs before the
	    // FileOutputStream is opened, because opening the stream truncates the file.
	    if (!file.exists() || file.isDirectory() || !file.canWrite()) {
		throw new IOException("The properties file " + propertyFilePath
			+ " does not exist or is write protected or is a directory");
	    }

	    out = new FileOutputStream(file);
	    for (Map.Entry<String, String> entry : properties.entrySet()) {
		props.setProperty(entry.getKey(), entry.getValue());
	    }

	    props.store(out, null);
	} catch (IOException e) {
	    throw e;
	} finally {
	    if (out != null) {
		try {
		    out.close();
		} catch (IOException e) {
		    throw e;
		}
	    }
	}
    }

    // loads a java property file into a map
    public static Map<String, String> readProperties(String propertyFilePath)
	    throws IOException {
	Map<String, String> properties = new HashMap<String, String>();
	Properties props = new Properties();
	InputStream in = null;

	try {
	    File file = new File(propertyFilePath);
	    if (!file.exists() || file.isDirectory()) {
		throw new IOException("The properties file " + propertyFilePath
			+ " does not exist or is read protected or is a directory");
	    }

	    in = new FileInputStream(file);
	    props.load(in);

	    for (String name : props.stringPropertyNames())
		properties.put(name, props.getProperty(name));
	} catch (IOException e) {
	    throw e;
	} finally {
	    if (in != null) {
		try {
		    in.close();
		} catch (IOException e) {
		    throw e;
		}
	    }
	}
	return properties;
    }

    // Read property for property name propName and property file propFilePath
    public static String readProperty(String propFilePath, String propName)
	    throws IOException {
	// Every call reads the whole file again. The method returns null only when the key is absent;
	// a missing file raises the IOException from readProperties instead.
	Map<String, String> props = readProperties(propFilePath);
	if (props != null && props.keySet().contains(propName)) {
	    return props.get(propName);
	}
	return null;
    }

    /**
     * Standard output is read to its end before standard error is read, and both are printed to
     * System.out. The process exit code is not read.
     */
    public static void exec(String cmd) throws Exception {
	Process proc = Runtime.getRuntime().exec(cmd);
	BufferedReader in = new BufferedReader(new InputStreamReader(
		proc.getInputStream()));
	String s = null;
	while ((s = in.readLine()) != null)
	    System.out.println(s);

	BufferedReader err = new BufferedReader(new InputStreamReader(
		proc.getErrorStream()));
	while ((s = err.readLine()) != null)
	    System.out.println(s);
    }

    /**
     * Returns the value of the first RDN by splitting on ',' and then on '='. For
     * "cn=admin,dc=example" the first part is "cn=admin", so the result is "admin".
     */
    public static String getRdnValue(String dn) throws IllegalArgumentException {
	if (dn != null) {
	    String[] rdn = dn.split(",");

	    if (rdn.length > 0) {
		String[] cn = rdn[0].split("=");
		return cn[1];
	    } else {
		throw new IllegalArgumentException("String " + dn
			+ " is not a valid dn");
	    }
	} else {
	    throw new IllegalArgumentException(
		    "oracle.iam.platform.utils.ldapconfig.Utils.getRdn: Input argument null");
	}
    }

    public static String toString(String[] strArr, String delimit) {
	if (strArr == null) {
	    return null;
	}
	StringBuilder strBuilder = new StringBuilder();
	for (String item : strArr) {
	    strBuilder.append(item + delimit);
	}
	// Each item is followed by the delimiter, and then one trailing character is cut off. So
	// {"a","b"} with "," gives "a,b". An empty array leaves the builder empty, and substring(0,
	// -1) then throws.
	return strBuilder.toString().substring(0,
		strBuilder.toString().length() - 1);
    }

    public static Exception createException(Throwable cause, String errCode,
	    Object[] errData) {
	return createException(cause, errCode, errData, LRB.DEFAULT);
    }

    /**
     * When errData is present, the bundle formats it into the message. In either case
     * getErrorMessage then puts the code in front and appends the raw arguments, so the arguments
     * can appear twice in the final text.
     */
    public static Exception createException(Throwable cause, String errCode,
	    Object[] errData, SuperResourceBundle bundle) {
	String message = null;
	Exception ex = null;
	if (errData != null) {
	    message = bundle.getString(errCode, errData);
	} else {
	    message = bundle.getString(errCode);
	}

	message = getErrorMessage(message, errCode, errData);
	if (cause != null) {
	    ex = new Exception(message, cause);
	} else {
	    ex = new Exception(message);
	}
	return ex;
    }

    /**
     * Joins the code, the message and each argument with ':'. Members of a nested array are joined
     * with ',' and Date values are formatted with DateFormat.getInstance(). For code "E1", message
     * "fail" and data {"a", {"b","c"}}, the result is "E1:fail:a:b,c". With null data the result
     * is "E1:fail:".
     */
    public static String getErrorMessage(String message, String errCode,
	    Object[] errData) {
	StringBuilder msg = new StringBuilder();
	msg.append(errCode).append(":"); //$NON-NLS-1$
	msg.append(message).append(":"); //$NON-NLS-1$

	if (errData != null) {
	    int count = 0;
	    for (Object errDatum : errData) {
		if (errDatum instanceof Object[]) {
		    Object[] errors = (Object[]) errDatum;
		    int count1 = 0;
		    for (Object error : errors) {
			msg.append(error instanceof Date ? DateFormat
				.getInstance().format(error)
				: error);
			if (++count1 < errors.length)
			    msg.append(","); //$NON-NLS-1$

		    }
		} else {
		    msg.append(errDatum instanceof Date ? DateFormat
			    .getInstance().format(errDatum) : errDatum);
		}
		count++;
		if (count < errData.length)
		    msg.append(":");
	    }
	}
	return msg.toString();
    }

    /**
     * Returns true only for null or a zero-length string, so " " counts as not empty.
     */
    public static boolean isEmpty(String value) {
	if (value != null && (value == null || value.length() != 0)) {
	    return false;
	} else {
	    return true;
	}
    }

    // For input: inputArray = {{"key1","value1","value2"},
    // {"key2","value21","value22","value23"}
    // type = "key2" returns String array with (1...) elements so {"value21", "value22", "value23"}
    public static String[] getArrayFrom2DArrayForType(String type,
	    String[][] inputArray) {
	// Returns everything after the first element of the first row whose first element matches
	// type, ignoring case. Rows with fewer than two elements are skipped, and the method returns
	// null when no row matches.
	String[] outputArray = null;
	for (String[] arr : inputArray) {
	    if (arr.length > 1 && arr[0].equalsIgnoreCase(type)) {
		outputArray = new String[arr.length - 1];
		System.arraycopy(arr, 1, outputArray, 0, arr.length - 1);
		break;
	    }
	}
	return outputArray;
    }

    public static String getMessage(String key) {
	return LRB.DEFAULT.get(key);
    }

    public static boolean isLinuxOS() {
	String osName = System.getProperty("os.name");
	if (!osName.toUpperCase().contains("WINDOWS")) {
	    return true;
	}
	return false;
    }

    /**
     * Prompts with IAM-0079007 and IAM-0079008, each formatted with the label. If the two entries
     * differ it prints IAM-0079009 and asks for both again, until they match. It needs the
     * interactive console from System.console().
     */
    public static String getPasswordString(String label) {
	Console console = System.console();
	String pwd1 = null;
	String pwd2 = null;
	while (true) { // read password
	    Object[] name = { label };
	    MessageFormat pwdMsg = new MessageFormat(
		    getMessage("IAM-0079007"));
	    MessageFormat pwdConfirmMsg = new MessageFormat(
		    getMessage("IAM-0079008"));

	    pwd1 = new String(console.readPassword(pwdMsg.format(name)));
	    pwd2 = new String(console.readPassword(pwdConfirmMsg.format(name)));
	    if (pwd1.equals(pwd2))
		break;
	    else
		System.out.println(getMessage("IAM-0079009"));
	}
	return pwd1;
    }

    /**
     * Every line that is not blank and does not start with '#' must contain a separator, and the
     * first ':' is used before any '='. So "port=389" yields key PORT and value "389". Keys are
     * trimmed and upper-cased and values are trimmed. A later duplicate key overwrites the earlier
     * one.
     */
    public static void readParamsFromCmdLineFile(String fileName,
	    Map<String, Object> destParams) throws Exception {
	int pos = -1;
	BufferedReader bReader = null;
	try {
	    bReader = new BufferedReader(new FileReader(fileName));
	    while (bReader.ready()) {
		String line = bReader.readLine().trim();
		if (line == null)
		    return;
		if (line.length() == 0 || line.charAt(0) == '#')
		    // a remark line
		    continue;

		pos = line.indexOf(':') != -1 ? line.indexOf(':') : line
			.indexOf('=');
		if (pos == -1) {
		    throw new Exception("not valid property");
		}
		String key = line.substring(0, pos).trim().toUpperCase();
		destParams.put(key, line.substring(pos + 1).trim());
	    }
	} catch (FileNotFoundException e) {
	    throw new Exception(createException(e, "IAM-0079010",
		    new String[] { fileName }));
	} catch (Exception e) {
	    // Any other failure, including a line with no separator, is wrapped under IAM-0079011 with
	    // the file name. Entries read before the failure stay in destParams.
	    throw new Exception(createException(e, "IAM-0079011",
		    new String[] { fileName }));
	} finally {
	    if (bReader != null) {
		try {
		    bReader.close();
		} catch (IOException e) {
		}
	    }
	}
    }
}
