/*
 * Builds JCE ciphers from key bytes supplied by a KeyBytesProvider. The setters supply the
 * transformation, the key algorithm and the key source. init then reads the key bytes once and
 * stores the key and IV specs. Both getters reuse these specs to create a new cipher on each call,
 * so init must run before either getter.
 */
package com.soltario.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherProviderImpl implements CipherProvider
{
	protected Cipher encryptInstance;
	protected Cipher decryptInstance;
	private String keyAlgorithm;
	private String algorithm;
	protected KeyBytesProvider keyBytesProvider;
	private SecretKeySpec skeySpec;
	private IvParameterSpec paramSpec;

	public void init()
	{
		try
		{
			// The same bytes serve as both key and IV, so their length must suit the key algorithm
			// and the cipher's IV size; a mismatch makes init fail with CryptoException.
			byte[] keyBytes = keyBytesProvider.getKeyBytes();
			skeySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, keyAlgorithm);
			paramSpec = new IvParameterSpec(keyBytes);

			encryptInstance = Cipher.getInstance(algorithm);
			encryptInstance.init(Cipher.ENCRYPT_MODE, skeySpec, paramSpec);

			decryptInstance = Cipher.getInstance(algorithm);
			decryptInstance.init(Cipher.DECRYPT_MODE, skeySpec, paramSpec);
		}
		catch (Exception e)
		{
			throw new CryptoException(e);
		}
	}

	public void setAlgorithm(String algorithm)
	{
		this.algorithm = algorithm;
	}

	public void setKeyAlgorithm(String keyAlgorithm)
	{
		this.keyAlgorithm = keyAlgorithm;
	}

	public void setKeyBytesProvider(KeyBytesProvider keyBytesProvider)
	{
		this.keyBytesProvider = keyBytesProvider;
	}

    @Override
    public Cipher getDecryptionCipher() {
        return newCipher(Cipher.DECRYPT_MODE);
    }

    @Override
    public Cipher getEncryptionCipher() {
        return newCipher(Cipher.ENCRYPT_MODE);
    }

    /**
     * A new Cipher is built on each call, so callers never share one instance's state.
     */
    private Cipher newCipher(int mode) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, skeySpec, paramSpec);
            return cipher;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }
}
