/*
 * Limits an auth call and a sync call to at most one start per interval each, and keeps a random
 * per-install id. Both public entry points follow the same path: read the last start time from the
 * "dcmanalytics" shared preferences, return early if the interval has not passed, then fetch or
 * create the id. Each then starts its task with a string array and writes the current time. The
 * URLs are fixed at construction with a trailing slash added, and the id and both timestamps live
 * in that one preferences file.
 */
package org.obrefen.analytics.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class DcmTracker {

	protected static final String LOGGER_TAG = DcmTracker.class.getName()
			.toUpperCase(Locale.ENGLISH);

	private final String name = "dcmanalytics";
	private final String uuidKey = "dcmanalyticsuuid";
	private final String authTimeKey = "dcmanalyticsauthtime";
	private final String syncTimeKey = "dcmanalyticssynctime";
	public static boolean dcmTrackLogFlg = false;

	private String userId;

	private String authUrl = "";

	private String syncUrl = "";

	private String authMethod = "";

	/**
	 * The default is 1000*60*60*24 ms = 86,400,000 ms, one day, and the sync interval below shares
	 * it.
	 */
	private Long authInterval = 1000 * 60 * 60 * 24L;

	private Long syncInterval = 1000 * 60 * 60 * 24L;

	public DcmTracker(String authUrl, String syncUrl)
			throws MalformedURLException {
		setAuthUrl(authUrl);
		setSyncUrl(syncUrl);
	}

	public void dcmAuth(Context context, Integer screenId, String useScreenId) {
		if (context != null) {
			try {
				if (!checkAuth(context.getApplicationContext())) {
					return;
				}
				DcmAuthThread dcmAuth = new DcmAuthThread();
				String userId = getUserId(context.getApplicationContext());
				// Parameter order is authUrl, authMethod, screenId, userId, useScreenId. A null
				// screenId becomes the text "null" through String.valueOf(Object).
				dcmAuth.execute(new String[] { authUrl, authMethod,
						String.valueOf(screenId), userId, useScreenId });
				// The time is written only after execute returns. If anything above throws, the
				// catch logs it and the next call tries again instead of waiting a full interval.
				setBeforeExecutionTime(context.getApplicationContext(),
						authTimeKey);
			} catch (Throwable e) {
				DcmLog.e(LOGGER_TAG, "Auth error");
			}
		}
	}

	public void dcmSyAd(Context context, Integer screenId, String useScreenId) {
		if (context != null) {
			try {
				if (!checkSync(context.getApplicationContext())) {
					return;
				}
				DcmSyAdThread sync = new DcmSyAdThread(context);
				String userId = getUserId(context.getApplicationContext());
				sync.execute(new String[] { syncUrl, String.valueOf(screenId),
						userId, useScreenId });
				setBeforeExecutionTime(context.getApplicationContext(),
						syncTimeKey);
			} catch (Throwable e) {
				DcmLog.e(LOGGER_TAG, "Sync error");
			}
		}
	}

	public DcmTracker setUserId(String id) {
		if (id != null && id.length() > 0) {
			userId = id;
		}
		return this;
	}

	public DcmTracker setUserId(long id) {
		return setUserId(Long.toString(id));
	}

	protected String getUserId() {
		return userId;
	}

	public String getUserId(final Context context) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(name,
					Context.MODE_PRIVATE);
			// This assigns the field, so whenever this runs, an id passed to setUserId is replaced
			// by the stored or newly made one.
			userId = prefs.getString(uuidKey, null);
			if (TextUtils.isEmpty(userId)) {
				// A UUID without its four dashes is 32 hex characters, and only the first 16 are
				// kept. For example, 0123456789abcdef0123456789abcdef becomes 0123456789abcdef.
				userId = UUID.randomUUID().toString().replaceAll("-", "")
						.substring(0, 16);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(uuidKey, userId);
				editor.commit();
			}
		} catch (Exception e) {
			DcmLog.e(LOGGER_TAG, "getUserId error");
		}
		return userId;
	}

	private Long getBeforeExecutionTime(Context context, String lastTimeKey) {
		// This returns -1 only if reading preferences throws. A missing key yields 0, so the first
		// check passes, because now minus 0 is far larger than one day.
		Long lastTime = -1L;
		try {
			SharedPreferences prefs = context.getSharedPreferences(name,
					Context.MODE_PRIVATE);
			lastTime = prefs.getLong(lastTimeKey, 0);
		} catch (Exception e) {
			DcmLog.e(LOGGER_TAG, "getBeforeExecutionTime error");
		}
		return lastTime;
	}

	private void setBeforeExecutionTime(Context context, String lastTimeKey) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(name,
					Context.MODE_PRIVATE);
			Long now = Calendar.getInstance().getTimeInMillis();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(lastTimeKey, now);
			editor.commit();
		} catch (Exception e) {
			DcmLog.e(LOGGER_TAG, "setBeforeExecutionTime error");
		}
	}

	private boolean checkAuth(Context context) {
		Long lastTime = getBeforeExecutionTime(context, authTimeKey);

		// A negative time means the preferences read failed, so the auth call is skipped rather
		// than run.
		if (lastTime < 0) {
			return false;
		}

		Long now = Calendar.getInstance().getTimeInMillis();
		return (now - lastTime) >= authInterval;
	}

	private boolean checkSync(Context context) {
		Long lastTime = getBeforeExecutionTime(context, syncTimeKey);

		if (lastTime < 0) {
			return false;
		}

		Long now = Calendar.getInstance().getTimeInMillis();
		return (now - lastTime) >= syncInterval;
	}

	public void setAuthInterval(Long authInterval) {
		this.authInterval = authInterval;
	}

	public void setSyncInterval(Long syncInterval) {
		this.syncInterval = syncInterval;
	}

	private final void setAuthUrl(String url) throws MalformedURLException {
		if (url == null) {
			throw new MalformedURLException(
					"You must provide the dcmAnalytics URL!");
		}
		// The slash is appended only when missing: "api" becomes "api/", and "api/" stays as it
		// is. A null URL throws instead.
		if (url.endsWith("/")) {
			this.authUrl = url;
		} else {
			this.authUrl = url + "/";
		}
	}

	private final void setSyncUrl(String url) throws MalformedURLException {
		if (url == null) {
			throw new MalformedURLException(
					"You must provide the cookieSync URL!");
		}
		if (url.endsWith("/")) {
			this.syncUrl = url;
		} else {
			this.syncUrl = url + "/";
		}
	}

	public final void setAuthMethod(String method) {
		this.authMethod = method;
	}
}
