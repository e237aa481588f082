/*
 * Deprecated layout for tab-separated records of 18 fields, of which only columns 2, 4 and 15 get
 * named indexes; it also names a file type and an output path.
 */
package ru.fenrodor.bigdata.specs;

@Deprecated
public class Antispam {

    private static final String FILE_TYPE = "antispam";
    private static final String PATH = "/user/jdoe/adhoc/asmith/output/";
    /**
     * Written as backslash-t, which as a regular expression such as String.split takes matches one
     * tab character.
     */
    private static final String DELIMITER = "\\t";
    private static final int LENGTH = 18;

    private static final int TR_TIME = 2;
    private static final int CTN = 4;
    private static final int SPAM_ID = 15;

    public static String getFileType() {
        return FILE_TYPE;
    }

    public static String getPath() {
        return PATH;
    }

    public static String getDelimiter() {
        return DELIMITER;
    }

    public static int getLength() {
        return LENGTH;
    }

    public static int getTrTime() {
        return TR_TIME;
    }

    public static int getCtn() {
        return CTN;
    }

    public static int getSpamId() {
        return SPAM_ID;
    }
}
