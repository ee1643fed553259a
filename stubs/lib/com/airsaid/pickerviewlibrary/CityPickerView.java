// Stand-in for PickerView (com.airsaid.pickerviewlibrary): a province / city / district picker
// dialog of three wheels over regions.txt beside this file.
package com.airsaid.pickerviewlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CityPickerView {

    /**
     * Province -> city -> districts, in file order; read once.
     */
    private static Map<String, Map<String, String[]>> regions;

    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private final AlertDialog dialog;
    private OnSimpleCitySelectListener listener;

    public CityPickerView(Activity activity) {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = addWheel(wheels);
        cityPicker = addWheel(wheels);
        areaPicker = addWheel(wheels);
        setValues(provincePicker, regions().keySet().toArray(new String[0]));
        showCities();
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> showAreas());
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(wheels)
                .setPositiveButton("确定", (d, which) -> select())
                .setNegativeButton("取消", null)
                .create();
    }

    public void setOnCitySelectListener(OnSimpleCitySelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private static NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static String chosen(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private void showCities() {
        setValues(cityPicker, regions().get(chosen(provincePicker)).keySet().toArray(new String[0]));
        showAreas();
    }

    private void showAreas() {
        setValues(areaPicker, regions().get(chosen(provincePicker)).get(chosen(cityPicker)));
    }

    private void select() {
        if (listener == null) {
            return;
        }
        String province = chosen(provincePicker);
        String city = chosen(cityPicker);
        String area = chosen(areaPicker);
        listener.onCitySelect(province + " " + city + " " + area);
        listener.onCitySelect(province, city, area);
    }

    /**
     * Each line of regions.txt is "province/city/district,district,..."; lines starting with #
     * are comments.
     */
    private static synchronized Map<String, Map<String, String[]>> regions() {
        if (regions == null) {
            Map<String, Map<String, String[]>> read = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    CityPickerView.class.getResourceAsStream("regions.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] parts = line.trim().split("/", 3);
                    Map<String, String[]> cities = read.get(parts[0]);
                    if (cities == null) {
                        cities = new LinkedHashMap<>();
                        read.put(parts[0], cities);
                    }
                    cities.put(parts[1], parts[2].split(","));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read regions.txt", e);
            }
            regions = read;
        }
        return regions;
    }
}
