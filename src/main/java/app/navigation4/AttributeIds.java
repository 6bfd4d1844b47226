/*
 * Pairs int arrays of attribute ids, one per custom view, with int constants that give each
 * attribute's position in its view's array. Every array lists its ids in ascending order, and each
 * constant matches that order. Inserting or removing an id shifts every constant after it in that
 * array. A constant only has meaning with its own array, because shared ids sit at different
 * positions in different arrays.
 */
package app.navigation4;

/**
 * Abstract and holding only static members, so it serves as a namespace and is never instantiated.
 */
public abstract class AttributeIds {

    /**
     * Index 0 of the one-entry PelneFenDisplayView array.
     */
    public static final int PelneFenDisplayView_count = 0;
    /**
     * FormInput_color through FormInput_validIcon run from 0 to 8, one for each entry of the
     * nine-entry FormInput array.
     */
    public static final int FormInput_color = 0;
    public static final int FormInput_errorIcon = 1;
    public static final int FormInput_font = 2;
    public static final int FormInput_hint = 3;
    public static final int FormInput_imeAction = 4;
    public static final int FormInput_inputType = 5;
    public static final int FormInput_isLocked = 6;
    public static final int FormInput_tintEndIcon = 7;
    public static final int FormInput_validIcon = 8;
    /**
     * endColor is 0 because its id is the smaller of the two in the ascending GradientTextView
     * array.
     */
    public static final int GradientTextView_endColor = 0;
    public static final int GradientTextView_startColor = 1;
    /**
     * The same id is index 0 of SolrevexButton, SolrevexErrorView and SolrevexProgressiveButton,
     * so all four applyCurrentTheme constants are 0.
     */
    public static final int SolrevexAvatarView_applyCurrentTheme = 0;
    /**
     * The two background colors take positions 0 and 1, and the three lottie attributes take 2 to
     * 4, in the five-entry SolrevexBottomBarButton array.
     */
    public static final int SolrevexBottomBarButton_backgroundBottomEndColor = 0;
    public static final int SolrevexBottomBarButton_backgroundBottomStartColor = 1;
    public static final int SolrevexBottomBarButton_lottieClassic = 2;
    public static final int SolrevexBottomBarButton_lottieStar = 3;
    public static final int SolrevexBottomBarButton_lottieType = 4;
    /**
     * backgroundEndColor and backgroundStartColor are 1 and 2 here. The same ids sit at 2 and 4 in
     * SolrevexView and at 1 and 3 in SolrevexProgressiveButton, so each index works only with its
     * own array.
     */
    public static final int SolrevexButton_applyCurrentTheme = 0;
    public static final int SolrevexButton_backgroundEndColor = 1;
    public static final int SolrevexButton_backgroundStartColor = 2;
    /**
     * These seven indexes are the same as the SolrevexView_* ones, because the two arrays hold
     * identical ids in the same order. Changing one array without the other makes them differ.
     */
    public static final int SolrevexConstraintLayout_backgroundBottomLeftCornerRadius = 0;
    public static final int SolrevexConstraintLayout_backgroundBottomRightCornerRadius = 1;
    public static final int SolrevexConstraintLayout_backgroundEndColor = 2;
    public static final int SolrevexConstraintLayout_backgroundGradientOrientation = 3;
    public static final int SolrevexConstraintLayout_backgroundStartColor = 4;
    public static final int SolrevexConstraintLayout_backgroundTopLeftCornerRadius = 5;
    public static final int SolrevexConstraintLayout_backgroundTopRightCornerRadius = 6;
    public static final int SolrevexErrorView_applyCurrentTheme = 0;
    public static final int SolrevexErrorView_solrevexErrorButtonBgEndColor = 1;
    public static final int SolrevexErrorView_solrevexErrorButtonBgStartColor = 2;
    public static final int SolrevexErrorView_solrevexErrorButtonText = 3;
    public static final int SolrevexErrorView_solrevexErrorButtonTextColor = 4;
    public static final int SolrevexErrorView_solrevexErrorImage = 5;
    public static final int SolrevexErrorView_solrevexErrorSubtitle = 6;
    public static final int SolrevexErrorView_solrevexErrorTextColor = 7;
    public static final int SolrevexErrorView_solrevexErrorTitle = 8;
    public static final int SolrevexErrorView_isButtonLoader = 9;
    public static final int SolrevexLottieButton_lottieInitialState = 0;
    public static final int SolrevexLottieButton_lottieOff = 1;
    public static final int SolrevexLottieButton_lottieOn = 2;
    /**
     * Eight indexes, 0 to 7, for the eight-entry array. Each Alt attribute sits right after its
     * base one: endColor 1 and endColorAlt 2, icon 5 and iconAlt 6.
     */
    public static final int SolrevexProgressiveButton_applyCurrentTheme = 0;
    public static final int SolrevexProgressiveButton_backgroundEndColor = 1;
    public static final int SolrevexProgressiveButton_backgroundEndColorAlt = 2;
    public static final int SolrevexProgressiveButton_backgroundStartColor = 3;
    public static final int SolrevexProgressiveButton_backgroundStartColorAlt = 4;
    public static final int SolrevexProgressiveButton_icon = 5;
    public static final int SolrevexProgressiveButton_iconAlt = 6;
    public static final int SolrevexProgressiveButton_progress = 7;
    /**
     * Five indexes for five ids. In each On/Off pair, Off comes first: backgroundOff 0 and
     * backgroundOn 1, thumbOff 3 and thumbOn 4.
     */
    public static final int SolrevexSwitchButton_backgroundOff = 0;
    public static final int SolrevexSwitchButton_backgroundOn = 1;
    public static final int SolrevexSwitchButton_initialState = 2;
    public static final int SolrevexSwitchButton_thumbOff = 3;
    public static final int SolrevexSwitchButton_thumbOn = 4;
    public static final int SolrevexView_backgroundBottomLeftCornerRadius = 0;
    public static final int SolrevexView_backgroundBottomRightCornerRadius = 1;
    public static final int SolrevexView_backgroundEndColor = 2;
    public static final int SolrevexView_backgroundGradientOrientation = 3;
    public static final int SolrevexView_backgroundStartColor = 4;
    public static final int SolrevexView_backgroundTopLeftCornerRadius = 5;
    public static final int SolrevexView_backgroundTopRightCornerRadius = 6;
    /**
     * The icon id also appears at SolrevexProgressiveButton index 5, but here it is index 0 because
     * the array is shorter.
     */
    public static final int MenuItemView_icon = 0;
    public static final int MenuItemView_isSwitch = 1;
    public static final int MenuItemView_size = 2;
    public static final int MenuItemView_title = 3;
    public static final int[] PelneFenDisplayView = {2130969013};
    /**
     * Nine ids in ascending order, whose positions are the FormInput_* constants.
     */
    public static final int[] FormInput = {2130968910, 2130969140, 2130969221, 2130969279, 2130969309, 2130969321, 2130969325, 2130970061, 2130970129};
    public static final int[] GradientTextView = {2130969120, 2130969870};
    public static final int[] SolrevexAvatarView = {2130968643};
    public static final int[] SolrevexBottomBarButton = {2130968664, 2130968667, 2130969476, 2130969480, 2130969481};
    /**
     * All three ids also appear in SolrevexProgressiveButton, at positions 0, 1 and 3.
     */
    public static final int[] SolrevexButton = {2130968643, 2130968670, 2130968682};
    public static final int[] SolrevexConstraintLayout = {2130968665, 2130968666, 2130968670, 2130968672, 2130968682, 2130968686, 2130968687};
    /**
     * Ten entries, so the last index is SolrevexErrorView_isButtonLoader = 9.
     */
    public static final int[] SolrevexErrorView = {2130968643, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969323};
    public static final int[] SolrevexLottieButton = {2130969477, 2130969478, 2130969479};
    public static final int[] SolrevexProgressiveButton = {2130968643, 2130968670, 2130968671, 2130968682, 2130968683, 2130969289, 2130969290, 2130969734};
    /**
     * Reordering these five ids would leave the SolrevexSwitchButton_* constants pointing at the
     * wrong attributes.
     */
    public static final int[] SolrevexSwitchButton = {2130968677, 2130968678, 2130969320, 2130970040, 2130970041};
    public static final int[] SolrevexView = {2130968665, 2130968666, 2130968670, 2130968672, 2130968682, 2130968686, 2130968687};
    public static final int[] MenuItemView = {2130969289, 2130969330, 2130969842, 2130970064};
}
