/*
 * Refreshes the locally stored school, class, student, parent and punch-round data through a chain
 * of network requests, where each step starts from the previous step's success callback. School
 * info goes to ConfigManager. The class list then replaces the class, student and parent tables,
 * students are fetched one class at a time, and finally punch rounds are requested for every
 * stored class at once. classCount and storedRounds are instance state shared by these callbacks.
 * init sets isHomePage before updateData; if init is never called, isHomePage stays false and the
 * chain ends by opening home.
 */
package com.bravitix.gl.util;

import android.widget.Toast;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ParentBeanModel;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.model.punch.PunchRoundBean;
import com.bravitix.gl.model.stu.Student;
import com.bravitix.gl.model.user.ClassBean;
import com.bravitix.gl.model.user.SchoolBean;
import com.bravitix.gl.model.user.TeacherClassInfo;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.Navigation;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class UpdateDataUtil {
    /**
     * Number of classes whose students are still to be loaded; it also serves as the index into
     * the class list, read as classCount-1.
     */
    private int classCount = 0;
    /**
     * Counts successful punch-round responses and is compared with the number of stored classes.
     */
    private int storedRounds = 0;
    private boolean isHomePage;
    public UpdateDataUtil init(boolean isHomePage){
        this.isHomePage=isHomePage;
        return this;
    }
    public void updateData(){
        KLog.d("updateData");
        getSchool();
    }

    private void getSchool() {
        HttpRequestConfig.getSchoolInfo().subscribe(new CustomObserver().setCallBack(
                (CustomObserver.CallBack<ResponseData>) data ->{
                    // The chain goes on only with a success code and a non-null school; otherwise
                    // it stops here and nothing else is touched.
                    if (data.code==Constants.REQ_SUCCESS_CODE&&data.data != null&&((SchoolBean)data.data).getSchool()!=null) {
                        ConfigManager.putString("school_name", ((SchoolBean) data.data).getSchool().getName());
                        ConfigManager.putInt("school_id",  ((SchoolBean) data.data).getSchool().getId());
                        getClasses();
                    }
                }
        ));
    }

    private void getClasses(){
        HttpRequestConfig.getClasses().subscribe(new CustomObserver().setCallBack(
                (CustomObserver.CallBack<ResponseData>) data->{
                    if (data.data != null&&((TeacherClassInfo)data.data).getClasses()!=null){
                        // An empty class list leaves the existing tables unchanged and ends the
                        // chain; the toast is shown only off the home page.
                        if (((TeacherClassInfo) data.data).getClasses().isEmpty()){
                            if(!isHomePage) {
                                Toast.makeText(MyApplication.getInstance().getApplicationContext(), "未绑定班级", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Students and parents are cleared together with classes because all
                            // three are reloaded from scratch below.
                            FlowManagerUtil.getInstance().deleteTable(ClassBeanModel.class);
                            FlowManagerUtil.getInstance().deleteTable(StuBeanModel.class);
                            FlowManagerUtil.getInstance().deleteTable(ParentBeanModel.class);
                            List<ClassBean> classBeans=((TeacherClassInfo) data.data).getClasses();
                            // With 3 classes, getStuList requests index 2, then 1, then 0.
                            classCount=classBeans.size();
                            for (ClassBean classBean:classBeans) {
                                new ClassBeanModel(classBean).insert();
                            }
                            getStuList(classBeans);
                        }
                    }
                }
        ));
    }

    // Loads the students of one class per call, from the last class down to the first,
    // then continues with the punch rounds.
    private void getStuList(List<ClassBean> classBeans){
        // Trace: classCount 3 gives get(2); after saving, 2 gives get(1); then 1 gives get(0);
        // then 0 moves on to getPunchRound.
        ClassBean classBean =classBeans.get(classCount-1);
        // New lists are made on each call, so each response saves only that class's students and
        // parents.
        List<StuBeanModel> stuBeanModels=new ArrayList<>();
        List<ParentBeanModel> parentBeanModels=new ArrayList<>();
        HttpRequestConfig.getStudents(classBean.getId()).subscribe(new CustomObserver().setCallBack(
                (CustomObserver.CallBack<ResponseData>) data->{
                    if (data.code==Constants.REQ_SUCCESS_CODE&& data.data != null&&((Student)data.data).getStudents()!=null){
                        for (Student.StudentsBean studentsBeans: ((Student) data.data).getStudents()){
                            // Parents are stored with their student's id, which links them to the
                            // StuBeanModel saved below.
                            for (Student.StudentsBean.ParentsBean parentsBean:studentsBeans.getParents()){
                                ParentBeanModel parentBeanModel=new ParentBeanModel(parentsBean,studentsBeans.getId());
                                parentBeanModels.add(parentBeanModel);
                            }
                            StuBeanModel stuBeanModel=new StuBeanModel(studentsBeans,classBean);
                            stuBeanModels.add(stuBeanModel);
                        }
                        FlowManagerUtil.getInstance().saveAll(stuBeanModels);
                        FlowManagerUtil.getInstance().saveAll(parentBeanModels);
                        // The count drops only after a successful save, so a failed response stops
                        // the chain before punch rounds are loaded.
                        classCount--;

                        if (classCount>0){
                            getStuList(classBeans);
                        }else {
                            getPunchRound();
                        }

                    }
                }
        ));
    }

    private void getPunchRound(){
        // Shared across all classes: each response clears the table and saves everything collected so far.
        List<PunchRoundModel> list = new ArrayList<>();
        // Reads back the class rows inserted by getClasses rather than taking the list as a
        // parameter.
        List<ClassBeanModel> classBeanModels = SQLite.select().from(ClassBeanModel.class).queryList();
        for (ClassBeanModel classBeanModel:classBeanModels) {
            // All requests are started in this loop without waiting, so responses may arrive in
            // any order.
            HttpRequestConfig.getPunchRound(classBeanModel.classId).subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data->{
                if (data.code==Constants.REQ_SUCCESS_CODE&&data.data!=null&&((PunchRoundBean)data.data).getPunchcardrounds()!=null) {
                    for (PunchRoundBean.PunchcardroundsBean bean : ((PunchRoundBean) data.data).getPunchcardrounds()) {
                        PunchRoundModel punchRoundModel = new PunchRoundModel(bean, classBeanModel.classId);
                        list.add(punchRoundModel);
                    }
                    // Since list keeps growing, each save replaces the table with every round
                    // received so far; after the last response it holds all classes' rounds.
                    FlowManagerUtil.getInstance().deleteTable(PunchRoundModel.class);
                    FlowManagerUtil.getInstance().saveAll(list);
                    // On the home page, the same refresh runs without navigating or changing the
                    // login flag. After a login, home starts once, when the last class's rounds
                    // are stored.
                    if(!isHomePage && ++storedRounds == classBeanModels.size()) {
                        // If any class's request fails, storedRounds never reaches the class count
                        // and home is not opened.
                        Navigation.startHome(MyApplication.getInstance().getApplicationContext());
                        ConfigManager.putBoolean("isLogin",true);
                    }
                }
            }));
        }

    }
}
