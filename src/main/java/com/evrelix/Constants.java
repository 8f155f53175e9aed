package com.evrelix;

public class Constants {
	/** set by MainApplication */
	public static String splashAdPath;
}
