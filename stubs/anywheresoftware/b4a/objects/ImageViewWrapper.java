// Stand-in for B4A's ImageViewWrapper: Gravity places the background bitmap.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView build(Context context) {
        return new ImageView(context);
    }

    public void setGravity(int gravity) {
        ((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
    }
}
