/*
 * Checks the FirstConfigApi singleton against CoreServiceStub, which is bound through the
 * IFirstConfigRegistry action. setUp installs a fresh stub, and connect() binds and idles the main
 * looper so the connection is ready. Commands arrive at the stub as StartCalls whose params hold a
 * CommandBean as JSON; lastBean checks the action id of the latest call and parses that bean.
 * tearDown runs the disconnect callback before unbinding, so the shared instance starts each test
 * disconnected.
 */
package com.qualefen.coreservice.client.firstconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualefen.coreservice.IModuleRegistry;
import com.qualefen.coreservice.IStatusListener;
import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.client.listener.CommandListener;
import com.qualefen.stubs.CoreServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** FirstConfigApi against the core-service stand-in bound with the IFirstConfigRegistry action. */
@RunWith(RobolectricTestRunner.class)
public class FirstConfigApiTest {

    /**
     * Shared by every test, which is why tearDown resets its connection.
     */
    private final FirstConfigApi api = FirstConfigApi.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> got = new ArrayList<>();
    /**
     * Reinstalled before each test so the recorded calls start out empty.
     */
    private CoreServiceStub service;

    @Before
    public void setUp() {
        service = CoreServiceStub.install();
    }

    @After
    public void tearDown() {
        api.apiConnection.onServiceDisconnected(null);
        api.disconnectApi(app);
    }

    private void connect() {
        api.connectApi(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The CommandBean that arrived last, with its params parsed when they hold JSON. */
    private JsonObject lastBean(int action) {
        // Looks only at the latest start call and throws when its params are not a JSON object.
        CoreServiceStub.StartCall call = service.lastStart();
        assertEquals(action, call.actionId);
        return json(call.params);
    }

    @Test
    public void connectApiBindsAndDisconnectingTwiceIsHarmless() {
        api.connectApi(app);
        // Binding is asynchronous, so both connection checks turn true only after the main looper
        // runs; the bind uses an action instead of a component.
        assertFalse(api.isServiceConnected());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(api.isServiceConnected());
        assertTrue(api.isApiConnectedService());
        assertEquals(CoreServiceStub.ACTION_FIRST_CONFIG,
                shadowOf(app).getNextStartedService().getAction());
        // Dropping the clients from the service side clears the api's connected state.
        CoreServiceStub.disconnectClients();
        assertFalse(api.isApiConnectedService());

        api.disconnectApi(app);
        assertTrue(shadowOf(app).getUnboundServiceConnections()
                .contains(api.apiConnection));
        // A second unbind throws on a device; disconnectApi swallows it.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        api.disconnectApi(app);
    }

    @Test
    public void requestsAndCommandsReturnTheServiceAnswer() {
        connect();
        // Each call returns the service's own answer and passes both strings on unchanged.
        assertEquals(1, api.sendFirstConfigRequest("wifi", "{\"ssid\":\"lab\"}"));
        assertEquals(Arrays.<Object>asList("wifi", "{\"ssid\":\"lab\"}"),
                service.lastCall("sendFirstConfigRequest").args);
        assertEquals(2, api.sendFirstConfigCommand("set_time", "1700000000"));
        assertEquals(Arrays.<Object>asList("set_time", "1700000000"),
                service.lastCall("sendFirstConfigCommand").args);
    }

    @Test
    public void statusListenerGetsItsTypeUntilUnregistered() throws Exception {
        connect();
        // got is checked without idling, so these status calls arrive synchronously.
        IStatusListener listener = new IStatusListener.Stub() {
            @Override
            public void onStatusUpdate(String type, String data) {
                got.add(type + " " + data);
            }
        };
        String id = api.registerStatusListener("status_first_config", listener);
        assertNotNull(id);
        // Another client of the core service reports status.
        IModuleRegistry reporter = IModuleRegistry.Stub.asInterface(service.onBind(new Intent()));
        reporter.sendStatusReport("status_first_config", "step2");
        reporter.sendStatusReport("status_navi", "moving");
        assertEquals(Arrays.asList("status_first_config step2"), got);

        // Unregistering takes the id string returned by the register call.
        assertTrue(api.unregisterStatusListener(id));
        reporter.sendStatusReport("status_first_config", "step3");
        assertEquals(1, got.size());
    }

    @Test
    public void startInspectionSendsAction20AndResultReachesListener() {
        connect();
        // startInspection returns 0 and sends action 20 with the reqId and a 30000 timeOut, and
        // its result reaches the listener only after idle.
        assertEquals(0, api.startInspection(5, new ActionListener() {
            @Override
            public void onResult(int status, String response) {
                got.add("result " + status);
            }
        }));
        JsonObject bean = lastBean(20);
        assertEquals(5, bean.get("reqId").getAsInt());
        assertEquals(30000, bean.get("timeOut").getAsLong());
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("result 1"), got);
    }

    @Test
    public void commandsSendTheirBeanAndHandOnlyResultsToCommandListener() throws Exception {
        connect();
        CommandListener listener = new CommandListener() {
            @Override
            public void onResult(int status, String response) {
                got.add("result " + status);
            }

            @Override
            public void onStatusUpdate(int status, String data) {
                got.add("status " + status);
            }
        };
        // Nine commands with reqIds 1 to 9, so service.startCalls.get(i) holds reqId i + 1.
        api.remoteRequestQrcode(1, listener);
        api.remoteBindStatus(2, listener);
        api.getPosition(3, listener);
        api.motionLine(4, "forward", 0.5f, 2f, listener);
        api.switchChargeMode(5, listener);
        api.startAutoCharge(6, listener);
        api.getChargeStatus(7, listener);
        api.getPlace(8, "Lobby", listener);
        api.isRobotEstimate(9, listener);
        // Each row holds the action id, the cmdType and the params string, with null meaning the
        // bean has no params.
        Object[][] expected = {{177, "cmd_remote_qrcode", null}, {183, "cmd_remote_bind_status", "{}"},
                {171, "cmd_navi_get_position", null}, {110, "cmd_navi_move_direction", null},
                {175, "cmd_navi_switch_auto_charge_mode", null},
                {172, "cmd_can_auto_charge_start", null}, {174, "cmd_can_get_charge_status", null},
                {128, "cmd_navi_get_place_name", "Lobby"}, {133, "cmd_navi_is_estimate", ""}};
        for (int i = 0; i < expected.length; i++) {
            CoreServiceStub.StartCall call = service.startCalls.get(i);
            JsonObject bean = json(call.params);
            assertEquals(i + 1, call.reqId);
            assertEquals(expected[i][0], call.actionId);
            assertEquals(expected[i][1], bean.get("cmdType").getAsString());
            // Row 3 is motionLine, whose params are nested JSON and are checked separately below.
            if (i != 3) {
                assertEquals(expected[i][2],
                        bean.has("params") ? bean.get("params").getAsString() : null);
            }
        }
        JsonObject move = json(json(service.startCalls.get(3).params).get("params").getAsString());
        assertEquals("forward", move.get("direction").getAsString());
        // motionLine's third argument becomes linear_speed (0.5) and its fourth becomes distance
        // (2.0).
        assertEquals(2.0, move.get("distance").getAsDouble(), 0);
        assertEquals(0.5, move.get("linear_speed").getAsDouble(), 0);

        // A status update never reaches a CommandListener, so got keeps one result per command,
        // nine in all.
        service.lastStart().listener.onStatusUpdate(1001, "ignored");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, got.size());
        assertFalse(got.contains("status 1001"));

        // stopAutoCharge (173) and postSetPlaceToServer (206) send their bean with no listener
        // attached, and the place JSON goes out as the raw params string.
        api.stopAutoCharge(10);
        assertEquals("cmd_can_auto_charge_end", lastBean(173).get("cmdType").getAsString());
        assertNull(service.lastStart().listener);
        api.postSetPlaceToServer(11, "{\"place\":\"A\"}");
        assertEquals("{\"place\":\"A\"}", lastBean(206).get("params").getAsString());
        assertNull(service.lastStart().listener);
    }

