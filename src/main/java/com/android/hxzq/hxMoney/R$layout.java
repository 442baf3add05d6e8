/*
 * Maps each layout name to a fixed int resource id held as a public static final constant. The 150
 * values run without gaps from 2130903040 to 2130903189, rising by one per entry in declaration
 * order, and entries are sorted by name, so a value's position follows its name and not any screen
 * sequence. Each field is a compile-time constant, so Java copies the number into every class that
 * reads it, and a changed value reaches only callers that are recompiled. A new entry needs a
 * value no other field here uses.
 */
package com.android.hxzq.hxMoney;

/**
 * 布局组件类。
 */
public final class R$layout {

    /**
     * 手势板。
     */
    public static final int activity_lock = 2130903040;
    /**
     * activity_lock (2130903040) precedes activity_lock_setup (2130903041) because a name that is
     * a prefix of another sorts first; activity_lock_setup then precedes activity_login
     * (2130903042) because 'c' sorts before 'g'.
     */
    public static final int activity_lock_setup = 2130903041;
    public static final int activity_login = 2130903042;
    public static final int activity_main = 2130903043;

    /**
     * 银行卡列表内嵌布局。
     */
    public static final int bank_list_item = 2130903044;

    /**
     * 银行卡列表底部布局。
     */
    public static final int bank_list_item_addcard = 2130903045;

    /**
     * 银行卡详情内嵌布局。
     */
    public static final int bankcard_detail = 2130903046;
    /**
     * bankcard_detail (2130903046) sorts ahead of bankcardinfoelement (2130903047) because '_' has
     * a lower character code than 'i'.
     */
    public static final int bankcardinfoelement = 2130903047;
    public static final int banklistelement = 2130903048;

    /**
     * 申购定期产品。
     */
    public static final int buy_fixed_store = 2130903049;
    /**
     * buy_fund_activity, buy_fund_success and buy_fund_two take 2130903050 to 2130903052 purely by
     * name order, so the numbers say nothing about when each layout is used.
     */
    public static final int buy_fund_activity = 2130903050;
    public static final int buy_fund_success = 2130903051;
    public static final int buy_fund_two = 2130903052;

    /**
     * 撤销定期产品。
     */
    public static final int cancel_fix_store = 2130903053;
    /**
     * The two change_fund_float_view_ entries take 2130903054 and 2130903055, the one/two suffixes
     * sorting 'o' before 't'.
     */
    public static final int change_fund_float_view_one = 2130903054;
    public static final int change_fund_float_view_two = 2130903055;
    /**
     * The eleven chinapay_ layouts occupy one unbroken run, 2130903056 through 2130903066.
     */
    public static final int chinapay_bank_item = 2130903056;
    public static final int chinapay_help_main = 2130903057;
    public static final int chinapay_info_main = 2130903058;
    public static final int chinapay_keyboard_dialog = 2130903059;
    public static final int chinapay_keyboard_letter = 2130903060;
    public static final int chinapay_keyboard_num = 2130903061;
    public static final int chinapay_keyboard_symbol = 2130903062;
    public static final int chinapay_main = 2130903063;
    public static final int chinapay_result_info = 2130903064;
    public static final int chinapay_sujestion_info = 2130903065;
    public static final int chinapay_sustainbanklist = 2130903066;

    /**
     * 确认单内嵌布局。
     */
    public static final int confirmedbillelement = 2130903067;
    /**
     * cqjh_setting_pop_window (2130903068) follows confirmedbillelement (2130903067) because "cq"
     * sorts after "co".
     */
    public static final int cqjh_setting_pop_window = 2130903068;
    /**
     * The three cunqianguan_ entries (2130903069 to 2130903071) come before the four cunqianjihua_
     * entries (2130903072 to 2130903075) because 'g' sorts before 'j'.
     */
    public static final int cunqianguan_date_list_item = 2130903069;
    public static final int cunqianguan_new = 2130903070;
    public static final int cunqianguan_no_plan = 2130903071;
    public static final int cunqianjihua_date_list_item = 2130903072;
    public static final int cunqianjihua_home = 2130903073;
    public static final int cunqianjihua_one = 2130903074;
    public static final int cunqianjihua_two = 2130903075;
    public static final int dialog_activity = 2130903076;

    /**
     * 定投引导1。
     */
    public static final int dingtou_guide1 = 2130903077;

    /**
     * 定投引导2。
     */
    public static final int dingtou_guide2 = 2130903078;

    /**
     * 系统反馈。
     */
    public static final int feedback = 2130903079;

