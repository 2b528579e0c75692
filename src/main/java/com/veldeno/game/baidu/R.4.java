package com.veldeno.game.baidu;

public final class R {
	public static final class string {
			public static final int dk_tv_string_register_service_lease=0x7f090469;
			public static final int dk_tv_string_req_bind_msg=0x7f09046b;
			public static final int dk_tv_string_req_bind_msg_2=0x7f09046c;
			public static final int dk_tv_string_req_bind_phone_tip_1=0x7f090471;
			public static final int dk_tv_string_req_bind_phone_tip_2=0x7f090472;
			public static final int dk_tv_string_verifycode=0x7f090455;
			public static final int dk_tv_string_tip=0x7f09046f;
			public static final int dk_tv_string_tools=0x7f090578;
			public static final int dk_tv_string_tools_cash=0x7f090579;
			public static final int dk_tv_string_tools_charge=0x7f09057a;
			public static final int dk_tv_string_tools_prize=0x7f09057b;
			public static final int dk_user_auto_login_dialog_msg_duoku=0x7f090423;
			public static final int dk_user_auto_login_dialog_msg_progress=0x7f090424;
			public static final int dk_user_auto_login_dialog_msg_btn=0x7f090425;
			public static final int dk_user_auto_login_dialog_msg_sina=0x7f090427;
			public static final int dk_user_auto_login_dialog_msg_baidu=0x7f090426;
			public static final int dk_user_login_dialog_msg_line1=0x7f09041f;
			public static final int dk_user_login_dialog_msg_line2=0x7f090420;
			public static final int dk_user_register_licence_hint_ok=0x7f0903d7;
			public static final int dk_user_login_dialog_msg_btn_blue=0x7f090421;
			public static final int dk_user_login_dialog_msg_btn_orange=0x7f090422;
			public static final int dk_tyr_player_to_commonuser=0x7f090571;
			
			
			public static final int dk_vip_introduce=0x7f090583;
			public static final int dk_update_safe_hint_content_new=0x7f090551;
			public static final int dk_username_register=0x7f0903c4;
			public static final int dk_userregister_progress=0x7f0903c8;
			public static final int dk_user_request_error=0x7f0903d0;
			public static final int dk_user_request_fail=0x7f0903e1;
			public static final int dk_user_requesterror_net_dead=0x7f0903d3;
			public static final int dk_user_requesterror_net_timeout=0x7f0903d1;
			public static final int dk_user_requesterror_server_dead=0x7f0903d2;
			public static final int dk_user_cancle_login=0x7f0903cf;
			public static final int dk_user_confirm=0x7f0904b0;
			public static final int dk_user_invalide=0x7f090516;
			
			public static final int dk_xinlang_weibo_progress_info=0x7f09040f;
			public static final int dk_value=0x7f09059c;
			public static final int dk_username_cover=0x7f0903fc;
			public static final int dk_userregister_success_1=0x7f0903df;
			public static final int dk_userregister_phonenum_progress=0x7f0903dc;
			public static final int dk_welcome_to_reg_duoku=0x7f090475;
			public static final int dk_welcom_join=0x7f090592;
			public static final int dk_yuan=0x7f09059f;
			public static final int dk_xkubi=0x7f090510;
			public static final int dk_youxibi=0x7f090514;
			public static final int dk_voucher=0x7f090598;
			public static final int dk_voucher_explanation=0x7f090595;
	
			public static final int dk_verify_to_old_phone = 0x7f090454;
			
			public static final int dk_username_or_pwd_error = 0x7f09040d;
			
			public static final int dk_user_pwd_null = 0x7f0903ca;
			public static final int dk_user_pwd_error = 0x7f0903cb;
			public static final int dk_user_register_nameerror = 0x7f0903c9;
			public static final int dk_user_register_name_exit = 0x7f0903e0;
			public static final int dk_user_register_process = 0x7f0903cd;
			public static final int dk_user_login_sucess = 0x7f0903ce;
			public static final int dk_userlogin_progress = 0x7f0903cc;
			public static final int dk_user_login_pwderror = 0x7f0903d5;
			public static final int dk_user_login_usernotexist = 0x7f0903d4;
			public static final int dk_user_loginbaidu_namepwd_null = 0x7f0903d6;
			public static final int dk_user_register_fail1 = 0x7f0903da;
			public static final int dk_user_register_fail2 = 0x7f0903db;
			public static final int dk_user_register_phonenum = 0x7f0903d8;
			public static final int dk_user_register_success = 0x7f0903d9;
			public static final int dk_userlogin_findpsw_by_service=0x7f0903e4;
			public static final int dk_userlogin_find_psw=0x7f0903e5;
			public static final int dk_userlogin_forgetpwd_confirm_nobind =0x7f0903e3;
			public static final int dk_userlogin_forgetpwd_confirm=0x7f0903e6;
			public static final int dk_user_login_name_null = 0x7f0903e7;
			public static final int dk_user_thirdparty_login_failure=0x7f0903e8;
			public static final int dk_user_welcome_add_info=0x7f0903ea;
			public static final int dk_user_welcome_back_info=0x7f0903e9;
			
