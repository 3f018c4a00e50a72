/*
 * Writes each attribute description as one text line of name:value pairs separated by '|', the
 * form CSVAttributeMapReader parses. The file is opened in the constructor and stays open across
 * generateAttributeMap calls until close releases it.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapGeneratorException;

public class CSVAttributeMapGenerator implements AttributeMapGenerator {

    private PrintWriter writer;
    private final String PROP_DELIMIT = "|";
    private final String PROPVAL_DELIMIT = ":";
    private final String MULTIVAL_DELIMIT = ",";
    
    public CSVAttributeMapGenerator(String fileName) throws AttributeMapGeneratorException {
        try {
            // A PrintWriter on a File creates or truncates it; a missing directory or denied
            // access is rethrown as AttributeMapGeneratorException.
            writer = new PrintWriter(new File(fileName));
        } catch (FileNotFoundException e) {
            throw new AttributeMapGeneratorException(e);
        } catch (SecurityException e) {
            throw new AttributeMapGeneratorException(e);
        }
    }
    
    @Override
    public void generateAttributeMap(Map<String, Set<AttributeInfo>> entityAttributeInfo) throws AttributeMapGeneratorException {        
        
        // entry = (user, [<attrInfo>, <attrInfo>])
        for (Entry<String, Set<AttributeInfo>> entry : entityAttributeInfo.entrySet()) {
            
            String entityType = entry.getKey();
            
            for (AttributeInfo attrInfo : entry.getValue()) {
                // The entity-type pair is written first, since the reader takes a line's first
                // token as its entity type; extra properties follow the fixed fields.
                write("entity-type", entityType);
                write("physical-name", attrInfo.getPhysicalName());
                write("logical-name", attrInfo.getLogicalName());
                write("description", attrInfo.getDescription());
                write("datatype", attrInfo.getDataType());
                
                for (Entry<String, Object> prop : attrInfo.getProperties().entrySet()) {
                    write(prop.getKey(), propValueToString(prop.getValue()));
                }
                
                // One line per attribute, because the reader treats each line as one attribute
                // record.
                writeln();
            }
            
        }
        
    }


    @Override
    public boolean close() {
        // PrintWriter hides write failures, so checkError is how one learns of them; true means an
        // error, and true is also returned when no writer exists.
        boolean checkError = true;
        if (writer != null){
            checkError = writer.checkError();
            writer.close();
        }
        return checkError;
    }
    
    private void write(String name, String value){
        // A null value is left out, as the reader rejects the text "null".
        if (value != null) {
            // Example: name "datatype", value "string" prints " datatype:string |"; the reader
            // trims the spaces around name and value.
            writer.print(new StringBuilder().append(" ").append(name).append(PROPVAL_DELIMIT).append(value).append(" ").append(PROP_DELIMIT).toString());
        }
    }
    
    private void writeln(String name, String value) {
        writer.println(" " + name + PROPVAL_DELIMIT + value);
    }

    private void writeln() {
        writer.println();
    }

    
    /**
     * Lists and sets become comma-joined text with the trailing comma cut off, so [a, b] gives
     * "a,b"; other values use toString.
     */
    private String propValueToString(Object propVal) {
        if (propVal instanceof List<?> || propVal instanceof Set<?>) {
            // Multi-vlaue property value
            Collection<String> val = (Collection<String>)propVal;
            StringBuffer strBuffer = new StringBuffer();
            for (String str : val) {
                strBuffer.append(str);
                strBuffer.append(MULTIVAL_DELIMIT);        
            }
            String strVal = strBuffer.toString();
            return strVal.substring(0, strVal.length()-1);
        } else if (propVal instanceof String) {
            return (String)propVal;
        } else {
            return propVal.toString();
        }
    }
    
}
