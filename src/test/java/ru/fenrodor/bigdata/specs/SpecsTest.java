package ru.fenrodor.bigdata.specs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class SpecsTest {

    private static final DateTime NOON = new DateTime(2014, 7, 10, 12, 30, 0, 0);

    /** A line of count fields "f0", "f1", ..., with the given positions replaced. */
    private static String line(String delimiter, int count, Object... replacements) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            fields.add("f" + i);
        }
        for (int i = 0; i < replacements.length; i += 2) {
            fields.set((Integer) replacements[i], (String) replacements[i + 1]);
        }
        return String.join(delimiter, fields);
    }

    @Test
    public void dimBsPositionParsesFieldsNullsAndDates() {
        DimBsPosition position = new DimBsPosition(line("\u0001", 19,
                2, "\\N", 10, "2014-07-10 12:30:00.0", 11, "\\N"));

        assertTrue(position.isValid());
        assertEquals("f0", position.POSITION_CODE);
        assertNull(position.POSITION_NAME);
        assertEquals("f5", position.POSITION_LATITUDE);
        assertEquals(NOON, position.EFFECTIVE_DATE);
        assertNull(position.EXPIRATION_DATE);
        assertEquals("f18", position.GEOREGION_NAME);

        DimBsPosition shorter = new DimBsPosition(line("\u0001", 18));
        assertFalse(shorter.isValid());
        assertNull(shorter.POSITION_CODE);
    }

    @Test
    public void dimCramerOssSectorsParsesFieldsNullsAndDates() {
        DimCramerOssSectors sector = new DimCramerOssSectors(line("\u0001", 12,
                1, "\\N", 7, "\\N", 8, "2014-07-10 12:30:00.0"));

        assertTrue(sector.isValid());
        assertEquals("f0", sector.LAC);
        assertNull(sector.CELL_ID);
        assertNull(sector.EFFECTIVE_DATE);
        assertEquals(NOON, sector.EXPIRATION_DATE);
        assertEquals("f11", sector.SECTOR_ANGLE);
        assertFalse(new DimCramerOssSectors(line("\u0001", 13)).isValid());
    }

    @Test
    public void subscriberSimTrimsNumberAndParsesDates() {
        SubscriberSim sim = new SubscriberSim(line("\u0001", 17,
                1, " 903\t1234567 ", 4, "2014-07-10 12:30:00.0", 10, "\\N", 11, "\\N", 12, "250991234567890"));

        assertTrue(sim.isValid());
        assertEquals("f0", sim.BAN);
        assertEquals("9031234567", sim.SUBSCRIBER_NO);
        assertEquals(NOON, sim.SYS_CREATION_DATE);
        assertNull(sim.EXP_DATE_TIME);
        assertEquals("250991234567890", sim.IMSI);
        assertEquals("f16", sim.SIM_SERIAL_NO_V);
        assertFalse(new SubscriberSim(line("\u0001", 16)).isValid());
    }

    @Test
    public void imsiTmsiParsesFieldsWithEmptyAsNull() {
        ImsiTmsi record = new ImsiTmsi(line(",", 21, 0, "2014-07-10 12:30:00.123", 3, "", 20, ""));

        assertTrue(record.isValid());
        assertEquals(NOON.plusMillis(123), record.DATE_TIME);
        assertEquals("f2", record.IMSI);
        assertNull(record.TMSI);
        assertEquals("f19", record.LAC_OLD);
        assertNull(record.RANAP_MESSAGE_FLAG1);

        ImsiTmsi withComma = new ImsiTmsi(line(",", 21, 5, "1,2"));
        assertFalse(withComma.isValid());
        assertNull(withComma.IMSI);
    }

    @Test
    public void isValidRules() {
        assertFalse(Adr.isValid("_"));
        assertFalse(Adr.isValid(""));
        assertTrue(Adr.isValid("250"));

        assertFalse(Tdr.isValid("_"));
        assertFalse(Tdr.isValid(""));
        assertTrue(Tdr.isValid(" "));

        assertFalse(Cdr.isValid(null));
        assertFalse(Cdr.isValid(""));
        assertTrue(Cdr.isValid("_"));

        assertFalse(SmsProof.isValid(""));
        assertTrue(SmsProof.isValid(null));
        assertTrue(SmsProof.isValid("_"));
    }
}