			public static final int dk_verifycode_error=0x7f0903f8;
			public static final int dk_verifycode_null=0x7f0903f9;
			public static final int dk_username_null=0x7f0903fb;
			public static final int dk_username_error=0x7f0903fa;
			public static final int dk_username_digit_11=0x7f0903fd;
			
		public static final int hello = 0x7f0900b2;
		public static final int hello_world = 0x7f09010c;

		public static final int err_userdata = 0x7f090154;
	public static final int err_net = 0x7f090153;
	public static final int err_net_retry = 0x7f090155;
    public static final int gl_gameplus =  0x7f090000;
    public static final int gl_confirm =  0x7f090001;
	public static final int gl_cancel =   0x7f090002;
	public static final int gl_next = 0x7f090003;
	public static final int gl_networkerrorinfo = 0x7f090004;
	public static final int gl_errorandrelogin = 0x7f090005;
	public static final int gl_servererror = 0x7f090006;

	public static final int gamebar_name = 0x7f0900ec;
	public static final int gamecard_name = 0x7f0900f8;
	public static final int egame_sms_name = 0x7f0900de;
	public static final int egame_net_name = 0x7f0900df;
	public static final int iapppay_name = 0x7f0900f2;
	public static final int file = 0x7f0901ef;
	public static final int image_manager = 0x7f09015b;
	public static final int file_manager = 0x7f09015c;

	public static final int file_exists_copy_fail = 0x7f0901f1;
	public static final int huawei_name = 0x7f0900ee;
	
	public static final int douwan_name = 0x7f0900f1;
	public static final int downjoy_name = 0x7f0900e2;
    public static final int emptydir = 0x7f0901b7;

    public static final int extract_res = 0x7f090207;
    public static final int exit = 0x7f090191;
    public static final int downloading = 0x7f090208;

    public static final int extract_apk = 0x7f090205;
    public static final int input_cardno = 0x7f090129;
    public static final int input_cardno_error = 0x7f090135;

    public static final int ebpay_bd_wallet = 0x7f0905a6;

    public static final int ebpay_bd_my_wallet = 0x7f0905a7;

    public static final int ebpay_select_pay_card = 0x7f0905a8;

    public static final int ebpay_pay_mode_debit = 0x7f0905aa;

    public static final int ebpay_pay_mode_credit = 0x7f0905a9;

    public static final int ebpay_use_new_bankcard = 0x7f0905ac;

    public static final int ebpay_confirm = 0x7f0905ad;

    public static final int ebpay_cancel = 0x7f0905ae;

    public static final int ebpay_retry = 0x7f0905af;

    public static final int ebpay_exit = 0x7f0905b0;

    public static final int ebpay_not_exit = 0x7f0905b1;

    public static final int ebpay_confirm_exit = 0x7f0905b9;

    public static final int ebpay_logout = 0x7f0905b2;

    public static final int ebpay_no_network = 0x7f0905b3;

    public static final int ebpay_tip = 0x7f0905b8;

    public static final int ebpay_req_fail = 0x7f0905b7;

    public static final int ebpay_resolve_error = 0x7f0905b4;

    public static final int ebpay_img = 0x7f0905b5;

    public static final int ebpay_digits = 0x7f0905b6;

    public static final int ebpay_get_sms_code = 0x7f0905c0;

    public static final int ebpay_input_sms_code = 0x7f0905c1;

    public static final int ebpay_sms_sent = 0x7f0905c4;

    public static final int ebpay_send_fail = 0x7f0905c5;

    public static final int ebpay_resend = 0x7f0905c2;

    public static final int ebpay_resend_lable = 0x7f0905c3;

