/*
 * Dialog that inflates dialog_relative by hand in onCreate, sets it as the content and binds it,
 * using the dialog style from resources. The binding exists only after onCreate runs, which the
 * platform does on the first show.
 */
package com.bravitix.gl.ui.stu;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.DialogRelativeBinding;

/**
 * The short notice StuInfoActivity shows after a parent is unbound (layout dialog_relative).
 */
public class RelativeDialog extends Dialog {
    private DialogRelativeBinding mBind;

    public RelativeDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_relative, null);
        setContentView(view);
        mBind = DataBindingUtil.bind(view);
    }
}
