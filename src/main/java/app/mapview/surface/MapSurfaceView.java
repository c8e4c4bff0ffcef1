/*
 * Runs map drawing on a SurfaceView by passing every drawing request to a RenderThread that a
 * subclass supplies through createRenderThread. SurfaceHolder lifecycle callbacks and public calls
 * from the UI thread reach the render thread the same way: they set flags while holding the
 * thread's FrameLock monitor and call notifyAll. Blocking calls then wait on that monitor until
 * the render loop reports progress or exit. setRenderer must be called once before any delegating
 * method, because those methods dereference renderThread. Detaching from the window stops the
 * thread, and a later re-attach builds a fresh one that keeps a non-default refresh mode.
 */
package app.mapview.surface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.maps.renderer.surfaceview.SurfaceViewMapRenderer;

public abstract class MapSurfaceView extends SurfaceView implements SurfaceHolder.Callback2 {

    /**
     * Created once per view, so it outlives any single render thread that createRenderThread
     * replaces on re-attach.
     */
    protected final FrameLock frameLock = new FrameLock();
    protected SurfaceViewMapRenderer renderer;
    protected RenderThread renderThread;
    /**
     * Set in onDetachedFromWindow and cleared at the end of onAttachedToWindow. While it is true,
     * onAttachedToWindow knows the old thread was stopped and a new one is needed.
     */
    protected boolean detached;
    protected DetachedListener detachedListener;

    public MapSurfaceView(Context context) {
        super(context);
        initHolder();
    }

    /**
     * Set the extended {@link SurfaceViewMapRenderer} to handle MapView rendering related events.
     *
     * @param renderer the renderer which was extended to handle rendering related events
     */
    public void setRenderer(SurfaceViewMapRenderer renderer) {
        // A second call throws IllegalStateException because a render thread already exists. The
        // renderer field is only assigned after this check passes.
        checkRendererNotSet();
        this.renderer = renderer;
        // The subclass assigns renderThread here and it is started at once, so its loop can be
        // running before any surface exists.
        createRenderThread();
        renderThread.start();
    }

    /**
     * Set the rendering refresh mode of the render thread.
     *
     * @param renderMode the new rendering refresh mode
     */
    public void setRenderingRefreshMode(MapRenderer.RenderingRefreshMode renderMode) {
        renderThread.setRenderMode(renderMode);
    }

    /**
     * Return the current rendering mode.
     *
     * @return the rendering mode
     */
    public MapRenderer.RenderingRefreshMode getRenderingRefreshMode() {
        return renderThread.getRenderMode();
    }

    /**
     * Request that the map be redrawn.
     */
    public void requestRender() {
        renderThread.requestRedraw();
    }

    /**
     * Signals the render thread and waits until it has paused or exited.
     */
    public void requestRenderAndWait() {
        renderThread.requestRenderAndWait();
    }

    /**
     * Queue a runnable for the rendering thread.
     * Must not be called before a renderer has been set.
     *
     * @param runnable The runnable to be queued.
     */
    public void queueEvent(Runnable runnable) {
        renderThread.queueEvent(runnable);
    }

    /**
     * Waits until the queue of event runnables is empty
     */
    public void waitForQueuedEvents() {
        renderThread.waitForQueuedEvents();
    }

    public void pauseRendering() {
        renderThread.pauseRendering();
    }

