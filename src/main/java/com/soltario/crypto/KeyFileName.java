package com.soltario.crypto;

// CHECKSTYLE:IGNORE HideUtilityClassConstructor FOR 1 LINES
public class KeyFileName {
	public static String getKeyFileName() {
		return "key";
	}
}
