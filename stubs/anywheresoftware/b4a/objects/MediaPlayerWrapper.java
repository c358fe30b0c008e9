// This project's replacement of the B4A runtime's MediaPlayer object (anywheresoftware.b4a.objects.MediaPlayerWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

/** An android MediaPlayer; with Initialize2 it raises <prefix>_complete when a track ends. */
public class MediaPlayerWrapper {
    private MediaPlayer mp;
    private boolean looping;

    public void Initialize() {
        if (mp != null) mp.release();
        mp = new MediaPlayer();
        looping = false;
    }

    public void Initialize2(final BA ba, String eventName) {
        Initialize();
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer p) { ba.raiseEvent(MediaPlayerWrapper.this, event); }
        });
    }

    /** Loads and prepares a file; File.DirAssets reads the APK asset (name in lower case). */
    public void Load(String dir, String fileName) throws IOException {
        mp.reset();
        if (File.getDirAssets().equals(dir)) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName.toLowerCase(BA.cul));
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            mp.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        mp.prepare();
        mp.setLooping(looping);
    }

    public void Play() { mp.start(); }

    public void Stop() { mp.stop(); }

    public void setLooping(boolean value) {
        looping = value;
        mp.setLooping(value);
    }
}
