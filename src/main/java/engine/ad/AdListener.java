package engine.ad;

import com.qwapi.adclient.android.view.AdEventsListener;

/**
 * The QuWu banner's listener; the game does nothing on its ad events.
 */
public class AdListener implements AdEventsListener {
}
