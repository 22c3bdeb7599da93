package com.wiyun.engine.library;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int AppBackgroundColor = 2131099648;
        public static final int BgColor = 2131099654;
        public static final int TextColorBlack = 2131099649;
        public static final int TextColorBlue = 2131099651;
        public static final int TextColorGray = 2131099652;
        public static final int TextColorRed = 2131099653;
        public static final int TextColorWhite = 2131099650;
    }

    public static final class drawable {
        public static final int about = 2130837504;
        public static final int bao = 2130837505;
        public static final int btn_normal = 2130837506;
        public static final int bugwar = 2130837507;
        public static final int chengjiu = 2130837508;
        public static final int dadouxiaogu = 2130837509;
        public static final int dadouxiaogu2 = 2130837510;
        public static final int dialog_bg = 2130837511;
        public static final int dialog_btn = 2130837512;
        public static final int feng = 2130837513;
        public static final int feng2 = 2130837514;
        public static final int gameover = 2130837515;
        public static final int help = 2130837516;
        public static final int help1 = 2130837517;
        public static final int help2 = 2130837518;
        public static final int help3 = 2130837519;
        public static final int help4 = 2130837520;
        public static final int ic_launcher = 2130837521;
        public static final int image1 = 2130837522;
        public static final int image10 = 2130837523;
        public static final int image11 = 2130837524;
        public static final int image12 = 2130837525;
        public static final int image13 = 2130837526;
        public static final int image2 = 2130837527;
        public static final int image3 = 2130837528;
        public static final int image4 = 2130837529;
        public static final int image5 = 2130837530;
        public static final int image6 = 2130837531;
        public static final int image7 = 2130837532;
        public static final int image8 = 2130837533;
        public static final int image88 = 2130837534;
        public static final int image9 = 2130837535;
        public static final int imagelist = 2130837536;
        public static final int imageotherbg = 2130837537;
        public static final int info = 2130837538;
        public static final int infoicon = 2130837539;
        public static final int joystick_rocker = 2130837540;
        public static final int line = 2130837541;
        public static final int line3 = 2130837542;
        public static final int list_ling = 2130837543;
        public static final int list_ling2 = 2130837544;
        public static final int loading = 2130837545;
        public static final int loding = 2130837546;
        public static final int mytoast = 2130837547;
        public static final int pausebutton = 2130837548;
        public static final int playgame = 2130837549;
        public static final int restartall = 2130837550;
        public static final int speed = 2130837551;
        public static final int sprite = 2130837552;
        public static final int sprite1 = 2130837553;
        public static final int sprite2 = 2130837554;
        public static final int texiao = 2130837555;
        public static final int textbox_focused = 2130837556;
        public static final int textbox_normal = 2130837557;
        public static final int textbox_pressed = 2130837558;
        public static final int thumb = 2130837559;
        public static final int title_bg = 2130837560;
        public static final int title_logo = 2130837561;
        public static final int tongji = 2130837562;
        public static final int tuijian = 2130837563;
        public static final int wu = 2130837564;
        public static final int wu_unenable = 2130837565;
        public static final int xing = 2130837566;
        public static final int yinyue_clicked = 2130837567;
        public static final int yinyue_unclicked = 2130837568;
    }

    public static final class id {
        public static final int AlipayTitle = 2131230720;
        public static final int AlipayTitleIcon = 2131230721;
        public static final int AlipayTitleItemName = 2131230722;
        public static final int DetailInfoItemCanvas = 2131230723;
        public static final int ProductListView = 2131230728;
        public static final int body = 2131230727;
        public static final int icon = 2131230724;
        public static final int price = 2131230726;
        public static final int subject = 2131230725;
        public static final int umeng_analytics_app = 2131230729;
        public static final int umeng_analytics_appIcon = 2131230730;
        public static final int umeng_analytics_description = 2131230734;
        public static final int umeng_analytics_notification = 2131230732;
        public static final int umeng_analytics_progress_bar = 2131230735;
        public static final int umeng_analytics_progress_text = 2131230731;
        public static final int umeng_analytics_title = 2131230733;
        public static final int umeng_common_app = 2131230736;
        public static final int umeng_common_appIcon = 2131230737;
        public static final int umeng_common_description = 2131230741;
        public static final int umeng_common_notification = 2131230739;
        public static final int umeng_common_progress_bar = 2131230742;
        public static final int umeng_common_progress_text = 2131230738;
        public static final int umeng_common_title = 2131230740;
    }

    public static final class layout {
        public static final int alipay_title_320_480 = 2130903040;
        public static final int main = 2130903041;
        public static final int product_item = 2130903042;
        public static final int remote_service_binding = 2130903043;
        public static final int umeng_analytics_download_notification = 2130903044;
        public static final int umeng_common_download_notification = 2130903045;
    }

    public static final class raw {
        public static final int sound = 2130968576;
        public static final int sprite1 = 2130968577;
        public static final int sprite2 = 2130968578;
        public static final int texiao = 2130968579;
        public static final int war = 2130968580;
    }

    public static final class string {
        public static final int Cancel = 2131034183;
        public static final int Ensure = 2131034182;
        public static final int UMAppUpdate = 2131034193;
        public static final int UMBreak_Network = 2131034188;
        public static final int UMDialog_InstallAPK = 2131034196;
        public static final int UMGprsCondition = 2131034191;
        public static final int UMNewVersion = 2131034190;
        public static final int UMNotNow = 2131034194;
        public static final int UMToast_IsUpdating = 2131034195;
        public static final int UMUpdateNow = 2131034192;
        public static final int UMUpdateTitle = 2131034189;
        public static final int about = 2131034115;
        public static final int about_title = 2131034160;
        public static final int about_us = 2131034159;
        public static final int activity_remote_service_binding = 2131034169;
        public static final int app_name = 2131034112;
        public static final int bodyHint = 2131034175;
        public static final int charsetHint = 2131034178;
        public static final int check_sign_failed = 2131034184;
        public static final int chengjiu = 2131034116;
        public static final int confirm_install = 2131034181;
        public static final int confirm_install_hint = 2131034180;
        public static final int dialog_canel = 2131034144;
        public static final int dialog_feng_content = 2131034146;
        public static final int dialog_feng_title = 2131034145;
        public static final int dialog_ok = 2131034143;
        public static final int game_dialog_cancel = 2131034150;
        public static final int game_dialog_content = 2131034148;
        public static final int game_dialog_ok = 2131034149;
        public static final int game_dialog_title = 2131034147;
        public static final int gamepause_level = 2131034130;
        public static final int gamepause_restart = 2131034131;
        public static final int gamepause_reume = 2131034129;
        public static final int gamepause_title = 2131034128;
        public static final int hello = 2131034113;
        public static final int help = 2131034118;
        public static final int help2 = 2131034153;
        public static final int help3 = 2131034154;
        public static final int help4 = 2131034155;
        public static final int help_enmy_chaoxue = 2131034152;
        public static final int help_fengnum = 2131034156;
        public static final int help_mychaoxue = 2131034151;
        public static final int help_start = 2131034161;
        public static final int help_title = 2131034162;
        public static final int list_tuijian = 2131034163;
        public static final int list_zhifubao = 2131034164;
        public static final int notify_urlHint = 2131034177;
        public static final int out_trade_noHint = 2131034173;
        public static final int over_jixu = 2131034141;
        public static final int over_restart = 2131034142;
        public static final int partnerHint = 2131034171;
        public static final int remote_call_failed = 2131034170;
        public static final int restartall = 2131034114;
        public static final int score = 2131034126;
        public static final int sellerHint = 2131034172;
        public static final int signTypeHint = 2131034179;
        public static final int spawncapture = 2131034124;
        public static final int spawnloss = 2131034125;
        public static final int spawntotal = 2131034123;
        public static final int subjectHint = 2131034174;
        public static final int time = 2131034121;
        public static final int tongji = 2131034117;
        public static final int tongji_back = 2131034140;
        public static final int tongji_fu = 2131034134;
        public static final int tongji_shengli = 2131034133;
        public static final int tongji_spawnloss = 2131034138;
        public static final int tongji_spawnzhanling = 2131034137;
        public static final int tongji_totalkills = 2131034135;
        public static final int tongji_totalscores = 2131034139;
        public static final int tongji_wecounts = 2131034136;
        public static final int tongjititle = 2131034132;
        public static final int total_feeHint = 2131034176;
        public static final int totalname = 2131034119;
        public static final int totalscore = 2131034127;
        public static final int unitbred = 2131034122;
        public static final int unitkilled = 2131034120;
        public static final int zhifubao_content = 2131034168;
        public static final int zhifubao_dialog_error = 2131034187;
        public static final int zhifubao_dialog_ok = 2131034186;
        public static final int zhifubao_dialog_title = 2131034185;
        public static final int zhifubao_exit = 2131034166;
        public static final int zhifubao_label = 2131034167;
        public static final int zhifubao_username1 = 2131034157;
        public static final int zhifubao_username2 = 2131034158;
        public static final int zhifubao_zanzhu = 2131034165;
    }

    public static final class style {
        public static final int AlipayBGCanvas320x480 = 2131165184;
        public static final int AlipayDealQueryContentText320x480 = 2131165191;
        public static final int AlipayEditText320x480 = 2131165199;
        public static final int AlipayInfoText320x480 = 2131165203;
        public static final int AlipayInputCanvas320x480 = 2131165185;
        public static final int AlipayInputContentText320x480 = 2131165190;
        public static final int AlipayInputEditText320x480 = 2131165197;
        public static final int AlipayInputLongNameText320x480 = 2131165188;
        public static final int AlipayListInfoCenterText320x480 = 2131165194;
        public static final int AlipayListInfoLineText320x480 = 2131165195;
        public static final int AlipayListInfoMoneyText320x480 = 2131165193;
        public static final int AlipayLoginPasswordInputEditText320x480 = 2131165198;
        public static final int AlipayMoneyInputEditText320x480 = 2131165200;
        public static final int AlipayMoneyUnit320x480 = 2131165196;
        public static final int AlipayNormalButtonStyle320x480 = 2131165201;
        public static final int AlipayNormalText320x480 = 2131165192;
        public static final int AlipayRadioButtonStyle320x480 = 2131165202;
        public static final int InfoText320x480 = 2131165187;
        public static final int InputLongNameBeforeEditText320x480 = 2131165189;
        public static final int InputLongNameTextBeforeEdit320x480 = 2131165186;
    }
}
