package com.jalreto.game.Slots;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int autopromo_banner=0x7f020000;
        public static final int autopromo_square=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int icon32=0x7f020003;
        public static final int mmusiaicon=0x7f020004;
    }
    public static final class id {
        public static final int btnAskNo=0x7f050003;
        public static final int btnAskYes=0x7f050002;
        public static final int chkNeverAskAgain=0x7f050004;
        public static final int image=0x7f050005;
        public static final int text=0x7f050006;
        public static final int txtAskRating=0x7f050001;
        public static final int webAbout=0x7f050000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int ask4rate=0x7f030001;
        public static final int notification=0x7f030002;
    }
    public static final class raw {
        public static final int stepcount0=230;
        public static final int stepcount1=231;
        public static final int stepcount2=232;
        public static final int counterblink=233;
        public static final int buttondown=234;
        public static final int buttonup=235;
        public static final int button=236;
        public static final int buytheme=237;
        public static final int changecoin=238;
        public static final int closemenu=239;
        public static final int coincounter=240;
        public static final int menuclose=241;
        public static final int menuopen=242;
        public static final int moneyback=243;
        public static final int musicgame_1=244;
        public static final int pulllever=245;
        public static final int selectlight=246;
        public static final int re_setpan1=247;
        public static final int spinstop=248;
        public static final int switchoff=249;
        public static final int switchon=250;
        public static final int timemoney=251;
        public static final int wingain=252;
        public static final int winscore=253;
        public static final int winfast=254;
    }
    public static final class string {
        public static final int about=0x7f040043;
        public static final int app_name=0x7f040000;
        public static final int ask4rate_checkbox=0x7f040015;
        public static final int ask4rate_later=0x7f040018;
        public static final int ask4rate_text=0x7f040016;
        public static final int ask4rate_yes=0x7f040017;
        public static final int lang=0x7f040001;
        public static final int market_not_found=0x7f040011;
        public static final int mmusialng=0x7f040002;
        public static final int notif_comment=0x7f040014;
        public static final int notif_text=0x7f040013;
        public static final int notif_title=0x7f040012;
        public static final int res_about=0x7f040003;
        public static final int res_back=0x7f040008;
        public static final int res_cancel=0x7f04000a;
        public static final int res_cash_title=0x7f040030;
        public static final int res_cashtext=0x7f040031;
        public static final int res_cashtheme=0x7f040032;
        public static final int res_close=0x7f04000d;
        public static final int res_continue=0x7f040009;
        public static final int res_credit=0x7f04001d;
        public static final int res_done=0x7f04002f;
        public static final int res_feedback=0x7f04000f;
        public static final int res_leave_title=0x7f040021;
        public static final int res_moregame=0x7f04001c;
        public static final int res_news=0x7f040044;
        public static final int res_no=0x7f04000c;
        public static final int res_ok=0x7f040007;
        public static final int res_othergames=0x7f04000e;
        public static final int res_playgame=0x7f04001b;
        public static final int res_policy=0x7f040045;
        public static final int res_pref_title=0x7f040022;
        public static final int res_prefabout=0x7f040028;
        public static final int res_prefcontrol=0x7f040027;
        public static final int res_prefmusic=0x7f040024;
        public static final int res_prefnotif=0x7f040046;
        public static final int res_prefsound=0x7f040023;
        public static final int res_prefsymbols=0x7f040026;
        public static final int res_prefvibrate=0x7f040025;
        public static final int res_quit=0x7f040005;
        public static final int res_quit_title=0x7f040020;
        public static final int res_quitgame=0x7f040006;
        public static final int res_score_title=0x7f04002c;
        public static final int res_scorespin=0x7f04002d;
        public static final int res_settings=0x7f040004;
        public static final int res_share_title=0x7f040019;
        public static final int res_share_txt=0x7f04001a;
        public static final int res_slider_title=0x7f04002e;
        public static final int res_stat_title=0x7f040033;
        public static final int res_stataverage=0x7f040038;
        public static final int res_statfreespin=0x7f040039;
        public static final int res_statjackpot=0x7f04003a;
        public static final int res_statsbiggest=0x7f040036;
        public static final int res_stattotalspin=0x7f040034;
        public static final int res_stattotalwin=0x7f040035;
        public static final int res_statwinspin=0x7f040037;
        public static final int res_theme_title=0x7f040029;
        public static final int res_time_title=0x7f04003b;
        public static final int res_timetext=0x7f04003c;
        public static final int res_top=0x7f040010;
        public static final int res_tuto1betmax=0x7f040041;
        public static final int res_tuto1betone=0x7f040040;
        public static final int res_tuto1cashback=0x7f04003e;
        public static final int res_tuto1menu=0x7f04003d;
        public static final int res_tuto1paylines=0x7f04003f;
        public static final int res_tuto1spin=0x7f040042;
        public static final int res_unlock_title=0x7f04002a;
        public static final int res_unlocktext=0x7f04002b;
        public static final int res_welcome_title=0x7f04001e;
        public static final int res_welcometext=0x7f04001f;
        public static final int res_yes=0x7f04000b;
    }
    public static final class style {
        public static final int NotificationText=0x7f060000;
        public static final int NotificationTitle=0x7f060001;
    }
}
