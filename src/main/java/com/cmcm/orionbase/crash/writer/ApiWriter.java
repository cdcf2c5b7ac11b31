/*
 * Packs a batch of JSON objects into one API report: the objects become a JSON array, and that
 * array's text is the stack message of a ReportData written to the stream.
 */
package com.cmcm.orionbase.crash.writer;

import com.cmcm.orionbase.protocol.DataManager;
import com.google.protobuf.nano.MessageNano;

import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiWriter implements IEventWriter {

    private List<JSONObject> mJsonObjects;
    private String mSessionId;

    public ApiWriter(String sessionId, List<JSONObject> jsonObjects) {
        mJsonObjects = jsonObjects;
        this.mSessionId = sessionId;
    }

    @Override
    public void write(FileOutputStream fos) throws Exception {
        // A null or empty batch writes nothing, so no report holding an empty array is ever
        // produced.
        if (mJsonObjects == null || mJsonObjects.isEmpty()) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mJsonObjects.size(); i++) {
            jsonArray.put(i, mJsonObjects.get(i));
        }
        // The null className becomes an empty string inside writePublic.
        DataManager.ReportData public_entity = PublicWriter.writePublic(mSessionId, null, jsonArray.toString(),
                PublicWriter.EXCEPTION_TYPE_API, PublicWriter.COLLAPSE_TYPE_JAVA);
        byte[] bytes = MessageNano.toByteArray(public_entity);
        fos.write(bytes);
    }
}
