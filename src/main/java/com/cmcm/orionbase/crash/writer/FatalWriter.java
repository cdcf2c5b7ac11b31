/*
 * Serializes an uncaught throwable as a crash report. The constructor fixes a stack trimming
 * strategy. write trims the throwable through TrimmedThrowableData and builds a JSON object with
 * the thread name, class name, message and one entry per remaining frame. That JSON text becomes
 * the stack message of a ReportData, and the class name is also set as its className.
 */
package com.cmcm.orionbase.crash.writer;

import com.cmcm.orionbase.crash.data.MiddleOutFallbackStrategy;
import com.cmcm.orionbase.crash.data.RemoveRepeatsStrategy;
import com.cmcm.orionbase.crash.data.StackTraceTrimmingStrategy;
import com.cmcm.orionbase.crash.data.TrimmedThrowableData;
import com.cmcm.orionbase.protocol.DataManager;
import com.google.protobuf.nano.MessageNano;

import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class FatalWriter implements IEventWriter {

    private Throwable mThrowable;
    private Thread mThread;
    private String mSessionId;
    private StackTraceTrimmingStrategy stackTraceTrimmingStrategy;

    public FatalWriter(String sessionId, Thread t, final Throwable e) {
        mThread = t;
        mSessionId = sessionId;
        mThrowable = e;
        // A MiddleOutFallbackStrategy wrapping a RemoveRepeatsStrategy; this one instance is
        // reused on every write call.
        stackTraceTrimmingStrategy = new MiddleOutFallbackStrategy(
                1024,
                new RemoveRepeatsStrategy(10)
        );
    }

    @Override
    public void write(FileOutputStream fos) throws Exception {
        TrimmedThrowableData crashEntity = new TrimmedThrowableData(mThrowable, stackTraceTrimmingStrategy);
        StackTraceElement[] elements = crashEntity.stacktrace;

        // Resulting shape:
        // {"CrashThreadName":"main","CrashClassName":...,"CrashMessage":...,"CrashStackMsg":[{"StackClassName":...,"StackMethodName":...,"StackFileName":...,"StackLineNumber":42}]}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CrashThreadName", mThread.getName());
        jsonObject.put("CrashClassName", crashEntity.className);
        jsonObject.put("CrashMessage", crashEntity.localizedMessage);

        JSONArray jsonArray = new JSONArray();
        for (StackTraceElement element : elements) {
            JSONObject jsonObjectElement = new JSONObject();
            jsonObjectElement.put("StackClassName", element.getClassName());
            jsonObjectElement.put("StackMethodName", element.getMethodName());
            // getFileName and the localized message may be null, and JSONObject.put with a null
            // value removes the key, so such entries simply lack it.
            jsonObjectElement.put("StackFileName", element.getFileName());
            jsonObjectElement.put("StackLineNumber", element.getLineNumber());
            jsonArray.put(jsonObjectElement);
        }
        jsonObject.put("CrashStackMsg", jsonArray);

        DataManager.ReportData public_entity = PublicWriter.writePublic(mSessionId, crashEntity.className,
                jsonObject.toString(), PublicWriter.EXCEPTION_TYPE_CRASH, PublicWriter.COLLAPSE_TYPE_JAVA);
        byte[] bytes = MessageNano.toByteArray(public_entity);
        fos.write(bytes);
    }
}
