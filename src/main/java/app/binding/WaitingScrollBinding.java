/*
 * Binds a layout (AttrIds.waitingScroll) rooted at a LinearLayout that embeds two included
 * sub-layouts next to a ButtonWaiting, a ScrollView and a footer TextView. bind looks up the
 * children in a fixed order. For each include, it first finds the included root by its ViewIds
 * constant, then passes that view to the nested binding's own bind. So the fields hold
 * IncludedHeaderBinding and ContentBinding objects rather than raw views. Any failed lookup ends
 * in a NullPointerException naming that id, and the root is cast only after all lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lime.taxi.key.lib.ngui.widgets.ButtonWaiting;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WaitingScrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built from the view found under ViewIds.headerInclude; the included
     * layout's views are reached through this object.
     */
    @NonNull
    public final IncludedHeaderBinding headerInclude;

    @NonNull
    public final ButtonWaiting waitingButton;

    /**
     * A nested ContentBinding built from the view under ViewIds.bodyInclude.
     */
    @NonNull
    public final ContentBinding bodyInclude;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView footerText;

    private WaitingScrollBinding(@NonNull LinearLayout rootView,
            @NonNull IncludedHeaderBinding headerInclude,
            @NonNull ButtonWaiting waitingButton, @NonNull ContentBinding bodyInclude,
            @NonNull ScrollView scrollView, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.waitingButton = waitingButton;
        this.bodyInclude = bodyInclude;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the returned View is the layout root, then attaches it by hand when
     * asked, which needs a non-null parent.
     */
    @NonNull
    public static WaitingScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AttrIds.waitingScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitingScrollBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break can report it. The nested bind calls leave id
        // unchanged because it is local to this method.
        missingId: {
            id = ViewIds.headerInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // The nested bind runs at once, before the later lookups here, so anything it throws
            // surfaces before this method checks waitingButton.
            IncludedHeaderBinding includedHeaderBinding = IncludedHeaderBinding.bind(headerInclude);
            id = ViewIds.waitingButton;
            ButtonWaiting waitingButton = (ButtonWaiting) ViewBindings.findChildViewById(rootView, id);
            if (waitingButton == null) {
                break missingId;
            }
            id = ViewIds.bodyInclude;
            View bodyInclude = ViewBindings.findChildViewById(rootView, id);
            if (bodyInclude == null) {
                break missingId;
            }
            // The same two steps for the body: the raw view serves only the null check, and the
            // stored field is the ContentBinding.
            ContentBinding contentBinding = ContentBinding.bind(bodyInclude);
            id = ViewIds.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The root is cast only now, after all lookups and both nested binds have run.
            return new WaitingScrollBinding((LinearLayout) rootView, includedHeaderBinding, waitingButton, contentBinding, scrollView, footerText);
        }
        // Reached only through a break; the failing id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
