/*
 * Finds the current process name by reading the first line of /proc/<pid>/cmdline and keeps the
 * pid and name in static fields. If the read fails, the name stays null, so the next call tries
 * again.
 */
package app.util;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.connection.Preconditions;

/** Utility methods for getting info about the current process */
public abstract class ProcessNames {
    /**
     * Zero means the pid has not been fetched yet.
     */
    private static int cachedPid;
    private static String cachedProcessName;

    public static String getProcessName() {
        if (cachedProcessName == null) {
            if (cachedPid == 0) {
                cachedPid = android.os.Process.myPid();
            }
            // Only positive pids are used to build the /proc path.
            if (cachedPid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    String path = "/proc/" + cachedPid + "/cmdline";
                    // Opening the file is a disk read; allow it regardless of the thread's policy.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(path));
                    } finally {
                        // The relaxed policy covers only the open; readLine runs under the
                        // thread's original policy.
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    String line = bufferedReader.readLine();
                    Preconditions.checkNotNull(line);
                    // String.trim removes characters at or below U+0020, which includes the NUL
                    // separators in cmdline.
                    cachedProcessName = line.trim();
                } catch (IOException e) {
                } finally {
                    // bufferedReader is still null if opening failed, and closeQuietly ignores
                    // null.
                    IoUtils.closeQuietly(bufferedReader);
                }
            }
        }
        return cachedProcessName;
    }
}
