/*
 * Defines 736 named int constants whose values form one unbroken run from 0x7f0a0000 to
 * 0x7f0a02df. Each value is exactly one more than the constant above it. The names run in ASCII
 * code-point order: uppercase letters before digits, digits before the underscore, and the
 * underscore before lowercase letters. A constant's place in that order therefore fixes its value:
 * the constant at zero-based position n holds 0x7f0a0000 + n. There are no methods or instance
 * state, so callers read the values directly as static fields. Being compile-time constants, they
 * are copied into every class compiled against them.
 */
package com.welrolor.family;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so an instance would
 * carry no state. Each field is a static final int set from a literal, which makes it a constant
 * expression. Java copies such values into each class that reads them at compile time, so changing
 * a value here only reaches callers when they are recompiled. Because the values are consecutive
 * in name order, inserting a constant at its alphabetical place while keeping that pattern would
 * shift every later value by one.
 */
public final class ResourceIds {
  /**
   * Uppercase code points (0x41 to 0x5A) sort below every lowercase one. The eighteen
   * uppercase-led names therefore take 0x7f0a0000 through 0x7f0a0011 before the first lowercase
   * name. This first value is 2131361792 in decimal. The largest value in the class is 735 above
   * it, still under Integer.MAX_VALUE, so every constant is a positive int and comparing values as
   * ints keeps their name order.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * After the shared prefix BOTTOM_, 'E' (0x45) sorts before 'S' (0x53), so the END name takes
   * 0x0001 and the START name 0x0002. TOP_END and TOP_START further down follow the same rule.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * CTRL comes ahead of the two Crop names because their second characters compare 'T' (0x54)
   * against 'r' (0x72). The uppercase T is lower, so CTRL takes 0x0003 and the Crop names take
   * 0x0004 and 0x0005.
   */
  public static final int CTRL = 0x7f0a0003;

  public static final int CropOverlayView = 0x7f0a0004;

  public static final int CropProgressBar = 0x7f0a0005;

  public static final int FUNCTION = 0x7f0a0006;

  /**
   * ImageView_image follows FUNCTION because 'I' follows 'F'. Its mixed case and the inner
   * underscore do not affect the ordering beyond the first differing character.
   */
  public static final int ImageView_image = 0x7f0a0007;

  public static final int META = 0x7f0a0008;

  public static final int NO_DEBUG = 0x7f0a0009;

  /**
   * The name is used exactly as spelled. Its value 0x000a is position 10, between NO_DEBUG at 9
   * and SHIFT at 11, because 'N' < 'O' < 'S'.
   */
  public static final int ObservatoionGridProgressBar = 0x7f0a000a;

  public static final int SHIFT = 0x7f0a000b;

  /**
   * SHIFT takes 0x000b ahead of the SHOW group because 'I' (0x49) < 'O' (0x4F) at the third
   * character. Within the group, ALL < PATH < PROGRESS: 'A' precedes 'P', and then "PA" precedes
   * "PR".
   */
  public static final int SHOW_ALL = 0x7f0a000c;

  public static final int SHOW_PATH = 0x7f0a000d;

  public static final int SHOW_PROGRESS = 0x7f0a000e;

  /**
   * SYM comes after every SH name because 'Y' is compared against 'H' at the second character. It
   * takes 0x000f, the fifteenth offset.
   */
  public static final int SYM = 0x7f0a000f;

  public static final int TOP_END = 0x7f0a0010;

  public static final int TOP_START = 0x7f0a0011;

  /**
   * The first lowercase-led name has offset 0x12, which is 18 in decimal. That equals the number
   * of uppercase-led constants above it, since offsets start at zero.
   */
  public static final int accelerate = 0x7f0a0012;

  /**
   * accessibility_action_clickable_span precedes the custom action names because "action" and
   * "custom" first differ at 'a' versus 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0013;

  /**
   * The 32 accessibility_custom_action constants, suffixes 0 to 31, occupy 0x0014 through 0x0033.
   * They are ordered by text, not by number. So the suffix cannot be recovered as value minus
   * 0x0014 except for 0 and 1.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0014;

  public static final int accessibility_custom_action_1 = 0x7f0a0015;

  /**
   * Suffix 10 follows suffix 1 because "1" is a prefix of "10" and shorter strings sort first. It
   * therefore gets 0x0016 rather than 0x001e, which plain numeric order would have given it.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0016;

  public static final int accessibility_custom_action_11 = 0x7f0a0017;

  public static final int accessibility_custom_action_12 = 0x7f0a0018;

  public static final int accessibility_custom_action_13 = 0x7f0a0019;

  public static final int accessibility_custom_action_14 = 0x7f0a001a;

  public static final int accessibility_custom_action_15 = 0x7f0a001b;

  public static final int accessibility_custom_action_16 = 0x7f0a001c;

  public static final int accessibility_custom_action_17 = 0x7f0a001d;

  public static final int accessibility_custom_action_18 = 0x7f0a001e;

  public static final int accessibility_custom_action_19 = 0x7f0a001f;

  /**
   * Suffix 2 lands at 0x0020, after suffixes 10 to 19 fill 0x0016 through 0x001f. A numeric suffix
   * compared as text places "19" ahead of "2".
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0020;

  public static final int accessibility_custom_action_20 = 0x7f0a0021;

  public static final int accessibility_custom_action_21 = 0x7f0a0022;

  public static final int accessibility_custom_action_22 = 0x7f0a0023;

  public static final int accessibility_custom_action_23 = 0x7f0a0024;

  public static final int accessibility_custom_action_24 = 0x7f0a0025;

  public static final int accessibility_custom_action_25 = 0x7f0a0026;

  public static final int accessibility_custom_action_26 = 0x7f0a0027;

  public static final int accessibility_custom_action_27 = 0x7f0a0028;

  public static final int accessibility_custom_action_28 = 0x7f0a0029;

  public static final int accessibility_custom_action_29 = 0x7f0a002a;

  /**
   * Suffix 3 lands at 0x002b, only after the whole 20 to 29 run. Suffixes 30 and 31 follow it at
   * 0x002c and 0x002d.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a002b;

  public static final int accessibility_custom_action_30 = 0x7f0a002c;

  public static final int accessibility_custom_action_31 = 0x7f0a002d;

  public static final int accessibility_custom_action_4 = 0x7f0a002e;

  public static final int accessibility_custom_action_5 = 0x7f0a002f;

  public static final int accessibility_custom_action_6 = 0x7f0a0030;

  public static final int accessibility_custom_action_7 = 0x7f0a0031;

  public static final int accessibility_custom_action_8 = 0x7f0a0032;

  /**
   * Suffix 9 closes the run at 0x0033, which is 0x0014 + 31, confirming 32 consecutive values for
   * this group.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0033;

  /**
   * In action0, actionSearch and action_bar, the character after "action" is '0' (0x30), 'S'
   * (0x53) and '_' (0x5F) respectively. That gives them 0x0034, 0x0035 and 0x0036 in that order.
   */
  public static final int action0 = 0x7f0a0034;

