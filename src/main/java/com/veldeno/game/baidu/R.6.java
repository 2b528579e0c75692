package com.veldeno.game.baidu;

public final class R {
    public static final class raw {
        public static final int baidu_protocol = 0x7f050000;
        public static final int bdp_error = 0x7f050001;
        public static final int readme = 0x7f050002;
        public static final int upomp_tbow_click = 0x7f050003;
    }

    public static final class layout {
        // aapt resource value: 0x7f030000
        public static final int activity_bao_ruan_pay = 0x7f030000;

        // aapt resource value: 0x7f030001
        public static final int activity_file_detail_item = 0x7f030001;

        // aapt resource value: 0x7f030002
        public static final int activity_filemanager = 0x7f030002;

        // aapt resource value: 0x7f030003
        public static final int activity_huawei_pay = 0x7f030003;

        // aapt resource value: 0x7f030004
        public static final int activity_ji_you_pay = 0x7f030004;

        // aapt resource value: 0x7f030005
        public static final int activity_ku_pad_pay = 0x7f030005;

        // aapt resource value: 0x7f030006
        public static final int activity_mycard_pay = 0x7f030006;

        // aapt resource value: 0x7f030007
        public static final int activity_sky_pay = 0x7f030007;

        // aapt resource value: 0x7f030008
        public static final int activity_softmanager = 0x7f030008;

        // aapt resource value: 0x7f030009
        public static final int alipay = 0x7f030009;

        // aapt resource value: 0x7f03000a
        public static final int alipay_title_320_480 = 0x7f03000a;

        // aapt resource value: 0x7f03000b
        public static final int bank_pay_detail = 0x7f03000b;

        // aapt resource value: 0x7f03000c
        public static final int bank_pay_select = 0x7f03000c;

        // aapt resource value: 0x7f03000d
        public static final int bdp_adapter_account_email_item = 0x7f03000d;

        // aapt resource value: 0x7f03000e
        public static final int bdp_adapter_account_history_list_item = 0x7f03000e;

        // aapt resource value: 0x7f03000f
        public static final int bdp_adapter_pay_baidu_bean_detail = 0x7f03000f;

        // aapt resource value: 0x7f030010
        public static final int bdp_adapter_pay_order_detail = 0x7f030010;

        // aapt resource value: 0x7f030011
        public static final int bdp_adapter_task_list_item_land = 0x7f030011;

        // aapt resource value: 0x7f030012
        public static final int bdp_adapter_task_list_item_port = 0x7f030012;

        // aapt resource value: 0x7f030013
        public static final int bdp_amazing_loading_view = 0x7f030013;

    }

    public static final class string {
        public static final int tieba_delete_all_user_chat = 0x7f0907fe;

        public static final int tieba_delete_like_info = 0x7f0906fc;

        public static final int tieba_delete_thread = 0x7f090821;

        public static final int tieba_delete_user_chat = 0x7f0907fd;

        public static final int tieba_delete_user_chat_done = 0x7f0907ff;

        public static final int tieba_deleting = 0x7f09071b;

        public static final int tieba_dialog_cancel = 0x7f09077e;

        public static final int tieba_dialog_ok = 0x7f09077d;

        public static final int tieba_done = 0x7f09071a;

        public static final int tieba_download_tieba_full = 0x7f090813;

        public static final int tieba_download_tieba_full_from_mark = 0x7f090818;

        public static final int tieba_download_tieba_full_from_mention = 0x7f090819;

        public static final int tieba_download_tieba_full_from_name = 0x7f090817;

        public static final int tieba_downloading = 0x7f09079d;

        public static final int tieba_downloading_full = 0x7f09079e;

        public static final int tieba_edit = 0x7f0906f6;

        public static final int tieba_edit_head = 0x7f0907c1;

        public static final int tieba_editimage = 0x7f090781;

        public static final int tieba_enter_forum = 0x7f090696;

        public static final int tieba_error = 0x7f090693;

        public static final int tieba_error_no_sdcard = 0x7f0906d5;

