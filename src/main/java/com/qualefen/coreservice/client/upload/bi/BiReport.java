/*
 * Static BI entry point: init builds one shared socket client and starts its first connection five
 * seconds later, and report forwards records to it.
 */
package com.qualefen.coreservice.client.upload.bi;

import android.os.Handler;

import java.util.UUID;

/**
 * Bi上报相关API
 */
public class BiReport {

    private static BiSocketClient client;

    private static final int DELAY_TIME = 5 * 1000;


    public static void init() {
        client = new BiSocketClient();

        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                client.connectServer();
            }
        }, DELAY_TIME);
    }

    public static String createId() {
        return UUID.randomUUID().toString();
    }

    /**
     * BI数据上报
     *
     * @param tableName 上报的表格名称
     * @param data      上报的报文参数
     */
    public static void report(String tableName, String data) {
        // Reports made before init are dropped, not buffered.
        if (client != null) {
            client.biReport(tableName, data);
        }
    }

}
