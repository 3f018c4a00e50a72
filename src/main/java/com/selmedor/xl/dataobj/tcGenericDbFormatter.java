/*
 * Produces database-specific SQL text: literals for typed column values, column type names, query
 * rewrites and post-insert key retrieval. The static getFormatter chooses the instance from the
 * product name and version. It tries fixed branches first, then a class named after the product,
 * then that name plus the major version, and otherwise keeps this generic class. The instance's
 * format(tcDataSet, String) reads a column's data type and dispatches to one of the typed format
 * overloads, which formatClause builds on. The product name, version and formatter name set by the
 * factory are the state read later by getFormatterInfo and convertQuery.
 */
package com.selmedor.xl.dataobj;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataaccess.tcVariantTypes;
import com.selmedor.xl.dataobj.util.NolockParser;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Serializable, so the three instance string fields travel with an instance; the static logger and
 * lookup tables are not part of the serialized state.
 */
public class tcGenericDbFormatter implements Serializable {
	
	/**
	 * Static, so every formatter instance logs through this one server logger.
	 */
	private static Logger logger = Logger.getLogger("Xellerate.Server");
    
    /**
     * Product name and version exactly as passed to getFormatter; convertQuery tests the name and
     * getFormatterInfo prints both. They stay null on an instance from the bare constructor until
     * the setters run.
     */
    protected String databaseProductName;
    protected String databaseProductVersion;
    
    /**
     * Depending on the branch taken in getFormatter, this holds the generated class name, the
     * product name, a descriptive phrase or "tcGenericDbFormatter". getFormatterInfo appends it to
     * the package prefix.
     */
    protected String formatterName;

