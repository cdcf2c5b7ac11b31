package com.qualefen.coreservice.client.listener;

/**
 * One person of the service's person list, filled by Gson.
 */
public class Person {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
