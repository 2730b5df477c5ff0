// Stand-in for the QuWu banner view: it loads no ads and, like a real banner before its first
// ad, takes no room. The ad service itself is not rebuilt.
package com.qwapi.adclient.android.view;

import android.content.Context;
import android.view.View;

import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;

public class QWAdView extends View {
	public QWAdView(Context context, String siteId, String publisherId, MediaType mediaType,
			Placement placement, DisplayMode displayMode, int displayTime,
			AnimationType animationType, AdEventsListener listener, boolean testMode) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
