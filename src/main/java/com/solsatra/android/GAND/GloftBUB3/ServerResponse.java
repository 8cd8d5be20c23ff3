/*
 * Holds a success flag, message and code, which stay false, empty and zero because nothing here
 * sets them.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.util.ArrayList;

public class ServerResponse {
	private String requestId = null; 
	private ArrayList items = new ArrayList(); 
	
	
	private boolean success = false;
	private String  message = "";
	private int     code = 0;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

}
