/*
 * Wraps a compiled regular expression for replacement and display, and makes it serializable by
 * swapping it for a proxy that holds only the pattern text and flags. On write, writeReplace
 * produces a StateListAnimator; on read, its readResolve compiles the text with the same flags and
 * hands back a fresh ScrollBarDrawable, so callers never see the proxy.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class ScrollBarDrawable implements java.io.Serializable {

   public final Pattern pattern;

   static {
      new Application((byte) 0);
   }

   public ScrollBarDrawable(Pattern pattern) {
      Intrinsics.checkNotNullParameter(pattern, "");
      this.pattern = pattern;
   }

   /**
    * Compiles with default flags; invalid syntax throws PatternSyntaxException from
    * Pattern.compile.
    */
   public ScrollBarDrawable(String pattern) {
      this(compile(pattern));
   }

   private static Pattern compile(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "");
      Pattern compiled = Pattern.compile(pattern);
      Intrinsics.checkNotNullExpressionValue(compiled, "");
      return compiled;
   }

   public final String replaceAll(CharSequence input, String replacement) {
      Intrinsics.checkNotNullParameter(input, "");
      Intrinsics.checkNotNullParameter(replacement, "");
      // Replaces every match; $n group references and backslashes in the replacement are
      // interpreted by Matcher.
      String result = this.pattern.matcher(input).replaceAll(replacement);
      Intrinsics.checkNotNullExpressionValue(result, "");
      return result;
   }

   public final String toString() {
      // Pattern.toString gives the source text, so the flags do not appear.
      String text = this.pattern.toString();
      Intrinsics.checkNotNullExpressionValue(text, "");
      return text;
   }

   // Serializes as pattern text and flags instead of the Pattern itself
   private final Object writeReplace() {
      String text = this.pattern.pattern();
      Intrinsics.checkNotNullExpressionValue(text, "");
      // Keeping the flags means options such as CASE_INSENSITIVE survive the round trip.
      return new StateListAnimator(text, this.pattern.flags());
   }

   public static final class Application {

      private Application() {}

      public Application(byte marker) {
         this();
      }
   }

   static final class StateListAnimator implements java.io.Serializable {

      private final String pattern;
      private final int flags;

      static {
         new Application((byte) 0);
      }

      public StateListAnimator(String pattern, int flags) {
         Intrinsics.checkNotNullParameter(pattern, "");
         this.pattern = pattern;
         this.flags = flags;
      }

      // Recompiles the pattern when deserialized
      private final Object readResolve() {
         Pattern compiled = Pattern.compile(this.pattern, this.flags);
         Intrinsics.checkNotNullExpressionValue(compiled, "");
         return new ScrollBarDrawable(compiled);
      }

      public static final class Application {

         private Application() {}

         public Application(byte marker) {
            this();
         }
      }
   }
}
