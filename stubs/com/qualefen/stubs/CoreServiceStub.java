/*
 * Stand-in for the robot's core service (com.qualefen.coreservice.service.CoreService), another
 * program on the robot that drives its hardware. RobotApi binds it for IModuleRegistry and
 * FirstConfigApi binds it with the action IFirstConfigRegistry. This stand-in has no hardware: it
 * answers each startAction and stopAction through the listener it was given, with what it
 * received, keeps status listeners by type and hands each status report to those of that type,
 * keeps the module callback it was set so a request can be handed to it, and returns a request id
 * for first-configuration requests and commands. It records every call so tests can read them.
 */
package com.qualefen.stubs;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import com.qualefen.coreservice.IFirstConfigRegistry;
import com.qualefen.coreservice.IModuleCallback;
import com.qualefen.coreservice.IModuleRegistry;
import com.qualefen.coreservice.IStatusListener;
import com.qualefen.coreservice.client.Definition;
import com.qualefen.coreservice.client.IntentUtil;
import com.qualefen.coreservice.listener.IActionListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

public class CoreServiceStub extends Service {

    /** The action FirstConfigApi binds with. */
    public static final String ACTION_FIRST_CONFIG = IFirstConfigRegistry.class.getName();

    /** One startAction as it arrived. */
    public static final class StartCall {
        public final int reqId;
        public final int actionId;
        public final String params;
        public final IActionListener listener;

        StartCall(int reqId, int actionId, String params, IActionListener listener) {
            this.reqId = reqId;
            this.actionId = actionId;
            this.params = params;
            this.listener = listener;
        }
    }

    /** One stopAction as it arrived. */
    public static final class StopCall {
        public final int reqId;
        public final int actionId;
        public final boolean isResetHW;

        StopCall(int reqId, int actionId, boolean isResetHW) {
            this.reqId = reqId;
            this.actionId = actionId;
            this.isResetHW = isResetHW;
        }
    }

    /** Any other call: the method's name and its arguments in order. */
    public static final class Call {
        public final String method;
        public final List<Object> args;

        Call(String method, Object... args) {
            this.method = method;
            this.args = Arrays.asList(args);
        }
    }

    public final List<StartCall> startCalls = new CopyOnWriteArrayList<>();
    public final List<StopCall> stopCalls = new CopyOnWriteArrayList<>();
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    /** The callback last given to setCallback. */
    public volatile IModuleCallback moduleCallback;

    /**
     * The running action of each action id, answered again when it is stopped (all of them for
     * ACTION_STOP_ALL_ACTIONS).
     */
    private final Map<Integer, StartCall> mRunning = new HashMap<>();
    /** Status listeners by id, each with its type. */
    private final Map<String, Object[]> mStatusListeners = new LinkedHashMap<>();
    private final Set<String> mStatusSockets = new HashSet<>();
    /** Requests handed to the module and not yet finished. */
    private final Set<Integer> mPendingRequests = new HashSet<>();
    private final AtomicInteger mNextStatusId = new AtomicInteger(1);
    private final AtomicInteger mNextRequestId = new AtomicInteger(1);

