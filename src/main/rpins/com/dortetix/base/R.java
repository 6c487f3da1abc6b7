package com.dortetix.base;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int window_bottom_in=0x7f010029;

    public static int window_bottom_out=0x7f01002a;

    public static int window_ios_in=0x7f01002b;

    public static int window_ios_out=0x7f01002c;

    public static int window_left_in=0x7f01002d;

    public static int window_left_out=0x7f01002e;

    public static int window_right_in=0x7f01002f;

    public static int window_right_out=0x7f010030;

    public static int window_scale_in=0x7f010031;

    public static int window_scale_out=0x7f010032;

    public static int window_top_in=0x7f010033;

    public static int window_top_out=0x7f010034;
  }

  public static final class attr {
    private attr() {}

    public static int tb_addStatusBarHeight=0x7f030501;

    public static int tb_barHeight=0x7f030502;

    public static int tb_dividerColor=0x7f030503;

    public static int tb_dividerHeight=0x7f030504;

    public static int tb_leftIcon=0x7f030505;

    public static int tb_leftIconHight=0x7f030506;

    public static int tb_leftPadding=0x7f030507;

    public static int tb_leftText=0x7f030508;

    public static int tb_leftTextColor=0x7f030509;

    public static int tb_leftTextLeftMargin=0x7f03050a;

    public static int tb_leftTextSize=0x7f03050b;

    public static int tb_rightIcon=0x7f03050c;

    public static int tb_rightIconHight=0x7f03050d;

    public static int tb_rightPadding=0x7f03050e;

    public static int tb_rightText=0x7f03050f;

    public static int tb_rightTextBold=0x7f030510;

    public static int tb_rightTextColor=0x7f030511;

    public static int tb_rightTextLeftMargin=0x7f030512;

    public static int tb_rightTextSize=0x7f030513;

    public static int tb_showDivider=0x7f030514;

    public static int tb_showLeftFunc=0x7f030515;

    public static int tb_showLeftIcon=0x7f030516;

    public static int tb_showLeftText=0x7f030517;

    public static int tb_showRightFunc=0x7f030518;

    public static int tb_showRightIcon=0x7f030519;

    public static int tb_showRightText=0x7f03051a;

    public static int tb_title=0x7f03051b;

    public static int tb_titleBold=0x7f03051c;

    public static int tb_titleColor=0x7f03051d;

    public static int tb_titleSize=0x7f03051e;
  }

  public static final class color {
    private color() {}

    public static int black=0x7f050024;

    public static int black5=0x7f050025;

    public static int black50=0x7f050026;

    public static int transparent=0x7f0502e3;

    public static int white=0x7f0502e5;
  }

  public static final class integer {
    private integer() {}

    public static int window_anim_duration=0x7f09003a;
  }

  public static final class style {
    private style() {}

    public static int BaseDialogTheme=0x7f0f0111;

    public static int BottomAnimStyle=0x7f0f0112;

    public static int IOSAnimStyle=0x7f0f0122;

    public static int LeftAnimStyle=0x7f0f0123;

    public static int RightAnimStyle=0x7f0f0145;

    public static int ScaleAnimStyle=0x7f0f0157;

    public static int TopAnimStyle=0x7f0f02e0;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] fly_TitleBar={
      0x7f030501, 0x7f030502, 0x7f030503, 0x7f030504,
      0x7f030505, 0x7f030506, 0x7f030507, 0x7f030508,
      0x7f030509, 0x7f03050a, 0x7f03050b, 0x7f03050c,
      0x7f03050d, 0x7f03050e, 0x7f03050f, 0x7f030510,
      0x7f030511, 0x7f030512, 0x7f030513, 0x7f030514,
      0x7f030515, 0x7f030516, 0x7f030517, 0x7f030518,
      0x7f030519, 0x7f03051a, 0x7f03051b, 0x7f03051c,
      0x7f03051d, 0x7f03051e
    };

    public static int fly_TitleBar_tb_addStatusBarHeight=0;

    public static int fly_TitleBar_tb_barHeight=1;

    public static int fly_TitleBar_tb_dividerColor=2;

    public static int fly_TitleBar_tb_dividerHeight=3;

    public static int fly_TitleBar_tb_leftIcon=4;

    public static int fly_TitleBar_tb_leftIconHight=5;

    public static int fly_TitleBar_tb_leftPadding=6;

    public static int fly_TitleBar_tb_leftText=7;

    public static int fly_TitleBar_tb_leftTextColor=8;

    public static int fly_TitleBar_tb_leftTextLeftMargin=9;

    public static int fly_TitleBar_tb_leftTextSize=10;

    public static int fly_TitleBar_tb_rightIcon=11;

    public static int fly_TitleBar_tb_rightIconHight=12;

    public static int fly_TitleBar_tb_rightPadding=13;

    public static int fly_TitleBar_tb_rightText=14;

    public static int fly_TitleBar_tb_rightTextBold=15;

    public static int fly_TitleBar_tb_rightTextColor=16;

    public static int fly_TitleBar_tb_rightTextLeftMargin=17;

    public static int fly_TitleBar_tb_rightTextSize=18;

    public static int fly_TitleBar_tb_showDivider=19;

    public static int fly_TitleBar_tb_showLeftFunc=20;

    public static int fly_TitleBar_tb_showLeftIcon=21;

    public static int fly_TitleBar_tb_showLeftText=22;

    public static int fly_TitleBar_tb_showRightFunc=23;

    public static int fly_TitleBar_tb_showRightIcon=24;

    public static int fly_TitleBar_tb_showRightText=25;

    public static int fly_TitleBar_tb_title=26;

    public static int fly_TitleBar_tb_titleBold=27;

    public static int fly_TitleBar_tb_titleColor=28;

    public static int fly_TitleBar_tb_titleSize=29;
  }
}
