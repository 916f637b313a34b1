package com.soltario.crypto.stream;

import com.soltario.crypto.CipherProvider;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * StreamFactory implementation that encrypts and decrypts data using cipher.
 */
public class CipherStreamFactory implements StreamFactory {

    private CipherProvider cipherProvider;

    /**
     * @param path Path that can be created by FileInputStream
     */
    @Override
    public InputStream createInputStream(String path) throws FileNotFoundException {
        InputStream fis = new FileInputStream(path);
        return new CipherInputStream(fis, cipherProvider.getDecryptionCipher());
    }

    /**
     * @param path Path that can be created by FileOutputStream
     */
    @Override
    public OutputStream createOutputStream(String path) {
        try {
            OutputStream fos = new FileOutputStream(path);
            return new CipherOutputStream(fos, cipherProvider.getEncryptionCipher());
        } catch (FileNotFoundException e) {
            throw new StreamCreationException("Failed to create output stream for path: " + path, e);
        }
    }

    public void setCipherProvider(CipherProvider cipherProvider) {
        this.cipherProvider = cipherProvider;
    }
}
