package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREExtension, which can't be had here: the interface that
 * the runtime loads a native extension through.
 */
public interface FREExtension
{
	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
