/*
 * Event carrying one boolean: whether the billing dialog ended with a positive choice.
 */
package jp.ixbenor.mydiary.service.bus;

/**
 * 合意表示ダイアログのイベント処理Bus
 */
public class BillingDialogEvent {

    public final boolean isPositive;

    public BillingDialogEvent(boolean isPositive) {
        this.isPositive = isPositive;
    }
}
