/*
 * Loads the login page through ApiClient.address, so the instagram.url property redirects it too,
 * and checks the cookies after every finished page load. Only when both the user id cookie and the
 * session id cookie have non-empty values are they saved together with the logged-in flag. The
 * activity then sets its result and finishes; until then the user keeps browsing.
 */
package mwyar.afghan_downloader.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.status.network.ApiClient;

import mwyar.afghan_downloader.utility.SessionPrefs;

/**
 * Instagram's login page in a WebView. Once the site's cookies hold the user id and session id,
 * they are stored and the activity returns RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reads the cookies for the page just finished, so the check repeats on each
                // redirect until login sets them.
                String cookies = CookieManager.getInstance().getCookie(url);
                String userId = cookieValue(cookies, SessionPrefs.USER_ID_KEY);
                String sessionId = cookieValue(cookies, SessionPrefs.SESSION_ID_KEY);
                if (userId != null && sessionId != null) {
                    SessionPrefs prefs = SessionPrefs.get(LoginActivity.this);
                    prefs.putString(SessionPrefs.USER_ID_KEY, userId);
                    prefs.putString(SessionPrefs.SESSION_ID_KEY, sessionId);
                    prefs.putBoolean(SessionPrefs.LOGGED_IN_KEY, true);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        webView.loadUrl(ApiClient.address(ApiClient.INSTAGRAM_URL + "/accounts/login/"));
    }

    // The value of the named cookie in a "name=value; name=value" string, or null.
    private static String cookieValue(String cookies, String name) {
        if (cookies == null)
            return null;
        for (String cookie : cookies.split(";")) {
            // Splits on the first '=' only, so a value that itself contains '=' stays whole; in
            // "a=1; b=" the cookie b is skipped because its value is empty.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name) && !pair[1].isEmpty())
                return pair[1];
        }
        return null;
    }
}
