package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREFunction, which can't be had here: one function that
 * ActionScript calls on an extension context.
 */
public interface FREFunction
{
	FREObject call(FREContext context, FREObject[] args);
}
