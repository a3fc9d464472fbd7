/*
 * Shows a list of countries loaded through a CursorLoader from a content URI, optionally narrowed
 * to one country code, and passes the code and name of the tapped row to the subclass. onCreate
 * registers a local broadcast receiver for two decoded actions. The receiver either restarts the
 * loader with the subclass's nationality code or hands the intent to handleIntent through deliver.
 * onDestroyView and onDestroy unregister it. The static counters state and seed are shared by
 * every instance and rewritten by most methods, and their parity picks which branch runs.
 */
package app.model;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * Subclasses decide what a pick means through onCountrySelected and choose the reload filter
 * through getNationalityCode.
 */
public abstract class CountryPickerFragment extends BaseListFragment {
   // Counters that drive the opaque branches below.
   private static int state = 1;
   /**
    * Paired with state, and each update reduces modulo 128, so both stay in 0..127; for example
    * seed 0 gives step 59 in deliver, which is odd and takes the else branch.
    */
   private static int seed;
   /**
    * Table and multiplier that decodeString reads; they are never changed after class load.
    */
   private static char[] encodedChars = {};
   private static long charKey = 3738023416248199596L;
   /**
    * These three views are bound in onViewCreated and are used by showCountries and onItemClick,
    * so they must not be read before the view exists.
    */
   private ProgressBar loadingProgress;
   private TextView loadingText;
   private ListView listView;
   /**
    * Set in onCreate and cleared in onDestroyView; the null check there stops a second unregister.
    */
   private BroadcastReceiver receiver;

   /**
    * Static bridge that lets CountryReceiver reach its owner's handleIntent.
    */
   static void deliver(CountryPickerFragment fragment, Intent intent) {
      int step = seed + 59;
      state = step % 128;
      if (step % 2 == 0) {
         fragment.handleIntent(intent);
         int length = ((Object[]) null).length;
      } else {
         fragment.handleIntent(intent);
      }
   }

   // Decodes a string from the encoded char table.
   private static void decodeString(int length, int offset, char key, Object[] out) {
      String decoded;
      // CharDecoder.index is a shared static loop counter, so the lock keeps concurrent decodes
      // from corrupting each other's position.
      synchronized (CharDecoder.lock) {
         char[] chars = new char[length];
         CharDecoder.index = 0;
         while (CharDecoder.index < length) {
            // Each output char is the table entry at offset plus i, XORed with i times charKey and
            // with key, then cut to 16 bits by the cast; at i = 0 only the key applies.
            chars[CharDecoder.index] = (char) (int) (encodedChars[CharDecoder.index + offset]
                  ^ CharDecoder.index * charKey ^ key);
            CharDecoder.index++;
         }
         decoded = new String(chars);
      }
      // The result goes back through slot 0 of the caller's array.
      out[0] = decoded;
   }

   @Override
   public final int getLayoutId() {
      int step = seed + 11;
      state = step % 128;
      if (step % 2 == 0) {
         ((CountryPickerFragment) null).superHashCode();
      }
      return 2131558569;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Length, offset and key for the first action are derived from platform calls, decoded,
      // interned and used as the filter's first action.
      int length = TextUtils.indexOf("", '0') + 44;
      int offset = -1 - Process.getGidForName("");
      char key = (char) (Color.blue(0) + 50445);
      Object[] out = new Object[1];
      decodeString(length, offset, key, out);
      IntentFilter filter = new IntentFilter(((String) out[0]).intern());
      // A second, separately derived triple decodes the other action the filter accepts.
      int secondLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40;
      int secondOffset = TextUtils.indexOf("", '0', 0) + 44;
      char secondKey = (char) TextUtils.getOffsetBefore("", 0);
      Object[] secondOut = new Object[1];
      decodeString(secondLength, secondOffset, secondKey, secondOut);
      filter.addAction(((String) secondOut[0]).intern());
      // The byte constructor only forwards to the private one, which binds owner to this fragment.
      this.receiver = new CountryPickerFragment.CountryReceiver((byte) 0);
      // Registration is on the host activity's local broadcast instance, so the unregister calls
      // must use the same instance.
      LocalBroadcasts.getInstance(this.getHostActivity()).registerReceiver(this.receiver, filter);
      // Asks the toolbar callbacks to redraw once the fragment is created.
      this.getToolbarCallbacks().refresh();
      int step = seed + 19;
      state = step % 128;
      if (step % 2 == 0) {
         int trap = 22 / 0;
      }
   }

