/*
 * Picks each record's reduce partition from the hash of key.getKey() alone, so records with equal
 * getKey() values share a partition whatever else the ComparedKey holds.
 */
package ru.fenrodor.bigdata.secondary_sort;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Partitioner;

public class KeyPartitioner extends Partitioner<ComparedKey, Text> {

    @Override
    public int getPartition(ComparedKey key, Text text, int capacity) {
        // The remainder lies between -capacity and capacity exclusive, so Math.abs maps it into
        // 0..capacity-1; a hash of -7 with capacity 3 gives -1, then 1.
        return Math.abs(key.getKey().hashCode() % capacity);
    }
}
