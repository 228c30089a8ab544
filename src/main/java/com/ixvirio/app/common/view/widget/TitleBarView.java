/*
 * Builds a title bar from the view_title_bar layout and styles it from TitleBar XML attributes.
 * The constructor inflates the layout, looks up the child views, then reads the attributes, so
 * applyTheme, setTitle and setButton have views to change. After construction, callers can replace
 * or extend the middle and right areas and attach click handlers to the left and right areas.
 */
package com.ixvirio.app.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.common.AppResources;
import com.ixvirio.app.common.utils.DisplayUtils;

/**
 * Title bar inflated from view_title_bar: a left button, a title in the middle and a right button.
 * A button shows only when it has a drawable or a text; titleBarTheme picks the colours.
 */
public class TitleBarView extends FrameLayout {
    private LinearLayout leftLayout;
    private LinearLayout middleLayout;
    private LinearLayout rightLayout;
    private TextView titleText;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the layout's root as a child of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(AppResources.Layout.view_title_bar, this, true);
        leftLayout = findViewById(AppResources.Id.title_bar_left_layout);
        middleLayout = findViewById(AppResources.Id.title_bar_middle_layout);
        rightLayout = findViewById(AppResources.Id.title_bar_right_layout);
        titleText = findViewById(AppResources.Id.title_bar_title_text);

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.TitleBar);
        // Without a titleBarTheme attribute the theme is 1, the white one.
        applyTheme(a.getInt(AppResources.Styleable.TitleBar_titleBarTheme, 1));
        setTitle(a.getString(AppResources.Styleable.TitleBar_titleBarTitle));
        setButton(AppResources.Id.title_bar_left_1, AppResources.Id.title_bar_left_2,
                a.getDrawable(AppResources.Styleable.TitleBar_leftDrawable),
                a.getString(AppResources.Styleable.TitleBar_leftText));
        setButton(AppResources.Id.title_bar_right_1, AppResources.Id.title_bar_right_2,
                a.getDrawable(AppResources.Styleable.TitleBar_rightDrawable),
                a.getString(AppResources.Styleable.TitleBar_rightText));
        // All attributes are read before recycle returns the TypedArray to the shared pool, and
        // none may be read after it.
        a.recycle();
    }

    /**
     * 0 black, 1 common (white), 2 theme colour, 3 transparent: the enum of titleBarTheme.
     */
    private void applyTheme(int theme) {
        // These are the values for theme 1, and they also apply to any value other than 0, 2 and
        // 3.
        int background = AppResources.Color.white;
        int text = AppResources.Color.title_bar_title_color;
        if (theme == 0) {
            background = AppResources.Color.black;
            text = AppResources.Color.white;
        } else if (theme == 2) {
            background = AppResources.Color.progress;
            text = AppResources.Color.white;
        } else if (theme == 3) {
            // Theme 3 clears only the background and keeps the title colour.
            background = AppResources.Color.transparent;
        }
        findViewById(AppResources.Id.title_bar_root_layout).setBackgroundColor(getResources().getColor(background));
        int color = getResources().getColor(text);
        // The title and both button texts share one colour, while the button images are not
        // tinted.
        titleText.setTextColor(color);
        ((TextView) findViewById(AppResources.Id.title_bar_left_2)).setTextColor(color);
        ((TextView) findViewById(AppResources.Id.title_bar_right_2)).setTextColor(color);
    }

    /**
     * This only reveals views. A null drawable or empty text leaves that view as the layout set
     * it, so nothing here hides a button.
     */
    private void setButton(int imageId, int textId, Drawable drawable, String text) {
        if (drawable != null) {
            ImageView image = findViewById(imageId);
            image.setImageDrawable(drawable);
            image.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView label = findViewById(textId);
            label.setText(text);
            label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener covers the whole left area, so a tap on either its image or its text reaches
     * it.
     */
    public void setLeftButtonClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightButtonClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * A view takes the place of the title text; a title, when given, is set as well.
     */
    public void setTitleView(String title, View view) {
        // A null title keeps the current text.
        if (title != null) {
            setTitle(title);
        }
        if (view != null) {
            titleText.setVisibility(View.GONE);
            // Each call adds another view to the middle area, and earlier ones stay.
            middleLayout.addView(view);
        }
    }

    /**
     * The width is in dp.
     */
    public void setTitleTextMaxWidth(int width) {
        // For example, 120 dp on a screen of density 2.0 gives a maximum of 240 px.
        titleText.setMaxWidth(DisplayUtils.dpToPx(getContext(), width));
    }

    public void addRightView(View view) {
        // Added views go into the same area that setRightButtonClickListener listens on.
        rightLayout.addView(view);
    }
}