    @Test
    public void chargeReportsNestTheirJson() {
        connect();
        // The params become a JSON string of type set_charging_pile holding the result flag and a
        // value object with the status and a fixed name, while msg that parses as a JSON object
        // becomes the position.
        api.remoteChargePile(1, "ok", "{\"x\":1.5}", true, null);
        JsonObject pile = json(lastBean(202).get("params").getAsString());
        assertEquals("set_charging_pile", pile.get("type").getAsString());
        assertTrue(pile.get("result").getAsBoolean());
        JsonObject value = pile.getAsJsonObject("value");
        assertEquals("ok", value.get("status").getAsString());
        assertEquals("回充点", value.get("name").getAsString());
        assertEquals(1.5, value.getAsJsonObject("position").get("x").getAsDouble(), 0);

        // A msg such as "done" that is not a JSON object is kept as msg text, and no position is
        // added.
        api.remoteChargePile(2, "fail", "done", false, null);
        value = json(lastBean(202).get("params").getAsString()).getAsJsonObject("value");
        assertEquals("done", value.get("msg").getAsString());
        assertFalse(value.has("position"));

        // msg that is not JSON at all, such as a sentence, is sent as plain text too.
        api.remoteChargePile(3, "fail", "pile not found", false, null);
        value = json(lastBean(202).get("params").getAsString()).getAsJsonObject("value");
        assertEquals("pile not found", value.get("msg").getAsString());

        // remoteFirstCharge uses action 201 with type first_recharging and the status nested in
        // value.
        api.remoteFirstCharge(4, "charging", true, null);
        JsonObject first = json(lastBean(201).get("params").getAsString());
        assertEquals("first_recharging", first.get("type").getAsString());
        assertEquals("charging", first.getAsJsonObject("value").get("status").getAsString());
        assertTrue(first.get("result").getAsBoolean());
    }
}
