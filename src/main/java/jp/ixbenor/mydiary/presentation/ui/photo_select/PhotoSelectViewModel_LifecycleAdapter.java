/*
 * Connects PhotoSelectViewModel to lifecycle events by forwarding ON_CREATE to the receiver's
 * onCreate. Every other event, and every call made with onAny set, returns without doing anything.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PhotoSelectViewModel_LifecycleAdapter implements GeneratedAdapter {
  final PhotoSelectViewModel mReceiver;

  PhotoSelectViewModel_LifecycleAdapter(PhotoSelectViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // This adapter has no any-event handler, so the catch-all pass is skipped.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger the call always goes through; with a logger, the call is made only if
      // approveCall allows it for this receiver.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
  }
}
