/*
 * Uploads every regular file from a fixed HDFS directory to an FTP server as a Hadoop Tool. run
 * reads the host and port from the configuration, falling back to the constants, then checks the
 * connect reply and logs in. It then switches to passive binary mode and passes the open client
 * and the file system to uploadSomeFiles. That method creates and enters a remote directory and
 * streams each listed file there under its own name. The client must be connected and logged in
 * before uploadSomeFiles is called, and run disconnects it in finally.
 */
package ru.fenrodor.bigdata;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;
import org.apache.log4j.Logger;

@Deprecated
public class FtpUpload extends Configured implements Tool {
  private final static Logger log = Logger.getLogger(FtpUpload.class);

  private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
  private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
  // Параметры приема данных на SORM.
  public final static String FTP_HOST_IP = "192.168.147.87";
  public final static int FTP_HOST_PORT = 21;
  public final static String FTP_LOGIN = "ftpuser";
  public final static String FTP_PASSWORD = "FTP_PASSWORD_PLACEHOLDER";


  public static void main(String[] args) throws Exception {
    // ToolRunner applies generic Hadoop options to the Configuration before calling run, and run's
    // result (0, or 1 on IOException) becomes the exit code.
    System.exit(ToolRunner.run(new Configuration(), new FtpUpload(), args));
  }

  // Выводим ответ FTP-сервера
  private static void showFtpServerReply(FTPClient ftpClient) {
    String[] replies = ftpClient.getReplyStrings();
    if (replies != null && replies.length > 0) {
      for (String reply : replies) {
        System.out.println("SERVER:\t" + reply);
      }
    }
  }


  /**
   * Перенос всех сообщений, находящихся в папке.
   * @param fs  файловая система HDFS.
   * @param ftp FTP-клиент.
   * @param hdfsPath директория-источник.
   * @throws IOException
   */
  public static void uploadSomeFiles( FileSystem fs, FTPClient ftp, Path hdfsPath) throws IOException {
    // storeFile uses bare file names, so the working directory must be entered first;
    // makeDirectory's result is ignored, so an existing directory does not stop the upload.
    ftp.makeDirectory("TEST\\ADR\\20140710\\URL");
    ftp.changeWorkingDirectory("TEST\\ADR\\20140710\\URL");
    FileStatus[] ls = fs.listStatus(hdfsPath);
    for (FileStatus inDirectory : ls) {
      // Служебные файлы и директории пропускаем.
      Path pathToFile = inDirectory.getPath();
      String fileName = pathToFile.getName();
      // listStatus is not recursive; subdirectories and names starting with "_", such as job
      // marker files, are skipped.
      if (!fileName.startsWith("_") && fs.isFile(pathToFile)) {
        // Получаем входящий поток для HDFS-файла.
        FSDataInputStream inputStream = fs.open(pathToFile);
        log.info("Start transmission - " + sdf2.format(new Date()) + "\nFile: " + inDirectory.getPath());
        // Отправляем файл на SORM.
        if (!ftp.storeFile(fileName, inputStream)) {
          log.error("failed");
        } else {
          log.info("ok");
        }
        inputStream.close();
      }
    }
  }

  public int run(String[] strings) throws Exception {
    Configuration conf = getConf();
    Job job = Job.getInstance(conf, "FTP_Upload");
    job.setJarByClass(FtpUpload.class);

    FileSystem fs = FileSystem.get(conf);
    FTPClient ftp = new FTPClient();
    // Setting ftp.host or ftp.port, for example with -D, overrides the constants; the login
    // credentials cannot be overridden this way.
    String host = conf.get("ftp.host", FTP_HOST_IP);
    int port = conf.getInt("ftp.port", FTP_HOST_PORT);

    try {
      ftp.connect(host, port);
      showFtpServerReply(ftp);
      int replyCode = ftp.getReplyCode();
      // Only 2xx codes pass, for example 220; a refusal throws a plain Exception, which the
      // IOException handler below does not catch.
      if (!FTPReply.isPositiveCompletion(replyCode)) {
        ftp.disconnect();
        throw new Exception("Server - " + host + " refused connection on port - " + port
                + " with reply code: " + replyCode);
      }
      boolean success = ftp.login(FTP_LOGIN, FTP_PASSWORD);
      showFtpServerReply(ftp);
      if (!success) {
        System.out.println("Login for " + FTP_LOGIN + " failed");
        throw new RuntimeException(ftp.toString());
      } else {
        System.out.println("Login for " + FTP_LOGIN + " succeeded");
      }
      // Both settings must precede any transfer: passive mode makes the client open the data
      // connections, and binary type sends the bytes unchanged.
      ftp.enterLocalPassiveMode();
      // Режим передачи бинарный.
      ftp.setFileType(FTP.BINARY_FILE_TYPE);
      // Тестовая пара папок.
      String sourcePath = "/user/anritsu/storage/ADR/20140710/URL";

      Path in = new Path(sourcePath);

      uploadSomeFiles(fs, ftp, in );

      ftp.logout();
      ftp.disconnect();
    } catch (IOException ex) {
      System.out.println("Oops! Something wrong happened");
      ex.printStackTrace();
      return 1;
    } finally {
      // After the normal disconnect isConnected is false, so this only runs on paths that threw
      // while the connection was still open.
      if (ftp.isConnected()) {
        ftp.disconnect();
      }
    }
    return 0;
  }
}
