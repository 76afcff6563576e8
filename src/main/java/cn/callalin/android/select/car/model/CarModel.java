/*
 * A Serializable value for a brand or series, carried between SelectCar levels in intent extras;
 * SelectCar sets its tag to one of the four label constants.
 */
package cn.callalin.android.select.car.model;

import java.io.Serializable;

public class CarModel implements Serializable {

    public static String INTERESTED = "感兴趣";
    public static String HAVE = "拥有";
    public static String DRIVEN = "开过";
    public static String CHIEF = "首席座驾";

    private int carId;
    private String name;
    private String logoPath;
    private String logoUrl;
    /**
     * brandId is the key that step 2 uses to query series.
     */
    private int brandId;
    private String category;
    private String tag;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CarModel) {
            CarModel c = (CarModel) o;
            return this.carId == c.getCarId();
        }
        return super.equals(o);
    }

    public int getBrandId() {
        return brandId;
    }
}
