// Stand-in for PickerView (com.airsaid.pickerviewlibrary): told what the city picker's OK chose.
package com.airsaid.pickerviewlibrary.listener;

public abstract class OnSimpleCitySelectListener {

    /**
     * The choice as one text: province, city and district joined by spaces.
     */
    public void onCitySelect(String str) {
    }

    /**
     * The choice in its three parts.
     */
    public void onCitySelect(String province, String city, String area) {
    }
}
