/*
 * Holds process-wide player state as public mutable fields on the Application object, alongside
 * constant request codes and menu item IDs. On startup, onCreate loads a random device UUID from
 * the "prefs" SharedPreferences, or creates and stores one if none exists. It then initializes
 * OneSignal and, after a 10-second delay, removes any existing OneSignal external user ID and sets
 * it to that UUID, whether or not the removal succeeded. MenuItem is a plain holder for a group,
 * ID, label and icon resource.
 */
package com.weltera.player;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class GlobalAppClass extends Application {

	private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
	
	public static final int LOCATION_REQUEST_CODE = 456;

	//Hamburger Menu IDs
	public static final int MENU_ID_HOME = 900;
	public static final int MENU_ID_SONG_HISTORY = 901;
	public static final int MENU_ID_SONG_ALERTS = 902;
	public static final int MENU_ID_SHOUTOUT = 903;
	public static final int MENU_ID_SONG_REQUEST = 904;
	public static final int MENU_ID_PODCAST = 905;
	public static final int MENU_ID_INFO_CONTACT = 906;
	public static final int MENU_ID_OTHER_STATIONS = 907;
	public static final int MENU_ID_FACEBOOK = 908;
	public static final int MENU_ID_TWITTER = 909;
	public static final int MENU_ID_YOUTUBE = 910;
	public static final int MENU_ID_NEWS = 911;
	public static final int MENU_ID_SPORTS = 912;
	public static final int MENU_ID_ENTERTAINMENT = 913;
	public static final int MENU_ID_ALARM_CLOCK = 914;
	public static final int MENU_ID_SLEEP_TIMER = 915;
	public static final int MENU_ID_SHARE = 916;
	public static final int MENU_ID_PRIVACY = 917;
	public static final int MENU_ID_EXIT = 918;

	//Custom Menu Block IDs
	public static final int MENU_ID_CUSTOM_BLOCK_START = 2000;
	public static final int MENU_ID_CUSTOM_BLOCK_END = 2999;

	//Polling Menu Block IDs
	public static final int MENU_ID_POLLING_BLOCK_START = 1000;
	public static final int MENU_ID_POLLING_BLOCK_END = 1020;

	public final String DEBUG_TAG = "CIRRUSDEBUG";

	public String deviceType = "p";
	public String deviceOrientation = "p";
	public int currentPoll;

	public String authToken, callSign, initialCallSign, playSessionId, deviceUuid;
	/**
	 * These are boxed Booleans, so enableAlarmClock holds null until it is assigned, and unboxing
	 * it in a condition before then throws NullPointerException.
	 */
	public Boolean isInCarMode = false, isInBackup = false, userIsLoggedIn = false, enableAlarmClock;
	public String currentStreamMode = "";
	public Urls urls;
	/**
	 * Only enableStream has an initial value here; each other flag in this line stays null until
	 * assigned, so the same unboxing rule applies.
	 */
	public Boolean showStationMenuFirst, enableAccessControl, enableStream = true, enableSongAlerts, enableSongRequest, enableShoutout, enableAlbumArt, enableDemographics, enableCustomAlarmSound, enableSleepTimer, enableAppStoreLinkShare, enableMediaRating;
	public Long metadataUpdateOffset = 0L;
	public Boolean enableAlbumArtUnderAd = true, persistSongInfo = false;
	public String stationInfo, liveStreamMenuTitle, otherStationsTitle, streamStartMode, songAlertsPrefix_en, songAlertsPrefix_es, stationSlogan = "", brandText, podcastViewTitle;
	/**
	 * curLat and curLon start as null, while splashDisplayTime starts at 0.0.
	 */
	public Double curLat, curLon, splashDisplayTime = 0.0;
	public Boolean didSendMediaRating = false;

	public int shoutoutMaxDuration;
	public Boolean isSleepTimerRunning = false, podcastAutoStart = false;
	public Drawable albumArtDefaultDrawable;
	public String currentFilePlaying;

	public ArrayList<PodcastChannel> podcasts;
	public Boolean hasHostedPodcasts = false;
	public int podcastLimitAuto = 50;

	public ArrayList<SongAlertItem> currentSongAlerts;

	public Advertising ads;
	public List<MenuItem> menuList;

	public Colors colors;

	public ArrayList<Station> stations;

	public ArrayList<ListenerPoll> listenerPolls;

	public List<Map<String,String>> customMenuItems;


	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.d(DEBUG_TAG,"GlobalAppClass onCreate");

		//Get/Set Unique Device ID
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The UUID is created only on the first launch and then reused, so the same device keeps
		// one ID across restarts for as long as the app's preferences survive.
		if (sharedPreferences.getString("device_uuid", null) == null) {
			deviceUuid = UUID.randomUUID().toString();
			editor.putString("device_uuid", deviceUuid);
			// commit() writes the preferences synchronously, so the new ID is on disk before it is
			// used below.
			editor.commit();
		} else {
			deviceUuid = sharedPreferences.getString("device_uuid", null);
		}
		Log.d(DEBUG_TAG, "Getting device UUID = " + deviceUuid);

		//Initialize OneSignal
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
		OneSignal.initWithContext(this);
		OneSignal.setAppId(ONESIGNAL_APP_ID);
		Log.d(DEBUG_TAG,"Waiting 10s for OneSignal initialization to complete");
		// A Handler built without a Looper binds to the calling thread's looper; onCreate runs on
		// the main thread, so the delayed task runs there as well.
		Handler onesignalInitHandler = new Handler();
		onesignalInitHandler.postDelayed(() -> {

			Log.d(DEBUG_TAG, "Trying to remove OneSignal External User ID");

			//Remove any old stale external ID
			OneSignal.removeExternalUserId(new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
				@Override
				public void onSuccess(@org.jetbrains.annotations.Nullable JSONObject results) {
					Log.d(DEBUG_TAG, "Onesignal External User ID removed");

					//Set external ID to our unique ID
					if (deviceUuid != null) {
						Log.d(DEBUG_TAG, "Setting new Onesignal External User ID: " + deviceUuid);
						OneSignal.setExternalUserId(deviceUuid);
					}
				}

				@Override
				public void onFailure(@org.jetbrains.annotations.Nullable OneSignal.ExternalIdError exception) {
					Log.d(DEBUG_TAG, "Error removing Onesignal External User ID: " + exception.getMessage());

					//Set external ID to our unique ID
					if (deviceUuid != null) {
						Log.d(DEBUG_TAG, "Setting new Onesignal External User ID = " + deviceUuid);
						OneSignal.setExternalUserId(deviceUuid);
					}
				}
			});
		}, 10000); //10s delay
	}


	public GlobalAppClass() {
		super();
	}


	/**
	 * The fields are package-private, so only classes in this package can read them directly.
	 */
	public static class MenuItem {

		int groupId;
		int id;
		String label;
		int iconRes;

		public MenuItem(int groupId, int id, String label, int iconRes) {
			this.groupId = groupId;
			this.id = id;
			this.label = label;
			this.iconRes = iconRes;
		}

	}

}
