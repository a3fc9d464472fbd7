/*
 * The seven lifecycle callbacks it overrides all have empty bodies. It also nests three holders
 * that share no state with the outer instance or with each other. Styleable pairs five int arrays
 * with named index constants into them, all fixed once by a static initializer that runs on the
 * class's first use. ResourceCache holds a map from string to integer. ActivityRegistry keeps
 * Clearable callbacks by string key and can clear and drop them all in one call.
 */
package app.model;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityLifecycleAdapter implements ActivityLifecycleCallbacks
{
	// Attribute arrays and the indices of their entries
	public final static class Styleable
	{
		public static final int APP_ATTRS_INDEX_6;
		public static final int MIXED_ATTRS_INDEX_1;
		public static final int APP_ATTRS_INDEX_1;
		public static final int MIXED_ATTRS_INDEX_2;
		public static final int MIXED_ATTRS_INDEX_0;
		public static final int APP_ATTRS_INDEX_2;
		public static final int PAIRED_ATTRS_INDEX_1;
		public static final int PAIRED_ATTRS_INDEX_2;
		public static final int APP_ATTRS_INDEX_5;
		public static final int APP_ATTRS_INDEX_3;
		public static final int PAIRED_ATTRS_INDEX_7;
		public static final int PAIRED_ATTRS_INDEX_5;
		public static final int PAIRED_ATTRS_INDEX_8;
		public static final int FRAMEWORK_ATTRS_INDEX_11;
		public static final int APP_ATTRS_INDEX_0;
		public static final int PAIRED_ATTRS_INDEX_6;
		public static final int APP_ATTRS_INDEX_4;
		public static final int FRAMEWORK_ATTRS_INDEX_8;
		public static final int PAIRED_ATTRS_INDEX_9;
		public static final int PAIRED_ATTRS_INDEX_3;
		public static final int FRAMEWORK_ATTRS_INDEX_9;
		public static final int FRAMEWORK_ATTRS_INDEX_6;
		public static final int FRAMEWORK_ATTRS_INDEX_2;
		public static final int FRAMEWORK_ATTRS_INDEX_1;
		public static final int PAIRED_ATTRS_INDEX_0;
		public static final int PAIRED_ATTRS_INDEX_4;
		public static final int FRAMEWORK_ATTRS_INDEX_3;
		public static final int FRAMEWORK_ATTRS_INDEX_7;
		public static final int FRAMEWORK_ATTRS_INDEX_0;
		public static final int ATTR_PAIR_INDEX_1;
		public static final int FRAMEWORK_ATTRS_INDEX_10;
		public static final int FRAMEWORK_ATTRS_INDEX_5;
		public static final int FRAMEWORK_ATTRS_INDEX_4;
		public static final int ATTR_PAIR_INDEX_0;
		public static final int[] MIXED_ATTRS;
		public static final int[] APP_ATTRS;
		public static final int[] PAIRED_ATTRS;
		public static final int[] FRAMEWORK_ATTRS;
		public static final int[] ATTR_PAIR;
		
		/**
		 * Each INDEX constant equals the position it names in its array, so APP_ATTRS_INDEX_6 = 6
		 * reads APP_ATTRS[6], the last of seven entries. When one of these arrays is passed to
		 * obtainStyledAttributes, the TypedArray returns values in the same order, so adding,
		 * removing or reordering an entry means renumbering the matching constants.
		 */
		static
		{
			APP_ATTRS_INDEX_6 = 6;
			MIXED_ATTRS_INDEX_1 = 1;
			APP_ATTRS_INDEX_1 = 1;
			MIXED_ATTRS_INDEX_2 = 2;
			MIXED_ATTRS_INDEX_0 = 0;
			APP_ATTRS_INDEX_2 = 2;
			PAIRED_ATTRS_INDEX_1 = 1;
			PAIRED_ATTRS_INDEX_2 = 2;
			APP_ATTRS_INDEX_5 = 5;
			APP_ATTRS_INDEX_3 = 3;
			PAIRED_ATTRS_INDEX_7 = 7;
			PAIRED_ATTRS_INDEX_5 = 5;
			PAIRED_ATTRS_INDEX_8 = 8;
			FRAMEWORK_ATTRS_INDEX_11 = 11;
			APP_ATTRS_INDEX_0 = 0;
			PAIRED_ATTRS_INDEX_6 = 6;
			APP_ATTRS_INDEX_4 = 4;
			FRAMEWORK_ATTRS_INDEX_8 = 8;
			PAIRED_ATTRS_INDEX_9 = 9;
			PAIRED_ATTRS_INDEX_3 = 3;
			FRAMEWORK_ATTRS_INDEX_9 = 9;
			FRAMEWORK_ATTRS_INDEX_6 = 6;
			FRAMEWORK_ATTRS_INDEX_2 = 2;
			FRAMEWORK_ATTRS_INDEX_1 = 1;
			PAIRED_ATTRS_INDEX_0 = 0;
			PAIRED_ATTRS_INDEX_4 = 4;
			FRAMEWORK_ATTRS_INDEX_3 = 3;
			FRAMEWORK_ATTRS_INDEX_7 = 7;
			FRAMEWORK_ATTRS_INDEX_0 = 0;
			ATTR_PAIR_INDEX_1 = 1;
			FRAMEWORK_ATTRS_INDEX_10 = 10;
			FRAMEWORK_ATTRS_INDEX_5 = 5;
			FRAMEWORK_ATTRS_INDEX_4 = 4;
			ATTR_PAIR_INDEX_0 = 0;
			// Three entries, covered by MIXED_ATTRS_INDEX_0 to MIXED_ATTRS_INDEX_2.
			MIXED_ATTRS = new int[]{16843173, 16843551, 2130968618};
			APP_ATTRS = new int[]{2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924};
			// Ten entries, covered by PAIRED_ATTRS_INDEX_0 to PAIRED_ATTRS_INDEX_9.
			PAIRED_ATTRS = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968916, 2130968925,
					2130968926, 2130968927, 2130969390};
			// Twelve entries, covered by FRAMEWORK_ATTRS_INDEX_0 to FRAMEWORK_ATTRS_INDEX_11.
			FRAMEWORK_ATTRS = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
					16844048, 16844049, 16844050, 16844051};
			// Two entries; the first value is the same as MIXED_ATTRS[0].
			ATTR_PAIR = new int[]{16843173, 16844052};
		}
	}
	
	public final static class ResourceCache
	{
		private Map<String, Integer> resourceIds = new HashMap<>();
	}
	
	/**
	 * Because this and every callback below do nothing, a registered instance reacts to no
	 * lifecycle event unless a subclass overrides the callback it needs.
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle bundle)
	{
	}
	
	@Override
	public void onActivityStarted(Activity activity)
	{
	}
	
	@Override
	public void onActivityResumed(Activity activity)
	{
	}
	
	@Override
	public void onActivityPaused(Activity activity)
	{
	}
	
	@Override
	public void onActivityStopped(Activity activity)
	{
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
	{
	}
	
	@Override
	public void onActivityDestroyed(Activity activity)
	{
	}
	public static final class ActivityRegistry
	{
		/**
		 * Putting a Clearable under a key already present replaces the old one, which clearAll
		 * will then never reach.
		 */
		public final java.util.HashMap<String, Clearable> callbacks = new java.util.HashMap<>();
		public final void clearAll() {
			// Values are visited in HashMap order, which is unspecified. If any clear() throws,
			// the loop stops and the map is not emptied, so every entry stays registered.
			for(Clearable callback : callbacks.values()) {
				callback.clear();
			}
			callbacks.clear();
		}
	}
}