    /**
     * 反馈类型列表内嵌布局。
     */
    public static final int feedback_type_list_item = 2130903080;
    /**
     * findsn_one and findsn_two hold adjacent values 2130903081 and 2130903082.
     */
    public static final int findsn_one = 2130903081;
    public static final int findsn_two = 2130903082;

    /**
     * 定期宝产品简介。
     */
    public static final int fix_store_introduct = 2130903083;
    /**
     * guide2 (2130903084) and guide4 (2130903085) precede guide_main (2130903086) because digits
     * have lower character codes than '_'; the two numbered guides sit on adjacent values with no
     * entry between them.
     */
    public static final int guide2 = 2130903084;
    public static final int guide4 = 2130903085;
    public static final int guide_main = 2130903086;
    /**
     * hx_bottom_navigator, hx_histogram and hx_money_header (2130903087 to 2130903089) come before
     * hxlc_server_setting (2130903090) because '_' sorts before 'l'.
     */
    public static final int hx_bottom_navigator = 2130903087;
    public static final int hx_histogram = 2130903088;
    public static final int hx_money_header = 2130903089;
    public static final int hxlc_server_setting = 2130903090;
    public static final int income = 2130903091;
    public static final int jisuanqi_view = 2130903092;
    public static final int jump_weixin_view = 2130903093;
    public static final int layout_act = 2130903094;
    /**
     * licai_one and licai_two take 2130903095 and 2130903096.
     */
    public static final int licai_one = 2130903095;
    public static final int licai_two = 2130903096;

    /**
     * 查看更多布局。
     */
    public static final int listview_more_data = 2130903097;

    /**
     * 交易类型列表标签。
     */
    public static final int liushui_type_list_item = 2130903098;
    /**
     * message_center_element_one and message_center_element_two take 2130903099 and 2130903100.
     */
    public static final int message_center_element_one = 2130903099;
    public static final int message_center_element_two = 2130903100;

    /**
     * 修改定期宝账户。
     */
    public static final int modify_fix_store = 2130903101;

    /**
     * 更多主界面。
     */
    public static final int more = 2130903102;
    /**
     * The twelve more_ entries run from 2130903103 to 2130903114, directly after more itself at
     * 2130903102.
     */
    public static final int more_about = 2130903103;
    public static final int more_about_company = 2130903104;
    public static final int more_act_center = 2130903105;
    /**
     * more_bankcard_admin_three (2130903107) sits between _one (2130903106) and _two (2130903108)
     * because 'h' sorts before 'w', not because of any step order.
     */
    public static final int more_bankcard_admin_one = 2130903106;
    public static final int more_bankcard_admin_three = 2130903107;
    public static final int more_bankcard_admin_two = 2130903108;
    public static final int more_contact_us = 2130903109;
    public static final int more_message_center = 2130903110;
    public static final int more_modify_exc_sn = 2130903111;
    public static final int more_modify_sn = 2130903112;
    public static final int more_qa_one = 2130903113;
    public static final int more_qa_two = 2130903114;

    /**
     * 我的银行卡列表内嵌布局。
     */
    public static final int my_bank_list_item = 2130903115;

    /**
     * 我的账单。
     */
    public static final int my_bill = 2130903116;
    /**
     * my_bill_new (2130903117) directly follows my_bill (2130903116) as its prefix-extended name.
     */
    public static final int my_bill_new = 2130903117;

    /**
     * 我的定期宝。
     */
    public static final int my_fixed_store = 2130903118;
    /**
     * my_fixed_store_two (2130903119) directly follows my_fixed_store (2130903118).
     */
    public static final int my_fixed_store_two = 2130903119;
    public static final int new_discovery = 2130903120;
    public static final int not_auth_float_view = 2130903121;
    public static final int oneimageonetextelement = 2130903122;
    public static final int oneimagetwotextelement = 2130903123;
    public static final int onetextviewelement = 2130903124;
    public static final int open_fixed_store_account = 2130903125;
    public static final int popup_from_bottom_view = 2130903126;
    public static final int product_course_view = 2130903127;
    public static final int product_detail = 2130903128;

    /**
     * 注册向导，显示协议主界面。
     */
    public static final int protocol_activity = 2130903129;
    /**
     * refresh_top_item (2130903130) and refresh_top_item_with_anim (2130903131) are adjacent
     * because one name extends the other.
     */
    public static final int refresh_top_item = 2130903130;
    public static final int refresh_top_item_with_anim = 2130903131;
    /**
     * register_four (2130903132) sorts before register_one (2130903133) because 'f' precedes 'o';
     * the run continues with register_phonenum 2130903134, register_three 2130903135, register_two
     * 2130903136 and register_verification_code 2130903137.
     */
    public static final int register_four = 2130903132;
    public static final int register_one = 2130903133;