    public static final int ebpay_not_login = 0x7f0905bf;

    public static final int ebpay_get_userinfo_error = 0x7f0905bd;

    public static final int ebpay_last_nums = 0x7f0905be;

    public static final int ebpay_setting = 0x7f0905bc;

    public static final int ebpay_paying = 0x7f0905bb;

    public static final int ebpay_confirm_logout = 0x7f0905ba;

    public static final int ebpay_reg = 0x7f090613;

    public static final int ebpay_error_name = 0x7f0905c9;

    public static final int ebpay_error_cvv = 0x7f0905c8;

    public static final int ebpay_error_date = 0x7f0905c6;

    public static final int ebpay_format_date = 0x7f0905c7;

    public static final int ebpya_password_wrong = 0x7f0905ce;

    public static final int ebpay_error_cer = 0x7f0905cc;

    public static final int ebpay_error_cer_ = 0x7f0905cd;

    public static final int ebpay_error_phone = 0x7f0905cb;

    public static final int ebpay_error_id = 0x7f0905ca;

    public static final int ebpay_payresult_huifei = 0x7f0905cf;

    public static final int ebpay_payresult_transfer = 0x7f0905d1;

    public static final int ebpay_payresult_baizhuanfen = 0x7f0905d2;

    public static final int ebpay_choose_credit_type = 0x7f0905d3;

    public static final int ebpay_choose_debit_type = 0x7f0905d4;

    public static final int ebpay_add_card = 0x7f0905ab;

    public static final int ebpay_tip_compl = 0x7f0905da;

    public static final int ebpay_tip_find_pwd = 0x7f0905db;

    public static final int ebpay_bank_belong = 0x7f0905dc;

    public static final int ebpay_card_tip = 0x7f0905dd;

    public static final int ebpay_valid_date = 0x7f0905de;

    public static final int ebpay_year_month = 0x7f0905df;

    public static final int ebpay_card_end_dim = 0x7f0905e0;

    public static final int ebpay_true_name = 0x7f0905e1;

    public static final int ebpay_name = 0x7f0905e2;

    public static final int ebpay_id_card = 0x7f0905e3;

    public static final int ebpay_id_cardholder_id_cardnum = 0x7f0905e4;

    public static final int ebpay_bank_phone = 0x7f0905e6;

    public static final int ebpay_bank_bind_phone = 0x7f0905e5;

    public static final int ebpay_bank_cvv2 = 0x7f0905e7;

    public static final int ebpay_safe_encrypt = 0x7f0905ef;

    public static final int ebpay_check_phone = 0x7f0905f0;

    public static final int ebpay_safe_handle = 0x7f0905f1;

    public static final int ebpay_submit_pay = 0x7f0905eb;

    public static final int ebpay_pay_next = 0x7f0905ec;

    public static final int ebpay_select_other = 0x7f0905ed;

    public static final int ebpay_get_sms_error = 0x7f0905ee;

    public static final int ebpay_accept = 0x7f0905f3;

    public static final int ebpay_use_new_card = 0x7f0905f2;

    public static final int ebpay_argree = 0x7f0905e9;

    public static final int ebpay_protocol = 0x7f0905ea;

    public static final int ebpay_phone_no_verification = 0x7f0905e8;

    public static final int ebpay_input_sms_vcode = 0x7f09064d;

    public static final int ebpay_call_kefu = 0x7f09064e;

    public static final int ebpay_pass_locked_tip = 0x7f09064f;

    public static final int ebpay_sms_verify = 0x7f09064b;

    public static final int ebpay_input_mobile_pwd = 0x7f09064c;

    public static final int ebpay_bind_card = 0x7f090653;

    public static final int ebpay_add_debit = 0x7f090656;

    public static final int ebpay_check_pwd = 0x7f090658;

    public static final int ebpay_paying_2 = 0x7f090657;

    public static final int ebpay_finish_pay = 0x7f090648;

    public static final int ebpay_add_bankcard = 0x7f090649;

    public static final int ebpay_set_phone_paycode = 0x7f09064a;

    public static final int ebpay_cancel_pay = 0x7f09065c;
    public static final int ebpay_supported_cards = 0x7f09065b;

    public static final int ebpay_query_order_fail = 0x7f090602;

    public static final int ebpay_query_pwd_fail = 0x7f090603;

    public static final int ebpay_querying_bank_list = 0x7f090604;

