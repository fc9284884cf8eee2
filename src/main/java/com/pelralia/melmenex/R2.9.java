package com.pelralia.melmenex;

/**
 * Holds only int constants, grouped under the nested class drawable. Each one is a static final
 * int set to a literal, so it is a compile-time constant. javac copies the number into every class
 * that reads it instead of looking it up here at run time. If a value changes, classes compiled
 * against the old value keep using the old number until they are rebuilt.
 */
public final class R2 {

	/**
	 * Names in this class are sorted in ASCII order, and their values rise with them. Each value
	 * is exactly one more than the one before it, with no gaps, from 0x1401 to 0x15be. Because '_'
	 * sorts below the lowercase letters, ic_story_ic_selected comes before ic_story_icon_normal,
	 * and ic_list_title_sound comes before ic_list_title_sound_16. Adding a name in the middle
	 * means choosing between two things. Either the sort order breaks, or every later value moves
	 * up by one, which brings the inlining problem noted on the outer class.
	 */
	public static final class drawable {
        /**
         * First value of the run. A constant's position in the list is its value minus 0x1401. For
         * example, ic_launcher is 0x1448 - 0x1401 = 0x47, so it is the 72nd entry (index 71).
         */
        public static final int ic_full_week_checkin_bg=0x1401;
		public static final int ic_garlic_dog_dev = 0x1402;
		public static final int ic_gif_add_teacher_bg = 0x1403;
		public static final int ic_gift_get_success_bg = 0x1404;
        /**
         * Spacing and indentation vary from line to line, but the value rule doesn't: each line
         * still holds the previous value plus one.
         */
        public static final int ic_gift_info_bg=0x1405;
        public static final int ic_go_look = 0x1406;
        public static final int ic_go_read_btn=0x1407;
		public static final int ic_go_record = 0x1408;
        public static final int ic_go_share = 0x1409;
		public static final int ic_goread = 0x140a;
        public static final int ic_grey_triangle=0x140b;
		public static final int ic_grow_btn = 0x140c;
        public static final int ic_grow_btn_v2 = 0x140d;
		public static final int ic_grow_curve = 0x140e;
        public static final int ic_grow_left_bg=0x140f;
		public static final int ic_grow_right_bg_9_1 = 0x1410;
		public static final int ic_grow_tab_left_normal = 0x1411;
        public static final int ic_grow_tab_left_select=0x1412;
        public static final int ic_grow_tab_right_normal=0x1413;
		public static final int ic_grow_tab_right_select = 0x1414;

