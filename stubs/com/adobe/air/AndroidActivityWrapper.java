/*
 * One shared instance holds the activity and two listener lists; the dispatch methods call every
 * listener in the order added.
 */
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Adobe AIR runtime's AndroidActivityWrapper, which can't be had here. The host
 * hands it the app's activity, and forwards the activity's state changes and results to the
 * listeners, as AIR's own activity does.
 */
public class AndroidActivityWrapper
{
	public enum ActivityState
	{
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	private static final AndroidActivityWrapper s_wrapper = new AndroidActivityWrapper();

	private Activity m_activity;
	private final List<ActivityResultCallback> m_resultListeners = new CopyOnWriteArrayList<ActivityResultCallback>();
	private final List<StateChangeCallback> m_stateListeners = new CopyOnWriteArrayList<StateChangeCallback>();

	public static AndroidActivityWrapper GetAndroidActivityWrapper()
	{
		return s_wrapper;
	}

	public Activity getActivity()
	{
		return m_activity;
	}

	public void setActivity(Activity activity)
	{
		m_activity = activity;
	}

	public void addActivityResultListener(ActivityResultCallback listener)
	{
		m_resultListeners.add(listener);
	}

	public void removeActivityResultListener(ActivityResultCallback listener)
	{
		m_resultListeners.remove(listener);
	}

	public void addActivityStateChangeListner(StateChangeCallback listener)
	{
		m_stateListeners.add(listener);
	}

	public void removeActivityStateChangeListner(StateChangeCallback listener)
	{
		m_stateListeners.remove(listener);
	}

	public void dispatchActivityStateChanged(ActivityState state)
	{
		for (StateChangeCallback listener : m_stateListeners)
		{
			listener.onActivityStateChanged(state);
		}
	}

	public void dispatchActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (ActivityResultCallback listener : m_resultListeners)
		{
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