    public static final int ebpay_wallet_continue_pay = 0x7f090616;

    public static final int ebpay_use_balance_pay = 0x7f090617;

    public static final int ebpay_wallet_banlance = 0x7f090615;

    public static final int ebpay_title_find_pwd = 0x7f090619;

    public static final int ebpay_sub_title_my_card = 0x7f09061d;

    public static final int ebpay_title_set_pwd = 0x7f09061b;

    public static final int ebpay_title_complete_info = 0x7f09061a;

    public static final int ebpay_wallet_banlance_tip = 0x7f090618;

    public static final int ebpay_cvv2_tip = 0x7f090634;

    public static final int ebpay_date_tip_title = 0x7f090633;

    public static final int ebpay_cvv2_tip_title = 0x7f090632;

    public static final int ebpay_date_tip = 0x7f090636;

    public static final int ebpay_modified_pwd = 0x7f090659;

    public static final int ebpay_mobile_tip = 0x7f090635;

    public static final int ebpay_payresult_withdraw = 0x7f0905d0;

    public static final int ebpay_exit_pay = 0x7f090637;
    public static final int ebpay_card_error = 0x7f0905fe;

    public static final int ebpay_card_empty = 0x7f0905fc;

    public static final int ebpay_pass_empty = 0x7f0905fd;

    public static final int ebpay_pass_error = 0x7f0905ff;
    
    public static final int ebpay_only_complete_top_left_tip = 0x7f09062d;

    public static final int ebpay_not_receive_sms = 0x7f090631;

    public static final int ebpay_valid_code_sent = 0x7f09062c;

    public static final int ebpay_valid_mobile=0x7f09062e;

    public static final int ebpay_pay_error=0x7f09061f;

    public static final int ebpay_sub_title_find_pwd=0x7f09061c;

    public static final int ebpay_bankcard_info=0x7f090650;

    public static final int ebpay_add_debit_tip=0x7f090655;

    public static final int ebpay_zhuanzhuang=0x7f090654;

    public static final int ebpay_invalid_face_value=0x7f0905fb;

    public static final int ebpay_inter_error=0x7f0905f6;

    public static final int ebpay_whole_price_yuan=0x7f0905f8;

    public static final int ebpay_whole_price_jiao=0x7f0905f9;

    public static final int ebpay_whole_price_fen=0x7f0905fa;

    public static final int ebpay_unbindCard=0x7f0905f5;

    public static final int ebpay_card_no=0x7f0905f7;

    public static final int ebpay_write_name=0x7f0905f4;

    public static final int ebpay_choose_credit_tip=0x7f0905d5;

    public static final int ebpay_choose_credit_tip2=0x7f0905d6;

    public static final int ebpay_tip_balance_charge=0x7f0905d9;

    public static final int ebpay_tip_zhuanzhuang=0x7f0905d8;

    public static final int ebpay_account_safe=0x7f0905d7;

    public static final int ebpay_tip_complete=0x7f090638;

    public static final int ebpay_complete_tip=0x7f090639;

    public static final int ebpay_no_pwd_complete_tip=0x7f09063a;

    public static final int ebpay_fill_info=0x7f09063b;

    public static final int ebpay_tobe_active_set_pwd_tips=0x7f090640;

    public static final int ebpay_tobe_active_set_pwd_tips2=0x7f090641;

    public static final int ebpay_operation_tip=0x7f09063d;

    public static final int ebpay_operation_tip_bank_service_phonenum=0x7f09063e;

    public static final int ebpay_operation_tip_baidu_service_phonenum=0x7f09063f;

    public static final int ebpay_modify_success=0x7f09063c;

    public static final int ebpay_pwd_changed=0x7f090628;

    public static final int ebpay_pwd_forget=0x7f090629;

    public static final int ebpay_pwd_forget_success=0x7f09062a;

    public static final int ebpay_help_phone_no=0x7f09062b;

    public static final int ebpay_confirm_protocol=0x7f090630;

    public static final int ebpay_sms_code_sent=0x7f09062f;

    public static final int ebpay_not_support=0x7f090601;

    public static final int ebpay_money_not_enough=0x7f090600;

    public static final int ebpay_pwd_set_tip=0x7f090622;

    public static final int ebpay_pwd_check_tip=0x7f090623;

    public static final int ebpay_pwd_check_tip2=0x7f090624;

    public static final int ebpay_pwd_confim_tip=0x7f090625;

