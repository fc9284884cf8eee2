/*
 * Keeps a static handle to the running Application and runs two subclass setup hooks during
 * onCreate.
 */
package com.lorrarex.lib_wenchang.application;

import android.app.Application;

/**
 * 各模块共用的 Application 基类：记住当前实例（getInstance()），启动时依次调用
 * initModuleApp()（模块初始化）和 initModuleAppData()（模块数据初始化）。
 */
public abstract class ZKBaseApplication extends Application {

    private static ZKBaseApplication app;

    public static ZKBaseApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the hooks run, so anything they call can already use getInstance().
        app = this;
        initModuleApp();
        initModuleAppData();
    }

    public abstract void initModuleApp();

    public abstract void initModuleAppData();
}
