/*
 * Describes a fixed layout of comma-separated records with 100 fields: a storage path, the
 * delimiter, the field count, and the zero-based position of every named field. All of these are
 * compile-time constants read through static getters. Column indexes run contiguously from 0 to
 * 99, so the highest index is one less than the field count and each index belongs to exactly one
 * field. isValid is the only method with logic; it tells whether a single field's text holds a
 * value. The class keeps no state and cannot be instantiated, so every use goes through its static
 * members.
 */
package ru.fenrodor.bigdata.specs;

/**
 * Holds only static final constants and their accessors, with no per-row data. Reading a value
 * means indexing a row the caller has split, using one of these getters as the position.
 */
public class Tdr {
    /**
     * Number of fields in one record. It equals the highest field index (99, SMS_MESSAGE_FLAG)
     * plus one, so adding or removing a column means changing this value and every later index
     * together.
     */
    private static final int LENGTH = 100;
    /**
     * Passed to String.split, this is read as a regular expression, but a comma has no special
     * meaning there, so it matches literally. Without a negative limit, split drops trailing empty
     * strings, giving fewer than 100 pieces for a row that ends in empty fields.
     */
    private static final String DELIMITER = ",";
    /**
     * Directory string that ends in a slash, so a file name can be appended directly to form a
     * full path.
     */
    private static final String PATH = "/user/anritsu/storage/TDR/";
    /**
     * First field. Positions from here down follow column order, each one more than the line
     * before it.
     */
    private static final int DIALOGUE_INDICATOR = 0;
    private static final int SEQTYPE = 1;
    private static final int START_DATE_AND_TIME = 2;
    private static final int END_DATE_AND_TIME = 3;
    private static final int SEQUENCE_TERMINATION_CAUSE = 4;
    private static final int VIOLATION = 5;
    private static final int TIMEOUT = 6;
    private static final int MAJOR_OR_MINOR = 7;
    private static final int LABEL_OPC = 8;
    private static final int LABEL_DPC = 9;
    private static final int SLR = 10;
    private static final int DLR = 11;
    private static final int COMPL_TIME = 12;
    private static final int SIO = 13;
    private static final int CALLED_SSN = 14;
    private static final int TRANSPORT_ASSOCIATION = 15;
    private static final int D_RNTI = 16;
    private static final int TARGET_CELL_ID = 17;
    private static final int REQ_DL_MAX_BIT_RATE = 18;
    private static final int REQ_DL_GURANTEED_BIT_RATE = 19;
    private static final int REQ_UL_MAX_BIT_RATE = 20;
    private static final int REQ_UL_GURANTEED_BIT_RATE = 21;
    private static final int ASSGN_DL_MAX_BIT_RATE = 22;
    private static final int ASSGN_UL_MAX_BIT_RATE = 23;
    private static final int RAB_ID = 24;
    private static final int LAC_1 = 25;
    private static final int LAC_2 = 26;
    private static final int LAC_3 = 27;
    private static final int TRANSPORT_LAYER_ADDRESS = 28;
    private static final int RAC_1 = 29;
    private static final int RAC_2 = 30;
    private static final int RAC_3 = 31;
    private static final int IU_RELEASE_CAUSE = 32;
    private static final int SECURITY_MODE_REJ_CAUSE = 33;
    private static final int PAGING_CAUSE = 34;
    private static final int RELOC_CAUSE = 35;
    private static final int RELOC_TYPE = 36;
    private static final int RELOC_FAIL_CAUSE = 37;
    private static final int RELOC_CANCEL_CAUSE = 38;
    private static final int RAB_REL_CAUSE = 39;
    private static final int TRAFFIC_CLASS = 40;
    private static final int OLD_MCC = 41;
    private static final int OLD_MNC = 42;
    private static final int LOC_UPD_TYPE = 43;
    private static final int MM_REJ_CAUSE = 44;
    private static final int CM_SERV_REQ_TYPE = 45;
    private static final int RESP_TIME = 46;
    private static final int WAIT_TIME = 47;
    private static final int CALL_ON_HOLD_TIME = 48;
    private static final int CC_OPER_CODE_1 = 49;
    private static final int CC_OPER_CODE_2 = 50;
    private static final int CALL_TYPE = 51;
    private static final int DISCONNECTION_CAUSE = 52;
    private static final int DTMF_REJ_CAUSE = 53;
    private static final int CC_RELEASE = 54;
    private static final int NO_CLI_CAUSE = 55;
    private static final int HOLD_RETRIEVE_REJ_CAUSE = 56;
    private static final int NUM_OF_DTMF_BITS = 57;
    private static final int SMS_LEN = 58;
    private static final int TP_REF_NO = 59;
    private static final int CP_ERR_CAUSE = 60;
    private static final int RP_ERR_CAUSE = 61;
    private static final int TP_PROTO_IDENTIFIER = 62;
    private static final int TP_CMD_TYPE = 63;
    private static final int TP_STATUS = 64;
    private static final int TP_FAILURE_CAUSE = 65;
    private static final int SS_OPER_CODE_1 = 66;
    private static final int SS_OPER_CODE_2 = 67;
    private static final int IMSI = 68;
    private static final int IMEI = 69;
    private static final int IMEISV = 70;
    private static final int TMSI = 71;
    private static final int TMSI_OLD = 72;
    private static final int CALLED_NO = 73;
    private static final int CALLING_NO = 74;
    private static final int REDIRECTING_PTY_OR_SMSC_NO = 75;
    private static final int HOLD_TIME = 76;
    private static final int CONV_TIME = 77;
    private static final int CALLED_NOA = 78;
    private static final int CALLING_NOA = 79;
    private static final int REDIRECTING_PTY_OR_SMSC_NOA = 80;
    private static final int TRANSACTION_ID = 81;
    private static final int LAC_OLD = 82;
    private static final int LAC_NEW = 83;
    private static final int SAC_1 = 84;
    private static final int SAC_2 = 85;
    private static final int RANAP_MESSAGE_FLAG1 = 86;
    private static final int RAB_ASSIGNMENT_FAILURE_CAUSE = 87;
    private static final int PAGING_AREA_ID = 88;
    private static final int TRANSFER_DELAY = 89;
    private static final int RAB_SETUP_TIME = 90;
    private static final int CM_SERVICE_ACCEPT_TIME = 91;
    private static final int CC_MESSAGE_FLAG1 = 92;
    private static final int PAGING_REPETITION_COUNT = 93;
    private static final int GLOBAL_RNC_ID = 94;
    private static final int TARGET_RNC_ID = 95;
    private static final int QOS_FLAG = 96;
    private static final int NO_RAB_SUBFLOWS = 97;
    private static final int MM_MESSAGE_FLAG = 98;
    private static final int SMS_MESSAGE_FLAG = 99;

