package ru.fenrodor.bigdata.io.row;

import javax.annotation.Nonnull;

/**
 * Interface for row scheme enums-keys.
 *
 * Row scheme should implements it.
 *
 * Important! Don't use key names and separators to keys values! It break the format!
 *
 */

public interface RowScheme {

    /**
     * Indicator word, for a 'null', empty value (there was no value present in the string)
     */
    @Nonnull
    String getNullValueIndicator();

    /**
     * Get row separator.
     */
    @Nonnull
    String getSeparator();

}
