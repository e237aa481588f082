/*
 * Checks MapWritable's keys: an enum constant and a string or Text of its name address the same
 * entry, putIfAbsent keeps the first value, replace changes only entries that are present, and
 * toString prints key:value pairs.
 */
package ru.fenrodor.bigdata.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class MapWritableTest {

    enum Field { A, B }

    @Test
    public void enumAndStringKeysAddressOneEntry() {
        MapWritable map = new MapWritable();
        map.put(Field.A, "1");

        assertEquals("1", map.get(Field.A));
        // A get by enum returns a String, while a get by Text returns the Text value.
        assertEquals(new Text("1"), map.get(new Text("A")));

        map.put("A", "2");
        assertEquals("2", map.get(Field.A));
        assertEquals(1, map.size());
    }

    @Test
    public void putIfAbsentKeepsFirstAndReplaceOverwrites() {
        MapWritable map = new MapWritable();
        map.putIfAbsent(Field.A, "first");
        map.putIfAbsent("A", "second");
        assertEquals("first", map.get(Field.A));

        map.replace(Field.A, "third");
        map.replace(Field.B, "absent");
        assertEquals("third", map.get(Field.A));
        assertTrue(!map.containsKey(new Text("B")));
    }

    @Test
    public void printsKeyColonValuePairs() {
        MapWritable map = new MapWritable();
        map.put(Field.A, "1");
        map.put(Field.B, "2");

        String text = map.toString();
        // Either order is accepted, since the entry order is not fixed.
        assertTrue(text, text.equals("A:1, B:2") || text.equals("B:2, A:1"));
    }
}
