/*
 * Checks Utils: number anonymization, name-based GUIDs, half-up rounding and recursive file
 * listing. Each test works on fixed inputs, and the file test uses a temporary folder created per
 * test.
 */
package ru.fenrodor.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.RemoteIterator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anonymizesNumbersToStableHashes() {
        String hash = Utils.anonymizeNumber("79031234567");

        // The hash is 32 lowercase hex digits, the same for the same number and different for
        // another one.
        assertTrue(hash, hash.matches("[0-9a-f]{32}"));
        assertEquals(hash, Utils.anonymizeNumber("79031234567"));
        assertNotEquals(hash, Utils.anonymizeNumber("79031234568"));
        // Leading zeros change the hash, so the input is not treated only as its numeric value.
        assertNotEquals(Utils.anonymizeNumber("12345"), Utils.anonymizeNumber("0000012345"));
        // Several blocks of ten digits
        String longHash = Utils.anonymizeNumber("1234567890123456789012345");
        assertTrue(longHash.matches("[0-9a-f]{32}"));
        assertNotEquals(longHash, Utils.anonymizeNumber("1234567890123456789012346"));
    }

    @Test
    public void anonymizeRejectsBadInput() {
        // Empty and null input yield null rather than an exception, while a number with a letter
        // and a 41-digit number throw NumberFormatException.
        assertNull(Utils.anonymizeNumber(""));
        assertNull(Utils.anonymizeNumber(null));
        for (String bad : new String[]{"7903a", "12345678901234567890123456789012345678901"}) {
            try {
                Utils.anonymizeNumber(bad);
                fail(bad);
            } catch (NumberFormatException expected) {
                // ok
            }
        }
    }

    @Test
    public void generatesNameBasedUpperCaseGuid() {
        String guid = Utils.generateGUID("subscriber");

        // The GUID is the name-based UUID of the UTF-8 bytes, upper-cased; UUID.fromString accepts
        // the upper case and reports version 3.
        assertEquals(UUID.nameUUIDFromBytes("subscriber".getBytes(StandardCharsets.UTF_8)).toString().toUpperCase(), guid);
        assertEquals(3, UUID.fromString(guid).version());
    }

    @Test
    public void roundsHalfUp() {
        // With 2 places, 2.345 becomes 2.35 and 2.344 becomes 2.34.
        assertEquals(new BigDecimal("2.35"), Utils.roundUp(2.345, 2));
        assertEquals(new BigDecimal("2.34"), Utils.roundUp(2.344, 2));
    }

    @Test
    public void listsNestedFilesAndRejectsMissingPath() throws IOException {
        // The folders come first so that newFile can create a/b/deep.txt inside them.
        tmp.newFolder("a", "b");
        tmp.newFile("top.txt");
        tmp.newFile("a/b/deep.txt");
        FileSystem fs = FileSystem.getLocal(new Configuration());

        Set<String> names = new HashSet<>();
        RemoteIterator<LocatedFileStatus> files = Utils.getRecursivePaths(fs, tmp.getRoot().toURI().toString());
        while (files.hasNext()) {
            names.add(files.next().getPath().getName());
        }
        // Only files are listed, at every depth; the folders a and b are not among the names.
        assertEquals(new HashSet<>(java.util.Arrays.asList("top.txt", "deep.txt")), names);

        try {
            // A path that does not exist throws IllegalArgumentException.
            Utils.getRecursivePaths(fs, new File(tmp.getRoot(), "missing").toURI().toString());
            fail();
        } catch (IllegalArgumentException expected) {
            // ok
        }
    }
}
