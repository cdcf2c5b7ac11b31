/*
 * Drives the RobotApi singleton under Robolectric against CoreServiceStub, which records each
 * start, stop and direct call the client makes. connect() installs a fresh stub, binds through
 * connectServer and idles the main looper so the connection callback runs before the test goes on.
 * Most tests then invoke the IActionListener captured in a recorded start call and idle again to
 * watch the answer reach the app's listener, in order and on the expected thread. Because every
 * test shares one RobotApi instance, tearDown must put back the connection, module callback and
 * response thread after each test.
 */
package com.qualefen.coreservice.client;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import com.cmcm.orionbase.common.utils.SystemUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualefen.coreservice.client.listener.CommandListener;
import com.qualefen.coreservice.client.listener.Person;
import com.qualefen.coreservice.client.listener.PersonInfoListener;
import com.qualefen.coreservice.client.module.ModuleCallbackApi;
import com.qualefen.coreservice.listener.IActionListener;
import com.qualefen.stubs.CoreServiceStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** RobotApi against the core-service stand-in: connection, commands, stops, status, module, people. */
@RunWith(RobolectricTestRunner.class)
public class RobotApiCoreTest {

    /**
     * One instance serves every test, so anything a test leaves set would leak into the next test
     * unless tearDown clears it.
     */
    private final RobotApi api = RobotApi.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests compare this list to an exact expected list, so an extra "connected" or any
     * "disconnected" entry makes them fail.
     */
    private final List<String> events = new ArrayList<>();
    private final ApiListener apiListener = new ApiListener() {
        @Override
        public void handleApiConnected() {
            events.add("connected");
        }

        @Override
        public void handleApiDisconnected() {
            events.add("disconnected");
        }
    };

    /** Records what reaches an app's listener and on which thread. */
    static class Recorder extends CommandListener {
        /**
         * Copy-on-write because onResult may run on a HandlerThread while the test thread reads
         * the list.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        /**
         * Lets responseThreadReceivesAnswers wait for an answer delivered on another thread, where
         * idling the main looper would not help.
         */
        final CountDownLatch result = new CountDownLatch(1);
        /**
         * Volatile so the test thread sees the thread written by the delivering thread once the
         * latch opens.
         */
        volatile Thread thread;

        @Override
        public void onResult(int status, String response) {
            got.add("result " + status);
            thread = Thread.currentThread();
            result.countDown();
        }

        @Override
        public void onError(int code, String message) {
            got.add("error " + code + " " + message);
        }

        @Override
        public void onStatusUpdate(int status, String data) {
            got.add("status " + status + " " + data);
        }
    }

    static class StatusRecorder extends StatusListener {
        /**
         * A plain list is enough here because reports are delivered while the main looper is
         * idled, and Robolectric runs that looper on the test thread.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onStatusUpdate(String type, String data) {
            got.add(type + " " + data);
        }
    }

    static class PersonRecorder extends PersonInfoListener {
        final List<Integer> results = new ArrayList<>();
        /**
         * Keeps each delivered list, so tests read the newest one at the end.
         */
        final List<List<Person>> data = new ArrayList<>();

        @Override
        public void onResult(int status, String response) {
            results.add(status);
        }

        @Override
        public void onData(int code, List<Person> people) {
            data.add(people);
        }
    }

    /**
     * Runs every task queued on the main looper; answers posted by RobotApi stay unseen until this
     * runs, as the empty check before idle() in the navigation test shows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Parses a params string sent to the service; it throws when the text is not a JSON object.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * The flag goes to CoreServiceStub.install unchanged; only the direct-call test passes true.
     * Idling before returning means onServiceConnected has already run, so callers start from a
     * connected api.
     */
    private CoreServiceStub connect(boolean acrossParcel) {
        CoreServiceStub service = CoreServiceStub.install(acrossParcel);
        api.connectServer(app, apiListener);
        idle();
        return service;
    }

    /**
     * Reads only the latest stop call, so each stop has to be checked before the next one is sent.
     */
    private static void assertStop(CoreServiceStub service, int reqId, int action, boolean reset) {
        CoreServiceStub.StopCall stop = service.lastStop();
        assertEquals(reqId, stop.reqId);
        assertEquals(action, stop.actionId);
        assertEquals(reset, stop.isResetHW);
    }

    @After
    public void tearDown() {
        // Unbinding does not call onServiceDisconnected, so the singleton is put back by hand.
        api.apiConnection.onServiceDisconnected(null);
        // Unbind comes after the manual disconnect so the next test's connectServer starts from a
        // disconnected api.
        api.disconnectApi();
        // Clearing the module callback matters because a reconnection hands the stored callback to
        // the service again.
        api.setCallback(null);
        // With no response thread, answers go back to the main looper, which the other tests
        // expect.
        api.setResponseThread(null);
        // Drains tasks still queued so they cannot fire during the next test.
        idle();
    }

