package ru.fenrodor.bigdata.utils;

import java.io.File;
import java.io.IOException;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.CombineSequenceFileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.MultipleInputs;
import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.base.BaseSingleFieldPeriod;

import ru.fenrodor.bigdata.specs.SmsProof;

/**
 * <code>ResourceLoader</code>
 *
 * Универсальный класс загрузки источников в MapReduce задачу.
 *
 * Соответствует принципам DRY (Don't Repeat Yourself)
 *
 * <p>Возможно несколько форматов загрузки:</p>
 * <ul>
 * <li>прогрузка только одного источника;</li>
 * <li>прогрузка партиционных данных с указанием дат;</li>
 * <li>прогрузка данных по паттерну имсай-тмсай.</li>
 * </ul>
 *
 * По умолчанию используется <code>CombineSequenceFileInputFormat</code> с размером сплита - 256Mb.
 *
 */
public class ResourceLoader {

    private static final Logger LOG = Logger.getLogger(ResourceLoader.class);

    private static final String DATE_FORMATTER = "yyyyMMdd";
    /**
     * Each separator is a literal in the Joda pattern, so the result looks like /YYYY/MM/DD/HH,
     * with month, day and hour padded to two digits.
     */
    private static final String JARUS_DATE_FORMATTER = File.separator + "yyyy" + File.separator + "MM" + File.separator + "dd" + File.separator + "HH";

    public static Class<? extends InputFormat> getDefaultInputFormatClass() {
        // Only the class is handed out, because MultipleInputs takes a class. The stored instance
        // itself is never configured or used here.
        return defaultInputFormat.getClass();
    }

    public static void setDefaultInputFormat(InputFormat defaultInputFormat) {
        ResourceLoader.defaultInputFormat = defaultInputFormat;
    }

    /**
     * Static, so it is shared by every ResourceLoader in the JVM. setDefaultInputFormat changes
     * the format for every later call that does not pass one.
     */
    private static InputFormat defaultInputFormat = new CombineSequenceFileInputFormat();
    private final Job job;
    private final FileSystem hdfs;

    public FileSystem getFileSystem() {
        return hdfs;
    }

    /**
     * Static as well: 256 * 1024 * 1024 = 268435456 bytes. The constructor copies it into the job
     * configuration; setMaxSplitSize sets it on this loader's job and keeps it as the default for
     * loaders created afterwards.
     */
    private static long maxSplitSize = 256 * 1024 * 1024L; //256Mb

    public void setMaxSplitSize(long maxSplitSize) {
        ResourceLoader.maxSplitSize = maxSplitSize;
        CombineSequenceFileInputFormat.setMaxInputSplitSize(job, maxSplitSize);
    }

    public ResourceLoader(Job job) throws IOException {

        this.job = job;
        hdfs = FileSystem.get(job.getConfiguration());
        // Lets classes from the job's own jars take precedence over the cluster's copies.
        job.getConfiguration().set("mapreduce.job.user.classpath.first", "true");
        // Caps each combined split at maxSplitSize as it is at construction time.
        job.getConfiguration().setLong("mapreduce.input.fileinputformat.split.maxsize", maxSplitSize);
        CombineSequenceFileInputFormat.setMaxInputSplitSize(job, maxSplitSize);
    }

    /**
     * Загружает источник, расположенный по адресу
     * <code>/user/anritsu/data/?DR/*</code>
     * а так же за заданный период времени
     *
     * Используется для прогрузки <code>imsi-tmsi</code>
     *
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @return количество загруженных источников данных
     * @throws IOException
     */
    public int loadImsiTmsi(DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper) throws IOException {
        return loadImsiTmsi(startDate, endDate, mapper, getDefaultInputFormatClass());
    }

    /**
     * Загружает источник, расположенный по адресу
     * <code>/user/anritsu/data/?DR/*</code>
     * а так же за заданный период времени
     *
     * Используется для прогрузки <code>imsi-tmsi</code>
     *
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     * @return количество загруженных источников данных
     * @throws IOException
     */
    public int loadImsiTmsi(DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper,
                            Class<? extends InputFormat> inputFormatClass) throws IOException {
        // The glob matches every folder two levels below each ?DR directory. A per-day folder is
        // then appended to each match.
        return loadImsiTmsi("/user/anritsu/data/?DR/*/*", startDate, endDate, mapper, inputFormatClass);
    }

