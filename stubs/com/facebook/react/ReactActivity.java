// Stand-in of React Native's ReactActivity: a plain Activity.
package com.facebook.react;

import android.app.Activity;

public class ReactActivity extends Activity {
}
