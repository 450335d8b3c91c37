/*
 * Forwards lifecycle events to an AlbumSelectViewModel. callMethods returns at once on the onAny
 * pass, calls the receiver's onCreate on ON_CREATE, and does nothing for any other event.
 */
package jp.ixbenor.mydiary.presentation.ui.album_select;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AlbumSelectViewModel_LifecycleAdapter implements GeneratedAdapter {
    final AlbumSelectViewModel mReceiver;

    AlbumSelectViewModel_LifecycleAdapter(AlbumSelectViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger the call always runs; with a logger, approveCall decides whether
            // onCreate runs for this event.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
    }
}
