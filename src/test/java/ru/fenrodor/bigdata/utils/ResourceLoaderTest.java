/*
 * Exercises ResourceLoader against a real local directory tree. Each test creates folders or files
 * under a temporary user folder, calls one load method, then checks the returned count and the
 * path;class entries the loader leaves in the job's multiple-inputs settings. setUp mounts that
 * folder as /user of a viewfs file system, so the loader's absolute paths resolve into the test's
 * own folder.
 */
package ru.fenrodor.bigdata.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.viewfs.ConfigUtil;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceLoaderTest {

    /**
     * 256 MiB, that is 268435456 bytes, the split size a new loader is expected to give its job.
     */
    private static final long DEFAULT_SPLIT = 256 * 1024 * 1024L;
    private static final String SPLIT_KEY = "mapreduce.input.fileinputformat.split.maxsize";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File user;
    private Job job;
    private ResourceLoader loader;

    @Before
    public void setUp() throws IOException {
        // /user of the job's file system is a folder of the test
        user = tmp.newFolder("user");
        Configuration conf = new Configuration();
        conf.set("fs.defaultFS", "viewfs://default/");
        // Turning off the FileSystem cache for the viewfs scheme gives each test's job a file
        // system built from its own mount table, not one cached from an earlier test whose folder
        // is gone.
        conf.setBoolean("fs.viewfs.impl.disable.cache", true);
        ConfigUtil.addLink(conf, "/user", user.toURI());
        job = Job.getInstance(conf);
        loader = new ResourceLoader(job);
    }

    @Test
    public void simpleSourceRegistersExistingPathWithMapperAndFormat() throws IOException {
        dirs("data/in");
        assertEquals(DEFAULT_SPLIT, job.getConfiguration().getLong(SPLIT_KEY, 0));

        assertTrue(loader.loadSimpleSource("/user/data/in", Mapper.class, TextInputFormat.class));
        assertFalse(loader.loadSimpleSource("/user/data/missing", Mapper.class));

        // Only the existing path is registered; the missing one returns false and adds no entry,
        // so each setting holds exactly one path;class pair.
        assertEquals("/user/data/in;" + TextInputFormat.class.getName(), formats());
        assertEquals("/user/data/in;" + Mapper.class.getName(),
                job.getConfiguration().get("mapreduce.input.multipleinputs.dir.mappers"));
    }

    @Test
    public void partitionedSourceCountsExistingDaysOfInclusiveRange() throws IOException {
        dirs("adr/day_20140709", "adr/day_20140711", "adr/day_20140712", "adr/day_20140713");

        // Days 9 to 12 inclusive give four candidates; day 10 has no folder, so 09, 11 and 12
        // count, and 13 lies past the end.
        assertEquals(3, loader.loadPartitionedSource("/user/adr/day_", day(9), day(12), Mapper.class));
        assertFalse(formats().contains("20140713"));
    }

    @Test
    public void jarusUsesHourFolders() throws IOException {
        dirs("jarus/2014/07/10/23", "jarus/2014/07/11/00", "jarus/2014/07/11/02");

        // Hour 22 on the 10th through hour 01 on the 11th are checked; only 23 and 00 exist, while
        // 02 falls outside the range.
        assertEquals(2, loader.loadJarus("/user/jarus", day(10).withHourOfDay(22), day(11).withHourOfDay(1), Mapper.class));
        assertTrue(formats().contains("/user/jarus/2014/07/10/23;"));
    }

    @Test
    public void imsiTmsiCountsDayFoldersUnderEachMatch() throws IOException {
        dirs("anritsu/data/ADR/a/b/20140710", "anritsu/data/CDR/c/d/20140710", "anritsu/data/CDR/c/d/20140711",
                "anritsu/data/CDR/c/e/20140712", "anritsu/data/XADR/a/b/20140710");

        // ADR/a/b on the 10th plus CDR/c/d on the 10th and 11th make three; CDR/c/e on the 12th is
        // out of range and the XADR folder is not counted.
        assertEquals(3, loader.loadImsiTmsi(day(10), day(11), Mapper.class));
    }

    @Test
    public void smsProofTakesOnlyNonEmptyFilesWithoutTmp() throws IOException {
        dirs("smsproof/storage/20140710");
        file("smsproof/storage/20140710/part-0", "sms");
        file("smsproof/storage/20140710/part-1.tmp", "sms");
        file("smsproof/storage/20140710/part-2", "");

        loader.loadSmsProof(day(10), day(10), Mapper.class, TextInputFormat.class);

        String formats = formats();
        assertTrue(formats, formats.endsWith("/user/smsproof/storage/20140710/part-0;" + TextInputFormat.class.getName()));
        // Entries are joined by commas, so no comma means part-0 was the only file registered.
        assertFalse(formats.contains(","));
    }

    @Test
    public void maxSplitSizeReachesThisLoadersJob() throws IOException {
        try {
            loader.setMaxSplitSize(64L);
            assertEquals(64L, job.getConfiguration().getLong(SPLIT_KEY, 0));
            Job later = Job.getInstance(job.getConfiguration());
            new ResourceLoader(later);
            assertEquals(64L, later.getConfiguration().getLong(SPLIT_KEY, 0));
        } finally {
            // The value set here is still seen by a loader built later, so it is restored to keep
            // the other tests' default-size check valid.
            loader.setMaxSplitSize(DEFAULT_SPLIT);
        }
    }

    private String formats() {
        return job.getConfiguration().get("mapreduce.input.multipleinputs.dir.formats", "");
    }

    private static DateTime day(int dayOfJuly) {
        return new DateTime(2014, 7, dayOfJuly, 0, 0);
    }

    private void dirs(String... paths) {
        for (String path : paths) {
            // mkdirs is asserted, so a listed path must not already exist; a parent listed after
            // its own child would fail.
            assertTrue(new File(user, path).mkdirs());
        }
    }

    private void file(String path, String text) throws IOException {
        Files.write(new File(user, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
