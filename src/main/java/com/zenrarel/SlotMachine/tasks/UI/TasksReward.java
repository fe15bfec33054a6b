/*
 * Builds a full-screen translucent dialog that celebrates a claimed task reward. It looks up the
 * task by ID in TaskManager's current task map, shows an icon for the reward type and the amount
 * for a pro or free user, and plays a star frame animation while a rays view spins. The dialog is
 * returned unshown, so the caller calls show(). Once shown, it dismisses itself when the spin
 * ends.
 */
package com.zenrarel.SlotMachine.tasks.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.tasks.Task;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class TasksReward {
	
	/*The method uses Task: taskID to render the Task reward on the view*/
    public Dialog getTasksRewardDialog(final Context context, String taskID){
        final Dialog tasksRewardsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.tasks_reward_layout, null, false);
        
        tasksRewardsDialog.setContentView(view);
        
        //Get task Object associate with the argument taskID
        Task task = TaskManager.getInstance().getCurrentTaskMap().get(taskID);

        //Render icon, based on rewardtype from the task object
        if(task != null) {

            // Reward types not listed here fall through with no default and keep the layout's own
            // image. If the task is null, both the icon and the amount keep their layout defaults.
            switch (task.getReward().getRewardType()) {

                case CHIPS:
                    ((ImageView)view.findViewById(R.id.type_of_reward)).setImageResource(R.drawable.animation_chips);
                    break;
                case COINS:
                    ((ImageView)view.findViewById(R.id.type_of_reward)).setImageResource(R.drawable.animation_coin);
                    break;
                case GEMS:
                    ((ImageView)view.findViewById(R.id.type_of_reward)).setImageResource(R.drawable.animation_diamond);
                    break;
                case POWERSPINS:
                    ((ImageView)view.findViewById(R.id.type_of_reward)).setImageResource(R.drawable.animation_spin);
                    break;
                case NUDGE_HOLD:
                    ((ImageView)view.findViewById(R.id.type_of_reward)).setImageResource(R.drawable.animation_nudge);
                    break;
                case FREESPINS:
                    ((ImageView)view.findViewById(R.id.type_of_reward)).setImageResource(R.drawable.animation_free_spin);
                    break;
            }
            //Render reward amount
            int rewardAmount;
            // Pro and free users get separate amounts from the same reward. For example, a paid
            // amount of 500 and a free amount of 100 would display "500" for a pro user.
            if(Utils.getisPro()){
                rewardAmount = task.getReward().getRewardAmountPaid();
            }else{
                rewardAmount = task.getReward().getRewardAmountFree();
            }
            ((CustomTextView)view.findViewById(R.id.reward_amount)).setText(rewardAmount+"");
        }
        
        
        view.findViewById(R.id.star_animation).setBackgroundResource(R.drawable.task_star_animation);
        
        // The frame animation is started here, not during setup, because the view is only attached
        // to a window once the dialog is shown.
        tasksRewardsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				((AnimationDrawable) view.findViewById(R.id.star_animation).getBackground()).start();
				// Two full turns over 4000 ms set how long the dialog stays up, because the end
				// action dismisses it. Changing the duration changes the display time.
				view.findViewById(R.id.rays).animate().rotation(720).setDuration(4000).withEndAction(new Runnable() {
					
					@Override
					public void run() {
						tasksRewardsDialog.dismiss();
						
					}
				}).start();
			}
		});
        
        return tasksRewardsDialog;
    }
}
