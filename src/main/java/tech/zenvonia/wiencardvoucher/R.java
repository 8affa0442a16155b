package tech.zenvonia.wiencardvoucher;

public final class R {
    public static final class styleable {

        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        public static final int[] CodeScannerView = { 0x7f010000, 0x7f010001, 0x7f01000f, 0x7f010010, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010028 };

        public static final int CodeScannerView_autoFocusButtonColor = 0;

        public static final int CodeScannerView_autoFocusButtonVisible = 1;

        public static final int CodeScannerView_flashButtonColor = 2;

        public static final int CodeScannerView_flashButtonVisible = 3;

        public static final int CodeScannerView_frameAspectRatioHeight = 4;

        public static final int CodeScannerView_frameAspectRatioWidth = 5;

        public static final int CodeScannerView_frameColor = 6;

        public static final int CodeScannerView_frameCornersRadius = 7;

        public static final int CodeScannerView_frameCornersSize = 8;

        public static final int CodeScannerView_frameSize = 9;

        public static final int CodeScannerView_frameThickness = 10;

        public static final int CodeScannerView_maskColor = 11;

        public static final int[] CoordinatorLayout = { 0x7f010021, 0x7f010029 };

        public static final int CoordinatorLayout_keylines = 0;

        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int[] CoordinatorLayout_Layout = { 0x010100b3, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

        public static final int CoordinatorLayout_Layout_layout_anchor = 1;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

        public static final int CoordinatorLayout_Layout_layout_behavior = 3;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        public static final int[] FontFamily = { 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f010011, 0x7f010018, 0x7f010019 };

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_font = 3;

        public static final int FontFamilyFont_fontStyle = 4;

        public static final int FontFamilyFont_fontWeight = 5;
    }

    public static final class style {
        public static final int AppTheme=0x7f0d0000;
        public static final int Base_CardView=0x7f0d0001;
        public static final int CardView=0x7f0d0002;
        public static final int CardView_Dark=0x7f0d0003;
        public static final int CardView_Light=0x7f0d0004;
        public static final int TextAppearance_Compat_Notification=0x7f0d0005;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0d0006;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0d0007;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0d0008;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0d0009;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0d000a;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0d000b;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0d000c;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0d000d;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0d000e;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0d000f;
        public static final int Widget_Compat_NotificationActionText=0x7f0d0010;
        public static final int Widget_Support_CoordinatorLayout=0x7f0d0011;
        public static final int bbDefaultText=0x7f0d0012;
        public static final int card_description_header=0x7f0d0013;
        public static final int card_description_text=0x7f0d0014;
        public static final int card_information_header=0x7f0d0015;
        public static final int card_text=0x7f0d0016;
        public static final int color_button=0x7f0d0017;
        public static final int dialogText=0x7f0d0018;
        public static final int grid_layout_divider=0x7f0d0019;
        public static final int toolbar_button=0x7f0d001a;
    }

