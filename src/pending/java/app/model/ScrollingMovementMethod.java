/*
 * Singleton file-name filter that accepts an entry when BulletSpan.access$1400 accepts its name;
 * the directory is ignored.
 */
package app.model;

import java.io.File;
import java.io.FilenameFilter;

public final class ScrollingMovementMethod implements FilenameFilter {

   public static final ScrollingMovementMethod INSTANCE = new ScrollingMovementMethod();

   private ScrollingMovementMethod() {}

   public final boolean accept(File dir, String name) {
      return BulletSpan.access$1400(name);
   }
}
