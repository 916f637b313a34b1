/*
 * Drives three StreamFactory kinds through createOutputStream and createInputStream by path.
 * CipherStreamFactory must store unreadable bytes yet give back the plain text, FileStreamFactory
 * must store TEXT unchanged, and WebApplicationStreamFactory must read resources under the servlet
 * context root and refuse output. Each test gets fresh files from the temporary folder.
 */
package com.soltario.crypto.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.soltario.crypto.CryptoTest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockServletContext;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.context.support.GenericWebApplicationContext;

public class StreamFactoryTest {

    /**
     * The non-ASCII letters and the trailing newline check that every byte passes through
     * unchanged.
     */
    private static final byte[] TEXT = "Some text, written and read back: äöü\n".getBytes(StandardCharsets.UTF_8);

    /**
     * The rule creates a new folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Closes the output stream before reading so all bytes are written, checks the read-back
     * against TEXT, and returns the raw stored bytes so each test can check how the file is
     * stored.
     */
    private byte[] writeAndReadBack(StreamFactory streamFactory, File file) throws Exception {
        try (OutputStream out = streamFactory.createOutputStream(file.getPath())) {
            out.write(TEXT);
        }
        assertArrayEquals(TEXT, FileCopyUtils.copyToByteArray(streamFactory.createInputStream(file.getPath())));
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void cipherStreamsEncryptTheFile() throws Exception {
        CipherStreamFactory streamFactory = new CipherStreamFactory();
        streamFactory.setCipherProvider(CryptoTest.desCipherProvider());
        File file = folder.newFile();
        byte[] stored = writeAndReadBack(streamFactory, file);
        // ISO-8859-1 maps every byte to one character, so the search cannot trip on invalid
        // sequences; the absence of the plain text shows the file is encrypted.
        assertFalse(new String(stored, "ISO-8859-1").contains("Some text"));
        // Reads one byte and leaves this stream open.
        InputStream first = streamFactory.createInputStream(file.getPath());
        assertEquals(TEXT[0], first.read());
        // A second stream opened while the first is still open reads the whole text, so the
        // streams do not share a position.
        assertArrayEquals(TEXT, FileCopyUtils.copyToByteArray(streamFactory.createInputStream(file.getPath())));
        // The first stream then continues from the second byte.
        assertArrayEquals(Arrays.copyOfRange(TEXT, 1, TEXT.length), FileCopyUtils.copyToByteArray(first));
        String missing = new File(folder.getRoot(), "missing").getPath();
        // Reading a missing file throws FileNotFoundException directly, while writing under a
        // missing directory throws StreamCreationException instead.
        assertThrows(FileNotFoundException.class, () -> streamFactory.createInputStream(missing));
        assertThrows(StreamCreationException.class, () -> streamFactory.createOutputStream(missing + "/file"));
    }

    @Test
    public void fileStreamsKeepThePlainBytes() throws Exception {
        // Without a cipher, the stored bytes equal TEXT exactly.
        assertArrayEquals(TEXT, writeAndReadBack(new FileStreamFactory(), folder.newFile()));
    }

    @Test
    public void webApplicationStreamsReadResourcesOnly() throws Exception {
        Files.write(new File(folder.getRoot(), "resource.txt").toPath(), TEXT);
        GenericWebApplicationContext context = new GenericWebApplicationContext(
                new MockServletContext(folder.getRoot().toURI().toString()));
        // The factory is registered and created by the context on refresh rather than with new.
        context.registerBean(WebApplicationStreamFactory.class);
        context.refresh();
        StreamFactory streamFactory = context.getBean(WebApplicationStreamFactory.class);
        // "/resource.txt" resolves against the context root, reading the file written above.
        assertArrayEquals(TEXT, FileCopyUtils.copyToByteArray(streamFactory.createInputStream("/resource.txt")));
        // This factory only reads; asking it for an output stream throws
        // ReadOnlyStreamFactoryException.
        assertThrows(ReadOnlyStreamFactoryException.class, () -> streamFactory.createOutputStream("/resource.txt"));
    }
}
