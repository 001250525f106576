package com.sun.j2ee.blueprints.customer.account.ejb;

import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This interface is  used by remote clients of the Account bean.
 * It implements the business method that a client may call. This class
 * is implemented by the EJB Server's tools - the implemented object is called
 * an EJBObject.
 */
public interface Account extends EJBObject {

  /**
   * Method to update the accounts contact information.
   */
  public void changeContactInformation(ContactInformation ci) throws RemoteException;
  
  /**
   * Returns the account's data as an AccountModel; like every method here it is a remote call and
   * may throw RemoteException.
   */
  public AccountModel getDetails() throws RemoteException;
}
