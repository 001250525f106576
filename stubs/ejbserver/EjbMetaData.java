// Part of the EJB server stand-in (see EjbServer): the EJBMetaData a home hands out.
package ejbserver;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.rmi.PortableRemoteObject;

public class EjbMetaData implements EJBMetaData, Serializable {

    private org.omg.CORBA.Object home;
    private Class homeClass;
    private Class remoteClass;
    /** null for a session bean, which has no primary key. */
    private Class keyClass;

    EjbMetaData(org.omg.CORBA.Object home, Class homeClass, Class remoteClass, Class keyClass) {
        this.home = home;
        this.homeClass = homeClass;
        this.remoteClass = remoteClass;
        this.keyClass = keyClass;
    }

    public EJBHome getEJBHome() {
        return (EJBHome) PortableRemoteObject.narrow(home, EJBHome.class);
    }

    public Class getHomeInterfaceClass() {
        return homeClass;
    }

    public Class getRemoteInterfaceClass() {
        return remoteClass;
    }

    public Class getPrimaryKeyClass() {
        return keyClass;
    }

    public boolean isSession() {
        return keyClass == null;
    }

    public boolean isStatelessSession() {
        // Fixed false here; a container answers true for stateless session beans.
        return false;
    }
}
