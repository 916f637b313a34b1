/*
 * Encrypts strings into MIME Base64 text and decrypts that text back, using a CipherProvider and a
 * configurable character encoding. Both the encoding and the provider must be set before either
 * method is called.
 */
package com.soltario.crypto;

import java.util.Base64;

public class CryptoCipheringImpl implements CryptoCiphering
{
	protected String textEncoding;
    private CipherProvider cipherProvider;

	public void setTextEncoding(String textEncoding)
	{
		this.textEncoding = textEncoding;
	}

	@Override
	public String encrypt(String plain)
	{
		// Null passes through as null instead of raising CryptoException.
		if (plain == null) return null;

		String encryptedMessage;
		try
		{
			byte[] bytes = plain.getBytes(textEncoding);
			byte[] encrypted = this.cipherProvider.getEncryptionCipher().doFinal(bytes);

			// The MIME encoder splits output into lines of 76 characters; the MIME decoder in
			// decrypt skips those line separators.
			encryptedMessage = Base64.getMimeEncoder().encodeToString(encrypted);
		}
		catch (Exception e)
		{
			throw new CryptoException(e);
		}

		return encryptedMessage;
	}

	@Override
	public String decrypt(String cipher)
	{
		if (cipher == null) return null;

		String decryptedMessage;
		try
		{
			byte[] bytes = Base64.getMimeDecoder().decode(cipher);
			byte[] decrypted = this.cipherProvider.getDecryptionCipher().doFinal(bytes);

			decryptedMessage = new String(decrypted, textEncoding);
		}
		catch (Exception e)
		{
			throw new CryptoException(e);
		}

		return decryptedMessage;
	}

    public void setCipherProvider(CipherProvider cipherProvider) {
        this.cipherProvider = cipherProvider;
    }
}
