/*
 * Builds SQL predicate fragments for string-valued catalog attributes and collects the values to
 * bind into a prepared statement. getWhereClause accepts only EQUAL, IN and BEGINS_WITH, then
 * createSQLPredicateForOperator writes text with ? placeholders. For each placeholder it appends a
 * one-entry map, keyed by this instance, to the caller's list, so list order matches placeholder
 * order. setObjectInPreparedStetement later binds each value as a string. Columns in a fixed list
 * are compared as stored, others through upper() on both sides, and TAGS uses a CONTAINS text
 * query.
 */
package oracle.iam.catalog.vo;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;

public class StringType implements DataType {
	List<Operator> supportedOperator = new ArrayList<Operator>();
	/**
	 * The only operators getWhereClause accepts; any other raises CatalogException with message
	 * key IAM-7130127.
	 */
	List<Operator> operators = Arrays.asList(Operator.EQUAL, Operator.IN,Operator.BEGINS_WITH);
	public static String catalog_regex_escape_character = "[^\\w]";
	
	public StringType() {
	}

	@Override
	public String getWhereClause(Object leftOperand,Object rightOperand,Operator operator,List<HashMap<DataType, Object>> preparedStatementIndexvalues) throws CatalogException {
		if (!operators.contains(operator)) {
			throw new CatalogException(LRB.DEFAULT.getString("IAM-7130127", operator,MetaDataDefinition.Type.String), "IAM-7130127");
		}
		return createSQLPredicateForOperator(leftOperand,rightOperand,operator,preparedStatementIndexvalues);
	}

	private String createSQLPredicateForOperator(Object leftOperand,Object rightOperand,Operator operator,List<HashMap<DataType, Object>> preparedStatementIndexvalues) {
		StringBuffer buffer = new StringBuffer();
		// columns compared as stored, without upper()
		List<String> excludeColumnlist= Arrays.asList("IS_DELETED","RISK_UPDATE_DATE","ITEM_RISK","CERTIFIABLE","APPROVER_USER","APPROVER_ROLE","CERTIFIER_ROLE","CERTIFIER_USER","FULFILLMENT_ROLE","FULFILLMENT_USER","ENTITY_TYPE","IS_AUDITABLE","IS_REQUESTABLE"); 
		// TAGS is matched case-insensitively and checked before the operator, so every accepted
		// operator on TAGS gives the CONTAINS predicate; a blank or lone "*" value returns an
		// empty string and adds no bind value.
		if (leftOperand.toString().equalsIgnoreCase("TAGS")) {
			if(!rightOperand.toString().trim().equals("")  && !rightOperand.toString().trim().equals("*")){
			buffer.append(" CONTAINS(TAGS,?)>0    ");
			String escapedValue = escapesTagsForSpecialCharacters(rightOperand.toString());
			// Example: "*abc*" loses its stars, gets no escapes and gains a trailing "*", so the
			// bound value is the query XML wrapped around "abc*".
			String tags = "<query> <textquery grammar=\"CTXCAT\">{INPUT1}</textquery></query>".replace("{INPUT1}", escapedValue);
			addMapToList(tags, preparedStatementIndexvalues);
			}
		} else if (operator == Operator.EQUAL) {
			// The exclusion check is case-sensitive, unlike the TAGS check, so "is_deleted" is
			// compared through upper().
			if(excludeColumnlist.contains(leftOperand.toString())){
			buffer.append(leftOperand.toString());
			buffer.append(" = ?");
			addMapToList(rightOperand.toString(), preparedStatementIndexvalues);
			}else{
			buffer.append("upper(");
			buffer.append(leftOperand.toString());
			buffer.append(")");
			buffer.append(" = upper(?)");
			addMapToList(rightOperand.toString(), preparedStatementIndexvalues);
			}
		} else if (operator == Operator.BEGINS_WITH) {
			if(excludeColumnlist.contains(leftOperand.toString())){
				buffer.append(leftOperand.toString());
				buffer.append(" like ?");
				// Appending % makes this a prefix match; % or _ already in the value keep their
				// LIKE meaning.
				rightOperand = rightOperand + "%";
				addMapToList(rightOperand.toString(), preparedStatementIndexvalues);
			
			}else{
				
			buffer.append("upper(");
			buffer.append(leftOperand.toString());
			buffer.append(")");
			buffer.append(" like upper(?)");
			rightOperand = rightOperand + "%";
			addMapToList(rightOperand.toString(), preparedStatementIndexvalues);
			}
		} else if (operator == Operator.IN) {
			// Commas split the value without trimming, so "x, y" gives "x" and " y". Each token
			// gets its own "(col IN (?))" group joined by OR, one bind value per token; an empty
			// value still yields one empty token.
			String[] tokens = rightOperand.toString().split(",");
			buffer.append("(");
			for (int count = 0; count < tokens.length; count++) {
				if(excludeColumnlist.contains(leftOperand.toString())){
					if(count>0){
						buffer.append(" OR ");
						}
					buffer.append(" (");
					buffer.append(leftOperand.toString());
					buffer.append(" IN  (?))");
					addMapToList(tokens[count], preparedStatementIndexvalues);
					
				}else{
					
				if (count > 0) {
					buffer.append(" OR ");
				}
				buffer.append(" (upper(");
				buffer.append(leftOperand.toString());
				buffer.append(")");
				buffer.append(" IN upper (?))");
				addMapToList(tokens[count], preparedStatementIndexvalues);
			}
			}
			buffer.append(")");
		}

		return buffer.toString();
	}

