package com.telrelix.paymentnetlibrary;

public final class R {
	public static final class string {
		public static final int linkpay_recharge = 0x7f090074;

		public static final int task_manager = 0x7f090159;

		public static final int linkpay_wo_money_pay = 0x7f090044;

		public static final int input_passwd = 0x7f090133;

		public static final int parameter_error = 0x7f090590;

		public static final int pkgame_name = 0x7f0900b1;

		public static final int show_status = 0x7f09018f;

		public static final int linkpay_charge_platform = 0x7f090077;

		public static final int login_password_hint = 0x7f0900b5;

		public static final int pay_failed = 0x7f090137;

		public static final int linkpay_pay_result = 0x7f09005a;

		public static final int szf_unicom_name = 0x7f0900db;

		public static final int lab_pkg_name = 0x7f090167;

		public static final int plugin_update_text = 0x7f09011e;

		public static final int install = 0x7f090169;

		public static final int input_error = 0x7f090134;

		public static final int sky_sms_name = 0x7f0900eb;

		public static final int linkpay_achieve_charge = 0x7f09007b;

		public static final int mycard_name = 0x7f0900f9;

		public static final int tieba_bar_name_valid = 0x7f09075b;

		public static final int refresh = 0x7f090157;

		public static final int payment_szf_notice = 0x7f0900be;

		public static final int select_bank_name = 0x7f090132;

		public static final int linkpay_dear_user = 0x7f090047;

		public static final int share = 0x7f09016a;

		public static final int linkpay_charge_account = 0x7f09007e;

		public static final int tieba_bar_name_rule = 0x7f090754;

		public static final int lab_update_time = 0x7f090189;

		public static final int lab_find_file_num = 0x7f0901a3;

		public static final int send_verifycode = 0x7f090585;

		public static final int payment = 0x7f0900b9;

		public static final int linkpay_waiting_title = 0x7f09005d;

		public static final int linkpay_app_name = 0x7f090040;

		public static final int menu_open_title = 0x7f0901c5;

		public static final int sj360_name = 0x7f0900f7;

		public static final int sms_email_erifycode = 0x7f090586;

		public static final int no_new_version_prompt_update_check = 0x7f09055a;

		public static final int input_passwd_error = 0x7f090136;

		public static final int lab_ge = 0x7f0901a6;

		public static final int linkpay_paymoney = 0x7f090085;

		public static final int key_setting_show_status = 0x7f0901b5;

		public static final int linkpay_sms_pay_success = 0x7f0900a2;

		public static final int openwith = 0x7f09017d;

		public static final int linkpay_choice_charge_style = 0x7f090087;

		public static final int tieba_bar_name_long = 0x7f09075e;

		public static final int tieba_bar_name_invalid = 0x7f09075a;

		public static final int linkpay_choice_pay_money = 0x7f09008a;

		public static final int key_setting_display_time_between = 0x7f0901b4;

		public static final int linkpay_yuan = 0x7f090049;

		public static final int not_show_hide_file = 0x7f09018e;

		public static final int linkpay_sms_chargeing = 0x7f0900a9;

		public static final int tieba_activation_code = 0x7f09073b;

		public static final int linkpay_fifty_yuan = 0x7f090050;

		public static final int input_phoneno_error = 0x7f090131;

		public static final int menu_settings = 0x7f09010d;

		public static final int paste = 0x7f090183;

		public static final int tieba_bar_not_create = 0x7f090759;

		public static final int linkpay_sms_pay_success_thanks = 0x7f0900a4;

		public static final int lab_select_file_num = 0x7f0901a5;

		public static final int tab_second_name = 0x7f0901a9;

		public static final int tieba_create_bar = 0x7f090752;

		public static final int menu_all_deselect_title = 0x7f0901f9;

		public static final int linkpay_wrong_channelid = 0x7f0900b0;

		public static final int linkpay_choice_charge_type = 0x7f090089;

		public static final int linkpay_china_unicom_sms_pay = 0x7f090090;

		public static final int subjectHint = 0x7f09014a;

		public static final int oppo_name = 0x7f0900ed;

		public static final int linkpay_sms_payed = 0x7f0900a1;

		public static final int szf_mobile_name = 0x7f0900da;

		public static final int linkpay_exit_dialog_title = 0x7f09005f;

		public static final int login_91_update_force = 0x7f090215;

		public static final int tab_first_name = 0x7f0901a8;

		public static final int pkg_manager = 0x7f090166;

