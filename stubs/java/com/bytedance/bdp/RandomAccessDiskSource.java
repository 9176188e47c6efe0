/*
 * Stand-in for the mini-app runtime's package file reader (com.bytedance.bdp.RandomAccessDiskSource):
 * reads the file at the shared cursor readPosition and moves the cursor on. randomAccessFile is null
 * when the file can't be opened.
 */
package com.bytedance.bdp;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessDiskSource {
    protected RandomAccessFile randomAccessFile;
    protected int readPosition;

    public RandomAccessDiskSource(Context context, File file) {
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e) {
            randomAccessFile = null;
        }
    }

    public int read(byte[] bytes, int offset, int len) throws IOException {
        randomAccessFile.seek(readPosition);
        int read = randomAccessFile.read(bytes, offset, len);
        if (read > 0) {
            readPosition += read;
        }
        return read;
    }

    public void readFully(byte[] bytes) throws IOException {
        randomAccessFile.seek(readPosition);
        randomAccessFile.readFully(bytes);
        readPosition += bytes.length;
    }
}
