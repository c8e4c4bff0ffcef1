/*
 * Binds the views of a layout whose root is a LinearLayout, holding a button, an input field, two
 * floating action buttons, an icon, an inner layout, a progress bar, a result list and a text
 * view. inflate creates the tree from AttrIds.searchPanel and passes its root to bind. bind looks
 * up each child by id in order and returns the binding, or throws naming the first id not found.
 * The root is exposed twice, through getRoot and through the linearLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res2.AttrIds;
import app.res2.ViewIds;

public final class SearchPanelBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatButton button;
    /**
     * Refers to the same object as root, because bind passes the cast rootView for both arguments.
     */
    public final LinearLayout linearLayout;
    public final FrameLayout frameLayout;
    public final AppCompatEditText editText;
    /**
     * Filled from ViewIds.searchLayout, a child view distinct from the root held in linearLayout.
     */
    public final LinearLayout secondLinearLayout;
    public final FloatingActionButton fab;
    public final FloatingActionButton secondFab;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * The parameter order differs from the field order; for example, imageView comes before
     * secondLinearLayout here. A new caller must follow this list.
     */
    private SearchPanelBinding(LinearLayout rootView, AppCompatButton button,
            LinearLayout linearLayout, FrameLayout frameLayout, AppCompatEditText editText,
            FloatingActionButton fab, FloatingActionButton secondFab, ImageView imageView,
            LinearLayout secondLinearLayout, ProgressBar progressBar, RecyclerView recyclerView,
            TextView textView) {
        this.root = rootView;
        this.button = button;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.editText = editText;
        this.fab = fab;
        this.secondFab = secondFab;
        this.imageView = imageView;
        this.secondLinearLayout = secondLinearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * The view is inflated unattached and then added, so bind gets the layout's root. When
     * attachToParent is true, parent must be non-null.
     */
    public static SearchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AttrIds.searchPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchPanelBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missing: {
            id = ViewIds.searchButton;
            final var button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missing;
            // rootView is cast here, after only the search button has been found. A root that is
            // not a LinearLayout therefore fails before the later children are checked.
            final var linearLayout = (LinearLayout) rootView;
            id = ViewIds.searchFrame;
            final var frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) break missing;
            // The input field is required like every other child, since this binding has no
            // optional lookup.
            id = ViewIds.searchInput;
            final var editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break missing;
            id = ViewIds.searchFab;
            final var fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) break missing;
            id = ViewIds.secondSearchFab;
            final var secondFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (secondFab == null) break missing;
            // The button row uses the same icon id. Lookups search only under rootView, so each
            // layout resolves its own view.
            id = ViewIds.icon;
            final var imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missing;
            id = ViewIds.searchLayout;
            final var secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) break missing;
            id = ViewIds.searchProgress;
            final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missing;
            id = ViewIds.searchResults;
            final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missing;
            id = ViewIds.searchText;
            final var textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missing;
            // linearLayout fills both the root and the linearLayout field. The other arguments
            // follow the lookup order.
            return new SearchPanelBinding(linearLayout, button, linearLayout, frameLayout, editText,
                    fab, secondFab, imageView, secondLinearLayout,
                    progressBar, recyclerView, textView);
        }
        // A null rootView breaks out at the first lookup, so this line throws NullPointerException
        // while calling getResources and reports no id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
