/*
 * Wraps the included banner layout's root and its shimmer banner ad view, looked up once in bind
 * and kept in final public fields. The extra getters hand back those same two views, and
 * getContainer returns the root itself.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalio.chat.R;
import com.zipoapps.ads.banner.PhShimmerBannerAdView;

/** View binding of res/layout/layout_banner.xml, the ad banner the data-binding screens include. */
public final class IncludedViewBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final PhShimmerBannerAdView bannerAd;

  private IncludedViewBinding(LinearLayout rootView, PhShimmerBannerAdView bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // The screens' names for the banner ad and the layout holding it.
  public PhShimmerBannerAdView getBanner() {
    return bannerAd;
  }

  public LinearLayout getContainer() {
    return rootView;
  }

  public static IncludedViewBinding bind(View rootView) {
    PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, R.id.banner_ad);
    // A root lacking the banner_ad child fails at once with an exception naming that id's resource
    // name.
    if (bannerAd == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.banner_ad)));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new IncludedViewBinding((LinearLayout) rootView, bannerAd);
  }
}
