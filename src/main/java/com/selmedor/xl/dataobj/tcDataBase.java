package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import java.sql.Types;
import java.util.HashMap;

import javax.ejb.EJBContext;

/**
 * The concrete server-side data provider: the database of the given EJB context, used as the
 * given user.
 */
public class tcDataBase extends com.selmedor.xl.server.tcDataBase {

    public tcDataBase(EJBContext poContext, String psUser) {
        super(poContext, psUser);
    }

    public tcDataProvider getDataBase() {
        return this;
    }

    /**
     * The number of rows the query gives under the constraints (see readData).
     */
    public int getRowCount(String psQuery, tcDataSetData poDataSetData) throws tcDataAccessException {
        HashMap<Integer, StatementTypeValue> params = new HashMap<Integer, StatementTypeValue>();
        // The join clause is 0 here, so the constraints are joined with "and". The subquery gets
        // an alias, which some databases require for a derived table.
        String sql = "select count(*) from (" + constrained(psQuery, poDataSetData, 0, params) + ") counted";
        tcDataSetData data = readPartialPreparedStatement(1, sql, params, 0, 1);
        // The count is read as text and parsed, so any numeric type whose text is a plain integer
        // will do.
        return Integer.parseInt(String.valueOf(data.ioData[0].ioValues[0]).trim());
    }

    /**
     * Reads the rows pnStart (from 0) up to pnEnd (not included) of the query, constrained by the
     * values of the first row of poDataSetData: each column with a value keeps the rows whose
     * column of that name matches it, as a user enters it ('*' is a wildcard, a leading =, <, >,
     * <=, >= or != the comparison); the constraints are joined with "and", or with "or" when
     * pnJoinClause is 1.
     */
    public tcDataSetData readData(String psSql, tcDataSetData poDataSetData, int pnStart, int pnEnd, int pnJoinClause)
            throws tcDataAccessException {
        HashMap<Integer, StatementTypeValue> params = new HashMap<Integer, StatementTypeValue>();
        String sql = constrained(psSql, poDataSetData, pnJoinClause, params);
        tcDataSetData data = readPartialPreparedStatement(1, sql, params, pnStart, pnEnd);
        // The count needs its own parameter map. constrained numbers new parameters from the map's
        // size, so a map already filled by the first query would number them after its parameters.
        HashMap<Integer, StatementTypeValue> countParams = new HashMap<Integer, StatementTypeValue>();
        String countSql = "select count(*) from (" + constrained(psSql, poDataSetData, pnJoinClause, countParams) + ") counted";
        tcDataSetData count = readPartialPreparedStatement(1, countSql, countParams, 0, 1);
        data.inTotalRows = Integer.parseInt(String.valueOf(count.ioData[0].ioValues[0]).trim());
        return data;
    }

    private static String constrained(String psSql, tcDataSetData poConstraints, int pnJoinClause,
            HashMap<Integer, StatementTypeValue> poParams) {
        // With no constraint row the query runs as given. Only the first row of the constraints is
        // ever used.
        if (poConstraints == null || poConstraints.ioMetaData == null || poConstraints.ioData == null
                || poConstraints.ioData.length == 0) {
            return psSql;
        }
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < poConstraints.ioMetaData.length; i++) {
            Object value = poConstraints.ioData[0].ioValues[i];
            // A null or blank value adds no constraint for its column.
            if (value == null || String.valueOf(value).trim().length() == 0) {
                continue;
            }
            String text = String.valueOf(value).trim();
            String operator = "=";
            if (tcDataSet.containsWildCard(text)) {
                operator = " like ";
                // For example "ab*" becomes like "ab%".
                text = text.replace('*', '%');
            } else if (tcDataSet.containsEqualityOp(text)) {
                operator = tcDataSet.getEqualityOp(text);
                text = tcDataSet.stripEqualityOp(text);
            }
            where.append(where.length() == 0 ? " where " : pnJoinClause == 1 ? " or " : " and ");
            where.append("constrained.").append(poConstraints.ioMetaData[i].isName).append(operator).append("?");
            // Parameters are numbered from 1 in the order of the constrained columns, and all are
            // bound as text.
            poParams.put(Integer.valueOf(poParams.size() + 1), new StatementTypeValue(Types.VARCHAR, text));
        }
        // The query is wrapped so the constraints name its result columns, e.g. only B = "ab*"
        // gives "select * from (q) constrained where constrained.B like ?". When every value is
        // blank the query stays unwrapped.
        return where.length() == 0 ? psSql : "select * from (" + psSql + ") constrained" + where;
    }
}