  public static final int actionSearch = 0x7f0a0035;

  /**
   * A name that is a full prefix of another sorts first. So action_bar precedes
   * action_bar_activity_content, action_bar_container and the rest of the action_bar_ family.
   */
  public static final int action_bar = 0x7f0a0036;

  public static final int action_bar_activity_content = 0x7f0a0037;

  public static final int action_bar_container = 0x7f0a0038;

  public static final int action_bar_root = 0x7f0a0039;

  public static final int action_bar_spinner = 0x7f0a003a;

  public static final int action_bar_subtitle = 0x7f0a003b;

  /**
   * action_bar_title follows action_bar_subtitle because 's' < 't'. That holds even though "title"
   * reads as a part of "subtitle".
   */
  public static final int action_bar_title = 0x7f0a003c;

  public static final int action_container = 0x7f0a003d;

  public static final int action_context_bar = 0x7f0a003e;

  public static final int action_divider = 0x7f0a003f;

  public static final int action_empty_btn = 0x7f0a0040;

  public static final int action_image = 0x7f0a0041;

  public static final int action_menu_divider = 0x7f0a0042;

  public static final int action_menu_presenter = 0x7f0a0043;

  public static final int action_mode_bar = 0x7f0a0044;

  public static final int action_mode_bar_stub = 0x7f0a0045;

  public static final int action_mode_close_button = 0x7f0a0046;

  public static final int action_text = 0x7f0a0047;

  public static final int action_up_btn = 0x7f0a0048;

  public static final int action_voice_btn = 0x7f0a0049;

  /**
   * actions follows every action_ name because '_' (0x5F) sorts below 's' (0x73) at the seventh
   * character.
   */
  public static final int actions = 0x7f0a004a;

  public static final int activity_chooser_view_content = 0x7f0a004b;

  public static final int add = 0x7f0a004c;

  public static final int adjust_height = 0x7f0a004d;

  public static final int adjust_width = 0x7f0a004e;

  public static final int alertTitle = 0x7f0a004f;

  public static final int aligned = 0x7f0a0050;

  public static final int all = 0x7f0a0051;

  public static final int always = 0x7f0a0052;

  public static final int animateToEnd = 0x7f0a0053;

  public static final int animateToStart = 0x7f0a0054;

  public static final int applogo = 0x7f0a0055;

  public static final int asConfigured = 0x7f0a0056;

  public static final int async = 0x7f0a0057;

  public static final int auto = 0x7f0a0058;

  public static final int autoComplete = 0x7f0a0059;

  public static final int autoCompleteToEnd = 0x7f0a005a;

  public static final int autoCompleteToStart = 0x7f0a005b;

  public static final int barrier = 0x7f0a005c;

  public static final int baseline = 0x7f0a005d;

  public static final int beginOnFirstDraw = 0x7f0a005e;

  public static final int beginning = 0x7f0a005f;

  public static final int blocking = 0x7f0a0060;

  public static final int bold = 0x7f0a0061;

  public static final int bottom = 0x7f0a0062;

  public static final int bottom_left = 0x7f0a0063;

  public static final int bottom_navigation = 0x7f0a0064;

  public static final int bottom_right = 0x7f0a0065;

  public static final int bounce = 0x7f0a0066;

  /**
   * The bare btn takes 0x0067 ahead of all btn-prefixed names. btnApprove through btnYes then use
   * uppercase after the prefix, so they come before any btn_ or lowercase continuation.
   */
  public static final int btn = 0x7f0a0067;

  /**
   * Java identifiers are case-sensitive, so btnApprove here (0x0068) and btnapprove further down
   * (0x007b) are separate constants. Their values differ by 0x13, which is 19. Swapping one for
   * the other compiles without error but yields a different number.
   */
  public static final int btnApprove = 0x7f0a0068;

  public static final int btnCamera = 0x7f0a0069;

  public static final int btnGallery = 0x7f0a006a;

  public static final int btnLogin = 0x7f0a006b;

  public static final int btnNo = 0x7f0a006c;

  public static final int btnSubmit = 0x7f0a006d;

  public static final int btnYes = 0x7f0a006e;

  /**
   * btn_CreateNew follows btnYes because 'Y' (0x59) < '_' (0x5F). It precedes btn_autumn because
   * uppercase 'C' sorts below lowercase 'a'.
   */
  public static final int btn_CreateNew = 0x7f0a006f;

  public static final int btn_LearnMore = 0x7f0a0070;

  public static final int btn_autumn = 0x7f0a0071;

  public static final int btn_carePlanItem_approve = 0x7f0a0072;

  public static final int btn_carePlanItem_sendComments = 0x7f0a0073;

  public static final int btn_exitDialog_no = 0x7f0a0074;

  public static final int btn_exitDialog_yes = 0x7f0a0075;

  public static final int btn_facebook = 0x7f0a0076;

  public static final int btn_getStarted = 0x7f0a0077;

  public static final int btn_header = 0x7f0a0078;

  public static final int btn_review = 0x7f0a0079;

  public static final int btn_save = 0x7f0a007a;

  /**
   * btnapprove follows btn_save since '_' sorts below 'a'. The lowercase-continued btn names
   * (btnapprove, btnobservations, btnpersonalapprove) therefore close the btn family.
   */
  public static final int btnapprove = 0x7f0a007b;

  public static final int btnobservations = 0x7f0a007c;

  public static final int btnpersonalapprove = 0x7f0a007d;

  public static final int buttonPanel = 0x7f0a007e;

  public static final int cache_measures = 0x7f0a007f;

  public static final int calGuideLine = 0x7f0a0080;

  public static final int cancel_action = 0x7f0a0081;

  public static final int cancel_button = 0x7f0a0082;

  public static final int caption = 0x7f0a0083;

  public static final int captionArea = 0x7f0a0084;

  public static final int card_carehomedetails = 0x7f0a0085;

  public static final int card_media = 0x7f0a0086;

  public static final int card_messages = 0x7f0a0087;

  public static final int card_notificationItem_resolved = 0x7f0a0088;

  public static final int card_observations = 0x7f0a0089;

  public static final int cardlayout = 0x7f0a008a;

  public static final int carehomename = 0x7f0a008b;

  public static final int careplan = 0x7f0a008c;

  public static final int center = 0x7f0a008d;

  public static final int centerCrop = 0x7f0a008e;

  public static final int centerInside = 0x7f0a008f;

  public static final int center_horizontal = 0x7f0a0090;

  public static final int center_vertical = 0x7f0a0091;

  public static final int chain = 0x7f0a0092;

  public static final int chains = 0x7f0a0093;

  /**
   * check_Markthisjob precedes checkbox and checked because '_' (0x5F) < 'b' (0x62). checkbox
   * precedes checked because 'b' < 'e' at the sixth character.
   */
  public static final int check_Markthisjob = 0x7f0a0094;

