/*
 * Describes a comma-separated record of 39 fields as named zero-based column indexes, from
 * StartTimeSecond at 0 to Request_Content_Type at 38, with the delimiter and the expected field
 * count. Unlike the other layouts it has no path, no isValid and no private constructor, though
 * every member is static. The start and end times each take two adjacent columns, 0-1 and 2-3.
 */
package ru.fenrodor.bigdata.specs;

public class DPI {

    /**
     * If a value such as the URL at 32 or User_Agent at 33 holds a raw comma and the line is split
     * on this delimiter, the split yields more than LENGTH parts and every later column shifts by
     * one.
     */
    private static final String DELIMITER = ",";
    /**
     * Matches the 39 index constants; a split line needs at least this many parts before
     * Request_Content_Type at 38 can be read.
     */
    private static final int LENGTH = 39;

    /**
     * Constant names mix casings and are kept as they stand; their getters carry the same
     * spellings, such as getServer_IP and getMS_Port beside getMsIp.
     */
    private static final int StartTimeSecond = 0;
    private static final int StartTimeMilSec = 1;
    private static final int EndTimeSecond = 2;
    private static final int EndTimeMilSec = 3;
    private static final int AssociationFlag = 4;
    private static final int IMSI = 5;
    private static final int MSISDN = 6;
    private static final int IMEISV = 7;
    private static final int MS_IP = 8;
    private static final int Server_IP = 9;
    private static final int MS_Port = 10;
    private static final int Server_Port = 11;
    private static final int IP_Protocol = 12;
    private static final int APN = 13;
    private static final int Charging_Characteristics = 14;
    private static final int RAT_Type = 15;
    private static final int Serving_Node_IP = 16;
    private static final int Gateway_Node_IP = 17;
    private static final int CGI = 18;
    private static final int SAI = 19;
    private static final int RAI = 20;
    private static final int TAI = 21;
    private static final int ECGI = 22;
    private static final int LAI = 23;
    private static final int Uplink_Traffic = 24;
    private static final int Downlink_Traffic = 25;
    private static final int Uplink_Packets = 26;
    private static final int Downlink_Packets = 27;
    private static final int Protocol_Category = 28;
    private static final int Application = 29;
    private static final int Sub_Application = 30;
    private static final int EGN_Sub_Protocol = 31;
    private static final int URL = 32;
    private static final int User_Agent = 33;
    private static final int Status_Code = 34;
    private static final int Response_Content_Length = 35;
    private static final int Response_Content_Type = 36;
    private static final int Request_Content_Length = 37;
    private static final int Request_Content_Type = 38;

    public static String getDelimiter() {
        return DELIMITER;
    }

    public static int getLength() {
        return LENGTH;
    }

    public static int getStartTimeSecond() {
        return StartTimeSecond;
    }

    public static int getStartTimeMilSec() {
        return StartTimeMilSec;
    }

    public static int getEndTimeSecond() {
        return EndTimeSecond;
    }

    public static int getEndTimeMilSec() {
        return EndTimeMilSec;
    }

    public static int getAssociationFlag() {
        return AssociationFlag;
    }

    public static int getImsi() {
        return IMSI;
    }

    public static int getMsisdn() {
        return MSISDN;
    }

    public static int getImeisv() {
        return IMEISV;
    }

    /**
     * Columns 8 to 11 run MS_IP, Server_IP, MS_Port, Server_Port, so the two addresses come first
     * and their ports follow in the same order.
     */
    public static int getMsIp() {
        return MS_IP;
    }

    public static int getServer_IP() {
        return Server_IP;
    }

    public static int getMS_Port() {
        return MS_Port;
    }

    public static int getServer_Port() {
        return Server_Port;
    }

    public static int getIP_Protocol() {
        return IP_Protocol;
    }

    public static int getApn() {
        return APN;
    }

    public static int getCharging_Characteristics() {
        return Charging_Characteristics;
    }

    public static int getRAT_Type() {
        return RAT_Type;
    }

    public static int getServing_Node_IP() {
        return Serving_Node_IP;
    }

    public static int getGateway_Node_IP() {
        return Gateway_Node_IP;
    }

    public static int getCgi() {
        return CGI;
    }

    public static int getSai() {
        return SAI;
    }

    public static int getRai() {
        return RAI;
    }

    public static int getTai() {
        return TAI;
    }

    public static int getEcgi() {
        return ECGI;
    }

    public static int getLai() {
        return LAI;
    }

    /**
     * Traffic and packet counts take four adjacent columns, 24 to 27, with uplink before downlink
     * in each pair.
     */
    public static int getUplink_Traffic() {
        return Uplink_Traffic;
    }

    public static int getDownlink_Traffic() {
        return Downlink_Traffic;
    }

    public static int getUplink_Packets() {
        return Uplink_Packets;
    }

    public static int getDownlink_Packets() {
        return Downlink_Packets;
    }

    public static int getProtocol_Category() {
        return Protocol_Category;
    }

    public static int getApplication() {
        return Application;
    }

    public static int getSub_Application() {
        return Sub_Application;
    }

    public static int getEGN_Sub_Protocol() {
        return EGN_Sub_Protocol;
    }

    public static int getUrl() {
        return URL;
    }

    public static int getUser_Agent() {
        return User_Agent;
    }

    public static int getStatus_Code() {
        return Status_Code;
    }

    public static int getResponse_Content_Length() {
        return Response_Content_Length;
    }

    public static int getResponse_Content_Type() {
        return Response_Content_Type;
    }

    public static int getRequest_Content_Length() {
        return Request_Content_Length;
    }

    /**
     * Last column, LENGTH - 1 = 38.
     */
    public static int getRequest_Content_Type() {
        return Request_Content_Type;
    }
}