        public static final int tieba_error_sd_error = 0x7f0906db;

        public static final int tieba_error_sd_shared = 0x7f0906d6;

        public static final int tieba_error_sd_unmount = 0x7f0906ec;

        public static final int tieba_error_unkown = 0x7f0906e5;

        public static final int tieba_error_unkown_try_again = 0x7f0906e6;

        public static final int tieba_everyday_classical = 0x7f0907eb;

        public static final int tieba_fan_count_down = 0x7f0907ec;

        public static final int tieba_fans = 0x7f0906f8;

        public static final int tieba_feedback = 0x7f090699;

        public static final int tieba_finish_input_vcode = 0x7f090756;

        public static final int tieba_five_minute = 0x7f09071e;

        public static final int tieba_flist_collapse_list = 0x7f09080a;

        public static final int tieba_flist_expand_list = 0x7f09080b;

        public static final int tieba_flist_loading = 0x7f090809;

        public static final int tieba_floor = 0x7f090687;

        public static final int tieba_fold_like_forum = 0x7f090805;

        public static final int tieba_font_size = 0x7f090708;

        public static final int tieba_font_size_big = 0x7f09070f;

        public static final int tieba_font_size_mid = 0x7f090710;

        public static final int tieba_font_size_small = 0x7f090711;

        public static final int tieba_forbid_duration = 0x7f09078d;

        public static final int tieba_forbid_id = 0x7f090792;

        public static final int tieba_forbid_operation = 0x7f09078c;

        public static final int tieba_forum = 0x7f0906c5;

        public static final int tieba_forum_manage = 0x7f09081d;

        public static final int tieba_frs_create_forum = 0x7f09074e;

        public static final int tieba_frs_good = 0x7f090695;

        public static final int tieba_frs_i_refresh = 0x7f090751;

        public static final int tieba_frs_next = 0x7f0906d1;

        public static final int tieba_frs_no_image = 0x7f09076e;

        public static final int tieba_frs_nodata = 0x7f0906e1;

        public static final int tieba_frs_noforum = 0x7f0906df;

        public static final int tieba_frs_pre = 0x7f0906d2;

        public static final int tieba_frs_remind_noforum = 0x7f09074f;

        public static final int tieba_frs_remind_refresh = 0x7f090750;

        public static final int tieba_goto_setting = 0x7f0907a7;

        public static final int tieba_goto_setting_tip = 0x7f0907a8;

        public static final int tieba_grade = 0x7f090686;

        public static final int tieba_grade_colon = 0x7f090765;

        public static final int tieba_hide = 0x7f090739;

        public static final int tieba_his_attention = 0x7f0907b1;

        public static final int tieba_his_fans = 0x7f0907b2;

        public static final int tieba_his_lbs_text = 0x7f0907dd;

        public static final int tieba_his_post = 0x7f0907b3;

        public static final int tieba_his_post_not_available = 0x7f0907b4;

        public static final int tieba_hisbars = 0x7f09072a;

        public static final int tieba_hour = 0x7f09081f;

        public static final int tieba_image_cash_del_suc = 0x7f090725;

        public static final int tieba_image_error = 0x7f090778;

        public static final int tieba_image_pb_comment_fail = 0x7f09079c;

        public static final int tieba_image_pb_imagethread = 0x7f09079b;

        public static final int tieba_image_pb_next_thread = 0x7f09079f;

        public static final int tieba_image_pb_noreply = 0x7f09079a;

        public static final int tieba_image_quality = 0x7f0906a3;

        public static final int tieba_image_quality_high = 0x7f09070c;

        public static final int tieba_image_quality_high_menu = 0x7f090709;

        public static final int tieba_image_quality_low = 0x7f09070e;

        public static final int tieba_image_quality_low_menu = 0x7f09070b;

        public static final int tieba_image_quality_mid = 0x7f09070d;

        public static final int tieba_image_quality_mid_menu = 0x7f09070a;

        public static final int tieba_image_recommend = 0x7f0907aa;

        public static final int tieba_inform = 0x7f0907f1;