  public static final int checkbox = 0x7f0a0095;

  public static final int checked = 0x7f0a0096;

  /**
   * chip, chip1, chip2, chip3 and chip_group run 0x0097 to 0x009b. Digits 0x31 to 0x33 sort below
   * '_', so the numbered names sit between the bare name and the underscored one.
   */
  public static final int chip = 0x7f0a0097;

  public static final int chip1 = 0x7f0a0098;

  public static final int chip2 = 0x7f0a0099;

  public static final int chip3 = 0x7f0a009a;

  public static final int chip_group = 0x7f0a009b;

  public static final int chronometer = 0x7f0a009c;

  public static final int clear_text = 0x7f0a009d;

  public static final int clip_horizontal = 0x7f0a009e;

  public static final int clip_vertical = 0x7f0a009f;

  public static final int collapseActionView = 0x7f0a00a0;

  public static final int confirm_button = 0x7f0a00a1;

  public static final int container = 0x7f0a00a2;

  public static final int content = 0x7f0a00a3;

  public static final int contentPanel = 0x7f0a00a4;

  public static final int coordinator = 0x7f0a00a5;

  public static final int cos = 0x7f0a00a6;

  /**
   * cropImageView precedes the crop_image_menu_ names because 'I' (0x49) < '_' (0x5F). That holds
   * even though both spell "image" after "crop".
   */
  public static final int cropImageView = 0x7f0a00a7;

  /**
   * The six crop_image_menu_ constants take 0x00a8 through 0x00ad. flip precedes flip_horizontally
   * and flip_vertically as their shared prefix, and "flip_h" precedes "flip_v".
   */
  public static final int crop_image_menu_crop = 0x7f0a00a8;

  public static final int crop_image_menu_flip = 0x7f0a00a9;

  public static final int crop_image_menu_flip_horizontally = 0x7f0a00aa;

  public static final int crop_image_menu_flip_vertically = 0x7f0a00ab;

  public static final int crop_image_menu_rotate_left = 0x7f0a00ac;

  public static final int crop_image_menu_rotate_right = 0x7f0a00ad;

  public static final int currentStreamImage = 0x7f0a00ae;

  public static final int custom = 0x7f0a00af;

  public static final int customPanel = 0x7f0a00b0;

  public static final int cut = 0x7f0a00b1;

  public static final int dark = 0x7f0a00b2;

  public static final int dash = 0x7f0a00b3;

  public static final int dataBinding = 0x7f0a00b4;

  public static final int date_picker_actions = 0x7f0a00b5;

  public static final int decelerate = 0x7f0a00b6;

  public static final int decelerateAndComplete = 0x7f0a00b7;

  public static final int decor_content_parent = 0x7f0a00b8;

  public static final int default_activity_button = 0x7f0a00b9;

  public static final int deltaRelative = 0x7f0a00ba;

  public static final int dependency_ordering = 0x7f0a00bb;

  public static final int design_bottom_sheet = 0x7f0a00bc;

  public static final int design_menu_item_action_area = 0x7f0a00bd;

  public static final int design_menu_item_action_area_stub = 0x7f0a00be;

  public static final int design_menu_item_text = 0x7f0a00bf;

  public static final int design_navigation_view = 0x7f0a00c0;

  public static final int dialog_button = 0x7f0a00c1;

  public static final int dimensions = 0x7f0a00c2;

  public static final int direct = 0x7f0a00c3;

  public static final int disableHome = 0x7f0a00c4;

  public static final int disablePostScroll = 0x7f0a00c5;

  public static final int disableScroll = 0x7f0a00c6;

  public static final int dragDown = 0x7f0a00c7;

  public static final int dragEnd = 0x7f0a00c8;

  public static final int dragLeft = 0x7f0a00c9;

  public static final int dragRight = 0x7f0a00ca;

  public static final int dragStart = 0x7f0a00cb;

  public static final int dragUp = 0x7f0a00cc;

  /**
   * drawerLayout (0x00cd) and drawer_layout (0x00ce) differ only in case and an underscore. They
   * are adjacent but distinct values, so each name must be matched to the exact constant expected.
   */
  public static final int drawerLayout = 0x7f0a00cd;

  public static final int drawer_layout = 0x7f0a00ce;

  public static final int dropdown_menu = 0x7f0a00cf;

  public static final int easeIn = 0x7f0a00d0;

  public static final int easeInOut = 0x7f0a00d1;

  public static final int easeOut = 0x7f0a00d2;

  public static final int edit_query = 0x7f0a00d3;

  public static final int end = 0x7f0a00d4;

  public static final int end_padder = 0x7f0a00d5;

  public static final int enterAlways = 0x7f0a00d6;

  public static final int enterAlwaysCollapsed = 0x7f0a00d7;

  /**
   * etOldPassword, etPassword, etUserName, et_sendMessage, etconfirmpassword and etnewpassword run
   * in the order 'O' < 'P' < 'U' < '_' < 'c' < 'n' at the third character. That gives them
   * consecutive values 0x00d8 through 0x00dd.
   */
  public static final int etOldPassword = 0x7f0a00d8;

  public static final int etPassword = 0x7f0a00d9;

  public static final int etUserName = 0x7f0a00da;

  public static final int et_sendMessage = 0x7f0a00db;

  public static final int etconfirmpassword = 0x7f0a00dc;

  public static final int etnewpassword = 0x7f0a00dd;

  public static final int exitUntilCollapsed = 0x7f0a00de;

  public static final int expand_activities_button = 0x7f0a00df;

  public static final int expanded_menu = 0x7f0a00e0;

  public static final int fab = 0x7f0a00e1;

  public static final int fab_createNew = 0x7f0a00e2;

  public static final int fade = 0x7f0a00e3;

  public static final int fast_scroller = 0x7f0a00e4;

  public static final int fill = 0x7f0a00e5;

  public static final int fill_horizontal = 0x7f0a00e6;

  public static final int fill_vertical = 0x7f0a00e7;

  public static final int filled = 0x7f0a00e8;

  public static final int fitCenter = 0x7f0a00e9;

  public static final int fitToContents = 0x7f0a00ea;

  public static final int fixed = 0x7f0a00eb;

  public static final int flip = 0x7f0a00ec;

  public static final int floating = 0x7f0a00ed;

  public static final int forever = 0x7f0a00ee;

  public static final int forgotpassword = 0x7f0a00ef;

  public static final int fragment_container_view_tag = 0x7f0a00f0;

  /**
   * The name is kept as spelled. It follows fragment_container_view_tag because "frag" and "fram"
   * first differ at 'g' < 'm'.
   */
  public static final int frameLaayout = 0x7f0a00f1;

  public static final int ghost_view = 0x7f0a00f2;

  public static final int ghost_view_holder = 0x7f0a00f3;

