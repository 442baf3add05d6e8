/*
 * Maps each style name to a fixed int resource id held as a compile-time constant, so callers get
 * the number copied in when they are compiled. The 66 values run without gaps from 2131296256 to
 * 2131296321, rising by one in declaration order. Entries are not in name order: tab_style
 * (2131296280) follows the umeng_socialize_ block and precedes MyDialogStyle (2131296281).
 */
package com.android.hxzq.hxMoney;

/**
 * 样式组件。
 */
public final class R$style {

    /**
     * 基础主题相关样式。
     */
    public static final int AppBaseTheme = 2131296256;
    /**
     * AppTheme (2131296257) directly follows AppBaseTheme (2131296256).
     */
    public static final int AppTheme = 2131296257;
    /**
     * The cp_ and cpay_ entries take 2131296258 through 2131296260.
     */
    public static final int cp_Animation = 2131296258;
    public static final int cp_AnimationActivity = 2131296259;
    public static final int cpay_MyDialog = 2131296260;
    public static final int scrshot_dlg_style = 2131296261;
    public static final int lan_DialogWindowAnim = 2131296262;
    public static final int snapshotDialogWindowAnim = 2131296263;
    public static final int notitleDialog = 2131296264;
    public static final int Dialog_Fullscreen = 2131296265;
    public static final int Notitle_Fullscreen = 2131296266;

    /**
     * 友盟样式。
     */
    public static final int umeng_socialize_action_bar_itemlayout = 2131296267;
    /**
     * The umeng group holds thirteen values, 2131296267 through 2131296279.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131296268;
    public static final int umeng_socialize_action_bar_item_tv = 2131296269;
    public static final int umeng_socialize_popup_dialog_anim = 2131296270;
    public static final int umeng_socialize_popup_dialog = 2131296271;
    public static final int umeng_socialize_dialog_animations = 2131296272;
    public static final int umeng_socialize_dialog_anim_fade = 2131296273;
    public static final int umeng_socialize_shareboard_animation = 2131296274;
    /**
     * Theme_UMDialog (2131296275) and Theme_UMDefault (2131296276) sit inside the umeng run
     * despite their different prefix.
     */
    public static final int Theme_UMDialog = 2131296275;
    public static final int Theme_UMDefault = 2131296276;
    public static final int umeng_socialize_divider = 2131296277;
    public static final int umeng_socialize_list_item = 2131296278;
    public static final int umeng_socialize_edit_padding = 2131296279;

    /**
     * Tab页签样式。
     */
    public static final int tab_style = 2131296280;

    /**
     * 对话框样式。
     */
    public static final int MyDialogStyle = 2131296281;
    /**
     * ExchangeDialogStyle (2131296282) lies between MyDialogStyle (2131296281) and TipDialogStyle
     * (2131296283).
     */
    public static final int ExchangeDialogStyle = 2131296282;

    /**
     * 提示对话框样式。
     */
    public static final int TipDialogStyle = 2131296283;
    /**
     * The three HXFloatView entries take 2131296284 to 2131296286.
     */
    public static final int HXFloatView = 2131296284;
    public static final int HXFloatViewFullScreen = 2131296285;
    public static final int HXFloatViewFullScreenDim = 2131296286;

    /**
     * 控件样式。
     */
    public static final int SpinnerStyle = 2131296287;
    /**
     * SeekBar1 and SeekBar2 take adjacent values 2131296288 and 2131296289.
     */
    public static final int SeekBar1 = 2131296288;
    public static final int SeekBar2 = 2131296289;
    public static final int MyCheckBox = 2131296290;
    public static final int TextView_Page_Title = 2131296291;

    /**
     * Button style of navigation bar.
     */
    public static final int ImageButton_Navigation_Return = 2131296292;
    /**
     * The five ImageButton_Navigation_ entries run from 2131296292 to 2131296296.
     */
    public static final int ImageButton_Navigation_Cancel = 2131296293;
    public static final int ImageButton_Navigation_Show_Menu = 2131296294;
    public static final int ImageButton_Navigation_MessageCenter = 2131296295;
    public static final int ImageButton_Navigation_Setting = 2131296296;

    /**
     * 按钮通用样式。
     */
    public static final int Button_Blue = 2131296297;
    /**
     * The five Button_ entries run from 2131296297 to 2131296301.
     */
    public static final int Button_Shouye_Buy = 2131296298;
    public static final int Button_Modify_Dingtou_Plan = 2131296299;
    public static final int Button_Verification_Code = 2131296300;
    public static final int Button_CQJH_FINISH = 2131296301;

    /**
     * 输入框通用样式。
     */
    public static final int EditText_Name = 2131296302;
    /**
     * The seven EditText_ entries run from 2131296302 to 2131296308.
     */
    public static final int EditText_Idcard = 2131296303;
    public static final int EditText_Bankcard = 2131296304;
    public static final int EditText_Verification_Code = 2131296305;
    public static final int EditText_Phone_Number = 2131296306;
    public static final int EditText_Secret_Number = 2131296307;
    public static final int EditText_Multi_line = 2131296308;

    /**
     * 分割线。
     */
    public static final int ImageView_Divide_Line_Horizontal = 2131296309;
    /**
     * The five ImageView_ entries run from 2131296309 to 2131296313.
     */
    public static final int ImageView_Divide_Line_Horizontal_product = 2131296310;
    public static final int ImageView_Divide_Line_Horizontal_cunqianguan = 2131296311;
    public static final int ImageView_Divide_Line_Shouyi_Liushui = 2131296312;
    public static final int ImageView_Clean = 2131296313;

    /**
     * 复合框。
     */
    public static final int LinearLayout_Compound_Frame = 2131296314;
    /**
     * LinearLayout_Compound_Frame_Item (2131296315) directly follows LinearLayout_Compound_Frame
     * (2131296314).
     */
    public static final int LinearLayout_Compound_Frame_Item = 2131296315;

    /**
     * 柱形图。
     */
    public static final int histogram_layout_right = 2131296316;
    /**
     * The five histogram_layout_ entries take 2131296316 to 2131296320, leaving Widget_GifView as
     * the last value, 2131296321.
     */
    public static final int histogram_layout_mid = 2131296317;
    public static final int histogram_layout_left = 2131296318;
    public static final int histogram_layout_ImageView = 2131296319;
    public static final int histogram_layout_TextView = 2131296320;

    /**
     * GIF组件样式。
     */
    public static final int Widget_GifView = 2131296321;

    /**
     * Empty public constructor.
     */
    public R$style() {
    }
}
