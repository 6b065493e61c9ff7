/*
 * Shows a dialog listing every class stored in the local database, one tappable row each, and
 * reports the chosen class through PublishEvent.CLASS_SELECT. onCreate sets the layout and calls
 * initViews. initViews queries the classes, sizes the list container, positions the window from
 * that height through setParams, and then adds the rows.
 */
package com.bravitix.gl.ui.home.stu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.util.ScreenUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ClassDialog extends Dialog {
    private Context context;

    RadioGroup rgCourse;
    /**
     * The two heights in dp are summed to 106 dp in setParams as part of the window's vertical
     * offset.
     */
    private static final int TOOL_BAR_HEIGHT = 56;
    private static final int TOP_BAR_HEIGHT = 50;

    public ClassDialog(@NonNull Context context) {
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
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = height;
        // With the window centred, its top sits at screenHeight/2 - height/2 + y. This y makes
        // that equal 116 dp (50 + 56 + 10 dp), whatever the list height.
        params.y = -(ScreenUtil.getScreenHeight(context) / 2 - height / 2 - ScreenUtil.dip2px(TOP_BAR_HEIGHT + TOOL_BAR_HEIGHT) - ScreenUtil.dip2px(10));
        params.x = 0;
        window.setAttributes(params);
    }

    private void initViews() {
        List<ClassBeanModel> classList = SQLite.select().from(ClassBeanModel.class).queryList();
        LinearLayout llContainer = findViewById(R.id.ll_container);
        ViewGroup.LayoutParams params = llContainer.getLayoutParams();
        // Rows are 40 dp each plus 13 dp extra, and the height grows with the count up to five
        // rows. So 3 classes give 133 dp, 8 classes are capped at 213 dp, and no classes give just
        // 13 dp.
        params.height = classList.size() >= 5 ? ScreenUtil.dip2px(40 * 5 + 13) : ScreenUtil.dip2px(40) * classList.size() + ScreenUtil.dip2px(13);
        llContainer.setLayoutParams(params);
        setParams(params.height);
        for (int i = 0; i < classList.size(); i++) {
            ClassBeanModel model = classList.get(i);
            TextView textView = new TextView(context);
            textView.setText(model.alias);
            // Each row spans the full width.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(40)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(18);
            textView.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setTextColor(Color.parseColor("#646464"));
            // dismiss runs before the event is emitted, so subscribers such as SearchActivity
            // react with the dialog already closing. model is this row's own class, captured per
            // loop iteration.
            textView.setOnClickListener(v -> {
                dismiss();
                PublishEvent.CLASS_SELECT.onNext(model);
            });
            llContainer.addView(textView);
        }
    }
}
