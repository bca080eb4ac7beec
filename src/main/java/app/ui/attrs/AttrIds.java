/*
 * Holds a fixed table of named int constants and nothing else: no methods and no instance state.
 * Most fields get a literal in their declaration, while some are blank finals that the static
 * block assigns when the class is first initialized. Across both groups the values strictly rise
 * in declaration order, with gaps, so every value is distinct. Code that reads these fields gets
 * plain ints it can compare or pass on, but nothing here maps a value back to its name.
 */
package app.ui.attrs;

/**
 * Declared final with only static members, so subclassing is blocked and an instance would carry
 * no data.
 */
public final class AttrIds {
    /**
     * A static final field initialized with a literal is a compile-time constant, so the compiler
     * copies 2130968576 into every class that reads it; changing the value here means recompiling
     * those readers as well. At 2130968576 this is the lowest value in the class, and
     * actionBarItemBackground below is exactly one higher at 2130968577.
     */
    public static final int actionBarDivider = 2130968576;
    public static final int actionBarItemBackground = 2130968577;
    /**
     * Declared without an initializer, so its value of 2130968578 comes from the static block. A
     * blank final like this is not a compile-time constant: reading it loads the value at run time
     * and triggers class initialization, and it cannot serve as a switch case label or an
     * annotation element value. It fills the slot between actionBarItemBackground at 2130968577
     * and actionBarSplitStyle at 2130968580, next to actionBarSize at 2130968579, which is
     * assigned the same way.
     */
    public static final int actionBarPopupTheme;
    public static final int actionBarSize;
    public static final int actionBarSplitStyle = 2130968580;
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle = 2130968582;
    public static final int actionBarTabStyle;
    public static final int actionBarTabTextStyle;
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    /**
     * The four blank finals above, actionBarTabStyle through actionBarWidgetTheme, take 2130968583
     * to 2130968586 in the static block, between actionBarTabBarStyle at 2130968582 and this field
     * at 2130968587.
     */
    public static final int actionButtonStyle = 2130968587;
    public static final int actionDropDownStyle;
    public static final int actionLayout = 2130968589;
    public static final int actionMenuTextAppearance = 2130968590;
    public static final int actionMenuTextColor = 2130968591;
    public static final int actionModeBackground = 2130968592;
    public static final int actionModeCloseButtonStyle = 2130968593;
    public static final int actionModeCloseContentDescription = 2130968594;
    public static final int actionModeCloseDrawable = 2130968595;
    public static final int actionModeCopyDrawable = 2130968596;
    public static final int actionModeCutDrawable = 2130968597;
    public static final int actionModeFindDrawable = 2130968598;
    public static final int actionModePasteDrawable = 2130968599;
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130968601;
    public static final int actionModeShareDrawable = 2130968602;
    public static final int actionModeSplitBackground = 2130968603;
    public static final int actionModeStyle;
    public static final int actionModeTheme = 2130968605;
    public static final int actionModeWebSearchDrawable = 2130968606;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    /**
     * Values are not contiguous: actionProviderClass is 2130968609 and actionViewClass below is
     * 2130968611, and no field holds 2130968610. Deriving one constant from another by adding an
     * offset therefore fails across gaps like this one.
     */
    public static final int actionProviderClass = 2130968609;
    public static final int actionViewClass = 2130968611;
    public static final int activityChooserViewStyle = 2130968612;
    public static final int alertDialogButtonGroupStyle = 2130968613;
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    public static final int allowStacking = 2130968617;
    public static final int alpha = 2130968618;
    public static final int alphabeticModifiers = 2130968619;
    /**
     * Another gap: alphabeticModifiers is 2130968619 and arrowHeadLength is 2130968626, leaving
     * six values with no field.
     */
    public static final int arrowHeadLength = 2130968626;
    public static final int arrowShaftLength = 2130968627;
    /**
     * Assigned 2130968629 in the static block, one past a value that no field holds, since
     * arrowShaftLength above is 2130968627.
     */
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130968630;
    public static final int autoSizeMinTextSize = 2130968631;
    public static final int autoSizePresetSizes = 2130968632;
    public static final int autoSizeStepGranularity = 2130968633;
    public static final int autoSizeTextType = 2130968634;
    public static final int background = 2130968636;
    public static final int backgroundSplit = 2130968643;
    public static final int backgroundStacked = 2130968644;
    public static final int backgroundTint = 2130968645;
    public static final int backgroundTintMode = 2130968646;
    public static final int barLength = 2130968650;
    public static final int borderlessButtonStyle = 2130968666;
    public static final int buttonBarButtonStyle = 2130968683;
    public static final int buttonBarNegativeButtonStyle = 2130968684;
    public static final int buttonBarNeutralButtonStyle = 2130968685;
    public static final int buttonBarPositiveButtonStyle = 2130968686;
    public static final int buttonBarStyle = 2130968687;
    public static final int buttonCompat = 2130968688;
    public static final int buttonGravity = 2130968689;
    public static final int buttonIconDimen = 2130968690;
    public static final int buttonPanelSideLayout = 2130968691;
    /**
     * Gets 2130968693 from the static block, between buttonPanelSideLayout at 2130968691 and
     * buttonStyleSmall at 2130968694. No field holds 2130968692.
     */
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130968694;
    public static final int buttonTint = 2130968695;
    public static final int buttonTintMode = 2130968696;
    /**
     * Assigned 2130968706 in the static block, after buttonTintMode at 2130968696 and before
     * checkedTextViewStyle at 2130968713.
     */
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle = 2130968713;
    public static final int closeIcon = 2130968741;
    public static final int closeItemLayout = 2130968748;
    public static final int collapseContentDescription = 2130968749;
    public static final int collapseIcon = 2130968750;
    public static final int color = 2130968753;
    /**
     * The color fields mix both styles. colorAccent at 2130968754 is set in the static block,
     * colorBackgroundFloating at 2130968755 inline, the next four at 2130968756 to 2130968759 in
     * the static block again, and colorError at 2130968760 inline. A field's position does not
     * tell you which style it uses, so check the static block before changing either list.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130968755;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130968760;
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2130968768;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130968776;
    public static final int contentDescription = 2130968783;
    public static final int contentInsetEnd = 2130968784;
    public static final int contentInsetEndWithActions = 2130968785;
    public static final int contentInsetLeft = 2130968786;
    public static final int contentInsetRight = 2130968787;
    public static final int contentInsetStart = 2130968788;
    public static final int contentInsetStartWithNavigation = 2130968789;
    public static final int controlBackground = 2130968797;
    /**
     * customNavigationLayout at 2130968857 follows controlBackground at 2130968797, a jump of 60.
     */
    public static final int customNavigationLayout = 2130968857;
    public static final int defaultQueryHint = 2130968865;
    public static final int dialogCornerRadius = 2130968870;
    public static final int dialogPreferredPadding = 2130968871;
    public static final int dialogTheme;
    public static final int displayOptions = 2130968873;
    public static final int divider = 2130968874;
    public static final int dividerHorizontal = 2130968875;
    public static final int dividerPadding = 2130968876;
    public static final int dividerVertical = 2130968877;
    public static final int drawableBottomCompat = 2130968882;
    public static final int drawableEndCompat = 2130968883;
    public static final int drawableLeftCompat = 2130968884;
    public static final int drawableRightCompat = 2130968885;
    public static final int drawableSize = 2130968886;
    public static final int drawableStartCompat = 2130968887;
    public static final int drawableTint = 2130968888;
    public static final int drawableTintMode = 2130968889;
    public static final int drawableTopCompat = 2130968890;
    public static final int drawerArrowStyle;
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130968893;
    public static final int editTextBackground = 2130968895;
    public static final int editTextColor = 2130968896;
    public static final int editTextStyle;
    public static final int elevation = 2130968898;
    public static final int expandActivityOverflowButtonDrawable = 2130968918;
    public static final int firstBaselineToTopHeight = 2130968941;
    public static final int font = 2130968962;
    public static final int fontFamily = 2130968963;
    public static final int fontProviderAuthority = 2130968964;
    public static final int fontProviderCerts = 2130968965;
    public static final int fontProviderFetchStrategy = 2130968966;
    public static final int fontProviderFetchTimeout = 2130968967;
    public static final int fontProviderPackage = 2130968968;
    public static final int fontProviderQuery = 2130968969;
    public static final int fontProviderSystemFontFamily = 2130968970;
    public static final int fontStyle = 2130968971;
    public static final int fontVariationSettings = 2130968972;
    public static final int fontWeight = 2130968973;
    public static final int gapBetweenBars = 2130968976;
    /**
     * goIcon at 2130969008 comes 32 after gapBetweenBars at 2130968976.
     */
    public static final int goIcon = 2130969008;
    public static final int height = 2130969012;
    public static final int hideOnContentScroll = 2130969018;
    public static final int homeAsUpIndicator;
    public static final int homeLayout = 2130969025;
    public static final int icon = 2130969045;
    public static final int iconTint = 2130969051;
    public static final int iconTintMode = 2130969052;
    public static final int iconifiedByDefault = 2130969053;
    public static final int imageButtonStyle;
    public static final int indeterminateProgressStyle = 2130969057;
    public static final int initialActivityCount = 2130969058;
    public static final int isLightTheme = 2130969060;
    public static final int itemPadding = 2130969070;
    public static final int lastBaselineToBottomHeight = 2130969091;
    public static final int layout = 2130969092;
    /**
     * lineHeight at 2130969160 sits 68 above layout at 2130969092.
     */
    public static final int lineHeight = 2130969160;
    public static final int listChoiceBackgroundIndicator = 2130969168;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969169;
    public static final int listChoiceIndicatorSingleAnimated = 2130969170;
    public static final int listDividerAlertDialog = 2130969171;
    public static final int listItemLayout = 2130969172;
    public static final int listLayout = 2130969173;
    public static final int listMenuViewStyle;
    public static final int listPopupWindowStyle;
    public static final int listPreferredItemHeight = 2130969176;
    public static final int listPreferredItemHeightLarge = 2130969177;
    public static final int listPreferredItemHeightSmall = 2130969178;
    public static final int listPreferredItemPaddingEnd = 2130969179;
    public static final int listPreferredItemPaddingLeft = 2130969180;
    public static final int listPreferredItemPaddingRight = 2130969181;
    public static final int listPreferredItemPaddingStart = 2130969182;
    public static final int logo = 2130969183;
    public static final int logoDescription = 2130969184;
    public static final int maxButtonHeight = 2130969214;
    public static final int measureWithLargestChild = 2130969221;
    public static final int menu = 2130969222;
    public static final int multiChoiceItemLayout = 2130969241;
    public static final int navigationContentDescription = 2130969242;
    public static final int navigationIcon = 2130969243;
    public static final int navigationMode = 2130969244;
    public static final int numericModifiers = 2130969248;
    public static final int overlapAnchor = 2130969255;
    public static final int paddingBottomNoButtons = 2130969257;
    public static final int paddingEnd = 2130969259;
    public static final int paddingStart = 2130969262;
    public static final int paddingTopNoTitle = 2130969263;
    public static final int panelBackground = 2130969264;
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130969266;
    public static final int popupMenuStyle = 2130969285;
    public static final int popupTheme = 2130969286;
    public static final int popupWindowStyle = 2130969287;
    public static final int preserveIconSpacing = 2130969291;
    public static final int progressBarPadding = 2130969293;
    public static final int progressBarStyle = 2130969294;
    public static final int queryBackground = 2130969295;
    public static final int queryHint = 2130969296;
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;
    public static final int ratingBarStyleIndicator = 2130969300;
    public static final int ratingBarStyleSmall = 2130969301;
    public static final int searchHintIcon = 2130969319;
    public static final int searchIcon = 2130969320;
    public static final int searchViewStyle;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130969326;
    public static final int selectableItemBackgroundBorderless = 2130969327;
    public static final int showAsAction = 2130969334;
    public static final int showDividers = 2130969335;
    public static final int showText = 2130969338;
    public static final int showTitle = 2130969339;
    public static final int singleChoiceItemLayout = 2130969341;
    public static final int spinBars = 2130969350;
    public static final int spinnerDropDownItemStyle = 2130969351;
    public static final int spinnerStyle;
    public static final int splitTrack = 2130969353;
    public static final int srcCompat = 2130969354;
    public static final int state_above_anchor = 2130969363;
    public static final int subMenuArrow = 2130969374;
    public static final int submitBackground = 2130969375;
    public static final int subtitle = 2130969376;
    public static final int subtitleTextAppearance = 2130969377;
    public static final int subtitleTextColor = 2130969378;
    public static final int subtitleTextStyle = 2130969379;
    public static final int suggestionRowLayout = 2130969383;
    public static final int switchMinWidth = 2130969384;
    public static final int switchPadding = 2130969385;
    public static final int switchStyle = 2130969386;
    public static final int switchTextAppearance = 2130969387;
    /**
     * textAllCaps at 2130969418 comes 31 after switchTextAppearance at 2130969387.
     */
    public static final int textAllCaps = 2130969418;
    public static final int textAppearanceLargePopupMenu = 2130969429;
    public static final int textAppearanceListItem = 2130969431;
    public static final int textAppearanceListItemSecondary = 2130969432;
    public static final int textAppearanceListItemSmall = 2130969433;
    public static final int textAppearancePopupMenuHeader = 2130969435;
    public static final int textAppearanceSearchResultSubtitle = 2130969436;
    public static final int textAppearanceSearchResultTitle = 2130969437;
    public static final int textAppearanceSmallPopupMenu = 2130969438;
    public static final int textColorAlertDialogListItem = 2130969441;
    /**
     * Set to 2130969442 in the static block, right after textColorAlertDialogListItem at
     * 2130969441.
     */
    public static final int textColorSearchUrl;
    public static final int textLocale = 2130969446;
    public static final int theme = 2130969448;
    public static final int thickness = 2130969450;
    public static final int thumbTextPadding = 2130969454;
    public static final int thumbTint = 2130969455;
    public static final int thumbTintMode = 2130969456;
    public static final int tickMark = 2130969460;
    public static final int tickMarkTint = 2130969461;
    public static final int tickMarkTintMode = 2130969462;
    public static final int tint = 2130969463;
    public static final int tintMode = 2130969464;
    public static final int title = 2130969465;
    public static final int titleMargin = 2130969467;
    public static final int titleMarginBottom = 2130969468;
    public static final int titleMarginEnd = 2130969469;
    public static final int titleMarginStart = 2130969470;
    public static final int titleMarginTop = 2130969471;
    public static final int titleMargins = 2130969472;
    public static final int titleTextAppearance = 2130969473;
    public static final int titleTextColor = 2130969474;
    public static final int titleTextStyle = 2130969475;
    /**
     * These last two blank finals take 2130969477 and 2130969478 in the static block. No field
     * holds 2130969476, which lies between them and titleTextStyle at 2130969475.
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;
    public static final int tooltipForegroundColor = 2130969479;
    public static final int tooltipFrameBackground = 2130969480;
    public static final int tooltipText = 2130969482;
    public static final int track = 2130969486;
    public static final int trackTint = 2130969491;
    public static final int trackTintMode = 2130969492;
    public static final int ttcIndex = 2130969501;
    public static final int viewInflaterClass = 2130969506;
    public static final int voiceIcon = 2130969508;
    public static final int windowActionBar = 2130969515;
    public static final int windowActionBarOverlay = 2130969516;
    public static final int windowActionModeOverlay = 2130969517;
    public static final int windowFixedHeightMajor = 2130969518;
    public static final int windowFixedHeightMinor = 2130969519;
    public static final int windowFixedWidthMajor = 2130969520;
    public static final int windowFixedWidthMinor = 2130969521;
    public static final int windowMinWidthMajor = 2130969522;
    public static final int windowMinWidthMinor = 2130969523;
    /**
     * windowNoTitle at 2130969524 is the highest value. The 281 fields are spread over the 949
     * values from 2130968576 to 2130969524, so most values in that range belong to no field here.
     */
    public static final int windowNoTitle = 2130969524;

