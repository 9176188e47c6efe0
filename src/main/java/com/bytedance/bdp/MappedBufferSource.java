/*
 * Disk source that reads a file through a read-only memory mapping of its full length. When
 * mapping fails, or a mapped read throws, it falls back to the parent's file reads.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppLogger;

import java.io.File;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class MappedBufferSource extends RandomAccessDiskSource {
  private MappedByteBuffer mappedBuffer;

  public MappedBufferSource(Context context, File file) {
    super(context, file);
    if (randomAccessFile != null) {
      try {
        // If mapping throws, the error is logged and mappedBuffer stays null, so every later read
        // goes through the catch to the fallback.
        mappedBuffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      } catch (IOException e) {
        AppLogger.error("MappedByteBufferDiskSource", e);
      }
    }
  }

  @Override
  public int read(byte[] bytes, int offset, int len) throws IOException{
    try {
      // readPosition is the cursor that counts; the buffer is moved to it before each read so the
      // two agree.
      if (mappedBuffer.position() != this.readPosition) mappedBuffer.position(this.readPosition);
      mappedBuffer.get(bytes, offset, len);
      this.readPosition += len;
      return len;
    } catch (Exception e) {
      AppLogger.warn("MappedByteBufferDiskSource", "read", e);
    }
    // Reached only after an exception in the mapped path; the parent then serves the read.
    return super.read(bytes, offset, len);
  }

  @Override
  public void readFully(byte[] bytes) throws IOException {
    try {
      if (mappedBuffer.position() != this.readPosition) mappedBuffer.position(this.readPosition);
      mappedBuffer.get(bytes);
      this.readPosition += bytes.length;
    } catch (Exception e) {
      AppLogger.warn("MappedByteBufferDiskSource", "readFully", e);
      super.readFully(bytes);
    }
  }
}
