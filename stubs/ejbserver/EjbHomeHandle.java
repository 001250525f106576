// Part of the EJB server stand-in (see EjbServer): the HomeHandle it hands out for a home.
package ejbserver;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;
import javax.rmi.PortableRemoteObject;

public class EjbHomeHandle implements HomeHandle {

    private org.omg.CORBA.Object home;

    EjbHomeHandle(org.omg.CORBA.Object home) {
        this.home = home;
    }

    public EJBHome getEJBHome() throws RemoteException {
        return (EJBHome) PortableRemoteObject.narrow(home, EJBHome.class);
    }
}
