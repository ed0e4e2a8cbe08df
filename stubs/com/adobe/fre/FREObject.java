package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREObject, which can't be had here: a value passed between
 * ActionScript and the extension.
 */
public class FREObject
{
	private final Object m_value;

	private FREObject(Object value)
	{
		m_value = value;
	}

	public static FREObject newObject(String value)
	{
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value)
	{
		return new FREObject(value);
	}

	public static FREObject newObject(int value)
	{
		return new FREObject(value);
	}

	/**
	 * Throws ClassCastException when the value is not a string.
	 */
	public String getAsString()
	{
		return (String)m_value;
	}

	/**
	 * How the host reads a result: the value as ActionScript would print it.
	 */
	@Override
	public String toString()
	{
		return String.valueOf(m_value);
	}
}
