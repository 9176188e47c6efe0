/*
 * Groups file helpers: size formatting with binary units, stream and file copying with optional
 * progress callbacks, recursive delete and size totals, and resolving a content or file Uri to a
 * path. The copy and write methods report success as a boolean, and they print caught IOExceptions
 * and return false. FileDownloadUtil feeds them network bodies and cached files and passes its
 * ProgressListener through. Progress is reported after each chunk is written, with a running byte
 * total and a total chosen by the caller.
 */
package com.tools.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileUtils {
    /**
     * Binary multiples: 1 KB is 1024 bytes, 1 MB is 1024 KB and 1 GB is 1024 MB.
     */
    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = 1048576;
    public static final long BYTES_PER_GB = 1073741824;

    /**
     * Receives the running count of bytes written and the total the caller supplied; that total
     * can be -1 when a download has no known length.
     */
    public interface ProgressListener {
        void onProgress(long copiedBytes, long totalBytes);
    }

    /**
     * Joins the number and the unit with no space: 1536 bytes gives "1.5KB".
     */
    public static String formatFileSize(long sizeInBytes) {
        String[] split = splitFileSize(sizeInBytes, 1);
        if (split == null || split.length != 2) return null;
        return split[0] + split[1];
    }

    public static String[] formatFileSizeParts(long sizeInBytes) {
        return splitFileSize(sizeInBytes, 1);
    }

    /**
     * Picks the largest unit the size reaches and divides in float. It then drops the fraction
     * when the value is whole, or rounds half-up to decimalPlaces otherwise. For example, 500
     * gives {"500","B"}, 2048 gives {"2","KB"} and 1572864 gives {"1.5","MB"}.
     */
    public static String[] splitFileSize(long sizeInBytes, int decimalPlaces) {
        String[] result = new String[2];
        BigDecimal bigDecimal = new BigDecimal((double) sizeInBytes);
        if (sizeInBytes < BYTES_PER_KB) {
            result[1] = "B";
        } else if (sizeInBytes < BYTES_PER_MB) {
            bigDecimal = new BigDecimal(sizeInBytes / (float) BYTES_PER_KB);
            result[1] = "KB";
        } else if (sizeInBytes < BYTES_PER_GB) {
            bigDecimal = new BigDecimal(sizeInBytes / (float) BYTES_PER_MB);
            result[1] = "MB";
        } else {
            bigDecimal = new BigDecimal(sizeInBytes / (float) BYTES_PER_GB);
            result[1] = "GB";
        }

        // A whole value is printed through a long, so 2 KB shows "2", not "2.0".
        if (bigDecimal.doubleValue() % 1 == 0) {
            result[0] = String.valueOf((long) bigDecimal.floatValue());
        } else {
            result[0] = String.valueOf(bigDecimal.setScale(decimalPlaces, RoundingMode.HALF_UP).floatValue());
        }
        return result;
    }

    // Truncates to one decimal place of a megabyte
    public static float bytesToMb(long bytes) {
        // Multiplying by 10 before the integer division keeps one decimal: 1500000 bytes gives
        // 15000000 / 1048576 = 14, so 1.4 rather than 1.43.
        return (bytes * 10 / BYTES_PER_MB) / 10.0F;
    }

    /**
     * Returns false without opening anything when the source is missing or unreadable. Otherwise
     * the destination is created or truncated and filled in 1 KB chunks. totalBytes is only passed
     * on to the listener and is not checked against what was read.
     */
    public static boolean copyFileWithProgress(File source, File destination, long totalBytes, ProgressListener progressListener) {
        if (!source.exists() || !source.canRead()) {
            return false;
        }
        try (FileInputStream fis = new FileInputStream(source);
             FileOutputStream fos = new FileOutputStream(destination)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            long totalRead = 0;
            // A 2500-byte source with a listener reports 1024, 2048, then 2500.
            while ((bytesRead = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
                totalRead += bytesRead;
                if (progressListener != null) {
                    progressListener.onProgress(totalRead, totalBytes);
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Same copy as copyFileWithProgress, but by path and without progress; both streams close
     * through try-with-resources on every exit.
     */
    public static boolean copyFile(String sourcePath, String destinationPath) {
        File file = new File(sourcePath);
        if (!file.exists() || !file.canRead()) {
            return false;
        }
        try (FileInputStream fileInputStream = new FileInputStream(sourcePath);
             FileOutputStream fileOutputStream = new FileOutputStream(destinationPath)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int amountRead = fileInputStream.read(buffer);
                if (amountRead == -1) {
                    // End of stream means the whole source was written, so success is returned
                    // from inside the loop.
                    return true;
                }
                fileOutputStream.write(buffer, 0, amountRead);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    // Deletes the contents of a directory (not the directory itself), or a single file
    public static boolean deleteRecursively(String path) {
        File file = new File(path);
        // A missing path reports false, so callers cannot tell it apart from a failed delete.
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            boolean success = true;
            // A subdirectory is removed once its contents are gone. Stops at the first child that
            // cannot be deleted, so the children after it are left in place.
            for (File child : file.listFiles()) {
                success = deleteRecursively(child.getAbsolutePath()) && (!child.isDirectory() || child.delete());
                if (!success) {
                    break;
                }
            }
            // An already empty directory returns true and is itself kept.
            return success;
        }
        return file.delete();
    }

    /**
     * Adds file lengths only, walking subdirectories; a missing path counts as 0 and directories
     * add nothing for themselves.
     */
    public static long calculateSize(String path) {
        long size = 0;
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            File[] contents = file.listFiles();
            for (File content : contents) {
                size += calculateSize(content.getAbsolutePath());
            }
        } else {
            size += file.length();
        }
        return size;
    }

    public static String getFilePathFromUri(Uri uri, Context context) {
        String result = null;
        if (uri == null) {
            return result;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Only the first row is read; a null or empty cursor leaves the result null, and any
            // cursor that was returned is closed.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex("_data"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            result = uri.getPath();
        }
        return result;
    }

    /**
     * Takes ownership of inputStream and closes it on every exit. It returns true only if the
     * whole stream was copied and the output closed without error.
     */
    public static boolean writeStreamToFile(File file, InputStream inputStream) {
        OutputStream output = null;
        try {
            try {
                byte[] buffer = new byte[8192];
                int read;
                output = new BufferedOutputStream(new FileOutputStream(file));
                while (true) {
                    read = inputStream.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    // Closing the buffered output flushes its last bytes, so a failure here means
                    // the file may be incomplete and false is returned. A failed input close, by
                    // contrast, does not change the result.
                    output.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    return false;
                }
                return true;
            } catch (IOException ioException2) {
                ioException2.printStackTrace();
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                return false;
            }
        } catch (Throwable e) {
            try {
                inputStream.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioException2) {
                    ioException2.printStackTrace();
                }
            }
            throw e;
        }
    }

    /**
     * Same contract as writeStreamToFile, plus a listener call after every chunk of up to 8 KB,
     * with the running total and totalBytes passed unchanged.
     */
    public static boolean writeStreamToFileWithProgress(File file, InputStream inputStream, long totalBytes, ProgressListener progressListener) {
        OutputStream output = null;
        long totalRead = 0;
        try {
            try {
                byte[] buffer = new byte[8192];
                int read;
                output = new BufferedOutputStream(new FileOutputStream(file));
                while (true) {
                    read = inputStream.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                    // totalRead counts bytes actually written, so even with totalBytes -1 the
                    // listener sees the count grow, for example 8192 then 16384 when reads fill
                    // the buffer.
                    totalRead += read;
                    if (progressListener != null) {
                        progressListener.onProgress(totalRead, totalBytes);
                    }
                }
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    output.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    return false;
                }
                return true;
            } catch (IOException ioException2) {
                ioException2.printStackTrace();
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                return false;
            }
        } catch (Throwable e) {
            try {
                inputStream.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioException2) {
                    ioException2.printStackTrace();
                }
            }
            throw e;
        }
    }
}