    /**
     * Lookup strings used by format(byte[]) when an 8-byte value has its first seven bytes zero.
     * The index is the unsigned last byte, 0 to 255, so the array needs an entry for each of those
     * 256 positions in that order.
     */
    static final String predefinedRowVerValues[] = {"0x0000000000000000",
                                                 "0x0000000000000001",
                                                 "0x0000000000000002",
                                                 "0x0000000000000003",
                                                 "0x0000000000000004",
                                                 "0x0000000000000005",
                                                 "0x0000000000000006",
                                                 "0x0000000000000007",
                                                 "0x0000000000000008",
                                                 "0x0000000000000009",
                                                 "0x000000000000000A",
                                                 "0x000000000000000B",
                                                 "0x000000000000000C",
                                                 "0x000000000000000D",
                                                 "0x000000000000000E",
                                                 "0x000000000000000F",
                                                 "0x0000000000000010",
                                                 "0x0000000000000011",
                                                 "0x0000000000000012",
                                                 "0x0000000000000013",
                                                 "0x0000000000000014",
                                                 "0x0000000000000015",
                                                 "0x0000000000000016",
                                                 "0x0000000000000017",
                                                 "0x0000000000000018",
                                                 "0x0000000000000019",
                                                 "0x000000000000001A",
                                                 "0x000000000000001B",
                                                 "0x000000000000001C",
                                                 "0x000000000000001D",
                                                 "0x000000000000001E",
                                                 "0x000000000000001F",
                                                 "0x0000000000000020",
                                                 "0x0000000000000021",
                                                 "0x0000000000000022",
                                                 "0x0000000000000023",
                                                 "0x0000000000000024",
                                                 "0x0000000000000025",
                                                 "0x0000000000000026",
                                                 "0x0000000000000027",
                                                 "0x0000000000000028",
                                                 "0x0000000000000029",
                                                 "0x000000000000002A",
                                                 "0x000000000000002B",
                                                 "0x000000000000002C",
                                                 "0x000000000000002D",
                                                 "0x000000000000002E",
                                                 "0x000000000000002F",
                                                 "0x0000000000000030",
                                                 "0x0000000000000031",
                                                 "0x0000000000000032",
                                                 "0x0000000000000033",
                                                 "0x0000000000000034",
                                                 "0x0000000000000035",
                                                 "0x0000000000000036",
                                                 "0x0000000000000037",
                                                 "0x0000000000000038",
                                                 "0x0000000000000039",
                                                 "0x000000000000003A",
                                                 "0x000000000000003B",
                                                 "0x000000000000003C",
                                                 "0x000000000000003D",
                                                 "0x000000000000003E",
                                                 "0x000000000000003F",
                                                 "0x0000000000000040",
                                                 "0x0000000000000041",
                                                 "0x0000000000000042",
                                                 "0x0000000000000043",
                                                 "0x0000000000000044",
                                                 "0x0000000000000045",
                                                 "0x0000000000000046",
                                                 "0x0000000000000047",
                                                 "0x0000000000000048",
                                                 "0x0000000000000049",
                                                 "0x000000000000004A",
                                                 "0x000000000000004B",
                                                 "0x000000000000004C",
                                                 "0x000000000000004D",
                                                 "0x000000000000004E",
                                                 "0x000000000000004F",
                                                 "0x0000000000000050",
                                                 "0x0000000000000051",
                                                 "0x0000000000000052",
                                                 "0x0000000000000053",
                                                 "0x0000000000000054",
                                                 "0x0000000000000055",
                                                 "0x0000000000000056",
                                                 "0x0000000000000057",
                                                 "0x0000000000000058",
                                                 "0x0000000000000059",
                                                 "0x000000000000005A",
                                                 "0x000000000000005B",
                                                 "0x000000000000005C",
                                                 "0x000000000000005D",
                                                 "0x000000000000005E",
                                                 "0x000000000000005F",
                                                 "0x0000000000000060",
                                                 "0x0000000000000061",
                                                 "0x0000000000000062",
                                                 "0x0000000000000063",
                                                 "0x0000000000000064",
                                                 "0x0000000000000065",
                                                 "0x0000000000000066",
                                                 "0x0000000000000067",
                                                 "0x0000000000000068",
                                                 "0x0000000000000069",
                                                 "0x000000000000006A",
                                                 "0x000000000000006B",
                                                 "0x000000000000006C",
                                                 "0x000000000000006D",
                                                 "0x000000000000006E",
                                                 "0x000000000000006F",
                                                 "0x0000000000000070",
                                                 "0x0000000000000071",
                                                 "0x0000000000000072",
                                                 "0x0000000000000073",
                                                 "0x0000000000000074",
                                                 "0x0000000000000075",
                                                 "0x0000000000000076",
                                                 "0x0000000000000077",
                                                 "0x0000000000000078",
                                                 "0x0000000000000079",
                                                 "0x000000000000007A",
                                                 "0x000000000000007B",
                                                 "0x000000000000007C",
                                                 "0x000000000000007D",
                                                 "0x000000000000007E",
                                                 "0x000000000000007F",
                                                 "0x0000000000000080",
                                                 "0x0000000000000081",
                                                 "0x0000000000000082",
                                                 "0x0000000000000083",
                                                 "0x0000000000000084",
                                                 "0x0000000000000085",
                                                 "0x0000000000000086",
                                                 "0x0000000000000087",
                                                 "0x0000000000000088",
                                                 "0x0000000000000089",
                                                 "0x000000000000008A",
                                                 "0x000000000000008B",
                                                 "0x000000000000008C",
                                                 "0x000000000000008D",
                                                 "0x000000000000008E",
                                                 "0x000000000000008F",
                                                 "0x0000000000000090",
                                                 "0x0000000000000091",
                                                 "0x0000000000000092",
                                                 "0x0000000000000093",
                                                 "0x0000000000000094",
                                                 "0x0000000000000095",
                                                 "0x0000000000000096",
                                                 "0x0000000000000097",
                                                 "0x0000000000000098",
                                                 "0x0000000000000099",
                                                 "0x000000000000009A",
                                                 "0x000000000000009B",
                                                 "0x000000000000009C",
                                                 "0x000000000000009D",
                                                 "0x000000000000009E",
                                                 "0x000000000000009F",
                                                 "0x00000000000000A0",
                                                 "0x00000000000000A1",
                                                 "0x00000000000000A2",
                                                 "0x00000000000000A3",
                                                 "0x00000000000000A4",
                                                 "0x00000000000000A5",
                                                 "0x00000000000000A6",
                                                 "0x00000000000000A7",
                                                 "0x00000000000000A8",
                                                 "0x00000000000000A9",
                                                 "0x00000000000000AA",
                                                 "0x00000000000000AB",
                                                 "0x00000000000000AC",
                                                 "0x00000000000000AD",
                                                 "0x00000000000000AE",
                                                 "0x00000000000000AF",
                                                 "0x00000000000000B0",
                                                 "0x00000000000000B1",
                                                 "0x00000000000000B2",
                                                 "0x00000000000000B3",
                                                 "0x00000000000000B4",
                                                 "0x00000000000000B5",
                                                 "0x00000000000000B6",
                                                 "0x00000000000000B7",
                                                 "0x00000000000000B8",
                                                 "0x00000000000000B9",
                                                 "0x00000000000000BA",
                                                 "0x00000000000000BB",
                                                 "0x00000000000000BC",
                                                 "0x00000000000000BD",
                                                 "0x00000000000000BE",
                                                 "0x00000000000000BF",
                                                 "0x00000000000000C0",
                                                 "0x00000000000000C1",
                                                 "0x00000000000000C2",
                                                 "0x00000000000000C3",
                                                 "0x00000000000000C4",
                                                 "0x00000000000000C5",
                                                 "0x00000000000000C6",
                                                 "0x00000000000000C7",
                                                 "0x00000000000000C8",
                                                 "0x00000000000000C9",
                                                 "0x00000000000000CA",
                                                 "0x00000000000000CB",
                                                 "0x00000000000000CC",
                                                 "0x00000000000000CD",
                                                 "0x00000000000000CE",
                                                 "0x00000000000000CF",
                                                 "0x00000000000000D0",
                                                 "0x00000000000000D1",
                                                 "0x00000000000000D2",
                                                 "0x00000000000000D3",
                                                 "0x00000000000000D4",
                                                 "0x00000000000000D5",
                                                 "0x00000000000000D6",
                                                 "0x00000000000000D7",
                                                 "0x00000000000000D8",
                                                 "0x00000000000000D9",
                                                 "0x00000000000000DA",
                                                 "0x00000000000000DB",
                                                 "0x00000000000000DC",
                                                 "0x00000000000000DD",
                                                 "0x00000000000000DE",
                                                 "0x00000000000000DF",
                                                 "0x00000000000000E0",
                                                 "0x00000000000000E1",
                                                 "0x00000000000000E2",
                                                 "0x00000000000000E3",
                                                 "0x00000000000000E4",
                                                 "0x00000000000000E5",
                                                 "0x00000000000000E6",
                                                 "0x00000000000000E7",
                                                 "0x00000000000000E8",
                                                 "0x00000000000000E9",
                                                 "0x00000000000000EA",
                                                 "0x00000000000000EB",
                                                 "0x00000000000000EC",
                                                 "0x00000000000000ED",
                                                 "0x00000000000000EE",
                                                 "0x00000000000000EF",
                                                 "0x00000000000000F0",
                                                 "0x00000000000000F1",
                                                 "0x00000000000000F2",
                                                 "0x00000000000000F3",
                                                 "0x00000000000000F4",
                                                 "0x00000000000000F5",
                                                 "0x00000000000000F6",
                                                 "0x00000000000000F7",
                                                 "0x00000000000000F8",
                                                 "0x00000000000000F9",
                                                 "0x00000000000000FA",
                                                 "0x00000000000000FB",
                                                 "0x00000000000000FC",
                                                 "0x00000000000000FD",
                                                 "0x00000000000000FE",
                                                 "0x00000000000000FF"};

