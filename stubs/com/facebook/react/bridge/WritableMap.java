// Stand-in of React Native's WritableMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableMap extends HashMap<String, Object> {
	public void putString(String key, String value) {
		put(key, value);
	}
}
