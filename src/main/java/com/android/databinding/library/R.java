package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099818;
        public static final int notification_icon_bg_color = 2131099819;
        public static final int ripple_material_light = 2131099839;
        public static final int secondary_text_default_material_light = 2131099842;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165308;
        public static final int compat_button_inset_vertical_material = 2131165309;
        public static final int compat_button_padding_horizontal_material = 2131165310;
        public static final int compat_button_padding_vertical_material = 2131165311;
        public static final int compat_control_corner_material = 2131165312;
        public static final int notification_action_icon_size = 2131165448;
        public static final int notification_action_text_size = 2131165449;
        public static final int notification_big_circle_margin = 2131165450;
        public static final int notification_content_margin_start = 2131165451;
        public static final int notification_large_icon_height = 2131165452;
        public static final int notification_large_icon_width = 2131165453;
        public static final int notification_main_column_padding_top = 2131165454;
        public static final int notification_media_narrow_margin = 2131165455;
        public static final int notification_right_icon_size = 2131165456;
        public static final int notification_right_side_padding_top = 2131165457;
        public static final int notification_small_icon_background_padding = 2131165458;
        public static final int notification_small_icon_size_as_large = 2131165459;
        public static final int notification_subtext_size = 2131165460;
        public static final int notification_top_pad = 2131165461;
        public static final int notification_top_pad_large_text = 2131165462;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230995;
        public static final int notification_bg = 2131230997;
        public static final int notification_bg_low = 2131230998;
        public static final int notification_bg_low_normal = 2131230999;
        public static final int notification_bg_low_pressed = 2131231000;
        public static final int notification_bg_normal = 2131231001;
        public static final int notification_bg_normal_pressed = 2131231002;
        public static final int notification_icon_background = 2131231003;
        public static final int notification_template_icon_bg = 2131231004;
        public static final int notification_template_icon_low_bg = 2131231005;
        public static final int notification_tile_bg = 2131231006;
        public static final int notify_panel_notification_icon_bg = 2131231007;

        private drawable() {}
    }

    public static final class id {
        // assigned in the static block, so it is not a compile-time constant
        public static final int dataBinding;
        public static final int action_container = 2131296303;
        public static final int action_divider = 2131296305;
        public static final int action_image = 2131296306;
        public static final int action_text = 2131296312;
        public static final int actions = 2131296315;
        public static final int async = 2131296352;
        public static final int blocking = 2131296378;
        public static final int chronometer = 2131296538;
        public static final int forever = 2131296867;
        public static final int icon = 2131296913;
        public static final int icon_group = 2131296915;
        public static final int info = 2131296999;
        public static final int italic = 2131297036;
        public static final int line1 = 2131297107;
        public static final int line3 = 2131297108;
        public static final int normal = 2131297275;
        public static final int notification_background = 2131297281;
        public static final int notification_main_column = 2131297286;
        public static final int notification_main_column_container = 2131297287;
        public static final int right_icon = 2131297477;
        public static final int right_side = 2131297478;
        public static final int text = 2131297657;
        public static final int text2 = 2131297659;
        public static final int time = 2131297790;
        public static final int title = 2131297797;

        static {
            dataBinding = 2131296586;
        }

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361813;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131493137;
        public static final int notification_action_tombstone = 2131493138;
        public static final int notification_template_custom_big = 2131493145;
        public static final int notification_template_icon_group = 2131493146;
        public static final int notification_template_part_chronometer = 2131493150;
        public static final int notification_template_part_time = 2131493151;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755264;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820914;
        public static final int TextAppearance_Compat_Notification_Info = 2131820915;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820917;
        public static final int TextAppearance_Compat_Notification_Time = 2131820920;
        public static final int TextAppearance_Compat_Notification_Title = 2131820922;
        public static final int Widget_Compat_NotificationActionContainer = 2131821090;
        public static final int Widget_Compat_NotificationActionText = 2131821091;

        private style() {}
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[]{
                        2130968993, // R.attr.fontProviderAuthority
                        2130968994, // R.attr.fontProviderCerts
                        2130968995, // R.attr.fontProviderFetchStrategy
                        2130968996, // R.attr.fontProviderFetchTimeout
                        2130968997, // R.attr.fontProviderPackage
                        2130968998 // R.attr.fontProviderQuery
        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = new int[]{
                        16844082, // 0x1010532  android.R.attr.font
                        16844083, // 0x1010533  android.R.attr.fontWeight
                        16844095, // 0x101053f  android.R.attr.fontStyle
                        16844143, // 0x101056f  android.R.attr.ttcIndex
                        16844144, // 0x1010570  android.R.attr.fontVariationSettings
                        2130968990, // R.attr.font
                        2130968999, // R.attr.fontStyle
                        2130969000,
                        2130969001, // R.attr.fontWeight
                        2130969636
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }

    public static final class attr {
        public static final int font = 2130968990;
        public static final int fontProviderAuthority = 2130968993;
        public static final int fontProviderCerts = 2130968994;
        public static final int fontProviderFetchStrategy = 2130968995;
        public static final int fontProviderFetchTimeout = 2130968996;
        public static final int fontProviderPackage = 2130968997;
        public static final int fontProviderQuery = 2130968998;
        public static final int fontStyle = 2130968999;
        public static final int fontWeight = 2130969001;

        private attr() {}
    }
}
