package com.telvator.bigfishnativelib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static int androidcolors=0x7f090000;
    }
    public static final class attr {
        /**  Ad-specific attributes. 
         */
        public static int adSize=0x7f010000;
        public static int adSizes=0x7f010001;
        public static int adUnitId=0x7f010002;
        /**  MapFragment-specific attributes. 
         */
        public static int cameraBearing=0x7f010004;
        public static int cameraTargetLat=0x7f010005;
        public static int cameraTargetLng=0x7f010006;
        public static int cameraTilt=0x7f010007;
        public static int cameraZoom=0x7f010008;
        public static int mapType=0x7f010003;
        public static int uiCompass=0x7f010009;
        public static int uiRotateGestures=0x7f01000a;
        public static int uiScrollGestures=0x7f01000b;
        public static int uiTiltGestures=0x7f01000c;
        public static int uiZoomControls=0x7f01000d;
        public static int uiZoomGestures=0x7f01000e;
        public static int useViewLifecycle=0x7f01000f;
        public static int zOrderOnTop=0x7f010010;
        /**  Wallet Options 
         */
        public static int theme=0x7f010011;
        public static int environment=0x7f010012;
        public static int fragmentStyle=0x7f010013;
        public static int fragmentMode=0x7f010014;
        /**  WalletFragment style 
         */
        public static int buyButtonHeight=0x7f010015;
        public static int buyButtonWidth=0x7f010016;
        public static int buyButtonText=0x7f010017;
        public static int buyButtonAppearance=0x7f010018;
        public static int maskedWalletDetailsTextAppearance=0x7f010019;
        public static int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
        public static int maskedWalletDetailsBackground=0x7f01001b;
        public static int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
        public static int maskedWalletDetailsButtonBackground=0x7f01001d;
        public static int maskedWalletDetailsLogoTextColor=0x7f01001e;
        public static int maskedWalletDetailsLogoImageType=0x7f01001f;
        /**  PlayHaven view attributes 
         */
        public static int cuDisplayOptions=0x7f010022;
        public static int placementTag=0x7f010021;
        public static int badgeTextColor=0x7f010020;
    }
    public static final class bool {
        public static int is_tablet=0x7f0a0000;
    }
    public static final class color {
        public static int aqua=0x7f070017;
        public static int bfgblue=0x7f070018;
        public static int bfgbluegdn=0x7f070019;
        public static int black=0x7f07001a;
        public static int blue=0x7f07001b;
        public static int common_action_bar_splitter=0x7f070009;
        public static int common_signin_btn_dark_text_default=0x7f070000;
        public static int common_signin_btn_dark_text_disabled=0x7f070002;
        public static int common_signin_btn_dark_text_focused=0x7f070003;
        public static int common_signin_btn_dark_text_pressed=0x7f070001;
        public static int common_signin_btn_default_background=0x7f070008;
        public static int common_signin_btn_light_text_default=0x7f070004;
        public static int common_signin_btn_light_text_disabled=0x7f070006;
        public static int common_signin_btn_light_text_focused=0x7f070007;
        public static int common_signin_btn_light_text_pressed=0x7f070005;
        public static int common_signin_btn_text_dark=0x7f070030;
        public static int common_signin_btn_text_light=0x7f070031;
        public static int darkblue=0x7f07001c;
        public static int darkgrey=0x7f07001d;
        public static int darkred=0x7f07001e;
        public static int fuchsia=0x7f07001f;
        public static int gray=0x7f070020;
        public static int green=0x7f070021;
        public static int lightblue=0x7f070022;
        public static int lightgrey=0x7f070023;
        public static int lime=0x7f070024;
        public static int maroon=0x7f070025;
        public static int mediumblue=0x7f070026;
        public static int navy=0x7f070027;
        public static int olive=0x7f070028;
        public static int purple=0x7f070029;
        public static int red=0x7f07002a;
        public static int silver=0x7f07002b;
        public static int teal=0x7f07002c;
        public static int transparent=0x7f07002d;
        public static int wallet_bright_foreground_disabled_holo_light=0x7f07000f;
        public static int wallet_bright_foreground_holo_dark=0x7f07000a;
        public static int wallet_bright_foreground_holo_light=0x7f070010;
        public static int wallet_dim_foreground_disabled_holo_dark=0x7f07000c;
        public static int wallet_dim_foreground_holo_dark=0x7f07000b;
        public static int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f07000e;
        public static int wallet_dim_foreground_inverse_holo_dark=0x7f07000d;
        public static int wallet_highlighted_text_holo_dark=0x7f070014;
        public static int wallet_highlighted_text_holo_light=0x7f070013;
        public static int wallet_hint_foreground_holo_dark=0x7f070012;
        public static int wallet_hint_foreground_holo_light=0x7f070011;
        public static int wallet_holo_blue_light=0x7f070015;
        public static int wallet_link_text_light=0x7f070016;
        public static int wallet_primary_text_holo_light=0x7f070032;
        public static int wallet_secondary_text_holo_dark=0x7f070033;
        public static int white=0x7f07002e;
        public static int yellow=0x7f07002f;
    }
    public static final class dimen {
        public static int margin_checkbox=0x7f0b0000;
        public static int padding_checkbox=0x7f0b0001;
        public static int text_size_ratings_prompt_button_negative=0x7f0b0002;
        public static int text_size_ratings_prompt_button_neutral=0x7f0b0003;
        public static int text_size_ratings_prompt_button_positive=0x7f0b0004;
        public static int text_size_ratings_prompt_intro=0x7f0b0005;
        public static int text_size_ratings_survey_button_submit=0x7f0b0006;
        public static int text_size_ratings_survey_checkbox_confused=0x7f0b0007;
        public static int text_size_ratings_survey_checkbox_no_reward=0x7f0b0008;
        public static int text_size_ratings_survey_checkbox_tech_issue=0x7f0b0009;
        public static int text_size_ratings_survey_detail_request=0x7f0b000a;
        public static int text_size_ratings_survey_edittext_comments=0x7f0b000b;
        public static int text_size_ratings_survey_sorry=0x7f0b000c;
        public static int text_size_ratings_thanks_button_ok=0x7f0b000d;
        public static int text_size_ratings_thanks_textview=0x7f0b000e;
    }
    public static final class drawable {
        public static int amazon=0x7f020000;
        public static int androidsplash_black_down=0x7f020001;
        public static int androidsplash_black_up=0x7f020002;
        public static int androidsplash_down=0x7f020003;
        public static int androidsplash_silver_down=0x7f020004;
        public static int androidsplash_silver_up=0x7f020005;
        public static int androidsplash_up=0x7f020006;
        public static int bfg_logo=0x7f020007;
        public static int checkbox_checked=0x7f020008;
        public static int checkbox_survey=0x7f020009;
        public static int checkbox_unchecked=0x7f02000a;
        public static int close_button=0x7f02000b;
        public static int common_signin_btn_icon_dark=0x7f02000c;
        public static int common_signin_btn_icon_disabled_dark=0x7f02000d;
        public static int common_signin_btn_icon_disabled_focus_dark=0x7f02000e;
        public static int common_signin_btn_icon_disabled_focus_light=0x7f02000f;
        public static int common_signin_btn_icon_disabled_light=0x7f020010;
        public static int common_signin_btn_icon_focus_dark=0x7f020011;
        public static int common_signin_btn_icon_focus_light=0x7f020012;
        public static int common_signin_btn_icon_light=0x7f020013;
        public static int common_signin_btn_icon_normal_dark=0x7f020014;
        public static int common_signin_btn_icon_normal_light=0x7f020015;
        public static int common_signin_btn_icon_pressed_dark=0x7f020016;
        public static int common_signin_btn_icon_pressed_light=0x7f020017;
        public static int common_signin_btn_text_dark=0x7f020018;
        public static int common_signin_btn_text_disabled_dark=0x7f020019;
        public static int common_signin_btn_text_disabled_focus_dark=0x7f02001a;
        public static int common_signin_btn_text_disabled_focus_light=0x7f02001b;
        public static int common_signin_btn_text_disabled_light=0x7f02001c;
        public static int common_signin_btn_text_focus_dark=0x7f02001d;
        public static int common_signin_btn_text_focus_light=0x7f02001e;
        public static int common_signin_btn_text_light=0x7f02001f;
        public static int common_signin_btn_text_normal_dark=0x7f020020;
        public static int common_signin_btn_text_normal_light=0x7f020021;
        public static int common_signin_btn_text_pressed_dark=0x7f020022;
        public static int common_signin_btn_text_pressed_light=0x7f020023;
        public static int empress=0x7f020024;
        public static int enigmatis=0x7f020025;
        public static int gdn_bg=0x7f020026;
        public static int ic_launcher=0x7f020027;
        public static int ic_plusone_medium_off_client=0x7f020028;
        public static int ic_plusone_small_off_client=0x7f020029;
        public static int ic_plusone_standard_off_client=0x7f02002a;
        public static int ic_plusone_tall_off_client=0x7f02002b;
        public static int notify_panel_notification_icon_bg=0x7f02002c;
        public static int playhaven=0x7f02002d;
        public static int playhaven_badge=0x7f02002e;
        public static int playhaven_overlay=0x7f02002f;
        public static int powered_by_google_dark=0x7f020030;
        public static int powered_by_google_light=0x7f020031;
        public static int ratings_header=0x7f020032;
        public static int ratings_header_stars=0x7f020033;
        public static int rounded_background=0x7f020034;
        public static int web_button_back=0x7f020035;
        public static int web_button_back_down=0x7f020036;
    }
    public static final class id {
        public static int animation=0x7f0c0014;
        public static int appIcon=0x7f0c002e;
        public static int auto=0x7f0c0015;
        public static int banner=0x7f0c0026;
        public static int book_now=0x7f0c000e;
        public static int btnSubmit=0x7f0c002c;
        public static int buyButton=0x7f0c000a;
        public static int buy_now=0x7f0c000f;
        public static int buy_with_google=0x7f0c0010;
        public static int checkbox_confused=0x7f0c0027;
        public static int checkbox_no_reward=0x7f0c0028;
        public static int checkbox_tech_issue=0x7f0c0029;
        public static int classic=0x7f0c0011;
        public static int close_button=0x7f0c001e;
        public static int com_playhaven_android_view_Exit=0x7f0c001a;
        public static int com_playhaven_android_view_Exit_button=0x7f0c001b;
        public static int com_playhaven_android_view_LoadingAnimation=0x7f0c001c;
        public static int com_playhaven_android_view_Overlay=0x7f0c001d;
        public static int description=0x7f0c0034;
        public static int edittext_comments=0x7f0c002b;
        public static int grayscale=0x7f0c0012;
        public static int holo_dark=0x7f0c0005;
        public static int holo_light=0x7f0c0006;
        public static int hybrid=0x7f0c0000;
        public static int none=0x7f0c0001;
        public static int normal=0x7f0c0002;
        public static int satellite=0x7f0c0003;
        public static int terrain=0x7f0c0004;
        public static int match_parent=0x7f0c000c;
        public static int selectionDetails=0x7f0c000b;
        public static int wrap_content=0x7f0c000d;
        public static int monochrome=0x7f0c0013;
        public static int overlay=0x7f0c0016;
        public static int playhaven_activity_view=0x7f0c0018;
        public static int playhaven_dialog_view=0x7f0c0019;
        public static int negative_button=0x7f0c0022;
        public static int neutral_button=0x7f0c0021;
        public static int ratings_alert_text=0x7f0c001f;
        public static int ratings_scrollview=0x7f0c0023;
        public static int survey_scrollview=0x7f0c0024;
        public static int ratings_survey=0x7f0c0025;
        public static int progressBar1=0x7f0c0017;
        public static int textview_detail_request=0x7f0c002a;
        public static int positive_button=0x7f0c0020;
        public static int notificationLayout=0x7f0c002d;
        public static int progress_text=0x7f0c002f;
        public static int title=0x7f0c0030;
        public static int time_remaining=0x7f0c0031;
        public static int progress_bar_frame=0x7f0c0032;
        public static int progress_bar=0x7f0c0033;
        public static int production=0x7f0c0007;
        public static int sandbox=0x7f0c0008;
        public static int strict_sandbox=0x7f0c0009;
    }
    public static final class integer {
        public static int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static int centered_progress_layout=0x7f030000;
        public static int playhaven_activity=0x7f030001;
        public static int playhaven_dialog=0x7f030002;
        public static int playhaven_exit=0x7f030003;
        public static int playhaven_loadinganim=0x7f030004;
        public static int playhaven_overlay=0x7f030005;
        public static int ratings_prompt=0x7f030006;
        public static int ratings_survey=0x7f030007;
        public static int ratings_thanks=0x7f030008;
        public static int status_bar_ongoing_event_progress_bar=0x7f030009;
    }
    public static final class raw {
        public static int ads_amazon=0x7f040000;
        public static int ads_debug=0x7f040001;
        public static int ads_google=0x7f040002;
    }
    public static final class string {
        public static int BFGCONST_GOOGLE_SUPPORT_ID=0x7f050031;
        public static int app_name=0x7f050058;
        public static int back=0x7f050032;
        public static int bfgratings_alert_text=0x7f050033;
        public static int bfgratings_alert_title=0x7f050034;
        public static int bfgratings_button_title_cancel=0x7f050035;
        public static int bfgratings_button_title_later=0x7f050036;
        public static int bfgratings_button_title_rate=0x7f050037;
        public static int cancel=0x7f050038;
        public static int common_google_play_services_enable_button=0x7f050022;
        public static int common_google_play_services_enable_text=0x7f050021;
        public static int common_google_play_services_enable_title=0x7f050020;
        public static int common_google_play_services_error_notification_requested_by_msg=0x7f05001b;
        public static int common_google_play_services_install_button=0x7f05001f;
        public static int common_google_play_services_install_text_phone=0x7f05001d;
        public static int common_google_play_services_install_text_tablet=0x7f05001e;
        public static int common_google_play_services_install_title=0x7f05001c;
        public static int common_google_play_services_invalid_account_text=0x7f050028;
        public static int common_google_play_services_invalid_account_title=0x7f050027;
        public static int common_google_play_services_needs_enabling_title=0x7f05001a;
        public static int common_google_play_services_network_error_text=0x7f050026;
        public static int common_google_play_services_network_error_title=0x7f050025;
        public static int common_google_play_services_notification_needs_installation_title=0x7f050018;
        public static int common_google_play_services_notification_needs_update_title=0x7f050019;
        public static int common_google_play_services_notification_ticker=0x7f050017;
        public static int common_google_play_services_unknown_issue=0x7f050029;
        public static int common_google_play_services_unsupported_date_text=0x7f05002c;
        public static int common_google_play_services_unsupported_text=0x7f05002b;
        public static int common_google_play_services_unsupported_title=0x7f05002a;
        public static int common_google_play_services_update_button=0x7f05002d;
        public static int common_google_play_services_update_text=0x7f050024;
        public static int common_google_play_services_update_title=0x7f050023;
        public static int common_signin_button_text=0x7f05002e;
        public static int common_signin_button_text_long=0x7f05002f;
        public static int country_domain_suffix_codes=0x7f050039;
        public static int download=0x7f05003a;
        public static int download_bfg_app_strategy_guide_message=0x7f05003b;
        public static int kilobytes_per_second=0x7f050014;
        public static int loading=0x7f05003c;
        public static int newsletter_emailaddress=0x7f05003d;
        public static int newsletter_emailtext=0x7f05003e;
        public static int newsletter_emailtitle=0x7f05003f;
        public static int no_connection=0x7f050040;
        public static int no_connection_store_amazon=0x7f050041;
        public static int no_connection_store_google=0x7f050042;
        public static int no_connection_title=0x7f050043;
        public static int notification_download_complete=0x7f050000;
        public static int notification_download_failed=0x7f050001;
        public static int ok=0x7f050044;
        public static int playhaven_public_api_server=0x7f050045;
        public static int playhaven_request_content=0x7f050046;
        public static int playhaven_request_event=0x7f050047;
        public static int playhaven_request_iap_tracking=0x7f050048;
        public static int playhaven_request_install=0x7f050049;
        public static int playhaven_request_open_v3=0x7f05004a;
        public static int playhaven_request_open_v4=0x7f05004b;
        public static int playhaven_request_push=0x7f05004c;
        public static int playhaven_request_subcontent=0x7f05004d;
        public static int ratings_btn_okay=0x7f05004e;
        public static int ratings_btn_txt_submit=0x7f05004f;
        public static int ratings_chkbx_txt_confused=0x7f050050;
        public static int ratings_chkbx_txt_no_reward=0x7f050051;
        public static int ratings_chkbx_txt_tech_issue=0x7f050052;
        public static int ratings_edittext_hint_txt_detail=0x7f050053;
        public static int ratings_thanks_text=0x7f050054;
        public static int ratings_txtview_txt_detail_request_placeholder=0x7f050055;
        public static int ratings_txtview_txt_sorry_intro=0x7f050056;
        public static int bfg_str_empty=0x7f050057;
        public static int state_completed=0x7f050007;
        public static int state_connecting=0x7f050005;
        public static int state_downloading=0x7f050006;
        public static int state_failed=0x7f050013;
        public static int state_failed_cancelled=0x7f050012;
        public static int state_failed_fetching_url=0x7f050010;
        public static int state_failed_sdcard_full=0x7f050011;
        public static int state_failed_unlicensed=0x7f05000f;
        public static int state_fetching_url=0x7f050004;
        public static int state_idle=0x7f050003;
        public static int state_paused_by_request=0x7f05000a;
        public static int state_paused_network_setup_failure=0x7f050009;
        public static int state_paused_network_unavailable=0x7f050008;
        public static int state_paused_roaming=0x7f05000d;
        public static int state_paused_sdcard_unavailable=0x7f05000e;
        public static int state_paused_wifi_disabled=0x7f05000c;
        public static int state_paused_wifi_unavailable=0x7f05000b;
        public static int state_unknown=0x7f050002;
        public static int time_remaining=0x7f050015;
        public static int time_remaining_notification=0x7f050016;
        public static int wallet_buy_button_place_holder=0x7f050030;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f06000c;
        public static int AppTheme=0x7f06000d;
        public static int ButtonBackground=0x7f060003;
        public static int NotificationText=0x7f060000;
        public static int NotificationTextSecondary=0x7f060004;
        public static int NotificationTextShadow=0x7f060001;
        public static int NotificationTitle=0x7f060002;
        public static int Theme_IAPTheme=0x7f060005;
        public static int WalletFragmentDefaultButtonTextAppearance=0x7f060008;
        public static int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f060007;
        public static int WalletFragmentDefaultDetailsTextAppearance=0x7f060006;
        public static int WalletFragmentDefaultStyle=0x7f060009;
        public static int com_playhaven_android_view_LoadingAnimation_indicator=0x7f06000a;
        public static int com_playhaven_android_view_LoadingAnimation_layout=0x7f06000b;
    }
    public static final class styleable {
        /**  ============================================= 
         			Begin Android Ads SDK styleable properties. 
         	  ============================================= 
         */
        public static final int[] AdsAttrs={
			0x7f010000, 0x7f010001, 0x7f010002
		};
        public static int AdsAttrs_adSize=0;
        public static int AdsAttrs_adSizes=1;
        public static int AdsAttrs_adUnitId=2;
        /**  ============================================= 
         			Begin MapFragment styleable properties. 
         	  ============================================= 
         */
        public static final int[] MapAttrs={
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
			0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010
		};
        public static int MapAttrs_cameraBearing=1;
        public static int MapAttrs_cameraTargetLat=2;
        public static int MapAttrs_cameraTargetLng=3;
        public static int MapAttrs_cameraTilt=4;
        public static int MapAttrs_cameraZoom=5;
        public static int MapAttrs_mapType=0;
        public static int MapAttrs_uiCompass=6;
        public static int MapAttrs_uiRotateGestures=7;
        public static int MapAttrs_uiScrollGestures=8;
        public static int MapAttrs_uiTiltGestures=9;
        public static int MapAttrs_uiZoomControls=10;
        public static int MapAttrs_uiZoomGestures=11;
        public static int MapAttrs_useViewLifecycle=12;
        public static int MapAttrs_zOrderOnTop=13;
        /**  ==================================================== 
         			Begin Masked Wallet Fragment styleable properties. 
         	  ==================================================== 
         */
        public static final int[] WalletFragmentOptions={
			0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
		};
        public static int WalletFragmentOptions_environment=1;
        public static int WalletFragmentOptions_fragmentMode=3;
        public static int WalletFragmentOptions_fragmentStyle=2;
        public static int WalletFragmentOptions_theme=0;
        public static final int[] WalletFragmentStyle={
			0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
			0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
			0x7f01001d, 0x7f01001e, 0x7f01001f
		};
        public static int WalletFragmentStyle_buyButtonAppearance=3;
        public static int WalletFragmentStyle_buyButtonHeight=0;
        public static int WalletFragmentStyle_buyButtonText=2;
        public static int WalletFragmentStyle_buyButtonWidth=1;
        public static int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        public static int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        public static int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        public static int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        public static int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        public static int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
        /**  PlayHaven view styleable properties. 
         */
        public static final int[] com_playhaven_android_view_Badge={
			0x7f010020, 0x7f010021
		};
        public static int com_playhaven_android_view_Badge_badgeTextColor=0;
        public static int com_playhaven_android_view_Badge_placementTag=1;
        public static final int[] com_playhaven_android_view_PlayHavenView={
			0x7f010021, 0x7f010022
		};
        public static int com_playhaven_android_view_PlayHavenView_cuDisplayOptions=1;
        public static int com_playhaven_android_view_PlayHavenView_placementTag=0;
    }
}
