package ru.fenrodor.bigdata.secondary_sort;

import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

/**
 * Orders keys by the natural key, then by the second part.
 */
public class CompositeKeyComparator extends WritableComparator {

    public CompositeKeyComparator() {
        super(ComparedKey.class, true);
    }

    @Override
    public int compare(WritableComparable a, WritableComparable b) {
        return ((ComparedKey) a).compareTo((ComparedKey) b);
    }
}
