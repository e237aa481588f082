/*
 * Holds only static constants describing a tab-separated result row of 70 columns: the delimiter,
 * a date pattern for the MONTH column, the expected field count and the zero-based index of every
 * column. The first three columns identify the subscriber and the month, and the remaining 67 form
 * named location groups. With these a reader can split a row on DELIMITER, check its count against
 * LENGTH and pick fields by index.
 */
package ru.fenrodor.bigdata.specs;

@Deprecated
public class HomeJob {
    public static final String DELIMITER = "\t";
    /**
     * Despite the name, the pattern covers year, month and day, eight digits in all, with
     * lowercase y for the calendar year.
     */
    public static final String MONTH_PATTERN = "yyyyMMdd";
    private static final String PATH = "/user/jdoe/adhoc/rroe/6542_hj2/result";
    /**
     * Equals the last index, 69, plus one; a row that splits into any other count does not match
     * this layout, so adding a column means raising this value too.
     */
    public static final int LENGTH = 70;

    public static final int CTN = 0;
    public static final int IMSI = 1;
    public static final int MONTH = 2;
    /**
     * HOME_TOP_1 is the only group with a COUNT column, giving it seven columns (3 to 9); every
     * later group has six: LAC, CELL_ID, LATITUDE, LONGITUDE, ADDRESSSTRING_NORM and LABEL.
     */
    public static final int HOME_TOP_1_LAC = 3;
    public static final int HOME_TOP_1_CELL_ID = 4;
    public static final int HOME_TOP_1_LATITUDE = 5;
    public static final int HOME_TOP_1_LONGITUDE = 6;
    public static final int HOME_TOP_1_ADDRESSSTRING_NORM = 7;
    public static final int HOME_TOP_1_COUNT = 8;
    public static final int HOME_TOP_1_LABEL = 9;
    /**
     * From here the groups are contiguous runs of six: ten groups times six is 60, and 3
     * identifying columns plus 7 plus 60 gives LENGTH, 70.
     */
    public static final int JOB_TOP_1_LAC = 10;
    public static final int JOB_TOP_1_CELL_ID = 11;
    public static final int JOB_TOP_1_LATITUDE = 12;
    public static final int JOB_TOP_1_LONGITUDE = 13;
    public static final int JOB_TOP_1_ADDRESSSTRING_NORM = 14;
    public static final int JOB_TOP_1_LABEL = 15;
    public static final int EVENING_LAC = 16;
    public static final int EVENING_CELL_ID = 17;
    public static final int EVENING_LATITUDE = 18;
    public static final int EVENING_LONGITUDE = 19;
    public static final int EVENING_ADDRESSSTRING_NORM = 20;
    public static final int EVENING_LABEL = 21;
    public static final int MORNING_LAC = 22;
    public static final int MORNING_CELL_ID = 23;
    public static final int MORNING_LATITUDE = 24;
    public static final int MORNING_LONGITUDE = 25;
    public static final int MORNING_ADDRESSSTRING_NORM = 26;
    public static final int MORNING_LABEL = 27;
    public static final int WEEKEND_LAC = 28;
    public static final int WEEKEND_CELL_ID = 29;
    public static final int WEEKEND_LATITUDE = 30;
    public static final int WEEKEND_LONGITUDE = 31;
    public static final int WEEKEND_ADDRESSSTRING_NORM = 32;
    public static final int WEEKEND_LABEL = 33;
    /**
     * The second-ranked home and job groups come after the evening, morning and weekend groups;
     * inserting a column anywhere shifts every later index.
     */
    public static final int HOME_TOP_2_LAC = 34;
    public static final int HOME_TOP_2_CELL_ID = 35;
    public static final int HOME_TOP_2_LATITUDE = 36;
    public static final int HOME_TOP_2_LONGITUDE = 37;
    public static final int HOME_TOP_2_ADDRESSSTRING_NORM = 38;
    public static final int HOME_TOP_2_LABEL = 39;
    public static final int JOB_TOP_2_LAC = 40;
    public static final int JOB_TOP_2_CELL_ID = 41;
    public static final int JOB_TOP_2_LATITUDE = 42;
    public static final int JOB_TOP_2_LONGITUDE = 43;
    public static final int JOB_TOP_2_ADDRESSSTRING_NORM = 44;
    public static final int JOB_TOP_2_LABEL = 45;
    public static final int WEEKEND_DAY_TOP_1_LAC = 46;
    public static final int WEEKEND_DAY_TOP_1_CELL_ID = 47;
    public static final int WEEKEND_DAY_TOP_1_LATITUDE = 48;
    public static final int WEEKEND_DAY_TOP_1_LONGITUDE = 49;
    public static final int WEEKEND_DAY_TOP_1_ADDRESSSTRING_NORM = 50;
    public static final int WEEKEND_DAY_TOP_1_LABEL = 51;
    public static final int WEEKEND_DAY_TOP_2_LAC = 52;
    public static final int WEEKEND_DAY_TOP_2_CELL_ID = 53;
    public static final int WEEKEND_DAY_TOP_2_LATITUDE = 54;
    public static final int WEEKEND_DAY_TOP_2_LONGITUDE = 55;
    public static final int WEEKEND_DAY_TOP_2_ADDRESSSTRING_NORM = 56;
    public static final int WEEKEND_DAY_TOP_2_LABEL = 57;
    public static final int WEEKEND_NIGHT_TOP_1_LAC = 58;
    public static final int WEEKEND_NIGHT_TOP_1_CELL_ID = 59;
    public static final int WEEKEND_NIGHT_TOP_1_LATITUDE = 60;
    public static final int WEEKEND_NIGHT_TOP_1_LONGITUDE = 61;
    public static final int WEEKEND_NIGHT_TOP_1_ADDRESSSTRING_NORM = 62;
    public static final int WEEKEND_NIGHT_TOP_1_LABEL = 63;
    public static final int WEEKEND_NIGHT_TOP_2_LAC = 64;
    public static final int WEEKEND_NIGHT_TOP_2_CELL_ID = 65;
    public static final int WEEKEND_NIGHT_TOP_2_LATITUDE = 66;
    public static final int WEEKEND_NIGHT_TOP_2_LONGITUDE = 67;
    public static final int WEEKEND_NIGHT_TOP_2_ADDRESSSTRING_NORM = 68;
    public static final int WEEKEND_NIGHT_TOP_2_LABEL = 69;


}