	private void addMapToList(String rightOperand,List<HashMap<DataType, Object>> preparedStatementIndexvalues) {
		HashMap<DataType, Object> map = new HashMap<DataType, Object>(1);
		// Keying by this lets the binder call this type's setter for the value.
		map.put(this, rightOperand.toString());
		preparedStatementIndexvalues.add(map);
	}

	@Override
	public void setObjectInPreparedStetement(PreparedStatement preparedStatement, int index, Object value) throws SQLException {
		preparedStatement.setString(index, value.toString());
	}
	
	// escapes non-word characters for the CTXCAT text query and appends a trailing wildcard
	private String escapesTagsForSpecialCharacters(String tags){
		// Outer stars are stripped first, so "**abc*" becomes "abc" and ends as "abc*".
		tags=recursiveStarReplace(tags);
		Pattern p = Pattern.compile(catalog_regex_escape_character);
		Matcher m = p.matcher(tags);
		StringBuffer replacement = new StringBuffer();
		while (m.find()) {
			String foundString=m.group();
			if(foundString.equals("$") || foundString.equals("\\")){
				// In appendReplacement, $ and \ are special, so the extra backslashes leave one
				// literal backslash before the character; "a$b" becomes "a\$b".
				m.appendReplacement(replacement, "\\\\\\" + foundString);
			}else if (foundString.equals("&") || foundString.equals(" ")||foundString.equals("|")) {
				// Ampersand, space and pipe pass through unescaped; every other non-word character
				// gets one backslash, so "a-b" becomes "a\-b*".
				m.appendReplacement(replacement, foundString);
			}else{
				m.appendReplacement(replacement, "\\\\" + foundString);
			}
		}
		m.appendTail(replacement);
		return replacement.toString()+"*";
	}
	// strips leading and trailing '*' characters, leaving a lone "*" as is
	private String recursiveStarReplace(Object rightOperand) {
		// One star is removed per call from the front, then the back; "**" shrinks to "*", which
		// is returned as is.
		if("*".equals(rightOperand.toString())){
			return rightOperand.toString();
		}else if(rightOperand.toString().startsWith("*")){
			rightOperand = rightOperand.toString().substring(1);
			rightOperand = recursiveStarReplace(rightOperand);
		}else if(rightOperand.toString().endsWith("*")){
			rightOperand = rightOperand.toString().substring(0,rightOperand.toString().length()-1);
			rightOperand = recursiveStarReplace(rightOperand);
		}
			return rightOperand.toString();
	}
	
}
