/*
 * A checkbox that wraps its context in a Material theme overlay, reads a button tint and a flag
 * from styled attributes, and can swap the button tint for a four-state color list built from
 * theme colors. The constructor applies an explicit tint from attributes, if present, and stores
 * the flag. On attach, the theme list is applied only when the flag is set and no tint exists yet.
 * The list is built once and cached, so later calls reuse the same colors.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import app.attr.Styles;
import app.attr.ThemeAttrs;
import app.attr.ThemeIds;

public class ThemedCheckBox extends AppCompatCheckBox {
    private static final int defStyleRes;

    /**
     * Rows cover enabled or disabled against checked or unchecked; a negative id matches the
     * absent state. ColorStateList picks the first matching row, and defaultColors is filled in
     * this same index order.
     */
    private static final int[][] checkedStates;

    /**
     * Built lazily on first request and reused for every later call.
     */
    private ColorStateList themeTintList;

    /**
     * Set from the styled attribute in the constructor or through setUseMaterialThemeColors, then
     * read on attach.
     */
    private boolean useMaterialThemeColors;

    static {
        defStyleRes = Styles.checkBoxStyle;
        checkedStates = new int[][] {
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked},
        };
    }

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.defStyleAttr);
    }

    /**
     * Each color layers a theme color over the on-surface color at a given opacity: index 0 uses
     * 1.0, so the top color shows fully, while index 1 blends at 0.54.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int colorPrimary = MaterialColors.getColor(this,
                    ThemeAttrs.colorAccentAttr);
            int colorControlActivated = MaterialColors.getColor(this, ThemeAttrs.colorControlNormalAttr);
            int colorSurface = MaterialColors.getColor(this, ThemeAttrs.colorOnSurfaceAttr);

            int[][] checkedStates = ThemedCheckBox.checkedStates;
            int[] defaultColors = new int[checkedStates.length];

            // Enabled and checked uses the full-strength color; the disabled rows below share the
            // 0.38 blend.
            defaultColors[0] = MaterialColors.layer(colorSurface, colorPrimary, 1.0f);
            
            defaultColors[1] = MaterialColors.layer(colorSurface, colorControlActivated, 0.54f);
            
            defaultColors[2] = MaterialColors.layer(colorSurface, colorControlActivated, 0.38f);
            
            defaultColors[3] = MaterialColors.layer(colorSurface, colorControlActivated, 0.38f);

            themeTintList = new ColorStateList(checkedStates, defaultColors);
        }
        return themeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the flag is set and getButtonTintList returns null, the theme list is applied here
        // rather than in the constructor.
        if (useMaterialThemeColors) {
            ColorStateList tintList = CompoundButtonCompat.getButtonTintList(this);
            // An existing tint from attributes or code wins, so the theme list fills in only when
            // nothing is set.
            if (tintList == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null clears any tint, including one set from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay must be applied in the super call, since nothing may run before it;
        // getContext then returns the wrapped context used for reading attributes.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        Context context2 = getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        ThemeIds.checkBoxAttrs,
                        defStyleAttr,
                        defStyleRes);
        // Only set when present, so an absent attribute leaves the default tint in place.
        if (a.hasValue(ThemeIds.buttonTintAttr)) {
            CompoundButtonCompat.setButtonTintList(this,
                    MaterialResources.getColorStateList(
                            context2, a, ThemeIds.buttonTintAttr));
        }
        useMaterialThemeColors =
                a.getBoolean(ThemeIds.useMaterialThemeColorsAttr, false);
        // Recycled after the last read, as the TypedArray must not be used afterwards.
        a.recycle();
    }
}
