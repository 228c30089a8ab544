/*
 * A two-button alert dialog with a title and a message. Butter Knife binds its views from a layout
 * inflated in the constructor, and onCreate sets that layout as the content. Setters hide the
 * title, the message or the left button when given empty text. LeftClickListener and
 * RightClickListener read leftClickListener and rightClickListener at click time, so handlers may
 * be set or replaced after construction.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.view.dialog.ActivityDialog;

public class XeaDialog extends ActivityDialog {
    @BindView(R.id.tip_dialog_layout)
    LinearLayout mLayout;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_msg)
    TextView mTv_messageText;
    @BindView(R.id.buttonLeft)
    Button mLeftButton;
    @BindView(R.id.buttonRight)
    Button mRightButton;
    @BindView(R.id.divider_vertival)
    View mDivider;

    protected OnButtonClickListener leftClickListener;
    protected OnButtonClickListener rightClickListener;

    /**
     * ARGB ints parsed once when the class loads; callers can pass them to
     * setRightButtonTextColor.
     */
    public static int colorGreen = Color.parseColor("#4AD557");
    public static int colorRed = Color.parseColor("#ffff0000");
    private View contentView;


    /**
     * The style argument is applied right after binding, so setStyle always runs during
     * construction.
     */
    public XeaDialog(Context context, int style) {
        super(context, R.style.CommonDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_xeadialog, null);
        initViews(contentView);
        setStyle(style);
    }

    public XeaDialog(Context context) {
        this(context, 0);
    }

    private void initViews(View rootView) {
        // Fills the annotated fields from rootView; this must happen before the listeners below
        // touch the buttons.
        ButterKnife.bind(this, rootView);
        mLeftButton.setOnClickListener(new LeftClickListener(this));
        mRightButton.setOnClickListener(new RightClickListener(this));
    }

    // set by setStyle; show() refuses to display the dialog until then
    private boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void setTitle(int title) {
        // -1 means no title; any other value is read as a string resource id.
        if (-1 == title) {
            mTv_title.setVisibility(View.GONE);
        } else {
            setTitle(getContext().getResources().getString(title));
        }
    }

    public void setTitle(String title) {
        // Empty or null text hides the title; non-empty text only sets it and leaves visibility as
        // it is.
        if (TextUtils.isEmpty(title)) {
            mTv_title.setVisibility(View.GONE);
        } else {
            mTv_title.setText(title);
        }
    }

    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            mTv_messageText.setVisibility(View.GONE);
        } else {
            mTv_messageText.setText(message);
            mTv_messageText.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftButton(int res, OnButtonClickListener l) {
        setLeftButton(getContext().getResources().getString(res), l);
    }

    public void setLeftButton(String text, OnButtonClickListener l) {
        // Empty text hides the left button. Otherwise the left button and the divider are shown,
        // and the right button switches to the dialog_right_btn_bg background.
        if (TextUtils.isEmpty(text)) {
            mLeftButton.setVisibility(View.GONE);
        } else {
            mLeftButton.setText(text);
            mRightButton.setBackgroundResource(R.drawable.dialog_right_btn_bg);
            leftClickListener = l;
            mLeftButton.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setRightButtonTextColor(int color) {
        mRightButton.setTextColor(color);
    }

    public void setRightButton(int res, OnButtonClickListener l) {
        setRightButton(getContext().getResources().getString(res), l);
    }

    public void setRightButton(String text, OnButtonClickListener l) {
        // The right button is never hidden here; empty text just clears its label.
        mRightButton.setText(text);
        rightClickListener = l;
    }

    public void setStyle(int style) {
        // Only style 1 changes anything, enlarging the title to 18 sp; every style marks the
        // dialog as ready to show.
        switch (style) {
            case 1:
                mTv_title.setTextSize(18f);
                break;
        }
        initialized = true;
    }

    @Override
    public void show() {
        // Shows only after setStyle has run; otherwise it logs and returns without showing.
        if (initialized) {
            super.show();
        } else {
            Logger.log("XeaDialog 的initLayout没有调用 ");
        }
    }

    public interface OnButtonClickListener {
        void onClick(XeaDialog dialog, View v);
    }

}
