/*
 * Draws each home-screen widget from its saved shortcut. The record is looked up by widget id, and
 * a RemoteViews is filled with a colour image, a caption and a text size. A tap action that opens
 * TapActivity with the widget id is attached, and AppWidgetManager receives the result. onUpdate
 * and the public updateAppWidget both go through drawWidget, so every rendering rule lives there.
 */
package com.cyvolin.tap2text.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.cyvolin.tap2text.R;
import com.cyvolin.tap2text.activity.TapActivity;
import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutDataFactory;

public class TapWidget extends AppWidgetProvider {

    private static void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetID){
		Shortcut shortcut = ShortcutDataFactory.getDatabase(context).findShortcutById(appWidgetID);

		// The widget id doubles as the shortcut key; when no record is stored, a new Shortcut is
		// used, so the fields read below come from its defaults.
		if(shortcut == null){
			shortcut = new Shortcut();
		}
        
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        // Set first because only the transparent colour swaps this text image below.
        views.setImageViewResource(R.id.text_image_holder, R.drawable.tapwidget_text);

        // Colours match exact file-name strings; null or any other value gets the default
        // background.
        if (shortcut.colour != null) {
            if(shortcut.colour.equals("tapwidget_blue.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_blue);
            }
            else if(shortcut.colour.equals("tapwidget_purple.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_purple);
            }
            else if(shortcut.colour.equals("tapwidget_red.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_red);
            }
            else if(shortcut.colour.equals("tapwidget_orange.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_orange);
            }
            else if(shortcut.colour.equals("tapwidget_yellow.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_yellow);
            }
            else if(shortcut.colour.equals("tapwidget_green.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_green);
            }
            else if(shortcut.colour.equals("tapwidget_trans.png")){
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_trans);
                views.setImageViewResource(R.id.text_image_holder, R.drawable.tapwidget_text_trans);
            }
            else {
                views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_default);
            }
        }

        else { views.setImageViewResource(R.id.color_image_holder, R.drawable.tapwidget_default); }

        // Titles store line breaks as a backslash followed by n; each such pair becomes a real
        // newline, so Hi\nthere shows on two lines.
        views.setTextViewText(R.id.appwidget_text, shortcut.title.replace("\\n", "\n"));
        // The size goes through its string form to a float and is applied in scaled pixels, so a
        // stored 14 becomes 14.0 sp.
        views.setTextViewTextSize(R.id.appwidget_text, TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(String.valueOf(shortcut.fontSize)));

		Intent tapIntent = new Intent(context, TapActivity.class);
		tapIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);

		// Using the widget id as the request code gives each widget its own PendingIntent; with
		// one shared code, FLAG_UPDATE_CURRENT would replace the extra, so every widget would open
		// with the last drawn id.
		views.setOnClickPendingIntent(R.id.appwidget_text, PendingIntent.getActivity(context, appWidgetID, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

		appWidgetManager.updateAppWidget(appWidgetID, views);
	}

	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetID) {
        drawWidget(context, appWidgetManager, appWidgetID);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIDs) {
		for (int appWidgetID : appWidgetIDs) {
            drawWidget(context, appWidgetManager, appWidgetID);
		}
		super.onUpdate(context, appWidgetManager, appWidgetIDs);
	}

}
