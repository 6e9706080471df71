package com.melvinix.herohunter;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int attacked1=0x7f020000;
        public static final int attacked2=0x7f020001;
        public static final int back_button=0x7f020002;
        public static final int backbutton=0x7f020003;
        public static final int button=0x7f020004;
        public static final int button1=0x7f020005;
        public static final int buttonok=0x7f020006;
        public static final int close=0x7f020007;
        public static final int effect_1=0x7f020008;
        public static final int effect_2=0x7f020009;
        public static final int effect_3=0x7f02000a;
        public static final int effect_4=0x7f02000b;
        public static final int enemy_11=0x7f02000c;
        public static final int enemy_12=0x7f02000d;
        public static final int enemy_13=0x7f02000e;
        public static final int enemy_14=0x7f02000f;
        public static final int enemy_21=0x7f020010;
        public static final int enemy_22=0x7f020011;
        public static final int enemy_23=0x7f020012;
        public static final int enemy_24=0x7f020013;
        public static final int enemy_31=0x7f020014;
        public static final int enemy_32=0x7f020015;
        public static final int enemy_33=0x7f020016;
        public static final int enemy_34=0x7f020017;
        public static final int enemy_41=0x7f020018;
        public static final int enemy_42=0x7f020019;
        public static final int enemy_43=0x7f02001a;
        public static final int enemy_44=0x7f02001b;
        public static final int fire_1=0x7f02001c;
        public static final int fire_2=0x7f02001d;
        public static final int fire_3=0x7f02001e;
        public static final int gameback=0x7f02001f;
        public static final int gameback2=0x7f020020;
        public static final int gameback3=0x7f020021;
        public static final int head=0x7f020022;
        public static final int help=0x7f020023;
        public static final int helpbutton=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int jump1=0x7f020026;
        public static final int jumpbutton=0x7f020027;
        public static final int life=0x7f020028;
        public static final int lockoff=0x7f020029;
        public static final int lockon=0x7f02002a;
        public static final int messagepage=0x7f02002b;
        public static final int people1=0x7f02002c;
        public static final int people2=0x7f02002d;
        public static final int people3=0x7f02002e;
        public static final int people4=0x7f02002f;
        public static final int peopledie=0x7f020030;
        public static final int playbutton=0x7f020031;
        public static final int pro=0x7f020032;
        public static final int road1=0x7f020033;
        public static final int road2=0x7f020034;
        public static final int road2_item1=0x7f020035;
        public static final int road2_item2=0x7f020036;
        public static final int road2_item3=0x7f020037;
        public static final int road3=0x7f020038;
        public static final int road3_item1=0x7f020039;
        public static final int road3_item2=0x7f02003a;
        public static final int road3_item3=0x7f02003b;
        public static final int road_item1=0x7f02003c;
        public static final int road_item2=0x7f02003d;
        public static final int road_item3=0x7f02003e;
        public static final int score=0x7f02003f;
        public static final int scorebutton=0x7f020040;
        public static final int stagepage=0x7f020041;
        public static final int topback=0x7f020042;
    }
    public static final class raw {
        public static final int shoot=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
