/*
 * Gives typed access to a large dialog layout with a RelativeLayout root. It holds name, age and
 * height texts, an avatar image, a RadioGroup and two RRadioButtons, three ConstraintLayout
 * sections, three LinearLayout rows, seventeen plain TextViews and a divider View. inflate builds
 * the layout and passes its root to bind, which resolves all thirty-one children one after another
 * in a fixed order. A single missing child aborts the whole bind with a NullPointerException
 * naming that child's id, so callers get either every reference or none. The constructor only
 * stores its arguments and does no lookups of its own.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.NoDoubleClickTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRadioButton;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class DialogFragmentSingerInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * nameText, ageText and heightText are NoDoubleClickTextView instances; bind fails with a
   * ClassCastException if the layout gives these ids another view type.
   */
  @NonNull
  public final NoDoubleClickTextView nameText;

  /**
   * infoLayout, tagLayout and moreLayout are held as ConstraintLayout, so the matching views in
   * the layout must be ConstraintLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final ConstraintLayout moreLayout;

  /**
   * maleRadio and femaleRadio are separate fields from genderGroup, and this class does not tie
   * them together, so any checked-state logic is left to callers.
   */
  @NonNull
  public final RRadioButton maleRadio;

  @NonNull
  public final NoDoubleClickTextView ageText;

  @NonNull
  public final NoDoubleClickTextView heightText;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * Held as a RoundedImageView, so the view under this id must be that type or a subclass.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * rowOne, rowTwo and rowThree are LinearLayouts, each looked up by its own id.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final RRadioButton femaleRadio;

  /**
   * Seventeen plain TextView fields follow; each must exist in the layout for bind to return at
   * all.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final TextView infoText11;

  @NonNull
  public final TextView infoText12;

  @NonNull
  public final TextView infoText13;

  @NonNull
  public final TextView infoText14;

  @NonNull
  public final TextView infoText15;

  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView infoText17;

  /**
   * viewLine is typed as plain View, so any view type under its id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores its thirty-two arguments in parameter order, and bind passes them in the same order.
   * Adding or moving a field means changing this signature and that call together.
   */
  public DialogFragmentSingerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickTextView nameText, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout tagLayout, @NonNull ConstraintLayout moreLayout,
      @NonNull RRadioButton maleRadio, @NonNull NoDoubleClickTextView ageText,
      @NonNull NoDoubleClickTextView heightText, @NonNull RadioGroup genderGroup,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull RRadioButton femaleRadio,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5, @NonNull TextView infoText6,
      @NonNull TextView infoText7, @NonNull TextView infoText8, @NonNull TextView infoText9,
      @NonNull TextView infoText10, @NonNull TextView infoText11, @NonNull TextView infoText12,
      @NonNull TextView infoText13, @NonNull TextView infoText14, @NonNull TextView infoText15,
      @NonNull TextView infoText16, @NonNull TextView infoText17, @NonNull View viewLine) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.moreLayout = moreLayout;
    this.maleRadio = maleRadio;
    this.ageText = ageText;
    this.heightText = heightText;
    this.genderGroup = genderGroup;
    this.avatarImage = avatarImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.femaleRadio = femaleRadio;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.infoText10 = infoText10;
    this.infoText11 = infoText11;
    this.infoText12 = infoText12;
    this.infoText13 = infoText13;
    this.infoText14 = infoText14;
    this.infoText15 = infoText15;
    this.infoText16 = infoText16;
    this.infoText17 = infoText17;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned view is the layout root; attaching here would make
   * inflate return parent, which bind would then receive instead. The root is added to parent
   * afterwards when attachToParent is true.
   */
  @NonNull
  public static DialogFragmentSingerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493089, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSingerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search, and break out on null. Because id is
    // set before each search, the code after the block reports exactly the lookup that failed. For
    // example, if the first twelve are found and femaleRadio is not, the exception names
    // femaleRadio's id.
    missingId: {
      id = 2131296449;
      NoDoubleClickTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296512;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131296538;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131296544;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = 2131296575;
      RRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = 2131296576;
      NoDoubleClickTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = 2131296577;
      NoDoubleClickTextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = 2131296601;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = 2131296850;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297108;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131297110;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131297116;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131297366;
      RRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      // The seventeen TextView lookups run in numeric field order, so infoTextN is reported
      // missing only if infoText1 through infoTextN-1 were all found.
      id = 2131297853;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131297854;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131297865;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131297906;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131297922;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = 2131297926;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = 2131298041;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      id = 2131298042;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      id = 2131298072;
      TextView infoText9 = ViewBindings.findChildViewById(rootView, id);
      if (infoText9 == null) {
        break missingId;
      }

      id = 2131298073;
      TextView infoText10 = ViewBindings.findChildViewById(rootView, id);
      if (infoText10 == null) {
        break missingId;
      }

      id = 2131298088;
      TextView infoText11 = ViewBindings.findChildViewById(rootView, id);
      if (infoText11 == null) {
        break missingId;
      }

      id = 2131298091;
      TextView infoText12 = ViewBindings.findChildViewById(rootView, id);
      if (infoText12 == null) {
        break missingId;
      }

      id = 2131298098;
      TextView infoText13 = ViewBindings.findChildViewById(rootView, id);
      if (infoText13 == null) {
        break missingId;
      }

      id = 2131298099;
      TextView infoText14 = ViewBindings.findChildViewById(rootView, id);
      if (infoText14 == null) {
        break missingId;
      }

      id = 2131298105;
      TextView infoText15 = ViewBindings.findChildViewById(rootView, id);
      if (infoText15 == null) {
        break missingId;
      }

      id = 2131298106;
      TextView infoText16 = ViewBindings.findChildViewById(rootView, id);
      if (infoText16 == null) {
        break missingId;
      }

      id = 2131298108;
      TextView infoText17 = ViewBindings.findChildViewById(rootView, id);
      if (infoText17 == null) {
        break missingId;
      }

      // This last id comes from the imported R class rather than a literal, but it is checked the
      // same way; a missing view_line still aborts the whole bind.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new DialogFragmentSingerInfoBinding((RelativeLayout) rootView, nameText, infoLayout,
          tagLayout, moreLayout, maleRadio, ageText, heightText, genderGroup, avatarImage, rowOne,
          rowTwo, rowThree, femaleRadio, infoText1, infoText2, infoText3, infoText4, infoText5,
          infoText6, infoText7, infoText8, infoText9, infoText10, infoText11, infoText12,
          infoText13, infoText14, infoText15, infoText16, infoText17, viewLine);
    }
    // getResourceName turns the failing id into its full resource name for the message. This line
    // runs only when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