    private final IModuleRegistry.Stub mModuleRegistry = new IModuleRegistry.Stub() {
        @Override
        public void setCallback(IModuleCallback callback) {
            calls.add(new Call("setCallback", callback));
            moduleCallback = callback;
        }

        @Override
        public boolean isActive() {
            calls.add(new Call("isActive"));
            return true;
        }

        @Override
        public void disableEmergency() {
            calls.add(new Call("disableEmergency"));
        }

        @Override
        public void disableBattery() {
            calls.add(new Call("disableBattery"));
        }

        @Override
        public void resetSystemStatus() {
            calls.add(new Call("resetSystemStatus"));
        }

        @Override
        public int startAction(int reqId, int action, String params, IActionListener listener)
                throws RemoteException {
            return CoreServiceStub.this.startAction(reqId, action, params, listener);
        }

        @Override
        public int stopAction(int reqId, int action, boolean isResetHW) throws RemoteException {
            stopCalls.add(new StopCall(reqId, action, isResetHW));
            List<StartCall> stopped = new ArrayList<>();
            synchronized (mRunning) {
                if (action == Definition.ACTION_STOP_ALL_ACTIONS) {
                    stopped.addAll(mRunning.values());
                    mRunning.clear();
                } else if (mRunning.containsKey(action)) {
                    stopped.add(mRunning.remove(action));
                }
            }
            for (StartCall running : stopped) {
                if (running.listener != null) {
                    running.listener.onResult(Definition.RESULT_STOP,
                            json("reqId", reqId, "action", running.actionId,
                                    "isResetHW", isResetHW));
                }
            }
            return Definition.ACTION_RESPONSE_SUCCESS;
        }

        @Override
        public boolean finishModuleParser(int reqId, boolean result) {
            calls.add(new Call("finishModuleParser", reqId, result));
            return finishRequest(reqId);
        }

        @Override
        public boolean finishModuleWithResponse(int reqId, boolean result, String response) {
            calls.add(new Call("finishModuleWithResponse", reqId, result, response));
            return finishRequest(reqId);
        }

        @Override
        public boolean installPatch(Bundle bundle) {
            calls.add(new Call("installPatch", bundle));
            return true;
        }

        @Override
        public int setLambColor(int reqId, int target, int color) {
            calls.add(new Call("setLambColor", reqId, target, color));
            return Definition.ACTION_RESPONSE_SUCCESS;
        }

        @Override
        public int setLambAnimation(int reqId, int target, int start, int end, int startTime,
                int endTime, int repeat, int onTime, int freeze) {
            calls.add(new Call("setLambAnimation", reqId, target, start, end, startTime, endTime,
                    repeat, onTime, freeze));
            return Definition.ACTION_RESPONSE_SUCCESS;
        }

        @Override
        public String registerStatusListener(String type, IStatusListener listener) {
            return CoreServiceStub.this.registerStatusListener(type, listener);
        }

        @Override
        public boolean unregisterStatusListener(String id) {
            return CoreServiceStub.this.unregisterStatusListener(id);
        }

        @Override
        public boolean startStatusSocket(String type, int socketPort) {
            calls.add(new Call("startStatusSocket", type, socketPort));
            synchronized (mStatusSockets) {
                return mStatusSockets.add(type + ":" + socketPort);
            }
        }

        @Override
        public boolean closeStatusSocket(String type, int socketPort) {
            calls.add(new Call("closeStatusSocket", type, socketPort));
            synchronized (mStatusSockets) {
                return mStatusSockets.remove(type + ":" + socketPort);
            }
        }

        @Override
        public void sendStatusReport(String type, String data) throws RemoteException {
            calls.add(new Call("sendStatusReport", type, data));
            List<IStatusListener> targets = new ArrayList<>();
            synchronized (mStatusListeners) {
                for (Object[] entry : mStatusListeners.values()) {
                    if (entry[0].equals(type)) {
                        targets.add((IStatusListener) entry[1]);
                    }
                }
            }
            for (IStatusListener listener : targets) {
                listener.onStatusUpdate(type, data);
            }
        }

        @Override
        public int getHWStatus(int function) {
            calls.add(new Call("getHWStatus", function));
            return Definition.HW_STATUS_IDLE;
        }

        @Override
        public int setLight(int reqId, String params) {
            calls.add(new Call("setLight", reqId, params));
            return Definition.ACTION_RESPONSE_SUCCESS;
        }
    };

    private final IFirstConfigRegistry.Stub mFirstConfigRegistry = new IFirstConfigRegistry.Stub() {
        @Override
        public int sendFirstConfigRequest(String type, String param) {
            calls.add(new Call("sendFirstConfigRequest", type, param));
            return mNextRequestId.getAndIncrement();
        }

        @Override
        public int sendFirstConfigCommand(String cmdAction, String cmdParam) {
            calls.add(new Call("sendFirstConfigCommand", cmdAction, cmdParam));
            return mNextRequestId.getAndIncrement();
        }

        @Override
        public String registerStatusListener(String type, IStatusListener listener) {
            return CoreServiceStub.this.registerStatusListener(type, listener);
        }

        @Override
        public boolean unregisterStatusListener(String id) {
            return CoreServiceStub.this.unregisterStatusListener(id);
        }

        @Override
        public int startAction(int reqId, int action, String params, IActionListener listener)
                throws RemoteException {
            return CoreServiceStub.this.startAction(reqId, action, params, listener);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && ACTION_FIRST_CONFIG.equals(intent.getAction())) {
            return mFirstConfigRegistry;
        }
        return mModuleRegistry;
    }

    /**
     * Records the action and answers at once through its listener with onResult(RESULT_OK,
     * {"reqId","action","params"}); the action stays running until it is stopped.
     */
    private int startAction(int reqId, int action, String params, IActionListener listener)
            throws RemoteException {
        StartCall call = new StartCall(reqId, action, params, listener);
        startCalls.add(call);
        synchronized (mRunning) {
            mRunning.put(action, call);
        }
        if (listener != null) {
            listener.onResult(Definition.RESULT_OK,
                    json("reqId", reqId, "action", action, "params", params));
        }
        return Definition.ACTION_RESPONSE_SUCCESS;
    }

    private String registerStatusListener(String type, IStatusListener listener) {
        calls.add(new Call("registerStatusListener", type, listener));
        String id = "status-" + mNextStatusId.getAndIncrement();
        synchronized (mStatusListeners) {
            mStatusListeners.put(id, new Object[]{type, listener});
        }
        return id;
    }