		public static final int str_info_del_before_short = 0x7f090179;

		public static final int lab_file_path = 0x7f0901a4;

		public static final int send = 0x7f09017f;

		public static final int linkpay_choose_pay_way = 0x7f090041;

		public static final int linkpay_payment_faild = 0x7f09006b;

		public static final int manager = 0x7f09016c;

		public static final int linkpay_game_name = 0x7f090081;

		public static final int summary_display_type = 0x7f09019a;

		public static final int linkpay_waiting_detail_a = 0x7f09005e;

		public static final int str_info_uninstall_before = 0x7f09017c;

		public static final int szf_telecom_name = 0x7f0900dc;

		public static final int play_time_between = 0x7f0901b1;

		public static final int linkpay_game_company = 0x7f090067;

		public static final int jifeng_name = 0x7f0900e7;

		public static final int shenzhouxing_pay = 0x7f090140;

		public static final int linkpay_exit = 0x7f090094;

		public static final int lab_file_type = 0x7f0901a7;

		public static final int str_type_pkg_name = 0x7f090170;

		public static final int tieba_del_post_tip = 0x7f090789;

		public static final int key_display_type = 0x7f0901b6;

		public static final int linkpay_confirm_char = 0x7f090060;

		public static final int task_num = 0x7f090161;

		public static final int linkpay_sendsms_fail = 0x7f09006e;

		public static final int login_wait = 0x7f090213;

		public static final int linkpay_sms_sending = 0x7f0900a5;

		public static final int set_attribute = 0x7f090193;

		public static final int payment_payfee_szf = 0x7f0900bd;

		public static final int setup = 0x7f090188;

		public static final int input_id_no = 0x7f09012c;

		public static final int linkpay_china_unicom = 0x7f09007c;

		public static final int linkpay_id = 0x7f09007f;

		public static final int payment_notify = 0x7f0900c1;

		public static final int linkpay_game_provider = 0x7f090082;

		public static final int linkpay_pay_way = 0x7f090059;

		public static final int login_account = 0x7f0900b7;

		public static final int input_idno_error = 0x7f090130;

		public static final int no_memory_uninstall_app = 0x7f090202;

		public static final int tab_thrid_name = 0x7f0901aa;

		public static final int linkpay_charge_money = 0x7f090084;

		public static final int isexit = 0x7f090209;

		public static final int search_result = 0x7f090200;

		public static final int tenpay_name = 0x7f0900f5;

		public static final int menu_rename_title = 0x7f0901ca;

		public static final int rename = 0x7f090181;

		public static final int sky_3rd_name = 0x7f0900ea;

		public static final int linkpay_choose_paycard_type = 0x7f09004b;

		public static final int net_problem_check_failed_update_check = 0x7f090563;

		public static final int pay_and_wait = 0x7f09013d;

		public static final int str_confirm_info = 0x7f090175;

		public static final int plugin_update = 0x7f09011d;

		public static final int linkpay_deal_time = 0x7f09005b;

		public static final int linkpay_sms_paying = 0x7f0900a0;

		public static final int network_error = 0x7f09013a;

		public static final int renren_name = 0x7f0900fe;

		public static final int paidog_name = 0x7f0900fc;

		public static final int linkpay_sendsms_ok = 0x7f09006d;

		public static final int ok_english = 0x7f090119;

		public static final int linkpay_waiting_SMS_pay = 0x7f0900aa;

		public static final int sky_name = 0x7f090150;

		public static final int payment_cardpassword = 0x7f0900c0;

		public static final int login_account_hint = 0x7f0900b6;

		public static final int linkpay_sms_confirm_sendsms_content = 0x7f0900a6;

		public static final int linkpay_consumer_records_thirtydays = 0x7f09005c;

		public static final int linkpay_choose_paycard_value = 0x7f09004c;

		public static final int not_select_tip = 0x7f090122;

		public static final int show_hide_file = 0x7f09018d;

		public static final int linkpay_back_game = 0x7f090091;

		public static final int login_password = 0x7f0900b8;

		public static final int powerpoint = 0x7f090184;

		public static final int search_for = 0x7f0901f8;

		public static final int pay = 0x7f090138;

		public static final int linkpay_getsmsresult_error = 0x7f0900ab;

		public static final int linkpay_service_system_error = 0x7f090063;

		public static final int linkpay_soft_data_error = 0x7f090062;

		public static final int linkpay_choice_charge_style_left = 0x7f090079;

