// Part of the EJB server stand-in (see EjbServer): what every bean type shares. A component is
// one home, answered by a servant of its own, and the bean's objects, all answered by one default
// servant on a POA of the component's, which tells them apart by their keys. Removal and identity
// are answered here; a bean type answers its own operations in home and remote.
package ejbserver;

import com.iona.mapping.ValueHandler;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.RemoveException;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

abstract class Component {

    /** The home's reference, bound by name in the naming service. */
    final org.omg.CORBA.Object home;
    /** The bean's objects by key; an object is there as long as its key is. */
    final Map<Object, Object> store = new ConcurrentHashMap<>();

    private final POA poa;
    private final String[] homeIds;
    private final String[] remoteIds;
    private final Class homeClass;
    private final Class remoteClass;
    /** null for a session bean. */
    private final Class keyClass;

    Component(POA root, String[] homeIds, String[] remoteIds, Class homeClass, Class remoteClass,
              Class keyClass) throws Exception {
        this.homeIds = homeIds;
        this.remoteIds = remoteIds;
        this.homeClass = homeClass;
        this.remoteClass = remoteClass;
        this.keyClass = keyClass;
        poa = root.create_POA(remoteClass.getSimpleName(), root.the_POAManager(), new Policy[] {
            root.create_request_processing_policy(RequestProcessingPolicyValue.USE_DEFAULT_SERVANT),
            root.create_id_uniqueness_policy(IdUniquenessPolicyValue.MULTIPLE_ID),
            root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
            root.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN)});
        poa.set_servant(new Servant(false));
        home = root.servant_to_reference(new Servant(true));
    }

    /** Answers a home operation of the bean type's own, or null when it has none of that name. */
    abstract OutputStream home(String op, InputStream in, ResponseHandler rh) throws Exception;

    /** Answers an operation of the bean type's own on the object of that key, or null. */
    abstract OutputStream remote(Object key, String op, InputStream in, ResponseHandler rh)
        throws Exception;

    /** The key that the text of an object id stands for. */
    Object key(String id) {
        return id;
    }

    org.omg.CORBA.Object ref(Object key) {
        return poa.create_reference_with_id(String.valueOf(key).getBytes(StandardCharsets.UTF_8),
                                            remoteIds[0]);
    }

    /** The key of one of this component's objects; null for any other reference. */
    Object keyOf(org.omg.CORBA.Object ref) {
        try {
            return key(new String(poa.reference_to_id(ref), StandardCharsets.UTF_8));
        } catch (WrongAdapter | WrongPolicy e) {
            return null;
        }
    }

    static Serializable read(InputStream in) {
        return ValueHandler.readValue(null, in);
    }

    static OutputStream value(ResponseHandler rh, Serializable value) {
        OutputStream out = rh.createReply();
        ValueHandler.writeValue(out, value);
        return out;
    }

    static OutputStream object(ResponseHandler rh, org.omg.CORBA.Object ref) {
        OutputStream out = rh.createReply();
        out.write_Object(ref);
        return out;
    }

    private void remove(Object key) throws RemoveException {
        if (key == null || store.remove(key) == null) {
            throw new RemoveException("no such object: " + key);
        }
    }

    private OutputStream answerHome(String op, InputStream in, ResponseHandler rh) throws Exception {
        switch (op) {
        case "remove__java_lang_Object":
            // a session object has no primary key, so no key removes one
            Object key = read(in);
            remove(keyClass == null ? null : key);
            return rh.createReply();
        case "remove__javax_ejb_Handle":
            remove(keyOf(((EjbHandle) read(in)).ref));
            return rh.createReply();
        case "getEJBMetaData":
            return value(rh, new EjbMetaData(home, homeClass, remoteClass, keyClass));
        case "getHomeHandle":
            return value(rh, new EjbHomeHandle(home));
        default:
            return home(op, in, rh);
        }
    }

    private OutputStream answerRemote(Object key, String op, InputStream in, ResponseHandler rh)
        throws Exception {
        if (!store.containsKey(key)) {
            throw new OBJECT_NOT_EXIST();
        }
        switch (op) {
        case "remove":
            store.remove(key);
            return rh.createReply();
        case "getEJBHome":
            return object(rh, home);
        case "getHandle":
            return value(rh, new EjbHandle(ref(key)));
        case "getPrimaryKey":
            if (keyClass == null) {
                throw new RemoteException("a session object has no primary key");
            }
            return value(rh, (Serializable) key);
        case "isIdentical":
            boolean identical = key.equals(keyOf(in.read_Object()));
            OutputStream out = rh.createReply();
            out.write_boolean(identical);
            return out;
        default:
            return remote(key, op, in, rh);
        }
    }

    /** The home's servant, or the default servant of all the bean's objects. */
    private class Servant extends org.omg.PortableServer.Servant implements InvokeHandler {

        private final boolean isHome;

        Servant(boolean isHome) {
            this.isHome = isHome;
        }

        public String[] _all_interfaces(POA poa, byte[] id) {
            return isHome ? homeIds : remoteIds;
        }

        public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) {
            try {
                OutputStream out = isHome ? answerHome(op, in, rh)
                    : answerRemote(key(new String(_object_id(), StandardCharsets.UTF_8)), op, in, rh);
                if (out == null) {
                    throw new BAD_OPERATION(op);
                }
                return out;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // an application exception: its repository id, which the stubs skip, then itself
                OutputStream out = rh.createExceptionReply();
                out.write_string(javax.rmi.CORBA.Util.createValueHandler()
                                 .getRMIRepositoryID(e.getClass()));
                ValueHandler.writeValue(out, e);
                return out;
            }
        }
    }
}