    /**
     * Private, so no instance can be created; there are no instance fields for one to hold anyway.
     */
    private Tdr() {}

    /**
     * Rejects the placeholder "_" and the empty string; anything else counts as present, including
     * whitespace-only text such as " ", since nothing is trimmed. For example, "_" gives false, ""
     * gives false and "0" gives true.
     */
    public static boolean isValid(final String field) {
        // The literal sits on the left of equals, so that comparison alone tolerates null. But
        // field.isEmpty() then runs on the null and throws NullPointerException, so a null
        // argument is not a valid input.
        return !"_".equals(field) && !field.isEmpty();
    }

    /**
     * Returns 100. Reading index 99 throws ArrayIndexOutOfBoundsException on a split row with
     * fewer than 100 columns, so comparing a row's length against this value guards every getter
     * at once.
     */
    public static int getLength() {
        return LENGTH;
    }

    /**
     * Returns ",". As an example of pairing it with getLength, splitting "a,b" on it yields 2
     * pieces, far short of the 100 a record needs.
     */
    public static String getDelimiter() {
        return DELIMITER;
    }

    /**
     * Returns the constant path unchanged; nothing here lists, creates or checks the directory.
     */
    public static String getPath() {
        return PATH;
    }

    /**
     * Returns 0, the first comma-separated field of a row.
     */
    public static int getDialogueIndicator() {
        return DIALOGUE_INDICATOR;
    }

    public static int getSeqtype() {
        return SEQTYPE;
    }

    /**
     * Returns index 2, with the end time next to it at 3. This class defines no date pattern, so
     * the field's text is left for the caller to parse.
     */
    public static int getStartDateAndTime() {
        return START_DATE_AND_TIME;
    }

    public static int getEndDateAndTime() {
        return END_DATE_AND_TIME;
    }

    public static int getSequenceTerminationCause() {
        return SEQUENCE_TERMINATION_CAUSE;
    }

    public static int getViolation() {
        return VIOLATION;
    }

    public static int getTimeout() {
        return TIMEOUT;
    }