  public static final int glide_custom_view_target_tag = 0x7f0a00f4;

  public static final int gone = 0x7f0a00f5;

  public static final int graph = 0x7f0a00f6;

  public static final int graph_wrap = 0x7f0a00f7;

  public static final int group_divider = 0x7f0a00f8;

  public static final int grouping = 0x7f0a00f9;

  public static final int groups = 0x7f0a00fa;

  public static final int headlayout = 0x7f0a00fb;

  public static final int hideable = 0x7f0a00fc;

  public static final int home = 0x7f0a00fd;

  public static final int homeAsUp = 0x7f0a00fe;

  public static final int honorRequest = 0x7f0a00ff;

  public static final int horizontal = 0x7f0a0100;

  public static final int icback = 0x7f0a0101;

  public static final int icon = 0x7f0a0102;

  public static final int icon1 = 0x7f0a0103;

  public static final int icon_group = 0x7f0a0104;

  public static final int icon_only = 0x7f0a0105;

  public static final int ifRoom = 0x7f0a0106;

  public static final int ignore = 0x7f0a0107;

  public static final int ignoreRequest = 0x7f0a0108;

  /**
   * image, imageBarier, imageGuideLine and imageItem_Image sort by the letter after "image": none,
   * then 'B', 'G', 'I'. imageItem_Image precedes imageItem_close because 'I' < 'c'.
   */
  public static final int image = 0x7f0a0109;

  public static final int imageBarier = 0x7f0a010a;

  public static final int imageGuideLine = 0x7f0a010b;

  public static final int imageItem_Image = 0x7f0a010c;

  public static final int imageItem_close = 0x7f0a010d;

  public static final int imageView = 0x7f0a010e;

  /**
   * Within the img_ family, the names with an uppercase letter after the underscore take 0x010f
   * through 0x0114. That covers CancelChangesDialog, Dialog, FragmentMediaView, Media, Messages
   * and Pdf. The lowercase continuations start at img_addImageWithCaption_close, 0x0115.
   */
  public static final int img_CancelChangesDialog_close = 0x7f0a010f;

  public static final int img_Dialog_close = 0x7f0a0110;

  public static final int img_FragmentMediaView_close = 0x7f0a0111;

  /**
   * img_Media (0x0112) and the lowercase img_media (0x0121) are two constants 15 apart. Mixing
   * them up compiles, since both are valid ints, but selects a different value.
   */
  public static final int img_Media = 0x7f0a0112;

  public static final int img_Messages_uploadImage = 0x7f0a0113;

  public static final int img_Pdf = 0x7f0a0114;

  public static final int img_addImageWithCaption_close = 0x7f0a0115;

  public static final int img_arrow_forward = 0x7f0a0116;

  public static final int img_cancelDialogClose = 0x7f0a0117;

  public static final int img_carer = 0x7f0a0118;

  public static final int img_chooseCameraGallery_close = 0x7f0a0119;

  public static final int img_clearNotification = 0x7f0a011a;

  public static final int img_closeDrawer = 0x7f0a011b;

  public static final int img_contact = 0x7f0a011c;

  public static final int img_conversationDisplayLeft = 0x7f0a011d;

  public static final int img_conversationDisplayRight = 0x7f0a011e;

  public static final int img_deletecomments = 0x7f0a011f;

  public static final int img_hamburger = 0x7f0a0120;

  public static final int img_media = 0x7f0a0121;

  public static final int img_myprofile = 0x7f0a0122;

  public static final int img_notifications = 0x7f0a0123;

  /**
   * img_one, img_three and img_two are ordered by spelling, not by the numbers they name. Between
   * them sit the img_p and img_r names: one at 0x0124, three at 0x012e, two at 0x012f.
   */
  public static final int img_one = 0x7f0a0124;

  public static final int img_photoItemPicture = 0x7f0a0125;

  public static final int img_profilePicDialog_close = 0x7f0a0126;

  public static final int img_profilePicDialog_pic = 0x7f0a0127;

  public static final int img_profilePic_CarePlan = 0x7f0a0128;

  public static final int img_profile_messageItem = 0x7f0a0129;

  public static final int img_removeProfilePic = 0x7f0a012a;

  public static final int img_resident = 0x7f0a012b;

  public static final int img_resolveNotification = 0x7f0a012c;

  public static final int img_sendMessage = 0x7f0a012d;

  public static final int img_three = 0x7f0a012e;

  public static final int img_two = 0x7f0a012f;

  public static final int imglocation = 0x7f0a0130;

  public static final int imgloginuser = 0x7f0a0131;

  public static final int imgmenuitems = 0x7f0a0132;

  public static final int imgperson = 0x7f0a0133;

  public static final int indicator_selected = 0x7f0a0134;

  public static final int info = 0x7f0a0135;

  public static final int inside = 0x7f0a0136;

  public static final int invisible = 0x7f0a0137;

  public static final int italic = 0x7f0a0138;

  public static final int italic_bold = 0x7f0a0139;

  public static final int item_touch_helper_previous_elevation = 0x7f0a013a;

  /**
   * ivBack precedes ivBackWard as its prefix. The remaining iv names with an uppercase letter
   * after "iv" run through ivRight before any iv_ name begins.
   */
  public static final int ivBack = 0x7f0a013b;

  public static final int ivBackWard = 0x7f0a013c;

  public static final int ivForward = 0x7f0a013d;

  public static final int ivGuideLine = 0x7f0a013e;

  public static final int ivImage = 0x7f0a013f;

  public static final int ivLeft = 0x7f0a0140;

  public static final int ivMealImage = 0x7f0a0141;

  public static final int ivProfile = 0x7f0a0142;

  public static final int ivRight = 0x7f0a0143;

  /**
   * iv_clear (0x0144) opens the iv_ names because '_' (0x5F) follows every uppercase letter used
   * after "iv". It also precedes any lowercase continuation.
   */
  public static final int iv_clear = 0x7f0a0144;

  public static final int iv_image = 0x7f0a0145;

  public static final int iv_media = 0x7f0a0146;

  public static final int iv_scroller_bg = 0x7f0a0147;

  public static final int iv_scroller_indicator = 0x7f0a0148;

  public static final int jumpToEnd = 0x7f0a0149;

  public static final int jumpToStart = 0x7f0a014a;

  public static final int labeled = 0x7f0a014b;

  public static final int largeLabel = 0x7f0a014c;

  /**
   * This name has a double underscore after "lay". The second '_' (0x5F) sorts below 'b', so it
   * and its Right partner take 0x014d and 0x014e ahead of lay_bottomView. Left precedes Right
   * because 'L' < 'R'.
   */
  public static final int lay__isMaintennanceJobLeft = 0x7f0a014d;

  public static final int lay__isMaintennanceJobRight = 0x7f0a014e;

  public static final int lay_bottomView = 0x7f0a014f;

  public static final int lay_conversationLeft = 0x7f0a0150;

