package com.soltario.crypto;

public class SimpleKeyBytesProvider extends KeyBytesProviderFromString {
	
    @Override
	public String getKeyString() {
		//TODO: Security Policy to change this.... 
		return "changeme";
	}

}
