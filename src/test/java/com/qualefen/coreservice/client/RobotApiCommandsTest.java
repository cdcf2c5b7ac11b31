/*
 * Drives RobotApi's command methods against a core-service stub and checks the start and stop
 * calls the stub records. Each test runs after connect() has bound the API to a fresh stub.
 * Helpers decode each recorded start: a plain bean is checked field by field, while a command bean
 * carries a cmdType and a params field that holds a further JSON string. Several tests clear
 * startCalls first, so that received() and the index lookups see only the calls that follow.
 * disconnect() resets the shared RobotApi singleton so the next test connects again from scratch.
 */
package com.qualefen.coreservice.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualefen.coreservice.client.actionbean.GongFuBean;
import com.qualefen.coreservice.client.actionbean.HeadTurnBean;
import com.qualefen.coreservice.client.actionbean.LeadingParams;
import com.qualefen.coreservice.client.actionbean.Pose;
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

/**
 * Each command family sent through RobotApi to the core-service stand-in: the action id, command
 * type and JSON that arrive there, and the rules RobotApi applies while building them.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotApiCommandsTest {

    /**
     * reqId passed to every call; sent() checks that each recorded start carries it, and some
     * beans repeat it inside their JSON.
     */
    private static final int R = 7;
    /**
     * Tolerance for values passed as float and read back as double: 0.3f widens to
     * 0.30000001192092896, so an exact compare against 0.3 would fail.
     */
    private static final double EPS = 1e-4;

    /**
     * A process-wide singleton, which is why disconnect() has to put its connection state back
     * after each test.
     */
    private final RobotApi api = RobotApi.getInstance();
    private CoreServiceStub service;

    @Before
    public void connect() {
        // service is replaced before each test; its startCalls and stopCalls lists are the record
        // of everything RobotApi sent.
        service = CoreServiceStub.install();
        Context app = RuntimeEnvironment.getApplication();
        api.connectServer(app, null);
        // Runs the pending main-looper tasks, including the binding's connection callback, so the
        // API is connected before the test sends anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void disconnect() {
        // Unbinding does not call onServiceDisconnected, so the singleton is put back by hand.
        api.apiConnection.onServiceDisconnected(null);
        api.disconnectApi();
        // Flushes the unbind work on the main looper before the next test's connect() binds again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject obj(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** "action cmdType" (or "action" for a plain bean) of every start received so far. */
    private List<String> received() {
        List<String> out = new ArrayList<>();
        for (CoreServiceStub.StartCall call : service.startCalls) {
            JsonObject bean = obj(call.params);
            out.add(call.actionId + (bean.has("cmdType")
                    ? " " + bean.get("cmdType").getAsString() : ""));
        }
        return out;
    }

    /** The bean JSON of the last start, after checking its action id and reqId. */
    private JsonObject sent(int action) {
        CoreServiceStub.StartCall call = service.lastStart();
        assertEquals(action, call.actionId);
        assertEquals(R, call.reqId);
        return obj(call.params);
    }

    /** The params string of the last command, after checking its action id and type. */
    private String cmd(int action, String cmdType) {
        // A command bean holds its params as a JSON string, not as a nested object, so cmdJson
        // parses twice.
        JsonObject bean = sent(action);
        assertEquals(cmdType, bean.get("cmdType").getAsString());
        // Gives null when the bean has no params at all, which is how the bad-input cases in
        // goPositionAddsSpeedsAndDropsParamsItCannotBuild are detected.
        return bean.has("params") ? bean.get("params").getAsString() : null;
    }

    private JsonObject cmdJson(int action, String cmdType) {
        return obj(cmd(action, cmdType));
    }

    // ---------------------------------------------------------------- 1. navigation

    @Test
    public void navigationCommands() {
        api.startPoseNavigation(R, "Hall", 0.3, 9000, 0.5, 1.0, true, null);
        // Pose navigation is a plain bean: every argument becomes a named field, with no cmdType.
        JsonObject nav = sent(31);
        assertEquals(R, nav.get("reqId").getAsInt());
        assertEquals("Hall", nav.get("destination").getAsString());
        assertEquals(9000, nav.get("time").getAsLong());
        assertEquals(0.3, nav.get("coordinateDeviation").getAsDouble(), 0);
        assertEquals(0.5, nav.get("mLinearSpeed").getAsDouble(), 0);
        assertEquals(1.0, nav.get("mAngularSpeed").getAsDouble(), 0);
        assertTrue(nav.get("mNeedRotate").getAsBoolean());

        api.startNavigationBack(R, "{\"x\":1}", null);
        JsonObject back = sent(32);
        assertEquals("{\"x\":1}", back.get("destination").getAsString());
        assertEquals(0, back.get("time").getAsLong());
        // The default speed is compared exactly with 0.7f widened to double (0.699999988079071),
        // so the default travels as a float value, not as the decimal 0.7.
        assertEquals(0.7f, back.get("mLinearSpeed").getAsDouble(), 0);

        api.goPosition(R, "{\"x\":1.5,\"y\":-2,\"theta\":0.5}", null);
        // The three-argument goPosition passes the position fields through unchanged inside
        // params.
        JsonObject pos = cmdJson(131, "cmd_navi_go_position");
        assertEquals(1.5, pos.get("x").getAsDouble(), 0);
        assertEquals(-2, pos.get("y").getAsDouble(), 0);
        assertEquals(0.5, pos.get("theta").getAsDouble(), 0);

        // An empty poseJson is left out of the bean, while the destination is kept.
        api.startAngleResetAction(R, "Hall", "", null);
        JsonObject reset = sent(33);
        assertEquals("Hall", reset.get("destination").getAsString());
        assertFalse(reset.has("poseJson"));
        // A null destination is likewise left out, and poseJson is carried as a string.
        api.startAngleResetAction(R, null, "{\"theta\":1}", null);
        reset = sent(33);
        assertFalse(reset.has("destination"));
        assertEquals("{\"theta\":1}", reset.get("poseJson").getAsString());

        api.stopPoseNavigation(R);
        api.stopNavigationBack(R);
        api.stopAngleResetAction(R);
        // Each stop is recorded with the action id of the start it ends, in call order.
        assertEquals(Arrays.asList(31, 32, 33), stoppedActions());
    }

    private List<Integer> stoppedActions() {
        List<Integer> out = new ArrayList<>();
        for (CoreServiceStub.StopCall stop : service.stopCalls) {
            out.add(stop.actionId);
        }
        return out;
    }

    @Test
    public void goPositionAddsSpeedsAndDropsParamsItCannotBuild() {
        String pos = "{\"x\":1,\"y\":2,\"theta\":0}";
        // Each speed falls back to its default on its own; adjust_angle follows the flag.
        api.goPosition(R, pos, "{\"linear_speed\":0.5}", true, null);
        JsonObject p = cmdJson(131, "cmd_navi_go_position");
        assertEquals(0.5, p.get("linear_speed").getAsDouble(), 0);
        assertEquals(1.2000000476837158, p.get("angular_speed").getAsDouble(), 0);
        assertTrue(p.get("adjust_angle").getAsBoolean());
        // No velocity JSON and no flag: both speeds take their defaults, and adjust_angle is
        // false.
        api.goPosition(R, pos, null);
        p = cmdJson(131, "cmd_navi_go_position");
        assertEquals(0.699999988079071, p.get("linear_speed").getAsDouble(), 0);
        assertFalse(p.get("adjust_angle").getAsBoolean());

        // The overload with numeric speeds sends them as given and no adjust_angle.
        api.goPosition(R, pos, 0.3, 0.9, null);
        p = cmdJson(131, "cmd_navi_go_position");
        assertEquals(0.3, p.get("linear_speed").getAsDouble(), 0);
        assertEquals(0.9, p.get("angular_speed").getAsDouble(), 0);
        assertFalse(p.has("adjust_angle"));

        // Empty or non-object position, bad velocity or a non-numeric speed: sent with no params.
        String[][] bad = {{"", null}, {"[1,2]", null}, {pos, "fast"},
                {pos, "{\"angular_speed\":\"high\"}"}};
        for (String[] c : bad) {
            // Cleared so that cmd() reads this case's start and not the previous one.
            service.startCalls.clear();
            // Each bad case still returns 0 and still sends the command, only without params.
            assertEquals(0, api.goPosition(R, c[0], c[1], null));
            assertNull(cmd(131, "cmd_navi_go_position"));
        }
    }

    // ---------------------------------------------------------------- 2. chassis motion

    @Test
    public void chassisMotionCommands() {
        // The speed is passed before the distance: 0.3 lands in linear_speed and 2 in distance.
        api.goForward(R, 0.3f, 2f, null);
        JsonObject line = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("forward", line.get("direction").getAsString());
        assertEquals(2, line.get("distance").getAsDouble(), 0);
        assertEquals(0.3, line.get("linear_speed").getAsDouble(), EPS);
        api.goBackward(R, 0.2f, null);
        line = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("backward", line.get("direction").getAsString());
        // When no distance is given, distance carries Float.MAX_VALUE.
        assertEquals(Float.MAX_VALUE, line.get("distance").getAsDouble(), 0);

        api.motionArc(R, 0.4f, 0.6f, null);
        JsonObject arc = cmdJson(111, "cmd_navi_move_direction_angle");
        assertEquals(0.4, arc.get("linear_speed").getAsDouble(), EPS);
        assertEquals(0.6, arc.get("angular_speed").getAsDouble(), EPS);
        api.motionArc(R, 1f, 90f, 0.5f, 200f, null);
        arc = cmdJson(112, "cmd_navi_move_distance_angle");
        assertEquals(90, arc.get("angle").getAsDouble(), 0);
        assertEquals(200, arc.get("latency").getAsDouble(), 0);

        api.stopMove(R, null);
        // stopMove sends params as an empty string rather than leaving the field out.
        assertEquals("", cmd(113, "cmd_navi_stop_move"));

        api.setNavigationSpeed(R, 0.5f, 1f, null);
        JsonObject speed = cmdJson(11, "cmd_navi_set_navigation_speed");
        assertEquals(0.5, speed.get("navigation_linear_speed").getAsDouble(), EPS);
        assertEquals(1, speed.get("navigation_angular_speed").getAsDouble(), EPS);
        // Both speed commands share action 11 and differ only in cmdType; the third argument, 0.2,
        // lands in navigation_accangular_speed.
        api.changeNavigationSpeed(R, 0.1f, 0.5f, 0.2f, 1f, null);
        assertEquals(0.2, cmdJson(11, "cmd_navi_change_navigation_speed")
                .get("navigation_accangular_speed").getAsDouble(), EPS);
        api.setMaxAcceleration(R, 1f, 2f, 3f, null);
        // The third acceleration argument, 3, lands in z_accelerate.
        assertEquals(3, cmdJson(114, "cmd_navi_set_max_acceleration")
                .get("z_accelerate").getAsDouble(), EPS);
    }

    @Test
    public void turnsSendDegreesAsRadiansButKeepFloatMax() {
        api.turnLeft(R, 30, 90, null);
        JsonObject p = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("turn_left", p.get("direction").getAsString());
        // turnLeft(30, 90): the 30-degree speed is sent as π/6 ≈ 0.5236 in linear_speed, and the
        // 90-degree angle as π/2 in distance.
        assertEquals(Math.PI / 6, p.get("linear_speed").getAsDouble(), EPS);
        assertEquals(Math.PI / 2, p.get("distance").getAsDouble(), EPS);
        api.turnBack(R, 30, null);
        p = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("turn_back", p.get("direction").getAsString());
        // turnBack takes only a speed; its distance is always π, a half turn.
        assertEquals(Math.PI, p.get("distance").getAsDouble(), EPS);
        api.turnRight(R, 45, null);
        p = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("turn_right", p.get("direction").getAsString());
        assertEquals(Math.PI / 4, p.get("linear_speed").getAsDouble(), EPS);
        // With no angle given, Float.MAX_VALUE is passed through as is and is not converted to
        // radians.
        assertEquals(Float.MAX_VALUE, p.get("distance").getAsDouble(), 0);
        api.rotate(R, 60, null);
        p = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("rotate", p.get("direction").getAsString());
        assertEquals(Float.MAX_VALUE, p.get("distance").getAsDouble(), 0);

        // navMoveRotation: the sign picks the side, the magnitude goes as radians, speed fixed.
        api.navMoveRotation(R, null, "{\"angle\":-45}", null);
        p = cmdJson(110, "cmd_navi_move_direction");
        assertEquals("turn_left", p.get("direction").getAsString());
        assertEquals(Math.PI / 4, p.get("distance").getAsDouble(), EPS);
        assertEquals(0.8, p.get("linear_speed").getAsDouble(), EPS);
        assertTrue(p.get("no_need_acceleration").getAsBoolean());
        api.navMoveRotation(R, null, "{\"angle\":30}", null);
        assertEquals("turn_right", cmdJson(110, "cmd_navi_move_direction")
                .get("direction").getAsString());
        // Without an angle, navMoveRotation returns -3 and records no start; the count before and
        // after proves nothing was sent.
        int count = service.startCalls.size();
        assertEquals(-3, api.navMoveRotation(R, null, "{}", null));
        assertEquals(count, service.startCalls.size());
    }

    // ---------------------------------------------------------------- 3. head and camera

    @Test
    public void headAndCameraCommands() {
        // The two mode strings and the four numbers map in order onto hmode, vmode, horizontal,
        // vertical, hspeed and vspeed.
        api.moveHead(R, "relative", "absolute", 10, 20, 30, 40, null);
        JsonObject head = cmdJson(138, "cmd_head_move_head");
        assertEquals("relative", head.get("hmode").getAsString());
        assertEquals("absolute", head.get("vmode").getAsString());
        assertEquals(10, head.get("horizontal").getAsInt());
        assertEquals(20, head.get("vertical").getAsInt());
        assertEquals(30, head.get("hspeed").getAsInt());
        assertEquals(40, head.get("vspeed").getAsInt());
        // resetHead moves to horizontal 0, vertical 70 and sends no speed fields.
        api.resetHead(R, null);
        head = cmdJson(138, "cmd_head_move_head");
        assertEquals(0, head.get("horizontal").getAsInt());
        assertEquals(70, head.get("vertical").getAsInt());
        assertFalse(head.has("hspeed"));
        api.resetHeadAngle(R, null, "{\"horizontal\":5,\"vertical\":60}", null);
        head = cmdJson(138, "cmd_head_move_head");
        assertEquals(5, head.get("horizontal").getAsInt());
        assertEquals(60, head.get("vertical").getAsInt());
        // JSON that cannot be parsed still sends a head move, but with vertical 0 instead of a
        // value from the input.
        api.resetHeadAngle(R, null, "bad", null);
        assertEquals(0, cmdJson(138, "cmd_head_move_head").get("vertical").getAsInt());

        api.turnHead(R, new HeadTurnBean(), null);
        // The bean is sent as given: its own reqId stays 0 although R was passed, while the start
        // call's reqId, which sent() checks, is R.
        assertEquals(0, sent(266).get("reqId").getAsInt());
        api.switchCamera(R, "forward", null);
        assertEquals("forward", cmdJson(139, "cmd_head_switch_camera")
                .get("location").getAsString());

        // BODY_FOLLOW arrives as mode 5; starting a track sets control "start".
        api.setTrackTarget(R, "Ann", 5, Definition.TrackMode.BODY_FOLLOW, null);
        JsonObject track = cmdJson(140, "cmd_head_set_track_target");
        assertEquals("Ann", track.get("name").getAsString());
        assertEquals(5, track.get("id").getAsInt());
        assertEquals(5, track.get("mode").getAsInt());
        assertEquals("start", track.get("control").getAsString());
        api.stopTrack(R, null);
        track = cmdJson(169, "cmd_head_stop_track_target");
        assertEquals("stop", track.get("control").getAsString());
        // Stopping a track uses its own action 169, control "stop" and id -1.
        assertEquals(-1, track.get("id").getAsInt());

        api.startVideoRecord(R, 12, null);
        JsonObject video = cmdJson(151, "cmd_head_video_record");
        // The numeric record id is sent as the string "12"; endVideoRecord uses the same action
        // and changes only control.
        assertEquals("12", video.get("name").getAsString());
        assertEquals("start", video.get("control").getAsString());
        api.endVideoRecord(R, 12, null);
        assertEquals("stop", cmdJson(151, "cmd_head_video_record").get("control").getAsString());
        api.startTest(R, 3, null);
        JsonObject test = cmdJson(152, "cmd_head_testcase");
        assertEquals("playback", test.get("mode").getAsString());
        // startTest sends mode "playback" and the case number as a string.
        assertEquals("3", test.get("name").getAsString());
        api.stopTest(R, 3, null);
        assertEquals("stop", cmdJson(152, "cmd_head_testcase").get("control").getAsString());
    }

    // ---------------------------------------------------------------- 4. people

    @Test
    public void peopleCommands() {
        api.startRegister(R, "Ann", 5000, 3, 200, null);
        JsonObject reg = sent(15);
        assertEquals("Ann", reg.get("personName").getAsString());
        assertEquals(5000, reg.get("time").getAsLong());
        assertEquals(3, reg.get("count").getAsInt());
        assertEquals(200, reg.get("secondDelay").getAsLong());
        // startRegister and startDetect share action 15; register sets remoteType 1, while detect
        // sends an empty personName and remoteType 2.
        assertEquals(1, reg.get("remoteType").getAsInt());
        api.startDetect(R, 4000, 2, 100, null);
        reg = sent(15);
        assertEquals("", reg.get("personName").getAsString());
        assertEquals(2, reg.get("remoteType").getAsInt());

        api.startUnRegister(R, "Ann", null);
        assertEquals("Ann", sent(16).get("name").getAsString());
        api.startSearchPerson(R, 1, "Bob", 8000, null);
        JsonObject search = sent(19);
        assertEquals(1, search.get("cameraType").getAsInt());
        assertEquals("Bob", search.get("personName").getAsString());
        assertEquals(8000, search.get("searchTimeout").getAsLong());

        List<String> pics = Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg");
        api.remoteDetect(R, "42", pics, null);
        JsonObject info = cmdJson(168, "cmd_remote_detect");
        // The string id "42" is parsed and sent as the number 42, and the picture list becomes a
        // JSON array.
        assertEquals(42, info.get("id").getAsInt());
        assertEquals(2, info.getAsJsonArray("pictures").size());
        api.remoteRegister(R, "Ann", pics, null);
        assertEquals("Ann", cmdJson(167, "cmd_remote_register").get("name").getAsString());

        api.getPersonInfoByName(R, "Ann", "once", null);
        assertEquals("once", cmdJson(142, "cmd_head_get_person_info_by_name")
                .get("looper").getAsString());
        // The looper value "once" does not change isContinue, which is still true for this
        // command.
        assertTrue(sent(142).get("isContinue").getAsBoolean());
        api.searchPersonByName(R, "start", "Ann", 30, 40, null);
        JsonObject by = cmdJson(144, "cmd_head_search_person_by_name");
        assertEquals(30, by.get("leftangle").getAsInt());
        assertEquals(40, by.get("rightangle").getAsInt());
    }

    @Test
    public void remoteRegisterDropsIdThatIsNotANumber() {
        List<String> pics = Arrays.asList("p1");
        api.remoteRegister(R, "Ann", "temp-7", pics, null);
        JsonObject info = cmdJson(182, "cmd_remote_register_tempid");
        assertEquals("Ann", info.get("name").getAsString());
        assertEquals("p1", info.getAsJsonArray("pictures").get(0).getAsString());
        // "temp-7" is not a number, so the id field is left out while name and pictures are still
        // sent; "17" is sent as 17.
        assertFalse(info.has("id"));
        api.remoteRegister(R, "Ann", "17", pics, null);
        assertEquals(17, cmdJson(182, "cmd_remote_register_tempid").get("id").getAsInt());
    }

    // ---------------------------------------------------------------- 5. following and leading

    @Test
    public void followAndLeadCommands() {
        api.startFollow(R, "Ann", 2, 3000, null);
        JsonObject f = sent(13);
        assertEquals("Ann", f.get("personName").getAsString());
        // The second and third arguments land in type and lostTimer; the obstacle follow below
        // names its fields personID and lostTime instead.
        assertEquals(2, f.get("type").getAsInt());
        assertEquals(3000, f.get("lostTimer").getAsLong());
        api.startObstacleFollowAction(R, 9, 1, 4000, null);
        f = sent(30);
        assertEquals(9, f.get("personID").getAsInt());
        assertEquals(1, f.get("type").getAsInt());
        assertEquals(4000, f.get("lostTime").getAsLong());
        api.startFocusFollow(R, 9, 5000, 1.5f, null);
        f = sent(17);
        assertEquals(9, f.get("personId").getAsInt());
        assertEquals(5000, f.get("lostTimer").getAsLong());
        assertEquals(1.5, f.get("maxDistance").getAsDouble(), 0);

        LeadingParams lead = new LeadingParams().setPersonId(3).setDestinationName("Hall");
        api.startLead(R, lead, null);
        f = sent(12);
        // The bean's reqId is filled with R, and the LeadingParams fields arrive under their
        // m-prefixed names.
        assertEquals(R, f.get("reqId").getAsInt());
        assertEquals(3, f.get("mPersonId").getAsInt());
        assertEquals("Hall", f.get("mDestinationName").getAsString());
        api.wakeUp(R, 90f, null);
        assertEquals(90, sent(18).get("angle").getAsDouble(), 0);
        api.startPlayAction(R, new GongFuBean(), null);
        assertEquals(R, sent(27).get("reqId").getAsInt());

        // A null bean returns -1 and sends nothing.
        int count = service.startCalls.size();
        // A null bean returns -1 from both methods before anything is recorded.
        assertEquals(-1, api.startPlayAction(R, null, null));
        assertEquals(-1, api.startLead(R, null, null));
        assertEquals(count, service.startCalls.size());

        api.stopFollow(R);
        api.stopObstacleFollowAction(R);
        api.stopPlayAction(R);
        // The follow, obstacle-follow and play actions are stopped by their start action ids.
        assertEquals(Arrays.asList(13, 30, 27), stoppedActions());
    }

    // ---------------------------------------------------------------- 6. cruising

    @Test
    public void cruiseCommands() {
        List<Pose> route = Arrays.asList(new Pose(1.5f, 2f, 0.5f), new Pose(-3f, 4f, 0f));
        api.startCruise(R, route, 1, Arrays.asList(0, 1), null);
        JsonObject c = sent(23);
        // Each Pose becomes an object with x, y and theta; dockingPoints is an array of ints.
        JsonArray points = c.getAsJsonArray("route");
        assertEquals(2, points.size());
        JsonObject first = points.get(0).getAsJsonObject();
        assertEquals(1.5, first.get("x").getAsDouble(), 0);
        assertEquals(2, first.get("y").getAsDouble(), 0);
        assertEquals(0.5, first.get("theta").getAsDouble(), 0);
        assertEquals(-3, points.get(1).getAsJsonObject().get("x").getAsDouble(), 0);
        assertEquals(1, c.get("startPoint").getAsInt());
        assertEquals("[0,1]", c.get("dockingPoints").toString());
        // Plain cruise takes the 0.7f default speed; special cruise, action 29, carries the speeds
        // it is given.
        assertEquals(0.7f, c.get("mLinearSpeed").getAsDouble(), 0);
        api.startSpecialCruise(R, route, 0, Arrays.asList(1), 0.4, 0.8, null);
        c = sent(29);
        assertEquals(0.4, c.get("mLinearSpeed").getAsDouble(), 0);
        assertEquals(0.8, c.get("mAngularSpeed").getAsDouble(), 0);

        // Cleared so that received() lists only the seven cruise commands below, in call order.
        service.startCalls.clear();
        api.setNaviCruiseRoute(R, "{\"routeID\":1}", null);
        api.getNaviCruiseRoute(R, "{}", null);
        api.clearNaviCruiseRoute(R, "{}", null);
        api.startCruiseLayout(R, null);
        api.stopCruiseLayout(R, null);
        api.startCruise(R, "route-1", null);
        api.stopCruise(R, null);
        assertEquals(Arrays.asList("236 cmd_navi_set_cruise_route",
                "237 cmd_navi_get_cruise_route", "262 cmd_navi_clear_cruise_route",
                "118 cmd_navi_cruiselayout_start", "119 cmd_navi_cruiselayout_stop",
                "120 cmd_navi_cruise_start", "121 cmd_navi_cruise_stop"), received());
        // Index 5 is startCruise(R, "route-1"): its params string is itself JSON, and the route
        // name sits under content.
        assertEquals("route-1", obj(obj(service.startCalls.get(5).params).get("params")
                .getAsString()).get("content").getAsString());
        api.stopCruise(R);
        api.stopSpecialCruise(R);
        assertEquals(Arrays.asList(23, 29), stoppedActions());
    }

    // ---------------------------------------------------------------- 7. charging

    @Test
    public void chargingCommands() {
        // The three arguments map to timeout, avoidDistance and avoidTimeout.
        api.startNaviToAutoChargeAction(R, 60000, 0.3, 10000, null);
        JsonObject c = sent(21);
        assertEquals(60000, c.get("timeout").getAsLong());
        assertEquals(0.3, c.get("avoidDistance").getAsDouble(), 0);
        assertEquals(10000, c.get("avoidTimeout").getAsLong());
        api.setStartChargePoseAction(R, 45000, null);
        assertEquals(45000, sent(22).get("timeout").getAsLong());

        // Cleared so that received() and index 0 refer to the charge commands below.
        service.startCalls.clear();
        api.startCharge(R);
        api.stopCharge(R);
        api.getChargeStatus(R, null);
        api.switchChargeMode(R);
        assertEquals(Arrays.asList("172 cmd_can_auto_charge_start", "173 cmd_can_auto_charge_end",
                "174 cmd_can_get_charge_status", "175 cmd_navi_switch_auto_charge_mode"),
                received());
        // startCharge takes no listener, so the stub records null for it.
        assertNull(service.startCalls.get(0).listener);
        api.stopAutoChargeAction(R, false);
        api.stopSetChargePileAction(R, true);
        // Stops are recorded by action id (21, then 22), whatever boolean is passed.
        assertEquals(Arrays.asList(21, 22), stoppedActions());
    }

    @Test
    public void remoteChargePileSendsMsgAsPositionOrPlainText() {
        // msg that is a JSON object is placed under position, and no msg field is sent.
        api.remoteChargePile(R, "ok", "{\"x\":1,\"y\":2}", true, null);
        JsonObject pile = cmdJson(202, "cmd_remote_charge_pile");
        assertEquals("set_charging_pile", pile.get("type").getAsString());
        assertTrue(pile.get("result").getAsBoolean());
        JsonObject value = pile.getAsJsonObject("value");
        assertEquals("ok", value.get("status").getAsString());
        assertEquals(2, value.getAsJsonObject("position").get("y").getAsInt());
        assertFalse(value.has("msg"));

        // A plain word is sent under msg; a null msg sends neither field.
        api.remoteChargePile(R, "fail", "done", false, null);
        value = cmdJson(202, "cmd_remote_charge_pile").getAsJsonObject("value");
        assertEquals("done", value.get("msg").getAsString());
        assertFalse(value.has("position"));
        api.remoteChargePile(R, "fail", null, false, null);
        value = cmdJson(202, "cmd_remote_charge_pile").getAsJsonObject("value");
        assertFalse(value.has("msg") || value.has("position"));

        // msg that is not JSON at all, such as a sentence, is sent as plain text too.
        api.remoteChargePile(R, "fail", "pile not found", false, null);
        value = cmdJson(202, "cmd_remote_charge_pile").getAsJsonObject("value");
        assertEquals("pile not found", value.get("msg").getAsString());
    }

    // ---------------------------------------------------------------- 8. maps and places

    @Test
    public void mapAndPlaceCommands() {
        api.stopCreatingMap(R, "floor1", null);
        // stopCreatingMap is a plain bean carrying mapName and reqId, not a command.
        JsonObject stop = sent(126);
        assertEquals("floor1", stop.get("mapName").getAsString());
        assertEquals(R, stop.get("reqId").getAsInt());
        api.renameMap(R, "floor1", "floor2", null);
        JsonObject rename = cmdJson(261, "cmd_navi_rename_map");
        assertEquals("floor1", rename.get("old_map_name").getAsString());
        assertEquals("floor2", rename.get("new_map_name").getAsString());
        api.naviTimeOutCmdReport(R, 1234L, "cache-1", "go", "{\"a\":1}", null);
        JsonObject report = cmdJson(256, "cmd_navi_time_out_report");
        // timestamp, cacheId, reqId and type are separate fields, while the caller's params JSON
        // is kept as a string.
        assertEquals(1234L, report.get("timestamp").getAsLong());
        assertEquals("cache-1", report.get("cacheId").getAsString());
        assertEquals(R, report.get("reqId").getAsInt());
        assertEquals("go", report.get("type").getAsString());
        assertEquals("{\"a\":1}", report.get("params").getAsString());

        service.startCalls.clear();
        api.startCreatingMap(R, null);
        api.switchMap(R, "floor2", null);
        api.setCurrentMap(R, "floor2", null);
        api.removeMap(R, "floor1", null);
        api.uploadMapToServer(R, "floor2", null);
        api.uploadMapPkg(R, "floor2", null);
        api.downLoadMapPkg(R, "floor2", null);
        api.setLocation(R, "{\"name\":\"Hall\"}", null);
        api.removeLocation(R, "Hall", null);
        api.getPlaceList(R, null);
        api.editPlace(R, "{\"op\":1}", null);
        assertEquals(Arrays.asList("125 cmd_navi_start_creating_map", "127 cmd_navi_switch_map",
                "26 cmd_navi_switch_current_map", "165 cmd_navi_remove_map",
                "218 cmd_remote_upload_map_to_server", "226 cmd_remote_upload_map_pkg",
                "231 cmd_remote_download_map_pkg", "107 cmd_navi_set_location",
                "166 cmd_navi_remove_location", "129 cmd_navi_get_place_list",
                "239 cmd_navi_edit_place"), received());
        // Index 3 is removeMap and index 8 is removeLocation; both send their name as the raw
        // params string, not as JSON.
        assertEquals("floor1", obj(service.startCalls.get(3).params).get("params").getAsString());
        assertEquals("Hall", obj(service.startCalls.get(8).params).get("params").getAsString());
    }

    // ---------------------------------------------------------------- 9. inspection

    @Test
    public void inspectionCommands() {
        api.startInspection(R, 30000, false, null);
        // The bean carries reqId, timeOut and isReInspection.
        JsonObject i = sent(20);
        assertEquals(R, i.get("reqId").getAsInt());
        assertEquals(30000, i.get("timeOut").getAsLong());
        assertFalse(i.get("isReInspection").getAsBoolean());
        api.stopInspection(R, false);
        assertEquals(20, service.lastStop().actionId);
        // stopInspection records action 20, and its boolean arrives as isResetHW.
        assertFalse(service.lastStop().isResetHW);
    }

    // ---------------------------------------------------------------- 10. queries and cloud

    @Test
    public void stateQueriesAndRemoteRequestsShareTheCommandPath() {
        api.getHeadVersion(R, null);
        api.getNavigationVersion(R, null);
        api.getCanPsbVersion(R, null);
        api.getHeadCameraStatus(R, null);
        api.getEmergencyStatus(R, null);
        api.getBatteryTimeRemaining(R, null);
        api.getChargeTimeRemaining(R, null);
        api.remoteRequestQrcode(R, null);
        api.remotePostMsg(R, "task-1", "done", null);
        api.remoteRequestGuestInfo(R, "v9", "vip", "100", "200", null);
        api.uploadOperationLog(R, "map", "upload", "ok", "fine", "floor1", null);
        api.sendBatteryTimeRemaining(R, "3600");
        assertEquals(Arrays.asList("155 cmd_head_get_version", "103 cmd_navi_get_version",
                "198 cmd_can_get_psb_version", "164 cmd_head_get_camera_status",
                "184 cmd_can_get_emergency_status", "189 cmd_can_battery_time_remain",
                "190 cmd_can_charge_time_remain", "177 cmd_remote_qrcode",
                "180 cmd_remote_postmsg", "181 cmd_remote_guestinfo",
                "233 cmd_remote_upload_oper_log", "191 cmd_remote_post_battery_time_remain"),
                received());
        // Each query and remote request carries reqId R and isContinue false.
        for (CoreServiceStub.StartCall call : service.startCalls) {
            assertEquals(R, call.reqId);
            assertFalse(obj(call.params).get("isContinue").getAsBoolean());
        }
        // getHeadVersion, index 0, sends no params field at all.
        assertFalse(obj(service.startCalls.get(0).params).has("params"));

        // Index 8 is remotePostMsg: its task id and status arrive as JSON fields inside params.
        JsonObject msg = obj(obj(service.startCalls.get(8).params).get("params").getAsString());
        assertEquals("task-1", msg.get("taskId").getAsString());
        assertEquals("done", msg.get("status").getAsString());
        // Index 9 is the guest-info request: the time arguments stay strings.
        JsonObject guest = obj(obj(service.startCalls.get(9).params).get("params").getAsString());
        assertEquals("v9", guest.get("visitor_id").getAsString());
        assertEquals("100", guest.get("btime").getAsString());
        assertEquals("200", guest.get("etime").getAsString());
        // sendBatteryTimeRemaining was the last call, so cmdJson can read it; the string "3600"
        // arrives as the number 3600 under battery.
        JsonObject log = cmdJson(191, "cmd_remote_post_battery_time_remain");
        assertEquals(3600, log.get("battery").getAsLong());
        // Index 10 is uploadOperationLog: the second argument lands in operation and the fifth in
        // name.
        log = obj(obj(service.startCalls.get(10).params).get("params").getAsString());
        assertEquals("upload", log.get("operation").getAsString());
        assertEquals("floor1", log.get("name").getAsString());
    }
}
