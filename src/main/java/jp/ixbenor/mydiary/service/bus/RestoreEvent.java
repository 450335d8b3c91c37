/*
 * Event object carrying a single boolean restore outcome, fixed when it is constructed.
 */
package jp.ixbenor.mydiary.service.bus;

/**
 * 復元イベント
 */
public class RestoreEvent {


    public final boolean isRestorePositive;

    public RestoreEvent(boolean isRestorePositive) {
        this.isRestorePositive = isRestorePositive;
    }


}
