/*
 * Starts, stops and reports view events for one measurement session whose type is picked from a
 * country code. stopSession and trackView return early until startSession has set initialized. All
 * state is static, so the whole process shares one session type.
 */
package com.velvalix.app.wrapper;

import android.content.Context;

import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionPrivacySetting;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;

public class PublicTrackingLibWrapper {

	/**
	 * Set only when the country is AT or DE; stopSession and trackView reuse it.
	 */
	private static IOLSessionType sessionType;
	private static boolean initialized = false;

	public static void startSession(Context ctx, String country, String appName, boolean optedOut){
		try {
			if(country.equalsIgnoreCase("AT")){
				sessionType = IOLSessionType.OEWA;
			} else if(country.equalsIgnoreCase("DE")) {
				sessionType = IOLSessionType.SZM;
			} else {
				// Other countries return without touching state, so an earlier session stays in
				// use: "DE" then "FR" keeps SZM and initialized true.
				return;
			}

			IOLSession.a(sessionType).a(ctx, appName, optedOut, IOLSessionPrivacySetting.LIN);
			IOLSession.a(sessionType).i();
			// Reached only if both session calls return normally. Any exception, including one
			// from a null country, skips this line and is dropped by the empty catch.
			initialized = true;
		} catch(Exception ex){

		}
	}

	public static void stopSession() {
		try {
			if(!initialized) return;

			IOLSession.a(sessionType).j();
		} catch(Exception ex){

		}
	}

	public static void trackView(String viewName){
		try{
			if(!initialized) return;

			// Each call records an Appeared event with the given view name and null as its third
			// argument.
			IOLSession.a(sessionType).b(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, viewName, null));
		}catch(Exception ex){
		}
	}
}
