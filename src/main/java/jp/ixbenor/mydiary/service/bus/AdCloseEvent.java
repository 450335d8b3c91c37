package jp.ixbenor.mydiary.service.bus;

/**
 * 広告が閉じるイベント
 */
public class AdCloseEvent {
}
