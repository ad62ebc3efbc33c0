// Stand-in for B4A's MediaPlayerWrapper over Android's MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    /** Raises <eventName>_complete when a sound ends. */
    public void Initialize2(final BA ba, String eventName) {
        setObject(new MediaPlayer());
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        getObject().setOnCompletionListener(mp -> ba.raiseEvent(this, event));
    }

    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer player = getObject();
        player.reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else
            player.setDataSource(File.Combine(dir, fileName));
        player.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Release() {
        getObject().release();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }
}
