/*
 * A bottom-sheet dialog with an optional title, a growing stack of full-width buttons and a fixed
 * cancel button; its panel slides up from below when started and slides down before closing.
 * addButton styles each button, adds a divider before every button after the first, and records it
 * in buttons so onStart can pick the first one's background. Closing runs dismiss, then the
 * animation-end listener, then superDismiss, and the platform dismiss event reaches
 * dismissCallback through DialogDismissListener.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.utils.DisplayUtils;
import com.ixvirio.app.common.view.dialog.ActivityDialog;

import java.util.ArrayList;

public class AccountDialog extends ActivityDialog {


    public interface ButtonCallback {
        void onClick(AccountDialog dialog);
    }

    public interface OnDismissCallback {
        void onDismiss(AccountDialog dialog);
    }

    private RelativeLayout rootView;
    private LinearLayout customContainer;
    private TextView titleView;
    private LinearLayout dialogLayout;
    private Button cancelButton;
    /**
     * The measured panel height, set in onStart. It is both the slide-in start offset and the
     * slide-out end offset. If dismiss runs before onStart it is still 0, so the exit animation
     * moves nothing but still closes after 300 ms.
     */
    private int contentHeight = 0;
    /**
     * Buttons in the order they were added; position picks the background. With three buttons,
     * index 0 gets the top drawable in onStart, index 1 gets the center drawable when the third is
     * added, and index 2 keeps the bottom one.
     */
    private ArrayList<Button> buttons;
    protected Object tag = null;

    OnDismissCallback dismissCallback;

    public AccountDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.buttons = new ArrayList<Button>();
        // Views are inflated and looked up here rather than in onCreate, so setTitle and addButton
        // work before show.
        this.rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_dropdialog, null);
        this.customContainer = rootView.findViewById(R.id.CommonDialogCustomContainer);
        this.titleView = rootView.findViewById(R.id.CommonDialogTitle);
        this.dialogLayout = rootView.findViewById(R.id.CommonDialogLayout);
        this.cancelButton = rootView.findViewById(R.id.CommonDialogCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        super.setOnDismissListener(new DialogDismissListener(this));
        // A click on the root layout that no child handles closes the dialog through the animated
        // dismiss.
        rootView.setOnClickListener(new RootClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both measure specs are 0, i.e. UNSPECIFIED, so the panel reports its natural height
        // before any layout pass.
        dialogLayout.measure(0, 0);

        if (buttons.size() == 1) {
            buttons.get(0).setBackgroundResource(R.drawable.dialog_drop_only_btn_bg);
        } else if (buttons.size() > 1) {
            buttons.get(0).setBackgroundResource(R.drawable.dialog_drop_top_btn_bg);
        }


        // slide the panel up from below its own height
        contentHeight = dialogLayout.getMeasuredHeight();
        // Starting at a translationY equal to the height places the panel just below its resting
        // spot, then it rises to 0 over 300 ms.
        ObjectAnimator.ofFloat(dialogLayout, "translationY", contentHeight, 0).setDuration(300L).start();
        dialogLayout.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(new CancelClickListener(this));

    }

    @Override
    public void setTitle(int res) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(res);
    }

    public void setTitle(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    public void addButton(int res, int colorStyle, ButtonCallback cb) {
        addButton(res, colorStyle,
                new ButtonClickListener(this, cb));
    }

    @Deprecated
    public void addButton(int res, int colorStyle, View.OnClickListener l) {
        addButton(getContext().getString(res), colorStyle, l);
    }

    @Deprecated
    public void addButton(String text, int colorStyle, View.OnClickListener l) {

        customContainer.setVisibility(View.VISIBLE);

        Button button = new Button(getContext());
        // styleButton must run before addToContainer so its divider lands above the new button.
        styleButton(button, text, colorStyle, l, LinearLayout.LayoutParams.MATCH_PARENT);
        addToContainer(button);
    }

    private void styleButton(Button button, String text, int colorStyle, View.OnClickListener l, int width) {
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                width, DisplayUtils.dpToPx(getContext(), 48f)
        ));
        // Only styles 0 to 2 set a text color; any other value keeps the Button default.
        switch (colorStyle) {
            case 0:
                button.setTextColor(0xff407acd);
                break;
            case 1:
                button.setTextColor(0xff407acd);
                break;
            case 2:
                button.setTextColor(0xfffa364a);
                break;
        }
        // Each new button is treated as last until another follows; once at least two exist, the
        // previous last one switches to the center background.
        button.setBackgroundResource(R.drawable.dialog_drop_bottom_btn_bg);
        if (buttons.size() > 1) {
            buttons.get(buttons.size() - 1).setBackgroundResource(R.drawable.dialog_drop_center_btn_bg);
        }

        if (l != null) {
            button.setOnClickListener(l);
        }
        buttons.add(button);

        if (buttons.size() > 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundColor(0xffc8c8c8);
            customContainer.addView(view);
        }
    }

    private void addToContainer(View v) {
        customContainer.addView(v);
    }

    // slide the panel down first; the real dismiss runs when the animation ends
    @Override
    public void dismiss() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialogLayout, "translationY", 0, contentHeight);
        animator.setDuration(300L);
        animator.addListener(new DismissAnimationListener(this));
        animator.start();
    }

    /**
     * Package-visible so DismissAnimationListener can close the window without re-entering the
     * animated override.
     */
    void superDismiss() {
        super.dismiss();
    }

}
