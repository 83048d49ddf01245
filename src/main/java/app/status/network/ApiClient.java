/*
 * Builds a fresh AsyncHttpClient for each request, so session headers never carry over between
 * calls, and sends every GET through address.
 */
package app.status.network;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * GETs from Instagram's API. The system property "instagram.url" replaces the address
 * https://i.instagram.com, so that runs and tests can use a server on this machine.
 */
public class ApiClient {
    public static final String INSTAGRAM_URL = "https://i.instagram.com";

    /**
     * With the property unset, the default is INSTAGRAM_URL itself, so the url comes back
     * unchanged; replace swaps every occurrence, not only a leading one.
     */
    public static String address(String url) {
        return url.replace(INSTAGRAM_URL, System.getProperty("instagram.url", INSTAGRAM_URL));
    }

    /**
     * Sends the cookie and the user agent only when withSession is true.
     */
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler,
                           boolean withSession, String cookie, String userAgent) {
        AsyncHttpClient client = new AsyncHttpClient();
        if (withSession) {
            client.addHeader("Cookie", cookie);
            client.setUserAgent(userAgent);
        }
        client.get(address(url), params, handler);
    }
}
