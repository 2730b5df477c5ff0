// Stand-in for the QuWu ad SDK's listener type; the project calls none of its events.
package com.qwapi.adclient.android.view;

public interface AdEventsListener {
}
