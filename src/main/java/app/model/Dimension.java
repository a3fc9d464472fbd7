/*
 * Supplies the shared ColorLong instance through get() and, via the nested ActionBar, bundles two
 * separate helpers: a Runnable that tells JobInfoSchedulerService a job is done, and a converter
 * from Appointment lists to NamedFlagPayload lists. The other methods of Dimension throw
 * AbstractMethodError when called, so get() is the only one that returns a value.
 */
package app.model;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Dimension implements ObjectStreamException.TaskDescription<ColorLong> {
    @Override // app.model.ObjectStreamException.TaskDescription
    public final Object get() {
        // Reads the static field on every call, so it returns whatever value is set at that
        // moment; a null instance fails with NullPointerException instead of being returned.
        ColorLong colorLong = ColorLong.instance;
        if (colorLong == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return colorLong;
    }

    public void apply(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String first, String second, Bundle bundle, long time) {
        throw new AbstractMethodError();
    }

    public int describeContents() {
        throw new AbstractMethodError();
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

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void write(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        throw new AbstractMethodError();
    }

    public static final class ActionBar implements Runnable {
        private JobInfoSchedulerService service;
        private JobParameters parameters;
        public static final Dimension read = new Dimension();

        public ActionBar() {
        }

        /**
         * Only an ActionBar built with this constructor can run, since the no-argument constructor
         * leaves both fields null.
         */
        public ActionBar(JobInfoSchedulerService jobService, JobParameters parameters) {
            this.service = jobService;
            this.parameters = parameters;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Passing false tells the scheduler that the finished job needs no rescheduling.
            this.service.jobFinished(this.parameters, false);
        }

        public static ArrayList<NamedFlagPayload> read(List<Appointment> list) {
            // Presized to the input; yields one payload per appointment in the same order, and an
            // empty list gives an empty result.
            ArrayList<NamedFlagPayload> arrayList = new ArrayList<>(list.size());
            for (Appointment appointment : list) {
                NamedFlagPayload namedFlagPayload = new NamedFlagPayload();
                namedFlagPayload.write = appointment.seriesId;
                // hasExtra records only whether excludedOn is set: an appointment with any
                // excludedOn value gives true, and one with null gives false.
                namedFlagPayload.hasExtra = appointment.excludedOn != null;
                arrayList.add(namedFlagPayload);
            }
            return arrayList;
        }
    }
}
