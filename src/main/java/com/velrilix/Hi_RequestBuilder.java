/*
 * Collects Glide request settings for B4A callers through chained methods that change the private
 * RequestOptions, or the builder itself for Thumbnail, and return this. The options reach the
 * builder only when Into or Into2 applies them, so every option call must come before one of
 * those. Into loads into an ImageView; Into2 loads into a SimpleTarget whose callback raises a B4A
 * event carrying the caller's tag and the drawable.
 */
package com.velrilix;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;

@TargetApi(8)
public class Hi_RequestBuilder
{

    private RequestBuilder<Drawable> requestBuilder;
    private RequestOptions requestOptions;

    /**
     * Package-private, so instances are made only inside com.velrilix, as VelriLix.Load does;
     * options start at Glide defaults.
     */
    Hi_RequestBuilder(RequestBuilder<Drawable> requestBuilder)
    {
        this.requestBuilder = requestBuilder;
        requestOptions = new RequestOptions();
    }

    public Hi_RequestBuilder DontAnimate()
    {
        requestOptions.dontAnimate();
        return this;
    }

    public Hi_RequestBuilder CenterCrop()
    {
        requestOptions.centerCrop();
        return this;
    }

    public Hi_RequestBuilder OptionalCenterCrop()
    {
        requestOptions.optionalCenterCrop();
        return this;
    }

    /**
     * Set on the builder at once rather than in requestOptions; for example, 0.1 loads a preview
     * at a tenth of the target size.
     */
    public Hi_RequestBuilder Thumbnail(float sizeMultiplier)
    {
        requestBuilder.thumbnail(sizeMultiplier);
        return this;
    }

    public void Into(ImageViewWrapper image)
    {
        requestBuilder.apply(requestOptions);
        requestBuilder.into(image.getObject());
    }

    /**
     * EventName is lower-cased with B4A's culture and given a suffix, so "Img" raises
     * img_onresourceready with the arguments (Tag, drawable).
     */
    public void Into2(final BA ba, final String EventName, final Object Tag) throws InterruptedException, ExecutionException
    {
        requestBuilder.apply(requestOptions);
        requestBuilder.into(
                new SimpleTarget<Drawable>()
                {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
                    {
                        // Tag comes back unchanged, so one handler can tell apart several requests
                        // that share an event name.
                        ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onresourceready", true, new Object[]{Tag, resource});
                    }
                });
    }

    public Hi_RequestBuilder Error(CanvasWrapper.BitmapWrapper errorResource)
    {
        // Wraps the B4A bitmap in a BitmapDrawable with the app's resources; Glide shows it when
        // the load fails.
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(), errorResource.getObject());
        requestOptions.error(drawable);
        return this;
    }

    public Hi_RequestBuilder Placeholder(CanvasWrapper.BitmapWrapper placeholderResource)
    {
        // Same wrapping as Error; Glide shows this drawable while the load is in progress.
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(), placeholderResource.getObject());
        requestOptions.placeholder(drawable);
        return this;
    }

    public Hi_RequestBuilder FallBack(CanvasWrapper.BitmapWrapper fallBackResource)
    {
        // Same wrapping; Glide shows this when the model to load is null, instead of the error
        // image.
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(), fallBackResource.getObject());
        requestOptions.fallback(drawable);
        return this;
    }

    public Hi_RequestBuilder FitCenter()
    {
        requestOptions.fitCenter();
        return this;
    }

    /**
     * Fixes the decoded size in pixels rather than deriving it from the target view.
     */
    public Hi_RequestBuilder Override(int width, int height)
    {
        requestOptions.override(width, height);
        return this;
    }

    /**
     * One value for both sides: 200 requests 200 by 200 pixels.
     */
    public Hi_RequestBuilder Override2(int size)
    {
        requestOptions.override(size);
        return this;
    }

    public Hi_RequestBuilder SizeMultiplier(float sizeMultiplier)
    {
        requestOptions.sizeMultiplier(sizeMultiplier);
        return this;
    }

    public Hi_RequestBuilder CircleCrop()
    {
        requestOptions.circleCrop();
        return this;
    }

    public Hi_RequestBuilder OptionalCircleCrop()
    {
        requestOptions.optionalCircleCrop();
        return this;
    }

    public Hi_RequestBuilder EncodeQuality(int quality)
    {
        requestOptions.encodeQuality(quality);
        return this;
    }

    /**
     * Position in microseconds of the video frame to decode; for example, 2000000 is two seconds
     * in.
     */
    public Hi_RequestBuilder Frame(long frameTimeMicros)
    {
        requestOptions.frame(frameTimeMicros);
        return this;
    }

    /**
     * The name is matched after upper-casing, so "all" selects ALL; an unknown name keeps the
     * current strategy, and null throws NullPointerException.
     */
    public Hi_RequestBuilder DiskCacheStrategy(String strategy)
    {
        switch (strategy.toUpperCase())
        {
            case "AUTOMATIC":
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            case "NONE":
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case "ALL":
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case "DATA":
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case "RESOURCE":
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        return this;
    }

    public Hi_RequestBuilder SkipMemoryCache(boolean skip)
    {
        requestOptions.skipMemoryCache(skip);
        return this;
    }
}
