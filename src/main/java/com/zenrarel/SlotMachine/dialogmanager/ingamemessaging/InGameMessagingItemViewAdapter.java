/*
 * Builds the list rows for in-game messages, newest first, by reading the backing list from its
 * end. Each row shows the message text and an icon chosen from the message's type and subtype
 * string. Depending on the type and the disabled flag, the row also shows a collect button or sets
 * the done image. Tapping the done image or the collect button plays a click sound and reports the
 * list index to the click callback unless the message is disabled. It then swaps in the list
 * returned by the invalidate callback and calls notifyDataSetChanged so every row is rebuilt from
 * that list.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;

import java.util.ArrayList;

public class InGameMessagingItemViewAdapter extends BaseAdapter
{
    Context mContext;
    /**
     * Starts as the list given to the constructor, then after each tap is replaced by whatever the
     * invalidate callback returns, so getCount and getView always read the latest list reference.
     */
    ArrayList<Message> mMessageArrayList;
    InGameMessageItemClickedInterface mInGameMessageItemClickedInterface;
    InGameMessagingListVIewInvalidateInterface mInGameMessagingListVIewInvalidateInterface;

    public InGameMessagingItemViewAdapter(Context context, ArrayList<Message> arrayList, InGameMessageItemClickedInterface inGameMessageItemClickedInterface, InGameMessagingListVIewInvalidateInterface inGameMessagingListVIewInvalidateInterface)
    {
        mContext = context;
        mMessageArrayList = arrayList;
        mInGameMessageItemClickedInterface = inGameMessageItemClickedInterface;
        mInGameMessagingListVIewInvalidateInterface = inGameMessagingListVIewInvalidateInterface;
    }

    @Override
    public int getCount() {
        // The row count follows the current list size, so after a tap the count reflects the
        // refreshed list.
        return mMessageArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Maps the adapter position to a list index in reverse, so the last element is shown on
        // top; with 5 messages, position 0 reads index 4 and position 4 reads index 0.
        final int newPosition = mMessageArrayList.size() - position - 1;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call instead of reusing convertView, so each row starts
        // from the layout's own images and visibilities before the branches below change them.
        View view = inflater.inflate(R.layout.in_game_messaging_item_layout, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.in_game_messaging_item_message_text_view);
        ImageView imageView = (ImageView) view.findViewById(R.id.in_game_messaging_item_image_view);
        ImageView doneImageView = (ImageView) view.findViewById(R.id.in_game_messaging_item_done_image_view);
        CustomButton collectButton = (CustomButton) view.findViewById(R.id.collect_custom_button);

        // The click listener captures the reversed index, so the callback receives a position in
        // mMessageArrayList, not the on-screen row position.
        doneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Disabled messages still play the sound and refresh the list, but are not passed
                // to the click callback.
                if(mMessageArrayList.get(newPosition).ismIsDisabled() == false)
                    mInGameMessageItemClickedInterface.inGameMessageItemClicked(mContext, newPosition);
                // The list is replaced before notifyDataSetChanged so the rebuilt rows read the
                // new contents; the reversed index captured here belongs to the list as it was
                // when this row was built.
                mMessageArrayList = mInGameMessagingListVIewInvalidateInterface.invalidateInGameMessagingInterface();
                notifyDataSetChanged();
            }
        });

        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Same rule as the done image: only enabled messages reach the click callback, and
                // the list is refreshed either way.
                if(mMessageArrayList.get(newPosition).ismIsDisabled() == false)
                    mInGameMessageItemClickedInterface.inGameMessageItemClicked(mContext, newPosition);
                mMessageArrayList = mInGameMessagingListVIewInvalidateInterface.invalidateInGameMessagingInterface();
                notifyDataSetChanged();
            }
        });
        textView.setText(mMessageArrayList.get(newPosition).getmMessageString());

        // The type enum picks the branch; no branch matches an unlisted type, so such a row keeps
        // the layout's default icon and buttons.
        InGameMessagingDataItemTypeSingleton.ListOfInGameMessages tempInGameMessageItemType = mMessageArrayList.get(newPosition).getmInGameMessageItemType();
        if(tempInGameMessageItemType.equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.TIPS))
        {
            imageView.setImageResource(R.drawable.machine_loading_screen_tips);
            doneImageView.setImageResource(R.drawable.emporium_icon_arrow1);
        }
        else if(tempInGameMessageItemType.equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.ADD))
        {
            // Subtype strings are compared exactly and case-sensitively: "coinsToBeAdded" gives
            // the coins icon, "cashToBeAdded" gives the cash icon, and any other string falls
            // through to the chips icon.
            if(mMessageArrayList.get(newPosition).getmInGameMessageItemTypeString().equals("coinsToBeAdded"))
            {
                imageView.setImageResource(R.drawable.ingame_messaging_gift_coins);
            }
            else if(mMessageArrayList.get(newPosition).getmInGameMessageItemTypeString().equals("cashToBeAdded"))
            {
                imageView.setImageResource(R.drawable.ingame_messaging_gift_cash);
            }
            else
            {
                imageView.setImageResource(R.drawable.ingame_messaging_gift_chips);
            }
            // An enabled ADD message offers the collect button; a disabled one instead gets the
            // selected icon on the done image to show it was already taken.
            if(mMessageArrayList.get(newPosition).ismIsDisabled() == false)
            {
                collectButton.setVisibility(View.VISIBLE);
            }
            else
            {
                doneImageView.setImageResource(R.drawable.machine_selection_screen_selected_icon);
            }
        }
        else if(tempInGameMessageItemType.equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.NAVIGATION))
        {
            // Only these four subtype keys set an icon; an unmatched key leaves the icon as the
            // layout defines it, while the arrow is still set below.
            if(mMessageArrayList.get(newPosition).getmInGameMessageItemTypeString().equals("leaderboard"))
            {
                imageView.setImageResource(R.drawable.menu_button_lb_icon);
            }
            else if(mMessageArrayList.get(newPosition).getmInGameMessageItemTypeString().equals("PowerupsStore"))
            {
                imageView.setImageResource(R.drawable.ingame_messaging_power_up_store);
            }
            else if(mMessageArrayList.get(newPosition).getmInGameMessageItemTypeString().equals("CoinsStore"))
            {
                imageView.setImageResource(R.drawable.ingame_messaging_coins_store);
            }
            else if(mMessageArrayList.get(newPosition).getmInGameMessageItemTypeString().equals("tournament"))
            {
                imageView.setImageResource(R.drawable.nextpeer_logo);
            }
            doneImageView.setImageResource(R.drawable.emporium_icon_arrow1);
        }
        else if(tempInGameMessageItemType.equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.MACHINE_STATE_CHANGE))
        {
            // This is the only branch that sets the done image visible explicitly, so the arrow
            // shows even if the layout hides that view.
            imageView.setImageResource(R.drawable.menu_button_themes_icon);
            doneImageView.setImageResource(R.drawable.emporium_icon_arrow1);
            doneImageView.setVisibility(View.VISIBLE);
        }
        else if(tempInGameMessageItemType.equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.ALL_IN_ONE))
        {
            // Follows the ADD rule for the collect button and the selected icon, but always uses
            // the leaderboard icon whatever the subtype string is.
            imageView.setImageResource(R.drawable.menu_button_lb_icon);
            if(mMessageArrayList.get(newPosition).ismIsDisabled() == false)
            {
                collectButton.setVisibility(View.VISIBLE);
            }
            else
            {
                doneImageView.setImageResource(R.drawable.machine_selection_screen_selected_icon);
            }
        }
        return view;
    }
}
