/*
 * Static constructors for the three writer kinds, each returned as IEventWriter so callers only
 * need write; every argument is passed through unchanged.
 */
package com.cmcm.orionbase.crash.writer;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class EventWriterFactory {

    public static IEventWriter createFatalWriter(String sessionId, Thread t, final Throwable e) {
        return new FatalWriter(sessionId, t, e);
    }

    public static IEventWriter createAnrWriter(String sessionId, String anrFilePath, String reason, Context context) {
        return new AnrWriter(sessionId, anrFilePath, reason, context);
    }

    public static IEventWriter createApiWriter(String sessionId, List<JSONObject> jsonObjects) {
        return new ApiWriter(sessionId, jsonObjects);
    }
}
