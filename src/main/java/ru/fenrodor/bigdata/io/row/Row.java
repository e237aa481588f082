package ru.fenrodor.bigdata.io.row;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.hadoop.io.Text;

/**
 * Класс для удобной обработки строк с заданной структурой.
 *
 * Если в строке указан либо разделитель - либо определена вложенная структура массива в виде {START}ARRAY_DATA_1-ARRAY_DATA_2-ARRAY_DATA_3{END} -
 * для работы с ней есть дополнительные методы (getArrayValue, getListValue, setArrayValue, setListValue).
 *
 * При помощи getValue-методов класса можно получить как экранированные значения,
 * так и сырые значения, в которых в том числе содержаться Null-индикаторы.
 *
 * Любой класс, описывающий строку может опираться на данный класс Row: он берёт на себя ответственность
 * за проверку количества полей, соответствие номера индекса поля,
 * и работу с ограничителем массивов в структуре полей строки.
 *
 * Table row wrapper.
 *
 * Limitations:
 *
 * 1) Row scheme enum type class should implement {@link ru.fenrodor.bigdata.io.row.RowScheme} interface.
 * 2) All values (including null value indicator and delimiter-like arrays fields) should NOT contains
 * row schemes enum <b>separator</b> string.
 *
 */
public class Row<ROW_SCHEME extends Enum<ROW_SCHEME> & RowScheme>
        implements Comparable<Row<?>> {


    /**
     * Set of row keys.
     */
    protected final Set<ROW_SCHEME> keys;

    /**
     * All values, parsed from string.
     */
    protected List<String> values;

    /**
     * Row items separator.
     *
     * Obtain it from row scheme.
     */
    protected final String separator;

    /**
     * Null values indicator.
     *
     * Obtain it from row scheme.
     */
    protected final String nullValueIndicator;

    /**
     * Array members delimiter.
     */
    protected String arrayDelimiter = "\u0006";

    /**
     * Array start indicator.
     */
    protected String arrayStart = "\u0005";

    /**
     * Array end indicator.
     */
    protected String arrayEnd = "\u0007";


    /**
     * Row initialization with the scheme separator.
     *
     * All items will be set as {@code nullValueIndicator} (include key fields - important!)
     *
     * @param rowSchemeFields all row scheme fields.
     */
    public Row(@Nonnull ROW_SCHEME[] rowSchemeFields)
            throws IllegalArgumentException {
        int fieldsCount = rowSchemeFields.length;
        if (fieldsCount == 0 || rowSchemeFields[0] == null) {
            throw new IllegalArgumentException("Scheme is not valid");
        }

        this.keys = Sets.newHashSet(rowSchemeFields);
        this.separator = rowSchemeFields[0].getSeparator();
        this.nullValueIndicator = rowSchemeFields[0].getNullValueIndicator();
        this.values = new ArrayList<>(fieldsCount);

        /* Values inits with nullValueIndicator string (include key fields - important!) */
        for (int i = 0; i < fieldsCount; i++) {
            this.values.add(nullValueIndicator);
        }
    }

    /**
     * Row initialization with a predefined separator.
     *
     * All items will be set as {@code nullValueIndicator} (include key fields - important!)
     *
     * @param rowSchemeFields все ключи.
     * @param separator       - предопределённый разделитель.
     */
    public Row(@Nonnull ROW_SCHEME[] rowSchemeFields, @Nonnull String separator)
            throws IllegalArgumentException {
        int fieldsCount = rowSchemeFields.length;
        if (fieldsCount == 0 || rowSchemeFields[0] == null) {
            throw new IllegalArgumentException("Scheme is not valid");
        }

        this.keys = Sets.newHashSet(rowSchemeFields);
        this.separator = separator;
        this.nullValueIndicator = rowSchemeFields[0].getNullValueIndicator();
        this.values = new ArrayList<>(fieldsCount);

        /* Values inits with nullValueIndicator string (include key fields - important!) */
        for (int i = 0; i < fieldsCount; i++) {
            this.values.add(nullValueIndicator);
        }
    }


    /**
     * Get null values indicator (Row scheme defined).
     */
    @Nonnull
    public String getNullValueIndicator() {
        return nullValueIndicator;
    }

    /**
     * Set array format delimiters.
     * <p/>
     * You can do it in chain.
     */
    public Row<ROW_SCHEME> setArrayFormat(
            @Nonnull String arrayDelimiter,
            @Nonnull String arrayStart,
            @Nonnull String arrayEnd
    ) {
        this.arrayDelimiter = arrayDelimiter;
        this.arrayStart = arrayStart;
        this.arrayEnd = arrayEnd;

        return this;
    }


    @Nonnull
    public List<String> get() {
        return values;
    }


    public boolean set(@Nonnull String row) {
        return set(row.split(Pattern.quote(separator), -1));
    }

    public boolean set(@Nonnull Text row) {
        return set(row.toString());
    }

    public boolean set(@Nonnull String... rowColumns) {
        if (rowColumns.length == this.values.size()) {
            this.values = Lists.newArrayList(rowColumns);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Get escaping value (empty string for null value indicator).
     */
    @Nonnull
    public String getValue(@Nonnull ROW_SCHEME key) {
        String value = values.get(key.ordinal());
        return !value.equals(nullValueIndicator) ? value : "";
    }

    /**
     * Get unescaping value.
     */
    @Nonnull
    public String getRawValue(@Nonnull ROW_SCHEME key) {
        return values.get(key.ordinal());
    }


    /**
     * Get array value.
     */
    @Nonnull
    public String[] getArrayValue(@Nonnull ROW_SCHEME key) {
        String value = getValue(key);

        if (value.startsWith(arrayStart) && value.endsWith(arrayEnd)) {
            return value.replace(arrayStart, "").replace(arrayEnd, "").split(Pattern.quote(arrayDelimiter), -1);
        }

        return new String[0];
    }

    /**
     * Get array value.
     */
    @Nonnull
    public List<String> getListValue(@Nonnull ROW_SCHEME key) {
        String value = values.get(key.ordinal());

        if (value.startsWith(arrayStart) && value.endsWith(arrayEnd)) {
            return Splitter.on(arrayDelimiter)
                    .splitToList(value.replace(arrayStart, "").replace(arrayEnd, ""));
        }

        return new ArrayList<String>(0);
    }


    /**
     * Set escaping value.
     */
    public void setValue(@Nonnull ROW_SCHEME key, @Nonnull String value) {
        values.set(key.ordinal(), value);
    }

    /**
     * Set escaping value for all (list) keys.
     */
    @SafeVarargs
    public final void setValueForKeys(@Nonnull String value, @Nonnull ROW_SCHEME... keys) {
        for (ROW_SCHEME key : keys) {
            values.set(key.ordinal(), value);
        }
    }


    /**
     * Set array values.
     */
    public void setArrayValue(@Nonnull ROW_SCHEME key, @Nonnull String... values) {
        String valuesArray = arrayStart + Joiner.on(arrayDelimiter)
                .useForNull(nullValueIndicator)
                .join(values)
                + arrayEnd;

        this.values.set(key.ordinal(), valuesArray);
    }

    /**
     * Set list values.
     */
    public void setListValue(@Nonnull ROW_SCHEME key, @Nonnull Collection<String> values) {
        String valuesArray = arrayStart + Joiner.on(arrayDelimiter)
                .useForNull(nullValueIndicator)
                .join(values)
                + arrayEnd;
        this.values.set(key.ordinal(), valuesArray);
    }


    /**
     * Set all values as escaping String.
     */
    public void setAllValues(@Nonnull String value) {
        for (int i = 0; i < values.size(); i++) {
            values.set(i, value);
        }
    }

    /**
     * Set all values as list (components is unescaping Strings): {START}component-1<sub>delimiter</sub>component-2...{END}
     */
    public void setAllValues(@Nonnull String... values) {
        String arrayValue = arrayStart + Joiner.on(arrayDelimiter)
                .useForNull(nullValueIndicator)
                .join(values)
                + arrayEnd;

        setAllValues(arrayValue);
    }

    /**
     * Set all values as list (components is unescaping Strings): {START}component-1<sub>delimiter</sub>component-2...{END}
     */
    public void setAllValues(@Nonnull Collection<String> values) {
        String listValue = arrayStart + Joiner.on(arrayDelimiter)
                .useForNull(nullValueIndicator)
                .join(values)
                + arrayEnd;

        setAllValues(listValue);
    }


    /**
     * Set in all values <b>nullValueIndicator</b> from scheme.
     */
    public void clean() {
        setAllValues(nullValueIndicator);
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Row<?> row = (Row<?>) obj;

        return keys.equals(row.keys)
                && !(values != null ? !values.equals(row.values) : row.values != null)
                && separator.equals(row.separator)
                && !(nullValueIndicator != null ? !nullValueIndicator.equals(row.nullValueIndicator) : row.nullValueIndicator != null)
                && !(arrayDelimiter != null ? !arrayDelimiter.equals(row.arrayDelimiter) : row.arrayDelimiter != null)
                && !(arrayStart != null ? !arrayStart.equals(row.arrayStart) : row.arrayStart != null)
                && !(arrayEnd != null ? !arrayEnd.equals(row.arrayEnd) : row.arrayEnd != null);

    }

    @Override
    public int hashCode() {
        int result = keys.hashCode();
        result = 31 * result + (values != null ? values.hashCode() : 0);
        result = 31 * result + separator.hashCode();
        result = 31 * result + (nullValueIndicator != null ? nullValueIndicator.hashCode() : 0);
        result = 31 * result + (arrayDelimiter != null ? arrayDelimiter.hashCode() : 0);
        result = 31 * result + (arrayStart != null ? arrayStart.hashCode() : 0);
        result = 31 * result + (arrayEnd != null ? arrayEnd.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(@Nonnull Row<?> row) {
        return this.toString().compareTo(row.toString());
    }


    @Override
    @Nonnull
    public String toString() {
        return toString(separator);
    }

    /**
     * Get escaping string representation.
     */
    @Nonnull
    public String toString(@Nullable String separator) {
        if (separator == null) {
            return Joiner.on(this.separator)
                    .join(values);
        }

        return Joiner.on(separator)
                .join(values);
    }


    @Nonnull
    public Text toText() {
        return new Text(this.toString());
    }

    @Nonnull
    public Text toText(@Nullable String separator) {
        if (separator == null) {
            return new Text(this.toString(this.separator));
        }

        return new Text(this.toString(separator));
    }


    /**
     * Get title line (ordering by enum ordinal).
     *
     * Should be used in export processing.
     */
    @Nonnull
    public String getTitleLine() {
        return getTitleLine(separator);
    }

    /**
     * Get title line (ordering by enum ordinal).
     *
     * Should be used in export processing.
     */
    @Nonnull
    public String getTitleLine(@Nullable String separator) {
        /* Size of keys should be strictly corresponds to maximal enum values ordinal (from scheme). */
        String[] title = new String[keys.size()];

        for (ROW_SCHEME key : keys) {
            title[key.ordinal()] = key.name();
        }

        if (separator == null) {
            return Joiner.on(this.separator)
                    .join(title);
        }

        return Joiner.on(separator)
                .join(title);
    }


    /**
     * Create title line from raw Row scheme fields (ordered!).
     */
    @Nullable
    public static String createTitleLine(@Nonnull RowScheme[] schemeFields) {
        return createTitleLine(schemeFields, null);
    }

    /**
     * Create title line from raw Row scheme fields (ordered!).
     *
     * Without a separator, the first field's scheme separator is used; no fields give {@code null}.
     */
    @Nullable
    public static String createTitleLine(@Nonnull RowScheme[] schemeFields, @Nullable String separator) {
        if (separator == null) {
            if (schemeFields.length > 0) {
                String defaultSeparator = schemeFields[0].getSeparator();
                return Joiner.on(defaultSeparator).join(schemeFields);
            } else {
                return null;
            }
        }

        return Joiner.on(separator).join(schemeFields);
    }
}
