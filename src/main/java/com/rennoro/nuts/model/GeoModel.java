/*
 * Describes a named place with an address, a city and coordinates. The city and coordinate getters
 * substitute empty objects for missing values, and coordinates convert to an AMap `LatLng`.
 * `getTest` builds a fixed sample place.
 */
package com.rennoro.nuts.model;

import com.amap.api.maps2d.model.LatLng;

import java.io.Serializable;

public class GeoModel extends BaseModel {

    private String name;
    private String address;
    private City city;
    private Coordinates coordinates;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public City getCity() {
        // A missing city or coordinates yields a new object each time, with 0.0 coordinates and a
        // null name; it is not stored back on the model.
        return city == null ? new City() : city;
    }

    public Coordinates getCoordinates() {
        return coordinates == null ? new Coordinates() : coordinates;
    }

    public static class Coordinates implements Serializable {

        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public LatLng getLocation() {
            // Builds a new AMap 2D `LatLng` on every call from the stored latitude and longitude.
            return new LatLng(latitude, longitude);
        }
    }

    /**
     * A city inherits its own latitude and longitude and adds a name.
     */
    public static class City extends Coordinates {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The sample sets no city, so `getCity` returns an empty `City` for it.
     */
    public static GeoModel getTest() {
        GeoModel geoModel = new GeoModel();
        geoModel.name = "奥森";
        geoModel.address = "北京奥林匹克森林公园";
        geoModel.coordinates = new Coordinates();
        geoModel.coordinates.latitude = 40.015175;
        geoModel.coordinates.longitude = 116.400061;
        return geoModel;
    }
}
