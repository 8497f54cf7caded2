/*
 * Stand-in for MPAndroidChart (not served here): the members that the app calls. Settings that
 * drawing plainly does not need are ignored.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Draws one horizontal bar per entry from the left edge, its length in proportion to the largest
 * value, in the data set's colours, with the value written after it.
 */
public class HorizontalBarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        IBarDataSet dataSet = data.getDataSetByIndex(0);
        List<BarEntry> entries = dataSet.getValues();
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        useValueText();
        float textWidth = paint.measureText("00.00");
        float rowHeight = (float) getHeight() / Math.max(1, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getY();
            float length = max > 0 ? value / max * (getWidth() - textWidth * 1.5f) : 0;
            float top = i * rowHeight + rowHeight * 0.1f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(0, top, length, top + rowHeight * 0.8f, paint);
            useValueText();
            canvas.drawText(String.valueOf(value), length + textWidth * 0.2f,
                    top + rowHeight * 0.4f + paint.getTextSize() / 3, paint);
        }
    }
}
