/*
 * Binds a list item rooted at a ConstraintLayout to 28 required child views, among them layouts, a
 * flexbox, clickable and rounded images, two RecyclerViews, a lyrics container with an LrcView, a
 * progress bar and ten text views. inflate() creates the tree without attaching it, adds it to the
 * parent on request, and delegates to bind(). bind() looks up each id in a fixed order and
 * constructs the binding, whose fields are all final, only when every lookup succeeds. The first
 * failure raises a NullPointerException that names that id's resource.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.valsavia.hising.ui.widget.LrcView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class LayoutItemSingNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final NoDoubleClickImageView clickImageOne;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NoDoubleClickImageView clickImageTwo;

  @NonNull
  public final NoDoubleClickImageView clickImageThree;

  @NonNull
  public final RoundedImageView thumbImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EllipsizeLayout lyricsLayout;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RoundedImageView thumbOverlayImage;

  /**
   * Assigns the 29 references exactly as passed, with no lookup or validation. Correctness depends
   * on callers going through bind(), which finds every view under one root before calling this.
   */
  public LayoutItemSingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout topLayout, @NonNull FlexboxLayout flexLayout,
      @NonNull RoundedImageView avatarImage, @NonNull NoDoubleClickImageView clickImageOne,
      @NonNull ImageView imageView, @NonNull NoDoubleClickImageView clickImageTwo,
      @NonNull NoDoubleClickImageView clickImageThree, @NonNull RoundedImageView thumbImage,
      @NonNull RecyclerView listView, @NonNull EllipsizeLayout lyricsLayout,
      @NonNull LrcView lrcView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout centerLayout, @NonNull RecyclerView secondListView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
      @NonNull TextView textTen, @NonNull View dividerView,
      @NonNull RoundedImageView thumbOverlayImage) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.flexLayout = flexLayout;
    this.avatarImage = avatarImage;
    this.clickImageOne = clickImageOne;
    this.imageView = imageView;
    this.clickImageTwo = clickImageTwo;
    this.clickImageThree = clickImageThree;
    this.thumbImage = thumbImage;
    this.listView = listView;
    this.lyricsLayout = lyricsLayout;
    this.lrcView = lrcView;
    this.progressBar = progressBar;
    this.centerLayout = centerLayout;
    this.secondListView = secondListView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.dividerView = dividerView;
    this.thumbOverlayImage = thumbOverlayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind() cast from the view it received, so it is the item's
    // own top view and never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static LayoutItemSingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but returns the item rather than the parent.
    // bind() relies on this because it treats the returned view as the ConstraintLayout root.
    View root = inflater.inflate(2131493321, parent, false);
    // Attaching is done manually so that bind() still receives the item root. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSingNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block turns every missing view into a jump past the return statement. id keeps
    // the value of the lookup that failed, so the error path below can name it.
    missingId: {
      id = 2131296385;
      // findChildViewById searches below rootView and casts the result to the declared type, so a
      // view that carries this id but has a different class throws ClassCastException instead of
      // reaching the missing-view message.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296515;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296746;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = 2131296856;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296868;
      // The view with this id must be a NoDoubleClickImageView, or a subclass, because the generic
      // lookup casts to the variable's type; a plain ImageView under this id would throw
      // ClassCastException.
      NoDoubleClickImageView clickImageOne = ViewBindings.findChildViewById(rootView, id);
      if (clickImageOne == null) {
        break missingId;
      }

      id = 2131296918;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296923;
      NoDoubleClickImageView clickImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (clickImageTwo == null) {
        break missingId;
      }

      id = 2131296948;
      NoDoubleClickImageView clickImageThree = ViewBindings.findChildViewById(rootView, id);
      if (clickImageThree == null) {
        break missingId;
      }

      id = 2131297022;
      RoundedImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131297055;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297143;
      EllipsizeLayout lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }

      id = 2131297185;
      // As with the other custom widgets, only an LrcView under this id satisfies the lookup. It
      // sits in the same tree as lyricsLayout, and each is resolved independently by its own id.
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = 2131297416;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297528;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = 2131297581;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = 2131297873;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297889;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297911;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297958;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298041;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298069;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131298084;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131298086;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131298131;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131298136;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      // This id is read from the imported tuigroup R class rather than written as a literal. The
      // layout must still contain a view with it, or binding fails here.
      id = R.id.view_line;
      // Declared as plain View, so any view class with this id is accepted and only its absence
      // can fail the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView thumbOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbOverlayImage == null) {
        break missingId;
      }

      // Every child has been found, but the root itself must be a ConstraintLayout; any other root
      // type throws ClassCastException at this cast.
      return new LayoutItemSingNewBinding((ConstraintLayout) rootView, seekBar, bottomLayout,
          topLayout, flexLayout, avatarImage, clickImageOne, imageView, clickImageTwo,
          clickImageThree, thumbImage, listView, lyricsLayout, lrcView, progressBar, centerLayout,
          secondListView, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven,
          textEight, textNine, textTen, dividerView, thumbOverlayImage);
    }
    // Only the first gap is reported. If both lrcView and textOne are absent, lrcView is checked
    // earlier and gets named, and textOne's absence appears only after that is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
