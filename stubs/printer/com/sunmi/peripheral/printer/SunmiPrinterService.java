/* Stand-in for the printer SDK's service interface (see InnerPrinterManager); the app calls none of its members. */
package com.sunmi.peripheral.printer;

public interface SunmiPrinterService {
}