		/**
		 * Blank lines like this one do not start a new block of numbers. 0x1415 follows 0x1414
		 * from the line above.
		 */
		public static final int ic_guide_line_top_left = 0x1415;
        public static final int ic_guide_video_blue_enabled=0x1416;
        public static final int ic_guide_video_glyphomancy_blue_enabled = 0x1417;
		public static final int ic_guide_video_glyphomancy_not_enabled = 0x1418;
		public static final int ic_guide_video_not_enabled = 0x1419;
		public static final int ic_guide_video_read_blue_enabled = 0x141a;
        public static final int ic_guide_video_read_not_enabled=0x141b;
		public static final int ic_hand = 0x141c;
		public static final int ic_happy_story_bg = 0x141d;
		public static final int ic_holo_btn_bg = 0x141e;
		public static final int ic_holo_btn_bg_red = 0x141f;
		public static final int ic_home_7_day_banner_market = 0x1420;
        public static final int ic_home_event_banner=0x1421;
        public static final int ic_home_get_gift=0x1422;
		public static final int ic_home_parent_banner_market = 0x1423;
		public static final int ic_home_parent_class_banner = 0x1424;
		public static final int ic_home_top_bg = 0x1425;
        public static final int ic_honorary_bottom_tip=0x1426;
        public static final int ic_honorary_finish_bg = 0x1427;
        public static final int ic_honorary_go=0x1428;
        public static final int ic_i_know = 0x1429;
		public static final int ic_invite_bg_default = 0x142a;
		public static final int ic_invite_gift_bg_invite = 0x142b;
        public static final int ic_invite_gift_bg_mumber=0x142c;
        public static final int ic_invite_gift_bg_vip = 0x142d;
		public static final int ic_invite_gift_keep_new_bg = 0x142e;
		public static final int ic_invite_gift_title = 0x142f;
        public static final int ic_invite_pendant = 0x1430;
        public static final int ic_invite_revenue_title=0x1431;
        public static final int ic_invite_share_btn=0x1432;
		public static final int ic_invite_share_long_btn = 0x1433;
		public static final int ic_invite_wait_bg = 0x1434;
		public static final int ic_invite_with_gift = 0x1435;
		public static final int ic_invoce_issued = 0x1436;
        public static final int ic_invoice_application_complete=0x1437;
        public static final int ic_invoice_example_close = 0x1438;
		public static final int ic_invoice_icon = 0x1439;
		public static final int ic_invoice_loaded_close = 0x143a;
		public static final int ic_invoice_on = 0x143b;
        public static final int ic_invoice_reject=0x143c;
        /**
         * Names such as this one are kept exactly as spelled, because callers refer to them by
         * this exact name. Renaming one means every caller must be changed too.
         */
        public static final int ic_jiangzhuang_collect = 0x143d;
        public static final int ic_keyboard_black_24dp=0x143e;
        public static final int ic_kid_login = 0x143f;
        public static final int ic_kid_ring = 0x1440;
        public static final int ic_kid_welcome=0x1441;
		public static final int ic_kinder_btn = 0x1442;
        public static final int ic_knowledge_entry=0x1443;
		public static final int ic_label_free = 0x1444;
        public static final int ic_large_go_read=0x1445;
		public static final int ic_last_month = 0x1446;
		public static final int ic_last_year = 0x1447;
		/**
		 * This constant follows the same numbering rule as its neighbours. Nothing about the name
		 * gives it a separate or reserved value here.
		 */
		public static final int ic_launcher = 0x1448;
		public static final int ic_lead_fast = 0x1449;
        public static final int ic_lead_slow=0x144a;
        public static final int ic_lead_stand=0x144b;
		public static final int ic_leaf_dog_dev = 0x144c;
		public static final int ic_level = 0x144d;
		public static final int ic_level_text_bg = 0x144e;
		public static final int ic_lingyang = 0x144f;
        public static final int ic_list_title_sound=0x1450;
        public static final int ic_list_title_sound_16 = 0x1451;
        public static final int ic_list_title_sound_disable = 0x1452;
		public static final int ic_list_title_sound_disable_16 = 0x1453;
		public static final int ic_list_title_sound_red = 0x1454;

		public static final int ic_loading_gif = 0x1455;
		public static final int ic_location_actived = 0x1456;
		public static final int ic_location_actived_v2 = 0x1457;
		public static final int ic_location_normal = 0x1458;
        public static final int ic_location_normal_v2=0x1459;
        public static final int ic_lock=0x145a;
		public static final int ic_locked_medal = 0x145b;
        public static final int ic_login_phone = 0x145c;
        public static final int ic_login_pwd = 0x145d;
		public static final int ic_login_qrcode = 0x145e;
        public static final int ic_login_wechat = 0x145f;
		public static final int ic_login_yey = 0x1460;
		public static final int ic_logistics_arrow = 0x1461;

