/*
 * Builds the app's database registry: constructing it creates AppDataBase_Database with this
 * holder, and that is all it does.
 */
package com.raizlabs.android.dbflow.config;

import com.bravitix.gl.db.AppDataBase_Database;

/**
 * Lists the app's databases. FlowManager.init loads this class by name; each database definition
 * registers its tables here from its constructor.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDataBase_Database(this);
  }
}