    public static int getMajorOrMinor() {
        return MAJOR_OR_MINOR;
    }

    public static int getLabelOpc() {
        return LABEL_OPC;
    }

    public static int getLabelDpc() {
        return LABEL_DPC;
    }

    public static int getSlr() {
        return SLR;
    }

    public static int getDlr() {
        return DLR;
    }

    public static int getComplTime() {
        return COMPL_TIME;
    }

    public static int getSio() {
        return SIO;
    }

    public static int getCalledSsn() {
        return CALLED_SSN;
    }

    public static int getTransportAssociation() {
        return TRANSPORT_ASSOCIATION;
    }

    /**
     * Returns 16, the position of D_RNTI, directly before TARGET_CELL_ID at 17.
     */
    public static int getdRnti() {
        return D_RNTI;
    }

    public static int getTargetCellId() {
        return TARGET_CELL_ID;
    }

    public static int getReqDlMaxBitRate() {
        return REQ_DL_MAX_BIT_RATE;
    }

    /**
     * Returns 19. The requested bit-rate fields run 18 to 21, alternating downlink and uplink,
     * with maximum before guaranteed in each pair.
     */
    public static int getReqDlGuranteedBitRate() {
        return REQ_DL_GURANTEED_BIT_RATE;
    }

    public static int getReqUlMaxBitRate() {
        return REQ_UL_MAX_BIT_RATE;
    }

    public static int getReqUlGuranteedBitRate() {
        return REQ_UL_GURANTEED_BIT_RATE;
    }

    public static int getAssgnDlMaxBitRate() {
        return ASSGN_DL_MAX_BIT_RATE;
    }

    public static int getAssgnUlMaxBitRate() {
        return ASSGN_UL_MAX_BIT_RATE;
    }

    public static int getRabId() {
        return RAB_ID;
    }

    /**
     * LAC_1 to LAC_3 occupy 25, 26 and 27, while RAC_1 to RAC_3 take 29 to 31, with
     * TRANSPORT_LAYER_ADDRESS at 28 between them, so the two triples are not one contiguous block.
     */
    public static int getLac1() {
        return LAC_1;
    }

    public static int getLac2() {
        return LAC_2;
    }

    public static int getLac3() {
        return LAC_3;
    }

    public static int getTransportLayerAddress() {
        return TRANSPORT_LAYER_ADDRESS;
    }

    public static int getRac1() {
        return RAC_1;
    }

    public static int getRac2() {
        return RAC_2;
    }

    public static int getRac3() {
        return RAC_3;
    }

    public static int getIuReleaseCause() {
        return IU_RELEASE_CAUSE;
    }

    public static int getSecurityModeRejCause() {
        return SECURITY_MODE_REJ_CAUSE;
    }

    public static int getPagingCause() {
        return PAGING_CAUSE;
    }

    public static int getRelocCause() {
        return RELOC_CAUSE;
    }

    public static int getRelocType() {
        return RELOC_TYPE;
    }

    public static int getRelocFailCause() {
        return RELOC_FAIL_CAUSE;
    }

    public static int getRelocCancelCause() {
        return RELOC_CANCEL_CAUSE;
    }

    public static int getRabRelCause() {
        return RAB_REL_CAUSE;
    }

    public static int getTrafficClass() {
        return TRAFFIC_CLASS;
    }

    public static int getOldMcc() {
        return OLD_MCC;
    }

    public static int getOldMnc() {
        return OLD_MNC;
    }

    public static int getLocUpdType() {
        return LOC_UPD_TYPE;
    }

    public static int getMmRejCause() {
        return MM_REJ_CAUSE;
    }

    public static int getCmServReqType() {
        return CM_SERV_REQ_TYPE;
    }

    public static int getRespTime() {
        return RESP_TIME;
    }

    public static int getWaitTime() {
        return WAIT_TIME;
    }

    public static int getCallOnHoldTime() {
        return CALL_ON_HOLD_TIME;
    }

    /**
     * Returns 49. The second operation code follows at 50, and SS_OPER_CODE_1 and SS_OPER_CODE_2
     * repeat the same pairing at 66 and 67.
     */
    public static int getCcOperCode1() {
        return CC_OPER_CODE_1;
    }

    public static int getCcOperCode2() {
        return CC_OPER_CODE_2;
    }

    public static int getCallType() {
        return CALL_TYPE;
    }

    public static int getDisconnectionCause() {
        return DISCONNECTION_CAUSE;
    }