		public static final int ic_logistics_sf = 0x1462;
		public static final int ic_logistics_top_bg = 0x1463;
        public static final int ic_logo_rule_dog_dev=0x1464;
        public static final int ic_main_new_baike=0x1465;
        public static final int ic_main_new_dr_tian=0x1466;
        public static final int ic_main_new_hbk=0x1467;
        public static final int ic_main_new_mzlz=0x1468;
        public static final int ic_main_new_sc=0x1469;
        public static final int ic_main_new_sj=0x146a;
        public static final int ic_main_new_story=0x146b;
        public static final int ic_main_new_swjz=0x146c;
        public static final int ic_make_poster=0x146d;
        public static final int ic_male=0x146e;
        public static final int ic_manual = 0x146f;
        public static final int ic_medal_base = 0x1470;
        public static final int ic_medal_empty=0x1471;
        public static final int ic_medal_share = 0x1472;
        public static final int ic_medal_show_all = 0x1473;
        public static final int ic_medal_title_src = 0x1474;
        public static final int ic_medal_wear=0x1475;
        public static final int ic_memoir_back = 0x1476;
        public static final int ic_message_selected = 0x1477;
		public static final int ic_message_unselected = 0x1478;
        public static final int ic_mine_boy=0x1479;
        public static final int ic_mine_card_bg = 0x147a;
        public static final int ic_mine_card_bg_small = 0x147b;
        public static final int ic_mine_gender_boy = 0x147c;
        public static final int ic_mine_gender_girl = 0x147d;
		public static final int ic_mine_girl = 0x147e;
        public static final int ic_mine_logistics=0x147f;
		public static final int ic_mine_msg = 0x1480;
        public static final int ic_mine_top_bg = 0x1481;
        public static final int ic_mine_vip = 0x1482;
        public static final int ic_mine_vip_buy_banner=0x1483;
		public static final int ic_mine_vip_expire_banner = 0x1484;
		public static final int ic_mine_vip_glory = 0x1485;
		/**
		 * The value sequence runs straight through the 0x14.. range with no reserved slots. Each
		 * hex digit position simply carries over, for example 0x147f to 0x1480 between
		 * ic_mine_logistics and ic_mine_msg.
		 */
		public static final int ic_mine_white_card_bg = 0x1486;
        public static final int ic_mini_red_envelope=0x1487;
		public static final int ic_minus_disenable = 0x1488;
		public static final int ic_minus_disenable_blue = 0x1489;
		public static final int ic_minus_disenable_red = 0x148a;
        public static final int ic_minus_enable=0x148b;
		public static final int ic_minus_enable_blue = 0x148c;
        public static final int ic_minus_enable_red=0x148d;
        public static final int ic_msg_dog=0x148e;
		public static final int ic_msg_dog_card_bg = 0x148f;
		public static final int ic_msg_more = 0x1490;

		public static final int ic_msg_not_remind_selected = 0x1491;
		public static final int ic_msg_not_remind_unselected = 0x1492;
		public static final int ic_msg_remind_dialog_bg = 0x1493;
		public static final int ic_msg_remind_selected = 0x1494;
		public static final int ic_msg_remind_unselected = 0x1495;
        public static final int ic_msg_teacher_card_bg=0x1496;
		public static final int ic_msg_works_card_bg = 0x1497;
        public static final int ic_mtrl_checked_circle = 0x1498;
		public static final int ic_mtrl_chip_checked_black = 0x1499;
		public static final int ic_mtrl_chip_checked_circle = 0x149a;
        public static final int ic_mtrl_chip_close_circle=0x149b;
		public static final int ic_music_dog_dev = 0x149c;

		public static final int ic_music_stop_dog_dev = 0x149d;
		public static final int ic_my_award_btn = 0x149e;
		public static final int ic_my_favorites = 0x149f;
		public static final int ic_my_review = 0x14a0;
        public static final int ic_my_work = 0x14a1;
        public static final int ic_my_works_share=0x14a2;
		public static final int ic_my_works_share_2 = 0x14a3;
		public static final int ic_my_works_tip_bg = 0x14a4;
		public static final int ic_net_error = 0x14a5;
		public static final int ic_new_dog_btn = 0x14a6;
        public static final int ic_new_dog_coin=0x14a7;
        public static final int ic_new_fans=0x14a8;
		public static final int ic_new_followers = 0x14a9;
		public static final int ic_new_invite_condition_normal_red = 0x14aa;
		public static final int ic_new_invite_condition_normal_white = 0x14ab;
        public static final int ic_new_invite_with_gift_award=0x14ac;
        public static final int ic_new_invite_with_gift_get_money=0x14ad;
		public static final int ic_new_invite_with_gift_red_start = 0x14ae;
        public static final int ic_new_invite_with_gift_rule = 0x14af;
        public static final int ic_new_invite_with_gift_share = 0x14b0;
        public static final int ic_new_likes=0x14b1;
		public static final int ic_new_lock = 0x14b2;
		public static final int ic_new_replay = 0x14b3;
		public static final int ic_new_res_bg = 0x14b4;
		public static final int ic_next = 0x14b5;
        public static final int ic_next_two_week=0x14b6;
        public static final int ic_no_agree=0x14b7;
		public static final int ic_no_invitation_record = 0x14b8;
		public static final int ic_notice_close = 0x14b9;
		public static final int ic_nzwg_webp_1 = 0x14ba;
		public static final int ic_nzwg_webp_2 = 0x14bb;
		public static final int ic_old_user_focus = 0x14bc;
        public static final int ic_order_success=0x14bd;
        public static final int ic_outfit=0x14be;
        public static final int ic_pad_share_achievment=0x14bf;
		public static final int ic_pad_to_read = 0x14c0;
		public static final int ic_parent_class_add_teacher = 0x14c1;

