package ru.fenrodor.bigdata.specs;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DimCramerOssSectors {
    private static final String PATH = "/apps/hive/warehouse/biis.db/dim_cramer_oss_sectors/part-m-00000";
    public static final String PATTERN_DATETIME = "YYYY-MM-dd HH:mm:ss.S";
    private static final String DELIMITER = "\u0001";
    private static final int LENGTH = 12;
    private static final String NULL_VALUE = "\\N";
    private static final int LAC_INDEX = 0;
    private static final int CELL_ID_INDEX = 1;
    private static final int MESSAGE_SWITCH_ID_INDEX = 2;
    private static final int RANGE_INDEX = 3;
    private static final int TELECOMSTANDARD_INDEX = 4;
    private static final int NET_CODE_INDEX = 5;
    private static final int POSITION_CODE_INDEX = 6;
    private static final int EFFECTIVE_DATE_INDEX = 7;
    private static final int EXPIRATION_DATE_INDEX = 8;
    private static final int LOAD_ID_INDEX = 9;
    private static final int AZIMUTH_INDEX = 10;
    private static final int SECTOR_ANGLE_INDEX = 11;

    public final String LAC;
    public final String CELL_ID;
    public final String MESSAGE_SWITCH_ID;
    public final String RANGE;
    public final String TELECOMSTANDARD;
    public final String NET_CODE;
    public final String POSITION_CODE;
    public final DateTime EFFECTIVE_DATE;
    public final DateTime EXPIRATION_DATE;
    public final String LOAD_ID;
    public final String AZIMUTH;
    public final String SECTOR_ANGLE;

    private final boolean IS_VALID;

    public DimCramerOssSectors(String value) {
        final String[] array = value.split(DELIMITER, -1);
        if (array.length == LENGTH) {
            IS_VALID = true;

            LAC = array[LAC_INDEX].equals(NULL_VALUE) ? null : array[LAC_INDEX];
            CELL_ID = array[CELL_ID_INDEX].equals(NULL_VALUE) ? null : array[CELL_ID_INDEX];
            MESSAGE_SWITCH_ID = array[MESSAGE_SWITCH_ID_INDEX].equals(NULL_VALUE) ? null : array[MESSAGE_SWITCH_ID_INDEX];
            RANGE = array[RANGE_INDEX].equals(NULL_VALUE) ? null : array[RANGE_INDEX];
            TELECOMSTANDARD = array[TELECOMSTANDARD_INDEX].equals(NULL_VALUE) ? null : array[TELECOMSTANDARD_INDEX];
            NET_CODE = array[NET_CODE_INDEX].equals(NULL_VALUE) ? null : array[NET_CODE_INDEX];
            POSITION_CODE = array[POSITION_CODE_INDEX].equals(NULL_VALUE) ? null : array[POSITION_CODE_INDEX];
            EFFECTIVE_DATE = array[EFFECTIVE_DATE_INDEX].equals(NULL_VALUE) ? null : DateTime.parse(array[EFFECTIVE_DATE_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME));
            EXPIRATION_DATE = array[EXPIRATION_DATE_INDEX].equals(NULL_VALUE) ? null : DateTime.parse(array[EXPIRATION_DATE_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME));
            LOAD_ID = array[LOAD_ID_INDEX].equals(NULL_VALUE) ? null : array[LOAD_ID_INDEX];
            AZIMUTH = array[AZIMUTH_INDEX].equals(NULL_VALUE) ? null : array[AZIMUTH_INDEX];
            SECTOR_ANGLE = array[SECTOR_ANGLE_INDEX].equals(NULL_VALUE) ? null : array[SECTOR_ANGLE_INDEX];
        } else {
            IS_VALID = false;
            LAC = null;
            CELL_ID = null;
            MESSAGE_SWITCH_ID = null;
            RANGE = null;
            TELECOMSTANDARD = null;
            NET_CODE = null;
            POSITION_CODE = null;
            EFFECTIVE_DATE = null;
            EXPIRATION_DATE = null;
            LOAD_ID = null;
            AZIMUTH = null;
            SECTOR_ANGLE = null;
        }
    }

    public boolean isValid() {
        return IS_VALID;
    }
}
