/*
 * Checks that the config field of a new Urls renders as exactly the expected query URL.
 */
package com.weltera.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlsTest {

	@Test
	public void buildsTheConfigUrl() {
		assertEquals("https://radio.example/dx/v11/config_app.cfm?stationcallsign=EXAMPLE&authtoken=YOUR_AUTH_TOKEN",
				new Urls().config.toString());
	}
}
