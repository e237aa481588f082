package ru.fenrodor.bigdata.secondary_sort;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.WritableComparable;

/**
 * Composite map output key of the secondary sort: the natural key, by which records are
 * partitioned and grouped, and a second part that orders the records of one natural key.
 */
public class ComparedKey implements WritableComparable<ComparedKey> {

    private String key;
    private String comparedValue;

    /**
     * Hadoop creates keys by reflection.
     */
    public ComparedKey() {
        this("", "");
    }

    public ComparedKey(String key, String comparedValue) {
        this.key = key;
        this.comparedValue = comparedValue;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeUTF(key);
        out.writeUTF(comparedValue);
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        key = in.readUTF();
        comparedValue = in.readUTF();
    }

    /**
     * By natural key, then by the second part.
     */
    @Override
    public int compareTo(ComparedKey other) {
        int result = key.compareTo(other.key);
        return result != 0 ? result : comparedValue.compareTo(other.comparedValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComparedKey that = (ComparedKey) o;

        return key.equals(that.key) && comparedValue.equals(that.comparedValue);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + comparedValue.hashCode();
    }

    @Override
    public String toString() {
        return key + "\t" + comparedValue;
    }
}