    public static int getDtmfRejCause() {
        return DTMF_REJ_CAUSE;
    }

    public static int getCcRelease() {
        return CC_RELEASE;
    }

    public static int getNoCliCause() {
        return NO_CLI_CAUSE;
    }

    public static int getHoldRetrieveRejCause() {
        return HOLD_RETRIEVE_REJ_CAUSE;
    }

    public static int getNumOfDtmfBits() {
        return NUM_OF_DTMF_BITS;
    }

    public static int getSmsLen() {
        return SMS_LEN;
    }

    public static int getTpRefNo() {
        return TP_REF_NO;
    }

    public static int getCpErrCause() {
        return CP_ERR_CAUSE;
    }

    public static int getRpErrCause() {
        return RP_ERR_CAUSE;
    }

    public static int getTpProtoIdentifier() {
        return TP_PROTO_IDENTIFIER;
    }

    public static int getTpCmdType() {
        return TP_CMD_TYPE;
    }

    public static int getTpStatus() {
        return TP_STATUS;
    }

    public static int getTpFailureCause() {
        return TP_FAILURE_CAUSE;
    }

    public static int getSsOperCode1() {
        return SS_OPER_CODE_1;
    }

    public static int getSsOperCode2() {
        return SS_OPER_CODE_2;
    }

    /**
     * Returns 68, the 69th field counting from one. IMSI, IMEI and IMEISV sit together at 68, 69
     * and 70.
     */
    public static int getImsi() {
        return IMSI;
    }

    public static int getImei() {
        return IMEI;
    }

    public static int getImeisv() {
        return IMEISV;
    }

    public static int getTmsi() {
        return TMSI;
    }

    public static int getTmsiOld() {
        return TMSI_OLD;
    }

    public static int getCalledNo() {
        return CALLED_NO;
    }

    public static int getCallingNo() {
        return CALLING_NO;
    }

    public static int getRedirectingPtyOrSmscNo() {
        return REDIRECTING_PTY_OR_SMSC_NO;
    }

    public static int getHoldTime() {
        return HOLD_TIME;
    }

    public static int getConvTime() {
        return CONV_TIME;
    }

    public static int getCalledNoa() {
        return CALLED_NOA;
    }

    public static int getCallingNoa() {
        return CALLING_NOA;
    }

    public static int getRedirectingPtyOrSmscNoa() {
        return REDIRECTING_PTY_OR_SMSC_NOA;
    }

    public static int getTransactionId() {
        return TRANSACTION_ID;
    }

    /**
     * LAC_OLD and LAC_NEW at 82 and 83 are separate positions from LAC_1 to LAC_3 at 25 to 27.
     */
    public static int getLacOld() {
        return LAC_OLD;
    }

    public static int getLacNew() {
        return LAC_NEW;
    }

    public static int getSac1() {
        return SAC_1;
    }

    public static int getSac2() {
        return SAC_2;
    }

    public static int getRanapMessageFlag1() {
        return RANAP_MESSAGE_FLAG1;
    }

    public static int getRabAssignmentFailureCause() {
        return RAB_ASSIGNMENT_FAILURE_CAUSE;
    }

    public static int getPagingAreaId() {
        return PAGING_AREA_ID;
    }

    public static int getTransferDelay() {
        return TRANSFER_DELAY;
    }

    public static int getRabSetupTime() {
        return RAB_SETUP_TIME;
    }

    public static int getCmServiceAcceptTime() {
        return CM_SERVICE_ACCEPT_TIME;
    }

    public static int getCcMessageFlag1() {
        return CC_MESSAGE_FLAG1;
    }

    public static int getPagingRepetitionCount() {
        return PAGING_REPETITION_COUNT;
    }

    public static int getGlobalRncId() {
        return GLOBAL_RNC_ID;
    }

    public static int getTargetRncId() {
        return TARGET_RNC_ID;
    }

    public static int getQosFlag() {
        return QOS_FLAG;
    }

    /**
     * Returns 97, three below the field count, just before the two message-flag fields at 98 and
     * 99.
     */
    public static int getNoRabSubflows() {
        return NO_RAB_SUBFLOWS;
    }

    public static int getMmMessageFlag() {
        return MM_MESSAGE_FLAG;
    }

    /**
     * Returns 99, the last valid index. For a row of exactly 100 columns this is the same slot as
     * row[getLength() - 1].
     */
    public static int getSmsMessageFlag() {
        return SMS_MESSAGE_FLAG;
    }
}
