// Stand-in for the QuWu ad SDK's request parameter; only the value the project names.
package com.qwapi.adclient.android.requestparams;

public enum Placement {
	bottom
}
