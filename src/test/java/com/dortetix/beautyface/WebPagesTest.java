/*
 * Checks that each entry point opens the web view on the right page: the two links in the consent
 * dialog's text, the login and About screens, and the service icon on the Mine tab. page() pops
 * started intents until one targets a class ending in WebViewActivity, starts it, reads the title
 * bar and the URL the WebView last loaded, then fetches that URL from the test server and expects
 * status 200 with an HTML content type.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortetix.base.TitleBar;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.view.AboutUsActivity;
import com.dortetix.beautyface.view.LoginActivity;
import com.dortetix.beautyface.view.web.EmptyWebViewActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Job 15: the user agreement, privacy policy and customer-service pages in the app's web view. */
public class WebPagesTest extends AppTest {

    /** Starts the web page the app opened last and checks its title, its address and that the server serves it. */
    private static Activity page(String title, String path) throws IOException {
        Intent intent;
        // Other screens started before the web page are discarded unchecked.
        do intent = shadowOf(app()).getNextStartedActivity();
        while (!intent.getComponent().getClassName().endsWith("WebViewActivity"));
        Activity a = start(intent).get();
        assertEquals(title, ((TitleBar) a.findViewById(R.id.title_bar)).getTitle().toString());
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        // The path is relative, so server.url() must end in a slash for the expected address to
        // match.
        assertEquals(server.url() + path, url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        return a;
    }

    @Test
    public void pagesOpenFromTheAgreementLoginAboutUsAndMine() throws IOException {
        launcher();
        waitFor(() -> dialog() != null && dialog().isShowing());
        TextView content = dialog().findViewById(R.id.tv_content);
        // Spans are taken in text order: the first link must open the user agreement, the second
        // the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        // The agreement link opens EmptyWebViewActivity, which the loop in page() accepts because
        // its name ends in WebViewActivity.
        assertEquals(EmptyWebViewActivity.class, page("用户协议", "h5/agreement.html").getClass());
        links[1].onClick(content);
        page("隐私政策", "h5/privacy.html");

        Activity login = start(new Intent(app(), LoginActivity.class)).get();
        click(login.getWindow().getDecorView(), R.id.tv_privacy_policy);
        page("隐私政策", "h5/privacy.html");
        Activity about = start(new Intent(app(), AboutUsActivity.class)).get();
        click(about.getWindow().getDecorView(), R.id.rl_user_agreement);
        page("用户协议", "h5/agreement.html");

        // The service page's address carries the token, so a stored login is needed; agreed() then
        // skips the consent dialog so the launcher goes straight to the main screen.
        BeautyTest.loggedIn("13700000150", 0);
        agreed();
        launcher();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity main = next().get();
        click(main.getWindow().getDecorView(), R.id.view_me);
        // iv_service exists only once the Mine tab is showing, so the test waits for it before
        // clicking.
        waitFor(() -> main.findViewById(R.id.iv_service) != null);
        click(main.getWindow().getDecorView(), R.id.iv_service);
        // The service page has an empty title and gets the current token as a query parameter.
        page("", "h5/robot.html?token=" + AccountUtils.INSTANCE.getToken());
    }
}