		public static final int linkpay_account_cannot_be_null = 0x7f090054;

		public static final int login_91_cance = 0x7f090211;

		public static final int no_memory_delete_files = 0x7f090201;

		public static final int paymentEN = 0x7f0900ba;

		public static final int payment_cardinfo = 0x7f0900bb;

		public static final int tieba_beautify = 0x7f0907a6;

		public static final int login_91_update_erro = 0x7f090214;

		public static final int linkpay_sms_exit_getresult_dialog_message = 0x7f0900af;

		public static final int remote_call_failed = 0x7f090146;

		public static final int paying = 0x7f090139;

		public static final int linkpay_product = 0x7f090057;

		public static final int is_show_hide_file = 0x7f090194;

		public static final int linkpay_searching_payed = 0x7f0900a8;

		public static final int main_back_str = 0x7f0900c9;

		public static final int tieba_delete = 0x7f0906dc;

		public static final int linkpay_service_phone = 0x7f090083;

		public static final int login_91_erro_code = 0x7f090212;

		public static final int str_info_del_after_long = 0x7f09017a;

		public static final int str_confirm = 0x7f090176;

		public static final int sina_sending_weibo = 0x7f09020b;

		public static final int linkpay_chinamobile = 0x7f090072;

		public static final int tieba_add_intro = 0x7f090729;

		public static final int str_num = 0x7f090174;

		public static final int menu_attribute_title = 0x7f0901cc;

		public static final int main_goon_str = 0x7f0900ca;

		public static final int linkpay_to_buy = 0x7f09004a;

		public static final int linkpay_cancel = 0x7f090093;

		public static final int pay_end = 0x7f09013e;

		public static final int payment_cardid = 0x7f0900bf;

		public static final int param_id = 0x7f0901ae;

		public static final int kupad_name = 0x7f0900e6;

		public static final int kill_all_task = 0x7f090162;

		public static final int linkpay_unicom_msg_pay = 0x7f090043;

		public static final int login_91_sucess = 0x7f09020e;

		public static final int sj91_name = 0x7f0900e3;

		public static final int linkpay_sms_payment_agreement = 0x7f090064;

		public static final int main_title = 0x7f09015d;

		public static final int tieba_choose_user_name = 0x7f090826;

		public static final int new_version_check_failed_prompt_update_check = 0x7f090561;

		public static final int linkpay_next_step = 0x7f090086;

		public static final int str_cancel = 0x7f090177;

		public static final int mycardbilling_name = 0x7f0900fa;

		public static final int phone_used = 0x7f09058a;

		public static final int linkpay_sms_timeout_dialog_message = 0x7f0900ae;

		public static final int jelegame_name = 0x7f0900ff;

		public static final int linkpay_sms_timeout_prompt = 0x7f0900ad;

		public static final int linkpay_ordernum = 0x7f090056;

		public static final int sohu_name = 0x7f090103;

		public static final int login_91_update_unmounted_sdcard = 0x7f090216;

		public static final int show_type_grid = 0x7f0901a2;

		public static final int input_phoneno = 0x7f09012d;

		public static final int menu_paste_title = 0x7f0901c9;

		public static final int isDownLoadRes = 0x7f09021d;

		public static final int menu_more_title = 0x7f0901f5;

		public static final int phone_error = 0x7f090589;

		public static final int menu_newfolder_title = 0x7f0901c3;

		public static final int linkpay_account = 0x7f090075;

		public static final int select_money = 0x7f090128;

		public static final int need_assert_name_id_card_ok = 0x7f090125;

		public static final int is_show_status = 0x7f090197;

		public static final int jiyou_name = 0x7f0900e9;

		public static final int telrelix_name = 0x7f090106;

		public static final int junwang_pay = 0x7f090144;

		public static final int lab_app_num = 0x7f09016e;

		public static final int lab_app_version = 0x7f090168;

		public static final int ledou_name = 0x7f090105;

		public static final int linkpay_charge_game = 0x7f090080;

		public static final int linkpay_charge_operating = 0x7f09007a;

		public static final int linkpay_china_unicom_english = 0x7f09007d;

		public static final int linkpay_chinatelecom = 0x7f090073;

		public static final int linkpay_chinaunicom = 0x7f090071;

		public static final int linkpay_commodity_name = 0x7f090066;

		public static final int linkpay_confirm_order = 0x7f090078;

		public static final int linkpay_consumer_records = 0x7f090046;

		public static final int linkpay_determine = 0x7f090092;

