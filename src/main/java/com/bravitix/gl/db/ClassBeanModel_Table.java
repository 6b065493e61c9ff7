/*
 * Maps ClassBeanModel to the ClassBeanModel SQLite table for a DBFlow ModelAdapter. It holds the
 * four column Properties, the SQL text for create, insert, update and delete, and methods that
 * bind model fields into statements or read them back from a cursor. The local id is the
 * autoincrement primary key: inserts leave it out, updateAutoIncrement writes the assigned value
 * back, and update, delete and exists all select rows by it. The classBean field has no column, so
 * it is not stored and stays null on loaded models.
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

public final class ClassBeanModel_Table extends ModelAdapter<ClassBeanModel> {

  public static final Property<Long> id = new Property<>(ClassBeanModel.class, "id");

  public static final Property<Integer> classId = new Property<>(ClassBeanModel.class, "classId");

  public static final Property<String> name = new Property<>(ClassBeanModel.class, "name");

  public static final Property<String> alias = new Property<>(ClassBeanModel.class, "alias");

  /**
   * The order matches the column order of the creation query and the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,classId,name,alias};

  public ClassBeanModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ClassBeanModel> getModelClass() {
    return ClassBeanModel.class;
  }

  @Override
  public final String getTableName() {
    return "`ClassBeanModel`";
  }

  @Override
  public final ClassBeanModel newInstance() {
    return new ClassBeanModel();
  }

  @SuppressWarnings("Duplicates")
  @Override
  public final Property getProperty(String name) {
    // Bare names get backquotes, so name becomes `name` and callers may pass either form. The hash
    // picks a case, equals confirms it, and any other name falls through to the exception.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName.hashCode()) {
      case 2964037: {
        if (columnName.equals("`id`")) {
          return id;
        }
        break;
      }
      case -1024523667: {
        if (columnName.equals("`classId`")) {
          return classId;
        }
        break;
      }
      case -1441983787: {
        if (columnName.equals("`name`")) {
          return com.bravitix.gl.db.ClassBeanModel_Table.name;
        }
        break;
      }
      case -2113966992: {
        if (columnName.equals("`alias`")) {
          return alias;
        }
        break;
      }
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void updateAutoIncrement(ClassBeanModel model, Number id) {
    // Receives the key SQLite assigned on insert, so a new model learns its id.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ClassBeanModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ClassBeanModel model) {
    // id is left out so SQLite assigns it; these three keys match the insert query.
    values.put("`classId`", model.classId);
    values.put("`name`", model.name);
    values.put("`alias`", model.alias);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ClassBeanModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ClassBeanModel model,
      int start) {
    // start shifts the indices. With 0 the values go to 1 to 3 for the insert query, while
    // bindToStatement passes 1 so classId lands at 2, after id.
    statement.bindLong(1 + start, model.classId);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.alias);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ClassBeanModel model) {
    // Fills all four placeholders of the compiled insert: id at 1 and the other fields at 2 to 4.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ClassBeanModel model) {
    // Five placeholders: the four SET values, then id again at 5 for the WHERE clause.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.classId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.alias);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ClassBeanModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ClassBeanModel model) {
    // Absent or NULL columns yield defaults, 0 for numbers and null for strings, and classBean is
    // left untouched.
    model.id = cursor.getLongOrDefault("id");
    model.classId = cursor.getIntOrDefault("classId");
    model.name = cursor.getStringOrDefault("name");
    model.alias = cursor.getStringOrDefault("alias");
  }

  @Override
  public final boolean exists(ClassBeanModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model has no assigned key yet, so false is returned without
    // running the count query.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ClassBeanModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ClassBeanModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @SuppressWarnings("Duplicates")
  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. classId carries no unique
    // constraint, so the same class can be stored more than once.
    return "CREATE TABLE IF NOT EXISTS `ClassBeanModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `classId` INTEGER, `name` TEXT, `alias` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ClassBeanModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ClassBeanModel`(`classId`,`name`,`alias`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ClassBeanModel`(`id`,`classId`,`name`,`alias`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ClassBeanModel` SET `id`=?,`classId`=?,`name`=?,`alias`=? WHERE `id`=?";
  }
}
