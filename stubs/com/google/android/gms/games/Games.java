// Stand-in for Google Play Games services (com.google.android.gms.games.Games): no games service
// is present, so the player is always signed out. The GoogleApiClient API it hands out never
// connects (it reports SIGN_IN_REQUIRED), the clients' tasks fail with SIGN_IN_REQUIRED, and
// achievement and invitation calls do nothing.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class Games {

    public static final String EXTRA_PLAYER_IDS = "players";

    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    private static final Api.ClientKey<SignedOutClient> CLIENT_KEY = new Api.ClientKey<SignedOutClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Games.API",
            new Api.AbstractClientBuilder<SignedOutClient, Api.ApiOptions.NoOptions>() {
                @Override
                public SignedOutClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new SignedOutClient();
                }
            }, CLIENT_KEY);

    public static final Players Players = new Players();

    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();

    private Games() {
    }

    public static void setViewForPopups(GoogleApiClient client, View view) {
        // no games popups are ever shown
    }

    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        return new GamesClient();
    }

    public static InvitationsClient getInvitationsClient(Context context, GoogleSignInAccount account) {
        return new InvitationsClient();
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        return new PlayersClient();
    }

    public static RealTimeMultiplayerClient getRealTimeMultiplayerClient(Context context, GoogleSignInAccount account) {
        return new RealTimeMultiplayerClient();
    }

    /** The answer every games client task gives: nobody is signed in. */
    static <T> Task<T> signedOut() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** Thrown where a signed-in player is needed to make an answer (the games screens). */
    static IllegalStateException notSignedIn() {
        return new IllegalStateException("Not signed in to Google Play Games");
    }

    /**
     * A class of static methods here, where the real Games.Achievements is a static field of an
     * interface type; calls written as Games.Achievements.unlock(client, id) read the same either
     * way.
     */
    public static final class Achievements {

        private Achievements() {
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            throw notSignedIn();
        }

        public static void unlock(GoogleApiClient client, String id) {
            // signed out: nothing is unlocked
        }

        public static void increment(GoogleApiClient client, String id, int numSteps) {
            // signed out: nothing is recorded
        }
    }

    /**
     * Static methods here as well, where the real Games.Invitations is a static field of an
     * interface type; calls written as Games.Invitations.getInvitationInboxIntent(client) read the
     * same either way.
     */
    public static final class Invitations {

        private Invitations() {
        }

        public static Intent getInvitationInboxIntent(GoogleApiClient client) {
            throw notSignedIn();
        }

        public static void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
            // signed out: no invitation ever arrives
        }
    }

    /** The connection a GoogleApiClient makes for Games.API: it always reports SIGN_IN_REQUIRED. */
    private static final class SignedOutClient implements Api.Client {

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                }
            });
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return null;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }
    }
}
