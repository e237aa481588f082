package ru.fenrodor.bigdata.secondary_sort;

import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

/**
 * Groups by the natural key alone, so one reduce call gets every record of that key.
 */
public class GroupingKeyComparator extends WritableComparator {

    public GroupingKeyComparator() {
        super(ComparedKey.class, true);
    }

    @Override
    public int compare(WritableComparable a, WritableComparable b) {
        return ((ComparedKey) a).getKey().compareTo(((ComparedKey) b).getKey());
    }
}
