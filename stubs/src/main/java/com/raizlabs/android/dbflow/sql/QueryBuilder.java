// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql;

/** Only the quoting helper the app's table adapters call. */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    /** Wraps a bare name in backticks; a name already in backticks is returned as is. */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
