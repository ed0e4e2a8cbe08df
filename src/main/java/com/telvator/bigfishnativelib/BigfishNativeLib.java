/*
 * Entry point for an AIR native extension: the runtime calls initialize, createContext and
 * dispose, each logging under TAG, and createContext hands back the context object.
 */
package com.telvator.bigfishnativelib;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BigfishNativeLib implements FREExtension
{
	private static final String ANE_VERSION = "20160119.2";
	public static final String TAG = "BigfishNativeLib";
	
	@Override
	public FREContext createContext(String contextType)
	{
		Log.d( TAG, "createContext");
		// contextType is ignored, so every call yields a new, separate context.
		return new BigfishNativeLibContext();
	}
    @Override
    public void initialize()
	{
		Log.d( TAG, "initialize bigfish ANE version " + ANE_VERSION);
	}
	
    @Override
    public void dispose(){
		Log.d( TAG, "dispose");
	}
}
