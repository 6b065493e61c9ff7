/*
 * Popup card for one parent that shows a relation image, the name with a relation suffix, and the
 * phone number, or placeholder text when there is none. show() runs onCreate, which sets a fixed
 * 266 by 258 dp size and looks up the views, so initViews must be called after show() or its view
 * fields are still null. Tapping the phone icon closes the dialog and starts a system call to that
 * number; the close icon only dismisses it.
 */
package com.bravitix.gl.ui.stu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.db.ParentBeanModel;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.util.ScreenUtil;

public class PhoneDialog extends Dialog {
    ImageView ivBg;
    ImageView ivClose;
    TextView tvRelative;
    TextView tvPhone;
    ImageView ivPhone;
    /**
     * Kept for starting the call, which needs a context after the dialog is dismissed.
     */
    private Context context;

    public PhoneDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        setParams();
        findViews();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes are given in dp and converted to pixels, so the card keeps the same physical size
        // across screen densities.
        lp.width = ScreenUtil.dip2px(266);
        lp.height = ScreenUtil.dip2px(258);
        window.setAttributes(lp);
    }

    private void findViews() {
        ivBg = findViewById(R.id.iv_bg);
        ivClose = findViewById(R.id.iv_close);
        tvRelative = findViewById(R.id.tv_relative);
        tvPhone = findViewById(R.id.tv_phone);
        ivPhone = findViewById(R.id.iv_phone);
    }

    public void initViews(ParentBeanModel model) {
        // Stays -1 and the title stays empty unless one of the known codes matches.
        int backgroundId = -1;
        String title = "";
        // Codes follow AddParentActivity: 1, 2 and 99. Any other code leaves backgroundId at -1 and
        // adds no suffix to the name.
        switch (model.relation) {
            case 1:
                backgroundId = R.drawable.ic_father_popup;
                title = "(爸爸)";
                break;
            case 2:
                backgroundId = R.drawable.ic_mom_popup;
                title = "(妈妈)";
                break;
            case 99:
                backgroundId = R.drawable.ic_other_popup;
                title = "(其他)";
                break;
        }
        ivBg.setBackgroundResource(backgroundId);
        tvRelative.setText(model.name + title);
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder text.
        tvPhone.setText(TextUtils.isEmpty(model.phone_no) ? "暂无电话" : model.phone_no);
        ivClose.setOnClickListener(v -> dismiss());
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @SignClickTrace("")
            @Override
            public void onClick(View v) {
                // The dialog closes before the dialer starts, so the card is gone when the user
                // returns.
                dismiss();
                Navigation.startSystemCall(context, model.phone_no);
            }
        });
    }
}
