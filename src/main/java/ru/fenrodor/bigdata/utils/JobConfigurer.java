/*
 * Sets the output format, compression, key-value separator and secondary-sort settings on a
 * MapReduce Job. The sequence-file and text variants share one private method that turns on
 * block-compressed final output with a given codec, BZip2 unless another codec is passed.
 * Map-output compression is a separate switch and always uses Snappy. Every setting is written
 * into the job's Configuration, so these calls must come before the job is submitted, and a later
 * call overwrites an earlier value for the same key.
 */
package ru.fenrodor.bigdata.utils;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.compress.BZip2Codec;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.SnappyCodec;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.output.SequenceFileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;

import ru.fenrodor.bigdata.secondary_sort.ComparedKey;
import ru.fenrodor.bigdata.secondary_sort.CompositeKeyComparator;
import ru.fenrodor.bigdata.secondary_sort.GroupingKeyComparator;
import ru.fenrodor.bigdata.secondary_sort.KeyPartitioner;

/**
 * Класс для конфигурирования <code>Job</code>.
 * Содержит методы для включения сжатия, задания формата и правил вторичной сортировки
 *
 */
public class JobConfigurer {

    /**
     * Used by every overload that takes no codec argument.
     */
    public static final Class<? extends CompressionCodec> DEFAULT_CODEC = BZip2Codec.class;

    public static void enableSequenceAndCompression(Job job) {

        enableOutputCompression(job.getConfiguration(), DEFAULT_CODEC);
        job.setOutputFormatClass(SequenceFileOutputFormat.class);
    }

    public static void enableSequenceAndCompression(Job job, Class<? extends CompressionCodec> classCodec) {

        enableOutputCompression(job.getConfiguration(), classCodec);
        job.setOutputFormatClass(SequenceFileOutputFormat.class);
    }

    public static void enableTextAndCompression(Job job) {

        enableOutputCompression(job.getConfiguration(), DEFAULT_CODEC);
        job.setOutputFormatClass(TextOutputFormat.class);
    }

    public static void enableTextAndCompression(Job job, Class<? extends CompressionCodec> classCodec) {

        enableOutputCompression(job.getConfiguration(), classCodec);
        job.setOutputFormatClass(TextOutputFormat.class);
    }

    /**
     * Compresses only the intermediate map output sent to reducers; final output compression is
     * turned on separately by the enable…Compression methods.
     */
    public static void enableCompressionFromMapper(Job job) {

        enableCompressionFromMapper(job.getConfiguration());
    }

    private static void enableCompressionFromMapper(Configuration conf) {

        conf.setBoolean("mapreduce.map.output.compress", true);
        conf.setClass("mapreduce.map.output.compress.codec", SnappyCodec.class, CompressionCodec.class);
    }

    public static void setKeyValueSeparator(Job job, String separator) {

        setKeyValueSeparator(job.getConfiguration(), separator);
    }

    /**
     * Only TextOutputFormat reads this key; sequence-file output ignores it.
     */
    public static void setKeyValueSeparator(Configuration conf, String separator) {

        conf.set("mapreduce.output.textoutputformat.separator", separator);
    }

    /**
     * Sets ComparedKey as the map output key class and installs the partitioner, grouping
     * comparator and sort comparator that Hadoop applies to those keys during the shuffle, so the
     * mapper must emit ComparedKey keys.
     */
    public static void enableDefaultSecondarySort(Job job) {

        job.setMapOutputKeyClass(ComparedKey.class);
        job.setPartitionerClass(KeyPartitioner.class);
        job.setGroupingComparatorClass(GroupingKeyComparator.class);
        job.setSortComparatorClass(CompositeKeyComparator.class);
    }

    public static void enableOutputCompression(Job job) {

        enableOutputCompression(job.getConfiguration(), DEFAULT_CODEC);
    }

    /**
     * The BLOCK type applies to sequence-file output, where records are compressed in groups; text
     * output compresses the whole stream with the codec.
     */
    private static void enableOutputCompression(Configuration conf, Class<? extends CompressionCodec> classCodec) {

        conf.setBoolean("mapreduce.output.fileoutputformat.compress", true);
        conf.set("mapreduce.output.fileoutputformat.compress.type", "BLOCK");
        conf.setClass("mapreduce.output.fileoutputformat.compress.codec", classCodec, CompressionCodec.class);
    }
}
