/*
 * Turns a recorded ANR into a report. The file at the given path is copied into the app's files
 * directory under the session id, and a ReportData marked as an ANR goes to the stream only after
 * that copy and its rename both succeed. If either file step reports failure, write returns
 * without writing anything to the stream.
 */
package com.cmcm.orionbase.crash.writer;

import android.content.Context;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.utils.FileUtils;
import com.cmcm.orionbase.protocol.DataManager;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.FileOutputStream;

public class AnrWriter implements IEventWriter {

    private String mSessionId;
    private String mPath;
    private String mReason;
    private Context mContext;

    public AnrWriter(String sessionId, String path, String reason, Context context) {
        mSessionId = sessionId;
        mPath = path;
        mReason = reason;
        mContext = context;
    }

    @Override
    public void write(FileOutputStream fos) throws Exception {
        File anrFile = new File(mPath);
        // Copying to a temporary name first means the final <sessionId>.anr name only appears
        // through the rename step.
        File tempAnrFile = new File(mContext.getFilesDir(), mSessionId + ".anr_temp");
        File desAnrFile = new File(mContext.getFilesDir(), mSessionId + ".anr");

        boolean copySuccess = FileUtils.copyFile(anrFile, tempAnrFile);
        if (copySuccess) {
            boolean renameSuccess = FileUtils.renameTempFile(tempAnrFile, desAnrFile);
            OrionHawk.getLogger().d("AnrWriter", "write anr file: " + renameSuccess);

            if (renameSuccess) {
                DataManager.ReportData public_entity = PublicWriter.writePublic(mSessionId, "",
                        mReason, PublicWriter.EXCEPTION_TYPE_ANR, PublicWriter.COLLAPSE_TYPE_JAVA);
                byte[] bytes = MessageNano.toByteArray(public_entity);
                fos.write(bytes);
            }
        }
    }
}