  public static final int lay_conversationRight = 0x7f0a0151;

  public static final int lay_images = 0x7f0a0152;

  public static final int lay_imagesOverall = 0x7f0a0153;

  public static final int lay_observations = 0x7f0a0154;

  public static final int lay_overallObservations = 0x7f0a0155;

  public static final int lay_profilePic = 0x7f0a0156;

  public static final int lay_title = 0x7f0a0157;

  /**
   * layout follows every lay_ name because "lay_" and "layo" first differ at '_' < 'o'.
   * layoutClick and layout_Left then follow it as longer names with the same prefix.
   */
  public static final int layout = 0x7f0a0158;

  public static final int layoutClick = 0x7f0a0159;

  public static final int layout_Left = 0x7f0a015a;

  public static final int layout_Right = 0x7f0a015b;

  public static final int layout_careplan = 0x7f0a015c;

  public static final int layout_content = 0x7f0a015d;

  public static final int layout_personalbelongings = 0x7f0a015e;

  public static final int layout_selected_album_drop_down = 0x7f0a015f;

  public static final int leavenotes = 0x7f0a0160;

  public static final int left = 0x7f0a0161;

  public static final int light = 0x7f0a0162;

  /**
   * line1 and line3 take consecutive values 0x0163 and 0x0164. The digit in a name does not set
   * the gap between values; only position in the sorted list does.
   */
  public static final int line1 = 0x7f0a0163;

  public static final int line3 = 0x7f0a0164;

  public static final int linear = 0x7f0a0165;

  public static final int listMode = 0x7f0a0166;

  public static final int list_item = 0x7f0a0167;

  public static final int listofImagesLeft = 0x7f0a0168;

  public static final int listofImagesRight = 0x7f0a0169;

  public static final int listview_background_shape = 0x7f0a016a;

  public static final int llBack = 0x7f0a016b;

  public static final int llPassword = 0x7f0a016c;

  public static final int llSendMsg = 0x7f0a016d;

  public static final int llUserName = 0x7f0a016e;

  public static final int ll_rowConversationLayout = 0x7f0a016f;

  public static final int llconfirmpassword = 0x7f0a0170;

  public static final int llitems = 0x7f0a0171;

  public static final int llnewpassword = 0x7f0a0172;

  public static final int llpdf = 0x7f0a0173;

  /**
   * The seven lltext_ constants occupy 0x0174 through 0x017a, in the order email, firstname,
   * jobTitle, lastname, mobilenumber, userName and userRole.
   */
  public static final int lltext_email = 0x7f0a0174;

  public static final int lltext_firstname = 0x7f0a0175;

  public static final int lltext_jobTitle = 0x7f0a0176;

  public static final int lltext_lastname = 0x7f0a0177;

  public static final int lltext_mobilenumber = 0x7f0a0178;

  public static final int lltext_userName = 0x7f0a0179;

  public static final int lltext_userRole = 0x7f0a017a;

  public static final int mainLayout = 0x7f0a017b;

  public static final int masked = 0x7f0a017c;

  public static final int materialSearchView = 0x7f0a017d;

  public static final int mealTitleGuideLine = 0x7f0a017e;

  public static final int media_actions = 0x7f0a017f;

  public static final int menu_changepassword = 0x7f0a0180;

  public static final int menu_logout = 0x7f0a0181;

  public static final int menu_meal_of_the_day = 0x7f0a0182;

  public static final int menu_myprofile = 0x7f0a0183;

  public static final int message = 0x7f0a0184;

  public static final int messages = 0x7f0a0185;

  public static final int middle = 0x7f0a0186;

  public static final int mini = 0x7f0a0187;

  public static final int month_grid = 0x7f0a0188;

  public static final int month_navigation_bar = 0x7f0a0189;

  public static final int month_navigation_fragment_toggle = 0x7f0a018a;

  public static final int month_navigation_next = 0x7f0a018b;

  public static final int month_navigation_previous = 0x7f0a018c;

  public static final int month_title = 0x7f0a018d;

  public static final int motion_base = 0x7f0a018e;

  /**
   * The 21 mtrl_ constants run unbroken from 0x018f to 0x01a3. mtrl_calendar_day_selector_frame
   * precedes mtrl_calendar_days_of_week because '_' (0x5F) < 's' (0x73) at the character after
   * "day".
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a018f;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0190;

  public static final int mtrl_calendar_frame = 0x7f0a0191;

  public static final int mtrl_calendar_main_pane = 0x7f0a0192;

  public static final int mtrl_calendar_months = 0x7f0a0193;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0194;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0195;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0196;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0197;

  public static final int mtrl_child_content_container = 0x7f0a0198;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0199;

  public static final int mtrl_motion_snapshot_view = 0x7f0a019a;

  public static final int mtrl_picker_fullscreen = 0x7f0a019b;

  public static final int mtrl_picker_header = 0x7f0a019c;

  public static final int mtrl_picker_header_selection_text = 0x7f0a019d;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a019e;

  public static final int mtrl_picker_header_toggle = 0x7f0a019f;

  public static final int mtrl_picker_text_input_date = 0x7f0a01a0;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a01a1;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a01a2;

  public static final int mtrl_picker_title_text = 0x7f0a01a3;

  public static final int multiply = 0x7f0a01a4;

  public static final int nav_view_left = 0x7f0a01a5;

  public static final int navigation_header_container = 0x7f0a01a6;

  public static final int never = 0x7f0a01a7;

  public static final int noScroll = 0x7f0a01a8;

  public static final int none = 0x7f0a01a9;

  public static final int normal = 0x7f0a01aa;

  public static final int notification_background = 0x7f0a01ab;

  public static final int notification_main_column = 0x7f0a01ac;

  public static final int notification_main_column_container = 0x7f0a01ad;

  public static final int observations = 0x7f0a01ae;

  public static final int off = 0x7f0a01af;

  public static final int on = 0x7f0a01b0;

  public static final int onAttachStateChangeListener = 0x7f0a01b1;

  public static final int onDateChanged = 0x7f0a01b2;

  public static final int onTouch = 0x7f0a01b3;

  public static final int outline = 0x7f0a01b4;

  public static final int outside = 0x7f0a01b5;

  public static final int oval = 0x7f0a01b6;

  public static final int packed = 0x7f0a01b7;

  public static final int parallax = 0x7f0a01b8;

  /**
   * parent, parentPanel, parentRelative and parent_matrix follow the rule that the shorter prefix
   * comes first, then 'P' < 'R' < '_'. That gives 0x01b9 through 0x01bc.
   */
  public static final int parent = 0x7f0a01b9;

  public static final int parentPanel = 0x7f0a01ba;

  public static final int parentRelative = 0x7f0a01bb;

  public static final int parent_matrix = 0x7f0a01bc;

  public static final int password_toggle = 0x7f0a01bd;

  public static final int path = 0x7f0a01be;

  public static final int pathRelative = 0x7f0a01bf;

