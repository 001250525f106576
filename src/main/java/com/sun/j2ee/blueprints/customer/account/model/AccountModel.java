/*
 * Holds one account's user name, first and last name and contact information as a serializable
 * value, so it crosses the remote boundary by copy. Nothing in it can be changed after
 * construction. Account.getDetails and Customer.getAccountDetails hand it back.
 */
package com.sun.j2ee.blueprints.customer.account.model;

import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import java.io.Serializable;

/**
 * The data of one account, as Account.getDetails returns it.
 */
public class AccountModel implements Serializable {

    private String userName;
    private String firstName;
    private String lastName;
    /**
     * The tests create accounts passing null for this, so it may be null.
     */
    private ContactInformation contactInformation;

    public AccountModel(String userName, String firstName, String lastName,
                        ContactInformation contactInformation) {
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.contactInformation = contactInformation;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public ContactInformation getContactInformation() {
        return contactInformation;
    }
}
