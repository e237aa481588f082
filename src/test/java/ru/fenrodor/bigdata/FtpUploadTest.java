/*
 * Runs FtpUpload through ToolRunner against an in-process fake FTP server, with the Hadoop side
 * served from a temporary local folder. setUp builds the source day folder and the server's file
 * system, each test then starts the server with a password of its choice, and args points the tool
 * at that server and folder. CountingFileSystem is plugged in as the local file system, so a test
 * can check that every stream it opened was closed.
 */
package ru.fenrodor.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.LocalFileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.ToolRunner;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.WindowsFakeFileSystem;

public class FtpUploadTest {

    /**
     * Where the upload of the 20140710 URL folder is expected on the server side.
     */
    private static final String TARGET = "c:\\TEST\\ADR\\20140710\\URL";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final FakeFtpServer server = new FakeFtpServer();
    private final WindowsFakeFileSystem ftpFiles = new WindowsFakeFileSystem();

    @Before
    public void setUp() throws IOException {
        // The source holds two plain files plus an empty _SUCCESS file and a nested folder,
        // neither of which should be uploaded.
        File source = tmp.newFolder("user", "anritsu", "storage", "ADR", "20140710", "URL");
        write(new File(source, "a.txt"), "first");
        write(new File(source, "b.txt"), "second");
        write(new File(source, "_SUCCESS"), "");
        write(new File(new File(source, "nested"), "c.txt"), "nested");

        // the server side already holds the day folder
        ftpFiles.add(new DirectoryEntry("c:\\TEST\\ADR\\20140710"));
        server.setFileSystem(ftpFiles);
        // Port 0 lets the server pick a free port, so args must be built after start, when the
        // real port is known.
        server.setServerControlPort(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadsPlainFilesOfTheSourceFolder() throws Exception {
        start(FtpUpload.FTP_PASSWORD);

        // The tool must return 0, only the plain files may end up in the target folder with their
        // content, and no input stream may be left open.
        assertEquals(0, ToolRunner.run(new Configuration(), new FtpUpload(), args()));

        assertEquals(new HashSet<>(Arrays.asList("a.txt", "b.txt")), new HashSet<>(ftpFiles.listNames(TARGET)));
        assertEquals("first", content(TARGET + "\\a.txt"));
        assertEquals("second", content(TARGET + "\\b.txt"));
        assertEquals(0, CountingFileSystem.OPEN.get());
    }

    @Test
    public void refusedLoginThrowsAndUploadsNothing() throws Exception {
        // A password that differs from the tool's makes the login fail; the tool must throw and
        // the day folder must stay empty.
        start("another password");
        try {
            ToolRunner.run(new Configuration(), new FtpUpload(), args());
            fail("login was refused");
        } catch (RuntimeException expected) {
            assertEquals(Arrays.asList(), ftpFiles.listNames("c:\\TEST\\ADR\\20140710"));
        }
    }

    private void start(String password) {
        // The login name comes from FtpUpload, so only the password decides whether the login
        // succeeds.
        server.addUserAccount(new UserAccount(FtpUpload.FTP_LOGIN, password, "c:\\"));
        server.start();
    }

    private String[] args() {
        // Generic -D options, parsed by ToolRunner: ftp.host and ftp.port reach the fake server,
        // viewfs mounts /user on the temporary folder so the tool's /user paths read local files,
        // and the file scheme is served by CountingFileSystem. Disabling the file system caches
        // makes Hadoop create new instances with these settings instead of reusing cached ones.
        return new String[]{
                "-Dftp.host=127.0.0.1",
                "-Dftp.port=" + server.getServerControlPort(),
                "-Dfs.defaultFS=viewfs://local/",
                "-Dfs.viewfs.impl.disable.cache=true",
                "-Dfs.file.impl=" + CountingFileSystem.class.getName(),
                "-Dfs.file.impl.disable.cache=true",
                "-Dfs.viewfs.mounttable.local.link./user=" + new File(tmp.getRoot(), "user").toURI()};
    }

    private String content(String path) throws IOException {
        byte[] bytes = new byte[64];
        // A single read into 64 bytes is enough for the short test contents.
        int read = ((FileEntry) ftpFiles.getEntry(path)).createInputStream().read(bytes);
        return new String(bytes, 0, read, StandardCharsets.UTF_8);
    }

    /** Local file system that counts the input streams it opened and that are not closed yet. */
    public static class CountingFileSystem extends LocalFileSystem {
        /**
         * Goes up on each open and down on each close, so 0 after a run means every opened stream
         * was closed.
         */
        static final AtomicInteger OPEN = new AtomicInteger();

        @Override
        public FSDataInputStream open(Path path, int bufferSize) throws IOException {
            OPEN.incrementAndGet();
            return new FSDataInputStream(super.open(path, bufferSize)) {
                @Override
                public void close() throws IOException {
                    OPEN.decrementAndGet();
                    super.close();
                }
            };
        }
    }

    private static void write(File file, String text) throws IOException {
        // Creates missing parent folders, which the nested file needs.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
