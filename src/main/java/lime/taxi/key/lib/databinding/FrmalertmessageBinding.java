/*
 * Binds a layout (AttrIds.webContent) rooted at a LinearLayout holding an included header, an
 * inner body row, two text views and a WebView. bind finds the header root under
 * ViewIds.contentHeader and wraps it at once with ContentBinding.bind. It then looks up the body,
 * title, subtitle and WebView in that order. The instance is built only when all are found;
 * otherwise a NullPointerException names the first missing id.
 */
package lime.taxi.key.lib.databinding;

import app.binding.ContentBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrmalertmessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ContentBinding, the same nested type WaitingScrollBinding stores as bodyInclude, built
     * over the view with id ViewIds.contentHeader.
     */
    @NonNull
    public final ContentBinding header;

    @NonNull
    public final LinearLayout body;

    /**
     * Filled from ViewIds.webTitle; subtitleText comes from ViewIds.webSubtitle, and body from
     * ViewIds.webBody.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final WebView webView;

    private FrmalertmessageBinding(@NonNull LinearLayout rootView, @NonNull ContentBinding header,
            @NonNull LinearLayout body, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.header = header;
        this.body = body;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the returned View is this layout's root, then attaches it by hand when
     * asked, which needs a non-null parent.
     */
    @NonNull
    public static FrmalertmessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AttrIds.webContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrmalertmessageBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress; a break keeps it so the code after the block can report
        // which view was missing.
        missingId: {
            id = ViewIds.contentHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups; the local name differs, but this
            // is the value stored in header.
            ContentBinding sheetHeaderBinding = ContentBinding.bind(header);
            id = ViewIds.webBody;
            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = ViewIds.webTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.webSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root is cast last, so a missing child is reported before a root that is not a
            // LinearLayout.
            return new FrmalertmessageBinding((LinearLayout) rootView, sheetHeaderBinding, body,
                    titleText, subtitleText, webView);
        }
        // getResourceName gives the readable resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
