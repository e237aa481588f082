package ru.fenrodor.bigdata.specs;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DimBsPosition {
    private static final String PATH = "/apps/hive/warehouse/biis.db/dim_bs_position/part-m-00000";
    public static final String PATTERN_DATETIME = "YYYY-MM-dd HH:mm:ss.S";
    private static final String DELIMITER = "\u0001";
    private static final int LENGTH = 19;
    private static final String NULL_VALUE = "\\N";
    private static final int POSITION_CODE_INDEX = 0;
    private static final int POSITION_STATENAME_INDEX = 1;
    private static final int POSITION_NAME_INDEX = 2;
    private static final int REGION_NAME_INDEX = 3;
    private static final int BRANCH_NAME_INDEX = 4;
    private static final int POSITION_LATITUDE_INDEX = 5;
    private static final int POSITION_LONGITUDE_INDEX = 6;
    private static final int POSITION_ADDRESSSTRING_INDEX = 7;
    private static final int POSITION_ADDRESSSTRING_NORM_INDEX = 8;
    private static final int COUNTRY_NAME_INDEX = 9;
    private static final int EFFECTIVE_DATE_INDEX = 10;
    private static final int EXPIRATION_DATE_INDEX = 11;
    private static final int LOAD_ID_INDEX = 12;
    private static final int BRANCH_ID_INDEX = 13;
    private static final int REGION_ID_INDEX = 14;
    private static final int COUNTRY_ID_INDEX = 15;
    private static final int GEOREGION_ID_INDEX = 16;
    private static final int GEOREGION_FULLNAME_INDEX = 17;
    private static final int GEOREGION_NAME_INDEX = 18;

    public final String POSITION_CODE;
    public final String POSITION_STATENAME;
    public final String POSITION_NAME;
    public final String REGION_NAME;
    public final String BRANCH_NAME;
    public final String POSITION_LATITUDE;
    public final String POSITION_LONGITUDE;
    public final String POSITION_ADDRESSSTRING;
    public final String POSITION_ADDRESSSTRING_NORM;
    public final String COUNTRY_NAME;
    public final DateTime EFFECTIVE_DATE;
    public final DateTime EXPIRATION_DATE;
    public final String LOAD_ID;
    public final String BRANCH_ID;
    public final String REGION_ID;
    public final String COUNTRY_ID;
    public final String GEOREGION_ID;
    public final String GEOREGION_FULLNAME;
    public final String GEOREGION_NAME;

    private final boolean IS_VALID;


    public DimBsPosition(String value) {
        final String[] array = value.split(DELIMITER, -1);
        if (array.length == LENGTH) {
            IS_VALID = true;

            POSITION_CODE = array[POSITION_CODE_INDEX].equals(NULL_VALUE) ? null : array[POSITION_CODE_INDEX];
            POSITION_STATENAME = array[POSITION_STATENAME_INDEX].equals(NULL_VALUE) ? null : array[POSITION_STATENAME_INDEX];
            POSITION_NAME = array[POSITION_NAME_INDEX].equals(NULL_VALUE) ? null : array[POSITION_NAME_INDEX];
            REGION_NAME = array[REGION_NAME_INDEX].equals(NULL_VALUE) ? null : array[REGION_NAME_INDEX];
            BRANCH_NAME = array[BRANCH_NAME_INDEX].equals(NULL_VALUE) ? null : array[BRANCH_NAME_INDEX];
            POSITION_LATITUDE = array[POSITION_LATITUDE_INDEX].equals(NULL_VALUE) ? null : array[POSITION_LATITUDE_INDEX];
            POSITION_LONGITUDE = array[POSITION_LONGITUDE_INDEX].equals(NULL_VALUE) ? null : array[POSITION_LONGITUDE_INDEX];
            POSITION_ADDRESSSTRING = array[POSITION_ADDRESSSTRING_INDEX].equals(NULL_VALUE) ? null : array[POSITION_ADDRESSSTRING_INDEX];
            POSITION_ADDRESSSTRING_NORM = array[POSITION_ADDRESSSTRING_NORM_INDEX].equals(NULL_VALUE) ? null : array[POSITION_ADDRESSSTRING_NORM_INDEX];
            COUNTRY_NAME = array[COUNTRY_NAME_INDEX].equals(NULL_VALUE) ? null : array[COUNTRY_NAME_INDEX];
            EFFECTIVE_DATE = array[EFFECTIVE_DATE_INDEX].equals(NULL_VALUE) ? null : DateTime.parse(array[EFFECTIVE_DATE_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME));
            EXPIRATION_DATE = array[EXPIRATION_DATE_INDEX].equals(NULL_VALUE) ? null : DateTime.parse(array[EXPIRATION_DATE_INDEX], DateTimeFormat.forPattern(PATTERN_DATETIME));
            LOAD_ID = array[LOAD_ID_INDEX].equals(NULL_VALUE) ? null : array[LOAD_ID_INDEX];
            BRANCH_ID = array[BRANCH_ID_INDEX].equals(NULL_VALUE) ? null : array[BRANCH_ID_INDEX];
            REGION_ID = array[REGION_ID_INDEX].equals(NULL_VALUE) ? null : array[REGION_ID_INDEX];
            COUNTRY_ID = array[COUNTRY_ID_INDEX].equals(NULL_VALUE) ? null : array[COUNTRY_ID_INDEX];
            GEOREGION_ID = array[GEOREGION_ID_INDEX].equals(NULL_VALUE) ? null : array[GEOREGION_ID_INDEX];
            GEOREGION_FULLNAME = array[GEOREGION_FULLNAME_INDEX].equals(NULL_VALUE) ? null : array[GEOREGION_FULLNAME_INDEX];
            GEOREGION_NAME = array[GEOREGION_NAME_INDEX].equals(NULL_VALUE) ? null : array[GEOREGION_NAME_INDEX];
        } else {
            IS_VALID = false;
            POSITION_CODE = null;
            POSITION_STATENAME = null;
            POSITION_NAME = null;
            REGION_NAME = null;
            BRANCH_NAME = null;
            POSITION_LATITUDE = null;
            POSITION_LONGITUDE = null;
            POSITION_ADDRESSSTRING = null;
            POSITION_ADDRESSSTRING_NORM = null;
            COUNTRY_NAME = null;
            EFFECTIVE_DATE = null;
            EXPIRATION_DATE = null;
            LOAD_ID = null;
            BRANCH_ID = null;
            REGION_ID = null;
            COUNTRY_ID = null;
            GEOREGION_ID = null;
            GEOREGION_FULLNAME = null;
            GEOREGION_NAME = null;
        }
    }

    public boolean isValid() {
        return IS_VALID;
    }
}
