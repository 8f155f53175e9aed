/*
 * Adds nothing to PreviewActivity; DzaoModule starts it for file previews.
 */
package com.evrelix;

import com.evrelix.preview.PreviewActivity;

public class PreviewContainActivity extends PreviewActivity {
}