  public static final int peekHeight = 0x7f0a01c0;

  public static final int percent = 0x7f0a01c1;

  public static final int photos = 0x7f0a01c2;

  public static final int pin = 0x7f0a01c3;

  public static final int pivot = 0x7f0a01c4;

  public static final int position = 0x7f0a01c5;

  public static final int postLayout = 0x7f0a01c6;

  /**
   * The name is used as it stands. It sorts before progressBar because "progree" and "progres"
   * first differ at 'e' < 's'.
   */
  public static final int progrees_photos = 0x7f0a01c7;

  public static final int progressBar = 0x7f0a01c8;

  public static final int progress_allMessages = 0x7f0a01c9;

  public static final int progress_allNotifications = 0x7f0a01ca;

  public static final int progress_circular = 0x7f0a01cb;

  public static final int progress_horizontal = 0x7f0a01cc;

  public static final int progress_main = 0x7f0a01cd;

  public static final int progress_messageConversation = 0x7f0a01ce;

  public static final int progress_myProfile = 0x7f0a01cf;

  /**
   * progressbar_changepassword follows every progress_ name because '_' (0x5F) < 'b' (0x62). So it
   * closes the progress family at 0x01d0.
   */
  public static final int progressbar_changepassword = 0x7f0a01d0;

  public static final int radio = 0x7f0a01d1;

  public static final int ratio = 0x7f0a01d2;

  public static final int rectangle = 0x7f0a01d3;

  public static final int rectangles = 0x7f0a01d4;

  /**
   * recyclerView, recyclerView_Conversation, recycler_view and recycler_view_AllUsers take 0x01d5
   * through 0x01d8. The camel-case pair sorts first since 'V' precedes '_'.
   */
  public static final int recyclerView = 0x7f0a01d5;

  public static final int recyclerView_Conversation = 0x7f0a01d6;

  public static final int recycler_view = 0x7f0a01d7;

  public static final int recycler_view_AllUsers = 0x7f0a01d8;

  public static final int residantname = 0x7f0a01d9;

  public static final int reverseSawtooth = 0x7f0a01da;

  public static final int right = 0x7f0a01db;

  public static final int right_icon = 0x7f0a01dc;

  public static final int right_side = 0x7f0a01dd;

  public static final int rounded = 0x7f0a01de;

  public static final int row_index_key = 0x7f0a01df;

  /**
   * rvImages, rvInboxConv, rvMealSessions and rvMeals come before every rv_ name because their
   * third characters are uppercase. rvMealSessions precedes rvMeals because 'S' (0x53) < 's'
   * (0x73).
   */
  public static final int rvImages = 0x7f0a01e0;

  public static final int rvInboxConv = 0x7f0a01e1;

  public static final int rvMealSessions = 0x7f0a01e2;

  public static final int rvMeals = 0x7f0a01e3;

  public static final int rv_album = 0x7f0a01e4;

  public static final int rv_album_drop_down = 0x7f0a01e5;

  public static final int rv_allMessages = 0x7f0a01e6;

  public static final int rv_allNotifications = 0x7f0a01e7;

  public static final int rv_allpersonalBelongings = 0x7f0a01e8;

  public static final int rv_media = 0x7f0a01e9;

  public static final int rv_messages_images = 0x7f0a01ea;

  public static final int rv_photosRecycler = 0x7f0a01eb;

  public static final int rv_selected_media = 0x7f0a01ec;

  public static final int save_non_transition_alpha = 0x7f0a01ed;

  public static final int save_overlay_view = 0x7f0a01ee;

  public static final int sawtooth = 0x7f0a01ef;

  public static final int scale = 0x7f0a01f0;

  public static final int screen = 0x7f0a01f1;

  public static final int scroll = 0x7f0a01f2;

  public static final int scrollIndicatorDown = 0x7f0a01f3;

  public static final int scrollIndicatorUp = 0x7f0a01f4;

  public static final int scrollView = 0x7f0a01f5;

  public static final int scrollable = 0x7f0a01f6;

  /**
   * searchTextView (0x01f7) precedes all search_ names because 'T' sorts below '_'. The search_
   * run then spans 0x01f8 through 0x0203.
   */
  public static final int searchTextView = 0x7f0a01f7;

  public static final int search_badge = 0x7f0a01f8;

  public static final int search_bar = 0x7f0a01f9;

  public static final int search_button = 0x7f0a01fa;

  public static final int search_close_btn = 0x7f0a01fb;

  public static final int search_edit_frame = 0x7f0a01fc;

  public static final int search_go_btn = 0x7f0a01fd;

  public static final int search_layout = 0x7f0a01fe;

  public static final int search_mag_icon = 0x7f0a01ff;

  public static final int search_plate = 0x7f0a0200;

  public static final int search_src_text = 0x7f0a0201;

  public static final int search_top_bar = 0x7f0a0202;

  public static final int search_voice_btn = 0x7f0a0203;

  public static final int searchview_messages = 0x7f0a0204;

  public static final int select_dialog_listview = 0x7f0a0205;

  public static final int selected = 0x7f0a0206;

  public static final int selected_photo = 0x7f0a0207;

  public static final int shortcut = 0x7f0a0208;

  public static final int showCustom = 0x7f0a0209;

  public static final int showHome = 0x7f0a020a;

  public static final int showTitle = 0x7f0a020b;

  public static final int sin = 0x7f0a020c;

  public static final int skipCollapsed = 0x7f0a020d;

  public static final int slide = 0x7f0a020e;

  public static final int smallLabel = 0x7f0a020f;

  public static final int snackbar_action = 0x7f0a0210;

  public static final int snackbar_text = 0x7f0a0211;

  public static final int snap = 0x7f0a0212;

  public static final int snapMargins = 0x7f0a0213;

  public static final int spacer = 0x7f0a0214;

  public static final int special_effects_controller_view_tag = 0x7f0a0215;

  public static final int spinner_myprofileRole = 0x7f0a0216;

  public static final int spline = 0x7f0a0217;

  public static final int split_action_bar = 0x7f0a0218;

  public static final int spread = 0x7f0a0219;

  public static final int spread_inside = 0x7f0a021a;

  public static final int square = 0x7f0a021b;

  public static final int src_atop = 0x7f0a021c;

  public static final int src_in = 0x7f0a021d;

  public static final int src_over = 0x7f0a021e;

  public static final int standard = 0x7f0a021f;

  public static final int start = 0x7f0a0220;

  public static final int startHorizontal = 0x7f0a0221;

  public static final int startVertical = 0x7f0a0222;

  public static final int staticLayout = 0x7f0a0223;

  public static final int staticPostLayout = 0x7f0a0224;

  public static final int status_bar_latest_event_content = 0x7f0a0225;

  public static final int stop = 0x7f0a0226;

  public static final int stretch = 0x7f0a0227;

  public static final int subimgperson = 0x7f0a0228;