    public static final class string {
        public static final int action_settings=0x7f0c0000;
        public static final int amount=0x7f0c0001;
        public static final int app_name=0x7f0c0002;
        public static final int back=0x7f0c0003;
        public static final int booking_error_ok_button=0x7f0c0004;
        public static final int camera_gets_initialized=0x7f0c0005;
        public static final int card_redeeming_on_server=0x7f0c0006;
        public static final int card_type=0x7f0c0007;
        public static final int close=0x7f0c0008;
        public static final int com_crashlytics_android_build_id=0x7f0c0009;
        public static final int countPlaceholder=0x7f0c000a;
        public static final int device_key=0x7f0c000b;
        public static final int empty_key_input_error=0x7f0c000c;
        public static final int error_message_card_expired=0x7f0c000d;
        public static final int error_message_card_redeemed=0x7f0c000e;
        public static final int fetch_offline_data=0x7f0c000f;
        public static final int first_last_name=0x7f0c0010;
        public static final int general_error_try_again=0x7f0c0011;
        public static final int hold_qr_here=0x7f0c0012;
        public static final int ignore_validity_date=0x7f0c0013;
        public static final int internal_server_error=0x7f0c0014;
        public static final int invalid_key=0x7f0c0015;
        public static final int invalid_key_length=0x7f0c0016;
        public static final int invalid_qr_code=0x7f0c0017;
        public static final int invalid_response=0x7f0c0018;
        public static final int key_enter_help_text=0x7f0c0019;
        public static final int key_hint=0x7f0c001a;
        public static final int location_id=0x7f0c001b;
        public static final int low_storage_error=0x7f0c001c;
        public static final int main_text_error_placeholder=0x7f0c001d;
        public static final int main_text_success_placeholder=0x7f0c001e;
        public static final int manual_key_input_button=0x7f0c001f;
        public static final int multiple_redeemer=0x7f0c0020;
        public static final int multiple_redeemer_notification=0x7f0c0021;
        public static final int oebb_bus_button_text=0x7f0c0022;
        public static final int oebb_button_text=0x7f0c0023;
        public static final int oebb_cat_button_text=0x7f0c0024;
        public static final int offline_redeemer_notification=0x7f0c0025;
        public static final int open_settings=0x7f0c0026;
        public static final int please_scan_card_header=0x7f0c0027;
        public static final int please_scan_first_qrcode=0x7f0c0028;
        public static final int please_wait=0x7f0c0029;
        public static final int qrcode_text=0x7f0c002a;
        public static final int redeem_button=0x7f0c002b;
        public static final int redeemer_cancel_button=0x7f0c002c;
        public static final int redeemer_notification=0x7f0c002d;
        public static final int redeemer_ok_button=0x7f0c002e;
        public static final int sale_date_until=0x7f0c002f;
        public static final int save=0x7f0c0030;
        public static final int saved_reedeem_attemt=0x7f0c0031;
        public static final int scanned_card_header=0x7f0c0032;
        public static final int server_error=0x7f0c0033;
        public static final int settings_activity_header=0x7f0c0034;
        public static final int settings_save_alert_message=0x7f0c0035;
        public static final int status_bar_notification_info_overflow=0x7f0c0036;
        public static final int sum_vouchers_redeemed_all=0x7f0c0037;
        public static final int sum_vouchers_today=0x7f0c0038;
        public static final int sum_vouchers_today_yesterday=0x7f0c0039;
        public static final int sync_with_server=0x7f0c003a;
        public static final int title_activity_booking=0x7f0c003b;
        public static final int title_activity_settings_screen=0x7f0c003c;
        public static final int title_booking_error=0x7f0c003d;
        public static final int title_successful_booking=0x7f0c003e;
        public static final int unknown_host=0x7f0c003f;
        public static final int update=0x7f0c0040;
        public static final int url=0x7f0c0041;
        public static final int valid_until=0x7f0c0042;
        public static final int validate_success=0x7f0c0043;
        public static final int validating_card=0x7f0c0044;
        public static final int vcvoucher_redeeming_on_server=0x7f0c0045;
        public static final int warning_no_internet=0x7f0c0046;
        public static final int was_successfully_redeemed=0x7f0c0047;
    }

    public static final class raw {
        public static final int error=0x7f0b0000;
        public static final int success=0x7f0b0001;
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0a0000;
    }

    public static final class menu {
        public static final int menu_booking=0x7f090000;
    }

