/*
 * Constants naming the database and giving its schema version.
 */
package com.bravitix.gl.db;

public class AppDataBase {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 1;
}
