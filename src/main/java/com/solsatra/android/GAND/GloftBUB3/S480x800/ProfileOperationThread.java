/*
 * Runs one profile operation on its own thread so the caller is not blocked. It switches on the
 * operation code that startOperation recorded, calls the matching ProfileService operation and
 * stores its result with setStatus. It then clears the pending flag and raises the result-ready
 * flag. Nothing happens when GameFlags.netEnabled is false.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

final class ProfileOperationThread extends Thread {

	private final ProfileService service;

	private Object[] args;

	ProfileOperationThread(final ProfileService service, final Object[] args) {
		this.service = service;
		this.args = args;
	}

	@Override
	public final void run() {
		if (GameFlags.netEnabled) {
			// operation code as passed in args[0] to startOperation
			switch (ProfileService.getOperation()) {
			case 0:
				// For creation, args[1] is the profile id; for the update, merge and field cases,
				// args[1] is the JSON payload and args[2] the request tag.
				ProfileService.setStatus(ProfileService.createProfile(service, (String) args[1]));
				break;

			case 1:
				ProfileService.setStatus(ProfileService.refreshProfileOp(service));
				break;
			case 2:
				ProfileService.setStatus(ProfileService.deleteCtProfileOp(service));
				break;
			case 3:
				ProfileService.setStatus(ProfileService.deleteProfileOp(service));
				break;
			case 4:
				ProfileService.setStatus(ProfileService.updateProfileOp(service,
						(JsonObject) args[1], (String) args[2]));
				break;
			case 5:
				ProfileService.setStatus(ProfileService.mergeProfileOp(service,
						(JsonObject) args[1], (String) args[2]));
				break;
			case 6:
				ProfileService.setStatus(ProfileService.setProfileFieldOp(service,
						(JsonObject) args[1], (String) args[2]));
				break;
			default:
				break;
			}

			// Clearing pending first lets the next startOperation proceed once getResultCode
			// reports this one.
			ProfileService.clearPending(false);
			ProfileService.markResultReady(true);
			GameEngine.log("oss: thread ended");
		}
	}
}
