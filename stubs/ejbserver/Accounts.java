// Part of the EJB server stand-in (see EjbServer): the account entity bean, its accounts kept in
// memory by user name.
package ejbserver;

import com.sun.j2ee.blueprints.customer.account.ejb.Account;
import com.sun.j2ee.blueprints.customer.account.ejb.AccountHome;
import com.sun.j2ee.blueprints.customer.account.ejb._AccountHome_Stub;
import com.sun.j2ee.blueprints.customer.account.ejb._Account_Stub;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppException;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppInvalidCharException;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppLongIdException;
import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

/**
 * Answers the account home's create and findByPrimaryKey and the account object's getDetails and
 * changeContactInformation from the in-memory store, keyed by user name. create checks the name's
 * length, then its characters, before putIfAbsent, so a rejected name stores nothing and a name
 * already taken gives DuplicateKeyException.
 */
class Accounts extends Component {

    static final int MAX_USER_NAME = 25;

    Accounts(POA root) throws Exception {
        super(root, _AccountHome_Stub._interfaces, _Account_Stub._interfaces, AccountHome.class,
              Account.class, String.class);
    }

    void create(String userName, String firstName, String lastName, ContactInformation ci)
        throws DuplicateKeyException, AccountAppException {
        if (userName.length() > MAX_USER_NAME) {
            throw new AccountAppLongIdException(
                "a user name has at most " + MAX_USER_NAME + " characters: " + userName);
        }
        if (!userName.chars().allMatch(Character::isLetterOrDigit)) {
            throw new AccountAppInvalidCharException(
                "a user name holds only letters and digits: " + userName);
        }
        if (store.putIfAbsent(userName, new AccountModel(userName, firstName, lastName, ci)) != null) {
            throw new DuplicateKeyException("an account exists already: " + userName);
        }
    }

    AccountModel find(String userName) throws ObjectNotFoundException {
        AccountModel account = (AccountModel) store.get(userName);
        if (account == null) {
            throw new ObjectNotFoundException("no account: " + userName);
        }
        return account;
    }

    void changeContactInformation(String userName, ContactInformation ci)
        throws ObjectNotFoundException {
        AccountModel account = find(userName);
        store.replace(userName, new AccountModel(userName, account.getFirstName(),
                                             account.getLastName(), ci));
    }

    OutputStream home(String op, InputStream in, ResponseHandler rh) throws Exception {
        switch (op) {
        case "create":
            String userName = (String) read(in);
            create(userName, (String) read(in), (String) read(in), (ContactInformation) read(in));
            return object(rh, ref(userName));
        case "findByPrimaryKey":
            return object(rh, ref(find((String) read(in)).getUserName()));
        default:
            return null;
        }
    }

    OutputStream remote(Object key, String op, InputStream in, ResponseHandler rh)
        throws Exception {
        switch (op) {
        case "getDetails":
            return value(rh, find((String) key));
        case "changeContactInformation":
            changeContactInformation((String) key, (ContactInformation) read(in));
            return rh.createReply();
        default:
            return null;
        }
    }
}
