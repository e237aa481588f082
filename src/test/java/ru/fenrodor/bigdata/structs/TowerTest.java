/*
 * Checks Tower's emptiness and equality rules by building towers with the no-argument and
 * two-argument constructors and comparing the results.
 */
package ru.fenrodor.bigdata.structs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TowerTest {

    @Test
    public void emptyOnlyWhenBothFieldsHoldTheMarker() {
        Tower tower = new Tower();
        assertTrue(tower.isEmpty());

        tower.setCell("101");
        assertFalse(tower.isEmpty());
        // Setting just the first field makes the tower non-empty, even when the second field holds
        // this string.
        assertFalse(new Tower("7701", "LOCATION_NOT_FOUND").isEmpty());
    }

    @Test
    public void equalTowersHashAlike() {
        Tower tower = new Tower("7701", "101");

        assertEquals(new Tower("7701", "101"), tower);
        assertEquals(new Tower("7701", "101").hashCode(), tower.hashCode());
        // Argument order matters: swapping the two values gives a tower that is not equal.
        assertNotEquals(new Tower("101", "7701"), tower);
        assertNotEquals(new Tower("7701", "102"), tower);
    }
}
