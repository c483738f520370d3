/*
 * Gives typed access to the views of the job_lib_audio_play_dialog layout. inflate builds the tree
 * and calls bind, which finds seven child views by id, among them a SeekBar and three TextViews.
 * bind passes them with the RelativeLayout root to the private constructor, and the first id not
 * found is named in a NullPointerException.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibAudioPlayDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, the same view passed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView callNwCrd;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final AppCompatImageView playImg;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView songTime;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView startTime;

  private JobLibAudioPlayDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView callNwCrd, @NonNull LinearLayout logo, @NonNull AppCompatImageView playImg,
      @NonNull SeekBar seekbar, @NonNull TextView songTime, @NonNull TextView songTitle,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.callNwCrd = callNwCrd;
    this.logo = logo;
    this.playImg = playImg;
    this.seekbar = seekbar;
    this.songTime = songTime;
    this.songTitle = songTitle;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibAudioPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibAudioPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result; attaching, if asked, is done by hand next.
    View root = inflater.inflate(R.layout.job_lib_audio_play_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order callNwCrd, logo, playImg, seekbar, songTime, songTitle, startTime
   * and stops at the first missing one. The play_img id here is searched only under this dialog's
   * root.
   */
  @NonNull
  public static JobLibAudioPlayDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the exception below.
    int id;
    // Only a break reaches the code after this block; a full pass returns from inside it.
    missingId: {
      id = R.id.call_nw_crd;
      CardView callNwCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (callNwCrd == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.play_img;
      AppCompatImageView playImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.songTime;
      TextView songTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songTime == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven lookups pass.
      return new JobLibAudioPlayDialogBinding((RelativeLayout) rootView, callNwCrd, logo, playImg,
          seekbar, songTime, songTitle, startTime);
    }
    // The resource name has the form package:id/entry, so a missing seekbar gives a message ending
    // in id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
