/*
 * Holds two public int fields and, in nested classes, a table of int constants and three int
 * arrays. The constants take values from 0 to 79, and many of them share a value. The arrays are
 * ascending lists: read has 60 entries, setAutoSizeTextTypeUniformWithPresetSizes has 80, and
 * setAutoSizeTextTypeWithDefaults has 2. The class declares no methods, so what these values mean
 * comes from the code that reads them.
 */
package app.model;

public final class AutofillId {
    /**
     * A plain mutable int with no checks. It is 0 until something assigns it, and any code holding
     * the instance may change it.
     */
    public int primary;
    /**
     * Set independently of primary; nothing here links the two values.
     */
    public int secondary;

    /**
     * Has no members and a private constructor, so no code outside AutofillId can create an
     * instance.
     */
    public static final class TaskDescription {
        private TaskDescription() {
        }
    }

    /**
     * Declares no constructor, so Java supplies a public no-argument one even though every member
     * is static. Each int here is a compile-time constant, so Java copies its value into any class
     * that reads it when that class is compiled. Changing a value means those classes must be
     * rebuilt to see it.
     */
    public static final class StateListAnimator {
        /**
         * Values are not unique: 13 is also setButtonDrawable, and 0 is shared by ImmLeaksCleaner,
         * setPopupBackgroundDrawable and setTextSize. Two constants with equal values cannot both
         * be case labels in one switch, because Java rejects duplicate labels.
         */
        public static final int AppCompatViewInflater = 13;
        /**
         * 1 is shared three ways, with setSupportAllCaps and setSupportButtonTintMode.
         */
        public static final int ComponentActivity$2 = 1;
        public static final int ComponentActivity$3 = 5;
        public static final int IconCompatParcelizer = 2;
        public static final int ImmLeaksCleaner = 0;
        public static final int Keep = 6;
        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 8;
        public static final int RemoteActionCompatParcelizer = 4;
        /**
         * 59 is also setSupportBackgroundTintMode. Above it, each constant from 60 to 79 (for
         * example setImeOptions 60, setInputType 66, setQuery 71) has a value of its own.
         */
        public static final int SearchView = 59;
        public static final int setActionBarHideOffset = 31;
        public static final int setActionBarVisibilityCallback = 36;
        public static final int setAdapter = 21;
        public static final int setAllowCollapse = 54;
        public static final int setAllowStacking = 41;
        public static final int setAppSearchData = 61;
        public static final int setAttachListener = 39;
        public static final int setAutoSizeTextTypeUniformWithConfiguration = 57;
        public static final int setBackgroundDrawable = 54;
        public static final int setBackgroundResource = 12;
        public static final int setBaselineAligned = 45;
        public static final int setBaselineAlignedChildIndex = 42;
        public static final int setButtonDrawable = 13;
        public static final int setCheckMarkDrawable = 26;
        public static final int setCheckable = 14;
        public static final int setChecked = 11;
        public static final int setCompoundDrawables = 15;
        public static final int setCompoundDrawablesRelative = 19;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds = 17;
        public static final int setCompoundDrawablesWithIntrinsicBounds = 25;
        public static final int setContentHeight = 22;
        public static final int setContentView = 10;
        public static final int setCustomSelectionActionModeCallback = 52;
        public static final int setCustomView = 33;
        public static final int setDecorPadding = 40;
        public static final int setDividerDrawable = 46;
        public static final int setDividerPadding = 44;
        public static final int setDropDownBackgroundResource = 55;
        public static final int setDropDownHorizontalOffset = 20;
        public static final int setDropDownVerticalOffset = 22;
        public static final int setDropDownWidth = 18;
        public static final int setExpandedActionViewsExclusive = 46;
        public static final int setExpandedFormat = 16;
        public static final int setFirstBaselineToTopHeight = 28;
        public static final int setForceShowIcon = 24;
        public static final int setGravity = 43;
        public static final int setGroupDividerEnabled = 20;
        public static final int setHasDecor = 9;
        public static final int setHasNonEmbeddedTabs = 35;
        public static final int setHideOnContentScrollEnabled = 39;
        public static final int setHorizontalGravity = 49;
        public static final int setHoverListener = 52;
        public static final int setIcon = 19;
        public static final int setIconified = 57;
        public static final int setIconifiedByDefault = 58;
        public static final int setImageBitmap = 4;
        public static final int setImageDrawable = 23;
        public static final int setImageResource = 5;
        public static final int setImageURI = 3;
        public static final int setImeOptions = 60;
        public static final int setInputType = 66;
        public static final int setItemInvoker = 17;
        public static final int setLastBaselineToBottomHeight = 27;
        public static final int setLineHeight = 29;
        public static final int setLogo = 38;
        public static final int setMaxWidth = 64;
        public static final int setMeasureWithLargestChildEnabled = 51;
        public static final int setMenu = 37;
        public static final int setMenuCallbacks = 47;
        public static final int setMenuPrepared = 40;
        public static final int setOnCloseListener = 63;
        public static final int setOnFitSystemWindowsListener = 37;
        public static final int setOnMenuItemClickListener = 45;
        public static final int setOnQueryTextFocusChangeListener = 65;
        public static final int setOnQueryTextListener = 62;
        public static final int setOnSearchClickListener = 69;
        public static final int setOnSuggestionListener = 70;
        public static final int setOrientation = 47;
        public static final int setOverflowIcon = 49;
        public static final int setOverflowReserved = 53;
        public static final int setOverlayMode = 41;
        public static final int setPadding = 18;
        public static final int setPopupBackgroundDrawable = 0;
        public static final int setPopupBackgroundResource = 16;
        public static final int setPopupCallback = 15;
        public static final int setPopupTheme = 51;
        public static final int setPrecomputedText = 2;
        public static final int setPresenter = 50;
        public static final int setPrimaryBackground = 28;
        public static final int setPrompt = 14;
        public static final int setQuery = 71;
        public static final int setQueryHint = 67;
        public static final int setQueryRefinementEnabled = 68;
        public static final int setSearchableInfo = 72;
        public static final int setSelected = 53;
        public static final int setSelector = 38;
        public static final int setShortcut = 23;
        public static final int setShowDividers = 50;
        public static final int setShowText = 75;
        public static final int setShowingForActionMode = 42;
        public static final int setSplitBackground = 29;
        public static final int setStackedBackground = 26;
        public static final int setSubmitButtonEnabled = 73;
        public static final int setSubtitle = 34;
        public static final int setSuggestionsAdapter = 76;
        public static final int setSupportAllCaps = 1;
        public static final int setSupportBackgroundTintList = 56;
        public static final int setSupportBackgroundTintMode = 59;
        /**
         * 8 is shared with OnBackPressedDispatcher$LifecycleOnBackPressedCancellable, and 6 and 7
         * nearby belong to the image tint pair.
         */
        public static final int setSupportButtonTintList = 8;
        public static final int setSupportButtonTintMode = 1;
        public static final int setSupportCompoundDrawablesTintList = 35;
        public static final int setSupportCompoundDrawablesTintMode = 33;
        public static final int setSupportImageTintList = 6;
        public static final int setSupportImageTintMode = 7;
        /**
         * These three hold 77, 78 and 79, the largest values in the table; 79 is one less than the
         * 80 entries of setAutoSizeTextTypeUniformWithPresetSizes.
         */
        public static final int setSwitchPadding = 77;
        public static final int setSwitchTextAppearance = 78;
        public static final int setSwitchTypeface = 79;
        public static final int setTabContainer = 25;
        public static final int setTabSelected = 56;
        public static final int setTextAppearance = 58;
        public static final int setTextClassifier = 24;
        public static final int setTextFuture = 36;
        public static final int setTextMetricsParamsCompat = 34;
        public static final int setTextSize = 0;
        public static final int setThreshold = 74;
        public static final int setTitle = 21;
        public static final int setTitleOptional = 30;
        public static final int setTransitioning = 32;
        public static final int setTypeface = 30;
        public static final int setUiOptions = 43;
        public static final int setVerticalGravity = 48;
        public static final int setVisibility = 27;
        public static final int setWeightSum = 55;
        public static final int setWindowCallback = 44;
        public static final int setWindowTitle = 48;
        public static final int write = 3;
        /**
         * Sixty entries in ascending order, with the first five far smaller than the rest.
         * Inserting or removing an entry in the middle shifts the position of every later entry.
         * final fixes only the array reference, so any code can still assign its elements, and
         * every reader sees that change.
         */
        public static final int[] read = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968650, 2130968651, 2130968707, 2130968781, 2130968783, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969077};
        /**
         * Two ascending entries; neither value appears in either of the other arrays.
         */
        public static final int[] setAutoSizeTextTypeWithDefaults = new int[]{2130968784, 2130968872};
        /**
         * Eighty ascending entries. It holds 58 of the 60 entries in read, all except 2130968781
         * and 2130969077, and adds 22 values of its own, such as the run from 16843551 to
         * 16843560.
         */
        public static final int[] setAutoSizeTextTypeUniformWithPresetSizes = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968650, 2130968651, 2130968707, 2130968783, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
    }
}
