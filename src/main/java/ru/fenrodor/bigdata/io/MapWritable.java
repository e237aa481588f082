package ru.fenrodor.bigdata.io;

import com.google.common.base.Joiner;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;

/**
 * Обёртка для стандартного <b>MapWritable</b>, которая в качестве ключей и значений
 * всегда отдаёт <i>Text</i> значения.
 *
 * При помощи этого класса можно просто и легко формировать словари для {@link org.apache.hadoop.mapred.SequenceFileOutputFormat}
 * вывода, как с ключами, указанными через <i>Enum</i>, так и при произвольных значениях ключей.
 */
public class MapWritable
        extends org.apache.hadoop.io.MapWritable {

    public Writable put(Enum<?> keyName, String value) {
        // Keys are stored as the constant's name in Text, so an enum key and the equal string key
        // address the same entry.
        return put(keyName.name(), value);
    }

    public Writable put(String key, String value) {
        return put(new Text(key), new Text(value));
    }

    public Writable putIfAbsent(Enum<?> keyName, String value) {
        return putIfAbsent(keyName.name(), value);
    }

    public Writable putIfAbsent(String key, String value) {
        return putIfAbsent(new Text(key), new Text(value));
    }

    public Writable replace(Enum<?> keyName, String value) {
        return replace(keyName.name(), value);
    }

    public Writable replace(String key, String value) {
        return replace(new Text(key), new Text(value));
    }


    public String get(Enum<?> key) {
        // An absent key makes the map return null, so this call then throws NullPointerException.
        return get(new Text(key.name())).toString();
    }


    /**
     * Entries print as key:value joined by ", ", e.g. A=1 and B=2 give "A:1, B:2".
     */
    @Override public String toString() {
        return Joiner
                .on(", ")
                .withKeyValueSeparator(":")
                .join(this);
    }
}
