// Stand-in of React Native's Callback.
package com.facebook.react.bridge;

public interface Callback {
	void invoke(Object... args);
}
