/*
 * Robolectric tests that run the app against a MockWebServer. setUp points the static API URL at
 * the server because getAPIService reads it on every call. The tests cover splash routing by
 * stored token and deep link, storing a visit and sending its tokens as headers, posting a device
 * token from a broadcast, and revealing the lecture title on tap in landscape. Async work is
 * awaited by polling while the main looper is idled.
 */
package com.udemy.android;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;

import com.google.gson.Gson;
import com.udemy.android.client.helper.UdemyAPIConstants;
import com.udemy.android.dao.model.*;
import com.udemy.android.job.SetupVisitJob;
import com.udemy.android.lecture.*;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import unnamed.VisitCallback;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Key prefix shared by the preference entries the app writes.
     */
    static final String PREFIX = "com.udemy.android.sa.projectManagement.";
    /**
     * As a rule the server starts before each test and stops after it; enqueued responses answer
     * requests in order.
     */
    @Rule public final MockWebServer server = new MockWebServer();
    /**
     * Read at construction, after Robolectric has created the application and onCreate has set the
     * instance.
     */
    UdemyApplication app = UdemyApplication.getInstance();
    SharedPreferences prefs = app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        UdemyAPIConstants.apiUrl = server.url("/").toString();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so posted
        // runnables and AsyncTask results get delivered. It returns quietly on timeout, so the
        // next assertion fails instead.
        for (int i = 0; !done.getAsBoolean() && i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void route(Uri link, Class<?> expected) throws InterruptedException {
        // setup runs create, start and resume, so onResume posts the startup task. A null link
        // leaves getData null.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().setData(link)).setup().get();
        await(splash::isFinishing);
        assertEquals(expected.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashRoutesByTokenAndLink() throws Exception {
        Uri link = Uri.parse("app://course/1");
        // With no stored token and no link, login is expected.
        route(null, LoginActivity.class);
        // A deep link alone lets a guest reach MainActivity.
        route(link, MainActivity.class);
        // commit writes synchronously, so the next splash sees the flag, and the same link now
        // requires login.
        prefs.edit().putBoolean("deeplink_needs_logged_in_user", true).commit();
        route(link, LoginActivity.class);
        // With a stored bearer token, the splash is expected to call users/me.
        prefs.edit().putString(PREFIX + "user.bearer_token", "t1").commit();
        server.enqueue(new MockResponse().setBody("{'id':42}"));
        route(null, MainActivity.class);
        // The header proves the interceptor carried the stored token, and the parsed id 42 is kept
        // on the application.
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"));
        assertEquals(42L, (long) app.mUser.getId());
        // A 401 makes getMe throw, LoggedInUserTask returns null, and routing falls back to login.
        server.enqueue(new MockResponse().setResponseCode(401));
        route(null, LoginActivity.class);
    }

    @Test
    public void storesVisitAndSendsItsTokens() throws Exception {
        // A visit with a blank hash and no country, handed straight to the callback, is expected
        // to write nothing. Gson parses the single-quoted JSON leniently.
        new VisitCallback(new SetupVisitJob(app)).success(new Gson().fromJson("{'hash':' ','visitor':{'hash':'v0'}}", Visit.class), null);
        assertTrue(prefs.getAll().isEmpty());
        server.enqueue(new MockResponse().setBody("{'hash':'h1','visitor':{'hash':'v1'},'country':{'id':'US'}}"));
        // The first response answers visit creation; the second answers the getMe call below.
        server.enqueue(new MockResponse().setBody("{}"));
        new SetupVisitJob(app).run();
        // The country entry signals that the async callback has finished storing.
        await(() -> prefs.contains(PREFIX + "country"));
        // Concatenating the three entries checks h1, v1 and US in one assertion.
        assertEquals("h1v1US", prefs.getString(PREFIX + "visit", "") + prefs.getString(PREFIX + "visitor", "") + prefs.getString(PREFIX + "country", ""));
        UdemyApplication.getAPIService().getMe();
        // Discards the visit-creation request, so the next request taken is getMe, whose headers
        // must carry the stored hashes.
        server.takeRequest();
        RecordedRequest next = server.takeRequest();
        assertEquals("h1v1", next.getHeader("X-Visit-Token") + next.getHeader("X-Visitor-Token"));
    }

    @Test
    public void postsDeviceTokenFromBroadcast() throws Exception {
        // User id 42 is set so the posted parameters include it, and the body is expected to hold
        // it as the string "42".
        app.mUser = new Gson().fromJson("{'id':42}", User.class);
        server.enqueue(new MockResponse().setResponseCode(204));
        // Delivery is queued; idling the main looper runs onReceive, which starts the background
        // thread.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "tok"));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to five seconds for the post from the background thread; a timeout yields null.
        RecordedRequest request = server.takeRequest(5, SECONDS);
        String body = request.getBody().readUtf8();
        // The body doubles as the failure message, so a mismatch shows what was sent.
        assertTrue(body, request.getPath().equals("/device-parameters/register") && body.contains("\"deviceToken\":\"tok\"") && body.contains("\"userId\":\"42\""));
        // The token is also expected in preferences.
        assertEquals("tok", prefs.getString(PREFIX + "device_token", null));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeTapShowsLectureTitle() {
        for (LectureFragment fragment : new LectureFragment[] {new ArticleLectureFragment(),
                new PDFLectureFragment(), new VideoLectureFragment(), new VideoMashupLectureFragment()}) {
            // Each fragment gets a fresh MainActivity; commitNow runs onCreateView before the
            // assertions.
            Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager()
                    .beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertEquals(View.GONE, fragment.mLectureActionBarBg.getVisibility());
            // Child 0 is the lecture view, which is added before the title.
            View lecture = ((ViewGroup) fragment.getView()).getChildAt(0);
            if (fragment instanceof ArticleLectureFragment) {
                // Article lectures listen for touches, so an ACTION_UP at the origin acts as the
                // tap; the others are clicked.
                lecture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            } else {
                lecture.performClick();
            }
            assertEquals(View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
            // Video and mashup fragments must also show their media controller.
            if (fragment instanceof VideoLectureFragment) {
                assertTrue(((VideoLectureFragment) fragment).controller.isShowing());
            }
        }
    }
}
