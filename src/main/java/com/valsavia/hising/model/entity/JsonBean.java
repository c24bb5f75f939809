/*
 * Models a province with a name and its cities, where each city holds a name and a list of area
 * names, forming a three-level tree. Implementing IPickerViewData lets a picker show the province
 * by its name.
 */
package com.valsavia.hising.model.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class JsonBean implements IPickerViewData {//省(json)

    private String name;
    /**
     * This field is read and written only through getCityList and setCityList, whose names differ
     * from the field name.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {//市(json)

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> areaList) {
            this.area = areaList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
