package ru.fenrodor.bigdata.io.row;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

import ru.fenrodor.bigdata.structs.Pair;

/**
 * Interchange values for cross binding fields between two different schemes.
 *
 * This class needs to transfer data from one container scheme to another container scheme, as they have the same field name.
 * Use String-like containers, with escaping symbols (for container 1 and 2)!
 */
public class RowCopier<SOURCE_ROW_SCHEME extends Enum<SOURCE_ROW_SCHEME> & RowScheme,
        TARGET_ROW_SCHEME extends Enum<TARGET_ROW_SCHEME> & RowScheme> {


    protected final Set<Pair<SOURCE_ROW_SCHEME, TARGET_ROW_SCHEME>> crossKeys;


    public RowCopier(Class<SOURCE_ROW_SCHEME> sourceRowSchemeClass, Class<TARGET_ROW_SCHEME> targetRowSchemeClass) {
        Set<String> sourceKeys = getEnumFieldsNameSet(sourceRowSchemeClass.getEnumConstants());
        Set<String> targetKeys = getEnumFieldsNameSet(targetRowSchemeClass.getEnumConstants());

        // Holds only the names present in both schemes; fields of one scheme alone are never
        // copied.
        Set<String> commonKeys = Sets.intersection(sourceKeys, targetKeys);

        crossKeys = new HashSet<>();

        /* Pair each common field name with its constant in both schemes */
        for (String key : commonKeys) {
            // Cannot throw, since each name came from the constants of both enum classes.
            SOURCE_ROW_SCHEME sourceKey = Enum.valueOf(sourceRowSchemeClass, key);
            TARGET_ROW_SCHEME targetKey = Enum.valueOf(targetRowSchemeClass, key);

            Pair<SOURCE_ROW_SCHEME, TARGET_ROW_SCHEME> keyPair = new Pair<>(sourceKey, targetKey);
            crossKeys.add(keyPair);
        }
    }


    public Set<Pair<SOURCE_ROW_SCHEME, TARGET_ROW_SCHEME>> getCrossKeys() {
        return crossKeys;
    }

    /**
     * Overwrites every shared field in the target and returns the count of shared fields, even
     * when no value changed.
     */
    public int copyFields(Row<SOURCE_ROW_SCHEME> sourceRow, Row<TARGET_ROW_SCHEME> targetRow) {
        for (Pair<SOURCE_ROW_SCHEME, TARGET_ROW_SCHEME> crossKey : crossKeys) {
            // The raw value is read so the source null indicator is still seen and not turned into
            // an empty string.
            String sourceValue = sourceRow.getRawValue(crossKey.getFirst());

            /* Translate the source null indicator into the target one */
            if (sourceValue.equals(sourceRow.getNullValueIndicator())) {
                sourceValue = targetRow.getNullValueIndicator();
            }

            targetRow.setValue(crossKey.getSecond(), sourceValue);
        }

        return this.crossKeys.size();
    }


    /**
     * Uses name(), not toString(), because valueOf in the constructor matches by name.
     */
    protected static Set<String> getEnumFieldsNameSet(Enum[] fields) {
        Set<String> result = new HashSet<>();
        for (Enum field : fields) {
            result.add(field.name());
        }

        return result;
    }

}
