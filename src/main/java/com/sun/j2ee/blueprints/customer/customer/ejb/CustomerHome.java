/*
 * Hands out customer sessions; each create gives a new session that is not identical to any
 * earlier one.
 */
package com.sun.j2ee.blueprints.customer.customer.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The home of customer sessions.
 */
public interface CustomerHome extends EJBHome {

    public Customer create() throws CreateException, RemoteException;
}
