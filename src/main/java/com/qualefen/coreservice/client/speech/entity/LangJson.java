/*
 * Holds a language choice: an auto flag plus an array of language codes from the LangParams
 * constants. The array is stored and returned as the same reference, so a caller that changes it
 * changes this object.
 */
package com.qualefen.coreservice.client.speech.entity;

import java.util.Arrays;

/**
 * 语言json类
 */
public class LangJson {
    private boolean isAuto;
    @LangParams
    private int[] langs;

    public LangJson() {
    }

    /**
     * Leaves langs null, which toString prints as null.
     */
    public LangJson(boolean isAuto) {
        this.isAuto = isAuto;
    }

    public LangJson(boolean isAuto, @LangParams int[] langs) {
        this.isAuto = isAuto;
        this.langs = langs;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    @LangParams
    public int[] getLangs() {
        return langs;
    }

    public void setLangs(@LangParams int[] langs) {
        this.langs = langs;
    }

    @Override
    public String toString() {
        return "LangJson{" +
                "isAuto=" + isAuto +
                ", langs=" + Arrays.toString(langs) +
                '}';
    }
}