    /**
     * Upper-case hex digit for each 4-bit value 0 to 15; format(byte[]) indexes it with the high
     * and the low half of each byte.
     */
    static final char halfByteToHexMap[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                                            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Protected, so code outside the package and subclasses obtains instances through
     * getFormatter, which also uses this constructor for its generic fallback.
     */
    protected tcGenericDbFormatter() {
    }

    // ** formatter class names are "tc" followed by the product name without spaces *****
    // ** e.g. tcSQLServer2000 *****

    protected void setFormatterName(String name) {
        // The three setters only store their argument; getFormatter calls all three on the
        // instance it returns in each branch.
        formatterName = name;
    }
    protected void setProductName(String name) {
        databaseProductName = name;
    }
    protected void setProductVersion(String version) {
        databaseProductVersion = version;
    }
    
    /**
     * Builds tempName as "tc" plus the space-separated words of name joined together, e.g. "My
     * Data Base" becomes "tcMyDataBase". name must be non-null for the tokenizer, and version must
     * be non-null for the version checks. A failed lookup never throws out of this method: errors
     * are logged and the generic instance is returned.
     */
    public static tcGenericDbFormatter getFormatter(String name, String  version) {
        // Only the space character separates words and the false flag keeps the spaces out of the
        // tokens, so tabs or other characters stay inside the generated name.
        StringTokenizer stkn = new StringTokenizer(name, " ", false);
        String tempName = "tc";
        // Default result: a generic formatter named "tcGenericDbFormatter". It is still returned
        // when both reflective lookups fail.
        tcGenericDbFormatter retval = new tcGenericDbFormatter();
            retval.setFormatterName("tcGenericDbFormatter");
            retval.setProductName(name);
            retval.setProductVersion(version);
        
            while (stkn.hasMoreTokens()) {
                tempName = tempName + stkn.nextToken();
            }
        
            // Exact, case-sensitive comparison. These named branches construct their class
            // directly and return at once, skipping the reflective lookup.
            if (name.equals("Oracle")) 
            {
                // In order to distinguish between Oracle 8.1 and other oracle versions
                if (version.indexOf("8.1") != -1)
                {
                    // Chosen for any version string that contains the substring "8.1" anywhere,
                    // e.g. "8.1.7".
                    retval = new tcOracle();
                    retval.setFormatterName(tempName);
                    retval.setProductName(name);
                    retval.setProductVersion(version);                
                    return retval;
                }
                else
                {
                    // Every other version of that product gets tcOracle9. Its formatter name is a
                    // descriptive phrase rather than a class name, so getFormatterInfo shows that
                    // phrase after the package prefix.
                    retval = new tcOracle9();
                    retval.setFormatterName("Oracle 9i Or higher");
                    retval.setProductName(name);
                    retval.setProductVersion(version);                
                    return retval;                
                }

            }
            else if (name.equals("Adaptive Server Anywhere")) 
            {
            	// Unlike the other branches, the formatter name here is the product name with its
            	// spaces, not the generated tc name.
            	retval = new tcAdaptiveServerAnywhere();            	
                retval.setFormatterName(name);
                retval.setProductName(name);
                retval.setProductVersion(version);                                    	
                return retval;            	            	
            }
            else {
                Class formatterClass;            
        
                try {
                    // Loads the class named by tempName from this package and creates it through
                    // its no-argument constructor. If the loaded class is not a
                    // tcGenericDbFormatter, the cast throws ClassCastException, which the outer
                    // catch-all logs.
                    formatterClass = Class.forName("com.selmedor.xl.dataobj."+ tempName);
                    retval = (tcGenericDbFormatter) formatterClass.newInstance();
                    retval.setFormatterName(tempName);
                    retval.setProductName(name);
                    retval.setProductVersion(version);                
                } catch(ClassNotFoundException e1) {
                    // A missing class is logged at error level, and the code then retries with the
                    // major version appended.
                    if (logger.isErrorEnabled())
                        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", 
                                                                "tcGenericDbFormatter/getFormatter", 
                                                                e1.getMessage()), e1);
        
                    // try to see if the formatter exist depending on major 
                    // version if a minor one fails 
                    try {
                        // Appends the text before the first '.' of version, e.g. "7.00.623" gives
                        // "7", so "tcMyDataBase" becomes "tcMyDataBase7". A version with no '.'
                        // makes substring throw StringIndexOutOfBoundsException, which the
                        // catch-all below logs, leaving the generic instance.
                        tempName = tempName + version.substring(0, version.indexOf('.'));
                        formatterClass = Class.forName("com.selmedor.xl.dataobj." + tempName);
                        retval = (tcGenericDbFormatter) formatterClass.newInstance();
                        retval.setFormatterName(tempName);
                        retval.setProductName(name);
                        retval.setProductVersion(version);                
                    } catch(ClassNotFoundException e2) {
                        // Both inner failure paths only log; retval still holds the generic
                        // formatter created at the start.
                        if (logger.isErrorEnabled())
                            logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                                                                "tcGenericDbFormatter/getFormatter", 
                                                                e2.getMessage()), e2);
        
                    } catch(Exception e3) {
                        if (logger.isErrorEnabled())
                            logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                                                                "tcGenericDbFormatter/getFormatter", 
                                                                e3.getMessage()), e3);
        
                    } 
                } catch(Exception e4) {
                    // Covers instantiation, access or cast failures of the first attempt; in that
                    // case the major-version name is not tried.
                    if (logger.isErrorEnabled())
                        logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                                                                "tcGenericDbFormatter/getFormatter", 
                                                                e4.getMessage()), e4);
                } 
            }
        
        // Reached only by the reflective path, whether it succeeded or fell back; the named
        // branches returned earlier.
        return retval;
    }
    
    /**
     * Example: name "X", version "1.0" and formatter "tcX" give "X v. 1.0, Formatter class
     * com.selmedor.xl.dataobj.tcX"; an unset field prints as "null".
     */
    public String getFormatterInfo() {
        return databaseProductName + " v. " + databaseProductVersion + 
                ", Formatter class com.selmedor.xl.dataobj." + formatterName;
    }
    
    /**
     * Concatenates the full column name, the operator and the formatted value with no added
     * spaces, so psOperator must carry its own spacing, e.g. " like ". The check for like is
     * case-sensitive after trimming, so "LIKE" takes the plain path.
     */
    public String formatClause(tcDataSet poDataSet, String psColumnName, 
                                String psFullName, String psOperator) throws tcDataSetException {
        
        if (psOperator.trim().equals("like")) {
            // The replacement runs on the whole formatted literal, so every '*' in the value
            // becomes the '%' wildcard: value ab* with " like " gives "T.col like 'ab%'".
            return  psFullName + psOperator + format(poDataSet, psColumnName).replace('*', '%');
        } else {
            return psFullName + psOperator + format(poDataSet, psColumnName);
        }
    }
    
    public String generateSystemKey(tcDataProvider poDataBase, String psSystemKey) 
                        throws tcDataSetException {
                            
        // The generic formatter generates no key and returns null.
        return null;
    }    
    
    /**
     * The column's data type picks both the typed getter and the format overload. sqlType is
     * passed through, but the overloads in this class ignore it.
     */
    public String format(tcDataSet qds, String colName) throws tcDataSetException {
        
        int sqlType = qds.getSqlType(colName);
        int dataType = qds.getDataType(colName);
        
        switch( dataType ) {
            case tcDataClassDefinition.DOUBLE:
                return format(qds.getDouble(colName), sqlType);
            case tcDataClassDefinition.FLOAT:
                return format(qds.getFloat(colName), sqlType);
            case tcDataClassDefinition.INT:
                return format(qds.getInt(colName), sqlType);
            case tcDataClassDefinition.LONG:
                return format(qds.getLong(colName), sqlType);
            case tcDataClassDefinition.SHORT:
                return format(qds.getShort(colName), sqlType);
            case tcDataClassDefinition.BOOLEAN:
                return format(qds.getBoolean(colName), sqlType);
            case tcDataClassDefinition.BYTE:
                return format(qds.getByte(colName), sqlType);
            case tcDataClassDefinition.STRING:
                return format(qds.getString(colName), sqlType);
            case tcDataClassDefinition.DATE:
                return format(qds.getDate(colName), sqlType);
            case tcDataClassDefinition.TIME:
                return format(qds.getTime(colName), sqlType);
            case tcDataClassDefinition.TIMESTAMP:
                return format(qds.getTimestamp(colName), sqlType);
            case tcDataClassDefinition.BYTE_ARRAY:
                return format(qds.getByteArray(colName), sqlType);
            default:
                // An unlisted data type is logged by its variant type name instead of raising an
                // exception.
                logger.error(getClass().getName() + " cannot format " + 
                                         colName + ", type" + 
                                         tcVariantTypes.getVariantTypeName( dataType ) );
                // The caller receives an empty literal; formatClause would then produce text like
                // "T.col = " with nothing after the operator.
                return "";
        }
    }

    /**
     * The generic formatter asks for no row version to be set.
     */
    public boolean needsRowVersionSet() {
        return false;
    }

    /**
     * Rewrites a query only when three conditions all hold: the query text does not contain "DUAL"
     * in any case, the product name contains "MICROSOFT" in any case, and the nolock property is
     * on. A query mentioning DUAL anywhere, even inside a comment like the identity query in
     * postInsert, is returned unchanged. A null product name also skips the rewrite.
     */
    public String convertQuery(tcQueryParser poParser, String psQuery) {
    	// only SQL Server queries get the nolock conversion
    	if ((psQuery.toUpperCase().indexOf("DUAL") == -1) && (databaseProductName != null && 
    		  databaseProductName.toUpperCase().indexOf("MICROSOFT") != -1)) {
                if (NolockParser.isReadNoLockProperty()) {
                	return poParser.getConvertedSqlServerQuery();               	
                }
    	}

      	// Otherwise the same query string is returned untouched.
      	return psQuery;
    }
    
    /**
     * Splits the parser's FROM portion on commas and adds a " with (nolock) " hint to each item.
     * For an item containing a join keyword, the hint goes before that keyword. Example: "users u
     * LEFT JOIN roles r on x" becomes "users u with (nolock) LEFT JOIN roles r on x". Only the
     * text before the chosen keyword gets the hint.
     */
    private String convertFromPortion(tcQueryParser poParser) {
        StringTokenizer tok = new StringTokenizer(poParser.getFromPortion(), ",");
        List mvFromClauses = new ArrayList();
        
        
        while(tok.hasMoreElements()) {
            // Trimmed so the keyword index below is measured in the trimmed text.
            String s = tok.nextToken().trim();
            int start = 0;
            int end = 0;
            int mnIdx = -1;
            
            // LEFT is checked first, then RIGHT, then INNER, and the first keyword type found wins
            // even if another appears earlier. So "a INNER JOIN b LEFT JOIN c" becomes "a INNER
            // JOIN b with (nolock) LEFT JOIN c". mnIdx - 1 drops the one character just before the
            // keyword before the hint is inserted.
            if ((mnIdx = s.toUpperCase().indexOf("LEFT")) != -1) {
            	mvFromClauses.add(s.substring(0, mnIdx - 1) + " with (nolock) " + s.substring(mnIdx, s.length()));
            }
            else if ((mnIdx = s.toUpperCase().indexOf("RIGHT")) != -1) {
            	mvFromClauses.add(s.substring(0, mnIdx - 1) + " with (nolock) " + s.substring(mnIdx, s.length()));
            }
            else if ((mnIdx = s.toUpperCase().indexOf("INNER")) != -1) {
            	mvFromClauses.add(s.substring(0, mnIdx - 1) + " with (nolock) " + s.substring(mnIdx, s.length()));
            }
            else {
            	// A plain table item gets the hint appended with two leading spaces. An item that
            	// contains SELECT in any case is kept unchanged.
            	if ( s.toUpperCase().indexOf("SELECT") == -1 ) 
            			mvFromClauses.add(s + "  with (nolock) ");
            	else
            			mvFromClauses.add(s);
            }
        }
        
        // Rejoins the items with bare commas and no comma after the last, e.g. "a  with (nolock)
        // ,b  with (nolock) ". An empty FROM portion yields no tokens and returns "".
        String sRetval = "";
        
        for (int i = 0; i < mvFromClauses.size(); i++) {
            String s = (String) mvFromClauses.get(i);
            
            if (i == mvFromClauses.size() - 1) 
                sRetval += s;
            else
                sRetval += s + ",";
        }

        return sRetval;
    }    
    
    /**Converts a write statement for the target database; the generic
       formatter returns it unchanged.
       @param	psSql			sql query that performs UPDATE,INSERT or DELETE
    */        
    public String convertWrite(String psSql) {
    	return psSql;
    }    

    /**Returns the database specific commit statement, or null if there is none.
    */    
    public String getCommitStatement(){
        return null;
    }

    /**
     * The numeric overloads return String.valueOf of the value and ignore sqlType: byte -5 gives
     * "-5", double 1.0E10 gives "1.0E10", float 0.1f gives "0.1".
     */
    public String format(byte value, int sqlType) {
        return String.valueOf(value);
    }
    
    public String format(short value, int sqlType) {
        return String.valueOf(value);
    }
    
    public String format(int value, int sqlType) {
        return String.valueOf(value);
    }
    
    public String format(long value, int sqlType) {
        return String.valueOf(value);
    }
    
    public String format(float value, int sqlType) {
        return String.valueOf(value);
    }
    
    public String format(double value, int sqlType) {
        return String.valueOf(value);
    }
    
    /**
     * Booleans become the numeric literals 1 and 0 rather than TRUE or FALSE keywords.
     */
    public String format(boolean value, int sqlType) {
        if (value) return "1";
        else return "0";    
    }
    
    /**
     * Quotes the JDBC text form of the value (yyyy-mm-dd for Date). A null value goes through
     * String.valueOf(Object) and becomes the literal 'null'.
     */
    public String format(Date value, int sqlType) {
        return "'" + String.valueOf(value) + "'";
    }
    
    /**
     * Same quoting with the hh:mm:ss form of Time.
     */
    public String format(Time value, int sqlType) {
        return "'" + String.valueOf(value) + "'";
    }
    
    /**
     * Same quoting with the Timestamp form, which includes fractional seconds.
     */
    public String format(Timestamp value, int sqlType) {
        return "'" + String.valueOf(value) + "'";
    }
    
    /**
     * Doubles every single quote and wraps the result in quotes, so it's becomes 'it''s' and the
     * empty string becomes ''. value must not be null, because the loop reads value.length()
     * first.
     */
    public String format(String value, int sqlType) {
        String retval = "";
      
        while (value.length() > 0) {
            // Each pass copies the text up to the next quote, emits two quotes in its place and
            // continues after it, so the loop ends once value is fully consumed.
            int index = value.indexOf('\'');
            
            if (index == -1) {
                retval += value;
                value = "";
            } else {
                retval += value.substring(0, index) + "''";
                value = value.substring(index + 1);
            }
        }
        return "'" + retval + "'";
    } 

    public String getAlterColumnStatement()
    {
        // The keyword phrase that callers place in an ALTER TABLE statement to change a column.
        return "ALTER COLUMN";
    }

    /**
     * Runs only when the data set has a primary key. It queries the identity value generated by
     * the last insert on the same provider and writes it as an int into the key column. The query
     * text contains "DUAL", which convertQuery treats as a reason not to rewrite.
     */
    public void postInsert(tcDataProvider poDataBase, tcDataSet poDataSet) 
                                                    throws tcDataSetException, tcDataAccessException {
        if (poDataSet.getPrimaryKey() != null) {
            tcDataSet moData = new tcDataSet();
            try {
                moData.setQuery(poDataBase, "select @@identity as val /* FROM DUAL*/");
                moData.executeQuery();
            } catch( Throwable iae ){
                // Any failure of the query is logged twice and rethrown unchanged, so the key
                // column is left unset.
                if (logger.isErrorEnabled())
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                                                        "tcGenericDbFormatter/postInsert", 
                                                        iae.getMessage()), iae);
                logger.error("something wrong");
                throw iae;
            }
            // Reads the aliased "val" column from the fresh data set and stores it through setInt.
            poDataSet.setInt(poDataSet.getPrimaryKey(), moData.getInt("val"));
        }
    }
    
    /**
     * The generic formatter does nothing after an update.
     */
    public void postUpdate(tcDataProvider poDataBase, tcDataSet poDataSet) 
                                                    throws tcDataSetException, tcDataAccessException {
    }    
    
    /**
     * The generic formatter reports true here.
     */
    public boolean ignorePrimaryKey() {
        return true;
    }
    
    /**
     * Renders the bytes as a hex literal: "0x" followed by two upper-case digits per byte, so
     * {0x1F, (byte)0xA0} gives "0x1FA0" and an empty array gives "0x". An 8-byte value whose first
     * seven bytes are zero takes a shortcut. There the last byte is masked to 0 to 255, e.g.
     * (byte)0x9C is -100 and becomes index 156 into predefinedRowVerValues.
     */
    public String format(byte[] ba, int sqlType)
    {
    	// special case - the first 7 positions were 0s and the last position was in the range 0-255
    	if (ba.length == 8 && 0 == (ba[0] | ba[1] | ba[2] | ba[3] | ba[4] | ba[5] | ba[6]))
    		// then use the hard-coded formatted string
    		return predefinedRowVerValues[ba[7] & 0xFF];

		// otherwise do it the long way
		char[] newba=new char[ba.length * 2 + 2];
		// The buffer holds two characters per byte plus two for the prefix; j is the next write
		// position.
		int j=0;
		newba[j++]='0';
		newba[j++]='x';
		for (int i=0; i<ba.length; i++) {
			// The mask is needed before the shift because bytes are signed. (byte)0xA0 is -96, and
			// -96 >> 4 is -6, which is not a valid index, while 160 >> 4 is 10, giving 'A'. The
			// low half needs no such mask, since -96 & 0x0F is already 0.
			newba[j++] = halfByteToHexMap[(ba[i] & 0xFF) >> 4];
			newba[j++] = halfByteToHexMap[ ba[i] &  0x0F];
		}
		return new String(newba);
    }
    
    /**
     * Maps a variant type to a column type name. pnLength is used only for BOOLEAN, BYTE_ARRAY and
     * STRING. A type that is not listed returns the empty string. The debug messages wrap the
     * lookup on entry and exit.
     */
    public String getSqlColumnType(int pnVariantType,
                                                            int pnLength) {
        if (logger.isDebugEnabled())
            logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", 
                                        "tcGenericDbFormatter/getSqlColumnType"));
        String msRetval = "";
        
        switch (pnVariantType) {
        // Since duplicate case labels would not compile, none of the constants listed below equals
        // 0; a zero type yields the text "Unknown type" rather than "".
        case 0: 
            {
                msRetval = "Unknown type";
                break;
            }                    
        case tcDataClassDefinition.BOOLEAN: 
            {
                // Booleans map to a character column of the given length, written with a space
                // before the parenthesis, e.g. length 1 gives "VARCHAR (1)".
                msRetval = "VARCHAR (" + pnLength + ")";
                break;
            }
        case tcDataClassDefinition.BYTE: 
            {
                msRetval = "BINARY (1)";
                break;
            }
        case tcDataClassDefinition.BYTE_ARRAY: 
            {
                msRetval = "BINARY (" + pnLength + ")";
                break;
            }
        case tcDataClassDefinition.DATE: 
            {
                // DATE and TIME both map to DATETIME.
                msRetval = "DATETIME";
                break;
            }
        case tcDataClassDefinition.DOUBLE: 
            {
                // DOUBLE maps to FLOAT(53); FLOAT below maps to FLOAT(38).
                msRetval = "FLOAT(53)";
                break;
            }
        case tcDataClassDefinition.FLOAT: 
            {
                msRetval = "FLOAT(38)";
                break;
            }
        case tcDataClassDefinition.INT: 
            {                
                msRetval = "INT";
                break;
            }
        case tcDataClassDefinition.LONG: 
            {
                msRetval = "BIGINT";
                break;
            }
        case tcDataClassDefinition.SHORT: 
            {
                msRetval = "SMALLINT";
                break;
            }
        case tcDataClassDefinition.STRING: 
            {
                // Lengths up to 4000 inclusive give a sized VARCHAR, e.g. 4000 gives
                // "VARCHAR(4000)", while 4001 or more gives "TEXT".
                if (pnLength <= 4000) {
                    msRetval = "VARCHAR(" + pnLength + ")";
                    break;
                }
                msRetval = "TEXT";
                break;
            }
        case tcDataClassDefinition.TIME: 
            {
                msRetval = "DATETIME";
                break;
            }
        case tcDataClassDefinition.TIMESTAMP: 
            {
                // TIMESTAMP keeps its own name instead of the DATETIME used for dates and times.
                msRetval = "TIMESTAMP";
                break;
            }
        default:
        }
        
        if (logger.isDebugEnabled())
            logger.debug(LoggerMessages.getMessage("LeftMethodDebug", 
                                                "tcGenericDbFormatter/getSqlColumnType"));
        
        return msRetval;
    }
    
    public String getObjectCountQuery(String psObject) {
        // Builds a count query against sysobjects that matches the exact object name, with single
        // quotes doubled. A null argument becomes the text "null" through String.valueOf, so the
        // query searches for an object named null.
        return "select count(*) as count from sysobjects where name='" + String.valueOf(psObject).replace("'", "''") + "'";
    }    
}