    @Test
    public void connectServerBindsAndDisconnectApiUnbinds() {
        CoreServiceStub service = CoreServiceStub.install();
        // Before binding, both a command and a stop return -1 without reaching any service.
        assertEquals(-1, api.startNavigation(1, "Lobby", 0.1, 1000, new Recorder()));
        assertEquals(-1, api.stopNavigation(1));

        api.connectServer(app, apiListener);
        // connectServer only starts the bind; the connected flag turns true once the main looper
        // runs onServiceConnected.
        assertFalse(api.isApiConnectedService());
        idle();
        assertTrue(api.isApiConnectedService());
        assertEquals(Arrays.asList("connected"), events);
        // Connecting alone sends no start or stop call to the service.
        assertTrue(service.startCalls.isEmpty());
        assertTrue(service.stopCalls.isEmpty());
        Intent bound = shadowOf(app).getNextStartedService();
        // The bind intent names the core package and service explicitly and carries the caller's
        // package name as an extra.
        assertEquals(new ComponentName(Definition.CORE_PACKAGE_NAME, Definition.CORE_SERVICE_NAME),
                bound.getComponent());
        assertEquals(app.getPackageName(), bound.getStringExtra(Definition.CLIENT_PACKAGE_NAME));

        api.disconnectApi();
        // disconnectApi unbinds the api's own connection object.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(api.apiConnection));
        api.apiConnection.onServiceDisconnected(null);
        // The list still holds only "connected", so neither unbinding nor this disconnect call
        // reaches handleApiDisconnected.
        assertEquals(Arrays.asList("connected"), events);
    }

    @Test
    public void commandReachesServiceAndAnswersComeBackOnMainLooper() throws Exception {
        CoreServiceStub service = connect(false);
        Recorder nav = new Recorder();
        // A successful start returns 0 and sends action 14 with the destination and the reqId 7
        // inside the params JSON.
        assertEquals(0, api.startNavigation(7, "Lobby", 0.2, 5000, nav));
        CoreServiceStub.StartCall call = service.lastStart();
        assertEquals(7, call.reqId);
        assertEquals(14, call.actionId);
        assertEquals("Lobby", json(call.params).get("destination").getAsString());
        assertEquals(7, json(call.params).get("reqId").getAsInt());

        // Callbacks made on the service side are queued, not run at once; after idle the list
        // opens with "result 1", followed by the status and the error in the order they were made.
        call.listener.onStatusUpdate(1014, "moving");
        call.listener.onError(-120, "blocked");
        assertTrue(nav.got.isEmpty());
        idle();
        assertEquals(Arrays.asList("result 1", "status 1014 moving", "error -120 blocked"),
                nav.got);
        // With no response thread set, answers arrive on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), nav.thread);
    }

    @Test
    public void responseThreadReceivesAnswers() throws Exception {
        CoreServiceStub service = connect(false);
        HandlerThread thread = new HandlerThread("responses");
        thread.start();
        // From here on, answers are delivered on this thread's looper, so the test waits on the
        // latch rather than idling.
        api.setResponseThread(thread);
        Recorder places = new Recorder();
        api.getPlaceList(3, places);
        assertEquals("cmd_navi_get_place_list",
                json(service.lastStart().params).get("cmdType").getAsString());
        assertTrue(places.result.await(5, SECONDS));
        assertSame(thread, places.thread);
        // quitSafely lets pending messages finish first; tearDown then clears the response thread
        // from the api.
        thread.quitSafely();
    }

    @Test
    public void stopsReachServiceWithActionIdAndResetFlag() {
        CoreServiceStub service = connect(false);
        // Each stop carries reqId, its action id and a reset flag: stopNavigation always sends
        // true, stopFocusFollow sends false without taking a flag, stopLead and stopInspection
        // pass their flag through, and stopAllAction sends ACTION_STOP_ALL_ACTIONS with true.
        assertEquals(0, api.stopNavigation(4));
        assertStop(service, 4, 14, true);
        api.stopLead(5, false);
        assertStop(service, 5, 12, false);
        api.stopFocusFollow(6);
        assertStop(service, 6, 17, false);
        api.stopInspection(7, true);
        assertStop(service, 7, 20, true);
        api.stopAllAction(8);
        assertStop(service, 8, Definition.ACTION_STOP_ALL_ACTIONS, true);
    }

    @Test
    public void statusListenerGetsItsTypeUntilUnregistered() {
        connect(false);
        StatusRecorder battery = new StatusRecorder();
        // Registering returns a non-null id, which is also stored on the listener.
        String id = api.registerStatusListener("status_battery", battery);
        assertNotNull(id);
        assertEquals(id, battery.getId());
        api.sendStatusReport("status_battery", "80");
        // A report of a different type is not passed to this listener.
        api.sendStatusReport("status_navi", "moving");
        idle();
        assertEquals(Arrays.asList("status_battery 80"), battery.got);

        // Unregistering returns true, and later reports of the same type are no longer delivered.
        assertTrue(api.unregisterStatusListener(battery));
        api.sendStatusReport("status_battery", "79");
        idle();
        assertEquals(1, battery.got.size());
    }