    /**
     * Must assign renderThread a new, unstarted thread; setRenderer and onAttachedToWindow start
     * it themselves.
     */
    protected abstract void createRenderThread();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The thread is only rebuilt after a real detach with a renderer set. The first attach
        // keeps the thread that setRenderer already started.
        if (detached && (renderer != null)) {
            // A finished Thread cannot be started again, so a new one is built. The old thread's
            // mode is read first so that, for example, CONTINUOUS survives a detach and re-attach.
            // WHEN_DIRTY is both the fallback and the new thread's own default, so it needs no
            // explicit set.
            MapRenderer.RenderingRefreshMode renderMode = MapRenderer.RenderingRefreshMode.WHEN_DIRTY;
            if (renderThread != null) {
                renderMode = renderThread.getRenderMode();
            }
            createRenderThread();
            if (renderMode != MapRenderer.RenderingRefreshMode.WHEN_DIRTY) {
                renderThread.setRenderMode(renderMode);
            }
            renderThread.start();
        }
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is notified before the render thread is stopped.
        if (detachedListener != null) {
            detachedListener.onDetached();
        }
        // stopAndWait blocks the UI thread until the render loop has exited. It is skipped when
        // setRenderer was never called or the thread has already ended.
        if (renderThread != null && renderThread.isAlive()) {
            renderThread.stopAndWait();
        }
        detached = true;
        super.onDetachedFromWindow();
    }

    /**
     * Set a {@link DetachedListener} to be invoked when the MapView will be detached from the window
     *
     * @param listener The callback that will run when the map will be detached from the window
     */
    public void setDetachedListener(DetachedListener listener) {
        // Only one listener can ever be registered; a second call throws even when it passes the
        // same listener.
        if (this.detachedListener == null) {
            this.detachedListener = listener;
        } else {
            throw new IllegalArgumentException("Detached from window listener has been already set.");
        }
    }

    /**
     * The synchronous hook does nothing. Redraw completion is reported only through
     * surfaceRedrawNeededAsync.
     */
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable drawingFinished) {
        // drawingFinished becomes the thread's pendingCallback and forces a redraw. When no thread
        // exists yet, the runnable is not stored anywhere.
        if (renderThread != null) {
            renderThread.queueCallback(drawingFinished);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        renderThread.onSurfaceCreated();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        renderThread.onSurfaceChanged(w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Blocks the UI thread until the render loop sets destroyed or exits, so this callback
        // does not return while the loop may still be using the surface.
        renderThread.onSurfaceDestroyed();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // If the the renderThread wasn't started, do nothing.
            if (renderThread != null) {
                if (renderThread.isAlive()) {
                    renderThread.stopAndWait();
                }
            }
        } finally {
            super.finalize();
        }
    }

    protected void checkRendererNotSet() {
        if (renderThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
    }

    /**
     * Holds no state and serves only as a monitor. threadExited marks the thread exited under the
     * lock and wakes every waiter, so each blocking RenderThread method can see the exit and
     * return.
     */
    protected static class FrameLock {
        synchronized void threadExited(RenderThread renderThread) {
            renderThread.exited = true;
            notifyAll();
        }
    }

    private void initHolder() {
        final SurfaceHolder holder = this.getHolder();
        // A transparent pixel format lets whatever is behind the surface show through where the
        // map draws nothing.
        holder.setFormat(PixelFormat.TRANSPARENT);
        // Registers this view for the surface created, changed, destroyed and redraw-needed
        // callbacks.
        holder.addCallback(this);
    }

    public interface DetachedListener {

        /**
         * Called when the map view will be detached from the window.
         */
        void onDetached();
    }

    /**
     * All flags below are guarded by lock. Public methods run on other threads: they set a flag,
     * call notifyAll and sometimes wait. renderLoop, supplied by a subclass, runs on this thread.
     */
    abstract static class RenderThread extends Thread {
        /**
         * Set only by FrameLock.threadExited when run() finishes. Every wait loop below tests it,
         * so waiters stop waiting once the thread is gone.
         */
        protected boolean exited;
        protected boolean renderRequested;
        protected boolean paused;
        protected boolean frameDone;
        protected boolean destroyed;
        protected boolean hasSurface;
        protected boolean stopRequested;

        protected ArrayList queuedEvents = new ArrayList();
        /**
         * Starts true so the first frame after start-up handles the initial size; onSurfaceChanged
         * sets it again.
         */
        protected boolean sizeChanged = true;
        protected Runnable pendingCallback = null;
        protected FrameLock lock = null;

        protected int width = 0;
        protected int height = 0;

        /**
         * Starts true so a frame is drawn as soon as shouldRender's other conditions hold.
         */
        protected boolean redrawNeeded = true;
        protected MapRenderer.RenderingRefreshMode renderMode = MapRenderer.RenderingRefreshMode.WHEN_DIRTY;
        protected boolean callbackPending = false;

        RenderThread(FrameLock lock) {
            this.lock = lock;
        }

        @Override
        public void run() {
            this.setName("RenderThread " + getId());
            try {
                renderLoop();
            } catch (InterruptedException e) {
                // Interrupted: the render loop ends here.
            } finally {
                // Runs whether renderLoop returns, is interrupted or throws, so waiters on lock
                // are woken in every case.
                lock.threadExited(this);
            }
        }

        public abstract boolean drawFrame();

        public abstract void onSurfaceCreated();

        /**
         * Example: for a 1080x0 surface this returns false even with redrawNeeded set, because
         * both sides must be positive. In CONTINUOUS mode redrawNeeded is not required at all.
         * Being paused or having no surface blocks rendering in either mode.
         */
        protected boolean shouldRender() {
            return !paused && hasSurface &&
                    (width > 0) && (height > 0)
                    && (redrawNeeded || (renderMode == MapRenderer.RenderingRefreshMode.CONTINUOUS));
        }

        public void requestRenderAndWait() {
            synchronized (lock) {
                renderRequested = true;
                lock.notifyAll();
                // Waits without a timeout until the loop sets paused or the thread exits.
                while (!exited && !paused) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ex) {
                        // Restores the interrupt flag; only the loop condition ends the wait.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void stopAndWait() {
            synchronized (lock) {
                stopRequested = true;
                lock.notifyAll();
                // Polls every 100 ms and also tests isAlive, so it returns at once for a thread
                // that was never started.
                while (!exited && this.isAlive()) {
                    try {
                        lock.wait(100);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void requestRedraw() {
            synchronized (lock) {
                redrawNeeded = true;
                lock.notifyAll();
            }
        }

        public void queueCallback(Runnable drawingFinished) {
            synchronized (lock) {
                // Ignored when called on the render thread itself. Otherwise it replaces any
                // earlier pendingCallback, so only the latest drawingFinished is kept.
                if (Thread.currentThread() != this) {
                    callbackPending = true;
                    redrawNeeded = true;
                    frameDone = false;
                    pendingCallback = drawingFinished;
                    lock.notifyAll();
                }
            }
        }

        public void pauseRendering() {
            synchronized (lock) {
                renderRequested = false;
                redrawNeeded = true;
                frameDone = false;
                lock.notifyAll();
                // Waits only while the loop is paused and no frame has finished. If the loop is
                // not paused when this runs, the method returns right after the notify.
                while (!exited && paused && !frameDone) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void setRenderMode(MapRenderer.RenderingRefreshMode renderMode) {
            synchronized (lock) {
                this.renderMode = renderMode;
                // Wakes the loop so a switch to CONTINUOUS takes effect without a separate redraw
                // request.
                lock.notifyAll();
            }
        }

        public void onSurfaceChanged(int w, int h) {
            synchronized (lock) {
                // The new size is stored before anything else so shouldRender sees it. A zero
                // width or height keeps rendering off.
                width = w;
                height = h;
                sizeChanged = true;
                redrawNeeded = true;
                frameDone = false;
                // From another thread, it wakes the loop and then calls drawFrame on the calling
                // thread while holding the lock. This repeats after each wake-up until a frame is
                // done, the loop pauses or the thread exits. A false return from drawFrame ends
                // the method early.
                if (Thread.currentThread() != this) {
                    lock.notifyAll();
                    while (!exited && !paused && !frameDone) {
                        if (!drawFrame()) {
                            return;
                        }
                        try {
                            lock.wait();
                        } catch (InterruptedException ex) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        }

        public MapRenderer.RenderingRefreshMode getRenderMode() {
            synchronized (lock) {
                return renderMode;
            }
        }

        protected abstract void renderLoop() throws InterruptedException;

        public void queueEvent(Runnable runnable) {
            synchronized (lock) {
                queuedEvents.add(runnable);
                lock.notifyAll();
            }
        }

        public void onSurfaceDestroyed() {
            synchronized (lock) {
                // Clearing hasSurface makes shouldRender false at once. The caller then blocks
                // until the loop confirms by setting destroyed.
                hasSurface = false;
                lock.notifyAll();
                while (!exited && !destroyed) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void waitForQueuedEvents() {
            synchronized (lock) {
                // Returns at once when the queue is empty or the render thread has exited. Otherwise
                // it relies on the render loop notifying lock as it drains queuedEvents.
                while (!exited && !queuedEvents.isEmpty()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }
}
