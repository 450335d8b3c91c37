/*
 * Provides one static Otto Bus instance, shared by every piece of code that references BUS.
 */
package jp.ixbenor.mydiary.service.bus;

import com.squareup.otto.Bus;

public class BusHolder {

    public static final Bus BUS = new Bus();
}
