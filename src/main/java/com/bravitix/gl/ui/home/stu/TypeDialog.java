/*
 * Abstract dialog that lists the punch rounds of one class on one weekday and reports the tapped
 * round. Subclasses supply the class id and a time string, from which DateUtil.getWeek picks the
 * weekday. onCreate inflates the layout and initViews queries the rounds, sizes the container and
 * window to the row count, and adds one row per round. Tapping a row emits its PunchRoundModel on
 * PublishEvent.TYPE_SELECT and dismisses the dialog.
 */
package com.bravitix.gl.ui.home.stu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.PunchRoundModel_Table;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.ScreenUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.socks.library.KLog;

import java.util.List;

/**
 * 显示考勤类型(签到or签离)
 */

public abstract class TypeDialog extends Dialog {

    /**
     * Heights in dp of the bars above the dialog; setParams adds them, plus a 10dp gap, to place
     * the window below them.
     */
    private static final int TOP_BAR_HEIGHT = 50;
    private static final int TOOL_BAR_HEIGHT = 56;
    RadioGroup rgCourse;
    private Context context;

    /**
     * Both are read in initViews, so they must return valid values by the time the dialog is first
     * shown.
     */
    public abstract int getClassId();

    public abstract String getTime();

    public TypeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppw_search_type);
        initViews();
    }

    private void setParams(int height) {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = height;
        // For a vertically centred window this shifts it up so its top edge lies 50 + 56 + 10 =
        // 116dp below the top of the screen, whatever its height.
        params.y = -(ScreenUtil.getScreenHeight(context) / 2 - height / 2 - ScreenUtil.dip2px(TOP_BAR_HEIGHT + TOOL_BAR_HEIGHT) - ScreenUtil.dip2px(10));
        params.x = 0;
        window.setAttributes(params);
    }

    private void initViews() {
        List<PunchRoundModel> models = SQLite
                .select()
                .from(PunchRoundModel.class)
                .where(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek(getTime())))
                .and(PunchRoundModel_Table.classId.eq(getClassId()))
                .queryList();

        LinearLayout container = findViewById(R.id.ll_container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Each row takes 40dp plus 13dp overall, capped at 213dp from five rounds on: three rounds
        // give 133dp, and seven still give 213dp.
        params.height = models.size() >= 5 ? ScreenUtil.dip2px(213) : (ScreenUtil.dip2px(40) * models.size() + ScreenUtil.dip2px(13));
        container.setLayoutParams(params);
        setParams(params.height);

        for (int i = 0; i < models.size(); i++) {
            PunchRoundModel model = models.get(i);
            View v = View.inflate(context, R.layout.item_type_item, null);
            TextView tvLeft = v.findViewById(R.id.tv_left);
            TextView tvRight = v.findViewById(R.id.tv_right);
            tvRight.setText(model.name);
            // A round_type of 0 gets the sign-in shape and label; every other value gets the
            // sign-out ones.
            tvLeft.setBackgroundResource(model.round_type == 0 ? R.drawable.shape_sign_in : R.drawable.shape_sign_out);
            tvLeft.setText(model.round_type == 0 ? "签到" : "签离");
            container.addView(v);
        }

        // Child i is paired with models.get(i), which holds only while ll_container has no
        // children besides the inflated rows; the cast also needs each row root to be a
        // RelativeLayout.
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout v = (RelativeLayout) container.getChildAt(i);
            v.setOnClickListener(new PunchClickListener(i, models));
        }
    }


    /**
     * Keeps the whole list and an index so the tapped round is looked up when the click happens.
     */
    private class PunchClickListener implements View.OnClickListener {

        private int index;
        private List<PunchRoundModel> models;

        public PunchClickListener(int index, List<PunchRoundModel> models) {
            this.index = index;
            this.models = models;
        }

        @Override
        public void onClick(View v) {
            PunchRoundModel model = models.get(index);
            KLog.d(model.name + "--" + model.roundId);
            // Subscribers to TYPE_SELECT receive the model before the dialog closes.
            PublishEvent.TYPE_SELECT.onNext(model);
            dismiss();
        }
    }
}
