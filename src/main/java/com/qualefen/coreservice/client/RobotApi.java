/*
 * Client facade that lets an Android app drive a robot's core service over Binder. connectServer
 * binds the service, and once onServiceConnected stores the IModuleRegistry proxy, nearly every
 * public method builds a request bean or a JSON parameter string, serializes it with Gson, and
 * passes it to startAction or stopAction with an action code from Definition. startAction logs the
 * request through OrionHawk and wraps the caller's listener in a dispatcher, bound either to the
 * response thread's Looper or to the default one. It returns the registry's status, or -1 when the
 * proxy is null or the remote call fails. Until the connection callback runs, requests fail with
 * -1 or false, and only a module callback is held back for replay. Person-info streaming is
 * multiplexed: one shared ActionListener fans results out to every registered PersonInfoListener,
 * and the remote stream is stopped only when the last of them unregisters.
 */
package com.qualefen.coreservice.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.coreservice.IModuleRegistry;
import com.qualefen.coreservice.client.actionbean.AngleResetBean;
import com.qualefen.coreservice.client.actionbean.AutoChargeBean;
import com.qualefen.coreservice.client.actionbean.CommandBean;
import com.qualefen.coreservice.client.actionbean.CruiseParams;
import com.qualefen.coreservice.client.actionbean.FocusFollowBean;
import com.qualefen.coreservice.client.actionbean.FollowBean;
import com.qualefen.coreservice.client.actionbean.GongFuBean;
import com.qualefen.coreservice.client.actionbean.HeadTurnBean;
import com.qualefen.coreservice.client.actionbean.InspectActionBean;
import com.qualefen.coreservice.client.actionbean.LeadingParams;
import com.qualefen.coreservice.client.actionbean.NaviCmdTimeOutBean;
import com.qualefen.coreservice.client.actionbean.NavigationBean;
import com.qualefen.coreservice.client.actionbean.ObstacleFollowBean;
import com.qualefen.coreservice.client.actionbean.PictureInfo;
import com.qualefen.coreservice.client.actionbean.Pose;
import com.qualefen.coreservice.client.actionbean.RegisterBean;
import com.qualefen.coreservice.client.actionbean.ResetEstimateParams;
import com.qualefen.coreservice.client.actionbean.SearchPersonBean;
import com.qualefen.coreservice.client.actionbean.StopCreateMapBean;
import com.qualefen.coreservice.client.actionbean.UnRegisterBean;
import com.qualefen.coreservice.client.actionbean.WakeUpBean;
import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.client.listener.CommandListener;
import com.qualefen.coreservice.client.listener.Person;
import com.qualefen.coreservice.client.listener.PersonInfoListener;
import com.qualefen.coreservice.client.messagedispatcher.StatusDispatcher;
import com.qualefen.coreservice.client.module.ModuleCallbackApi;
import com.qualefen.coreservice.listener.IActionListener;
import com.cmcm.orionbase.OrionHawk;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; the connection state, the proxy, the response thread and the person-info
 * listener list all live on the one instance, so every caller in the process shares them.
 */
public class RobotApi extends BaseApi {

    private static final String TAG = "RobotApi";
    /**
     * 动作返回值
     */
    public static final int ERROR_REMOTE_VISITOR = -101;// 纯远程访客
    /**
     * switchDetectMode sends this value as the algorithm, whatever mode the caller passes.
     */
    private static final String DETECT_BODY = "body";
    private static final String DETECT_FACE = "face";
    private static final String DETECT = "detect";
    /**
     * Created eagerly when the class loads, so getInstance returns this same object from the first
     * call on; the private constructor prevents any other instance.
     */
    private static RobotApi instance = new RobotApi();
    /**
     * Binder proxy to the core service; null before onServiceConnected and again after
     * onServiceDisconnected. Most request methods test it and fail with -1 or false. Those that
     * call it without a test (finishModuleParser, the Lamb methods, the status socket methods,
     * getHWStatus, setLight) need a live connection.
     */
    private IModuleRegistry mModuleRegistry = null;
    /**
     * Module callback parked here only while no proxy exists; onServiceConnected hands it to the
     * service once the connection comes up.
     */
    private ModuleCallbackApi mCallback;

    /**
     * Shared Gson used to serialize request beans and to rebuild the person list in the shared
     * person-info listener.
     */
    private static Gson mGson = new Gson();
    /**
     * Consumers of the continuous person-info stream. Every read and write that iterates or
     * mutates it synchronizes on the list itself; duplicates are filtered on add, so each listener
     * receives each update once.
     */
    private final ArrayList<PersonInfoListener> mAllPersonInfoListener = new ArrayList<>();
    /**
     * Shared ActionListener created by the first startGetAllPersonInfo call and reused by later
     * ones. stopGetAllPersonInfo does not clear it, so it survives a stop and a later restart.
     */
    private ActionListener mPersonListener;

    /**
     * Kept so that disconnectApi removes exactly the listener that connectServer added.
     */
    private ApiListener apiListener = null;
    /**
     * Optional thread whose Looper receives callbacks for startAction and registerStatusListener;
     * when null, dispatchers are obtained without an explicit Looper.
     */
    private HandlerThread mResponseThread;

    @Override
    public boolean isApiConnectedService(){
        return super.isApiConnectedService();
    }

    public static RobotApi getInstance() {
        if (instance == null) {
            instance = new RobotApi();
        }
        return instance;
    }

    private RobotApi() {
    }

