// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

/** The SELECT part of a query; from() names the model whose table is read. */
public class Select {
    private final From.Kind kind;

    Select(From.Kind kind) {
        this.kind = kind;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(kind, table);
    }
}
