package com.evrelix;

import android.app.Activity;

public class BaseActivity extends Activity {
}
