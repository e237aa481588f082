/*
 * Deprecated holder of a tab-separated SMS record layout: private constants give the path,
 * delimiter, expected field counts and the zero-based index of each column, and static getters
 * expose them. Apart from returning constants, its only logic is the status check in isValid.
 */
package ru.fenrodor.bigdata.specs;

@Deprecated
public class SmsProof {
    private static final String FILE_TYPE = "smsproof";
    /**
     * A full row has 15 fields (indices 0 to 14); a 13-field row holds only indices 0 to 12,
     * lacking PLATFORM_RES and SPLIT_CODE.
     */
    private static final int LENGTH = 15;
    private static final int NO_LENGTH = 13;
    private static final String PATH = "/user/smsproof/storage";
    private static final String DELIMETR = "\t";
    private static final int UNIQ_ID = 0;
    private static final int MSG_ID = 1;
    private static final int DATE_TIME = 2;
    private static final int A_NUMBER = 3;
    private static final int B_NUMBER = 4;
    private static final int SMSC_SCCP_GT = 5;
    private static final int SMSC_MAP_GT = 6;
    private static final int MSC_GT = 7;
    private static final int IMSI = 8;
    private static final int DELIVERY_STATUS = 9;
    private static final int ERROR_CODE = 10;
    private static final int BLOCK_TYPE = 11;
    private static final int SMS_TXT = 12;
    private static final int PLATFORM_RES = 13;
    private static final int SPLIT_CODE = 14;

    /**
     * Returns false only for the empty string; any other value, null included, gives true because
     * equals is called on the literal, not on status.
     */
    public static boolean isValid(String status){
        return ("".equals(status)) ? false : true;
    }


    public static String getPath() {
        return PATH;
    }

    public static String getDelimetr() {
        return DELIMETR;
    }

    /**
     * Returns the column index 14, not a split code value.
     */
    public static int getSplitCode() {
        return SPLIT_CODE;
    }

    public static int getLength() {
        return LENGTH;
    }

    public static int getNoLength() {
        return NO_LENGTH;
    }

    public static int getUniqId() {
        return UNIQ_ID;
    }

    public static int getMsgId() {
        return MSG_ID;
    }

    public static int getDateTime() {
        return DATE_TIME;
    }

    public static int getANumber() {
        return A_NUMBER;
    }

    public static int getBNumber() {
        return B_NUMBER;
    }

    public static int getSmscSccpGt() {
        return SMSC_SCCP_GT;
    }

    public static int getSmscMapGt() {
        return SMSC_MAP_GT;
    }

    public static int getMscGt() {
        return MSC_GT;
    }

    public static int getImsi() {
        return IMSI;
    }

    public static int getDeliveryStatus() {
        return DELIVERY_STATUS;
    }

    public static int getErrorCode() {
        return ERROR_CODE;
    }

    public static int getBlockType() {
        return BLOCK_TYPE;
    }

    public static int getSmsTxt() {
        return SMS_TXT;
    }

    public static int getPlatformRes() {
        return PLATFORM_RES;
    }

}
