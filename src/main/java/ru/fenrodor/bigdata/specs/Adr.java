/*
 * Describes a comma-separated record of 59 fields as named zero-based column indexes, along with
 * the record's delimiter, its expected field count and a storage path string. The index constants
 * run without gaps from SEQTYPE at 0 to END_MSG_CAUSE at 58, so LENGTH is both the field count and
 * one past the highest index. All members are static and the private constructor stops instances,
 * so the class holds no state. isValid decides whether a single field value counts as present.
 */
package ru.fenrodor.bigdata.specs;

public class Adr {

    /**
     * Equals the number of index constants below, 0 through 58, so a split line with at least this
     * many parts can be read at any of them.
     */
    private static final int LENGTH = 59;
    /**
     * A plain comma has no special meaning in a regular expression, so it needs no escaping if
     * passed to String.split; split without a limit drops trailing empty strings, so a line ending
     * in empty fields then yields fewer than LENGTH parts.
     */
    private static final String DELIMITER = ",";
    /**
     * Ends in a slash, so a file or subdirectory name can be appended directly.
     */
    private static final String PATH = "/user/anritsu/storage/ADR/";

    /**
     * Positions are zero-based; renumbering one constant changes which column every getter for it
     * reads, and LENGTH has to move with any added or removed column.
     */
    private static final int SEQTYPE = 0;
    private static final int START_TIME_STMP_SEC = 1;
    private static final int END_TIME_STMP_SEC = 2;
    private static final int LABEL_OPC = 3;
    private static final int LABEL_DPC = 4;
    private static final int CALL_TYPE = 5;
    private static final int CALLED_NO = 6;
    private static final int DTAP_CALLED_NOA = 7;
    private static final int CALLING_NO = 8;
    private static final int DTAP_CALLING_NOA = 9;
    private static final int LABEL_CIC = 10;
    private static final int SPEECH_DATA_IND = 11;
    private static final int CHANNEL_TYPE = 12;
    private static final int SPEECH_TYPE = 13;
    private static final int IMEI = 14;
    private static final int IMSI = 15;
    private static final int TMSI = 16;
    private static final int LAC_1 = 17;
    private static final int CELL_ID1 = 18;
    private static final int LAC_2 = 19;
    private static final int CELL_ID2 = 20;
    private static final int RESP_TIME = 21;
    private static final int HOLD_TIME = 22;
    private static final int WAIT_TIME = 23;
    private static final int CONV_TIME = 24;
    private static final int COMPL_TIME = 25;
    private static final int ASSIGNMENT_TIME = 26;
    private static final int TCH_ASSIGN_TIME = 27;
    private static final int PAGING_TIME = 28;
    private static final int SMS_LEN = 29;
    private static final int NO_OF_HNDOPERF = 30;
    private static final int BSSMAP_RR_CAUSE = 31;
    private static final int BSSMAP_CLEAR_CAUSE = 32;
    private static final int BSSMAP_LCS_CAUSE = 33;
    private static final int BSSMAP_RET_ERR_CAUSE = 34;
    private static final int MM_REJ_CAUSE = 35;
    private static final int CC_RELEASE_CAUSE = 36;
    private static final int RP_ERR_CAUSE = 37;
    private static final int DTAP_CP_ERR_CAUSE = 38;
    private static final int LAC_3 = 39;
    private static final int CELL_ID3 = 40;
    private static final int HO_REQUIREDCAUSE = 41;
    private static final int HO_FAIL_CAUSE = 42;
    private static final int OLD_MCC = 43;
    private static final int OLD_MNC = 44;
    private static final int LAC_OLD = 45;
    private static final int BSSMAP_ASSIGN_CIPHER_REJ_CAUSE = 46;
    private static final int NO_OF_HNDO_FAIL = 47;
    private static final int DISCONNECTION_CAUSE = 48;
    private static final int HANDOVER_REF1 = 49;
    private static final int HANDOVER_REF2 = 50;
    private static final int TRANSACTION_ID = 51;
    private static final int IMEISV = 52;
    private static final int TMSI_OLD = 53;
    private static final int IMSI_DETACH_STATUS = 54;
    private static final int LOC_UPD_TYPE = 55;
    private static final int CAUSE_LOCATION = 56;
    private static final int END_MSG = 57;
    private static final int END_MSG_CAUSE = 58;

    /**
     * Private, so the class is reached only through its static members.
     */
    private Adr() {
    }

    /**
     * Returns false for the one-character string "_" and for the empty string, true for anything
     * else, including " " or "__". The value must not be null: equals returns false for null, so
     * isEmpty is then called on null and throws NullPointerException.
     */
    public static boolean isValid(String value) {
        return !"_".equals(value) && !value.isEmpty();
    }

    public static int getLength() {
        return LENGTH;
    }

    public static String getDelimiter() {
        return DELIMITER;
    }

    public static String getPath() {
        return PATH;
    }

    public static int getSeqtype() {
        return SEQTYPE;
    }

    /**
     * Returns the same index, 1, as getStartTimeStmpSec further down; both read
     * START_TIME_STMP_SEC, so changing it moves both.
     */
    public static int getStarttimestmpsec() {
        return START_TIME_STMP_SEC;
    }

