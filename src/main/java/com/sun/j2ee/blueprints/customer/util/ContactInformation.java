/*
 * Groups an email, a telephone number and an Address into one value that an account stores.
 * changeContactInformation replaces it whole, so changing only the city takes a new instance.
 * Parts may be null, as the tests pass a null email.
 */
package com.sun.j2ee.blueprints.customer.util;

import java.io.Serializable;

/**
 * How to reach a customer: email, telephone and postal address.
 */
public class ContactInformation implements Serializable {

    private String email;
    private String telephone;
    private Address address;

    public ContactInformation(String email, String telephone, Address address) {
        this.email = email;
        this.telephone = telephone;
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public Address getAddress() {
        return address;
    }
}
