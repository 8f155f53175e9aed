// Stand-in of React Native's ReactPackage.
package com.facebook.react;

import com.facebook.react.bridge.*;

import java.util.List;

public interface ReactPackage {
	List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
