package com.tencent.lyric;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int lyricBottomLine = 2130969713;
        public static final int lyricCurrentFakeBold = 2130969714;
        public static final int lyricEffectType = 2130969715;
        public static final int lyricFoldLineMargin = 2130969716;
        public static final int lyricHilightBottomMargin = 2130969717;
        public static final int lyricHilightColor = 2130969718;
        public static final int lyricHilightFakeBold = 2130969719;
        public static final int lyricHilightHeight = 2130969720;
        public static final int lyricHilightMinTextSize = 2130969721;
        public static final int lyricHilightSize = 2130969722;
        public static final int lyricHilightThinColor = 2130969723;
        public static final int lyricHilightThinFakeBold = 2130969724;
        public static final int lyricLeftAlign = 2130969725;
        public static final int lyricLeftAttachPadding = 2130969726;
        public static final int lyricLeftTips = 2130969727;
        public static final int lyricLineHeight = 2130969728;
        public static final int lyricLineMargin = 2130969729;
        public static final int lyricLineNumbers = 2130969730;
        public static final int lyricLiteratim = 2130969731;
        public static final int lyricMarkBackgroundColor = 2130969732;
        public static final int lyricMarkTextColor = 2130969733;
        public static final int lyricMarkTextSize = 2130969734;
        public static final int lyricMiddleTips = 2130969735;
        public static final int lyricMinShowLine = 2130969736;
        public static final int lyricMinTextSize = 2130969737;
        public static final int lyricModeV8 = 2130969738;
        public static final int lyricOutlineColor = 2130969739;
        public static final int lyricPadding = 2130969740;
        public static final int lyricScoreHighColor = 2130969741;
        public static final int lyricScoreLowColor = 2130969742;
        public static final int lyricScoreMiddleColor = 2130969743;
        public static final int lyricScrollable = 2130969744;
        public static final int lyricShadowColor = 2130969745;
        public static final int lyricShadowRadius = 2130969746;
        public static final int lyricShadowX = 2130969747;
        public static final int lyricShadowY = 2130969748;
        public static final int lyricSingleLine = 2130969749;
        public static final int lyricTextColor = 2130969750;
        public static final int lyricTextFakeBold = 2130969751;
        public static final int lyricTextLastAlpha = 2130969752;
        public static final int lyricTextLastAlphaSize = 2130969753;
        public static final int lyricTextSize = 2130969754;
        public static final int lyricTextThinColor = 2130969755;
        public static final int lyricUpSpace = 2130969756;

        private attr() {
        }
    }

    public static final class color {
        public static final int lyric_black = 2131099988;
        public static final int lyric_blue = 2131099989;
        public static final int lyric_cut_select = 2131099990;
        public static final int lyric_cut_unselect = 2131099991;
        public static final int lyric_green = 2131099992;
        public static final int lyric_hilight_text_color = 2131099993;
        public static final int lyric_interim_text_color = 2131099994;
        public static final int lyric_red = 2131099995;
        public static final int lyric_score_high = 2131099996;
        public static final int lyric_score_low = 2131099997;
        public static final int lyric_score_middle = 2131099998;
        public static final int lyric_skin_font_c1 = 2131099999;
        public static final int lyric_skin_font_c2 = 2131100000;
        public static final int lyric_skin_font_c3 = 2131100001;
        public static final int lyric_skin_font_c4 = 2131100002;
        public static final int lyric_skin_font_c5 = 2131100003;
        public static final int lyric_skin_font_c6 = 2131100004;
        public static final int lyric_text_color = 2131100005;
        public static final int lyric_white = 2131100006;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lyric_skin_font_t1 = 2131165548;
        public static final int lyric_skin_font_t2 = 2131165549;
        public static final int lyric_skin_font_t3 = 2131165550;
        public static final int lyric_skin_font_t4 = 2131165551;
        public static final int lyric_skin_font_t5 = 2131165552;
        public static final int lyric_skin_font_t6 = 2131165553;

        private dimen() {
        }
    }

    public static final class id {
        public static final int effect = 2131296676;
        public static final int module_widget_lyric_ai_internal = 2131297238;
        public static final int module_widget_lyric_internal = 2131297239;
        public static final int module_widget_lyric_scroll = 2131297240;
        public static final int none = 2131297318;
        public static final int shadow = 2131297657;
        public static final int widget_lyric_internal = 2131298334;
        public static final int widget_lyric_scroll = 2131298335;

        private id() {
        }
    }

    public static final class layout {
        public static final int module_widget_layout_lyric_ai_practice = 2131493378;
        public static final int module_widget_layout_lyric_detail = 2131493379;
        public static final int module_widget_layout_lyric_drag = 2131493380;
        public static final int module_widget_layout_lyric_feed = 2131493381;
        public static final int module_widget_layout_lyric_feed_triple = 2131493382;
        public static final int module_widget_layout_lyric_landscape = 2131493383;
        public static final int module_widget_layout_lyric_lockscreen = 2131493384;
        public static final int module_widget_layout_lyric_practice = 2131493385;
        public static final int module_widget_layout_lyric_record = 2131493386;
        public static final int module_widget_layout_lyric_score = 2131493387;
        public static final int module_widget_layout_lyric_singleline = 2131493388;
        public static final int module_widget_layout_lyric_triplex_row = 2131493389;
        public static final int module_widget_layout_music = 2131493390;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820965;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ModuleLyricView_lyricBottomLine = 0;
        public static final int ModuleLyricView_lyricCurrentFakeBold = 1;
        public static final int ModuleLyricView_lyricEffectType = 2;
        public static final int ModuleLyricView_lyricFoldLineMargin = 3;
        public static final int ModuleLyricView_lyricHilightBottomMargin = 4;
        public static final int ModuleLyricView_lyricHilightColor = 5;
        public static final int ModuleLyricView_lyricHilightFakeBold = 6;
        public static final int ModuleLyricView_lyricHilightHeight = 7;
        public static final int ModuleLyricView_lyricHilightMinTextSize = 8;
        public static final int ModuleLyricView_lyricHilightSize = 9;
        public static final int ModuleLyricView_lyricHilightThinColor = 10;
        public static final int ModuleLyricView_lyricHilightThinFakeBold = 11;
        public static final int ModuleLyricView_lyricLeftAlign = 12;
        public static final int ModuleLyricView_lyricLeftAttachPadding = 13;
        public static final int ModuleLyricView_lyricLeftTips = 14;
        public static final int ModuleLyricView_lyricLineHeight = 15;
        public static final int ModuleLyricView_lyricLineMargin = 16;
        public static final int ModuleLyricView_lyricLineNumbers = 17;
        public static final int ModuleLyricView_lyricLiteratim = 18;
        public static final int ModuleLyricView_lyricMarkBackgroundColor = 19;
        public static final int ModuleLyricView_lyricMarkTextColor = 20;
        public static final int ModuleLyricView_lyricMarkTextSize = 21;
        public static final int ModuleLyricView_lyricMiddleTips = 22;
        public static final int ModuleLyricView_lyricMinShowLine = 23;
        public static final int ModuleLyricView_lyricMinTextSize = 24;
        public static final int ModuleLyricView_lyricModeV8 = 25;
        public static final int ModuleLyricView_lyricOutlineColor = 26;
        public static final int ModuleLyricView_lyricPadding = 27;
        public static final int ModuleLyricView_lyricScoreHighColor = 28;
        public static final int ModuleLyricView_lyricScoreLowColor = 29;
        public static final int ModuleLyricView_lyricScoreMiddleColor = 30;
        public static final int ModuleLyricView_lyricScrollable = 31;
        public static final int ModuleLyricView_lyricShadowColor = 32;
        public static final int ModuleLyricView_lyricShadowRadius = 33;
        public static final int ModuleLyricView_lyricShadowX = 34;
        public static final int ModuleLyricView_lyricShadowY = 35;
        public static final int ModuleLyricView_lyricSingleLine = 36;
        public static final int ModuleLyricView_lyricTextColor = 37;
        public static final int ModuleLyricView_lyricTextFakeBold = 38;
        public static final int ModuleLyricView_lyricTextLastAlpha = 39;
        public static final int ModuleLyricView_lyricTextLastAlphaSize = 40;
        public static final int ModuleLyricView_lyricTextSize = 41;
        public static final int ModuleLyricView_lyricTextThinColor = 42;
        public static final int ModuleLyricView_lyricUpSpace = 43;
        public static final int[] ModuleLyricView = {R.attr.lyricBottomLine, R.attr.lyricCurrentFakeBold, R.attr.lyricEffectType, R.attr.lyricFoldLineMargin, R.attr.lyricHilightBottomMargin, R.attr.lyricHilightColor, R.attr.lyricHilightFakeBold, R.attr.lyricHilightHeight, R.attr.lyricHilightMinTextSize, R.attr.lyricHilightSize, R.attr.lyricHilightThinColor, R.attr.lyricHilightThinFakeBold, R.attr.lyricLeftAlign, R.attr.lyricLeftAttachPadding, R.attr.lyricLeftTips, R.attr.lyricLineHeight, R.attr.lyricLineMargin, R.attr.lyricLineNumbers, R.attr.lyricLiteratim, R.attr.lyricMarkBackgroundColor, R.attr.lyricMarkTextColor, R.attr.lyricMarkTextSize, R.attr.lyricMiddleTips, R.attr.lyricMinShowLine, R.attr.lyricMinTextSize, R.attr.lyricModeV8, R.attr.lyricOutlineColor, R.attr.lyricPadding, R.attr.lyricScoreHighColor, R.attr.lyricScoreLowColor, R.attr.lyricScoreMiddleColor, R.attr.lyricScrollable, R.attr.lyricShadowColor, R.attr.lyricShadowRadius, R.attr.lyricShadowX, R.attr.lyricShadowY, R.attr.lyricSingleLine, R.attr.lyricTextColor, R.attr.lyricTextFakeBold, R.attr.lyricTextLastAlpha, R.attr.lyricTextLastAlphaSize, R.attr.lyricTextSize, R.attr.lyricTextThinColor, R.attr.lyricUpSpace};

        private styleable() {
        }
    }
}
