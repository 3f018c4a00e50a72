package oracle.iam.catalog.vo;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;

/**
 * Builds the SQL predicate of a catalog attribute type and binds its values. Each "?" put in the
 * predicate adds one single-entry map, keyed by the type, to the list of bind values.
 */
public interface DataType {

	/**
	 * Each "?" put in the returned text needs its map added in the same order, since list position
	 * gives the bind index.
	 */
	String getWhereClause(Object leftOperand, Object rightOperand, Operator operator,
			List<HashMap<DataType, Object>> preparedStatementIndexvalues) throws CatalogException;

	/**
	 * index is the 1-based JDBC position of one of those "?".
	 */
	void setObjectInPreparedStetement(PreparedStatement preparedStatement, int index, Object value) throws SQLException;
}
