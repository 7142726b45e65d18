/*
 * Gathers the player's endpoint addresses as public fields, some as URL objects and others as
 * strings. A few strings have fixed defaults, and the rest stay null until they are assigned. The
 * constructor builds only config.
 */
package com.weltera.player;

import java.net.MalformedURLException;
import java.net.URL;

public class Urls {
	
	public URL config;
	public URL configAuto, blackoutCheck, blackoutBed, currentStream, currentRss, newsRss, sportsRss, entertainmentRss, podcastRss, status, playlist, twitter, facebook, youtube, appStore, brandImage;
	public String adRequest, adRenderUrl, albumArtDefault, customAlarmSound, listenerPolling, shoutout, songAlert, mediaRate, logo;
	public String backgroundImage = "";
	public String albumArtGeneric = "https://radio.example/images/album-art-transparent.png";
	public String liveStream = "";
	public String songRequest = "https://radio.example/v5/scripts/song_request.cfm";
	public String geoCheck = "";
	public String webService = "https://radio.example/v5/scripts/web_service_interchange.cfm";

	public Urls()
	{
		try{
			// If this string failed to parse, the exception would only be printed, leaving config
			// null.
			config = new URL("https://radio.example/dx/v11/config_app.cfm?stationcallsign=EXAMPLE&authtoken=YOUR_AUTH_TOKEN");
		}
		catch(MalformedURLException ae){
			ae.printStackTrace();
		}
	}
}