		public static final int linkpay_enter_phonenum_msg = 0x7f090098;

		public static final int linkpay_enter_right_phonenumber = 0x7f090099;

		public static final int linkpay_enter_right_verificationcode = 0x7f09009d;

		public static final int linkpay_enter_verificationcode_msg = 0x7f09009c;

		public static final int linkpay_error = 0x7f090068;

		public static final int linkpay_getsmsresult = 0x7f0900ac;

		public static final int linkpay_hundred_yuan = 0x7f090051;

		public static final int linkpay_liantong_name = 0x7f090104;

		public static final int linkpay_no_payment = 0x7f09006f;

		public static final int linkpay_password = 0x7f090076;

		public static final int linkpay_password_cannot_be_null = 0x7f090055;

		public static final int linkpay_pay_money_wrong = 0x7f09006c;

		public static final int linkpay_please_choose_paycard_type = 0x7f090052;

		public static final int linkpay_please_choose_paycard_value = 0x7f090053;

		public static final int linkpay_please_use_3gnet = 0x7f090069;

		public static final int linkpay_price = 0x7f090058;

		public static final int linkpay_prompt = 0x7f090097;

		public static final int linkpay_request_exception = 0x7f090096;

		public static final int linkpay_rmb_10 = 0x7f09008b;

		public static final int linkpay_rmb_100 = 0x7f09008f;

		public static final int linkpay_rmb_20 = 0x7f09008c;

		public static final int linkpay_rmb_30 = 0x7f09008d;

		public static final int linkpay_rmb_50 = 0x7f09008e;

		public static final int linkpay_searching_record = 0x7f0900a7;

		public static final int linkpay_send_sms_faild = 0x7f09009b;

		public static final int linkpay_send_sms_text_char = 0x7f090095;

		public static final int linkpay_sendsms_outoftime = 0x7f090070;

		public static final int linkpay_server_connection_error = 0x7f090061;

		public static final int linkpay_shenzhoufu = 0x7f090042;

		public static final int linkpay_shenzhoufu_charge = 0x7f090088;

		public static final int linkpay_sms_getresult_error = 0x7f09009f;

		public static final int linkpay_sms_pay_faild = 0x7f0900a3;

		public static final int linkpay_sms_payment_agreement_details = 0x7f090065;

		public static final int linkpay_ten_yuan = 0x7f09004d;

		public static final int linkpay_thirty_yuan = 0x7f09004f;

		public static final int linkpay_twenty_yuan = 0x7f09004e;

		public static final int linkpay_verification_faild = 0x7f09009e;

		public static final int linkpay_wait_verificationcode_sms = 0x7f09009a;

		public static final int linkpay_you_not_unicon = 0x7f09006a;

		public static final int linkpay_you_will_pay = 0x7f090048;

		public static final int linkpay_zhifubao = 0x7f090045;

		public static final int login = 0x7f0900b4;

		public static final int login_91_faile = 0x7f09020f;

		public static final int login_91_guest_suc = 0x7f090210;

		public static final int memory = 0x7f09015e;

		public static final int menu_allselect_title = 0x7f0901c2;

		public static final int menu_copy_title = 0x7f0901c7;

		public static final int menu_cut_title = 0x7f0901c8;

		public static final int menu_delete_title = 0x7f0901cb;

		public static final int menu_hide_hidden_files_title = 0x7f0901f4;

		public static final int menu_install_apk = 0x7f0901fb;

		public static final int menu_openwith_title = 0x7f0901c6;

		public static final int menu_send_title = 0x7f0901fa;

		public static final int menu_settings_title = 0x7f0901c4;

		public static final int menu_show_hidden_files_title = 0x7f0901f3;

		public static final int mi_name = 0x7f0900f3;

		public static final int my_id_label = 0x7f0900c4;

		public static final int my_id_shortcut_str = 0x7f0900c5;

		public static final int my_short_desc_str = 0x7f0900c8;

		public static final int my_sync_desc = 0x7f0900c7;

		public static final int my_title_str = 0x7f0900c6;

		public static final int mycardpoint_name = 0x7f0900fb;

		public static final int normal_user = 0x7f09058e;

		public static final int not_oauth_user = 0x7f09058b;

		public static final int notify_urlHint = 0x7f09014d;

		public static final int ok = 0x7f09011a;

		public static final int onpaying = 0x7f0900d8;

		public static final int open = 0x7f09016b;

		public static final int out_trade_noHint = 0x7f090149;