		/**
		 * Sorted by its spelling as written, so "tercher" falls after "teacher" on the line above.
		 */
		public static final int ic_parent_class_add_tercher_market = 0x14c2;
		public static final int ic_parent_class_dialog_bg = 0x14c3;
		public static final int ic_parent_class_dialog_item_card = 0x14c4;
		public static final int ic_parent_class_dog = 0x14c5;
        public static final int ic_parent_class_market_bg_2 = 0x14c6;
		public static final int ic_parent_dialog_bg = 0x14c7;

		public static final int ic_parental_control = 0x14c8;
		public static final int ic_pop_notificatioon_default = 0x14c9;
		public static final int ic_poster_make_bg = 0x14ca;
		public static final int ic_preference_normal = 0x14cb;
        public static final int ic_preference_pressed=0x14cc;
        public static final int ic_print_entry=0x14cd;
		public static final int ic_print_my_works = 0x14ce;
        public static final int ic_print_pdf_cover=0x14cf;
        public static final int ic_print_top = 0x14d0;
        public static final int ic_question = 0x14d1;
		public static final int ic_question_category_1 = 0x14d2;
        public static final int ic_question_category_2 = 0x14d3;
        public static final int ic_question_category_3 = 0x14d4;
        public static final int ic_question_category_4=0x14d5;
		public static final int ic_question_category_normal = 0x14d6;

		public static final int ic_question_category_pressed = 0x14d7;
		public static final int ic_question_item_bg = 0x14d8;
		public static final int ic_question_more = 0x14d9;
		public static final int ic_question_work_wall = 0x14da;
        public static final int ic_radio_off = 0x14db;
        public static final int ic_radio_on = 0x14dc;
		public static final int ic_read_achievement = 0x14dd;
		public static final int ic_read_achievementb_big = 0x14de;
		public static final int ic_read_acrh = 0x14df;
        public static final int ic_read_acrh_v2 = 0x14e0;
        public static final int ic_read_arrow_right = 0x14e1;
        public static final int ic_read_banner = 0x14e2;
		public static final int ic_read_banner_arrow = 0x14e3;
        public static final int ic_read_banner_name=0x14e4;
        public static final int ic_read_banner_read=0x14e5;
		public static final int ic_read_book = 0x14e6;
		public static final int ic_read_cloud_clock = 0x14e7;

		public static final int ic_read_control = 0x14e8;
		public static final int ic_read_dog_checkin_wenchang = 0x14e9;
		public static final int ic_read_dog_nocheckin_wenchang = 0x14ea;
		public static final int ic_read_gift_b = 0x14eb;
        public static final int ic_read_gift_bg = 0x14ec;
        public static final int ic_read_gift_bg_small = 0x14ed;
        public static final int ic_read_grop = 0x14ee;
        public static final int ic_read_message_bg = 0x14ef;
        public static final int ic_read_message_bg_small = 0x14f0;
        public static final int ic_read_name_tip = 0x14f1;
        public static final int ic_read_new_dog = 0x14f2;
		public static final int ic_read_new_dog_small = 0x14f3;

		public static final int ic_read_new_gift = 0x14f4;
		public static final int ic_read_new_gift_small = 0x14f5;
		public static final int ic_read_new_messages = 0x14f6;

		public static final int ic_read_new_messages_small = 0x14f7;
        public static final int ic_read_page_head=0x14f8;
		public static final int ic_read_plan = 0x14f9;
		public static final int ic_read_process_1_actived = 0x14fa;

