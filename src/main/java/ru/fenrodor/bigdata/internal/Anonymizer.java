package ru.fenrodor.bigdata.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Для анонимизации полей исходного файла.
 */
public final class Anonymizer {
  /**
   * Ограничение длины числа при котором происходит блочная анонимизация.
   */
  private static final int NUMBERS_ANONYMIZE_LENGTH_LIMIT = 10;

  /**
   * Анонимизирует строку из цифр.
   *
   * @param number исходное значение
   * @return md5 хэш анонимизированного значения, либо null для null или пустой строки
   * @throws NumberFormatException на неудачу в формате или размере данных
   */

  public static String anonymizeNumber(String number) throws NumberFormatException {
    // Проверяем на null и на пустую строку
    if ((number == null) || (number.isEmpty())) {
      return null;
    }
    // Проверяем на размерность
    if (number.length() > 40) {
      throw new NumberFormatException("Input string must not be longer than 40 characters");
    }
    StringBuilder finalAnonymizedNumber = new StringBuilder();
    char[] digitsArray = number.toCharArray();
    // Если строка содержит символы отличные от цифр - вылетаемся с ошибкой
    if (!isDigit(digitsArray)) {
      throw new NumberFormatException("Input string must include numbers only");
    }
    int residueNumberLength = number.length();
    int blockLength = 0;
    int start;
    // Обрабатываем существующий номер блоками по NUMBERS_ANONYMIZE_LENGTH_LIMIT
    // пока он не будет полностью обработан.
    while (residueNumberLength != 0) {
      if (residueNumberLength > NUMBERS_ANONYMIZE_LENGTH_LIMIT) {
        blockLength = NUMBERS_ANONYMIZE_LENGTH_LIMIT;
      } else {
        blockLength = residueNumberLength;
      }
      start = number.length() - residueNumberLength;
      char[] numberPart = new char[NUMBERS_ANONYMIZE_LENGTH_LIMIT];
      int i;
      // Если blockLength меньше NUMBERS_ANONYMIZE_LENGTH_LIMIT
      // то дополняем полученный массив нулями слева.
      if (blockLength == NUMBERS_ANONYMIZE_LENGTH_LIMIT) {
        System.arraycopy(digitsArray, start, numberPart, 0, NUMBERS_ANONYMIZE_LENGTH_LIMIT);
      } else {
        for (i = 0; i < NUMBERS_ANONYMIZE_LENGTH_LIMIT - residueNumberLength; i++) {
          numberPart[i] = '0';
        }
        //Заполняем остальные символы вновь сформированного массива
        int k = 0;
        for (i = NUMBERS_ANONYMIZE_LENGTH_LIMIT - residueNumberLength; i < NUMBERS_ANONYMIZE_LENGTH_LIMIT; i++, k++) {
          numberPart[i] = digitsArray[start + k];
        }
      }
      // Преобразования над блоком.
      finalAnonymizedNumber.append(tenDigitAnonymize(numberPart));
      // Декрементируем оставшийся номер
      residueNumberLength -= blockLength;
    }
    // Добавляем к последнему блоку длину последовательности в исходном формате
    if (blockLength < NUMBERS_ANONYMIZE_LENGTH_LIMIT) {
      finalAnonymizedNumber.append(blockLength);
    } else {
      finalAnonymizedNumber.append(0);
    }
    // Возвращаем хэш значение.
    return getHash(finalAnonymizedNumber.toString());

  }

  /**
   * Преобразует *массив* символов состоящих из цифр и обрабатывает его по указанной схеме.
   *
   * @param digitsArray массив символов
   * @return массив после преобразования
   * @throws IllegalArgumentException на неправильный размер массива
   */
  private static char[] tenDigitAnonymize(char[] digitsArray) throws IllegalArgumentException {
    if ((digitsArray == null) || (digitsArray.length == 0)) {
      return null;
    }
    if (digitsArray.length != 10) {
      throw new IllegalArgumentException("An array can not be longer than 10 characters");
    }
    // Меняем первую цифру с последней
    swapFirstAndLastElements(digitsArray);
    //Производим замены числовых значений
    replacementValues(digitsArray);

    //  Перемешать позиции цифр в массиве
    mixingTenPositions(digitsArray);
    return digitsArray;
  }

