/*
 * Wraps DBFlow calls behind one shared instance: clearing a model's table with a single DELETE,
 * and saving a list of models inside one database transaction.
 */
package com.bravitix.gl.util;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

/**
 * Bulk operations on the local tables.
 */
public class FlowManagerUtil {

    private static final FlowManagerUtil INSTANCE = new FlowManagerUtil();

    private FlowManagerUtil() {
    }

    public static FlowManagerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes every row of the model's table; the table itself stays.
     */
    public <T> void deleteTable(Class<T> modelClass) {
        // A DELETE with no WHERE clause, executed at once on the calling thread.
        SQLite.delete().from(modelClass).execute();
    }

    /**
     * Saves each model (insert, or update when its row exists) in one transaction: either all are
     * written or none. The models must belong to one database. A null or empty list does nothing.
     */
    public <T extends BaseModel> void saveAll(final List<T> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        // The block runs synchronously on the calling thread, and each save goes through
        // databaseWrapper so it joins this transaction instead of opening its own.
        FlowManager.getDatabaseForTable(models.get(0).getClass()).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                for (T model : models) {
                    model.save(databaseWrapper);
                }
            }
        });
    }
}
