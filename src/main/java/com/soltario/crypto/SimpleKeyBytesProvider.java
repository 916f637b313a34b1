/*
 * Supplies a fixed key string, "changeme" unless setKeyString replaces it.
 */
package com.soltario.crypto;

public class SimpleKeyBytesProvider extends KeyBytesProviderFromString {
	private String keyString = "changeme";
	
    @Override
	public String getKeyString() {
		return keyString;
	}

	public void setKeyString(String keyString) {
		this.keyString = keyString;
	}
}