		public static final int ic_read_process_1_normal = 0x14fb;
		public static final int ic_read_process_1_normal_v2 = 0x14fc;
		public static final int ic_read_process_1_v2 = 0x14fd;
		public static final int ic_read_process_2_actived = 0x14fe;
        /**
         * At 0x14ff the low byte is at its maximum. The next entry is 0x1500, which keeps the
         * plus-one rule across the byte boundary.
         */
        public static final int ic_read_process_2_normal=0x14ff;
		public static final int ic_read_process_2_normal_v2 = 0x1500;
		public static final int ic_read_process_2_v2 = 0x1501;

		public static final int ic_read_process_3_actived = 0x1502;
		public static final int ic_read_process_3_normal = 0x1503;
		public static final int ic_read_process_3_normal_v2 = 0x1504;
		public static final int ic_read_process_3_v2 = 0x1505;

		public static final int ic_read_process_av = 0x1506;
        public static final int ic_read_process_bg = 0x1507;
        public static final int ic_read_process_bg_1 = 0x1508;
		public static final int ic_read_process_bg_2 = 0x1509;
        public static final int ic_read_process_bg_3 = 0x150a;
        public static final int ic_read_recent_more = 0x150b;
        public static final int ic_read_report = 0x150c;
        public static final int ic_read_report_audio=0x150d;
        public static final int ic_read_report_bg = 0x150e;
        public static final int ic_read_report_title = 0x150f;
        public static final int ic_read_start = 0x1510;

        public static final int ic_read_time_png = 0x1511;
        public static final int ic_read_wenchang = 0x1512;
        public static final int ic_read_yyd_banner = 0x1513;
		/**
		 * From here on, the values share the 0x15 high byte up to the end of the class.
		 */
		public static final int ic_readcard_cn_selected = 0x1514;
		public static final int ic_readcard_cn_unselected = 0x1515;
		public static final int ic_readcard_eng_selected = 0x1516;
        public static final int ic_readcard_eng_unselected=0x1517;
        public static final int ic_received_certificate=0x1518;
        public static final int ic_record_button = 0x1519;
		public static final int ic_record_card_bg = 0x151a;
        public static final int ic_record_chat_bg=0x151b;
		public static final int ic_record_listent_to_me = 0x151c;
		public static final int ic_record_my_records = 0x151d;
		public static final int ic_record_name_bg = 0x151e;
        public static final int ic_record_print=0x151f;
		public static final int ic_record_qrcode = 0x1520;
		public static final int ic_record_report_new_tip = 0x1521;
		public static final int ic_record_share_wx = 0x1522;

		public static final int ic_redemption_code_warning = 0x1523;
        public static final int ic_reg_pop_1=0x1524;
		public static final int ic_reg_pop_2 = 0x1525;
		public static final int ic_reg_pop_3 = 0x1526;
		public static final int ic_reg_pop_4 = 0x1527;
        public static final int ic_reg_pop_5=0x1528;
        public static final int ic_reg_pop_center=0x1529;
        public static final int ic_regist_word_progress = 0x152a;
        public static final int ic_regist_word_progress_2 = 0x152b;
		public static final int ic_regist_word_report_arrow = 0x152c;
		public static final int ic_regist_word_report_arrow_2 = 0x152d;
		public static final int ic_regist_word_report_bg = 0x152e;

		public static final int ic_regist_word_report_ghmb = 0x152f;
		public static final int ic_regist_word_report_ghmb_2 = 0x1530;
		public static final int ic_regist_word_report_kownword = 0x1531;
        public static final int ic_regist_word_report_kownword_2=0x1532;
        public static final int ic_regist_word_report_nlxz=0x1533;
		public static final int ic_regist_word_report_nlxz_2 = 0x1534;
        public static final int ic_regist_word_report_read_btn = 0x1535;
        public static final int ic_regist_word_report_tian_suggest = 0x1536;
		public static final int ic_regist_word_report_top_2 = 0x1537;
		public static final int ic_regist_word_report_top_3 = 0x1538;
		public static final int ic_regist_word_report_top_white = 0x1539;
		public static final int ic_regist_word_report_top_white_9 = 0x153a;