        public static final int tieba_input_active_code = 0x7f090740;

        public static final int tieba_input_name = 0x7f090735;

        public static final int tieba_input_under_characters = 0x7f0906e9;

        public static final int tieba_input_username_info = 0x7f090732;

        public static final int tieba_input_vcode = 0x7f090755;

        public static final int tieba_is_downloading = 0x7f09080c;

        public static final int tieba_is_save_draft = 0x7f0906ea;

        public static final int tieba_its_attention_prefix = 0x7f0907b9;

        public static final int tieba_its_bar = 0x7f0906fa;

        public static final int tieba_its_fans_prefix = 0x7f0907bc;

        public static final int tieba_last_reply = 0x7f0907fc;

        public static final int tieba_last_update_time = 0x7f090820;

        public static final int tieba_lbs_post = 0x7f0907d9;

        public static final int tieba_lbs_post_content_hint = 0x7f0907db;

        public static final int tieba_lbs_reply = 0x7f0907da;

        public static final int tieba_level_up = 0x7f0907f7;

        public static final int tieba_like_bar = 0x7f090764;

        public static final int tieba_like_browser_bar = 0x7f0907f2;

        public static final int tieba_like_nodata = 0x7f0906dd;

        public static final int tieba_like_success = 0x7f09076b;

        public static final int tieba_like_success_and_addto_list = 0x7f09076c;

        public static final int tieba_load_fail = 0x7f0907c3;

        public static final int tieba_load_more = 0x7f0906c9;

        public static final int tieba_loading = 0x7f0906cc;

        public static final int tieba_loading_version_error = 0x7f090815;

        public static final int tieba_loading_version_info = 0x7f090814;

        public static final int tieba_login_block_tip = 0x7f090795;

        public static final int tieba_login_feedback = 0x7f090763;

        public static final int tieba_login_home_tab = 0x7f090762;

        public static final int tieba_login_manage_account = 0x7f09075f;

        public static final int tieba_login_to_chat = 0x7f0907bd;

        public static final int tieba_login_to_post = 0x7f090761;

        public static final int tieba_login_to_use = 0x7f090760;

        public static final int tieba_man = 0x7f0906fe;

        public static final int tieba_manage = 0x7f090782;

        public static final int tieba_manage_mode = 0x7f09077c;

        public static final int tieba_mark = 0x7f090683;

        public static final int tieba_mark_nodata = 0x7f0906de;

        public static final int tieba_mention_atme = 0x7f0906b5;

        public static final int tieba_mention_atme_nodata = 0x7f0906b9;

        public static final int tieba_mention_replyme = 0x7f0906b4;

        public static final int tieba_mention_replyme_nodata = 0x7f0906b8;

        public static final int tieba_mention_replyme_post = 0x7f0906b7;

        public static final int tieba_mention_replyme_thread = 0x7f0906b6;

        public static final int tieba_minute = 0x7f090822;

        public static final int tieba_mobile_login = 0x7f0906b0;

        public static final int tieba_month = 0x7f0906c3;

        public static final int tieba_msg_remind = 0x7f090701;

        public static final int tieba_mush_more = 0x7f090827;

        public static final int tieba_my_attention = 0x7f0907ae;

        public static final int tieba_my_attention_prefix = 0x7f0907b8;

        public static final int tieba_my_bar = 0x7f0906f9;

        public static final int tieba_my_chat = 0x7f0907bf;

        public static final int tieba_my_fans = 0x7f0907af;

        public static final int tieba_my_fans_prefix = 0x7f0907bb;

        public static final int tieba_my_info = 0x7f090712;

        public static final int tieba_my_lbs_text = 0x7f0907dc;

        public static final int tieba_my_like_forums = 0x7f0907b6;

        public static final int tieba_my_mark = 0x7f090684;

        public static final int tieba_my_mention = 0x7f0907ad;

        public static final int tieba_my_post = 0x7f0907b0;

        public static final int tieba_name = 0x7f090678;

        public static final int tieba_name_not_use = 0x7f090734;

        public static final int tieba_nearby = 0x7f0907ab;

