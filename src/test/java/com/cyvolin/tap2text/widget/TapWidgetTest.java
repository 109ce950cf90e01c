/*
 * Checks how the widget provider draws each widget from its stored shortcut and wires up its tap.
 * Shortcuts are stored before createWidgets, whose update pass reads them by widget id. The tests
 * therefore rely on ids being handed out from 1 upward so that they match the stored ones. Each
 * widget's title text, text size, background image and text overlay image are read back from the
 * shadow's views.
 */
package com.cyvolin.tap2text.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolin.tap2text.R;
import com.cyvolin.tap2text.activity.TapActivity;
import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class TapWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Adds to the database already saved rather than starting from an empty one, so several
     * shortcuts build up within a test.
     */
    private void store(int id, String title, double fontSize, String colour) {
        ShortcutDatabase db = ShortcutDataFactory.getDatabase(app);
        Shortcut s = new Shortcut();
        s.widgetId = id;
        s.title = title;
        s.fontSize = fontSize;
        s.colour = colour;
        db.addOrReplace(s);
        ShortcutDataFactory.saveDatabase(app, db);
    }

    /**
     * Returns the resource id that the image view's drawable was created from.
     */
    private static int drawable(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void updateDrawsEachStoredShortcutAndOpensItsTapScreen() {
        // The title holds a backslash followed by n, which the widget turns into a real line
        // break.
        store(1, "Top\\nBottom", 14.0, "tapwidget_blue.png");
        store(2, "Home", 18.0, "tapwidget_green.png");

        int[] ids = widgets.createWidgets(TapWidget.class, R.layout.widget_layout, 2);

        // The first created widget gets id 1, which matches the first stored shortcut.
        assertEquals(1, ids[0]);
        View first = widgets.getViewFor(1);
        TextView title = first.findViewById(R.id.appwidget_text);
        assertEquals("Top\nBottom", title.getText().toString());
        // The stored font size is applied in sp, so 14 is scaled into pixels by the display
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, app.getResources().getDisplayMetrics()), title.getTextSize(), 0.01);
        assertEquals(R.drawable.tapwidget_blue, drawable(first, R.id.color_image_holder));
        assertEquals(R.drawable.tapwidget_text, drawable(first, R.id.text_image_holder));
        View second = widgets.getViewFor(2);
        assertEquals("Home", ((TextView) second.findViewById(R.id.appwidget_text)).getText().toString());
        assertEquals(R.drawable.tapwidget_green, drawable(second, R.id.color_image_holder));

        for (int id : ids) {
            // Tapping a title opens the tap screen for that widget's id.
            widgets.getViewFor(id).findViewById(R.id.appwidget_text).performClick();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(TapActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(id, tap.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        }
    }

    @Test
    public void colourNamesPickTheBackground() {
        // Each colour name maps to its own background; both Default and tapwidget.png fall back to
        // the default image.
        String[] names = {"tapwidget_purple.png", "tapwidget_red.png", "tapwidget_orange.png", "tapwidget_yellow.png",
                "tapwidget_trans.png", "Default", "tapwidget.png"};
        int[] backgrounds = {R.drawable.tapwidget_purple, R.drawable.tapwidget_red, R.drawable.tapwidget_orange,
                R.drawable.tapwidget_yellow, R.drawable.tapwidget_trans, R.drawable.tapwidget_default, R.drawable.tapwidget_default};
        for (int i = 0; i < names.length; i++) {
            store(i + 1, "t", 11.0, names[i]);
        }

        // Creates one widget more than there are stored shortcuts, so the last one has no
        // shortcut.
        int[] ids = widgets.createWidgets(TapWidget.class, R.layout.widget_layout, names.length + 1);

        for (int i = 0; i < names.length; i++) {
            View widget = widgets.getViewFor(ids[i]);
            assertEquals(names[i], backgrounds[i], drawable(widget, R.id.color_image_holder));
            // Only the transparent background gets the matching transparent text image.
            int text = names[i].equals("tapwidget_trans.png") ? R.drawable.tapwidget_text_trans : R.drawable.tapwidget_text;
            assertEquals(names[i], text, drawable(widget, R.id.text_image_holder));
        }
        View unstored = widgets.getViewFor(ids[names.length]);
        // A widget with no stored shortcut shows the default background and an empty title.
        assertEquals(R.drawable.tapwidget_default, drawable(unstored, R.id.color_image_holder));
        assertEquals("", ((TextView) unstored.findViewById(R.id.appwidget_text)).getText().toString());
    }
}
