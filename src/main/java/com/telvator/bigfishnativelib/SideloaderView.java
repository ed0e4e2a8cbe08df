package com.telvator.bigfishnativelib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

import java.io.File;

/**
 * Full-screen view shown by showSideloader. Once shown, and again on activity start and resume, it
 * checks the main expansion file: present with the expected size, it reports onCompleted.
 * Otherwise it asks Google Play's licensing service, with the key, for the right to fetch the
 * file, and shows a refusal with a Quit button that reports onQuit.
 */
public class SideloaderView extends RelativeLayout implements LicenseCheckerCallback
{
	public static final String TAG = "SideloaderView";

	public interface EventListener
	{
		void onCompleted();
		void onQuit();
	}

	private Activity m_activity;
	private int m_nExpansionFileSize;
	private String m_key;
	private EventListener m_listener;
	/**
	 * Non-null while a licence check is pending.
	 */
	private LicenseChecker m_licenseChecker;
	private TextView m_statusText;
	private Button m_quitButton;

	public SideloaderView(Activity activity, int expansionFileSize, String key)
	{
		super(activity);
		m_activity = activity;
		m_nExpansionFileSize = expansionFileSize;
		m_key = key;
		setBackgroundColor(Color.BLACK);
		// Covers the game, so touches don't reach it.
		setClickable(true);

		m_statusText = new TextView(activity);
		m_statusText.setTextColor(Color.WHITE);
		m_statusText.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(m_statusText, textParams);

		m_quitButton = new Button(activity);
		m_quitButton.setText("Quit");
		m_quitButton.setVisibility(View.GONE);
		m_quitButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				if (m_listener != null)
				{
					m_listener.onQuit();
				}
			}
		});
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(m_quitButton, buttonParams);

		// Runs once the view is shown.
		post(new Runnable()
		{
			public void run()
			{
				checkExpansionFile();
			}
		});
	}

	public void setEventListener(EventListener listener)
	{
		m_listener = listener;
	}

	public void onActivityStart()
	{
		checkExpansionFile();
	}

	public void onActivityResume()
	{
		checkExpansionFile();
	}

	public void onActivityPause()
	{
		cancelCheck();
	}

	public void onActivityStop()
	{
		cancelCheck();
	}

	public void dispose()
	{
		cancelCheck();
		m_listener = null;
	}

	private void cancelCheck()
	{
		if (m_licenseChecker != null)
		{
			m_licenseChecker.onDestroy();
			m_licenseChecker = null;
		}
	}

	private void checkExpansionFile()
	{
		// Nothing to do once disposed, or while a licence check is pending.
		if (m_listener == null || m_licenseChecker != null)
		{
			return;
		}
		try
		{
			String packageName = m_activity.getPackageName();
			int versionCode = m_activity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
			// The path that getMainObbExpansionFilePath gives.
			File obbFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + packageName + "/main." + versionCode + "." + packageName + ".obb");
			Log.d(TAG, "check " + obbFile + " for " + m_nExpansionFileSize + " bytes");
			if (obbFile.isFile() && obbFile.length() == m_nExpansionFileSize)
			{
				m_listener.onCompleted();
				return;
			}
		}
		catch (Exception ex)
		{
			Log.e(TAG, "exception checking the expansion file: " + ex.toString(), ex);
		}

		if (m_key == null)
		{
			showFailure("The game's data is missing or incomplete, and no licence key is set to download it.");
			return;
		}
		m_statusText.setText("Checking the licence to download the game's data...");
		m_quitButton.setVisibility(View.GONE);
		m_licenseChecker = new LicenseChecker(m_activity, m_key);
		m_licenseChecker.checkAccess(this);
	}

	private void showFailure(String message)
	{
		Log.d(TAG, message);
		m_statusText.setText(message);
		m_quitButton.setVisibility(View.VISIBLE);
	}

	// LicenseCheckerCallback

	public void dontAllow()
	{
		m_licenseChecker = null;
		showFailure("The game's data is missing or incomplete, and Google Play refused the licence to download it.");
	}
}
