package com.qualefen.coreservice.client.listener;

import java.util.List;

/**
 * Receives the people the robot sees (RobotApi.startGetAllPersonInfo).
 */
public class PersonInfoListener {

    public void onResult(int status, String responseString) {
    }

    public void onData(int code, List<Person> data) {
    }
}
