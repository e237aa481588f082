/*
 * Builds, with one MapReduce job over the ADR day folders of a date range, one output line per
 * anonymized subscriber listing its anonymized calling numbers. The mapper drops malformed or
 * invalid records and emits a composite key of anonymized IMSI and start time. The secondary sort
 * set up in main orders each subscriber's values by that time, and the reducer joins them with
 * commas. main checks the four arguments, loads the day folders through ResourceLoader and exits
 * with 2, 1 or the job's result.
 */
import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.fenrodor.bigdata.Utils;
import ru.fenrodor.bigdata.secondary_sort.ComparedKey;
import ru.fenrodor.bigdata.specs.Adr;
import ru.fenrodor.bigdata.utils.JobConfigurer;
import ru.fenrodor.bigdata.utils.ResourceLoader;

/**
 * Example: every anonymized subscriber (IMSI) of the ADR records of a range of days, once, with
 * its anonymized calling numbers in time order.
 *
 * Arguments: input prefix (day folders are prefix + yyyyMMdd), first day, last day, output folder.
 */
public class AdrCallingNumbers {

    /** ADR line -> (anonymized IMSI, start time) : anonymized calling number. */
    public static class AdrMapper extends Mapper<LongWritable, Text, ComparedKey, Text> {
        @Override
        protected void map(LongWritable offset, Text line, Context context) throws IOException, InterruptedException {
            // The limit -1 keeps trailing empty fields, so a line whose last fields are empty
            // still counts all of them in the length check below.
            String[] fields = line.toString().split(Adr.getDelimiter(), -1);
            // Lines with more or fewer fields than the ADR layout are dropped without failing the
            // task.
            if (fields.length != Adr.getLength()) {
                return;
            }
            String imsi = fields[Adr.getImsi()];
            String callingNo = fields[Adr.getCallingNo()];
            if (!Adr.isValid(imsi) || !Adr.isValid(callingNo)) {
                return;
            }
            // The start time is the second part of the key and is compared as a string, so with
            // the secondary sort set in main the values of one subscriber reach the reducer in
            // that string order, while the IMSI alone decides partition and grouping.
            context.write(new ComparedKey(Utils.anonymizeNumber(imsi), fields[Adr.getStartTimeStmpSec()]),
                    new Text(Utils.anonymizeNumber(callingNo)));
        }
    }

    /** Values of one subscriber arrive ordered by start time. */
    public static class NumbersReducer extends Reducer<ComparedKey, Text, Text, Text> {
        @Override
        protected void reduce(ComparedKey key, Iterable<Text> numbers, Context context) throws IOException, InterruptedException {
            StringBuilder joined = new StringBuilder();
            for (Text number : numbers) {
                // A comma goes before every number but the first, so values x, y, z give the line
                // x,y,z.
                joined.append(joined.length() == 0 ? "" : ",").append(number);
            }
            // Only the natural key is written, so the start time part of the key does not appear
            // in the output.
            context.write(new Text(key.getKey()), new Text(joined.toString()));
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("Usage: AdrCallingNumbers <input prefix> <first day yyyyMMdd> <last day yyyyMMdd> <output>");
            System.exit(2);
        }
        // Both days must match yyyyMMdd; a malformed argument makes parseDateTime throw before any
        // job is built.
        DateTime firstDay = DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(args[1]);
        DateTime lastDay = DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(args[2]);

        Job job = Job.getInstance(new Configuration(), "ADR calling numbers");
        job.setJarByClass(AdrCallingNumbers.class);

        // The returned count is the number of day folders found in the range; zero means the job
        // would have no input.
        int days = new ResourceLoader(job).loadPartitionedSource(args[0], firstDay, lastDay, AdrMapper.class, TextInputFormat.class);
        if (days == 0) {
            System.err.println("No day folders " + args[0] + "yyyyMMdd in the range");
            System.exit(1);
        }

        // The reducer's one call per subscriber, with values in time order, depends on this
        // secondary sort setup.
        JobConfigurer.enableDefaultSecondarySort(job);
        job.setMapOutputValueClass(Text.class);
        job.setReducerClass(NumbersReducer.class);
        job.setOutputKeyClass(Text.class);
        job.setOutputValueClass(Text.class);
        JobConfigurer.enableTextAndCompression(job);
        FileOutputFormat.setOutputPath(job, new Path(args[3]));

        // Exit code 0 on success and 1 on job failure; the true flag prints job progress while
        // waiting.
        System.exit(job.waitForCompletion(true) ? 0 : 1);
    }
}
