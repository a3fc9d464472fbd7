/*
 * Builds a WorkerComponent from four injected sources: an executor, a store, a scheduler and a
 * clock. Each get call pulls a fresh value from every source in that fixed order and passes them
 * to a new WorkerComponent. Every other method throws AbstractMethodError, so get is the only one
 * that returns.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class WorkerComponentFactory implements Injection.InstanceFactory<WorkerComponent> {
   private final InstanceSource<Executor> executorProvider;
   private final InstanceSource<WorkerStore> resProvider;
   private final InstanceSource<WorkerScheduler> threadProvider;
   private final InstanceSource<WorkerClock> erlProvider;

   public WorkerComponentFactory(InstanceSource<Executor> executorProvider, InstanceSource<WorkerStore> resProvider, InstanceSource<WorkerScheduler> threadProvider, InstanceSource<WorkerClock> erlProvider) {
      this.executorProvider = executorProvider;
      this.resProvider = resProvider;
      this.threadProvider = threadProvider;
      this.erlProvider = erlProvider;
   }

   @Override
   public final Object get() {
      // The order of these calls is the order in which the sources are asked, which matters if a
      // source has side effects.
      Executor executor = this.executorProvider.get();
      WorkerStore store = this.resProvider.get();
      WorkerScheduler scheduler = this.threadProvider.get();
      WorkerClock clock = this.erlProvider.get();
      return new WorkerComponent(executor, store, scheduler, clock);
   }

   /**
    * This and the methods below always throw AbstractMethodError.
    */
   public void accept(Object first, Object second) {
      throw new AbstractMethodError();
   }

   public void logEvent(String first, String second, Bundle extras, long value) {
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

   public void put(Object first, Object second) {
      throw new AbstractMethodError();
   }

   public void writeToParcel(Parcel dest, int flags) {
      throw new AbstractMethodError();
   }
}
