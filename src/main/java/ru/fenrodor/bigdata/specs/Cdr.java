/*
 * Describes a pipe-separated record of 70 fields as named zero-based column indexes, from
 * RECORD_TYPE at 0 to TAP_DATA at 69, with the delimiter, the expected field count and a storage
 * path string. All members are static and the private constructor blocks instances. isValid is
 * this layout's field-presence test and, unlike the one in Adr, accepts "_" as a real value and
 * returns false for null instead of throwing.
 */
package ru.fenrodor.bigdata.specs;

public class Cdr {

    /**
     * Equal to the number of index constants, 0 through 69; with fewer parts in a split array,
     * reading TAP_DATA at 69 throws ArrayIndexOutOfBoundsException.
     */
    private static final int LENGTH = 70;
    /**
     * Escaped because a bare "|" in a regular expression is an alternation of two empty patterns
     * that matches at every position, so String.split would cut between every character; "\\|"
     * matches one literal pipe.
     */
    private static final String DELIMITER = "\\|";
    /**
     * Ends in a slash like the other layout paths, so a name can be appended directly.
     */
    private static final String PATH = "/user/cmd/storage/MAF5/";

    /**
     * The column constants are contiguous; inserting a column means shifting every later constant
     * and raising LENGTH together.
     */
    private static final int RECORD_TYPE = 0;
    private static final int SUBSCRIBER_NO = 1;
    private static final int CHANNEL_SEIZURE_DATE_TIME = 2;
    private static final int MESSAGE_SWITCH_ID = 3;
    private static final int US_SEQ_NO = 4;
    private static final int AT_FEATURE_CODE = 5;
    private static final int CALL_ACTION_CODE = 6;
    private static final int FEATURE_SELECTION_DT = 7;
    private static final int AT_CALL_DUR_SEC = 8;
    private static final int CALL_TO_TN_SGSN = 9;
    private static final int CALLING_NO_GGSN = 10;
    private static final int MPS_FILE_NUMBER = 11;
    private static final int MESSAGE_TYPE = 12;
    private static final int DURATION = 13;
    private static final int GUIDE_BY = 14;
    private static final int OUTCOLLECT_IND = 15;
    private static final int CATCHUP_IND = 16;
    private static final int DATA_VOLUME = 17;
    private static final int ORIGINAL_AMT = 18;
    private static final int ORIGINAL_AMT_GN = 19;
    private static final int IMSI = 20;
    private static final int IMEI = 21;
    private static final int EVENT_TYPE = 22;
    private static final int CELL_ID = 23;
    private static final int AC_AMT = 24;
    private static final int CALL_FORWARD_IND = 25;
    private static final int LAC = 26;
    private static final int PROVIDER_ID = 27;
    private static final int CALL_SOURCE = 28;
    private static final int RM_TAX_AMT_AIR = 29;
    private static final int WAIVED_CALL_IND = 30;
    private static final int BASIC_SERVICE_CODE = 31;
    private static final int BASIC_SERVICE_TYPE = 32;
    private static final int DIALED_DIGITS = 33;
    private static final int RECORD_ID = 34;
    private static final int TAX_ID = 35;
    private static final int CALCULATE_UC_RATE_IND = 36;
    private static final int SDR_AMOUNT = 37;
    private static final int UOM = 38;
    private static final int SUPPLEMENTRY_SRVC_CODE = 39;
    private static final int HOME_CTN = 40;
    private static final int TECHNOLOGY = 41;
    private static final int CHANEL_TYPE = 42;
    private static final int TRANSPARENCY_IND = 43;
    private static final int MS_CLASSMARK = 44;
    private static final int SS_PARAM_IP_ADDRESS = 45;
    private static final int ORIGINAL_CALL_TYPE = 46;
    private static final int ORIGINAL_CALL_NPI = 47;
    private static final int ORIGINAL_CALL_NUMBER = 48;
    private static final int SDR_EXCHANGE_RATE = 49;
    private static final int DUAL_SERVICE_TYPE = 50;
    private static final int DUAL_SERVICE_CODE = 51;
    private static final int CAMEL_SERVED_ADDRESS = 52;
    private static final int CAMEL_SERVICE_KEY = 53;
    private static final int CAMEL_MSC_ADDRESS = 54;
    private static final int CAMEL_REF_NUMBER = 55;
    private static final int CAMEL_DEST = 56;
    private static final int MSC_CHRG_TYPE_IND = 57;
    private static final int FILE_NAME = 58;
    private static final int COUNTRY_OF_ORIG = 59;
    private static final int REC_STATUS = 60;
    private static final int CALLED_COUNTRY_CODE = 61;
    private static final int CAMEL_CHARGE = 62;
    private static final int SDR_CAMEL_CHARGE = 63;
    private static final int FROM_PROVIDER_ID = 64;
    private static final int CALL_DESTINATION = 65;
    private static final int SS_ACTION_CODE = 66;
    private static final int NEW_BALANCE = 67;
    private static final int CHARGING_ID = 68;
    private static final int TAP_DATA = 69;