    public static final class layout {
        public static final int activity_main=0x7f080000;
        public static final int activity_qrcode_scanner=0x7f080001;
        public static final int activity_settings_screen=0x7f080002;
        public static final int activity_voucher_listview=0x7f080003;
        public static final int activity_web_view=0x7f080004;
        public static final int custom_alert_dialog=0x7f080005;
        public static final int custom_alert_fail_dialog=0x7f080006;
        public static final int custom_dialog_redeem=0x7f080007;
        public static final int custom_dialog_redeem_multiple=0x7f080008;
        public static final int custom_dialog_redeem_offline=0x7f080009;
        public static final int notification_action=0x7f08000a;
        public static final int notification_action_tombstone=0x7f08000b;
        public static final int notification_media_action=0x7f08000c;
        public static final int notification_media_cancel_action=0x7f08000d;
        public static final int notification_template_big_media=0x7f08000e;
        public static final int notification_template_big_media_custom=0x7f08000f;
        public static final int notification_template_big_media_narrow=0x7f080010;
        public static final int notification_template_big_media_narrow_custom=0x7f080011;
        public static final int notification_template_custom_big=0x7f080012;
        public static final int notification_template_icon_group=0x7f080013;
        public static final int notification_template_lines_media=0x7f080014;
        public static final int notification_template_media=0x7f080015;
        public static final int notification_template_media_custom=0x7f080016;
        public static final int notification_template_part_chronometer=0x7f080017;
        public static final int notification_template_part_time=0x7f080018;
        public static final int rowlayout=0x7f080019;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f070000;
        public static final int status_bar_notification_info_maxnum=0x7f070001;
    }

    public static final class id {
        public static final int action0=0x7f060000;
        public static final int action_container=0x7f060001;
        public static final int action_divider=0x7f060002;
        public static final int action_image=0x7f060003;
        public static final int action_settings=0x7f060004;
        public static final int action_text=0x7f060005;
        public static final int actions=0x7f060006;
        public static final int alert_error_maintext=0x7f060007;
        public static final int alert_first_last_name=0x7f060008;
        public static final int alert_success_maintext=0x7f060009;
        public static final int all=0x7f06000a;
        public static final int async=0x7f06000b;
        public static final int blocking=0x7f06000c;
        public static final int bottom=0x7f06000d;
        public static final int cancel_action=0x7f06000e;
        public static final int center=0x7f06000f;
        public static final int center_horizontal=0x7f060010;
        public static final int center_vertical=0x7f060011;
        public static final int chronometer=0x7f060012;
        public static final int clip_horizontal=0x7f060013;
        public static final int clip_vertical=0x7f060014;
        public static final int connection_view_holder=0x7f060015;
        public static final int end=0x7f060016;
        public static final int end_padder=0x7f060017;
        public static final int fill=0x7f060018;
        public static final int fill_horizontal=0x7f060019;
        public static final int fill_vertical=0x7f06001a;
        public static final int forever=0x7f06001b;
        public static final int icon=0x7f06001c;
        public static final int icon_group=0x7f06001d;
        public static final int ignore_validity_date=0x7f06001e;
        public static final int imageView=0x7f06001f;
        public static final int info=0x7f060020;
        public static final int invalid_icon=0x7f060021;
        public static final int italic=0x7f060022;
        public static final int label=0x7f060023;
        public static final int label_date=0x7f060024;
        public static final int left=0x7f060025;
        public static final int line1=0x7f060026;
        public static final int line3=0x7f060027;
        public static final int linearLayout=0x7f060028;
        public static final int location_id_edit=0x7f060029;
        public static final int main_root_view=0x7f06002a;
        public static final int manual_key_input=0x7f06002b;
        public static final int manual_key_input_button=0x7f06002c;
        public static final int media_actions=0x7f06002d;
        public static final int multiple_redeemer_edit=0x7f06002e;
        public static final int none=0x7f06002f;
        public static final int normal=0x7f060030;
        public static final int notification_background=0x7f060031;
        public static final int notification_main_column=0x7f060032;
        public static final int notification_main_column_container=0x7f060033;
        public static final int offline_icon=0x7f060034;
        public static final int open_settings_button=0x7f060035;
        public static final int open_stats_button=0x7f060036;
        public static final int qrcode_preview_holder=0x7f060037;
        public static final int qrcodescannercancelbutton=0x7f060038;
        public static final int right=0x7f060039;
        public static final int right_icon=0x7f06003a;
        public static final int right_side=0x7f06003b;
        public static final int scan_qr_code_button=0x7f06003c;
        public static final int scanner_view=0x7f06003d;
        public static final int separator=0x7f06003e;
        public static final int settings_close_activity=0x7f06003f;
        public static final int settings_device_key=0x7f060040;
        public static final int settings_device_key_header=0x7f060041;
        public static final int settings_header=0x7f060042;
        public static final int settings_save_button=0x7f060043;
        public static final int spinner1=0x7f060044;
        public static final int start=0x7f060045;
        public static final int state_icon_holder=0x7f060046;
        public static final int status_bar_latest_event_content=0x7f060047;
        public static final int sum_vouchers_redeemed=0x7f060048;
        public static final int tag_transition_group=0x7f060049;
        public static final int text=0x7f06004a;
        public static final int text2=0x7f06004b;
        public static final int time=0x7f06004c;
        public static final int title=0x7f06004d;
        public static final int toolbar=0x7f06004e;
        public static final int toolbar_textfield=0x7f06004f;
        public static final int top=0x7f060050;
        public static final int web_back_button=0x7f060051;
        public static final int webview_webview=0x7f060052;
    }

