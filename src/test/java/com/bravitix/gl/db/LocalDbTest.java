package com.bravitix.gl.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.bravitix.gl.model.punch.PunchRoundBean;
import com.bravitix.gl.model.stu.Student;
import com.bravitix.gl.model.user.ClassBean;
import com.bravitix.gl.util.FlowManagerUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {
    private final Gson gson = new Gson();

    @Test
    public void syncedRowsAreQueriedAsTheScreensDo() {
        ClassBean one = gson.fromJson("{\"id\":1,\"name\":\"一年级一班\",\"alias\":\"一班\"}", ClassBean.class);
        ClassBean two = gson.fromJson("{\"id\":2,\"name\":\"一年级二班\",\"alias\":\"二班\"}", ClassBean.class);
        new ClassBeanModel(two).insert();
        new ClassBeanModel(one).insert();

        Student students = gson.fromJson("{\"students\":["
                + "{\"id\":11,\"name\":\"甲\",\"parents\":[{\"id\":91,\"name\":\"甲父\",\"phone_no\":\"139\",\"relation\":1}]},"
                + "{\"id\":12,\"name\":\"乙\",\"parents\":[]},{\"id\":13,\"name\":\"丙\",\"parents\":[]}]}", Student.class);
        List<StuBeanModel> stuModels = new ArrayList<>();
        List<ParentBeanModel> parentModels = new ArrayList<>();
        for (Student.StudentsBean bean : students.getStudents()) {
            stuModels.add(new StuBeanModel(bean, one));
            for (Student.StudentsBean.ParentsBean parent : bean.getParents()) {
                parentModels.add(new ParentBeanModel(parent, bean.getId()));
            }
        }
        FlowManagerUtil.getInstance().saveAll(stuModels);
        FlowManagerUtil.getInstance().saveAll(parentModels);

        PunchRoundBean rounds = gson.fromJson("{\"punchcardrounds\":["
                + "{\"id\":5,\"name\":\"午检\",\"time_start\":\"12:00\",\"time_end\":\"13:00\",\"weekday\":3,\"round_type\":2},"
                + "{\"id\":4,\"name\":\"晨检\",\"time_start\":\"08:00\",\"time_end\":\"08:30\",\"weekday\":3,\"round_type\":1},"
                + "{\"id\":6,\"name\":\"晨检\",\"time_start\":\"08:00\",\"time_end\":\"08:30\",\"weekday\":4,\"round_type\":1}]}",
                PunchRoundBean.class);
        List<PunchRoundModel> roundModels = new ArrayList<>();
        for (PunchRoundBean.PunchcardroundsBean bean : rounds.getPunchcardrounds()) {
            roundModels.add(new PunchRoundModel(bean, 1));
        }
        FlowManagerUtil.getInstance().saveAll(roundModels);

        List<ClassBeanModel> classes = SQLite.select().from(ClassBeanModel.class)
                .orderBy(ClassBeanModel_Table.classId, true).queryList();
        assertEquals(Arrays.asList(1, 2), Arrays.asList(classes.get(0).classId, classes.get(1).classId));
        assertEquals("一班", classes.get(0).alias);

        List<PunchRoundModel> today = SQLite.select().from(PunchRoundModel.class)
                .where(PunchRoundModel_Table.classId.eq(1))
                .and(PunchRoundModel_Table.weekday.eq(3))
                .orderBy(PunchRoundModel_Table.startTime, true).queryList();
        assertEquals(2, today.size());
        assertEquals(4, today.get(0).roundId);
        assertEquals(800, today.get(0).startTime);

        List<StuBeanModel> notPunched = SQLite.select().from(StuBeanModel.class)
                .where(StuBeanModel_Table.classId.eq(1))
                .and(StuBeanModel_Table.studentId.notIn(Arrays.asList(11, 13)))
                .queryList();
        assertEquals(1, notPunched.size());
        assertEquals("乙", notPunched.get(0).name);
        assertEquals("一班", notPunched.get(0).className);

        ParentBeanModel parent = SQLite.select().from(ParentBeanModel.class)
                .where(ParentBeanModel_Table.studentId.eq(11)).querySingle();
        assertEquals("139", parent.phone_no);

        FlowManagerUtil.getInstance().deleteTable(StuBeanModel.class);
        assertTrue(SQLite.select().from(StuBeanModel.class).queryList().isEmpty());
        assertNull(SQLite.select().from(StuBeanModel.class).where(StuBeanModel_Table.studentId.eq(12)).querySingle());
    }
}