		public static final int partnerHint = 0x7f090147;

		public static final int pay_fail_and_retry = 0x7f09013c;

		public static final int pay_tipinfo = 0x7f090127;

		public static final int pay_tips = 0x7f09011f;

		public static final int payment_payfee = 0x7f0900bc;

		public static final int preference_category_about_title = 0x7f0901d5;

		public static final int preference_category_settings_title = 0x7f0901d0;

		public static final int preference_feedback_intent_data = 0x7f0901db;

		public static final int preference_feedback_summary = 0x7f0901da;

		public static final int preference_feedback_title = 0x7f0901d9;

		public static final int preference_help_intent_data = 0x7f0901d8;

		public static final int preference_help_summary = 0x7f0901d7;

		public static final int preference_help_title = 0x7f0901d6;

		public static final int preference_licenses_intent_data = 0x7f0901e1;

		public static final int preference_licenses_summary = 0x7f0901e0;

		public static final int preference_licenses_title = 0x7f0901df;

		public static final int preference_rate_us = 0x7f0901fe;

		public static final int preference_rate_us_summary = 0x7f0901ff;

		public static final int preference_share_summary = 0x7f0901fd;

		public static final int preference_share_title = 0x7f0901fc;

		public static final int preference_showhidden_default_value = 0x7f0901d4;

		public static final int preference_showhidden_key = 0x7f0901d2;

		public static final int preference_showhidden_summary = 0x7f0901d3;

		public static final int preference_showhidden_title = 0x7f0901d1;

		public static final int preference_thanks_key = 0x7f0901dc;

		public static final int preference_thanks_summary = 0x7f0901de;

		public static final int preference_thanks_title = 0x7f0901dd;

		public static final int preference_version_summary = 0x7f0901e3;

		public static final int preference_version_title = 0x7f0901e2;

		public static final int psw_easy = 0x7f09058c;

		public static final int radio_button_topic = 0x7f0900cc;

		public static final int sellerHint = 0x7f090148;

		public static final int setting_show_hide_file = 0x7f0901b3;

		public static final int shengda_pay = 0x7f090142;

		public static final int shengpay_name = 0x7f0900f4;

		public static final int should_use_your_phoneno = 0x7f090126;

		public static final int show_type_list = 0x7f0901a1;

		public static final int signTypeHint = 0x7f09014f;

		public static final int sign_bg = 0x7f090187;

		public static final int sina_send_fail = 0x7f09020d;

		public static final int sina_send_weibo_ok = 0x7f09020c;

		public static final int str_info_del_after_short = 0x7f09017b;

		public static final int str_info_del_before_long = 0x7f090178;

		public static final int str_type_app_name = 0x7f09016f;

		public static final int summary_display_time_between_after = 0x7f09019e;

		public static final int summary_display_time_between_before = 0x7f09019d;

		public static final int summary_display_time_between_summary = 0x7f09019c;

		public static final int switch_off = 0x7f090677;

		public static final int switch_on = 0x7f090676;

		public static final int tieba_30_second = 0x7f09071c;

		public static final int tieba_FileWriteError = 0x7f09067a;

		public static final int tieba_Waiting = 0x7f09067b;

		public static final int tieba_about = 0x7f09069a;

		public static final int tieba_about_info = 0x7f090724;

		public static final int tieba_about_tieba = 0x7f090718;

		public static final int tieba_abstract_state = 0x7f090777;

		public static final int tieba_account = 0x7f090698;

		public static final int tieba_account_account = 0x7f0906a6;

		public static final int tieba_account_hint_normal = 0x7f0906ab;

		public static final int tieba_account_login = 0x7f0906ae;

		public static final int tieba_account_login_loading = 0x7f0906ac;

		public static final int tieba_account_logining = 0x7f0906b2;

		public static final int tieba_account_manager = 0x7f0906f5;

		public static final int tieba_account_mobile = 0x7f0906a7;

		public static final int tieba_account_password = 0x7f0906a8;

		public static final int tieba_account_protocol = 0x7f0906ad;

		public static final int tieba_account_regedit = 0x7f0906b1;

		public static final int tieba_account_regedit_baidu = 0x7f090736;

		public static final int tieba_add_account = 0x7f090719;

		public static final int tieba_add_fan = 0x7f090797;

		public static final int tieba_add_fan_error = 0x7f090799;

		public static final int tieba_add_fan_sucess = 0x7f090798;

		public static final int tieba_add_mark = 0x7f09072b;

