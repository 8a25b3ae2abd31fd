// Stand-in for the Google Mobile Ads SDK's LoadAdError. The placeholder ads never fail to load,
// so none is made; the app reads nothing from it.
package com.google.android.gms.ads;

public class LoadAdError {
}
