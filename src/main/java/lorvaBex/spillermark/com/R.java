package lorvaBex.spillermark.com;

public final class R {
    public static final class anim {
        public static final int view_transition_in_left=0x7f040000;
        public static final int view_transition_in_right=0x7f040001;
        public static final int view_transition_out_left=0x7f040002;
        public static final int view_transition_out_right=0x7f040003;
    }
    public static final class array {
        /**  Agency spinner values 
         */
        public static final int agency1_array=0x7f080002;
        public static final int agency2_array=0x7f080003;
        public static final int agency3_array=0x7f080004;
        /**  Message spinner values 
         */
        public static final int message_array=0x7f080000;
        /**  Spinner values 
         */
        public static final int planets_array=0x7f080001;
        /**  Ring Tone 
         */
        public static final int ringTone_array=0x7f080005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f060001;
        public static final int blue_dark=0x7f060002;
        public static final int blue_light=0x7f060003;
        public static final int burnt=0x7f060006;
        public static final int burntLight=0x7f060007;
        public static final int exeRed=0x7f060009;
        public static final int green_dark=0x7f060004;
        public static final int green_light=0x7f060005;
        public static final int lightWood=0x7f060008;
        public static final int white=0x7f060000;
    }
    public static final class drawable {
        public static final int agency1=0x7f020000;
        public static final int agency2=0x7f020001;
        public static final int agency3=0x7f020002;
        public static final int agent1=0x7f020003;
        public static final int agent2=0x7f020004;
        public static final int agent3=0x7f020005;
        public static final int button_selector_green=0x7f020006;
        public static final int edittext_selector_green=0x7f020007;
        public static final int heliback=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int icon1=0x7f02000a;
        public static final int soldier=0x7f02000b;
        public static final int spinner_selector_green=0x7f02000c;
        public static final int spinneritem_selector_green=0x7f02000d;
    }
    public static final class id {
        public static final int Button01=0x7f0a0016;
        public static final int Button02=0x7f0a0010;
        /**  Next button 
         */
        public static final int Button03=0x7f0a001c;
        public static final int LinearLayout3=0x7f0a000b;
        /**  Drop down 
         */
        public static final int Spinner01=0x7f0a000f;
        public static final int TableRow02=0x7f0a001d;
        public static final int TextView01=0x7f0a000d;
        public static final int TextView02=0x7f0a0019;
        public static final int adView=0x7f0a0004;
        /**  Link to first Agency 
         */
        public static final int agency1Btn=0x7f0a0006;
        /**  Link to Agency 2 
         */
        public static final int imageButton2=0x7f0a0008;
        /**  Link to agency 3  - Ring Tone 
         */
        public static final int imageButton3=0x7f0a000a;
        public static final int imageFace=0x7f0a0000;
        /**  Main body 
         */
        public static final int linearLayout1=0x7f0a0003;
        public static final int linearLayout2=0x7f0a0017;
        public static final int nextButton=0x7f0a0001;
        public static final int scrollText=0x7f0a0022;
        /**  time set for next event 
         */
        public static final int setAlarm=0x7f0a001f;
        public static final int spinner1=0x7f0a001b;
        public static final int tableRow1=0x7f0a0005;
        public static final int tableRow10=0x7f0a0020;
        public static final int tableRow11=0x7f0a001e;
        public static final int tableRow13=0x7f0a0018;
        /**  Click for first Agency Page 
         */
        public static final int tableRow2=0x7f0a0007;
        /**  Click for agency 2 page 
         */
        public static final int tableRow3=0x7f0a0009;
        public static final int tableRow4=0x7f0a0015;
        public static final int tableRow5=0x7f0a000e;
        public static final int tableRow6=0x7f0a001a;
        public static final int tableRow7=0x7f0a0013;
        public static final int tableRow8=0x7f0a0011;
        public static final int tableRow9=0x7f0a000c;
        public static final int textView2=0x7f0a0012;
        public static final int timePicker1=0x7f0a0014;
        public static final int toggleButton1=0x7f0a0021;
        public static final int viewFlipper=0x7f0a0002;
    }
    public static final class layout {
        public static final int list_item=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        /**  Mr Spot Intro agent 1
         */
        public static final int agencyintro1=0x7f050000;
        /**  Mr Spot Intro agent 2 
         */
        public static final int agencyintro2=0x7f050001;
        /**  Mr Spot Intro agent 3 
         */
        public static final int agencyintro3=0x7f050002;
        /**  Main Intro 
         */
        public static final int intro=0x7f050003;
        /**  Mr Spot Intro 1 
         */
        public static final int mess1=0x7f050004;
        /**  Mr Spot Intro 10 
         */
        public static final int mess10=0x7f050005;
        /**  Mr Spot Intro 11 
         */
        public static final int mess11=0x7f050006;
        /**  Mr Spot Intro 12 
         */
        public static final int mess12=0x7f050007;
        /**  Mr Spot Intro 13 
         */
        public static final int mess13=0x7f050008;
        /**  Mr Spot Intro 14 
         */
        public static final int mess14=0x7f050009;
        /**  Mr Spot Intro 15 
         */
        public static final int mess15=0x7f05000a;
        /**  Mr Spot Intro 2 
         */
        public static final int mess2=0x7f05000b;
        /**  Mr Spot Intro 3 
         */
        public static final int mess3=0x7f05000c;
        /**  Mr Spot Intro 4 
         */
        public static final int mess4=0x7f05000d;
        /**  Mr Spot Intro 5 
         */
        public static final int mess5=0x7f05000e;
        /**  Mr Spot Intro 6 
         */
        public static final int mess6=0x7f05000f;
        /**  Mr Spot Intro 7 
         */
        public static final int mess7=0x7f050010;
        /**  Mr Spot Intro 8 
         */
        public static final int mess8=0x7f050011;
        /**  Mr Spot Intro 9
         */
        public static final int mess9=0x7f050012;
        /**  Ring Tone 1 
         */
        public static final int ring1=0x7f050013;
        /**  Ring Tone 2 
         */
        public static final int ring2=0x7f050014;
        /**  Ring Tone 3 
         */
        public static final int ring3=0x7f050015;
        /**  Ring Tone 4 
         */
        public static final int ring4=0x7f050016;
        /**  Ring Tone 5 
         */
        public static final int ring5=0x7f050017;
        /**  Ring Tone 6 
         */
        public static final int ring6=0x7f050018;
    }
    public static final class string {
        public static final int agency1_prompt=0x7f070005;
        public static final int agency2_prompt=0x7f070006;
        public static final int agency3_prompt=0x7f070007;
        public static final int app_name=0x7f070001;
        public static final int hello=0x7f070000;
        public static final int intro=0x7f070002;
        public static final int message_prompt=0x7f070003;
        public static final int planet_prompt=0x7f070004;
        public static final int ringTone_prompt=0x7f070008;
    }
    public static final class style {
        public static final int MyNewTheme=0x7f090006;
        public static final int ThemeGreen_Button=0x7f090000;
        public static final int ThemeGreen_EditText=0x7f090004;
        public static final int ThemeGreen_Spinner=0x7f090001;
        public static final int ThemeGreen_SpinnerItemDrop=0x7f090003;
        public static final int ThemeGreen_SpinnerItemText=0x7f090002;
        public static final int ThemeGreen_TextView=0x7f090005;
    }
}
