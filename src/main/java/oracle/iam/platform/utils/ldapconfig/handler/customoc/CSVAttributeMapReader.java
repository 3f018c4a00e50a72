/*
 * Parses an attribute map text file line by line into sets of attribute descriptions for the user
 * and group entity types. Content problems do not stop the read; they are recorded as errors in
 * one result object. Each line is split on '|' into name:value tokens, and the first token picks
 * the target set. Every token must pass a name and a value check before it sets a field or a
 * generic property.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapReaderException;
import oracle.iam.platform.utils.ldapconfig.handler.customoc.AttributeMapReaderResult.Status;
import oracle.iam.platform.utils.ldapconfig.util.Constants;
import oracle.iam.platform.utils.ldapconfig.util.Utils;

public class CSVAttributeMapReader implements AttributeMapReader {

    /**
     * Both sets go into the result map under "user" and "group" even when empty, so the returned
     * map always has both keys.
     */
    Set<AttributeInfo> userAttrInfo = new HashSet<AttributeInfo>();
    Set<AttributeInfo> groupAttrInfo = new HashSet<AttributeInfo>();

    /**
     * Incremented before each line is parsed, so error messages cite the line being read.
     */
    private static int lineNum = 0;

    /**
     * Starts as SUCCESS; any error added later is enough for getStatus to report FAILURE.
     */
    private AttributeMapReaderResult result = new AttributeMapReaderResult(Status.SUCCESS);

    @Override
    public AttributeMapReaderResult readAttributeMap(String fileName)
                    throws AttributeMapReaderException {
        BufferedReader br = null;

        try {

            String sCurrentLine;

            br = new BufferedReader(new FileReader(fileName));

            while ((sCurrentLine = br.readLine()) != null) {
                lineNum++;
                parseAttribute(sCurrentLine);

            }

        } catch (IOException e) {
            e.printStackTrace();

            // A read failure aborts the whole read with an exception, unlike content problems,
            // which are only recorded in the result.
            throw new AttributeMapReaderException(e);
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
                throw new AttributeMapReaderException(ex);
            }
        }

        /**
         * <entity-type>,@Set(attrInfo)
         */
        Map<String, Set<AttributeInfo>> resultData = new HashMap<String, Set<AttributeInfo>>();
        resultData.put("user", userAttrInfo);
        resultData.put("group", groupAttrInfo);
        result.setResult(resultData);
        return result;
    }

    private void parseAttribute(String line) throws AttributeMapReaderException {
        // The entity type is resolved in a separate pass over the same line; the loop below still
        // visits the entity-type token like any other.
        Set<AttributeInfo> attrInfoType = getAttributeInfoType(line);

        StringTokenizer tokenizer = new StringTokenizer(line, "|");

        AttributeInfo attrInfo = null;
        // A blank line has no tokens, so attrInfo stays null and nothing is added for it.
        if (tokenizer.hasMoreTokens()) {
            attrInfo = new AttributeInfo();
        }

        while (tokenizer.hasMoreTokens()) {
            // physical-name:UserFirstName
            String token = tokenizer.nextToken();
            String propName = getTokenName(token);
            // UserFirstName
            String propVal = getTokenValue(token);

            // A token failing either check is skipped while the rest of the line is still applied;
            // && means a bad name skips the value check. Example: "physical-name:UserFirstName"
            // sets the physical name to "UserFirstName".
            if (isValidPropertyName(propName) && isValidPropertyValue(propName, propVal)) {
                if (propName.equalsIgnoreCase("physical-name")) {
                    attrInfo.setPhysicalName(propVal);
                } else if (propName.equalsIgnoreCase("logical-name")) {
                    attrInfo.setLogicalName(propVal);
                } else if (propName.equalsIgnoreCase("datatype")) {
                    attrInfo.setDataType(propVal);
                } else if (propName.equalsIgnoreCase("description")) {
                    attrInfo.setDescription(propVal);
                } else {
                    attrInfo.addProperty(propName, propVal);
                }
            }
        }

        // attrInfoType is null when the entity-type was invalid; the error is already recorded
        if (attrInfo != null && attrInfoType != null) {
            attrInfoType.add(attrInfo);
        }

    }

    private Set<AttributeInfo> getAttributeInfoType(String line)
                    throws AttributeMapReaderException {

        StringTokenizer tokenizer = new StringTokenizer(line, "|");

        if (tokenizer.hasMoreTokens()) {
            // entity-type:user
            String token = tokenizer.nextToken();

            String tokenName = getTokenName(token);
            // Only the first token is examined. If its name is not entity-type, an error is
            // recorded, but its value is still tried as the entity type below.
            if (Utils.isEmpty(tokenName) || !tokenName.equalsIgnoreCase("entity-type")) {
                result.addError("The entity-type is not specified (at line" + lineNum + ")");
            }

            String entityType = getTokenValue(token);

            // Matching ignores case, so "User" selects the user set; any other value, or none,
            // records an error and returns null, so the line is dropped.
            if ("user".equalsIgnoreCase(entityType)) {
                return userAttrInfo;
            } else if ("group".equalsIgnoreCase(entityType)) {
                return groupAttrInfo;
            } else {
                result.addError("The entity-type " + entityType + " is not valid (at line" + lineNum + ")");

            }

        }

        return null;
    }

    /**
     * token example is -> physical-name:UserFirstName
     * @param token
     * @return
     */
    private String getTokenName(String token) {
        // Returns the trimmed text before the first ':', so " datatype:string " gives "datatype".
        // A token without ':' records a missing-delimiter error. One starting with ':' returns
        // null silently, leaving isValidPropertyName to report it.
        if (token.indexOf(':') >= 0
                        && token.split(":").length > 0
                        && token.split(":")[0] != null
                        && !token.split(":")[0].equals("")) {
            return token.split(":")[0].trim();
        } else if (token.indexOf(':') < 0) {
            setResultFailure();
            result.addError("Invalid attribute property name/value. Missing delimiter ':' (at line:" + lineNum + ")");
        }

        return null;
    }

    private String getTokenValue(String token) {
        // A token ending in ':' such as "datatype:" makes split return one element, so it yields
        // null and the value check records the error.
        if (token.indexOf(':') >= 0
                        && token.split(":").length > 1
                        && token.split(":")[1] != null
                        && !token.split(":")[1].equals("")) {
            // Only the text between the first and second ':' is returned, so "description:a:b"
            // gives "a".
            return token.split(":")[1].trim();
        } else if (token.indexOf(':') < 0) {
            setResultFailure();
            result.addError("Invalid attribute property name/value. Missing delimiter ':' (at line:" + lineNum + ")");
        }

        return null;
    }

    private boolean isValidPropertyName(String propName) {
        boolean isValid = true;

        if (propName == null || propName.isEmpty()) {
            setResultFailure();
            result.addError("Attribute property name cannot be empty (at line:" + lineNum + ")");
            isValid = false;
        } else if (!Arrays.asList(Constants.ATTR_PROP_ALLOWED).contains(propName)) {
            setResultFailure();
            result.addError("Attribute property '" + propName + "' is not valid (at line:" + lineNum
                            + ")");
            isValid = false;
        }
        return isValid;
    }

    private boolean isValidPropertyValue(String propName, String propVal) {
        boolean isValid = true;

        // The literal text "null" in any case is rejected; the generator leaves null fields out.
        if (propVal == null || propVal.isEmpty() || (propVal != null && propVal.equalsIgnoreCase("null"))) {
            setResultFailure();
            result.addError("Attribute property value cannot be null or  empty for property "
                            + propName + " (at line:" + lineNum + ")");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Sets FAILURE explicitly; each caller also adds an error, which alone already makes getStatus
     * report FAILURE.
     */
    private void setResultFailure() {
        result.setStatus(Status.FAILURE);
    }

    /**
     * Reads a file named AttributeMap from the working directory and discards the result; an I/O
     * failure propagates as the thrown exception.
     */
    public static void main(String[] args) throws Exception {
        CSVAttributeMapReader mapReader = new CSVAttributeMapReader();
        mapReader.readAttributeMap("AttributeMap");
    }

}
