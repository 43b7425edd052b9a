/*
 * Mirrors the printer service's connection state onto the application, setting its service on
 * connect and clearing it on disconnect.
 */
package printer

import com.fenrorel.twms.pda.TwmsApplication
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.SunmiPrinterService

/** Keeps the bound inner printer service on the application. */
class PrinterServiceConnection(private val application: TwmsApplication) : InnerPrinterCallback() {
    override fun onConnected(service: SunmiPrinterService) {
        application.printerService = service
    }

    override fun onDisconnected() {
        // Cleared so the application holds no service after the disconnect.
        application.printerService = null
    }
}