    public static final int ebpay_pwd_done=0x7f090626;

    public static final int ebpay_pwd_old_error=0x7f090627;

    public static final int ebpay_bank_or_mobile_no_null=0x7f090605;

    public static final int ebpay_passport_loading=0x7f090606;

    public static final int ebpay_passport_reging=0x7f090608;

    public static final int ebpay_passport_logining=0x7f090607;

    public static final int ebpay_paytype_no_support=0x7f090609;

    public static final int ebpay_no_card_pay_tip3=0x7f09060c;

    public static final int ebpay_no_card_pay_tip1=0x7f09060a;

    public static final int ebpay_no_card_pay_tip2=0x7f09060b;

    public static final int ebpay_support_banks=0x7f09060d;

    public static final int ebpay_supported_credits=0x7f09060e;

    public static final int ebpay_supported_credits_detail=0x7f09060f;

    public static final int ebpay_reget_debits=0x7f090610;

    public static final int ebpay_back_cp=0x7f090611;

    public static final int ebpay_know=0x7f090612;

    public static final int ebpay_login=0x7f090614;

    public static final int ebpay_hint_last4num=0x7f09061e;

    public static final int ebpay_pay_error_huafei=0x7f090620;

    public static final int ebpay_pay_error_zhuanzhuang=0x7f090621;

    public static final int ebpay_balance_charge_success=0x7f090645;

    public static final int ebpay_pay_success=0x7f090642;

    public static final int ebpay_withdraw_success=0x7f090643;

    public static final int ebpay_withdraw_success_tips=0x7f090644;

    public static final int ebpay_pay_fail=0x7f090646;

    public static final int ebpay_withdraw_failed=0x7f090647;

    public static final int ebpay_set_pwd_success=0x7f09065a;

    public static final int ebpay_abandon_pay=0x7f090651;

    public static final int ebpay_confirm_abandon_pay=0x7f090652;

    public static final int ebpay_confirm_abandon_withdraw=0x7f09065d;

    public static final int ebpay_abandon_withdraw=0x7f09065e;

    public static final int ebpay_withdraw_beyond_amount=0x7f09065f;

    public static final int ebpay_confirm_abandon_balance_charge=0x7f090660;

    public static final int ebpay_abandon_balance_charge=0x7f090661;

    public static final int ebpay_still_to_pay=0x7f090662;

    public static final int ebpay_loading=0x7f090663;

    public static final int ebpay_complete_pass=0x7f090664;

    public static final int ebpay_verify_pass=0x7f090665;

    public static final int ebpay_order_confirm=0x7f090666;

    public static final int ebpay_sp_name=0x7f090667;

    public static final int ebpay_order_no=0x7f090668;

    public static final int ebpay_yuan=0x7f090669;

    public static final int ebpay_discount_yuan=0x7f09066a;

    public static final int ebpay_final_price=0x7f09066b;

    public static final int ebpay_to_pay=0x7f09066c;

    public static final int ebpay_overdue_tip=0x7f09066d;

    public static final int ebpay_coupon=0x7f09066e;

    public static final int ebpay_to_logout=0x7f09066f;

    public static final int ebpay_checkbox_lable=0x7f090670;

    public static final int ebpay_select_otherpaytype=0x7f090671;

    public static final int ebpay_nopass_desc=0x7f090672;

    public static final int ebpay_setnopass_tip=0x7f090673;

    public static final int ebpay_nopass_title=0x7f090674;

    public static final int ebpay_one_key_pay_amount=0x7f090675;

    public static final int email_phone_null = 0x7f09058f;
    public static final int force_version_prompt_update_check = 0x7f090562;
	public static final int find_new_version_prompt_update_check = 0x7f09055c;
	 public static final int eggs_have = 0x7f090218;
		public static final int eggs_prize1=0x7f09021b;
	    public static final int eggs_prize2=0x7f09021c;
	    public static final int eggs_chance=0x7f090219;
	    public static final int eggs_click=0x7f090217;
	    public static final int eggs_regret=0x7f09021a;
	    
	    public static final int email_used=0x7f090588;
	    public static final int email_error=0x7f090587;

	    public static final int err_choosegoods = 0x7f090107;
    public static final int err_password = 0x7f090108;
    public static final int err_accountinfo = 0x7f090109;
    public static final int err_money_not_enough = 0x7f09010a;
    public static final int err_checking_account = 0x7f09010b;

