package com.telvivo.maker.app.photo.editor.collageart;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_down_slow = 2130771980;

    public static final int anim_slide_right = 2130771981;

    public static final int anim_up = 2130771982;

    public static final int anim_up_slow = 2130771983;

    public static final int bounce_down = 2130771984;

    public static final int bounce_down_center = 2130771985;

    public static final int bounce_down_quick = 2130771986;

    public static final int bounce_up = 2130771987;

    public static final int bounce_up_center = 2130771988;

    public static final int bounce_up_quick = 2130771989;

    public static final int down_show_anim = 2130772006;

    public static final int down_show_anim2 = 2130772007;

    public static final int fade_in_1 = 2130772008;

    public static final int fade_out_1 = 2130772009;

    public static final int gallery_anim = 2130772011;

    public static final int hide_bar_anim = 2130772012;

    public static final int hide_hint_control_anim = 2130772013;

    public static final int show_hint_control_anim = 2130772023;

    public static final int up_hide_anim = 2130772024;

    public static final int up_show_anim = 2130772025;

    public static final int zoom_in_new = 2130772026;

    public static final int zoom_out_new = 2130772027;

    private anim() {}
  }

  public static final class attr {
    public static final int civ_border_color = 2130968785;

    public static final int civ_border_overlay = 2130968786;

    public static final int civ_border_width = 2130968787;

    public static final int civ_circle_background_color = 2130968788;

    public static final int cornerRadius = 2130968889;

    public static final int pstsDividerColor = 2130969445;

    public static final int pstsDividerPadding = 2130969446;

    public static final int pstsDividerWidth = 2130969447;

    public static final int pstsIndicatorColor = 2130969448;

    public static final int pstsIndicatorHeight = 2130969449;

    public static final int pstsPaddingMiddle = 2130969450;

    public static final int pstsScrollOffset = 2130969451;

    public static final int pstsShouldExpand = 2130969452;

    public static final int pstsTabBackground = 2130969453;

    public static final int pstsTabPaddingLeftRight = 2130969454;

    public static final int pstsTabTextAllCaps = 2130969455;

    public static final int pstsTabTextAlpha = 2130969456;

    public static final int pstsTabTextColor = 2130969457;

    public static final int pstsTabTextFontFamily = 2130969458;

    public static final int pstsTabTextSize = 2130969459;

    public static final int pstsTabTextStyle = 2130969460;

    public static final int pstsUnderlineColor = 2130969461;

    public static final int pstsUnderlineHeight = 2130969462;

    public static final int radius = 2130969470;

    public static final int reverseMask = 2130969488;

    public static final int roundedCorners = 2130969505;

    private attr() {}
  }

  public static final class color {
    public static final int alert_cp = 2131099675;

    public static final int black = 2131099682;

    public static final int black_cp = 2131099683;

    public static final int black_trans_50 = 2131099684;

    public static final int collage_black_cp = 2131099701;

    public static final int collage_dark_gray_cp = 2131099702;

    public static final int collage_extra_extra_light_gray_cp = 2131099703;

    public static final int collage_primary_cp = 2131099704;

    public static final int collage_pure_black_cp = 2131099705;

    public static final int collage_white_cp = 2131099706;

    public static final int colorAccent = 2131099707;

    public static final int colorPrimary = 2131099708;

    public static final int colorPrimaryDark = 2131099709;

    public static final int dark_gray_cp = 2131099721;

    public static final int extra_extra_light_gray_cp = 2131099774;

    public static final int extra_light_gray_cp = 2131099775;

    public static final int gallery_dark_gray_cp = 2131099778;

    public static final int gallery_extra_extra_light_gray_cp = 2131099779;

    public static final int gallery_primary_cp = 2131099780;

    public static final int gallery_pure_black_cp = 2131099781;

    public static final int gallery_white_cp = 2131099782;

    public static final int hometab_selector = 2131099785;

    public static final int ic_launcher_background = 2131099786;

    public static final int ic_launcher_round_background = 2131099787;

    public static final int light_gray_cp = 2131099788;

    public static final int panel_black_cp = 2131100278;

    public static final int panel_extra_light_gray_cp = 2131100279;

    public static final int panel_primary_cp = 2131100280;

    public static final int panel_pure_black_cp = 2131100281;

    public static final int primary_cp = 2131100282;

    public static final int pure_black_cp = 2131100291;

    public static final int special_yellow = 2131100298;

    public static final int tint_cp = 2131100305;

    public static final int trans_saved_selected = 2131100308;

    public static final int transparent = 2131100309;

    public static final int white = 2131100310;

    public static final int white_cp = 2131100311;

    private color() {}
  }

  public static final class dimen {
    public static final int action_bar_size = 2131165265;

    public static final int ad_app_description_margin_end = 2131165266;

    public static final int ad_app_description_margin_start = 2131165267;

    public static final int ad_app_name_text_size = 2131165268;

    public static final int ad_description_text_size = 2131165269;

    public static final int ad_icon_height = 2131165270;

    public static final int ad_icon_margin_bottom = 2131165271;

    public static final int ad_icon_margin_end = 2131165272;

    public static final int ad_icon_margin_start = 2131165273;

    public static final int ad_icon_margin_top = 2131165274;

    public static final int ad_icon_width = 2131165275;

    public static final int ad_install_btn_margin_end = 2131165276;

    public static final int ad_name_margin_end = 2131165277;

    public static final int ad_name_margin_start = 2131165278;

    public static final int ad_view_min_height = 2131165279;

    public static final int add_screenshot_text_margin_start = 2131165280;

    public static final int add_screenshot_text_margin_top = 2131165281;

    public static final int add_screenshot_text_size = 2131165282;

    public static final int app_version_text_margin_top = 2131165283;

    public static final int app_version_text_size = 2131165284;

    public static final int basic_color_gallery_h = 2131165286;

    public static final int basic_color_item_image_size = 2131165287;

    public static final int basic_color_item_selection_size = 2131165288;

    public static final int basic_color_item_size = 2131165289;

    public static final int basic_seekbar_h = 2131165290;

    public static final int basic_shadow_align_image_size = 2131165291;

    public static final int basic_shadow_align_layout_size = 2131165292;

    public static final int basic_shadow_button_w = 2131165293;

    public static final int basic_shadow_image_size = 2131165294;

    public static final int basic_shadow_seekbar_w = 2131165295;

    public static final int basic_stoke_switch_image_w = 2131165296;

    public static final int basic_stoke_switch_w = 2131165297;

    public static final int basic_stoke_underline_button_w = 2131165298;

    public static final int basic_text_size = 2131165299;

    public static final int basic_underline_layout_h = 2131165300;

    public static final int basic_underline_mgrgin_right = 2131165301;

    public static final int basic_underline_offset_h = 2131165302;

    public static final int basic_underline_offset_w = 2131165303;

    public static final int billed_text_margin_top = 2131165304;

    public static final int billed_text_size = 2131165305;

    public static final int collage_container_margin_bottom = 2131165312;

    public static final int collage_icon_margin_bottom = 2131165313;

    public static final int collage_icon_margin_end = 2131165314;

    public static final int collage_icon_margin_start = 2131165315;

    public static final int collage_icon_margin_top = 2131165316;

    public static final int collage_text_margin_bottom = 2131165317;

    public static final int collage_text_margin_end = 2131165318;

    public static final int collage_text_margin_start = 2131165319;

    public static final int collage_text_margin_top = 2131165320;

    public static final int collage_text_size = 2131165321;

    public static final int contact_guideline_begin = 2131165329;

    public static final int contact_guideline_end = 2131165330;

    public static final int dialog_divider_line_height = 2131165380;

    public static final int dialog_first_btn_margin_top = 2131165381;

    public static final int dialog_first_btn_padding_bottom = 2131165382;

    public static final int dialog_first_btn_padding_top = 2131165383;

    public static final int dialog_first_btn_text_size = 2131165384;

    public static final int dialog_second_btn_padding_bottom = 2131165385;

    public static final int dialog_second_btn_padding_top = 2131165386;

    public static final int dialog_second_btn_text_size = 2131165387;

    public static final int dialog_sub_title_margin_top = 2131165388;

    public static final int dialog_sub_title_text_size = 2131165389;

    public static final int dialog_title_margin_top = 2131165390;

    public static final int dialog_title_text_size = 2131165391;

    public static final int edit_text_cursor_width = 2131165394;

    public static final int feedback_btn_margin_start = 2131165433;

    public static final int feedback_btn_margin_top = 2131165434;

    public static final int feedback_btn_text_size = 2131165435;

    public static final int feedback_container_margin_top = 2131165436;

    public static final int feedback_edt_height = 2131165437;

    public static final int feedback_edt_padding_end = 2131165438;

    public static final int feedback_edt_padding_start = 2131165439;

    public static final int feedback_edt_padding_top = 2131165440;

    public static final int feedback_edt_text_size = 2131165441;

    public static final int in_house_ad_background_radius = 2131165449;

    public static final int in_house_ad_height = 2131165450;

    public static final int in_house_ad_margin = 2131165451;

    public static final int install_btn_padding_bottom = 2131165452;

    public static final int install_btn_padding_end = 2131165453;

    public static final int install_btn_padding_start = 2131165454;

    public static final int install_btn_padding_top = 2131165455;

    public static final int install_btn_radius = 2131165456;

    public static final int issue_btn_text_size = 2131165457;

    public static final int more_btn_padding = 2131165705;

    public static final int more_btn_padding_end = 2131165706;

    public static final int no_img_text_size = 2131165902;

    public static final int picker_border_size = 2131165918;

    public static final int picker_photo_size = 2131165919;

    public static final int picker_photo_spacing = 2131165920;

    public static final int point1_margin_top = 2131165921;

    public static final int point_margin_start = 2131165922;

    public static final int policy_text_size = 2131165923;

    public static final int price_text_margin_start = 2131165924;

    public static final int price_text_size = 2131165925;

    public static final int pro_container_margin_top = 2131165926;

    public static final int pro_sub_text_margin_start = 2131165927;

    public static final int pro_text_margin_start = 2131165928;

    public static final int pro_text_margin_top = 2131165929;

    public static final int pro_text_size = 2131165930;

    public static final int purchase_con_main_text_margin_start = 2131165931;

    public static final int purchase_con_main_text_margin_top = 2131165932;

    public static final int purchase_con_main_text_size = 2131165933;

    public static final int purchase_con_sub_text_margin_bottom = 2131165934;

    public static final int purchase_con_sub_text_margin_start = 2131165935;

    public static final int purchase_con_sub_text_margin_top = 2131165936;

    public static final int purchase_con_sub_text_size = 2131165937;

    public static final int purchase_container_margin = 2131165938;

    public static final int purchase_guideline_begin = 2131165939;

    public static final int purchase_guideline_end = 2131165940;

    public static final int purchase_radio_start = 2131165941;

    public static final int radio_btn_height = 2131165942;

    public static final int radio_btn_width = 2131165943;

    public static final int saved_icon_padding_bottom = 2131165944;

    public static final int saved_icon_padding_end = 2131165945;

    public static final int saved_icon_padding_start = 2131165946;

    public static final int saved_icon_padding_top = 2131165947;

    public static final int saved_image_radius = 2131165948;

    public static final int screenshot_height = 2131165949;

    public static final int screenshot_margin_end = 2131165950;

    public static final int screenshot_margin_start = 2131165951;

    public static final int screenshot_margin_top = 2131165952;

    public static final int screenshot_width = 2131165953;

    public static final int setting_guideline_begin = 2131165954;

    public static final int setting_guideline_end = 2131165955;

    public static final int setting_icon_padding_bottom = 2131165956;

    public static final int setting_icon_padding_end = 2131165957;

    public static final int setting_icon_padding_start = 2131165958;

    public static final int setting_icon_padding_top = 2131165959;

    public static final int setting_item_icon_margin_bottom = 2131165960;

    public static final int setting_item_icon_margin_start = 2131165961;

    public static final int setting_item_icon_margin_top = 2131165962;

    public static final int setting_item_text_margin_start = 2131165963;

    public static final int setting_item_text_size = 2131165964;

    public static final int setting_policy_container_margin_top = 2131165965;

    public static final int setting_scroll_container_margin_end = 2131165966;

    public static final int setting_scroll_container_margin_start = 2131165967;

    public static final int setting_scroll_container_margin_top = 2131165968;

    public static final int simmer_radius = 2131165969;

    public static final int size1 = 2131165970;

    public static final int size100 = 2131165971;

    public static final int size12 = 2131165972;

    public static final int size2 = 2131165973;

    public static final int size20 = 2131165974;

    public static final int size24 = 2131165975;

    public static final int size60 = 2131165976;

    public static final int size65 = 2131165977;

    public static final int size66 = 2131165978;

    public static final int size7 = 2131165979;

    public static final int size75 = 2131165980;

    public static final int size8 = 2131165981;

    public static final int size9 = 2131165982;

    public static final int size90 = 2131165983;

    public static final int splash_icon_height = 2131165984;

    public static final int splash_icon_width = 2131165985;

    public static final int submit_btn_height = 2131165993;

    public static final int submit_btn_margin_top = 2131165994;

    public static final int submit_btn_text_size = 2131165995;

    public static final int submit_btn_width = 2131165996;

    public static final int testsize_default = 2131165997;

    public static final int testsize_default2 = 2131165998;

    public static final int testsize_large = 2131165999;

    public static final int text_bg_image_h = 2131166000;

    public static final int text_bg_image_w = 2131166001;

    public static final int text_bg_layout_h = 2131166002;

    public static final int text_offset = 2131166003;

    public static final int toolbar_navigation_icon_padding = 2131166004;

    public static final int toolbar_tittle_margin_start = 2131166005;

    public static final int toolbar_tittle_text_size = 2131166006;

    public static final int update_dot_height = 2131166015;

    public static final int update_dot_margin_end = 2131166016;

    public static final int update_dot_width = 2131166017;

    private dimen() {}
  }

  public static final class drawable {
    public static final int black_cursor = 2131230839;

    public static final int btn_round_background = 2131230848;

    public static final int collage_background = 2131230849;

    public static final int collage_ic_save = 2131230850;

    public static final int continue_btn = 2131230872;

    public static final int custom_dialog_back_radius = 2131230873;

    public static final int custom_dialog_background = 2131230874;

    public static final int delete_image_background = 2131230875;

    public static final int dialog_background_inset_colorpicker = 2131230881;

    public static final int drawable_circle = 2131230882;

    public static final int drawable_pro_empty_content = 2131230883;

    public static final int drawable_selected_element_border_black = 2131230884;

    public static final int drawable_snackbar = 2131230885;

    public static final int feedback_item_back = 2131230965;

    public static final int filter_achromic_1 = 2131230966;

    public static final int filter_achromic_10 = 2131230967;

    public static final int filter_achromic_11 = 2131230968;

    public static final int filter_achromic_12 = 2131230969;

    public static final int filter_achromic_13 = 2131230970;

    public static final int filter_achromic_14 = 2131230971;

    public static final int filter_achromic_15 = 2131230972;

    public static final int filter_achromic_2 = 2131230973;

    public static final int filter_achromic_3 = 2131230974;

    public static final int filter_achromic_4 = 2131230975;

    public static final int filter_achromic_5 = 2131230976;

    public static final int filter_achromic_6 = 2131230977;

    public static final int filter_achromic_7 = 2131230978;

    public static final int filter_achromic_8 = 2131230979;

    public static final int filter_achromic_9 = 2131230980;

    public static final int filter_basic_1 = 2131230981;

    public static final int filter_basic_10 = 2131230982;

    public static final int filter_basic_2 = 2131230983;

    public static final int filter_basic_3 = 2131230984;

    public static final int filter_basic_4 = 2131230985;

    public static final int filter_basic_5 = 2131230986;

    public static final int filter_basic_6 = 2131230987;

    public static final int filter_basic_7 = 2131230988;

    public static final int filter_basic_8 = 2131230989;

    public static final int filter_basic_9 = 2131230990;

    public static final int filter_classy_1 = 2131230991;

    public static final int filter_classy_10 = 2131230992;

    public static final int filter_classy_11 = 2131230993;

    public static final int filter_classy_12 = 2131230994;

    public static final int filter_classy_13 = 2131230995;

    public static final int filter_classy_2 = 2131230996;

    public static final int filter_classy_3 = 2131230997;

    public static final int filter_classy_4 = 2131230998;

    public static final int filter_classy_5 = 2131230999;

    public static final int filter_classy_6 = 2131231000;

    public static final int filter_classy_7 = 2131231001;

    public static final int filter_classy_8 = 2131231002;

    public static final int filter_classy_9 = 2131231003;

    public static final int filter_cool_1 = 2131231004;

    public static final int filter_cool_10 = 2131231005;

    public static final int filter_cool_11 = 2131231006;

    public static final int filter_cool_12 = 2131231007;

    public static final int filter_cool_13 = 2131231008;

    public static final int filter_cool_14 = 2131231009;

    public static final int filter_cool_15 = 2131231010;

    public static final int filter_cool_2 = 2131231011;

    public static final int filter_cool_3 = 2131231012;

    public static final int filter_cool_4 = 2131231013;

    public static final int filter_cool_5 = 2131231014;

    public static final int filter_cool_6 = 2131231015;

    public static final int filter_cool_7 = 2131231016;

    public static final int filter_cool_8 = 2131231017;

    public static final int filter_cool_9 = 2131231018;

    public static final int filter_eternal_1 = 2131231019;

    public static final int filter_eternal_10 = 2131231020;

    public static final int filter_eternal_11 = 2131231021;

    public static final int filter_eternal_12 = 2131231022;

    public static final int filter_eternal_2 = 2131231023;

    public static final int filter_eternal_3 = 2131231024;

    public static final int filter_eternal_4 = 2131231025;

    public static final int filter_eternal_5 = 2131231026;

    public static final int filter_eternal_6 = 2131231027;

    public static final int filter_eternal_7 = 2131231028;

    public static final int filter_eternal_8 = 2131231029;

    public static final int filter_eternal_9 = 2131231030;

    public static final int filter_retro_1 = 2131231031;

    public static final int filter_retro_10 = 2131231032;

    public static final int filter_retro_11 = 2131231033;

    public static final int filter_retro_12 = 2131231034;

    public static final int filter_retro_13 = 2131231035;

    public static final int filter_retro_14 = 2131231036;

    public static final int filter_retro_15 = 2131231037;

    public static final int filter_retro_16 = 2131231038;

    public static final int filter_retro_17 = 2131231039;

    public static final int filter_retro_18 = 2131231040;

    public static final int filter_retro_19 = 2131231041;

    public static final int filter_retro_2 = 2131231042;

    public static final int filter_retro_20 = 2131231043;

    public static final int filter_retro_21 = 2131231044;

    public static final int filter_retro_3 = 2131231045;

    public static final int filter_retro_4 = 2131231046;

    public static final int filter_retro_5 = 2131231047;

    public static final int filter_retro_6 = 2131231048;

    public static final int filter_retro_7 = 2131231049;

    public static final int filter_retro_8 = 2131231050;

    public static final int filter_retro_9 = 2131231051;

    public static final int font_placeholder = 2131231052;

    public static final int gallery_background_tab = 2131231053;

    public static final int gallery_ic_delete_grey = 2131231054;

    public static final int gallery_ic_remove_img = 2131231055;

    public static final int gallery_ripple_foreground = 2131231056;

    public static final int gallery_shape_default = 2131231057;

    public static final int gallery_shape_rectangle_stroke = 2131231058;

    public static final int ic_add = 2131231061;

    public static final int ic_aftersave_home = 2131231062;

    public static final int ic_aftersave_pro_more = 2131231063;

    public static final int ic_all_share = 2131231064;

    public static final int ic_back_dark = 2131231065;

    public static final int ic_back_white = 2131231066;

    public static final int ic_blur = 2131231067;

    public static final int ic_collage = 2131231069;

    public static final int ic_collage_saved = 2131231070;

    public static final int ic_delete = 2131231071;

    public static final int ic_edittext_ac = 2131231072;

    public static final int ic_edittext_disable = 2131231073;

    public static final int ic_edittext_enable = 2131231074;

    public static final int ic_fb_share = 2131231075;

    public static final int ic_feedback_set = 2131231076;

    public static final int ic_insta_share = 2131231077;

    public static final int ic_item_pro = 2131231078;

    public static final int ic_launcher_background = 2131231080;

    public static final int ic_launcher_foreground = 2131231081;

    public static final int ic_noti_small_g = 2131231089;

    public static final int ic_otherapp_set = 2131231091;

    public static final int ic_point = 2131231092;

    public static final int ic_point_white = 2131231093;

    public static final int ic_pro_more = 2131231094;

    public static final int ic_radio = 2131231095;

    public static final int ic_radio_ac = 2131231096;

    public static final int ic_radio_dark_ac = 2131231097;

    public static final int ic_rate_set = 2131231098;

    public static final int ic_ratio_16_9 = 2131231099;

    public static final int ic_ratio_16_9_ac = 2131231100;

    public static final int ic_ratio_1_1 = 2131231101;

    public static final int ic_ratio_1_1_ac = 2131231102;

    public static final int ic_ratio_2_3 = 2131231103;

    public static final int ic_ratio_2_3_ac = 2131231104;

    public static final int ic_ratio_3_2 = 2131231105;

    public static final int ic_ratio_3_2_ac = 2131231106;

    public static final int ic_ratio_3_4 = 2131231107;

    public static final int ic_ratio_3_4_ac = 2131231108;

    public static final int ic_ratio_4_3 = 2131231109;

    public static final int ic_ratio_4_3_ac = 2131231110;

    public static final int ic_ratio_4_5 = 2131231111;

    public static final int ic_ratio_4_5_ac = 2131231112;

    public static final int ic_ratio_5_4 = 2131231113;

    public static final int ic_ratio_5_4_ac = 2131231114;

    public static final int ic_ratio_9_16 = 2131231115;

    public static final int ic_ratio_9_16_ac = 2131231116;

    public static final int ic_ratio_original = 2131231117;

    public static final int ic_ratio_original_ac = 2131231118;

    public static final int ic_rotate_bg = 2131231119;

    public static final int ic_saved = 2131231120;

    public static final int ic_saved_l = 2131231121;

    public static final int ic_select_point = 2131231122;

    public static final int ic_selectall = 2131231123;

    public static final int ic_selectall_ac = 2131231124;

    public static final int ic_settings = 2131231125;

    public static final int ic_settings_update = 2131231126;

    public static final int ic_share_post = 2131231127;

    public static final int ic_share_set = 2131231128;

    public static final int ic_splash = 2131231129;

    public static final int ic_sticker_delete_corner = 2131231130;

    public static final int ic_sticker_duplicate_corner = 2131231131;

    public static final int ic_sticker_rotate_corner = 2131231132;

    public static final int ic_sticker_scale_corner = 2131231133;

    public static final int ic_text_wrap = 2131231134;

    public static final int ic_tothetop = 2131231135;

    public static final int ic_update_set = 2131231136;

    public static final int ic_wa_share = 2131231137;

    public static final int img_shimmer = 2131231139;

    public static final int in_house_ad_background = 2131231140;

    public static final int install_btn_background = 2131231141;

    public static final int more_btn_background = 2131231160;

    public static final int oval_bg_placeholder = 2131231211;

    public static final int oval_bg_selected = 2131231212;

    public static final int oval_placeholder = 2131231213;

    public static final int panel_ic_align_center = 2131231214;

    public static final int panel_ic_align_center_ac = 2131231215;

    public static final int panel_ic_align_left = 2131231216;

    public static final int panel_ic_align_left_ac = 2131231217;

    public static final int panel_ic_align_right = 2131231218;

    public static final int panel_ic_align_right_ac = 2131231219;

    public static final int panel_ic_backgound = 2131231220;

    public static final int panel_ic_backgound_ac = 2131231221;

    public static final int panel_ic_close_light = 2131231222;

    public static final int panel_ic_collage_border = 2131231223;

    public static final int panel_ic_collage_border_ac = 2131231224;

    public static final int panel_ic_delete = 2131231225;

    public static final int panel_ic_delete_ac = 2131231226;

    public static final int panel_ic_done_light = 2131231227;

    public static final int panel_ic_duplicate = 2131231228;

    public static final int panel_ic_duplicate_ac = 2131231229;

    public static final int panel_ic_filter = 2131231230;

    public static final int panel_ic_filter_ac = 2131231231;

    public static final int panel_ic_flip_h = 2131231232;

    public static final int panel_ic_flip_h_ac = 2131231233;

    public static final int panel_ic_flip_v = 2131231234;

    public static final int panel_ic_flip_v_ac = 2131231235;

    public static final int panel_ic_layout = 2131231236;

    public static final int panel_ic_layout_ac = 2131231237;

    public static final int panel_ic_margin = 2131231238;

    public static final int panel_ic_none = 2131231239;

    public static final int panel_ic_none_ac = 2131231240;

    public static final int panel_ic_padding = 2131231241;

    public static final int panel_ic_radius = 2131231242;

    public static final int panel_ic_ratio = 2131231243;

    public static final int panel_ic_ratio_ac = 2131231244;

    public static final int panel_ic_rotate_90 = 2131231245;

    public static final int panel_ic_rotate_90_ac = 2131231246;

    public static final int panel_ic_sticker = 2131231247;

    public static final int panel_ic_sticker_ac = 2131231248;

    public static final int panel_ic_text = 2131231249;

    public static final int panel_ic_text_ac = 2131231250;

    public static final int panel_ic_text_color = 2131231251;

    public static final int panel_ic_text_color_ac = 2131231252;

    public static final int panel_ic_text_font = 2131231253;

    public static final int panel_ic_text_font_ac = 2131231254;

    public static final int panel_ic_text_opacity = 2131231255;

    public static final int panel_ic_text_opacity_ac = 2131231256;

    public static final int prev_filter_achromic_1 = 2131231257;

    public static final int prev_filter_achromic_10 = 2131231258;

    public static final int prev_filter_achromic_11 = 2131231259;

    public static final int prev_filter_achromic_12 = 2131231260;

    public static final int prev_filter_achromic_13 = 2131231261;

    public static final int prev_filter_achromic_14 = 2131231262;

    public static final int prev_filter_achromic_15 = 2131231263;

    public static final int prev_filter_achromic_2 = 2131231264;

    public static final int prev_filter_achromic_3 = 2131231265;

    public static final int prev_filter_achromic_4 = 2131231266;

    public static final int prev_filter_achromic_5 = 2131231267;

    public static final int prev_filter_achromic_6 = 2131231268;

    public static final int prev_filter_achromic_7 = 2131231269;

    public static final int prev_filter_achromic_8 = 2131231270;

    public static final int prev_filter_achromic_9 = 2131231271;

    public static final int prev_filter_basic_1 = 2131231272;

    public static final int prev_filter_basic_10 = 2131231273;

    public static final int prev_filter_basic_2 = 2131231274;

    public static final int prev_filter_basic_3 = 2131231275;

    public static final int prev_filter_basic_4 = 2131231276;

    public static final int prev_filter_basic_5 = 2131231277;

    public static final int prev_filter_basic_6 = 2131231278;

    public static final int prev_filter_basic_7 = 2131231279;

    public static final int prev_filter_basic_8 = 2131231280;

    public static final int prev_filter_basic_9 = 2131231281;

    public static final int prev_filter_classy_1 = 2131231282;

    public static final int prev_filter_classy_10 = 2131231283;

    public static final int prev_filter_classy_11 = 2131231284;

    public static final int prev_filter_classy_12 = 2131231285;

    public static final int prev_filter_classy_13 = 2131231286;

    public static final int prev_filter_classy_2 = 2131231287;

    public static final int prev_filter_classy_3 = 2131231288;

    public static final int prev_filter_classy_4 = 2131231289;

    public static final int prev_filter_classy_5 = 2131231290;

    public static final int prev_filter_classy_6 = 2131231291;

    public static final int prev_filter_classy_7 = 2131231292;

    public static final int prev_filter_classy_8 = 2131231293;

    public static final int prev_filter_classy_9 = 2131231294;

    public static final int prev_filter_cool_1 = 2131231295;

    public static final int prev_filter_cool_10 = 2131231296;

    public static final int prev_filter_cool_11 = 2131231297;

    public static final int prev_filter_cool_12 = 2131231298;

    public static final int prev_filter_cool_13 = 2131231299;

    public static final int prev_filter_cool_14 = 2131231300;

    public static final int prev_filter_cool_15 = 2131231301;

    public static final int prev_filter_cool_2 = 2131231302;

    public static final int prev_filter_cool_3 = 2131231303;

    public static final int prev_filter_cool_4 = 2131231304;

    public static final int prev_filter_cool_5 = 2131231305;

    public static final int prev_filter_cool_6 = 2131231306;

    public static final int prev_filter_cool_7 = 2131231307;

    public static final int prev_filter_cool_8 = 2131231308;

    public static final int prev_filter_cool_9 = 2131231309;

    public static final int prev_filter_eternal_1 = 2131231310;

    public static final int prev_filter_eternal_10 = 2131231311;

    public static final int prev_filter_eternal_11 = 2131231312;

    public static final int prev_filter_eternal_12 = 2131231313;

    public static final int prev_filter_eternal_2 = 2131231314;

    public static final int prev_filter_eternal_3 = 2131231315;

    public static final int prev_filter_eternal_4 = 2131231316;

    public static final int prev_filter_eternal_5 = 2131231317;

    public static final int prev_filter_eternal_6 = 2131231318;

    public static final int prev_filter_eternal_7 = 2131231319;

    public static final int prev_filter_eternal_8 = 2131231320;

    public static final int prev_filter_eternal_9 = 2131231321;

    public static final int prev_filter_retro_1 = 2131231322;

    public static final int prev_filter_retro_10 = 2131231323;

    public static final int prev_filter_retro_11 = 2131231324;

    public static final int prev_filter_retro_12 = 2131231325;

    public static final int prev_filter_retro_13 = 2131231326;

    public static final int prev_filter_retro_14 = 2131231327;

    public static final int prev_filter_retro_15 = 2131231328;

    public static final int prev_filter_retro_16 = 2131231329;

    public static final int prev_filter_retro_17 = 2131231330;

    public static final int prev_filter_retro_18 = 2131231331;

    public static final int prev_filter_retro_19 = 2131231332;

    public static final int prev_filter_retro_2 = 2131231333;

    public static final int prev_filter_retro_20 = 2131231334;

    public static final int prev_filter_retro_21 = 2131231335;

    public static final int prev_filter_retro_3 = 2131231336;

    public static final int prev_filter_retro_4 = 2131231337;

    public static final int prev_filter_retro_5 = 2131231338;

    public static final int prev_filter_retro_6 = 2131231339;

    public static final int prev_filter_retro_7 = 2131231340;

    public static final int prev_filter_retro_8 = 2131231341;

    public static final int prev_filter_retro_9 = 2131231342;

    public static final int progress_dialog_back = 2131231343;

    public static final int purchase_container_background = 2131231344;

    public static final int purchase_price_item_back = 2131231345;

    public static final int purchase_price_item_back_selected = 2131231346;

    public static final int purchase_screen_container_background = 2131231347;

    public static final int rect_bg_selected = 2131231348;

    public static final int rect_category_selected = 2131231349;

    public static final int rect_content_placeholder = 2131231350;

    public static final int rect_filter_selected = 2131231351;

    public static final int rect_overlay = 2131231352;

    public static final int red_dot = 2131231353;

    public static final int ripple_bg = 2131231354;

    public static final int ripple_white = 2131231355;

    public static final int saved_image_background = 2131231356;

    public static final int seekbar_progress = 2131231357;

    public static final int seekbaroval = 2131231358;

    public static final int select_bottom = 2131231359;

    public static final int selector_edittext = 2131231360;

    public static final int selector_filter_none = 2131231361;

    public static final int selector_image_fliph = 2131231362;

    public static final int selector_image_flipv = 2131231363;

    public static final int selector_image_rotate = 2131231364;

    public static final int selector_main_bacground = 2131231365;

    public static final int selector_main_border = 2131231366;

    public static final int selector_main_filter = 2131231367;

    public static final int selector_main_layout = 2131231368;

    public static final int selector_main_ratio = 2131231369;

    public static final int selector_main_sticker = 2131231370;

    public static final int selector_main_text = 2131231371;

    public static final int selector_ratio_16_9 = 2131231372;

    public static final int selector_ratio_1_1 = 2131231373;

    public static final int selector_ratio_2_3 = 2131231374;

    public static final int selector_ratio_3_2 = 2131231375;

    public static final int selector_ratio_3_4 = 2131231376;

    public static final int selector_ratio_4_3 = 2131231377;

    public static final int selector_ratio_4_5 = 2131231378;

    public static final int selector_ratio_5_4 = 2131231379;

    public static final int selector_ratio_9_16 = 2131231380;

    public static final int selector_ratio_original = 2131231381;

    public static final int selector_text = 2131231382;

    public static final int selector_text_align_center = 2131231383;

    public static final int selector_text_align_left = 2131231384;

    public static final int selector_text_align_right = 2131231385;

    public static final int selector_text_color = 2131231386;

    public static final int selector_text_delete = 2131231387;

    public static final int selector_text_duplicate = 2131231388;

    public static final int selector_text_font = 2131231389;

    public static final int selector_text_opacity = 2131231390;

    public static final int setting_item_back = 2131231391;

    public static final int setting_item_back_rounded_bottom = 2131231392;

    public static final int setting_item_back_rounded_top = 2131231393;

    public static final int submit_disable_btn = 2131231394;

    public static final int thumb_oval = 2131231396;

    public static final int white_cursor = 2131231399;

    private drawable() {}
  }

  public static final class font {
    public static final int lexenddeca_semibold = 2131296256;

    public static final int outfit_bold = 2131296257;

    public static final int outfit_medium = 2131296258;

    public static final int roboto_black = 2131296259;

    public static final int roboto_bold = 2131296260;

    public static final int roboto_medium = 2131296261;

    public static final int roboto_regular = 2131296263;

    private font() {}
  }

  public static final class id {
    public static final int action_delete = 2131361853;

    public static final int action_select_all = 2131361861;

    public static final int adAppDescription = 2131361865;

    public static final int adAppName = 2131361866;

    public static final int adIcon = 2131361867;

    public static final int adInstall = 2131361868;

    public static final int adView = 2131361869;

    public static final int ad_advertiser = 2131361870;

    public static final int ad_app_icon = 2131361871;

    public static final int ad_body = 2131361872;

    public static final int ad_call_to_action = 2131361873;

    public static final int ad_headline = 2131361874;

    public static final int ad_media = 2131361875;

    public static final int ad_price = 2131361876;

    public static final int ad_stars = 2131361877;

    public static final int ad_store = 2131361878;

    public static final int addScreenshotText = 2131361880;

    public static final int appName = 2131361892;

    public static final int bannerad_layout = 2131361900;

    public static final int bg_icon_image = 2131361906;

    public static final int bg_image = 2131361907;

    public static final int bg_item_layout = 2131361908;

    public static final int billedText = 2131361909;

    public static final int bottomimg = 2131361915;

    public static final int bottomtv = 2131361916;

    public static final int btn_back = 2131361926;

    public static final int cardContinue = 2131361932;

    public static final int cardImg1 = 2131361933;

    public static final int cardImg2 = 2131361934;

    public static final int cardImg3 = 2131361935;

    public static final int cardNext = 2131361936;

    public static final int cardPreview = 2131361937;

    public static final int cardPro = 2131361938;

    public static final int cardProBg = 2131361939;

    public static final int cardProSticker = 2131361940;

    public static final int cardView = 2131361941;

    public static final int cardView_native = 2131361942;

    public static final int card_element = 2131361943;

    public static final int collageContainer = 2131361963;

    public static final int collageImg = 2131361964;

    public static final int collageOperation = 2131361965;

    public static final int collageText = 2131361966;

    public static final int collage_layout = 2131361967;

    public static final int collage_layout_text = 2131361968;

    public static final int collage_pro_container = 2131361969;

    public static final int collage_view = 2131361970;

    public static final int contactContainer = 2131361975;

    public static final int contactIcon = 2131361976;

    public static final int contactToolbar = 2131361977;

    public static final int container = 2131361978;

    public static final int contextText = 2131361981;

    public static final int cover_img = 2131361987;

    public static final int cover_ll = 2131361988;

    public static final int dash1 = 2131361995;

    public static final int dash2 = 2131361996;

    public static final int deleteBtn = 2131362002;

    public static final int deleteSummary = 2131362003;

    public static final int exit = 2131362040;

    public static final int feedback = 2131362094;

    public static final int feedbackText = 2131362095;

    public static final int feedbackTextContainer = 2131362096;

    public static final int foldertab = 2131362112;

    public static final int grid = 2131362123;

    public static final int gridView = 2131362124;

    public static final int guidelineEnd = 2131362129;

    public static final int guidelineStart = 2131362130;

    public static final int homeToolbar = 2131362135;

    public static final int ic_point_1 = 2131362138;

    public static final int ic_point_2 = 2131362139;

    public static final int ic_point_3 = 2131362140;

    public static final int imageViewLeftBottomIcon = 2131362148;

    public static final int imageViewLeftTopIcon = 2131362149;

    public static final int imageViewRightBottomIcon = 2131362150;

    public static final int imageViewRightTopIcon = 2131362151;

    public static final int imageViewSplash = 2131362152;

    public static final int imageViewTemplatePreview = 2131362153;

    public static final int imgBack = 2131362154;

    public static final int imgBgContent = 2131362155;

    public static final int imgBgContentSelected = 2131362156;

    public static final int imgBgDone = 2131362157;

    public static final int imgBgPro = 2131362158;

    public static final int imgCloseBorder = 2131362159;

    public static final int imgCloseImage = 2131362160;

    public static final int imgCloseRatio = 2131362161;

    public static final int imgCollage = 2131362162;

    public static final int imgColor = 2131362163;

    public static final int imgColorPro = 2131362164;

    public static final int imgColorSelected = 2131362165;

    public static final int imgCrop = 2131362166;

    public static final int imgDelete = 2131362167;

    public static final int imgDoneBorder = 2131362168;

    public static final int imgDoneImage = 2131362169;

    public static final int imgDoneRatio = 2131362170;

    public static final int imgDoneText = 2131362171;

    public static final int imgEmpty = 2131362172;

    public static final int imgFilterNone = 2131362173;

    public static final int imgFlipH = 2131362174;

    public static final int imgFlipV = 2131362175;

    public static final int imgFont = 2131362176;

    public static final int imgFontPro = 2131362177;

    public static final int imgHome = 2131362178;

    public static final int imgMainFun = 2131362179;

    public static final int imgMargin = 2131362180;

    public static final int imgPadding = 2131362181;

    public static final int imgPreview = 2131362182;

    public static final int imgPro = 2131362183;

    public static final int imgRadius = 2131362184;

    public static final int imgRatio = 2131362185;

    public static final int imgRotate = 2131362186;

    public static final int imgRotateBg = 2131362187;

    public static final int imgSS1 = 2131362188;

    public static final int imgSS2 = 2131362189;

    public static final int imgSS3 = 2131362190;

    public static final int imgSave = 2131362191;

    public static final int imgSelected = 2131362192;

    public static final int imgSticker = 2131362193;

    public static final int imgStickerDone = 2131362194;

    public static final int imgStickerPro = 2131362195;

    public static final int imgStickerSelected = 2131362196;

    public static final int img_done = 2131362197;

    public static final int img_filter = 2131362198;

    public static final int img_filterSelected = 2131362199;

    public static final int img_filter_pro = 2131362200;

    public static final int img_shareAllSaved = 2131362201;

    public static final int img_shareFbSaved = 2131362202;

    public static final int img_shareInstaSaved = 2131362203;

    public static final int img_shareWpSaved = 2131362204;

    public static final int img_shimmer = 2131362205;

    public static final int img_shimmerSticker = 2131362206;

    public static final int img_shimmerbg = 2131362207;

    public static final int inHouseAdContainer = 2131362209;

    public static final int issue = 2131362215;

    public static final int itemLayoutParent = 2131362217;

    public static final int itemLayoutParentMain = 2131362218;

    public static final int item_delete = 2131362219;

    public static final int itemroot_filter = 2131362221;

    public static final int ivMyCreation = 2131362222;

    public static final int laoutEmpty = 2131362226;

    public static final int layoutAfterSavedMain = 2131362228;

    public static final int layoutBGBlur = 2131362229;

    public static final int layoutBGContent = 2131362230;

    public static final int layoutBackground = 2131362231;

    public static final int layoutBackgroundCategory = 2131362232;

    public static final int layoutBlur = 2131362233;

    public static final int layoutBorder = 2131362234;

    public static final int layoutBorderClose = 2131362235;

    public static final int layoutBottom = 2131362236;

    public static final int layoutCard = 2131362237;

    public static final int layoutChecked = 2131362238;

    public static final int layoutCollage = 2131362239;

    public static final int layoutDone = 2131362240;

    public static final int layoutEdit = 2131362241;

    public static final int layoutFilter = 2131362242;

    public static final int layoutFilterImage = 2131362243;

    public static final int layoutFlipH = 2131362244;

    public static final int layoutFlipV = 2131362245;

    public static final int layoutFont = 2131362246;

    public static final int layoutGetPro = 2131362247;

    public static final int layoutGetProSticker = 2131362248;

    public static final int layoutGetStickerPro = 2131362249;

    public static final int layoutHeader = 2131362250;

    public static final int layoutImage = 2131362251;

    public static final int layoutImageClose = 2131362252;

    public static final int layoutImageFilter = 2131362253;

    public static final int layoutImageOptions = 2131362254;

    public static final int layoutItemSavedPreview = 2131362255;

    public static final int layoutMainPanel = 2131362256;

    public static final int layoutMargin = 2131362257;

    public static final int layoutOuter = 2131362258;

    public static final int layoutPadding = 2131362259;

    public static final int layoutRadius = 2131362260;

    public static final int layoutRatio = 2131362261;

    public static final int layoutRatioClose = 2131362262;

    public static final int layoutRotate = 2131362263;

    public static final int layoutSelected = 2131362264;

    public static final int layoutSplashParent = 2131362265;

    public static final int layoutSticker = 2131362266;

    public static final int layoutStickerCategory = 2131362267;

    public static final int layoutStickerContent = 2131362268;

    public static final int layoutText = 2131362269;

    public static final int layoutTextClose = 2131362270;

    public static final int layoutTextColor = 2131362271;

    public static final int layoutTextFonts = 2131362272;

    public static final int layoutTextOpacity = 2131362273;

    public static final int layout_content = 2131362274;

    public static final int layout_empty_webView = 2131362275;

    public static final int layout_header = 2131362276;

    public static final int layout_selected = 2131362277;

    public static final int leftWrap = 2131362280;

    public static final int lifeTimeContainer = 2131362282;

    public static final int lifeTimePriceText = 2131362283;

    public static final int lifeTimeRadio = 2131362284;

    public static final int lifetimeDealText = 2131362285;

    public static final int loadImg_ll = 2131362292;

    public static final int mainImageElement = 2131362293;

    public static final int mainLayout = 2131362294;

    public static final int maskview = 2131362297;

    public static final int monthlyContainer = 2131362331;

    public static final int monthlyPriceText = 2131362332;

    public static final int monthlyRadio = 2131362333;

    public static final int moreBtn = 2131362334;

    public static final int navBackArrow = 2131362360;

    public static final int noBtn = 2131362371;

    public static final int no_data = 2131362374;

    public static final int notNow = 2131362378;

    public static final int num_selected = 2131362382;

    public static final int oneTimePurchaseText = 2131362387;

    public static final int otherContainer = 2131362393;

    public static final int otherIcon = 2131362394;

    public static final int otherText = 2131362395;

    public static final int overlay = 2131362398;

    public static final int policyContainer = 2131362412;

    public static final int premium_back_text = 2131362415;

    public static final int privacyPolicy = 2131362417;

    public static final int proText = 2131362418;

    public static final int proToolbar = 2131362419;

    public static final int progressBar = 2131362420;

    public static final int progressBarPrivacy = 2131362421;

    public static final int progressBgDownload = 2131362422;

    public static final int progressStickerDownload = 2131362423;

    public static final int progressar_saved = 2131362426;

    public static final int purchaseContainerMainText = 2131362427;

    public static final int purchaseContainerSubText = 2131362428;

    public static final int purchasePolicy = 2131362429;

    public static final int purchase_container = 2131362430;

    public static final int rateContainer = 2131362432;

    public static final int rateIcon = 2131362433;

    public static final int rateText = 2131362434;

    public static final int regularImgView = 2131362437;

    public static final int restorePurchase = 2131362439;

    public static final int rightWrap = 2131362443;

    public static final int rootLayout = 2131362446;

    public static final int rootLayoyt = 2131362447;

    public static final int root_layout = 2131362448;

    public static final int rvBGCategory = 2131362451;

    public static final int rvBGContent = 2131362452;

    public static final int rvBlurBglist = 2131362453;

    public static final int rvCollage = 2131362454;

    public static final int rvFilters = 2131362455;

    public static final int rvGallery = 2131362456;

    public static final int rvMainFunctions = 2131362457;

    public static final int rvRatio = 2131362458;

    public static final int rvStickerCategory = 2131362459;

    public static final int rvStickerContent = 2131362460;

    public static final int rvTextColors = 2131362461;

    public static final int rvTextFonts = 2131362462;

    public static final int rvTextOptions = 2131362463;

    public static final int rv_saved = 2131362464;

    public static final int savedBtn = 2131362467;

    public static final int savedContainer = 2131362468;

    public static final int savedDetailsToolbar = 2131362469;

    public static final int savedImg = 2131362470;

    public static final int savedText = 2131362471;

    public static final int screenshotContainer = 2131362475;

    public static final int scrollContainer = 2131362477;

    public static final int seekBlur = 2131362492;

    public static final int seekMargin = 2131362493;

    public static final int seekPadding = 2131362494;

    public static final int seekRadius = 2131362495;

    public static final int seekTextOpacity = 2131362496;

    public static final int selectedViewBorderUI = 2131362499;

    public static final int settingBtn = 2131362501;

    public static final int settingToolbar = 2131362502;

    public static final int shareContainer = 2131362503;

    public static final int shareIcon = 2131362504;

    public static final int shareOptionLayout = 2131362505;

    public static final int shareText = 2131362506;

    public static final int sticker_collection = 2131362543;

    public static final int submitBtn = 2131362547;

    public static final int textViewMessage = 2131362572;

    public static final int textViewNeutral = 2131362573;

    public static final int textViewNo = 2131362574;

    public static final int textViewTitle = 2131362575;

    public static final int textViewTitleSettings = 2131362576;

    public static final int textViewYes = 2131362577;

    public static final int textView_content_webView = 2131362578;

    public static final int thumbnail = 2131362589;

    public static final int titleText = 2131362593;

    public static final int titleToolbar = 2131362594;

    public static final int toTheTop = 2131362596;

    public static final int toolBar = 2131362598;

    public static final int toolBarMyCollection = 2131362599;

    public static final int txtBlur = 2131362613;

    public static final int txtBlurValue = 2131362614;

    public static final int txtCrop = 2131362615;

    public static final int txtFlipH = 2131362616;

    public static final int txtFlipV = 2131362617;

    public static final int txtMainFun = 2131362618;

    public static final int txtNoSaved = 2131362619;

    public static final int txtOpacity = 2131362620;

    public static final int txtPanelName = 2131362621;

    public static final int txtPhotoCount = 2131362622;

    public static final int txtRatio = 2131362623;

    public static final int txtRotate = 2131362624;

    public static final int txtTitle = 2131362625;

    public static final int txt_edit = 2131362626;

    public static final int txt_filter = 2131362627;

    public static final int txt_getnow = 2131362628;

    public static final int txt_getnow1 = 2131362629;

    public static final int txt_getnowSticker = 2131362630;

    public static final int unifiedNativeAdView = 2131362632;

    public static final int updateAvailable = 2131362636;

    public static final int updateContainer = 2131362637;

    public static final int updateIcon = 2131362638;

    public static final int updateMessage = 2131362639;

    public static final int updateNow = 2131362640;

    public static final int updateTitle = 2131362641;

    public static final int updateView = 2131362642;

    public static final int versionName = 2131362644;

    public static final int view2 = 2131362647;

    public static final int view3 = 2131362648;

    public static final int view4 = 2131362649;

    public static final int viewBaseHorizontal1 = 2131362650;

    public static final int viewBaseVertical1 = 2131362651;

    public static final int viewLifeTimeContent = 2131362652;

    public static final int viewPagerMain = 2131362653;

    public static final int viewProLifeTimeTitle = 2131362654;

    public static final int viewProMonthTitle = 2131362655;

    public static final int vpImages = 2131362664;

    public static final int webViewPrivacy = 2131362665;

    public static final int webViewToolbar = 2131362666;

    private id() {}
  }

  public static final class layout {
    public static final int activity_after_save = 2131558428;

    public static final int activity_contact = 2131558429;

    public static final int activity_edit = 2131558430;

    public static final int activity_edit_text = 2131558431;

    public static final int activity_gallery = 2131558432;

    public static final int activity_home = 2131558433;

    public static final int activity_mediapicker = 2131558434;

    public static final int activity_purchase = 2131558435;

    public static final int activity_saved = 2131558436;

    public static final int activity_saved_details = 2131558437;

    public static final int activity_setting = 2131558438;

    public static final int activity_splash = 2131558439;

    public static final int activity_web_view = 2131558440;

    public static final int admob_native_ad_item = 2131558441;

    public static final int bottom_item = 2131558442;

    public static final int delete_image_dialog = 2131558446;

    public static final int dialog_confirmation = 2131558462;

    public static final int dialog_exit = 2131558463;

    public static final int dialog_progress_save = 2131558464;

    public static final int force_update_dialog = 2131558476;

    public static final int fragment_gallery = 2131558477;

    public static final int fragment_mediapicker = 2131558478;

    public static final int fragment_saved_preview = 2131558479;

    public static final int list_item_mediapicker = 2131558480;

    public static final int normal_update_dialog = 2131558529;

    public static final int rv_item_bgcategory = 2131558546;

    public static final int rv_item_bgcontent = 2131558547;

    public static final int rv_item_collage = 2131558548;

    public static final int rv_item_filter = 2131558549;

    public static final int rv_item_font = 2131558550;

    public static final int rv_item_gallery_media = 2131558551;

    public static final int rv_item_image_selected = 2131558552;

    public static final int rv_item_main = 2131558553;

    public static final int rv_item_ratio = 2131558554;

    public static final int rv_item_saved = 2131558555;

    public static final int rv_item_stickercategory = 2131558556;

    public static final int rv_item_stickercontent = 2131558557;

    public static final int rv_item_textcolor = 2131558558;

    public static final int toolbar_layout = 2131558564;

    public static final int view_collage_operation = 2131558565;

    public static final int vp_item_saved = 2131558566;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_saved = 2131689472;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_foreground = 2131755009;

    public static final int ic_launcher_round = 2131755010;

    public static final int ic_launcher_round_foreground = 2131755011;

    private mipmap() {}
  }

  public static final class plurals {
    public static final int picker_video_duration_max = 2131820547;

    public static final int picker_video_duration_min = 2131820548;

    public static final int picker_video_duration_warning = 2131820549;

    private plurals() {}
  }

  public static final class raw {
    public static final int fragment_shader_vignette_blur = 2131886082;

    public static final int fragment_shader_zoom_blur = 2131886083;

    public static final int vertex_shader_vignette_blur = 2131886084;

    private raw() {}
  }

  public static final class string {
    public static final int action_cancel = 2131951643;

    public static final int action_delete = 2131951644;

    public static final int action_retry = 2131951645;

    public static final int ad = 2131951646;

    public static final int add_screenshot = 2131951647;

    public static final int admob_app_id = 2131951648;

    public static final int admob_banner_id_aftersave = 2131951649;

    public static final int admob_banner_id_all = 2131951650;

    public static final int admob_banner_id_edit = 2131951651;

    public static final int admob_full_id = 2131951652;

    public static final int all_access = 2131951653;

    public static final int allow_permission = 2131951654;

    public static final int app_file_name = 2131951656;

    public static final int app_folder_name = 2131951657;

    public static final int app_name = 2131951658;

    public static final int app_name_live = 2131951659;

    public static final int app_not_found = 2131951660;

    public static final int background = 2131951662;

    public static final int best_deal = 2131951663;

    public static final int border = 2131951664;

    public static final int cancel = 2131951671;

    public static final int collage = 2131951676;

    public static final int collage_layout = 2131951677;

    public static final int collage_pro = 2131951678;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951679;

    public static final int contact = 2131951698;

    public static final int continue_txt = 2131951699;

    public static final int default_web_client_id = 2131951703;

    public static final int delete = 2131951705;

    public static final int delete_dialog_subtext = 2131951706;

    public static final int delete_dialog_subtext_plural = 2131951707;

    public static final int delete_image = 2131951708;

    public static final int delete_image1 = 2131951709;

    public static final int double_tap = 2131951710;

    public static final int double_tap_hint = 2131951711;

    public static final int email_title = 2131951712;

    public static final int exit_action1 = 2131951715;

    public static final int exit_action2 = 2131951716;

    public static final int exit_label = 2131951717;

    public static final int exit_msg = 2131951718;

    public static final int exit_title = 2131951719;

    public static final int extension = 2131951774;

    public static final int extra = 2131951775;

    public static final int feedback = 2131951782;

    public static final int filter = 2131951783;

    public static final int flip_h = 2131951784;

    public static final int flip_v = 2131951785;

    public static final int gallery_errortoast = 2131951786;

    public static final int gallery_imgload_faile = 2131951787;

    public static final int gallery_noimg = 2131951788;

    public static final int gallery_picerrortoast = 2131951789;

    public static final int gallery_picker_no_items = 2131951790;

    public static final int gallery_processing = 2131951791;

    public static final int gallery_select20 = 2131951792;

    public static final int gcm_defaultSenderId = 2131951793;

    public static final int get_with_pro = 2131951794;

    public static final int google_api_key = 2131951795;

    public static final int google_app_id = 2131951796;

    public static final int google_crash_reporting_api_key = 2131951797;

    public static final int google_storage_bucket = 2131951798;

    public static final int grant = 2131951799;

    public static final int hint_typehere = 2131951801;

    public static final int image = 2131951803;

    public static final int install = 2131951804;

    public static final int issue = 2131951805;

    public static final int label_adloading = 2131951807;

    public static final int label_blur = 2131951808;

    public static final int label_cancel = 2131951809;

    public static final int label_day_trial = 2131951810;

    public static final int label_dismiss = 2131951811;

    public static final int label_exit = 2131951812;

    public static final int label_grant = 2131951813;

    public static final int label_later = 2131951814;

    public static final int label_loading = 2131951815;

    public static final int label_month = 2131951816;

    public static final int label_nointernet = 2131951817;

    public static final int label_none = 2131951818;

    public static final int label_ok = 2131951819;

    public static final int label_okay = 2131951820;

    public static final int label_original = 2131951821;

    public static final int label_ratio_16_9 = 2131951822;

    public static final int label_ratio_1_1 = 2131951823;

    public static final int label_ratio_2_3 = 2131951824;

    public static final int label_ratio_3_2 = 2131951825;

    public static final int label_ratio_3_4 = 2131951826;

    public static final int label_ratio_4_3 = 2131951827;

    public static final int label_ratio_4_5 = 2131951828;

    public static final int label_ratio_5_4 = 2131951829;

    public static final int label_ratio_9_16 = 2131951830;

    public static final int label_restart = 2131951831;

    public static final int label_retry = 2131951832;

    public static final int label_text_add = 2131951833;

    public static final int label_text_align = 2131951834;

    public static final int label_text_color = 2131951835;

    public static final int label_text_delete = 2131951836;

    public static final int label_text_duplicate = 2131951837;

    public static final int label_text_font = 2131951838;

    public static final int label_text_opacity = 2131951839;

    public static final int label_update = 2131951840;

    public static final int layout = 2131951841;

    public static final int lifetime_premium_success = 2131951851;

    public static final int need_fb_install = 2131951943;

    public static final int need_fb_message_install = 2131951944;

    public static final int need_insta_install = 2131951945;

    public static final int need_wa_install = 2131951946;

    public static final int no = 2131951947;

    public static final int no_image = 2131951948;

    public static final int no_internet = 2131951949;

    public static final int not_now_label = 2131951950;

    public static final int one_signal_app_id = 2131951958;

    public static final int one_time_purchase = 2131951959;

    public static final int one_time_purchase1 = 2131951960;

    public static final int other = 2131951961;

    public static final int permission = 2131951967;

    public static final int photos = 2131951968;

    public static final int premium_background = 2131951969;

    public static final int premium_lifetime_with_price = 2131951970;

    public static final int privacy_policy = 2131951971;

    public static final int pro_app_title = 2131951972;

    public static final int project_id = 2131951973;

    public static final int purchase_policy = 2131951974;

    public static final int rate = 2131951975;

    public static final int rate_later = 2131951976;

    public static final int ratio = 2131951977;

    public static final int recurring_payment = 2131951978;

    public static final int require_permission = 2131951979;

    public static final int restart_to_update = 2131951980;

    public static final int rotate = 2131951981;

    public static final int saved = 2131951989;

    public static final int savedHome = 2131951990;

    public static final int select_all = 2131951992;

    public static final int setting = 2131951993;

    public static final int settings_restore_fail = 2131951994;

    public static final int settings_restore_purchase = 2131951995;

    public static final int share = 2131951996;

    public static final int share_title = 2131951997;

    public static final int something_wrong = 2131951998;

    public static final int sticker = 2131952000;

    public static final int sticker_collection = 2131952001;

    public static final int sub_end_on = 2131952002;

    public static final int submit = 2131952003;

    public static final int subscription_success = 2131952004;

    public static final int text = 2131952005;

    public static final int title_photos = 2131952006;

    public static final int title_saved = 2131952007;

    public static final int try_nocroppro = 2131952008;

    public static final int txtNext = 2131952009;

    public static final int update_available = 2131952010;

    public static final int update_content = 2131952011;

    public static final int update_not_available = 2131952012;

    public static final int update_now_label = 2131952013;

    public static final int update_title = 2131952014;

    public static final int warning_no_image = 2131952015;

    private string() {}
  }

  public static final class style {
    public static final int ActionModeTitleTextStyle = 2132017152;

    public static final int AppCompatAlertDialogStyle = 2132017160;

    public static final int AppCompatAlertDialogStyle3 = 2132017161;

    public static final int AppCompatAlertDialogStyleLight = 2132017162;

    public static final int CustomActionMode = 2132017436;

    public static final int CustomAlertDialog = 2132017437;

    public static final int MyDialogActivity = 2132017489;

    public static final int MyRadioButton = 2132017490;

    public static final int NameEditTxt = 2132017491;

    public static final int ProgressbarStyle = 2132017506;

    public static final int ShapeAppearance_ImageView = 2132017524;

    public static final int Theme_App_Starting = 2132017692;

    public static final int Theme_CollageArt = 2132017715;

    public static final int Theme_CollageArt1 = 2132017716;

    public static final int Theme_CollageArt2 = 2132017717;

    public static final int customDialogUser = 2132018266;

    public static final int customRoundedImageView = 2132018267;

    public static final int dialog = 2132018268;

    public static final int myEditTextTheme2 = 2132018269;

    public static final int progressDialogTheme = 2132018270;

    private style() {}
  }

  public static final class styleable {
    public static final int[] BlurImageView = {2130969470};

    public static final int BlurImageView_radius = 0;

    public static final int[] CircleImageView = {2130968785, 2130968786, 2130968787, 2130968788};

    public static final int CircleImageView_civ_border_color = 0;

    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int CircleImageView_civ_border_width = 2;

    public static final int CircleImageView_civ_circle_background_color = 3;

    public static final int[] PagerSlidingTabStrip = {2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462};

    public static final int PagerSlidingTabStrip_pstsDividerColor = 0;

    public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;

    public static final int PagerSlidingTabStrip_pstsDividerWidth = 2;

    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 3;

    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;

    public static final int PagerSlidingTabStrip_pstsPaddingMiddle = 5;

    public static final int PagerSlidingTabStrip_pstsScrollOffset = 6;

    public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;

    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;

    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;

    public static final int PagerSlidingTabStrip_pstsTabTextAllCaps = 10;

    public static final int PagerSlidingTabStrip_pstsTabTextAlpha = 11;

    public static final int PagerSlidingTabStrip_pstsTabTextColor = 12;

    public static final int PagerSlidingTabStrip_pstsTabTextFontFamily = 13;

    public static final int PagerSlidingTabStrip_pstsTabTextSize = 14;

    public static final int PagerSlidingTabStrip_pstsTabTextStyle = 15;

    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 16;

    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 17;

    public static final int[] RoundedImageView = {16843037, 2130968889, 2130969488, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969505};

    public static final int RoundedImageView_android_scaleType = 0;

    public static final int RoundedImageView_cornerRadius = 1;

    public static final int RoundedImageView_reverseMask = 2;

    public static final int RoundedImageView_riv_border_color = 3;

    public static final int RoundedImageView_riv_border_width = 4;

    public static final int RoundedImageView_riv_corner_radius = 5;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 6;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 7;

    public static final int RoundedImageView_riv_corner_radius_top_left = 8;

    public static final int RoundedImageView_riv_corner_radius_top_right = 9;

    public static final int RoundedImageView_riv_mutate_background = 10;

    public static final int RoundedImageView_riv_oval = 11;

    public static final int RoundedImageView_riv_tile_mode = 12;

    public static final int RoundedImageView_riv_tile_mode_x = 13;

    public static final int RoundedImageView_riv_tile_mode_y = 14;

    public static final int RoundedImageView_roundedCorners = 15;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;

    public static final int file_provider_paths = 2132148226;

    public static final int network_security_config = 2132148228;

    private xml() {}
  }
}
