/*
 * Appends tagged log lines to per-day files in the app's private files directory from one
 * background thread. log() wraps a tag and message in an entry and posts it as message 1 to a
 * Handler bound to a HandlerThread started by the single lazily created instance; handleMessage
 * writes it, then cleanOldLogs deletes matching files older than a day, at most once every five
 * hours. Because every write and cleanup runs on that one thread, the shared static date formats
 * and lastCleanTime are only touched there.
 */
package app.logcache;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;

import dl.log.DebugLogger;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter {
    private File logDir = null;
    private Handler handler;

    static {
        StringDecoder.decode("");
    }

    private static LogWriter sInstance = null;
    /**
     * Both patterns come from decoded strings; fileDateFormat names the daily file and must also
     * parse that name back in cleanOldLogs, while entryDateFormat stamps each line.
     */
    private static SimpleDateFormat fileDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    private static SimpleDateFormat entryDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    /**
     * Zero means no cleanup has run yet, so the first write always triggers one.
     */
    private static long lastCleanTime = 0;

    private LogWriter() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 1 with a LogEntry payload is written; other messages are ignored.
                if (msg.what == 1) {
                    final Object obj = msg.obj;
                    if (obj != null) {
                        if (obj instanceof LogEntry) {
                            writeEntry((LogEntry) obj);
                        }
                    }
                }
            }
        };
    }

    private void cleanOldLogs(Context context) {
        final long now = System.currentTimeMillis();
        // 5 * 3600 * 1000 = 18,000,000 ms, five hours, which fits in an int; Math.abs also lets a
        // clock set backwards trigger a cleanup.
        if (Math.abs(lastCleanTime - now) > 5 * 3600 * 1000) {
            try {
                final String logDir = getLogDir(context);
                final File dir = new File(logDir);
                if (dir.isDirectory() && dir.exists()) {
                    // The filter both selects and judges age: for names starting with the decoded
                    // prefix it removes that prefix and one more decoded string, parses the rest
                    // with fileDateFormat, and accepts only files dated more than 24 * 3600 * 1000
                    // = 86,400,000 ms (one day) from now; names that fail to parse are logged and
                    // kept.
                    final String[] files = dir.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            if (!TextUtils.isEmpty(name)) {
                                if (name.startsWith(StringDecoder.decode(""))) {
                                    try {
                                        final String dateString = name.replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "");
                                        final Date date = fileDateFormat.parse(dateString);
                                        final long timestamp = date.getTime();
                                        if (Math.abs(now - timestamp) > 24 * 3600 * 1000) {
                                            return true;
                                        }
                                    } catch (Exception e) {
                                        DebugLogger.logError(StringDecoder.decode(""), StringDecoder.decode(""), e);
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    if (files != null) {
                        for (String file : files) {
                            try {
                                // Deletion failures are swallowed so one failing file does not
                                // stop the rest.
                                new File(dir, file).delete();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // The timestamp is updated even when listing or deleting failed, so a failed cleanup
            // is retried only after another five hours.
            lastCleanTime = now;
        }
    }

    /**
     * Caches the File on first use; later calls ignore the context argument.
     */
    private String getLogDir(Context context) {
        if (logDir != null) {
            return logDir.getAbsolutePath();
        } else {
            logDir = new File(context.getFilesDir(), StringDecoder.decode(""));
            return logDir.getAbsolutePath();
        }
    }

    private void writeEntry(LogEntry entry) {
        final Date date = new Date();
        final Application context = AppProxy.getApplication();
        // Appends (last argument true) to the file for today's date, named decoded prefix +
        // fileDateFormat + decoded suffix, one line of timestamp, tag and content; two entries on
        // the same day therefore land in the same file.
        FileIOUtils.writeFileFromString(getLogDir(context) + File.separator
                + StringDecoder.decode("") + fileDateFormat.format(date) + StringDecoder.decode(""), entryDateFormat.format(date)
                + StringDecoder.decode("") + entry.tag + StringDecoder.decode("") + entry.content + "\n", true);
        // Cleanup runs after each write but is throttled inside cleanOldLogs.
        cleanOldLogs(context);
    }


    /**
     * Lazily creates the single instance under the class lock on first call.
     */
    public static LogWriter getInstance() {
        if (sInstance == null) {
            synchronized (LogWriter.class) {
                if (sInstance == null) {
                    sInstance = new LogWriter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once; the entry is written later on the handler thread, in posting order.
     */
    public void log(String tag, String message) {
        LogEntry entry = new LogEntry();
        entry.tag = tag;
        entry.content = message;

        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = entry;
        handler.sendMessage(msg);
    }

    private static class LogEntry {
        String tag;
        String content;
    }

}