    /**
     * Same index, 2, as getEndTimeStmpSec; both read END_TIME_STMP_SEC.
     */
    public static int getEndtimestmpsec() {
        return END_TIME_STMP_SEC;
    }

    public static int getLabelOpc() {
        return LABEL_OPC;
    }

    public static int getLabelDpc() {
        return LABEL_DPC;
    }

    public static int getCallType() {
        return CALL_TYPE;
    }

    public static int getCalledNo() {
        return CALLED_NO;
    }

    public static int getDtapCalledNoa() {
        return DTAP_CALLED_NOA;
    }

    public static int getCallingNo() {
        return CALLING_NO;
    }

    public static int getDtapCallingNoa() {
        return DTAP_CALLING_NOA;
    }

    public static int getLabelCic() {
        return LABEL_CIC;
    }

    public static int getSpeechDataInd() {
        return SPEECH_DATA_IND;
    }

    public static int getChannelType() {
        return CHANNEL_TYPE;
    }

    public static int getSpeechType() {
        return SPEECH_TYPE;
    }

    public static int getImei() {
        return IMEI;
    }

    /**
     * Gives 15 here, while Cdr.getImsi gives 20 and DPI.getImsi gives 5; the layouts share getter
     * names but not positions, so the getter has to come from the class that matches the line
     * being read.
     */
    public static int getImsi() {
        return IMSI;
    }

    public static int getTmsi() {
        return TMSI;
    }

    public static int getLac1() {
        return LAC_1;
    }

    public static int getCellId1() {
        return CELL_ID1;
    }

    public static int getLac2() {
        return LAC_2;
    }

    public static int getCellId2() {
        return CELL_ID2;
    }

    public static int getRespTime() {
        return RESP_TIME;
    }

    public static int getHoldTime() {
        return HOLD_TIME;
    }

    public static int getWaitTime() {
        return WAIT_TIME;
    }

    public static int getConvTime() {
        return CONV_TIME;
    }

    public static int getComplTime() {
        return COMPL_TIME;
    }

    public static int getAssignmentTime() {
        return ASSIGNMENT_TIME;
    }

    public static int getTchAssignTime() {
        return TCH_ASSIGN_TIME;
    }

    public static int getPagingTime() {
        return PAGING_TIME;
    }

    public static int getSmsLen() {
        return SMS_LEN;
    }

    public static int getNoOfHndoperf() {
        return NO_OF_HNDOPERF;
    }

    public static int getBssmapRrCause() {
        return BSSMAP_RR_CAUSE;
    }

    public static int getBssmapClearCause() {
        return BSSMAP_CLEAR_CAUSE;
    }

    public static int getBssmapLcsCause() {
        return BSSMAP_LCS_CAUSE;
    }

    public static int getBssmapRetErrCause() {
        return BSSMAP_RET_ERR_CAUSE;
    }

    public static int getMmRejCause() {
        return MM_REJ_CAUSE;
    }

    public static int getCcReleaseCause() {
        return CC_RELEASE_CAUSE;
    }

    public static int getRpErrCause() {
        return RP_ERR_CAUSE;
    }

    public static int getDtapCpErrCause() {
        return DTAP_CP_ERR_CAUSE;
    }

    public static int getLac3() {
        return LAC_3;
    }

    public static int getCellId3() {
        return CELL_ID3;
    }

    public static int getHoRequiredcause() {
        return HO_REQUIREDCAUSE;
    }

    public static int getHoFailCause() {
        return HO_FAIL_CAUSE;
    }

    public static int getOldMcc() {
        return OLD_MCC;
    }

    public static int getOldMnc() {
        return OLD_MNC;
    }

    public static int getLacOld() {
        return LAC_OLD;
    }

    public static int getBssmapAssignCipherRejCause() {
        return BSSMAP_ASSIGN_CIPHER_REJ_CAUSE;
    }

    public static int getNoOfHndoFail() {
        return NO_OF_HNDO_FAIL;
    }

    public static int getDisconnectionCause() {
        return DISCONNECTION_CAUSE;
    }

    public static int getHandoverRef1() {
        return HANDOVER_REF1;
    }

    public static int getHandoverRef2() {
        return HANDOVER_REF2;
    }

    public static int getTransactionId() {
        return TRANSACTION_ID;
    }

    public static int getImeisv() {
        return IMEISV;
    }

    public static int getTmsiOld() {
        return TMSI_OLD;
    }

    public static int getImsiDetachStatus() {
        return IMSI_DETACH_STATUS;
    }

    public static int getLocUpdType() {
        return LOC_UPD_TYPE;
    }

    public static int getCauseLocation() {
        return CAUSE_LOCATION;
    }

    public static int getEndMsg() {
        return END_MSG;
    }

    /**
     * END_MSG_CAUSE, 58, is the last column, equal to LENGTH - 1.
     */
    public static int getEndMsgCause() {
        return END_MSG_CAUSE;
    }

    /**
     * Twin of getStarttimestmpsec with different casing; both return 1.
     */
    public static int getStartTimeStmpSec() {
        return START_TIME_STMP_SEC;
    }

    /**
     * Twin of getEndtimestmpsec; both return 2.
     */
    public static int getEndTimeStmpSec() {
        return END_TIME_STMP_SEC;
    }
}
