package ru.fenrodor.bigdata;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Конвертер hex <b>String</b> in long и Date.
 */
public class HexConvert {

  // Форматы дат
  private static final DateFormat formatDays = new SimpleDateFormat("yyyyMMdd");
  private static final DateFormat formatHours = new SimpleDateFormat("yyyyMMddHH");
  private static final DateFormat formatMinutes = new SimpleDateFormat("yyyyMMddHHmm");
  private static final DateFormat formatSeconds = new SimpleDateFormat("yyyyMMddHHmmss");
  private static final DateFormat formatMillis = new SimpleDateFormat("yyyyMMddHHmmssSSS");

  private HexConvert() {
  }

  /**
   * Корректность поля HEX строки.
   *
   * @param field заданное поле
   * @return да или нет
   */
  public static boolean isValid(String field) {
    return !"_".equals(field) && !field.isEmpty();
  }

  /**
   * Перевод HEX значения в десятичный вид
   *
   * @param hex HexString
   * @return десятичное значение
   */
  public static long hexToDecimal(String hex) {
    return Long.parseLong(hex, 16);
  }

  /**
   * Перевод HEX значения в дату (по умолчанию: days).
   *
   * @param hex HexString
   * @return Строка с датой
   */
  public static String hexToDate(String hex) {
    return hexToDate(hex, "days");
  }

  /**
   * Перевод HEX значения в дату нужного формата
   *
   * @param inputHex     HexString
   * @param parsedFormat формат даты
   * @return Строка с датой
   */
  public static String hexToDate(String inputHex, String parsedFormat) {
    switch (parsedFormat) {
      case "days":
        return formatDays.format(Long.parseLong(inputHex, 16));
      case "hours":
        return formatHours.format(Long.parseLong(inputHex, 16));
      case "minutes":
        return formatMinutes.format(Long.parseLong(inputHex, 16));
      case "seconds":
        return formatSeconds.format(Long.parseLong(inputHex, 16));
      case "millis":
        return formatMillis.format(Long.parseLong(inputHex, 16));
      default:
        throw new IllegalArgumentException(String.format("Unknown date format: %s", parsedFormat));
    }
  }
}
