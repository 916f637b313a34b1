/*
 * Contract for turning plain text into cipher text and back.
 */
package com.soltario.crypto;

public interface CryptoCiphering {

	String encrypt(String plain);

	String decrypt(String cipher);
}
