/*
 * Stand-in for MPAndroidChart (not served here): the members that the app calls. Settings that
 * drawing plainly does not need are ignored.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws one slice per entry in the data set's colours, with a hole in the middle, and writes each
 * slice's value (its share of the whole when percent values are used).
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private int holeColor;
    /**
     * The angle starts at 0 degrees, the three o'clock position, in this stub, unlike
     * MPAndroidChart, whose default is 270.
     */
    private float rotationAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /**
     * Touch rotation is never on in this stub, whatever is passed, unlike MPAndroidChart, where
     * enabling it lets the user turn the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        PieDataSet dataSet = data.getDataSetByIndex(0);
        List<PieEntry> entries = dataSet.getValues();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getY();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2,
                (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(box.centerX(), box.centerY(), size / 4, paint);

        useValueText();
        paint.setTextAlign(Paint.Align.CENTER);
        start = rotationAngle;
        for (PieEntry entry : entries) {
            float sweep = entry.getY() / total * 360f;
            double middle = Math.toRadians(start + sweep / 2);
            float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
            String text = data.getValueFormatter() == null ? String.valueOf(value)
                    : data.getValueFormatter().getFormattedValue(value);
            canvas.drawText(text, box.centerX() + (float) Math.cos(middle) * size * 0.37f,
                    box.centerY() + (float) Math.sin(middle) * size * 0.37f, paint);
            start += sweep;
        }
    }
}
