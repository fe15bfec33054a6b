/*
 * Builds the full-screen in-game messages dialog, starts the request that fills it, and wires up
 * the ways it can be closed. It first asks the current lobby or slots activity for server time if
 * none has been fetched. It also sets the user's last-message timestamp when that timestamp still
 * holds its initial literal. A response listener passes the server reply to
 * InGameMessagingDataManagerSingleton, then binds the parsed list through
 * InGameMessagingItemViewAdapter or shows a no-messages label. Each dismissal lowers
 * DialogManager's open-dialog count, and the dialog is returned unshown for the caller to display.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class GetInGameMessagingDialogUI {
    /**
     * Holds the listener built by the latest getInGameMessagingDialog call; each call replaces it,
     * and the request started in that call reports to that instance.
     */
    HttpRequestResponseInterface mhttpRequestResponseInterface;

    /**
     * The activity is picked by the simple class name of NetworkRequestSingleton's current
     * activity, but the cast is applied to context. So when server time is unfetched, context must
     * be that MainLobbyActivity or SlotsActivity, or the cast throws ClassCastException.
     */
    public Dialog getInGameMessagingDialog(final Context context, final InGameMessageItemClickedInterface mInGameMessageItemClickedInterface) {
        final Dialog mInGameMessagingDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = layoutInflater.inflate(R.layout.in_game_messaging_dialog, null, false);
        mInGameMessagingDialog.setContentView(view);

        //get server time
        if (!NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isServerTimeFetched())
            if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MainLobbyActivity"))
                ((MainLobbyActivity)context).getServerTime();
            else if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotsActivity"))
                ((SlotsActivity)context).getServerTime();

        //if first message of the user not received by the user, update user's last message time stamp to current server time
        if (UserProfile.getLastMessageTimestamp().equals("2100-03-11")){
            // Uses the 24-hour "HH" pattern, so 14:05:09 GMT is written as
            // 14:05:09.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            // Formatting in GMT makes the time of day independent of the device time zone; for
            // example 0 ms formats as 00:00:00.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String currentTime;
            // Server time is used only when it is non-null, non-empty and not the excluded
            // literal, because it is parsed as a long below; a non-numeric value would throw
            // NumberFormatException. The stored timestamp becomes the server date, a space, then
            // the GMT time of day.
            if (UserProfile.getTimeOnServerInMilliseconds() != null && !UserProfile.getTimeOnServerInMilliseconds().equals("")
                    && !UserProfile.getTimeOnServerInMilliseconds().equals("1994-03-11")) {
                currentTime = simpleDateFormat.format(new Date(Long.parseLong(UserProfile.getTimeOnServerInMilliseconds())));
                UserProfile.setLastMessageTimestamp(UserProfile.getDateOnServer() +" "+ currentTime);
            }
            else {
                // Without a usable server time, the device clock supplies the time of day, still
                // in GMT, while the date part still comes from the stored server date.
                currentTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                UserProfile.setLastMessageTimestamp(UserProfile.getDateOnServer() + " " + currentTime);
            }
        }

        final ListView inGameMessagingListView = (ListView) view.findViewById(R.id.messages_list_view);

        //interface to force listview to get updated
        final InGameMessagingListVIewInvalidateInterface inGameMessagingListVIewInvalidateInterface =  new InGameMessagingListVIewInvalidateInterface() {
            // Lets the adapter re-read the singleton's current message list on demand, so it sees
            // changes made after it was built.
            @Override
            public ArrayList<Message> invalidateInGameMessagingInterface() {
                return InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingItemViewArrayList();
            }
        };

        //response listener for the inGameMessaging network request call
        mhttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(final String TAG) {
                // The loading screen is posted 50 ms later on the calling thread's Looper, and
                // only for the InGameMessaging tag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TAG.equals("InGameMessaging")) {
                            LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Loading Messages", true, 5000);
                        }
                    }
                }, 50);
            }

            @Override
            public void responseReceived(JSONObject response) {
                // Dismissed before parsing, so the loading screen closes even when no messages
                // come back.
                LoadingScreenActivity.dismissLoadingActivity();

                // The singleton parses the reply into its own stored list, which the next line
                // reads back instead of using a return value.
                InGameMessagingDataManagerSingleton.getInstance(context).getInGameMessagingArrayListOfHashMaps(context, response);

                ArrayList<Message> inGameMessageItemViews = InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingItemViewArrayList();

                // An empty list only reveals the no-messages label and leaves the list view
                // without an adapter.
                if (inGameMessageItemViews.size() == 0) {
                    ((CustomTextView) view.findViewById(R.id.no_messages_text_view)).setVisibility(View.VISIBLE);
                } else {
                    InGameMessagingItemViewAdapter inGameMessagingAdapter = new InGameMessagingItemViewAdapter(context, inGameMessageItemViews, mInGameMessageItemClickedInterface, inGameMessagingListVIewInvalidateInterface);
                    inGameMessagingListView.setAdapter(inGameMessagingAdapter);
                }
            }

            @Override
            public void responseReceived(String strResponse) {
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {
            }

            @Override
            public void imageResponseReceived(Bitmap response, String imagePath) {}

            @Override
            public void handleNetworkError(VolleyError error) {
                // Both handled errors wait 300 ms, dismiss the loading screen and show a short
                // toast; any other VolleyError type takes neither branch.
                Handler handler = new Handler();

                if (error instanceof NoConnectionError) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingScreenActivity.dismissLoadingActivity();
                            Toast.makeText(context, context.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
                        }
                    }, 300);
                } else if (error instanceof TimeoutError) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingScreenActivity.dismissLoadingActivity();
                            Toast.makeText(context, "SLOW CONNECTION!!", Toast.LENGTH_SHORT).show();
                        }
                    }, 300);
                }
            }
        };

        // The request goes out while the dialog is still being built, before the caller shows it,
        // so the reply may arrive before or after the dialog appears.
        new NetworkManagerHelper(mhttpRequestResponseInterface, context).fetchInGameMessageData();

        //close dialog on close button pressed
        ((ImageView) view.findViewById(R.id.in_game_messaging_close_button_imageview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                try {
                    // The isShowing check skips dismissing a dialog that is already closed;
                    // exceptions from dismiss are printed and not rethrown.
                    if (mInGameMessagingDialog != null && mInGameMessagingDialog.isShowing())
                        mInGameMessagingDialog.dismiss();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //close dialog on hardware back button pressed
        mInGameMessagingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                try {
                    // onKey fires for both the down and up events of the back key; the first
                    // dismisses, and the isShowing check makes the second do nothing.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mInGameMessagingDialog != null && mInGameMessagingDialog.isShowing())
                            mInGameMessagingDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the key event unconsumed, so the dialog's own key
                // handling still runs.
                return false;
            }
        });

        mInGameMessagingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs once per dismissal, whether from the close button, the back key or
                // elsewhere, lowering the open-dialog count shared through DialogManager.
                DialogManager.getInstance().setmNumberOfDialogsOpened(DialogManager.getInstance().getmNumberOfDialogsOpened() - 1);
            }
        });

        return mInGameMessagingDialog;
    }

    /**
     * Splits a duration into whole days, hours, minutes and seconds, each formatted as two digits.
     * For example 90061000 ms is 90061 s: 1 day leaves 3661 s, 1 hour leaves 61 s, that gives 1
     * minute, and 90061 % 60 gives 1 second, so all four strings are 01.
     */
    public void convertMilliSecondsToStrings(long milliSeconds) {

        long daySeconds = milliSeconds / 1000;
        int days = (int) (daySeconds / 86400);
        long hourSeconds = daySeconds - (days * 86400);
        int hours = (int) (hourSeconds / 3600);
        long minuteSeconds = hourSeconds - (hours * 3600);
        int minutes = (int) (minuteSeconds / 60);
        // Taking the total modulo 60 matches the remainder after minutes, since whole days and
        // hours are multiples of 60 seconds.
        long remainderSeconds = daySeconds % 60;
        int seconds = (int) remainderSeconds;


        String D = String.format("%02d", days);
        String H = String.format("%02d", hours);
        String M = String.format("%02d", minutes);
        String S = String.format("%02d", seconds);
    }
}
