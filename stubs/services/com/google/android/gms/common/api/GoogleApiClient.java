// Stand-in for Google Play services' GoogleApiClient (not on Maven Central): the handle passed to Games.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
