// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** One column condition: a comparison with one value, or IN / NOT IN with a list of values. */
public class Operator<T> implements SQLOperator {
    private final IProperty property;
    private final String operation;
    private final Object value;
    private final List<Object> values;

    private Operator(IProperty property, String operation, Object value, List<Object> values) {
        this.property = property;
        this.operation = operation;
        this.value = value;
        this.values = values;
    }

    public static <T> Operator<T> compare(IProperty property, String operation, T value) {
        return new Operator<>(property, operation, value, null);
    }

    public static <T> Operator<T> list(IProperty property, String operation, Collection<T> values) {
        List<Object> copy = values == null
                ? Collections.emptyList() : new ArrayList<Object>(values);
        return new Operator<>(property, operation, null, copy);
    }

    /**
     * Each value goes out as a '?' placeholder and is added to args for binding, whereas DBFlow's
     * own operators write every value into the SQL text as an escaped literal.
     */
    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(property.getQuery());
        if (values != null) {
            sql.append(' ').append(operation).append(" (");
            for (int i = 0; i < values.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(values.get(i));
            }
            sql.append(')');
        } else if (value == null && "=".equals(operation)) {
            sql.append(" IS NULL");
        } else {
            sql.append(operation).append('?');
            args.add(value);
        }
    }
}
