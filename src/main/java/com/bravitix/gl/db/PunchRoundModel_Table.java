/*
 * Maps PunchRoundModel objects to and from the SQLite table `PunchRoundModel` through DBFlow's
 * ModelAdapter. Property fields name the ten columns for building queries. The query methods give
 * SQL with ? placeholders, and the bind methods fill them from a model in each string's column
 * order. That order puts classId, startTime and endTime after round_type rather than following the
 * model's field order. Inserts omit `id` so that AUTOINCREMENT assigns it and updateAutoIncrement
 * stores it back; updates, deletes and exists then find the row by `id`.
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

public final class PunchRoundModel_Table extends ModelAdapter<PunchRoundModel> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(PunchRoundModel.class, "id");

  public static final Property<Integer> roundId = new Property<Integer>(PunchRoundModel.class, "roundId");

  public static final Property<String> name = new Property<String>(PunchRoundModel.class, "name");

  public static final Property<String> time_start = new Property<String>(PunchRoundModel.class, "time_start");

  public static final Property<String> time_end = new Property<String>(PunchRoundModel.class, "time_end");

  public static final Property<Integer> weekday = new Property<Integer>(PunchRoundModel.class, "weekday");

  public static final Property<Integer> round_type = new Property<Integer>(PunchRoundModel.class, "round_type");

  public static final Property<Integer> classId = new Property<Integer>(PunchRoundModel.class, "classId");

  /**
   * startTime and endTime are INTEGER columns holding the colon-free times, so conditions on them
   * compare numerically (830 < 1745). The TEXT columns time_start and time_end would compare
   * character by character instead.
   */
  public static final Property<Long> startTime = new Property<Long>(PunchRoundModel.class, "startTime");

  public static final Property<Long> endTime = new Property<Long>(PunchRoundModel.class, "endTime");

  /**
   * The order here follows getCompiledStatementQuery and getCreationQuery, not the field order in
   * PunchRoundModel.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, roundId, name, time_start, time_end, weekday, round_type, classId, startTime, endTime};

  public PunchRoundModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PunchRoundModel> getModelClass() {
    return PunchRoundModel.class;
  }

  @Override
  public final PunchRoundModel newInstance() {
    return new PunchRoundModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "weekday" becomes "`weekday`" and both
    // quoted and unquoted names match. Unknown names throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`roundId`": {
        return roundId;
      }
      case "`name`": {
        return name;
      }
      case "`time_start`": {
        return time_start;
      }
      case "`time_end`": {
        return time_end;
      }
      case "`weekday`": {
        return weekday;
      }
      case "`round_type`": {
        return round_type;
      }
      case "`classId`": {
        return classId;
      }
      case "`startTime`": {
        return startTime;
      }
      case "`endTime`": {
        return endTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(PunchRoundModel model, Number id) {
    // Receives the key SQLite generated for an insert that omitted `id`; longValue accepts
    // whichever Number type is passed.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(PunchRoundModel model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PunchRoundModel model) {
    // `id` is omitted so that SQLite generates it. bindToContentValues adds it in front when the
    // key must be written.
    values.put("`roundId`", model.roundId);
    values.put("`name`", model.name);
    values.put("`time_start`", model.time_start);
    values.put("`time_end`", model.time_end);
    values.put("`weekday`", model.weekday);
    values.put("`round_type`", model.round_type);
    values.put("`classId`", model.classId);
    values.put("`startTime`", model.startTime);
    values.put("`endTime`", model.endTime);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PunchRoundModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PunchRoundModel model,
      int start) {
    // With start 0 these fill slots 1 to 9 of getInsertStatementQuery. With start 1 they fill
    // slots 2 to 10 of getCompiledStatementQuery, after the key. This order must stay equal to the
    // column lists of both strings, or values land in the wrong columns.
    statement.bindLong(start + 1, model.roundId);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.time_start);
    statement.bindStringOrNull(start + 4, model.time_end);
    statement.bindLong(start + 5, model.weekday);
    statement.bindLong(start + 6, model.round_type);
    statement.bindLong(start + 7, model.classId);
    statement.bindLong(start + 8, model.startTime);
    statement.bindLong(start + 9, model.endTime);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PunchRoundModel model) {
    // Binds all ten columns, key first, for getCompiledStatementQuery.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PunchRoundModel model) {
    // Slots 1 to 10 follow the SET list of getUpdateStatementQuery, and slot 11 is the WHERE key.
    // Both carry model.id, so an update keeps the row under its existing key.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.roundId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.time_start);
    statement.bindStringOrNull(5, model.time_end);
    statement.bindLong(6, model.weekday);
    statement.bindLong(7, model.round_type);
    statement.bindLong(8, model.classId);
    statement.bindLong(9, model.startTime);
    statement.bindLong(10, model.endTime);
    statement.bindLong(11 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PunchRoundModel model) {
    statement.bindLong(1 , model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PunchRoundModel model) {
    // The OrDefault getters yield 0 or null when a column is missing from the cursor or is NULL,
    // so a partial projection leaves the other fields at those defaults.
    model.id = cursor.getLongOrDefault("id");
    model.roundId = cursor.getIntOrDefault("roundId");
    model.name = cursor.getStringOrDefault("name");
    model.time_start = cursor.getStringOrDefault("time_start");
    model.time_end = cursor.getStringOrDefault("time_end");
    model.weekday = cursor.getIntOrDefault("weekday");
    model.round_type = cursor.getIntOrDefault("round_type");
    model.classId = cursor.getIntOrDefault("classId");
    model.startTime = cursor.getLongOrDefault("startTime");
    model.endTime = cursor.getLongOrDefault("endTime");
  }

  @Override
  public final boolean exists(PunchRoundModel model, DatabaseWrapper wrapper) {
    // Models with id 0 or below cannot match an AUTOINCREMENT key, which starts at 1. For them the
    // count query is skipped and false is returned.
    return model.id > 0 && SQLite.selectCountOf()
    .from(PunchRoundModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PunchRoundModel model) {
    // Matches on `id` alone; exists uses this as its WHERE clause.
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
    return "INSERT INTO `PunchRoundModel`(`id`,`roundId`,`name`,`time_start`,`time_end`,`weekday`,`round_type`,`classId`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so columns added here do not appear in a
    // table created earlier.
    return "CREATE TABLE IF NOT EXISTS `PunchRoundModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `roundId` INTEGER, `name` TEXT, `time_start` TEXT, `time_end` TEXT, `weekday` INTEGER, `round_type` INTEGER, `classId` INTEGER, `startTime` INTEGER, `endTime` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PunchRoundModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nine placeholders without `id`, so each insert through this string gets a fresh
    // AUTOINCREMENT key.
    return "INSERT INTO `PunchRoundModel`(`roundId`,`name`,`time_start`,`time_end`,`weekday`,`round_type`,`classId`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`PunchRoundModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PunchRoundModel` SET `id`=?,`roundId`=?,`name`=?,`time_start`=?,`time_end`=?,`weekday`=?,`round_type`=?,`classId`=?,`startTime`=?,`endTime`=? WHERE `id`=?";
  }
}
