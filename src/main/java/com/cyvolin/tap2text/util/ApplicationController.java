/*
 * Application subclass created at process start: it logs, keeps itself in a static field, then
 * runs DatabaseConverter.convert with itself as the context.
 */
package com.cyvolin.tap2text.util;

import preferenceconverter.DatabaseConverter;

import android.app.Application;
import android.util.Log;

public class ApplicationController extends Application {

    private static ApplicationController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ApplicationController","App:onCreate");
        instance = this;
        DatabaseConverter.convert(this);
    }
}
