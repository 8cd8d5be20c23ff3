/*
 * Manages one cached player profile against a remote profile service, running each operation on a
 * background ProfileOperationThread. The static volatile fields are shared by the caller, the
 * worker thread and the network callback onResult. startOperation records the operation and starts
 * the worker. Each operation sends ProfileApi requests and blocks in waitForResult, which polls
 * until onResult delivers the matching code and tag, then sets status. Successful writes end with
 * refreshProfile, which downloads the profile and keeps it encrypted and Base64-encoded in
 * profileData. createProfile must succeed before any other operation, or that operation returns
 * -28.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

import java.io.IOException;

public final class ProfileService {

	/**
	 * Operation code taken from args[0]; getResultCode hands it back once the worker finishes.
	 */
	private static volatile int operation;
	/**
	 * 0 on success, the HTTP code when it is above 200, -1 on a request exception, or a negative
	 * code from an operation.
	 */
	private static volatile int status;
	private static ProfileService instance = null;
	/**
	 * Allows only one operation in flight; set by startOperation and cleared by the worker.
	 */
	private static volatile boolean pending = false;
	private static volatile boolean resultReady = false;
	private static volatile String lastTag;
	private static volatile String lastBody;
	/**
	 * Starts at -1 so waitForResult cannot match before onResult stores a real code.
	 */
	private static volatile int lastCode = -1;
	private static volatile int httpCode;
	private static volatile Exception lastException = null;
	private String profileId;

	/**
	 * Encrypted template made by createProfile; its keys and value types decide which incoming
	 * fields are accepted.
	 */
	private String encryptedProfile;

	String profileData;

	boolean initialized = false;
	/**
	 * Key used for every encrypt and decrypt of profile data.
	 */
	String key = null;

	static int setStatus(int newStatus) {
		status = newStatus;
		return newStatus;
	}

	/**
	 * The argument is ignored; the flag is always set to true.
	 */
	static boolean markResultReady(boolean finished) {
		resultReady = true;
		return true;
	}

	static boolean clearPending(boolean finished) {
		pending = false;
		return false;
	}

	public static ProfileService getInstance() {
		if (GameFlags.netEnabled) {
			if (instance == null) {
				instance = new ProfileService();
			}

			return instance;
		} else {
			return null;
		}
	}

	/**
	 * Returns the finished operation's code exactly once. For example, after a merge (code 5)
	 * completes, the first call gives 5 and later calls give -1 until another operation completes.
	 */
	public static int getResultCode() {
		if (GameFlags.netEnabled) {
			if (resultReady) {
				resultReady = false;
				return operation;
			}
			return -1;
		} else {
			return -1;
		}
	}

	public static int getStatus() {
		return status;
	}

	static int getOperation() {
		return operation;
	}

	static int refreshProfileOp(ProfileService ps) {
		return ps.refreshProfile();
	}

	static int deleteCtProfileOp(ProfileService ps) {
		return ps.deleteCtProfile();
	}

	static int deleteProfileOp(ProfileService ps) {
		return ps.deleteProfile();
	}

	static int updateProfileOp(ProfileService ps, JsonObject jo, String tag) {
		return ps.updateProfile(jo, tag);
	}

	static int mergeProfileOp(ProfileService ps, JsonObject jo, String tag) {
		return ps.mergeProfile(jo, tag);
	}

	static int setProfileFieldOp(ProfileService ps, JsonObject jo, String tag) {
		return ps.setProfileField(jo, tag);
	}

	/**
	 * Reads the profile with a GET. A 404 means the server has none yet. A non-empty body is
	 * stored encrypted; an empty body clears profileData and gives -30. Any other failing status
	 * is returned unchanged.
	 */
	private int refreshProfile() {
		ProfileApi.requestGet(profileId, null, null, "stdRefreshGetProfile");
		waitForResult(ProfileOps.GET, "stdRefreshGetProfile");

		if (status == 0) {
			if ((lastBody != null) && (lastBody.length() > 0)) {
				profileData = encryptProfile(new JsonObject(lastBody));
				return status;
			}
			profileData = "";
			return -30;
		}

		// no profile on the server yet: create one, then read it back
		if (status == 404) {
			JsonObject data = new JsonObject();
			data.putInt("total_playtime", 0);
			ProfileApi.request(profileId, null, data.toString(), null, "set",
					"stdRefreshSetProfile");
			waitForResult(ProfileOps.SET, "stdRefreshSetProfile");
			if (status != 0) {
				return status;
			}
			ProfileApi.requestGet(profileId, null, null, "stdRefreshGetProfile");
			waitForResult(ProfileOps.GET, "stdRefreshGetProfile");
			if (status != 0) {
				return status;
			}
			if ((lastBody != null) && (lastBody.length() > 0)) {
				profileData = encryptProfile(new JsonObject(lastBody));
				return status;
			}
			profileData = "";
			return -30;
		}

		return status;
	}

	/**
	 * Decrypts what Crypto.readResource returns for the given string and parses it into pr. An
	 * IOException gives -24; otherwise the result is always 0.
	 */
	int loadProfile(String profile, JsonObject pr) {
		byte[] data;
		try {
			data = Crypto.readResource(profile);
		} catch (IOException e) {
			return -24;
		}

		byte[] profileData = Crypto.decrypt(data, key, true);
		pr.parse(new String(profileData));
		return 0;
	}

	/**
	 * After a successful delete, refreshProfile reloads, and a 404 there makes it create a fresh
	 * profile.
	 */
	private int deleteProfile() {
		if (!initialized) {
			return -28;
		}

		ProfileApi.requestSimple("stdDeleteProfile");
		waitForResult(ProfileOps.DELETE, "stdDeleteProfile");

		if (status == 0) {
			return refreshProfile();
		}

		return status;
	}

	/**
	 * Saves the keys that do not start with an underscore, deletes the profile, writes those keys
	 * back, then reloads.
	 */
	private int deleteCtProfile() {
		if (!initialized) {
			return -28;
		}

		JsonObject profile = new JsonObject();
		JsonObject filtered = new JsonObject();

		// On load failure, profile has not been parsed, so nothing is deleted and the error is
		// returned.
		int loadError = loadProfile(profileData, profile);
		if (loadError != 0) {
			return loadError;
		} else {
			int i = 0;
			for (int size = profile.size(); i < size; i++) {
				String key = profile.keyArray()[i];
				// For example, "_session" is dropped and "player_name" is kept, because only a
				// leading underscore counts.
				if (key != null && key.indexOf("_") != 0) {
					filtered.put(key, profile.get(key));
				}
			}
		}

		ProfileApi.requestSimple("stdDelCTDelProfile");
		waitForResult(ProfileOps.DELETE, "stdDelCTDelProfile");

		if (status == 0) {
			ProfileApi.request(profileId, null, filtered.toString(), null,
					"set", "stdDelCTSetProfile");
			waitForResult(ProfileOps.SET, "stdDelCTSetProfile");

			if (status == 0) {
				return refreshProfile();
			}
		}

		return status;
	}

	/**
	 * Serializes the JSON, encrypts it with key and Base64-encodes it, which is the form
	 * profileData holds.
	 */
	private String encryptProfile(JsonObject profile) {
		byte data[] = profile.toString().getBytes();
		byte encrypted[] = Crypto.encrypt(data, key, true);
		return Crypto.encodeBase64(encrypted);
	}

	/**
	 * Filters jo in place against the template. It keeps keys that start with an underscore, plus
	 * keys the template has when jo's value class is assignable from the stored value's class. For
	 * example, a template with "level" turns {"level":5,"foo":1,"_x":2} into {"level":5,"_x":2}.
	 * If loading fails, jo is left as it was and the error is returned.
	 */
	private int mergeStoredFields(JsonObject jo) {
		JsonObject storedProfile = new JsonObject();

		int error = loadProfile(encryptedProfile, storedProfile);

		if (error == 0) {
			JsonObject newProfile = new JsonObject();
			int i = 0;
			for (int size = jo.size(); i < size; i++) {
				String key = jo.keyArray()[i];
				if (key != null) {
					if (key.indexOf("_") == 0 || (storedProfile.get(key) != null)
							&& jo.get(key).getClass().isAssignableFrom(
									storedProfile.get(key).getClass())) {
						newProfile.put(key, jo.get(key));
					}
				}
			}
			jo.parse(newProfile.toString());
			error = 0;
		}

		return error;
	}

	/**
	 * Sends only the first key of jo. It returns -29 when jo is empty and -31 when filtering
	 * removes the field or changes its string form, so rejected fields never reach the server.
	 */
	private int setProfileField(JsonObject jo, String tag) {
		if (!initialized) {
			return -28;
		}

		int isizeJsonObject = jo.size();

		if (isizeJsonObject <= 0) {
			return -29;
		}

		String key = jo.keyArray()[0];
		JsonObject field = new JsonObject();
		field.put(key, jo.get(key));

		mergeStoredFields(field);

		if (field.get(key) == null || field.get(key).toString().toString().compareTo(
				jo.get(key).toString().toString()) != 0) {
			return -31;
		}

		ProfileApi.request(profileId, key, field.get(key).toString(), tag,
				"set", "stdSetProfileField");
		waitForResult(ProfileOps.SET, "stdSetProfileField");

		if (status == 0) {
			return refreshProfile();
		}

		return status;
	}

	/**
	 * Overlays the allowed keys of jo onto the current profile and sends the whole result as a
	 * set. If either load fails, jo is sent as given.
	 */
	private int updateProfile(JsonObject jo, String tag) {
		if (!initialized) {
			return -28;
		}

		JsonObject oldProfile = new JsonObject();
		JsonObject storedProfile = new JsonObject();
		if ((loadProfile(profileData, oldProfile) == 0)
				&& (loadProfile(encryptedProfile, storedProfile) == 0)) {
			int i = 0;
			for (int size = jo.size(); i < size; i++) {
				String key = jo.keyArray()[i];
				if (key != null) {
					if (key.indexOf("_") == 0 || (storedProfile.get(key) != null)
							&& jo.get(key).getClass().isAssignableFrom(
									storedProfile.get(key).getClass())) {
						oldProfile.put(key, jo.get(key));
					}
				}
			}
			// jo is rebuilt from the merged profile, so the request carries the full profile and
			// not only the changed keys.
			jo.parse(oldProfile.toString());
		}

		ProfileApi
				.request(profileId, null, jo.toString(), tag, "set", "stdUpdateProfile");
		waitForResult(ProfileOps.SET, "stdUpdateProfile");

		if (status == 0) {
			return refreshProfile();
		}

		return status;
	}

	/**
	 * Filters jo against the template, then sends it with the "merge" action; the filter's error
	 * code is not checked.
	 */
	private int mergeProfile(JsonObject jo, String tag) {
		if (!initialized) {
			return -28;
		}

		mergeStoredFields(jo);

		ProfileApi.request(profileId, null, jo.toString(), tag, "merge",
				"stdMergeProfile");
		waitForResult(ProfileOps.SET, "stdMergeProfile");

		if (status == 0) {
			return refreshProfile();
		}
		return status;
	}

	/**
	 * Does nothing and returns 0 once initialized, and returns -21 when offline. Otherwise it
	 * records the profile id and builds the template of allowed fields. initialized is set only
	 * when the first refresh returns 0.
	 */
	static int createProfile(ProfileService ps, String profile) {
		if (!ps.initialized) {
			if (!ProfileApi.isOnline()) {
				return -21;
			}

			ps.profileData = "";
			ps.profileId = profile;

			// Create a new profile data object for device
			JsonObject newProfile = new JsonObject();

			newProfile.put("credential", "gllive:myuser");
			newProfile.put("created", "2012-01-10 13:37:17Z");
			newProfile.put("modified", "2012-01-10 13:37:17Z");
			newProfile.put("last_session", "2012-01-10 13:37:17Z");
			newProfile.putInt("total_spent", 123);
			newProfile.put("total_spent_currency", "eur");
			newProfile.put("last_purchase", "2012-01-10 13:37:17Z");
			newProfile.put("adid", "fsdfsfd");
			newProfile.put("operation", "fasdfsdf");

			// Create the devices dicionary
			JsonObject info[] = { new JsonObject() };
			info[0].put("id", "id");
			info[0].put("model", "Samsung_GT-I9000");
			info[0].put("carrier", "WIFI Country Operation");

			JsonObject vstores[] = { new JsonObject(), new JsonObject() };

			vstores[0].put("name", "ios");
			vstores[0].put("currency", "usd");
			vstores[1].put("name", "creditcard");
			vstores[1].put("currency", "pes");

			info[0].put("valid_stores", vstores);

			info[0].put("download_code", "12312313");

			newProfile.put("devices", info);

			newProfile.putInt("level", 3);
			newProfile.putInt("xp", 1000);
			newProfile.putInt("total_playtime", 144);
			newProfile.put("country", "ca");
			newProfile.put("language", "fr");
			newProfile.put("birthdate", "unspecified");
			newProfile.put("gender", "unspecified");
			JsonObject loc = new JsonObject();
			loc.put("lat", "0.0");
			loc.put("lon", "0.0");
			newProfile.put("location", loc);
			JsonObject inv = new JsonObject();
			inv.putInt("cash", 123);
			inv.putInt("coins", 123);
			newProfile.put("inventory", inv);

			// Set the newly created profile as EncryptedProfile
			ps.encryptedProfile = ps.encryptProfile(newProfile);

			// Refresh profile and store it in profileData
			int i = ps.refreshProfile();
			if (i == 0) {
				ps.initialized = true;
			}
			return i;
		}

		return 0;
	}

	/**
	 * Returns false when networking is disabled or another operation is pending. args[0] must be
	 * an Integer operation code, and the whole array goes to the worker.
	 */
	boolean startOperation(Object[] args) {
		if (GameFlags.netEnabled) {
			if (!pending) {
				pending = true;
				operation = ((Integer) args[0]).intValue();
				new ProfileOperationThread(this, args).start();
				return true;
			}
		}
		return false;
	}

	/** Clears the last result; ProfileApi calls it before each request goes out. */
	static void clearResult() {
		lastCode = -1;
		lastBody = "";
		lastTag = "";
		httpCode = 0;
		lastException = null;
	}

	/**
	 * Only results whose tag starts with "std" are recorded; all others are ignored here.
	 */
	public static void onResult(int code, String result, String tag,
			int httpCode, Exception value) {
		if (tag.startsWith("std")) {
			ProfileService.httpCode = httpCode;
			lastException = value;
			lastBody = result;
			lastCode = code;
			lastTag = tag;
		}
	}

	/**
	 * Polls every 100 ms until both lastCode and lastTag match this request, and keeps polling
	 * until they do. A matched result sets status from the HTTP code or exception, otherwise 0.
	 * With networking disabled, status is left untouched.
	 */
	private void waitForResult(int operation, String tag) {
		if (GameFlags.netEnabled) {
			boolean waiting = true;

			do {
				if ((lastCode == operation) && (lastTag.equals(tag))) {
					// For example, a 404 makes status 404, which refreshProfile reads as a profile
					// that does not exist yet.
					if (httpCode > 200) {
						status = httpCode;
						return;
					}

					if (lastException != null) {
						if (("java.io.IOException".equals(lastException
								.getClass().getName()))
								|| ("java.net.ConnectException".equals(lastException
										.getClass().getName()))) {

							GameEngine.log("No Internet connection");
						}
						status = -1;
						return;
					}

					if (lastException != null) {
						if (("java.io.IOException".equals(lastException
								.getClass().getName()))
								|| ("java.net.ConnectException".equals(lastException
										.getClass().getName()))) {

							GameEngine.log("No Internet connection");
						}
						status = -1;
						return;
					}

					waiting = false;
				} else {
					try {
						Thread.sleep(100L);
					} catch (InterruptedException ie) {
					}
				}
			} while (waiting);

			status = 0;
		}
	}
}
