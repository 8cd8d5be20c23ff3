package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.wrapper.PlatformBridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The profile server's client. Each request runs on its own thread; its result goes to
 * ProfileService.onResult with the request's kind (ProfileOps), the reply body, the request tag,
 * the HTTP code and the exception that stopped it, if any.
 * The profile of id lives at serverUrl/id, one of its fields at serverUrl/id/key: GET reads it,
 * POST with operation=set replaces it with the JSON body and operation=merge adds the body's keys
 * to it, DELETE removes it.
 */
final class ProfileApi {

	/** The profile server, e.g. http://host/profiles. The build names none: set it to go online. */
	static String serverUrl = null;

	/** the profile the last request named; requestSimple deletes it */
	private static String currentProfile;

	static void requestGet(String profileId, String key, String tag, String reqTag) {
		currentProfile = profileId;
		send(ProfileOps.GET, "GET", profileId, key, tag, null, null, reqTag);
	}

	/** method is "set" or "merge"; with a key only that field is set, body being its JSON value. */
	static void request(String profileId, String key, String body, String tag, String method,
			String reqTag) {
		currentProfile = profileId;
		send(ProfileOps.SET, "POST", profileId, key, tag, method, body, reqTag);
	}

	static void requestSimple(String reqTag) {
		send(ProfileOps.DELETE, "DELETE", currentProfile, null, null, null, null, reqTag);
	}

	/** A network is connected. */
	static boolean isOnline() {
		return PlatformBridge.isNetworkAvailable();
	}

	private static void send(final int op, final String httpMethod, final String profileId,
			final String key, final String tag, final String operation, final String body,
			final String reqTag) {
		// cleared before the request goes out, so a fast reply is not wiped before it is read
		ProfileService.clearResult();
		new Thread() {
			@Override
			public void run() {
				String result = null;
				int httpCode = 0;
				Exception error = null;
				HttpURLConnection connection = null;
				try {
					String url = serverUrl + "/" + URLEncoder.encode(profileId, "UTF-8");
					if (key != null) {
						url += "/" + URLEncoder.encode(key, "UTF-8");
					}
					String query = "";
					if (operation != null) {
						query += "&operation=" + operation;
					}
					if (tag != null) {
						query += "&tag=" + URLEncoder.encode(tag, "UTF-8");
					}
					if (query.length() > 0) {
						url += "?" + query.substring(1);
					}
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(httpMethod);
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					if (body != null) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
						OutputStream out = connection.getOutputStream();
						try {
							out.write(body.getBytes("UTF-8"));
						} finally {
							out.close();
						}
					}
					httpCode = connection.getResponseCode();
					InputStream in = httpCode < 400 ? connection.getInputStream() : connection.getErrorStream();
					if (in != null) {
						ByteArrayOutputStream data = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						try {
							for (int n; (n = in.read(buffer)) > 0; ) {
								data.write(buffer, 0, n);
							}
						} finally {
							in.close();
						}
						result = data.toString("UTF-8");
					}
				} catch (Exception e) {
					error = e;
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				ProfileService.onResult(op, result, reqTag, httpCode, error);
			}
		}.start();
	}
}
