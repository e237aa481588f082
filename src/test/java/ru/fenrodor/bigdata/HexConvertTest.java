/*
 * Checks HexConvert's hex-to-number and hex-to-date conversions, its rejection of an unknown unit
 * and its validity rule, with the default time zone pinned to GMT+03:00 for the class and restored
 * afterwards.
 */
package ru.fenrodor.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HexConvertTest {

    /** 2014-07-10T12:23:45.123Z */
    private static final String HEX = Long.toHexString(1404995025123L);

    private static TimeZone zone;

    @BeforeClass
    public static void fixZone() {
        // HexConvert's formats take the default zone when the class loads.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void convertsHexToDecimalAndDates() {
        assertEquals(1404995025123L, HexConvert.hexToDecimal(HEX));
        // Upper-case hex digits are accepted: FF is 255.
        assertEquals(255L, HexConvert.hexToDecimal("FF"));

        assertEquals("20140710", HexConvert.hexToDate(HEX));
        assertEquals("20140710", HexConvert.hexToDate(HEX, "days"));
        // The instant is 12:23:45.123 UTC, which is 15:23:45.123 in GMT+03:00, so each finer unit
        // appends the next field of that local time: hour 15, minute 23, second 45, milliseconds
        // 123.
        assertEquals("2014071015", HexConvert.hexToDate(HEX, "hours"));
        assertEquals("201407101523", HexConvert.hexToDate(HEX, "minutes"));
        assertEquals("20140710152345", HexConvert.hexToDate(HEX, "seconds"));
        assertEquals("20140710152345123", HexConvert.hexToDate(HEX, "millis"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsUnknownFormat() {
        HexConvert.hexToDate(HEX, "weeks");
    }

    @Test
    public void validity() {
        assertFalse(HexConvert.isValid("_"));
        assertFalse(HexConvert.isValid(""));
        assertTrue(HexConvert.isValid("0A"));
    }
}
