package com.soltario.crypto.stream;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface defining the creation of input and output streams from files.
 */
public interface StreamFactory {

    InputStream createInputStream(String path) throws FileNotFoundException;

    OutputStream createOutputStream(String path);
}
