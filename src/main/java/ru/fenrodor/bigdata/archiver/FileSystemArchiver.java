/*
 * Writes archive entries under one root folder of a Hadoop file system: it can merge several files
 * into one, move one file in, or copy a stream in. Every method maps its archive path onto the
 * root through resolve, so relative and absolute archive paths land in the same place.
 */
package ru.fenrodor.bigdata.archiver;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;

/**
 * Архив в заданной корневой директории файловой системы Hadoop.
 * Путь внутри архива откладывается от корня, недостающие директории создаются.
 */
public class FileSystemArchiver implements HdfsArchiver {

    private static final int BUFFER_SIZE = 4096;

    private final FileSystem fs;
    private final Path root;

    public FileSystemArchiver(FileSystem fs, Path root) {
        this.fs = fs;
        this.root = root;
    }

    @Override
    public void mergeToArchive(FileStatus[] sourceFiles, Path archivePath, String archiveName) throws IOException {
        // create makes missing parent folders and overwrites an existing file of that name. The
        // output stays open across all sources because copyBytes is told not to close it, and
        // try-with-resources closes it once at the end.
        try (FSDataOutputStream out = fs.create(new Path(resolve(archivePath), archiveName))) {
            // Файлы пишутся друг за другом в заданном порядке.
            for (FileStatus sourceFile : sourceFiles) {
                try (FSDataInputStream in = fs.open(sourceFile.getPath())) {
                    IOUtils.copyBytes(in, out, BUFFER_SIZE, false);
                }
            }
        }
    }

    @Override
    public void fileToArchive(Path sourceFile, Path archivePath) throws IOException {
        Path directory = resolve(archivePath);
        fs.mkdirs(directory);
        // rename reports a failure, such as a missing source, by returning false, which becomes an
        // exception here; the folder made above may remain.
        if (!fs.rename(sourceFile, new Path(directory, sourceFile.getName()))) {
            throw new IOException("Can not move " + sourceFile + " to " + directory);
        }
    }

    @Override
    public void streamToArchive(InputStream inputStream, Path archivePath, String archiveName) throws IOException {
        // Входящий поток закрывает вызывающий.
        try (FSDataOutputStream out = fs.create(new Path(resolve(archivePath), archiveName))) {
            IOUtils.copyBytes(inputStream, out, BUFFER_SIZE, false);
        }
    }

    /**
     * Путь внутри архива, относительный или абсолютный, от корня архива.
     */
    private Path resolve(Path archivePath) {
        // Example: root /archive with 2014/07 or /2014/07 both give /archive/2014/07, since the
        // archive path is first made absolute and then appended to the root.
        return Path.mergePaths(root, new Path(Path.SEPARATOR, archivePath));
    }
}
