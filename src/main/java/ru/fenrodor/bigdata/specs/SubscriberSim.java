package ru.fenrodor.bigdata.specs;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class SubscriberSim {
    private static final String PATH = "/apps/hive/warehouse/amdocs.db/subscriber_sim";
    public static final String PATTERN_DATETIME = "YYYY-MM-dd HH:mm:ss.S";

    private static final String DELIMITER = "\u0001";
    private static final int LENGTH = 17;
    private static final String NULL_VALUE = "\\N";
    private static final int BAN_INDEX = 0;
    private static final int SUBSCRIBER_NO_INDEX = 1;
    private static final int SIM_SERIAL_NO_INDEX = 2;
    private static final int SIM_SEQ_NO_INDEX = 3;
    private static final int SYS_CREATION_DATE_INDEX = 4;
    private static final int SYS_UPDATE_NO_INDEX = 5;
    private static final int OPERATOR_ID_INDEX = 6;
    private static final int APPLICATION_ID_INDEX = 7;
    private static final int DL_SERVICE_CODE_INDEX = 8;
    private static final int DL_UPDATE_STAMP_INDEX = 9;
    private static final int EFF_DATE_TIME_INDEX = 10;
    private static final int EXP_DATE_TIME_INDEX = 11;
    private static final int IMSI_INDEX = 12;
    private static final int CONV_RUN_NO_INDEX = 13;
    private static final int OLD_SIM_NO_INDEX = 14;
    private static final int OPEN_ORDER_IND_INDEX = 15;
    private static final int SIM_SERIAL_NO_V_INDEX = 16;

    public final String BAN;
    public final String SUBSCRIBER_NO;
    public final String SIM_SERIAL_NO;
    public final String SIM_SEQ_NO;
    public final DateTime SYS_CREATION_DATE;
    public final String SYS_UPDATE_NO;
    public final String OPERATOR_ID;
    public final String APPLICATION_ID;
    public final String DL_SERVICE_CODE;
    public final String DL_UPDATE_STAMP;
    public final DateTime EFF_DATE_TIME;
    public final DateTime EXP_DATE_TIME;
    public final String IMSI;
    public final String CONV_RUN_NO;
    public final String OLD_SIM_NO;
    public final String OPEN_ORDER_IND;
    public final String SIM_SERIAL_NO_V;
    private final boolean IS_VALID;

    public SubscriberSim(String row) {
        final String[] columns = row.split(DELIMITER, -1);
        if (columns.length == LENGTH) {
            IS_VALID = true;
            BAN = !columns[BAN_INDEX].equals(NULL_VALUE) ? columns[BAN_INDEX] : null;
            SUBSCRIBER_NO = !columns[SUBSCRIBER_NO_INDEX].equals(NULL_VALUE) ? columns[SUBSCRIBER_NO_INDEX].trim().replace("\t", "")  : null;
            SIM_SERIAL_NO = !columns[SIM_SERIAL_NO_INDEX].equals(NULL_VALUE) ? columns[SIM_SERIAL_NO_INDEX] : null;
            SIM_SEQ_NO = !columns[SIM_SEQ_NO_INDEX].equals(NULL_VALUE) ? columns[SIM_SEQ_NO_INDEX] : null;
            SYS_CREATION_DATE = !columns[SYS_CREATION_DATE_INDEX].equals(NULL_VALUE) ? DateTime.parse(columns[SYS_CREATION_DATE_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME)) : null;
            SYS_UPDATE_NO = !columns[SYS_UPDATE_NO_INDEX].equals(NULL_VALUE) ? columns[SYS_UPDATE_NO_INDEX] : null;
            OPERATOR_ID = !columns[OPERATOR_ID_INDEX].equals(NULL_VALUE) ? columns[OPERATOR_ID_INDEX] : null;
            APPLICATION_ID = !columns[APPLICATION_ID_INDEX].equals(NULL_VALUE) ? columns[APPLICATION_ID_INDEX] : null;
            DL_SERVICE_CODE = !columns[DL_SERVICE_CODE_INDEX].equals(NULL_VALUE) ? columns[DL_SERVICE_CODE_INDEX] : null;
            DL_UPDATE_STAMP = !columns[DL_UPDATE_STAMP_INDEX].equals(NULL_VALUE) ? columns[DL_UPDATE_STAMP_INDEX] : null;
            EFF_DATE_TIME = !columns[EFF_DATE_TIME_INDEX].equals(NULL_VALUE) ? DateTime.parse(columns[EFF_DATE_TIME_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME)) : null;
            EXP_DATE_TIME = !columns[EXP_DATE_TIME_INDEX].equals(NULL_VALUE) ? DateTime.parse(columns[EXP_DATE_TIME_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME)) : null;
            IMSI = !columns[IMSI_INDEX].equals(NULL_VALUE) ? columns[IMSI_INDEX] : null;
            CONV_RUN_NO = !columns[CONV_RUN_NO_INDEX].equals(NULL_VALUE) ? columns[CONV_RUN_NO_INDEX] : null;
            OLD_SIM_NO = !columns[OLD_SIM_NO_INDEX].equals(NULL_VALUE) ? columns[OLD_SIM_NO_INDEX] : null;
            OPEN_ORDER_IND = !columns[OPEN_ORDER_IND_INDEX].equals(NULL_VALUE) ? columns[OPEN_ORDER_IND_INDEX] : null;
            SIM_SERIAL_NO_V = !columns[SIM_SERIAL_NO_V_INDEX].equals(NULL_VALUE) ? columns[SIM_SERIAL_NO_V_INDEX] : null;
        } else {
            IS_VALID = false;
            BAN = null;
            SUBSCRIBER_NO = null;
            SIM_SERIAL_NO = null;
            SIM_SEQ_NO = null;
            SYS_CREATION_DATE = null;
            SYS_UPDATE_NO = null;
            OPERATOR_ID = null;
            APPLICATION_ID = null;
            DL_SERVICE_CODE = null;
            DL_UPDATE_STAMP = null;
            EFF_DATE_TIME = null;
            EXP_DATE_TIME = null;
            IMSI = null;
            CONV_RUN_NO = null;
            OLD_SIM_NO = null;
            OPEN_ORDER_IND = null;
            SIM_SERIAL_NO_V = null;
        }
    }

    public boolean isValid() {
        return IS_VALID;
    }
}
