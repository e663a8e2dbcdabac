package com.galvetra.primerosauxiliosfaciles.lite;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int green=0x7f040002;
        public static final int grey=0x7f040001;
        public static final int red=0x7f040003;
        public static final int white=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ayuda=0x7f020000;
        public static final int back=0x7f020001;
        public static final int background_menu_4=0x7f020002;
        public static final int bar_gradient=0x7f020003;
        public static final int blue_gradient=0x7f020004;
        public static final int btn_void=0x7f020005;
        public static final int comprar=0x7f020006;
        public static final int email=0x7f020007;
        public static final int facebook=0x7f020008;
        public static final int ic_launcher_lite=0x7f020009;
        public static final int item_bumps=0x7f02000a;
        public static final int item_burns=0x7f02000b;
        public static final int item_choking=0x7f02000c;
        public static final int item_choking_juniors=0x7f02000d;
        public static final int item_defibrillation=0x7f02000e;
        public static final int item_epilepsy=0x7f02000f;
        public static final int item_first_aid_kit=0x7f020010;
        public static final int item_lipothymy=0x7f020011;
        public static final int item_lipothymy_small=0x7f020012;
        public static final int item_locked=0x7f020013;
        public static final int item_man_bumps=0x7f020014;
        public static final int item_man_burns=0x7f020015;
        public static final int item_man_choking=0x7f020016;
        public static final int item_man_choking_juniors=0x7f020017;
        public static final int item_man_defibrillation=0x7f020018;
        public static final int item_man_epilepsy=0x7f020019;
        public static final int item_man_first_aid_kit=0x7f02001a;
        public static final int item_man_lipothymy=0x7f02001b;
        public static final int item_man_locked=0x7f02001c;
        public static final int item_man_nosebleed=0x7f02001d;
        public static final int item_man_pas=0x7f02001e;
        public static final int item_man_rcp_juniors=0x7f02001f;
        public static final int item_man_rcp_seniors=0x7f020020;
        public static final int item_man_wounds_bleeding=0x7f020021;
        public static final int item_nosebleed=0x7f020022;
        public static final int item_pas=0x7f020023;
        public static final int item_rcp_juniors=0x7f020024;
        public static final int item_rcp_seniors=0x7f020025;
        public static final int item_wounds_bleeding=0x7f020026;
        public static final int layout_gradient=0x7f020027;
        public static final int logo_header=0x7f020028;
        public static final int manual_formacion_icon=0x7f020029;
        public static final int next=0x7f02002a;
        public static final int notify_panel_notification_icon_bg=0x7f02002b;
        public static final int offline_msg=0x7f02002c;
        public static final int share=0x7f02002d;
        public static final int shareerror_msg=0x7f02002e;
        public static final int shareok_msg=0x7f02002f;
        public static final int splash=0x7f020030;
        public static final int splash_background=0x7f020031;
        public static final int twitter=0x7f020032;
    }
    public static final class id {
        public static final int alertMsg=0x7f08001f;
        public static final int appIcon=0x7f080022;
        public static final int approveCellular=0x7f080009;
        public static final int btnBack=0x7f08002a;
        public static final int btnBuy=0x7f080016;
        public static final int btnCough=0x7f080011;
        public static final int btnHelp=0x7f08001e;
        public static final int btnManual=0x7f08001b;
        public static final int btnNext=0x7f080014;
        public static final int btnShare=0x7f08002b;
        public static final int buttonRow=0x7f08000c;
        public static final int cancelButton=0x7f080008;
        public static final int description=0x7f080028;
        public static final int downloaderDashboard=0x7f080001;
        public static final int errorMsg=0x7f08002d;
        public static final int footerView=0x7f08001a;
        public static final int gallery=0x7f080019;
        public static final int image=0x7f08000f;
        public static final int imgAlert=0x7f080020;
        public static final int imgBtnPressed=0x7f080013;
        public static final int imgBtnUnactivated=0x7f080012;
        public static final int imgCase=0x7f080017;
        public static final int imgError=0x7f08002e;
        public static final int imgManual=0x7f08001c;
        public static final int linearbar=0x7f08002c;
        public static final int logo=0x7f080015;
        public static final int notificationLayout=0x7f080021;
        public static final int pauseButton=0x7f080007;
        public static final int progressAsFraction=0x7f080002;
        public static final int progressAsPercentage=0x7f080003;
        public static final int progressAverageSpeed=0x7f080005;
        public static final int progressBar=0x7f080004;
        public static final int progressTimeRemaining=0x7f080006;
        public static final int progress_bar=0x7f080027;
        public static final int progress_bar_frame=0x7f080026;
        public static final int progress_text=0x7f080023;
        public static final int resumeOverCellular=0x7f08000d;
        public static final int statusText=0x7f080000;
        public static final int textPausedParagraph1=0x7f08000a;
        public static final int textPausedParagraph2=0x7f08000b;
        public static final int time_remaining=0x7f080025;
        public static final int title=0x7f080024;
        public static final int txtManual=0x7f08001d;
        public static final int txtNameCase=0x7f080018;
        public static final int videoView_video=0x7f080010;
        public static final int webView=0x7f080029;
        public static final int wifiSettingsButton=0x7f08000e;
    }
    public static final class layout {
        public static final int apk_downloader=0x7f030000;
        public static final int choking_activity=0x7f030001;
        public static final int lipothymy_activity=0x7f030002;
        public static final int menu_activity=0x7f030003;
        public static final int splash_screen_activity=0x7f030004;
        public static final int status_bar_ongoing_event_progress_bar=0x7f030005;
        public static final int webview_activity=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f060017;
        public static final int app_version_code=0x7f060018;
        public static final int app_version_name=0x7f060019;
        public static final int btnManual=0x7f060028;
        public static final int case_bumps=0x7f060023;
        public static final int case_burns=0x7f060020;
        public static final int case_choking=0x7f06001c;
        public static final int case_chokingJuniors=0x7f060021;
        public static final int case_defibrillation=0x7f060027;
        public static final int case_epilepsy=0x7f060026;
        public static final int case_first_aid_kit=0x7f060024;
        public static final int case_lipothymy=0x7f06001b;
        public static final int case_nosebleed=0x7f060025;
        public static final int case_pas=0x7f06001e;
        public static final int case_rcpJuniors=0x7f06001f;
        public static final int case_rcpSeniors=0x7f06001d;
        public static final int case_woundsBleeding=0x7f060022;
        public static final int kilobytes_per_second=0x7f060014;
        public static final int lblShare=0x7f060029;
        public static final int notification_download_complete=0x7f060000;
        public static final int notification_download_failed=0x7f060001;
        public static final int shareSubject=0x7f06002a;
        public static final int sharedCase=0x7f06002b;
        public static final int state_completed=0x7f060007;
        public static final int state_connecting=0x7f060005;
        public static final int state_downloading=0x7f060006;
        public static final int state_failed=0x7f060013;
        public static final int state_failed_cancelled=0x7f060012;
        public static final int state_failed_fetching_url=0x7f060010;
        public static final int state_failed_sdcard_full=0x7f060011;
        public static final int state_failed_unlicensed=0x7f06000f;
        public static final int state_fetching_url=0x7f060004;
        public static final int state_idle=0x7f060003;
        public static final int state_paused_by_request=0x7f06000a;
        public static final int state_paused_network_setup_failure=0x7f060009;
        public static final int state_paused_network_unavailable=0x7f060008;
        public static final int state_paused_roaming=0x7f06000d;
        public static final int state_paused_sdcard_unavailable=0x7f06000e;
        public static final int state_paused_wifi_disabled=0x7f06000c;
        public static final int state_paused_wifi_unavailable=0x7f06000b;
        public static final int state_unknown=0x7f060002;
        public static final int text_button_cancel=0x7f060036;
        public static final int text_button_cancel_verify=0x7f060037;
        public static final int text_button_pause=0x7f060034;
        public static final int text_button_resume=0x7f060035;
        public static final int text_button_resume_cellular=0x7f06002f;
        public static final int text_button_wifi_settings=0x7f060030;
        public static final int text_paused_cellular=0x7f06002d;
        public static final int text_paused_cellular_2=0x7f06002e;
        public static final int text_validation_complete=0x7f060032;
        public static final int text_validation_failed=0x7f060033;
        public static final int text_verifying_download=0x7f060031;
        public static final int time_remaining=0x7f060015;
        public static final int time_remaining_notification=0x7f060016;
        public static final int toCough=0x7f06002c;
        public static final int www=0x7f06001a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ButtonBackground=0x7f070005;
        public static final int NotificationText=0x7f070002;
        public static final int NotificationTextSecondary=0x7f070006;
        public static final int NotificationTextShadow=0x7f070003;
        public static final int NotificationTitle=0x7f070004;
    }
}
