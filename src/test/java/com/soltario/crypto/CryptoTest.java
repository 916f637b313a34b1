/*
 * Checks the crypto wiring end to end: text encryption round trips, null passing through, failures
 * surfacing as CryptoException, and key bytes read from a string or from a key file.
 * desCipherProvider is public so the stream tests reuse the same DES setup.
 */
package com.soltario.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;

public class CryptoTest {

	public static CipherProviderImpl desCipherProvider() {
		return cipherProvider("DES/CBC/PKCS5Padding");
	}

	/**
	 * Takes the cipher algorithm as a parameter so the failure test can pass an unknown name;
	 * init() is the last call.
	 */
	private static CipherProviderImpl cipherProvider(String algorithm) {
		SimpleKeyBytesProvider keyBytesProvider = new SimpleKeyBytesProvider();
		keyBytesProvider.setKeyEncoding("UTF-8");
		CipherProviderImpl cipherProvider = new CipherProviderImpl();
		cipherProvider.setKeyAlgorithm("DES");
		cipherProvider.setAlgorithm(algorithm);
		cipherProvider.setKeyBytesProvider(keyBytesProvider);
		cipherProvider.init();
		return cipherProvider;
	}

	@Test
	public void encryptsAndDecryptsText() {
		CryptoCipheringImpl ciphering = new CryptoCipheringImpl();
		ciphering.setTextEncoding("UTF-8");
		ciphering.setCipherProvider(desCipherProvider());

		// A fixed expected value pins the output, so the same text, key and algorithm must always
		// give this cipher text.
		assertEquals("IK3rlI0SzaNObqn4tklcsA==", ciphering.encrypt("Hello, World"));
		assertEquals("Grüße, Welt äöü", ciphering.decrypt(ciphering.encrypt("Grüße, Welt äöü")));
		// Null input gives null back in both directions instead of throwing.
		assertNull(ciphering.encrypt(null));
		assertNull(ciphering.decrypt(null));
		// Input that is not valid cipher text fails with CryptoException.
		assertThrows(CryptoException.class, () -> ciphering.decrypt("not a cipher text"));
		// Decrypting the pinned value shows that cipher text stored earlier stays readable with
		// the same setup.
		assertEquals("Hello, World", ciphering.decrypt("IK3rlI0SzaNObqn4tklcsA=="));
	}

	@Test(expected = CryptoException.class)
	public void initFailsOnUnknownAlgorithm() {
		// The exception is thrown by init().
		cipherProvider("NoSuchCipher/CBC/PKCS5Padding");
	}

	@Test
	public void keyFromString() throws Exception {
		SimpleKeyBytesProvider keyBytesProvider = new SimpleKeyBytesProvider();
		keyBytesProvider.setKeyEncoding("UTF-8");
		keyBytesProvider.setKeyString("Schlüssel");
		assertArrayEquals("Schlüssel".getBytes("UTF-8"), keyBytesProvider.getKeyBytes());
		// The encoding is applied when getKeyBytes() runs, not in setKeyString, so changing it
		// afterwards makes getKeyBytes() fail.
		keyBytesProvider.setKeyEncoding("no-such-encoding");
		assertThrows(CryptoException.class, () -> keyBytesProvider.getKeyBytes());
	}

	@Test
	public void keyFromKeyFile() throws Exception {
		// The no-argument KeyBytesProviderFromFile reads from this same path.
		File keyFile = new File(KeyFileName.getKeyFileName());
		// 0xff is included to check that the raw bytes come back unchanged and are not decoded as
		// text.
		byte[] key = {1, 2, 3, 4, 5, 6, 7, (byte) 0xff};
		try (FileOutputStream out = new FileOutputStream(keyFile)) {
			out.write(key);
		}
		try {
			assertArrayEquals(key, new KeyBytesProviderFromFile().getKeyBytes());
		} finally {
			// Deleting in finally removes the key file even if the assertion fails, and the next
			// check needs the file gone.
			keyFile.delete();
		}
		CryptoException e = assertThrows(CryptoException.class, () -> new KeyBytesProviderFromFile().getKeyBytes());
		// A missing key file is wrapped, with FileNotFoundException kept as the cause.
		assertEquals(FileNotFoundException.class, e.getCause().getClass());
	}
}
