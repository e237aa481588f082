/*
 * Checks FileSystemArchiver on the local file system with a fresh temporary archive root per test.
 * Merging keeps the order of the given files, moving removes the source, a failed move throws, and
 * a stream is written under its path and name. Source files are written beside the root, not
 * inside it.
 */
package ru.fenrodor.bigdata.archiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemArchiverTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileSystem fs;
    private File root;
    private HdfsArchiver archiver;

    @Before
    public void setUp() throws IOException {
        fs = FileSystem.getLocal(new Configuration());
        root = tmp.newFolder("archive");
        archiver = new FileSystemArchiver(fs, new Path(root.toURI()));
    }

    @Test
    public void mergesFilesInTheGivenOrder() throws IOException {
        File second = write("b.txt", "second\n");
        File first = write("a.txt", "first\n");

        // The second file is listed first, so the merged content starts with its text; the 2014/07
        // folders do not exist beforehand and are created by the merge.
        archiver.mergeToArchive(new FileStatus[]{status(second), status(first)}, new Path("2014/07"), "merged");

        assertEquals("second\nfirst\n", read(new File(root, "2014/07/merged")));
    }

    @Test
    public void movesFileIntoArchive() throws IOException {
        File source = write("moved.txt", "data");

        // An absolute archive path still lands under the root, at day/10.
        archiver.fileToArchive(new Path(source.toURI()), new Path("/day/10"));

        assertEquals("data", read(new File(root, "day/10/moved.txt")));
        assertFalse(source.exists());
    }

    @Test
    public void failedMoveThrows() {
        try {
            // Moving a missing file must throw, and nothing named missing may appear in the
            // archive.
            archiver.fileToArchive(new Path(new File(tmp.getRoot(), "missing").toURI()), new Path("day"));
            throw new AssertionError("a missing file was moved");
        } catch (IOException expected) {
            assertFalse(new File(root, "day/missing").exists());
        }
    }

    @Test
    public void writesStreamUnderPathAndName() throws IOException {
        archiver.streamToArchive(new ByteArrayInputStream("stream".getBytes(StandardCharsets.UTF_8)), new Path("in"), "s.bin");

        assertEquals("stream", read(new File(root, "in/s.bin")));
    }

    private File write(String name, String text) throws IOException {
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private FileStatus status(File file) throws IOException {
        return fs.getFileStatus(new Path(file.toURI()));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
