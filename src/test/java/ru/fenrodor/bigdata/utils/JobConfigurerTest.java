/*
 * Verifies that JobConfigurer's helpers write the expected output format, compression flag, codec,
 * map-output compression and text separator into a Job's configuration. The values are read back
 * through the raw Hadoop property keys. Each case starts from a fresh job made by newJob, so
 * settings from one helper cannot leak into the assertions on another.
 */
package ru.fenrodor.bigdata.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.compress.BZip2Codec;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.GzipCodec;
import org.apache.hadoop.io.compress.SnappyCodec;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.output.SequenceFileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;
import org.junit.Test;

public class JobConfigurerTest {

    private static final String COMPRESS = "mapreduce.output.fileoutputformat.compress";
    private static final String CODEC = "mapreduce.output.fileoutputformat.compress.codec";

    @Test
    public void sequenceAndTextOutputWithDefaultOrGivenCodec() throws Exception {
        Job sequence = newJob();
        JobConfigurer.enableSequenceAndCompression(sequence);
        // With no codec argument the helpers fall back to BZip2, and the sequence variant also
        // asks for block-level compression.
        assertOutput(sequence, SequenceFileOutputFormat.class, BZip2Codec.class);
        assertEquals("BLOCK", sequence.getConfiguration().get("mapreduce.output.fileoutputformat.compress.type"));

        Job sequenceGzip = newJob();
        JobConfigurer.enableSequenceAndCompression(sequenceGzip, GzipCodec.class);
        assertOutput(sequenceGzip, SequenceFileOutputFormat.class, GzipCodec.class);

        Job text = newJob();
        JobConfigurer.enableTextAndCompression(text);
        assertOutput(text, TextOutputFormat.class, BZip2Codec.class);

        Job textGzip = newJob();
        JobConfigurer.enableTextAndCompression(textGzip, GzipCodec.class);
        assertOutput(textGzip, TextOutputFormat.class, GzipCodec.class);
    }

    @Test
    public void compressionAndSeparatorSettings() throws Exception {
        Job job = newJob();
        // Nothing is set yet, so the default false comes back; this proves that the later true is
        // written by the helpers.
        assertFalse(job.getConfiguration().getBoolean(COMPRESS, false));

        JobConfigurer.enableOutputCompression(job);
        JobConfigurer.enableCompressionFromMapper(job);
        JobConfigurer.setKeyValueSeparator(job, "|");

        Configuration conf = job.getConfiguration();
        assertTrue(conf.getBoolean(COMPRESS, false));
        // The output codec defaults to BZip2 here as well, while the map-side codec checked below
        // is Snappy.
        assertEquals(BZip2Codec.class, conf.getClass(CODEC, null, CompressionCodec.class));
        assertTrue(conf.getBoolean("mapreduce.map.output.compress", false));
        assertEquals(SnappyCodec.class, conf.getClass("mapreduce.map.output.compress.codec", null, CompressionCodec.class));
        assertEquals("|", conf.get("mapreduce.output.textoutputformat.separator"));
    }

    private static Job newJob() throws IOException {
        // Passing false skips the default resource files, so the configuration holds only what the
        // helpers set.
        return Job.getInstance(new Configuration(false));
    }

    /**
     * getClass returns the null default when the codec key is unset, so a helper that only turns
     * on the flag fails the codec check.
     */
    private static void assertOutput(Job job, Class<?> format, Class<?> codec) throws ClassNotFoundException {
        assertEquals(format, job.getOutputFormatClass());
        assertTrue(job.getConfiguration().getBoolean(COMPRESS, false));
        assertEquals(codec, job.getConfiguration().getClass(CODEC, null, CompressionCodec.class));
    }
}