    public static final class drawable {
        public static final int arrow=0x7f050000;
        public static final int arrow_up=0x7f050001;
        public static final int attention=0x7f050002;
        public static final int background=0x7f050003;
        public static final int background_settings=0x7f050004;
        public static final int barcode=0x7f050005;
        public static final int baseline_not_interested_black_18=0x7f050006;
        public static final int baseline_not_interested_black_24=0x7f050007;
        public static final int baseline_not_interested_black_36=0x7f050008;
        public static final int baseline_not_interested_black_48=0x7f050009;
        public static final int bfinoe_logo=0x7f05000a;
        public static final int border=0x7f05000b;
        public static final int error=0x7f05000c;
        public static final int ic_assessment_black_24dp=0x7f05000d;
        public static final int ic_code_scanner_auto_focus_off=0x7f05000e;
        public static final int ic_code_scanner_auto_focus_on=0x7f05000f;
        public static final int ic_code_scanner_flash_off=0x7f050010;
        public static final int ic_code_scanner_flash_on=0x7f050011;
        public static final int ic_launcher=0x7f050012;
        public static final int ic_settings_applications_black_24dp=0x7f050013;
        public static final int notification_action_background=0x7f050014;
        public static final int notification_bg=0x7f050015;
        public static final int notification_bg_low=0x7f050016;
        public static final int notification_bg_low_normal=0x7f050017;
        public static final int notification_bg_low_pressed=0x7f050018;
        public static final int notification_bg_normal=0x7f050019;
        public static final int notification_bg_normal_pressed=0x7f05001a;
        public static final int notification_icon_background=0x7f05001b;
        public static final int notification_template_icon_bg=0x7f05001c;
        public static final int notification_template_icon_low_bg=0x7f05001d;
        public static final int notification_tile_bg=0x7f05001e;
        public static final int notify_panel_notification_icon_bg=0x7f05001f;
        public static final int qrcode=0x7f050020;
        public static final int smallbutton_clickable=0x7f050021;
        public static final int success=0x7f050022;
        public static final int target_reticule=0x7f050023;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int booking_info_padding=0x7f040002;
        public static final int booking_info_top_padding=0x7f040003;
        public static final int card_padding=0x7f040004;
        public static final int cardview_compat_inset_shadow=0x7f040005;
        public static final int cardview_default_elevation=0x7f040006;
        public static final int cardview_default_radius=0x7f040007;
        public static final int compat_button_inset_horizontal_material=0x7f040008;
        public static final int compat_button_inset_vertical_material=0x7f040009;
        public static final int compat_button_padding_horizontal_material=0x7f04000a;
        public static final int compat_button_padding_vertical_material=0x7f04000b;
        public static final int compat_control_corner_material=0x7f04000c;
        public static final int notification_action_icon_size=0x7f04000d;
        public static final int notification_action_text_size=0x7f04000e;
        public static final int notification_big_circle_margin=0x7f04000f;
        public static final int notification_content_margin_start=0x7f040010;
        public static final int notification_large_icon_height=0x7f040011;
        public static final int notification_large_icon_width=0x7f040012;
        public static final int notification_main_column_padding_top=0x7f040013;
        public static final int notification_media_narrow_margin=0x7f040014;
        public static final int notification_right_icon_size=0x7f040015;
        public static final int notification_right_side_padding_top=0x7f040016;
        public static final int notification_small_icon_background_padding=0x7f040017;
        public static final int notification_small_icon_size_as_large=0x7f040018;
        public static final int notification_subtext_size=0x7f040019;
        public static final int notification_top_pad=0x7f04001a;
        public static final int notification_top_pad_large_text=0x7f04001b;
        public static final int spacing=0x7f04001c;
        public static final int toolbar_height=0x7f04001d;
        public static final int video_view_height=0x7f04001e;
        public static final int video_view_width=0x7f04001f;
    }