  public static final int sublayout = 0x7f0a0229;

  public static final int submenuarrow = 0x7f0a022a;

  public static final int submit_area = 0x7f0a022b;

  public static final int subtvdescription = 0x7f0a022c;

  public static final int subtvsubtitle = 0x7f0a022d;

  public static final int subtvtime = 0x7f0a022e;

  public static final int subtvtitle = 0x7f0a022f;

  public static final int suggestion_icon = 0x7f0a0230;

  public static final int suggestion_list = 0x7f0a0231;

  public static final int suggestion_text = 0x7f0a0232;

  /**
   * swipeRefreshMeals precedes the swipeToRefresh_ names since 'R' < 'T'. Among those,
   * _COnversation precedes _CarePlan because 'O' (0x4F) < 'a' (0x61) at the second letter after
   * the underscore.
   */
  public static final int swipeRefreshMeals = 0x7f0a0233;

  public static final int swipeToRefresh_COnversation = 0x7f0a0234;

  public static final int swipeToRefresh_CarePlan = 0x7f0a0235;

  public static final int swipeToRefresh_Dashboard = 0x7f0a0236;

  public static final int swipeToRefresh_Observations = 0x7f0a0237;

  public static final int swipeToRefresh_displayMessages = 0x7f0a0238;

  public static final int swipeToRefresh_myprofile = 0x7f0a0239;

  public static final int swipeToRefresh_notifications = 0x7f0a023a;

  public static final int swipeToRefresh_photos = 0x7f0a023b;

  public static final int tabMode = 0x7f0a023c;

  /**
   * The 13 tag_ constants occupy 0x023d through 0x0249 with no other names mixed in. The four
   * tag_accessibility_ names come first because 'a' is the lowest following letter.
   */
  public static final int tag_accessibility_actions = 0x7f0a023d;

  public static final int tag_accessibility_clickable_spans = 0x7f0a023e;

  public static final int tag_accessibility_heading = 0x7f0a023f;

  public static final int tag_accessibility_pane_title = 0x7f0a0240;

  public static final int tag_on_apply_window_listener = 0x7f0a0241;

  public static final int tag_on_receive_content_listener = 0x7f0a0242;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0243;

  public static final int tag_screen_reader_focusable = 0x7f0a0244;

  public static final int tag_state_description = 0x7f0a0245;

  public static final int tag_transition_group = 0x7f0a0246;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0247;

  public static final int tag_unhandled_key_listeners = 0x7f0a0248;

  public static final int tag_window_insets_animation_callback = 0x7f0a0249;

  public static final int telephoneno = 0x7f0a024a;

  public static final int test_checkbox_android_button_tint = 0x7f0a024b;

  public static final int test_checkbox_app_button_tint = 0x7f0a024c;

  public static final int test_radiobutton_android_button_tint = 0x7f0a024d;

  public static final int test_radiobutton_app_button_tint = 0x7f0a024e;

  /**
   * text (0x024f) is followed by text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart
   * and textWatcher. The digit '2' sorts below uppercase letters, and textSpacerNoButtons precedes
   * textSpacerNoTitle because 'B' < 'T'.
   */
  public static final int text = 0x7f0a024f;

  public static final int text2 = 0x7f0a0250;

  public static final int textEnd = 0x7f0a0251;

  public static final int textSpacerNoButtons = 0x7f0a0252;

  public static final int textSpacerNoTitle = 0x7f0a0253;

  public static final int textStart = 0x7f0a0254;

  public static final int textWatcher = 0x7f0a0255;

  /**
   * text_Count_Left follows textWatcher because 'W' (0x57) < '_' (0x5F). It precedes
   * text_carername because uppercase 'C' sorts below lowercase 'c'.
   */
  public static final int text_Count_Left = 0x7f0a0256;

  public static final int text_Count_Right = 0x7f0a0257;

  public static final int text_carername = 0x7f0a0258;

  public static final int text_datetime = 0x7f0a0259;

  public static final int text_dialog_name = 0x7f0a025a;

  public static final int text_email = 0x7f0a025b;

  public static final int text_environment = 0x7f0a025c;

  public static final int text_firstname = 0x7f0a025d;

  public static final int text_input_end_icon = 0x7f0a025e;

  public static final int text_input_start_icon = 0x7f0a025f;

  public static final int text_jobTitle = 0x7f0a0260;

  public static final int text_lastname = 0x7f0a0261;

  public static final int text_message = 0x7f0a0262;

  public static final int text_mobilenumber = 0x7f0a0263;

  public static final int text_modified = 0x7f0a0264;

  public static final int text_pdf = 0x7f0a0265;

  public static final int text_username = 0x7f0a0266;

  /**
   * The textinput_ names (0x0267 to 0x026c) come after every text_ name. At the fifth character
   * '_' (0x5F) sorts below 'i' (0x69).
   */
  public static final int textinput_counter = 0x7f0a0267;

  public static final int textinput_error = 0x7f0a0268;

  public static final int textinput_helper_text = 0x7f0a0269;

  public static final int textinput_placeholder = 0x7f0a026a;

  public static final int textinput_prefix_text = 0x7f0a026b;

  public static final int textinput_suffix_text = 0x7f0a026c;

  public static final int time = 0x7f0a026d;

  public static final int title = 0x7f0a026e;

  public static final int titleDividerNoCustom = 0x7f0a026f;

  public static final int title_template = 0x7f0a0270;

  public static final int toggle = 0x7f0a0271;

  /**
   * toolBar (0x0272), toolbar (0x0273) and toolbar1 (0x0274) are three distinct constants. 'B'
   * sorts below 'b', and toolbar precedes toolbar1 as its prefix.
   */
  public static final int toolBar = 0x7f0a0272;

  public static final int toolbar = 0x7f0a0273;

  public static final int toolbar1 = 0x7f0a0274;

  public static final int top = 0x7f0a0275;

  public static final int topAppBar = 0x7f0a0276;

  public static final int topPanel = 0x7f0a0277;

  public static final int top_left = 0x7f0a0278;

  public static final int top_right = 0x7f0a0279;

  public static final int touch_outside = 0x7f0a027a;

  public static final int transitionToEnd = 0x7f0a027b;

  public static final int transitionToStart = 0x7f0a027c;

  public static final int transition_current_scene = 0x7f0a027d;

  public static final int transition_layout_save = 0x7f0a027e;

  public static final int transition_position = 0x7f0a027f;

  public static final int transition_scene_layoutid_cache = 0x7f0a0280;

  public static final int transition_transform = 0x7f0a0281;

  public static final int transparent_view = 0x7f0a0282;

  public static final int triangle = 0x7f0a0283;

  /**
   * The tv names with an uppercase letter after "tv" run from tvDate (0x0284) to tvVersionNumber
   * (0x0294). Then come the tv_ names, then the all-lowercase tv names starting at tvage.
   */
  public static final int tvDate = 0x7f0a0284;

