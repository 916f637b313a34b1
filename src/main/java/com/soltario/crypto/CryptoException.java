package com.soltario.crypto;

/**
 * Exception thrown when encrypting, decrypting or getting the key bytes fails.
 */
public class CryptoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CryptoException(Throwable cause) {
		super(cause);
	}
}
