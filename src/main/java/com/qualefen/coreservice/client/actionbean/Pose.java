package com.qualefen.coreservice.client.actionbean;

/**
 * A route point: position x, y and angle theta, sent as {"x","y","theta"}.
 */
public class Pose {

    private float x;
    private float y;
    private float theta;

    public Pose(float x, float y, float theta) {
        this.x = x;
        this.y = y;
        this.theta = theta;
    }
}
