/*
 * Declares a flat table of named integer identifiers and nothing else: every member is a public
 * static final int with a literal value, and callers read them through the class name. There are
 * no methods, no instance state and no required order of calls. The only coupling is that each
 * number has to match whatever the calling code compares it against. Each field is a compile-time
 * constant, so javac copies its literal into every class that uses it. A changed value therefore
 * reaches those callers only after they are recompiled.
 */
package com.android.hxzq.hxMoney;

/**
 * No constructor is written, so the class gets the implicit public no-argument one. An instance
 * would hold no state, because every member is static. The '$' is an ordinary identifier character
 * in Java, so references are spelled R$id.name exactly as declared.
 */
public final class R$id
{
  /**
   * The numbers do not rise down the list. aboutCompany holds 2131493335, yet the very next field,
   * act_background, holds the smaller 2131493291. Code should never infer one value from another
   * field's position in this file.
   */
  public static final int aboutCompany = 2131493335;
  public static final int act_background = 2131493291;
  /**
   * act_circle_1 through act_circle_10 fill the run 2131493292 to 2131493301 in suffix order, so
   * here act_circle_n equals 2131493291 + n. For n = 10 that gives 2131493301, and 2131493291
   * itself is act_background. The textual order lists act_circle_10 second, which is why its
   * larger value looks out of place. Any loop that adds an offset relies on this exact run.
   */
  public static final int act_circle_1 = 2131493292;
  public static final int act_circle_10 = 2131493301;
  public static final int act_circle_2 = 2131493293;
  public static final int act_circle_3 = 2131493294;
  public static final int act_circle_4 = 2131493295;
  public static final int act_circle_5 = 2131493296;
  public static final int act_circle_6 = 2131493297;
  public static final int act_circle_7 = 2131493298;
  public static final int act_circle_8 = 2131493299;
  public static final int act_circle_9 = 2131493300;
  public static final int actPages = 2131493328;
  /**
   * action_settings holds 2131493683, the highest value declared here. horizontal holds
   * 2131492864, the lowest. The span between them covers 820 numbers, the same as the count of
   * fields in the class.
   */
  public static final int action_settings = 2131493683;
  public static final int add_bankcard = 2131493357;
  /**
   * add_card (2131492914) and add_bankcard (2131493357) are separate constants with similar names.
   * Both are plain int, so passing one where the other was meant compiles without complaint. The
   * mistake only shows when the lookup lands on a different identifier.
   */
  public static final int add_card = 2131492914;
  public static final int address = 2131493258;
  public static final int arrow = 2131493195;
  /**
   * bank, bankIcon and bankName take the consecutive values 2131493341, 2131493342 and 2131493343.
   * bankcard_info sits just below them at 2131493340.
   */
  public static final int bank = 2131493341;
  public static final int bankIcon = 2131493342;
  public static final int bankName = 2131493343;
  public static final int bank_card_back = 2131492933;
  public static final int bank_card_background = 2131492926;
  public static final int bank_genghuan = 2131492931;
  public static final int bank_genghuan_layout = 2131492930;
  public static final int bank_icon = 2131492912;
  public static final int bank_info = 2131492937;
  public static final int bank_info_layout = 2131492936;
  public static final int bank_list = 2131493354;
  public static final int bank_list_layout = 2131493353;
  public static final int bank_name = 2131492913;
  public static final int bank_next = 2131493481;
  public static final int bank_oper = 2131492932;
  public static final int bank_tel = 2131492918;
  public static final int bank_tip_info = 2131493352;
  public static final int bank_weihao = 2131493408;
  public static final int bankcard_info = 2131493340;
  public static final int banklist = 2131492956;
  /**
   * bankname (2131492971), bankName (2131493343) and bank_name (2131492913) differ only by case or
   * an underscore, yet they hold three different values. Java identifiers are case-sensitive, so
   * each reference binds to exactly the spelling written.
   */
  public static final int bankname = 2131492971;
  public static final int banner_layout = 2131493327;
  public static final int bill_day = 2131493144;
  /**
   * bill_in and bill_out are adjacent at 2131493409 and 2131493410. Their _tip fields, 2131493415
   * and 2131493416, keep the same gap of six. Between the two pairs sit title_layout, title_crow,
   * image_pig and lingqianbao_bill at 2131493411 to 2131493414.
   */
  public static final int bill_in = 2131493409;
  public static final int bill_in_tip = 2131493415;
  public static final int bill_inorout = 2131493443;
  public static final int bill_line = 2131493420;
  public static final int bill_month = 2131493442;
  public static final int bill_out = 2131493410;
  public static final int bill_out_tip = 2131493416;
  public static final int bill_status = 2131493143;
  public static final int bill_type_list = 2131493424;
  public static final int bithday_layout = 2131493489;
  public static final int bottom_tip = 2131493358;
  /**
   * btn_back (2131492973) and its siblings are constant variables, so they are legal switch case
   * labels. Labels within one switch must all differ in value. Giving two fields used in the same
   * switch an equal number would therefore make that switch fail to compile.
   */
  public static final int btn_back = 2131492973;
  public static final int btn_backspace = 2131493089;
  public static final int btn_banklist = 2131493527;
  public static final int btn_cancel = 2131492964;
  public static final int btn_enter = 2131493044;
  public static final int btn_guanzhu = 2131493290;
  public static final int btn_help = 2131492986;
  public static final int btn_jiaoyiliushui = 2131493525;
  /**
   * The digit keys do not form one contiguous run. btn_key1 to btn_key4 take 2131493077 to
   * 2131493080, and 2131493081 belongs to rl_line2. btn_key5 to btn_key8 then take 2131493082 to
   * 2131493085, rl_line3 takes 2131493086, btn_key9 is 2131493087 and btn_key0 is 2131493088.
   * Computing key n as rl_line1 (2131493076) + n breaks at n = 5: it yields 2131493081, which is
   * rl_line2, not btn_key5.
   */
  public static final int btn_key0 = 2131493088;
  public static final int btn_key1 = 2131493077;
  public static final int btn_key2 = 2131493078;
  public static final int btn_key3 = 2131493079;
  public static final int btn_key4 = 2131493080;
  public static final int btn_key5 = 2131493082;
  public static final int btn_key6 = 2131493083;
  public static final int btn_key7 = 2131493084;
  public static final int btn_key8 = 2131493085;
  public static final int btn_key9 = 2131493087;
  /**
   * The letter keys follow a row order rather than the alphabet. Q, W, E, R, T, Y, U, I, O, P take
   * 2131493046 to 2131493055, just after rl_letter_line1 (2131493045). A, S, D, F, G, H, J, K, L
   * take 2131493057 to 2131493065, after rl_letter_line2 (2131493056). Z, X, C, V, B, N, M take
   * 2131493068 to 2131493074. So btn_keyB (2131493072) is not btn_keyA + 1.
   */
  public static final int btn_keyA = 2131493057;
  public static final int btn_keyB = 2131493072;
  public static final int btn_keyC = 2131493070;
  public static final int btn_keyD = 2131493059;
  public static final int btn_keyE = 2131493048;
  public static final int btn_keyF = 2131493060;
  public static final int btn_keyG = 2131493061;
  public static final int btn_keyH = 2131493062;
  public static final int btn_keyI = 2131493053;
  public static final int btn_keyJ = 2131493063;
  public static final int btn_keyK = 2131493064;
  public static final int btn_keyL = 2131493065;
  public static final int btn_keyM = 2131493074;
  public static final int btn_keyN = 2131493073;
  public static final int btn_keyO = 2131493054;
  public static final int btn_keyP = 2131493055;
  public static final int btn_keyQ = 2131493046;
  public static final int btn_keyR = 2131493049;
  public static final int btn_keyS = 2131493058;
  public static final int btn_keyT = 2131493050;
  public static final int btn_keyU = 2131493052;
  public static final int btn_keyV = 2131493071;
  public static final int btn_keyW = 2131493047;
  public static final int btn_keyX = 2131493069;
  public static final int btn_keyY = 2131493051;
  public static final int btn_keyZ = 2131493068;
  /**
   * btn_num, btn_letter, btn_symbol and btn_enter hold 2131493041 to 2131493044 in that order.
   * They sit between rl_line1_menu (2131493040) and rl_letter_line1 (2131493045), although the
   * file lists them apart.
   */
  public static final int btn_letter = 2131493042;
  /**
   * btn_letter_size (2131493067) comes just before btn_keyZ, and btn_letter_backspace (2131493075)
   * comes just after btn_keyM (2131493074). That makes these two the edges of the third letter
   * row's value range.
   */
  public static final int btn_letter_backspace = 2131493075;
  public static final int btn_letter_size = 2131493067;
  public static final int btn_lingqianbao = 2131493523;
  public static final int btn_load = 2131493320;
  public static final int btn_modify = 2131493325;
  public static final int btn_num = 2131493041;
  public static final int btn_ok = 2131493032;
  public static final int btn_return = 2131493134;
  public static final int btn_speedtest = 2131493519;
  public static final int btn_symbol = 2131493043;
  /**
   * The sixteen symbol keys are split by other fields. btn_symbol_0 to btn_symbol_5 take
   * 2131493091 to 2131493096, after rl_symbol_line1 (2131493090). btn_symbol_6 to btn_symbol_11
   * take 2131493098 to 2131493103, after rl_symbol_line2 (2131493097). rl_symbol_line3 is
   * 2131493104, btn_symbol_change is 2131493105, and btn_symbol_12 to btn_symbol_15 take
   * 2131493106 to 2131493109. Offsets from btn_symbol_0 hold only for indices 0 to 5: index 6
   * gives 2131493097, which is rl_symbol_line2.
   */
  public static final int btn_symbol_0 = 2131493091;
  public static final int btn_symbol_1 = 2131493092;
  public static final int btn_symbol_10 = 2131493102;
  public static final int btn_symbol_11 = 2131493103;
  public static final int btn_symbol_12 = 2131493106;
  public static final int btn_symbol_13 = 2131493107;
  public static final int btn_symbol_14 = 2131493108;
  public static final int btn_symbol_15 = 2131493109;
  public static final int btn_symbol_2 = 2131493093;
  public static final int btn_symbol_3 = 2131493094;
  public static final int btn_symbol_4 = 2131493095;
  public static final int btn_symbol_5 = 2131493096;
  public static final int btn_symbol_6 = 2131493098;
  public static final int btn_symbol_7 = 2131493099;
  public static final int btn_symbol_8 = 2131493100;
  public static final int btn_symbol_9 = 2131493101;
  /**
   * btn_symbol_backspace (2131493110) closes an unbroken run that starts at keyborad_view
   * (2131493033). Every number in between belongs to one of the rl_, btn_key, btn_letter, btn_num,
   * btn_symbol, btn_enter, et_psw_window, ll_keyboard or xx fields, so inserting a value into that
   * range would collide with one of them.
   */
  public static final int btn_symbol_backspace = 2131493110;
  public static final int btn_symbol_change = 2131493105;
  public static final int button_buy = 2131493282;
  public static final int button_cancel = 2131493434;
  public static final int button_cqjh_finish = 2131493192;
  public static final int button_modify = 2131493435;
  public static final int button_open_plan = 2131493168;
  public static final int button_redeam = 2131493422;
  public static final int button_return = 2131493448;
  public static final int button_save = 2131493182;
  public static final int button_savein = 2131492895;
  public static final int button_sell = 2131493281;
  public static final int buy_edittext_tip = 2131492942;
  public static final int buy_fund = 2131492946;
  public static final int buy_fund_cancel = 2131492958;
  public static final int buy_fund_days = 2131493285;
  /**
   * buy_fund_dialog_product (2131492954) and buy_fund_dialog_money (2131492955) continue a run. It
   * goes on through banklist, buy_fund_password, buy_fund_cancel and buy_fund_ok up to 2131492959,
   * so those six values are consecutive despite their scattered place in the file.
   */
  public static final int buy_fund_dialog_money = 2131492955;
  public static final int buy_fund_dialog_product = 2131492954;
  public static final int buy_fund_money = 2131492939;
  public static final int buy_fund_name = 2131492948;
  public static final int buy_fund_next = 2131492945;
  public static final int buy_fund_ok = 2131492959;
  public static final int buy_fund_password = 2131492957;
  public static final int buyed_fund_button1 = 2131492952;
  public static final int buyed_fund_button2 = 2131492953;
  /**
   * buyed_result_one, two and three take 2131492949, 2131492950 and 2131492951 in suffix order,
   * although the file lists three before two. buyed_fund_button1 and buyed_fund_button2 follow at
   * 2131492952 and 2131492953.
   */
  public static final int buyed_result_one = 2131492949;
  public static final int buyed_result_three = 2131492951;
  public static final int buyed_result_two = 2131492950;
  /**
   * cancel (2131492966), btn_cancel (2131492964), button_cancel (2131493434) and cancelBtn
   * (2131493507) are four separate values. A handler that compares an id against one of them will
   * not match the other three.
   */
  public static final int cancel = 2131492966;
  public static final int cancelBtn = 2131493507;
  public static final int card_icon = 2131493023;
  public static final int card_info = 2131493022;
  public static final int card_info_2 = 2131493024;
  public static final int cb_kefu = 2131493201;
  public static final int cb_protocol = 2131493476;
  public static final int cb_show_protocol = 2131492969;
  public static final int cb_show_sn = 2131492883;
  public static final int cb_show_sn_textview = 2131492884;
  public static final int center_container = 2131492903;
  public static final int change_fund_float_layout_one = 2131492965;
  /**
   * changjianwenti_button1 to changjianwenti_button5 hold the consecutive values 2131493375 to
   * 2131493379. changjianwenti_one, two and three sit just below them at 2131493372 to 2131493374.
   */
  public static final int changjianwenti_button1 = 2131493375;
  public static final int changjianwenti_button2 = 2131493376;
  public static final int changjianwenti_button3 = 2131493377;
  public static final int changjianwenti_button4 = 2131493378;
  public static final int changjianwenti_button5 = 2131493379;
  public static final int changjianwenti_chart1 = 2131493382;
  public static final int changjianwenti_chart2 = 2131493386;
  /**
   * changjianwenti_chart3 (2131493391) is numbered after changjianwenti_content3 (2131493390), the
   * reverse of groups 1 and 2. In those groups the chart value is one below the content value, for
   * example 2131493382 and 2131493383.
   */
  public static final int changjianwenti_chart3 = 2131493391;
  public static final int changjianwenti_content1 = 2131493383;
  public static final int changjianwenti_content2 = 2131493387;
  public static final int changjianwenti_content3 = 2131493390;
  public static final int changjianwenti_content3_more = 2131493392;
  public static final int changjianwenti_content4 = 2131493395;
  public static final int changjianwenti_content5 = 2131493398;
  public static final int changjianwenti_content6 = 2131493401;
  public static final int changjianwenti_content7 = 2131493404;
  public static final int changjianwenti_content8 = 2131493407;
  public static final int changjianwenti_one = 2131493372;
  public static final int changjianwenti_three = 2131493374;
  /**
   * The title values do not step evenly. title1 (2131493381) to title2 (2131493385) and title2 to
   * title3 (2131493389) are steps of four, while title3 to title4 (2131493394) is a step of five.
   * From title4 to title8 (2131493406) the step is three, because groups 1 and 2 each own four
   * values, group 3 owns five, and groups 4 to 8 own three each.
   */
  public static final int changjianwenti_title1 = 2131493381;
  public static final int changjianwenti_title2 = 2131493385;
  public static final int changjianwenti_title3 = 2131493389;
  public static final int changjianwenti_title4 = 2131493394;
  public static final int changjianwenti_title5 = 2131493397;
  public static final int changjianwenti_title6 = 2131493400;
  public static final int changjianwenti_title7 = 2131493403;
  public static final int changjianwenti_title8 = 2131493406;
  public static final int changjianwenti_two = 2131493373;
  public static final int checkbutton = 2131493219;
  /**
   * circle1 to circle4 take 2131493224 to 2131493227, directly after guidePages (2131493223), so
   * circleN equals 2131493223 + N here.
   */
  public static final int circle1 = 2131493224;
  public static final int circle2 = 2131493225;
  public static final int circle3 = 2131493226;
  public static final int circle4 = 2131493227;
  public static final int circleView1 = 2131493431;
  public static final int circleView2 = 2131493432;
  public static final int com_facebook_login_activity_progress_bar = 2131493602;
  public static final int company_info = 2131492975;
  public static final int company_info_web = 2131492974;
  public static final int content = 2131493205;
  public static final int contentBtnLayout = 2131493506;
  public static final int contentEdit = 2131493514;
  public static final int contentLayout = 2131493505;
  public static final int course_layout = 2131493289;
  public static final int cqjh_setting = 2131493172;
  public static final int crow = 2131493323;
  public static final int cunqian_money = 2131493186;
  public static final int cunqianguan_bill = 2131493417;
  public static final int cunqianguan_info_layout = 2131493159;
  public static final int cunqianjihua_home_once_money = 2131493175;
  public static final int cunqianjihua_home_total_money = 2131493174;
  public static final int cunqianjihua_home_total_month = 2131493173;
  public static final int cunqianjihua_jesd_jine = 2131493185;
  public static final int cur_bank_info = 2131493494;
  public static final int cur_version = 2131493334;
  public static final int date = 2131493170;
  public static final int date_list = 2131493154;
  public static final int day = 2131492941;
  public static final int day_limit = 2131492922;
  public static final int del_icon = 2131492925;
  public static final int delete = 2131493355;
  public static final int dingdan_number = 2131492995;
  public static final int dingdan_time = 2131492996;
  public static final int dingtou_date = 2131493428;
  public static final int dingtou_redeam_tip = 2131493499;
  public static final int dingtou_times = 2131493430;
  public static final int dingtou_total_invest = 2131493419;
  public static final int dingtou_total_money = 2131493418;
  public static final int dingtou_viewpager = 2131493221;
  public static final int dragScrollView = 2131493483;
  public static final int edit_cunqian = 2131493338;
  public static final int edit_lingqian = 2131493337;
  public static final int edit_store_month = 2131493522;
  public static final int edit_store_month_info = 2131493521;
  /**
   * Each *_zone field is followed by its txt_, tv_ and et_ fields. email_zone, txt_email, tv_email
   * and et_email are 2131493018 to 2131493021. The phone group is 2131493014 to 2131493017 and the
   * name group 2131493002 to 2131493005. The id group breaks the pattern: its tv_ and et_ values
   * are split between idtype_zone and id_zone.
   */
  public static final int email_zone = 2131493018;
  public static final int et_card_num = 2131493028;
  public static final int et_cvn2 = 2131493031;
  public static final int et_email = 2131493021;
  public static final int et_idno = 2131493013;
  public static final int et_idtype = 2131493009;
  public static final int et_name = 2131493005;
  public static final int et_password = 2131493029;
  public static final int et_phone = 2131493136;
  public static final int et_phone_num = 2131493017;
  public static final int et_psw_window = 2131493035;
  public static final int et_sujestion = 2131493135;
  public static final int et_youxiaoqi = 2131493030;
  public static final int exchange_password = 2131493671;
  /**
   * exchange_waityuanquan1 (2131493674) is larger than exchange_waityuanquan2 (2131493673). The
   * numeric suffix here does not track value order.
   */
  public static final int exchange_waityuanquan1 = 2131493674;
  public static final int exchange_waityuanquan2 = 2131493673;
  public static final int fanhui = 2131492877;
  public static final int fankui_info_layout = 2131493197;
  public static final int fankui_type = 2131493198;
  public static final int fankui_type_list = 2131493204;
  public static final int feedback_weixin = 2131493203;
  public static final int fengexian = 2131493532;
  public static final int fengxian_top = 2131493366;
  public static final int finish = 2131493371;
  public static final int findsn_one_page = 2131493206;
  public static final int findsn_two_page = 2131493213;
  public static final int first_save_date = 2131493187;
  /**
   * Each horizon owns four consecutive values, ordered bank_invest, bank, licai_invest, licai:
   * five_year takes 2131493308 to 2131493311, ten_year 2131493312 to 2131493315 and thirty_year
   * 2131493316 to 2131493319. For any horizon, X_bank equals X_bank_invest + 1; for example,
   * ten_year_bank is 2131493312 + 1 = 2131493313.
   */
  public static final int five_year_bank = 2131493309;
  public static final int five_year_bank_invest = 2131493308;
  public static final int five_year_licai = 2131493311;
  public static final int five_year_licai_invest = 2131493310;
  public static final int fix_detail_info = 2131493427;
  public static final int fix_invest_info = 2131493426;
  public static final int fix_money_info = 2131493425;
  public static final int fixed_store = 2131492947;
  public static final int fixed_store_buttons = 2131493433;
  public static final int fixed_store_secret = 2131493438;
  public static final int float_view_button = 2131493441;
  public static final int forget_sn = 2131492871;
  /**
   * framelayout1, 2 and 3 (2131492919, 2131492921, 2131492923) alternate with single_limit
   * (2131492920) and day_limit (2131492922). framelayout4 is far away at 2131493460, so the suffix
   * gives no step to compute.
   */
  public static final int framelayout1 = 2131492919;
  public static final int framelayout2 = 2131492921;
  public static final int framelayout3 = 2131492923;
  public static final int framelayout3_text1 = 2131493462;
  public static final int framelayout4 = 2131493460;
  public static final int fund_shouyi = 2131492944;
  public static final int gif_monkey = 2131493473;
  public static final int gotoMain = 2131493196;
  public static final int grant_next = 2131493212;
  public static final int guidePages = 2131493223;
  public static final int guide_background = 2131493194;
  public static final int half_textview = 2131493504;
  public static final int header = 2131493255;
  public static final int hide_confirmed_money = 2131493262;
  public static final int hide_info = 2131492994;
  public static final int hide_kuang = 2131493270;
  /**
   * Each histogram index owns three consecutive values, ordered histogram, chart, date. So
   * histogram_n = 2131493234 + 3 × (n − 1), with histogram_chart_n one above and histogram_date_n
   * two above. For n = 7 that gives 2131493252, 2131493253 and 2131493254, which match the
   * declared fields.
   */
  public static final int histogram_1 = 2131493234;
  public static final int histogram_2 = 2131493237;
  public static final int histogram_3 = 2131493240;
  public static final int histogram_4 = 2131493243;
  public static final int histogram_5 = 2131493246;
  public static final int histogram_6 = 2131493249;
  public static final int histogram_7 = 2131493252;
  public static final int histogram_chart_1 = 2131493235;
  public static final int histogram_chart_2 = 2131493238;
  public static final int histogram_chart_3 = 2131493241;
  public static final int histogram_chart_4 = 2131493244;
  public static final int histogram_chart_5 = 2131493247;
  public static final int histogram_chart_6 = 2131493250;
  public static final int histogram_chart_7 = 2131493253;
  public static final int histogram_date_1 = 2131493236;
  public static final int histogram_date_2 = 2131493239;
  public static final int histogram_date_3 = 2131493242;
  public static final int histogram_date_4 = 2131493245;
  public static final int histogram_date_5 = 2131493248;
  public static final int histogram_date_6 = 2131493251;
  public static final int histogram_date_7 = 2131493254;
  public static final int hook = 2131492934;
  /**
   * horizontal (2131492864) and vertical (2131492865) are the two lowest values in the class and
   * sit next to each other. title follows at 2131492866.
   */
  public static final int horizontal = 2131492864;
  public static final int huaxi_tel = 2131492917;
  public static final int i_want_store_text_one = 2131493436;
  public static final int i_want_store_text_two = 2131493437;
  public static final int icon = 2131493322;
  public static final int icon_clean = 2131492881;
  public static final int icon_clean_cardno = 2131493350;
  public static final int icon_clean_idcard = 2131493211;
  public static final int icon_clean_name = 2131493209;
  public static final int icon_clean_old_sn = 2131493365;
  public static final int icon_clean_sn = 2131493368;
  public static final int icon_clean_sn_confirm = 2131493370;
  public static final int icon_clean_verifycode = 2131493217;
  public static final int icon_downrow = 2131493348;
  public static final int id_zone = 2131493010;
  public static final int idcard_info = 2131493486;
  public static final int idtype_zone = 2131493006;
  public static final int ig_jie = 2131492972;
  public static final int ig_main_log1 = 2131493139;
  public static final int imageView1 = 2131493112;
  public static final int image_pig = 2131493413;
  public static final int img_log = 2131493111;
  public static final int img_xiala = 2131492997;
  public static final int in_out_money = 2131493145;
  public static final int income_buttons = 2131493280;
  /**
   * income_icon_one, two and three are 2131493264, 2131493276 and 2131493268. The suffix order
   * does not match the numeric order, so the three cannot be stepped through by adding a constant.
   */
  public static final int income_icon_one = 2131493264;
  public static final int income_icon_three = 2131493268;
  public static final int income_icon_two = 2131493276;
  public static final int income_info = 2131493273;
  public static final int income_info_four = 2131493271;
  public static final int income_info_one = 2131493274;
  public static final int income_info_one_one = 2131493275;
  public static final int income_info_one_two = 2131493429;
  public static final int income_info_three = 2131493278;
  public static final int income_info_two = 2131493266;
  public static final int income_info_two_one = 2131493267;
  public static final int income_money_one = 2131493265;
  public static final int income_money_three = 2131493277;
  public static final int income_money_two = 2131493269;
  public static final int income_product_info = 2131493263;
  public static final int income_shouyilv = 2131493279;
  public static final int income_title = 2131493360;
  public static final int income_year = 2131493444;
  public static final int indicator = 2131493470;
  public static final int init_info = 2131493113;
  public static final int iv_baodian = 2131493169;
  public static final int iv_fundinfo = 2131493450;
  public static final int iv_jisuanqi = 2131493463;
  public static final int iv_parse = 2131493147;
  public static final int iv_pic = 2131493152;
  public static final int iv_stop = 2131493150;
  public static final int jiantou = 2131492982;
  public static final int jisuanqi_close = 2131493284;
  public static final int jisuanqi_introduce = 2131493283;
  public static final int keyborad_view = 2131493033;
  public static final int layout_address_list = 2131493261;
  public static final int layout_bank_list = 2131493500;
  public static final int layout_introduce = 2131493288;
  public static final int layout_leiji_shouyi = 2131493678;
  public static final int layout_monkey = 2131493472;
  public static final int layout_product_item = 2131493459;
  public static final int layout_redeam = 2131493421;
  public static final int layout_space = 2131493497;
  public static final int layout_zuori_shouyi = 2131493680;
  public static final int licai_next = 2131493307;
  /**
   * linearLayout01 (2131493222) differs from linearlayout1 (2131493183) in case and digits and is
   * a separate constant. linearlayout1 to linearlayout6 also do not step evenly: 2131493183,
   * 2131493184, 2131493188, 2131493190, 2131493330, 2131493332.
   */
  public static final int linearLayout01 = 2131493222;
  public static final int linearlayout1 = 2131493183;
  public static final int linearlayout2 = 2131493184;
  public static final int linearlayout3 = 2131493188;
  public static final int linearlayout4 = 2131493190;
  public static final int linearlayout5 = 2131493330;
  public static final int linearlayout6 = 2131493332;
  public static final int linearlayout_parse = 2131493146;
  public static final int linearlayout_selectbank = 2131493345;
  public static final int linearlayout_stop = 2131493149;
  public static final int lingqianbao_bill = 2131493414;
  public static final int list = 2131493356;
  public static final int listView = 2131493570;
  public static final int ll_keyboard = 2131493038;
  public static final int lock_pattern = 2131492870;
  public static final int login_container = 2131492878;
  public static final int login_page = 2131492875;
  public static final int loginnextbutton = 2131492887;
  public static final int lv_search = 2131493142;
  public static final int main_tab = 2131492890;
  public static final int main_tab_banner = 2131492876;
  public static final int main_tab_container = 2131492896;
  public static final int main_text_11 = 2131492904;
  public static final int main_text_13 = 2131492909;
  public static final int main_text_14 = 2131492911;
  public static final int main_tip_info = 2131492910;
  public static final int mengban = 2131493423;
  public static final int menulist = 2131493456;
  public static final int merchant_zone = 2131493131;
  public static final int messagecenter = 2131493326;
  public static final int modify_exc_sn_page = 2131493361;
  public static final int modify_plan = 2131493155;
  public static final int moneymoney = 2131493127;
  public static final int month = 2131493493;
  public static final int month_limit = 2131492924;
  public static final int more_bankcard_admin_three_page = 2131493339;
  public static final int multi_line_edittext = 2131493199;
  public static final int name = 2131493344;
  public static final int name_idcard_info = 2131493207;
  public static final int name_info = 2131493485;
  public static final int name_zone = 2131493002;
  public static final int new_fun_tip = 2131493331;
  public static final int new_fun_tip_discovery = 2131493329;
  public static final int new_fun_tip_radio = 2131493233;
  public static final int new_shouyi_tip = 2131493230;
  public static final int next = 2131493351;
  public static final int not_auth_float_layout = 2131493439;
  public static final int now_time = 2131493454;
  public static final int oauth_result_info_2 = 2131493122;
  public static final int ok = 2131493260;
  public static final int old_secret_num = 2131493364;
  public static final int old_secret_num_layout = 2131493363;
  public static final int open_fixed_store_account_page = 2131493445;
  public static final int other_num_login = 2131492872;
  public static final int pan_zone = 2131493025;
  public static final int pg = 2131493321;
  public static final int phone_zone = 2131493014;
  public static final int phonenum = 2131492880;
  /**
   * platform_btn1 to platform_btn5 take the consecutive values 2131493508 to 2131493512, so
   * platform_btnN equals 2131493507 + N. 2131493507 is cancelBtn, and sendBtn follows at
   * 2131493513.
   */
  public static final int platform_btn1 = 2131493508;
  public static final int platform_btn2 = 2131493509;
  public static final int platform_btn3 = 2131493510;
  public static final int platform_btn4 = 2131493511;
  public static final int platform_btn5 = 2131493512;
  public static final int popupLayout = 2131493447;
  public static final int popup_from_bottom_layout = 2131492916;
  public static final int popupwindow_title = 2131493490;
  /**
   * process_text_seek_one (2131493305) is above process_text_seek_two (2131493303). seek_one
   * (2131493306) and seek_two (2131493304) are each one above their process_text_ partner, so the
   * values interleave in the order two, two, one, one.
   */
  public static final int process_text_seek_one = 2131493305;
  public static final int process_text_seek_two = 2131493303;
  public static final int product_deadline_type = 2131493461;
  public static final int product_hundred = 2131493457;
  public static final int product_info_detail = 2131493449;
  public static final int product_shouyi = 2131492899;
  public static final int product_shouyilv = 2131493455;
  public static final int progress = 2131493471;
  public static final int progressBar = 2131493256;
  public static final int progressBar1 = 2131493193;
  public static final int progress_bar_parent = 2131493617;
  public static final int protocol_content = 2131493465;
  public static final int protocol_title = 2131493464;
  /**
   * The four pull_to_refresh fields fill 2131493641 to 2131493644 in the order progress, image,
   * text, updated_at, which is not the order they appear in the file.
   */
  public static final int pull_to_refresh_image = 2131493642;
  public static final int pull_to_refresh_progress = 2131493641;
  public static final int pull_to_refresh_text = 2131493643;
  public static final int pull_to_refresh_updated_at = 2131493644;
  public static final int qa_linearlayout1 = 2131493380;
  public static final int qa_linearlayout2 = 2131493384;
  public static final int qa_linearlayout3 = 2131493388;
  public static final int qa_linearlayout4 = 2131493393;
  public static final int qa_linearlayout5 = 2131493396;
  public static final int qa_linearlayout6 = 2131493399;
  public static final int qa_linearlayout7 = 2131493402;
  public static final int qa_linearlayout8 = 2131493405;
  public static final int qigou_info = 2131492892;
  public static final int qigou_jine = 2131492893;
  public static final int qigou_renshu = 2131492894;
  public static final int qigou_tip = 2131492943;
  public static final int quit_login = 2131493333;
  /**
   * radio_button1 and radio_button2 are 2131493228 and 2131493229. new_shouyi_tip takes
   * 2131493230, which pushes radio_button3 and radio_button4 to 2131493231 and 2131493232. An
   * offset from radio_button1 therefore fails from index 3 on.
   */
  public static final int radio_button1 = 2131493228;
  public static final int radio_button2 = 2131493229;
  public static final int radio_button3 = 2131493231;
  public static final int radio_button4 = 2131493232;
  public static final int re_haha = 2131493141;
  public static final int re_list = 2131492970;
  public static final int re_main_log = 2131493138;
  public static final int redeam_yimiao = 2131493496;
  public static final int refresh = 2131493153;
  public static final int refresh_hint = 2131493467;
  public static final int refresh_root = 2131492891;
  public static final int refresh_scrollView = 2131493302;
  public static final int refresh_time = 2131493469;
  public static final int refresh_time_layout = 2131493468;
  public static final int register = 2131492888;
  public static final int register_bankcard = 2131493349;
  public static final int register_idcard = 2131493210;
  public static final int register_info = 2131492879;
  public static final int register_name = 2131493208;
  /**
   * register_one_page (2131493478), register_phonenum_page (2131493479) and register_three_page
   * (2131493480) precede bank_next (2131493481). register_two_page comes after at 2131493482, so
   * the page suffixes do not follow value order.
   */
  public static final int register_one_page = 2131493478;
  public static final int register_phonenum_page = 2131493479;
  public static final int register_protocol_1 = 2131492885;
  public static final int register_protocol_2 = 2131492886;
  public static final int register_secret_info = 2131493215;
  public static final int register_secret_layout = 2131493488;
  public static final int register_secret_num = 2131493367;
  public static final int register_secret_num_confirm = 2131493369;
  public static final int register_setsn_page = 2131493474;
  public static final int register_textview = 2131492889;
  public static final int register_three_page = 2131493480;
  public static final int register_two_page = 2131493482;
  public static final int register_verification_code_page = 2131493487;
  public static final int registerbutton = 2131493446;
  public static final int registered_tip = 2131492882;
  public static final int relativeLayout1 = 2131492987;
  public static final int reset_gesture = 2131492874;
  /**
   * From init_info (2131493113) upward, the result fields are consecutive through
   * oauth_result_info_2 (2131493122). The order is fail_info, icon, text, reason_text, reason,
   * success_info, success_icon, success_text, so result_fail_info is 2131493114.
   */
  public static final int result_fail_info = 2131493114;
  public static final int result_icon = 2131493115;
  public static final int result_reason = 2131493118;
  public static final int result_reason_text = 2131493117;
  public static final int result_success_icon = 2131493120;
  public static final int result_success_info = 2131493119;
  public static final int result_success_text = 2131493121;
  public static final int result_text = 2131493116;
  public static final int rl_bg_keyboard = 2131493037;
  public static final int rl_key_menu = 2131493039;
  public static final int rl_letter_line1 = 2131493045;
  public static final int rl_letter_line2 = 2131493056;
  public static final int rl_letter_line3 = 2131493066;
  public static final int rl_line1 = 2131493076;
  public static final int rl_line1_menu = 2131493040;
  public static final int rl_line2 = 2131493081;
  public static final int rl_line3 = 2131493086;
  public static final int rl_psw_window = 2131493034;
  public static final int rl_symbol_line1 = 2131493090;
  public static final int rl_symbol_line2 = 2131493097;
  public static final int rl_symbol_line3 = 2131493104;
  public static final int root = 2131492935;
  public static final int safe_day = 2131493453;
  public static final int safe_layout = 2131493452;
  /**
   * The saving fields form the run 2131493173 to 2131493182: the three cunqianjihua_home values,
   * saved_times, save_total_times, save_date, save_info_list, saved_money, saved_times2, and then
   * button_save at the top.
   */
  public static final int save_date = 2131493178;
  public static final int save_frequency = 2131493189;
  public static final int save_info_list = 2131493179;
  public static final int save_total_times = 2131493177;
  public static final int saved_money = 2131493180;
  public static final int saved_times = 2131493176;
  public static final int saved_times2 = 2131493181;
  public static final int screen_snapshot_imageview = 2131493501;
  public static final int scroll_view = 2131492998;
  public static final int scrollview_product_detail = 2131493451;
  public static final int scrshot_previewImg = 2131493502;
  public static final int search_text = 2131493569;
  public static final int seconds = 2131493675;
  public static final int secret_info = 2131493475;
  public static final int secret_info_layout = 2131493362;
  public static final int secretbutton = 2131493218;
  public static final int secretnum = 2131493216;
  public static final int section = 2131493565;
  public static final int seek_one = 2131493306;
  public static final int seek_two = 2131493304;
  public static final int selectdate = 2131492940;
  public static final int sell_fund_money = 2131493495;
  public static final int sell_fund_next = 2131493498;
  public static final int sendBtn = 2131493513;
  public static final int sendbutton = 2131493202;
  public static final int sended_sms_tip = 2131493214;
  public static final int set_gesture_tip = 2131492873;
  public static final int set_switch = 2131493259;
  public static final int setting_layout = 2131493257;
  public static final int shanghu_name = 2131492989;
  public static final int shangpin_money = 2131492990;
  public static final int shangpin_name = 2131492993;
  public static final int shangpin_zone = 2131492992;
  public static final int shenf_icon = 2131493000;
  public static final int shenf_info = 2131492999;
  public static final int shenf_info_2 = 2131493001;
  public static final int shoushi_icon = 2131492867;
  public static final int shouyi_chart = 2131493515;
  public static final int shouyi_digit = 2131492902;
  public static final int shouyi_image = 2131492901;
  public static final int shouyi_text_1 = 2131492898;
  public static final int shouyilv = 2131493517;
  /**
   * showProductDetail (2131493161), showExchangeBill (2131493162), tv_shouyilv (2131493163),
   * showInvestBill (2131493164) and showYesterdayInvest (2131493165) interleave in value order, so
   * the show fields are not one contiguous block.
   */
  public static final int showExchangeBill = 2131493162;
  public static final int showInvestBill = 2131493164;
  public static final int showProductDetail = 2131493161;
  public static final int showYesterdayInvest = 2131493165;
  public static final int show_licaibao_protocol = 2131492968;
  public static final int show_menu = 2131492915;
  public static final int show_protocol = 2131493477;
  public static final int single_limit = 2131492920;
  public static final int slideBar = 2131493571;
  public static final int start = 2131493520;
  public static final int submit = 2131493491;
  public static final int sujestion = 2131492977;
  public static final int sujestion_submit = 2131493137;
  public static final int support_bank = 2131492976;
  /**
   * tel (2131492980), tel_text_1, jiantou, tel_3, tel_number_1 and tel_number (2131492985) are
   * consecutive. telephone is separate at 2131493359.
   */
  public static final int tel = 2131492980;
  public static final int tel_3 = 2131492983;
  public static final int tel_number = 2131492985;
  public static final int tel_number_1 = 2131492984;
  public static final int tel_text_1 = 2131492981;
  public static final int telephone = 2131493359;
  public static final int ten_year_bank = 2131493313;
  public static final int ten_year_bank_invest = 2131493312;
  public static final int ten_year_licai = 2131493315;
  public static final int ten_year_licai_invest = 2131493314;
  public static final int textView1 = 2131493518;
  public static final int text_input_number = 2131493200;
  public static final int text_tip = 2131492869;
  public static final int text_zhanghao = 2131492868;
  public static final int thirty_year_bank = 2131493317;
  public static final int thirty_year_bank_invest = 2131493316;
  public static final int thirty_year_licai = 2131493319;
  public static final int thirty_year_licai_invest = 2131493318;
  public static final int time = 2131493324;
  /**
   * times_digit1 to times_digit4 take 2131492905 to 2131492908, directly after main_text_11
   * (2131492904). main_text_13 follows at 2131492909.
   */
  public static final int times_digit1 = 2131492905;
  public static final int times_digit2 = 2131492906;
  public static final int times_digit3 = 2131492907;
  public static final int times_digit4 = 2131492908;
  public static final int tip_activity_layout = 2131493528;
  public static final int tip_content = 2131493440;
  public static final int tip_content_one = 2131493529;
  /**
   * tip_content_one, two and three are consecutive at 2131493529 to 2131493531. tip_content on its
   * own is 2131493440 and is unrelated to that run.
   */
  public static final int tip_content_three = 2131493531;
  public static final int tip_content_two = 2131493530;
  public static final int title = 2131492866;
  public static final int title_crow = 2131493412;
  public static final int title_layout = 2131493411;
  public static final int toolbar_layout = 2131493503;
  public static final int top_blank_zone = 2131493466;
  /**
   * The cumulative, yesterday and seven-day totals interleave with their layouts:
   * layout_leiji_shouyi 2131493678, total_leiji_shouyi 2131493679, layout_zuori_shouyi 2131493680,
   * total_zuori_shouyi 2131493681 and total_qiri_shouyi 2131493682.
   */
  public static final int total_leiji_shouyi = 2131493679;
  public static final int total_month = 2131493191;
  public static final int total_qiri_shouyi = 2131493682;
  public static final int total_zuori_shouyi = 2131493681;
  public static final int tvHide = 2131493484;
  public static final int tv_bank_name = 2131493347;
  public static final int tv_card_num = 2131493027;
  public static final int tv_confirmed_total_money = 2131493524;
  public static final int tv_dingtou_money = 2131493157;
  public static final int tv_email = 2131493020;
  public static final int tv_invest_total = 2131493166;
  public static final int tv_invest_yesterday = 2131493167;
  public static final int tv_liushui_total_money = 2131493526;
  public static final int tv_money = 2131492991;
  public static final int tv_name = 2131493004;
  public static final int tv_order_number = 2131493126;
  public static final int tv_parse = 2131493148;
  public static final int tv_phone_num = 2131493016;
  public static final int tv_qishiri = 2131493156;
  public static final int tv_qishu = 2131492962;
  public static final int tv_quxian = 2131493160;
  public static final int tv_shanghu_name = 2131493124;
  public static final int tv_shangpin = 2131493133;
  public static final int tv_shouyi_app = 2131493286;
  public static final int tv_shouyi_bank = 2131493287;
  public static final int tv_shouyilv = 2131493163;
  public static final int tv_stop = 2131493151;
  public static final int tv_time = 2131493130;
  /**
   * tv_total_invest, tv_total_save, tv_qishu and tv_total_money hold 2131492960 to 2131492963.
   * btn_cancel follows at 2131492964.
   */
  public static final int tv_total_invest = 2131492960;
  public static final int tv_total_money = 2131492963;
  public static final int tv_total_save = 2131492961;
  public static final int tv_zhengjian = 2131493008;
  public static final int tv_zhengjian_num = 2131493012;
  public static final int txt_card = 2131493026;
  public static final int txt_email = 2131493019;
  public static final int txt_idno = 2131493011;
  public static final int txt_money = 2131493128;
  public static final int txt_name = 2131493003;
  public static final int txt_order_number = 2131493125;
  public static final int txt_phone = 2131493015;
  public static final int txt_shanghu = 2131492988;
  public static final int txt_shanghu_name = 2131493123;
  public static final int txt_shangpin = 2131493132;
  public static final int txt_time = 2131493129;
  /**
   * The fifteen fields with this fb prefix fill 2131493533 to 2131493547 exactly, with no other
   * name taking a value in between.
   */
  public static final int umeng_fb_back = 2131493534;
  public static final int umeng_fb_contact_header = 2131493533;
  public static final int umeng_fb_contact_info = 2131493536;
  public static final int umeng_fb_contact_update_at = 2131493537;
  public static final int umeng_fb_conversation_contact_entry = 2131493539;
  public static final int umeng_fb_conversation_header = 2131493538;
  public static final int umeng_fb_conversation_list_wrapper = 2131493540;
  public static final int umeng_fb_conversation_umeng_logo = 2131493545;
  public static final int umeng_fb_list_reply_header = 2131493546;
  public static final int umeng_fb_reply_content = 2131493544;
  public static final int umeng_fb_reply_content_wrapper = 2131493542;
  public static final int umeng_fb_reply_date = 2131493547;
  public static final int umeng_fb_reply_list = 2131493541;
  public static final int umeng_fb_save = 2131493535;
  public static final int umeng_fb_send = 2131493543;
  public static final int umeng_message = 2131492897;
  /**
   * The socialize fields begin at 2131493548 with umeng_socialize_funcation_area and run up to
   * 2131493670. Other names are mixed in, among them section, search_text, listView, slideBar,
   * webView, progress_bar_parent and the pull_to_refresh group, so that range is not owned by this
   * prefix alone.
   */
  public static final int umeng_socialize_action_comment_im = 2131493550;
  public static final int umeng_socialize_action_comment_tv = 2131493551;
  public static final int umeng_socialize_action_like_tv = 2131493555;
  public static final int umeng_socialize_action_pv_im = 2131493563;
  public static final int umeng_socialize_action_pv_tv = 2131493564;
  public static final int umeng_socialize_action_share_im = 2131493558;
  public static final int umeng_socialize_action_share_tv = 2131493559;
  public static final int umeng_socialize_action_user_center_im = 2131493561;
  public static final int umeng_socialize_action_user_center_tv = 2131493562;
  public static final int umeng_socialize_alert_body = 2131493574;
  public static final int umeng_socialize_alert_button = 2131493576;
  public static final int umeng_socialize_alert_footer = 2131493575;
  public static final int umeng_socialize_avatar_imv = 2131493566;
  /**
   * The seven bind fields occupy 2131493577 to 2131493583 without gaps.
   * umeng_socialize_bind_cancel takes the top value.
   */
  public static final int umeng_socialize_bind_cancel = 2131493583;
  public static final int umeng_socialize_bind_douban = 2131493581;
  public static final int umeng_socialize_bind_no_tip = 2131493582;
  public static final int umeng_socialize_bind_qzone = 2131493577;
  public static final int umeng_socialize_bind_renren = 2131493580;
  public static final int umeng_socialize_bind_sina = 2131493579;
  public static final int umeng_socialize_bind_tel = 2131493578;
  public static final int umeng_socialize_comment_avatar = 2131493586;
  public static final int umeng_socialize_comment_bt = 2131493549;
  public static final int umeng_socialize_comment_item = 2131493584;
  public static final int umeng_socialize_comment_item_content = 2131493588;
  public static final int umeng_socialize_comment_item_has_location = 2131493590;
  public static final int umeng_socialize_comment_item_name = 2131493587;
  public static final int umeng_socialize_comment_item_profile_gp = 2131493585;
  public static final int umeng_socialize_comment_item_time = 2131493589;
  public static final int umeng_socialize_comment_list = 2131493600;
  public static final int umeng_socialize_comment_list_progress = 2131493601;
  public static final int umeng_socialize_comment_more_root = 2131493594;
  public static final int umeng_socialize_comment_write = 2131493599;
  public static final int umeng_socialize_content = 2131493595;
  public static final int umeng_socialize_divider = 2131493670;
  public static final int umeng_socialize_first_area = 2131493606;
  public static final int umeng_socialize_first_area_title = 2131493605;
  public static final int umeng_socialize_follow = 2131493614;
  public static final int umeng_socialize_follow_check = 2131493615;
  public static final int umeng_socialize_follow_layout = 2131493633;
  public static final int umeng_socialize_full_alert_dialog_divider = 2131493612;
  public static final int umeng_socialize_full_alert_dialog_item_icon = 2131493609;
  public static final int umeng_socialize_full_alert_dialog_item_status = 2131493611;
  public static final int umeng_socialize_full_alert_dialog_item_text = 2131493610;
  public static final int umeng_socialize_funcation_area = 2131493548;
  public static final int umeng_socialize_ic = 2131493658;
  public static final int umeng_socialize_icon = 2131493667;
  public static final int umeng_socialize_info = 2131493593;
  public static final int umeng_socialize_like_bt = 2131493552;
  public static final int umeng_socialize_like_bt_progress = 2131493556;
  public static final int umeng_socialize_like_bt_show = 2131493553;
  public static final int umeng_socialize_like_icon = 2131493554;
  public static final int umeng_socialize_line_edit = 2131493598;
  public static final int umeng_socialize_line_serach = 2131493568;
  public static final int umeng_socialize_load_error = 2131493656;
  public static final int umeng_socialize_location_ic = 2131493623;
  public static final int umeng_socialize_location_progressbar = 2131493624;
  public static final int umeng_socialize_loginAddr = 2131493663;
  public static final int umeng_socialize_loginButton = 2131493662;
  public static final int umeng_socialize_loginNm = 2131493660;
  public static final int umeng_socialize_login_switch = 2131493661;
  public static final int umeng_socialize_map = 2131493591;
  public static final int umeng_socialize_map_invisable = 2131493592;
  public static final int umeng_socialize_msg = 2131493668;
  public static final int umeng_socialize_pb = 2131493597;
  public static final int umeng_socialize_post_comment_bottom_area = 2131493619;
  public static final int umeng_socialize_post_comment_edittext = 2131493626;
  public static final int umeng_socialize_post_comment_fetch_img = 2131493620;
  public static final int umeng_socialize_post_comment_location = 2131493621;
  public static final int umeng_socialize_post_comment_previewImg = 2131493622;
  public static final int umeng_socialize_post_comment_titlebar = 2131493618;
  public static final int umeng_socialize_post_cws_ic = 2131493627;
  public static final int umeng_socialize_post_cws_selected = 2131493628;
  public static final int umeng_socialize_post_fetch_image = 2131493632;
  public static final int umeng_socialize_post_ws_area = 2131493625;
  public static final int umeng_socialize_progress = 2131493572;
  public static final int umeng_socialize_second_area = 2131493608;
  public static final int umeng_socialize_second_area_title = 2131493607;
  public static final int umeng_socialize_share_area = 2131493664;
  public static final int umeng_socialize_share_at = 2131493635;
  public static final int umeng_socialize_share_bottom_area = 2131493631;
  public static final int umeng_socialize_share_bt = 2131493557;
  public static final int umeng_socialize_share_config_area = 2131493666;
  public static final int umeng_socialize_share_edittext = 2131493639;
  public static final int umeng_socialize_share_location = 2131493634;
  public static final int umeng_socialize_share_previewImg = 2131493636;
  public static final int umeng_socialize_share_previewImg_progressbar = 2131493638;
  public static final int umeng_socialize_share_previewImg_remove = 2131493637;
  public static final int umeng_socialize_share_root = 2131493629;
  public static final int umeng_socialize_share_titlebar = 2131493630;
  public static final int umeng_socialize_share_tv = 2131493665;
  public static final int umeng_socialize_share_word_num = 2131493640;
  public static final int umeng_socialize_shareboard_image = 2131493645;
  public static final int umeng_socialize_shareboard_pltform_name = 2131493646;
  public static final int umeng_socialize_spinner_img = 2131493647;
  public static final int umeng_socialize_spinner_txt = 2131493648;
  public static final int umeng_socialize_text = 2131493596;
  public static final int umeng_socialize_text_view = 2131493567;
  public static final int umeng_socialize_tipinfo = 2131493573;
  public static final int umeng_socialize_title = 2131493603;
  public static final int umeng_socialize_title_bar_leftBt = 2131493649;
  public static final int umeng_socialize_title_bar_middleTv = 2131493650;
  public static final int umeng_socialize_title_bar_middle_tab = 2131493651;
  public static final int umeng_socialize_title_bar_rightBt = 2131493654;
  public static final int umeng_socialize_title_bar_rightBt_progress = 2131493655;
  public static final int umeng_socialize_title_middle_left = 2131493652;
  public static final int umeng_socialize_title_middle_right = 2131493653;
  public static final int umeng_socialize_title_tv = 2131493659;
  public static final int umeng_socialize_titlebar = 2131493613;
  public static final int umeng_socialize_toggle = 2131493669;
  public static final int umeng_socialize_ucenter_info = 2131493657;
  public static final int umeng_socialize_user_center_bt = 2131493560;
  public static final int umeng_xp_ScrollView = 2131493604;
  public static final int unconfirmed_money = 2131493272;
  public static final int unreceive_code = 2131493220;
  public static final int upgrade = 2131492967;
  public static final int user = 2131493140;
  public static final int version = 2131492978;
  public static final int version_number = 2131492979;
  public static final int vertical = 2131492865;
  public static final int view_zhanghu = 2131493158;
  public static final int wait_exchange_tip = 2131493676;
  public static final int wait_exchange_tip_content = 2131493677;
  public static final int wait_exchange_yuanquan = 2131493672;
  public static final int wanfen_histogram = 2131493458;
  /**
   * webView (2131493616) and webview (2131493336) differ only in case and are distinct constants.
   * A lookup written with the wrong case compiles and quietly uses the other number.
   */
  public static final int webView = 2131493616;
  public static final int webview = 2131493336;
  public static final int week = 2131493171;
  public static final int xiangqing = 2131492938;
  public static final int xuanze_image = 2131493346;
  public static final int xx = 2131493036;
  /**
   * year (2131493492) and month (2131493493) are adjacent, but day (2131492941) and week
   * (2131493171) lie far away. These date-named fields share no common base.
   */
  public static final int year = 2131493492;
  public static final int yesterday = 2131493516;
  public static final int yinhang = 2131492928;
  public static final int yinhang_icon = 2131492927;
  public static final int yinhangka = 2131492929;
  public static final int yuanquan_image = 2131492900;
  /**
   * zhengjian_type (2131493007) sits between idtype_zone (2131493006) and tv_zhengjian
   * (2131493008), next to et_idtype (2131493009) and id_zone (2131493010). Its last place in the
   * file says nothing about where its value falls.
   */
  public static final int zhengjian_type = 2131493007;
}