		public static final int ic_register_boy_default = 0x153b;
		public static final int ic_register_boy_text = 0x153c;
		public static final int ic_register_girl_default = 0x153d;
		public static final int ic_register_girl_text = 0x153e;
		public static final int ic_register_success_bg = 0x153f;

		public static final int ic_register_test_bg = 0x1540;
		public static final int ic_register_test_word_bg = 0x1541;
		public static final int ic_remine_week_normal = 0x1542;
		public static final int ic_remine_week_selected = 0x1543;
		public static final int ic_replay_video = 0x1544;

		public static final int ic_reply_map_7_bg = 0x1545;
		public static final int ic_reply_map_bg = 0x1546;
		public static final int ic_reply_works_empty = 0x1547;
		public static final int ic_report_15_title_img = 0x1548;
        public static final int ic_report_21_title_img = 0x1549;
        public static final int ic_report_arrow_left = 0x154a;
		public static final int ic_report_arrow_mid = 0x154b;
		public static final int ic_report_arrow_right = 0x154c;
		public static final int ic_report_banner_15 = 0x154d;

		/**
		 * All the values here are distinct. That lets them appear together as case labels in one
		 * switch. A duplicate value would be a compile error there, while plain == comparisons
		 * would silently treat the two names as the same.
		 */
		public static final int ic_report_banner_21 = 0x154e;
		public static final int ic_report_banner_icon = 0x154f;
		public static final int ic_report_check_in_active = 0x1550;
		public static final int ic_report_check_in_default = 0x1551;
        public static final int ic_report_daily_bg=0x1552;
		public static final int ic_report_daily_tip_1 = 0x1553;
        public static final int ic_report_daily_tip_2 = 0x1554;
        public static final int ic_report_daily_tip_3 = 0x1555;
        public static final int ic_report_daily_tip_4=0x1556;
		public static final int ic_report_daily_tip_5 = 0x1557;
        public static final int ic_report_daily_top = 0x1558;
        public static final int ic_report_dog_run=0x1559;
		public static final int ic_report_dog_stand = 0x155a;
		public static final int ic_report_end_bg = 0x155b;
		public static final int ic_report_end_grouth = 0x155c;
		public static final int ic_report_end_top = 0x155d;

		public static final int ic_report_end_x_y = 0x155e;
		public static final int ic_report_end_zhong_jie = 0x155f;
		public static final int ic_report_go_read = 0x1560;
		public static final int ic_report_history = 0x1561;
        public static final int ic_report_jiao_yu_bu=0x1562;
        public static final int ic_report_py=0x1563;
		public static final int ic_report_pyq = 0x1564;
        public static final int ic_report_remind = 0x1565;
        public static final int ic_report_share = 0x1566;
        public static final int ic_report_share_btn=0x1567;
		public static final int ic_report_share_finish = 0x1568;
        public static final int ic_report_share_svg = 0x1569;
        public static final int ic_report_share_week = 0x156a;
		public static final int ic_report_teacher_left = 0x156b;

		public static final int ic_report_teacher_right = 0x156c;
		public static final int ic_report_weekly_bg = 0x156d;
		public static final int ic_report_weekly_bg_9 = 0x156e;
		public static final int ic_report_weekly_days = 0x156f;
        public static final int ic_report_weekly_tip_1=0x1570;
		public static final int ic_report_weekly_tip_2 = 0x1571;
		public static final int ic_report_weekly_tip_3 = 0x1572;

		public static final int ic_report_weekly_tip_4 = 0x1573;
		public static final int ic_report_weekly_top = 0x1574;
		public static final int ic_report_xhs = 0x1575;
		public static final int ic_require_report = 0x1576;
        public static final int ic_res_eyes = 0x1577;
        public static final int ic_res_heji = 0x1578;
        public static final int ic_res_like = 0x1579;
        public static final int ic_res_more=0x157a;

        public static final int ic_res_play = 0x157b;

        public static final int ic_res_voice = 0x157c;
		public static final int ic_retest_cancel = 0x157d;
		public static final int ic_retest_confirm = 0x157e;
		public static final int ic_retest_dialog_bg = 0x157f;
		public static final int ic_right_arrow_blue = 0x1580;

