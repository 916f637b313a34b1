/*
 * Turns a key string supplied by a subclass into bytes using the configured keyEncoding.
 */
package com.soltario.crypto;

import java.io.UnsupportedEncodingException;

public abstract class KeyBytesProviderFromString implements KeyBytesProvider {
	private String keyEncoding;

	@Override
	public byte[] getKeyBytes() {
		byte[] bytes;
		try {
			// keyEncoding must be set; an unknown charset name is wrapped in CryptoException.
			bytes = getKeyString().getBytes(keyEncoding);
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}

		return bytes;
	}

	protected abstract String getKeyString();

	public void setKeyEncoding(String keyEncoding) {
		this.keyEncoding = keyEncoding;
	}
}
