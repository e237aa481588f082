/*
 * Runs a real local MapReduce job with JobConfigurer's secondary sort and checks that each natural
 * key reaches one reduce call with its values ordered by the second key part; it also checks
 * KeyPartitioner. SplitMapper turns a key,order,value line into a ComparedKey and a value, and
 * JoinReducer writes each key's values space-separated in arrival order, so the output lines show
 * both grouping and order.
 */
package ru.fenrodor.bigdata.secondary_sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.fenrodor.bigdata.utils.JobConfigurer;

public class SecondarySortTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** "key,order,value" → (key, order) : value */
    public static class SplitMapper extends Mapper<LongWritable, Text, ComparedKey, Text> {
        @Override
        protected void map(LongWritable offset, Text line, Context context) throws IOException, InterruptedException {
            // Expects exactly three comma-separated fields; a line with fewer would fail the map
            // task.
            String[] f = line.toString().split(",");
            context.write(new ComparedKey(f[0], f[1]), new Text(f[2]));
        }
    }

    /** One line per reduce call: natural key, then the values as they came. */
    public static class JoinReducer extends Reducer<ComparedKey, Text, Text, Text> {
        @Override
        protected void reduce(ComparedKey key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
            StringBuilder joined = new StringBuilder();
            for (Text value : values) {
                // Each value is followed by a space, and trim removes the last one.
                joined.append(value).append(' ');
            }
            context.write(new Text(key.getKey()), new Text(joined.toString().trim()));
        }
    }

    @Test
    public void reducerGetsEachKeyOnceWithValuesInSecondOrder() throws Exception {
        File input = tmp.newFolder("in");
        // The records of both keys are scattered across two files, so any order in the output can
        // only come from the sort.
        Files.write(new File(input, "a.txt").toPath(),
                Arrays.asList("b,3,b3", "a,2,a2", "b,1,b1", "a,3,a3"), StandardCharsets.UTF_8);
        Files.write(new File(input, "b.txt").toPath(),
                Arrays.asList("a,1,a1", "b,2,b2"), StandardCharsets.UTF_8);
        File output = new File(tmp.getRoot(), "out");

        Configuration conf = new Configuration();
        conf.set("fs.defaultFS", "file:///");
        // The local framework and file system keep the whole job in this JVM; with the default
        // single reducer the result is one file, part-r-00000.
        conf.set("mapreduce.framework.name", "local");
        Job job = Job.getInstance(conf, "secondary-sort");
        job.setMapperClass(SplitMapper.class);
        job.setReducerClass(JoinReducer.class);
        job.setMapOutputValueClass(Text.class);
        job.setOutputKeyClass(Text.class);
        job.setOutputValueClass(Text.class);
        JobConfigurer.enableDefaultSecondarySort(job);
        FileInputFormat.addInputPath(job, new Path(input.toURI()));
        FileOutputFormat.setOutputPath(job, new Path(output.toURI()));

        assertTrue(job.waitForCompletion(false));
        List<String> lines = Files.readAllLines(new File(output, "part-r-00000").toPath(), StandardCharsets.UTF_8);
        // Order parts compare as strings; 1, 2 and 3 are single digits, so this order equals the
        // numeric one.
        assertEquals(Arrays.asList("a\ta1 a2 a3", "b\tb1 b2 b3"), lines);
    }

    @Test
    public void partitionerRoutesByNaturalKeyInRange() {
        KeyPartitioner partitioner = new KeyPartitioner();
        // Keys that differ only in the second part must land in the same partition.
        assertEquals(partitioner.getPartition(new ComparedKey("subscriber", "1"), null, 7),
                partitioner.getPartition(new ComparedKey("subscriber", "9"), null, 7));

        // This string's hash is Integer.MIN_VALUE, whose Math.abs stays negative, so the check
        // confirms the partition still falls between 0 and 6.
        assertEquals(Integer.MIN_VALUE, "polygenelubricants".hashCode());
        int partition = partitioner.getPartition(new ComparedKey("polygenelubricants", ""), null, 7);
        assertTrue(partition >= 0 && partition < 7);
    }
}
