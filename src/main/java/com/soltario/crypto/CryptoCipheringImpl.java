package com.soltario.crypto;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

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
		if (plain == null) return null;

		String encryptedMessage;
		try
		{
			byte[] bytes = plain.getBytes(textEncoding);
			byte[] encrypted = this.cipherProvider.getEncryptionCipher().doFinal(bytes);

			BASE64Encoder b64enc = new BASE64Encoder();
			encryptedMessage = b64enc.encode(encrypted);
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
			BASE64Decoder b64dec = new BASE64Decoder();
			byte[] bytes = b64dec.decodeBuffer(cipher);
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
