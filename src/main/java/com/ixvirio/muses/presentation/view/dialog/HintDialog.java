/*
 * A short-lived notice dialog that shows a message with an optional icon and fades its layout in
 * on creation. It closes itself after a delay through a DismissRunnable posted on its root view.
 * The static show helpers build, configure and show it in one call.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.view.dialog.ActivityDialog;

public class HintDialog extends ActivityDialog {
    
    /**
     * Shows the dialog with icon type 0 and no dismiss listener; the dialog is not returned.
     */
    public static void show(Context context, int res, long showTime){
        show(context, context.getString(res), showTime, null);
    }
    
    public static HintDialog show(Context context, String message, long showTime,
                              DialogInterface.OnDismissListener dismissListener){
        HintDialog dialog = new HintDialog(context);
        dialog.setMessage(message);
        dialog.setIconType(0);
        dialog.showAndDismissAfter(showTime);
        
        // The listener is attached after showing, which still comes before the timed close because
        // that runs from a posted message. When a listener is given, the user also cannot cancel
        // the dialog early.
        if (dismissListener != null){
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(false);
        }

        return dialog;
    }

    RelativeLayout rootView;
    TextView textView;
    ImageView iconView;
    LinearLayout layout;
    
    public HintDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.rootView = (RelativeLayout)getLayoutInflater().inflate(R.layout.dialog_hintdialog, null);
        this.textView = rootView.findViewById(R.id.HintDialogText);
        this.iconView = rootView.findViewById(R.id.HintDialogIcon);
        this.layout = rootView.findViewById(R.id.HintDialogLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.layout, "alpha", 0, 1);
        animator.setDuration(100L);
        animator.start();
    }
    
    public void setMessage(String message){
        // Null or empty text hides the text view and leaves the icon untouched.
        if (message == null || message.equals("")){
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }
    
    public void setIconType(int type){
        // Types 0 and 1 pick the two bundled icons; type 2 and any other value hide the icon.
        switch (type){
            case 0:
                iconView.setImageResource(R.mipmap.icon_right);
                iconView.setVisibility(View.VISIBLE);
                break;
            case 1:
                iconView.setImageResource(R.mipmap.icon_error);
                iconView.setVisibility(View.VISIBLE);
                break;
            case 2:
                iconView.setVisibility(View.GONE);
                break;
            default:
                iconView.setVisibility(View.GONE);
        }
    }
    
    public void showAndDismissAfter(long time){
        // A failure in show is printed, and the delayed dismiss is still posted.
        try {
            show();
        }catch(Exception e){
            e.printStackTrace();
        }

        // The delay is in milliseconds, counted from this call.
        rootView.postDelayed(new DismissRunnable(this), time);
    }
}
