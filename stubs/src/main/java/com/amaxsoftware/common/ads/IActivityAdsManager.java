/* Stand-in for the outside ads library's activity ads manager. */
package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.View;

public interface IActivityAdsManager
{
	/** The banner the activity shows at its bottom. */
	View getBannerView(Activity activity);
}