    /**
     * Загружает источник данных по заданному паттерну пути
     * а так же за заданный период времени
     *
     * @param pathPattern паттерн пути для источника
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @return количество загруженных источников данных
     * @throws IOException
     */
    public int loadImsiTmsi(String pathPattern, DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper) throws IOException {
        return loadImsiTmsi(pathPattern, startDate, endDate, mapper, getDefaultInputFormatClass());
    }

    /**
     * Загружает источник данных по заданному паттерну пути
     *
     * @param pathPattern паттерн пути для источника
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     * @return количество загруженных источников данных
     * @throws IOException
     */
    public int loadImsiTmsi(String pathPattern, DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper,
                            Class<? extends InputFormat> inputFormatClass) throws IOException {

        Path hdfsImsiTmsiPath = new Path(pathPattern);
        FileStatus[] subfoldersImsiTmsi = hdfs.globStatus(hdfsImsiTmsiPath);
        int loadedPaths = 0;

        LOG.info("==============================================");
        LOG.info("Path to source:\t" + pathPattern);
        LOG.info("Start date:\t" + startDate);
        LOG.info("End date:\t" + endDate);
        LOG.info("Sended into mapper:\t" + mapper);
        LOG.info("Used input format:\t" + inputFormatClass);
        LOG.info("==============================================");

        for (FileStatus subfolderImsiTmsi : subfoldersImsiTmsi) {
            // Both ends are inclusive, and a start after the end loads nothing. Each matched
            // folder is probed once per day. For example, 3 matches over 2 days give up to 6
            // paths.
            for (DateTime date = startDate; !date.isAfter(endDate); date = date.plusDays(1)) {

                // The result is the matched folder, then a yyyyMMdd day folder, then a trailing
                // separator.
                Path subfolderImsiTmsiPath = new Path(subfolderImsiTmsi.getPath().toString() + File.separator + date.toString(DATE_FORMATTER) + File.separator);

                // A missing day folder is only logged. The returned count is the caller's way to
                // see that nothing was loaded.
                if (hdfs.exists(subfolderImsiTmsiPath)) {
                    ++loadedPaths;
                    MultipleInputs.addInputPath(job, subfolderImsiTmsiPath, inputFormatClass, mapper);
                } else {
                    LOG.error("Not find input path:\t" + subfolderImsiTmsiPath);
                }
            }
        }

        return loadedPaths;
    }


    /**
     * Загружает источник, расположенный по адресу <code>basePath</code> в виде <code>basePath$YYYY$MM$DD</code>,
     * а так же за заданный период времени
     *
     * @param basePath базовый путь к источнику
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     */
    @Deprecated
    public void loadPartitionedTable(String basePath, DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper) throws IOException {
        loadPartitionedTable(basePath, startDate, endDate, mapper, getDefaultInputFormatClass());
    }

    /**
     * Загружает источник, расположенный по адресу <code>basePath</code> в виде <code>basePath$YYYY$MM$DD</code>,
     * а так же за заданный период времени
     *
     * @param basePath базовый путь к источнику
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     */
    @Deprecated
    public void loadPartitionedTable(String basePath, DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper,
                                     Class<? extends InputFormat> inputFormatClass) throws IOException {
        // Same as loadPartitionedSource with a one-day step. The yyyyMMdd string is appended to
        // basePath with no separator, so a prefix ending in "dayid=" (like
        // EventClientChannelTune.PATH) or in a separator fits this form.
        loadPartitionedSource(basePath, startDate, endDate, Days.ONE, DATE_FORMATTER, mapper, inputFormatClass);
    }

    /**
     * Загружает источники Jarus, расположенные по адресу <code>basePath</code> в виде <code>basePath/$YYYY/$MM/$DD/$hh</code>,
     * а так же за заданный период времени с шагом в один час
     *
     * @param basePath базовый путь к источнику
     * @param startTime час, от которого следует начать загрузку источников
     * @param endTime час, до которого необходимо загружать источники
     * @param mapper класс обработчика
     */
    public int loadJarus(String basePath, DateTime startTime, DateTime endTime, Class<? extends Mapper> mapper) throws IOException {
        return loadJarus(basePath, startTime, endTime, mapper, getDefaultInputFormatClass());
    }

