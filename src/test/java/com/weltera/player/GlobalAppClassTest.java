/*
 * Checks with Robolectric how the application handles its device UUID: on first launch it is saved
 * to shared preferences, a stored one is reused, and ten seconds later it becomes the OneSignal
 * external user ID.
 */
package com.weltera.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.onesignal.OneSignal;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalAppClassTest {

	private final GlobalAppClass app = (GlobalAppClass) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);

	@Test
	public void firstLaunchStoresNewUuidAndSetsItAsExternalIdAfterTenSeconds() {
		assertNotNull(app.deviceUuid);
		assertEquals(app.deviceUuid, prefs.getString("device_uuid", null));

		// Idling 9999 ms and then 1 more ms pins the delay at exactly 10000 ms on the main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
		assertNotEquals(app.deviceUuid, OneSignal.externalUserId);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(app.deviceUuid, OneSignal.externalUserId);
	}

	@Test
	public void laterLaunchKeepsStoredUuid() {
		prefs.edit().putString("device_uuid", "stored-uuid").commit();
		// Running onCreate again after storing a value makes the app read preferences instead of
		// generating a new UUID.
		app.onCreate();
		assertEquals("stored-uuid", app.deviceUuid);
	}

	@Test
	public void failedRemovalStillSetsExternalId() {
		// With a null app ID, OneSignal.removeExternalUserId reports failure, yet the external ID
		// must still be set afterwards.
		OneSignal.setAppId(null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(app.deviceUuid, OneSignal.externalUserId);
	}
}
