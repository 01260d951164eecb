/*
 * Checks how the app's messaging service turns a data message into a notification, one test per
 * message type. Before each test a loopback HTTP server on a free port serves the app's icon PNG
 * and counts requests, so a test can tell how many times the image was downloaded. The receive
 * helper builds the push intent from key and value pairs, passes it to the service and returns
 * what the shadowed notification manager holds. The other helpers inflate a notification's
 * RemoteViews to read their text and images, and recover the intent a tap would launch.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Push messages: each kind posts one notification, with the icon image served on loopback. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Atomic because the server's handler thread increments it while the test thread reads it.
     */
    private final AtomicInteger iconRequests = new AtomicInteger();
    private HttpServer server;
    private String icon;

    @Before
    public void serveIcon() throws Exception {
        // A relative path resolves against the working directory, so the tests expect to run from
        // the module folder.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/app_icon.png"));
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/icon.png", exchange -> {
            iconRequests.incrementAndGet();
            // The exact length is declared so the body is sent with a fixed length rather than
            // chunked.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        icon = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/icon.png";
    }

    @After
    public void stopServing() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    /** Android hands a data message to the service; the notifications it posted come back. */
    private List<Notification> receive(String... data) {
        // The action under which data messages reach a Firebase messaging service.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Arguments alternate key and value, so receive("type", "text", "title", "Hi") gives
        // extras type=text and title=Hi; an odd count throws.
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        // Calling handleIntent directly on the test thread means the manager is read only after
        // the service has handled the message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(push);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private View shown(RemoteViews views) {
        // Applying the RemoteViews into a throwaway parent inflates real views, so findViewById
        // and getText can be used on them.
        return views.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent tap(Notification notification) {
        // The intent the PendingIntent was built from, which is what tapping the notification
        // would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void bannerAppPromotionSavesTheImageAndOpensTheUrl() {
        // With write permission granted, the service can save the downloaded image to the
        // notification path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Notification> posted = receive("type", "Banner App Promotion", "title", "New game", "icon", icon, "url", "https://example.com/game");
        assertEquals(1, posted.size());
        View big = shown(posted.get(0).bigContentView);
        assertEquals("New game", text(big, R.id.tv_title));
        assertNotNull(((ImageView) big.findViewById(R.id.iv_image)).getDrawable());
        // The collapsed view hides the title that the expanded view shows.
        assertEquals(View.GONE, shown(posted.get(0).contentView).findViewById(R.id.tv_title).getVisibility());
        assertTrue(new File(Utils.getNotificationPath(app), "notification.png").exists());
        // One request shows the image was downloaded once and then reused from the saved file.
        assertEquals(1, iconRequests.get());
        assertEquals("https://example.com/game", tap(posted.get(0)).getDataString());
    }

    @Test
    public void bannerNotificationWithoutStorageFetchesTheImageAgainAndOpensTheApp() {
        List<Notification> posted = receive("type", "Banner Notification", "title", "Hello", "icon", icon);
        assertEquals(1, posted.size());
        View big = shown(posted.get(0).bigContentView);
        assertEquals("Hello", text(big, R.id.tv_title));
        assertNotNull(((ImageView) big.findViewById(R.id.iv_image)).getDrawable());
        // Without storage permission the count is 2 rather than 1, so the image is downloaded a
        // second time.
        assertEquals(2, iconRequests.get());
        // With no url in the message, a tap opens the launcher screen.
        assertEquals(splash.class.getName(), tap(posted.get(0)).getComponent().getClassName());
    }

    @Test
    public void appPromotionShowsTitleTextAndImageAndOpensTheUrl() {
        List<Notification> posted = receive("type", "App Promotion", "title", "Try this", "text", "It is free", "icon", icon, "url", "https://example.com/app");
        assertEquals(1, posted.size());
        View small = shown(posted.get(0).contentView);
        // This type fills the collapsed layout's second set of fields: tv_title2, tv_sub2 and
        // imageView2.
        assertEquals("Try this", text(small, R.id.tv_title2));
        assertEquals("It is free", text(small, R.id.tv_sub2));
        assertNotNull(((ImageView) small.findViewById(R.id.imageView2)).getDrawable());
        assertEquals("https://example.com/app", tap(posted.get(0)).getDataString());
    }

    @Test
    public void textShowsTitleAndTextWithoutImageAndOpensTheApp() {
        List<Notification> posted = receive("type", "text", "title", "Hi", "text", "Call me");
        assertEquals(1, posted.size());
        View small = shown(posted.get(0).contentView);
        assertEquals("Hi", text(small, R.id.tv_title2));
        assertEquals("Call me", text(small, R.id.tv_sub2));
        // With no icon the image view is hidden, and the zero count below confirms nothing was
        // fetched.
        assertEquals(View.GONE, small.findViewById(R.id.imageView2).getVisibility());
        assertEquals(splash.class.getName(), tap(posted.get(0)).getComponent().getClassName());
        assertEquals(0, iconRequests.get());
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        // With no data at all, the service posts no notification.
        assertTrue(receive().isEmpty());
    }
}
