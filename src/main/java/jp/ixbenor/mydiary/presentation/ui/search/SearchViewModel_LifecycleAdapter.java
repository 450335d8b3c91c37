/*
 * Connects SearchViewModel to lifecycle events by forwarding ON_DESTROY to clearSearchResult. All
 * other events, and every call made with onAny set, return without doing anything.
 */
package jp.ixbenor.mydiary.presentation.ui.search;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SearchViewModel_LifecycleAdapter implements GeneratedAdapter {
  final SearchViewModel mReceiver;

  SearchViewModel_LifecycleAdapter(SearchViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // There is no any-event handler here, so the catch-all pass ends at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // A null logger lets the call through; otherwise approveCall decides whether
      // clearSearchResult runs for this receiver.
      if (!hasLogger || logger.approveCall("clearSearchResult", 1)) {
        mReceiver.clearSearchResult();
      }
      return;
    }
  }
}
