/*
 * Binds a FrameLayout-rooted layout containing a progress bar, a RecyclerView and two
 * CardView/FrameLayout pairs. inflate builds it from AttrIds.progress_list and passes the root to
 * bind. bind checks six child IDs in order and returns a binding only if all are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ProgressBar progress;

    public final RecyclerView list;

    /**
     * firstCard and firstFrame come from first_card and first_card_frame; secondCard and
     * secondFrame come from second_card and second_card_frame. All four are searched as separate
     * children of the root.
     */
    public final CardView firstCard;

    public final FrameLayout firstFrame;

    public final CardView secondCard;

    public final FrameLayout secondFrame;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null, so none of the
     * six view fields is null.
     */
    private ProgressListBinding(FrameLayout rootView, ProgressBar progress, RecyclerView list,
            CardView firstCard, FrameLayout firstFrame, CardView secondCard,
            FrameLayout secondFrame) {
        this.rootView = rootView;
        this.progress = progress;
        this.list = list;
        this.firstCard = firstCard;
        this.firstFrame = firstFrame;
        this.secondCard = secondCard;
        this.secondFrame = secondFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProgressListBinding bind(View view) {
        int id;
        // The order is progress_bar, progress_recycler_view, first_card, first_card_frame,
        // second_card, second_card_frame. For example, if the progress bar and list exist but
        // first_card does not, id is first_card at the throw and the last three lookups never run.
        // FrminfomessagelistBinding uses the same progress_bar ID.
        missingId: {
            id = ViewIds.progress_bar;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                id = ViewIds.progress_recycler_view;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = ViewIds.first_card;
                    CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
                    if (firstCard != null) {
                        id = ViewIds.first_card_frame;
                        FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (firstFrame != null) {
                            id = ViewIds.second_card;
                            CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
                            if (secondCard != null) {
                                id = ViewIds.second_card_frame;
                                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (secondFrame != null) {
                                    // The root is cast to FrameLayout only after all children are
                                    // found. A root of another type therefore raises
                                    // ClassCastException here instead of the missing-ID exception.
                                    return new ProgressListBinding((FrameLayout) view, progress, list, firstCard, firstFrame, secondCard, secondFrame);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the int left in id into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params during inflation. The root joins parent only through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AttrIds.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
