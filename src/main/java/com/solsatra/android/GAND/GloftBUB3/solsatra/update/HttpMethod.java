/*
 * Selects how DownloadTask sends its request: POST moves the query string into the body.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

public enum HttpMethod {
    GET,
    POST
}
