/*
 * Gives each integer id a name, so other code can write AppResources.Id.button_login instead of a
 * bare number. Id holds 422 literal constants sorted by name in Java string order: uppercase
 * letters, then the underscore, then lowercase letters, with digits before all three. They are
 * numbered upward by one from 2131361792, so each value is 2131361792 plus the name's position in
 * that list. String and Layout hold no literals; each of their fields copies the matching field of
 * R. No method is declared, so the file's only behaviour is its field values.
 */
package unnamed;

/**
 * Holds integer ids as named constants so that other code can refer to each one by name. The class
 * is final and carries the nested constant holders Id, String and Layout. String and Layout take R's values.
 */
public final class AppResources {
    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. javac
     * copies the number into every class that reads it, so a changed value reaches those classes
     * only when they are recompiled. Because they are constants, the fields can also serve as case
     * labels in a switch.
     */
    public static final class Id {
        /**
         * The six all-capital names, ALT through SYM, come first because uppercase letters sort
         * below both the underscore and every lowercase letter. ALT at 2131361792 is position 0,
         * and SYM at 2131361797 is position 5.
         */
        public final static int ALT = 2131361792;
        public final static int CTRL = 2131361793;
        public final static int FUNCTION = 2131361794;
        public final static int META = 2131361795;
        public final static int SHIFT = 2131361796;
        public final static int SYM = 2131361797;
        /**
         * action0 precedes action_bar because the digit 0 sorts below the underscore. Its value,
         * 2131361798, is ALT plus 6, which makes it the seventh name.
         */
        public final static int action0 = 2131361798;
        public final static int action_bar = 2131361799;
        public final static int action_bar_activity_content = 2131361800;
        public final static int action_bar_container = 2131361801;
        public final static int action_bar_root = 2131361802;
        public final static int action_bar_spinner = 2131361803;
        public final static int action_bar_subtitle = 2131361804;
        public final static int action_bar_title = 2131361805;
        public final static int action_container = 2131361806;
        public final static int action_context_bar = 2131361807;
        public final static int action_divider = 2131361808;
        public final static int action_image = 2131361809;
        public final static int action_menu_divider = 2131361810;
        public final static int action_menu_presenter = 2131361811;
        public final static int action_mode_bar = 2131361812;
        public final static int action_mode_bar_stub = 2131361813;
        public final static int action_mode_close_button = 2131361814;
        public final static int action_text = 2131361815;
        /**
         * actions follows action_text because the underscore sorts below the letter s. Its value
         * is 2131361816, position 24, still exactly one above its predecessor.
         */
        public final static int actions = 2131361816;
        public final static int activity_chooser_view_content = 2131361817;
        public final static int add = 2131361818;
        public final static int alertTitle = 2131361819;
        /**
         * all comes after alertTitle because e sorts below l, and all precedes always because a
         * string that is a prefix of another sorts first. all is 2131361820, position 28.
         */
        public final static int all = 2131361820;
        public final static int always = 2131361821;
        public final static int async = 2131361822;
        public final static int auto = 2131361823;
        /**
         * back_button_history, at 2131361824 and position 32, and back_button_products precede
         * barrier because c sorts below r in the third letter.
         */
        public final static int back_button_history = 2131361824;
        public final static int back_button_products = 2131361825;
        public final static int barrier = 2131361826;
        public final static int beginning = 2131361827;
        public final static int blocking = 2131361828;
        public final static int bottom = 2131361829;
        public final static int buttonPanel = 2131361830;
        /**
         * The button_ names run from button_add_adding at 2131361831 (position 39) to
         * button_tips_back at 2131361856 (position 64), which makes 26 consecutive ids.
         */
        public final static int button_add_adding = 2131361831;
        public final static int button_add_back = 2131361832;
        public final static int button_add_replacement = 2131361833;
        public final static int button_add_select_date = 2131361834;
        public final static int button_back_about = 2131361835;
        public final static int button_back_faq = 2131361836;
        public final static int button_contact_back = 2131361837;
        public final static int button_date_dz = 2131361838;
        public final static int button_date_dz_back = 2131361839;
        public final static int button_dz_add_dealer = 2131361840;
        public final static int button_history = 2131361841;
        /**
         * Values must stay distinct. Java accepts two int constants with the same value, but a
         * switch that uses both names as case labels fails to compile, and an == comparison could
         * not tell them apart. button_login, for example, owns 2131361842 alone.
         */
        public final static int button_login = 2131361842;
        public final static int button_menu_home = 2131361843;
        public final static int button_qr_back = 2131361844;
        public final static int button_qr_code = 2131361845;
        public final static int button_register_dealer = 2131361846;
        public final static int button_register_distributor = 2131361847;
        public final static int button_replace_back = 2131361848;
        public final static int button_reward_back = 2131361849;
        public final static int button_scan = 2131361850;
        public final static int button_search = 2131361851;
        public final static int button_search_back = 2131361852;
        public final static int button_search_find = 2131361853;
        public final static int button_serial_no = 2131361854;
        public final static int button_share_search = 2131361855;
        public final static int button_tips_back = 2131361856;
        /**
         * calender_button_history, at 2131361857 and position 65, precedes cancel_action because l
         * sorts below n in the third letter.
         */
        public final static int calender_button_history = 2131361857;
        public final static int cancel_action = 2131361858;
        /**
         * center at 2131361859 comes first. centerCrop precedes center_horizontal and
         * center_vertical because the capital C sorts below the underscore.
         */
        public final static int center = 2131361859;
        public final static int centerCrop = 2131361860;
        public final static int center_horizontal = 2131361861;
        public final static int center_vertical = 2131361862;
        public final static int chains = 2131361863;
        public final static int checkbox = 2131361864;
        public final static int chronometer = 2131361865;
        public final static int clip_horizontal = 2131361866;
        public final static int clip_vertical = 2131361867;
        public final static int collapseActionView = 2131361868;
        /**
         * contact_text_email, at 2131361869 and position 77, precedes container because c sorts
         * below i in the sixth letter. container then precedes content because a sorts below e.
         */
        public final static int contact_text_email = 2131361869;
        public final static int contact_text_number = 2131361870;
        public final static int container = 2131361871;
        public final static int content = 2131361872;
        public final static int contentPanel = 2131361873;
        public final static int coordinator = 2131361874;
        public final static int custom = 2131361875;
        public final static int customPanel = 2131361876;
        /**
         * datePickerContainer, at 2131361877, precedes day because t sorts below y in the third
         * letter.
         */
        public final static int datePickerContainer = 2131361877;
        public final static int day = 2131361878;
        /**
         * dealerSalesRecycleView, at 2131361879 and position 87, precedes decor_content_parent
         * because a sorts below c in the third letter.
         */
        public final static int dealerSalesRecycleView = 2131361879;
        public final static int decor_content_parent = 2131361880;
        public final static int default_activity_button = 2131361881;
        public final static int design_bottom_sheet = 2131361882;
        public final static int design_menu_item_action_area = 2131361883;
        public final static int design_menu_item_action_area_stub = 2131361884;
        public final static int design_menu_item_text = 2131361885;
        public final static int design_navigation_view = 2131361886;
        /**
         * The dialog_ names span 2131361887 to 2131361901, which is 15 ids: seven dialog_add_
         * names followed by eight dialog_replace_ names, because a sorts below r.
         */
        public final static int dialog_add_button_cancel = 2131361887;
        public final static int dialog_add_button_confirm = 2131361888;
        public final static int dialog_add_dealer_code = 2131361889;
        public final static int dialog_add_model = 2131361890;
        public final static int dialog_add_no = 2131361891;
        public final static int dialog_add_sale = 2131361892;
        public final static int dialog_add_warranty = 2131361893;
        public final static int dialog_replace_button_cancel = 2131361894;
        public final static int dialog_replace_button_confirm = 2131361895;
        public final static int dialog_replace_dealer = 2131361896;
        public final static int dialog_replace_info = 2131361897;
        public final static int dialog_replace_new_no = 2131361898;
        public final static int dialog_replace_old_no = 2131361899;
        public final static int dialog_replace_wdate = 2131361900;
        public final static int dialog_replace_wmonth = 2131361901;
        public final static int dimensions = 2131361902;
        public final static int direct = 2131361903;
        public final static int disableHome = 2131361904;
        public final static int drawer_layout = 2131361905;
        /**
         * dz_tabLayout, at 2131361906 and position 114, precedes dz_tab_add because the capital L
         * sorts below the underscore.
         */
        public final static int dz_tabLayout = 2131361906;
        public final static int dz_tab_add = 2131361907;
        public final static int dz_tab_list = 2131361908;
        public final static int dz_tab_sales = 2131361909;
        public final static int edit_query = 2131361910;
        /**
         * end precedes end_padder because it is a prefix of it. Both precede enterAlways because d
         * sorts below t, and enterAlwaysCollapsed follows enterAlways for the same prefix reason.
         */
        public final static int end = 2131361911;
        public final static int end_padder = 2131361912;
        public final static int enterAlways = 2131361913;
        public final static int enterAlwaysCollapsed = 2131361914;
        public final static int exitUntilCollapsed = 2131361915;
        public final static int expand_activities_button = 2131361916;
        public final static int expanded_menu = 2131361917;
        /**
         * faqRecycleView, at 2131361918, precedes faq_single_question because the capital R sorts
         * below the underscore.
         */
        public final static int faqRecycleView = 2131361918;
        public final static int faq_single_question = 2131361919;
        /**
         * fill at 2131361920 is followed by fill_horizontal and fill_vertical. filled comes after
         * them at 2131361923 because the underscore sorts below e.
         */
        public final static int fill = 2131361920;
        public final static int fill_horizontal = 2131361921;
        public final static int fill_vertical = 2131361922;
        public final static int filled = 2131361923;
        public final static int fitCenter = 2131361924;
        public final static int fitXY = 2131361925;
        public final static int fixed = 2131361926;
        public final static int forever = 2131361927;
        public final static int ghost_view = 2131361928;
        public final static int gone = 2131361929;
        public final static int group_divider = 2131361930;
        public final static int groups = 2131361931;
        /**
         * home at 2131361932 (position 140) precedes homeAsUp because it is a prefix of it.
         */
        public final static int home = 2131361932;
        public final static int homeAsUp = 2131361933;
        /**
         * icon and icon_group precede ifRoom because c sorts below f in the second letter.
         */
        public final static int icon = 2131361934;
        public final static int icon_group = 2131361935;
        public final static int ifRoom = 2131361936;
        /**
         * image, imageView and imageView2 to imageView7 all precede image_line because the capital
         * V sorts below the underscore. imageView7 is 2131361944, 152 above ALT.
         */
        public final static int image = 2131361937;
        public final static int imageView = 2131361938;
        public final static int imageView2 = 2131361939;
        public final static int imageView3 = 2131361940;
        public final static int imageView4 = 2131361941;
        public final static int imageView5 = 2131361942;
        public final static int imageView6 = 2131361943;
        public final static int imageView7 = 2131361944;
        public final static int image_line = 2131361945;
        public final static int image_logo_big = 2131361946;
        public final static int image_logo_small = 2131361947;
        /**
         * The img_social_ names follow every image name because a sorts below g in the third
         * letter. They hold 2131361948 to 2131361950.
         */
        public final static int img_social_facebook = 2131361948;
        public final static int img_social_instagram = 2131361949;
        public final static int img_social_twitter = 2131361950;
        public final static int info = 2131361951;
        /**
         * The five input_ names hold 2131361952 to 2131361956, ordered by their second word: add,
         * dz twice, login, search.
         */
        public final static int input_add_serial_no = 2131361952;
        public final static int input_dz_dealer_mobile = 2131361953;
        public final static int input_dz_dealer_pin = 2131361954;
        public final static int input_login_pin = 2131361955;
        public final static int input_search_serial_no = 2131361956;
        public final static int invisible = 2131361957;
        public final static int italic = 2131361958;
        public final static int item_touch_helper_previous_elevation = 2131361959;
        public final static int labeled = 2131361960;
        public final static int largeLabel = 2131361961;
        public final static int left = 2131361962;
        public final static int line1 = 2131361963;
        public final static int line3 = 2131361964;
        public final static int listMode = 2131361965;
        /**
         * list_item, at 2131361966, precedes its four longer variants because a prefix sorts
         * first. Those variants, list_item_battery_model through list_item_warranty_end, hold
         * 2131361967 to 2131361970.
         */
        public final static int list_item = 2131361966;
        public final static int list_item_battery_model = 2131361967;
        public final static int list_item_battery_serial = 2131361968;
        public final static int list_item_sale_date = 2131361969;
        public final static int list_item_warranty_end = 2131361970;
        public final static int masked = 2131361971;
        public final static int media_actions = 2131361972;
        public final static int message = 2131361973;
        public final static int middle = 2131361974;
        public final static int mini = 2131361975;
        public final static int month = 2131361976;
        public final static int mtrl_child_content_container = 2131361977;
        public final static int mtrl_internal_children_alpha_tag = 2131361978;
        public final static int multiply = 2131361979;
        /**
         * The nav_ names span nav_about at 2131361980 (position 188) to nav_view at 2131361993,
         * which is 14 ids. navigation_header_container follows them because the underscore sorts
         * below i.
         */
        public final static int nav_about = 2131361980;
        public final static int nav_charging = 2131361981;
        public final static int nav_contact = 2131361982;
        public final static int nav_dealerzone = 2131361983;
        public final static int nav_faq = 2131361984;
        public final static int nav_head_dealer_code = 2131361985;
        public final static int nav_head_dealer_name = 2131361986;
        public final static int nav_maintenance = 2131361987;
        public final static int nav_products = 2131361988;
        public final static int nav_replacement = 2131361989;
        public final static int nav_reward = 2131361990;
        public final static int nav_safety = 2131361991;
        public final static int nav_testing = 2131361992;
        public final static int nav_view = 2131361993;
        public final static int navigation_header_container = 2131361994;
        /**
         * never, at 2131361995 and position 203, precedes none because e sorts below o. none
         * precedes normal because n sorts below r.
         */
        public final static int never = 2131361995;
        public final static int none = 2131361996;
        public final static int normal = 2131361997;
        /**
         * The notification_ names hold 2131361998 to 2131362000. notification_main_column precedes
         * notification_main_column_container because it is a prefix of it.
         */
        public final static int notification_background = 2131361998;
        public final static int notification_main_column = 2131361999;
        public final static int notification_main_column_container = 2131362000;
        public final static int number_picker = 2131362001;
        public final static int outline = 2131362002;
        public final static int packed = 2131362003;
        public final static int parallax = 2131362004;
        /**
         * parent at 2131362005 is followed by parentPanel and then parent_matrix, because the
         * capital P sorts below the underscore.
         */
        public final static int parent = 2131362005;
        public final static int parentPanel = 2131362006;
        public final static int parent_matrix = 2131362007;
        public final static int percent = 2131362008;
        public final static int pickers = 2131362009;
        public final static int pin = 2131362010;
        /**
         * The four product_list_ names hold 2131362011 to 2131362014. productsRecycleView follows
         * at 2131362015 because the underscore sorts below s.
         */
        public final static int product_list_model_no = 2131362011;
        public final static int product_list_reward_points = 2131362012;
        public final static int product_list_technical = 2131362013;
        public final static int product_list_warranty = 2131362014;
        public final static int productsRecycleView = 2131362015;
        /**
         * The ten progress_bar_app_ names hold 2131362016 to 2131362025. progress_circular follows
         * them because b sorts below c.
         */
        public final static int progress_bar_app_add = 2131362016;
        public final static int progress_bar_app_dz = 2131362017;
        public final static int progress_bar_app_history = 2131362018;
        public final static int progress_bar_app_launch = 2131362019;
        public final static int progress_bar_app_login = 2131362020;
        public final static int progress_bar_app_products = 2131362021;
        public final static int progress_bar_app_reg = 2131362022;
        public final static int progress_bar_app_replace = 2131362023;
        public final static int progress_bar_app_reward = 2131362024;
        public final static int progress_bar_app_search = 2131362025;
        public final static int progress_circular = 2131362026;
        public final static int progress_horizontal = 2131362027;
        public final static int radio = 2131362028;
        /**
         * The replace_ names, 2131362029 to 2131362036, all precede the six replacement_ names,
         * 2131362037 to 2131362042, because the underscore sorts below m.
         */
        public final static int replace_dialog_title_dealer = 2131362029;
        public final static int replace_dialog_title_info = 2131362030;
        public final static int replace_dialog_title_new = 2131362031;
        public final static int replace_dialog_title_old = 2131362032;
        public final static int replace_dialog_title_wdate = 2131362033;
        public final static int replace_dialog_title_wmonth = 2131362034;
        public final static int replace_new_battery_no = 2131362035;
        public final static int replace_old_battery_no = 2131362036;
        public final static int replacement_battery_info = 2131362037;
        public final static int replacement_end = 2131362038;
        public final static int replacement_months = 2131362039;
        public final static int replacement_new_no = 2131362040;
        public final static int replacement_old_no = 2131362041;
        public final static int replacement_start = 2131362042;
        /**
         * The five reward_point_ names hold 2131362043 to 2131362047 and are ordered by their last
         * word.
         */
        public final static int reward_point_balance = 2131362043;
        public final static int reward_point_current = 2131362044;
        public final static int reward_point_earned = 2131362045;
        public final static int reward_point_last = 2131362046;
        public final static int reward_point_redeemed = 2131362047;
        /**
         * right precedes right_icon and right_side because it is a prefix of both. right_icon
         * precedes right_side because i sorts below s.
         */
        public final static int right = 2131362048;
        public final static int right_icon = 2131362049;
        public final static int right_side = 2131362050;
        /**
         * salesRecycleView, at 2131362051, precedes save_image_matrix because l sorts below v in
         * the third letter.
         */
        public final static int salesRecycleView = 2131362051;
        public final static int save_image_matrix = 2131362052;
        public final static int save_non_transition_alpha = 2131362053;
        public final static int save_scale_type = 2131362054;
        public final static int screen = 2131362055;
        public final static int scroll = 2131362056;
        public final static int scrollIndicatorDown = 2131362057;
        public final static int scrollIndicatorUp = 2131362058;
        public final static int scrollView = 2131362059;
        public final static int scrollable = 2131362060;
        /**
         * The ten search_ names hold 2131362061 to 2131362070. select_dialog_listview follows
         * because a sorts below l.
         */
        public final static int search_badge = 2131362061;
        public final static int search_bar = 2131362062;
        public final static int search_button = 2131362063;
        public final static int search_close_btn = 2131362064;
        public final static int search_edit_frame = 2131362065;
        public final static int search_go_btn = 2131362066;
        public final static int search_mag_icon = 2131362067;
        public final static int search_plate = 2131362068;
        public final static int search_src_text = 2131362069;
        public final static int search_voice_btn = 2131362070;
        public final static int select_dialog_listview = 2131362071;
        public final static int selected = 2131362072;
        public final static int shortcut = 2131362073;
        public final static int showCustom = 2131362074;
        public final static int showHome = 2131362075;
        public final static int showTitle = 2131362076;
        public final static int smallLabel = 2131362077;
        /**
         * snackbar_action at 2131362078 and snackbar_text precede snap and snapMargins because c
         * sorts below p in the fourth letter.
         */
        public final static int snackbar_action = 2131362078;
        public final static int snackbar_text = 2131362079;
        public final static int snap = 2131362080;
        public final static int snapMargins = 2131362081;
        public final static int spacer = 2131362082;
        public final static int split_action_bar = 2131362083;
        public final static int spread = 2131362084;
        public final static int spread_inside = 2131362085;
        /**
         * src_atop, src_in and src_over hold 2131362086 to 2131362088.
         */
        public final static int src_atop = 2131362086;
        public final static int src_in = 2131362087;
        public final static int src_over = 2131362088;
        public final static int standard = 2131362089;
        public final static int start = 2131362090;
        public final static int status_bar_latest_event_content = 2131362091;
        public final static int stretch = 2131362092;
        public final static int submenuarrow = 2131362093;
        public final static int submit_area = 2131362094;
        public final static int tabMode = 2131362095;
        public final static int tag_transition_group = 2131362096;
        public final static int tag_unhandled_key_event_manager = 2131362097;
        public final static int tag_unhandled_key_listeners = 2131362098;
        /**
         * text at 2131362099 is followed by text2, then the textSpacer names, textStart and
         * textView, because the digit 2 sorts below the capital S, which sorts below the capital
         * V.
         */
        public final static int text = 2131362099;
        public final static int text2 = 2131362100;
        public final static int textSpacerNoButtons = 2131362101;
        public final static int textSpacerNoTitle = 2131362102;
        public final static int textStart = 2131362103;
        public final static int textView = 2131362104;
        /**
         * Names compare character by character, not as numbers. So textView10 (2131362105) through
         * textView19 (2131362114) all come before textView2, which is 2131362115.
         */
        public final static int textView10 = 2131362105;
        public final static int textView11 = 2131362106;
        public final static int textView12 = 2131362107;
        public final static int textView13 = 2131362108;
        public final static int textView14 = 2131362109;
        public final static int textView15 = 2131362110;
        public final static int textView16 = 2131362111;
        public final static int textView17 = 2131362112;
        public final static int textView18 = 2131362113;
        public final static int textView19 = 2131362114;
        public final static int textView2 = 2131362115;
        public final static int textView20 = 2131362116;
        public final static int textView21 = 2131362117;
        public final static int textView22 = 2131362118;
        public final static int textView23 = 2131362119;
        public final static int textView24 = 2131362120;
        public final static int textView25 = 2131362121;
        public final static int textView26 = 2131362122;
        public final static int textView27 = 2131362123;
        public final static int textView28 = 2131362124;
        public final static int textView29 = 2131362125;
        public final static int textView3 = 2131362126;
        public final static int textView30 = 2131362127;
        public final static int textView31 = 2131362128;
        public final static int textView32 = 2131362129;
        public final static int textView34 = 2131362130;
        public final static int textView35 = 2131362131;
        public final static int textView36 = 2131362132;
        public final static int textView37 = 2131362133;
        public final static int textView4 = 2131362134;
        public final static int textView5 = 2131362135;
        public final static int textView6 = 2131362136;
        public final static int textView7 = 2131362137;
        public final static int textView8 = 2131362138;
        public final static int textView9 = 2131362139;
        /**
         * The text_ names start at 2131362140, directly after textView9 at 2131362139, because the
         * capital V sorts below the underscore.
         */
        public final static int text_about_info = 2131362140;
        public final static int text_add_sale_date = 2131362141;
        public final static int text_add_title_dealer = 2131362142;
        public final static int text_add_title_end = 2131362143;
        public final static int text_add_title_info = 2131362144;
        public final static int text_add_title_sale = 2131362145;
        public final static int text_add_title_serial = 2131362146;
        public final static int text_add_title_start = 2131362147;
        public final static int text_add_title_warranty = 2131362148;
        public final static int text_app_type = 2131362149;
        public final static int text_battery_tips = 2131362150;
        public final static int text_dz_login_pin = 2131362151;
        public final static int text_dz_mobile_no = 2131362152;
        public final static int text_input_password_toggle = 2131362153;
        public final static int text_reg_code_input = 2131362154;
        public final static int text_reg_mobile_input = 2131362155;
        public final static int text_search_title_end = 2131362156;
        public final static int text_search_title_model = 2131362157;
        public final static int text_search_title_serial = 2131362158;
        public final static int text_search_title_start = 2131362159;
        public final static int text_search_title_status = 2131362160;
        public final static int text_search_title_warranty = 2131362161;
        public final static int text_title_code = 2131362162;
        public final static int text_title_confirm = 2131362163;
        public final static int text_title_dealer_enquiry = 2131362164;
        public final static int text_title_dealer_regtype = 2131362165;
        public final static int text_title_dealercode = 2131362166;
        public final static int text_title_forget = 2131362167;
        public final static int text_title_home_dealer = 2131362168;
        public final static int text_title_mobile = 2131362169;
        public final static int text_title_tips = 2131362170;
        /**
         * The textinput_ names, 2131362171 to 2131362173, follow every text_ name because the
         * underscore sorts below i.
         */
        public final static int textinput_counter = 2131362171;
        public final static int textinput_error = 2131362172;
        public final static int textinput_helper_text = 2131362173;
        public final static int time = 2131362174;
        public final static int title = 2131362175;
        public final static int titleDividerNoCustom = 2131362176;
        public final static int title_reward_main = 2131362177;
        public final static int title_template = 2131362178;
        /**
         * The toast_ names, 2131362179 to 2131362181, precede top and topPanel because a sorts
         * below p.
         */
        public final static int toast_icon = 2131362179;
        public final static int toast_root = 2131362180;
        public final static int toast_text = 2131362181;
        public final static int top = 2131362182;
        public final static int topPanel = 2131362183;
        public final static int touch_outside = 2131362184;
        /**
         * The five transition_ names hold 2131362185 to 2131362189.
         */
        public final static int transition_current_scene = 2131362185;
        public final static int transition_layout_save = 2131362186;
        public final static int transition_position = 2131362187;
        public final static int transition_scene_layoutid_cache = 2131362188;
        public final static int transition_transform = 2131362189;
        public final static int uniform = 2131362190;
        public final static int unlabeled = 2131362191;
        public final static int up = 2131362192;
        public final static int useLogo = 2131362193;
        public final static int view_offset_helper = 2131362194;
        public final static int visible = 2131362195;
        public final static int withText = 2131362196;
        /**
         * withText precedes wrap because i sorts below r. wrap, at 2131362197, precedes
         * wrap_content because it is a prefix of it.
         */
        public final static int wrap = 2131362197;
        public final static int wrap_content = 2131362198;
        public final static int year = 2131362199;
        /**
         * The 14 zxing_ names hold 2131362200 to 2131362213. zxing_preview_failed precedes
         * zxing_prewiew_size_ready because v sorts below w.
         */
        public final static int zxing_back_button = 2131362200;
        public final static int zxing_barcode_scanner = 2131362201;
        public final static int zxing_barcode_surface = 2131362202;
        public final static int zxing_camera_closed = 2131362203;
        public final static int zxing_camera_error = 2131362204;
        public final static int zxing_decode = 2131362205;
        public final static int zxing_decode_failed = 2131362206;
        public final static int zxing_decode_succeeded = 2131362207;
        public final static int zxing_possible_result_points = 2131362208;
        public final static int zxing_preview_failed = 2131362209;
        public final static int zxing_prewiew_size_ready = 2131362210;
        public final static int zxing_qrcode_scanner = 2131362211;
        public final static int zxing_status_view = 2131362212;
        /**
         * zxing_viewfinder_view is the last and largest id: 2131362213, which is ALT plus 421.
         * That is 16,121,434 below Integer.MAX_VALUE, so every id here is a positive int.
         */
        public final static int zxing_viewfinder_view = 2131362213;
    }
    /** String ids that LoginActivity and ProductsActivity use by name, equal to R's. */
    public static final class String {
        /**
         * Inside AppResources and its nested classes, the simple name String means this holder,
         * not java.lang.String, so code there must write java.lang.String in full. Each field
         * copies its R.string counterpart, so renaming or removing that entry in R stops this file
         * from compiling.
         */
        public final static int login_enterpin_hint = in.synevan.dealerconnect.R.string.login_enterpin_hint;
        public final static int login_forget_pin_hint = in.synevan.dealerconnect.R.string.login_forget_pin_hint;
        public final static int login_null_pin_hint = in.synevan.dealerconnect.R.string.login_null_pin_hint;
        public final static int network_error = in.synevan.dealerconnect.R.string.network_error;
        public final static int setting_null_msg_hint = in.synevan.dealerconnect.R.string.setting_null_msg_hint;
    }

    /** Layout ids that LoginActivity and ProductsActivity use by name, equal to R's. */
    public static final class Layout {
        /**
         * Each field copies its R.layout counterpart by name. If that layout is renamed or removed
         * in R, this file no longer compiles.
         */
        public final static int activity_login = in.synevan.dealerconnect.R.layout.activity_login;
        public final static int activity_products = in.synevan.dealerconnect.R.layout.activity_products;
    }
}
