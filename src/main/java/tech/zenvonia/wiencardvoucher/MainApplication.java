/*
 * Application subclass that runs the default startup and adds nothing of its own.
 */
package tech.zenvonia.wiencardvoucher;

import android.app.Application;

/**
 * Main Application.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
