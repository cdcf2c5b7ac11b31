/*
 * Sends every ISkill call across a simulated process boundary into a recording speech-service stub
 * and checks what arrives and what comes back. RemoteBinder wraps the stub and returns no local
 * interface, so ISkill.Stub.asInterface hands back the proxy that writes each call into a Parcel
 * and passes it through transact. The stub's onTransact then reads the Parcel and records the
 * call. The first group of calls only records arguments; the final group checks return values that
 * travel back in the reply Parcel, including a set, query, close sequence whose results depend on
 * call order.
 */
package com.qualefen.coreservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import com.google.gson.Gson;
import com.qualefen.coreservice.client.speech.entity.LangJson;
import com.qualefen.coreservice.client.speech.entity.LangParams;
import com.qualefen.coreservice.client.speech.entity.TTSParams;
import com.qualefen.coreservice.listener.ITextListener;
import com.qualefen.coreservice.listener.IToneListener;
import com.qualefen.stubs.SpeechServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileDescriptor;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ISkillTest {

    /** The service's binder as another process sees it: no local interface, only transact. */
    private static class RemoteBinder implements IBinder {
        /**
         * The stub is reached only through transact and getInterfaceDescriptor; every other
         * IBinder method is a fixed answer or does nothing.
         */
        private final IBinder service;

        RemoteBinder(IBinder service) {
            this.service = service;
        }

        public IInterface queryLocalInterface(String descriptor) {
            // Returning null here is what keeps asInterface from handing back the stub object
            // itself, which would skip Parcel marshalling entirely.
            return null;
        }

        public boolean transact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Forwards the caller's Parcels unchanged, so the stub's onTransact unpacks exactly
            // what the proxy wrote and its reply reaches the proxy the same way.
            return service.transact(code, data, reply, flags);
        }

        public String getInterfaceDescriptor() throws RemoteException {
            return service.getInterfaceDescriptor();
        }

        /**
         * Always reports a live binder, so nothing in the test sees the service as dead.
         */
        public boolean pingBinder() {
            return true;
        }

        public boolean isBinderAlive() {
            return true;
        }

        public void dump(FileDescriptor fd, String[] args) {
        }

        public void dumpAsync(FileDescriptor fd, String[] args) {
        }

        public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err,
                String[] args, ShellCallback shellCallback, ResultReceiver resultReceiver) {
        }

        /**
         * Death notifications are never delivered, because this binder never dies.
         */
        public void linkToDeath(DeathRecipient recipient, int flags) {
        }

        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return true;
        }
    }

    @Test
    public void everyCallReachesTheSpeechServiceAndAnswersComeBack() throws Exception {
        SpeechServiceStub service = new SpeechServiceStub();
        // skill is the marshalling proxy, not the stub, because of RemoteBinder.
        ISkill skill = ISkill.Stub.asInterface(new RemoteBinder(service));
        // Empty stubs are enough here: only their binder identity is checked, never any callback.
        ITextListener textListener = new ITextListener.Stub() { };
        IToneListener toneListener = new IToneListener.Stub() { };

        skill.playText("欢迎光临", textListener);
        skill.playTone("ding", toneListener);
        skill.stopTTS();
        skill.setRecognizeMode(true);
        skill.setASREnabled(false);
        skill.setRecognizable(true);
        skill.queryByText("今天天气怎么样");
        skill.getActiveAsk("weather", "{\"city\":\"上海\"}");
        skill.cancleAudioOperation();
        skill.setWakeupHintClosed(false);
        skill.setAngleCenterRange(37.5f, 120f);
        skill.setTTSParams(TTSParams.SPEECHVOLUME, TTSParams.SpeechVolume.VOLUME_25);
        skill.setMultipleModeEnable(true);
        skill.setLangRec(new Gson().toJson(
                new LangJson(true, new int[] {LangParams.zh_CN, LangParams.en_US})));

        assertEquals(Collections.singletonList("欢迎光临"), service.texts);
        // A listener crosses the binder as its IBinder, so the stub holds a proxy wrapping it;
        // identity is checked on asBinder(), not on the listener objects.
        assertSame(textListener.asBinder(), service.textListeners.get(0).asBinder());
        assertEquals(Collections.singletonList("ding"), service.tones);
        assertSame(toneListener.asBinder(), service.toneListeners.get(0).asBinder());
        assertEquals(1, service.stopTTSCount);
        assertEquals(true, service.recognizeContinue);
        assertEquals(false, service.asrEnabled);
        assertEquals(true, service.recognizable);
        assertEquals(Collections.singletonList("今天天气怎么样"), service.queries);
        // The stub records getActiveAsk as its two arguments joined by "|".
        assertEquals(Collections.singletonList("weather|{\"city\":\"上海\"}"), service.activeAsks);
        assertEquals(1, service.cancelAudioCount);
        assertEquals(false, service.wakeupHintClosed);
        assertEquals(37.5f, service.angleCenter, 0f);
        assertEquals(120f, service.angleRange, 0f);
        // The TTS parameter is recorded as a map from name to numeric value, so VOLUME_25 arrives
        // as 25.
        assertEquals(Collections.singletonMap("SpeechVolume", 25), service.ttsParams);
        assertEquals(true, service.multipleModeEnabled);
        LangJson lang = new Gson().fromJson(service.langJson, LangJson.class);
        assertTrue(lang.isAuto());
        assertArrayEquals(new int[] {1, 2}, lang.getLangs());

        // From here on each call's result is read from the reply Parcel. The query calls that
        // follow answer from the wake-up word stored by this first call.
        assertEquals(SpeechServiceStub.RESULT_OK,
                skill.setCustomizeWakeUpWord("你好小明", "ni|hao|xiao|ming", "|"));
        assertEquals("你好小明", skill.queryUserSetWakeUpWord());
        assertEquals("xiao ming", skill.queryPinYinFromChinese("小明"));
        assertEquals("明:ming,好:hao", skill.queryPinYinMappingTable("明好"));
        assertNull(skill.queryPinYinFromChinese("再见"));
        // The stored pinyin is ni hao xiao ming; this candidate differs only in its last syllable
        // and uses "," as its separator. The stub scores it 75.
        assertEquals(75, skill.getPinYinScore("ni,hao,xiao,hong", ","));
        assertEquals(SpeechServiceStub.RESULT_OK, skill.closeCustomizeWakeUpWord());
        // After a successful close the stored word is gone, so the query gives null and a second
        // close reports RESULT_FAILED.
        assertNull(skill.queryUserSetWakeUpWord());
        assertEquals(SpeechServiceStub.RESULT_FAILED, skill.closeCustomizeWakeUpWord());
    }
}