    /**
     * Records the listener and Context, initializes OrionHawk with the Context so logApi can
     * report, registers the listener for connect events, and then binds the core service. Binding
     * is asynchronous: this returns before onServiceConnected, so requests issued right afterwards
     * get -1 until the proxy arrives.
     */
    public void connectServer(Context ctx, ApiListener apiListener) {
        this.apiListener = apiListener;
        this.ctx = ctx;
        OrionHawk.with(ctx);

        // Registered before bindService, so the listener cannot miss the connected event even if
        // the service connects quickly.
        addApiEventListener(apiListener);
        // IntentUtil builds the intent from the service class name and the caller's package name;
        // the same package name also travels as an extra for the service to read.
        Intent intent = IntentUtil.createExplicitIntent(
                "com.qualefen.coreservice.service.CoreService",
                ctx.getPackageName());
        intent.putExtra("client_package_name", ctx.getPackageName());
        // BIND_AUTO_CREATE starts the service if it is not already running, so the caller does not
        // have to start it separately.
        ctx.bindService(intent, apiConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void disconnectApi() {
        // Removes the connect listener first, then unbinds. The whole body sits in a Throwable
        // catch because unbindService throws IllegalArgumentException when the connection is not
        // currently bound, for instance on a second call.
        try {
            boolean isRemove = removeApiEventListener(apiListener);
            Log.d(TAG, "disconnectApi removeApiEventListener : " + isRemove);

            if (ctx != null) {
                Log.d(TAG, "unbindService apiConnection ");
                ctx.unbindService(apiConnection);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Without a proxy the callback is only stored and replayed later by onServiceConnected. With a
     * proxy it goes straight to the service and is not stored, so only a callback stored while
     * disconnected is replayed on a later reconnect.
     */
    public void setCallback(ModuleCallbackApi callback) {
        if (mModuleRegistry == null) {
            mCallback = callback;
            return;
        }
        try {
            mModuleRegistry.setCallback(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connection callbacks that own the proxy's lifecycle: they set mModuleRegistry and the
     * connected flag, notify event listeners, and replay a pending module callback.
     */
    protected ServiceConnection apiConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // asInterface turns the raw IBinder into the IModuleRegistry proxy that every request
            // method uses.
            mModuleRegistry = IModuleRegistry.Stub.asInterface(service);
            // The flag and the event listeners are updated before the pending callback is
            // replayed, so listeners already see the connected state while the replay runs.
            mIsServiceConnected = true;
            notifyEventApiConnected();
            // Because mModuleRegistry is non-null by now, this setCallback call forwards the
            // parked callback to the service instead of storing it again.
            if (mCallback != null) {
                setCallback(mCallback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Listeners are notified while mModuleRegistry still holds the old proxy; it is
            // cleared only afterwards, and from then on requests fail fast with -1.
            mIsServiceConnected = false;
            notifyEventApiDisconnected();
            mModuleRegistry = null;
        }
    };

    /**
     * 判断核心是否处于激活状态
     *
     * @return 激活状态返回true
     */
    public boolean isActive() {
        // Returns false both when no proxy exists and when the remote call throws, so false does
        // not tell an inactive core apart from an unreachable one.
        if (mModuleRegistry != null) {
            try {
                return mModuleRegistry.isActive();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 屏蔽急停功能
     */
    public void disableEmergency() {
        try {
            // Without a proxy this only logs and returns; the caller gets no failure signal from a
            // void method.
            if (mModuleRegistry == null) {
                Log.d(TAG, "Disable emergency failed, mModuleRegistry is null");
                return;
            }
            mModuleRegistry.disableEmergency();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 屏蔽电量弹窗
     */
    public void disableBattery() {
        try {
            // Same pattern as disableEmergency: a missing proxy is logged, a RemoteException is
            // printed, and neither reaches the caller.
            if (mModuleRegistry == null) {
                Log.d(TAG, "Disable battery failed, mModuleRegistry is null");
                return;
            }
            mModuleRegistry.disableBattery();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置系统状态
     */
    public void resetSystemStatus() {
        try {
            // Fails silently like the other void commands; check isApiConnectedService first if
            // the caller needs to know whether the reset was sent.
            if (mModuleRegistry == null) {
                Log.d(TAG, "Reset system status failed, mModuleRegistry is null");
                return;
            }
            mModuleRegistry.resetSystemStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean returns -1 before anything is logged or sent. Otherwise the result is
     * startAction's return value.
     */
    public int startPlayAction(int reqId, GongFuBean bean, ActionListener listener) {
        if (bean == null) {
            return -1;
        }
        // Writes into the caller's bean: its reqId is overwritten with this request's id, so the
        // serialized JSON and the binder call carry the same id.
        bean.setReqId(reqId);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_GONGFU, jsonStr, listener);
    }

    /**
     * Stops the ACTION_GONGFU action for reqId with isResetHW fixed to true.
     */
    public int stopPlayAction(int reqId) {
        return stopAction(reqId, Definition.ACTION_GONGFU, true);
    }

    /**
     * Same shape as startPlayAction: null params return -1, otherwise the caller's LeadingParams
     * receives reqId and is sent as JSON under ACTION_LEAD.
     */
    public int startLead(int reqId, LeadingParams leadingParams, ActionListener listener) {
        if (leadingParams == null) {
            return -1;
        }
        leadingParams.setReqId(reqId);
        String jsonStr = mGson.toJson(leadingParams);
        return startAction(reqId, Definition.ACTION_LEAD, jsonStr, listener);
    }

    /**
     * Unlike most stop helpers here, the caller chooses whether hardware is reset.
     */
    public int stopLead(int reqId, boolean isResetHW) {
        return stopAction(reqId, Definition.ACTION_LEAD, isResetHW);
    }

    /**
     * Builds a fresh FollowBean, so no caller object is changed; name is sent as given, with no
     * null or empty check.
     */
    public int startFollow(int reqId,String name,int followType, long lostTimeout ,ActionListener listener) {
        FollowBean followBean = new FollowBean();
        followBean.setReqId(reqId);
        followBean.setPersonName(name);
        followBean.setType(followType);
        followBean.setLostTimer(lostTimeout);
        String jsonStr = mGson.toJson(followBean);
        return startAction(reqId, Definition.ACTION_FOLLOW, jsonStr, listener);
    }

    public int stopFollow(int reqId){
        return stopAction(reqId, Definition.ACTION_FOLLOW, true);
    }

    /**
     * Follows by numeric person ID instead of by name, under its own action code, so
     * stopObstacleFollowAction rather than stopFollow ends it.
     */
    public int startObstacleFollowAction(int reqId, int personID, int followType,
            long lostTimeout, ActionListener listener) {
        ObstacleFollowBean followBean = new ObstacleFollowBean();
        followBean.setReqId(reqId);
        followBean.setPersonID(personID);
        followBean.setType(followType);
        followBean.setLostTime(lostTimeout);
        String jsonStr = mGson.toJson(followBean);
        return startAction(reqId, Definition.ACTION_OBSTACLE_FOLLOW, jsonStr,
                listener);
    }

    public int stopObstacleFollowAction(int reqId) {
        return stopAction(reqId, Definition.ACTION_OBSTACLE_FOLLOW, true);
    }

    /**
     * targetId, the lost timeout and maxDistance are copied into a FocusFollowBean and sent under
     * ACTION_FOCUS_FOLLOW.
     */
    public int startFocusFollow(int reqId,int targetId, long timeout,float maxDistance ,ActionListener listener) {
        FocusFollowBean focusFollowBean = new FocusFollowBean();
        focusFollowBean.setReqId(reqId);
        focusFollowBean.setPersonId(targetId);
        focusFollowBean.setLostTimer(timeout);
        focusFollowBean.setMaxDistance(maxDistance);
        String jsonStr = mGson.toJson(focusFollowBean);
        return startAction(reqId, Definition.ACTION_FOCUS_FOLLOW, jsonStr, listener);
    }

    /**
     * The default isResetHW here is false, unlike most stop helpers in this class, which pass
     * true.
     */
    public int stopFocusFollow(int reqId){
        return stopAction(reqId, Definition.ACTION_FOCUS_FOLLOW, false);
    }

    public int stopFocusFollow(int reqId,boolean isResetHW) {
        return stopAction(reqId, Definition.ACTION_FOCUS_FOLLOW, isResetHW);
    }

    /**
     * 启动导航动作
     *
     * @param reqId              请求ID
     * @param destination        目的地名称
     * @param coordinateDeviation 坐标容差
     * @param time               超时时间,单位毫秒
     * @param listener           回调
     */
    public int startNavigation(int reqId, String destination, double coordinateDeviation,
            long time, ActionListener listener) {
        // The float literals widen to double, so the bean carries 0.699999988079071 and
        // 1.2000000476837158 rather than exactly 0.7 and 1.2.
        return startNavigation(reqId, destination, coordinateDeviation, time,
                0.7f, 1.2f, listener);
    }

    /**
     * 启动导航动作
     *
     * @param reqId              请求ID
     * @param destination        目的地名称
     * @param coordinateDeviation 坐标容差
     * @param time               超时时间,单位毫秒
     * @param linearSpeed        最大线速度
     * @param angularSpeed       最大角速度
     * @param listener           回调
     */
    public int startNavigation(int reqId, String destination, double coordinateDeviation,
            long time, double linearSpeed, double angularSpeed, ActionListener listener) {
        // Every argument goes into one NavigationBean; coordinateDeviation and time are forwarded
        // unchecked, so a zero or negative timeout reaches the service as is.
        NavigationBean bean = new NavigationBean();
        bean.setReqId(reqId);
        bean.setDestination(destination);
        bean.setTime(time);
        bean.setCoordinateDeviation(coordinateDeviation);
        bean.setLinearSpeed(linearSpeed);
        bean.setAngularSpeed(angularSpeed);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_NAVIGATION, jsonStr, listener);
    }

    /**
     * 世界坐标导航
     *
     * @param reqId              请求ID
     * @param destination        目的地名称
     * @param coordinateDeviation 坐标容差
     * @param time               超时时间,单位毫秒
     * @param linearSpeed        线速度
     * @param angularSpeed       角速度
     * @param needRotate         到达目标点后是否需要角度偏差矫正
     */
    public int startPoseNavigation(int reqId, String destination, double coordinateDeviation,
            long time, double linearSpeed, double angularSpeed, boolean needRotate,
            ActionListener listener) {
        // Same bean as startNavigation plus the rotate flag, but under ACTION_POSE_NAVIGATION, so
        // it must be ended with stopPoseNavigation, not stopNavigation.
        NavigationBean bean = new NavigationBean();
        bean.setReqId(reqId);
        bean.setDestination(destination);
        bean.setTime(time);
        bean.setCoordinateDeviation(coordinateDeviation);
        bean.setLinearSpeed(linearSpeed);
        bean.setAngularSpeed(angularSpeed);
        bean.setmNeedRotate(needRotate);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_POSE_NAVIGATION, jsonStr,
                listener);
    }

    /**
     * Targets ACTION_POSE_NAVIGATION, the action code used by startPoseNavigation.
     */
    public int stopPoseNavigation(int reqId) {
        return stopAction(reqId, Definition.ACTION_POSE_NAVIGATION, true);
    }

    /**
     * Targets ACTION_NAVIGATION only, so it does not end a navigation started by
     * startPoseNavigation or startNavigationBack.
     */
    public int stopNavigation(int reqId) {
        return stopAction(reqId, Definition.ACTION_NAVIGATION, true);
    }

    /**
     * 启动巡航动作
     *
     * @param reqId          请求ID
     * @param route          路线点列表
     * @param startPoint     启动点索引
     * @param dockingPoints  停靠点索引列表
     * @param listener       回调
     */
    public int startCruise(int reqId, List<Pose> route, int startPoint, List<Integer> dockingPoints,
            ActionListener listener) {
        // Delegates with the same widened default speeds as startNavigation.
        return startCruise(reqId, route, startPoint, dockingPoints,
                0.7f, 1.2f, listener);
    }

    /**
     * 启动巡航动作
     *
     * @param reqId          请求ID
     * @param route          路线点列表
     * @param startPoint     启动点索引
     * @param dockingPoints  停靠点索引列表
     * @param linearSpeed    线速度
     * @param angularSpeed   角速度
     * @param listener       回调
     */
    public int startCruise(int reqId, List<Pose> route, int startPoint, List<Integer> dockingPoints,
            double linearSpeed, double angularSpeed, ActionListener listener) {
        // route and dockingPoints are serialized as given. startPoint is an index into route per
        // the doc, but nothing here checks its range against route's size.
        CruiseParams cruiseParams = new CruiseParams();
        cruiseParams.setReqId(reqId);
        cruiseParams.setDockingPoints(dockingPoints);
        cruiseParams.setRoute(route);
        cruiseParams.setStartPoint(startPoint);
        cruiseParams.setLinearSpeed(linearSpeed);
        cruiseParams.setAngularSpeed(angularSpeed);
        return startAction(reqId, Definition.ACTION_CRUISE, mGson.toJson(cruiseParams), listener);
    }

    public int stopCruise(int reqId) {
        return stopAction(reqId, Definition.ACTION_CRUISE, true);
    }

    /**
     * 启动特殊巡航动作
     */
    public int startSpecialCruise(int reqId, List<Pose> route, int startPoint,
            List<Integer> dockingPoints, double linearSpeed, double angularSpeed,
            ActionListener actionListener) {
        // Same CruiseParams content as startCruise, but ACTION_SPECIAL_CRUISE makes it a separate
        // action that only stopSpecialCruise ends.
        CruiseParams cruiseParams = new CruiseParams();
        cruiseParams.setReqId(reqId);
        cruiseParams.setDockingPoints(dockingPoints);
        cruiseParams.setRoute(route);
        cruiseParams.setStartPoint(startPoint);
        cruiseParams.setLinearSpeed(linearSpeed);
        cruiseParams.setAngularSpeed(angularSpeed);
        return startAction(reqId, Definition.ACTION_SPECIAL_CRUISE,
                mGson.toJson(cruiseParams), actionListener);
    }

    public int stopSpecialCruise(int reqId) {
        return stopAction(reqId, Definition.ACTION_SPECIAL_CRUISE, true);
    }

    /**
     * 启动注册功能
     *
     * @param reqId      请求ID
     * @param personName 注册的人名
     * @param timeout    超时时间
     * @param tryCount   重试次数
     * @param listener   回调
     */
    public int startRegister(int reqId, @NonNull String personName, long timeout, int tryCount,
            long secondDelay, ActionListener listener) {
        // Registration and detection share ACTION_REGISTER; setRemoteType is the only field that
        // tells them apart on the service side.
        Log.d(TAG, "startRegister reqID : " + reqId + ", personName : " + personName);
        RegisterBean bean = new RegisterBean();
        bean.setReqId(reqId);
        bean.setPersonName(personName);
        bean.setTime(timeout);
        bean.setCount(tryCount);
        bean.setSecondDelay(secondDelay);
        // 1 marks a registration; startDetect sends the same bean with 2 and an empty person name.
        bean.setRemoteType(1);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_REGISTER, jsonStr, listener);
    }

    /**
     * 检测人脸
     */
    public int startDetect(int reqId, long timeout, int tryCount,
            long secondDelay, ActionListener listener) {
        // Reuses the registration request with remoteType 2 and an empty name, so stopRegister
        // also ends a detection started here.
        Log.d(TAG, "startDetect reqId : " + reqId + ", timeout : " + timeout
                + ", tryCount : " + tryCount + ", secondDelay : " + secondDelay
                + ", ActionListener : " + listener);
        RegisterBean bean = new RegisterBean();
        bean.setReqId(reqId);
        bean.setPersonName("");
        bean.setTime(timeout);
        bean.setCount(tryCount);
        bean.setSecondDelay(secondDelay);
        bean.setRemoteType(2);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_REGISTER, jsonStr, listener);
    }

    /**
     * 停止注册功能
     *
     * @param reqId 请求ID
     */
    public int stopRegister(int reqId) {
        // Because registration and detection share ACTION_REGISTER, this stop applies to a request
        // started by either method.
        return stopAction(reqId, Definition.ACTION_REGISTER, true);
    }

    /**
     * 启动删除用户功能
     *
     * @param reqId 请求ID
     */
    public int startUnRegister(int reqId, String name, ActionListener listener) {
        // Sends only reqId and the name to delete; name is not checked for null or empty.
        UnRegisterBean bean = new UnRegisterBean();
        bean.setReqId(reqId);
        bean.setName(name);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_UNREGISTER, jsonStr, listener);
    }

    /**
     * 启动唤醒功能
     *
     * @param reqId    唤醒请求ID
     * @param angle    转动角度
     * @param listener 回调
     */
    public int wakeUp(int reqId, float angle, ActionListener listener) {
        // The float angle is sent unchanged inside WakeUpBean under ACTION_WAKEUP.
        WakeUpBean bean = new WakeUpBean();
        bean.setReqId(reqId);
        bean.setAngle(angle);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_WAKEUP, jsonStr, listener);
    }

    public int stopWakeUp(int reqId) {
        return stopAction(reqId, Definition.ACTION_WAKEUP, true);
    }

    /**
     * 寻找用户
     *
     * @param reqId        请求ID
     * @param cameraType   摄像头
     * @param personName   用户名
     * @param searchTimout 寻找超时时间
     * @param listener     回调
     */
    public int startSearchPerson(int reqId, int cameraType, String personName,
            long searchTimout, ActionListener listener) {
        // cameraType and searchTimout are passed through unchecked, and the result arrives on the
        // caller's listener.
        SearchPersonBean bean = new SearchPersonBean();
        bean.setReqId(reqId);
        bean.setCameraType(cameraType);
        bean.setPersonName(personName);
        bean.setSearchTimeout(searchTimout);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_SEARCH_TARGET, jsonStr,
                listener);
    }

    public int stopSearchPerson(int reqId) {
        return stopAction(reqId, Definition.ACTION_SEARCH_TARGET, true);
    }

    /**
     * 实时获取人物信息
     *
     * @param reqId    请求ID
     * @param listener 根据需要获取的数据而定的回调
     */
    public int startGetAllPersonInfo(int reqId, PersonInfoListener listener) {
        // Defaults to leaving invalid persons out (isNeedInvalidPerson 0).
        return startGetAllPersonInfo(reqId, listener, false);
    }

    /**
     * 实时获取人物信息
     *
     * @param reqId    请求ID
     * @param listener 根据需要获取的数据而定的回调
     */
    public int startGetAllPersonInfo(int reqId, PersonInfoListener listener,
            boolean isNeedInvalidPerson) {
        // Adding is idempotent: a listener passed twice is stored once, so it still gets one
        // callback per update.
        synchronized (mAllPersonInfoListener) {
            if (!mAllPersonInfoListener.contains(listener)) {
                mAllPersonInfoListener.add(listener);
            }
        }
        String params;
        // Building the params can fail only with JSONException; that path returns
        // ERROR_REMOTE_VISITOR after the listener has already been added, so the listener stays in
        // the list.
        try {
            JSONObject param = new JSONObject();
            param.put("looper", "continuous");
            // The boolean is encoded as an integer, so true sends isNeedInvalidPerson 1 and false
            // sends 0, next to looper "continuous".
            param.put("isNeedInvalidPerson", isNeedInvalidPerson ? 1 : 0);
            params = param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return ERROR_REMOTE_VISITOR;
        }
        CommandBean bean = new CommandBean();
        bean.setCmdType("cmd_head_get_all_person_infos");
        bean.setReqId(reqId);
        bean.setParams(params);
        // Unlike most CommandBeans built in this class, continue is set to true for this request.
        bean.setContinue(true);
        final String jsonParams = mGson.toJson(bean);
        // TypeToken captures the generic List<Person> type so Gson can rebuild the list in
        // onStatusUpdate despite type erasure.
        final Type type = new TypeToken<List<Person>>() {
        }.getType();
        // 已有共享监听时直接复用，所有注册的 PersonInfoListener 都经它分发
        if (mPersonListener != null) {
            // Later callers send their own reqId and params here, but the shared listener's
            // restart in onError keeps using the reqId and params captured when it was created.
            return startAction(reqId, Definition.ACTION_HEAD_GET_ALL_PERSON_INFOS, jsonParams,
                    mPersonListener);
        }
        // Created once; its callbacks close over the reqId, jsonParams and type of the call that
        // created it.
        mPersonListener = new ActionListener() {
            @Override
            public void onResult(int status, String responseString)
                    throws RemoteException {
                // Status -1 results are dropped entirely: neither the registered listeners nor the
                // base implementation see them.
                if (status == -1) {
                    return;
                }
                // Each listener gets the raw response in registration order while the list lock is
                // held, so registrations from other threads wait until the loop ends.
                synchronized (mAllPersonInfoListener) {
                    for (PersonInfoListener p : mAllPersonInfoListener) {
                        p.onResult(status, responseString);
                    }
                }
                super.onResult(status, responseString);
            }

            @Override
            public void onError(int errorCode, String errorString)
                    throws RemoteException {
                // Only ERROR_LISTENER_INVALID with at least one listener left triggers a restart,
                // using the captured reqId and params. Other errors are not passed on to the
                // PersonInfoListener instances.
                if (errorCode == Definition.ERROR_LISTENER_INVALID
                        && mAllPersonInfoListener.size() > 0) {
                    Log.d(TAG, "Get all person restart");
                    startAction(reqId, Definition.ACTION_HEAD_GET_ALL_PERSON_INFOS, jsonParams,
                            mPersonListener);
                }
            }

            @Override
            public void onStatusUpdate(int status, String data)
                    throws RemoteException {
                List<Person> result;
                try {
                    // Any parse failure yields an empty list instead of an exception, so listeners
                    // still get onData, with zero persons.
                    result = mGson.fromJson(data, type);
                } catch (Exception e) {
                    result = new ArrayList<>();
                }
                // The same parsed list object is handed to every listener in turn.
                synchronized (mAllPersonInfoListener) {
                    for (PersonInfoListener p : mAllPersonInfoListener) {
                        p.onData(status, result);
                    }
                }
                super.onStatusUpdate(status, data);
            }
        };
        return startAction(reqId, Definition.ACTION_HEAD_GET_ALL_PERSON_INFOS, jsonParams,
                mPersonListener);
    }

    /**
     * Removes one consumer and returns how many remain, without stopping anything, while others
     * still listen. For example, with two registered, removing one returns 1 and the stream keeps
     * running.
     */
    public int stopGetAllPersonInfo(int reqId, PersonInfoListener listener) {
        Log.d(TAG, "Stop all person info : " + mAllPersonInfoListener.size());
        synchronized (mAllPersonInfoListener) {
            if (mAllPersonInfoListener.contains(listener)) {
                mAllPersonInfoListener.remove(listener);
            }
            if (mAllPersonInfoListener.size() > 0) {
                return mAllPersonInfoListener.size();
            }
        }
        Log.d(TAG, "Stop all person info ###");

        // Reached only when the list is empty, also when the listener was never registered and no
        // others remain; the stop uses this call's reqId.
        return stopAction(reqId, Definition.ACTION_HEAD_GET_ALL_PERSON_INFOS, true);
    }

    /**
     * Returns the service's status, or -1 when no proxy exists or the call throws RemoteException.
     * The request is logged before the proxy test, so failed stops are logged too.
     */
    private int stopAction(int reqId, int action, boolean isResetHW) {
        try {
            // Capacity 3 fits the three logged keys; the map only feeds the log entry, while the
            // binder call receives the same values as plain arguments.
            Map<String, Object> param = new HashMap<>(3);
            param.put("reqId", reqId);
            param.put("isResetHW", isResetHW);
            param.put("stopAction", true);
            logApi(action, getParamJsonObjectString(param));
            if (mModuleRegistry != null) {
                return mModuleRegistry.stopAction(reqId, action, isResetHW);
            } else {
                Log.d(TAG, "Stop action failed : " + action);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The action code becomes its decimal string, for example 12 becomes "12", and the params are
     * passed through. An IllegalStateException, which the log text ties to OrionHawk not being
     * initialized, is caught so logging never blocks a request.
     */
    private void logApi(int action, String params) {
        try {
            OrionHawk.logApi(1, String.valueOf(action), params);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "OrionHawk not initialize");
        }
    }

    /**
     * Tells the service whether this client parsed request reqId. The proxy is used without a null
     * test, so it needs a live connection; a RemoteException yields false.
     */
    public boolean finishModuleParser(int reqId, boolean ifParsedSucc) {
        try {
            return mModuleRegistry.finishModuleParser(reqId, ifParsedSucc);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same report as the two-argument form, plus a response string, through
     * finishModuleWithResponse; false on RemoteException.
     */
    public boolean finishModuleParser(int reqId, boolean ifParsedSucc, String response) {
        try {
            return mModuleRegistry.finishModuleWithResponse(reqId, ifParsedSucc, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 后退
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goBackward(int reqId, float speed, CommandListener listener) {
        // Float.MAX_VALUE stands for an unbounded distance, so the robot keeps moving backward
        // until another command stops it.
        return goBackward(reqId, speed, Float.MAX_VALUE, listener);
    }

    /**
     * 后退
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param distance 距离
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goBackward(int reqId, float speed, float distance, CommandListener listener) {
        // Passes "backward" as the direction; speed and distance reach motionLine unchanged, with
        // no unit conversion.
        return motionLine(reqId, "backward", speed, distance, listener);
    }

    /**
     * 前进
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goForward(int reqId, float speed, CommandListener listener) {
        // Uses the same Float.MAX_VALUE unbounded-distance value as goBackward.
        return goForward(reqId, speed, Float.MAX_VALUE, listener);
    }

    /**
     * 前进
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param distance 距离
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goForward(int reqId, float speed, float distance, CommandListener listener) {
        // Passes "forward" as the direction through the shared motionLine path.
        return motionLine(reqId, "forward", speed, distance, listener);
    }

    /**
     * 左转
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int turnLeft(int reqId, float speed, CommandListener listener) {
        // Float.MAX_VALUE as the angle passes through motionAngle unconverted, so the turn has no
        // end angle.
        return turnLeft(reqId, speed, Float.MAX_VALUE, listener);
    }

    /**
     * 左转
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param angle    角度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int turnLeft(int reqId, float speed, float angle, CommandListener listener) {
        // motionAngle converts speed and angle from degrees to radians before sending "turn_left".
        return motionAngle(reqId, "turn_left", speed, angle, listener);
    }

    /**
     * 右转
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int turnRight(int reqId, float speed, CommandListener listener) {
        // Unbounded right turn, using the same Float.MAX_VALUE value as turnLeft.
        return turnRight(reqId, speed, Float.MAX_VALUE, listener);
    }

    /**
     * 右转
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param angle    角度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int turnRight(int reqId, float speed, float angle, CommandListener listener) {
        // Sent as "turn_right" after degree-to-radian conversion in motionAngle.
        return motionAngle(reqId, "turn_right", speed, angle, listener);
    }

    /**
     * 原地180°掉头
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int turnBack(int reqId, float speed, CommandListener listener) {
        // 180 degrees becomes π, about 3.1416 radians, in motionAngle; the speed is converted the
        // same way.
        return motionAngle(reqId, "turn_back", speed, 180, listener);
    }

    /**
     * 原地旋转
     *
     * @param reqId    请求ID
     * @param speed    速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int rotate(int reqId, float speed, CommandListener listener) {
        // Float.MAX_VALUE makes the rotation unbounded; only the speed is converted to radians.
        return motionAngle(reqId, "rotate", speed, Float.MAX_VALUE, listener);
    }

    /**
     * 设置导航线速度和角速度
     *
     * @param reqId      请求ID
     * @param linespeed  线速度
     * @param anglespeed 角速度
     * @param listener   回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setNavigationSpeed(int reqId, float linespeed, float anglespeed,
            CommandListener listener) {
        // Goes out under ACTION_DEFAULT with the command type naming the operation. A NaN or
        // infinite speed makes JSONObject.put throw JSONException, which returns -3.
        try {
            JSONObject param = new JSONObject();
            param.put("navigation_linear_speed", linespeed);
            param.put("navigation_angular_speed", anglespeed);
            CommandBean bean = new CommandBean();
            bean.setCmdType("cmd_navi_set_navigation_speed");
            bean.setParams(param.toString());
            bean.setContinue(false);
            return startAction(reqId, Definition.ACTION_DEFAULT, mGson.toJson(bean),
                    parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 平滑启动时及停止时加速度设置
     *
     * @param reqId           请求ID
     * @param linearaccspeed  线加速度
     * @param linearspeed     线速度
     * @param anglearaccspeed 角加速度
     * @param anglespeed      角速度
     * @param listener        回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int changeNavigationSpeed(int reqId, float linearaccspeed, float linearspeed,
            float anglearaccspeed, float anglespeed, CommandListener listener) {
        // All four values travel in one JSON object; NaN or infinite input returns -3 through the
        // JSONException path.
        try {
            JSONObject param = new JSONObject();
            param.put("navigation_acclinear_speed", linearaccspeed);
            param.put("navigation_linear_speed", linearspeed);
            param.put("navigation_accangular_speed", anglearaccspeed);
            param.put("navigation_angular_speed", anglespeed);
            CommandBean bean = new CommandBean();
            bean.setContinue(false);
            bean.setCmdType("cmd_navi_change_navigation_speed");
            bean.setParams(param.toString());
            return startAction(reqId, Definition.ACTION_DEFAULT, mGson.toJson(bean),
                    parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 开启速度上报
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int startVelocityReport(int reqId, CommandListener listener) {
        // No params are set on the bean, so only the command type and continue false are
        // serialized.
        CommandBean bean = new CommandBean();
        bean.setCmdType("cmd_navi_start_velocity_report");
        bean.setContinue(false);
        return startAction(reqId, Definition.ACTION_DEFAULT, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 关闭速度上报
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int stopVelocityReport(int reqId, CommandListener listener) {
        // Ends the report by sending another command through startAction, not stopAction, so reqId
        // is a new request, not a reference to the start call.
        CommandBean bean = new CommandBean();
        bean.setCmdType("cmd_navi_stop_velocity_report");
        bean.setContinue(false);
        return startAction(reqId, Definition.ACTION_DEFAULT, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 最大允许加速度
     *
     * @param reqId    请求ID
     * @param xAcc     x轴允许加速度
     * @param yAcc     y轴允许加速度
     * @param zAcc     z轴允许加速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setMaxAcceleration(int reqId, float xAcc, float yAcc, float zAcc,
            CommandListener listener) {
        // The three axis limits are sent as given; NaN or infinite values return -3.
        try {
            JSONObject param = new JSONObject();
            param.put("x_accelerate", xAcc);
            param.put("y_accelerate", yAcc);
            param.put("z_accelerate", zAcc);
            CommandBean bean = new CommandBean();
            bean.setCmdType("cmd_navi_set_max_acceleration");
            bean.setParams(param.toString());
            bean.setContinue(false);
            return startAction(reqId, Definition.ACTION_NAVI_SET_MAX_ACCELERATION,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 转动指定角度
     *
     * @param reqId     请求ID
     * @param direction turn_left/turn_right/turn_back/rotate
     * @param speed     速度
     * @param angle     角度
     * @param listener  回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    protected int motionAngle(int reqId, String direction, float speed, float angle,
            CommandListener listener) {
        // Converts degrees to radians for the speed, for example 90 becomes about 1.5708. The
        // angle is converted the same way unless it equals Float.MAX_VALUE, which passes through
        // unchanged as the unbounded marker.
        float radianspeed = (float) Math.toRadians(speed);
        float distance = angle == Float.MAX_VALUE ? Float.MAX_VALUE : (float) Math.toRadians(angle);
        return motionLine(reqId, direction, radianspeed, distance, listener);
    }

    /**
     * 运动指定距离
     *
     * @param reqId     请求ID
     * @param direction forward/backward/
     * @param speed     速度
     * @param distance  距离
     * @param listener  回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int motionLine(int reqId, String direction, float speed, float distance,
            CommandListener listener) {
        // Builds {direction, distance, linear_speed}, wraps it as the params string of a
        // CommandBean, and sends it under ACTION_NAVI_MOVE_DIRECTION. Float.MAX_VALUE is finite,
        // so the unbounded marker survives JSONObject.put, while NaN returns -3.
        try {
            JSONObject param = new JSONObject();
            param.put("direction", direction);
            param.put("distance", distance);
            param.put("linear_speed", speed);
            CommandBean bean = new CommandBean();
            bean.setContinue(false);
            bean.setParams(param.toString());
            bean.setCmdType("cmd_navi_move_direction");
            String params = mGson.toJson(bean);
            ActionListener al = parseCommand(listener);
            return startAction(reqId, Definition.ACTION_NAVI_MOVE_DIRECTION, params, al);
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 线速度角速度控制
     *
     * @param reqId        请求ID
     * @param lineSpeed    线速度
     * @param angularSpeed 角速度
     * @param listener     回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int motionArc(int reqId, float lineSpeed, float angularSpeed, CommandListener listener) {
        // Sends a linear and an angular speed together, with no distance or angle, under
        // ACTION_NAVI_MOVE_DIRECTION_ANGLE.
        try {
            JSONObject param = new JSONObject();
            param.put("linear_speed", lineSpeed);
            param.put("angular_speed", angularSpeed);
            CommandBean bean = new CommandBean();
            bean.setContinue(false);
            bean.setCmdType("cmd_navi_move_direction_angle");
            bean.setParams(param.toString());
            return startAction(reqId, Definition.ACTION_NAVI_MOVE_DIRECTION_ANGLE,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 运动指定距离和角度
     *
     * @param reqId        请求ID
     * @param distance     距离
     * @param angle        角度
     * @param angularSpeed 速度
     * @param listener     回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int motionArc(int reqId, float distance, float angle, float angularSpeed,
            CommandListener listener) {
        // Puts distance and angle into one command of type cmd_navi_move_distance_angle; the angle
        // is sent as given, with no degree-to-radian conversion here.
        try {
            JSONObject param = new JSONObject();
            param.put("distance", distance);
            param.put("angle", angle);
            param.put("linear_speed", angularSpeed);
            CommandBean bean = new CommandBean();
            bean.setContinue(false);
            bean.setCmdType("cmd_navi_move_distance_angle");
            bean.setParams(param.toString());
            return startAction(reqId, Definition.ACTION_NAVI_MOVE_DISTANCE_ANGLE,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 运动指定距离和角度
     *
     * @param reqId        请求ID
     * @param distance     距离
     * @param angle        角度
     * @param angularSpeed 角速度
     * @param latency      执行延迟
     * @param listener     回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int motionArc(int reqId, float distance, float angle, float angularSpeed, float latency,
            CommandListener listener) {
        // Same command type and action code as the four-value motionArc, with the speed under
        // angular_speed and an added latency value.
        try {
            JSONObject param = new JSONObject();
            param.put("distance", distance);
            param.put("angle", angle);
            param.put("angular_speed", angularSpeed);
            param.put("latency", latency);
            CommandBean bean = new CommandBean();
            bean.setContinue(false);
            bean.setCmdType("cmd_navi_move_distance_angle");
            bean.setParams(param.toString());
            return startAction(reqId, Definition.ACTION_NAVI_MOVE_DISTANCE_ANGLE,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 停止当前运动
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int stopMove(int reqId, CommandListener listener) {
        // Uses startAction with ACTION_NAVI_STOP_MOVE rather than stopAction, so reqId names a new
        // request; params are an empty string.
        CommandBean bean = new CommandBean("cmd_navi_stop_move", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_STOP_MOVE, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 设置标点
     *
     * @param reqId    请求ID
     * @param param    参数
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setLocation(int reqId, String param, CommandListener listener) {
        // The caller's param string becomes the CommandBean params verbatim, so it must already be
        // in the format the service expects.
        CommandBean bean = new CommandBean("cmd_navi_set_location", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_SET_LOCATION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 按位姿设置标点
     *
     * @param reqId    请求ID
     * @param param    参数
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setPoseLocation(int reqId, String param, CommandListener listener) {
        // Like setLocation, but with its own command type and action code; param is passed through
        // untouched.
        CommandBean bean = new CommandBean("cmd_navi_set_pose_location", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_SET_POSE_LOCATION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 根据名字设置当前地图
     *
     * @param reqId    请求ID
     * @param mapName  地图名
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setCurrentMap(int reqId, String mapName, CommandListener listener) {
        // Uses cmd_navi_switch_current_map, a different command type from switchMap's
        // cmd_navi_switch_map.
        CommandBean bean = new CommandBean("cmd_navi_switch_current_map", mapName, false);
        return startAction(reqId, Definition.ACTION_SET_CURRENT_MAP, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 获取建图质量检测结果
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getFullCheckStatus(int reqId, CommandListener listener) {
        // A query with empty params; the result arrives on the listener.
        CommandBean bean = new CommandBean("cmd_navi_get_full_check_status", "", false);
        return startAction(reqId, Definition.ACTION_GET_FULL_CHECK_STATUS, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 设置机器人位置
     *
     * @param reqId    请求ID
     * @param param    位置
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setPoseEstimate(int reqId, String param, CommandListener listener) {
        // Passes the position string verbatim; compare setFixedEstimate, which sends a different
        // command type.
        CommandBean bean = new CommandBean("cmd_navi_set_pose_estimate", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_SET_POSE_ESTIMATE, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 设置机器人位置
     *
     * @param reqId    请求ID
     * @param param    位置
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setFixedEstimate(int reqId, String param, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_navi_set_fixed_estimate", param, false);
        // The listener is passed directly instead of through parseCommand. The effect is the same,
        // since parseCommand passes the listener on as it is.
        return startAction(reqId, Definition.ACTION_NAVI_SET_FIXED_ESTIMATE, mGson.toJson(bean),
                listener);
    }

    /**
     * 设置导航配置信息
     *
     * @param reqId    请求ID
     * @param param    配置
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setNavigationConfig(int reqId, String param, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_navi_set_config", param, false);
        // The configuration string is sent unparsed; getNavigationConfig reads the current one
        // back.
        return startAction(reqId, Definition.ACTION_NAVI_SET_CONFIG, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 获取当前的导航配置文件
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getNavigationConfig(int reqId, CommandListener listener) {
        // A query with empty params; the configuration arrives on the listener.
        CommandBean bean = new CommandBean("cmd_navi_get_config", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_CONFIG, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 开始建图
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int startCreatingMap(int reqId, CommandListener listener) {
        // A command with empty params; stopCreatingMap finishes the map under a name.
        CommandBean bean = new CommandBean("cmd_navi_start_creating_map", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_START_CREATING_MAP, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 结束建图
     *
     * @param reqId    请求ID
     * @param mapName  地图名
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int stopCreatingMap(int reqId, String mapName, CommandListener listener) {
        // Serializes a StopCreateMapBean directly instead of a CommandBean, so the JSON carries
        // reqId and mapName at its top level.
        StopCreateMapBean stopCreateMapBean = new StopCreateMapBean();
        stopCreateMapBean.setReqId(reqId);
        stopCreateMapBean.setMapName(mapName);
        String jsonStr = mGson.toJson(stopCreateMapBean);
        return startAction(reqId, Definition.ACTION_NAVI_STOP_CREATING_MAP,
                jsonStr, parseCommand(listener));
    }

    /**
     * 导航切换地图
     *
     * @param reqId    请求ID
     * @param param    地图名
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int switchMap(int reqId, String param, CommandListener listener) {
        // The map name travels as the raw params string.
        CommandBean bean = new CommandBean("cmd_navi_switch_map", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_SWITCH_MAP, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 删除指定地图
     *
     * @param reqId    请求ID
     * @param param    mapName
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int removeMap(int reqId, String param, CommandListener listener) {
        // The map name is passed as raw params; nothing here checks that the map exists.
        CommandBean bean = new CommandBean("cmd_navi_remove_map", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_REMOVE_MAP, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 刷新数据md5
     *
     * @param reqId    请求ID
     * @param param    地图名
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int refreshMd5(int reqId, String param, CommandListener listener) {
        // Sends the map name as raw params under ACTION_NAVI_REFRESH_MD5.
        CommandBean bean = new CommandBean("cmd_navi_refresh_md5", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_REFRESH_MD5, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 删除标点
     *
     * @param reqId    请求ID
     * @param param    地点名
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int removeLocation(int reqId, String param, CommandListener listener) {
        // The place name is passed as raw params.
        CommandBean bean = new CommandBean("cmd_navi_remove_location", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_REMOVE_LOCATION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 获取标点列表
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getPlaceList(int reqId, CommandListener listener) {
        // getPlaceListWithName and getPlaceListByMapName are separate commands with their own
        // action codes.
        CommandBean bean = new CommandBean("cmd_navi_get_place_list", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PLACE_LIST, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 获取标点列表带名字
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getPlaceListWithName(int reqId, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_navi_get_place_list_with_name", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PLACE_LIST_WITH_NAME,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * get place list by mapname
     *
     * @param reqId
     * @param mapName
     * @param listener
     * @return
     */
    public int getPlaceListByMapName(int reqId, String mapName, CommandListener listener) {
        // mapName is the raw params string; null is passed through unchanged.
        CommandBean bean = new CommandBean("cmd_navi_get_placelist_by_mapname",
                mapName, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PLACELIST_BY_MAPNAME,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取指定名字的标点列表
     *
     * @param reqId    a int.
     * @param listener a {@link CommandListener} object.
     * @param namelist a {@link String} object that corresponds
     *                 with the following JSONObject
     *                 {
     *                 "names":["name1", "name2"]
     *                 }
     * @return a int.
     */
    public int getPlaceListWithNameList(int reqId, String namelist, CommandListener listener) {
        // namelist must already be a JSON string holding a names array; it is not parsed or
        // checked here.
        CommandBean bean = new CommandBean("cmd_navi_get_placelist_with_namelist",
                namelist, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PLACELIST_WITH_NAMELIST,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取当前位置标点信息
     *
     * @param reqId    请求ID
     * @param param    参数
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getPlace(int reqId, String param, CommandListener listener) {
        // param is forwarded as the params string of cmd_navi_get_place_name.
        CommandBean bean = new CommandBean("cmd_navi_get_place_name", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PLACE_NAME, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * @param reqId           请求ID
     * @param postion         目标位置
     * @param isAdjustAngle   是否调整角度
     * @param listener        回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goPosition(int reqId, String postion,boolean isAdjustAngle, CommandListener listener) {
        // A null velocity selects the default speeds in the main overload.
        return goPosition(reqId, postion, null, isAdjustAngle,listener);
    }

    /**
     * 移动到指定位置
     *
     * @param reqId    请求ID
     * @param position 位置
     * @param velocity 速度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goPosition(int reqId, String position,
            String velocity, CommandListener listener) {
        // Keeps the earlier behaviour of not adjusting the final angle.
        return goPosition(reqId, position, velocity, false,listener);
    }

    /**
     * 移动到指定位置
     *
     * @param reqId         请求ID
     * @param position      目标位置{"x":%f,"y":%f,"theta":%f}
     * @param velocity      运行速度{"linear_speed":%f,"angular_speed":%f}
     * @param isAdjustAngle 是否调整角度
     * @param listener      回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goPosition(int reqId, String position,
            String velocity, boolean isAdjustAngle, CommandListener listener) {
        String params = null;
        // An empty or null position sends the command with null params instead of failing early.
        if (TextUtils.isEmpty(position)) {
            params = null;
        } else {
            try {
                JSONObject positionJson = new JSONObject(position);

                // Defaults widen from float, so the JSON carries 0.699999988079071 and
                // 1.2000000476837158.
                double linearSpeed = 0.7f;
                double angularSpeed = 1.2f;

                if (!TextUtils.isEmpty(velocity)) {
                    JSONObject velocityJson = new JSONObject(velocity);
                    // Each key falls back on its own. For example, velocity {"linear_speed":0.5}
                    // gives linear 0.5 and the default angular speed.
                    linearSpeed = velocityJson.has("linear_speed") ?
                            velocityJson.optDouble("linear_speed") : 0.7f;
                    angularSpeed = velocityJson.has("angular_speed") ?
                            velocityJson.optDouble("angular_speed") : 1.2f;
                }

                positionJson.put("linear_speed", linearSpeed);
                positionJson.put("angular_speed", angularSpeed);
                positionJson.put("adjust_angle",isAdjustAngle);

                // params is assigned only after every put succeeds. If position or velocity is not
                // valid JSON, the exception is printed, params stays null, and the command is
                // still sent with null params.
                params = positionJson.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CommandBean bean = new CommandBean("cmd_navi_go_position", params, false);
        return startAction(reqId, Definition.ACTION_NAVI_GO_POSITION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 移动到指定位置
     *
     * @param reqId        请求ID
     * @param position     目标位置{"x":%f,"y":%f,"theta":%f}
     * @param linearSpeed  运行线速度m/s
     * @param angularSpeed 运行角速度rad/s
     * @param listener     回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goPosition(int reqId, String position,
            double linearSpeed, double angularSpeed, CommandListener listener) {
        // Like the main overload, but the caller gives the speeds directly and no adjust_angle key
        // is added.
        String params = null;
        if (TextUtils.isEmpty(position)) {
            params = null;
        } else {
            try {
                JSONObject positionJson = new JSONObject(position);
                positionJson.put("linear_speed", linearSpeed);
                positionJson.put("angular_speed", angularSpeed);
                params = positionJson.toString();
            } catch (JSONException e) {
                // An invalid position string leaves params null and the command is still sent.
                e.printStackTrace();
            }
        }
        CommandBean bean = new CommandBean("cmd_navi_go_position", params, false);
        return startAction(reqId, Definition.ACTION_NAVI_GO_POSITION, mGson.toJson(bean),
                parseCommand(listener));
    }

    public int goPosition(int reqId, String postion, CommandListener listener) {
        // A null third argument can only match the String velocity overload, which then uses
        // default speeds and adjust_angle false.
        return goPosition(reqId, postion, null, listener);
    }

    public int stopGoPosition(int reqId) {
        // Stops ACTION_NAVI_GO_POSITION, the action code shared by every goPosition overload.
        return stopAction(reqId, Definition.ACTION_NAVI_GO_POSITION, true);
    }

    /**
     * 获取实时坐标
     *
     * @param reqId    请求ID
     * @param param    参数
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getLocation(int reqId, String param, CommandListener listener) {
        // param is forwarded as the raw params string.
        CommandBean bean = new CommandBean("cmd_navi_get_location", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_LOCATION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 获取导航线速度
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getNavigationLineSpeed(int reqId, CommandListener listener) {
        // A query with empty params; the speed arrives on the listener.
        CommandBean bean = new CommandBean("cmd_navi_get_navigation_line_speed", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_NAVIGATION_LINE_SPEED,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取导航角速度
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getNavigationAngleSpeed(int reqId, CommandListener listener) {
        // Counterpart of getNavigationLineSpeed, with its own command type and action code.
        CommandBean bean = new CommandBean("cmd_navi_get_navigation_angle_speed", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_NAVIGATION_ANGLE_SPEED,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 机器人是否在地点
     *
     * @param reqId    请求ID
     * @param param    参数
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int isRobotInlocations(int reqId, String param, CommandListener listener) {
        // The location list or name in param is sent unparsed.
        CommandBean bean = new CommandBean("cmd_navi_is_in_location", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_IS_IN_LOCATION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 获取机器人是否定位
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int isRobotEstimate(int reqId, CommandListener listener) {
        // A query with empty params.
        CommandBean bean = new CommandBean("cmd_navi_is_estimate", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_IS_ESTIMATE, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 保存机器人当前位姿
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int saveRobotEstimate(int reqId, CommandListener listener) {
        // Asks the service to persist the current pose; empty params.
        CommandBean bean = new CommandBean("cmd_navi_save_estimate", "", false);
        return startAction(reqId, Definition.ACTION_NAVI_SAVE_ESTIMATE, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 转到默认朝向
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int goDefaultTheta(int reqId, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_navi_go_default_theta", "", false);
        // Empty params; the service picks the target heading.
        return startAction(reqId, Definition.ACTION_NAVI_GO_DEFAULT_THETA, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 导航单元是否可用，始终返回true
     */
    public boolean isNavigationReady() {
        return true;
    }

    /**
     * 机器人是否在导航行走中,非阻塞
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int isInNavigation(int reqId, CommandListener listener) {
        // Sends null params, which the bean serializes as given.
        CommandBean bean = new CommandBean("cmd_navi_is_in_navigation", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_IS_IN_NAVIGATION, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 自动切换充电模式,非阻塞
     *
     * @param reqId 请求ID
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int switchChargeMode(int reqId) {
        // No listener is passed, so the caller learns only the immediate status from startAction.
        CommandBean bean = new CommandBean("cmd_navi_switch_auto_charge_mode", null,
                false);
        return startAction(reqId, Definition.ACTION_SWITCH_AUTO_CHARGE_MODE,
                mGson.toJson(bean), null);
    }

    /**
     * 重置头部
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int resetHead(int reqId, CommandListener listener) {
        // Absolute position 0 horizontally and 70 vertically.
        return moveHead(reqId, "absolute", "absolute", 0, 70, listener);
    }

    /**
     * 调整头部角度
     *
     * @param reqId 请求ID
     * @param value 头部角度参数{"horizontal":%d,"vertical":%d}
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int resetHeadAngle(int reqId, String key, String value, CommandListener listener) {
        int vertical = 0;
        int horizontal = 0;
        // Invalid JSON is only printed, and missing keys default to 0 through optInt, so bad input
        // moves the head to 0, 0 in absolute mode.
        try {
            JSONObject json = new JSONObject(value);
            vertical = json.optInt("vertical");
            horizontal = json.optInt("horizontal");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moveHead(reqId, "absolute", "absolute", horizontal, vertical, listener);
    }

    /**
     * 转相对角度
     *
     * @param reqId 请求ID
     * @param value 导航角度参数{"angle":%f}
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int navMoveRotation(int reqId, String key, String value, CommandListener listener) {
        // Turns a signed angle in degrees into a bounded turn command with fixed speed settings.
        String direction = null;
        try {
            JSONObject json = new JSONObject(value);
            // Accepts a number or a numeric string, for example 30 or "30" gives 30.0. A missing
            // key throws JSONException and returns -3, while a non-numeric string throws
            // NumberFormatException, which this catch does not cover.
            Float angle = Float.valueOf(json.get("angle").toString());
            // The sign picks the direction and the magnitude becomes radians. For example, 30
            // gives turn_right with about 0.5236, and -45 gives turn_left with about 0.7854; 0
            // goes left by zero.
            if (angle > 0) {
                direction = "turn_right";
            } else {
                direction = "turn_left";
            }
            JSONObject param = new JSONObject();
            param.put("direction", direction);
            param.put("distance", (float) Math.toRadians(Math.abs(angle)));
            // Speed is fixed at 0.8 with acceleration disabled, whatever speed the caller would
            // use elsewhere.
            param.put("linear_speed", 0.8f);
            param.put("no_need_acceleration", true);
            CommandBean bean = new CommandBean();
            bean.setContinue(false);
            bean.setParams(param.toString());
            bean.setCmdType("cmd_navi_move_direction");
            String jsonParams = mGson.toJson(bean);

            ActionListener al = parseCommand(listener);

            return startAction(reqId, Definition.ACTION_NAVI_MOVE_DIRECTION, jsonParams, al);

        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 切换摄像头
     *
     * @param reqId    请求ID
     * @param mode     切换模式{"location": "none"}
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int switchCamera(int reqId, String mode, CommandListener listener) {
        // mode is wrapped as {"location": mode}; a JSONException returns -1, not the -3 used by
        // the motion helpers.
        try {
            JSONObject param = new JSONObject();
            param.put("location", mode);
            CommandBean bean = new CommandBean("cmd_head_switch_camera",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_SWITCH_CAMERA, mGson.toJson(bean),
                    parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 开始录制人脸
     */
    public int startRecordFaceData() {
        CommandBean bean = new CommandBean("cmd_head_record_face_start", "", false);
        // Uses reqId 0 and no listener; start and stop share ACTION_HEAD_RECORD_FACE_DATA and
        // differ only in command type.
        return startAction(0, Definition.ACTION_HEAD_RECORD_FACE_DATA, mGson.toJson(bean), null);
    }

    /**
     * 停止录制人脸
     */
    public int stopRecordFaceData() {
        CommandBean bean = new CommandBean("cmd_head_record_face_stop", "", false);
        // Stops through a second command under the same action code, not through stopAction.
        return startAction(0, Definition.ACTION_HEAD_RECORD_FACE_DATA, mGson.toJson(bean), null);
    }

    /**
     * 移动头部到指定位置
     *
     * @param reqId    请求ID
     * @param hmode    水平移动模式, absolute/relative
     * @param vmode    垂直移动模式, absolute/relative
     * @param hangle   水平角度
     * @param vangle   垂直角度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int moveHead(int reqId, String hmode, String vmode, int hangle, int vangle,
            CommandListener listener) {
        // Sends modes and angles without range checks; the default speeds are left to the service
        // since no speed keys are added.
        try {
            JSONObject param = new JSONObject();
            param.put("hmode", hmode);
            param.put("vmode", vmode);
            param.put("horizontal", hangle);
            param.put("vertical", vangle);
            CommandBean bean = new CommandBean("cmd_head_move_head", param.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_MOVE_HEAD, mGson.toJson(bean),
                    parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 移动头部到指定位置
     *
     * @param reqId      请求ID
     * @param hmode      水平移动模式, absolute/relative
     * @param vmode      垂直移动模式, absolute/relative
     * @param hangle     水平角度
     * @param vangle     垂直角度
     * @param hMaxSpeed  水平最大速度
     * @param vMaxSpeed  垂直最大速度
     * @param listener   回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int moveHead(int reqId, String hmode, String vmode, int hangle, int vangle,
            int hMaxSpeed, int vMaxSpeed, CommandListener listener) {
        // Same command as the five-argument moveHead, with hspeed and vspeed added.
        try {
            JSONObject param = new JSONObject();
            param.put("hspeed", hMaxSpeed);
            param.put("vspeed", vMaxSpeed);
            param.put("hmode", hmode);
            param.put("vmode", vmode);
            param.put("horizontal", hangle);
            param.put("vertical", vangle);
            CommandBean bean = new CommandBean("cmd_head_move_head",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_MOVE_HEAD, mGson.toJson(bean),
                    parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 转头
     *
     * @param reqId     请求ID
     * @param bean      转头相关配置参数
     * @param listener  回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int turnHead(int reqId, HeadTurnBean bean,
            CommandListener listener) {
        // The HeadTurnBean is serialized directly, not wrapped in a CommandBean; a null bean
        // serializes to the JSON text null.
        return startAction(reqId, Definition.ACTION_HEAD_TURN_HEAD, mGson.toJson(bean),
                parseCommand(listener));
    }

    public int stopTurnHead(int reqId, CommandListener listener) {
        // Stopping sends a default-constructed HeadTurnBean through the same start path and action
        // code, not through stopAction.
        return startAction(reqId, Definition.ACTION_HEAD_TURN_HEAD,
                mGson.toJson(new HeadTurnBean()), parseCommand(listener));
    }

    /**
     * 获取当前头部状态
     */
    public int getHeadStatus(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_head_get_status", null, false);
        return startAction(reqId, Definition.ACTION_HEAD_GET_STATUS, mGson.toJson(bean),
                parseCommand(listener));
    }

    /**
     * 开始目标跟踪
     *
     * @param reqId    请求ID
     * @param name     目标名字
     * @param id       目标ID
     * @param mode     跟踪模式
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int setTrackTarget(int reqId, String name, int id,
            Definition.TrackMode mode, CommandListener listener) {
        // mode must not be null: mode.getValue() runs inside the try, and a NullPointerException
        // is not a JSONException, so it reaches the caller.
        try {
            JSONObject param = new JSONObject();
            param.put("name", name);
            param.put("id", id);
            param.put("mode", mode.getValue());
            param.put("control", "start");
            CommandBean bean = new CommandBean("cmd_head_set_track_target",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_SET_TRACK_TARGET,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 切换人物跟踪
     *
     * @param reqId    请求ID
     * @param angle    角度
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int switchTrackTarget(int reqId, int angle, CommandListener listener) {
        try {
            JSONObject param = new JSONObject();
            // Only the angle is sent.
            param.put("angle", angle);
            CommandBean bean = new CommandBean("cmd_head_switch_track_target",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_SWITCH_TRACK_TARGET,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 停止跟踪
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int stopTrack(int reqId, CommandListener listener) {
        // Sends fixed values with control "stop" through its own action code, instead of using
        // stopAction on ACTION_HEAD_SET_TRACK_TARGET.
        try {
            JSONObject param = new JSONObject();
            param.put("control", "stop");
            param.put("name", "");
            param.put("id", -1);
            param.put("mode", 3);
            CommandBean bean = new CommandBean("cmd_head_stop_track_target",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_STOP_TRACK_TARGET,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 根据姓名获取人脸信息
     *
     * @param reqId    请求ID
     * @param name     查找的姓名
     * @param mode     查找模式
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getPersonInfoByName(int reqId, String name, String mode, CommandListener listener) {
        // mode is sent as the looper value, and the request is marked continue true.
        try {
            JSONObject param = new JSONObject();
            param.put("name", name);
            param.put("looper", mode);
            CommandBean bean = new CommandBean("cmd_head_get_person_info_by_name",
                    param.toString(), true);
            return startAction(reqId, Definition.ACTION_HEAD_GET_PERSON_INFO_BY_NAME,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 查找指定姓名的人
     *
     * @param reqId      请求ID
     * @param control    控制
     * @param name       人名
     * @param leftAngle  左侧角度
     * @param rightAngle 右侧角度
     * @param timeout    超时时间
     * @param listener   回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int searchPersonInfoByName(int reqId, String control, String name,
            int leftAngle, int rightAngle, int timeout, CommandListener listener) {
        // The three search overloads share one command type and action code and differ only in
        // which keys they include; this one sends both angles and a timeout.
        try {
            JSONObject param = new JSONObject();
            param.put("control", control);
            param.put("name", name);
            param.put("leftangle", leftAngle);
            param.put("rightangle", rightAngle);
            param.put("timeout", timeout);
            CommandBean bean = new CommandBean("cmd_head_search_person_by_name",
                    param.toString(), true);
            return startAction(reqId, Definition.ACTION_HEAD_SEARCH_PERSON_BY_NAME,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 查找指定姓名的人
     *
     * @param reqId      请求ID
     * @param control    控制
     * @param name       人名
     * @param langle     左侧角度
     * @param rangle     右侧角度
     * @param listener   回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int searchPersonByName(int reqId, String control, String name,
            int langle, int rangle, CommandListener listener) {
        // Like searchPersonInfoByName, but without a timeout key.
        try {
            JSONObject param = new JSONObject();
            param.put("control", control);
            param.put("name", name);
            param.put("leftangle", langle);
            param.put("rightangle", rangle);
            CommandBean bean = new CommandBean("cmd_head_search_person_by_name",
                    param.toString(), true);
            return startAction(reqId, Definition.ACTION_HEAD_SEARCH_PERSON_BY_NAME,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 查找指定姓名的人
     *
     * @param reqId      请求ID
     * @param control    控制
     * @param name       人名
     * @param timeout    超时时间
     * @param listener   回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int searchPersonByName(int reqId, String control, String name,
            int timeout, CommandListener listener) {
        // Like searchPersonInfoByName, but without the angle keys.
        try {
            JSONObject param = new JSONObject();
            param.put("control", control);
            param.put("name", name);
            param.put("timeout", timeout);
            CommandBean bean = new CommandBean("cmd_head_search_person_by_name",
                    param.toString(), true);
            return startAction(reqId, Definition.ACTION_HEAD_SEARCH_PERSON_BY_NAME,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取最后一次找到人的位置
     *
     * @param reqId    请求ID
     * @param name     人名
     * @param id       ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getLastPosition(int reqId, String name, int id, CommandListener listener) {
        // Looks a person up by both name and id in one request.
        try {
            JSONObject param = new JSONObject();
            param.put("name", name);
            param.put("id", id);
            CommandBean bean = new CommandBean("cmd_head_get_last_position",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_LAST_POSITION,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取头部是否连接
     *
     * @param reqId    请求ID
     * @param listener 回调
     */
    public int isHeaderConnected(int reqId, CommandListener listener) {
        // Null params; the answer arrives on the listener.
        CommandBean bean = new CommandBean("cmd_head_is_header_connected",
                null, false);
        return startAction(reqId, Definition.ACTION_HEAD_IS_HEADER_CONNECTED,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 通过 ID 获取图片
     *
     * @param reqId    请求ID
     * @param id       ID
     * @param count    count
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getPictureById(int reqId, int id, int count, CommandListener listener) {
        // id and count are sent as integers; a JSONException returns -1.
        try {
            JSONObject param = new JSONObject();
            param.put("id", id);
            param.put("count", count);
            CommandBean bean = new CommandBean("cmd_head_get_picture_by_id",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_PICTURE_BY_ID,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * mode is sent as the looper value; stopGestureInfos ends the request through stopAction on
     * the same action code.
     */
    public int getGestureInfos(int reqId, String mode,CommandListener listener) {
        try {
            JSONObject param = new JSONObject();
            param.put("looper", mode);
            CommandBean bean = new CommandBean("cmd_head_get_gesture_infos",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_GESTURE_INFOS,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int stopGestureInfos(int reqId, CommandListener listener) {
        // Stops ACTION_HEAD_GET_GESTURE_INFOS through stopAction with isResetHW true.
        return stopAction(reqId, Definition.ACTION_HEAD_GET_GESTURE_INFOS, true);
    }

    /**
     * 获取人的移动状态信息
     *
     * @param reqId    请求ID
     * @param type     类型
     * @param timer    持续时间
     * @param range    范围
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getMovement(int reqId, String type, long timer, int range,
            CommandListener listener) {
        // type, timer and range are sent as given.
        try {
            JSONObject param = new JSONObject();
            param.put("type", type);
            param.put("timer", timer);
            param.put("range", range);
            CommandBean bean = new CommandBean("cmd_head_get_movement",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_MOVEMENT,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取所有人脸id及其位置
     *
     * @param reqId    请求ID
     * @param mode     模式
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getAllFacePos(int reqId, String mode,CommandListener listener) {
        // mode is sent as the looper value; stopAllFacePos ends it.
        try {
            JSONObject param = new JSONObject();
            param.put("looper", mode);
            CommandBean bean = new CommandBean("cmd_head_get_all_face_pos",
                    param.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_ALL_FACE_POS,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int stopAllFacePos(int reqId, CommandListener listener) {
        // Stops ACTION_HEAD_GET_ALL_FACE_POS with isResetHW true.
        return stopAction(reqId, Definition.ACTION_HEAD_GET_ALL_FACE_POS, true);
    }

    /**
     * Single funnel for start requests: log, wrap the listener, then call the proxy. It returns
     * the service's status, or -1 without a proxy or on RemoteException.
     */
    private int startAction(int reqId, int action, String params, ActionListener listener) {
        // Logging runs first, so a request that then fails for lack of a proxy is still recorded.
        logApi(action, params);
        try {
            IActionListener actionListener = null;
            // A null listener stays null, and the service receives no callback object.
            if (listener != null) {
                // 指定了回调线程时在该线程的 Looper 上分发结果
                if (mResponseThread != null) {
                    // The response thread must already be started, since HandlerThread.getLooper
                    // returns null for a thread that is not alive.
                    Looper looper = mResponseThread.getLooper();
                    actionListener = mMessageDispatcher.obtainActionDispatcher(looper,
                            listener);
                } else {
                    actionListener = mMessageDispatcher.obtainActionDispatcher(listener);
                }
            }
            // The dispatcher is obtained before this test, so a dispatcher is created even for a
            // request that then returns -1.
            if (mModuleRegistry == null) {
                Log.d(TAG, "Start action failed : " + action + "  " + params);
                return -1;
            }
            return mModuleRegistry.startAction(reqId, action, params, actionListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 切换检测算法
     *
     * @param reqId     请求ID
     * @param algorithm 检测算法
     * @param listener  回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int switchDetectAlgorithm(int reqId, String algorithm, CommandListener listener) {
        try {
            JSONObject params = new JSONObject();
            // mode is fixed to "detect"; only the algorithm comes from the caller.
            params.put("mode", "detect");
            params.put("algorithm", algorithm);
            CommandBean bean = new CommandBean("cmd_switch_detect_algorithm",
                    params.toString(), false);
            return startAction(reqId, Definition.ACTION_SWITCH_DETECT_ALGORITHM,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 切换检测模式
     *
     * @param reqId    请求ID
     * @param mode     切换模式
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int switchDetectMode(int reqId, String mode, CommandListener listener) {
        try {
            JSONObject params = new JSONObject();
            // Same command as switchDetectAlgorithm, with the caller's mode and the algorithm
            // fixed to DETECT_BODY.
            params.put("mode", mode);
            params.put("algorithm", DETECT_BODY);
            CommandBean bean = new CommandBean("cmd_switch_detect_algorithm",
                    params.toString(), false);
            return startAction(reqId, Definition.ACTION_SWITCH_DETECT_ALGORITHM,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int startVideoRecord(int reqId, int caseId, CommandListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "record");
            params.put("control", "start");
            // The case id becomes a string, for example 7 becomes "7".
            params.put("name", caseId+"");
            CommandBean bean = new CommandBean("cmd_head_video_record", params.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_VIDEO_RECORD,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same command as startVideoRecord with control "stop"; the caseId must match the recording to
     * end.
     */
    public int endVideoRecord(int reqId, int caseId, CommandListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "record");
            params.put("control", "stop");
            params.put("name", caseId+"");
            CommandBean bean = new CommandBean("cmd_head_video_record", params.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_VIDEO_RECORD,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Uses mode "playback" under cmd_head_testcase, with the case id as a string name.
     */
    public int startTest(int reqId, int caseId, CommandListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "playback");
            params.put("control", "start");
            params.put("name", caseId+"");
            CommandBean bean = new CommandBean("cmd_head_testcase", params.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_TESTCASE,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same command as startTest with control "stop".
     */
    public int stopTest(int reqId, int caseId, CommandListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "playback");
            params.put("control", "stop");
            params.put("name", caseId+"");
            CommandBean bean = new CommandBean("cmd_head_testcase", params.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_TESTCASE,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int startCruiseLayout(int reqId, CommandListener listener) {
        // Null params; stopCruiseLayout sends the matching stop command.
        CommandBean bean = new CommandBean("cmd_navi_cruiselayout_start", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_CRUISELAYOUT_START,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int stopCruiseLayout(int reqId, CommandListener listener) {
        // Stops through its own command and action code, not through stopAction.
        CommandBean bean = new CommandBean("cmd_navi_cruiselayout_stop", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_CRUISELAYOUT_STOP,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 导航开始巡航
     */
    public int startCruise(int reqId,String content,CommandListener listener) {
        // content is wrapped as {"content": content}; a null content leaves the key out, since
        // JSONObject.put removes the key for a null value.
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            CommandBean bean = new CommandBean("cmd_navi_cruise_start", params.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_NAVI_CRUISE_START,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 导航停止巡航
     */
    public int stopCruise(int reqId,CommandListener listener) {
        // Not the same as stopCruise(int): this sends cmd_navi_cruise_stop under
        // ACTION_NAVI_CRUISE_STOP, matching the String-content startCruise.
        CommandBean bean = new CommandBean("cmd_navi_cruise_stop", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_CRUISE_STOP,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int naviRelocation(int reqId,CommandListener listener) {
        // Null params.
        CommandBean bean = new CommandBean("cmd_navi_relocation", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_RELOCATION,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int registerByPic(int reqId, String nameInfo, String path,
            CommandListener listener) {
        // The name and file path go out together; the path is not checked for existence here.
        try {
            JSONObject params = new JSONObject();
            params.put("person_name", nameInfo);
            params.put("file_path", path);
            CommandBean bean = new CommandBean("cmd_head_register_by_pic",
                    params.toString(), false);
            return startAction(reqId, Definition.ACTION_HEAD_REGISTER_BY_PIC,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int remoteRegister(int reqId, String name, List<String> pictures,
            CommandListener listener) {
        // The name and picture list are serialized into PictureInfo, whose JSON becomes the params
        // string.
        PictureInfo info = new PictureInfo();
        info.setName(name);
        info.setPictures(pictures);
        CommandBean bean = new CommandBean("cmd_remote_register", mGson.toJson(info),
                false);
        return startAction(reqId, Definition.ACTION_REMOTE_REGISTER,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int remoteDetect(int reqId, String personId, List<String> pictures,
            CommandListener listener) {
        // Like remoteRegister, but identifies the person by id instead of name.
        PictureInfo info = new PictureInfo();
        info.setId(personId);
        info.setPictures(pictures);
        CommandBean bean = new CommandBean("cmd_remote_detect", mGson.toJson(info),
                false);
        return startAction(reqId, Definition.ACTION_REMOTE_DETECT,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int remoteModifyDetectName(int reqId, String userId,
            String modifiedName, CommandListener listener) {
        // Logs both the inner JSON and the full serialized bean for tracing; a JSONException
        // returns -1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("full_name", modifiedName);
            CommandBean bean = new CommandBean("cmd_remote_modify_detect_name",
                    jsonObject.toString(), false);
            Log.d("RegisterRemote", "remoteModifyDetectName json : " +
                    jsonObject.toString() + ", mGson toString : " + mGson.toJson(bean));
            return startAction(reqId, Definition.ACTION_REMOTE_MODIFY_DETECT_NAME,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPersonInfoFromNet(int reqId, String personId,
            List<String> pictures,
            CommandListener listener) {
        // Same PictureInfo payload as remoteDetect, under a different command type and action
        // code.
        PictureInfo info = new PictureInfo();
        info.setId(personId);
        info.setPictures(pictures);
        CommandBean bean = new CommandBean("cmd_remote_get_person_info",
                mGson.toJson(info),
                false);
        return startAction(reqId, Definition.ACTION_REMOTE_GET_PERSON_INFO, mGson.toJson(bean),
                parseCommand(listener));
    }

    public int uploadMapToServer(int reqId, String mapName, CommandListener listener) {
        // The map name is the raw params string.
        CommandBean bean = new CommandBean("cmd_remote_upload_map_to_server",
                mapName, false);
        return startAction(reqId, Definition.ACTION_REMOTE_UPLOAD_MAP_TO_SERVER,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int loadCurrentMap(int reqId, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_navi_load_current_map", null, false);
        // The CommandListener is passed to startAction as an ActionListener without going through
        // parseCommand.
        return startAction(reqId, Definition.ACTION_NAVI_LOAD_CURRENT_MAP,
                mGson.toJson(bean), listener);
    }

    public int clearCurNaviMap(int reqId, CommandListener listener) {
        // Null params.
        CommandBean bean = new CommandBean("cmd_navi_clear_cur_navi_map",
                null, false);
        return startAction(reqId, Definition.ACTION_NAVI_CLEAR_CUR_NAVI_MAP,
                mGson.toJson(bean), listener);
    }

    public int editPlace(int reqId, String operParam, CommandListener listener) {
        // operParam is sent unparsed.
        CommandBean bean = new CommandBean("cmd_navi_edit_place",
                operParam, false);
        return startAction(reqId, Definition.ACTION_NAVI_EDIT_PLACE,
                mGson.toJson(bean), listener);
    }

    public int textToMp3(int reqId, String text, String fullFile,String fileName, CommandListener listener) {
        // Joins the folder and the name, for example "/sdcard/tts" and "a.mp3" give
        // "/sdcard/tts/a.mp3".
        String fullFilePathAndName = fullFile + File.separator + fileName;

        File file = new File(fullFilePathAndName);
        // Refuses only an existing file that cannot be written; a file that does not exist yet
        // goes through.
        if (file.exists() && !file.canWrite()) {
            return -1;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
            jsonObject.put("fileName", fullFilePathAndName);
            CommandBean bean = new CommandBean("cmd_remote_text_to_mp3",
                    jsonObject.toString(), false);
            Log.d("RobotApi","text to mp3 json is " + jsonObject.toString());

            return startAction(reqId,Definition.ACTION_REMOTE_TEXT_TO_MP3,
                    mGson.toJson(bean),listener);
        } catch (JSONException e) {
            e.printStackTrace();

            return -1;
        }
    }

    /**
     * Goes straight to installPatch instead of startAction, so nothing is logged, and reqId is not
     * sent. Returns false without a proxy or on RemoteException.
     */
    public boolean installApk(int reqId, String fullPathName, String taskID) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", fullPathName);
            bundle.putString("task_id", taskID);

            if (mModuleRegistry == null) {
                return false;
            }
            return mModuleRegistry.installPatch(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Several methods pass a CommandListener straight to startAction, so it is a subtype of
     * ActionListener and is passed on as it is. null stays null.
     */
    private ActionListener parseCommand(CommandListener listener) {
        return listener;
    }

    /**
     * 启动充电
     *
     * @param reqId 请求ID
     */
    public int startCharge(int reqId) {
        // No listener; the caller sees only the immediate status.
        CommandBean bean = new CommandBean("cmd_can_auto_charge_start", null, false);
        return startAction(reqId, Definition.ACTION_AUTO_CHARGE_START,
                mGson.toJson(bean), null);
    }

    /**
     * 停止充电
     *
     * @param reqId 请求ID
     */
    public int stopCharge(int reqId) {
        CommandBean bean = new CommandBean("cmd_can_auto_charge_end", null, false);
        // Ends charging by a separate command, not by stopAction.
        return startAction(reqId, Definition.ACTION_AUTO_CHARGE_END,
                mGson.toJson(bean), null);
    }

    public int getChargeStatus(int reqId, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_can_get_charge_status", null, false);
        // A query with null params.
        return startAction(reqId, Definition.ACTION_AUTO_CHARGE_STATUS,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int setStartChargePoseAction(int reqId, long timeout, ActionListener listener) {
        // Serializes an AutoChargeBean carrying reqId and the timeout.
        AutoChargeBean autoChargeBean = new AutoChargeBean();
        autoChargeBean.setReqId(reqId);
        autoChargeBean.setTimeout(timeout);
        String json = mGson.toJson(autoChargeBean);
        return startAction(reqId, Definition.ACTION_SET_START_CHARGE_POSE, json, listener);
    }

    public int startNaviToAutoChargeAction(int reqId, long timeout, ActionListener listener) {
        // Without avoidance values, the bean keeps its own defaults for those fields.
        AutoChargeBean autoChargeBean = new AutoChargeBean();
        autoChargeBean.setReqId(reqId);
        autoChargeBean.setTimeout(timeout);
        String json = mGson.toJson(autoChargeBean);
        return startAction(reqId, Definition.ACTION_AUTO_NAVI_CHARGE, json, listener);
    }

    public int startNaviToAutoChargeAction(int reqId, long timeout, double avoidDistance,
            long avoidTimeout, ActionListener listener) {
        // Adds the avoidance distance and timeout to the same action as the shorter overload.
        AutoChargeBean autoChargeBean = new AutoChargeBean();
        autoChargeBean.setReqId(reqId);
        autoChargeBean.setTimeout(timeout);
        autoChargeBean.setAvoidDistance(avoidDistance);
        autoChargeBean.setAvoidTimeout(avoidTimeout);
        String json = mGson.toJson(autoChargeBean);
        return startAction(reqId, Definition.ACTION_AUTO_NAVI_CHARGE, json, listener);
    }

    public int stopAutoChargeAction(int reqId, boolean isResetHW) {
        // Stops ACTION_AUTO_NAVI_CHARGE with the caller's isResetHW.
        return stopAction(reqId, Definition.ACTION_AUTO_NAVI_CHARGE, isResetHW);
    }

    public int stopSetChargePileAction(int reqId, boolean isResetHW) {
        // Stops ACTION_SET_START_CHARGE_POSE, the action started by setStartChargePoseAction.
        return stopAction(reqId, Definition.ACTION_SET_START_CHARGE_POSE, isResetHW);
    }

    /**
     * Sends a local broadcast instead of a service request. 0 means only that the broadcast was
     * sent, not that charging stopped.
     */
    public int stopChargingByApp() {
        if (ctx != null) {
            ctx.sendBroadcast(new Intent("action_stop_charging_by_app"));
            return 0;
        }
        return ERROR_REMOTE_VISITOR;
    }

    /**
     * 获取急停状态
     *
     * @param reqId    请求ID
     * @param listener 回调
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int getEmergencyStatus(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_can_get_emergency_status", null, false);
        return startAction(reqId, Definition.ACTION_EMERGENCY_STATUS,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 设置氛围灯颜色
     *
     * @param reqId  请求ID
     * @param target 灯的位置
     * @param color  颜色值
     */
    @Deprecated
    public int setLambColor(int reqId, int target, int color) {
        try {
            return mModuleRegistry.setLambColor(reqId, target, color);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置氛围灯动画
     *
     * @param reqId     请求ID
     * @param target    灯的位置
     * @param start     起始颜色
     * @param end       结束颜色
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param repeat    重复次数
     * @param onTime    保持时间
     * @param freeze    是否定格
     */
    @Deprecated
    public int setLambAnimation(int reqId, int target, int start, int end, int startTime,
            int endTime, int repeat, int onTime, int freeze) {
        try {
            return mModuleRegistry.setLambAnimation(reqId, target, start, end, startTime,
                    endTime, repeat, onTime, freeze);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only the callback is used: it goes through setCallback, so it is parked or forwarded
     * depending on the connection.
     */
    @Deprecated
    public void registerModule(String packageName, List<String> functionNameList,
            ModuleCallbackApi callback) {
        setCallback(callback);
    }

    public void unregisterModule(String packageName) {
    }


    /**
     * Returns the service-assigned id, or null when the listener is null, no proxy exists, or the
     * call throws RemoteException.
     */
    public String registerStatusListener(String type, StatusListener listener) {
        try {
            if (listener == null || mModuleRegistry == null) {
                return null;
            }
            StatusDispatcher dispatcher = null;
            if (mResponseThread != null) {
                Looper looper = mResponseThread.getLooper();
                dispatcher = mMessageDispatcher.obtainStatusDispatcher(looper,
                        listener);
            } else {
                dispatcher = mMessageDispatcher.obtainStatusDispatcher(listener);
            }
            // The id comes from the service and is then handed to the dispatcher, so the
            // dispatcher is registered only after the service accepted it.
            String id = mModuleRegistry.registerStatusListener(type, dispatcher);
            dispatcher.register(id);
            return id;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unregisters on the service first, then drops the local dispatcher by the id the listener
     * reports; a RemoteException skips the local removal.
     */
    public boolean unregisterStatusListener(StatusListener listener) {
        try {
            if (listener == null || mModuleRegistry == null) {
                return false;
            }
            boolean result = mModuleRegistry.unregisterStatusListener(listener.getId());
            mMessageDispatcher.unregisterStatusDispatcher(listener.getId());
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Direct proxy call; false on RemoteException, and a live connection is needed.
     */
    public boolean startStatusSocket(String type, int socketPort) {
        try {
            return mModuleRegistry.startStatusSocket(type, socketPort);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counterpart of startStatusSocket with the same type and port.
     */
    public boolean closeStatusSocket(String type, int socketPort) {
        try {
            return mModuleRegistry.closeStatusSocket(type, socketPort);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the report directly through the proxy; failures are only printed.
     */
    public void sendStatusReport(String type, String data) {
        try {
            mModuleRegistry.sendStatusReport(type, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定点巡检
     *
     * @param reqId            请求ID
     * @param timeOut          执行时间超时
     * @param isReInspection   true 再次执行定点巡检 ,false 第一次执行定点巡检
     * @param actionListener   回调函数
     */
    public int startInspection(int reqId, long timeOut,
            boolean isReInspection, ActionListener actionListener) {
        // The timeout and the re-inspection flag go into InspectActionBean with reqId.
        InspectActionBean inspectActionBean = new InspectActionBean();
        inspectActionBean.setReqId(reqId);
        inspectActionBean.setTimeOut(timeOut);
        inspectActionBean.setIsReInspection(isReInspection);
        String jsonStr = mGson.toJson(inspectActionBean);
        return startAction(reqId, Definition.ACTION_INSPECTION,
                jsonStr, actionListener);
    }

    /**
     * 停止定点巡检
     *
     * @param reqId            请求ID
     * @param isResetHW        是否重置硬件
     */
    public int stopInspection(int reqId, boolean isResetHW) {
        // Stops ACTION_INSPECTION with the caller's isResetHW.
        return stopAction(reqId, Definition.ACTION_INSPECTION, isResetHW);
    }

    /**
     * 获取硬件状态
     *
     * @param function       硬件接口模块
     * @throws RemoteException
     */
    public int getHWStatus(int function) throws RemoteException {
        return mModuleRegistry.getHWStatus(function);
    }

    /**
     * 获取头部版本号
     *
     * @param listener 动作相关回调
     */
    public int getHeadVersion(int reqId, CommandListener listener) {
        // A version query with null params; the value arrives on the listener.
        CommandBean bean = new CommandBean("cmd_head_get_version", null, false);
        return startAction(reqId, Definition.ACTION_HEAD_GET_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 导航 版本号
     *
     * @param listener 动作相关回调
     */
    public int getNavigationVersion(int reqId, CommandListener listener) {
        // The version arrives on the listener, not as the return value.
        CommandBean bean = new CommandBean("cmd_navi_get_version", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取导航升级参数
     *
     * @param listener 动作相关回调
     */
    public int getNavigationUpdateParams(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_navi_get_update_params", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_UPDATE_PARAMS,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取底盘 SN 号
     *
     * @param listener 动作相关回调
     */
    public int getNavigationSerialNumber(int reqId, CommandListener listener) {
        // Returns the immediate status; the serial number arrives on the listener.
        CommandBean bean = new CommandBean("cmd_navi_get_serial_number", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_SERIAL_NUMBER,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 设置导航巡逻列表
     * @param reqId
     * @param content
     * @param listener
     * @return
     */
    public int setNavigationPatrolList(int reqId,String content,CommandListener listener) {
        // content is the raw params string.
        CommandBean bean = new CommandBean("cmd_navi_set_patrol_list", content, false);
        return startAction(reqId, Definition.ACTION_NAVI_SET_PATROL_LIST,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int getNavigationPatrolList(int reqId,String content,CommandListener listener) {
        // content is passed as params, although this is a read.
        CommandBean bean = new CommandBean("cmd_navi_get_patrol_list", content, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_PATROL_LIST,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取头部升级参数
     *
     * @param listener 动作相关回调
     */
    public int getHeadUpdateParams(int reqId, CommandListener listener) {
        // Null params.
        CommandBean bean = new CommandBean("cmd_head_get_update_params", null, false);
        return startAction(reqId, Definition.ACTION_HEAD_GET_UPDATE_PARAMS,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取头部 SN 号
     *
     * @param listener 动作相关回调
     */
    public int getHeadSerialNumber(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_head_get_serial_number",
                null, false);
        return startAction(reqId, Definition.ACTION_HEAD_GET_SERIAL_NUMBER,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 can 左轮 版本号
     */
    public int getCanWheelLeftVersion(int reqId, CommandListener listener) {
        // Each version query below sends its own command type and action code with null params.
        CommandBean bean = new CommandBean("cmd_can_get_wheel_l_version", null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_WHEEL_L_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 can 右轮 版本号
     */
    public int getCanWheelRightVersion(int reqId, CommandListener listener) {
        // Right-wheel counterpart of getCanWheelLeftVersion.
        CommandBean bean = new CommandBean("cmd_can_get_wheel_r_version", null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_WHEEL_R_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 can 头部左右电机 版本号
     */
    public int getCanMotorHorizontalVersion(int reqId, CommandListener listener) {
        // Horizontal motor version query.
        CommandBean bean = new CommandBean("cmd_can_get_motor_h_version", null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_MOTOR_H_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 can 头部上下电机 版本号
     */
    public int getCanMotorVerticalVersion(int reqId, CommandListener listener) {
        // Vertical motor version query.
        CommandBean bean = new CommandBean("cmd_can_get_motor_v_version", null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_MOTOR_V_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 can 主板 版本号
     */
    public int getCanPsbVersion(int reqId, CommandListener listener) {
        // Null params; the version arrives on the listener.
        CommandBean bean = new CommandBean("cmd_can_get_psb_version", null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_PSB_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 底盘 自动充电桩版本号
     */
    public int getCanAutoChargeVersion(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_can_get_auto_charge_version",
                null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_AUTO_CHARGE_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取 底盘 电池版本号
     */
    public int getCanBatteryVersion(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_can_get_battery_version", null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_BATTERY_VERSION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 导航恢复特定点位姿
     *
     * @param reqId     请求ID
     * @param listener  动作相关回调
     */
    public int resumeSpecialPlaceTheta(int reqId, String placeName, CommandListener listener) {
        // The place name is the raw params string; stopResumeSpecialPlaceThetaAction ends it.
        CommandBean bean = new CommandBean("cmd_navi_resume_special_place_theta",
                placeName, false);
        return startAction(reqId, Definition.ACTION_NAVI_RESUME_SPECIAL_PLACE_THETA,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 导航恢复特定点位姿 关闭
     *
     * @param reqId  请求ID
     */
    public int stopResumeSpecialPlaceThetaAction(int reqId) {
        // Ends the ACTION_NAVI_RESUME_SPECIAL_PLACE_THETA request through stopAction, with
        // hardware reset.
        return stopAction(reqId, Definition.ACTION_NAVI_RESUME_SPECIAL_PLACE_THETA, true);
    }

    /**
     * 软重启主板
     */
    public int canRobotReboot(int reqId, CommandListener listener) {
        // Same command and action code as the deprecated robotReboot.
        CommandBean bean = new CommandBean("cmd_can_robot_reboot", null, false);
        return startAction(reqId, Definition.ACTION_CAN_ROBOT_REBOOT,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取头部摄像头状态
     */
    public int getHeadCameraStatus(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_head_get_camera_status", null, false);
        return startAction(reqId, Definition.ACTION_HEAD_GET_CAMERA_STATUS,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取当前地图名称
     */
    public int getMapName(int reqId, CommandListener listener) {
        // The map name arrives on the listener.
        CommandBean bean = new CommandBean("cmd_navi_get_map_name", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_MAP_NAME,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取当前位置
     */
    public int getPosition(int reqId, CommandListener listener) {
        // Null params; the position arrives on the listener.
        CommandBean bean = new CommandBean("cmd_navi_get_position", null, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_POSITION,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 设置地图信息
     */
    public int setMapInfo(int reqId, String param, CommandListener listener) {
        // The map info string is sent unparsed.
        CommandBean bean = new CommandBean("cmd_navi_set_map_info", param, false);
        return startAction(reqId, Definition.ACTION_NAVI_SET_MAP_INFO,
                mGson.toJson(bean), parseCommand(listener));
    }

    // ==================== FC ===================

    /**
     * 请求获取二维码
     */
    public int remoteRequestQrcode(int reqId, CommandListener listener) {
        // A request with null params.
        CommandBean bean = new CommandBean("cmd_remote_qrcode", null, false);
        return startAction(reqId, Definition.ACTION_REMOTE_QRCODE,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 远程校验请求
     */
    public int remoteCheckVerify(int reqId, String param, CommandListener listener) {
        // param is sent unparsed.
        CommandBean bean = new CommandBean("cmd_remote_verify", param, false);
        return startAction(reqId, Definition.ACTION_REMOTE_VERIFY,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 远程校验手机请求
     */
    public int remoteCheckPhoneVerify(int reqId, String param, CommandListener listener) {
        // Shares ACTION_REMOTE_VERIFY with remoteCheckVerify; only the command type differs.
        CommandBean bean = new CommandBean("cmd_remote_phone_verify", param, false);
        return startAction(reqId, Definition.ACTION_REMOTE_VERIFY,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 远程同步技能列表请求
     */
    public int remoteRequestSkill(int reqId, CommandListener listener) {
        CommandBean bean = new CommandBean("cmd_remote_skill", null, false);
        return startAction(reqId, Definition.ACTION_REMOTE_SKILL,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 远程发送msg
     */
    public int remotePostMsg(int reqId, String taskId, String status,
            CommandListener listener) {
        // Built with Gson's JsonObject; a null taskId or status becomes a JSON null value.
        JsonObject obj = new JsonObject();
        obj.addProperty("taskId", taskId);
        obj.addProperty("status", status);
        CommandBean bean = new CommandBean("cmd_remote_postmsg", obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_POSTMSG,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 远程发送急停msg
     */
    public int remotePostEmergencyMsg(int reqId, String status) {
        // No listener, so only the immediate status reaches the caller.
        JsonObject obj = new JsonObject();
        obj.addProperty("emergency", status);
        CommandBean bean = new CommandBean("cmd_remote_post_emergency_msg",
                obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_REMOTE_MESSAGE,
                mGson.toJson(bean), null);
    }

    /**
     * 远程请求访客信息
     */
    public int remoteRequestGuestInfo(int reqId, String id, String type,
            String startTime, String endTime, CommandListener listener) {
        // Maps the arguments to visitor_id, type, btime and etime.
        JsonObject obj = new JsonObject();
        obj.addProperty("visitor_id", id);
        obj.addProperty("type", type);
        obj.addProperty("btime", startTime);
        obj.addProperty("etime", endTime);
        CommandBean bean = new CommandBean("cmd_remote_guestinfo", obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_GUESTINFO,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * The setId call sits in a NumberFormatException catch; when it throws, the id is left unset
     * and the registration is still sent.
     */
    public int remoteRegister(int reqId, String name, String id, List<String> pictures,
            CommandListener listener) {
        PictureInfo info = new PictureInfo();
        try {
            info.setId(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        info.setName(name);
        info.setPictures(pictures);
        CommandBean bean = new CommandBean("cmd_remote_register_tempid",
                mGson.toJson(info), false);
        return startAction(reqId, Definition.ACTION_REMOTE_REGISTER_TEMPID,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int remoteBindStatus(int reqId, CommandListener listener) {
        // An empty JsonObject sends "{}" as params.
        JsonObject obj = new JsonObject();
        CommandBean bean = new CommandBean("cmd_remote_check_bind_status",
                obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_BIND_STATUS,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取地图id
     */
    public int remoteGetMapId(int reqId, CommandListener listener) {
        // Sends "{}" as params and logs under the FC_ tag.
        JsonObject obj = new JsonObject();
        CommandBean bean = new CommandBean("cmd_remote_get_map_id",
                obj.toString(), false);
        Log.d("FC_", "RobotApi remoteGetMapId ");
        return startAction(reqId, Definition.ACTION_REMOTE_GET_MAP_ID,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 上传唤醒次数
     */
    public int remoteWakeUpTimes(int reqId, CommandListener listener) {
        JsonObject obj = new JsonObject();
        // Reports a count of 1 per call, so the caller calls once per wake-up.
        obj.addProperty("wakeup", 1);
        CommandBean bean = new CommandBean("cmd_remote_wakeup_times",
                obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_WAKEUP_TIMES,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int getBatteryTimeRemaining(int reqId, CommandListener listener) {
        // A query with null params.
        CommandBean bean = new CommandBean("cmd_can_battery_time_remain", null, false);
        return startAction(reqId, Definition.ACTION_CAN_BATTERY_TIME_REMAIN,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int getChargeTimeRemaining(int reqId, CommandListener listener) {
        // Counterpart of getBatteryTimeRemaining for charging.
        CommandBean bean = new CommandBean("cmd_can_charge_time_remain", null, false);
        return startAction(reqId, Definition.ACTION_CAN_CHARGE_TIME_REMAIN,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int sendBatteryTimeRemaining(int reqId, String msg) {
        JsonObject obj = new JsonObject();
        // msg must parse as a long, for example "3600" gives 3600; null, empty or non-numeric text
        // throws NumberFormatException to the caller.
        obj.addProperty("battery", Long.valueOf(msg));
        CommandBean bean = new CommandBean("cmd_remote_post_battery_time_remain",
                obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_BATTERY_TIME_REMAIN,
                mGson.toJson(bean), null);
    }

    public int sendChargingTimeRemaining(int reqId, String msg) {
        JsonObject obj = new JsonObject();
        // Same parsing rule as sendBatteryTimeRemaining, under the charging key.
        obj.addProperty("charging", Long.valueOf(msg));
        CommandBean bean = new CommandBean("cmd_remote_post_charge_time_remain",
                obj.toString(), false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_CHARGE_TIME_REMAIN,
                mGson.toJson(bean), null);
    }

    public int getDepthCameraStatus(int reqId, int id, int count, CommandListener listener) {
        try {
            // id and count are sent as integers; a JSONException returns -3.
            JSONObject param = new JSONObject();
            param.put("id", id);
            param.put("count", count);
            CommandBean bean = new CommandBean();
            bean.setCmdType("cmd_head_get_depth_status");
            bean.setParams(param.toString());
            bean.setContinue(false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_DEPTH_STATUS,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    public int postCruiseStatus(int reqId, String params) {
        // params is sent unparsed, with no listener.
        CommandBean bean = new CommandBean("cmd_remote_post_cruise_status",
                params, false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_CRUISE_STATUS,
                mGson.toJson(bean), null);
    }

    public int getFovCameraStatus(int reqId, int id, int count, CommandListener listener) {
        try {
            // Mirrors getDepthCameraStatus with a different command type and action code.
            JSONObject param = new JSONObject();
            param.put("id", id);
            param.put("count", count);
            CommandBean bean = new CommandBean();
            bean.setCmdType("cmd_head_get_fov_status");
            bean.setParams(param.toString());
            bean.setContinue(false);
            return startAction(reqId, Definition.ACTION_HEAD_GET_FOV_STATUS,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * 尝试vision定位
     *
     * @param reqId            请求ID
     * @param retryTime        重试次数
     * @param listener         监听器
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int locateVision(int reqId, int retryTime, CommandListener listener) {
        // Serializes ResetEstimateParams directly with reqId and the retry count.
        ResetEstimateParams params = new ResetEstimateParams();
        params.setReqId(reqId);
        params.setRetryCount(retryTime);
        return startAction(reqId, Definition.ACTION_LOCATE_VISION,
                mGson.toJson(params), parseCommand(listener));
    }

    /**
     * 重置重定位结果
     *
     * @param reqId            请求ID
     * @param retryTime        重试次数
     * @param listener         监听器
     * @return status -1底盘未和头部连接，其他success(小于0失败，大于0成功)
     */
    public int resetEstimate(int reqId, int retryTime, CommandListener listener) {
        // Same bean as locateVision under ACTION_RESET_ESTIMATE.
        ResetEstimateParams params = new ResetEstimateParams();
        params.setReqId(reqId);
        params.setRetryCount(retryTime);
        return startAction(reqId, Definition.ACTION_RESET_ESTIMATE,
                mGson.toJson(params), parseCommand(listener));
    }

    /**
     * 远程上传准备就绪状态
     */
    public int remotePostPrepared(int reqId, CommandListener listener) {
        // Passes null to startAction as the listener.
        CommandBean bean = new CommandBean("cmd_remote_post_prepared", null, false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_PREPARED,
                mGson.toJson(bean), null);
    }

    /*
     * 点位信息上传服务器
     */
    public int postSetPlaceToServer(int reqId, String params) {
        // params is sent unparsed, with no listener.
        CommandBean bean = new CommandBean("cmd_remote_post_set_place",
                params, false);
        return startAction(reqId, Definition.ACTION_REMOTE_POST_SET_PLACE,
                mGson.toJson(bean), null);
    }

    /*
     * 打开头部接口
     */
    public int enableTX1(int reqId, CommandListener listener) {
        try {
            JSONObject param = new JSONObject();
            // switch_type 1 here, and 0 in disableTX1; both use the same command and action code.
            param.put("switch_type", 1);
            CommandBean bean = new CommandBean("cmd_head_master_switch", param.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_MASTER_SWITCH,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /*
     * 关闭头部接口
     */
    public int disableTX1(int reqId, CommandListener listener) {
        try {
            JSONObject param = new JSONObject();
            // Same command as enableTX1 with switch_type 0.
            param.put("switch_type", 0);
            CommandBean bean = new CommandBean("cmd_head_master_switch", param.toString(),
                    false);
            return startAction(reqId, Definition.ACTION_HEAD_MASTER_SWITCH,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (JSONException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * msg is optional. When it parses as a JSON object, it is nested as value.position; otherwise
     * it is kept as the plain string value.msg, also when it is not JSON at all. Any other failure
     * is logged, and 0 is returned without sending.
     */
    public int remoteChargePile(int reqId, String status, String msg, boolean result,
            CommandListener listener) {
        Log.d("FC_core", "remote setChargePile status : " + status +
                ", msg : " + msg + " , result : " + result);

        try {
            JsonObject value = new JsonObject();
            value.addProperty("status", status);
            // The name is a fixed string, whatever status is passed in.
            value.addProperty("name", "回充点");

            // msg 为 JSON 对象时作为位置上报，否则作为普通消息
            if (!TextUtils.isEmpty(msg)) {
                JsonElement msgJson;
                try {
                    msgJson = new JsonParser().parse(msg);
                } catch (JsonParseException e) {
                    // Text that is not JSON, such as a sentence with spaces, is a plain message.
                    msgJson = null;
                }
                // Only a JSON object is nested. For example, "42" parses as a primitive and
                // "[1,2]" as an array, and both stay plain text under msg.
                if (msgJson != null && msgJson.isJsonObject()) {
                    value.add("position", msgJson);
                } else {
                    value.addProperty("msg", msg);
                }
            }

            JsonObject obj = new JsonObject();
            obj.addProperty("type", "set_charging_pile");
            obj.add("value", value);
            obj.addProperty("result", result);

            CommandBean bean = new CommandBean("cmd_remote_charge_pile",
                    mGson.toJson(obj), false);
            Log.d("FC_core", "FCApi remoteChargePile　reqId = " + reqId);
            return startAction(reqId, Definition.ACTION_REMOTE_CHARGE_PILE,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (Throwable e) {
            Log.e("FC_core", "FCApi remoteChargePile e : " + e.getLocalizedMessage());
        }

        return 0;
    }

    /**
     * Builds the same type, value and result envelope as remoteChargePile, with only a status
     * inside value.
     */
    public int remoteFirstCharge(int reqId, String status, boolean result, CommandListener listener) {
        Log.d("FC_core", "remote first charge status : " + status + " , result : " + result);

        try {
            JsonObject value = new JsonObject();
            value.addProperty("status", status);

            JsonObject obj = new JsonObject();
            obj.addProperty("type", "first_recharging");
            obj.add("value", value);
            obj.addProperty("result", result);

            CommandBean bean = new CommandBean("cmd_remote_first_charging",
                    mGson.toJson(obj), false);

            Log.d("FC_core", "FCApi remoteFirstCharge　reqId = " + reqId);
            return startAction(reqId, Definition.ACTION_REMOTE_FIRST_CHARGING,
                    mGson.toJson(bean), parseCommand(listener));
        } catch (Throwable e) {
            Log.e("FC_core", "remoteFirstCharge e : " + e.getLocalizedMessage());
        }

        return 0;
    }

    /**
     * 进入物流模式
     *
     * @param listener 动作相关回调
     */
    public int setShippingMode(int reqId, CommandListener listener) {
        // Null params.
        CommandBean bean = new CommandBean("cmd_can_shipping_mode", null, false);
        return startAction(reqId, Definition.ACTION_SHIPPING_MODE,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int receptionRegister(int reqId, int detection,
            String imageSrc, String name, String task_id, CommandListener listener) {
        // Shares cmd_remote_register_tempid with remoteRegister by id, but with detection, image,
        // name and task_id keys instead of a PictureInfo.
        JsonObject obj = new JsonObject();
        obj.addProperty("detection", detection);
        obj.addProperty("image", imageSrc);
        obj.addProperty("name", name);
        obj.addProperty("task_id", task_id);

        CommandBean bean = new CommandBean("cmd_remote_register_tempid",
                mGson.toJson(obj), false);
        return startAction(reqId, Definition.ACTION_REMOTE_REGISTER_TEMPID,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 底盘是否支持原地旋转
     * @param reqId
     * @param listener 是否支持的回调
     * @return
     */
    public int getCanRotateSupport(int reqId,CommandListener listener) {
        // The answer arrives on the listener.
        CommandBean bean = new CommandBean("cmd_can_get_rotate_support",
                null, false);
        return startAction(reqId, Definition.ACTION_CAN_GET_ROTATE_SUPPORT,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 上传地图到服务器
     */
    public int uploadMapPkg(int reqId, String mapName,CommandListener listener) {
        // The map name is the raw params string.
        CommandBean bean = new CommandBean("cmd_remote_upload_map_pkg",
                mapName, false);
        return startAction(reqId, Definition.ACTION_REMOTE_UPLOAD_MAP_PKG,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 上传地图点位到服务器
     */
    public int uploadMapPlaceList(int reqId, String mapName, CommandListener listener) {
        // The place list is uploaded under the map name in params.
        CommandBean bean = new CommandBean("cmd_remote_upload_place_list",
                mapName, false);
        return startAction(reqId, Definition.ACTION_REMOTE_UPLOAD_PLACE_LIST,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 删除云端地图
     */
    public int deleteCloudMap(int reqId, String mapName, CommandListener listener) {
        // The map name is the raw params string.
        CommandBean bean = new CommandBean("cmd_remote_delete_map",
                mapName, false);
        return startAction(reqId, Definition.ACTION_REMOTE_DELETE_MAP,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 上传地图切换信息
     */
    public int uploadSwitchInfo(int reqId, String mapName, CommandListener listener) {
        // The map name is the raw params string.
        CommandBean bean = new CommandBean("cmd_remote_switch_map_info",
                mapName, false);
        return startAction(reqId, Definition.ACTION_REMOTE_SWITCH_MAP_INFO,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 获取服务器地图列表信息
     */
    public int getCloudMapListInfo(int reqId, CommandListener listener) {
        // Null params.
        CommandBean bean = new CommandBean("cmd_remote_get_map_list_info",
                null, false);
        return startAction(reqId, Definition.ACTION_REMOTE_GET_MAP_LIST_INFO,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 下载服务器的地图文件
     */
    public int downLoadMapPkg(int reqId, String mapName, CommandListener listener) {
        // mapName is the raw params.
        CommandBean bean = new CommandBean("cmd_remote_download_map_pkg",
                mapName, false);
        return startAction(reqId, Definition.ACTION_REMOTE_DOWNLOAD_MAP_PKG,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 解析下载的地图点位列表到导航
     */
    public int parseDownloadMapPlaceListToNaviProp(int reqId, String mapName, CommandListener listener) {
        // mapName is sent as raw params.
        CommandBean bean = new CommandBean("cmd_navi_parse_place_list",
                mapName, false);
        return startAction(reqId, Definition.ACTION_NAVI_PARSE_PLACE_LIST,
                mGson.toJson(bean), parseCommand(listener));
    }

    /*
     * 操作日志上报
     */
    public int uploadOperationLog(int reqId, String module, String oper, String state, String msg, String mapName, CommandListener listener) {
        // Five fields go into one JsonObject, serialized as the params string.
        JsonObject obj = new JsonObject();
        obj.addProperty("module", module);
        obj.addProperty("operation", oper);
        obj.addProperty("state", state);
        obj.addProperty("msg", msg);
        obj.addProperty("name", mapName);

        CommandBean bean = new CommandBean("cmd_remote_upload_oper_log",
                mGson.toJson(obj), false);
        return startAction(reqId, Definition.ACTION_REMOTE_UPLOAD_OPER_LOG,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 设置巡游路线
     * @param reqId
     * @param params
     * @param listener
     * @return
     */
    public int setNaviCruiseRoute(int reqId,String params,CommandListener listener) {
        // params is sent unparsed; getNaviCruiseRoute and clearNaviCruiseRoute use sibling
        // commands.
        CommandBean bean = new CommandBean("cmd_navi_set_cruise_route",
                params, false);
        return startAction(reqId, Definition.ACTION_NAVI_SET_CRUISE_ROUTE,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 获取巡游路线
     * @param reqId
     * @param params
     * @param listener
     * @return
     */
    public int getNaviCruiseRoute(int reqId,String params,CommandListener listener) {
        // params is forwarded as given, although this is a read.
        CommandBean bean = new CommandBean("cmd_navi_get_cruise_route",
                params, false);
        return startAction(reqId, Definition.ACTION_NAVI_GET_CRUISE_ROUTE,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * set thread using to response callback
     * @param thread
     */
    public void setResponseThread(HandlerThread thread) {
        // Affects dispatchers obtained by later startAction and registerStatusListener calls;
        // passing null returns to the default dispatchers.
        mResponseThread = thread;
    }


    /**
     * 导航命令超时上报
     * @param reqId
     * @param timestamp
     * @param cacheId
     * @param type
     * @param params
     * @param listener
     * @return
     */
    public int naviTimeOutCmdReport(int reqId, long timestamp, String cacheId, String type,String params,CommandListener listener) {
        Log.i("RobotApi","tag_navi_log_report  type : " + type);

        // The inner bean is serialized first and then embedded as a string inside the CommandBean,
        // so its JSON is nested and escaped in the final text.
        NaviCmdTimeOutBean naviBean = new NaviCmdTimeOutBean(timestamp,cacheId,reqId,type,params);
        CommandBean bean = new CommandBean("cmd_navi_time_out_report",
                new Gson().toJson(naviBean), false);
        return startAction(reqId, Definition.ACTION_NAVI_TIME_OUT_REPORT,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 导览评分命令
     * @param reqId
     * @param params
     * @param listener
     * @return
     */
    public int scoreRecordingTask(int reqId, String params,CommandListener listener) {
        // params is sent unparsed.
        CommandBean bean = new CommandBean("cmd_guide_score",
                params, false);
        return startAction(reqId, Definition.ACTION_GUIDE_SCORE_RECORDING,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * set lamb
     * @param reqId
     * @param params
     * @param listener
     * @return
     */
    public int setLight(int reqId,String params, ActionListener listener) {
        // Calls the proxy directly instead of startAction, so nothing is logged and no callback is
        // registered; -1 on RemoteException.
        try {
            return mModuleRegistry.setLight(reqId,params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Deprecated
    public int robotReboot(int reqId,CommandListener listener) {
        // Same command and action code as canRobotReboot.
        CommandBean bean = new CommandBean("cmd_can_robot_reboot", null, false);
        return startAction(reqId, Definition.ACTION_CAN_ROBOT_REBOOT,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int getRobotSn(CommandListener listener) {
        // Delegates to RobotSettings; no reqId is involved.
        return  RobotSettings.getSystemSn(listener);
    }

    /**
     * 重命名地图
     * @param reqId
     * @param oldName
     * @param newName
     * @param listener
     * @return
     */
    public int renameMap(int reqId,String oldName,String newName,CommandListener listener) {
        // Both names travel in one JSON object as the params string.
        JsonObject obj = new JsonObject();
        obj.addProperty("old_map_name", oldName);
        obj.addProperty("new_map_name", newName);
        CommandBean bean = new CommandBean("cmd_navi_rename_map", mGson.toJson(obj),
                false);
        return startAction(reqId, Definition.ACTION_NAVI_RENAME_MAP,
                mGson.toJson(bean), listener);
    }

    public int clearNaviCruiseRoute(int reqId,String params,CommandListener listener) {
        // params is forwarded as given.
        CommandBean bean = new CommandBean("cmd_navi_clear_cruise_route",
                params, false);
        return startAction(reqId, Definition.ACTION_NAVI_CLEAR_CRUISE_ROUTE,
                mGson.toJson(bean), parseCommand(listener));
    }

    /**
     * 检查机器人位姿与点位的位置
     * @param reqId
     * @param sourceName
     * @param listener
     * @return
     */
    public int checkRobotPosePosition(int reqId,String sourceName,CommandListener listener) {
        // sourceName is the raw params string.
        CommandBean bean = new CommandBean("cmd_navi_check_pose_position",
                sourceName, false);
        return startAction(reqId, Definition.ACTION_NAVI_CHECK_POSE_POSITION,
                mGson.toJson(bean), parseCommand(listener));
    }

    public int startNavigationBack(int reqId, String destination, ActionListener listener) {
        // Uses the same widened default speeds as startNavigation.
        return startNavigationBack(reqId, destination, 0.7f, 1.2f, listener);
    }

    /**
     * 倒车导航
     *
     * @param reqId           请求ID
     * @param destinationJson 目的地
     * @param linearSpeed     线速度
     * @param angularSpeed    角速度
     * @param listener        回调
     */
    public int startNavigationBack(int reqId, String destinationJson,
            double linearSpeed, double angularSpeed, ActionListener listener) {
        // Neither time nor coordinateDeviation is set, so they keep NavigationBean's defaults.
        NavigationBean bean = new NavigationBean();
        bean.setReqId(reqId);
        bean.setDestination(destinationJson);
        bean.setLinearSpeed(linearSpeed);
        bean.setAngularSpeed(angularSpeed);
        String jsonStr = mGson.toJson(bean);
        return startAction(reqId, Definition.ACTION_NAVIGATION_BACK, jsonStr, listener);
    }

    public int stopNavigationBack(int reqId) {
        return stopAction(reqId, Definition.ACTION_NAVIGATION_BACK, true);
    }

    public int stopAllAction(int reqId) {
        // Uses ACTION_STOP_ALL_ACTIONS through stopAction, with hardware reset.
        return stopAction(reqId, Definition.ACTION_STOP_ALL_ACTIONS, true);
    }


    /**
     * 开启位置和角度矫正
     * @param reqId
     * @param sourceName
     * @param poseJson
     * @param listener
     * @return
     */
    public int startAngleResetAction(int reqId, String sourceName, String poseJson,
            ActionListener listener) {
        // Empty or null strings are skipped, so those fields keep AngleResetBean's defaults
        // instead of being set to empty.
        AngleResetBean resetBean = new AngleResetBean();
        resetBean.setReqId(reqId);
        if (!TextUtils.isEmpty(sourceName)) {
            resetBean.setDestination(sourceName);
        }
        if (!TextUtils.isEmpty(poseJson)) {
            resetBean.setPoseJson(poseJson);
        }

        String jsonStr = mGson.toJson(resetBean);
        return startAction(reqId, Definition.ACTION_ANGLE_RESET, jsonStr, listener);
    }

    /**
     * 关闭角度和位置矫正
     * @param reqId
     * @return
     */
    public int stopAngleResetAction(int reqId) {
        // Stops ACTION_ANGLE_RESET with hardware reset.
        return stopAction(reqId, Definition.ACTION_ANGLE_RESET, true);
    }


    /**
     * 获取用户询问地点列表
     */
    public int getAskWayList(int reqId,CommandListener listener) {
        // Null params; the list arrives on the listener.
        CommandBean commandBean = new CommandBean("cmd_remote_get_ask_way_list", null, false);
        return startAction(reqId, Definition.ACTION_REMOTE_GET_ASK_WAY_LIST,
                mGson.toJson(commandBean), parseCommand(listener));
    }


    /**
     * Copies each map entry into a JSONObject for the log line, for example reqId 5 with both
     * flags true gives the three keys in HashMap order. Any exception yields "", so logging never
     * throws.
     */
    private static String getParamJsonObjectString(Map<String, Object> map) {
        try {
            JSONObject param = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                param.put(entry.getKey(), entry.getValue());
            }
            return param.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
