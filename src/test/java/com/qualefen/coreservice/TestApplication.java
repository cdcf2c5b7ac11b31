package com.qualefen.coreservice;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The tests' application. The robot config file points the crash-report server at a closed port
 * of this machine before any test runs, so no test reaches the fixed address the SDK names; tests
 * that need the server write their own entry.
 */
public class TestApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        File config = new File(Environment.getExternalStorageDirectory(),
                "robot/config/remote.properties");
        config.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(config)) {
            out.write("crash_server=http://127.0.0.1:9\n".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
