/*
 * A postal address sent by value between client and server. A ContactInformation holds one, and an
 * order holds two. Its five parts are stored as given with no checks and cannot be changed
 * afterwards.
 */
package com.sun.j2ee.blueprints.customer.util;

import java.io.Serializable;

/**
 * A postal address, sent by value between client and server.
 */
public class Address implements Serializable {

    private String street;
    private String city;
    private String state;
    private String zipCode;
    private String country;

    public Address(String street, String city, String state, String zipCode, String country) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }
}
