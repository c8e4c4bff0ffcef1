/*
 * Wraps an already inflated layout whose root is a LinearLayout, and exposes 32 of its descendant
 * views as final public fields so callers can use them without repeated lookups. The static bind
 * method is the only way to get an instance. It casts the root, then looks up each required view
 * by id in a fixed order. If every lookup succeeds, it passes the views to the private
 * constructor, which copies them into fields. If any lookup fails, no instance is made and bind
 * throws, naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.chip.ChipGroup;

import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.ListItemWidget;
import lime.taxi.key.lib.ngui.TipButton;
import lime.taxi.key.lib.ngui.widgets.ButtonWaiting;

public final class KeywordsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same LinearLayout here and to contentLayout, so both
   * references always point to one view object.
   */
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child found by id. Changes made through contentLayout, such as
   * visibility or padding, affect the whole bound layout exactly as changes through getRoot would.
   */
  public final LinearLayout contentLayout;

  public final Button btnPayCash;

  /**
   * Typed as ButtonWaiting, so the view that bind finds under ViewIds.bottomButton must be that
   * class. Otherwise the generic lookup's unchecked result fails with a ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  public final ButtonWaiting payByCardButton;

  public final Button btnOK;

  /**
   * chipButton and classButton are both TipButton instances, found under ViewIds.chipButton and
   * ViewIds.classButton respectively.
   */
  public final TipButton chipButton;

  public final TipButton classButton;

  public final ChipGroup chipGroup;

  public final AppCompatImageView inviteImage;

  public final ListItemWidget liPayType;

  public final LinearLayout checkTripLayout;

  public final LinearLayout rateLayout;

  public final LinearLayout tipsLayout;

  public final LinearLayout tipsButtons;

  public final LinearLayout llInviteFriends;

  public final LinearLayout waitPaymentLayout;

  public final LinearLayout paymentSuccessLayout;

  public final RatingBar ratingBar;

  public final ScrollView scrollView;

  public final TextView titleLabel;

  public final TextView rateHintLabel;

  public final TextView rateCaptionLabel;

  public final TextView distanceLabel;

  public final TextView costLabel;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView lowRatingLabel;

  public final TextView inviteTextLabel;

  public final TextView footerLabel;

  public final TextView orderNumberLabel;

  public final TextView bonusPaidLabel;

  public final TextView bonusAccruedLabel;

  public final TextView bonusBalanceLabel;

  public final TextView tripTimeLabel;

  /**
   * Private, and called only from bind after every lookup returned non-null, so none of the public
   * fields is ever null on a built instance. The parameter names follow the lookup ids while the
   * fields have other names, so the mapping below is the only place that ties each id to its
   * field.
   */
  private KeywordsBinding(LinearLayout rootView, LinearLayout abstractLayout, Button archiveButton,
      ButtonWaiting bottomButton, Button catchButton, TipButton chipButton, TipButton classButton,
      ChipGroup constantChipGroup, AppCompatImageView exportIcon, ListItemWidget fieldItem,
      LinearLayout finallyLayout, LinearLayout floatLayout, LinearLayout forLayout,
      LinearLayout ifLayout, LinearLayout intLayout, LinearLayout longLayout,
      LinearLayout newLayout, RatingBar ratingBar, ScrollView scrollView,
      TextView staticLabel, TextView switchLabel, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13) {
    this.rootView = rootView;
    // The contentLayout field takes the abstractLayout parameter. bind fills that parameter with
    // root, not with a looked-up view.
    this.contentLayout = abstractLayout;
    this.btnPayCash = archiveButton;
    this.payByCardButton = bottomButton;
    this.btnOK = catchButton;
    this.chipButton = chipButton;
    this.classButton = classButton;
    this.chipGroup = constantChipGroup;
    this.inviteImage = exportIcon;
    this.liPayType = fieldItem;
    this.checkTripLayout = finallyLayout;
    this.rateLayout = floatLayout;
    this.tipsLayout = forLayout;
    this.tipsButtons = ifLayout;
    this.llInviteFriends = intLayout;
    this.waitPaymentLayout = longLayout;
    this.paymentSuccessLayout = newLayout;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.titleLabel = staticLabel;
    this.rateHintLabel = switchLabel;
    // The numbered parameters are not stored in numeric order. textView1 becomes rateCaptionLabel,
    // textView10 and textView11 become distanceLabel and costLabel, and textView2 through
    // textView9 become lowRatingLabel through tripTimeLabel. Only textView12 and textView13 keep
    // their names. Reordering these lines or the argument list in bind silently swaps which label
    // shows which text.
    this.rateCaptionLabel = textView1;
    this.distanceLabel = textView10;
    this.costLabel = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.lowRatingLabel = textView2;
    this.inviteTextLabel = textView3;
    this.footerLabel = textView4;
    this.orderNumberLabel = textView5;
    this.bonusPaidLabel = textView6;
    this.bonusAccruedLabel = textView7;
    this.bonusBalanceLabel = textView8;
    this.tripTimeLabel = textView9;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that is already inflated, since this class offers no inflate method. There are 32
   * lookups, one per required view. Each is attempted only if all earlier ones succeeded. For
   * example, if the layout lacks ViewIds.ratingBar, the first 15 lookups succeed, the 16th returns
   * null, and the remaining 16 are never tried.
   */
  public static KeywordsBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException, before any view search.
    LinearLayout root = (LinearLayout) rootView;
    // Reassigned just before every lookup, so that on the failure path it holds the id whose
    // lookup returned null.
    int id;
    id = ViewIds.archiveButton;
    // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
    // the id. Each null skips the rest of the nested chain and falls through to the throw.
    Button archiveButton = ViewBindings.findChildViewById(rootView, id);
    if (archiveButton != null) {
      id = ViewIds.bottomButton;
      ButtonWaiting bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton != null) {
        id = ViewIds.catchButton;
        Button catchButton = ViewBindings.findChildViewById(rootView, id);
        if (catchButton != null) {
          id = ViewIds.chipButton;
          TipButton chipButton = ViewBindings.findChildViewById(rootView, id);
          if (chipButton != null) {
            id = ViewIds.classButton;
            TipButton classButton = ViewBindings.findChildViewById(rootView, id);
            if (classButton != null) {
              id = ViewIds.constantChipGroup;
              ChipGroup constantChipGroup = ViewBindings.findChildViewById(rootView, id);
              if (constantChipGroup != null) {
                id = ViewIds.exportIcon;
                AppCompatImageView exportIcon = ViewBindings.findChildViewById(rootView, id);
                if (exportIcon != null) {
                  id = ViewIds.fieldItem;
                  ListItemWidget fieldItem = ViewBindings.findChildViewById(rootView, id);
                  if (fieldItem != null) {
                    id = ViewIds.finallyLayout;
                    // The nine LinearLayout lookups from here through newLayout all share one
                    // type. A layout edit that gives the wrong container one of these ids would
                    // still bind without error.
                    LinearLayout finallyLayout = ViewBindings.findChildViewById(rootView, id);
                    if (finallyLayout != null) {
                      id = ViewIds.floatLayout;
                      LinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
                      if (floatLayout != null) {
                        id = ViewIds.forLayout;
                        LinearLayout forLayout = ViewBindings.findChildViewById(rootView, id);
                        if (forLayout != null) {
                          id = ViewIds.ifLayout;
                          LinearLayout ifLayout = ViewBindings.findChildViewById(rootView, id);
                          if (ifLayout != null) {
                            id = ViewIds.intLayout;
                            LinearLayout intLayout = ViewBindings.findChildViewById(rootView, id);
                            if (intLayout != null) {
                              id = ViewIds.longLayout;
                              LinearLayout longLayout = ViewBindings.findChildViewById(rootView, id);
                              if (longLayout != null) {
                                id = ViewIds.newLayout;
                                LinearLayout newLayout = ViewBindings.findChildViewById(rootView, id);
                                if (newLayout != null) {
                                  id = ViewIds.ratingBar;
                                  RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                  if (ratingBar != null) {
                                    id = ViewIds.scrollView;
                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                      id = ViewIds.staticLabel;
                                      // staticLabel is the first of 16 TextView lookups. Each must
                                      // exist, even the ones numbered textView1 to textView13.
                                      TextView staticLabel = ViewBindings.findChildViewById(rootView, id);
                                      if (staticLabel != null) {
                                        id = ViewIds.switchLabel;
                                        TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (switchLabel != null) {
                                          id = ViewIds.textView1;
                                          TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                          if (textView1 != null) {
                                            id = ViewIds.textView2;
                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                              id = ViewIds.textView3;
                                              TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                              if (textView3 != null) {
                                                id = ViewIds.textView4;
                                                TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                if (textView4 != null) {
                                                  id = ViewIds.textView5;
                                                  TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                  if (textView5 != null) {
                                                    id = ViewIds.textView6;
                                                    TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                    if (textView6 != null) {
                                                      id = ViewIds.textView7;
                                                      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                      if (textView7 != null) {
                                                        id = ViewIds.textView8;
                                                        TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                                        if (textView8 != null) {
                                                          id = ViewIds.textView9;
                                                          TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                                          if (textView9 != null) {
                                                            id = ViewIds.textView10;
                                                            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                            if (textView10 != null) {
                                                              id = ViewIds.textView11;
                                                              TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                                              if (textView11 != null) {
                                                                id = ViewIds.textView12;
                                                                TextView textView12 = ViewBindings.findChildViewById(rootView, id);
                                                                if (textView12 != null) {
                                                                  id = ViewIds.textView13;
                                                                  TextView textView13 = ViewBindings.findChildViewById(rootView, id);
                                                                  if (textView13 != null) {
                                                                    // root appears twice because the constructor takes
                                                                    // it both as rootView and as abstractLayout. The
                                                                    // remaining 32 arguments must stay in the same order
                                                                    // as the constructor parameters, or views land in
                                                                    // the wrong fields.
                                                                    return new KeywordsBinding(root,
                                                                        root, archiveButton, bottomButton,
                                                                        catchButton, chipButton, classButton, constantChipGroup,
                                                                        exportIcon, fieldItem, finallyLayout, floatLayout,
                                                                        forLayout, ifLayout, intLayout, longLayout, newLayout,
                                                                        ratingBar, scrollView, staticLabel,
                                                                        switchLabel, textView1, textView2, textView3, textView4,
                                                                        textView5, textView6, textView7, textView8, textView9,
                                                                        textView10, textView11, textView12, textView13);
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the first view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its readable package, type and entry name for the
    // message. The exception type is NullPointerException, although the cause is an absent view,
    // so callers that catch exceptions around bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
