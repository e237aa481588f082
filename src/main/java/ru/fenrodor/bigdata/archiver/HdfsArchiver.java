package ru.fenrodor.bigdata.archiver;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;

public interface HdfsArchiver {
  /**
   * Слияние файлов в архив.
   *
   * @param sourceFiles список файлов.
   * @throws IOException
   */
  void mergeToArchive(FileStatus[] sourceFiles, Path archivePath, String archiveName) throws IOException;

  /**
   * Переносит файл в архив.
   *
   * @param sourceFile исходный файл.
   * @param archivePath путь в архиве.
   * @throws IOException
   */
  void fileToArchive(Path sourceFile, Path archivePath) throws IOException;

  /**
   * Добавление входного потока в архив под заданным именем и путем.
   *
   * @param inputStream Поток со входящими данными.
   * @param archivePath Путь внутри архива для его размещения.
   * @param archiveName Имя архива.
   */
  void streamToArchive(InputStream inputStream, Path archivePath, String archiveName) throws IOException;
}
