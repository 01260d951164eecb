/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a custom-layout
 * notification, picked by the "type" data field. For the three image types, the "icon" URL is
 * downloaded and saved as a PNG before the builder runs. The shared imageSaved flag then tells the
 * builder whether to read that file back or download the URL again. Each builder fills RemoteViews
 * from the "title", "text" and "url" fields, vibrates, creates a channel named after app_name on
 * Android O and later, and posts under a random id. Messages with no data, or with a type matching
 * none of the four, post nothing.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * One instance's state is the imageSaved flag. Each sendNotification call first resets it, then
 * may set it, and the builder method called next reads it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Set when the notification image could be saved to external storage
    private boolean imageSaved = false;

    /**
     * Opens the connection, decodes the whole body with BitmapFactory and returns the result. An
     * IOException from connecting or reading returns null. A body that is not a decodable image
     * also yields null, because decodeStream returns null rather than throwing.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // Decoding reads the stream to the end before it is closed. The connection is released
            // only after that.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            // Log exception
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The superclass call runs first. Everything below only adds notification handling on top
        // of it.
        super.onMessageReceived(remoteMessage);

        // Only messages with a data payload are handled. A message whose data map is empty
        // produces no notification here.
        if (remoteMessage.getData().size() > 0) {

            sendNotification(remoteMessage);
        }
    }

    /**
     * Asks for the permission on behalf of the calling process or this app. The boolean result
     * decides whether saveImageToExternal writes anything or just clears imageSaved.
     */
    private boolean checkWriteExternalPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int res = getApplicationContext().checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    private void sendNotification(final RemoteMessage remoteMessage) {

        // The match is case-insensitive, so "text", "Text" and "TEXT" all reach textnotification.
        // The order of the checks does not matter, because each string is compared whole.
        String NotifType = remoteMessage.getData().get("type");
        // Only an image saved for this message sends the builders to the file.
        imageSaved = false;

        // For the three image kinds, the save must run before building the notification, because
        // it sets imageSaved, which the builder reads to pick its image source.
        if (NotifType.equalsIgnoreCase("Banner App Promotion")) {
            try {
                // The same download-and-save step is repeated for each image type. It reads the
                // "icon" field, which is also what the builders fall back to when the save did not
                // happen.
                URL url = new URL(remoteMessage.getData().get("icon"));
                // A failed download or save is only printed; the notification is still built
                // below, falling back to the URL when imageSaved is false.
                InputStream input = url.openConnection().getInputStream();
                // If the response is not an image, decodeStream gives null. saveImageToExternal
                // then fails on that null, and the catch below only prints it.
                Bitmap image = BitmapFactory.decodeStream(input);
                input.close();
                saveImageToExternal(image);
            } catch (IOException e) {
                System.out.println(e);
            }
            // This call sits outside the try, so it runs whether the download and save worked or
            // not.
            bannerappPramotionnotification(remoteMessage);
        } else if (NotifType.equalsIgnoreCase("Banner Notification")) {

            try {

                // This is the same download-then-save as the promotion banner. Only the builder
                // called afterwards differs.
                URL url = new URL(remoteMessage.getData().get("icon"));
                InputStream input = url.openConnection().getInputStream();
                Bitmap image = BitmapFactory.decodeStream(input);
                input.close();
                saveImageToExternal(image);
            } catch (IOException e) {
                System.out.println(e);
            }
            // The builder is reached after both success and failure of the save.
            bannernotification(remoteMessage);
        } else if (NotifType.equalsIgnoreCase("App Promotion")) {
            try {
                // This is the same download-then-save again, feeding the small layout's image
                // view.
                URL url = new URL(remoteMessage.getData().get("icon"));
                InputStream input = url.openConnection().getInputStream();
                Bitmap image = BitmapFactory.decodeStream(input);
                input.close();
                saveImageToExternal(image);
            } catch (IOException e) {
                System.out.println(e);
            }
            appnotification(remoteMessage);
        } else if (NotifType.equalsIgnoreCase("Text")) {
            // Text messages skip the download entirely. imageSaved stays at the false set above,
            // and no builder in this branch reads it.
            textnotification(remoteMessage);
        }


        // This runs after the notification has been posted. It only logs the type and icon URL.
        // Any exception here is printed, so logging cannot stop the method.
        try {

//  get notification type and  details from firebase cloud messaging
            String notificatioType = remoteMessage.getData().get("type");
            Log.d("NotificationType", "  " + notificatioType);

//   get icon URL from firebase cloud messaging
            String iconUrl = remoteMessage.getData().get("icon");
            Log.d("NotificationType", "  " + iconUrl);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Writes the bitmap as a fixed-name PNG, so each message overwrites the previous image.
     * Without the permission, or when the write fails, imageSaved stays false, sending the builders
     * to the URL instead.
     */
    public void saveImageToExternal(Bitmap imgBitmap) throws IOException {
        // With permission, the image goes to the directory given by Utils.getNotificationPath.
        // Without it, the else branch just clears the flag.
        if (checkWriteExternalPermission()) {
            File dir = new File(Utils.getNotificationPath(getApplicationContext()));
            // mkdirs creates missing parent directories and returns false when the directory
            // already exists, so its result is ignored. If the directory cannot be made, the
            // FileOutputStream below throws FileNotFoundException before imageSaved is touched.
            dir.mkdirs();
            File imgFile = new File(dir,
                    "notification.png");
            // The stream is opened outside the try. A failure to open propagates straight to the
            // caller as an IOException, without the wrapping below.
            FileOutputStream fOut = new FileOutputStream(imgFile);
            try {
                // Quality 100 is ignored for PNG, which is lossless. A null bitmap throws here,
                // and that is rethrown as an IOException with its cause.
                imgBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                // Set only once the image is written.
                imageSaved = true;
                // Tell the media scanner about the new file
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                                imgFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String imagePath, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + imagePath + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            } catch (Exception e) {
                // The stream is closed before rethrowing, so a failed compress does not leave the
                // file handle open. imageSaved is not set on this path.
                fOut.close();
                throw new IOException(e);
            }
        } else {
            // This clears the flag explicitly for the no-permission case, even though
            // sendNotification has already reset it.
            imageSaved = false;
        }

    }

    /**
     * Decodes a file as ARGB_8888; returns null if the file is missing or cannot be read.
     */
    public Bitmap getBitmap(String imgPath) {
        try {
            File f = new File(imgPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 asks for full 8-bit alpha and colour per pixel, matching the PNG that
            // saveImageToExternal wrote.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream input = new FileInputStream(f);
            // The result is null if the file exists but does not hold a decodable image. That null
            // is passed on to setImageViewBitmap unchanged.
            Bitmap b = BitmapFactory.decodeStream(input, null,
                    options);
            input.close();
            return b;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds an image-only banner. The collapsed view shows just the picture, the expanded view
     * adds the "title" text, and a tap opens the "url" field with ACTION_VIEW.
     */
    private void bannerappPramotionnotification(final RemoteMessage remoteMessage) {

        // Android O and later need a channel and get the icon background colour. The else branch
        // builds the same views without either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Bitmap bitmap;
            // If the save above succeeded, the saved PNG is decoded from disk. Otherwise the
            // "icon" URL is fetched again through getBitmapFromURL, which yields null on failure.
            if (imageSaved) {
                File dir = new File(Utils.getNotificationPath(getApplicationContext()));
                File imgFile = new File(dir,
                        "notification.png");
                bitmap = getBitmap(imgFile.getAbsolutePath());
            } else {
                bitmap = getBitmapFromURL((remoteMessage.getData().get("icon")));
            }

            // The channel id is the app_name string, and all four builders use the same one. So
            // every message type in this class posts to a single channel.
            String CHANNEL_ID = getString(R.string.app_name);

            // The collapsed view uses the large layout with the title hidden, so only the image
            // shows.
            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteView.setViewVisibility(R.id.tv_title, View.GONE);
            remoteView.setImageViewBitmap(R.id.iv_image, bitmap);

            // The expanded view reuses the same layout but leaves the title visible and fills it
            // from "title".
            RemoteViews remoteBigView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteBigView.setImageViewBitmap(R.id.iv_image, bitmap);


            remoteBigView.setTextViewText(R.id.tv_title, remoteMessage.getData().get("title"));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));
            // A random request code gives each notification its own PendingIntent.
            // FLAG_UPDATE_CURRENT writes this message's URL into it if the code ever matches an
            // existing one.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // DecoratedCustomViewStyle wraps the custom views in the system's standard header.
            // setContent supplies the collapsed view and setCustomBigContentView the expanded one.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomBigContentView(remoteBigView)
                    .setContent(remoteView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.black)) //  Color for Icon Background
                    .build();

            try {
                // Any exception from getting or using the vibrator is only printed, so the
                // notification is still posted below.
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel must exist before notify on Android O and later. Calling
            // createNotificationChannel again with an existing id does not change that channel's
            // importance.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            // A random id means a new notification normally appears beside earlier ones instead of
            // replacing them. The only exception is when two random ints happen to collide.
            notificationManager.notify(new Random().nextInt(), notification);

        } else {
            // Below Android O there is no channel to create, and the colour call is left out. The
            // image lookup and views are the same as in the branch above.
            Bitmap bitmap;
            if (imageSaved) {
                File dir = new File(Utils.getNotificationPath(getApplicationContext()));
                File imgFile = new File(dir,
                        "notification.png");
                bitmap = getBitmap(imgFile.getAbsolutePath());
            } else {
                bitmap = getBitmapFromURL((remoteMessage.getData().get("icon")));
            }

            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteView.setViewVisibility(R.id.tv_title, View.GONE);
            remoteView.setImageViewBitmap(R.id.iv_image, bitmap);


            RemoteViews remoteBigView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteBigView.setImageViewBitmap(R.id.iv_image, bitmap);

//               title
            remoteBigView.setTextViewText(R.id.tv_title, remoteMessage.getData().get("title"));


            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);


            // NotificationCompat takes a channel id here but ignores it on versions without
            // channels.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomBigContentView(remoteBigView)
                    .setContent(remoteView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();

            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Without channels, notify alone posts the notification.
            notificationManager.notify(new Random().nextInt(), notification);
        }
    }

    /**
     * Builds the same image banner as the promotion type, but a tap opens the splash activity
     * instead of a URL.
     */
    private void bannernotification(final RemoteMessage remoteMessage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Bitmap bitmap;
            // The image source is chosen the same way: the saved file if imageSaved is set,
            // otherwise the "icon" URL.
            if (imageSaved) {
                File dir = new File(Utils.getNotificationPath(getApplicationContext()));
                File imgFile = new File(dir,
                        "notification.png");
                bitmap = getBitmap(imgFile.getAbsolutePath());
            } else {
                bitmap = getBitmapFromURL((remoteMessage.getData().get("icon")));
            }


            String CHANNEL_ID = getString(R.string.app_name);

            // The collapsed view shows only the image, and the title view is hidden.
            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteView.setViewVisibility(R.id.tv_title, View.GONE);
            remoteView.setImageViewBitmap(R.id.iv_image, bitmap);


//           With title

            RemoteViews remoteBigView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteBigView.setImageViewBitmap(R.id.iv_image, bitmap);


//                title
            remoteBigView.setTextViewText(R.id.tv_title, remoteMessage.getData().get("title"));

            // This is an explicit intent to the splash activity and carries no data from the
            // message.
            Intent intent = new Intent(getApplicationContext(), splash.class);
            // Request code 0 with no flags means every banner and text notification gets the same
            // PendingIntent. That works because the intent holds nothing specific to the message.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomBigContentView(remoteBigView)
                    .setContent(remoteView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.black)) //  Color for Icon Background
                    .build();
            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel is re-created with the shared id before posting, so the notification has
            // a channel even if this is the first message.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            notificationManager.notify(new Random().nextInt(), notification);
        } else {
            // The pre-O path builds the same views and splash intent, without the channel and
            // colour.
            Bitmap bitmap;
            if (imageSaved) {
                File dir = new File(Utils.getNotificationPath(getApplicationContext()));
                File imgFile = new File(dir,
                        "notification.png");
                bitmap = getBitmap(imgFile.getAbsolutePath());
            } else {
                bitmap = getBitmapFromURL((remoteMessage.getData().get("icon")));
            }

            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteView.setViewVisibility(R.id.tv_title, View.GONE);
            remoteView.setImageViewBitmap(R.id.iv_image, bitmap);


            RemoteViews remoteBigView = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteBigView.setImageViewBitmap(R.id.iv_image, bitmap);

//               with title
            remoteBigView.setTextViewText(R.id.tv_title, remoteMessage.getData().get("title"));


            Intent intent = new Intent(getApplicationContext(), splash.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);


            Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomBigContentView(remoteBigView)
                    .setContent(remoteView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();


            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(new Random().nextInt(), notification);
        }
    }

    /**
     * Builds a small card with "title", "text" and the icon image in both the collapsed and
     * expanded views. A tap opens the "url" field with ACTION_VIEW.
     */
    private void appnotification(final RemoteMessage remoteMessage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Bitmap bitmap;

            if (imageSaved) {
                File dir = new File(Utils.getNotificationPath(getApplicationContext()));
                File imgFile = new File(dir,
                        "notification.png");
                bitmap = getBitmap(imgFile.getAbsolutePath());
            } else {
                bitmap = getBitmapFromURL((remoteMessage.getData().get("icon")));
            }

            String CHANNEL_ID = getString(R.string.app_name);
            // On Android O and later, both views use the notification_small layout, filled the
            // same way.
            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
            remoteView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
            remoteView.setImageViewBitmap(R.id.imageView2, bitmap);


            //          with title
            RemoteViews remoteBigView = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteBigView.setImageViewBitmap(R.id.imageView2, bitmap);
            remoteBigView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
            remoteBigView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));
            // A random request code keeps each promotion's URL in its own PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);


            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setContent(remoteView)
                    .setCustomBigContentView(remoteBigView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.black)) //  Color for Icon Background
                    .build();

            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(new Random().nextInt(), notification);
        } else {
            // Below O, the image is picked by the same imageSaved test as above, only under a
            // different variable name.
            Bitmap bitmap1;
            if (imageSaved) {
                File dir = new File(Utils.getNotificationPath(getApplicationContext()));
                File imgFile = new File(dir,
                        "notification.png");
                bitmap1 = getBitmap(imgFile.getAbsolutePath());
            } else {
                bitmap1 = getBitmapFromURL((remoteMessage.getData().get("icon")));
            }

            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
            remoteView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
            remoteView.setImageViewBitmap(R.id.imageView2, bitmap1);

            // The pre-O expanded view inflates notification_logo instead of notification_small. It
            // sets the same view ids, so that layout has to define imageView2, tv_title2 and
            // tv_sub2.
            RemoteViews remoteBigView = new RemoteViews(getPackageName(), R.layout.notification_logo);
            remoteBigView.setImageViewBitmap(R.id.imageView2, bitmap1);
            remoteBigView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
            remoteBigView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));

            // As on the O branch, each notification gets a random request code, and
            // FLAG_UPDATE_CURRENT keeps the newest URL for that code.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setContent(remoteView)
                    .setCustomBigContentView(remoteBigView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            notificationManager.notify(new Random().nextInt(), notification);

        }
    }

    /**
     * Builds a title-and-text notification with no image and no expanded view. A tap opens the
     * splash activity.
     */
    private void textnotification(final RemoteMessage remoteMessage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Intent intent = new Intent(getApplicationContext(), splash.class);
            // This shares the request-code-0 PendingIntent with bannernotification, since both
            // target the same activity with no extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            String CHANNEL_ID = getString(R.string.app_name);
            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
            remoteView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
            // Hiding the image view lets the small layout show only the two text lines.
            remoteView.setViewVisibility(R.id.imageView2, View.GONE);


//          title and message
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setContent(remoteView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.black)) //  Color for Icon Background
                    .build();


            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // This channel uses the same id as the other builders. Since re-creating an existing
            // channel keeps its first importance, IMPORTANCE_LOW only applies when a text message
            // is the first to create the channel.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(new Random().nextInt(), notification);
        } else {

            // Below O, the same view and intent are built, with no channel and no colour.
            Intent intent = new Intent(getApplicationContext(), splash.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);


            RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
            remoteView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
            remoteView.setViewVisibility(R.id.imageView2, View.GONE);


            //          title and message
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                    .setSmallIcon(R.drawable.app_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setContent(remoteView)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();

            try {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
// Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // As in the other builders, the random id keeps text notifications from replacing one
            // another.
            notificationManager.notify(new Random().nextInt(), notification);

        }
    }
}