		public static final int tieba_add_reply = 0x7f0906c0;

		public static final int tieba_add_tag_fail = 0x7f0907ea;

		public static final int tieba_add_thread = 0x7f0906bf;

		public static final int tieba_add_to_window = 0x7f0907f4;

		public static final int tieba_add_to_window_succ = 0x7f0907f5;

		public static final int tieba_adp_pull_to_refresh = 0x7f09080d;

		public static final int tieba_adp_pull_up_to_get_more = 0x7f090810;

		public static final int tieba_adp_refreshed = 0x7f090812;

		public static final int tieba_adp_refreshing = 0x7f09080e;

		public static final int tieba_adp_release_to_get_more = 0x7f090811;

		public static final int tieba_adp_release_to_refresh = 0x7f09080f;

		public static final int tieba_album = 0x7f0906da;

		public static final int tieba_alerm_title = 0x7f09069c;

		public static final int tieba_alert_no_button = 0x7f09069f;

		public static final int tieba_alert_quit_confirm = 0x7f09069d;

		public static final int tieba_alert_yes_button = 0x7f09069e;

		public static final int tieba_all = 0x7f0906bc;

		public static final int tieba_android_feedback = 0x7f09072f;

		public static final int tieba_attention = 0x7f0906f7;

		public static final int tieba_attention_cancel = 0x7f090713;

		public static final int tieba_attention_fail = 0x7f0907e8;

		public static final int tieba_attention_success = 0x7f0907e7;

		public static final int tieba_back = 0x7f09067c;

		public static final int tieba_ban_user = 0x7f090824;

		public static final int tieba_bar = 0x7f0906f0;

		public static final int tieba_bar_all_categories = 0x7f090803;

		public static final int tieba_bar_first_dir_name = 0x7f090802;

		public static final int tieba_bar_friend = 0x7f090771;

		public static final int tieba_bar_name = 0x7f090753;

		public static final int tieba_browse_setting = 0x7f0906a0;

		public static final int tieba_browse_setting_spannable = 0x7f0906a2;

		public static final int tieba_cancel = 0x7f090690;

		public static final int tieba_cancel_good = 0x7f090787;

		public static final int tieba_cancel_top = 0x7f090784;

		public static final int tieba_catalogue_name = 0x7f090801;

		public static final int tieba_change_head = 0x7f0907c4;

		public static final int tieba_change_vcode = 0x7f090743;

		public static final int tieba_change_vcode_type = 0x7f090757;

		public static final int tieba_chat_with_it = 0x7f0907be;

		public static final int tieba_check_new = 0x7f09074c;

		public static final int tieba_check_username = 0x7f090733;

		public static final int tieba_clean_search = 0x7f090691;

		public static final int tieba_clear_cash = 0x7f090716;

		public static final int tieba_click_change_pic = 0x7f090758;

		public static final int tieba_close = 0x7f090720;

		public static final int tieba_close_remind = 0x7f09071f;

		public static final int tieba_closeapp = 0x7f090721;

		public static final int tieba_comment = 0x7f090794;

		public static final int tieba_comment_number = 0x7f090793;

		public static final int tieba_commit_good = 0x7f090785;

		public static final int tieba_commit_good_to = 0x7f090786;

		public static final int tieba_commit_top = 0x7f090783;

		public static final int tieba_confirm = 0x7f090694;

		public static final int tieba_confirm_giveup = 0x7f0907cd;

		public static final int tieba_content = 0x7f0906f2;

		public static final int tieba_copy = 0x7f090745;

		public static final int tieba_copyright = 0x7f090723;

		public static final int tieba_create_bar_info1 = 0x7f09075d;

		public static final int tieba_create_bar_info2 = 0x7f09075c;

		public static final int tieba_current_page = 0x7f09077a;

		public static final int tieba_data_loading_1 = 0x7f090731;

		public static final int tieba_data_too_big = 0x7f0906ce;

		public static final int tieba_day_one = 0x7f09078f;

		public static final int tieba_day_ten = 0x7f090791;

		public static final int tieba_day_three = 0x7f090790;

		public static final int tieba_def_good_class = 0x7f090788;

		public static final int tieba_def_pos = 0x7f0907ac;

		public static final int tieba_degree = 0x7f0906fb;

		public static final int tieba_del_mark_success = 0x7f09072c;

		public static final int tieba_del_post_confirm = 0x7f09078a;

		public static final int tieba_del_thread_confirm = 0x7f09078b;
	}
	
}
