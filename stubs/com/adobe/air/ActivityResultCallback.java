package com.adobe.air;

import android.content.Intent;

/**
 * Stand-in for the Adobe AIR runtime's ActivityResultCallback, which can't be had here.
 */
public interface ActivityResultCallback
{
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
