/*
 * Runs lookups against repository tables on the caller's database connection and forwards password
 * and challenge work to the platform self-service services. Each of the four table lookups goes
 * through query, which binds one string parameter, and each tcDataSetException is rethrown as a
 * tcDataAccessException that carries only its message. Forgotten-password and challenge-question
 * reads use UnauthenticatedSelfService; changing a password and setting answers use
 * AuthenticatedSelfService.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLEJBContext;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataobj.tcMapping;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;

/**
 * Server-side implementation of the data access service: the database of the caller, used as
 * the caller. The challenge and password members go to the self-service services.
 */
public class tcDataBaseBean extends tcDataBase implements com.selmedor.xl.ejb.interfaces.tcDataBase {

    /**
     * The current user is fetched twice from ContextManager because both arguments must be built
     * inside the super call, which has to come first.
     */
    public tcDataBaseBean() {
        super(new XLEJBContext(ContextManager.getOIMUser()), ContextManager.getOIMUser());
    }

    /** The value of the system property (PTY) with the keyword; the category is not stored. */
    public String getPropertyValue(String psCategory, String psProperty) throws tcDataAccessException {
        // Matches on the keyword alone; a keyword with no row gives null rather than an error.
        tcDataSet ds = query("select pty_value from pty where pty_keyword=?", psProperty);
        try {
            return ds.getRowCount() == 0 ? null : ds.getString("pty_value");
        } catch (tcDataSetException e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    /** The code (LKU_TYPE_STRING_KEY) a caller names the table's column by. */
    public String getColumnCode(String psTableName, String psColumnName) throws tcDataAccessException {
        // Considers only lku rows of type 'f'; both sides are upper-cased, so usr_login and
        // USR_LOGIN match the same field.
        tcDataSet ds = query("select lku_type_string_key from lku where lku_type='f' and upper(lku_field)=upper(?)",
                psColumnName);
        try {
            return ds.getRowCount() == 0 ? null : ds.getString("lku_type_string_key");
        } catch (tcDataSetException e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    /** The values of the lookup named by its code: the encoded value and its decoded text. */
    public tcMapping[] getLookupData(String psLookupType, String psModifier) throws tcDataAccessException {
        // Joins each value to its lookup by lku_key and sorts by decoded text; an unknown code
        // gives an empty array, not null.
        tcDataSet ds = query("select lkv_encoded, lkv_decoded from lkv, lku where lkv.lku_key=lku.lku_key"
                + " and lku.lku_type_string_key=? order by lkv_decoded", psLookupType);
        try {
            tcMapping[] values = new tcMapping[ds.getRowCount()];
            for (int i = 0; i < values.length; i++) {
                // Positions the data set on row i before its columns are read.
                ds.goToRow(i);
                values[i] = new tcMapping(ds.getString("lkv_encoded"), ds.getString("lkv_decoded"));
            }
            return values;
        } catch (tcDataSetException e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    /** The columns of the form version (SDC rows of the form SDK) as an XML document. */
    public String getFormManagementMetaDataXML(String psSource) throws tcDataAccessException {
        // Fields follow sdc_order. A label A & B is written as A &amp; B, and a null column
        // becomes the text null, since StringBuilder appends a null String that way.
        tcDataSet ds = query("select sdc_name, sdc_label, sdc_variant_type, sdc_sql_length, sdc_field_type from sdc"
                + " where sdk_key=? order by sdc_order", psSource);
        try {
            StringBuilder xml = new StringBuilder("<Form key=\"").append(escapeXml(psSource)).append("\">");
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                xml.append("<Field name=\"").append(escapeXml(ds.getString("sdc_name"))).append("\" label=\"")
                        .append(escapeXml(ds.getString("sdc_label"))).append("\" type=\"").append(escapeXml(ds.getString("sdc_variant_type")))
                        .append("\" length=\"").append(escapeXml(ds.getString("sdc_sql_length"))).append("\" fieldType=\"")
                        .append(escapeXml(ds.getString("sdc_field_type"))).append("\"/>");
            }
            return xml.append("</Form>").toString();
        } catch (tcDataSetException e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    public String getDatabaseName() throws tcDataAccessException {
        return getDatabaseProductName();
    }

    /** Reads the rows of the statement; encrypted columns come back decrypted, as on every read. */
    public tcDataSetData readEncryptedStatement(String psSql, int pnStart, int pnEnd) throws tcDataAccessException {
        return readPartialStatement(psSql, pnStart, pnEnd);
    }

    public String[] getSystemChallenges(String psLocale) throws tcDataAccessException {
        try {
            // Any failure from the service, checked or not, comes back as a tcDataAccessException
            // with its message.
            return Platform.getService(UnauthenticatedSelfService.class).getSystemChallengeQuestions();
        } catch (Exception e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    public String[] getChallengeValuesForUser(String psUserId, String psLocale) throws tcDataAccessException {
        try {
            return Platform.getService(UnauthenticatedSelfService.class).getChallengeQuestions(psUserId);
        } catch (Exception e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    public boolean resetForgottenPassword(String psUserLogin, String psNewPassword, String[] pasQuestions,
            String[] pasAnswers, String psNewPasswordSalt) throws tcDataAccessException {
        Map<String, Object> answers = new HashMap<String, Object>();
        // Pairs questions and answers by position, so [q1, q2] with [a1, a2] gives {q1=a1, q2=a2};
        // a repeated question keeps its last answer, and because this loop runs outside the try,
        // its failures are not rewrapped.
        for (int i = 0; i < pasQuestions.length; i++) {
            answers.put(pasQuestions[i], pasAnswers[i]);
        }
        try {
            return Platform.getService(UnauthenticatedSelfService.class).resetPassword(psUserLogin, answers,
                    psNewPassword.toCharArray());
        } catch (Exception e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    /** Changes the caller's password from the old one to the new one. */
    public void changePasswordForUser(String psUserId, String psOldPassword, String psNewPassword, String psQuestion,
            String psAnswer) throws tcDataAccessException {
        try {
            // The new password is passed both as the new value and as its confirmation, so the two
            // always agree.
            Platform.getService(AuthenticatedSelfService.class).changePassword(psOldPassword.toCharArray(),
                    psNewPassword.toCharArray(), psNewPassword.toCharArray());
        } catch (Exception e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    /** Sets the caller's challenge answers (question to answer). */
    public void setChallengeValuesForUser(String psUserId, String psLanguage, String psQuestion, tcMapping[] paAnswers)
            throws tcDataAccessException {
        Map<String, Object> answers = new HashMap<String, Object>();
        // Each tcMapping name is a question and its value the answer; a repeated name keeps the
        // last answer.
        for (int i = 0; i < paAnswers.length; i++) {
            answers.put(paAnswers[i].name, paAnswers[i].value);
        }
        try {
            Platform.getService(AuthenticatedSelfService.class).setChallengeValues(answers);
        } catch (Exception e) {
            throw new tcDataAccessException(e.getMessage());
        }
    }

    /**
     * Replaces the five XML special characters, so the text "a<b" becomes &quot;a&lt;b&quot;; null
     * passes through as null.
     */
    private static String escapeXml(String psValue) {
        if (psValue == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(psValue.length());
        for (int i = 0; i < psValue.length(); i++) {
            char c = psValue.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Prepares the statement on this database, binds psValue to its only placeholder, executes it
     * and returns the resulting rows.
     */
    private tcDataSet query(String psSql, String psValue) throws tcDataAccessException {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(this, psSql);
        ps.setString(1, psValue);
        ps.execute();
        return ps.getDataSet();
    }
}
