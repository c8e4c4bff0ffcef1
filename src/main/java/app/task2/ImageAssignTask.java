/*
 * Asks OrderManager to assign an image resource to a list position and keeps the target ImageView
 * only weakly.
 */
package app.task2;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

import core.OrderManager;

public class ImageAssignTask implements Runnable {
    private int position;
    private int resourceId;

    /**
     * The weak reference does not keep the view alive, so get() on it may return null once the
     * view has been collected.
     */
    private WeakReference viewRef;

    public ImageAssignTask(int position, ImageView view, int loading) {

        this.position = position;
        resourceId = loading;
        viewRef = new WeakReference(view);
    }

    public int getPosition() {
        return position;
    }

    public WeakReference getViewRef() {
        return viewRef;
    }

    @Override
    public void run() {
        OrderManager.getInstance().assignImage(position, resourceId);
    }
}