    @Test
    public void unregisterDropsQueuedReportsAndNeedsConnection() {
        connect(false);
        StatusRecorder navi = new StatusRecorder();
        api.registerStatusListener("status_navi", navi);
        api.sendStatusReport("status_navi", "queued");
        // The report was queued before unregistering yet is dropped, so registration is checked
        // again when the queued report is delivered.
        api.unregisterStatusListener(navi);
        idle();
        assertTrue(navi.got.isEmpty());

        // After a disconnect, registering returns null and unregistering returns false.
        api.apiConnection.onServiceDisconnected(null);
        assertNull(api.registerStatusListener("status_navi", navi));
        assertFalse(api.unregisterStatusListener(navi));
    }

    static class ModuleRecorder extends ModuleCallbackApi {
        final List<String> got = new ArrayList<>();

        @Override
        public void onSendRequest(int reqId, String reqType, String reqText, String reqParam) {
            // One space-joined line per request, compared exactly in the test.
            got.add(reqId + " " + reqType + " " + reqText + " " + reqParam);
        }
    }

    @Test
    public void moduleCallbackGetsRequestsAndFinishAnswersThem() throws Exception {
        CoreServiceStub service = CoreServiceStub.install();
        ModuleRecorder early = new ModuleRecorder();
        // A callback set before connecting reaches the service once the connection completes.
        api.setCallback(early);
        api.connectServer(app, apiListener);
        idle();
        assertSame(early, service.moduleCallback);

        // sendRequest returns true and reaches the callback, where REQ_START_NAVIGATION shows up
        // as the type "go_place".
        assertTrue(service.sendRequest(11, Definition.REQ_START_NAVIGATION, "go", "{}"));
        assertEquals(Arrays.asList("11 go_place go {}"), early.got);
        // The two-argument finish goes to the service's finishModuleParser, while the
        // three-argument form goes to finishModuleWithResponse.
        assertTrue(api.finishModuleParser(11, true));
        assertEquals(Arrays.<Object>asList(11, true), service.lastCall("finishModuleParser").args);
        service.sendRequest(12, Definition.REQ_START_NAVIGATION, "go", "{}");
        assertTrue(api.finishModuleParser(12, false, "busy"));
        assertEquals(Arrays.<Object>asList(12, false, "busy"),
                service.lastCall("finishModuleWithResponse").args);

        // Set while connected, it goes straight to the service; a reconnection applies the
        // callback last given while disconnected.
        ModuleRecorder later = new ModuleRecorder();
        api.setCallback(later);
        assertSame(later, service.moduleCallback);
        api.apiConnection.onServiceDisconnected(null);
        api.connectServer(app, apiListener);
        idle();
        assertSame(early, service.moduleCallback);
    }

    @Test
    public void personInfoIsSharedAndStoppedByTheLastListener() throws Exception {
        CoreServiceStub service = connect(false);
        PersonRecorder a = new PersonRecorder();
        PersonRecorder b = new PersonRecorder();
        api.startGetAllPersonInfo(1, a);
        // Both starts reach the service as separate calls; passing true sets isNeedInvalidPerson
        // to 1 inside a params string that is itself JSON and is parsed a second time.
        api.startGetAllPersonInfo(2, b, true);
        assertEquals(2, service.startCalls.size());
        CoreServiceStub.StartCall call = service.lastStart();
        assertEquals(141, call.actionId);
        JsonObject bean = json(call.params);
        assertEquals("cmd_head_get_all_person_infos", bean.get("cmdType").getAsString());
        assertEquals(1, json(bean.get("params").getAsString())
                .get("isNeedInvalidPerson").getAsInt());

        // One status update on the first call's listener reaches both a and b, parsed into Person
        // objects, so the two app listeners share one service-side listener.
        service.startCalls.get(0).listener.onStatusUpdate(Definition.STATUS_INFO_UPDATE,
                "[{\"id\":5,\"name\":\"Ann\"}]");
        idle();
        for (PersonRecorder p : Arrays.asList(a, b)) {
            List<Person> people = p.data.get(p.data.size() - 1);
            assertEquals(5, people.get(0).getId());
            assertEquals("Ann", people.get(0).getName());
        }

        // Stopping while another listener remains returns 1 and sends no stop; only the last
        // listener's stop sends action 141 with reset true.
        assertEquals(1, api.stopGetAllPersonInfo(1, a));
        assertTrue(service.stopCalls.isEmpty());
        api.stopGetAllPersonInfo(2, b);
        assertStop(service, 2, 141, true);
    }

