/*
 * Holds an Activity, a Context and a Handler fixed at construction, and exposes them through
 * package-level getters; subclasses supply getHost(). Most other hooks are no-ops or return fixed
 * values. Starting an activity goes straight through the context.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class Error<E> extends EnumConstantNotPresentException {
  final Context context;
  final Handler handler;
  public final Float floatHelper;
  private final Activity activity;
  private final int requestCode;

  private Error(Activity activity, Context context, Handler handler) {
    this.floatHelper = new Float();
    this.activity = activity;
    // A null context is rejected after floatHelper and activity are already set; requestCode is
    // always 0.
    if (context == null) {
      throw new NullPointerException("context == null");
    }
    this.context = context;
    this.handler = handler;
    this.requestCode = 0;
  }

  Error(Deprecated fragmentActivity) {
    // The same object serves as both activity and context. new Handler() binds to the calling
    // thread's Looper, so this must run on a thread that has one.
    this(fragmentActivity, fragmentActivity, new Handler());
  }

  public abstract E getHost();

  public void onDetach() {
  }

  public LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(context);
  }

  public void onRequestPermissions(Comparable comparable, String[] strArr, int i) {
  }

  public boolean shouldDisplayDecor() {
    return true;
  }

  void onAttach(Comparable comparable) {
  }

  public void startActivityFromFragment(Comparable comparable, Intent intent, int i, Bundle bundle) {
    // Only request code -1 is accepted; any other value throws IllegalStateException. The fragment
    // and the options bundle are ignored.
    if (i != -1) {
      throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
    }
    context.startActivity(intent);
  }

  @Override
  public android.view.View findViewById(int i11) {
    return null;
  }

  public boolean supportsStateSaving() {
    return true;
  }

  public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
  }

  public int getRequestCode() {
    return requestCode;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  final Activity getActivity() {
    return activity;
  }

  final Context getContext() {
    return context;
  }

  final Handler getHandler() {
    return handler;
  }
}
