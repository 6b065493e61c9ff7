/*
 * Abstract dialog that inflates the name layout, binds a presenter to it and sizes its window. The
 * window is 120 by 25 dp, placed by centre gravity plus a vertical offset, with the soft keyboard
 * resizing it and starting hidden. Subclasses must supply getY.
 */
package com.bravitix.gl.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.DialogNameBinding;
import com.bravitix.gl.util.ScreenUtil;

public abstract class NameDialog extends Dialog{

    private Context context;
    private static final int TOP_BAR_HEIGHT = 187;
    private static final int TOOL_BAR_HEIGHT = 50;
    private DialogNameBinding mBind;
    public NameDialog(@NonNull Context context) {
         super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_name, null);
        setContentView(view);
        // Binding is made on the view already set as content; setParams runs last, once the window
        // exists.
        mBind = DataBindingUtil.bind(view);
        mBind.setPresenter(new ViewPresenter());
        setParams();
    }

    public void setParams() {
        Window win = getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ScreenUtil.dip2px(120);
        params.height = ScreenUtil.dip2px(25);
        // With CENTER gravity, y is an offset from the screen middle, so the top edge lands 238 dp
        // down. For example, at density 3 on a 2000 px screen: y = 714 - 1000 + 37 = -249, centre
        // 751, top 751 - 37 = 714.
        params.y = ScreenUtil.dip2px(238) - ScreenUtil.getScreenHeight(context) / 2 + params.height / 2;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

     public abstract int getY();

    public class ViewPresenter{
        public void ok(){

        }
    }
}
