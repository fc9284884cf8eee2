/*
 * Holds one province of the picker data. Fields have getters but no setters, and getCityList
 * exposes the field named city. Each CityBean holds a city name and its list of area names.
 * getPickerViewText returns the province name, so a picker can show the bean directly.
 */
package com.pelralia.melmenex.view.city.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 里的一个省份：省名、所辖城市，每个城市带其区县名。
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        // Returns the stored list itself, which stays null if nothing was ever assigned.
        return city;
    }

    // 选择器上显示省名
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
