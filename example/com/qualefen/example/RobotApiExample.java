package com.qualefen.example;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.qualefen.coreservice.client.ApiListener;
import com.qualefen.coreservice.client.Definition;
import com.qualefen.coreservice.client.RobotApi;
import com.qualefen.coreservice.client.StatusListener;
import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.client.listener.CommandListener;
import com.qualefen.stubs.CoreServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * An app using the SDK, run under Robolectric as Android's host. The host's part: start the
 * core-service stand-in and hand its binder to Robolectric for the core service's component.
 * The app's part: connect, then send a navigation and a move command and listen to a status.
 * Run it with: mvn -B test -Dtest=RobotApiExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RobotApiExample {

    @Test
    public void run() {
        // Host: the core service runs and binding its component gives its binder.
        final CoreServiceStub coreService = Robolectric.setupService(CoreServiceStub.class);
        IBinder binder = coreService.onBind(new Intent());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(Definition.CORE_PACKAGE_NAME, Definition.CORE_SERVICE_NAME),
                binder);

        // App.
        final Context context = app;
        final RobotApi api = RobotApi.getInstance();
        api.connectServer(context, new ApiListener() {
            @Override
            public void handleApiConnected() {
                System.out.println("connected: " + api.isApiConnectedService());
                int nav = api.startNavigation(1, "reception", 0.2, 30000, new ActionListener() {
                    @Override
                    public void onResult(int status, String response) {
                        System.out.println("navigation result " + status + ": " + response);
                    }
                });
                System.out.println("startNavigation returned " + nav);
                int move = api.goForward(2, 0.3f, 1.0f, new CommandListener() {
                    @Override
                    public void onResult(int status, String response) {
                        System.out.println("goForward result " + status + ": " + response);
                    }
                });
                System.out.println("goForward returned " + move);
                String id = api.registerStatusListener(Definition.STATUS_POSE,
                        new StatusListener() {
                            @Override
                            public void onStatusUpdate(String type, String data) {
                                System.out.println("status " + type + ": " + data);
                            }
                        });
                System.out.println("status listener id " + id);
            }

            @Override
            public void handleApiDisconnected() {
                System.out.println("disconnected");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        for (CoreServiceStub.StartCall call : coreService.startCalls) {
            System.out.println("core service received action " + call.actionId
                    + " reqId " + call.reqId + ": " + call.params);
        }
        // The robot moves: the core service reports its pose.
        api.sendStatusReport(Definition.STATUS_POSE, "{\"x\":1.0,\"y\":2.0,\"theta\":0.5}");
        shadowOf(Looper.getMainLooper()).idle();

        api.disconnectApi();
    }
}
