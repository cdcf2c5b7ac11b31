/*
 * Common contract for writers that serialize one report onto a stream.
 */
package com.cmcm.orionbase.crash.writer;

import java.io.FileOutputStream;

public interface IEventWriter {
    void write(FileOutputStream fos) throws Exception;
}
