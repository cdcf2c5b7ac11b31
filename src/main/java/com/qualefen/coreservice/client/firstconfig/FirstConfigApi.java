/*
 * Binds to a core service over Android binding and forwards first-configuration requests,
 * commands, status-listener registrations and actions to the IFirstConfigRegistry proxy it
 * receives. connectApi has to run, and onServiceConnected has to fire, before the forwarding
 * methods are used, because each of them reads firstConfigRegistry directly. Most action methods
 * build a CommandBean or another bean and turn it into a JSON string with the shared Gson. They
 * pass it, together with a Definition action code, to startAction, which wraps the caller's
 * listener through the inherited message dispatcher. parseCommand adapts a CommandListener into an
 * ActionListener. Caught failures become fixed return codes that differ between methods: -1, -3,
 * -101 or 0.
 */
package com.qualefen.coreservice.client.firstconfig;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.coreservice.IFirstConfigRegistry;
import com.qualefen.coreservice.IStatusListener;
import com.qualefen.coreservice.client.BaseApi;
import com.qualefen.coreservice.client.Definition;
import com.qualefen.coreservice.client.IntentUtil;
import com.qualefen.coreservice.client.actionbean.AutoChargeBean;
import com.qualefen.coreservice.client.actionbean.CommandBean;
import com.qualefen.coreservice.client.actionbean.InspectActionBean;
import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.client.listener.CommandListener;
import com.qualefen.coreservice.listener.IActionListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstConfigApi extends BaseApi {
    /**
     * volatile, so a write made in the connection callback is seen by any thread that calls
     * isServiceConnected.
     */
    private volatile boolean mIsServiceConnected = false;
    /**
     * Assigned in onServiceConnected and set back to null in onServiceDisconnected.
     */
    private IFirstConfigRegistry firstConfigRegistry;

    private FirstConfigApi() {

    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so exactly one
     * FirstConfigApi is created without explicit locking.
     */
    private static class InstanceHolder {
        private static final FirstConfigApi instance = new FirstConfigApi();
    }

    public static FirstConfigApi getInstance() {
        return FirstConfigApi.InstanceHolder.instance;
    }

    @Override
    public void connectApi(Context context) {
        Intent intent = IntentUtil.createExplicitIntent("com.qualefen.coreservice.service.CoreService", IFirstConfigRegistry.class.getName());
        // Flags of 0 leave out BIND_AUTO_CREATE, so this bind does not create the service itself.
        context.bindService(intent, apiConnection, 0);
    }

    @Override
    public void disconnectApi(Context context) {
        try {
            // This also lets disconnectApi be called twice, or before connectApi, without
            // throwing.
            context.unbindService(apiConnection);
        } catch (IllegalArgumentException e) {
            //未绑定时忽略
        }
    }

    protected ServiceConnection apiConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d("FC_core", "FCApi onServiceConnected");
            firstConfigRegistry = IFirstConfigRegistry.Stub.asInterface(service);
            // The flag is set after the proxy is assigned, so by the volatile write rule, a thread
            // that reads true also sees the new proxy.
            mIsServiceConnected = true;
            notifyEventApiConnected();
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.d("FC_core", "FCApi onServiceDisconnected");
            mIsServiceConnected = false;
            notifyEventApiDisconnected();
            // The proxy is cleared only after the flag is reset and the disconnect notification is
            // sent.
            firstConfigRegistry = null;
        }
    };

    public int sendFirstConfigRequest(String type, String param){
        try {
            Log.d("FC_core", "sendFirstConfigRequest type = " + type + ", param = " + param);
            // Returns the remote result; a RemoteException falls through to -1.
            return firstConfigRegistry.sendFirstConfigRequest(type,param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int sendFirstConfigCommand(String cmdAction, String cmdParam){
        try {
            return firstConfigRegistry.sendFirstConfigCommand(cmdAction,cmdParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String registerStatusListener(String type, IStatusListener listener) {
        try {
            // The returned string is the id that unregisterStatusListener expects; null means the
            // remote call failed.
            return firstConfigRegistry.registerStatusListener(type, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean unregisterStatusListener(String id) {
        try {
            return firstConfigRegistry.unregisterStatusListener(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isServiceConnected() {
        return mIsServiceConnected;
    }

    /**
     * 启动巡检功能
     *
     * @param reqId    任务id
     * @param listener 监听
     * @return 调用结果，远程调用异常时返回-101
     */
    public int startInspection(int reqId,
                               final ActionListener listener) {
        // Uses a 30 * 1000 = 30000 ms, or 30-second, timeout.
        return startInspection(reqId, 30 * 1000, listener);
    }

    /**
     * A single static Gson shared by every serialization in this class.
     */
    private static Gson mGson = new Gson();

    /**
     * 启动巡检功能
     *
     * @param reqId   任务id
     * @param time    超时时间 单位毫秒
     * @param listener 监听
     * @return 调用结果，远程调用异常时返回-101
     */
    public int startInspection(int reqId, long time,
                               final ActionListener listener) {
        Log.d("FC_core", "========== startInspection timeout = " + time + " ==================");
        InspectActionBean bean = new InspectActionBean();
        bean.setReqId(reqId);
        bean.setTimeOut(time);
        String jsonStr = mGson.toJson(bean);
        try {
            IActionListener actionListener = null;
            if (listener != null) {
                actionListener = mMessageDispatcher.obtainActionDispatcher(listener);
            }
            // This calls the registry directly instead of going through startAction, so a
            // RemoteException here yields -101 rather than -1.
            return firstConfigRegistry.startAction(reqId, Definition.ACTION_INSPECTION,
                    jsonStr, actionListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    public int remoteRequestQrcode(int reqId, final CommandListener listener) {
        CommandBean commandBean = new CommandBean("cmd_remote_qrcode", null, false);
        Log.d("FC_core", "FCApi remoteRequestQrcode reqId = " + reqId);
        return startAction(reqId, Definition.ACTION_REMOTE_QRCODE, mGson.toJson(commandBean), parseCommand(listener));
    }

    public int remoteBindStatus(int reqId, final CommandListener listener) {
        JsonObject value = new JsonObject();
        // The empty JsonObject turns into the string "{}", so the command params are "{}", whereas
        // remoteRequestQrcode sends null.
        CommandBean commandBean = new CommandBean("cmd_remote_bind_status", value.toString(), false);
        Log.d("FC_core", "FCApi remoteBindStatus　reqId = " + reqId);
        return startAction(reqId, Definition.ACTION_REMOTE_BIND_STATUS, mGson.toJson(commandBean), parseCommand(listener));
    }

    public int getPosition(int reqId, final CommandListener listener) {
        CommandBean commandBean = new CommandBean("cmd_navi_get_position", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_POSITION, mGson.toJson(commandBean), parseCommand(listener));
    }

    /**
     * The float speed and distance are widened to double when put into the JSON. For example,
     * direction "forward", speed 0.2 and distance 1 give params like
     * {"direction":"forward","distance":1,"linear_speed":0.2}.
     */
    public int motionLine(int reqId, String direction, float speed, float distance, final CommandListener listener){
        try {
            JSONObject param = new JSONObject();
            param.put("direction",direction);
            param.put("distance",distance);
            param.put("linear_speed",speed);
            CommandBean cmd = new CommandBean();
            cmd.setContinue(false);
            cmd.setParams(param.toString());
            cmd.setCmdType("cmd_navi_move_direction");
            String params = mGson.toJson(cmd);
            ActionListener al = parseCommand(listener);
            return startAction(reqId, Definition.ACTION_NAVI_MOVE_DIRECTION,
                    params,al);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Reached only when JSONObject.put throws, which happens when speed or distance is NaN or
        // infinite, since org.json rejects those doubles.
        return -3;
    }

    public int switchChargeMode(int reqId, final CommandListener listener) {
        CommandBean commandBean = new CommandBean("cmd_navi_switch_auto_charge_mode", null, false);
        return startAction(reqId, Definition.ACTION_SWITCH_AUTO_CHARGE_MODE, mGson.toJson(commandBean), parseCommand(listener));
    }

    public int startAutoCharge(int reqId, final CommandListener listener) {
        Log.d("FC_core", "startAutoCharge reqId = " + reqId);
        CommandBean commandBean = new CommandBean("cmd_can_auto_charge_start", null, false);
        return startAction(reqId, Definition.ACTION_AUTO_CHARGE_START, mGson.toJson(commandBean), parseCommand(listener));
    }

    public int stopAutoCharge(int reqId) {
        CommandBean commandBean = new CommandBean("cmd_can_auto_charge_end", null, false);
        // Passes a null listener, so no callback is registered and the caller gets only the return
        // code.
        return startAction(reqId, Definition.ACTION_AUTO_CHARGE_END, mGson.toJson(commandBean), null);
    }

    public int getChargeStatus(int reqId, final CommandListener listener) {
        CommandBean commandBean = new CommandBean("cmd_can_get_charge_status", null, false);
        return startAction(reqId, Definition.ACTION_AUTO_CHARGE_STATUS, mGson.toJson(commandBean), parseCommand(listener));
    }

    /**
     * Takes an ActionListener directly, so parseCommand is not used, and the bean carries reqId
     * and timeout.
     */
    public int setStartChargePoseAction(int reqId, long timeOut, ActionListener listener) {
        AutoChargeBean autoChargeBean = new AutoChargeBean();
        autoChargeBean.setReqId(reqId);
        autoChargeBean.setTimeout(timeOut);
        String toJson = mGson.toJson(autoChargeBean);
        return startAction(reqId, Definition.ACTION_SET_START_CHARGE_POSE, toJson, listener);
    }

    public int startNaviToAutoCharge(int reqId, long timeOut, ActionListener listener) {
        AutoChargeBean autoChargeBean = new AutoChargeBean();
        autoChargeBean.setReqId(reqId);
        autoChargeBean.setTimeout(timeOut);
        String toJson = mGson.toJson(autoChargeBean);
        return startAction(reqId, Definition.ACTION_AUTO_NAVI_CHARGE, toJson, listener);
    }
    public int remoteChargePile(int reqId, String status, String msg, boolean result, final CommandListener listener) {
        try {
            Log.d("FC_core","remoteChargePile msg : " + msg);
            JsonObject value = new JsonObject();
            value.addProperty("status", status);
            value.addProperty("name","回充点");
            // For a null or empty msg, neither "position" nor "msg" is added to value.
            if (!TextUtils.isEmpty(msg)) {
                JsonElement msgJson;
                try {
                    msgJson = new JsonParser().parse(msg);
                } catch (JsonParseException e) {
                    // Text that is not JSON, such as a sentence with spaces, goes under "msg".
                    msgJson = null;
                }
                // A msg that parses to an array or number, such as "[1,2]", is not an object, so
                // it also goes under "msg".
                if (msgJson != null && msgJson.isJsonObject()) {
                    value.add("position", msgJson);
                } else {
                    value.addProperty("msg", msg);
                }
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type","set_charging_pile");
            jsonObject.add("value", value);
            jsonObject.addProperty("result", result);
            // The outer object {"type":"set_charging_pile","value":{...},"result":...} becomes a
            // string inside CommandBean, which is then serialized again, so the params travel as
            // nested JSON text.
            CommandBean commandBean = new CommandBean("cmd_remote_charge_pile", mGson.toJson(jsonObject), false);
            Log.d("FC_core", "FCApi remoteChargePile　reqId = " + reqId);
            return startAction(reqId, Definition.ACTION_REMOTE_CHARGE_PILE, mGson.toJson(commandBean), parseCommand(listener));
        } catch (Throwable e){
            Log.e("FC_core","FCApi remoteChargePile e : " + e.getLocalizedMessage());
        }
        // Reached on any Throwable; msg text that is not JSON is sent as "msg" above.
        return 0;
    }

    public int remoteFirstCharge(int reqId, String status, boolean result, final CommandListener listener) {
        try {
            JsonObject value = new JsonObject();
            value.addProperty("status", status);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type","first_recharging");
            jsonObject.add("value", value);
            jsonObject.addProperty("result", result);
            // Same shape as remoteChargePile, but the type is "first_recharging" and value holds
            // only status.
            CommandBean commandBean = new CommandBean("cmd_remote_first_charging", mGson.toJson(jsonObject), false);
            Log.d("FC_core", "FCApi remoteFirstCharge　reqId = " + reqId);
            return startAction(reqId, Definition.ACTION_REMOTE_FIRST_CHARGING, mGson.toJson(commandBean), parseCommand(listener));
        } catch (Throwable e){
            Log.e("FC_core","remoteFirstCharge e : " + e.getLocalizedMessage());
        }
        return 0;
    }

    public int getPlace(int reqId, String place, final CommandListener listener) {
        // The place string is sent as the command params without any change.
        CommandBean commandBean = new CommandBean("cmd_navi_get_place_name", place, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PLACE_NAME, mGson.toJson(commandBean), parseCommand(listener));
    }

    public int isRobotEstimate(int reqId, final CommandListener listener) {
        // Sends an empty string as params, whereas getPosition passes null.
        CommandBean commandBean = new CommandBean("cmd_navi_is_estimate", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_IS_ESTIMATE, mGson.toJson(commandBean), parseCommand(listener));
    }

    /**
     * Shared path for most action methods. A null listener sends a null IActionListener, so the
     * remote side gets no callback. A RemoteException returns -1.
     */
    private int startAction(int reqId, int actionCode, String params, final ActionListener listener) {
        try {
            IActionListener actionListener = null;
            if (listener != null) {
                actionListener = mMessageDispatcher.obtainActionDispatcher(listener);
            }
            return firstConfigRegistry.startAction(reqId, actionCode, params, actionListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * A null listener returns null, so startAction skips the dispatcher. Otherwise only onResult
     * is overridden, and it passes the status and response string to the CommandListener.
     */
    private ActionListener parseCommand(final CommandListener listener) {
        if (listener == null) {
            return null;
        }
        return new ActionListener() {
            @Override
            public void onResult(int status, String responseString) throws RemoteException {
                listener.onResult(status, responseString);
            }
        };
    }

    /**
     * 请求云端设置位置
     * @param reqId     id
     * @param params    参数
     * @return          请求码
     */
    public int postSetPlaceToServer(int reqId,String params) {
        // Passes no listener, so the result is known only from the return code; params are wrapped
        // in the CommandBean unchanged.
        CommandBean cmd = new CommandBean("cmd_remote_post_set_place", params, false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_SET_PLACE, mGson.toJson(cmd), null);
    }
}
