/*
 * Maps resource names to their numeric ids as plain int constants, grouped by resource type:
 * layouts, view ids, colors, animations and the TitleBar attribute set. Each value only works if
 * it equals the id the packaged resources carry, because the platform resolves resources by number
 * alone.
 */
package com.ixvirio.app.common;

/**
 * 应用程序资源引用
 */
public final class AppResources {

    /**
     * Layout ids are passed wherever a layout resource is expected, such as when inflating a view.
     */
    public final static class Layout {
        public static final int view_title_bar = 2130968633;
    }

    /**
     * 资源id
     */
    public static final class Id {
        //[start] 自定义view的ID
        public static final int id_key_1 = 2131558405;
        public static final int id_key_2 = 2131558406;
        //[end]
        public static final int title_bar_root_layout = 2131558572;
        public static final int title_bar_left_layout = 2131558573;
        public static final int title_bar_left_1 = 2131558574;
        public static final int title_bar_left_2 = 2131558575;
        public static final int title_bar_middle_layout = 2131558576;
        public static final int title_bar_title_text = 2131558577;
        public static final int title_bar_right_layout = 2131558578;
        public static final int title_bar_right_1 = 2131558579;
        public static final int title_bar_right_2 = 2131558580;
        public static final int titleBar = 2131558411;
        /**
         * Same names as in Color, but these are separate ids of another resource type. Id.black
         * and Color.black are not interchangeable.
         */
        public static final int black = 2131558437;
        public static final int common = 2131558438;
        public static final int theme = 2131558439;
        public static final int  transparent = 2131558440;
    }

    /**
     * 颜色资源
     */
    public static final class Color {
        public static final int xeadialog_btn_bg_green = 2131492937;
        public static final int xeadialog_btn_bg_stroke_green = 2131492939;
        public static final int xeadialog_btn_bg_stroke = 2131492938;
        /**
         * 自定义TitleBar 默认文字颜色
         */
        public static final int title_bar_title_color = 2131492934;
        public static final int common_hint_dialog_bg = 2131492884;
        public static final int common_dialog_btn_bg_stroke = 2131492883;
        /**
         * 黑色
         */
        public static final int black = 2131492874;
        /**
         * 粉色
         */
        public static final int pink = 2131492909;
        /**
         * 红色
         */
        public static final int red = 2131492919;
        public static final int progress = 2131492918;
        /**
         * 透明色
         */
        public static final int  transparent = 2131492935;
        public static final int divider_bg = 2131492889;

        public static final int white = 2131492936;
    }

    public static final class Anim {
        /**
         * Each in/out pair is passed together to overridePendingTransition: the in animation plays
         * on the activity being started and the out animation on the one being left.
         */
        public static final int push_right_in = 2131034128;

        /**
         * 从右向左 进出动画
         */
        public static final int push_left_in = 2131034126;
        public static final int push_left_out = 2131034127;
        /**
         * 从左向右 进出动画
         */
        public static final int push_right_out = 2131034129;
        /**
         * push_up_in and push_up_out are the pair ActivityNavigator applies for kind 3;
         * push_left_in and push_left_out are used for kind 4.
         */
        public static final int push_up_in = 2131034130;
        public static final int push_up_out = 2131034131;
        public static final int push_down_in = 2131034124;
        public static final int push_down_out = 2131034125;
        public static final int fade_in = 2131034122;
        public static final int fade_out = 2131034123;
    }

    /**
     * The int array lists the TitleBar attributes in order; the TitleBar_* ints below are
     * positions in that array, not resource ids.
     */
    public static final class Styleable {
        public static final int[] TitleBar = new int[]{2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166};
        /**
         * Example: with a TypedArray obtained for TitleBar, index 3 (TitleBar_leftText) reads the
         * fourth attribute. Valid indices run from 0 to 5 for the six entries, so reordering the
         * array means renumbering these.
         */
        public static final int TitleBar_titleBarTheme = 0;
        public static final int TitleBar_titleBarTitle = 1;
        public static final int TitleBar_leftDrawable = 2;
        public static final int TitleBar_leftText = 3;
        public static final int TitleBar_rightDrawable = 4;
        public static final int TitleBar_rightText = 5;

    }
}
