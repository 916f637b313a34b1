/*
 * Contract for handing out ciphers set up for encryption or for decryption.
 */
package com.soltario.crypto;

import javax.crypto.Cipher;

public interface CipherProvider {
	Cipher getEncryptionCipher();
	Cipher getDecryptionCipher();
}
