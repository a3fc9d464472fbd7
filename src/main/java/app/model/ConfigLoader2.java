/*
 * Reads four string values from the incoming bundle, packs them into a TextRecord2 and sends it to
 * "/p/g" through a service object obtained by reflection. The parsed response then goes to the
 * visibility holder's result handler. Each bundle key is rebuilt at run time by decode from the
 * static byte table, using five parameters built from constants and platform calls. Only the text
 * value is normalized; title, subtitle and description are passed on as read. Any throwable,
 * checked or not, leaves execute unchanged through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.text.Normalizer;

import app.model.WebBackForwardList;
import app.model.WebSettings;

public final class ConfigLoader2 extends ServiceCallTask {
   /**
    * Added to charSeed to give the first character of every decoded string.
    */
   private static int charBase = -2071833947;
   private static short[] shortBytes;
   /**
    * Base position in the table; each caller's indexOffset is added to it to find where its string
    * is stored.
    */
   private static int indexBase = 255742923;
   private static int counter;
   private static int stepIndex = 1;
   /**
    * Added to lengthOffset to test whether the length is stored in the table, and added to each
    * length entry read from it.
    */
   private static int byteShift = 60;
   /**
    * Each string keeps its length entry at indexBase + indexOffset and its character steps in the
    * entries just above it, which decode reads from the top down.
    */
   private static byte[] encoded = {-31, 46, 32, -42, -39, 36, -52, 40, 35, -38, 35, 45, 33, 31, -65, 45, 43, 31, -41, -48, 37, 46, -49, -43, 59, -52, -37, -35, 48, -33, -78, 38, -89, -61, 31, 28, -79, 28, 38, 26, 24, -72, 38, 36, 24, -80, -89, 30, 37, -88, -82, 20, -61, -76, -74, 7, -29, -109, -89, -98, -82, -93, -107, -106, -118, -90, -79, -108, -79, -89, -85, -83, -115, -89, -87, -83, -107, -98, -81, -88, -99, -97, -71, -118, -103, -105, -66, -33, -37, -84, -33, -66, -35, -30, -85, -30, -40, -28, -26, -58, -40, -38, -26, -82, -75, -32, -41, -74, -80, -54, -71, -86, -88, -43};

   public ConfigLoader2(BundleService service, Bundle bundle) {
      super(service, bundle);
   }

   @Override
   public final void execute(Bundle bundle) {
      try {
         long threadTime = SystemClock.currentThreadTimeMillis();
         // The sign test gives 1 for any non-negative thread time, so the seed is 2071834016 in
         // normal runs.
         int textSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2071834015;
         int textOffset = View.MeasureSpec.getMode(0) - 255742923;
         short textShift = (short)((ViewConfiguration.getEdgeSlop() >> 16) + 1);
         // A zero packed position makes this -61, which decode turns into -1 and so reads the
         // string length from the table.
         int textLength = -61 - ExpandableListView.getPackedPositionGroup(0L);
         byte textMask = (byte)(TextUtils.indexOf("", "", 0) + 34);
         Object[] textKey = new Object[1];
         // decode hands its string back through the one-element array, not a return value.
         decode(textSeed, textOffset, textShift, textLength, textMask, textKey);
         String text = bundle.getString(((String)textKey[0]).intern());
         InputFormats.Type format = InputFormats.Type.PLAIN_TEXT;
         // NFD splits a letter such as "é" into "e" plus a combining accent, which the first
         // replaceAll removes. The second replaceAll treats the format's string form as a regular
         // expression.
         if(text != null) {
            int next = counter + 97;
            stepIndex = next % 128;
            int parity = next % 2;
            // Strip diacritics and the plain-text pattern from the value
            text = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(format.toString(), "");
         }

         // Title key, built by the same scheme with its own seed, offset, shift, length and mask.
         int titleSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2071834016;
         long elapsed = SystemClock.elapsedRealtime();
         int titleOffset = -255742893 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
         short titleShift = (short)(25 - (ViewConfiguration.getWindowTouchSlop() >> 8));
         int titleLength = Color.argb(0, 0, 0, 0) - 61;
         byte titleMask = (byte)((ViewConfiguration.getScrollBarSize() >> 8) + 51);
         Object[] titleKey = new Object[1];
         decode(titleSeed, titleOffset, titleShift, titleLength, titleMask, titleKey);
         String title = bundle.getString(((String)titleKey[0]).intern());

         long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         int subtitleSeed = 2071834017 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
         int subtitleOffset = -255742867 - TextUtils.getTrimmedLength("");
         short subtitleShift = (short)(-35 - (Process.getThreadPriority(0) + 20 >> 6));
         long secondThreadTime = SystemClock.currentThreadTimeMillis();
         int subtitleLength = (secondThreadTime < -1L ? -1 : secondThreadTime == -1L ? 0 : 1) - 62;
         byte subtitleMask = (byte)(TextUtils.indexOf("", "", 0) - 120);
         Object[] subtitleKey = new Object[1];
         decode(subtitleSeed, subtitleOffset, subtitleShift, subtitleLength, subtitleMask, subtitleKey);
         String subtitle = bundle.getString(((String)subtitleKey[0]).intern());

         int descriptionSeed = 2071834015 - TextUtils.indexOf("", '0');
         int descriptionOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 255742836;
         long secondKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         short descriptionShift = (short)(58 - (secondKeyTimeout < 0L ? -1 : secondKeyTimeout == 0L ? 0 : 1));
         int descriptionLength = (ViewConfiguration.getJumpTapTimeout() >> 16) - 61;
         byte descriptionMask = (byte)(29 - (ViewConfiguration.getTouchSlop() >> 8));
         Object[] descriptionKey = new Object[1];
         decode(descriptionSeed, descriptionOffset, descriptionShift, descriptionLength, descriptionMask, descriptionKey);
         String description = bundle.getString(((String)descriptionKey[0]).intern());

         VisibilityHolder holder = this.context.getVisibilityHolder();
         // Request body: prefix is set to an empty string and every field other than the four
         // bundle values is set to null.
         TextRecord2 record = new TextRecord2();
         record.text = text;
         record.title = title;
         record.subtitle = subtitle;
         record.prefix = "";
         record.description = description;
         record.attachment = null;
         record.category = null;
         record.tags = null;
         record.link = null;
         record.image = null;
         record.location = null;
         record.source = null;
         record.extra = null;
         // Passed to the call as its second entity; its level field is read after the call
         // returns.
         LevelRecord level = new LevelRecord();
         AccountKey accountKey = holder.accountClient.getAccountKey();

         Object service;
         try {
            // WebSettings.write yields a Class whose no-argument read method is invoked on
            // accountKey to get the service object.
            int tableIndex = (ViewConfiguration.getTapTimeout() >> 16) + 4;
            long uptime = SystemClock.uptimeMillis();
            service = ((Class<?>)WebSettings.write(tableIndex, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 692, (char)(ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("read", new Class[0]).invoke(accountKey, new Object[0]);
         } catch (Throwable e) {
            // Rethrow the wrapped cause when there is one, so the outer catch sees the original
            // exception rather than the reflective wrapper; otherwise the throwable itself is
            // rethrown.
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }

            throw e;
         }

         BaseJsonEntity response;
         try {
            // Arguments for read(String, BaseJsonEntity, BaseJsonEntity, int): the path, the
            // record as request, the level entity and the int 10000.
            Object[] arguments = new Object[4];
            arguments[3] = 10000;
            arguments[2] = level;
            arguments[1] = record;
            arguments[0] = "/p/g";
            response = (BaseJsonEntity)((Class<?>)WebSettings.write(TextUtils.getTrimmedLength("") + 4, 712 - MotionEvent.axisFromString(""), (char)(21962 - View.MeasureSpec.getSize(0)))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class).invoke(service, arguments);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }

            throw e;
         }

         // Loading is marked finished before the response is delivered.
         holder.resultHandler.finishLoading();
         ResultHandler handler = holder.resultHandler;
         int levelValue = level.level;
         handler.deliverResult(response);
         int nextCounter = stepIndex + 53;
         counter = nextCounter % 128;
         int nextParity = nextCounter % 2;
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the throw statement only satisfies the compiler
         // while checked throwables pass through undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Decodes an obfuscated string from the byte table into result[0].
   private static void decode(int charSeed, int indexOffset, short shift, int lengthOffset, byte mask, Object[] result) {
      String decoded;
      // The walk position, previous character and counter live in static fields of
      // WebBackForwardList, so decodes are serialized on this monitor to stop one decode
      // overwriting another's state.
      synchronized (WebBackForwardList.IconCompatParcelizer) {
         StringBuilder builder = new StringBuilder();
         // A sum of -1 means the length is stored in the table. For example, lengthOffset -61 plus
         // byteShift 60 gives -1. Any other sum is used directly as the length.
         int length = lengthOffset + byteShift;
         int lengthFromTable;
         if(length == -1) {
            lengthFromTable = 1;
         } else {
            lengthFromTable = 0;
         }

         if(lengthFromTable != 0) {
            // encoded is used when present and shortBytes otherwise; the same choice is made again
            // for every character below.
            if(encoded != null) {
               length = (byte)(encoded[indexBase + indexOffset] + byteShift);
            } else {
               length = (short)(shortBytes[indexBase + indexOffset] + byteShift);
            }
         }

         // A length of zero or less yields an empty string.
         if(length > 0) {
            // Start at the string's top entry, base + length - 1 when the length came from the
            // table, and walk down to the entry just above the length entry.
            WebBackForwardList.RemoteActionCompatParcelizer = indexOffset + length - 2 + indexBase + (lengthFromTable != 0 ? 1 : 0);
            // The first character comes from the seed alone. Every later character is the previous
            // one plus the table entry after shift and mask, so an error in one step moves all
            // characters after it.
            WebBackForwardList.read = (char)(charSeed + charBase);
            builder.append(WebBackForwardList.read);
            WebBackForwardList.write = WebBackForwardList.read;
            // Counts characters starting at 1, because the seed character has already been
            // appended.
            WebBackForwardList.ComponentActivity$2 = 1;
            while(WebBackForwardList.ComponentActivity$2 < length) {
               if(encoded != null) {
                  byte value = encoded[WebBackForwardList.RemoteActionCompatParcelizer--];
                  WebBackForwardList.read = (char)(WebBackForwardList.write + ((byte)(value + shift) ^ mask));
               } else {
                  short value = shortBytes[WebBackForwardList.RemoteActionCompatParcelizer--];
                  WebBackForwardList.read = (char)(WebBackForwardList.write + ((short)(value + shift) ^ mask));
               }

               builder.append(WebBackForwardList.read);
               WebBackForwardList.write = WebBackForwardList.read;
               WebBackForwardList.ComponentActivity$2++;
            }
         }

         decoded = builder.toString();
      }

      result[0] = decoded;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
