/*
 * Serves as the B4A entry point that turns a directory and name, or a single path, into a Glide
 * load and returns a Hi_RequestBuilder for options and the final Into call. Asset paths are
 * rewritten to the virtual assets folder or to an android_asset URI before loading. It also
 * controls caching: it clears the disk cache on a new background thread, clears memory on the UI
 * thread and reports the photo cache directory path.
 */
package com.velrilix;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.IOException;

@BA.Author("Jane Doe (Sampledev)")
@BA.ShortName("VelriLix")
@BA.Version((float) 4F)
@BA.ActivityObject
public class VelriLix {

    /**
     * Dir is a directory, the assets directory, or "http"; getRealPath turns the pair into
     * something Glide can load.
     */
    public Hi_RequestBuilder Load(BA ba, String Dir, String Url) throws IOException
    {
        RequestBuilder<Drawable> requestBuilder = Glide.with(ba.context).load(getRealPath(Dir, Url));
        return new Hi_RequestBuilder(requestBuilder);
    }
    public Hi_RequestBuilder Load2(BA ba, String Url) throws IOException
    {
        RequestBuilder<Drawable> requestBuilder = Glide.with(ba.context).load(getRealPath(Url));
        return new Hi_RequestBuilder(requestBuilder);
    }

    /**
     * Glide's clearDiskCache must not run on the main thread, so it runs on a plain new thread;
     * this method returns before clearing finishes.
     */
    public void ClearDiskCache(final BA ba)
    {
        Thread t = new Thread(new Runnable()
        {
            public void run()
            {
                Glide.get(ba.context).clearDiskCache();
            }
        });
        t.start();
    }

    /**
     * Glide's clearMemory needs the main thread, so it is posted to the activity's UI thread,
     * which requires ba.activity to be set.
     */
    public void ClearMemory(final BA ba)
    {
        ba.activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Glide.get(ba.context).clearMemory();
            }
        });
    }


    public String GetPhotoCacheDir(BA ba)
    {
        return Glide.getPhotoCacheDir(ba.context).getPath();
    }


    /**
     * Assets resolve to the virtual assets folder when one is set, else an android_asset URI;
     * "http" passes Url unchanged; any other Dir is joined with Url.
     */
    private String getRealPath(String Dir, String Url) throws IOException
    {
        String Filepath;
        if (Dir.equals(File.getDirAssets()) == true)
        {
            if (File.virtualAssetsFolder != null)
                Filepath = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(Url));
            else
                Filepath = "file:///android_asset/" + Url;
        }
        else if (Dir.equals("http") == false)
        {
            Filepath = File.Combine(Dir, Url);
        }
        else
            Filepath = Url;
        return Filepath;
    }


    /**
     * Only a Url that starts with the assets directory is treated as an asset, and that prefix is
     * stripped: the assets directory followed by "/a.png" leaves "/a.png", so the android_asset
     * form adds no slash of its own.
     */
    private String getRealPath(String Url) throws IOException
    {
        String Filepath;
        if (Url.startsWith(File.getDirAssets()) == true)
        {
            Url=Url.replace(File.getDirAssets(),"");
            if (File.virtualAssetsFolder != null)
                Filepath = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(Url));
            else
                Filepath = "file:///android_asset" + Url;
        }
        else
            Filepath = Url;
        return Filepath;
    }
}
