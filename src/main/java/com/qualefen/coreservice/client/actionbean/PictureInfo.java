package com.qualefen.coreservice.client.actionbean;

import java.util.List;

/**
 * A person's name or numeric id with the pictures sent for remote registration and detection.
 */
public class PictureInfo {

    private String name;
    private Integer id;
    private List<String> pictures;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @throws NumberFormatException if id is not a number; the id then stays unset
     */
    public void setId(String id) {
        this.id = Integer.parseInt(id);
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