    /**
     * Загружает источники Jarus, расположенные по адресу <code>basePath</code> в виде <code>basePath/$YYYY/$MM/$DD/$hh</code>,
     * а так же за заданный период времени с шагом в один час
     *
     * @param basePath базовый путь к источнику
     * @param startTime час, от которого следует начать загрузку источников
     * @param endTime час, до которого необходимо загружать источники
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     */
    public int loadJarus(String basePath, DateTime startTime, DateTime endTime,
                          Class<? extends Mapper> mapper, Class<? extends InputFormat> inputFormatClass) throws IOException {
        // Hourly step, with both ends inclusive. Equal start and end times load exactly one hour
        // folder.
        return loadPartitionedSource(basePath, startTime, endTime, Hours.ONE, JARUS_DATE_FORMATTER, mapper, inputFormatClass);
    }

    /**
     * Загружает источники SmsProof, расположенные по адресу <code>SmsProof.getPath()</code> в виде <code>SmsProof.getPath()/$YYYY$MM$DD/</code>,
     * а так же за заданный период времени с шагом в один день
     *
     * @param startDate дата, от которой следует начать загрузку источников
     * @param endDate дата, до которой необходимо загружать источники
     * @param mapperClass класс обработчика
     */
    public void loadSmsProof(DateTime startDate, DateTime endDate, Class<? extends Mapper> mapperClass) throws IOException {
        loadSmsProof(startDate, endDate, mapperClass, getDefaultInputFormatClass());
    }

    /**
     * Загружает источники SmsProof, расположенные по адресу <code>SmsProof.getPath()</code> в виде <code>SmsProof.getPath()/$YYYY$MM$DD/</code>,
     * а так же за заданный период времени с шагом в один день
     *
     * @param startDate дата, от которой следует начать загрузку источников
     * @param endDate дата, до которой необходимо загружать источники
     * @param mapperClass класс обработчика
     * @param inputFormatClass формат источника данных
     */
    public void loadSmsProof(DateTime startDate, DateTime endDate, Class<? extends Mapper> mapperClass,
                             Class<? extends InputFormat> inputFormatClass) throws IOException {
        // Reassigning startDate changes only the local reference. DateTime is immutable, so the
        // caller's value stays as it was.
        for (; !startDate.isAfter(endDate); startDate = startDate.plusDays(1)) {

            // Matches every entry directly inside the day folder. Unlike the other loaders,
            // nothing is counted or returned.
            Path smsProofPattern = new Path(SmsProof.getPath() + File.separator +
                    startDate.toString(DATE_FORMATTER) + File.separator + "*");

            LOG.info("Adding path:\t" + smsProofPattern);

            // Drops entries with ".tmp" anywhere in the path, as well as zero-length entries. A
            // failed status lookup also drops the entry instead of failing the whole load.
            FileStatus[] files = hdfs.globStatus(smsProofPattern, new PathFilter() {
                @Override
                public boolean accept(Path path) {

                    try {
                        long length = hdfs.getFileStatus(path).getLen();

                        return (!path.toString().contains(".tmp") && (length != 0L));
                    } catch (IOException e) {
                        return false;
                    }

                }
            });

            // Each accepted file is registered as its own input path, with the same format and
            // mapper.
            for (FileStatus inputFile : files) {
                MultipleInputs.addInputPath(job, inputFile.getPath(), inputFormatClass, mapperClass);
            }
        }
    }

    /**
     * Добавляет источник, расположенный по <code>basePath</code>
     *
     * @param basePath базовый путь к источнику
     * @param mapper класс обработчика
     * @return true, если загрузка прошла удачно, иначе false
     */
    public boolean loadSimpleSource(String basePath, Class<? extends Mapper> mapper) throws IOException {
        return loadSimpleSource(basePath, mapper, getDefaultInputFormatClass());
    }

    /**
     * Добавляет источник, расположенный по <code>basePath</code>
     *
     * @param basePath базовый путь к источнику
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     * @return true, если загрузка прошла удачно, иначе false
     */
    public boolean loadSimpleSource(String basePath, Class<? extends Mapper> mapper,
                                    Class<? extends InputFormat> inputFormatClass) throws IOException {
        Path input = new Path(basePath);
        // Existence is checked only here, when the input is registered.
        if (hdfs.exists(input)) {

            MultipleInputs.addInputPath(job, input, inputFormatClass, mapper);

            LOG.info("Loaded path:\t" + input);

            return true;
        } else {
            LOG.error("Not find input path:\t" + input);
        }

        return false;
    }

