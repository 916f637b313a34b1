/*
 * Source of the raw key bytes used to build cipher keys.
 */
package com.soltario.crypto;

public interface KeyBytesProvider {
	byte[] getKeyBytes();
}
