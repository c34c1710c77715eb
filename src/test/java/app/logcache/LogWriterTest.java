/*
 * Checks that LogWriter appends entries to a file named for today in the files folder, deletes an
 * earlier day's file and keeps one whose name is not a date. The date format is set by reflection
 * first, and results are polled because the test does not count on the writes being done when log
 * returns.
 */
package app.logcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {

    @Test
    public void writesEntriesToTheDaysFileAndDeletesFilesOfEarlierDays() throws Exception {
        // The file-name date pattern is a hidden string (StringDecoder's stand-in hands back ""): give one.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        ReflectionHelpers.setStaticField(LogWriter.class, "fileDateFormat", day);
        // The log folder's and the files' names are hidden too: the folder is the app's files folder.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Three days back: 3 * 24 * 3600 * 1000 = 259,200,000 ms.
        File old = new File(dir, day.format(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)));
        File other = new File(dir, "notes");
        assertTrue(old.createNewFile() && other.createNewFile());

        LogWriter.getInstance().log("tag", "first");
        LogWriter.getInstance().log("tag", "second");

        File today = new File(dir, day.format(new Date()));
        // Tag and message are written with nothing between them, one entry per line, in call
        // order.
        String expected = "tagfirst\ntagsecond\n";
        long end = System.currentTimeMillis() + 5000;
        // Polls every 20 ms for up to five seconds; read returns "" for a missing file, so the
        // checks can run before today's file exists.
        while (!(today.exists() && read(today).equals(expected) && !old.exists()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(expected, read(today));
        assertFalse(old.exists());
        assertTrue(other.exists());
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
