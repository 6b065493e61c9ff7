// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

/** The DELETE part of a statement; from() names the model whose rows are deleted. */
public class Delete {
    Delete() {
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(From.Kind.DELETE, table);
    }
}