        public static final int tieba_neednot_update = 0x7f09074d;

        public static final int tieba_net_error = 0x7f09082b;

        public static final int tieba_neterror = 0x7f090679;

        public static final int tieba_network_accept = 0x7f090775;

        public static final int tieba_network_not_wifi = 0x7f090774;

        public static final int tieba_network_title = 0x7f090772;

        public static final int tieba_network_wifi = 0x7f090773;

        public static final int tieba_new_fans = 0x7f090722;

        public static final int tieba_new_version = 0x7f0907d8;

        public static final int tieba_next_page = 0x7f090689;

        public static final int tieba_no_attention_other = 0x7f0907cc;

        public static final int tieba_no_data = 0x7f0906d0;

        public static final int tieba_no_fan_other = 0x7f0907ca;

        public static final int tieba_no_like_forum_other = 0x7f0907c8;

        public static final int tieba_no_more_mark = 0x7f0906cb;

        public static final int tieba_no_more_to_load = 0x7f0906ca;

        public static final int tieba_no_post_info = 0x7f0906be;

        public static final int tieba_no_receive_code = 0x7f09073c;

        public static final int tieba_no_recent_chat = 0x7f090800;

        public static final int tieba_no_support_page = 0x7f0907c2;

        public static final int tieba_normal_login = 0x7f0906af;

        public static final int tieba_not_have_attention = 0x7f0907cb;

        public static final int tieba_not_have_fans = 0x7f0907c9;

        public static final int tieba_not_have_like_bars = 0x7f0907c7;

        public static final int tieba_not_save = 0x7f0906eb;

        public static final int tieba_notify = 0x7f0906f4;

        public static final int tieba_notify_chat = 0x7f0907d2;

        public static final int tieba_notify_click = 0x7f0907d3;

        public static final int tieba_notify_fans = 0x7f0907d1;

        public static final int tieba_notify_msg = 0x7f0907d0;

        public static final int tieba_notify_text = 0x7f0907d4;

        public static final int tieba_operation = 0x7f09067f;

        public static final int tieba_pack_up = 0x7f0907f3;

        public static final int tieba_pb_nodata = 0x7f0906e0;

        public static final int tieba_pb_reply_hint = 0x7f0907ed;

        public static final int tieba_person = 0x7f0907ba;

        public static final int tieba_person_info = 0x7f0906ef;

        public static final int tieba_person_info_text = 0x7f090685;

        public static final int tieba_pic = 0x7f090746;

        public static final int tieba_pic_parser_error = 0x7f0906cf;

        public static final int tieba_post_new_thread = 0x7f0906c6;

        public static final int tieba_post_x_floor = 0x7f0906e2;

        public static final int tieba_pre_page = 0x7f090688;

        public static final int tieba_promoted_message_text = 0x7f09076a;

        public static final int tieba_psw_tip = 0x7f090744;

        public static final int tieba_pull_to_refresh = 0x7f09081e;

        public static final int tieba_pulldown_lasttime = 0x7f0907fb;

        public static final int tieba_pulldown_loading = 0x7f0907f9;

        public static final int tieba_pulldown_loosen = 0x7f0907fa;

        public static final int tieba_pulldown_refresh = 0x7f0907f8;

        public static final int tieba_putin_account = 0x7f090776;

        public static final int tieba_quit = 0x7f09069b;

        public static final int tieba_recommend_app = 0x7f0907b7;

        public static final int tieba_recommend_title = 0x7f090766;

        public static final int tieba_redirect_to = 0x7f09077f;

        public static final int tieba_refresh = 0x7f09067d;

        public static final int tieba_reg_info = 0x7f09073a;

        public static final int tieba_remind = 0x7f0906f1;

        public static final int tieba_remind_frequency = 0x7f090715;

        public static final int tieba_remind_info = 0x7f090714;

        public static final int tieba_remind_later = 0x7f090728;

        public static final int tieba_remind_tone = 0x7f09074a;

        public static final int tieba_remind_vibrate = 0x7f09074b;

