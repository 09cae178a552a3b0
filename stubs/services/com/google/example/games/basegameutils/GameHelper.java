// Stand-in for BaseGameUtils' GameHelper (not on Maven Central): a user-initiated sign-in succeeds at once.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private volatile boolean signedIn;

    public GameHelper(Activity activity) {
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}