    /**
     * 注册向导，输入手机号码主界面。
     */
    public static final int register_phonenum = 2130903134;
    public static final int register_three = 2130903135;
    public static final int register_two = 2130903136;

    /**
     * 输入验证码主界面。
     */
    public static final int register_verification_code = 2130903137;
    public static final int safe_introduce_view = 2130903138;
    public static final int selectdate = 2130903139;
    public static final int sell_fund_one = 2130903140;
    public static final int server_address_list_item = 2130903141;
    /**
     * The two shake_umeng_socialize_ entries (2130903142 and 2130903143) sort under "sh", away
     * from the umeng_socialize_ block further down.
     */
    public static final int shake_umeng_socialize_scrshot_snapshot = 2130903142;
    public static final int shake_umeng_socialize_share_dlg = 2130903143;
    public static final int singlelineelement = 2130903144;
    public static final int speed_test_activity = 2130903145;

    /**
     * 启动界面。
     */
    public static final int start = 2130903146;
    /**
     * store (2130903147) and test (2130903148) are the last two single-word names before the
     * remaining prefixed entries.
     */
    public static final int store = 2130903147;
    public static final int test = 2130903148;
    public static final int tip_activity = 2130903149;
    public static final int top_float_view = 2130903150;
    /**
     * The five umeng_fb_ entries run from 2130903151 to 2130903155.
     */
    public static final int umeng_fb_activity_contact = 2130903151;
    public static final int umeng_fb_activity_conversation = 2130903152;
    public static final int umeng_fb_list_header = 2130903153;
    public static final int umeng_fb_list_item = 2130903154;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903155;
    /**
     * The thirty umeng_socialize_ entries form one unbroken run from 2130903156 to 2130903185.
     */
    public static final int umeng_socialize_actionbar = 2130903156;
    public static final int umeng_socialize_at_item = 2130903157;
    public static final int umeng_socialize_at_overlay = 2130903158;
    public static final int umeng_socialize_at_view = 2130903159;
    public static final int umeng_socialize_base_alert_dialog = 2130903160;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903161;
    public static final int umeng_socialize_bind_select_dialog = 2130903162;
    public static final int umeng_socialize_comment_content = 2130903163;
    public static final int umeng_socialize_comment_detail = 2130903164;
    public static final int umeng_socialize_comment_detail_nomap = 2130903165;
    public static final int umeng_socialize_comment_item = 2130903166;
    public static final int umeng_socialize_comment_more = 2130903167;
    public static final int umeng_socialize_comment_view = 2130903168;
    public static final int umeng_socialize_composer_header = 2130903169;
    public static final int umeng_socialize_facebook_login_activity_layout = 2130903170;
    public static final int umeng_socialize_failed_load_page = 2130903171;
    public static final int umeng_socialize_full_alert_dialog = 2130903172;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903173;
    public static final int umeng_socialize_full_curtain = 2130903174;
    public static final int umeng_socialize_oauth_dialog = 2130903175;
    public static final int umeng_socialize_post_comment = 2130903176;
    public static final int umeng_socialize_post_comment_platform = 2130903177;
    public static final int umeng_socialize_post_share = 2130903178;
    public static final int umeng_socialize_pull_to_refresh_header = 2130903179;
    public static final int umeng_socialize_shareboard_item = 2130903180;
    public static final int umeng_socialize_simple_spinner_item = 2130903181;
    public static final int umeng_socialize_titile_bar = 2130903182;
    public static final int umeng_socialize_titile_bar_comment = 2130903183;
    public static final int umeng_socialize_ucenter = 2130903184;
    public static final int umeng_socialize_ucenter_platform_item = 2130903185;

    /**
     * 待确认份额内嵌布局。
     */
    public static final int unconfirmedbillelement = 2130903186;
    /**
     * These three close the sequence at 2130903187, 2130903188 and 2130903189; the largest stays
     * below Integer.MAX_VALUE, 2147483647, so each literal compiles as a plain int.
     */
    public static final int verify_exchange_sn = 2130903187;
    public static final int wait_exchange_activity = 2130903188;
    public static final int yesterday_shouyi = 2130903189;

    /**
     * Empty public constructor.
     */
    public R$layout() {
    }
}
