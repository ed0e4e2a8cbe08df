package com.telvator.bfglib;

/**
 * Stand-in for the bfg SDK's NSNotification, which can't be had here: the object that a posted
 * notification carries.
 */
public class NSNotification
{
	private final Object m_object;

	public NSNotification(Object object)
	{
		m_object = object;
	}

	public Object getObject()
	{
		return m_object;
	}
}
