/*
 * Thin static wrappers around the OWASP ESAPI encoder, validator and HTTP utilities, logging
 * problems to the "Xellerate.WebApp" logger. Strings are HTML-attribute or URL encoded through
 * ESAPI. Primitive and Object overloads with the same names return their argument unchanged.
 * Redirects pass through ESAPI validation before the response is sent.
 */
package com.selmedor.xl.util;

import com.selmedor.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.owasp.esapi.ESAPI;
import org.owasp.esapi.errors.EncodingException;

public class ESAPIPlatformUtil {

        private static Logger logger = Logger.getLogger("Xellerate.WebApp");

      public static String  encodeForHTMLAttribute(String str){
          return  ESAPI.encoder().encodeForHTMLAttribute(str);
        }
        public static boolean isValidURL(String url){
           // The input is checked against the "URL" validation type under the "URLContext" label,
           // with a 255 character limit; null is not accepted because allowNull is false.
           return ESAPI.validator().isValidInput("URLContext", url, "URL", 255, false);

        }

        /* encodeForHTMLAttribute for primitive data types*/
         public static int encodeForHTMLAttribute(int value){
          return  value;
        }
        public static boolean encodeForHTMLAttribute(boolean value){
          return  value;
        }
        public static byte encodeForHTMLAttribute(byte value){
          return  value;
        }
        public static short encodeForHTMLAttribute(short value){
          return  value;
        }
        public static long encodeForHTMLAttribute(long value){
          return  value;
        }
        public static float encodeForHTMLAttribute(float value){
          return  value;
        }
        public static Object encodeForHTMLAttribute(Object value){
          return  value;
        }
        public static double encodeForHTMLAttribute(double value){
          return  value;
        }
        public static char encodeForHTMLAttribute(char value){
          return  value;
        }

        public static String encodeForURL(String str){
            String encodedUrl = null;
                try {
                    encodedUrl = ESAPI.encoder().encodeForURL(str);
                }catch(EncodingException eEx){
                    logger.error("Error Encoding URL using ESAPI " + str);   
                    return str;
                }

                        return  encodedUrl;
        }
        /**
         * Same pass-through pattern as the attribute overloads: only the String version of
         * encodeForURL encodes anything.
         */
        public static int encodeForURL(int value){
          return  value;
        }
        public static boolean encodeForURL(boolean value){
          return  value;
        }
        public static byte encodeForURL(byte value){
          return  value;
        }
        public static short encodeForURL(short value){
          return  value;
        }
        public static long encodeForURL(long value){
          return  value;
        }
        public static float encodeForURL(float value){
          return  value;
        }
        public static Object encodeForURL(Object value){
          return  value;
        }
        public static double encodeForURL(double value){
          return  value;
        }
        public static char encodeForURL(char value){
          return  value;
        }

        public static void sendRedirect(HttpServletRequest request,HttpServletResponse response, String url) throws Exception{
            try{
                // ESAPI's sendRedirect acts on the request and response registered here, so this
                // must run before the redirect.
                ESAPI.httpUtilities().setCurrentHTTP(request,response);
                // An invalid location makes getValidRedirectLocation throw, so sendRedirect is
                // never reached; the exception is logged and rethrown to the caller.
                String redirecturl = ESAPI.validator().getValidRedirectLocation("logout_url", url, false);
                ESAPI.httpUtilities().sendRedirect(redirecturl);
            }catch (Exception ex){
                    logger.error("Invalid logout redirection url", ex);
                    throw ex;
            }
          }
}