  public static final int tvDateBarrier = 0x7f0a0285;

  public static final int tvMealCal = 0x7f0a0286;

  public static final int tvMealCategory = 0x7f0a0287;

  public static final int tvMealDesc = 0x7f0a0288;

  public static final int tvMealTitle = 0x7f0a0289;

  /**
   * tvNoData precedes the tvNodata names because 'D' (0x44) < 'd' (0x64). The five tvNodata names
   * then sort by their uppercase suffix, from Contacts to Observations.
   */
  public static final int tvNoData = 0x7f0a028a;

  public static final int tvNodataContacts = 0x7f0a028b;

  public static final int tvNodataGallery = 0x7f0a028c;

  public static final int tvNodataMessages = 0x7f0a028d;

  public static final int tvNodataNotifications = 0x7f0a028e;

  public static final int tvNodataObservations = 0x7f0a028f;

  public static final int tvProfileNm = 0x7f0a0290;

  public static final int tvReasonTitle = 0x7f0a0291;

  public static final int tvStatus = 0x7f0a0292;

  public static final int tvUnreadCount = 0x7f0a0293;

  public static final int tvVersionNumber = 0x7f0a0294;

  /**
   * tv_TimeconversationLeft opens the tv_ run at 0x0295. Uppercase 'T' sorts below every lowercase
   * letter that follows "tv_" in the names after it.
   */
  public static final int tv_TimeconversationLeft = 0x7f0a0295;

  public static final int tv_TimeconversationRight = 0x7f0a0296;

  public static final int tv_bubble = 0x7f0a0297;

  public static final int tv_changeProfile = 0x7f0a0298;

  public static final int tv_conversationLeft = 0x7f0a0299;

  public static final int tv_conversationRight = 0x7f0a029a;

  public static final int tv_count = 0x7f0a029b;

  public static final int tv_count_unread = 0x7f0a029c;

  /**
   * tv_count_unread1 follows tv_count_unread as a longer name with the same prefix. They hold
   * consecutive values 0x029c and 0x029d.
   */
  public static final int tv_count_unread1 = 0x7f0a029d;

  public static final int tv_date_messageItem = 0x7f0a029e;

  public static final int tv_exitDialog_title = 0x7f0a029f;

  public static final int tv_loginuser = 0x7f0a02a0;

  public static final int tv_message_messageItem = 0x7f0a02a1;

  public static final int tv_name = 0x7f0a02a2;

  public static final int tv_name_messageItem = 0x7f0a02a3;

  public static final int tv_nextReviewDate = 0x7f0a02a4;

  public static final int tv_notificationItem_Date = 0x7f0a02a5;

  public static final int tv_notificationItem_Name = 0x7f0a02a6;

  public static final int tv_notificationItem_msg = 0x7f0a02a7;

  public static final int tv_notificationItem_timeToRespond = 0x7f0a02a8;

  public static final int tv_notifications_UnreadCount = 0x7f0a02a9;

  public static final int tv_photoItem_time = 0x7f0a02aa;

  public static final int tv_photoItem_titleOne = 0x7f0a02ab;

  public static final int tv_photoItem_titleThree = 0x7f0a02ac;

  public static final int tv_photoItem_titleTwo = 0x7f0a02ad;

  public static final int tv_rowConversation_date = 0x7f0a02ae;

  /**
   * tvage (0x02af) follows tv_rowConversation_date because '_' (0x5F) sorts below 'a' (0x61). The
   * lowercase tv names then run to tvuploadedby at 0x02c1.
   */
  public static final int tvage = 0x7f0a02af;

  public static final int tvapprovedby = 0x7f0a02b0;

  public static final int tvcategory = 0x7f0a02b1;

  public static final int tvcontacttname = 0x7f0a02b2;

  public static final int tvcreatedby = 0x7f0a02b3;

  public static final int tvdatecreated = 0x7f0a02b4;

  public static final int tvdescription = 0x7f0a02b5;

  public static final int tvlastmodified = 0x7f0a02b6;

  public static final int tvmessages = 0x7f0a02b7;

  public static final int tvnocareplanfound = 0x7f0a02b8;

  public static final int tvobservation = 0x7f0a02b9;

  public static final int tvselectdate = 0x7f0a02ba;

  public static final int tvstory = 0x7f0a02bb;

  public static final int tvstoryNoDataFound = 0x7f0a02bc;

  public static final int tvsubtitle = 0x7f0a02bd;

  public static final int tvtime = 0x7f0a02be;

  public static final int tvtitle = 0x7f0a02bf;

  public static final int tvuploaded = 0x7f0a02c0;

  public static final int tvuploadedby = 0x7f0a02c1;

  public static final int unchecked = 0x7f0a02c2;

  public static final int uniform = 0x7f0a02c3;

  public static final int unlabeled = 0x7f0a02c4;

  public static final int up = 0x7f0a02c5;

  public static final int useLogo = 0x7f0a02c6;

  public static final int vertical = 0x7f0a02c7;

  public static final int view_bottom = 0x7f0a02c8;

  public static final int view_bubble = 0x7f0a02c9;

  public static final int view_done_bottom = 0x7f0a02ca;

  public static final int view_done_top = 0x7f0a02cb;

  public static final int view_image = 0x7f0a02cc;

  public static final int view_offset_helper = 0x7f0a02cd;

  public static final int view_scroller = 0x7f0a02ce;

  public static final int view_selected_album = 0x7f0a02cf;

  public static final int view_selected_album_drop_down = 0x7f0a02d0;

  public static final int view_selected_media = 0x7f0a02d1;

  /**
   * The three view_tree_ constants take 0x02d2 through 0x02d4 in the order lifecycle, saved, view.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a02d2;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a02d3;

  public static final int view_tree_view_model_store_owner = 0x7f0a02d4;

  public static final int view_zoom_out = 0x7f0a02d5;

  /**
   * viewcareplan follows view_zoom_out because '_' < 'c'. That places the only view name without
   * an underscore after every view_ name.
   */
  public static final int viewcareplan = 0x7f0a02d6;

  public static final int visible = 0x7f0a02d7;

  public static final int visible_removing_fragment_view_tag = 0x7f0a02d8;

  public static final int webView = 0x7f0a02d9;

  public static final int wide = 0x7f0a02da;

  public static final int withText = 0x7f0a02db;

  public static final int withinBounds = 0x7f0a02dc;

  /**
   * wrap precedes wrap_content as its prefix. They take 0x02dd and 0x02de, the last pair before
   * the final constant.
   */
  public static final int wrap = 0x7f0a02dd;

  public static final int wrap_content = 0x7f0a02de;

  /**
   * This last constant has offset 0x02df, which is 735. That gives 736 constants in total, and its
   * decimal value is 2131362527. A new name sorting after it could take 0x7f0a02e0 without
   * changing any existing value.
   */
  public static final int zero_corner_chip = 0x7f0a02df;
}