		public static final int ic_rule_dog_dev = 0x1581;
		public static final int ic_safety = 0x1582;
		public static final int ic_safty_big = 0x1583;
		public static final int ic_save_qr_code_button = 0x1584;
		public static final int ic_scan_code_follow_dialog = 0x1585;

		public static final int ic_school_btn = 0x1586;
		public static final int ic_search = 0x1587;
		public static final int ic_select_check = 0x1588;
		public static final int ic_select_reading_time_bottom = 0x1589;
		public static final int ic_select_reading_time_top = 0x158a;

		public static final int ic_selected_arrow = 0x158b;
        public static final int ic_share_bg = 0x158c;
        public static final int ic_share_bottom = 0x158d;
		public static final int ic_share_break_common_bottom = 0x158e;
		/**
		 * The trailing underscore is part of the name. It sorts ahead of ic_share_get_coin because
		 * 'c' < 'g' at the first differing character.
		 */
		public static final int ic_share_child_img_ = 0x158f;
		public static final int ic_share_get_coin = 0x1590;
		public static final int ic_share_medal = 0x1591;
		public static final int ic_share_read_comm = 0x1592;

		public static final int ic_share_recognize_img = 0x1593;
		public static final int ic_share_review_img = 0x1594;
		public static final int ic_share_test_comm = 0x1595;
		public static final int ic_share_wear = 0x1596;
		public static final int ic_share_weekly_dialog_bg = 0x1597;
		public static final int ic_share_weekly_exit_btn_bg = 0x1598;
		public static final int ic_share_weekly_remain_btn_bg = 0x1599;
		public static final int ic_shower = 0x159a;
		public static final int ic_signin_finish = 0x159b;
		public static final int ic_signin_today = 0x159c;
		public static final int ic_signin_unfinish = 0x159d;
        public static final int ic_sound_blue = 0x159e;
        public static final int ic_square_default = 0x159f;
        public static final int ic_square_parent = 0x15a0;
        public static final int ic_square_print=0x15a1;
        public static final int ic_square_qustion=0x15a2;
        public static final int ic_square_recive_dialog = 0x15a3;
        public static final int ic_square_video = 0x15a4;
		public static final int ic_square_warm = 0x15a5;
		public static final int ic_square_web_add_teacher = 0x15a6;
		public static final int ic_square_web_disenable = 0x15a7;
		public static final int ic_square_web_use = 0x15a8;
        /**
         * "squre" sorts after "square_web_use" because 'r' > 'a' at the fourth letter. Its value
         * follows in order at 0x15a9.
         */
        public static final int ic_squre_web_recive = 0x15a9;
        public static final int ic_star_4_1 = 0x15aa;
        public static final int ic_star_4_2 = 0x15ab;
		public static final int ic_star_4_3 = 0x15ac;
		public static final int ic_star_4_4 = 0x15ad;
		public static final int ic_star_small_off = 0x15ae;
		public static final int ic_star_small_on = 0x15af;
		public static final int ic_story_ic_selected = 0x15b0;
        public static final int ic_story_icon_normal=0x15b1;
		public static final int ic_switch_other_img = 0x15b2;
		public static final int ic_tab_dm = 0x15b3;
		public static final int ic_tab_example = 0x15b4;
		public static final int ic_tab_follow = 0x15b5;
		public static final int ic_tab_grow_stars = 0x15b6;
        public static final int ic_tab_recommend=0x15b7;
        public static final int ic_test_share_bg_big=0x15b8;
        public static final int ic_test_share_bg_small = 0x15b9;
		public static final int ic_test_word_achievement_top_bg = 0x15ba;
		public static final int ic_theme = 0x15bb;
		public static final int ic_theme_buy = 0x15bc;
		public static final int ic_theme_coin_weak = 0x15bd;
        /**
         * Last constant. The run holds 0x15be - 0x1401 + 1 = 446 values, and the next unused value
         * in sequence is 0x15bf. Appending a name that sorts after this one only needs that next
         * value and leaves every existing constant as it is.
         */
        public static final int ic_today_bg=0x15be;

    }

}