   @Override
   public void onDestroy() {
      // Unregisters before the base teardown, whichever branch runs.
      int step = seed + 113;
      state = step % 128;
      if (step % 2 == 0) {
         LocalBroadcasts.getInstance(this.getHostActivity()).unregisterReceiver(this.receiver);
         super.onDestroy();
         int length = ((Object[]) null).length;
      } else {
         LocalBroadcasts.getInstance(this.getHostActivity()).unregisterReceiver(this.receiver);
         super.onDestroy();
      }
   }

   @Override
   public void onDestroyView() {
      // Skipping when receiver is null makes repeated onDestroyView calls harmless.
      if (this.receiver != null) {
         int step = seed + 67;
         state = step % 128;
         if (step % 2 != 0) {
            LocalBroadcasts.getInstance(this.getHostActivity()).unregisterReceiver(this.receiver);
            this.receiver = null;
         } else {
            LocalBroadcasts.getInstance(this.getHostActivity()).unregisterReceiver(this.receiver);
            this.receiver = null;
            int trap = 67 / 0;
         }

         // Advances seed for the next method that reads it.
         int next = state + 103;
         seed = next % 128;
         int parity = next % 2;
      }

      super.onDestroyView();
   }

   /**
    * Receives the countryISO2 and countryName values of the tapped row.
    */
   protected abstract void onCountrySelected(String countryCode, String countryName);

   /**
    * The value is put into the loader arguments when the receiver triggers a reload; empty or null
    * means no filter.
    */
   protected abstract String getNationalityCode();

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      int step = state + 47;
      seed = step % 128;
      if (step % 2 != 0) {
         // The base view setup runs first, and then the list, spinner and message views are looked
         // up in the inflated view.
         super.onViewCreated(view, savedInstanceState);
         this.loadingProgress = (ProgressBar) view.findViewById(R.id.loadingProgress);
         this.loadingText = (TextView) view.findViewById(R.id.loadingProgressText);
         this.listView = (ListView) view.findViewById(android.R.id.list);
         int trap = 96 / 0;
      } else {
         super.onViewCreated(view, savedInstanceState);
         this.loadingProgress = (ProgressBar) view.findViewById(R.id.loadingProgress);
         this.loadingText = (TextView) view.findViewById(R.id.loadingProgressText);
         this.listView = (ListView) view.findViewById(android.R.id.list);
      }

