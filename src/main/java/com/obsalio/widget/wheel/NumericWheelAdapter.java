/*
 * Integer items for a WheelView, running from min to max inclusive, each optionally formatted.
 */
package com.obsalio.widget.wheel;

/**
 * 
 * @description 滚轮的数字项：从最小值到最大值，可指定显示格式（如 "%02d"）
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    int getItemsCount() {
        // Inclusive: 1..12 gives 12 items; a max below min gives zero or fewer.
        return maxValue - minValue + 1;
    }

    String getItem(int index) {
        int value = minValue + index;
        // The index is an offset from min: with min 1, index 4 and format "%02d", the result is
        // "05".
        return format == null ? Integer.toString(value) : String.format(format, value);
    }
}
