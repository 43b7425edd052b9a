/*
 * Starts the app by creating its shared managers and storing them in static fields of
 * AppContainer. It then passes the account manager, data store and warehouse manager to
 * ApiClient's static fields before ApiClient.init runs, and finally asks the Sunmi inner printer
 * manager to bind its printer service with a PrinterServiceConnection that holds this application.
 */
package com.fenrorel.twms.pda;

import android.app.Application;

import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import di.AppContainer;

import manager.AccountManager;
import manager.DataStore;
import manager.SessionManager;

import network.ApiClient;

import prefs.DeparturePrefs;
import prefs.WarehouseManager;

import nfc.NfcHelper;

import printer.PrinterServiceConnection;

import scanner.ScannerManager;

public final class TwmsApplication extends Application {
    public SunmiPrinterService printerService;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppContainer.accountManager = new AccountManager(this);
        AppContainer.dataStore = new DataStore(this);
        AppContainer.warehouseManager = new WarehouseManager(this);
        AppContainer.sessionManager = new SessionManager(this);
        AppContainer.scannerManager = new ScannerManager();
        AppContainer.nfcHelper = new NfcHelper();
        AppContainer.departurePrefs = new DeparturePrefs(this);
        // These read back values stored just above, so the AppContainer assignments must stay
        // before this block, and all of ApiClient's fields must be set before init is called.
        ApiClient.accountManager = AppContainer.getAccountManager();
        ApiClient.dataStore = AppContainer.getDataStore();
        ApiClient.warehouseManager = AppContainer.warehouseManager;
        ApiClient.init();
        try {
            InnerPrinterManager.getInstance().bindService(this, new PrinterServiceConnection(this));
        } catch (InnerPrinterException e) {
            // Printer binding errors are ignored.
        }
    }
}
