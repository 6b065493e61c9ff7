// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

/** Starts a query: {@code SQLite.select().from(Model.class).where(...).queryList()}. */
public final class SQLite {
    private SQLite() {
    }

    /** SELECT * (every column, loaded into models). */
    public static Select select() {
        return new Select(From.Kind.SELECT);
    }

    /** SELECT COUNT(*) (for hasData). */
    public static Select selectCountOf() {
        return new Select(From.Kind.COUNT);
    }

    public static Delete delete() {
        return new Delete();
    }
}
