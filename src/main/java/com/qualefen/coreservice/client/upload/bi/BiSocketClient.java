/*
 * Sends BI records to a server on the loopback address at port 9191, one JSON object per line.
 * Connect, send and watch tasks run on a fixed pool of ten threads, and they hold this object's
 * monitor while touching the socket, the writer, isConnected or the buffer. A failed send keeps
 * the message among the newest 20 and queues a reconnect, and a successful connect re-queues every
 * buffered message. A failed connect is retried every 10 seconds on a separate timer thread, up to
 * three times.
 */
package com.qualefen.coreservice.client.upload.bi;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * bi上报 Socket客户端
 * 1、Socket连接的动作是异步任务
 * 2、提供断线重连机制，重连时间间隔10秒，最大重连次数3次。如果超过重连次数，则停止重连，需要下次使用才会重连。
 * 3、断线后的数据采用缓存的方式，只缓存最新的20条数据。
 * 4、bi上报，需要提供参数 数据表名称tableName，以及data报文
 * 5、连接本机socket服务端，端口号9191
 */

public class BiSocketClient {

    private static final String TAG = "BiSocketClient";

    private static final int PORT = 9191; //bi上报的端口号
    private static final int DELAY_SECONEDS = 10; //10秒延迟
    private static final int CORE_POOL_SIZE = 10;
    private static final int MAX_BUF_SIZE = 20;
    private static final int MAX_RETRY = 3;

    private Socket socket;
    private ExecutorService executorService;
    private ScheduledExecutorService timerExecutor;
    private ScheduledFuture timerFuture;
    private BufferedWriter bufferedWriter;
    private OutputStream outputStream;
    /**
     * Read and written only inside the monitor, so a send never sees a half-finished connect.
     */
    private boolean isConnected = false;
    /**
     * Atomic because the timer thread increments it while pool threads reset it.
     */
    private AtomicInteger retryCount;
    /**
     * A plain LinkedList, so every access holds the monitor: the offer in handleSocketBroken and
     * the loop in sendBufferMsg.
     */
    private LimitQueue<String> bufferMsg;

    public BiSocketClient() {
        final AtomicInteger threadNum = new AtomicInteger(0);
        executorService = Executors.newFixedThreadPool(CORE_POOL_SIZE, new ThreadFactory() {

            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "BiSocketClient Thread-" + threadNum.incrementAndGet());
            }
        });
        timerExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "BiSocketClient Timer");
            }
        });
        retryCount = new AtomicInteger(0);
        bufferMsg = new LimitQueue<>(MAX_BUF_SIZE);
    }

    public void connectServer() {
        Log.i(TAG, "connectServer");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // This lock guards socket, writer and isConnected for connect and send tasks.
                synchronized (BiSocketClient.this) {
                    //已经处于连接状态
                    if (isConnected) {
                        // A queued reconnect found the link already up, so pending retries are
                        // cancelled and the count is cleared.
                        resetRetryConnect();
                        return;
                    }
                    try {
                        // getByName(null) yields the loopback address, so only a server on this
                        // device is reached.
                        InetAddress serverAddr = InetAddress.getByName(null);
                        socket = new Socket(serverAddr, PORT);
                        if (socket.isConnected()) {
                            Log.i(TAG, "socket connectServer success!");
                            isConnected = true;
                            outputStream = socket.getOutputStream();
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
                            resetRetryConnect();

                            // sendBufferMsg only queues send tasks, so buffered messages go out
                            // after this block releases the monitor, behind any sends already
                            // queued.
                            checkConnectStatus(socket);
                            sendBufferMsg();
                        }
                    } catch (IOException e) {
                        Log.i(TAG, "socket connectServer failed:" + e.toString());
                        retryConnectServer();
                    }
                }

            }
        });
    }

    public void biReport(String tableName, String data) {
        // Null or empty table names and payloads are dropped without buffering.
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(data)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tableName", tableName);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For tableName t and data d this gives {"tableName":"t","data":"d"}; data goes in as a
        // string, so a JSON payload is escaped rather than nested.
        String msg = jsonObject.toString();
        sendSocketMsg(msg);
    }

    private void retryConnectServer() {
        // Trace: a failure at count 0 schedules a retry that raises it to 1, and failures at 1 and
        // 2 schedule retries 2 and 3. A failure at 3 stops and resets the count to 0, so a later
        // connectServer call starts a fresh cycle.
        if (retryCount.get() >= MAX_RETRY) {
            resetRetryConnect();
            Log.i(TAG, "stop retry connectServer");
            return;
        }
        timerFuture = timerExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                retryCount.incrementAndGet();
                Log.i(TAG, "retry connectServer-" + retryCount.get());
                connectServer();
            }
        }, DELAY_SECONEDS, TimeUnit.SECONDS);
    }

    /**
     * 重置重试机制操作
     */
    private void resetRetryConnect() {
        if (timerFuture != null) {
            timerFuture.cancel(true);
        }
        retryCount.set(0);
    }

    private void sendSocketMsg(final String msg) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (BiSocketClient.this) {
                    //检查是否已经连接
                    if (isConnected && bufferedWriter != null) {
                        try {
                            bufferedWriter.write(msg);
                            // The newline ends each record so the server can split the stream by
                            // line, and flush pushes it out at once.
                            bufferedWriter.newLine();
                            bufferedWriter.flush();
                            Log.i(TAG, "send bi socket msg：" + msg);
                        } catch (IOException e) {
                            Log.i(TAG, "sendSocketMsg failed:" + e.toString());
                            //重置socket
                            handleSocketBroken(msg);
                        }
                    } else {
                        //重置socket
                        handleSocketBroken(msg);
                    }
                }
            }
        });
    }

    private void checkConnectStatus(final Socket socket) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // read blocks this pool thread while the connection stays open, and -1 means
                    // the server closed it. This only clears isConnected; the next send finds it
                    // false and triggers the reconnect.
                    if (socket.getInputStream().read() == -1) {
                        //代表该Socket连接已经断开了
                        Log.i(TAG, "the socket connection is interrupted!");
                        synchronized (BiSocketClient.this) {
                            isConnected = false;
                        }
                        resetRetryConnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Called with the monitor held, and connectServer only queues a task, so the reconnect runs
     * after this send task releases the monitor.
     */
    private void handleSocketBroken(String msg) {
        Log.i(TAG, "handleSocketBroken");
        isConnected = false;
        bufferMsg.offer(msg);
        closeResource(bufferedWriter);
        closeResource(outputStream);
        closeResource(socket);
        connectServer();
    }

    private void sendBufferMsg() {
        // Both the re-queue and the clear run under the monitor, so no new failure can add a
        // message in between.
        for (String msg : bufferMsg) {
            sendSocketMsg(msg);
        }
        bufferMsg.clear();
    }

    private void closeResource(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 有容量的队列
     */
    private class LimitQueue<E> extends LinkedList<E> {

        private int limit;

        public LimitQueue(int limit) {
            this.limit = limit;
        }

        @Override
        public boolean offer(E e) {
            // When full, the oldest entry at the head is dropped: with 20 stored, the 21st failed
            // message evicts the first. Only offer enforces the limit.
            if (size() >= limit) {
                poll();
            }
            return super.offer(e);
        }
    }

}
