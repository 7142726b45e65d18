/*
 * Stand-in for the OneSignal push SDK, which needs OneSignal's servers and Google's messaging
 * services that can't be had here. It keeps the context, the app ID and the external user ID in
 * memory, readable by the tests, and has only what GlobalAppClass calls.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

	public enum LOG_LEVEL { NONE, VERBOSE }

	public static LOG_LEVEL logLevel, visualLogLevel;
	public static Context context;
	public static String appId, externalUserId;

	public interface OSExternalUserIdUpdateCompletionHandler {
		void onSuccess(JSONObject results);

		void onFailure(ExternalIdError error);
	}

	public static class ExternalIdError {
		private final String message;

		ExternalIdError(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}
	}

	public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
		OneSignal.logLevel = logLevel;
		OneSignal.visualLogLevel = visualLogLevel;
	}

	public static void initWithContext(Context context) {
		OneSignal.context = context;
	}

	public static void setAppId(String appId) {
		OneSignal.appId = appId;
	}

	public static void removeExternalUserId(OSExternalUserIdUpdateCompletionHandler handler) {
		if (context == null || appId == null) {
			handler.onFailure(new ExternalIdError("OneSignal is not initialized: " + (context == null ? "no context" : "no app ID")));
			return;
		}
		externalUserId = null;
		handler.onSuccess(new JSONObject());
	}

	public static void setExternalUserId(String externalId) {
		externalUserId = externalId;
	}
}