        public static final int tieba_remove_mark = 0x7f09072d;

        public static final int tieba_reply = 0x7f09067e;

        public static final int tieba_reply_prefix = 0x7f0906c1;

        public static final int tieba_reply_sub_floor = 0x7f0906e4;

        public static final int tieba_reply_suffix = 0x7f0906c2;

        public static final int tieba_reply_x_floor = 0x7f0906e3;

        public static final int tieba_resend_code = 0x7f09073d;

        public static final int tieba_resend_code_second = 0x7f09073e;

        public static final int tieba_retry = 0x7f0906c4;

        public static final int tieba_retry_rightnow = 0x7f0907e1;

        public static final int tieba_rotate = 0x7f0907a5;

        public static final int tieba_rotate_left = 0x7f0907a1;

        public static final int tieba_rotate_left_right = 0x7f0907a3;

        public static final int tieba_rotate_right = 0x7f0907a2;

        public static final int tieba_rotate_up_down = 0x7f0907a4;

        public static final int tieba_save = 0x7f09068a;

        public static final int tieba_save_data_band = 0x7f0906a1;

        public static final int tieba_save_error = 0x7f09068b;

        public static final int tieba_save_image_to_album = 0x7f090779;

        public static final int tieba_saving = 0x7f090726;

        public static final int tieba_search = 0x7f09068f;

        public static final int tieba_search_bar = 0x7f09068c;

        public static final int tieba_search_bar_post = 0x7f09068e;

        public static final int tieba_search_friend = 0x7f0906e8;

        public static final int tieba_search_in_baidu = 0x7f0907d7;

        public static final int tieba_search_post = 0x7f0907d6;

        public static final int tieba_search_post_hint = 0x7f09068d;

        public static final int tieba_second = 0x7f090825;

        public static final int tieba_select_friend = 0x7f0906e7;

        public static final int tieba_select_tags = 0x7f0907e5;

        public static final int tieba_self_intro = 0x7f090700;

        public static final int tieba_send = 0x7f0906c7;

        public static final int tieba_send_post = 0x7f0906c8;

        public static final int tieba_send_reply = 0x7f0906d4;

        public static final int tieba_send_success = 0x7f0906d8;

        public static final int tieba_sending = 0x7f0906d7;

        public static final int tieba_server_404 = 0x7f0907ce;

        public static final int tieba_setup = 0x7f090697;

        public static final int tieba_sex = 0x7f0906fd;

        public static final int tieba_share = 0x7f0907de;

        public static final int tieba_share_desctription = 0x7f090769;

        public static final int tieba_share_format = 0x7f0907df;

        public static final int tieba_share_hhoto_tieba = 0x7f09082a;

        public static final int tieba_share_label = 0x7f090768;

        public static final int tieba_share_location = 0x7f090717;

        public static final int tieba_share_photo_motu = 0x7f090829;

        public static final int tieba_share_to = 0x7f0907e0;

        public static final int tieba_show = 0x7f090738;

        public static final int tieba_show_all = 0x7f0907ee;

        public static final int tieba_show_good = 0x7f0907ef;

        public static final int tieba_show_image = 0x7f0907f0;

        public static final int tieba_show_photo = 0x7f090767;

        public static final int tieba_sign_notification_content = 0x7f090706;

        public static final int tieba_sign_point = 0x7f090770;

        public static final int tieba_sign_remind = 0x7f090702;

        public static final int tieba_sign_remind_outline = 0x7f090704;

        public static final int tieba_sign_remind_time = 0x7f090703;

        public static final int tieba_sign_remind_time_text = 0x7f090705;

        public static final int tieba_sign_success = 0x7f09076d;

        public static final int tieba_sign_user = 0x7f09076f;

        public static final int tieba_skip_page = 0x7f09077b;

        public static final int tieba_start_full_tieba_from_mark = 0x7f09081b;

        public static final int tieba_start_full_tieba_from_mention = 0x7f09081c;

        public static final int tieba_start_full_tieba_from_name = 0x7f09081a;

        public static final int tieba_sub_pb_load_more = 0x7f0907f6;

