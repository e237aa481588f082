/*
 * Holds the storage location and column positions of the channel-tune event table, so jobs can
 * build a per-day input path and read fields of a parsed row by index.
 */
package ru.fenrodor.bigdata.specs.iptv;

import org.apache.hadoop.mapreduce.lib.input.SequenceFileInputFormat;

/**
 * Модуль IPTV
 *
 * Описание полей таблицы: /apps/hive/warehouse/iptv.db/eventclientchanneltune
 *
 */
public class EventClientChannelTune {

    /**
     * Callers append the day value directly after "dayid=", with no separator in between.
     */
    public static final String PATH = "/apps/hive/warehouse/iptv.db/eventclientchanneltune/dayid=";
    /**
     * Raw Class type; the table's files are read as Hadoop sequence files.
     */
    public static final Class STORE_INPUT_FORMAT = SequenceFileInputFormat.class;

    /**
     * Column indexes run from 0 to 13 without gaps, in row order, with DAY_ID last.
     */
    public static final int ORIGIN_TIME_ID = 0;
    public static final int TIME_ID = 1;
    public static final int DEVICE_ID = 2;
    public static final int CHANNEL_NUMBER_ID = 3;
    public static final int STATION_ID = 4;
    public static final int DURATION_ID = 5;
    public static final int ID_TUNED_TI_SERVICE_ID = 6;
    public static final int STREAM_SELECTION_ID = 7;
    public static final int CHANNEL_TYPE_ID = 8;
    public static final int TUNE_ID = 9;
    public static final int BRANCH_ID = 10;
    public static final int STATION_NATIVE_ID = 11;
    public static final int ROW_VERSION_ID = 12;
    public static final int DAY_ID = 13;
}