    /**
     * Blocks instances; every member is static.
     */
    private Cdr() {}

    /**
     * Returns false only for null or the empty string, and whitespace, "_" or any other text
     * counts as present. The null test comes first so isEmpty is never called on null:
     * isValid(null) is false and isValid("_") is true.
     */
    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }

    public static int getLength() {
        return LENGTH;
    }

    public static String getDelimiter() {
        return DELIMITER;
    }

    /**
     * Returns the constant string as is; nothing in this class builds or checks paths.
     */
    public static String getPath() {
        return PATH;
    }

    public static int getRecordType() {
        return RECORD_TYPE;
    }

    public static int getSubscriberNo() {
        return SUBSCRIBER_NO;
    }

    public static int getChannelSeizureDateTime() {
        return CHANNEL_SEIZURE_DATE_TIME;
    }

    public static int getMessageSwitchId() {
        return MESSAGE_SWITCH_ID;
    }

    public static int getUsSeqNo() {
        return US_SEQ_NO;
    }

    public static int getAtFeatureCode() {
        return AT_FEATURE_CODE;
    }

    public static int getCallActionCode() {
        return CALL_ACTION_CODE;
    }

    public static int getFeatureSelectionDt() {
        return FEATURE_SELECTION_DT;
    }

    /**
     * AT_CALL_DUR_SEC at 8 and DURATION at 13 are separate columns, so these getters do not alias
     * each other.
     */
    public static int getAtCallDurSec() {
        return AT_CALL_DUR_SEC;
    }

    public static int getCallToTnSgsn() {
        return CALL_TO_TN_SGSN;
    }

    public static int getCallingNoGgsn() {
        return CALLING_NO_GGSN;
    }

    public static int getMpsFileNumber() {
        return MPS_FILE_NUMBER;
    }

    public static int getMessageType() {
        return MESSAGE_TYPE;
    }

    public static int getDuration() {
        return DURATION;
    }

    public static int getGuideBy() {
        return GUIDE_BY;
    }

    public static int getOutcollectInd() {
        return OUTCOLLECT_IND;
    }

    public static int getCatchupInd() {
        return CATCHUP_IND;
    }

    public static int getDataVolume() {
        return DATA_VOLUME;
    }

    public static int getOriginalAmt() {
        return ORIGINAL_AMT;
    }

    public static int getOriginalAmtGn() {
        return ORIGINAL_AMT_GN;
    }

    /**
     * Index 20 here, against 15 in Adr and 5 in DPI under the same getter name, so the getter must
     * match the layout of the line being read.
     */
    public static int getImsi() {
        return IMSI;
    }

    public static int getImei() {
        return IMEI;
    }

    public static int getEventType() {
        return EVENT_TYPE;
    }

    public static int getCellId() {
        return CELL_ID;
    }

    public static int getAcAmt() {
        return AC_AMT;
    }

    public static int getCallForwardInd() {
        return CALL_FORWARD_IND;
    }

    public static int getLac() {
        return LAC;
    }

    public static int getProviderId() {
        return PROVIDER_ID;
    }

    public static int getCallSource() {
        return CALL_SOURCE;
    }

    public static int getRmTaxAmtAir() {
        return RM_TAX_AMT_AIR;
    }

    public static int getWaivedCallInd() {
        return WAIVED_CALL_IND;
    }

    public static int getBasicServiceCode() {
        return BASIC_SERVICE_CODE;
    }

    public static int getBasicServiceType() {
        return BASIC_SERVICE_TYPE;
    }

    public static int getDialedDigits() {
        return DIALED_DIGITS;
    }

    public static int getRecordId() {
        return RECORD_ID;
    }

    public static int getTaxId() {
        return TAX_ID;
    }

    public static int getCalculateUcRateInd() {
        return CALCULATE_UC_RATE_IND;
    }

    public static int getSdrAmount() {
        return SDR_AMOUNT;
    }

    public static int getUom() {
        return UOM;
    }

    public static int getSupplementrySrvcCode() {
        return SUPPLEMENTRY_SRVC_CODE;
    }

    public static int getHomeCtn() {
        return HOME_CTN;
    }

    public static int getTechnology() {
        return TECHNOLOGY;
    }

    public static int getChanelType() {
        return CHANEL_TYPE;
    }

    public static int getTransparencyInd() {
        return TRANSPARENCY_IND;
    }

    public static int getMsClassmark() {
        return MS_CLASSMARK;
    }

    public static int getSsParamIpAddress() {
        return SS_PARAM_IP_ADDRESS;
    }

    public static int getOriginalCallType() {
        return ORIGINAL_CALL_TYPE;
    }

    public static int getOriginalCallNpi() {
        return ORIGINAL_CALL_NPI;
    }

    public static int getOriginalCallNumber() {
        return ORIGINAL_CALL_NUMBER;
    }

    public static int getSdrExchangeRate() {
        return SDR_EXCHANGE_RATE;
    }

    public static int getDualServiceType() {
        return DUAL_SERVICE_TYPE;
    }

    public static int getDualServiceCode() {
        return DUAL_SERVICE_CODE;
    }

    public static int getCamelServedAddress() {
        return CAMEL_SERVED_ADDRESS;
    }

    public static int getCamelServiceKey() {
        return CAMEL_SERVICE_KEY;
    }

    public static int getCamelMscAddress() {
        return CAMEL_MSC_ADDRESS;
    }

    public static int getCamelRefNumber() {
        return CAMEL_REF_NUMBER;
    }

    public static int getCamelDest() {
        return CAMEL_DEST;
    }

    public static int getMscChrgTypeInd() {
        return MSC_CHRG_TYPE_IND;
    }

    /**
     * Returns a column index, 58, not a name; whatever text sits at that position comes from the
     * record itself.
     */
    public static int getFileName() {
        return FILE_NAME;
    }

    public static int getCountryOfOrig() {
        return COUNTRY_OF_ORIG;
    }

    public static int getRecStatus() {
        return REC_STATUS;
    }

    public static int getCalledCountryCode() {
        return CALLED_COUNTRY_CODE;
    }

    public static int getCamelCharge() {
        return CAMEL_CHARGE;
    }

    public static int getSdrCamelCharge() {
        return SDR_CAMEL_CHARGE;
    }

    /**
     * FROM_PROVIDER_ID at 64 and PROVIDER_ID at 27 are distinct columns.
     */
    public static int getFromProviderId() {
        return FROM_PROVIDER_ID;
    }

    public static int getCallDestination() {
        return CALL_DESTINATION;
    }

    public static int getSsActionCode() {
        return SS_ACTION_CODE;
    }

    public static int getNewBalance() {
        return NEW_BALANCE;
    }

    public static int getChargingId() {
        return CHARGING_ID;
    }

    /**
     * Highest index in the layout, LENGTH - 1 = 69, so any split result with at least 70 parts can
     * be read here.
     */
    public static int getTapData() {
        return TAP_DATA;
    }
}
