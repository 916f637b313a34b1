/*
 * Reads key bytes from a file named by KeyFileName, resolved against the working directory.
 */
package com.soltario.crypto;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class KeyBytesProviderFromFile implements KeyBytesProvider {

	@Override
	public byte[] getKeyBytes() {
		try {
			File f = new File(KeyFileName.getKeyFileName());	//TODO: consider using ClassLoader.getResource()
			DataInputStream in = new DataInputStream(new FileInputStream(f));
			// The whole file becomes the key, so an empty file gives an empty array.
			byte[] keyBytes = new byte[(int) f.length()];
			in.readFully(keyBytes);
			in.close();
			return keyBytes;
		} catch (FileNotFoundException e) {
			throw new CryptoException(e);
		} catch (IOException e){
			throw new CryptoException(e);
		}
	}
}
