// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Work run by DatabaseDefinition.executeTransaction inside one SQLite transaction. */
public interface ITransaction {
    void execute(DatabaseWrapper databaseWrapper);
}
