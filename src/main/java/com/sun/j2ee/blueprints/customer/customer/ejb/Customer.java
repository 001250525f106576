/*
 * Declares the remote calls of a customer session, which reaches accounts by user name and orders
 * by id, so a caller needs only this one stub. Results come back as serializable models rather
 * than remote references. As CustomerTest shows, the two reads and changeContactInformation throw
 * FinderException for an unknown user name or order id.
 */
package com.sun.j2ee.blueprints.customer.customer.ejb;

import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;
import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;
import com.sun.j2ee.blueprints.customer.util.CreditCard;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;

/**
 * The remote interface of the customer session, a facade over accounts and orders.
 */
public interface Customer extends EJBObject {

    public void changeContactInformation(ContactInformation ci, String userName)
        throws RemoteException, FinderException;

    /**
     * Returns true for a new user name and throws DuplicateKeyException for an existing one. It
     * throws CustomerAppException, with the rejected name in its message, for a name with a
     * character that is neither letter nor digit.
     */
    public boolean createAccount(String userName, String firstName, String lastName,
                                 ContactInformation ci)
        throws RemoteException, CreateException, DuplicateKeyException, CustomerAppException;

    /**
     * Creates an order as OrderHome.create does, with userName as its userId, and returns the
     * order's id.
     */
    public int createOrder(String userName, Collection items, Address firstAddress,
                           Address secondAddress, String firstText, String secondText,
                           String thirdText, String fourthText, CreditCard card, String fifthText,
                           double amount, Locale locale)
        throws RemoteException, CreateException, CustomerAppException;

    public AccountModel getAccountDetails(String userName) throws RemoteException, FinderException;

    public OrderModel getOrderDetails(int orderId) throws RemoteException, FinderException;
}
