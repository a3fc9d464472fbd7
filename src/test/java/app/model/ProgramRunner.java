package app.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): runs a program under Robolectric from its manifest, as the system would start it, follows
 * the screens that it hands over to and shows what their windows show: the texts on standard output and a PNG of the
 * last under target/start/.
 * <p>
 * Settings: -Dstart.manifest (default src/main/AndroidManifest.xml; its launcher is started), -Dstart.activity (a
 * class name, instead of the launcher), -Dstart.action, -Dstart.data (a URI), -Dstart.extras ("key=value;key=value",
 * values true/false or whole numbers become booleans or ints, the rest strings), -Dstart.waitMs (time to let pass).
 * {@link Start} runs the phone app, {@link StartWatch} the watch app.
 */
public abstract class ProgramRunner {
    /** Starts the launcher of the manifest (or the start.* settings' activity) and shows the window that it ends at. */
    protected void run(String defaultManifest) throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get(System.getProperty("start.manifest", defaultManifest))));
        String name = System.getProperty("start.activity", launcher(manifest));
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String data = System.getProperty("start.data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else if (value.matches("-?\\d{1,9}")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        intent.setComponent(new ComponentName("nl.sydatro.bankieren.unbranded", name));
        Activity activity;
        View root;
        while (true) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            try {
                controller.setup();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.getLong("start.waitMs", 1000L)));
            } catch (RuntimeException e) {
                // The program stopped where its own code stops (e.g. at a hidden string); show what it got to.
                System.out.println("== stopped: " + e);
                for (StackTraceElement frame : e.getStackTrace()) {
                    if (frame.getClassName().startsWith("app.") || frame.getClassName().startsWith("nl.")) {
                        System.out.println("   at " + frame);
                        break;
                    }
                }
            }
            activity = controller.get();
            root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            printTexts(root);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The program hands over to its next screen (e.g. the watch's error screen): follow it and picture that one.
            System.out.println("== started next: " + next);
            intent = next;
        }
        if (root.getWidth() == 0) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    static String launcher(String manifest) {
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"(?:(?!</activity>|<activity).)*android.intent.category.LAUNCHER", Pattern.DOTALL).matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("no launcher in the manifest");
        }
        return m.group(1);
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
