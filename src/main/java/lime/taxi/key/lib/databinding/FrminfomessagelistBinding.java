/*
 * Binds a LinearLayout-rooted list screen: a frame, a nested included layout, two progress bars, a
 * RecyclerView and an empty-state text. inflate builds it from AttrIds.list_progress and passes
 * the root to bind. bind checks six child IDs in order and delegates the nested layout to
 * ContentBinding.bind. It throws a NullPointerException naming the first missing ID in this
 * layout.
 */
package lime.taxi.key.lib.databinding;

import app.binding.ContentBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrminfomessagelistBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout frame;

    /**
     * This holds a nested binding, not a view. It is built by ContentBinding.bind from the child
     * found under list_content, so its views are reached through it rather than directly from this
     * class.
     */
    public final ContentBinding statusBar;

    public final ProgressBar progress;

    public final ProgressBar secondaryProgress;

    public final RecyclerView list;

    public final TextView emptyText;

    /**
     * The constructor parameter named content is stored in statusBar. Only bind calls this
     * constructor, after all lookups and the nested bind succeed.
     */
    private FrminfomessagelistBinding(LinearLayout rootView, FrameLayout frame, ContentBinding content,
            ProgressBar progress, ProgressBar secondaryProgress, RecyclerView list,
            TextView emptyText) {
        this.rootView = rootView;
        this.frame = frame;
        this.statusBar = content;
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FrminfomessagelistBinding bind(View view) {
        int id;
        // The order is list_frame, list_content, progress_bar, secondary_progress_bar,
        // recycler_view, empty_text. For example, if the frame and content exist but progress_bar
        // is missing, id is progress_bar at the throw. progress_bar is the same ID that
        // ProgressListBinding looks up.
        missingId: {
            id = ViewIds.list_frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                id = ViewIds.list_content;
                // list_content is fetched as a plain View because its children are bound by
                // ContentBinding.bind, not cast to a widget type here.
                View _contentView = ViewBindings.findChildViewById(view, id);
                if (_contentView != null) {
                    // This runs before progress_bar is checked, so any exception thrown inside
                    // ContentBinding.bind surfaces from this call before the later IDs in this
                    // layout are searched.
                    ContentBinding content = ContentBinding.bind(_contentView);
                    id = ViewIds.progress_bar;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        id = ViewIds.secondary_progress_bar;
                        ProgressBar secondaryProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (secondaryProgress != null) {
                            id = ViewIds.recycler_view;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (list != null) {
                                id = ViewIds.empty_text;
                                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (emptyText != null) {
                                    return new FrminfomessagelistBinding((LinearLayout) view, frame, content, progress, secondaryProgress, list, emptyText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This is reached only by the break, and only for IDs searched in this method.
        // getResourceName supplies the readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrminfomessagelistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is AttrIds.list_progress. parent supplies layout params, and addView
        // attaches the root only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(AttrIds.list_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
