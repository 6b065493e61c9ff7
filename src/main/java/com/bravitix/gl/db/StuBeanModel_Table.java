/*
 * Maps StuBeanModel objects to rows of the StuBeanModel SQLite table through DBFlow's
 * ModelAdapter. The static Property constants name each column for typed queries. The SQL string
 * methods supply the insert, update, delete and create statements, and the bind methods fill their
 * placeholders in the same column order. loadFromCursor reads rows back into a model. The id
 * column is the auto-increment primary key: inserts leave it out, updateAutoIncrement copies the
 * new key onto the model, and update, delete and exists all match rows by it.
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

public final class StuBeanModel_Table extends ModelAdapter<StuBeanModel>
{
  /**
   * Primary key column; the Property constants serve in where clauses, as
   * getPrimaryConditionClause does with id.eq.
   */
  public static final Property<Long> id=new Property<Long>(StuBeanModel.class,"id");

  public static final Property<Integer> studentId=new Property<Integer>(StuBeanModel.class,"studentId");

  public static final Property<String> name=new Property<String>(StuBeanModel.class,"name");

  public static final Property<Integer> gender=new Property<Integer>(StuBeanModel.class,"gender");

  public static final Property<String> birthday=new Property<String>(StuBeanModel.class,"birthday");

  public static final Property<Integer> health_status=new Property<Integer>(StuBeanModel.class,"health_status");

  public static final Property<String> head_img_url=new Property<String>(StuBeanModel.class,"head_img_url");

  public static final Property<Integer> student_type=new Property<Integer>(StuBeanModel.class,"student_type");

  public static final Property<String> card_no=new Property<String>(StuBeanModel.class,"card_no");

  public static final Property<String> id_no=new Property<String>(StuBeanModel.class,"id_no");

  public static final Property<String> address=new Property<String>(StuBeanModel.class,"address");

  public static final Property<String> parent_phone_no=new Property<String>(StuBeanModel.class,"parent_phone_no");

  public static final Property<String> parent_phone_no2=new Property<String>(StuBeanModel.class,"parent_phone_no2");

  public static final Property<String> className=new Property<String>(StuBeanModel.class,"className");

  public static final Property<Integer> classId=new Property<Integer>(StuBeanModel.class,"classId");

  /**
   * Every column in table order, the same order as the CREATE TABLE and full INSERT column lists;
   * getAllColumnProperties returns this one shared array as it is.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES=new IProperty[]{id,studentId,name,gender,birthday,health_status,head_img_url,student_type,card_no,id_no,address,parent_phone_no,parent_phone_no2,className,classId};

  @Override
  public final Class<StuBeanModel> getModelClass()
  {
    return StuBeanModel.class;
  }

  @Override
  public final StuBeanModel newInstance()
  {
    return new StuBeanModel();
  }

  @Override
  public final Property getProperty(String s)
  {
    // Normalizes the name to the backtick-quoted form used by every case below, so both name and
    // `name` resolve to the same Property.
    s=QueryBuilder.quoteIfNeeded(s);
    switch(s)
    {
      case"`id`":
      {
        return id;
      }
      case"`studentId`":
      {
        return studentId;
      }
      case"`name`":
      {
        return name;
      }
      case"`gender`":
      {
        return gender;
      }
      case"`birthday`":
      {
        return birthday;
      }
      case"`health_status`":
      {
        return health_status;
      }
      case"`head_img_url`":
      {
        return head_img_url;
      }
      case"`student_type`":
      {
        return student_type;
      }
      case"`card_no`":
      {
        return card_no;
      }
      case"`id_no`":
      {
        return id_no;
      }
      case"`address`":
      {
        return address;
      }
      case"`parent_phone_no`":
      {
        return parent_phone_no;
      }
      case"`parent_phone_no2`":
      {
        return parent_phone_no2;
      }
      case"`className`":
      {
        return className;
      }
      case"`classId`":
      {
        return classId;
      }
      default:
      {
        // Names that are not columns of this table fail immediately rather than yielding a null
        // Property.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties()
  {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName()
  {
    // Backtick-quoted like the table name inside every SQL string below.
    return "`StuBeanModel`";
  }

  public StuBeanModel_Table(DatabaseDefinition databaseDefinition)
  {
    super(databaseDefinition);
  }

  @Override
  public final Number getAutoIncrementingId(StuBeanModel model)
  {
    // A zero id here also makes exists return false without a query.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName()
  {
    return "id";
  }

  @Override
  public final void updateAutoIncrement(StuBeanModel model,Number number)
  {
    // Stores the key SQLite assigned to the new row, narrowing any Number to long; after this,
    // exists and the id-based update and delete can find the row.
    model.id=number.longValue();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,StuBeanModel model)
  {
    // id is left out so SQLite's AUTOINCREMENT chooses it; keys are backtick-quoted to match the
    // column names in the SQL strings.
    contentValues.put("`studentId`",model.studentId);
    contentValues.put("`name`",model.name);
    contentValues.put("`gender`",model.gender);
    contentValues.put("`birthday`",model.birthday);
    contentValues.put("`health_status`",model.health_status);
    contentValues.put("`head_img_url`",model.head_img_url);
    contentValues.put("`student_type`",model.student_type);
    contentValues.put("`card_no`",model.card_no);
    contentValues.put("`id_no`",model.id_no);
    contentValues.put("`address`",model.address);
    contentValues.put("`parent_phone_no`",model.parent_phone_no);
    contentValues.put("`parent_phone_no2`",model.parent_phone_no2);
    contentValues.put("`className`",model.className);
    contentValues.put("`classId`",model.classId);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,StuBeanModel model)
  {
    // Puts the id in ahead of the other columns for full-row writes that must keep the existing
    // key.
    contentValues.put("`id`",model.id);
    bindToInsertValues(contentValues,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,StuBeanModel model,int startBindArg)
  {
    // Placeholder n receives n plus startBindArg. With 0, these 14 values fill the 14 placeholders
    // of getInsertStatementQuery. With 1, they move to positions 2 to 15, behind an id at 1. The
    // order here must match the column lists in those queries.
    statement.bindLong(1+startBindArg,model.studentId);
    statement.bindStringOrNull(2+startBindArg,model.name);
    statement.bindLong(3+startBindArg,model.gender);
    statement.bindStringOrNull(4+startBindArg,model.birthday);
    statement.bindLong(5+startBindArg,model.health_status);
    statement.bindStringOrNull(6+startBindArg,model.head_img_url);
    statement.bindLong(7+startBindArg,model.student_type);
    statement.bindStringOrNull(8+startBindArg,model.card_no);
    statement.bindStringOrNull(9+startBindArg,model.id_no);
    statement.bindStringOrNull(10+startBindArg,model.address);
    statement.bindStringOrNull(11+startBindArg,model.parent_phone_no);
    statement.bindStringOrNull(12+startBindArg,model.parent_phone_no2);
    statement.bindStringOrNull(13+startBindArg,model.className);
    statement.bindLong(14+startBindArg,model.classId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,StuBeanModel model)
  {
    // id fills placeholder 1 of getCompiledStatementQuery; the offset of 1 then puts studentId at
    // 2 and classId at 15, covering all 15 placeholders.
    statement.bindLong(1,model.id);
    bindToInsertStatement(statement,model,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,StuBeanModel model)
  {
    // The first 15 bindings set every column, id included; the 16th, the id again, fills the WHERE
    // clause, so the row is matched and keeps its key.
    statement.bindLong(1,model.id);
    statement.bindLong(2,model.studentId);
    statement.bindStringOrNull(3,model.name);
    statement.bindLong(4,model.gender);
    statement.bindStringOrNull(5,model.birthday);
    statement.bindLong(6,model.health_status);
    statement.bindStringOrNull(7,model.head_img_url);
    statement.bindLong(8,model.student_type);
    statement.bindStringOrNull(9,model.card_no);
    statement.bindStringOrNull(10,model.id_no);
    statement.bindStringOrNull(11,model.address);
    statement.bindStringOrNull(12,model.parent_phone_no);
    statement.bindStringOrNull(13,model.parent_phone_no2);
    statement.bindStringOrNull(14,model.className);
    statement.bindLong(15,model.classId);
    statement.bindLong(16,model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,StuBeanModel model)
  {
    // The only placeholder is the WHERE id match in getDeleteStatementQuery.
    statement.bindLong(1,model.id);
  }

  @Override
  public final String getInsertStatementQuery()
  {
    // Fourteen placeholders with no id, filled by bindToInsertStatement at offset 0.
    return "INSERT INTO `StuBeanModel`(`studentId`,`name`,`gender`,`birthday`,`health_status`,`head_img_url`,`student_type`,`card_no`,`id_no`,`address`,`parent_phone_no`,`parent_phone_no2`,`className`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery()
  {
    // Full-row insert with an explicit id; bindToStatement fills its 15 placeholders.
    return "INSERT INTO `StuBeanModel`(`id`,`studentId`,`name`,`gender`,`birthday`,`health_status`,`head_img_url`,`student_type`,`card_no`,`id_no`,`address`,`parent_phone_no`,`parent_phone_no2`,`className`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery()
  {
    return "UPDATE `StuBeanModel` SET `id`=?,`studentId`=?,`name`=?,`gender`=?,`birthday`=?,`health_status`=?,`head_img_url`=?,`student_type`=?,`card_no`=?,`id_no`=?,`address`=?,`parent_phone_no`=?,`parent_phone_no2`=?,`className`=?,`classId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery()
  {
    return "DELETE FROM `StuBeanModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery()
  {
    // IF NOT EXISTS makes rerunning this a no-op when the table is already there; id is the only
    // constrained column, so every other column accepts null.
    return "CREATE TABLE IF NOT EXISTS `StuBeanModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `studentId` INTEGER, `name` TEXT, `gender` INTEGER, `birthday` TEXT, `health_status` INTEGER, `head_img_url` TEXT, `student_type` INTEGER, `card_no` TEXT, `id_no` TEXT, `address` TEXT, `parent_phone_no` TEXT, `parent_phone_no2` TEXT, `className` TEXT, `classId` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor,StuBeanModel model)
  {
    // Columns are found by name, not position, so the cursor's column order does not matter; each
    // getter falls back to a default when the column is null or missing.
    model.id=flowCursor.getLongOrDefault("id");
    model.studentId=flowCursor.getIntOrDefault("studentId");
    model.name=flowCursor.getStringOrDefault("name");
    model.gender=flowCursor.getIntOrDefault("gender");
    model.birthday=flowCursor.getStringOrDefault("birthday");
    model.health_status=flowCursor.getIntOrDefault("health_status");
    model.head_img_url=flowCursor.getStringOrDefault("head_img_url");
    model.student_type=flowCursor.getIntOrDefault("student_type");
    model.card_no=flowCursor.getStringOrDefault("card_no");
    model.id_no=flowCursor.getStringOrDefault("id_no");
    model.address=flowCursor.getStringOrDefault("address");
    model.parent_phone_no=flowCursor.getStringOrDefault("parent_phone_no");
    model.parent_phone_no2=flowCursor.getStringOrDefault("parent_phone_no2");
    model.className=flowCursor.getStringOrDefault("className");
    model.classId=flowCursor.getIntOrDefault("classId");
  }

  @Override
  public final boolean exists(StuBeanModel model,DatabaseWrapper wrapper)
  {
    // A model with an id of 0 or below counts as unsaved and returns false without touching the
    // database; otherwise a count query with the id clause runs on the given wrapper.
    return model.id>0&&SQLite.selectCountOf().from(StuBeanModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StuBeanModel model)
  {
    // Builds the WHERE id = model.id match that exists uses to find this model's row.
    OperatorGroup clause=OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
