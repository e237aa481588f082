/*
 * Enum whose constants name the columns of a dial-digit-mask row and which tells RowScheme callers
 * that fields are separated by a semicolon and that a null field appears as \N.
 */
package ru.fenrodor.bigdata.specs;

import javax.annotation.Nonnull;

import ru.fenrodor.bigdata.io.row.RowScheme;

public enum DimDialDigitMask implements RowScheme {
    DIAL_DIGIT_KEY, START_RANGE, END_RANGE, MASK, NATIONAL_OPERATOR_CODE, NATIONAL_OPERATOR_NAME, NATIONAL_OPERATOR_NAME_RUS,
    PARENT_OPERATOR_CODE, PARENT_OPERATOR_NAME, PARENT_OPERATOR_NAME_RUS, MARKET_CODE, INTERNATIONAL_AREA_CODE, CITY_ID, CITY_NAME, CITY_NAME_RUS, PARENT_CITY_ID,
    COUNTRY_CODE, COUNTRY_NAME, COUNTRY_NAME_RUS, LAND_MOBILE_IND, PARENT_CITY_NAME_RUS, PARENT_CITY_NAME;

    @Nonnull
    @Override
    public String getSeparator() {
        return ";";
    }

    @Nonnull
    @Override
    public String getNullValueIndicator() {
        return "\\N";
    }
}
