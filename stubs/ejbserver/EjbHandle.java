// Part of the EJB server stand-in (see EjbServer): the Handle it hands out for an EJB object.
package ejbserver;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

public class EjbHandle implements Handle {

    /** Travels as an IOR and comes back as the object's stub. */
    org.omg.CORBA.Object ref;

    EjbHandle(org.omg.CORBA.Object ref) {
        this.ref = ref;
    }

    public EJBObject getEJBObject() throws RemoteException {
        return (EJBObject) PortableRemoteObject.narrow(ref, EJBObject.class);
    }
}