        public static final int tieba_success = 0x7f090692;

        public static final int tieba_sync_mark_fail = 0x7f0907e2;

        public static final int tieba_sync_mark_fail_con = 0x7f0907e3;

        public static final int tieba_syncing = 0x7f0906cd;

        public static final int tieba_system_no_service = 0x7f0907c0;

        public static final int tieba_tag = 0x7f090828;

        public static final int tieba_tag_is_null = 0x7f0907e6;

        public static final int tieba_tag_name = 0x7f0907e4;

        public static final int tieba_tag_suggect = 0x7f090806;

        public static final int tieba_tag_suggect_no_tag = 0x7f090807;

        public static final int tieba_take_photo = 0x7f0906d9;

        public static final int tieba_text_no_search_record = 0x7f0906a4;

        public static final int tieba_text_no_suggest = 0x7f0906a5;

        public static final int tieba_text_page = 0x7f090780;

        public static final int tieba_text_post = 0x7f0907b5;

        public static final int tieba_thread = 0x7f0906bd;

        public static final int tieba_three_point = 0x7f0907a0;

        public static final int tieba_tieba_client = 0x7f090730;

        public static final int tieba_title = 0x7f0907a9;

        public static final int tieba_title_login = 0x7f0906b3;

        public static final int tieba_title_vcode = 0x7f0906a9;

        public static final int tieba_too_many_face = 0x7f09072e;

        public static final int tieba_too_much_tags = 0x7f0907e9;

        public static final int tieba_tow_minute = 0x7f09071d;

        public static final int tieba_unfold_like_forum = 0x7f090804;

        public static final int tieba_update_client = 0x7f0906f3;

        public static final int tieba_update_new_ver = 0x7f090727;

        public static final int tieba_upload = 0x7f0907cf;

        public static final int tieba_upload_head = 0x7f0907c5;

        public static final int tieba_upload_head_ok = 0x7f0907c6;

        public static final int tieba_upload_image_quality = 0x7f090707;

        public static final int tieba_use_full_version = 0x7f090816;

        public static final int tieba_user = 0x7f090737;

        public static final int tieba_user_name = 0x7f090823;

        public static final int tieba_user_name_rule = 0x7f090741;

        public static final int tieba_user_psw_rule = 0x7f090742;

        public static final int tieba_user_server_agreement = 0x7f09073f;

        public static final int tieba_user_with_colon = 0x7f09078e;

        public static final int tieba_vcode_change_image = 0x7f0906ed;

        public static final int tieba_vcode_refresh = 0x7f0906aa;

        public static final int tieba_video = 0x7f0906ee;

        public static final int tieba_view = 0x7f090680;

        public static final int tieba_view_host = 0x7f090681;

        public static final int tieba_view_image_quality_close_menu = 0x7f090749;

        public static final int tieba_view_image_quality_high_menu = 0x7f090747;

        public static final int tieba_view_image_quality_low_menu = 0x7f090748;

        public static final int tieba_view_pb = 0x7f0906bb;

        public static final int tieba_view_post = 0x7f0906ba;

        public static final int tieba_view_reverse = 0x7f090682;

        public static final int tieba_want_login = 0x7f090796;

        public static final int tieba_web_view_corrupted = 0x7f090808;

        public static final int tieba_woman = 0x7f0906ff;

        public static final int tieba_write_title_hint = 0x7f0906d3;

        public static final int tieba_your_location = 0x7f0907d5;

        public static final int tipsinit = 0x7f090152;

        public static final int title_activity_bao_ruan_pay = 0x7f090116;

        public static final int title_activity_entry = 0x7f09010e;

        public static final int title_activity_ji_you_pay = 0x7f090117;

        public static final int title_activity_ku_pad_pay = 0x7f090115;

        public static final int title_activity_main = 0x7f090113;

        public static final int title_activity_payment_order_baidu = 0x7f090114;

        public static final int title_activity_payment_order_checkout = 0x7f090110;

        public static final int title_activity_payment_order_dj = 0x7f090112;

