/*
 * Tells DBFlow which class defines the database, its name and version, and which table adapters
 * belong to it. The constructor registers one adapter per model through the shared holder.
 */
package com.bravitix.gl.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Definition of the AppDataBase database (file AppDataBase.NAME + ".db", version
 * AppDataBase.VERSION) with the adapters of its four tables. A new table needs its adapter added
 * here, or queries on its model fail with "No model adapter".
 */
public final class AppDataBase_Database extends DatabaseDefinition {
  public AppDataBase_Database(DatabaseHolder holder) {
    // Each adapter is created with this definition, tying that model's table to this database.
    addModelAdapter(new ClassBeanModel_Table(this), holder);
    addModelAdapter(new ParentBeanModel_Table(this), holder);
    addModelAdapter(new PunchRoundModel_Table(this), holder);
    addModelAdapter(new StuBeanModel_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDataBase.class;
  }

  @Override
  public final String getDatabaseName() {
    return AppDataBase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    // DBFlow compares this number with the one stored in an existing file to decide whether to
    // upgrade it.
    return AppDataBase.VERSION;
  }
}
