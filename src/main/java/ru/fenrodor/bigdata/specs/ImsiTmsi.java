/*
 * Parses one comma-separated text record of 21 fields into public final fields: the first field
 * becomes a Joda DateTime and the other twenty stay strings. The constructor splits the line and
 * fills the fields only when the count is exactly LENGTH, turning any field equal to NULL_VALUE
 * into null; otherwise it marks the record invalid and sets every field to null. isValid tells the
 * two cases apart. The class is declared as a Hadoop Writable.
 */
package ru.fenrodor.bigdata.specs;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Writable;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ImsiTmsi implements Writable {

    /**
     * Contains wildcard characters, so it describes a family of input paths rather than a single
     * file.
     */
    public static final String PATH = "/user/anritsu/data/?DR/*/*";
    /**
     * Three fractional-second digits (SSS), unlike the single S of the other row types here; a
     * date field in any other layout makes DateTime.parse throw IllegalArgumentException.
     */
    public static final String PATTERN_DATETIME = "YYYY-MM-dd HH:mm:ss.SSS";
    private static final String DELIMITER = ",";
    /**
     * One more than the highest index constant, RANAP_MESSAGE_FLAG1_INDEX = 20.
     */
    private static final int LENGTH = 21;
    private static final String NULL_VALUE = "";
    private static final int DATE_TIME_INDEX = 0;
    private static final int IMEI_SV_INDEX = 1;
    private static final int IMSI_INDEX = 2;
    private static final int TMSI_INDEX = 3;
    private static final int LAC_INDEX = 4;
    private static final int CELL_ID_INDEX = 5;
    private static final int EVENT_INDEX = 6;
    private static final int CAUSES_INDEX = 7;
    private static final int STANDART_INDEX = 8;
    private static final int NUM2_INDEX = 9;
    private static final int OPC_DPC_INDEX = 10;
    private static final int CAUSES_CALLS_INDEX = 11;
    private static final int LOC_UPD_TYPE_INDEX = 12;
    private static final int WAIT_TIME_INDEX = 13;
    private static final int CALL_TYPE_INDEX = 14;
    private static final int DISCONNECTION_CAUSE_INDEX = 15;
    private static final int IMEI_INDEX = 16;
    private static final int TMSI_OLD_INDEX = 17;
    private static final int CONV_TIME_INDEX = 18;
    private static final int LAC_OLD_INDEX = 19;
    private static final int RANAP_MESSAGE_FLAG1_INDEX = 20;

    public final DateTime DATE_TIME;
    public final String IMEI_SV;
    public final String IMSI;
    public final String TMSI;
    public final String LAC;
    public final String CELL_ID;
    public final String EVENT;
    public final String CAUSES;
    public final String STANDART;
    public final String NUM2;
    public final String OPC_DPC;
    public final String CAUSES_CALLS;
    public final String LOC_UPD_TYPE;
    public final String WAIT_TIME;
    public final String CALL_TYPE;
    public final String DISCONNECTION_CAUSE;
    public final String IMEI;
    public final String TMSI_OLD;
    public final String CONV_TIME;
    public final String LAC_OLD;
    public final String RANAP_MESSAGE_FLAG1;

    private final boolean IS_VALID;

    /**
     * A wrong field count never throws; a null value throws NullPointerException at split, and a
     * matching count with a badly formed date field throws from DateTime.parse.
     */
    public ImsiTmsi(String value) {
        // The limit of -1 keeps trailing empty fields, so a line ending in commas still counts all
        // its positions; with the default limit such a line would be trimmed and rejected.
        // Example: 20 commas give 21 fields and the record is valid, 19 commas give 20 and it is
        // not.
        final String[] array = value.split(DELIMITER, -1);
        if (array.length == LENGTH) {
            IS_VALID = true;

            // Only field 0 is converted; a parse failure propagates out of the constructor, so no
            // object is produced.
            DATE_TIME = array[DATE_TIME_INDEX].equals(NULL_VALUE) ? null : DateTime.parse(array[DATE_TIME_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME));
            IMEI_SV = array[IMEI_SV_INDEX].equals(NULL_VALUE) ? null : array[IMEI_SV_INDEX];
            IMSI = array[IMSI_INDEX].equals(NULL_VALUE) ? null : array[IMSI_INDEX];
            TMSI = array[TMSI_INDEX].equals(NULL_VALUE) ? null : array[TMSI_INDEX];
            LAC = array[LAC_INDEX].equals(NULL_VALUE) ? null : array[LAC_INDEX];
            CELL_ID = array[CELL_ID_INDEX].equals(NULL_VALUE) ? null : array[CELL_ID_INDEX];
            EVENT = array[EVENT_INDEX].equals(NULL_VALUE) ? null : array[EVENT_INDEX];
            CAUSES = array[CAUSES_INDEX].equals(NULL_VALUE) ? null : array[CAUSES_INDEX];
            STANDART = array[STANDART_INDEX].equals(NULL_VALUE) ? null : array[STANDART_INDEX];
            NUM2 = array[NUM2_INDEX].equals(NULL_VALUE) ? null : array[NUM2_INDEX];
            OPC_DPC = array[OPC_DPC_INDEX].equals(NULL_VALUE) ? null : array[OPC_DPC_INDEX];
            CAUSES_CALLS = array[CAUSES_CALLS_INDEX].equals(NULL_VALUE) ? null : array[CAUSES_CALLS_INDEX];
            LOC_UPD_TYPE = array[LOC_UPD_TYPE_INDEX].equals(NULL_VALUE) ? null : array[LOC_UPD_TYPE_INDEX];
            WAIT_TIME = array[WAIT_TIME_INDEX].equals(NULL_VALUE) ? null : array[WAIT_TIME_INDEX];
            CALL_TYPE = array[CALL_TYPE_INDEX].equals(NULL_VALUE) ? null : array[CALL_TYPE_INDEX];
            DISCONNECTION_CAUSE = array[DISCONNECTION_CAUSE_INDEX].equals(NULL_VALUE) ? null : array[DISCONNECTION_CAUSE_INDEX];
            IMEI = array[IMEI_INDEX].equals(NULL_VALUE) ? null : array[IMEI_INDEX];
            TMSI_OLD = array[TMSI_OLD_INDEX].equals(NULL_VALUE) ? null : array[TMSI_OLD_INDEX];
            CONV_TIME = array[CONV_TIME_INDEX].equals(NULL_VALUE) ? null : array[CONV_TIME_INDEX];
            LAC_OLD = array[LAC_OLD_INDEX].equals(NULL_VALUE) ? null : array[LAC_OLD_INDEX];
            RANAP_MESSAGE_FLAG1 = array[RANAP_MESSAGE_FLAG1_INDEX].equals(NULL_VALUE) ? null : array[RANAP_MESSAGE_FLAG1_INDEX];
        } else {
            // Every final field must be assigned on each constructor path, so the invalid branch
            // sets each one to null explicitly.
            IS_VALID = false;
            DATE_TIME = null;
            IMEI_SV = null;
            IMSI = null;
            TMSI = null;
            LAC = null;
            CELL_ID = null;
            EVENT = null;
            CAUSES = null;
            STANDART = null;
            NUM2 = null;
            OPC_DPC = null;
            CAUSES_CALLS = null;
            LOC_UPD_TYPE = null;
            WAIT_TIME = null;
            CALL_TYPE = null;
            DISCONNECTION_CAUSE = null;
            IMEI = null;
            TMSI_OLD = null;
            CONV_TIME = null;
            LAC_OLD = null;
            RANAP_MESSAGE_FLAG1 = null;
        }
    }

    /**
     * Needed because a valid row whose fields all equal NULL_VALUE also yields all-null fields;
     * only this flag separates it from a rejected row.
     */
    public boolean isValid() {
        return IS_VALID;
    }

    @Override
    public void write(DataOutput dataOutput) throws IOException {

    }

    @Override
    public void readFields(DataInput dataInput) throws IOException {

    }
}