      step = seed + 29;
      state = step % 128;
      if (step % 2 == 0) {
         ((CountryPickerFragment) null).superHashCode();
      }
   }

   @Override
   public final void onItemClick(ListView list, View view, int position, long id) {
      int step = state + 33;
      seed = step % 128;
      int parity = step % 2;
      // The adapter is the CursorPagerAdapter set in showCountries, so taps before the load
      // finishes have no adapter to cast.
      ListAdapter adapter = this.listView.getAdapter();
      // getItem returns the cursor moved to the row, and both columns are looked up by name in it.
      Cursor item = (Cursor) ((CursorPagerAdapter) adapter).getItem(position);
      this.onCountrySelected(item.getString(item.getColumnIndex("countryISO2")), item.getString(item.getColumnIndex("countryName")));
      step = seed + 33;
      state = step % 128;
      if (step % 2 == 0) {
         ((CountryPickerFragment) null).superHashCode();
      }
   }

   @Override
   public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
      int step = seed + 27;
      state = step % 128;
      int parity = step % 2;
      // args must not be null; for example "NL" selects the filtered URI, while null or "" selects
      // the unfiltered list.
      String countryCode = args.getString("EXTRA_GET_NATIONALITIES_COUNTRYCODE");
      Uri uri;
      if (!TextUtils.isEmpty(countryCode)) {
         int next = seed + 95;
         state = next % 128;
         if (next % 2 == 0) {
            uri = UriFactory.Countries.contentUri(countryCode);
            ((CountryPickerFragment) null).superHashCode();
         } else {
            uri = UriFactory.Countries.contentUri(countryCode);
         }
      } else {
         uri = UriFactory.Countries.contentUri();
      }

      // Null projection, selection and sort order request every column in the provider's default
      // order.
      return new CursorLoader(this.getHostActivity(), uri, null, null, null, null);
   }

   @Override
   public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
      int step = seed + 97;
      state = step % 128;
      int parity = step % 2;
      // All result handling is left to showCountries.
      this.showCountries(loader, data);
      int next = seed + 81;
      state = next % 128;
      int nextParity = next % 2;
   }

   public final void showCountries(Loader<Cursor> loader, Cursor cursor) {
      int step = seed + 109;
      state = step % 128;
      if (step % 2 != 0) {
         // The base handling runs first; if the fragment is no longer added, the views are not
         // touched.
         super.onLoadFinished(loader, cursor);
         if (!this.isAdded()) {
            return;
         }
      } else {
         super.onLoadFinished(loader, cursor);
         boolean ready = this.isAdded();
         int length = ((Object[]) null).length;
         if (!ready) {
            return;
         }
      }

      // The spinner is hidden on every result, empty or not.
      this.loadingProgress.setVisibility(View.GONE);
      // With rows, the message is hidden and the list is backed by the cursor; with none, the
      // message stays and shows the Dutch text saying no country can be chosen now and to try
      // later.
      if (cursor.getCount() > 0) {
         this.loadingText.setVisibility(View.GONE);
         CursorPagerAdapter adapter = new CursorPagerAdapter(this.getHostActivity(), cursor);
         this.listView.setAdapter(adapter);
         int next = state + 115;
         seed = next % 128;
         int parity = next % 2;
      } else {
         this.loadingText.setText("Het is nu niet mogelijk een land te kiezen. Probeer het later nog eens.");
      }
   }

   /**
    * Inner receiver that turns the two registered broadcasts into a reload or a forwarded intent.
    */
   final class CountryReceiver extends BroadcastReceiver {
      /**
       * Counters of its own, kept apart from the fragment's state and seed.
       */
      private static int receiverSeed;
      private static int receiverState = 1;
      private static long actionKey = -4503862915180298855L;
      private CountryPickerFragment owner;

      private CountryReceiver() {
         this.owner = CountryPickerFragment.this;
      }

      CountryReceiver(byte marker) {
         this();
      }

      // Decodes an action name from the given chars.
      private static void decodeAction(int count, char[] encoded, Object[] out) {
         String decoded;
         synchronized (XorDecoderState.lock) {
            // unpack builds the working array; its first four chars act as a rotating key and are
            // dropped from the result.
            char[] chars = XorDecoderState.unpack(actionKey, encoded, count);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < chars.length) {
               XorDecoderState.offset = XorDecoderState.index - 4;
               // Char i is XORed with key char i % 4 and with (i - 4) times actionKey; for i = 5
               // that is chars[1] and 1 times actionKey.
               chars[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ chars[XorDecoderState.index % 4]
                     ^ XorDecoderState.offset * actionKey);
               XorDecoderState.index++;
            }
            decoded = new String(chars, 4, chars.length - 4);
         }
         out[0] = decoded;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         int step = receiverSeed + 49;
         receiverState = step % 128;
         String action;
         // Both branches compare the action with the same decoded name; a match falls through to
         // the reload, and a mismatch breaks out to the second check.
         reload: {
            if (step % 2 != 0) {
               action = intent.getAction();
               float complexToFloat = TypedValue.complexToFloat(0);
               int count = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
               char[] encoded = {};
               Object[] out = new Object[1];
               decodeAction(count, encoded, out);
               if (!((String) out[0]).intern().equals(action)) {
                  break reload;
               }
            } else {
               action = intent.getAction();
               float complexToFloat = TypedValue.complexToFloat(1);
               int count = 0 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
               char[] encoded = {};
               Object[] out = new Object[1];
               decodeAction(count, encoded, out);
               if (!((String) out[0]).intern().equals(action)) {
                  break reload;
               }
            }
            // restartLoader on id 0 drops the previous cursor and queries again with the current
            // nationality code, using the owner as callbacks.
            Bundle args = new Bundle();
            args.putString("EXTRA_GET_NATIONALITIES_COUNTRYCODE", this.owner.getNationalityCode());
            this.owner.getLoaderManager().restartLoader(0, args, this.owner);
            return;
         }

         // When the first name does not match, a second decoded name is tried, and a match
         // forwards the intent to the owner through deliver.
         int count = 1 - ExpandableListView.getPackedPositionType(0L);
         char[] encoded = {};
         Object[] out = new Object[1];
         decodeAction(count, encoded, out);
         if (((String) out[0]).intern().equals(action)) {
            int next = receiverSeed + 93;
            receiverState = next % 128;
            if (next % 2 == 0) {
               CountryPickerFragment.deliver(this.owner, intent);
               int trap = 98 / 0;
            } else {
               CountryPickerFragment.deliver(this.owner, intent);
            }
         }
      }
   }

   /**
    * Returns the inherited hashCode, skipping any override in subclasses.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