    /**
     * Загружает источник, расположенный по адресу <code>basePath</code> в виде <code>basePath$YYYY$MM$DD</code>,
     * а так же за заданный период времени
     *
     * @param basePath базовый путь к источнику
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @return количество загруженных источников в рамках <code>startDate</code> - <code>endDate</code>
     */
    public int loadPartitionedSource(String basePath, DateTime startDate, DateTime endDate, Class<? extends Mapper> mapper) throws IOException {
        return loadPartitionedSource(basePath, startDate, endDate, Days.ONE, DATE_FORMATTER, mapper, getDefaultInputFormatClass());
    }

    /**
     * Загружает источник, расположенный по адресу <code>basePath</code> в виде <code>basePath$YYYY$MM$DD</code>,
     * а так же за заданный период времени
     *
     * @param basePath базовый путь к источнику
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     * @return количество загруженных источников в рамках <code>startDate</code> - <code>endDate</code>
     */
    public int loadPartitionedSource(String basePath, DateTime startDate, DateTime endDate,
                                     Class<? extends Mapper> mapper, Class<? extends InputFormat> inputFormatClass) throws IOException {

        return loadPartitionedSource(basePath, startDate, endDate, Days.ONE, DATE_FORMATTER, mapper, inputFormatClass);
    }

    /**
     * Загружает источник, расположенный по адресу <code>basePath</code> в виде <code>basePath$YYYY$MM$DD</code>,
     * а так же за заданный период времени
     *
     * @param basePath базовый путь к источнику
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param step шаг, с которым считываются вложенные папки
     * @param formatter формат переменной с датой
     * @param mapper класс обработчика
     * @return количество загруженных источников в рамках <code>startDate</code> - <code>endDate</code>
     */
    public int loadPartitionedSource(String basePath, DateTime startDate, DateTime endDate, BaseSingleFieldPeriod step,
                                     String formatter, Class<? extends Mapper> mapper) throws IOException {
        return loadPartitionedSource(basePath, startDate, endDate, step, formatter, mapper, getDefaultInputFormatClass());
    }

    /**
     * Загружает источник, расположенный по адресу <code>basePath</code> в виде <code>basePath$YYYY$MM$DD</code>,
     * а так же за заданный период времени
     *
     * @param basePath базовый путь к источнику
     * @param startDate дата, от которой начинать загрузку
     * @param endDate дата, до которой необходимо считать вложенные директории
     * @param step шаг, с которым считываются вложенные папки
     * @param formatter формат переменной с датой
     * @param mapper класс обработчика
     * @param inputFormatClass формат источника данных
     * @return количество загруженных источников в рамках <code>startDate</code> - <code>endDate</code>
     */
    public int loadPartitionedSource(String basePath, DateTime startDate, DateTime endDate, BaseSingleFieldPeriod step,
                                     String formatter, Class<? extends Mapper> mapper,
                                     Class<? extends InputFormat> inputFormatClass) throws IOException {

        int loadedPaths = 0;

        LOG.info("==============================================");
        LOG.info("Path to source:\t" + basePath);
        LOG.info("Start date:\t" + startDate);
        LOG.info("End date:\t" + endDate);
        // Logs the period amount and field type, for example "1 days" for Days.ONE or "1 hours"
        // for Hours.ONE.
        LOG.info("Step:\t" + step.getValue(0) + " " + step.getFieldType());
        LOG.info("Tail formatter:\t" + formatter);
        LOG.info("Sended into mapper:\t" + mapper);
        LOG.info("Used input format:\t" + inputFormatClass);
        LOG.info("==============================================");

        // Both ends are inclusive. The loop ends only once startDate passes endDate, so step must
        // be positive.
        while (!startDate.isAfter(endDate)) {

            // The formatted time is appended with no separator. The Jarus formatter supplies its
            // own leading separator, so basePath "/src" gives "/src/YYYY/MM/DD/HH".
            Path input = new Path(basePath + startDate.toString(formatter));

            if (hdfs.exists(input)) {
                // Found paths are registered one by one and counted. Missing ones are logged and
                // skipped, so gaps in the range do not stop the load.
                MultipleInputs.addInputPath(job, input, inputFormatClass, mapper);

                LOG.info("Loaded path:\t" + input);

                ++loadedPaths;
            } else {
                LOG.error("Not find input path:\t" + input);
            }

            // Увеличим итератор на шаг
            startDate = startDate.plus(step);
        }

        return loadedPaths;
    }
}