    public static final class color {
        public static final int bfi_blue=0x7f030000;
        public static final int bfi_blue_active=0x7f030001;
        public static final int bfi_red=0x7f030002;
        public static final int bfi_red_pressed=0x7f030003;
        public static final int cardview_dark_background=0x7f030004;
        public static final int cardview_light_background=0x7f030005;
        public static final int cardview_shadow_end_color=0x7f030006;
        public static final int cardview_shadow_start_color=0x7f030007;
        public static final int listview_background=0x7f030008;
        public static final int main_color=0x7f030009;
        public static final int notification_action_color_filter=0x7f03000a;
        public static final int notification_icon_bg_color=0x7f03000b;
        public static final int notification_material_background_media_default_color=0x7f03000c;
        public static final int primary_text_default_material_dark=0x7f03000d;
        public static final int ripple_material_light=0x7f03000e;
        public static final int secondary_text_default_material_dark=0x7f03000f;
        public static final int secondary_text_default_material_light=0x7f030010;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f020000;
    }

    public static final class attr {
        public static final int autoFocusButtonColor=0x7f010000;
        public static final int autoFocusButtonVisible=0x7f010001;
        public static final int cardBackgroundColor=0x7f010002;
        public static final int cardCornerRadius=0x7f010003;
        public static final int cardElevation=0x7f010004;
        public static final int cardMaxElevation=0x7f010005;
        public static final int cardPreventCornerOverlap=0x7f010006;
        public static final int cardUseCompatPadding=0x7f010007;
        public static final int cardViewStyle=0x7f010008;
        public static final int contentPadding=0x7f010009;
        public static final int contentPaddingBottom=0x7f01000a;
        public static final int contentPaddingLeft=0x7f01000b;
        public static final int contentPaddingRight=0x7f01000c;
        public static final int contentPaddingTop=0x7f01000d;
        public static final int coordinatorLayoutStyle=0x7f01000e;
        public static final int flashButtonColor=0x7f01000f;
        public static final int flashButtonVisible=0x7f010010;
        public static final int font=0x7f010011;
        public static final int fontProviderAuthority=0x7f010012;
        public static final int fontProviderCerts=0x7f010013;
        public static final int fontProviderFetchStrategy=0x7f010014;
        public static final int fontProviderFetchTimeout=0x7f010015;
        public static final int fontProviderPackage=0x7f010016;
        public static final int fontProviderQuery=0x7f010017;
        public static final int fontStyle=0x7f010018;
        public static final int fontWeight=0x7f010019;
        public static final int frameAspectRatioHeight=0x7f01001a;
        public static final int frameAspectRatioWidth=0x7f01001b;
        public static final int frameColor=0x7f01001c;
        public static final int frameCornersRadius=0x7f01001d;
        public static final int frameCornersSize=0x7f01001e;
        public static final int frameSize=0x7f01001f;
        public static final int frameThickness=0x7f010020;
        public static final int keylines=0x7f010021;
        public static final int layout_anchor=0x7f010022;
        public static final int layout_anchorGravity=0x7f010023;
        public static final int layout_behavior=0x7f010024;
        public static final int layout_dodgeInsetEdges=0x7f010025;
        public static final int layout_insetEdge=0x7f010026;
        public static final int layout_keyline=0x7f010027;
        public static final int maskColor=0x7f010028;
        public static final int statusBarBackground=0x7f010029;
    }
}
