/*
 * Home-screen widget provider that shows the player's name, net worth and last played date, and
 * opens the game when tapped. Both onEnabled and onUpdate build their views through updateWidget,
 * which picks the layout by package and attaches the launch intent. onUpdate then fills in the
 * three text fields from stored preferences and pushes the views to every instance of this
 * provider through its ComponentName.
 */
package com.zenrarel.SlotMachine;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.widget.RemoteViews;

import com.zenrarel.utils.Utils;

public class SlotWidget extends AppWidgetProvider{


	@Override
	public void onEnabled(Context context) {
		// Pushes a layout that has only the click intent attached; onUpdate fills in the text
		// fields later.
		RemoteViews updatevpViews = updateWidget(context);
		ComponentName WidgetComponentName  = new ComponentName(context, SlotWidget.class);
		AppWidgetManager MgrAllWidgets = AppWidgetManager.getInstance(context);
		MgrAllWidgets.updateAppWidget(WidgetComponentName, updatevpViews);
	

	}



	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		RemoteViews updatevpViews = updateWidget(context);
		// Each label is parsed from HTML and converted back with toString(), so the views receive
		// plain text.
		Spanned tempspanned1 = Html.fromHtml("<b>Name:<b> ");
		Spanned tempspanned2 = Html.fromHtml("<b>Networth:<b> ");
		Spanned tempspanned3 = Html.fromHtml("<b>Last Played:<b> ");

		String userName = Utils.getUserNameV5FromPrefs(context); 

		// With no stored name, only the label is shown.
		if (userName != null)
			updatevpViews.setTextViewText(R.id.widget_username, tempspanned1.toString()+userName);
		else
			updatevpViews.setTextViewText(R.id.widget_username, tempspanned1.toString());

		updatevpViews.setTextViewText(R.id.widget_textviewscore, tempspanned2.toString()+Utils.calculateNetworthInDlrs(context));


		updatevpViews.setTextViewText(R.id.widget_textviewlastplayed, tempspanned3.toString()+Utils.getLastPlayedDateFromPrefs(context));

		// Updating by ComponentName covers every placed instance, so the appWidgetIds argument is
		// not used.
		ComponentName WidgetComponentName  = new ComponentName(context, SlotWidget.class);
		appWidgetManager.updateAppWidget(WidgetComponentName, updatevpViews);

	}





	private RemoteViews updateWidget(Context context){

		// Explicit launcher intent for the activity whose class name is the package name plus
		// ".PlayGame", started as a new task.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName intentComponentName  = new ComponentName(context,context.getPackageName()+".PlayGame");
		intent.setComponent(intentComponentName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		RemoteViews updatevpViews;

		// The paid package gets its own layout, and both layouts must contain the LinearLayout01
		// view that receives the click intent.
		if (context.getPackageName().equals("com.zenrarel.SlotMachine.paid"))
			updatevpViews  = new RemoteViews(context.getPackageName(), R.layout.slotpaidwidgetlayout);
		else
			updatevpViews  = new RemoteViews(context.getPackageName(), R.layout.slotwidgetlayout);

		// Attach an on-click listener to the widget layout
		updatevpViews.setOnClickPendingIntent(R.id.LinearLayout01, pendingIntent);

		return updatevpViews;
	}





}
