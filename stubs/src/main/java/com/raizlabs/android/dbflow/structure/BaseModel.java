// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Base of the app's table models: writes the model through its table adapter. It has no fields,
 * so it adds nothing to the models' JSON or Parcel forms.
 */
public class BaseModel {

    /** Inserts this model as a new row; returns the new row id (also stored in the model). */
    public long insert() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.insert(this, adapter.getDatabaseDefinition().getWritableDatabase());
    }

    /** Updates this model's row when it exists, inserts it otherwise. */
    public boolean save() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.save(this, adapter.getDatabaseDefinition().getWritableDatabase());
    }

    /** As save(), on the given database (for example inside a transaction). */
    public boolean save(DatabaseWrapper wrapper) {
        return adapter().save(this, wrapper);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
