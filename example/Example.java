/*
 * Sets up the key-bytes provider, then the cipher provider, then the text ciphering, in that
 * order, since each is handed to the next and the cipher provider's init() runs only after its
 * algorithm, key algorithm and key source are set. The ciphering and the stream factory share that
 * one cipher provider, so the text round trip and the file round trip use the same key and
 * algorithm.
 */
package example;

import com.soltario.crypto.CipherProviderImpl;
import com.soltario.crypto.CryptoCipheringImpl;
import com.soltario.crypto.SimpleKeyBytesProvider;
import com.soltario.crypto.stream.CipherStreamFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Wires the library as a caller does, encrypts and decrypts each argument, then writes them to an
 * encrypted file and reads them back.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // With no arguments the program exits with status 1 before building anything.
        if (args.length == 0) {
            System.err.println("usage: java -cp target/classes example/Example.java TEXT...");
            System.exit(1);
        }
        SimpleKeyBytesProvider keyBytesProvider = new SimpleKeyBytesProvider();
        keyBytesProvider.setKeyEncoding("UTF-8");
        CipherProviderImpl cipherProvider = new CipherProviderImpl();
        cipherProvider.setKeyAlgorithm("DES");
        cipherProvider.setAlgorithm("DES/CBC/PKCS5Padding");
        cipherProvider.setKeyBytesProvider(keyBytesProvider);
        // init() comes after every setter; an unknown algorithm name makes it throw
        // CryptoException.
        cipherProvider.init();
        CryptoCipheringImpl ciphering = new CryptoCipheringImpl();
        ciphering.setTextEncoding("UTF-8");
        ciphering.setCipherProvider(cipherProvider);

        for (String text : args) {
            String encrypted = ciphering.encrypt(text);
            // The third value should match the first, because decrypt reverses encrypt with the
            // same provider.
            System.out.println(text + " -> " + encrypted + " -> " + ciphering.decrypt(encrypted));
        }

        CipherStreamFactory streamFactory = new CipherStreamFactory();
        streamFactory.setCipherProvider(cipherProvider);
        File file = File.createTempFile("example", ".enc");
        // The temporary file is removed when the JVM exits, even though it is never deleted here.
        file.deleteOnExit();
        // The writer is closed at the end of this block, before the file is read back, so all
        // buffered output reaches the file first; both sides use UTF-8.
        try (Writer out = new OutputStreamWriter(streamFactory.createOutputStream(file.getPath()), "UTF-8")) {
            for (String text : args) {
                // The newline after each argument lets readLine below return one line per
                // argument, unless an argument itself holds a line break.
                out.write(text + "\n");
            }
        }
        System.out.println("Read back from the encrypted file " + file + ":");
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(streamFactory.createInputStream(file.getPath()), "UTF-8"))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                System.out.println(line);
            }
        }
    }
}
