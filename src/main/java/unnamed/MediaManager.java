/*
 * Wraps one MediaPlayer that is reused across recordings. play resets any current recording, sets
 * the URL and prepares it asynchronously. onPrepared then starts playback, shows the notification
 * and begins a once-a-second progress loop on the main thread. Completion or an error tears this
 * down and tells the listeners to hide loading. The player, its prepared flag, the listener list
 * and the track info are shared by every caller of the singleton. setTrackInfo belongs before
 * play, because the notification reads those fields when preparation finishes.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one call recording at a time from its URL. Registered views are told when loading
 * starts, how far playback is, and when it ends; while a recording plays, a notification shows
 * the number and the call type set by setTrackInfo.
 */
public class MediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /**
     * A fixed id, so cancelNotification removes the same notification that showNotification
     * posted.
     */
    private static final int NOTIFICATION_ID = 0x4d4d;

    private static MediaManager instance;

    private final Context context;
    /**
     * Bound to the main looper, so the progress loop runs on the UI thread whichever thread calls
     * play.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ListLoadingView> listeners = new ArrayList<>();
    private MediaPlayer player;
    /**
     * True only from onPrepared until the next reset or error, so isPlaying never queries a player
     * that has not finished preparing.
     */
    private boolean prepared;
    private String title;
    private String text;
    private int smallIcon;
    private int largeIcon;

    /**
     * Reports duration and position to each listener every 1000 ms, and stops rescheduling itself
     * once playback is no longer running.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                // Listeners are iterated over a copy, so one can remove itself in its callback
                // without a ConcurrentModificationException.
                for (ListLoadingView listener : new ArrayList<>(listeners)) {
                    listener.showProgress(player.getDuration(), player.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private MediaManager(Context context) {
        // Only the application context is kept, so the singleton holds no reference to the screen
        // that created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot each create an instance; the context passed first is the
     * one kept.
     */
    public static synchronized MediaManager getInstance(Context context) {
        if (instance == null) {
            instance = new MediaManager(context);
        }
        return instance;
    }

    /** The instance made by getInstance(Context). */
    public static MediaManager getInstance() {
        // Returns null until getInstance(Context) has run once.
        return instance;
    }

    public void addListener(ListLoadingView listener) {
        // Duplicates are ignored, so a view added twice is still told only once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLoadingView(ListLoadingView listener) {
        addListener(listener);
    }

    public void removeListener(ListLoadingView listener) {
        listeners.remove(listener);
    }

    public void removeLoadingView(ListLoadingView listener) {
        removeListener(listener);
    }

    public void setTrackInfo(String title, String text, int smallIcon, int largeIcon) {
        this.title = title;
        this.text = text;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
    }

    public void bind(String title, String text, int smallIcon, int largeIcon) {
        setTrackInfo(title, text, smallIcon, largeIcon);
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void play(String url) {
        // Reset first, so a recording that is playing or preparing is stopped and its progress
        // loop and notification are cleared before the new URL is set on an idle player.
        reset();
        // The player is created lazily and reused; release sets it to null, so the next play
        // builds a new one.
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            Logger.log("play error %s", e.getMessage());
            // When the URL cannot be set, the player goes back to idle and views are told to hide
            // loading; no prepare is started.
            player.reset();
            notifyHide();
            return;
        }
        for (ListLoadingView listener : new ArrayList<>(listeners)) {
            listener.showLoading();
        }
        // Preparation is asynchronous, and onPrepared or onError follows later.
        player.prepareAsync();
    }

    public void stop() {
        reset();
        notifyHide();
    }

    /** Stops the old recording without reporting its end, as play starts another. */
    private void reset() {
        // The callback is removed first so the progress loop cannot query a player that is being
        // reset.
        handler.removeCallbacks(progressTask);
        if (player != null) {
            // stop is called only on a prepared player; a player that is still preparing goes
            // straight to reset.
            if (prepared) {
                player.stop();
            }
            player.reset();
            prepared = false;
        }
        cancelNotification();
    }

    /** Reports the state again, e.g. to a screen that comes back while a recording plays. */
    public void resume() {
        if (isPlaying()) {
            // Removing before posting keeps a single loop running, even if resume is called while
            // one is already scheduled.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        cancelNotification();
        if (player != null) {
            // Once released, the native player is gone, and play creates a new one.
            player.release();
            player = null;
            prepared = false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before start so that isPlaying can be true by the first progress run.
        prepared = true;
        mp.start();
        showNotification();
        handler.post(progressTask);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion goes through stop, which resets the player, cancels the notification and
        // hides loading on every view.
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.log("MediaPlayer error %s %s", what, extra);
        prepared = false;
        mp.reset();
        handler.removeCallbacks(progressTask);
        cancelNotification();
        notifyHide();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void notifyHide() {
        for (ListLoadingView listener : new ArrayList<>(listeners)) {
            listener.hideLoading();
        }
    }

    private void showNotification() {
        // With no small icon set, no notification is posted, but playback still runs.
        if (smallIcon == 0) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(title == null ? "" : title)
                .setContentText(text == null ? "" : text)
                .setOngoing(true);
        // The large icon is decoded from resources each time the notification is shown; zero means
        // none.
        if (largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
