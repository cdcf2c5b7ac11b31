package com.qualefen.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the robot's BI collector, the program that BiSocketClient sends its records to:
 * a server on 127.0.0.1:9191 that reads one JSON line per record, {"tableName":..., "data":...},
 * and keeps the records by table. Run by hand (main, optional port argument) it prints each
 * record as it comes.
 */
public class BiCollectorStub {

    public static final int DEFAULT_PORT = 9191;

    private final int port;
    private final boolean print;
    private final Map<String, List<String>> records = new LinkedHashMap<>();
    private final List<Socket> clients = new ArrayList<>();
    private int count;
    private ServerSocket server;

    public BiCollectorStub() {
        this(DEFAULT_PORT, false);
    }

    public BiCollectorStub(int port, boolean print) {
        this.port = port;
        this.print = print;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BiCollectorStub(port, true).start();
        System.out.println("BI collector listening on 127.0.0.1:" + port);
    }

    public synchronized void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        final ServerSocket listening = server;
        new Thread(new Runnable() {
            @Override
            public void run() {
                accept(listening);
            }
        }, "BiCollectorStub accept").start();
    }

    /** Closes the listening socket and every connection, as if the collector went down. */
    public synchronized void stop() {
        close(server);
        for (Socket client : clients) {
            close(client);
        }
        clients.clear();
    }

    /** The data of every record of this table, in arrival order. */
    public synchronized List<String> records(String tableName) {
        List<String> data = records.get(tableName);
        return data == null ? new ArrayList<String>() : new ArrayList<>(data);
    }

    /** All records, by table. */
    public synchronized Map<String, List<String>> records() {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : records.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    public synchronized int count() {
        return count;
    }

    /** Waits until at least n records have come in; false if the timeout passes first. */
    public synchronized boolean awaitCount(int n, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (count < n) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    private void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            final Socket client;
            try {
                client = listening.accept();
            } catch (IOException e) {
                return;
            }
            synchronized (this) {
                if (listening != server || listening.isClosed()) {
                    close(client);
                    return;
                }
                clients.add(client);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    read(client);
                }
            }, "BiCollectorStub client").start();
        }
    }

    private void read(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    keep(line);
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            synchronized (this) {
                clients.remove(client);
            }
            close(client);
        }
    }

    private void keep(String line) {
        String tableName;
        String data;
        try {
            JsonObject record = JsonParser.parseString(line).getAsJsonObject();
            tableName = string(record.get("tableName"));
            data = string(record.get("data"));
        } catch (RuntimeException e) {
            System.err.println("BI collector: not a record: " + line);
            return;
        }
        synchronized (this) {
            List<String> table = records.get(tableName);
            if (table == null) {
                table = new ArrayList<>();
                records.put(tableName, table);
            }
            table.add(data);
            count++;
            notifyAll();
        }
        if (print) {
            System.out.println("[" + tableName + "] " + data);
        }
    }

    private static String string(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
