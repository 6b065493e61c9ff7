/*
 * Maps ParentBeanModel objects to and from the SQLite table `ParentBeanModel` through DBFlow's
 * ModelAdapter. The static Property fields name each column for building queries. The query-string
 * methods supply SQL with ? placeholders, and the bind methods fill those placeholders from a
 * model in the exact column order of each string. Inserts leave out `id` so that SQLite's
 * AUTOINCREMENT assigns it, and updateAutoIncrement then writes the new key back into the model.
 * Updates, deletes and existence checks locate the row by that `id`.
 */
package com.bravitix.gl.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ParentBeanModel_Table extends ModelAdapter<ParentBeanModel> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(ParentBeanModel.class, "id");

  public static final Property<Integer> parentId = new Property<Integer>(ParentBeanModel.class, "parentId");

  public static final Property<String> phone_no = new Property<String>(ParentBeanModel.class, "phone_no");

  public static final Property<Integer> relation = new Property<Integer>(ParentBeanModel.class, "relation");

  public static final Property<String> name = new Property<String>(ParentBeanModel.class, "name");

  public static final Property<Integer> studentId = new Property<Integer>(ParentBeanModel.class, "studentId");

  /**
   * The order here matches the column lists in getCompiledStatementQuery and getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, parentId, phone_no, relation, name, studentId};

  public ParentBeanModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ParentBeanModel> getModelClass() {
    return ParentBeanModel.class;
  }

  @Override
  public final ParentBeanModel newInstance() {
    return new ParentBeanModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "name" and "`name`" reach the "`name`"
    // case. A name not in this table throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`parentId`": {
        return parentId;
      }
      case "`phone_no`": {
        return phone_no;
      }
      case "`relation`": {
        return relation;
      }
      case "`name`": {
        return name;
      }
      case "`studentId`": {
        return studentId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ParentBeanModel model, Number id) {
    // Receives the row id SQLite generated for an insert that left out `id`; longValue accepts
    // whichever Number type is passed.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ParentBeanModel model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ParentBeanModel model) {
    // The `id` key is left out so that an insert through these values lets SQLite generate the
    // key. bindToContentValues adds it when the key must be written.
    values.put("`parentId`", model.parentId);
    values.put("`phone_no`", model.phone_no);
    values.put("`relation`", model.relation);
    values.put("`name`", model.name);
    values.put("`studentId`", model.studentId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ParentBeanModel model) {
    // Puts the current id first and then reuses the insert keys, giving all six columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ParentBeanModel model,
      int start) {
    // Indexes are offset by start so the same five bindings serve two queries. With start 0 they
    // fill slots 1 to 5 of getInsertStatementQuery. With start 1 they fill slots 2 to 6 of
    // getCompiledStatementQuery, whose slot 1 is `id`.
    statement.bindLong(start + 1, model.parentId);
    statement.bindStringOrNull(start + 2, model.phone_no);
    statement.bindLong(start + 3, model.relation);
    statement.bindStringOrNull(start + 4, model.name);
    statement.bindLong(start + 5, model.studentId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ParentBeanModel model) {
    // Binds the full row, key first, for the six placeholders of getCompiledStatementQuery.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ParentBeanModel model) {
    // Slots 1 to 6 follow the SET list of getUpdateStatementQuery, and slot 7 is the WHERE `id`.
    // Both carry model.id, so the row is rewritten under the same key.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.parentId);
    statement.bindStringOrNull(3, model.phone_no);
    statement.bindLong(4, model.relation);
    statement.bindStringOrNull(5, model.name);
    statement.bindLong(6, model.studentId);
    statement.bindLong(7 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ParentBeanModel model) {
    statement.bindLong(1 , model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ParentBeanModel model) {
    // Each OrDefault getter falls back to 0 for numbers or null for text when the column is absent
    // from the cursor or holds NULL.
    model.id = cursor.getLongOrDefault("id");
    model.parentId = cursor.getIntOrDefault("parentId");
    model.phone_no = cursor.getStringOrDefault("phone_no");
    model.relation = cursor.getIntOrDefault("relation");
    model.name = cursor.getStringOrDefault("name");
    model.studentId = cursor.getIntOrDefault("studentId");
  }

  @Override
  public final boolean exists(ParentBeanModel model, DatabaseWrapper wrapper) {
    // A model with id 0 or below cannot match an AUTOINCREMENT key, since those start at 1. In
    // that case the count query is skipped and false is returned.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ParentBeanModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ParentBeanModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ParentBeanModel`(`id`,`parentId`,`phone_no`,`relation`,`name`,`studentId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so a changed column list here does not
    // alter a table created earlier.
    return "CREATE TABLE IF NOT EXISTS `ParentBeanModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` INTEGER, `phone_no` TEXT, `relation` INTEGER, `name` TEXT, `studentId` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ParentBeanModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ParentBeanModel`(`parentId`,`phone_no`,`relation`,`name`,`studentId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ParentBeanModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ParentBeanModel` SET `id`=?,`parentId`=?,`phone_no`=?,`relation`=?,`name`=?,`studentId`=? WHERE `id`=?";
  }
}
