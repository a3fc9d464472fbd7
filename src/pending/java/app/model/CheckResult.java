/*
 * Serves a task description that reports a fixed events package name, while each other operation
 * of the outer class throws AbstractMethodError. The nested Application holds a factory, an
 * inflater and a callback. Its execute passes the inflater and callback to the factory's store,
 * then hands the inflater to the factory's scheduler. It also offers a static check that
 * classifies the default display's shape.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Display;
import android.view.WindowManager;
import java.util.Iterator;

public final class CheckResult implements ObjectStreamException.TaskDescription<String> {
    /**
     * Returns the same constant package string on every call.
     */
    @Override
    public Object getEventsPackage() {
        return "com.google.android.datatransport.events";
    }

    public void record(Object a,Object b)
    {
        throw new AbstractMethodError();
    }

    public static final class Application implements ElapsedRealtimeLong.TaskDescription {
        private OperationCanceledException callback;
        private LongDef factory;
        private AnimatorInflater inflater;

        /**
         * Shared CheckResult created once, when Application is first initialized.
         */
        public static final CheckResult INSTANCE = new CheckResult();

        public Application(LongDef factory,AnimatorInflater inflater,OperationCanceledException callback){
            this.factory = factory;
            this.inflater= inflater;
            this.callback = callback;
        }

        /**
         * Leaves all three fields null, so execute needs the three-argument constructor or it
         * fails at factory.store.
         */
        public Application() {}

        /**
         * Compares raw display width and height, e.g. 1080 wide by 1920 high gives 1, and 1920 by
         * 1080 gives 2.
         */
        public static int orientationOf(final Context c)
        {
            WindowManager wm=(WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display=wm.getDefaultDisplay();

            // Equality is tested first because the else branch would otherwise report a square
            // display as landscape (2).
            if(display.getWidth() == display.getHeight()) return 3; // SQUARE ORIENTATION
            else if(display.getWidth() < display.getHeight()) return 1; // PORTRAIT ORIENTATION
            return 2; // LANDSCAPE ORIENTATION

        }

        @Override
        public Object execute() {
            LongDef factory = this.factory;
            AnimatorInflater inflater = this.inflater;
            OperationCanceledException callback = this.callback;

            // The save happens before scheduling, so the inflater is only queued after its record
            // with the callback is stored.
            factory.store.save(inflater, callback);
            factory.scheduler.schedule(inflater, 1);

            // Nothing is produced; callers get null.
            return null;
        }
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public int describeContents() {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new AbstractMethodError();
    }


    public void store(Object hostId, Object epg) {
        throw new AbstractMethodError();
    }

    public void record(String journey, String epg, Bundle bundle, long eventId) {
        throw new AbstractMethodError();
    }



    public Iterator iterator() {
        throw new AbstractMethodError();
    }
}
