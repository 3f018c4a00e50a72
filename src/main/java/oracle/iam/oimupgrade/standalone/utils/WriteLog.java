/*
 * Thin helpers over java.util.logging. write logs a throwable's full stack trace as text at ODL
 * ERROR level, and writeMessage logs a message at the given level.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;

public class WriteLog {
    
    /**
     * Prints the stack trace into an in-memory writer and returns it as one string.
     */
    private static  String readStackTrace(Throwable e){
     StringWriter sw = new StringWriter();
     PrintWriter pw = new PrintWriter(sw);
     e.printStackTrace(pw);
     return sw.toString();  
    }
    public static void writeMessage(Logger m_logger,Level odlevel, String msg,Throwable e){
        
        // The stack trace is passed as the record's only parameter, so formatters show it only
        // where msg holds a {0} placeholder.
        m_logger.log(odlevel,msg,readStackTrace(e));
        
    }
    public static void write(Logger m_logger,Throwable e){
        
        m_logger.log(ODLLevel.ERROR,readStackTrace(e));
    }
    public static void writeMessage(Logger m_logger,Level odlevel,String msg){
        m_logger.log(odlevel,msg);
    }
    
    

}
