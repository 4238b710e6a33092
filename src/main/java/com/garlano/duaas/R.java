package com.garlano.duaas;

public final class R {
    public static final class array {
        public static final int Detail_list=0x7f080005;
        public static final int Detail_transcription=0x7f080007;
        public static final int Detail_traslation=0x7f080006;
        public static final int FontName=0x7f080001;
        public static final int Home_list=0x7f080003;
        public static final int Home_list_arabic=0x7f080004;
        public static final int Language=0x7f080002;
        public static final int TheamName=0x7f080000;
    }
    public static final class anim {
        public static final int popup_hide=0x7f040000;
        public static final int popup_show=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int arr_left=0x7f020000;
        public static final int arr_right=0x7f020001;
        public static final int bg_app=0x7f020002;
        public static final int bg_app_blue=0x7f020003;
        public static final int bg_button=0x7f020004;
        public static final int bg_container=0x7f020005;
        public static final int bg_container_dark=0x7f020006;
        public static final int bg_footer=0x7f020007;
        public static final int bg_header=0x7f020008;
        public static final int bg_header_blue=0x7f020009;
        public static final int btn_back=0x7f02000a;
        public static final int btn_back_blue=0x7f02000b;
        public static final int btn_next=0x7f02000c;
        public static final int btn_pause=0x7f02000d;
        public static final int btn_play=0x7f02000e;
        public static final int btn_prew=0x7f02000f;
        public static final int btn_rate_gray=0x7f020010;
        public static final int btn_rate_green=0x7f020011;
        public static final int btn_repeat=0x7f020012;
        public static final int btn_repeat_hover=0x7f020013;
        public static final int container_edit_text=0x7f020014;
        public static final int ic_donate=0x7f020015;
        public static final int ic_fb=0x7f020016;
        public static final int ic_info=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int ic_mail=0x7f020019;
        public static final int ic_share=0x7f02001a;
        public static final int ic_twitter=0x7f02001b;
        public static final int img_arrow=0x7f02001c;
        public static final int img_checked=0x7f02001d;
        public static final int img_menu=0x7f02001e;
        public static final int img_seekbar_bg=0x7f02001f;
        public static final int img_seekbar_progress_blue=0x7f020020;
        public static final int img_swt_off=0x7f020021;
        public static final int img_swt_on=0x7f020022;
        public static final int img_uncheck=0x7f020023;
        public static final int seek_handler=0x7f020024;
        public static final int seekbar_progress=0x7f020025;
        public static final int seekbar_progress_bg=0x7f020026;
        public static final int splash=0x7f020027;
        public static final int splash_blue=0x7f020028;
    }
    public static final class id {
        public static final int LL_Bottom=0x7f0b0010;
        public static final int action_settings=0x7f0b0043;
        public static final int adView=0x7f0b0016;
        public static final int btnDonate=0x7f0b0004;
        public static final int btnNext=0x7f0b0014;
        public static final int btnNo=0x7f0b002f;
        public static final int btnPlay=0x7f0b0013;
        public static final int btnPrev=0x7f0b0012;
        public static final int btnRate=0x7f0b002d;
        public static final int btnRemindLater=0x7f0b002e;
        public static final int btnRepeat=0x7f0b0015;
        public static final int footer_Dashboard=0x7f0b000c;
        public static final int footer_Detail=0x7f0b0017;
        public static final int headerInfo=0x7f0b0028;
        public static final int headerPayment=0x7f0b0001;
        public static final int header_Dashboard=0x7f0b0009;
        public static final int header_Detail=0x7f0b000d;
        public static final int header_Settings=0x7f0b0030;
        public static final int imgArrow=0x7f0b0006;
        public static final int imgLeft=0x7f0b0026;
        public static final int imgManageTrans=0x7f0b003a;
        public static final int imgNotification=0x7f0b003e;
        public static final int imgRight=0x7f0b0027;
        public static final int imgScreen=0x7f0b003c;
        public static final int img_RightTextSize=0x7f0b0038;
        public static final int img_leftTextSize=0x7f0b0036;
        public static final int listView=0x7f0b000a;
        public static final int llDes=0x7f0b001a;
        public static final int llInfo=0x7f0b0029;
        public static final int llPlayer=0x7f0b000f;
        public static final int llTranslate=0x7f0b001c;
        public static final int popup_menu=0x7f0b000b;
        public static final int progressBar1=0x7f0b0005;
        public static final int rl1=0x7f0b0023;
        public static final int rl2=0x7f0b0024;
        public static final int rl3=0x7f0b0025;
        public static final int rlDetailView=0x7f0b0018;
        public static final int rlFont=0x7f0b0033;
        public static final int rlLanguage=0x7f0b0031;
        public static final int rlMain=0x7f0b0000;
        public static final int rlManageTrans=0x7f0b0039;
        public static final int rlNotification=0x7f0b003d;
        public static final int rlScreen=0x7f0b003b;
        public static final int rlTextSize=0x7f0b0035;
        public static final int songProgressBar=0x7f0b0011;
        public static final int txtAppVersion=0x7f0b002a;
        public static final int txtArial=0x7f0b001f;
        public static final int txtDesc=0x7f0b001b;
        public static final int txtDonate=0x7f0b0002;
        public static final int txtDonateAmt=0x7f0b0003;
        public static final int txtDuaTitle=0x7f0b0019;
        public static final int txtEmail=0x7f0b002b;
        public static final int txtFB=0x7f0b0040;
        public static final int txtFont=0x7f0b0034;
        public static final int txtGmail=0x7f0b0042;
        public static final int txtInfo=0x7f0b002c;
        public static final int txtLanguage=0x7f0b0032;
        public static final int txtSegoe=0x7f0b0022;
        public static final int txtTahoma=0x7f0b0020;
        public static final int txtTextSize=0x7f0b0037;
        public static final int txtTheam=0x7f0b003f;
        public static final int txtTimes=0x7f0b0021;
        public static final int txtTitle=0x7f0b0007;
        public static final int txtTitleArabic=0x7f0b0008;
        public static final int txtTrascription=0x7f0b001e;
        public static final int txtTraslation=0x7f0b001d;
        public static final int txtTwitter=0x7f0b0041;
        public static final int viewpager=0x7f0b000e;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_purchase=0x7f030001;
        public static final int dash_row=0x7f030002;
        public static final int dashboard=0x7f030003;
        public static final int detail=0x7f030004;
        public static final int detail_row=0x7f030005;
        public static final int font_list=0x7f030006;
        public static final int footer=0x7f030007;
        public static final int header=0x7f030008;
        public static final int info=0x7f030009;
        public static final int rate=0x7f03000a;
        public static final int settings=0x7f03000b;
        public static final int share=0x7f03000c;
        public static final int splash=0x7f03000d;
    }
    public static final class menu {
        public static final int splash=0x7f0a0000;
    }
    public static final class raw {
        public static final int audio_1=0x7f050000;
        public static final int audio_10=0x7f050001;
        public static final int audio_11=0x7f050002;
        public static final int audio_12=0x7f050003;
        public static final int audio_13=0x7f050004;
        public static final int audio_14=0x7f050005;
        public static final int audio_15=0x7f050006;
        public static final int audio_16=0x7f050007;
        public static final int audio_17=0x7f050008;
        public static final int audio_18=0x7f050009;
        public static final int audio_19=0x7f05000a;
        public static final int audio_2=0x7f05000b;
        public static final int audio_20=0x7f05000c;
        public static final int audio_21=0x7f05000d;
        public static final int audio_22=0x7f05000e;
        public static final int audio_23=0x7f05000f;
        public static final int audio_24=0x7f050010;
        public static final int audio_25=0x7f050011;
        public static final int audio_26=0x7f050012;
        public static final int audio_27=0x7f050013;
        public static final int audio_28=0x7f050014;
        public static final int audio_29=0x7f050015;
        public static final int audio_3=0x7f050016;
        public static final int audio_30=0x7f050017;
        public static final int audio_31=0x7f050018;
        public static final int audio_32=0x7f050019;
        public static final int audio_33=0x7f05001a;
        public static final int audio_34=0x7f05001b;
        public static final int audio_35=0x7f05001c;
        public static final int audio_4=0x7f05001d;
        public static final int audio_5=0x7f05001e;
        public static final int audio_6=0x7f05001f;
        public static final int audio_7=0x7f050020;
        public static final int audio_8=0x7f050021;
        public static final int audio_9=0x7f050022;
    }
    public static final class string {
        public static final int Active_Notification=0x7f070012;
        public static final int Choose_theme=0x7f070013;
        public static final int Day_Night=0x7f07000f;
        public static final int Donate=0x7f070004;
        public static final int Donate_hint=0x7f070005;
        public static final int Duaas=0x7f070003;
        public static final int Email_Subject=0x7f07000b;
        public static final int Font=0x7f07000d;
        public static final int Language=0x7f07000c;
        public static final int Noti_Evening=0x7f07000a;
        public static final int Noti_Morning=0x7f070009;
        public static final int Text_Size=0x7f07000e;
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello=0x7f070002;
        public static final int Hide_translations=0x7f070010;
        public static final int Info_AppVersion = 0x7f070006;
        public static final int Info_design = 0x7f070007;
        public static final int Info_Email = 0x7f070008;
        public static final int Screen_Rotation = 0x7f070011;
        
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090008;
        public static final int AppTheme=0x7f090000;
        public static final int AppThemeBlue=0x7f090001;
        public static final int BlackText=0x7f090004;
        public static final int Caption=0x7f090003;
        public static final int PageTitle=0x7f090002;
        public static final int YelloText=0x7f090005;
        public static final int EditText = 0x7f090006;
        public static final int menubar = 0x7f090007;
    }
}
