// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a table, as it is written in SQL. */
public interface IProperty {
    /** The backtick-quoted column name. */
    String getQuery();
}
