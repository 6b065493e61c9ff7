/*
 * Labels and their data share indices. setLabels rebuilds both and empties selects without
 * notifying the listener. Every other selection change goes through setSelected, which updates the
 * view and calls the listener once per change. onMeasure and onLayout wrap by the same rule: a
 * label starts a new row when it would pass the inner width, unless it is first in its row.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LabelsView library: a ViewGroup of TextView labels laid out left to right in
 * rows, with real selection state.
 * <p>
 * The XML attribute selectType (the app's res/values/attrs.xml, looked up by name since this
 * module has no R) picks MULTI; without it a view is SINGLE. A selected label is white on blue and
 * an unselected one dark grey on light grey.
 */
public class LabelsView extends ViewGroup {
    public static final int SINGLE = 1;
    public static final int MULTI = 3;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final int selectType;
    private final ColorStateList textColor = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}},
            new int[]{Color.WHITE, Color.rgb(0x44, 0x44, 0x44)});
    private final float textSizePx = dp(14);
    private final int wordMargin = dp(8);
    private final int lineMargin = dp(8);
    private final List<Object> labelDatas = new ArrayList<>();
    /** Selected positions in the order they were selected. */
    private final List<Integer> selects = new ArrayList<>();
    private OnLabelSelectChangeListener listener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectType = attrs == null ? SINGLE : readSelectType(attrs);
    }

    /** Replaces every label; the selection is cleared. Positions index {@code labels}. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        selects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            label.setTextColor(textColor);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setBackground(newBackground());
            label.setText(provider.getLabelText(label, i, data));
            final int position = i;
            label.setOnClickListener(v -> onLabelClick(position));
            labelDatas.add(data);
            addView(label);
        }
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) {
            list.add(p);
        }
        setSelects(list);
    }

    /** Selects exactly these positions (only the first one in SINGLE mode). */
    public void setSelects(List<Integer> positions) {
        clearSelects();
        if (positions == null) {
            return;
        }
        for (int p : positions) {
            if (p < 0 || p >= getChildCount() || selects.contains(p)) {
                continue;
            }
            if (selectType != MULTI && !selects.isEmpty()) {
                break;
            }
            setSelected(p, true);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        listener = l;
    }

    /**
     * In SINGLE mode, selecting a new label first deselects the old one, firing its callback;
     * clicking the selected label leaves none selected.
     */
    private void onLabelClick(int position) {
        boolean selected = selects.contains(position);
        if (!selected && selectType != MULTI) {
            clearSelects();
        }
        setSelected(position, !selected);
    }

    private void clearSelects() {
        for (Integer p : new ArrayList<>(selects)) {
            setSelected(p, false);
        }
    }

    private void setSelected(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (select) {
            selects.add(position);
        } else {
            selects.remove(Integer.valueOf(position));
        }
        label.setSelected(select);
        if (listener != null) {
            listener.onLabelSelectChange(label, labelDatas.get(position), select, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Labels are measured unconstrained, so one wider than the row still sits alone on it;
            // e.g. maxWidth 200, wordMargin 16, widths 120 then 70 give 206, wrapping the second.
            if (lineWidth > 0 && lineWidth + wordMargin + w > maxWidth) {
                height += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private Drawable newBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, shape(Color.rgb(0x2E, 0x7D, 0xD7)));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(Color.rgb(0xBB, 0xD4, 0xF0)));
        states.addState(new int[]{}, shape(Color.rgb(0xEE, 0xEE, 0xEE)));
        return states;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(4));
        return d;
    }

    /** MULTI when the app's selectType attribute says so, else SINGLE. */
    private int readSelectType(AttributeSet attrs) {
        Context c = getContext();
        int id = c.getResources().getIdentifier("selectType", "attr", c.getPackageName());
        if (id == 0) {
            return SINGLE;
        }
        TypedArray a = c.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getInt(0, SINGLE);
        a.recycle();
        return value == MULTI ? MULTI : SINGLE;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
