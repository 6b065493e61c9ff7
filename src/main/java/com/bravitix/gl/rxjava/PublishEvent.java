/*
 * Static event bus made of RxJava 1 PublishSubjects, one for each kind of app event, so that
 * distant components can signal each other without holding references. Each subject sends an item
 * only to the observers subscribed when onNext is called; earlier items are not replayed, so a
 * subscriber must subscribe before the event it wants is sent. Subjects typed Void carry no data,
 * and their emitters pass null, the only value of that type.
 */
package com.bravitix.gl.rxjava;

import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.model.stu.ParentBean;
import com.bravitix.gl.ui.homework.UpdateBean;
import com.bravitix.gl.ui.homework.item.ItemSave;

import rx.subjects.PublishSubject;

/**
 * Event总线
 */

public class PublishEvent {
    /**
     * Signal-only event; subscribers react to its arrival, since the item is always null.
     */
    public static final PublishSubject<Void> START_SERVICE = PublishSubject.create();
    public static final PublishSubject<Void> SERVICE_CONNECTED = PublishSubject.create();
    public static final PublishSubject<PunchRoundModel> TYPE_SELECT = PublishSubject.create();
    public static final PublishSubject<ClassBeanModel> CLASS_SELECT = PublishSubject.create();
    public static final PublishSubject<Integer> SIGN_REMOVE = PublishSubject.create();
    /**
     * Carries a String to the subscribers of a token refresh event.
     */
    public static final PublishSubject<String> REFRESH_TOKEN = PublishSubject.create();

    public static final PublishSubject<ItemSave> DELETE_UNPUBLISH = PublishSubject.create();
    public static final PublishSubject<ItemSave> PUBLISH_HOME_WORK = PublishSubject.create();
    public static final PublishSubject<ParentBean> PARENT_BEAN = PublishSubject.create();
    public static final PublishSubject<Void> RE_LOGIN = PublishSubject.create();
    public static final PublishSubject<UpdateBean> UPDATE_UNPUBLISH_HW = PublishSubject.create();
    public static final PublishSubject<Void> UPDATE_PUBLISH_HW = PublishSubject.create();
    public static final PublishSubject<Void> UPDATE_USER_INFO = PublishSubject.create();

}
