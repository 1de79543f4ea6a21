/*
 * Tests two custom views without an activity around them. ImageTextButton is built from an
 * attribute set and then changed through its setters. GridLines has its onDraw fed a Canvas
 * subclass that records each drawLine call as text instead of drawing. One test runs at xhdpi to
 * see how an sp size and the default size scale with density.
 */
package cn.seldeno.edithandle.newcode.view;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void imageTextButtonShowsItsAttributesAndSetters() {
        ImageTextButton button = new ImageTextButton(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonImage, "@drawable/color_none")
                .addAttribute(R.attr.buttonText, "Go")
                .addAttribute(R.attr.buttonTextColor, "#ff00ff00")
                .addAttribute(R.attr.buttonTextSize, "20px").build());
        assertEquals("Go", button.getTextView().getText().toString());
        assertEquals(0xff00ff00, button.getTextView().getCurrentTextColor());
        assertEquals(20f, button.getTextView().getTextSize(), 0.01f);
        // The intrinsic widths, 32 for one drawable and 44 for the other, tell the two resources
        // apart, so the check at 90 proves that the setter replaced the image.
        assertEquals(32, button.getImageView().getDrawable().getIntrinsicWidth());
        button.setButtonBitmapResid(R.drawable.color_none_sel);
        button.setButtonText("Stop");
        assertEquals(44, button.getImageView().getDrawable().getIntrinsicWidth());
        assertEquals("Stop", button.getTextView().getText().toString());
        // Setting text by string resource id must give the same text as resolving that id through
        // the application.
        button.setButtonTextId(R.string.app_name);
        assertEquals(app.getString(R.string.app_name), button.getTextView().getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void imageTextButtonTextSizeHoldsOnDenseScreens() {
        ImageTextButton sized = new ImageTextButton(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTextSize, "14sp").build());
        // At xhdpi the density factor is 2, so 14sp comes out as 28 px, given the default font
        // scale of 1.
        assertEquals(28f, sized.getTextView().getTextSize(), 0.01f);
        ImageTextButton plain = new ImageTextButton(app, Robolectric.buildAttributeSet().build());
        // With no size attribute, the button must still report 24 px at this density.
        assertEquals(24f, plain.getTextView().getTextSize(), 0.01f);
    }

    @Test
    public void gridLinesDrawThirdsInsideTheBounds() {
        final List<String> lines = new ArrayList<>();
        GridLines grid = new GridLines(app, null);
        // Bounds 10..310 by 20..620 are 300 by 600, so the thirds fall at x = 110 and 210 and at y
        // = 220 and 420.
        grid.setDrawBounds(new RectF(10, 20, 310, 620));
        grid.onDraw(new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                // Coordinates are cut to int so that the recorded strings compare exactly.
                lines.add((int) x1 + "," + (int) y1 + "-" + (int) x2 + "," + (int) y2);
            }
        });
        // The expected order also fixes how lines are drawn: for each third, first the vertical
        // line and then the horizontal one. Every line spans the draw bounds, not the whole view.
        assertEquals(Arrays.asList("110,20-110,620", "10,220-310,220", "210,20-210,620", "10,420-310,420"), lines);
    }
}
