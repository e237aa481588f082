/*
 * Checks Row on the DimDialDigitMask scheme: parsing a ;-separated line of 22 fields and printing
 * it back, refusing lines of another field count, a custom separator, array and list values, title
 * lines and clean. JUnit makes a new test instance per test, so every test starts with a fresh
 * row.
 */
package ru.fenrodor.bigdata.io.row;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.apache.hadoop.io.Text;
import org.junit.Test;

import ru.fenrodor.bigdata.specs.DimDialDigitMask;

public class RowTest {

    /**
     * One value per scheme field, with \N as the null marker in PARENT_CITY_ID.
     */
    private static final String LINE = "7900;7900000;7909999;79XXXXXXXXX;1;Op;Оп;2;Parent;Родитель;M1;495;"
            + "77;Moscow;Москва;\\N;7;Russia;Россия;Y;Москва;Moscow";

    private final Row<DimDialDigitMask> row = new Row<>(DimDialDigitMask.values());

    @Test
    public void parsesAndPrintsBackUnchanged() {
        assertTrue(row.set(LINE));

        assertEquals(LINE, row.toString());
        assertEquals(new Text(LINE), row.toText());
        assertEquals("Москва", row.getValue(DimDialDigitMask.CITY_NAME_RUS));
        // getValue gives an empty string for a null field, while getRawValue keeps the marker.
        assertEquals("", row.getValue(DimDialDigitMask.PARENT_CITY_ID));
        assertEquals("\\N", row.getRawValue(DimDialDigitMask.PARENT_CITY_ID));
    }

    @Test
    public void refusesOtherFieldCountAndKeepsRow() {
        row.set(LINE);

        // Both too few and too many fields return false and leave the earlier content in place.
        assertFalse(row.set("1;2;3"));
        assertFalse(row.set(LINE + ";extra"));
        assertEquals(LINE, row.toString());
    }

    @Test
    public void splitsOnLiteralSeparatorAndArrayDelimiter() {
        // The separator | is split on literally; as a regular expression it would split between
        // every character.
        Row<DimDialDigitMask> piped = new Row<>(DimDialDigitMask.values(), "|");
        String line = LINE.replace(';', '|');

        assertTrue(piped.set(line));
        assertEquals("Москва", piped.getValue(DimDialDigitMask.CITY_NAME_RUS));
        assertEquals(line, piped.toString());

        piped.setArrayFormat(".", "[", "]").setArrayValue(DimDialDigitMask.MASK, "79", "80");
        assertArrayEquals(new String[]{"79", "80"}, piped.getArrayValue(DimDialDigitMask.MASK));
    }

    @Test
    public void arrayAndListValuesRoundTrip() {
        // The empty middle element survives the round trip, and a field never set gives an empty
        // array and an empty list.
        row.setArrayValue(DimDialDigitMask.MASK, "79", "", "80");
        row.setListValue(DimDialDigitMask.CITY_ID, Arrays.asList("1", "2"));

        assertArrayEquals(new String[]{"79", "", "80"}, row.getArrayValue(DimDialDigitMask.MASK));
        assertEquals(Arrays.asList("1", "2"), row.getListValue(DimDialDigitMask.CITY_ID));
        assertArrayEquals(new String[0], row.getArrayValue(DimDialDigitMask.CITY_NAME));
        assertEquals(Collections.emptyList(), row.getListValue(DimDialDigitMask.CITY_NAME));
    }

    @Test
    public void titleLinesFollowTheScheme() {
        String title = "DIAL_DIGIT_KEY;START_RANGE;END_RANGE;MASK;NATIONAL_OPERATOR_CODE;NATIONAL_OPERATOR_NAME;"
                + "NATIONAL_OPERATOR_NAME_RUS;PARENT_OPERATOR_CODE;PARENT_OPERATOR_NAME;PARENT_OPERATOR_NAME_RUS;"
                + "MARKET_CODE;INTERNATIONAL_AREA_CODE;CITY_ID;CITY_NAME;CITY_NAME_RUS;PARENT_CITY_ID;COUNTRY_CODE;"
                + "COUNTRY_NAME;COUNTRY_NAME_RUS;LAND_MOBILE_IND;PARENT_CITY_NAME_RUS;PARENT_CITY_NAME";

        assertEquals(title, row.getTitleLine());
        assertEquals(title, Row.createTitleLine(DimDialDigitMask.values()));
        // The title line is the field names in scheme order, joined by the default or the given
        // separator.
        assertEquals(title.replace(';', '|'), row.getTitleLine("|"));
    }

    @Test
    public void cleanSetsEveryFieldToNull() {
        row.set(LINE);

        row.clean();

        // Every one of the 22 fields becomes the \N null marker.
        assertEquals(String.join(";", Collections.nCopies(22, "\\N")), row.toString());
    }
}
