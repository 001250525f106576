/*
 * Client-side RMI-IIOP stub for the Account remote interface: each method opens a CORBA request
 * named after the operation, writes any argument, invokes it and reads the result from the reply
 * stream. All methods share the same error paths. An ApplicationException has its exception read
 * back from the reply with the stub's class loader: RemoteException and declared exceptions are
 * rethrown as they are, and anything else is wrapped in UnexpectedException. A CORBA
 * SystemException is passed through Util.mapSystemException. A RemarshalException causes the
 * request to be sent again, and the reply stream of each attempt is released in a finally block.
 */
package com.sun.j2ee.blueprints.customer.account.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;
import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Stub supplies _request, _invoke and _releaseReply; this class adds only the marshalling for each
 * operation and the repository ids that _ids reports.
 */
public class _Account_Stub extends Stub implements Account {
    /**
     * Sends no arguments and reads no result; only the reply's exception path carries data here.
     */
    public void remove() throws RemoteException, RemoveException {
        // The loop exists so the remarshal branch can resend with continue; a normal call leaves
        // through the return after the finally block.
        while (true) {
            InputStream reply = null;

            try {
                try {
                    // The true flag marks the request as expecting a reply, which is what lets an
                    // exception come back on the reply stream.
                    reply = this._invoke(this._request("remove", true));
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    // Using the stub's class loader lets application exception classes such as
                    // RemoveException resolve on the client side.
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(exception instanceof RemoteException) {
                        throw (RemoteException)exception;
                    }

                    // RemoteException is checked first so it is never wrapped; only exceptions
                    // that are neither RemoteException nor RemoveException end up inside
                    // UnexpectedException.
                    if(!(exception instanceof RemoveException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoveException)exception;
                } catch(RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    continue;
                }
            } catch(SystemException sysEx) {
                // Turns the CORBA system exception into the exception thrown to the caller, so
                // callers see only the declared exception types.
                throw Util.mapSystemException(sysEx);
            } finally {
                // Runs on every exit, including the continue, so each attempt's reply is released
                // before the next one starts; reply is still null if _invoke never returned a
                // stream.
                this._releaseReply(reply);
            }

            return;
        }
    }

    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            InputStream reply = null;

            try {
                try {
                    reply = this._invoke(this._request("getEJBHome", true));
                    // the Class object is looked up once and cached
                    return (EJBHome)PortableRemoteObject.narrow(reply.read_Object(), ejbHomeClass == null?(ejbHomeClass = classForName("javax.ejb.EJBHome")):ejbHomeClass);
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(!(exception instanceof RemoteException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoteException)exception;
                } catch(RemarshalException remarshalEx) {
                    // This path retries by calling itself instead of looping; the nested call's
                    // result is returned after this attempt's finally has released its own reply.
                    return this.getEJBHome();
                }
            } catch(SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            } finally {
                this._releaseReply(reply);
            }
        }
    }

    public Handle getHandle() throws RemoteException {
        while (true) {
            InputStream reply = null;

            try {
                try {
                    reply = this._invoke(this._request("getHandle", true));
                    // The handle arrives as a serialized value type rather than an object
                    // reference, so it is read with readValue and cast.
                    return (Handle)ValueHandler.readValue(Util.getStubClassLoader(this), reply);
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(!(exception instanceof RemoteException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoteException)exception;
                } catch(RemarshalException remarshalEx) {
                    return this.getHandle();
                }
            } catch(SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            } finally {
                this._releaseReply(reply);
            }
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            InputStream reply = null;

            try {
                try {
                    reply = this._invoke(this._request("getPrimaryKey", true));
                    // The primary key is returned exactly as unmarshalled, with no cast, because
                    // its type is only known as Object.
                    return ValueHandler.readValue(Util.getStubClassLoader(this), reply);
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(!(exception instanceof RemoteException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoteException)exception;
                } catch(RemarshalException remarshalEx) {
                    return this.getPrimaryKey();
                }
            } catch(SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            } finally {
                this._releaseReply(reply);
            }
        }
    }

    public boolean isIdentical(EJBObject object) throws RemoteException {
        while (true) {
            InputStream reply = null;

            try {
                try {
                    // The argument goes into the request as a remote reference, not a value, so
                    // the server compares references.
                    OutputStream request = this._request("isIdentical", true);
                    // dynamic proxies are marshalled through their invocation handler
                    if(object instanceof Proxy) {
                        javax.rmi.CORBA.Util.writeRemoteObject(request, Proxy.getInvocationHandler(object));
                    } else {
                        javax.rmi.CORBA.Util.writeRemoteObject(request, object);
                    }

                    reply = this._invoke(request);
                    // The whole answer is a single boolean in the reply body.
                    return reply.read_boolean();
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(!(exception instanceof RemoteException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoteException)exception;
                } catch(RemarshalException remarshalEx) {
                    return this.isIdentical(object);
                }
            } catch(SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            } finally {
                this._releaseReply(reply);
            }
        }
    }

    public AccountModel getDetails() throws RemoteException {
        while (true) {
            InputStream reply = null;

            try {
                try {
                    reply = this._invoke(this._request("getDetails", true));
                    // AccountModel comes back as a value type, unmarshalled with the stub's class
                    // loader so the model class resolves.
                    return (AccountModel)ValueHandler.readValue(Util.getStubClassLoader(this), reply);
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(!(exception instanceof RemoteException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoteException)exception;
                } catch(RemarshalException remarshalEx) {
                    return this.getDetails();
                }
            } catch(SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            } finally {
                this._releaseReply(reply);
            }
        }
    }

    public void changeContactInformation(ContactInformation information) throws RemoteException {
        while (true) {
            InputStream reply = null;

            try {
                try {
                    OutputStream request = this._request("changeContactInformation", true);
                    // The contact information is marshalled as a value type after the request
                    // header and before the invoke.
                    ValueHandler.writeValue(request, information);
                    reply = this._invoke(request);
                } catch(ApplicationException appEx) {
                    reply = appEx.getInputStream();
                    Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), reply);
                    if(!(exception instanceof RemoteException)) {
                        throw new UnexpectedException("", exception);
                    }

                    throw (RemoteException)exception;
                } catch(RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    continue;
                }
            } catch(SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            } finally {
                this._releaseReply(reply);
            }

            // Reached only after a successful invoke; the method is void, so the reply body is not
            // read.
            return;
        }
    }

    public boolean _is_local() {
        // The ORB's stub machinery asks _is_local whether the target can be called through a local
        // path instead of a marshalled request.
        return Utility.isLocal(this);
    }

    public String[] _ids() {
        // Returns the shared static array itself, so a caller that changes its entries changes
        // them for every stub.
        return _interfaces;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the lookup can sit inside the
     * ternary expression in getEJBHome without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    /**
     * The most derived interface comes first, then EJBObject; these are the type ids the stub
     * reports through _ids.
     */
    public static final String[] _interfaces = new String[] {"RMI:com.sun.j2ee.blueprints.customer.account.ejb.Account:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
    /**
     * Static cache shared by all stubs of this class, filled lazily by getEJBHome.
     */
    static Class ejbHomeClass;
}
