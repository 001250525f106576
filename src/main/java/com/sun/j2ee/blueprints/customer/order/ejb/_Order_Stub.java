package com.sun.j2ee.blueprints.customer.order.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;
import com.sun.j2ee.blueprints.customer.account.ejb.Account;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

// Client-side RMI-IIOP stub for the Order interface
public class _Order_Stub 
  extends Stub
  implements Order
{

  // repository IDs we support
  public static final String[] _interfaces = {
    "RMI:com.sun.j2ee.blueprints.customer.order.ejb.Order:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000"
  };

  /**
   * The stub cannot make calls until the ORB attaches a delegate. Every _request and _invoke goes
   * through that delegate.
   */
  public _Order_Stub()
  {
    super();
  }

    // cache class for casting output narrow() values, if necessary
    static Class ejbHomeClass;

  // delegates Order.remove to the remote object
  public void
  remove()
    throws RemoteException, RemoveException
  {
    InputStream _is = null;
    try {
      try {
        // The operation name must match the name the server dispatches on, and true asks for a
        // reply. remove has no result, but it still waits so that server exceptions reach the
        // caller.
        OutputStream _os = this._request("remove" , true);
        _is = this._invoke(_os);
      } catch (ApplicationException _ax) {
        // An ApplicationException means the server threw a checked exception. Its body is read
        // from this reply stream, which the finally block must release.
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        // RemoteException is tested before the declared application exceptions. Anything the
        // interface does not declare is wrapped in UnexpectedException, so callers only ever see
        // declared types.
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        if (_ex instanceof RemoveException)
	  throw (RemoveException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        this.remove();
      }
    } catch (SystemException _sx) {
      // mapSystemException turns a CORBA system exception into a RemoteException. Its result is
      // thrown here, so the caller sees java.rmi types, never CORBA ones.
      throw Util.mapSystemException(_sx);
    } finally {
      // This runs on every path, including retries and exceptions. _is may still be null if the
      // send failed before any reply arrived.
      this._releaseReply(_is);
    }
  }

    // cache class for casting output narrow() values, if necessary
    static Class accountClass;

  // delegates Order.getAccount to the remote object
  public Account
  getAccount()
    throws RemoteException, FinderException
  {
    InputStream _is = null;
    try {
      try {
        // A RemarshalException re-sends through a recursive call with no retry limit. Each attempt
        // builds a fresh request and releases its own reply.
        OutputStream _os = this._request("getAccount" , true);
        _is = this._invoke(_os);
        // narrow is needed because read_Object yields a generic CORBA reference. A plain cast to
        // Account would fail on it.
        return (Account)
          PortableRemoteObject.narrow(_is.read_Object(),
                accountClass == null ? accountClass = classForName("com.sun.j2ee.blueprints.customer.account.ejb.Account") : accountClass);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        if (_ex instanceof FinderException)
	  throw (FinderException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        return this.getAccount();
      }
    } catch (SystemException _sx) {
      throw Util.mapSystemException(_sx);
    } finally {
      this._releaseReply(_is);
    }
  }

  // delegates Order.getDetails to the remote object
  public OrderModel
  getDetails()
    throws RemoteException
  {
    InputStream _is = null;
    try {
      try {
        OutputStream _os = this._request("getDetails" , true);
        _is = this._invoke(_os);
        // The value is read with the stub's class loader, so OrderModel and its fields resolve in
        // the client's loader rather than the system loader.
        return (OrderModel)ValueHandler.readValue(Util.getStubClassLoader(this), _is);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        return this.getDetails();
      }
    } catch (SystemException _sx) {
      throw Util.mapSystemException(_sx);
    } finally {
      this._releaseReply(_is);
    }
  }

  // delegates EJBObject.getEJBHome to the remote object
  public EJBHome
  getEJBHome()
    throws RemoteException
  {
    InputStream _is = null;
    try {
      try {
        OutputStream _os = this._request("getEJBHome" , true);
        _is = this._invoke(_os);
        // The home class is looked up on first use and cached. Unsynchronized threads may look it
        // up twice, but Class.forName gives back the same Class each time.
        return (EJBHome)
          PortableRemoteObject.narrow(_is.read_Object(),
                ejbHomeClass == null ? ejbHomeClass = classForName("javax.ejb.EJBHome") : ejbHomeClass);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        return this.getEJBHome();
      }
    } catch (SystemException _sx) {
      throw Util.mapSystemException(_sx);
    } finally {
      this._releaseReply(_is);
    }
  }

  // delegates EJBObject.getHandle to the remote object
  public Handle
  getHandle()
    throws RemoteException
  {
    InputStream _is = null;
    try {
      try {
        OutputStream _os = this._request("getHandle" , true);
        _is = this._invoke(_os);
        return (Handle)ValueHandler.readValue(Util.getStubClassLoader(this), _is);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        return this.getHandle();
      }
    } catch (SystemException _sx) {
      throw Util.mapSystemException(_sx);
    } finally {
      this._releaseReply(_is);
    }
  }

  // delegates EJBObject.getPrimaryKey to the remote object
  public java.lang.Object
  getPrimaryKey()
    throws RemoteException
  {
    InputStream _is = null;
    try {
      try {
        OutputStream _os = this._request("getPrimaryKey" , true);
        _is = this._invoke(_os);
        // The key arrives as an untyped value, and the caller has to cast it to the bean's key
        // class.
        return ValueHandler.readValue(Util.getStubClassLoader(this), _is);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        return this.getPrimaryKey();
      }
    } catch (SystemException _sx) {
      throw Util.mapSystemException(_sx);
    } finally {
      this._releaseReply(_is);
    }
  }

  // delegates EJBObject.isIdentical to the remote object
  public boolean
  isIdentical(EJBObject object)
    throws RemoteException
  {
    InputStream _is = null;
    try {
      try {
        OutputStream _os = this._request("isIdentical" , true);
        // marshal object; a dynamic proxy is written as its invocation handler
	if (object instanceof Proxy) {
		javax.rmi.CORBA.Util.writeRemoteObject(_os, Proxy.getInvocationHandler(object));
	}
	else {
		javax.rmi.CORBA.Util.writeRemoteObject(_os, object);
	}
        _is = this._invoke(_os);
        // The reply holds only the boolean, so the read must match what the server writes.
        return _is.read_boolean();
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        // check declared Exceptions
        Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), _is);
        if (_ex instanceof RemoteException)
	  throw (RemoteException)_ex;
        // anything else is undeclared
        throw new UnexpectedException("", _ex);
      } catch (RemarshalException _rx) {
        // the request has to be sent again
        return this.isIdentical(object);
      }
    } catch (SystemException _sx) {
      throw Util.mapSystemException(_sx);
    } finally {
      this._releaseReply(_is);
    }
  }

    public boolean _is_local()
    {
	// This asks whether the target lives in the same process, which lets the ORB skip remote
	// marshalling.
	return Utility.isLocal(this);
    }

  // IDs we support
    public String[] _ids() {
	// The shared static array is returned without a copy, so a caller that changes it changes the
	// ids of every stub of this type.
	return _interfaces;
    }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException c) {
      // The checked exception becomes an Error so the lookup can sit inside the narrow expression.
      // A missing interface class then fails loudly rather than returning null.
      throw new NoClassDefFoundError(c.getMessage());
    }
  }

}