    public static final int hide = 0x7f090185;
    public static final int hide_status = 0x7f090190;
    public static final int img_setting_title = 0x7f090192;
    public static final int input_card_num = 0x7f0900c2;
    public static final int input_card_password = 0x7f0900c3;

    public static final int his_topics = 0x7f0900ce;
    public static final int fans = 0x7f0900cd;
	
    public static final int input_bank_cardno = 0x7f09012a;
    public static final int input_bank_cardno_error = 0x7f09012e;
	
    public static final int input_bank_user_name = 0x7f09012b;
    public static final int input_bank_user_name_error = 0x7f09012f;

    public static final int gl_login_welcome = 0x7f090012;
    public static final int gl_quick_login = 0x7f090013;
    public static final int gl_login = 0x7f090014;
    public static final int gl_login_waitting = 0x7f090015;
    public static final int gl_register_waitting = 0x7f090016;
    public static final int gl_register = 0x7f090017;
    public static final int gl_login_dynamic_password = 0x7f090018;
    public static final int gl_login_dynamic_password_a8 = 0x7f090019;
    public static final int gl_login_dynamic_password_card = 0x7f09001a;
    public static final int gl_login_dynamic_password_a8_prompt = 0x7f09001b;
    public static final int gl_login_dynamic_password_card_prompt = 0x7f09001c;
    public static final int gl_login_dynamic_password_prompt = 0x7f09001d;
    public static final int gl_login_dynamic_password_notnull = 0x7f09001e;
    public static final int gl_login_input_code_tip1 = 0x7f090022;
    public static final int gl_login_input_code_tip2 = 0x7f090023;
    public static final int gl_login_input_mobile_number_tip = 0x7f09001f;
    public static final int gl_login_input_mobile_number_hint = 0x7f090020;
    public static final int gl_login_input_mobile_number_error1 = 0x7f090021;
    public static final int gl_login_input_mobile_number_tip_common = 0x7f09003f;
    public static final int gl_login_input_code_hint = 0x7f090024;
    public static final int gl_login_input_code_error1 = 0x7f090025;
    public static final int gl_login_input_code_error2 = 0x7f090026;

    public static final int gl_login_snda = 0x7f090007;
    public static final int gl_login_name = 0x7f090008;
    public static final int gl_login_name_hint = 0x7f090009;
    public static final int gl_login_password = 0x7f09000a;
    public static final int gl_login_password_record = 0x7f09000b;
    public static final int gl_login_approve_agreement = 0x7f09000c;
    public static final int gl_login_agreement_title = 0x7f09000d;
    public static final int gl_login_agreement_tip = 0x7f09000e;
    public static final int gl_login_fee_title = 0x7f09000f;
    public static final int gl_login_fee_tip = 0x7f090010;
    public static final int gl_login_fee_confirm = 0x7f090011;

    public static final int gl_woa_err_userandpass_null = 0x7f090027;
    public static final int gl_woa_err_userandpass_wrong = 0x7f090028;
    public static final int gl_woa_err_securitycard_wrong = 0x7f090029;
    public static final int gl_woa_err_operation_failure = 0x7f09002a;
    public static final int gl_woa_err_login_failure = 0x7f09002b;
    public static final int gl_woa_err_login_failure_auth = 0x7f09002c;

    public static final int gl_push_tip = 0x7f09002d;
    public static final int gl_push_installed = 0x7f09002e;
    public static final int gl_push_downloading = 0x7f09002f;
    public static final int gl_push_downloaded = 0x7f090030;
    public static final int gl_more_game_title = 0x7f090031;
    public static final int gl_pay_notinstall = 0x7f090032;

    public static final int gl_update_title = 0x7f090035;
    public static final int gl_update_now = 0x7f090033;
    public static final int gl_update_later = 0x7f090034;
    public static final int gl_update_install = 0x7f090036;
    public static final int gl_update_download_fail = 0x7f090037;
    public static final int gl_support_apkupdate = 0x7f090038;
    public static final int gl_support_apkforceupdate = 0x7f090039;
    public static final int gl_update_ggg = 0x7f09003a;
    public static final int gl_update_download_ggg = 0x7f09003b;
    public static final int gl_pay_title = 0x7f09003c;
    public static final int gl_quick_register = 0x7f09003d;
    public static final int gl_start_login = 0x7f09003e;

}
}
