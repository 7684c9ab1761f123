package com.android.databinding.library;

public final class R {
  private R() {
  }

  public static final class styleable {

    private styleable() {
    }

    static public final int[] FontFamily = {
        2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903281
    };

    static public final int[] FontFamilyFont = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903274, 2130903282, 2130903283, 2130903284, 2130903613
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
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }

  public static final class string {

    private string() {
    }

    public static final int status_bar_notification_info_overflow = 2131558479;
  }

  public static final class style {

    private style() {
    }

    public static final int TextAppearance_Compat_Notification = 2131624215;
    public static final int TextAppearance_Compat_Notification_Info = 2131624216;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131624218;
    public static final int TextAppearance_Compat_Notification_Time = 2131624221;
    public static final int TextAppearance_Compat_Notification_Title = 2131624223;
    public static final int Widget_Compat_NotificationActionContainer = 2131624392;
    public static final int Widget_Compat_NotificationActionText = 2131624393;
  }

  public static final class layout {

    private layout() {
    }
    public static final int notification_action = 2131427407;

    public static final int notification_action_tombstone = 2131427408;

    public static final int notification_template_custom_big = 2131427415;

    public static final int notification_template_icon_group = 2131427416;

    public static final int notification_template_part_chronometer = 2131427420;

    public static final int notification_template_part_time = 2131427421;
  }

  public static final class integer {

    private integer() {
    }

    public static final int status_bar_notification_info_maxnum = 2131296272;
  }

  public static final class id {

    private id() {
    }

    public static final int action_container = 2131230744;

    public static final int action_divider = 2131230746;
    public static final int action_image = 2131230747;
    public static final int action_text = 2131230753;

    public static final int actions = 2131230754;
    public static final int async = 2131230782;

    public static final int blocking = 2131230796;
    public static final int chronometer = 2131230811;
    public static final int dataBinding = 2131230828;
    public static final int forever = 2131230866;
    public static final int icon = 2131230885;
    public static final int icon_group = 2131230886;
    public static final int info = 2131230890;
    public static final int italic = 2131230893;
    public static final int line1 = 2131230906;
    public static final int line3 = 2131230907;
    public static final int normal = 2131230938;
    public static final int notification_background = 2131230939;
    public static final int notification_main_column = 2131230940;
    public static final int notification_main_column_container = 2131230941;
    public static final int right_icon = 2131230980;
    public static final int right_side = 2131230984;
    public static final int text = 2131231045;
    public static final int text2 = 2131231046;
    public static final int time = 2131231057;
    public static final int title = 2131231058;
  }

  public static final class drawable {

    private drawable() {
    }

    public static final int notification_action_background = 2131165602;
    public static final int notification_bg = 2131165603;
    public static final int notification_bg_low = 2131165604;
    public static final int notification_bg_low_normal = 2131165605;
    public static final int notification_bg_low_pressed = 2131165606;
    public static final int notification_bg_normal = 2131165607;
    public static final int notification_bg_normal_pressed = 2131165608;
    public static final int notification_icon_background = 2131165609;
    public static final int notification_template_icon_bg = 2131165610;
    public static final int notification_template_icon_low_bg = 2131165611;
    public static final int notification_tile_bg = 2131165612;
    public static final int notify_panel_notification_icon_bg = 2131165613;
  }

  public static final class dimen {

    private dimen() {
    }

    public static final int compat_button_inset_horizontal_material = 2131099730;
    public static final int compat_button_inset_vertical_material = 2131099731;
    public static final int compat_button_padding_horizontal_material = 2131099732;
    public static final int compat_button_padding_vertical_material = 2131099733;
    public static final int compat_control_corner_material = 2131099734;
    public static final int notification_action_icon_size = 2131099845;
    public static final int notification_action_text_size = 2131099846;
    public static final int notification_big_circle_margin = 2131099847;
    public static final int notification_content_margin_start = 2131099848;
    public static final int notification_large_icon_height = 2131099849;
    public static final int notification_large_icon_width = 2131099850;
    public static final int notification_main_column_padding_top = 2131099851;
    public static final int notification_media_narrow_margin = 2131099852;
    public static final int notification_right_icon_size = 2131099853;
    public static final int notification_right_side_padding_top = 2131099854;
    public static final int notification_small_icon_background_padding = 2131099855;
    public static final int notification_small_icon_size_as_large = 2131099856;
    public static final int notification_subtext_size = 2131099857;
    public static final int notification_top_pad = 2131099858;
    public static final int notification_top_pad_large_text = 2131099859;
  }

  public static final class color {

    private color() {
    }

    public static final int notification_action_color_filter = 2131034222;
    public static final int notification_icon_bg_color = 2131034223;
    public static final int ripple_material_light = 2131034235;
    public static final int secondary_text_default_material_light = 2131034238;
  }

  public static final class bool {

    private bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class attr {

    private attr() {
    }

    public static final int font = 2130903274;
    public static final int fontProviderAuthority = 2130903276;
    public static final int fontProviderCerts = 2130903277;
    public static final int fontProviderFetchStrategy = 2130903278;
    public static final int fontProviderFetchTimeout = 2130903279;
    public static final int fontProviderPackage = 2130903280;
    public static final int fontProviderQuery = 2130903281;
    public static final int fontStyle = 2130903282;
    public static final int fontWeight = 2130903284;
  }
}
