// Generated-style view binding for res/layout/video_message_layout.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;
import com.nortalio.chat.presentation.view.round_video_with_progress.RoundVideoWithProgressView;

/**
 * Binds video_message_layout to its FrameLayout root, a RoundVideoWithProgressView and an action
 * button; the constructor takes the button before the video view.
 */
public final class VideoMessageBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final RoundVideoWithProgressView videoView;
  public final ImageButton actionButton;

  public VideoMessageBinding(FrameLayout rootView, ImageButton actionButton, RoundVideoWithProgressView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.actionButton = actionButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VideoMessageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes go unresolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static VideoMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.video_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // videoView is checked first, so if both views are missing the error names videoView.
      id = R.id.videoView;
      RoundVideoWithProgressView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }
      // The actionButton field is filled from id videoActionButton, not from an id of the same
      // name.
      id = R.id.videoActionButton;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root.
      return new VideoMessageBinding((FrameLayout) rootView, actionButton, videoView);
    }
    // Resolves the missing id's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