        public static final int title_activity_payment_order_egame_net = 0x7f090111;

        public static final int title_activity_test = 0x7f09010f;

        public static final int title_display_time_between = 0x7f09019b;

        public static final int title_display_type = 0x7f09019f;

        public static final int toast_exit_tips = 0x7f0901ba;

        public static final int toast_refresh_success = 0x7f0901e7;

        public static final int toast_root_dir_tips = 0x7f0901e6;

        public static final int toast_tip_memory = 0x7f090164;

        public static final int toast_tip_total_release_memory = 0x7f090163;

        public static final int todo = 0x7f090203;

        public static final int tool_bar_back_to = 0x7f0901e9;

        public static final int tool_bar_back_to_root = 0x7f0901e8;

        public static final int tool_bar_paste = 0x7f0901ed;

        public static final int tool_bar_refresh = 0x7f0901eb;

        public static final int tool_bar_search = 0x7f0901ee;

        public static final int tool_bar_select = 0x7f0901ea;

        public static final int tool_bar_view_mode = 0x7f0901ec;

        public static final int total_feeHint = 0x7f09014c;

        public static final int total_memory = 0x7f090160;

        public static final int uc_name = 0x7f0900e1;

        public static final int uc_old_account_login = 0x7f09020a;

        public static final int umeng_common_action_cancel = 0x7f090222;

        public static final int umeng_common_action_continue = 0x7f090221;

        public static final int umeng_common_action_info_exist = 0x7f09021e;

        public static final int umeng_common_action_pause = 0x7f090220;

        public static final int umeng_common_download_failed = 0x7f090225;

        public static final int umeng_common_download_notification_prefix = 0x7f090223;

        public static final int umeng_common_info_interrupt = 0x7f09021f;

        public static final int umeng_common_network_break_alert = 0x7f090224;

        public static final int unInstall = 0x7f09016d;

        public static final int unicom_pay = 0x7f090141;

        public static final int unionpay_name = 0x7f090118;

        public static final int update = 0x7f09011c;

        public static final int update_apk_size_prompt_update_check = 0x7f09055d;

        public static final int update_dialog_cancel_update_check = 0x7f090560;

        public static final int update_dialog_ok_update_check = 0x7f09055f;

        public static final int update_dialog_titile_update_check = 0x7f09055b;

        public static final int update_must_be = 0x7f09055e;

        public static final int userinfo_address = 0x7f0900cf;

        public static final int uucun_name = 0x7f0900ef;

        public static final int verifycode_useless = 0x7f09058d;

        public static final int waiting = 0x7f0901f7;

        public static final int wali_name = 0x7f090101;

        public static final int wdj_name = 0x7f090102;

        public static final int wyx_name = 0x7f0900e4;

        public static final int yeepay_name = 0x7f0900f6;

        public static final int youbei_pay = 0x7f090120;

        public static final int zhengtu_pay = 0x7f090143;

    }

    public static final class menu {
        // aapt resource value: 0x7f0c0000
        public static final int activity_bao_ruan_pay = 0x7f0c0000;

        // aapt resource value: 0x7f0c0001
        public static final int activity_entry = 0x7f0c0001;

        // aapt resource value: 0x7f0c0002
        public static final int activity_huawei_pay = 0x7f0c0002;

        // aapt resource value: 0x7f0c0003
        public static final int activity_ji_you_pay = 0x7f0c0003;

        // aapt resource value: 0x7f0c0004
        public static final int activity_ku_pad_pay = 0x7f0c0004;

        // aapt resource value: 0x7f0c0005
        public static final int activity_main = 0x7f0c0005;

        // aapt resource value: 0x7f0c0006
        public static final int activity_payment_order_checkout = 0x7f0c0006;

        // aapt resource value: 0x7f0c0007
        public static final int activity_test = 0x7f0c0007;

        // aapt resource value: 0x7f0c0008
        public static final int order_egame_net = 0x7f0c0008;

        // aapt resource value: 0x7f0c0009
        public static final int payment_order_baidu = 0x7f0c0009;

    }

}
