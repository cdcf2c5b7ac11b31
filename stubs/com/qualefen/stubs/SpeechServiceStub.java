package com.qualefen.stubs;

import com.qualefen.coreservice.ISkill;
import com.qualefen.coreservice.ISkillCallback;
import com.qualefen.coreservice.listener.ITextListener;
import com.qualefen.coreservice.listener.IToneListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the robot's speech service, the other program behind ISkill. It keeps what it is
 * told (texts played with their listeners, tones, modes, the wake-up word set and cleared, the
 * language JSON, ...) and answers the value-returning calls from what it was told. Return it from
 * a Service's onBind, or wrap its binder, to serve an app's ISkill calls.
 */
public class SpeechServiceStub extends ISkill.Stub {

    /** Result code of the wake-up word calls. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = -1;

    public final List<ISkillCallback> callbacks = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final List<ITextListener> textListeners = new ArrayList<>();
    public final List<String> tones = new ArrayList<>();
    public final List<IToneListener> toneListeners = new ArrayList<>();
    public final List<String> queries = new ArrayList<>();
    public final List<String> activeAsks = new ArrayList<>();
    public final Map<String, Integer> ttsParams = new LinkedHashMap<>();
    public int stopTTSCount;
    public int cancelAudioCount;
    /** Modes as last set; null while never set. */
    public Boolean recognizeContinue;
    public Boolean asrEnabled;
    public Boolean recognizable;
    public Boolean wakeupHintClosed;
    public Boolean multipleModeEnabled;
    public Float angleCenter;
    public Float angleRange;
    public String langJson;

    /** The wake-up word in Chinese and its syllables, null while none is set. */
    public String wakeUpWord;
    public String[] wakeUpSpell;

    @Override
    public synchronized void registerCallBack(ISkillCallback cb) {
        callbacks.add(cb);
    }

    @Override
    public synchronized void unregisterCallBack(ISkillCallback cb) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ISkillCallback kept = callbacks.get(i);
            if (kept == cb || (kept != null && cb != null && kept.asBinder() == cb.asBinder())) {
                callbacks.remove(i);
            }
        }
    }

    @Override
    public synchronized void playText(String text, ITextListener cb) {
        texts.add(text);
        textListeners.add(cb);
    }

    @Override
    public synchronized void playTone(String name, IToneListener cb) {
        tones.add(name);
        toneListeners.add(cb);
    }

    @Override
    public synchronized void stopTTS() {
        stopTTSCount++;
    }

    @Override
    public synchronized void setRecognizeMode(boolean isContinue) {
        recognizeContinue = isContinue;
    }

    @Override
    public synchronized void setASREnabled(boolean enable) {
        asrEnabled = enable;
    }

    @Override
    public synchronized void setRecognizable(boolean isRecognizable) {
        recognizable = isRecognizable;
    }

    @Override
    public synchronized void queryByText(String queryString) {
        queries.add(queryString);
    }

    @Override
    public synchronized void getActiveAsk(String skillName, String params) {
        activeAsks.add(skillName + "|" + params);
    }

    @Override
    public synchronized void cancleAudioOperation() {
        cancelAudioCount++;
    }

    @Override
    public synchronized void setWakeupHintClosed(boolean isWakeupHintClosed) {
        wakeupHintClosed = isWakeupHintClosed;
    }

    @Override
    public synchronized void setAngleCenterRange(float center, float range) {
        angleCenter = center;
        angleRange = range;
    }

    @Override
    public synchronized void setTTSParams(String parmasType, int porder) {
        ttsParams.put(parmasType, porder);
    }

    @Override
    public synchronized void setMultipleModeEnable(boolean multilModeEnable) {
        multipleModeEnabled = multilModeEnable;
    }

    /** Keeps the word when it has as many syllables as characters; otherwise fails. */
    @Override
    public synchronized int setCustomizeWakeUpWord(String wakeUpWordChinese, String wakeUpWordSpell,
            String separator) {
        if (wakeUpWordChinese == null || wakeUpWordChinese.isEmpty() || wakeUpWordSpell == null
                || separator == null || separator.isEmpty()) {
            return RESULT_FAILED;
        }
        String[] spell = split(wakeUpWordSpell, separator);
        if (spell.length != wakeUpWordChinese.length()) {
            return RESULT_FAILED;
        }
        wakeUpWord = wakeUpWordChinese;
        wakeUpSpell = spell;
        return RESULT_OK;
    }

    @Override
    public synchronized int closeCustomizeWakeUpWord() {
        if (wakeUpWord == null) {
            return RESULT_FAILED;
        }
        wakeUpWord = null;
        wakeUpSpell = null;
        return RESULT_OK;
    }

    /** Percentage of the given syllables that match the wake-up word's, in order. */
    @Override
    public synchronized int getPinYinScore(String queryString, String separator) {
        if (wakeUpSpell == null || queryString == null || separator == null || separator.isEmpty()) {
            return 0;
        }
        String[] query = split(queryString, separator);
        int matched = 0;
        for (int i = 0; i < query.length && i < wakeUpSpell.length; i++) {
            if (query[i].equalsIgnoreCase(wakeUpSpell[i])) {
                matched++;
            }
        }
        return matched * 100 / Math.max(query.length, wakeUpSpell.length);
    }

    /** The syllables of the characters, as far as the wake-up word spells them; null otherwise. */
    @Override
    public synchronized String queryPinYinFromChinese(String chinese) {
        Map<Character, String> table = table();
        if (chinese == null || chinese.isEmpty() || !known(chinese, table)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(table.get(chinese.charAt(i)));
        }
        return sb.toString();
    }

    /** Each character with its syllable ("字:zi" pairs joined by ','); null for unknown ones. */
    @Override
    public synchronized String queryPinYinMappingTable(String chinese) {
        Map<Character, String> table = table();
        if (chinese == null || chinese.isEmpty() || !known(chinese, table)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(chinese.charAt(i)).append(':').append(table.get(chinese.charAt(i)));
        }
        return sb.toString();
    }

    @Override
    public synchronized String queryUserSetWakeUpWord() {
        return wakeUpWord;
    }

    @Override
    public synchronized void setLangRec(String autoLangJson) {
        langJson = autoLangJson;
    }

    private Map<Character, String> table() {
        Map<Character, String> table = new LinkedHashMap<>();
        if (wakeUpWord != null) {
            for (int i = 0; i < wakeUpWord.length(); i++) {
                table.put(wakeUpWord.charAt(i), wakeUpSpell[i]);
            }
        }
        return table;
    }

    private static boolean known(String chinese, Map<Character, String> table) {
        for (int i = 0; i < chinese.length(); i++) {
            if (!table.containsKey(chinese.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String[] split(String s, String separator) {
        List<String> parts = new ArrayList<>();
        for (String part : s.split(java.util.regex.Pattern.quote(separator))) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts.toArray(new String[0]);
    }
}