    static {
        // The assignments follow the same rising order as the declarations, from 2130968578 here
        // up to 2130969478 at the end.
        actionBarPopupTheme = 2130968578;
        actionBarSize = 2130968579;
        actionBarStyle = 2130968581;
        actionBarTabStyle = 2130968583;
        actionBarTabTextStyle = 2130968584;
        actionBarTheme = 2130968585;
        actionBarWidgetTheme = 2130968586;
        actionDropDownStyle = 2130968588;
        // 2130968600 fills the slot between actionModePasteDrawable at 2130968599 and
        // actionModeSelectAllDrawable at 2130968601.
        actionModePopupWindowStyle = 2130968600;
        actionModeStyle = 2130968604;
        actionOverflowButtonStyle = 2130968607;
        actionOverflowMenuStyle = 2130968608;
        alertDialogCenterButtons = 2130968614;
        alertDialogStyle = 2130968615;
        alertDialogTheme = 2130968616;
        autoCompleteTextViewStyle = 2130968629;
        buttonStyle = 2130968693;
        checkboxStyle = 2130968706;
        colorAccent = 2130968754;
        colorButtonNormal = 2130968756;
        colorControlActivated = 2130968757;
        colorControlHighlight = 2130968758;
        colorControlNormal = 2130968759;
        colorPrimary = 2130968767;
        colorSwitchThumbNormal = 2130968775;
        dialogTheme = 2130968872;
        // drawerArrowStyle at 2130968891 and dropDownListViewStyle at 2130968892 are consecutive,
        // between drawableTopCompat at 2130968890 and dropdownListPreferredItemHeight at
        // 2130968893.
        drawerArrowStyle = 2130968891;
        dropDownListViewStyle = 2130968892;
        editTextStyle = 2130968897;
        homeAsUpIndicator = 2130969024;
        imageButtonStyle = 2130969056;
        // listMenuViewStyle at 2130969174 and listPopupWindowStyle at 2130969175 sit between
        // listLayout at 2130969173 and listPreferredItemHeight at 2130969176.
        listMenuViewStyle = 2130969174;
        listPopupWindowStyle = 2130969175;
        panelMenuListTheme = 2130969265;
        // radioButtonStyle at 2130969297 and ratingBarStyle at 2130969299 are not adjacent,
        // because no field holds 2130969298.
        radioButtonStyle = 2130969297;
        ratingBarStyle = 2130969299;
        // searchViewStyle at 2130969323 and seekBarStyle at 2130969325 skip 2130969324, which no
        // field uses.
        searchViewStyle = 2130969323;
        seekBarStyle = 2130969325;
        spinnerStyle = 2130969352;
        textColorSearchUrl = 2130969442;
        toolbarNavigationButtonStyle = 2130969477;
        toolbarStyle = 2130969478;
    }
}
