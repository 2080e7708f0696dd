package de.welraren.whoami;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int navigation_drawer_width=0x7f040002;
        public static final int text_fontsize=0x7f040003;
        public static final int margin_horizontal=0x7f040004;
        public static final int margin_vertical=0x7f040005;
    }
    public static final class drawable {
        public static final int drawer_shadow=0x7f020000;
        public static final int ic_drawer=0x7f020001;
        public static final int ic_launcher=0x7f020002;
    }
    public static final class id {
        public static final int drawer_layout=0x7f080000;
        public static final int container=0x7f080001;
        public static final int navigation_drawer=0x7f080002;
        public static final int aAkkugroeße=0x7f080003;
        public static final int aRam_Information=0x7f080004;
        public static final int cmTextView=0x7f080005;
        public static final int dmTextView=0x7f080006;
        public static final int section_label=0x7f080007;
        public static final int kmTextView=0x7f080008;
        public static final int kmHauptkameraStarten=0x7f080009;
        public static final int kmImageView=0x7f08000a;
        public static final int nNetzwerk=0x7f08000b;
        public static final int pProzessor_Information=0x7f08000c;
        public static final int sSensor=0x7f08000d;
        public static final int sSpielstarten=0x7f08000e;
        public static final int sUnsichtbar1=0x7f08000f;
        public static final int sUnsichtbar2=0x7f080010;
        public static final int sEinleitung=0x7f080011;
        public static final int sUnsichtbar3=0x7f080012;
        public static final int sUnsichtbar4=0x7f080013;
        public static final int action_settings=0x7f080014;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int akku_main=0x7f030001;
        public static final int arbeitsspeicher_main=0x7f030002;
        public static final int connection_main=0x7f030003;
        public static final int display_main=0x7f030004;
        public static final int fragment_main=0x7f030005;
        public static final int fragment_navigation_drawer=0x7f030006;
        public static final int kamera_main=0x7f030007;
        public static final int netzwerk_main=0x7f030008;
        public static final int prozessor_main=0x7f030009;
        public static final int sensor_main=0x7f03000a;
        public static final int startseite_main=0x7f03000b;
    }
    public static final class menu {
        public static final int global=0x7f070000;
        public static final int main=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int navigation_drawer_open=0x7f050001;
        public static final int navigation_drawer_close=0x7f050002;
        public static final int action_example=0x7f050003;
        public static final int action_settings=0x7f050004;
        public static final int kamera_text=0x7f050005;
        public static final int akku=0x7f050006;
    public static final int arbeitsspeicher=0x7f050008;
        public static final int prozessor=0x7f050007;
        public static final int netzwerk=0x7f05000a;
        public static final int tel_connection=0x7f05000b;
        
        public static final int sensor = 0x7f050009;
        public static final int display=0x7f05000c;
        public static final int kamera_haupt=0x7f05000d;
        public static final int app_starten=0x7f05000e;
        public static final int einleitung=0x7f05000f;
        public static final int akkuGroeße=0x7f050010;
        public static final int akkuLevel=0x7f050011;
        public static final int prozessor_information=0x7f050012;
        public static final int ram_information=0x7f050013;
        public static final int netzanbieter_information=0x7f050014;
    public static final int sensor_information=0x7f050015;
        public static final int display_information=0x7f050017;
    public static final int netzwerk_information=0x7f050016;

    }
    public static final class style {
     
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int TextViewStyle=0x7f060002;
    }
}
