/*
 * Stand-in for the terminal's printer SDK (the device's inner printer service can't be had here):
 * only the members that the app calls. bindService hands the callback a printer service at once,
 * as the device's service does once it is bound.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("context and callback are required");
        }
        callback.onConnected(new SunmiPrinterService() {
        });
        return true;
    }
}
