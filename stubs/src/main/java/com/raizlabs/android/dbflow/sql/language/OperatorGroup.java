// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined by AND; a group nested in another is written in parentheses. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        for (int i = 0; i < conditions.size(); i++) {
            SQLOperator condition = conditions.get(i);
            if (i > 0) {
                sql.append(" AND ");
            }
            boolean nested = condition instanceof OperatorGroup;
            if (nested) {
                sql.append('(');
            }
            condition.appendConditionToQuery(sql, args);
            if (nested) {
                sql.append(')');
            }
        }
    }
}
