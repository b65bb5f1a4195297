/*
 * Holds a place's name, address and coordinates together with its city's name and coordinates, as
 * plain fields with getters and setters; nothing here computes or checks any of them.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * A place with its coordinates and the city it lies in.
 */
public class Geo {

    private String id;
    private String name;
    private String address;
    /**
     * Coordinates are boxed Floats so an unknown value can be null; assigning a null one to a
     * float variable throws NullPointerException on unboxing.
     */
    private Float latitude;
    private Float longitude;
    private String cityName;
    /**
     * Kept apart from latitude and longitude, so a place and its city each carry their own point,
     * and no code here keeps the two consistent.
     */
    private Float cityLatitude;
    private Float cityLongitude;

    public Geo() {
    }

    public Geo(String id) {
        this.id = id;
    }

    /**
     * All arguments are positional and the four Floats share one type, so swapping a latitude with
     * a longitude here compiles silently.
     */
    public Geo(String id, String name, String address, Float latitude, Float longitude, String cityName, Float cityLatitude, Float cityLongitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.cityLatitude = cityLatitude;
        this.cityLongitude = cityLongitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Float getCityLatitude() {
        return cityLatitude;
    }

    public void setCityLatitude(Float cityLatitude) {
        this.cityLatitude = cityLatitude;
    }

    public Float getCityLongitude() {
        return cityLongitude;
    }

    public void setCityLongitude(Float cityLongitude) {
        this.cityLongitude = cityLongitude;
    }

}