    @Test
    public void personListenerRulesForErrorsAndBadData() throws Exception {
        CoreServiceStub service = connect(false);
        PersonRecorder a = new PersonRecorder();
        api.startGetAllPersonInfo(1, a);
        // Every later answer is pushed through this shared listener; the idle and clear drop the
        // first delivered result so only new results get counted.
        IActionListener shared = service.lastStart().listener;
        idle();
        a.results.clear();

        // A negative result, status data that is not a list and an unrelated error code all leave
        // the listener without a new result, with its only data entry an empty list, and trigger
        // no new start.
        shared.onResult(-1, "dropped");
        shared.onStatusUpdate(Definition.STATUS_INFO_UPDATE, "not a list");
        shared.onError(-120, "other");
        idle();
        assertTrue(a.results.isEmpty());
        assertTrue(a.data.get(0).isEmpty());
        assertEquals(1, service.startCalls.size());

        // ERROR_LISTENER_INVALID restarts the request with action 141 while a listener is still
        // registered.
        shared.onError(Definition.ERROR_LISTENER_INVALID, "restart");
        idle();
        assertEquals(2, service.startCalls.size());
        assertEquals(141, service.lastStart().actionId);

        api.stopGetAllPersonInfo(1, a);
        // After the last listener stops, the same error no longer restarts anything.
        shared.onError(Definition.ERROR_LISTENER_INVALID, "no restart");
        idle();
        assertEquals(2, service.startCalls.size());
    }

    @Test
    public void getRobotSnHandsSerialToListener() {
        connect(false);
        final List<String> got = new ArrayList<>();
        // No idle runs before the check, so the serial number comes back at once with RESULT_OK.
        api.getRobotSn(new CommandListener() {
            @Override
            public void onResult(int status, String response) {
                got.add(status + " " + response);
            }
        });
        assertEquals(Arrays.asList(Definition.RESULT_OK + " " + SystemUtils.getSystemSerialNo()),
                got);
    }

    @Test
    public void directCallsCrossToServiceWithArgumentsAndReturnItsAnswer() throws Exception {
        // isActive is false before connecting and turns true once connected.
        assertFalse(api.isActive());
        CoreServiceStub service = connect(true);
        assertTrue(api.isActive());
        api.disableEmergency();
        api.disableBattery();
        api.resetSystemStatus();
        for (String m : Arrays.asList("disableEmergency", "disableBattery", "resetSystemStatus")) {
            assertNotNull(m, service.lastCall(m));
        }
        // installApk packs the path and the task id into a Bundle passed as the first argument of
        // the service's installPatch.
        assertTrue(api.installApk(1, "/sdcard/robot.apk", "task-9"));
        Bundle patch = (Bundle) service.lastCall("installPatch").args.get(0);
        assertEquals("/sdcard/robot.apk", patch.getString("filePath"));
        assertEquals("task-9", patch.getString("task_id"));
        // The light calls pass their arguments to the service in the same order and return 0.
        assertEquals(0, api.setLambColor(2, 1, 0xFF0000));
        assertEquals(Arrays.<Object>asList(2, 1, 0xFF0000), service.lastCall("setLambColor").args);
        assertEquals(0, api.setLambAnimation(3, 1, 2, 3, 4, 5, 6, 7, 8));
        assertEquals(Arrays.<Object>asList(3, 1, 2, 3, 4, 5, 6, 7, 8),
                service.lastCall("setLambAnimation").args);
        // Only reqId and the JSON text reach the service; the third argument is not among the
        // recorded args.
        assertEquals(0, api.setLight(4, "{\"rgb\":1}", null));
        assertEquals(Arrays.<Object>asList(4, "{\"rgb\":1}"), service.lastCall("setLight").args);
        assertTrue(api.startStatusSocket("status_navi", 9000));
        // Opening the same socket a second time returns false, while closing it returns true.
        assertFalse(api.startStatusSocket("status_navi", 9000));
        assertTrue(api.closeStatusSocket("status_navi", 9000));
        api.sendStatusReport("status_x", "d");
        assertEquals(Arrays.<Object>asList("status_x", "d"),
                service.lastCall("sendStatusReport").args);
        // getHWStatus returns the service's answer for the function it asked about.
        assertEquals(Definition.HW_STATUS_IDLE, api.getHWStatus(Definition.HW_FUNCTION_NAVI));
        assertEquals(Arrays.<Object>asList(Definition.HW_FUNCTION_NAVI),
                service.lastCall("getHWStatus").args);

        // Stopping charging returns 0 and is sent as a broadcast with action
        // action_stop_charging_by_app, with no service call involved.
        assertEquals(0, api.stopChargingByApp());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("action_stop_charging_by_app", sent.get(sent.size() - 1).getAction());
    }
}
