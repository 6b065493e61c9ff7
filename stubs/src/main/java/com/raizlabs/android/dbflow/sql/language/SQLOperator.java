// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition of a WHERE clause. */
public interface SQLOperator {
    /** Appends the condition with a '?' per value, and adds those values to args in order. */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
