/*
 * Builds the daily tasks dialog, which shows either a status view with three badges and
 * descriptions or, once all three tasks are claimed, a completion view. getTasksStatusDialog fills
 * the fields rootView, statusView, completionView and context, which switchToCompletionView and
 * the click listeners later read, so it must run before either. Tapping a completed badge claims
 * it through TaskManager, opens the reward dialog from DialogManager, refreshes the lobby badge
 * and, on the third claim, swaps the open dialog to the completion view. On the completion view,
 * non-pro users get an upgrade button that opens the store chosen by the build's market constant.
 */
package com.zenrarel.SlotMachine.tasks.UI;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.tasks.Task;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TasksStatus {

    /**
     * Shared between getTasksStatusDialog and switchToCompletionView. Each call to
     * getTasksStatusDialog overwrites them, so an instance serves one dialog at a time.
     */
    RelativeLayout statusView, completionView;
    View rootView;
    Context context;

    /*This method creates and returns (Show view on) Status view for all the Tasks
    * and switches to the completion view once all Tasks are claimed*/
    public Dialog getTasksStatusDialog(final Context context, final Fragment fragment){
        final Dialog tasksStatusDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        rootView = inflater.inflate(R.layout.tasks_preview_layout, null, false);

        statusView = (RelativeLayout)rootView.findViewById(R.id.status_view);
        completionView = (RelativeLayout)rootView.findViewById(R.id.completion_view);


        tasksStatusDialog.setContentView(rootView);

        //Check if all Tasks are claimed by the user, then we should show Completion View
        if (TaskManager.getInstance().getNumberOfClaimedTasks() != 3) {
            statusView.setVisibility(View.VISIBLE);
            completionView.setVisibility(View.GONE);
        }else{
            // With all three tasks claimed, the badges are never filled, and the dialog returns
            // showing only the completion view.
            switchToCompletionView();
            return tasksStatusDialog;
        }

        //TO-DO: We should dynamically populate status view with any dynamic number of Tasks
        //Start showing all Tasks for the day
        int taskCounter = 0;
        // The three badge views and three description views are fixed in the layout. Indexes 0 to
        // 2 of these lists map to the first to third task in the map's insertion order.
        final ArrayList<CustomTextView> taskBadgeArrayList = new ArrayList<CustomTextView>();
        taskBadgeArrayList.add(((CustomTextView) rootView.findViewById(R.id.first_badge)));
        taskBadgeArrayList.add(((CustomTextView) rootView.findViewById(R.id.second_badge)));
        taskBadgeArrayList.add(((CustomTextView) rootView.findViewById(R.id.third_badge)));

        ArrayList<CustomTextView> taskDescTextArrayList = new ArrayList<CustomTextView>();
        taskDescTextArrayList.add(((CustomTextView) rootView.findViewById(R.id.first_desc_text)));
        taskDescTextArrayList.add(((CustomTextView) rootView.findViewById(R.id.second_desc_text)));
        taskDescTextArrayList.add(((CustomTextView) rootView.findViewById(R.id.third_desc_text)));


        LinkedHashMap<String, Task> temp = TaskManager.getInstance().getCurrentTaskMap();

        // Any other count, or a null map, returns the dialog with the badges and texts left as the
        // layout defines them. This also avoids indexing past the third view.
        if(temp == null || temp.size() != 3){//Incorrect number of Tasks
            return tasksStatusDialog;
        }

        //Iterate through all Tasks for the day
        Iterator it = temp.keySet().iterator();

        while (it.hasNext()){
            Object o = it.next();
            final Task task = temp.get(o);

            ((CustomTextView)taskDescTextArrayList.get(taskCounter)).setText(task.getDisplayText());

            //Pass the task ID to actual view element
            ((CustomTextView) taskBadgeArrayList.get(taskCounter)).setTag(task.getTaskId());

            // Each state sets the click listener explicitly, so only COMPLETED badges respond to
            // taps. Incomplete badges show their 1-based position, for example "2" for the second
            // task.
            if(task.getCompletionStatus().equals(Task.CompletionStatus.INCOMPLETE)){
                //Task Incomplete
                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setBackgroundResource(R.drawable.task_negative);
                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setText((taskCounter+1)+"");
                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setOnClickListener(null);
            }else if(task.getCompletionStatus().equals(Task.CompletionStatus.COMPLETED)){
                //Task Completed! Set click listener
                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setBackgroundResource(R.drawable.task_claim);

                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The claim is recorded first. Then the badge is marked claimed and its
                        // listener removed, so a second tap cannot claim the same task again. The
                        // reward dialog reads the task ID back from the badge's tag.
                        TaskManager.getInstance().rewardUserClaim(task.getTaskId());
                        view.setBackgroundResource(R.drawable.task_claimed);
                        view.setOnClickListener(null);
                        DialogManager.getInstance().getTasksRewardDialog(context, view.getTag().toString()).show();

                        //Update Lobby's Tasks icon with updated value of tasks
                        ((LobbyContentFragment)fragment).updateUnclaimedTasksBadge();

                        // The fragment passed in must be a LobbyContentFragment for the cast
                        // above. Once the claimed count reaches three, the open dialog switches
                        // views in place instead of being rebuilt.
                        if(TaskManager.getInstance().getNumberOfClaimedTasks() == 3){
                            switchToCompletionView();
                        }

                    }
                });



            }else{
                //Claimed
                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setBackgroundResource(R.drawable.task_claimed);
                ((CustomTextView)taskBadgeArrayList.get(taskCounter)).setOnClickListener(null);
            }

            taskCounter++;
        }


        return tasksStatusDialog;
    }

    /**
     * Reads rootView, statusView and completionView, so getTasksStatusDialog must have run first.
     * Pro users see a gift box with no listener added; other users see an upgrade image wired to
     * the store redirect.
     */
    private void switchToCompletionView(){
        completionView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);

        //Show gift box if user is playing pro
        if(Utils.getisPro()){
            ((ImageView)rootView.findViewById(R.id.upgrade_button)).setImageResource(R.drawable.gift_box);
        }else{
        //Show upgrade background and change the click action to redirect to paid Version.
            ((ImageView)rootView.findViewById(R.id.upgrade_button)).setImageResource(R.drawable.upgrade_btn);
            ((ImageView)rootView.findViewById(R.id.upgrade_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    upgradeToSlotMachinePlus(context);

                }
            });
        }
    }

    /**
     * The context must be an Activity for the cast. Any exception while building or starting the
     * intent is caught and printed, which leaves the dialog open.
     */
    private void upgradeToSlotMachinePlus(Context context){
        try {
            Intent upgradeIntent = null;
            if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE){
                //Send user to Google Play Store / Market
                upgradeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid&referrer=utm_source%3Dslotfree%26utm_medium%3Dinapp%26utm_content%3Dupgradebtn%26utm_campaign%3Dv5launch"));
            } else if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON){
                //Send user to Amazon App Store
                upgradeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
            }

            ((Activity) context).startActivity(upgradeIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
