package ru.fenrodor.bigdata;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;

import ru.fenrodor.bigdata.internal.Anonymizer;

public class Utils {

  /**
   * Рекурсивный просмотр содержимого директории.
   *
   * @param basePath  директория с которой будет начинаться обход дерева.
   * @return итератор, по найденным файлам
   * @throws IOException
   */
  public static RemoteIterator<LocatedFileStatus> getRecursivePaths(FileSystem fs, String basePath) throws IOException {
    Path sourcePath = new Path(basePath);
    if (!fs.exists(sourcePath)) {
      throw new IllegalArgumentException("Path does not exists!");
    }
    return fs.listFiles(sourcePath, true);
  }

  public static String anonymizeNumber(String number) throws NumberFormatException {
    return Anonymizer.anonymizeNumber(number);
  }

  /**
   * Генерация GUID по строке
   *
   * @param string строка
   * @return GUID в верхнем регистре
   */
  public static String generateGUID(String string) {
    return UUID.nameUUIDFromBytes(string.getBytes()).toString().toUpperCase();
  }

  /**
   * Метод округляет число по заданному количеству знаков в дробной части
   * Используется округление HALF_UP
   * @param value Число
   * @param scale количество знаков
   * @return BigDecimal
   */
  public static BigDecimal roundUp(double value, int scale) {
    return new BigDecimal("" + value).setScale(scale, RoundingMode.HALF_UP);
  }

}