  /**
   * Проверяет, что все символы массива являются цифрами.
   * @param charArray массив символов
   * @return да/нет
   */
  private static boolean isDigit(char[] charArray) {
    for (char symbol : charArray) {
      if (!Character.isDigit(symbol)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Меняет местами первую и последнюю позицию в массиве
   * @param charArray массив
   */
  private static void swapFirstAndLastElements(char[] charArray) {
    char firstDigit = charArray[0];
    char lastDigit = charArray[charArray.length - 1];
    int sumDigits = 0;
    // Находим сумму цифр в массиве
    for (char digit : charArray) {
      sumDigits += Character.getNumericValue(digit);
    }

    // Производим сдвиг всех элементов в сторону начала массива
    // на (сумма цифр в массиве) mod 10 позиций
    if ((sumDigits % 10 != 0) && (charArray.length >= 10)) {
      System.arraycopy(charArray, 1, charArray, 0, sumDigits % 10 - 1);
      // Последнюю позицию присваиваем первую цифру
      charArray[sumDigits % 10 - 1] = firstDigit;
      // Сдвигаем часть справа от последней цифры на
      // (число (sumDigits % 10 - 1) в справой части) mod 10 позиций в конец.
      System.arraycopy(charArray, charArray.length - 1 - sumDigits % 10,
              charArray, charArray.length - 1 - sumDigits % 10 + 1,
              (charArray.length - 1) - (charArray.length - 1 - sumDigits % 10));
      charArray[charArray.length - (sumDigits % 10 + 1)] = lastDigit;
    } else {
      // Если сумма цифр mod 10 равна 0
      charArray[0] = lastDigit;
      charArray[charArray.length - 1] = firstDigit;
    }
  }

  /**
   * В каждой позиции исходного массива производим замену цифр строго по указанной схеме.
   * @param digitsArray массив цифр
   */
  private static void replacementValues(char[] digitsArray) {
    Map<Character, Character> swapValues = new HashMap<>();
    swapValues.put('0', '5');
    swapValues.put('1', '6');
    swapValues.put('2', '1');
    swapValues.put('3', '4');
    swapValues.put('4', '9');
    swapValues.put('5', '3');
    swapValues.put('6', '8');
    swapValues.put('7', '2');
    swapValues.put('8', '0');
    swapValues.put('9', '7');

    for (int i = 0; i < digitsArray.length; i++) {
      digitsArray[i] = swapValues.get(digitsArray[i]);
    }
  }

  /**
   * Перемешиваем выборочно разряды (цифры) входного массива согласно указанной схеме
   * @param charArray - массив с исходной информацией
   * @throws IllegalArgumentException на неправильный размер исходного массива
   */
  private static void mixingTenPositions(char[] charArray) throws IllegalArgumentException {
    if (charArray.length != 10) {
      throw new IllegalArgumentException("The length of the input array must be equal to 10 characters");
    }
    char[] tempArray = new char[charArray.length];
    Map<Integer, Integer> swapValues = new HashMap<>();
    swapValues.put(0, 2);
    swapValues.put(1, 6);
    swapValues.put(2, 5);
    swapValues.put(3, 8);
    swapValues.put(4, 0);
    swapValues.put(5, 4);
    swapValues.put(6, 1);
    swapValues.put(7, 9);
    swapValues.put(8, 7);
    swapValues.put(9, 3);
    //создаём новый массив по указанной схеме
    for (int i = 0; i < 10 ; i++) {
      tempArray[i] = charArray[swapValues.get(i)];
    }
    // переносим полученные данные из tempArray в charArray
    for (int i = 0; i < charArray.length; i++) {
      charArray[i] = tempArray[i];
    }
  }

  /**
   * Вычисляет хэш значение по указанной строке.
   *
   * @param str строка к вычислению хэша
   * @return md5 хэш в виде строки из 32 шестнадцатеричных символов
   */
  private static String getHash(String str) {
    StringBuffer hexString = new StringBuffer();
    try {
      MessageDigest md5 = MessageDigest.getInstance("md5");
      md5.update(str.getBytes());
      byte[] messageDigestArray = md5.digest();
      for (byte messageDigest : messageDigestArray) {
        String hex = Integer.toHexString(0xFF & messageDigest);
        if (hex.length() == 1)
          hexString.append('0');
        hexString.append(hex);
      }
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return hexString.toString();
  }
}
