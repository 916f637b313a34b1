/*
 * Opens files directly as streams. An input path that cannot be opened throws the checked
 * FileNotFoundException, while an output failure is wrapped in an unchecked
 * StreamCreationException that names the path.
 */
package com.soltario.crypto.stream;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * StreamFactory implementation that creates plain file streams (without encrypting or decrypting).
 */
public class FileStreamFactory implements StreamFactory {

    @Override
    public InputStream createInputStream(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    @Override
    public OutputStream createOutputStream(String path) {
        try {
            // An existing file at this path is truncated before writing.
            return new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            throw new StreamCreationException("Failed to create output stream for path: " + path, e);
        }
    }
}
