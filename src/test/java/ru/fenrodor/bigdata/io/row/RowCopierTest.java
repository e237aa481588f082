/*
 * Checks that RowCopier copies fields between two row schemes by matching constant names and
 * rewrites the source's null marker as the target's.
 */
package ru.fenrodor.bigdata.io.row;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RowCopierTest {

    enum Source implements RowScheme {
        ID, NAME, ONLY_SOURCE, CITY;

        @Override public String getNullValueIndicator() { return "\\N"; }
        @Override public String getSeparator() { return ";"; }
    }

    enum Target implements RowScheme {
        CITY, ONLY_TARGET, ID, NAME;

        @Override public String getNullValueIndicator() { return "NULL"; }
        @Override public String getSeparator() { return ","; }
    }

    @Test
    public void copiesSharedFieldsAndTranslatesNull() {
        Row<Source> source = new Row<>(Source.values());
        source.set("1;\\N;skip;Moscow");
        Row<Target> target = new Row<>(Target.values());
        target.set("old,keep,old,old");

        int copied = new RowCopier<>(Source.class, Target.class).copyFields(source, target);

        assertEquals(3, copied);
        // ID, NAME and CITY are shared, so 3 fields are copied. ONLY_TARGET keeps keep, the
        // source's \N in NAME becomes NULL, and the values follow the target's order and comma
        // separator.
        assertEquals("Moscow,keep,1,NULL", target.toString());
    }
}