    private boolean unregisterStatusListener(String id) {
        calls.add(new Call("unregisterStatusListener", id));
        synchronized (mStatusListeners) {
            return mStatusListeners.remove(id) != null;
        }
    }

    private boolean finishRequest(int reqId) {
        synchronized (mPendingRequests) {
            return mPendingRequests.remove(reqId);
        }
    }

    /**
     * Hands a request to the module callback last set; the module answers it with
     * finishModuleParser(reqId, ...). Returns false when no callback is set.
     */
    public boolean sendRequest(int reqId, String reqType, String reqText, String reqParam)
            throws RemoteException {
        IModuleCallback callback = moduleCallback;
        if (callback == null) {
            return false;
        }
        synchronized (mPendingRequests) {
            mPendingRequests.add(reqId);
        }
        callback.onSendRequest(reqId, reqType, reqText, reqParam);
        return true;
    }

    /** The last startAction received, or null. */
    public StartCall lastStart() {
        return startCalls.isEmpty() ? null : startCalls.get(startCalls.size() - 1);
    }

    /** The last stopAction received, or null. */
    public StopCall lastStop() {
        return stopCalls.isEmpty() ? null : stopCalls.get(stopCalls.size() - 1);
    }

    /** The last call of the named method (one not recorded as a start or stop), or null. */
    public Call lastCall(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).method.equals(method)) {
                return calls.get(i);
            }
        }
        return null;
    }

    private static String json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    /**
     * Under Robolectric: creates the service and makes binding the core service give its
     * binders, IModuleRegistry for RobotApi's intent and IFirstConfigRegistry for the action
     * ACTION_FIRST_CONFIG. With acrossParcel the binders hide their local interface, so every call
     * goes through the AIDL proxy and a Parcel as it would from another process.
     */
    public static CoreServiceStub install(boolean acrossParcel) {
        CoreServiceStub service = Robolectric.setupService(CoreServiceStub.class);
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        ComponentName name = new ComponentName(Definition.CORE_PACKAGE_NAME,
                Definition.CORE_SERVICE_NAME);
        Intent firstConfig = IntentUtil.createExplicitIntent(Definition.CORE_SERVICE_NAME,
                ACTION_FIRST_CONFIG);
        IBinder module = service.onBind(new Intent());
        IBinder config = service.onBind(firstConfig);
        if (acrossParcel) {
            module = new ParcelBinder((Binder) module);
            config = new ParcelBinder((Binder) config);
        }
        app.setComponentNameAndServiceForBindService(name, module);
        app.setComponentNameAndServiceForBindServiceForIntent(firstConfig, name, config);
        return service;
    }

    public static CoreServiceStub install() {
        return install(false);
    }

    /**
     * Stands for the service process ending: every connection of the application still bound
     * hears onServiceDisconnected.
     */
    public static void disconnectClients() {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        ComponentName name = new ComponentName(Definition.CORE_PACKAGE_NAME,
                Definition.CORE_SERVICE_NAME);
        for (ServiceConnection connection : new ArrayList<>(app.getBoundServiceConnections())) {
            connection.onServiceDisconnected(name);
        }
    }

    /** A binder as another process sees it: no local interface, calls cross a Parcel. */
    private static final class ParcelBinder implements IBinder {
        private final Binder mStub;

        ParcelBinder(Binder stub) {
            mStub = stub;
        }

        @Override
        public String getInterfaceDescriptor() {
            return mStub.getInterfaceDescriptor();
        }

        /**
         * Always true, unlike a binder in another process, whose pingBinder gives false once the
         * hosting process is gone.
         */
        @Override
        public boolean pingBinder() {
            return true;
        }

        /**
         * Always true, unlike a remote binder, which reports false after its process has died.
         */
        @Override
        public boolean isBinderAlive() {
            return true;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return null;
        }

        /**
         * dump and dumpAsync write nothing here, whereas a remote binder's dump has the service
         * process write its state to the descriptor.
         */
        @Override
        public void dump(FileDescriptor fd, String[] args) {
        }

        @Override
        public void dumpAsync(FileDescriptor fd, String[] args) {
        }

        public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err,
                String[] args, ShellCallback callback, ResultReceiver resultReceiver) {
        }

        /**
         * Passes the Parcels straight to the local stub's transact, so the call runs on the
         * caller's thread and returns only when the stub method has finished, even with the oneway
         * flag; a binder in another process runs calls on that process's binder threads and does
         * not wait for oneway ones.
         */
        @Override
        public boolean transact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            return mStub.transact(code, data, reply, flags);
        }

        /**
         * Keeps no recipient, so binderDied is never called, unlike a remote binder, which calls
         * it when the hosting process dies; disconnectClients reaches clients only through
         * onServiceDisconnected.
         */
        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
        }

        /**
         * Always true, so it never reports that the service has already died, as a remote binder
         * does by returning false.
         */
        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return true;
        }
    }
}
