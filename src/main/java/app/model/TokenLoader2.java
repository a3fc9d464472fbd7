/*
 * Reads a RequestParcel and a string from the incoming bundle and wraps them, with the task's bank
 * type, in a ShortcutAction sent to "/n/h" through a reflectively obtained service. The ItemList
 * passed to that call is read afterwards, and its fields are delivered with the response to the
 * token holder's listener. Both bundle keys come from decode, which runs a 16-round Feistel
 * decryption over pairs of ints with an 18-entry key table. Any throwable leaves execute through
 * sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.model.WebMessagePort;
import app.model.WebSettings;

public final class TokenLoader2 extends ServiceCallTask {

   private static int stepIndex = 1;
   private static int lastValue;
   /**
    * Entries 0 to 15 serve one round each; entries 16 and 17 are applied after the last round.
    */
   private static int[] keys = {-2087458917, -1356498483, -880442352, 1291276221, -386643563, 2089150653, -1759254376, 1055734233, -256261295, 1177511855, 973279915, -1818685638, 1087675304, -940515264, 253284043, -245151452, -1473552308, -393602085};

   public TokenLoader2(BundleService service, Bundle bundle) {
      super(service, bundle);
   }

   @Override
   public final void execute(Bundle bundle) {
      try {
         // getMaxKeyCode() >> 16 is 0 for any key code below 65536, so this is 38.
         int parcelKeyLength = 38 - (KeyEvent.getMaxKeyCode() >> 16);
         // Twenty ints decode to forty characters, of which the first 38 are kept.
         int[] parcelKeyData = {545281639, -735815042, -1371514253, 1459613118, 1479372477, 304245206, 1523916889, 517276656, -706508633, -2146568545, -1024549292, 1777974666, -117362523, 960547313, -223111209, -1899082670, -2058283047, 508346068, 326686293, -2023873789};
         Object[] parcelKey = new Object[1];
         decode(parcelKeyLength, parcelKeyData, parcelKey);
         RequestParcel parcel = (RequestParcel)bundle.getParcelable(((String)parcelKey[0]).intern());
         BankType bankType = getBankType();
         long uptime = SystemClock.uptimeMillis();
         // For positive uptime this is 24, exactly the characters produced by the twelve ints
         // below.
         int valueKeyLength = 25 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
         int[] valueKeyData = {545281639, -735815042, -1371514253, 1459613118, 1479372477, 304245206, -1996870463, -581399600, -1168223241, -58942912, 1645627489, 1357255145};
         Object[] valueKey = new Object[1];
         decode(valueKeyLength, valueKeyData, valueKey);
         String value = bundle.getString(((String)valueKey[0]).intern());
         TokenHolder holder = this.context.getTokenHolder();
         ShortcutAction action = new ShortcutAction();
         action.callback = parcel;
         action.bankType = bankType;
         action.label = value;
         // Passed to the call as its third argument; its items and summary fields are delivered
         // afterwards.
         ItemList items = new ItemList();
         AccountKey accountKey = holder.tokenClient.getAccountKey();

         Object service;
         try {
            service = ((Class<?>)WebSettings.write(View.MeasureSpec.makeMeasureSpec(0, 0) + 4, 692 - TextUtils.lastIndexOf("", '0', 0), (char)Drawable.resolveOpacity(0, 0))).getMethod("read", new Class[0]).invoke(accountKey, new Object[0]);
         } catch (Throwable e) {
            // Unwraps the cause when present so the original exception reaches the outer catch.
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }

            throw e;
         }

         BaseJsonEntity response;
         try {
            // The path, the action as request, the item list and the int 20000, in read's
            // parameter order.
            Object[] arguments = new Object[4];
            arguments[3] = 20000;
            arguments[2] = items;
            arguments[1] = action;
            arguments[0] = "/n/h";
            response = (BaseJsonEntity)((Class<?>)WebSettings.write((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, Color.green(0) + 713, (char)(TextUtils.indexOf("", '0', 0, 0) + 21963))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class).invoke(service, arguments);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }

            throw e;
         }

         // The listener is told loading finished before the items arrive.
         holder.listener.onLoadFinished();
         holder.listener.deliverItems(items.items, items.summary, response);
         int nextStep = lastValue + 113;
         stepIndex = nextStep % 128;
         int parity = nextStep % 2;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Decrypts an obfuscated string from the given block data into result[0].
   private static void decode(int length, int[] data, Object[] result) {
      String decoded;
      // The block halves and the data position are static fields of WebMessagePort, so concurrent
      // decodes are serialized on this monitor.
      synchronized (WebMessagePort.ComponentActivity$2) {
         char[] block = new char[4];
         // Each pair of ints yields four chars. data must hold an even number of ints, because
         // each pass reads two entries.
         char[] chars = new char[data.length << 1];
         // Works on a copy, so nothing done to subkeys can change the static key table used by the
         // next call.
         int[] subkeys = (int[])TokenLoader2.keys.clone();
         WebMessagePort.write = 0;
         while(WebMessagePort.write < data.length) {
            // Splits both ints into 16-bit chars and rejoins them into the left and right 32-bit
            // halves; the char cast drops the sign bits of >> 16.
            block[0] = (char)(data[WebMessagePort.write] >> 16);
            block[1] = (char)data[WebMessagePort.write];
            block[2] = (char)(data[WebMessagePort.write + 1] >> 16);
            block[3] = (char)data[WebMessagePort.write + 1];
            WebMessagePort.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
            WebMessagePort.read = (block[2] << 16) + block[3];
            // Called on the subkey copy before and after each block.
            WebMessagePort.IconCompatParcelizer(subkeys);
            // Each round XORs the left half with its subkey, passes it through
            // WebMessagePort.read, XORs that into the right half, then swaps the halves.
            for(int round = 0; round < 16; round++) {
               WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= subkeys[round]) ^ WebMessagePort.read;
               int swap = WebMessagePort.RemoteActionCompatParcelizer;
               WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
               WebMessagePort.read = swap;
            }

            // Undoes the last round's swap, then XORs the right half with subkeys[16] and the left
            // half with subkeys[17].
            int temp = WebMessagePort.RemoteActionCompatParcelizer;
            WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
            WebMessagePort.read = temp;
            WebMessagePort.read = temp ^ subkeys[16];
            WebMessagePort.RemoteActionCompatParcelizer ^= subkeys[17];
            int left = WebMessagePort.RemoteActionCompatParcelizer;
            int right = WebMessagePort.read;
            // An unsigned shift takes the top 16 bits as they are for the high char.
            block[0] = (char)(WebMessagePort.RemoteActionCompatParcelizer >>> 16);
            block[1] = (char)WebMessagePort.RemoteActionCompatParcelizer;
            block[2] = (char)(WebMessagePort.read >>> 16);
            block[3] = (char)WebMessagePort.read;
            WebMessagePort.IconCompatParcelizer(subkeys);
            chars[WebMessagePort.write << 1] = block[0];
            chars[(WebMessagePort.write << 1) + 1] = block[1];
            chars[(WebMessagePort.write << 1) + 2] = block[2];
            chars[(WebMessagePort.write << 1) + 3] = block[3];
            WebMessagePort.write += 2;
         }

         // Trims padding from the last block; length must not exceed twice data.length.
         decoded = new String(chars, 0, length);
      }

      result[0] = decoded;
   }

   @Override
   public final boolean isValid(Bundle bundle) {
      int next = stepIndex + 113;
      lastValue = next % 128;
      int parity = next % 2;
      int following = lastValue + 25;
      stepIndex = following % 128;
      if((following % 2 == 0 ? 85 : 63) != 85) {
         return false;
      }

      // Deliberately throws a NullPointerException on even step values.
      ((TokenLoader2)null).superHashCode();
      return false;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
